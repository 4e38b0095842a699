/*
 * Payment plugin contract: buy a product from a string table, query the order id and versions, and
 * switch debug mode.
 */
package com.game.framework;

import java.util.Hashtable;

public interface InterfaceIAP {
	String getOrderId();

	String getPluginId();

	String getPluginVersion();

	String getSDKVersion();

	void payForProduct(Hashtable<String, String> info);

	void setDebugMode(boolean debug);
}
