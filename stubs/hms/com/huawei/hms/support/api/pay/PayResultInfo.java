// Stand-in for HMS's pay SDK: the result a paid order carries.
package com.huawei.hms.support.api.pay;

public class PayResultInfo {
	public int returnCode;
	public String errMsg, orderID, amount, currency, country, time, requestId, userName, sign;

	@Override
	public String toString() {
		return "PayResultInfo{returnCode=" + returnCode + ", errMsg=" + errMsg + ", orderID=" + orderID
				+ ", amount=" + amount + ", currency=" + currency + ", country=" + country + ", time=" + time
				+ ", requestId=" + requestId + ", userName=" + userName + ", sign=" + sign + "}";
	}
}
