/*
 * Static tables parsed from data text files through MyMap.read, plus the player save in gameData.
 * Most loaders take a base name and read name + .txt, turning each row of column strings into one
 * entry of one map. Keys come from column 0, the requested name or, for big-map places and tasks,
 * a row counter, so a repeated key replaces the earlier entry. Numeric columns go through
 * Integer.parseInt or Float.parseFloat, so a malformed number throws NumberFormatException and
 * stops that load.
 */
package com.sg.synefen.gameLogic;

import java.util.ArrayList;
import java.util.HashMap;

import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.scene.MyMainQuest;

/**
 * 游戏数据表与存档
 */
public class MyData {
	/**
	 * Null until loadGameData runs; GSound treats null as sound on.
	 */
	public static MyGameData gameData;
	public static HashMap<Integer, Achievement> achievementData = new HashMap<Integer, Achievement>();
	public static HashMap<Integer, Place> bigMapPlace = new HashMap<Integer, Place>();
	public static HashMap<Integer, int[]> dropRankID = new HashMap<Integer, int[]>();
	public static HashMap<Integer, Lottery> lotteryData = new HashMap<Integer, Lottery>();
	public static HashMap<Integer, Luck> luckData = new HashMap<Integer, Luck>();
	public static HashMap<String, String[][]> mapData = new HashMap<String, String[][]>();
	public static HashMap<String, String[][]> rankMapData = new HashMap<String, String[][]>();
	/** 地图物体种类：精灵 {flag}，图片 {碰撞区 x, y, w, h, flag} */
	public static HashMap<String, float[]> objData = new HashMap<String, float[]>();
	/** 背景：id -> 该行 {id, 图片名, y, 速度系数, 图片名 …} */
	public static HashMap<Integer, String[]> bgData = new HashMap<Integer, String[]>();
	/** 金币堆：名字 -> 各金币相对位置 {x0, y0, x1, y1 …} */
	public static HashMap<String, float[]> coinLumpData = new HashMap<String, float[]>();
	public static HashMap<Integer, MyMountData> mountData = new HashMap<Integer, MyMountData>();
	public static HashMap<Integer, Wish> openWish = new HashMap<Integer, Wish>();
	public static HashMap<Integer, MyPet> petData = new HashMap<Integer, MyPet>();
	public static HashMap<Integer, MyRoleData> roleData = new HashMap<Integer, MyRoleData>();
	public static HashMap<Integer, RoleSkill> roleSkillData = new HashMap<Integer, RoleSkill>();
	public static HashMap<Integer, Task> taskData = new HashMap<Integer, Task>();
	public static HashMap<Integer, MyMainQuest> MainQuestData = new HashMap<Integer, MyMainQuest>();

	/**
	 * Filled only by loadAchievementData; medalGet is the one field with a setter.
	 */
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

	/**
	 * Public fields filled by loadLuckData. For id 7 each item's luckPetId is set and num stays 0;
	 * for other ids it is the reverse.
	 */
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

	/**
	 * One level's config. The array getters return the stored arrays themselves, so an edit
	 * through them shows in every later lookup.
	 */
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

	/** 勋章：id 名字 说明 目标 目标类型 奖励 奖励类型（0 金币 1 钻石） */
	public static void loadAchievementData(String name) {
		// Seven columns are read in order; extra columns are ignored, and fewer throw
		// ArrayIndexOutOfBoundsException.
		for (String[] r : MyMap.read(name + ".txt")) {
			Achievement a = new Achievement();
			a.id = Integer.parseInt(r[0]);
			a.name = r[1];
			a.info = r[2];
			a.target = Integer.parseInt(r[3]);
			a.targetType = Integer.parseInt(r[4]);
			a.reward = Integer.parseInt(r[5]);
			a.rewardType = Integer.parseInt(r[6]);
			achievementData.put(a.id, a);
		}
	}

	/** 大地图：第 n 行（从 0 起）x y 图片，第 r 关的台阶是 2r-2，按钮是 2r-1 */
	public static void loadBigMapPlaceData(String name) {
		// The key is the 0-based row index, not a file value. Example: level 3's step is row 2×3-2
		// = 4 and its button is row 5.
		int n = 0;
		for (String[] r : MyMap.read(name + ".txt")) {
			Place p = new Place();
			p.x = Integer.parseInt(r[0]);
			p.y = Integer.parseInt(r[1]);
			p.imgName = r[2];
			bigMapPlace.put(n++, p);
		}
	}

	/** 愿望：id 名字 图片 */
	public static void loadOpenWish(String name) {
		for (String[] r : MyMap.read(name + ".txt")) {
			Wish w = new Wish();
			w.id = Integer.parseInt(r[0]);
			w.name = r[1];
			w.imgName = r[2];
			openWish.put(w.id, w);
		}
	}

	public static void loadMountData(String name) {
		for (String[] r : MyMap.read(name + ".txt")) {
			mountData.put(Integer.parseInt(r[0]), new MyMountData(r));
		}
	}

	public static void loadRoleData(String name) {
		for (String[] r : MyMap.read(name + ".txt")) {
			roleData.put(Integer.parseInt(r[0]), new MyRoleData(r));
		}
	}

	public static void loadPetData(String name) {
		for (String[] r : MyMap.read(name + ".txt")) {
			petData.put(Integer.parseInt(r[0]), new MyPet(r));
		}
	}

	/** data/obj0.txt 精灵 "名字 flag"，obj1.txt 图片 "名字 flag x y w h" */
	public static void loadObjData(int id) {
		for (String[] r : MyMap.read("obj" + id + ".txt")) {
			// Two columns mean a sprite and get one slot for the flag; otherwise five slots take
			// the four numbers from column 2 on, then the flag last. Example: a row "box 1 0 0 40
			// 20" gives {0, 0, 40, 20, 1}.
			float[] v = new float[r.length == 2 ? 1 : 5];
			for (int i = 2; i < r.length; i++) {
				v[i - 2] = Float.parseFloat(r[i]);
			}
			v[v.length - 1] = Integer.parseInt(r[1]);
			objData.put(r[0], v);
		}
	}

	/** 每行一个背景 "id 图片名 y 速度系数 …"，各层从远到近 */
	public static void loadBG(String name) {
		for (String[] r : MyMap.read(name + ".txt")) {
			// Stores the whole split row with the id included, so readers find the layer data from
			// column 1 on.
			bgData.put(Integer.valueOf(r[0]), r);
		}
	}

	public static void loadMainQuestData(String name) {
		for (String[] r : MyMap.read(name + ".txt")) {
			MainQuestData.put(Integer.parseInt(r[0]), new MyMainQuest(r));
		}
	}

	/** 角色 id 和掉落其碎片的关卡 */
	public static void loadDropRankIDData(String name) {
		for (String[] r : MyMap.read(name + ".txt")) {
			// Column 1 is comma-separated level numbers, e.g. "3,12,25" becomes {3, 12, 25}.
			dropRankID.put(Integer.parseInt(r[0]), ints(r[1]));
		}
	}

	/** data/coinLump.txt 中以 name 开头的一行："名字 x,y x,y …" */
	public static void loadCoinLumpData(String name) {
		// Scans the whole shared file on each call; if the name repeats, the last matching row
		// wins.
		for (String[] r : MyMap.read("coinLump.txt")) {
			if (r[0].equals(name)) {
				// Each x,y column after the name gives two floats. Example: a row "lump 0,0 20,0"
				// has 3 columns, so the array has 2×3-2 = 4 slots and becomes {0, 0, 20, 0}.
				float[] p = new float[r.length * 2 - 2];
				for (int i = 1; i < r.length; i++) {
					String[] xy = r[i].split(",");
					p[i * 2 - 2] = Float.parseFloat(xy[0]);
					p[i * 2 - 1] = Float.parseFloat(xy[1]);
				}
				coinLumpData.put(name, p);
			}
		}
	}

	/** 关卡任务，第 n 行是第 n 关：类型 目标 长度 分数 背景 碎片概率 速度 地图 碎片类型 数量 累计概率 */
	public static void loadTaskData(String name) {
		// Keys start at 1 so they match level numbers; they are not read from the file.
		int n = 1;
		for (String[] r : MyMap.read(name + ".txt")) {
			Task t = new Task();
			t.type = Integer.parseInt(r[0]);
			t.target = Integer.parseInt(r[1]);
			t.length = Integer.parseInt(r[2]);
			t.score = Integer.parseInt(r[3]);
			t.bgId = Integer.parseInt(r[4]);
			t.drop = Integer.parseInt(r[5]);
			t.speed = Float.parseFloat(r[6]);
			// Column 7 stays as strings split on commas; columns 8 to 10 become int arrays.
			t.map = r[7].split(",");
			t.dropType = ints(r[8]);
			t.dropNum = ints(r[9]);
			t.dropTypeProbability = ints(r[10]);
			taskData.put(n++, t);
		}
	}

	/** 技能：id 说明，图片名就是 id */
	public static void loadRoleSkillData(String name) {
		for (String[] r : MyMap.read(name + ".txt")) {
			RoleSkill s = new RoleSkill();
			s.id = Integer.parseInt(r[0]);
			s.imgName = r[0];
			s.info = r[1];
			roleSkillData.put(s.id, s);
		}
	}

	/** 寻宝：类型 概率下限 上限，然后每项 数量（宠物类型是宠物 id）:下限:上限 */
	public static void loadLuckData(String name) {
		for (String[] r : MyMap.read(name + ".txt")) {
			Luck l = new Luck();
			l.id = Integer.parseInt(r[0]);
			l.percentMin = Integer.parseInt(r[1]);
			l.percentMax = Integer.parseInt(r[2]);
			// Items start at column 3. ':' is turned into ',' so ints can split "count:min:max",
			// e.g. "50:0:30" gives {50, 0, 30}.
			l.luck = new LuckItem[r.length - 3];
			for (int i = 0; i < l.luck.length; i++) {
				int[] v = ints(r[i + 3].replace(':', ','));
				l.luck[i] = new LuckItem();
				// Type 7 rows hold a pet id in the first item field instead of a count.
				if (l.id == 7) {
					l.luck[i].luckPetId = v[0];
				} else {
					l.luck[i].num = v[0];
				}
				l.luck[i].chanceMin = v[1];
				l.luck[i].chanceMax = v[2];
			}
			luckData.put(l.id, l);
		}
	}

	/** 过关抽奖：id 类型 数量 概率下限 上限 图片 名称 */
	public static void loadLotteryData(String name) {
		for (String[] r : MyMap.read(name + ".txt")) {
			Lottery l = new Lottery();
			l.id = Integer.parseInt(r[0]);
			l.type = Integer.parseInt(r[1]);
			l.num = Integer.parseInt(r[2]);
			l.percentMin = Integer.parseInt(r[3]);
			l.percentMax = Integer.parseInt(r[4]);
			l.image = r[5];
			l.info = r[6];
			lotteryData.put(l.id, l);
		}
	}

	/** 读存档，没有时是新玩家 */
	public static void loadGameData() {
		Object record = GRecord.readRecord(0);
		// Anything other than a MyGameData in record 0, including nothing, starts a fresh save.
		gameData = record instanceof MyGameData ? (MyGameData) record : new MyGameData();
	}

	/** 逗号分隔的数 */
	static int[] ints(String s) {
		// Used by the loaders above; any part that is not an integer throws NumberFormatException.
		String[] v = s.split(",");
		int[] a = new int[v.length];
		for (int i = 0; i < v.length; i++) {
			a[i] = Integer.parseInt(v[i]);
		}
		return a;
	}

	/**
	 * Same comma splitting as ints, but parses floats.
	 */
	static float[] floats(String s) {
		String[] v = s.split(",");
		float[] a = new float[v.length];
		for (int i = 0; i < v.length; i++) {
			a[i] = Float.parseFloat(v[i]);
		}
		return a;
	}
}
