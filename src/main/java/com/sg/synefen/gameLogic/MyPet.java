package com.sg.synefen.gameLogic;

public class MyPet {
	private int id, star, lv, coinPercent, scorePercent, goldFlyAdd;
	private float magnetTime, powerTime, rushTime, escalatorTime;
	private String name, info;

	public int getId() { return id; }
	public String getName() { return name; }
	public String getInfo() { return info; }
	public int getStar() { return star; }
	public int getLv() { return lv; }
	public int getCoinPercent() { return coinPercent; }
	public int getScorePercent() { return scorePercent; }
	public int getGoldFlyAdd() { return goldFlyAdd; }
	public float getMagnetTime() { return magnetTime; }
	public float getPowerTime() { return powerTime; }
	public float getRushTime() { return rushTime; }
	public float getEscalatorTime() { return escalatorTime; }
}
