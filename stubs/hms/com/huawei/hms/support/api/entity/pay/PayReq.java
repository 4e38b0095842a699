// Stand-in for HMS's pay SDK: the pay request the plugin fills.
package com.huawei.hms.support.api.entity.pay;

public class PayReq {
	public String productName, productDesc, merchantId, applicationID, amount, requestId, country, currency,
			urlVer, merchantName, serviceCatalog, sign;
	public int sdkChannel;

	@Override
	public String toString() {
		return "PayReq{productName=" + productName + ", productDesc=" + productDesc + ", merchantId=" + merchantId
				+ ", applicationID=" + applicationID + ", amount=" + amount + ", requestId=" + requestId
				+ ", country=" + country + ", currency=" + currency + ", sdkChannel=" + sdkChannel + ", urlVer=" + urlVer
				+ ", merchantName=" + merchantName + ", serviceCatalog=" + serviceCatalog + ", sign=" + sign + "}";
	}
}
