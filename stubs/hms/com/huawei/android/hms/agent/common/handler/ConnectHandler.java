// Stand-in for HMS's agent: the answer to HMSAgent.connect.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
	void onConnect(int rst);
}
