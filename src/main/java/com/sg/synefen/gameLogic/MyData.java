package com.sg.synefen.gameLogic;

import java.util.ArrayList;
import java.util.HashMap;

import com.sg.synefen.gameLogic.scene.MyMainQuest;

/**
 * 游戏数据表与存档
 */
public class MyData {
	public static MyGameData gameData;
	public static HashMap<Integer, Achievement> achievementData = new HashMap<Integer, Achievement>();
	public static HashMap<Integer, Place> bigMapPlace = new HashMap<Integer, Place>();
	public static HashMap<Integer, int[]> dropRankID = new HashMap<Integer, int[]>();
	public static HashMap<Integer, Lottery> lotteryData = new HashMap<Integer, Lottery>();
	public static HashMap<Integer, Luck> luckData = new HashMap<Integer, Luck>();
	public static HashMap<String, String[][]> mapData = new HashMap<String, String[][]>();
	public static HashMap<String, String[][]> rankMapData = new HashMap<String, String[][]>();
	public static HashMap<Integer, MyMountData> mountData = new HashMap<Integer, MyMountData>();
	public static HashMap<Integer, Wish> openWish = new HashMap<Integer, Wish>();
	public static HashMap<Integer, MyPet> petData = new HashMap<Integer, MyPet>();
	public static HashMap<Integer, MyRoleData> roleData = new HashMap<Integer, MyRoleData>();
	public static HashMap<Integer, RoleSkill> roleSkillData = new HashMap<Integer, RoleSkill>();
	public static HashMap<Integer, Task> taskData = new HashMap<Integer, Task>();
	public static HashMap<Integer, MyMainQuest> MainQuestData = new HashMap<Integer, MyMainQuest>();

	public static class Achievement {
		private int id, target, targetType, reward, rewardType, medalGet;
		private String name, info;

		public int getId() { return id; }
		public String getName() { return name; }
		public String getInfo() { return info; }
		public int getTarget() { return target; }
		public int getTargetType() { return targetType; }
		public int getReward() { return reward; }
		public int getRewardType() { return rewardType; }
		public int getMedalGet() { return medalGet; }
		public void setMedalGet(int medalGet) { this.medalGet = medalGet; }
	}

	public static class Place {
		private int x, y;
		private String imgName;

		public String getImgName() { return imgName; }
		public int getX() { return x; }
		public int getY() { return y; }
	}

	public static class Lottery {
		private int id, type, num, percentMin, percentMax;
		private String image, info;

		public int getId() { return id; }
		public int getType() { return type; }
		public int getNum() { return num; }
		public String getImage() { return image; }
		public String getInfo() { return info; }
		public int getPercentMin() { return percentMin; }
		public int getPercentMax() { return percentMax; }
	}

	public static class Luck {
		public int id, percentMin, percentMax;
		public LuckItem[] luck;
	}

	public static class LuckItem {
		public int num, luckPetId, chanceMin, chanceMax;
	}

	public static class Wish {
		private int id;
		private String name, imgName;

		public int getId() { return id; }
		public String getName() { return name; }
		public String getImgName() { return imgName; }
	}

	public static class RoleSkill {
		private int id;
		private String imgName, info;

		public int getId() { return id; }
		public String getImgName() { return imgName; }
		public String getInfo() { return info; }
	}

	public static class Task {
		private int type, target, length, score, bgId, drop;
		private float speed;
		private String[] map;
		private int[] dropType, dropNum, dropTypeProbability;

		public int getType() { return type; }
		public int getTarget() { return target; }
		public int getLength() { return length; }
		public int getScore() { return score; }
		public int getBgId() { return bgId; }
		public int getDrop() { return drop; }
		public float getSpeed() { return speed; }
		public String[] getMap() { return map; }
		public int[] getDropType() { return dropType; }
		public int[] getDropNum() { return dropNum; }
		public int[] getDropTypeProbability() { return dropTypeProbability; }
	}

	public static void loadAchievementData(String name) {}
	public static void loadBigMapPlaceData(String name) {}
	public static void loadOpenWish(String name) {}
	public static void loadMountData(String name) {}
	public static void loadRoleData(String name) {}
	public static void loadPetData(String name) {}
	public static void loadObjData(int id) {}
	public static void loadBG(String name) {}
	public static void loadMainQuestData(String name) {}
	public static void loadDropRankIDData(String name) {}
	public static void loadCoinLumpData(String name) {}
	public static void loadTaskData(String name) {}
	public static void loadRoleSkillData(String name) {}
	public static void loadLuckData(String name) {}
	public static void loadLotteryData(String name) {}
	public static void loadGameData() {}
}
