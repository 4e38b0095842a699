/*
 * User plugin contract with a single call that starts sign-in.
 */
package com.game.framework;

public interface InterfaceUser {
	void login();
}
