package com.huawei.android.hms.agent;

import com.huawei.hms.support.api.pay.PayResultInfo;

/** Test code alone sets what the billing stand-in answers. */
public class Billing
{
	public static void answer(int retCode, PayResultInfo result)
	{
		HMSAgent.Pay.retCode = retCode;
		HMSAgent.Pay.result = result;
	}
}
