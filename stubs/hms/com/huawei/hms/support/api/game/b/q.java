// Stand-in for HMS's gamebox request: holds the result callback type.
package com.huawei.hms.support.api.game.b;

public class q {
	public interface a {
		void a( int i, String s );
	}
}
