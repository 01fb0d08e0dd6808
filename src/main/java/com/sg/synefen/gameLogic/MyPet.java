package com.sg.synefen.gameLogic;

/**
 * 宠物，petData 的一行：id 名字 星级 lv 金币% 分数% 磁铁 飞币加成 巨人 冲刺 电梯 简介
 */
public class MyPet {
	private int id, star, lv, goldFlyAdd;
	private String name, info;
	/** 同 MyRole.stat 的顺序：磁铁 金币频率（宠物没有） 巨人 冲刺 电梯 分数% 金币% */
	private float[] stat;

	public MyPet(String[] row) {
		float[] v = new float[7];
		for (int i = 0; i < 7; i++) {
			v[i] = Float.parseFloat(row[4 + i]);
		}
		id = Integer.parseInt(row[0]);
		name = row[1];
		star = Integer.parseInt(row[2]);
		lv = Integer.parseInt(row[3]);
		goldFlyAdd = (int) v[3];
		stat = new float[] { v[2], 0, v[4], v[5], v[6], v[1], v[0] };
		info = row[11];
	}

	float stat(int i) {
		return stat[i];
	}

	public int getId() { return id; }
	public String getName() { return name; }
	public String getInfo() { return info; }
	public int getStar() { return star; }
	public int getLv() { return lv; }
	public int getCoinPercent() { return (int) stat[6]; }
	public int getScorePercent() { return (int) stat[5]; }
	/** 飞币倍数加成，显示为 (值 + 1) × 100% */
	public int getGoldFlyAdd() { return goldFlyAdd; }
	public float getMagnetTime() { return stat[0]; }
	public float getPowerTime() { return stat[2]; }
	public float getRushTime() { return stat[3]; }
	public float getEscalatorTime() { return stat[4]; }
}
