/*
 * Routes key presses to a single static listener: back and escape go to runBackKey, menu to
 * runMenuKey, and keys in the custom list to runCustomKey.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Input;

/**
 * 返回键、菜单键及自定义按键
 */
public class GDevice {
	private static int[] customKeys = {};
	private static GDeviceKeyListener listener;

	public static abstract class GDeviceKeyListener {
		/** 是否处理返回键、菜单键 */
		public final boolean isBack, isMenu;

		public GDeviceKeyListener(boolean isBack, boolean isMenu) {
			this.isBack = isBack;
			this.isMenu = isMenu;
		}

		public abstract void runMenuKey();

		public abstract void runBackKey();

		public abstract void runCustomKey(int key);
	}

	public static void setDeviceKeyListener(int[] keys, GDeviceKeyListener l) {
		customKeys = keys;
		listener = l;
	}

	/** 按键交给当前监听，处理了返回 true */
	public static boolean keyDown(int keycode) {
		if (listener == null) {
			return false;
		}
		// Back, escape and menu are consumed whenever a listener is set, even if its flag is off,
		// so they never reach the screen.
		if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
			if (listener.isBack) {
				listener.runBackKey();
			}
			return true;
		}
		if (keycode == Input.Keys.MENU) {
			if (listener.isMenu) {
				listener.runMenuKey();
			}
			return true;
		}
		// The array is kept by reference, so the caller's later changes to it take effect.
		for (int k : customKeys) {
			if (k == keycode) {
				listener.runCustomKey(keycode);
				return true;
			}
		}
		return false;
	}
}
