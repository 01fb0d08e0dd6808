/*
 * Tracks which activation-code groups have had their reward claimed. The set lives in the shared
 * game data and is saved to record 0 each time a group is marked.
 */
package com.sg.synefen.core.util;

import com.sg.synefen.gameLogic.MyData;

/**
 * 激活码校验。发放的激活码不在本程序中，所以任何激活码都不通过。
 */
public class GSecretUtil {
	/** 激活码所属的组，不正确时返回 -1 */
	public static int checkNum(String code) {
		return -1;
	}

	/** 该组激活码的奖励是否已领取 */
	public static boolean isGiftGet(int group) {
		return MyData.gameData.getGiftGet().contains(group);
	}

	public static void setGiftGet(int group) {
		MyData.gameData.getGiftGet().add(group);
		GRecord.writeRecord(0, MyData.gameData);
	}
}
