/*
 * Builds a role's tables from one already-split data row: the buy price, a per-level table
 * expanded by linear interpolation between the first and last level, the advance costs, and one
 * skill list for each of the four advance tiers. MyRole reads these through the getters, indexing
 * the level table by level - 1 and the skill lists by advance.
 */
package com.sg.synefen.gameLogic;

/**
 * 角色数据，roleData 的一行：id 购买价 最高等级 升级货币 1级属性 最高级属性 进阶 技能0-3
 */
public class MyRoleData {
	private int buyCost;
	private float[][] roleLevelData;
	private int[] advance;
	private int[][] skill;

	public MyRoleData(String[] row) {
		buyCost = Integer.parseInt(row[1]);
		roleLevelData = levels(row);
		advance = MyData.ints(row[6]);
		// Columns 7 to 10 become the skill lists for advance tiers 0 to 3, which is the order
		// getSkill(advance) relies on.
		skill = new int[][] { MyData.ints(row[7]), MyData.ints(row[8]), MyData.ints(row[9]), MyData.ints(row[10]) };
	}

	/**
	 * 每级一行：等级、升到下一级的花费、花费类型（0 金币 1 钻石）、磁铁、金币频率、巨人、冲刺、电梯时间、分数%、金币%。
	 * 花费和属性从 1 级到最高级线性增长（row[4] 到 row[5]，逗号分隔的 8 个数），保留一位小数。
	 */
	static float[][] levels(String[] row) {
		int max = Integer.parseInt(row[2]);
		float[] first = MyData.floats(row[4]), last = MyData.floats(row[5]);
		float[][] levels = new float[max][10];
		for (int i = 0; i < max; i++) {
			levels[i][0] = i + 1;
			// The cost currency comes from a single column, so it is the same at every level.
			levels[i][2] = Integer.parseInt(row[3]);
			for (int j = 0; j < 8; j++) {
				// Value j = 0 is the cost and goes to column 1, while values 1 to 7 fill columns 3
				// to 9, leaving column 2 for the currency. For example, with first 100, last 1000,
				// max 10 and i = 3, the result is 100 + 900 * 3 / 9 = 400, then rounded to one
				// decimal place.
				levels[i][j == 0 ? 1 : j + 2] = Math.round((first[j] + (last[j] - first[j]) * i / (max - 1)) * 10) / 10f;
			}
		}
		return levels;
	}

	public int getBuyCost() { return buyCost; }
	public float[][] getRoleLevelData() { return roleLevelData; }
	/** 进阶 0-2 到下一阶：[阶 * 2] 所需碎片，[阶 * 2 + 1] 所需金币 */
	public int[] getAdvance() { return advance; }
	/** 各进阶的技能表：[0] 分数加成号，[1] 金币加成号，其后是已有的技能 */
	public int[] getSkill(int advance) { return skill[advance]; }
	public int[] getSkill0() { return skill[0]; }
	public int[] getSkill1() { return skill[1]; }
	public int[] getSkill2() { return skill[2]; }
	public int[] getSkill3() { return skill[3]; }
}
