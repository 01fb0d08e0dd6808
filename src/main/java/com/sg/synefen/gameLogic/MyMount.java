package com.sg.synefen.gameLogic;

public class MyMount {
	private int id, level;

	public MyMount(int id, int level) {
		this.id = id;
		this.level = level;
	}

	public int getId() { return id; }
	public int getLevel() { return level; }
	public void setLevelData(int level) { this.level = level; }
	public int getLevelMax() { return 0; }
	public int getBuyCost() { return 0; }
	public int getUpCost() { return 0; }
	public int getUpCostType() { return 0; }
	public float getMagnetTime() { return 0; }
	public float getGoldFrequently() { return 0; }
	public float getPowerTime() { return 0; }
	public float getRushTime() { return 0; }
	public float getEscalatorTime() { return 0; }
	public int getScorePercent() { return 0; }
	public int getCoinPercent() { return 0; }
}
