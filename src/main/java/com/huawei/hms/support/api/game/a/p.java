/*
 * Forwards a callback result unchanged to the manager's onFinishBuoyResult; k.b() registers it
 * under "finishBuoyDialog".
 */
package com.huawei.hms.support.api.game.a;

class p implements com.huawei.hms.support.api.game.b.a.a_2 {
	final k manager;

	p( k manager ) {
		this.manager = manager;
	}

	@Override
	public void a( int result, String data ) {
		manager.onFinishBuoyResult( result, data );
	}
}
