// Stand-in for HMS's gamebox service listener: told of a gamebox event.
package com.huawei.hms.support.api.game.b;

public interface n {
	void a();
}
