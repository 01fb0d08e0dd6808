package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolSprite;

public class MyRank extends GScreen {
	
	public static int rankStatus;

	private GGroupEx group_cg;
	
	public static GParticleSystem particle_jump2, particle_moveFog, particle_coinDisappear, particle_tread;
	public static GParticleSystem particle_misslieLine, ui_BaoXiang;
	private GParticleSystem particle_bombstar, particle_dianshiCJ, ui_JianTou, particle_petbj, bossdeath, mountFire1, mountFire2, bossjisha, guankashengli, bossjisha2, guankashengli2;
	private static GParticleSystem particle_rush, particle_rushx15, particle_rushx2, particle_rushS, particle_magnet, particle_magnetS, particle_bigx15, particle_bigx2, particle_bigS;
	private static GParticleSystem particle_shield, particle_shieldx15, particle_shieldx2, particle_shieldS, particle_roleBigx15, particle_roleBigx2, particle_roleBigS, particle_space;
	private GParticleSystem particle_shieldClear, particle_roleSpace, particle_space1, particle_speed;
	public static GParticleSystem particle_eatItem, particle1, Ultramanchidaojv, Ultramandianqiu, paopao, rankOverHole;
	private static GParticleSystem Ultramanguangxian;
	public static GParticleSystem bossbeijizhong, bossfangjineng, bossskill011, bossskill022, bossskill033, bossskill044, bossskill055, bossskill066, bossskill077, bossskill088, bossItem;
	
	public static GParticleSprite eatItem, chidaojv;
	private GParticleSystem chongcianniu;
	private GParticleSystem chaozhilibao2, liBao_GouMaiFuHuo;
	private GParticleSystem zhuaHuoBaoXiang, pk_JieSuan, pk_quanL, ui_missiontext;
	private GParticleSystem ui_libao2, ui_score;
	private static GParticleSystem countdown, countdown1;
	
	public static TextureAtlas mapObjectsAtlas;
	public static MyPetSprite boss;
	
	private MyImage bxiImage;
	public static MyMap rankMap;
    int bossId[];
		
	public static int showScoreNum = 0;
	public static float curScorllSpeed;
	private static float tempRankScorllSpeed;
	private static boolean goldFrequently = false;
	public static boolean enemyKillIncrement = false, isWishRush = false;
	public static MyData.Task task;
	
	boolean is = true;
	private int roleRelay = 0, deathFly = 0;
	private GParticleSystem beidongjineng;
	private boolean isChangeGold = false;
	private int DoubleGold = 1;
	private GGroupEx mengbanEx;
	private boolean isChangePet = false, isChangeMount = false, isChangeRole = false;
	private int rushDistance = 0;	
	private byte isRoleSkillBegin;
	private int tempWishRoleId;
	private int tempWishRoleLev;
	private int tempWishPetId;
	private boolean tempPetIsTake;
	private int tempWishMountId;
	private int tempWishMountLev;
	private boolean tempMountIsTake;

	/**
	 * Drops every particle reference, the static ones too, so a later screen cannot reach systems
	 * from this run.
	 */
	private void clearParticle() {
		ui_BaoXiang = null;
		ui_JianTou = null;
		particle_petbj = null;
		bossdeath = null;
		mountFire1 = null;
		mountFire2 = null;
		bossjisha = null;
		guankashengli = null;
		bossjisha2 = null;
		guankashengli2 = null;
		particle_bombstar = null;
		particle_jump2 = null;
		particle_moveFog = null;
		particle_coinDisappear = null;
		particle_tread = null;
		particle_dianshiCJ = null;
		particle_misslieLine = null;
		particle_rush = null;
		particle_rushx15 = null;
		particle_rushx2 = null;
		particle_rushS = null;
		particle_magnet = null;
		particle_magnetS = null;
		particle_bigx15 = null;
		particle_bigx2 = null;
		particle_bigS = null;
		particle_shield = null;
		particle_shieldx15 = null;
		particle_shieldx2 = null;
		particle_shieldS = null;
		particle_shieldClear = null;
		particle_eatItem = null;
		particle_space = null;
		particle_space1 = null;
		particle1 = null;
		particle_speed = null;
		paopao = null;
		rankOverHole = null;
		bossbeijizhong = null;
		bossfangjineng = null;
		bossskill011 = null;
		bossskill022 = null;
		bossskill033 = null;
		bossskill044 = null;
		bossskill055 = null;
		bossskill066 = null;
		bossskill077 = null;
		bossskill088 = null;
		Ultramanchidaojv = null;
		Ultramandianqiu = null;
		Ultramanguangxian = null;
		bossItem = null;
		countdown = null;
		countdown1 = null;
		ui_missiontext = null;
		ui_libao2 = null;
		ui_score = null;
		zhuaHuoBaoXiang = null;

		pk_quanL = null;
		pk_JieSuan = null;
		liBao_GouMaiFuHuo = null;
		chaozhilibao2 = null;

		eatItem = null;

		chidaojv = null;
		chongcianniu = null;
		
		particle_roleBigS = null;
		particle_roleBigx2 = null;
		particle_roleBigx15 = null;
		particle_roleSpace = null;
		beidongjineng = null;
	}

	/**
	 * Applies one wish for this run. Cases 4 to 9 save the player's current pet, mount or role
	 * choice and level first, so clearOpenWish can restore them. An id outside 1 to 26 changes
	 * nothing.
	 */
	private void initOpenWish(MyData.Wish wish) {
		switch(wish.getId()){
		case 1:
			this.roleRelay = 1;
			return;
		case 2:
			// 死亡滞空
			this.deathFly = 1;
			return;
		case 3:
			// 玩家拾取自动转换为金币
			this.isChangeGold = true;
			return;
		case 4:
			this.tempWishPetId = MyData.gameData.getPetSelectId();
			this.tempPetIsTake = MyData.gameData.isTakePet();
			MyData.gameData.setPetSelectId(41);
			MyData.gameData.setTakePet(true);
			this.isChangePet = true;
			return;
		case 5:
			this.tempWishMountId = MyData.gameData.getMountSelectId();
			this.tempWishMountLev = MyData.gameData.getMountLev_1();
			this.tempMountIsTake = MyData.gameData.isTakeMount();
			MyData.gameData.setMountSelectId(1);
			MyData.gameData.setMountLev_1(35);
			MyData.gameData.setTakeMount(true);
			this.isChangeMount = true;					
			return;
		case 6:
			this.tempWishMountId = MyData.gameData.getMountSelectId();
			this.tempWishMountLev = MyData.gameData.getMountLev_2();
			this.tempMountIsTake = MyData.gameData.isTakeMount();
			MyData.gameData.setMountSelectId(2);
			MyData.gameData.setMountLev_2(50);
			MyData.gameData.setTakeMount(true);
			this.isChangeMount = true;			
			return;
		case 7:
			this.tempWishRoleId = MyData.gameData.getRoleSelectId();
			this.tempWishRoleLev = MyData.gameData.getRoleLev_1();
			MyData.gameData.setRoleSelectId(1);
			MyData.gameData.setRoleLev_1(35);
			this.isChangeRole = true;			
			return;
		case 8:
			this.tempWishRoleId = MyData.gameData.getRoleSelectId();
			this.tempWishRoleLev = MyData.gameData.getRoleLev_2();
			MyData.gameData.setRoleSelectId(2);
			MyData.gameData.setRoleLev_2(50);
			this.isChangeRole = true;			
			return;
		case 9:
			this.tempWishPetId = MyData.gameData.getPetSelectId();
			this.tempPetIsTake = MyData.gameData.isTakePet();
			MyData.gameData.setPetSelectId(42);
			MyData.gameData.setTakePet(true);
			this.isChangePet = true;
			return;
		case 10:
			//金币X2
			this.DoubleGold = 2;
			return;
		case 11:
			// 生成金币频率翻倍
			this.goldFrequently = true;
			return;
		case 12:
			this.enemyKillIncrement = true;
			return;
		case 13:
			this.showScoreNum = 5;
			return;
		case 14:
			this.showScoreNum = 10;
			return;
		case 15:
			this.showScoreNum = 15;
			return;
		case 16:
			this.showScoreNum = 20;
			return;
		case 17:
			this.rushDistance = 175;
			this.isWishRush = true;	
			return;
		case 18:
			this.rushDistance = 375;
			this.isWishRush = true;	
			return;
		case 19:
			this.rushDistance = 575;
			this.isWishRush = true;	
			return;
		case 20:
			this.rushDistance = 775;
			this.isWishRush = true;	
			return;
		case 21:
			this.rushDistance = 975;
			this.isWishRush = true;	
			return;
		case 22:
			this.rushDistance = 1475;
			this.isWishRush = true;	
			return;
		case 23:
			this.rushDistance = 1975;
			this.isWishRush = true;	
			return;
		case 24:
			this.rushDistance = 2475;
			this.isWishRush = true;	
			return;
		case 25:
			this.rushDistance = 2975;
			this.isWishRush = true;
			return;
		// Combines the 375 rush with both effects of wishes 1 and 2.
		case 26:
			this.rushDistance = 375;
			this.isWishRush = true;
			this.roleRelay = 1;
			this.deathFly = 1;
			return;
		}
	}
	

	/**
	 * Undoes initOpenWish: resets every wish flag, including the static ones, and writes back the
	 * pet, mount and role choices saved when they were overridden.
	 */
	private void clearOpenWish(boolean f) {
		// Unloading goes first because it picks animation names from the role and mount selected
		// for this run, before the overrides below put the saved choices back.
		if (f) {
			unLoadAnimatiomRole();
		}
		isRoleSkillBegin = 0;
		roleRelay = 0;
		deathFly = 0;
		isChangeGold = false;
		DoubleGold = 1;
		goldFrequently = false;
		enemyKillIncrement = false;
		showScoreNum = 0;
		
		rushDistance = 0;
		isWishRush = false;
		
		if (isChangePet) {
			MyData.gameData.setPetSelectId(tempWishPetId);
			MyData.gameData.setTakePet(tempPetIsTake);
			isChangePet = false;
		}
		if (isChangeMount) {
			// This switch reads the mount id still set by the wish (1 or 2), so it must run before
			// the saved id is restored below. Otherwise the saved level would be written to the
			// wrong mount slot.
			switch(MyData.gameData.getMountSelectId()){
			case 1:
				MyData.gameData.setMountLev_1(tempWishMountLev);
				break;
			case 2:
				MyData.gameData.setMountLev_2(tempWishMountLev);
				break;
			}
			MyData.gameData.setMountSelectId(tempWishMountId);
			MyData.gameData.setTakeMount(tempMountIsTake);
			isChangeMount = false;
		}

		if (isChangeRole) {
			// As with the mount, the level goes back to the slot of the role the wish or trial
			// selected, so this must run before the saved role id is restored.
			switch(MyData.gameData.getRoleSelectId()){
			case 1:
				MyData.gameData.setRoleLev_1(tempWishRoleLev);
				break;
			case 2:
				MyData.gameData.setRoleLev_2(tempWishRoleLev);
				break;
			case 3:
				MyData.gameData.setRoleLev_3(tempWishRoleLev);
				break;				
			case 4:
				MyData.gameData.setRoleLev_4(tempWishRoleLev);
				break;
			}
			MyData.gameData.setRoleSelectId(tempWishRoleId);
			isChangeRole = false;
		}
		else if(this.roleRelay == 3){
			switch(MyData.gameData.getRoleSelectId()){
			case 1:
				MyData.gameData.setRoleLev_1(tempWishRoleLev);
				break;
			case 2:
				MyData.gameData.setRoleLev_2(tempWishRoleLev);
				break;
			case 3:
				MyData.gameData.setRoleLev_3(tempWishRoleLev);
				break;				
			case 4:
				MyData.gameData.setRoleLev_4(tempWishRoleLev);
				break;
			}
			MyData.gameData.setRoleSelectId(tempWishRoleId);
			isChangeRole = false;
		}
	}
	

	/**
	 * Picks the animation to unload from the role (0 to 4) and, if a mount is taken, the mount (0
	 * to 3). Any other id unloads nothing.
	 */
	private void unLoadAnimatiomRole() {
		switch(MyData.gameData.getRoleSelectId()){
		case 0:
			if(MyData.gameData.isTakeMount()){
				switch(MyData.gameData.getMountSelectId()){
				case 0:
					GAnimationManager.unload("boyvehicle1");
					break;
				case 1:
					GAnimationManager.unload("boyvehicle2");
					break;
				case 2:
					GAnimationManager.unload("boyfeixingqi");
					break;
				case 3:
					GAnimationManager.unload("mebiusbaozi");
					break;
				}
			}else{
				GAnimationManager.unload("boy1");
				break;
			}
			break;
		case 1:
			if(MyData.gameData.isTakeMount()){
				switch(MyData.gameData.getMountSelectId()){
				case 0:
					GAnimationManager.unload("lolivehicle1");
					break;
				case 1:
					GAnimationManager.unload("lolivehicle2");
					break;
				case 2:
					GAnimationManager.unload("lolifeixingqi");
					break;
				case 3:
					GAnimationManager.unload("belialbaozi");
					break;
				}
			}else{
				GAnimationManager.unload("loli");
				break;
			}
			break;
		case 2:
			if(MyData.gameData.isTakeMount()){
				switch(MyData.gameData.getMountSelectId()){
				case 0:
					GAnimationManager.unload("girlvehicle1");
					break;
				case 1:
					GAnimationManager.unload("girlvehicle2");
					break;
				case 2:
					GAnimationManager.unload("girlfeixingqi");
					break;
				case 3:
					GAnimationManager.unload("zerobaozi");
					break;
				}
			}else{
				GAnimationManager.unload("girl1");
				break;
			}
			break;
		case 3:
			if(MyData.gameData.isTakeMount()){
				switch(MyData.gameData.getMountSelectId()){
				case 0:
					GAnimationManager.unload("princessvehicle1");
					break;
				case 1:
					GAnimationManager.unload("princessvehicle2");
					break;
				case 2:
					GAnimationManager.unload("princesslion");
					break;
				case 3:
					GAnimationManager.unload("princessbaozi");
					break;
				}
			}else{
				GAnimationManager.unload("princess");
				break;
			}
			break;
		case 4:
			if(MyData.gameData.isTakeMount()){
				switch(MyData.gameData.getMountSelectId()){
				case 0:
					GAnimationManager.unload("Gingavehicle1");
					break;
				case 1:
					GAnimationManager.unload("Gingavehicle2");
					break;
				case 2:
					GAnimationManager.unload("Gingalion");
					break;
				case 3:
					GAnimationManager.unload("gingabaozi");
					break;
				}
			}else{
				GAnimationManager.unload("Ginga");
				break;
			}
		}
		
	}

	
	private void runOpenRush() {
		eatItem_rush(3);
	}

	/**
	 * Builds the intro strip from 11 tiles 80 apart, covering x 0 to 880. The sprite slides to x
	 * 400 in 0.5s, holds for 1s, then leaves to x 1400, about 2s in all.
	 */
	private void initCG() {
		rankStatus = 0;
		group_cg = new GGroupEx();
		for (int i = 0; i < 11; i++) {
			MyImage cgbg = new MyImage(mapObjectsAtlas.findRegion("083"), i * 80,
					150, 0);
			group_cg.addActor(cgbg);
		}
		MyPoolSprite cg = MyPoolSprite.getInstance("mapObjects", "82t", 0, 240, null, 59, false);
		cg.addAction(Actions.sequence(Actions.moveTo(400, 240, 0.5f, Interpolation.pow3Out), 
				Actions.delay(1),Actions.moveTo(1400, 240,0.5f, Interpolation.pow3Out)));
		group_cg.addActor(cg);
		GStage.addToLayer(GLayer.ui, group_cg);
		GParticleSystem cgParticle = new GParticleSystem("cg.px", "particle.pack", 5, 20);
		cgParticle.create(424, 240);
		group_cg.addActor(MyLoadAssets.tips());
	}

	/**
	 * Order matters. The wish and the trial role overwrite the selections before playGame builds
	 * the role, pet and mount from them. The overlay group is added to the map layer before
	 * rankMap, so it is drawn beneath it.
	 */
	private void initCgToRank() {
		GStage.clearLayer(GLayer.ui);
		group_cg.free();
		initRank();
		initMapBG();
		mengbanEx = new GGroupEx();
		GStage.addToLayer(GLayer.map, mengbanEx);
		rankMap = new MyMap();
		// Keeps the scroll speed the run started with.
		tempRankScorllSpeed = curScorllSpeed;
		GStage.addToLayer(GLayer.map, rankMap);
		// Wishes never apply in teaching mode. Mode 1 takes the rank wish and mode 2 the challenge
		// wish.
		if (MyMainMenu.wishRank != null && !MyMainMenu.isTeach && MyMainMenu.modelType == 1) {
			initOpenWish(MyMainMenu.wishRank);
		} else if (MyMainMenu.wishChall != null && !MyMainMenu.isTeach && MyMainMenu.modelType == 2) {
			initOpenWish(MyMainMenu.wishChall);
		}
		initTryChaseHongBaoRole();
		initUI();
		playGame();
	}

	/**
	 * The flag is cleared at once, so the trial role applies to one run only. Its previous id and
	 * level are saved the same way as wishes 7 and 8, and clearOpenWish restores them.
	 */
	private void initTryChaseHongBaoRole() {
		if(MyMainMenu.isChaseHongbaoTry){
			MyMainMenu.isChaseHongbaoTry = false;
			switch(MyMainMenu.tryRoleID){
			case 1:
					this.tempWishRoleId = MyData.gameData.getRoleSelectId();
					this.tempWishRoleLev = MyData.gameData.getRoleLev_1();
					MyData.gameData.setRoleSelectId(1);
					MyData.gameData.setRoleLev_1(35);
					this.isChangeRole = true;			
				break;
			case 2:
				this.tempWishRoleId = MyData.gameData.getRoleSelectId();
				this.tempWishRoleLev = MyData.gameData.getRoleLev_2();
				MyData.gameData.setRoleSelectId(2);
				MyData.gameData.setRoleLev_2(50);
				this.isChangeRole = true;	
				break;
			case 3:
				this.tempWishRoleId = MyData.gameData.getRoleSelectId();
				this.tempWishRoleLev = MyData.gameData.getRoleLev_3();
				MyData.gameData.setRoleSelectId(3);
				MyData.gameData.setRoleLev_3(60);
				this.isChangeRole = true;
				break;
			case 4:
				this.tempWishRoleId = MyData.gameData.getRoleSelectId();
				this.tempWishRoleLev = MyData.gameData.getRoleLev_4();
				MyData.gameData.setRoleSelectId(4);
				MyData.gameData.setRoleLev_4(80);
				this.isChangeRole = true;	
				break;
			}
		}
	}

	private void playGame() {
		initMap();
		initRole(true);
		initBoss();
		initBossEndLess();
		initPet();
		
		initBaoXiang();
		
		// A wish rush takes priority over the open-fly rush; only one of them starts.
		if (isWishRush) {
			runOpenRush();
		}else if(MyData.gameData.isOpenFly()){
			// Same form as the wish distances, 25 under a round length, e.g. a length of 400 gives
			// 375.
			rushDistance = MyData.gameData.getOpenFlyLength()-25;
			isWishRush = true;
			eatItem_rush(3);
		}
		runItemBegin();
		// The type-10 task is judged at start only in mode 1 and only when neither a mount nor a
		// pet is taken.
		if (MyMainMenu.modelType == 1 && !MyData.gameData.isTakeMount() && !MyData.gameData.isTakePet() && task.getType()==10) {
			judgeTask(task);
		}

		addRoleAddition();
		// The wish is cleared after its title is shown, so it is not applied again on the next
		// run.
		if (MyMainMenu.modelType == 1 && MyMainMenu.wishRank != null) {
			addItemTitle(0, null);
			MyMainMenu.wishRank = null;
		} else if (MyMainMenu.modelType == 2 && MyMainMenu.wishChall != null) {
			addItemTitle(0, null);
			MyMainMenu.wishChall = null;
		}
		GSound.playSound("guankakaishi.ogg");
	}

	/**
	 * In endless-boss mode one of twelve bosses is picked at random and shown at 1.5x scale.
	 */
	private void initBossEndLess(){
		if (MyMainMenu.isBossEedless) {
			int num = GTools.getRandom(0, 11);
			// Twelve ids, one per switch case 0 to 11 below; num indexes both, so their order and
			// length must stay matched. A num outside 0 to 11 leaves bossName null.
			bossId = new int[] {6, 4, 2, 3, 5, 9, 0, 1, 93, 105, 99, 111};
					
			String bossName = null;
			switch (num) {
			case 0:
				bossName = "tama";
				break;
			case 1:
				bossName = "jieluoni";
				break;
			case 2:
				bossName = "dijiarugu";
				break;
			case 3:
				bossName = "yinsaiketasi";
				break;
			case 4:
				bossName = "luobeilage";
				break;
			case 5:
				bossName = "hundunjinghua";
				break;
			case 6:
				bossName = "yaligaila";
				break;
			case 7:
				bossName = "kuluonuomu";
				break;
			case 8:
				bossName = "badun";
				break;
			case 9:
				bossName = "jiazuote";
				break;
			case 10:
				bossName = "geerzan";
				break;
			case 11:
				bossName = "zuoge";
				break;
			}
			
			GAnimationManager.load(bossName);
			boss = new MyPetSprite(true, bossName, "move", (byte) 2, bossId[num]);
			boss.setScale(1.5f);
			GStage.addToLayer(GLayer.sprite, boss);
		}
	}

	private void initBoss() {
		// Boss ranks are multiples of 5. rankId / 5 - 1 maps rank 5 to case 0 and rank 30 to case
		// 5, so the rank must be 5 to 30. Rank 35 leaves bossName null, and rank 0 gives index -1
		// into bossId.
		if (MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0) {
			bossId = new int[] {0, 6, 18, 12, 42, 9, 0, 1, 93, 105, 99, 111};
					
			String bossName = null;
			switch (MyMainMenu.rankId / 5 - 1) {
			case 0:
				bossName = "mogu";
				break;
			case 1:
				bossName = "xianrenzhang";
				break;
			case 2:
				bossName = "tuzi";
				break;
			case 3:
				bossName = "houzi";
				break;
			case 4:
				bossName = "laohu";
				break;
			case 5:
				bossName = "xiaofeilong";
				break;
			}
			
			GAnimationManager.load(bossName);

			boss = new MyPetSprite(bossName, "move", (byte) 2, bossId[(MyMainMenu.rankId / 5 - 1)]);
			boss.setScale(1.5f);

			GStage.addToLayer(GLayer.sprite, boss);
		}
	}

	/**
	 * The chest icon appears only for mode-1 tasks of type 8.
	 */
	private void initBaoXiang() {
		if (MyMainMenu.modelType == 1 && task.getType() == 8) {
			GAnimationManager.load("baoxiang");
			bxiImage = new MyImage(mapObjectsAtlas.findRegion("baoxiang 0"), 566, 8, 0);
			GStage.addToLayer(GLayer.ui, bxiImage);
		}
	}

}
