/*
 * Robolectric tests that drive sign-in and payment through the page's appstore bridge, and through
 * HuaweiWrapper and IAPOnlineHuawei directly, checking the JavaScript each result sends to the
 * page. Tests set system properties and the billing answer, and signOut resets both after each
 * test so that no signed-in player or paid answer carries into the next test. Servers from
 * replyServer answer with a fixed body and record the request paths.
 */
package com.game.framework;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.android.hms.agent.Billing;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.zensatra.jzmy.AppTest;
import com.zensatra.jzmy.scriptinterface.PluginScriptInterface;
import com.zensatra.jzmy.plugin.PluginManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PluginTest extends AppTest
{
	private static final String PRODUCT = "{\"Product_Id\":\"gem10\",\"Product_Name\":\"Gems\",\"Product_Price\":\"6\","
			+ "\"Product_Count\":\"1\",\"Role_Id\":\"r1\",\"Role_Name\":\"Ann\",\"Server_Id\":\"s1\",\"EXT\":\"x\"}";

	@After
	public void signOut()
	{
		System.clearProperty("hms.playerId");
		// Billing.answer writes HMSAgent.Pay's retCode and result. Code 30000 with no result is
		// the state restored after every test.
		Billing.answer(30000, null);
	}

	private PluginScriptInterface appstore()
	{
		// The bridge that the activity registered on its WebView under the name appstore.
		return (PluginScriptInterface) shadowOf(activity.getWebView()).getJavascriptInterface("appstore");
	}

	@Test
	public void loginChecksThePlayerWithTheGameServer() throws Exception
	{
		start();
		appstore().login();
		// With no hms.playerId property set, login is expected to fail with code 5 and code 7 in
		// the message.
		assertPage("onUserResult(5, \"login failed,code= 7\")");

		System.setProperty("hms.playerId", "p1");
		System.setProperty("hms.displayName", "Ann");
		appstore().login();
		// Once a player id and a name are set, the page gets code 2, with the player's details as
		// JSON text escaped again by JSONObject.quote.
		assertPage("onUserResult(2, \"{\\\"displayName\\\":\\\"Ann\\\",\\\"playerLevel\\\":\\\"1\\\"}\")");
		assertEquals("hw_p1", HuaweiWrapper.getInstance().getUserID());
		assertTrue(HuaweiWrapper.getInstance().isLogined());
	}

	@Test
	public void payOrdersThenBillsAndChecksTheSign() throws Exception
	{
		start();
		System.setProperty("hms.playerId", "p1");
		// German formatting uses a decimal comma, yet the log must still show amount=6.00 with a
		// dot.
		Locale.setDefault(Locale.GERMANY);
		appstore().pay(PRODUCT);
		// With no paid billing answer set, the check is expected to fail, though an order id has
		// still been made.
		assertPage("onPayResult(1, \"doCheck fail\")");
		assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("amount=6.00,")));
		String orderId = PluginManager.getIAPPlugin().getOrderId();
		assertFalse(orderId.isEmpty());

		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		HuaweiWrapper.getInstance().setmHuaWeiRsaPublic(Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
		PayResultInfo paid = new PayResultInfo();
		paid.orderID = "hw-1";
		paid.amount = "6.00";
		Map<String, String> fields = new HashMap<>();
		fields.put("returnCode", "0");
		fields.put("orderID", paid.orderID);
		fields.put("amount", paid.amount);
		Signature s = Signature.getInstance("SHA256withRSA");
		s.initSign(keys.getPrivate());
		// getSignData sorts the fields and drops sign and null values, so the signed text is
		// amount=6.00&orderID=hw-1&returnCode=0.
		s.update(IAPOnlineHuawei.getSignData(fields).getBytes(StandardCharsets.UTF_8));
		paid.sign = Base64.getEncoder().encodeToString(s.sign());
		Billing.answer(0, paid);
		appstore().pay(PRODUCT);
		assertPage("onPayResult(0, \"pay success\")");
		assertNotEquals(orderId, PluginManager.getIAPPlugin().getOrderId());

		// The amount now differs from the one that was signed, so the payment is expected to fail
		// the check.
		paid.amount = "600.00";
		appstore().pay(PRODUCT);
		assertPage("onPayResult(1, \"doCheck fail\")");
	}

	@Test
	public void payChecksInitNetworkOrderAndServer() throws Exception
	{
		start();
		IAPOnlineHuawei iap = PluginManager.getIAPPlugin();
		Hashtable<String, String> product = new Hashtable<>();
		product.put("Product_Id", "gem10");
		product.put("Product_Name", "Gems");
		product.put("Product_Count", "1");
		HuaweiWrapper.getInstance().setLogined(true);
		// The product lacks Product_Price, and with the network up, code 4 is expected.
		iap.payForProduct(product);
		assertPage("onPayResult(4, \"something is null\")");

		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		iap.payForProduct(product);
		// The price is still missing, yet code 3 comes back, so the network check happens before
		// the product check.
		assertPage("onPayResult(3, \"Network not available!\")");
		shadowOf(cm).setActiveNetworkInfo(network);

		HuaweiWrapper.getInstance().setLogined(false);
		System.setProperty("hms.playerId", "p1");
		List<String> paths = new ArrayList<>();
		// order_url points at a server that answers status fail and records each request path.
		meta().putString("order_url", replyServer("{\"status\":\"fail\"}", paths) + "/api/Order/create/");
		product.put("Product_Price", "6");
		iap.payForProduct(product);
		assertPage("onPayResult(1, \"status error\")");
		// Exactly one request reached the server, and it was on the order path.
		assertEquals(List.of("/api/Order/create/"), paths);

		HuaweiWrapper.release();
		iap.payForProduct(product);
		assertPage("onPayResult(1, \"init fail\")");
	}

	@Test
	public void accessTokenRepliesOtherThanOkFailTheLogin() throws Exception
	{
		start();
		List<String> results = new ArrayList<>();
		ILoginCallback listener = new ILoginCallback()
		{
			public void onSuccessed(int code, String msg) { results.add(code + " " + msg); }
			public void onFailed(int code, String msg) { results.add(code + " " + msg); }
		};
		String refusing = replyServer("{\"status\":\"fail\",\"error_no\":\"9\",\"error\":\"banned\"}", new ArrayList<>());
		String unreadable = replyServer("<html>busy</html>", new ArrayList<>());
		// One server refuses with error fields and the other sends non-JSON. Each call waits until
		// the listener has added a result.
		for (String server : List.of(refusing, unreadable))
		{
			meta().putString("login_url", server + "/api/User/LoginOauth/");
			HuaweiWrapper.getInstance().getAccessToken("sign", "p1", "1", "1", "Ann", "1", listener);
			int n = results.size();
			await(() -> results.size() > n);
		}
		// A refusal yields code 5 with error_no and error joined without a separator. Unreadable
		// text yields getAccessToken error.
		assertEquals(List.of("5 error_no=9error=banned", "5 getAccessToken error"), results);
		assertFalse(HuaweiWrapper.getInstance().isLogined());
	}

	@Test
	public void tokenCheckLogsOutWhenTheServerRefuses() throws Exception
	{
		start();
		List<String> paths = new ArrayList<>();
		meta().putString("order_url", replyServer("{\"status\":\"fail\"}", paths) + "/api/Order/create/");
		HuaweiWrapper.getInstance().setLogined(true);
		// Only order_url is set, yet the check reaches /api/User/LoginOauth/ on that host, because
		// the login URL follows the order host.
		HuaweiWrapper.getInstance().pluginHttp("sign", "p1", "1", "1", "Ann", null);
		// A refused check signs the player out with code 7.
		assertPage("onUserResult(7, \"logout success\")");
		assertEquals(List.of("/api/User/LoginOauth/"), paths);
		assertFalse(HuaweiWrapper.getInstance().isLogined());
	}

	@Test
	public void loginUrlFollowsTheOrderHost() throws Exception
	{
		start();
		Method replace = HuaweiWrapper.class.getDeclaredMethod("replaceLoginOauthURL", String.class);
		replace.setAccessible(true);
		String login = "https://oauth.game.example/api/User/LoginOauth/";
		meta().putString("order_url", "https://pay.shop.example/order/");
		// Expected: pay.shop.example gives oauth.shop.example, and sh-pay gives sh-oauth, so the
		// prefix before pay is kept.
		assertEquals("https://oauth.shop.example/api/User/LoginOauth/", replace.invoke(HuaweiWrapper.getInstance(), login));
		meta().putString("order_url", "https://sh-pay.shop.example/order/");
		assertEquals("https://sh-oauth.shop.example/api/User/LoginOauth/", replace.invoke(HuaweiWrapper.getInstance(), login));
		meta().putString("domainNameOfEE", "https://sh-pay.shop.example/notify/");
		// Once domainNameOfEE is set, its host is used whole: sh-pay.shop.example.
		assertEquals("https://sh-pay.shop.example/api/User/LoginOauth/", replace.invoke(HuaweiWrapper.getInstance(), login));
		meta().remove("order_url");
		// With order_url removed, the login URL comes back unchanged, even though domainNameOfEE
		// is still set.
		assertEquals(login, replace.invoke(HuaweiWrapper.getInstance(), login));
	}

	@Test
	public void accountSwitchLogsOut() throws Exception
	{
		start();
		HuaweiWrapper.getInstance().onAccountSwitch();
		assertPage("onUserResult(7, \"ACCOUNTSWITCH\")");
	}

	@Test
	public void functionsAreSupportedByName()
	{
		start();
		assertTrue(PluginManager.getIAPPlugin().isFunctionSupported("payForProduct"));
		assertFalse(PluginManager.getIAPPlugin().isFunctionSupported("refund"));
	}

	@Test
	public void signDataIsSortedWithoutSignOrNulls()
	{
		Map<String, String> params = new HashMap<>();
		params.put("requestId", "o1");
		params.put("amount", "6.00");
		params.put("sign", "abc");
		params.put("country", null);
		// The sign entry and the null country are dropped, and the rest is sorted by key.
		assertEquals("amount=6.00&requestId=o1", IAPOnlineHuawei.getSignData(params));
	}
}
