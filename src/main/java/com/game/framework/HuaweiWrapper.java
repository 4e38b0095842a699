/*
 * Connects the game framework to the HMSAgent game SDK for one channel through a lazily created
 * singleton. initSDK stores the user or payment adapter and, on its first call only, copies
 * channel keys from cpInfo, registers activity lifecycle hooks and starts init(), which connects
 * the agent on the main thread and reports success to the init listener. userLogin asks the agent
 * for a player login and hands the signed player data to getAccessToken, which posts it to the
 * framework's server and records the uid and login flag from the reply. Login changes and failed
 * pluginHttp checks reach the user adapter with code 7, while getAccessToken failures go to the
 * caller's listener with code 5.
 */
package com.game.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.game.Util.SdkHttpListener;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class HuaweiWrapper {
    private static final String CHANNEL = "huawei";
    private static final String PLUGIN_VERSION = "2.4.0_2.6.0.302";
    private static final String SDK_VERSION = "2.6.0.302";
    private static final String PLUGIN_ID = "15";
    private static final String LOG_TAG = "HuaweiWrapper";
    /**
     * Default login endpoint; replaceLoginOauthURL keeps its path and may swap its scheme and host
     * for ones taken from order_url.
     */
    private static final String LOGIN_URL = "https://oauth.game.example/api/User/LoginOauth/";

    /**
     * Built on the first getInstance call; release() sets it back to null, so the next call
     * creates a fresh instance with isInited false.
     */
    private static HuaweiWrapper mInstance = null;

    private String mHuaWeiAppId;
    private String mHuaWeiPayId;
    private String mHuaWeiRSAGamePrivate;
    private String mHuaWeiRSAGamePublic;

    private String mHuaWeiRsaPrivate;
    private String mHuaWeiRsaPublic;
    private String mHuaWeiOrientation;
    private String mHuaWeiCpName;

    /**
     * Receives onSuccessed(0, ...) from the connect handler in init(), so it must be set before
     * init() runs.
     */
    private ILoginCallback mInitListener;

    /**
     * Both adapters are filled by initSDK. userLogin's onChange, onAccountSwitch and pluginHttp's
     * callbacks use mUserAdapter, so they need a user adapter to have been passed first.
     */
    private UserHuawei mUserAdapter = null;
    private IAPOnlineHuawei mIAPAdapter = null;

    private boolean mDebug = false;

    private Context mContext = null;
    private boolean isLogined = false;
    private boolean isInited = false;
    /**
     * Stays empty until a getAccessToken reply with status "ok" supplies common.uid.
     */
    private String sUid = "";
    private boolean isLoginFaild = false;

    /**
     * Becomes true only after a connect callback has shown the float window; onResume uses it so
     * the window is not re-shown before then.
     */
    private Boolean showFloat = false;

    public static HuaweiWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new HuaweiWrapper();
        }
        return mInstance;
    }

    /**
     * The adapter is stored before the isInited check, so a second call (for example with the
     * payment adapter) still registers it but skips setup and returns true. An adapter that
     * implements InterfaceUser must be a UserHuawei, and an InterfaceIAP one an IAPOnlineHuawei,
     * or the cast throws. ctx must be an Activity because init() casts it.
     */
    public boolean initSDK(Context ctx, Hashtable<String, String> cpInfo, Object adapter,ILoginCallback listener) {
        if (adapter instanceof InterfaceUser) {
            mUserAdapter = (UserHuawei) adapter;
        } else if (adapter instanceof InterfaceIAP) {
            mIAPAdapter = (IAPOnlineHuawei) adapter;
        }

        if (isInited) return isInited;
        isInited = true;
        mContext = ctx;

        this.mDebug = PluginHelper.getDebugModeStatus();
        mInitListener = listener;

        // Hashtable.get returns null for a missing key, so each absent cpInfo entry leaves its
        // field null.
        mHuaWeiAppId = cpInfo.get("HuaWeiAppId");
        mHuaWeiRSAGamePrivate=cpInfo.get("HuaWeiRSAGamePrivate");
        mHuaWeiRSAGamePublic=cpInfo.get("HuaWeiRSAGamePublic");
        this.setmHuaWeiRsaPrivate(cpInfo.get("HuaWeiRsaPrivate"));
        this.setmHuaWeiRsaPublic(cpInfo.get("HuaWeiRsaPublic"));
        this.setmHuaWeiCpName(cpInfo.get("HuaWeiCpName"));
        this.mHuaWeiPayId=cpInfo.get("HuaWeiPayId");
        // Lifecycle hooks are registered before init() so pause, resume and destroy are handled
        // from the first connect onward.
        setActivityCallback();
        init();
        return isInited;
    }

    public void init() {
        PluginWrapper.runOnMainThread(new Runnable() {
            public void run() {

                // The callback runs on whatever thread the agent uses; mContext must still be the
                // Activity given to initSDK.
                HMSAgent.connect((Activity)mContext,new ConnectHandler(){
                    @Override
                    public void onConnect(int rst) {
                        LogD("rst="+rst);
                        // A result of 13 starts another connect through init(), and the rest of
                        // this handler still runs for the current result.
                        if(13==rst){
                            init();
                        }
                        HMSAgent.checkUpdate((Activity)mContext);
                        HMSAgent.Game.showFloatWindow((Activity)mContext);
                        showFloat = true;
                        // Reported for every rst value that reaches this line, including 13.
                        mInitListener.onSuccessed(0, "init success");
                    }
                });

            }
        });
    }

    public void userLogin(final ILoginCallback listener) {
        PluginWrapper.runOnMainThread(new Runnable() {
            public void run() {
                // Only retCode 0 with non-null data and isAuth equal to 1 goes on to the server
                // check; retCode 0 with another isAuth value calls neither listener method.
                HMSAgent.Game.login(new LoginHandler() {


                    public void onResult(int retCode, GameUserData userData) {
                       LogD("retCode="+retCode+"  userData="+userData);
                        if (retCode == 0 && userData != null) {
                            int isAuth = userData.getIsAuth();
                            if (isAuth == 1) {
                                String sign = userData.getGameAuthSign();
                                String playerId = userData.getPlayerId();
                                String ts = userData.getTs();
                                String auth = isAuth + "";
                                String displayName = userData.getDisplayName();
                                // Player level is sent as text; for example level 12 becomes "12".
                                String playerLv = userData.getPlayerLevel()+"";
                                getAccessToken(sign,playerId,ts,auth,displayName,playerLv,listener);
                            }
                        } else {
                            listener.onFailed(5, "login failed,code= " + retCode);
                        }
                    }

                    @Override
                    public void onChange() {
                        LogD("game login: login changed!");
                        isLogined = false;
                        mUserAdapter.actionResult(7,
                                "logout success;login onchange");
                    }
                },1);

            }
        });
    }

    // Derives the oauth domain from the configured order_url and applies it to the given URL
    private String replaceLoginOauthURL(String str) {
        String server_url = "";
        String pay_callback_domain = "";
        String ret = str;
        // Group 1 is the scheme with "://", group 2 the host (every character up to the next
        // slash) and group 3 the rest up to any '#'.
        Pattern p = Pattern.compile("([a-zA-Z]+://)([^//]+)([^#]*)");
        String domainString = null;
        Hashtable<String, String> pluginParams = Wrapper.getChannelInfo();
        if (pluginParams.containsKey("order_url")) {
            if (!pluginParams.get("order_url").isEmpty()) {
                server_url = pluginParams.get("order_url");
                Matcher matcher = p.matcher(server_url);
                // When order_url has several matches, the last one decides domainString unless the
                // domainNameOfEE rule breaks out first.
                while (matcher.find()) {
                    String group2 = matcher.group(2);
                    if (pluginParams.containsKey("domainNameOfEE")) {
                        pay_callback_domain = pluginParams.get("domainNameOfEE");
                        // If domainNameOfEE begins with order_url's scheme and host, that scheme
                        // and host are kept unchanged and the pay-to-oauth mapping below is
                        // skipped.
                        if (pay_callback_domain.startsWith(matcher.group(1) + group2)) {
                            domainString = matcher.group(1) + group2;
                            break;
                        }
                    }

                    // For example a host pay.x becomes oauth.x. String.replace swaps every "pay."
                    // in the host, not only the leading one.
                    if (group2.startsWith("pay.")) {
                        group2 = group2.replace("pay.", "oauth.");
                    }
                    // map sh-pay hosts to sh-oauth
                    if (group2.startsWith("sh-"+"pay"+".")) {
                        group2 = group2.replace("sh-pay.", "sh-oauth.");
                    }
                    domainString = matcher.group(1) + group2;
                }

                // The input keeps its path (group 3) but takes the derived scheme and host; when
                // order_url is missing or empty, domainString stays null and the input is returned
                // unchanged.
                matcher = p.matcher(str);
                while (matcher.find()) {
                    if (domainString != null) {
                        ret = domainString + matcher.group(3);
                    }
                }
            }
        }
        return ret;
    }

    public void pluginHttp(String sign, String playerId, String ts, String isAuth, String displayName, final ILoginCallback listener) {
        String serverUrl = replaceLoginOauthURL(LOGIN_URL);
        Hashtable<String, String> channelInfo = Wrapper.getChannelInfo();
        // Hashtable rejects null values, so a null argument or a missing uApiSecret, privateKey or
        // uApiKey in channel info throws NullPointerException here.
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("server_url", serverUrl);
        params.put("plugin_id", getPluginId());
        params.put("channel", "huawei");
        params.put("uapi_secret", channelInfo.get("uApiSecret"));
        params.put("private_key", channelInfo.get("privateKey"));
        params.put("uapi_key", channelInfo.get("uApiKey"));

        params.put("gameAuthSign", sign);
        params.put("playerId", playerId);
        params.put("ts", ts);
        params.put("isAuth", isAuth);
        params.put("displayName", displayName);
        params.put("plugin_id", getPluginId());
        params.put("channel", "huawei");
        // The secret and private key are removed from a copy before logging so the request itself
        // still carries them.
        Hashtable<String, String> logParams = new Hashtable<String, String>(params);
        logParams.remove("uapi_secret");
        logParams.remove("private_key");
        this.LogD("pluginHttpParams:" + logParams.toString());

        Wrapper.pluginHttp(mContext, params, new SdkHttpListener() {
            @Override
            public void onResponse(String r) {
                LogD("pluginHttp response:" + r);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(r);
                    String status = jsonObj.optString("status");
                    // Any status other than "ok", a reply that is not JSON, or a transport error
                    // all log the player out through the user adapter with code 7.
                    if (status == null || !status.equals("ok")) {
                        mUserAdapter.actionResult(7,
                                "logout success");
                        isLogined = false;
                    }
                } catch (Exception e) {
                    LogE("pluginHttp response error", e);
                    isLogined = false;
                    mUserAdapter.actionResult(7,
                            "logout success");
                }
            }

            @Override
            public void onError() {
                isLogined = false;
                mUserAdapter.actionResult(7,
                        "logout success");
            }

        });
    }

    /**
     * Both outcomes end in the listener: onSuccessed(2, ext) on status "ok", otherwise onFailed(5,
     * message). Null arguments make Hashtable.put throw before any request is sent.
     */
    public void getAccessToken(String sign, String playerId, String ts, String isAuth, String displayName,String playerLv,final ILoginCallback listener) {
        Hashtable<String, String> codeInfo = new Hashtable<String, String>();
        codeInfo.put("gameAuthSign", sign);
        codeInfo.put("playerId", playerId);
        codeInfo.put("ts", ts);
        codeInfo.put("isAuth", isAuth);
        codeInfo.put("displayName", displayName);
        codeInfo.put("playerLevel",playerLv);
        codeInfo.put("plugin_id", getPluginId());
        codeInfo.put("channel", "huawei");
        this.LogD("getAccessTokenParams:" + codeInfo.toString());
        UserWrapper.getAccessToken(mContext, codeInfo, new SdkHttpListener() {
            @Override
            public void onResponse(String r) {
                LogD("getAccessToken response:" + r);
                String status;
                JSONObject jsonObj = null;
                String extraDataString;
                try {
                    jsonObj = new JSONObject(r);
                    status = jsonObj.optString("status");
                    if (status != null && status.equals("ok")) {
                        isLogined = true;
                        // get uid
                        JSONObject common = jsonObj.getJSONObject("common");
                        sUid = common.optString("uid");
                        // optString returns "" for a missing key, so the extra data passed on is
                        // never null.
                        extraDataString = jsonObj.optString("ext");
                        if (null == extraDataString) extraDataString = "";
                        listener.onSuccessed(2,
                                extraDataString);
                    } else {
                        isLogined = false;
                        isLoginFaild = true;
                        String errorCode = jsonObj.optString("error_no");
                        String error = jsonObj.optString("error");
                        // For example {"status":"fail","error_no":"3","error":"bad"} gives
                        // "error_no=3error=bad", with no separator between the two parts.
                        listener.onFailed(5, "error_no="
                                + errorCode + "error=" + error);
                    }
                } catch (Exception e) {
                    LogE("getAccessToken response error", e);
                    isLogined = false;
                    listener.onFailed(5,
                            "getAccessToken error");
                }
            }

            @Override
            public void onError() {
                isLogined = false;
                listener.onFailed(5,
                        "getAccessToken onError");
            }

        });
    }

    public void onAccountSwitch() {
        PluginWrapper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the main thread so the user adapter sees the switch on the same thread
                // as other UI callbacks.
                mUserAdapter.actionResult(7, "ACCOUNTSWITCH");
            }
        });
    }

    public String getPluginVersion() {
        return PLUGIN_VERSION;
    }

    public String getSDKVersion() {
        return SDK_VERSION;
    }

    public String getPluginId() {
        return PLUGIN_ID;
    }

    public String getUserID() {
        return sUid;
    }

    public boolean isLogined() {
        return isLogined;
    }

    public boolean isInited() { return isInited; }

    protected void setActivityCallback() {
        PluginWrapper.setActivityCallback(new IActivityCallback() {

            @Override
            public void onNewIntent(Intent intent) {
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
            }

            @Override
            public void onRestart() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy() {
            	// Releases the agent when the host activity is destroyed; a later initSDK call on
            	// this instance skips reconnecting because isInited stays true.
            	HMSAgent.destroy();
            }

            @Override
            public void onResume() {
                LogD("onResume");
                // Before the first successful connect showFloat is false, so resuming does not
                // show the window early.
                if (showFloat)
                    HMSAgent.Game.showFloatWindow((Activity)mContext);
            }

            @Override
            public void onPause() {
                LogD("onPause");
                // Hides the window on every pause, whether or not it was shown.
                HMSAgent.Game.hideFloatWindow((Activity)mContext);
            }
        });
    }

    protected void LogE(String msg, Exception e) {
        // A null exception selects the overload without a throwable.
        if (e == null) {
            PluginHelper.LogE(LOG_TAG, msg);
        } else {
            PluginHelper.LogE(LOG_TAG, msg, e);
        }
    }

    protected void LogD(String msg) {
        // A failure inside the debug logger is routed to LogE instead of escaping into SDK
        // callbacks.
        try {
            PluginHelper.LogD(LOG_TAG, msg);
        } catch (Exception e) {
            LogE("LogD error", e);
        }

    }


    public String getmHuaWeiAppId() {
        return mHuaWeiAppId;
    }

    public void setmHuaWeiAppId(String mHuaWeiAppId) {
        this.mHuaWeiAppId = mHuaWeiAppId;
    }

    public String getmHuaWeiPayId() {
        return mHuaWeiPayId;
    }

    public void setmHuaWeiPayId(String mHuaWeiPayId) {
        this.mHuaWeiPayId = mHuaWeiPayId;
    }

    public String getmHuaWeiRsaPrivate() {
        return mHuaWeiRsaPrivate;
    }

    public void setmHuaWeiRsaPrivate(String mHuaWeiRsaPrivate) {
        this.mHuaWeiRsaPrivate = mHuaWeiRsaPrivate;
    }

    public String getmHuaWeiRsaPublic() {
        return mHuaWeiRsaPublic;
    }

    public void setmHuaWeiRsaPublic(String mHuaWeiRsaPublic) {
        this.mHuaWeiRsaPublic = mHuaWeiRsaPublic;
    }

    public int getmHuaWeiOrientation() {
        // Only the exact string "portrait" gives 1; null or any other value, such as "landscape",
        // gives 2.
        return "portrait".equals(mHuaWeiOrientation) ? 1 : 2;
    }

    public void setmHuaWeiOrientation(String mHuaWeiOrientation) {
        this.mHuaWeiOrientation = mHuaWeiOrientation;
    }

    public String getmHuaWeiCpName() {
        return mHuaWeiCpName;
    }

    public void setmHuaWeiCpName(String mHuaWeiCpName) {
        this.mHuaWeiCpName = mHuaWeiCpName;
    }


    public boolean ismDebug() {
        return mDebug;
    }

    public void setmDebug(boolean mDebug) {
        this.mDebug = mDebug;
    }

    public static void release() {
        // Leaves isInited, adapters and callbacks on the old object, so only callers that fetch
        // the instance again see a fresh state.
        mInstance = null;
    }

    public void setLogined(boolean logined) {
        // Lets other code override the flag that getAccessToken and the logout callbacks otherwise
        // maintain.
        isLogined = logined;
    }
}
