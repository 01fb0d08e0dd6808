/*
 * Holds three public string constants, each with a value equal to its own field's name.
 */
package com.sg.synefen.gameLogic.scene.spine;

/**
 * 骨骼动画名
 */
public class State {
	public static final String animation = "animation";
	public static final String QMPWS1 = "QMPWS1";
	public static final String QMPWS2 = "QMPWS2";
}
