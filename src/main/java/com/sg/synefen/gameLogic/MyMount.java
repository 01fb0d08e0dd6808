/*
 * Mount at a 1-based level whose values are read on each call from row level - 1 of its
 * MyMountData level table in MyData.mountData. Because nothing is cached, setLevelData takes
 * effect right away.
 */
package com.sg.synefen.gameLogic;

/**
 * 某个等级的坐骑，属性取自坐骑数据的等级表
 */
public class MyMount {
	private int id, level;

	public MyMount(int id, int level) {
		this.id = id;
		this.level = level;
	}

	private MyMountData data() {
		return MyData.mountData.get(id);
	}

	/** 第 i 项属性，同 MyRole.stat */
	float stat(int i) {
		// Stats start at column 3, after the upgrade cost (column 1) and its currency (column 2).
		// At level 1, stat(2) reads row 0, column 5.
		return data().getMountLevelData()[level - 1][3 + i];
	}

	public int getId() { return id; }
	public int getLevel() { return level; }
	public void setLevelData(int level) { this.level = level; }
	/**
	 * The maximum level is the number of rows in the level table.
	 */
	public int getLevelMax() { return data().getMountLevelData().length; }
	/** 坐骑 0 用金币，其余用钻石 */
	public int getBuyCost() { return data().getBuyCost(); }
	public int getUpCost() { return (int) data().getMountLevelData()[level - 1][1]; }
	public int getUpCostType() { return (int) data().getMountLevelData()[level - 1][2]; }
	public float getMagnetTime() { return stat(0); }
	public float getGoldFrequently() { return stat(1); }
	public float getPowerTime() { return stat(2); }
	public float getRushTime() { return stat(3); }
	public float getEscalatorTime() { return stat(4); }
	public int getScorePercent() { return (int) stat(5); }
	public int getCoinPercent() { return (int) stat(6); }

	public boolean hasSkill(int skill) {
		// Linear scan of the mount's skill ids; duplicate ids do no harm.
		for (int s : data().getSkill()) {
			if (s == skill) {
				return true;
			}
		}
		return false;
	}
}
