/*
 * One static flag, false until some caller sets it; nothing in this class ever resets it.
 */
package com.sg.synefen.gameLogic.scene;

/**
 * 等待网络等操作时暂停加载界面和关卡
 */
public class MyLoading {
	public static boolean isPause;
}
