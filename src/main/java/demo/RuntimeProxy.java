/*
 * Fills the engine's IPluginRuntimeProxy type with no members, and the constructor does not keep
 * the activity it is given.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * 交给引擎的运行时代理；引擎接口中没有被调用的成员
 */
public class RuntimeProxy implements IPluginRuntimeProxy {

	public RuntimeProxy(Activity activity) {
	}
}
