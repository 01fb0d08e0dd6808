package com.sg.synefen.gameLogic.scene;

public class MyMainQuest {
	private int type, target, rewardsType, rewardsNum, goldNum;
	private String info;

	public int getType() { return type; }
	public int getTarget() { return target; }
	public int getRewardsType() { return rewardsType; }
	public int getRewardsNum() { return rewardsNum; }
	public int getGoldNum() { return goldNum; }
	public String getInfo() { return info; }
}
