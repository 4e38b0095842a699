package com.game.framework;

public interface InterfaceUser {
	void login();

	String getPluginId();

	String getPluginVersion();

	String getSDKVersion();

	void setDebugMode(boolean debug);
}
