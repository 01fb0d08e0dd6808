/*
 * Thin wrappers over libGDX MathUtils random, with both bounds inclusive, plus an axis-aligned
 * rectangle overlap test.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.math.MathUtils;

/**
 * 常用工具
 */
public class GTools {
	/** 0 到 max（含） */
	public static int getRandom(int max) {
		return MathUtils.random(max);
	}

	/** min 到 max（含） */
	public static int getRandom(int min, int max) {
		return MathUtils.random(min, max);
	}

	/** 两个矩形是否相交 */
	public static boolean hit(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// Strict comparisons, so rectangles that only touch at an edge do not count as hitting.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}
}
