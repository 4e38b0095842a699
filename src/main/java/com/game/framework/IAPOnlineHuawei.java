/*
 * Connects the plugin in-app purchase interface to the HMS payment SDK. The constructor starts SDK
 * setup on the main thread, and the setup result is reported as result code 5 or 6. payForProduct
 * checks setup, network and login, logging in first if needed. It then asks the server for an
 * order through IAPWrapper and sends a signed PayReq whose result signature is verified. Every
 * outcome goes through payResult to IAPWrapper.onPayResult. mOrderId is filled by the order
 * response and used as the request id, so payInSDK relies on getPayOrderId having run first.
 */
package com.game.framework;

import android.content.Context;

import com.game.Util.SdkHttpListener;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IAPOnlineHuawei implements InterfaceIAP{

	private static final String LOG_TAG = "IAPOnlineHuawei";
	private static final int PAYRESULT_EXIT = 30001;
	/**
	 * Replaced with IAPWrapper.replaceNotifyURL's result on every payInSDK call, so each payment
	 * starts from the value the previous call left.
	 */
	private String notifyUrl = "http://pay.example/v5/huaweiPayNotice/payNotice/";
	private Context mContext = null;
	/**
	 * Self reference handed to the SDK setup and to result reporting, so the anonymous callbacks
	 * pass the adapter itself rather than their own instance.
	 */
	private IAPOnlineHuawei mAdapter = null;
	/**
	 * Empty until an order response with status "ok" arrives; overwritten on each payment and sent
	 * as PayReq.requestId.
	 */
	private String mOrderId = "";
	private String mChannelProductId = "";

	/**
	 * Setup runs asynchronously, so a payment started right after construction can still fail with
	 * "init fail" (code 1).
	 */
	public IAPOnlineHuawei(Context myContext) {
		mContext = myContext;
		mAdapter = this;
		final Hashtable<String, String> cpInfo = PluginHelper.getParamsInfo();
		configDeveloperInfo(cpInfo);
	}
	
	@Override
	public String getOrderId() {
		return mOrderId;
	}
	
	
	@Override
	public String getPluginId() {
		LogD("getPluginId() invoked!");
		return HuaweiWrapper.getInstance().getPluginId();
	}

	@Override
	public String getPluginVersion() {
		LogD("getPluginVersion() invoked!");
		return HuaweiWrapper.getInstance().getPluginVersion();
	}

	@Override
	public String getSDKVersion() {
		LogD("getSDKVersion() invoked!");
		return HuaweiWrapper.getInstance().getSDKVersion();
	}

	
	@Override
	public void payForProduct(final Hashtable<String, String> curCPInfo) {
		LogD("payForProduct(" + curCPInfo.toString() + ")invoked!");
		PluginWrapper.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				if (!HuaweiWrapper.getInstance().isInited()) {
					payResult(1, "init fail");
					return;
				}
				
				if(!PluginHelper.networkReachable(mContext)){
					payResult(3, "Network not available!");
					return;
				}

				

				if (HuaweiWrapper.getInstance().isLogined()) {
					getPayOrderId(curCPInfo);
					
				}else{
					HuaweiWrapper.getInstance().userLogin(new ILoginCallback() {
						
						@Override
						public void onSuccessed(int code, String result) {
							getPayOrderId(curCPInfo);
						}
						
						@Override
						public void onFailed(int code, String result) {
							payResult(1, "login fail,msg:" + result);
						}
					});
				}
			}
		});
		
	}

	/**
	 * Matches only by public method name found through reflection, including inherited ones such
	 * as toString, so "payForProduct" gives true and overloads are not told apart.
	 */
	public boolean isFunctionSupported(String functionName) {
		LogD("isFunctionSupported(" + functionName + ") invoked!");
		Method[] methods = IAPOnlineHuawei.class.getMethods();
		for (int i = 0; i < methods.length; i++) {
			if(methods[i].getName().equals(functionName)){
				return true;
			}
		}
		return false;
	}
	
	
	@Override
	public void setDebugMode(boolean debug) {
		LogD("setDebugMode(" + debug + ") invoked! it is not used.");
	}
	

	/**
	 * A false return from initSDK is reported at once as code 6. Otherwise the listener later
	 * reports success as 5 or failure as 6.
	 */
	private void configDeveloperInfo(final Hashtable<String, String> cpInfo) {
		LogD("configDeveloperInfo("+cpInfo.toString()+")invoked!");
		
		PluginWrapper.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				
				ILoginCallback listener = new ILoginCallback() {
					
					@Override
					public void onSuccessed(int code, String result) {
						payResult(5, result);
					}
					
	
					@Override
					public void onFailed(int code, String result) {
						payResult(6, result);
					}
				};
				
				if (!HuaweiWrapper.getInstance().initSDK(mContext, cpInfo,mAdapter, listener)) {
					payResult(6, "initSDK false");
				}
			}
		});
	
	}

	/**
	 * Order info is built from the caller's fields plus the SDK user id, with plugin_id added. A
	 * null result is code 4. The response needs status "ok" and data.order_id and
	 * data.channel_product_id; a missing key throws JSONException and ends as code 1.
	 */
	private void getPayOrderId(final Hashtable<String, String> curCPInfo) {

		Hashtable<String, String> hashtable = IAPWrapper.getOrderInfo(
				curCPInfo, HuaweiWrapper.getInstance().getUserID());

		if (null == hashtable) {
			payResult(4, "something is null");
			return;
		}

		hashtable.put("plugin_id", getPluginId());
		
		LogD("orderInfo:" + hashtable.toString());
		IAPWrapper.getPayOrderId(mContext, hashtable, new SdkHttpListener(){

			@Override
			public void onResponse(String s) {
				LogD("getPayOrderId onResponse:" + s);
				try {
					JSONObject jsonObj = new JSONObject(s);
					String status = jsonObj.getString("status");
					if( status!=null &&  status.equals("ok")){
						JSONObject dataJsonObj = jsonObj.getJSONObject("data");
						mOrderId = dataJsonObj.getString("order_id");
						mChannelProductId = dataJsonObj.getString("channel_product_id");
						
						payInSDK(curCPInfo);

					}else{
						payResult(1, "status error");
					}
				}catch (JSONException e) {
					LogE("getPayOrderId response error",e);
					payResult(1, "getPayOrderId onResponse error");
				}
			}

			@Override
			public void onError() {
				payResult(1, "getPayOrderId onError");
			}
		});
 
	}

	@SuppressWarnings("unused")
	private void payInSDK(final Hashtable<String, String> curCPInfo) {
		try {
			
			final String price = curCPInfo.get("Product_Price");
			final String productName = curCPInfo.get("Product_Name");
			final String productDesc = (curCPInfo.get("Product_Desc") == null ? curCPInfo
					.get("Product_Name")
					: curCPInfo.get("Product_Desc"));
			final String productCount = curCPInfo.get("Product_Count");
			final String roleName = curCPInfo.get("Role_Name");
			final String serviceCatalog = (curCPInfo.get("serviceCatalog") == null ? "X6"
					: curCPInfo.get("serviceCatalog"));
			
			final String country = (curCPInfo.get("country") == null ? "CN"
					: curCPInfo.get("country"));
			final String currency = (curCPInfo.get("currency") == null ? "CNY"
					: curCPInfo.get("currency"));
			
			final int sdkChannel = Integer.valueOf(curCPInfo.get("sdkChannel") == null ? "1"
					: curCPInfo.get("sdkChannel"));
			
			@SuppressWarnings("unused")
			final String extReserved = curCPInfo.get("EXT");
			
			// Locale.US keeps "." as the decimal separator on any device. For example, price "6"
			// and count "2" give 12.0 and the string "12.00". Two decimals always exceed the width
			// of 3, so the zero padding never shows.
			final float amounts = Float.parseFloat(price) * Integer.parseInt(productCount);
			final String moneyAmount = String.format(Locale.US, "%1$03.2f", amounts);
			
			notifyUrl = IAPWrapper.replaceNotifyURL(mAdapter.getClass(), notifyUrl);
			
			LogD("pay params:" + curCPInfo.toString());
			
			PluginWrapper.runOnMainThread(new Runnable() {
				
				@Override
				public void run() {
					PayReq payReq = new PayReq();
					payReq.productName = productName;
					payReq.productDesc = productDesc;
					payReq.merchantId = HuaweiWrapper.getInstance().getmHuaWeiPayId();
					payReq.applicationID = HuaweiWrapper.getInstance().getmHuaWeiAppId();
					payReq.amount = moneyAmount;
					payReq.requestId = mOrderId;
					payReq.country = country;
					payReq.currency = currency;
					payReq.sdkChannel = sdkChannel;
					payReq.urlVer = "2";
					payReq.merchantName = HuaweiWrapper.getInstance().getmHuaWeiCpName();
					payReq.serviceCatalog = serviceCatalog;
					// Signing reads the filled request, so it must follow every field assignment;
					// a field set afterwards would not be part of the computed sign.
					payReq.sign = PaySignUtil.calculateSignString(payReq, HuaweiWrapper
							.getInstance().getmHuaWeiRsaPrivate());
					LogD("param:" + payReq.toString());
					HMSAgent.Pay.pay(payReq, new PayHandler() {
						@Override
						public void onResult(int retCode, PayResultInfo payInfo) {
							// Success needs retCode 0, a non-null result and a signature that
							// verifies with the public key. Anything else is reported as code 1.
							if (retCode == 0 && payInfo != null) {
								boolean checkRst = PaySignUtil.checkSign(payInfo,
										HuaweiWrapper.getInstance().getmHuaWeiRsaPublic());
								LogD("game pay: onResult: pay success and checksign=" + checkRst);
								LogD("retCode" + retCode);
								if (checkRst) {
									payResult(0, "pay success");
								} else {
									payResult(1, "doCheck fail");
								}
							}else {
								// 支付失败
								payResult(1, "doCheck fail");
							}
						}
					});
				}
			});
			
		} catch (Exception e) {
			LogE("payInSDK error",e);
			payResult(1, "payInSDK error");
		}

	}
	
	protected void LogE(String msg, Exception e) {
		if(null == e){
			PluginHelper.LogE(LOG_TAG, msg);
		}else{
			PluginHelper.LogE(LOG_TAG, msg, e);
		}
	}

	/**
	 * A logging failure is routed to LogE, so it cannot interrupt the payment flow.
	 */
	protected void LogD(String msg) {
		try {
			PluginHelper.LogD(LOG_TAG, msg);
		} catch (Exception e) {
			LogE("LogD error",e);
		}
	}
	
	/**
	 * Single exit point for every result code in this class.
	 */
	public void payResult(int ret, String msg) {
		LogD("payResult( "+ ret + ", " + msg + ") invoked!");
		IAPWrapper.onPayResult(mAdapter, ret, msg);
	}

	/**
	 * Keys are sorted in natural String order, which is case-sensitive. "sign" and keys with null
	 * values are skipped, and pairs are joined as key=value with "&". For example, {b=2, a=1,
	 * sign=x} gives "a=1&b=2".
	 */
	public static String getSignData(Map<String, String> params) {
		StringBuffer content = new StringBuffer();
		// 按照key做首字母升序排列
		List<String> keys = new ArrayList<String>(params.keySet());
		Collections.sort(keys);
		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			if ("sign".equals(key)) {
				continue;
			}
			String value = params.get(key);
			if (value != null) {
				content.append((i == 0 ? "" : "&") + key + "=" + value);
			}

		}
		return content.toString();
	}
}
