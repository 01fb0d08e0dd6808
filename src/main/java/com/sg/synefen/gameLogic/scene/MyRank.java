package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyMapBackground;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MyRank extends GScreen
{
	public static final int CHECKRANGE = 400;
	public static final float FOUCE_X = 220f;
	public static final float FOUCE_Y = 0f;
	public static final byte METER = 50;
	static final float RUSHSPEED = 14.0f;
	public static final float SPRINGTIME = 0.86f;
	public static final float SPRINGTIME1 = 0.54f;
	public static final int SPRING_X = 268;
	public static final int SPRING_X1 = 200;
	/**
	 * These are the values of rankStatus. initRank sets ST_RUN (1) and pause() moves to ST_PAUSE
	 * (3).
	 */
	public final static int ST_CG = 0;
	public final static int ST_OVER = 2;
	public final static int ST_PAUSE = 3;
	public final static int ST_RUN = 1;
	public final static int ST_USEITEM = 6;
	public final static int ST_WAIT = 4;

	public static GParticleSystem Ultramanchidaojv;
	public static GParticleSystem Ultramandianqiu;
	private static GParticleSystem Ultramanguangxian;
	public static GParticleSprite big;
	public static GParticleSprite bigS;

	/** BOSS */
	public static MyPetSprite boss;
	public static GParticleSprite bossBeiJiZhong;
	private static int bossHongbaoNum;
	public static GParticleSystem bossItem;
	private static GParticleSprite bossKillRay;
	private static int bossSetColorIndex;
	public static GParticleSystem bossbeijizhong;
	public static GParticleSystem bossfangjineng;
	public static GParticleSystem bossskill011;
	public static GParticleSystem bossskill022;
	public static GParticleSystem bossskill033;
	public static GParticleSystem bossskill044;
	public static GParticleSystem bossskill055;
	public static GParticleSystem bossskill066;
	public static GParticleSystem bossskill077;
	public static GParticleSystem bossskill088;
	public static MyImage bxJianTou1;
	public static MyImage bxJianTou2;
	public static MyImage bxJianTou3;
	public static GParticleSprite chidaojv;
	private static GParticleSystem countdown;
	private static GParticleSystem countdown1;
	public static float curScorllSpeed;
	public static GNumSprite distanceNumber;
	public static GParticleSprite eatItem;
	public static GParticleSystem get1000;

	/** 滑翔压键次数，用于技能判定 */
	public static int glidePressedIndex;
	public static GGroupEx group_UI;
	public static GEffectGroup group_move;
	public static GEffectGroup group_particle1_Role;
	public static GEffectGroup group_particle1_stop;
	public static int huaFeiKaNum;
	public static float invincibleTime;
	public static boolean isChangRanking;
	private static boolean isEatBossKillPlaySound;
	public static boolean isMoveScreen;
	public static boolean isSpring;
	public static MyImage itemIcon;
	public static Label itemLabel;
	public static GGroupEx itemTitle;
	public static MyImage itemTitleBase;
	public static GParticleSprite jianTouSprite;

	/** 上个行程 */
	public static int lastJourney;
	private static GParticleSprite magnet;
	private static GParticleSprite magnetS;
	public static TextureAtlas mapObjectsAtlas;
	public static int mapType;
	private static MyMapBackground mapbg;
	public static MyRank me;
	public static GParticleSystem paopao;
	public static GParticleSystem particle1;
	private static GParticleSystem particle_bigS;
	private static GParticleSystem particle_bigx15;
	private static GParticleSystem particle_bigx2;
	public static GParticleSystem particle_coinDisappear;
	public static GParticleSystem particle_eatItem;
	public static GParticleSystem particle_jump2;
	private static GParticleSystem particle_magnet;
	private static GParticleSystem particle_magnetS;
	public static GParticleSystem particle_misslieLine;
	public static GParticleSystem particle_moveFog;
	private static GParticleSystem particle_roleBigS;
	private static GParticleSystem particle_roleBigx15;
	private static GParticleSystem particle_roleBigx2;
	private static GParticleSystem particle_rush;
	private static GParticleSystem particle_rushS;
	private static GParticleSystem particle_rushx15;
	private static GParticleSystem particle_rushx2;
	private static GParticleSystem particle_shield;
	private static GParticleSystem particle_shieldS;
	private static GParticleSystem particle_shieldx15;
	private static GParticleSystem particle_shieldx2;
	private static GParticleSystem particle_space;
	public static GParticleSystem particle_tread;
	private static GEffectGroup particlesGroup;

	/** 宠物 */
	public static MyPetSprite pet;
	static int pressButtonIndex;
	public static int propsTalentNum;
	public static int questFinishNum;
	public static MyMap rankMap;
	public static GParticleSystem rankOverHole;
	public static int rankStatus;
	public static MyRoleSprite role;
	private static int roleIdPlay;
	public static float runOverX;
	public static GParticleSprite rush;
	public static GParticleSprite rushS;
	private static int shakeTime;
	private static int shakeWave;
	public static GParticleSprite shield;
	public static GParticleSprite shieldClear;
	public static GParticleSprite shieldS;
	public static GNumSprite socreNumber;
	public static float soundFirstTime;
	public static GParticleSprite space;
	public static int squatPressedIndex;
	public static int starCatcherNum;
	public static MyData.Task task;
	public static int taskNum;
	public static GNumSprite taskNumber;
	public static int tempBgIndex;
	private static float tempRankScorllSpeed;
	private static float tempRushDistace;
	private static float tempTaskNum;
	public static GParticleSystem ui_BaoXiang;
	public static GParticleSystem ui_huafei_jia1;
	public static GParticleSystem ui_huafei_jia10;
	public static GParticleSystem ui_huafei_jia2;
	public static GParticleSystem ui_huafei_jia5;
	public static GParticleSystem ui_huafei_light;

	/** 能量 */
	public static int power = 0;
	/** 分数 */
	public static int score = 0;
	public static int distance = 0;
	public static boolean iWantToMoreStrong = false;
	public static boolean go = true;
	public static boolean isBossBeKill = false;

	/** 慢速 */
	public static boolean slow = false;

	private static float SPACESPEED = 10f;

	/** 第一次滑翔 */
	public static boolean glideOneTime = true;

	public static boolean changObjectType = false;
	/** 出现宝箱 */
	public static boolean appearBaoXiang = false;

	/** 磁铁时间 */
	public static float itemTime_magnet = 0;
	private static boolean isRushEatMagnet = false;

	public static float itemTime_big = 0;
	private static boolean isRushEatBig = false;

	public static float itemTime_changeGold = 0;
	private static boolean isRushEatChangeGold = false;

	public static boolean item_isShield = false;

	public static float itemTime_rush = 0;

	public static boolean isDeathFlyTime = false;

	public static float itemTime_escalator = 0f;

	private static boolean goldFrequently = false;

	public static boolean enemyKillIncrement = false;

	public static int showScoreNum = 0;

	public static boolean isWishRush = false;

	public static boolean isRankOver = false;

	public static int baoXiangNum = 0;

	public static boolean isRankJustOpen = false;

	private GParticleSprite JieSuanVS;
	private String[] MAPNAME;
	private Actor actorBg;
	private MyPetSprite baoXiang;
	private MyImage baoxiang1;
	private MyImage baoxiang2;
	private MyImage baoxiang3;
	private TextureAtlas battleField;
	private GParticleSystem beidongjineng;
	private MyImage bossHpBar;
	private MyImage bossHpBase;
	int[] bossId;
	private GParticleSystem bossdeath;
	private GParticleSystem bossjisha;
	private GParticleSystem bossjisha2;
	private GParticleSystem boxopen_s;
	private MyImgButton button_jump;
	private MyImgButton button_squat;
	private MyImage bxiImage;
	private GParticleSystem chaozhilibao2;
	private GParticleSystem chongcianniu;

	/** 当前这个行程 */
	private int curJourney;
	private MyImage dianji;
	private MyNumber distanceLast;
	private MyImage distancePar;
	private MyImage failpar;
	private float failparLength;
	private MyImage fastGoSkyBase;
	private float glideTime;
	private GGroupEx group_cg;
	private GGroupEx group_fail;
	private GGroupEx group_success;
	private GParticleSystem guankashengli;
	private GParticleSystem guankashengli2;
	private GNumSprite historyMaxDistace;
	private MyNumber hongbaoNumber;
	private MyImage huaFeiKaBar;
	private MyNumber huaFeiNum;
	private int index;
	private boolean isAddTeach1;
	private boolean isAddTeach2;
	private boolean isAddTeach3;
	private boolean isAddTeach4;
	private boolean isAddTeach5;
	private boolean isAddTeach6;
	private boolean isFailLibao;
	private boolean isLoadData;
	private boolean isPkWin;
	private boolean isReStartLibao;
	private boolean isRelayUse;
	private byte isRoleSkillBegin;
	private boolean isRushLibao;
	private MyImage judge;
	private GParticleSprite kefuSprite;
	private GParticleSystem liBao_GouMaiFuHuo;
	private GParticleSprite libaop;
	private GParticleSprite lijigoumai;
	private TextureAtlas lotteryAtlas;
	private BitmapFont lotteryFont;
	private GGroupEx mengbanEx;
	private int money;
	private GParticleSystem mountFire1;
	private GParticleSystem mountFire2;
	private MyNumber numberPer;
	private int opLenght;
	private int opScore;
	private MyPoolSprite openSprit;
	private MyImage openSpritBar;
	private float openSpritBarLenght;
	private GParticleSystem particle_bombstar;
	private GParticleSystem particle_dianshiCJ;
	private GParticleSystem particle_petbj;
	private GParticleSystem particle_roleSpace;
	private GParticleSystem particle_shieldClear;
	private GParticleSystem particle_space1;
	private GParticleSystem particle_speed;
	private Group pauseGroup;
	private TextureAtlas petRole;
	private GParticleSystem pk_JieSuan;
	private GParticleSystem pk_quanL;
	private TextureAtlas plotBattlefieldAtlas;
	private Group plotBattlefieldGroup;
	private MyImage powerBar;
	private Runnable pwsServerRunnable;
	private Thread pwsServerThread;
	private long pwsServerTime;
	private MyPoolSprite relayOver;
	private Actor relayOverActor;
	private MyImage relayOverBar;
	private float relayOverBarLenght;
	private MyImage roleHead;
	private MyImage roleSkillBase;
	private MyImage roleSkillBase1;
	private MyPoolSprite rushOver;
	private Actor rushOverActor;
	private MyImage rushOverBar;
	private float rushOverBarLenght;
	private int scoreGoal;
	private GParticleSprite space1;
	private MyNumber spaceBigTimeNum;
	private MyNumber spaceClearTimeNum;
	private GParticleSprite speed;
	int[] starNums;
	private int taskGoal;
	private TextureAtlas teachAtlas;
	private int tempChangBgLeght;
	private int tempLenght;
	private boolean tempMountIsTake;
	private boolean tempPetIsTake;
	private int tempRoleRalyId;
	private int tempWishMountId;
	private int tempWishMountLev;
	private int tempWishPetId;
	private int tempWishRoleId;
	private int tempWishRoleLev;
	private int topScore;
	private MyNumber topScoreNum;
	MyImage touch;
	private GParticleSystem ui_FuHuoAnNiu;
	private GParticleSystem ui_JianTou;
	private GParticleSprite ui_Sprite;
	private GParticleSystem ui_libao2;
	private GParticleSystem ui_missiontext;
	private GParticleSystem ui_score;
	private GParticleSystem zhuaHuoBaoXiang;

	/**
	 * changeMap recognises this array by identity, so this exact field must be passed for a space
	 * stretch.
	 */
	private final String[] MAPSPACE = {"EmptyMap_16", "EmptyMap_17",
			"EmptyMap_18", "EmptyMap_19"};

	private int spaceIndex = 0;
	/**
	 * This is an extra journey offset that keeps the map window index on 300-unit steps across
	 * reloads.
	 */
	private int runMapJurney = 0;

	/** 暂停 */
	private boolean isPause = false;

	private boolean canEnterOtherMap = false;
	private boolean canChangeMap = false;
	boolean isAddYes1 = false;
	boolean isAddYes2 = false;
	private int indexChange = 0;
	private boolean flyEnd = false;
	private int mapIndex = 0;
	private float alpha = 0.5f;

	/** 跳跃按键 */
	private InputListener l1 = new InputListener()
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			boolean handled;
			// Returning false here means this listener gets no touchUp for the press, so
			// glidePressedIndex and glideOneTime are not reset by it.
			if (!(MyRank.itemTime_rush > 0.0f) && !MyRank.this.flyEnd && !MyRank.isDeathFlyTime)
			{
				MyRank.role.toJump();
				// Jumps count toward the main quest only when its type is 14.
				if (MyData.MainQuestData.get(Integer.valueOf(MyData.gameData.getMainQusetId())).getType() == 14)
				{
					MyRank.questFinishNum++;
				}
				if (MyData.gameData.isCanGilde())
				{
					MyRank.glidePressedIndex++;
					// The 2-second glide timer is armed only on the first glide of a run and only
					// while no timer is running. touchUp clears glideOneTime.
					if (MyRank.this.glideTime == 0.0f && MyRank.glideOneTime)
					{
						MyRank.this.glideTime = 2.0f;
					}
				}
				handled = true;
			}
			else
			{
				handled = false;
			}
			return handled;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button)
		{
			if (MyData.gameData.isCanGilde())
			{
				MyRank.glidePressedIndex = 0;
				MyRank.glideOneTime = false;
			}
			// Letting go of jump while the role is named "glide" clears canNotDown.
			if (MyRank.role.getName().equals("glide"))
			{
				MyRank.this.canNotDown = false;
			}
		}
	};

	/** 下蹲按键 */
	private InputListener l2 = new InputListener()
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			boolean handled = true;
			// When go is false the press is refused and no touchUp follows, so squatPressedIndex
			// keeps whatever value it already had.
			if (!MyRank.go)
			{
				handled = false;
			}
			else
			{
				MyRank.squatPressedIndex = 1;
			}
			return handled;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button)
		{
			MyRank.squatPressedIndex = 0;
		}
	};

	/** 跳跃按钮按下效果 */
	private InputListener l3 = new InputListener()
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			// This is press feedback only. The scale and tint are restored on touchUp, which
			// arrives because touchDown returns true.
			MyRank.this.button_jump.setScale(0.99f);
			MyRank.this.button_jump.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button)
		{
			MyRank.this.button_jump.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			MyRank.this.button_jump.setScale(1.0f);
		}
	};

	/** 下蹲按钮按下效果 */
	private InputListener l4 = new InputListener()
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
		{
			MyRank.this.button_squat.setScale(0.99f);
			MyRank.this.button_squat.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button)
		{
			MyRank.this.button_squat.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			MyRank.this.button_squat.setScale(1.0f);
		}
	};

	private String roleName = null;
	GParticleSprite fireParticle = null;
	private boolean canNotDown = true;
	boolean is = true;
	private boolean hasDeadSound = true;
	private float spaceBigTime = 40f;
	private float spaceClearTime = 30f;
	private int DEATHFLY = 2;
	private int roleRelay = 0;
	private int deathFly = 0;
	private boolean isChangeGold = false;
	private int DoubleGold = 1;
	private boolean isChangePet = false;
	private boolean isChangeMount = false;
	private boolean isChangeRole = false;
	private int rushDistance = 0;
	private int hongbaoIndex = 1;
	private float delta = 0f;
	private int reBirth = 0;
	private boolean isShowLiBao = true;
	private int intervalNumber = 1;
	private int stopLiBaoNumber = 0;
	private int starNum = 0;
	private boolean isRoleMax = false;
	MyData.Lottery randomLottery = null;
	MyData.Lottery firstLottery = null;
	MyData.Lottery secondLottery = null;
	MyData.Lottery thirdLottery = null;
	MyData.Lottery fourLottery = null;
	MyData.Lottery fiveLottery = null;
	MyData.Lottery sixLottery = null;
	MyData.Lottery vipLottery = null;
	private boolean isGetVipLettery = false;
	private int dropForgID = 0;
	private int dropNum = 0;
	private ArrayList<int[]> lotteryRandomRemove = new ArrayList<>();

	@Override
	public void pause()
	{
		// Pausing happens only from the running status (1), and never while loading is paused or
		// the teaching mode is on.
		if (rankStatus == 1 && !MyLoading.isPause && !MyMainMenu.isTeach)
		{
			isPause = true;
			setPause(isPause);
			if (isPause)
			{
				// isPause was set just above, so the rank always moves to ST_PAUSE (3) here.
				setRankStatus(3);
			}
			initPause();
			super.pause();
		}
	}

	private void initRank()
	{
		MySwitch.isRanking = true;
		mapIndex = 0;
		spaceIndex = 0;
		clearItem();
		reBirth = 0;
		hasDeadSound = true;
		curJourney = 0;
		lastJourney = 0;
		glideOneTime = true;
		mapType = 0;
		distance = 0;
		runOverX = 0f;
		// The number sprites are detached and nulled so that this run does not reuse the ones from
		// a previous run.
		if (socreNumber != null)
		{
			socreNumber.remove();
			socreNumber = null;
		}
		if (distanceNumber != null)
		{
			distanceNumber.remove();
			distanceNumber = null;
		}
		power = 0;
		if (MyMainMenu.isEndless)
		{
			// Endless mode starts with 560 power instead of 0.
			power = 560;
		}
		score = 0;
		isMoveScreen = false;
		rankStatus = 1;
		group_UI = new GGroupEx();
		group_move = new GEffectGroup();
		group_particle1_Role = new GEffectGroup();
		group_particle1_stop = new GEffectGroup();
		// The four effect and UI groups are recreated on every rank start and added to the ui
		// layer in this order, with group_UI last.
		GStage.addToLayer(GLayer.ui, group_particle1_stop);
		GStage.addToLayer(GLayer.ui, group_particle1_Role);
		GStage.addToLayer(GLayer.ui, group_move);
		GStage.addToLayer(GLayer.ui, group_UI);
		// every fifth rank of this mode always uses the third track
		if (MyMainMenu.modelType == 1 && MyMainMenu.rankId % 5 == 0)
		{
			GSound.initMusic("r_bgm_03.mp3");
			GSound.playMusic();
		}
		else
		{
			String name;
			// The two draws are independent. Track 3 gets about 50%, and tracks 2 and 1 about 25%
			// each.
			if (Math.random() > 0.5)
			{
				name = "r_bgm_03.mp3";
			}
			else if (Math.random() > 0.5)
			{
				name = "r_bgm_02.ogg";
			}
			else
			{
				name = "r_bgm_01.ogg";
			}
			GSound.initMusic(name);
			GSound.playMusic();
		}
		// The track is always loaded and started first, then paused at once when music is switched
		// off.
		if (!MyData.gameData.isMusic())
		{
			GSound.pauseMusic();
		}
		// The image and sprite pools are freed only after the new groups and music are set up.
		MyPoolImage.freePool();
		MyPoolSprite.freePool();
	}

	private void initMap()
	{
		changeMap(MAPNAME);
	}

	private void changeMap(String[] mapName)
	{
		// The distance of the stretch being left is banked before the new map is loaded. The
		// window maths below reads it through lastJourney.
		lastJourney += distance;
		// This is a reference check, so only the MAPSPACE and MAPNAME fields themselves take these
		// branches. An equal-content copy goes straight to the map reload untouched.
		if (mapName == MAPSPACE)
		{
			mapType = 1;
			// A space stretch is one randomly picked space map. spaceIndex counts these stretches
			// for the journey offset above.
			mapName = new String[]{MAPSPACE[GTools.getRandom(0, MAPSPACE.length - 1)]};
			spaceIndex++;
		}
		else if (mapName == MAPNAME)
		{
			if (MyMainMenu.modelType == 2)
			{
				if (MyMainMenu.isTeach)
				{
					mapName = new String[]{"teachMap", "teachMap2"};
				}
				else
				{
					mapType = 0;
					if (isMoveScreen)
					{
						// round the journey up to the next 300 boundary, leaving out the space map stretches
						runMapJurney += 300 - (lastJourney - spaceIndex * 11000 / 50 + runMapJurney) % 300;
						// spaceIndex * 11000 / 50 takes 220 per space stretch. Example:
						// lastJourney 1000, spaceIndex 1 and runMapJurney 0 give 780. 780 % 300 =
						// 180, so runMapJurney grows by 120 and this yields 900 / 300 = 3.
						int runOverMap = (lastJourney - spaceIndex * 11000 / 50 + runMapJurney) / 300;
						mapIndex = runOverMap;
						mapName = new String[5];
						// The window is five names wide, so mapIndex is clamped to keep mapIndex +
						// 4 inside MAPNAME.
						if (mapIndex > MAPNAME.length - mapName.length)
						{
							// past the last maps: reuse the final five in random order
							mapIndex = MAPNAME.length - mapName.length;
							for (int i = 0; i < mapName.length; i++)
							{
								mapName[i] = MAPNAME[mapIndex + i];
							}
							List<String> list = Arrays.asList(mapName);
							// Arrays.asList is backed by mapName, so this shuffle reorders mapName
							// itself. No copy back is needed.
							Collections.shuffle(list);
						}
						else
						{
							for (int i = 0; i < mapName.length; i++)
							{
								mapName[i] = MAPNAME[mapIndex + i];
							}
						}
					}
					else
					{
						mapName = new String[]{MAPNAME[0], MAPNAME[1], MAPNAME[2], MAPNAME[3], MAPNAME[4]};
						// A wish rush of at least 900 swaps the default five for the first
						// rushDistance / 300 + 1 maps. Example: 1000 gives 4 maps and 1500 gives
						// 6. MAPNAME must hold that many names.
						if (isWishRush && rushDistance / 300 >= 3)
						{
							int refreshMap = rushDistance / 300 + 1;
							mapName = new String[refreshMap];
							for (int i = 0; i < refreshMap; i++)
							{
								mapName[i] = MAPNAME[i];
							}
						}
					}
				}
			}
			else
			{
				// Modes other than 2 take the map list from the task data of the current rankId.
				mapName = MyData.taskData.get(MyMainMenu.rankId).getMap();
			}
		}
		// The old map is taken off the layer and emptied before init loads the new names into the
		// same rankMap object.
		GStage.removeActor(GLayer.map, rankMap);
		rankMap.clear();
		rankMap.remove();
		// The scrolling groups go back to the origin so that they line up with the freshly loaded
		// map.
		group_move.setPosition(0f, 0f);
		group_particle1_Role.setPosition(0f, 0f);
		group_particle1_stop.setPosition(0f, 0f);
		rankMap.init(mapName);
		// The update action repeats without end (count -1) for as long as this map stays on the
		// layer.
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		GStage.addToLayer(GLayer.map, rankMap);
		// After a reload isMoveScreen is false again, so the next mode-2 reload starts from the
		// first five maps unless it is set again.
		runOverX = 0f;
		isMoveScreen = false;
	}

	private void initSpaceMap()
	{
		changeMap(MAPSPACE);
		// The current background id is stored in tempBgIndex before changeBG replaces it.
		tempBgIndex = mapbg.getId();
		changeBG(6);
	}
}
