package com.sg.synefen.gameLogic;

public class MyRole {
	private int id, level, advance;

	public MyRole(int id, int level, int advance) {
		this.id = id;
		this.level = level;
		this.advance = advance;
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
	public int getScorePercentEquip() { return 0; }
	public int getCoinPercent() { return 0; }
	public int getCoinPercentEquip() { return 0; }
}
