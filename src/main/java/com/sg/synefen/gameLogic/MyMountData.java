package com.sg.synefen.gameLogic;

public class MyMountData {
	private float[][] mountLevelData;

	public float[][] getMountLevelData() { return mountLevelData; }
}
