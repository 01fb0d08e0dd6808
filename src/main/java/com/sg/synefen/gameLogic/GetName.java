/*
 * Builds random display names: a player name joins one of ten prefixes with one of ten suffixes,
 * and a username is one of ten words followed by a number from 100 to 9999 inclusive.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.MathUtils;

/**
 * 随机名字：玩家名是昵称式的中文名，对手的用户名是英文词加数字
 */
public class GetName {
	private static final String[] FIRST = { "快乐的", "勇敢的", "可爱的", "飞翔的", "无敌", "闪电", "疾风", "小小", "机智的", "暴走" };
	private static final String[] LAST = { "少年", "兔子", "熊猫", "骑士", "跑者", "公主", "小猫", "飞侠", "勇士", "蘑菇" };
	private static final String[] WORD = { "sky", "star", "run", "jump", "hero", "cat", "fox", "wind", "moon", "king" };

	public static String getName() {
		return FIRST[MathUtils.random(FIRST.length - 1)] + LAST[MathUtils.random(LAST.length - 1)];
	}

	public static String getUserName() {
		return WORD[MathUtils.random(WORD.length - 1)] + MathUtils.random(100, 9999);
	}
}
