/*
 * Reads one already-split quest row into fixed fields, skipping column 0. Columns 1 to 5 must be
 * integers, or Integer.parseInt throws NumberFormatException.
 */
package com.sg.synefen.gameLogic.scene;

/**
 * 主线任务，mainQuest 的一行：id 类型 目标 奖励类型 奖励数量 金币 说明
 */
public class MyMainQuest {
	private int type, target, rewardsType, rewardsNum, goldNum;
	private String info;

	public MyMainQuest(String[] row) {
		type = Integer.parseInt(row[1]);
		target = Integer.parseInt(row[2]);
		rewardsType = Integer.parseInt(row[3]);
		rewardsNum = Integer.parseInt(row[4]);
		goldNum = Integer.parseInt(row[5]);
		// Column 6 is stored as given, with no parsing.
		info = row[6];
	}

	public int getType() { return type; }
	public int getTarget() { return target; }
	/** 1 钻石 2 灵魂燃烧 3 护盾 4 能量 5 生命接力，其他只有金币 */
	public int getRewardsType() { return rewardsType; }
	public int getRewardsNum() { return rewardsNum; }
	public int getGoldNum() { return goldNum; }
	public String getInfo() { return info; }
}
