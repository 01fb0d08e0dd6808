/*
 * Pairs a role id with a current level and advance tier, and reads every number it reports from
 * the MyRoleData that MyData.roleData holds for that id. Level stats and upgrade costs come from
 * row level - 1 of the level table, so level must stay between 1 and the table length. The equip
 * bonuses and skills come from the skill list of the current advance tier.
 */
package com.sg.synefen.gameLogic;

/**
 * 某个等级、进阶的角色，属性取自角色数据的等级表
 */
public class MyRole {
	/**
	 * Indexed by skill value minus 28, so only the six values 28 to 33 map to a bonus.
	 */
	private static final int[] COIN_UP = { 15, 25, 40, 50, 65, 75 };
	private int id, level, advance;

	public MyRole(int id, int level, int advance) {
		this.id = id;
		this.level = level;
		this.advance = advance;
	}

	private MyRoleData data() {
		// The row is looked up on every call rather than cached, so the role always reflects what
		// MyData.roleData holds now.
		return MyData.roleData.get(id);
	}

	/** 第 i 项属性：0 磁铁 1 金币频率 2 巨人 3 冲刺 4 电梯 5 分数% 6 金币% */
	float stat(int i) {
		// Columns 0 to 2 of a level row hold level, upgrade cost and cost type, so stat i sits at
		// column 3 + i; for example, stat(5) reads column 8.
		return data().getRoleLevelData()[level - 1][3 + i];
	}

	public int getId() { return id; }
	public int getLevel() { return level; }
	public void setLevelData(int level) { this.level = level; }
	/** 进阶 0-3 的等级上限是表中最高等级的 1/4 到全部 */
	public int getLevelMax() { return data().getRoleLevelData().length * (advance + 1) / 4; }
	/** 钻石 */
	public int getBuyCost() { return data().getBuyCost(); }
	/**
	 * Uses the same level row as the stats: column 1 is the cost to reach the next level and
	 * column 2 is its currency. Both are cast down from the float table.
	 */
	public int getUpCost() { return (int) data().getRoleLevelData()[level - 1][1]; }
	public int getUpCostType() { return (int) data().getRoleLevelData()[level - 1][2]; }
	public float getMagnetTime() { return stat(0); }
	public float getGoldFrequently() { return stat(1); }
	public float getPowerTime() { return stat(2); }
	public float getRushTime() { return stat(3); }
	public float getEscalatorTime() { return stat(4); }
	public int getScorePercent() { return (int) stat(5); }
	public int getCoinPercent() { return (int) stat(6); }

	/** 进阶分数加成：技能表 [0] 从 24 起每多 1 加 5% */
	public int getScorePercentEquip() {
		return (data().getSkill(advance)[0] - 24) * 5;
	}

	/** 进阶金币加成：技能表 [1] 为 28-33 时依次 15%-75%，否则没有 */
	public int getCoinPercentEquip() {
		int s = data().getSkill(advance)[1];
		// For example, s = 30 picks COIN_UP[2], which is 40.
		return s >= 28 && s <= 33 ? COIN_UP[s - 28] : 0;
	}

	/** 当前进阶已有这个技能（技能表 [2] 起） */
	public boolean hasSkill(int skill) {
		int[] skills = data().getSkill(advance);
		for (int i = 2; i < skills.length; i++) {
			if (skills[i] == skill) {
				return true;
			}
		}
		return false;
	}
}
