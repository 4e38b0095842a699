/*
 * An empty class with no fields, methods or behavior.
 */
package com.zensatra.jzmy.js;

public class JsCallJava
{
}
