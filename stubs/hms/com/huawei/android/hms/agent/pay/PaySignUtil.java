// Small real replacement for HMS's pay signing: SHA256withRSA over the sorted fields (sign left out).
package com.huawei.android.hms.agent.pay;

import android.util.Log;

import com.game.framework.IAPOnlineHuawei;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public final class PaySignUtil {
	private static final String TAG = "PaySignUtil";

	public static String calculateSignString(PayReq req, String privateKey) {
		try {
			Signature s = Signature.getInstance("SHA256withRSA");
			s.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
			s.update(content(req));
			return Base64.getEncoder().encodeToString(s.sign());
		} catch (Exception e) {
			Log.e(TAG, "calculateSignString: empty or bad key", e);
			return null;
		}
	}

	public static boolean checkSign(PayResultInfo info, String publicKey) {
		try {
			Signature s = Signature.getInstance("SHA256withRSA");
			s.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
			s.update(content(info));
			return s.verify(Base64.getDecoder().decode(info.sign));
		} catch (Exception e) {
			Log.e(TAG, "checkSign: empty or bad key or sign", e);
			return false;
		}
	}

	// The object's non-null public fields by name, sign left out, joined by IAPOnlineHuawei.getSignData.
	private static byte[] content(Object o) throws IllegalAccessException {
		Map<String, String> m = new HashMap<>();
		for (Field f : o.getClass().getFields()) {
			Object v = f.get(o);
			if (v != null && !"sign".equals(f.getName())) m.put(f.getName(), String.valueOf(v));
		}
		return IAPOnlineHuawei.getSignData(m).getBytes(StandardCharsets.UTF_8);
	}
}
