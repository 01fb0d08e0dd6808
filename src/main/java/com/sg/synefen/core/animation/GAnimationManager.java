package com.sg.synefen.core.animation;

public class GAnimationManager {
	public static void load(String name) {
	}

	public static void unload(String name) {
	}
}
