/*
 * Answers a gamebox service event only by writing a log line.
 */
package com.huawei.hms.support.api.game.a;

import com.huawei.hms.support.log.a_2;

class m implements com.huawei.hms.support.api.game.b.n {
	@Override
	public void a() {
		a_2.a( "FloatWindowManager", "gamebox service event" );
	}
}
