package com.sg.synefen.gameLogic;

public class MyRoleData {
	private float[][] roleLevelData;
	private int[] advance, skill0, skill1, skill2, skill3;

	public float[][] getRoleLevelData() { return roleLevelData; }
	public int[] getAdvance() { return advance; }
	public int[] getSkill0() { return skill0; }
	public int[] getSkill1() { return skill1; }
	public int[] getSkill2() { return skill2; }
	public int[] getSkill3() { return skill3; }
}
