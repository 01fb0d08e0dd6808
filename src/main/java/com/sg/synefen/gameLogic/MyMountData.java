package com.sg.synefen.gameLogic;

/**
 * 坐骑数据，mountData 的一行：id 购买价 最高等级 升级货币 1级属性 最高级属性 技能
 */
public class MyMountData {
	private int buyCost;
	private float[][] mountLevelData;
	private int[] skill;

	public MyMountData(String[] row) {
		buyCost = Integer.parseInt(row[1]);
		mountLevelData = MyRoleData.levels(row);
		skill = MyData.ints(row[6]);
	}

	public int getBuyCost() { return buyCost; }
	/** 每级一行，列同 MyRoleData.levels */
	public float[][] getMountLevelData() { return mountLevelData; }
	public int[] getSkill() { return skill; }
}
