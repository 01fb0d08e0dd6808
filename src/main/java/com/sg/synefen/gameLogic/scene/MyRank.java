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
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.client.HttpClient;
import com.sg.client.request.SubmitRequest;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GScreenshotFactory;
import com.sg.synefen.gameLogic.MyCurveTracerAction;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.MyTrackAction;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene.spine.State;
import java.io.BufferedReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Vector;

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
	public static GParticleSystem bossItem;
	private static GParticleSprite bossKillRay;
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
	public static GNumSprite distanceNumber;
	public static GParticleSprite eatItem;
	public static GParticleSystem get1000;

	/** 滑翔压键次数，用于技能判定 */
	public static int glidePressedIndex =0;
	public static GEffectGroup group_move;
	public static GEffectGroup group_particle1_Role;
	public static GEffectGroup group_particle1_stop;
	public static float invincibleTime;
	public static boolean isMoveScreen;
	public static boolean isSpring;
	public static MyImage itemIcon;
	public static Label itemLabel;
	public static GGroupEx itemTitle;
	public static MyImage itemTitleBase;
	public static GParticleSprite jianTouSprite;

	/** 上个行程 */
	public static int lastJourney = 0;
	private static GParticleSprite magnet;
	private static GParticleSprite magnetS;
	public static TextureAtlas mapObjectsAtlas;
	public static int mapType;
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
	public static int starCatcherNum;
	public static MyData.Task task;
	public static GNumSprite taskNumber;
	public static int tempBgIndex;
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
	public static boolean iWantToMoreStrong = false;
	public static boolean go = true;

	/** 慢速 */
	public static boolean slow = false;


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
	private GParticleSystem bossjisha;
	private GParticleSystem bossjisha2;
	private GParticleSystem boxopen_s;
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
	private boolean isLoadData;
	private boolean isPkWin;
	private boolean isRelayUse;
	private byte isRoleSkillBegin;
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

	private boolean canChangeMap = false;
	boolean isAddYes2 = false;
	private boolean flyEnd = false;
	private int mapIndex = 0;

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
	private float spaceBigTime = 40f;
	private float spaceClearTime = 30f;
	private int DEATHFLY = 2;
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



	// ui

	// 判断是否暂停

	// ui相关变量
	// 关卡分数 距离 记录最大分数 当前分数


	// 假人头像
	// decorate
	// 状态条

	// item
	// 冲刺按钮


	// paricle

	// 箭头
	static private int bossHongbaoNum = 0;


	/**
	 * Sets up per-run state before the UI is built. The mode-2 branch changes MAPNAME in place, so
	 * every later read of the array sees the suffixed names.
	 */
	private void initData() {
		isLoadData = true;

		me = this;

		initParticleSystem();

		if (MyMainMenu.modelType == 2) {
			// 非教学时给每张地图名追加随机后缀
			if (!MyMainMenu.isTeach) {
				for (int i = 0; i < MAPNAME.length; i++) {
					MAPNAME[i] = new StringBuilder(String.valueOf(MAPNAME[i])).append("_")
							.append(GTools.getRandom(0, 2)).toString();
				}
			}
		} else {
			// Outside mode 2 the scroll speed comes from the task data keyed by rankId.
			curScorllSpeed = MyData.taskData.get(MyMainMenu.rankId).getSpeed();
		}
		if (MyMainMenu.isTeach) {
			teachAtlas = GAssetsManager.getTextureAtlas("teach.pack");
		}
		MyMainMenu.isGo = false;
	}

	/**
	 * Reads task, mapObjectsAtlas, group_UI and the particle systems, so these must be set before
	 * this runs.
	 */
	private void initUI() {
		//根据不同关卡目标设置不同值
		if (MyMainMenu.modelType == 1) {
			if (MyMainMenu.isCunNanDu[MyMainMenu.rankId - 1]) {
				if (task.getType() != 12) {
					// Halves the target, rounding up (7 becomes 3 + 1 = 4). Type 12 is doubled
					// instead.
					taskGoal = task.getTarget() / 2 + task.getTarget() % 2;
				} else {
					taskGoal = task.getTarget() * 2;
				}
				// The same round-up halving applied to the full goal: score 100 and length 15 give
				// 100 + 5 * 12 = 160, so 80; a total of 161 gives 81.
				scoreGoal = (task.getScore() + (task.getLength() - 10) * 12) / 2 + (task.getScore() + (task.getLength() - 10) * 12) % 2;
			} else {// 目标
				taskGoal = task.getTarget();
				scoreGoal = task.getScore() + (task.getLength() - 10) * 12;
			}

		}
		itemTitle = new GGroupEx();
		group_UI.addActor(itemTitle);

		// 点击区域
		Actor jumpActor = new Actor();
		Actor squatActor = new Actor();
		if (MyData.gameData.isOperation()) {
			// isOperation swaps the two halves of the 848-wide screen: jump on the right (x 424 to
			// 848), squat on the left.
			jumpActor.setBounds(424, 70, 424, 410);
			squatActor.setBounds(0, 70, 424, 410);
		} else {
			jumpActor.setBounds(0, 70, 424, 410);
			squatActor.setBounds(424, 70, 424, 410);
		}
		jumpActor.addListener(l1);
		squatActor.addListener(l2);

		if (MyData.gameData.isShowButton()) {
			if (MyData.gameData.isOperation()) {
				button_jump = new MyImgButton(mapObjectsAtlas.findRegion("054"),
						mapObjectsAtlas.findRegion("054"), 688, 320, "button_jump", 0, false);
				button_squat = new MyImgButton(mapObjectsAtlas.findRegion("056"),
						mapObjectsAtlas.findRegion("056"), 0, 320, "button_squat", 0, false);
			} else {
				button_jump = new MyImgButton(mapObjectsAtlas.findRegion("054"),
						mapObjectsAtlas.findRegion("054"), 0, 320, "button_jump", 0, false);
				button_squat = new MyImgButton(mapObjectsAtlas.findRegion("056"),
						mapObjectsAtlas.findRegion("056"), 688, 320, "button_squat", 0, false);
			}
			// The button listeners go on the full half-screen areas, so a tap anywhere in a half
			// also drives its button.
			jumpActor.addListener(l3);
			squatActor.addListener(l4);
			group_UI.addActor(button_jump);
			group_UI.addActor(button_squat);
		}
		// Added after the buttons so these invisible areas sit on top and take touches that land
		// over the buttons.
		group_UI.addActor(squatActor);
		group_UI.addActor(jumpActor);

		// 暂停按钮
		MyImgButton pause = new MyImgButton(mapObjectsAtlas.findRegion("059"),
				mapObjectsAtlas.findRegion("059"), 787, 0, "pause", 0);
		// The button is always created so the listener below can attach, but it is only shown
		// outside teach and PK modes.
		if (!MyMainMenu.isTeach && !MyMainMenu.isPkMode) {

			group_UI.addActor(pause);
		}
		if (MyMainMenu.isPkMode) {
			MyImage pkModeBase = new MyImage(mapObjectsAtlas.findRegion("130"), 763, 10, 0);
			MyImage pkModeRole = new MyImage(MyMainMenu.pkheadAtlas.findRegion("b" + MyMainMenu.opponentHeadId), 768, 15, 0);
			Label opName2 = new Label(MyMainMenu.opponentName, new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(
					255.0f, 255.0f, 255.0f, 1.0f)));
			// Right-aligns the name so it ends 88 px short of the 848 edge.
			opName2.setPosition(848 - opName2.getWidth() - 88, 5);
			group_UI.addActor(pkModeBase);
			group_UI.addActor(pkModeRole);
			group_UI.addActor(opName2);
		}
		if (MyMainMenu.modelType == 1) {
			// 分数
			MyImage scoreBase = new MyImage(mapObjectsAtlas.findRegion("093"), 8, 2, 0);
			ui_missiontext.create(255, 33, group_particle1_stop);

			// 分数数字
			GNumSprite target = new GNumSprite(mapObjectsAtlas.findRegion("063"), "/"
					+ scoreGoal, "/", 0, 6);
			target.setPosition(322, 20);
			socreNumber = new GNumSprite(mapObjectsAtlas.findRegion("063"), score, "/", 0, 6);
			// Placed directly left of the "/goal" sprite so the two read as "score/goal".
			socreNumber.setPosition(target.getX() - target.getNumImageWidth(), 20);
			// 距离人
			distancePar = new MyImage(mapObjectsAtlas.findRegion("39"), 424, 457,
					4);
			MyImage distaceParBase = new MyImage(mapObjectsAtlas.findRegion("40"), 439, 445,
					4);
			roleHead = new MyImage(mapObjectsAtlas.findRegion("h"
					+ (MyData.gameData.getRoleSelectId() + 35)), 436, 440, 4);

			distanceLast = new MyNumber(mapObjectsAtlas.findRegion("34"), 488 - 12, 430 - 15, 2, 0, 0, 10);
			ui_missiontext.create(424 + 40, 430, group_particle1_stop);
			MyImage julizhongdian = new MyImage(mapObjectsAtlas.findRegion("120"), 347, 415, 0);
			group_UI.addActor(julizhongdian);
			group_UI.addActor(distanceLast);
			group_UI.addActor(distaceParBase);
			group_UI.addActor(distancePar);

			group_UI.addActor(roleHead);
			group_UI.addActor(scoreBase);
			group_UI.addActor(socreNumber);
			group_UI.addActor(target);


		} else {
			MyImage scoreBase = new MyImage(mapObjectsAtlas.findRegion("060"), 8, 5, 0);
			socreNumber = new GNumSprite(mapObjectsAtlas.findRegion("063"), score, "/", 0, 6);
			socreNumber.setPosition(190, 20);
			historyMaxDistace = new GNumSprite(mapObjectsAtlas.findRegion("063"), MyMainMenu.isPws ? MyData.gameData.getMyPwsDistance() : MyData.gameData.getMaxDistance(), "/", 0, 6);

			historyMaxDistace.setPosition(794, 119);
			MyImage historyMaxDistaceBase = new MyImage(mapObjectsAtlas.findRegion("m"
					+ (127 + MyData.gameData.getHistoryDistanceRoleId())), 843, 98,
					2);

			// 花费显示界面
			MyImage huaFeiBase = new MyImage(mapObjectsAtlas.findRegion("211"), 280, 63, 0);
			huaFeiKaBar = new MyImage(mapObjectsAtlas.findRegion("210"), 348, 81, 0);
			huaFeiNum = new MyNumber(mapObjectsAtlas.findRegion("212"), 315, 100, 4, 0, 0, 10);

			MyImage hongbao = new MyImage(mapObjectsAtlas.findRegion("213"), 25, 292, 0);
			// Static, so the count grows by 10 on every UI build and carries across screens.
			bossHongbaoNum += 10;
			hongbaoNumber = new MyNumber(mapObjectsAtlas.findRegion("212"), 90, 317, 0, 0, bossHongbaoNum, 10);


			group_UI.addActor(scoreBase);
			group_UI.addActor(socreNumber);
			group_UI.addActor(historyMaxDistaceBase);
			group_UI.addActor(historyMaxDistace);

			if (MyMainMenu.isEndless) {
				group_UI.addActor(huaFeiBase);
				group_UI.addActor(huaFeiKaBar);
				group_UI.addActor(huaFeiNum);
			}

			if (MyMainMenu.isBossEedless || MyMainMenu.isChaseHongbao) {
				group_UI.addActor(hongbao);
				group_UI.addActor(hongbaoNumber);

			}

			// 宝箱
			//PK模式和Pws模式不显示宝箱
			if (!MyMainMenu.isPkMode && !MyMainMenu.isPws) {
				MyImage baoxiangBase = new MyImage(mapObjectsAtlas.findRegion("bao00"), 550, 10, 0);
				bxJianTou1 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 519, 28, 0);
				bxJianTou2 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 600, 28, 0);
				bxJianTou3 = new MyImage(mapObjectsAtlas.findRegion("bao199"), 681, 28, 0);
				MyImage jiantouBase1 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 519, 28, 0);
				MyImage jiantouBase2 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 600, 28, 0);
				MyImage jiantouBase3 = new MyImage(mapObjectsAtlas.findRegion("bao200"), 681, 28, 0);
				bxJianTou1.setVisible(false);
				group_UI.addActor(baoxiangBase);
				group_UI.addActor(jiantouBase1);
				group_UI.addActor(jiantouBase2);
				group_UI.addActor(jiantouBase3);
				group_UI.addActor(bxJianTou1);
				group_UI.addActor(bxJianTou2);
				group_UI.addActor(bxJianTou3);

				// 箭头粒子
				jianTouSprite = ui_JianTou.create(bxJianTou1.getX() + bxJianTou1.getWidth() / 2,
						bxJianTou1.getY() + bxJianTou1.getHeight() / 2, group_UI);
			}
		}
		//当前距离
		distanceNumber = new GNumSprite(mapObjectsAtlas.findRegion("063"), distance, "/", 0, 6);
		distanceNumber.setPosition(424 + 18, 20);

		MyImage powerBase = new MyImage(mapObjectsAtlas.findRegion("071"), 424 + 7, 430, 4);
		powerBar = new MyImage(mapObjectsAtlas.findRegion("070"), 458,
				432, 4);

		numberPer = new MyNumber(mapObjectsAtlas.findRegion("069"), 424 + 22, 430 - 4, 2, 0,
				power / 7, 10);
		MyImage percentage = new MyImage(mapObjectsAtlas.findRegion("073"),
				471, 434, 4);

		MyImage powerLinght = new MyImage(mapObjectsAtlas.findRegion("072"), 289, 430, 4);

		if (MyMainMenu.modelType == 1) {
			// 关卡任务栏目
			MyImage distanceBase = new MyImage(mapObjectsAtlas.findRegion("094"), 390, 1, 0);

			ui_missiontext.create(580, 30, group_particle1_stop);
			MyImage taskImg = new MyImage(mapObjectsAtlas.findRegion(task.getType() + 100
					+ ""), 400, 17, 0);

			// With a target of 1 (other than type 8) the icon is centred, and the counter below is
			// not added.
			if (task.getType() != 8 && task.getTarget() == 1) {
				taskImg.setAnchor(4);
				taskImg.setPosition(522, 32);
			}

			GNumSprite goalNum = new GNumSprite(mapObjectsAtlas.findRegion("063"), "/"
					+ taskGoal, "/", 0, 6);
			goalNum.setPosition(637, 20);
			taskNumber = new GNumSprite(mapObjectsAtlas.findRegion("063"), 0, "/", 0, 6);
			// Sits left of the "/goal" sprite, the same way as the score counter.
			taskNumber.setPosition(goalNum.getX() - goalNum.getNumImageWidth(), 20);

			group_UI.addActor(distanceBase);
			group_UI.addActor(taskImg);
			if (task.getTarget() != 1) {
				group_UI.addActor(goalNum);
				group_UI.addActor(taskNumber);
			}

		} else {

			MyImage distanceBase = new MyImage(mapObjectsAtlas.findRegion("062"), 250, 3, 0);

			group_UI.addActor(distanceBase);
			group_UI.addActor(distanceNumber);
			group_UI.addActor(powerBase);
			group_UI.addActor(powerBar);
			group_UI.addActor(numberPer);
			group_UI.addActor(percentage);
			group_UI.addActor(powerLinght);
		}
		pause.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// Statuses 6, 2 and 3 ignore the button. touchDown also returns false for them, so
				// this branch is not reached from a touch that began there.
				if (rankStatus == 6 || rankStatus == 2 || rankStatus == 3) {

				} else {

					// touchDown has already set isPause to true, so this pauses and moves to
					// status 3.
					setPause(isPause);
					if (isPause) {
						setRankStatus(3);
					}
					initPause();
					GSound.playSound("u_buttom.ogg");
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (rankStatus == 6 || rankStatus == 2 || rankStatus == 3) {
					return false;
				} else {
					isPause = true;
				}
				return true;
			}
		});



		// Every fifth rank in mode 1 shows the boss HP bar.
		if (MyMainMenu.modelType == 1 && (MyMainMenu.rankId) % 5 == 0) {

			bossHpBase = new MyImage(mapObjectsAtlas.findRegion("bosshp1"), 424 + 29, 430, 4);
			bossHpBar = new MyImage(mapObjectsAtlas.findRegion("bosshp2"),
					452, 431, 4);
			group_UI.addActor(bossHpBase);
			group_UI.addActor(bossHpBar);
		}

		// The rush button appears only when unlock slot 6 is 1 and Pws mode is off.
		if (MyData.gameData.getUnlock()[6] == 1 && !MyMainMenu.isPws) {
			Actor kk = new Actor();
			kk.setBounds(0, 180, 110, 110);
			kk.addListener(new InputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// Rush is refused once the rank is over, in statuses 6 and 2, or while a rush
					// is still timing (itemTime_rush not 0).
					if (!isRankOver && rankStatus != 6 && rankStatus != 2
							&& itemTime_rush == 0) {
						// The first press runs the tutorial instead and clears the flag, so it
						// happens once.
						if (MyData.gameData.isUseRushFirst()) {
							teachRush();
							MyData.gameData.setUseRushFirst(false);
						} else if (MyData.gameData.getDiamond() < 10) {
							isPause = true;
							setPause(isPause);
							if (isPause) {
								setRankStatus(3);
							}
							initMXlibao(false, false, true, false);
							MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1.0f, 1.0f,
									1.0f, 1.0f), 60.0f);
						} else {
							eatItem_rush(7);
							// talkingData统计
							if (MySwitch.isStatistics) {
								// A fresh map is built for each event.
								MySwitch.mapTalkingData = new HashMap<String, String>();
								MySwitch.mapTalkingData.put("关卡冲刺", "关卡冲刺");
								GMain.payInter.updateGameData("关卡冲刺",
										MySwitch.mapTalkingData);
							}
						}
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer,
										 int button) {
					// The sound plays on every press, even when touchUp then ignores it.
					GSound.playSound("u_buttom.ogg");
					return true;
				}

			});
			chongcianniu.create(46 + 10, 226 + 10, group_UI);

			group_UI.addActor(kk);
		}
	    
	}





	/**
	 * These three flags are set together just before a purchase message is sent, recording whether
	 * the popup came from a fail, a rush or a restart.
	 */




	private void initDiamonShortage(final boolean isPause, final boolean isFail, final boolean isRush, final boolean isReStart, final int payID) {
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		final Group titleGroup = new Group();

		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
		MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
		// payID must be a valid index into BUY_PRICE, BUY_NAME and BUY_INFO2 alike.
		Label buyLabel = new Label(
				"是否花费" + GMessage.BUY_PRICE[payID] + "元，购买" + GMessage.BUY_NAME[payID] + "？" + GMessage.BUY_INFO2[payID],
				new Label.LabelStyle(MyMainMenu.buyFont, Color.WHITE));
		buyLabel.setPosition(170, 200);
		buyLabel.setWrap(true);
		buyLabel.setWidth(490);
		buyLabel.setAlignment(Align.topLeft);
		MyImage girl = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 280, 4);
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("050"), MyMainMenu.anniuAtlas.findRegion("050"),
				244, 345, "yes", 0);
		MyImgButton no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"), MyMainMenu.anniuAtlas.findRegion("052"),
				474, 345, "no", 0);

		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(no);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.top, titleGroup);
		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);

		// Scaling about 424,240, the centre of the 848×480 screen, makes the panel grow outward
		// from the middle.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(scale);
		// touchDown claims the touch only when it lands on a MyImgButton, so taps on the panel,
		// label or picture never reach touchUp.
		titleGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				if( actor instanceof MyImgButton ) {
					return true;
				}
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer acts, so a second finger cannot start the close animation
				// twice.
				if( event.getPointer() == 0 ) {
					final Actor bt = event.getTarget();					
					Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow2In);
					// The yes/no handling runs only after the 0.3 s shrink has finished, because
					// it follows the scale in the sequence.
					Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							if( bt.getName().equals("yes") ) {
								GSound.playSound("u_btn_click.ogg");	
								GStage.removeActor(GLayer.top, titleGroup);
								GStage.removeActor(GLayer.top, mengban);
								// Saved before sending payID so the purchase result can resume the
								// same flow.
								isFailLibao = isFail;
								isRushLibao = isRush;
								isReStartLibao = isReStart;
								GMessage.send(payID);
							}
							else {
								// Every button whose name is not "yes" lands here as a cancel.
								// Rush wins over restart because of the else-if, while fail runs
								// independently.
								GSound.playSound("u_cancel.ogg");
								GStage.removeActor(GLayer.top, titleGroup);
								GStage.removeActor(GLayer.top, mengban);
								if( isFail ) {
									failpar.clearActions();	
									failpar.addAction(failparAction());								
								}
								if( isRush ) {
									daojishi();
								}
								else if( isReStart ) {
									changeFail();
								}
							}
							return true;
						}
					});
					Action action = Actions.sequence(scale, action4);
					titleGroup.addAction(action);
				}
			} 
		});
	}
	// 借用购买界面介绍冲刺
	private void teachRush() {
		// The game stays paused until the player taps the button, which triggers the free rush and
		// unpauses.
		setPause(true);

		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		final Group titleGroup = new Group();

		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
		String buyString1 = "快捷冲刺可以使冲客立即冲刺，\n通关、刷分、PK必备神器！~~";
		String buyString2 = "每次花费10   使用（本次教学免费）";
		MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424, 82, 4);
		MyImage zuan = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 388, 268, 4);
		Label buyLabel = new Label(buyString1, 
				new Label.LabelStyle(MyMainMenu.buyFont, new Color(1,1,1,1)));
		Label buyLabel2 = new Label(buyString2, 
				new Label.LabelStyle(MyMainMenu.buyFont, new Color(1,1,1,1)));
		buyLabel.setPosition(292, 168);
		// Placed from buyLabel's width, not its own. For example, a width of 300 gives 424 - 150 -
		// 13 = 261.
		buyLabel2.setPosition(424 - buyLabel.getWidth()/2 - 12 - 1, 260);
		MyImage girl = new MyImage(MyMainMenu.publicAtlas.findRegion("037"), 710, 280, 4);
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("051"), MyMainMenu.anniuAtlas.findRegion("051"),
				339, 342, "yes", 0);
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top, titleGroup);
				GStage.removeActor(GLayer.top, mengban);
				eatItem_rush(4);
				setPause(false);
			}
		});

		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(buyLabel2);

		// The rush particle is added after the labels and before the title, button, diamond and
		// girl, so it is drawn above the panel text but under those.
		chongcianniu.create(228, 178, titleGroup);

		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(zuan);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.top, titleGroup);
	}

	private void initPause() {
		// The pay interface is told to pause only when the isPauseGame switch is set.
		if( MySwitch.isPauseGame ) {
			GMain.payInter.pause();
		}

		// Outside case A the gift offer opens at once, on the layer above this pause menu.
		if( !MyMainMenu.isCaseA ) {
			addLibao(true, false, false, false);
		}

		// This full-screen mask sits under the menu and blocks touches to the battle below.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		GStage.addToLayer(GLayer.top, mengban);

		pauseGroup = new Group();
		battleField = GAssetsManager.getTextureAtlas("battlefield.pack");	

		MyImage pauseBase = new MyImage(MyMainMenu.publicAtlas.findRegion("2"), 424, 240, 4);
		MyImage pauseBase1 = new MyImage(battleField.findRegion("116"), 424, 114, 4);
		// 继续战斗、购买礼包、返回菜单
		MyImgButton goAgain = new MyImgButton(battleField.findRegion("114"),
				battleField.findRegion("114"), 341, 236, "goAgain", 0);
		MyImgButton buyLibao = new MyImgButton(battleField.findRegion("115"),
				battleField.findRegion("115"), 341, 177, "buyLibao", 0);
		MyImgButton goMenu = new MyImgButton(battleField.findRegion("113"),
				battleField.findRegion("113"), 341, 295, "goMenu", 0);

		pauseGroup.addActor(pauseBase);
		pauseGroup.addActor(pauseBase1);
		pauseGroup.addActor(goAgain);
		// When isDXmubao is set, the gift button is not shown and "continue" takes its slot at y
		// 177.
		if( !MySwitch.isDXmubao ) {
			pauseGroup.addActor(buyLibao);
		}
		else {
			goAgain.setPosition(341, 177);					// 继续战斗移到礼包按钮的位置
		}
		// 客服
		MyImgButton kefu = new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"),
					MyMainMenu.publicAtlas.findRegion("055"), 676, 23, "kefu", 0);
		pauseGroup.addActor(kefu);

		GEffectGroup particleGroup = new GEffectGroup();
		GParticleSprite libao = liBao_GouMaiFuHuo.create(
				buyLibao.getX() + buyLibao.getWidth()/2, 
				buyLibao.getY() + buyLibao.getHeight()/2, particleGroup);

		pauseGroup.addActor(goMenu);

		GStage.addToLayer(GLayer.top, pauseGroup);
		// Added after pauseGroup, so the gift glow is drawn above the menu buttons.
		GStage.addToLayer(GLayer.top, particleGroup);
		pauseGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The click sound plays on every touch of the menu, including touches that do not
				// hit a button.
				GSound.playSound("u_buttom.ogg");
				Actor actor = event.getTarget();
				if( actor instanceof MyImgButton ) {
					return true;
				}
				return false; 
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if( event.getPointer() == 0 ) {
					super.touchUp(event, x, y, pointer, button);
					Actor actor = event.getTarget();
					if( actor.getName().equals("goAgain") ) {
						// The glow is freed before the menu is closed. The countdown that follows
						// later clears the top layer.
						libao.free();
						GStage.removeActor(GLayer.top, pauseGroup);
						GStage.removeActor(GLayer.top, mengban);
						daojishi();
					}
					if( actor.getName().equals("buyLibao") ) {
						addLibao(true, false, false, false);
					}
					if( actor.getName().equals("goMenu") ) {
						ifGoMenu();					
					}
					if (actor.getName().equals("kefu")) {
						kefu();
					}
				}
			}
		});
	}

	private void ifGoMenu() {
		GGroupEx ifGo = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
		MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("1b"), 440, 205, 4);
		MyImgButton noButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("2"),
				MyMainMenu.anniuAtlas.findRegion("2"), 276, 263, "no", 0);
		MyImgButton yesButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("3"),
				MyMainMenu.anniuAtlas.findRegion("3"), 472, 263, "yes", 0);

		// The mask is a child of ifGo, so removing ifGo on "no" also removes the mask.
		ifGo.addActor(mengban);
		ifGo.addActor(base);
		ifGo.addActor(base1);
		ifGo.addActor(noButton);
		ifGo.addActor(yesButton);
		GStage.addToLayer(GLayer.top, ifGo);
		ifGo.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				if( actor instanceof MyImgButton ) {
					return true;
				}
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if( event.getPointer() == 0 ) {
					Actor bt = event.getTarget();
					if( bt.getName().equals("yes") ) {
						// Rank state is reset before setScreen so the menu does not start with a
						// finished or paused rank.
						isRankOver = false;
						MyMainMenu.rankId = 0;
						isPause = false;
						setPause(false);
						// Quest type 23 is skipped when recording main quest progress for this
						// rank.
						if( MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() != 23 ) {
							mainQuestTypeRank(MyData.gameData.getMainQusetId());
						}
						// In endless mode the static bossHongbaoNum gathered this run is added to
						// the saved total before leaving.
						if( MyMainMenu.isEndless ) {
							MyData.gameData.setBossHongbaoNum(MyData.gameData.getBossHongbaoNum() + bossHongbaoNum);
							MyMainMenu.modelType = 0;
							// Leaving from the teach house clears that flag and sets modelType 1
							// instead of 0.
							if( MyMainMenu.isTeachHouse ) {
								MyMainMenu.isTeachHouse = false;
								MyMainMenu.modelType = 1;
							}
						}
						clearOpenWish(true);
						setScreen(GMain.loadMenu);
					}
					else {
						GStage.removeActor(GLayer.top, ifGo);
					}
				}
			}
		});
	}

	private void daojishi() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		GStage.addToLayer(GLayer.top, mengban);

		final Group group1 = new Group();
		// Both countdown groups go on the most layer, so they are drawn over anything left on the
		// top layer.
		GStage.addToLayer(GLayer.most, group1);

		final GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);

		final GParticleSprite f1 = countdown.create(424, 240, group1);
		final GParticleSprite f2 = countdown1.create(424, 240, group);

		// 倒计时结束后恢复战斗
		Action delay = Actions.delay(3);
		// Runs once after the 3-second delay: sets rank status 1, unpauses both layers and the
		// screen, then detaches and empties both particle groups.
		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				setRankStatus(1);
				MyRank.setPause(false);
				GStage.getLayer(GLayer.particle).setPause(false);
				GStage.getLayer(GLayer.top).setPause(false);
				isPause = false;
				MyLoading.isPause = false;
				GStage.removeActor(GLayer.most, group1);
				group1.remove();
				group1.clear();
				// Clearing the whole top layer also removes this countdown's own mask and any
				// dialog or pause menu still open, so nothing on that layer survives the resume.
				GStage.clearLayer(GLayer.top);
				f1.free();
				f2.free();
				GStage.removeActor(GLayer.most, group);
				group.remove();
				group.clear();
				return true;
			}
		});

		Action action = Actions.sequence(delay, go);
		group.addAction(action);
	}	

	private void addTeHuiLibao(final boolean isPause, final boolean isFail, final boolean isRush, final boolean isReStart) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		// The offer uses the most layer, which puts it above the pause menu on the top layer.
		GStage.addToLayer(GLayer.most, mengban);

		final Group libao1 = new Group();
		MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("thlb1"), 458, 198, 4);
		String yes_name = "045";
		// When isDXSDK is set, the buy button uses region 050 instead of 045.
		if( MySwitch.isDXSDK ) {
			yes_name = "050";
		}
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(yes_name),
				MyMainMenu.anniuAtlas.findRegion(yes_name), 329, 302, "yes", 0);
		MyImgButton no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"),
				MyMainMenu.publicAtlas.findRegion("close"), 711, 63, "no", 0);
		libao1.addActor(base1);
		libao1.addActor(yes);

		// The glow is centred on the buy button and added before the close button, so the close
		// button stays on top.
		lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(
				yes.getX() + yes.getWidth()/2, yes.getY() + yes.getHeight()/2, libao1);
		libao1.addActor(no);
		GStage.addToLayer(GLayer.most, libao1);
		libao1.setOrigin(424, 240);
		// The offer starts at zero size and grows over 0.3 s from the screen centre.
		libao1.setScale(0, 0);
		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		libao1.addAction(scale);
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.most, libao1);
				GStage.removeActor(GLayer.most, mengban);
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;
				GMessage.send(21);
			}
		});
		no.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The flags are stored before the give-up prompt, because declining to give up
				// there sends message 21 again and the purchase result needs them.
				if( isReStart ) {
					GStage.removeActor(GLayer.most, libao1);
					GStage.removeActor(GLayer.most, mengban);
					isFailLibao = isFail;
					isRushLibao = isRush;
					isReStartLibao = isReStart;
					ifGiveUp();
				}
				else {
					Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.most, libao1);
							GStage.removeActor(GLayer.most, mengban);
							// Unlike the purchase dialog, rush and fail are checked independently
							// here, so both can run when both flags are true.
							if( isRush ) {
								daojishi();
							}
							if( isFail ) {	
								failpar.clearActions();	
								failpar.addAction(failparAction());	
							}
							return true;
						}
					});
					Action a = Actions.sequence(scale, remove);
					libao1.addAction(a);
				}
			}
		});
	}

	private void ifGiveUp() {
		final Group giveUp = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("1"), 424, 240, 4);
		MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("giveup"), 374, 205, 4);
		MyImgButton noButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("052"),
				MyMainMenu.anniuAtlas.findRegion("052"), 276, 263, "no", 0);
		MyImgButton yesButton = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("051"),
				MyMainMenu.anniuAtlas.findRegion("051"), 472, 263, "yes", 0);

		giveUp.addActor(mengban);
		giveUp.addActor(base);
		giveUp.addActor(base1);
		giveUp.addActor(noButton);
		giveUp.addActor(yesButton);
		GStage.addToLayer(GLayer.most, giveUp);
		yesButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				changeFail();
				GStage.removeActor(GLayer.most, giveUp);
			}
		});
		noButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.most, giveUp);
				// Declining to give up re-sends the same purchase message as the offer's buy
				// button.
				GMessage.send(21);
				System.out.println("PP_TeHuiLibaoRANK");
			}
		});
	}

	/**
	 * These three flags record which context opened the most recent pack. They are set when its
	 * buy button is released and read later by buyLibaoSuccess and buyLiBaoFail.
	 */
	private boolean isFailLibao; // 失败重来礼包
	private boolean isRushLibao;
	private boolean isReStartLibao;

	private void addLibao(final boolean isPause,final boolean isFail, final boolean isRush, final boolean isReStart) {

		// On the DX SDK build, when both roles are owned and the game is not paused, this pack is
		// skipped and addLibao2 is shown instead.
		if(MySwitch.isDXSDK && !isPause && MyData.gameData.isRolePurchased_1() && MyData.gameData.isRolePurchased_2()) {
			addLibao2(false, isFail, isRush, isReStart);
			return;
		}
		String str_noName = "close";
		String str_yesName  = "045a";
		int noButton_X = 690;
		int noButton_Y = 80;
		int yesButton_X = 339;
		int yesButton_Y = 344;
		// YD and DX builds use their own button art and positions.
		if(MySwitch.isYDUser || MySwitch.isDXSDK) {
			str_noName = "052";
			str_yesName  = "050";
			yesButton_X = 474;
			yesButton_Y = 344;
			noButton_X = 289;
			noButton_Y = 310;
		}
		//处理礼包
		if(MySwitch.islijigoumai) {
			str_yesName  = "050";
		}
		Group libao = new Group();
		//礼包背景框
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);

		MyImage base1 = new MyImage(MyMainMenu.public2Atlas.findRegion("czlb1"),424f,196f,4);
		MyImage base3 = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlb3"),686f,296f,4);
		MyImage base2_1 = new MyImage(MyMainMenu.publicAtlas.findRegion("17bb"),157f,279f,4);
		MyImage base2_2 = new MyImage(MyMainMenu.publicAtlas.findRegion("6bb"),297f,280f,4);
		MyImage base3_2 = new MyImage(MyMainMenu.publicAtlas.findRegion("4bb"),297f,280f,4);

		MyImage base2;
		MyImage img_zhekou;
		MyImgButton no;
		if(MyMainMenu.isCaseA) {
			base2 = new MyImage(MyMainMenu.publicAtlas.findRegion("czlb4"),650f,250f,4);
			base3 = new MyImage(MyMainMenu.publicAtlas.findRegion("hhlb3"),636f,276f,4);
			no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(str_noName),
					MyMainMenu.anniuAtlas.findRegion(str_noName),
					noButton_X, noButton_Y,"no",0);
			img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion("098"),406f,296f,4);
		}else {
			// Outside case A the buy button always uses "045a", even when islijigoumai is set.
			str_yesName  = "045a";
			base1 = new MyImage(MyMainMenu.public2Atlas.findRegion("1bb"),424f,196f,4);
			base2 = new MyImage(MyMainMenu.publicAtlas.findRegion("5bb"),706f,276f,4);
			base3 = new MyImage(MyMainMenu.publicAtlas.findRegion("2bb"),686f,296f,4);
			no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("7bb"),
					MyMainMenu.publicAtlas.findRegion("7bb"),
					noButton_X + 5, noButton_Y + 65,"no",0);
			img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion("czlb"),406f,310f,4);
		}
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(str_yesName),
				MyMainMenu.anniuAtlas.findRegion(str_yesName),
				yesButton_X, yesButton_Y,"yes",0);
		yes.standOut(1.15f);

		libao.addActor(base1);
		// The role 1 panel takes precedence. The role 2 panel is added only once role 1 is owned.
		if(!MyData.gameData.isRolePurchased_1()) {
			libao.addActor(base2);
		}else if(!MyData.gameData.isRolePurchased_2()) {
			libao.addActor(base3);
		}
		libao.addActor(yes);
		// The particle is placed at the yes button's center as it stands at this point. Later
		// setPosition calls on yes do not move it.
		lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2, yes.getY() + yes.getHeight() / 2, libao);

		libao.addActor(no);

		GEffectGroup g = new GEffectGroup();
		GStage.addToLayer(GLayer.most, g);
		final GParticleSprite czlb = chaozhilibao2.create(316, 218, g);
		GStage.addToLayer(GLayer.most, mengban);

		// (424, 240) is the center of the 848x480 mask, so the pack grows out from the middle of
		// the screen.
		libao.setOrigin(424, 240);
		libao.setScale(0);
		Action scale = Actions.scaleTo(1, 1, 0.3f,Interpolation.pow3Out);
		libao.addAction(scale);

		if (MyData.gameData.isRolePurchased_1() && MyData.gameData.isRolePurchased_2() && !MyMainMenu.isCaseA) {
			// The panel is moved to x 180 and lowered by 90 (74 + 16).
			base2.setPosition(180, base2.getY() - 74 - 16);
			libao.addActor(base2);
			libao.addActor(base2_2);
			no.setPosition(700, 144);
		}

		if(!MyMainMenu.isCaseA) {
			if (!MyData.gameData.isRolePurchased_1()) {
				libao.addActor(base2);
				base1.setPosition(base1.getX(), base1.getY());
				base2.setPosition(180, base2.getY() - 74 - 16);
				no.setPosition(700,140);
				yes.setPosition(yes.getX() - 20, yes.getY() + 10);
				img_zhekou.setPosition(img_zhekou.getX() - 86, img_zhekou.getY());
				libao.addActor(base2_2);
			}else if(!MyData.gameData.isRolePurchased_2()) {
				libao.addActor(base3);
				base1.setPosition(base1.getX(), base1.getY());
				base3.setPosition(250, base3.getY() - 74 - 16);
				no.setPosition(700,140);
				yes.setPosition(yes.getX()-20, yes.getY()+10);
				img_zhekou.setPosition(img_zhekou.getX()-86, img_zhekou.getY());
				libao.addActor(base3_2);
				// This overrides the yes position set a few lines above.
				yes.setPosition(350, 370);
			}else {
				no.setPosition(700,136);
			}
		}
		if (MyMainMenu.isCaseA) {
			libao.addActor(img_zhekou);
		} else {
			libao.addActor(base2_1);
		}
		// The pack is added to the layer after the effect group and the mask.
		GStage.addToLayer(GLayer.most, libao);

		no.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The pack's particle is freed at once. The pack and the mask are removed only
				// after the 0.3 s shrink has finished.
				czlb.free();
				Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor act) {
						GStage.removeActor(GLayer.most, libao);
						GStage.removeActor(GLayer.most, mengban);
						if (isFail) {
							failpar.clearActions();//取消其余特效
							failpar.addAction(failparAction());
						}
						// In the restart context, the DX SDK build goes straight to the fail
						// screen. Other builds show addLibao2 next.
						if(isReStart) {
							if(MySwitch.isDXSDK) {
								changeFail();
								return true;
							}
							addLibao2(isPause,false, isRush, isReStart);
							return true;
						}else if(isRush) {
							daojishi();
							return true;
						}
						return true;
					}
				});
				Action action = Actions.sequence(scale, remove);
				libao.addAction(action);
			}
		});
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Buying closes the pack at once, with no shrink animation.
				czlb.free();
				GStage.removeActor(GLayer.most, libao);
				GStage.removeActor(GLayer.most, mengban);
				// These are stored so the purchase result handlers know where to resume.
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;
				GMessage.send(9);
			}
		});
	}
	/**明星大礼包*/
	public void initMXlibao(final boolean isPause, final boolean isFail, final boolean isRush, final boolean isReStart) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 960);
		mengban.setColor(MyMainMenu.mengBanColor);

		GGroupEx libao = new GGroupEx();

		new MyImage(MyMainMenu.public2Atlas.findRegion("mxlb"),424f,180f,4);
		MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion("mxlb1"),644f,260f,4);
		MyImage img_bg;
		MyImgButton btn_max;
		String str_yesName = "045a";
		if(MySwitch.islijigoumai) {
			str_yesName = "050";
		}
		if(MyMainMenu.isCaseA){
			img_bg = new MyImage(MyMainMenu.public2Atlas.findRegion("mxlb"),424f,180f,4);
			btn_max = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("05"),
					MyMainMenu.anniuAtlas.findRegion("05"),
					680f, 50f,"no",0);
		}else {
			// Outside case A the discount image is hidden and the buy button always uses "045a".
			str_yesName = "045a";
			img_zhekou.setVisible(false);
			img_bg = new MyImage(MyMainMenu.public2Atlas.findRegion("15bb"),424f,180f,4);
			btn_max = new MyImgButton(MyMainMenu.publicAtlas.findRegion("7bb"),
					MyMainMenu.publicAtlas.findRegion("7bb"),
					718f, 116f,"no",0);
		}
		MyImgButton btn_yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(str_yesName),
				MyMainMenu.anniuAtlas.findRegion(str_yesName),
				339f, 320f,"yes",0);

		libao.addActor(mengban);
		libao.addActor(img_bg);
		MyMainMenu.ui_mingxingdalibao.create(img_bg.getX(), img_bg.getY(), libao);
		libao.addActor(img_zhekou);
		libao.addActor(btn_yes);
		libao.addActor(btn_max);

		// Unlike addLibao, this pack adds its mask inside the group, not directly to the layer.
		GStage.addToLayer(GLayer.most, libao);

		btn_yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.most, libao);

				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;
				GMessage.send(35);
			}
		});

		btn_max.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor act) {
						GStage.removeActor(GLayer.most, libao);
						GStage.removeActor(GLayer.most, mengban);
						if (isFail) {
							failpar.clearActions();//取消其余特效
							failpar.addAction(failparAction());
						}
						// Rush takes priority over restart when closing this pack.
						if(isRush) {
							daojishi();
						}else if(isReStart) {
							changeFail();
						}
						return true;
					}
				});
				libao.addAction(Actions.sequence(scale,remove));
			}
		});
		// The pack starts one screen height below the view and slides up to (0, 0) over 0.3 s.
		libao.setPosition(0,-480);
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		libao.addAction(move);
		btn_yes.standOut(1.15f);
	}
	/**b版明星大礼包*/
	public void initMXlibaoB(final boolean isPause, final boolean isFail, final boolean isRush, final boolean isReStart) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 960);
		mengban.setColor(MyMainMenu.mengBanColor);

		GGroupEx libao = new GGroupEx();

		new MyImage(MyMainMenu.public2Atlas.findRegion("mxlb"),424f,180f,4);
		MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion("mxlb1"),644f,260f,4);
		MyImage img_bg;
		MyImgButton btn_max;
		String str_yesName = "045a";
		if(MySwitch.islijigoumai) {
			str_yesName = "050";
		}
		if(MyMainMenu.isCaseA){
			img_bg = new MyImage(MyMainMenu.public2Atlas.findRegion("mxlb"),424f,180f,4);
			btn_max = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("05"),
					MyMainMenu.anniuAtlas.findRegion("05"),
					680f, 50f,"no",0);
		}else {
			str_yesName = "045a";
			img_zhekou.setVisible(false);
			img_bg = new MyImage(MyMainMenu.public2Atlas.findRegion("15bb"),424f,180f,4);
			btn_max = new MyImgButton(MyMainMenu.publicAtlas.findRegion("7bb"),
					MyMainMenu.publicAtlas.findRegion("7bb"),
					718f, 116f,"no",0);
		}
		MyImgButton btn_yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(str_yesName),
				MyMainMenu.anniuAtlas.findRegion(str_yesName),
				339f, 320f,"yes",0);

		libao.addActor(mengban);
		libao.addActor(img_bg);
		MyMainMenu.ui_mingxingdalibao.create(img_bg.getX(), img_bg.getY(), libao);
		libao.addActor(img_zhekou);
		libao.addActor(btn_yes);
		libao.addActor(btn_max);

		GStage.addToLayer(GLayer.most, libao);

		btn_yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.most, libao);
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;
				GMessage.send(35);
			}
		});

		btn_max.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor act) {
						GStage.removeActor(GLayer.most, libao);
						GStage.removeActor(GLayer.most, mengban);

						if (isFail) {
							failpar.clearActions();//取消其余特效
							failpar.addAction(failparAction());
						}
						if(isRush) {
							daojishi();
						}else if(isReStart) {
							changeFail();
						}
						return true;
					}
				});
				libao.addAction(Actions.sequence(scale,remove));
			}
		});
		libao.setPosition(0,-480);
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		libao.addAction(move);
		btn_yes.standOut(1.15f);
	}
	//购买礼包成功后进度
	public void buyLibaoSuccess() {
		if(isFailLibao) {
			GStage.removeActor(GLayer.top, group_fail);
			if(libaop!=null) {
				libaop.free();
				libaop = null;
			}
			index = 0;
			// The revive costs min(100, (reBirth + 1) * 20) diamonds: 20 for the first revive, 40
			// for the second, and 100 from the fifth on. reBirth is raised only after the cost is
			// worked out.
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()-Math.min(100, ((reBirth+1) * 20)));
			reBirth++;
			reBegin();
			// A roleRelay or deathFly value of 4 goes back to 0 after a revive.
			if(roleRelay==4) {
				roleRelay = 0;
			}
			if(deathFly == 4) {
				deathFly = 0;
			}
			//奖励勋章
			MyMainMenu.saveMedalData(4, 1);
			eatItem_rush(4);

			setPause(false);
			setRankStatus(1);

		} else if(isRushLibao) {
			setPause(false);
			eatItem_rush(7);
			setRankStatus(1);

		} else if (isReStartLibao) {
			changeFail();
		}
	}
	/**
	 * Runs when a pack purchase does not go through. In the rush context the countdown always
	 * resumes, in either version.
	 */
	public void buyLiBaoFail() {
		if(isRushLibao) daojishi();
		if(MyMainMenu.isCaseA) {
			if(isFailLibao||isReStartLibao) {
				failpar.clearActions();
				failpar.addAction(failparAction());
			}
		}else {
			// Outside case A, a failed purchase in the fail context falls back to a diamond revive
			// through buyLibaoSuccess, but only when the player holds at least this many diamonds.
			int down = Math.min(100, ((reBirth+1) * 20));
			// In endless mode the threshold uses reBirth * 20 instead, so it is 0 before the first
			// revive.
			if(MyMainMenu.isEndless) down = Math.min(100, reBirth* 20);
			if(isFailLibao && MyData.gameData.getDiamond() >= down) buyLibaoSuccess();
		}
	}


	/**
	 * Builds the gift-pack popup over the whole stage; the flags say which flow opened it and
	 * decide what resumes when it closes.
	 */
	public void addLibao2(final boolean isPause,final boolean isFail,
			final boolean isRush,final boolean isReStart) {

		String str_noName = "06";
		String str_yesName = "045a";
		String str_base3 = "czlb2";
		String str_base4 = "hhlb4";
		int noButton_X = 690;
		int noButton_Y = 40;
		int yesButton_X = 339;
		int yesButton_Y = 320;
		// These switches use different button art and put both buttons on one row at y=320, side
		// by side.
		if (MySwitch.isYDUser||MySwitch.isDXSDK) {
			str_noName  = "052";
			str_yesName = "050";
			yesButton_X = 474;
			yesButton_Y = 320;
			noButton_X 	= 289;
			noButton_Y 	= 320;
		}
		if (MySwitch.islijigoumai) {
			str_yesName = "050";
		}

		MyImage base3_1;
		MyImage base3_2;
		MyImage base4_2;
		MyImage base1;
		MyImage base3;
		MyImage base4;
		MyImgButton no;
		MyImage img_zhekou;
		String zheString = "009a";
		String zheString1 = "hhlb";
		Group libao = new Group();
		GShapeSprite mengban = new GShapeSprite();
		// Dimming mask over the full 848x480 area, added under the popup.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);

		base3_1 = new MyImage(MyMainMenu.publicAtlas.findRegion("10bb"), 162, 237, 4);
		base3_2 = new MyImage(MyMainMenu.publicAtlas.findRegion("11bb"), 311, 245, 4);
		base4_2 = new MyImage(MyMainMenu.publicAtlas.findRegion("12bb"), 311, 245, 4);
		if (MyMainMenu.isCaseA) {
			base1 = new MyImage(MyMainMenu.public2Atlas.findRegion("hhlb1"), 384, 186, 4);
			base3 =new MyImage(MyMainMenu.publicAtlas.findRegion(str_base3), 559,186, 4);
			base4 =new MyImage(MyMainMenu.publicAtlas.findRegion(str_base4), 559,186, 4);
			no = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(str_noName),MyMainMenu.anniuAtlas.findRegion(str_noName),
					noButton_X, noButton_Y, "no", 0);
			img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion(zheString), 225, 203, 4);
		}else{
			// This overrides both switches above, so their choice of yes art only applies when
			// isCaseA is set.
			str_yesName = "045a";
			base1 = new MyImage(MyMainMenu.public2Atlas.findRegion("8bb"), 384, 186, 4);
			base3 =new MyImage(MyMainMenu.publicAtlas.findRegion("9bb"), 624, 250, 4);
			base4 =new MyImage(MyMainMenu.publicAtlas.findRegion("13bb"), 624, 250, 4);
			// The close button sits 110 left and 80 above the switch-chosen spot, e.g. 690,40
			// becomes 580,120.
			no = new MyImgButton(MyMainMenu.publicAtlas.findRegion("7bb"),MyMainMenu.publicAtlas.findRegion("7bb"),
					noButton_X-110, noButton_Y+80, "no", 0);
			img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion(zheString1), 225, 203, 4);
		}
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(str_yesName),
				MyMainMenu.anniuAtlas.findRegion(str_yesName), yesButton_X, yesButton_Y, "yes", 0);
		yes.standOut(1.15f);
		libao.addActor(base1);

		// Only the first unbought mount panel is shown; with both mounts bought, neither is added
		// here.
		if(!MyData.gameData.isMountPurchased_1()){
			libao.addActor(base3);
		}else if (!MyData.gameData.isMountPurchased_2()) {
			libao.addActor(base4);
		}

		// Re-adding base3 moves it to the top of libao's draw order rather than adding it twice.
		if(MyData.gameData.isRolePurchased_1()&&MyData.gameData.isRolePurchased_2()){

			if (MyMainMenu.isCaseA) {
				no.setPosition(no.getX()+17, no.getY());
				libao.addActor(base3);
			}else{
				base1.setPosition(base1.getX(), base1.getY()-20);
				img_zhekou.setPosition(img_zhekou.getX()-20, img_zhekou.getY()-50);
				base3.setPosition(284, 200);
				no.setPosition(580, 111);
				libao.addActor(base3);
				libao.addActor(base3_2);
			}
		}
		// These positions override any set in the role branch above, so the mount state decides
		// the final layout.
		if (!MyMainMenu.isCaseA) {
			if(!MyData.gameData.isMountPurchased_1()){
				base1.setPosition(base1.getX(), base1.getY()-20);
				img_zhekou.setPosition(img_zhekou.getX()-20, img_zhekou.getY()-50);
				base3.setPosition(284, 200);
				no.setPosition(580, 111);
				libao.addActor(base3_2);
			}else if (!MyData.gameData.isMountPurchased_2()) {
				base1.setPosition(base1.getX(), base1.getY()-20);
				img_zhekou.setPosition(img_zhekou.getX()-26, img_zhekou.getY());
				base4.setPosition(284, 200);
				no.setPosition(580, 111);
				libao.addActor(base4_2);

			}else {
				base1.setPosition(424, 210);
				img_zhekou.setPosition(img_zhekou.getX()-20, img_zhekou.getY()-50);
				base3.setPosition(284, 200);
				no.setPosition(617, 100);
				libao.addActor(base3);
				libao.addActor(base3_2);
				System.out.println("--9");

			}
		}


		if (MyMainMenu.isCaseA) {
			MyMainMenu.ui_haohualibao01X.create(base1.getX(), base1.getY(), libao);
		}
		// isCaseA shows the discount image; otherwise base3_1 is shown in its place.
		if (MyMainMenu.isCaseA) {
			libao.addActor(img_zhekou);
		}else{
			libao.addActor(base3_1);
		}
		libao.addActor(yes);
		// The shared lijigoumai field is reassigned here and in initTYLiBao, so it holds the
		// latest popup's particle.
		lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2,
				yes.getY() + yes.getHeight() / 2, libao);
		libao.addActor(no);
		GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);
		final GParticleSprite czlb = chaozhilibao2.create(316, 218, group);
		GStage.addToLayer(GLayer.most, mengban);
		// 424,240 is the centre of 848x480, so the popup grows from the middle from scale 0 to 1
		// in 0.3s.
		libao.setOrigin(424, 240);
		libao.setScale(0, 0);
		Action scale = Actions.scaleTo(1.0f, 1.0f,0.3f,Interpolation.pow3Out);
		libao.addAction(scale);
		GStage.addToLayer(GLayer.most, libao);
		no.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				// Free the particle at once; it lives in its own group and is not removed with
				// libao.
				czlb.free();
				Action scale = Actions.scaleTo(0, 0,0.3f,Interpolation.pow3Out);
				Action remove =  GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						// Removal waits until the shrink animation has finished.
						GStage.removeActor(GLayer.most, libao);
						GStage.removeActor(GLayer.most, mengban);
						if(isFail){
							if (MyMainMenu.isCaseA) {
								failpar.clearActions();
								failpar.addAction(failparAction());
							}
							// Without isCaseA, a failed run with ranking on chains straight into
							// the addLibao popup.
							if (!MyMainMenu.isCaseA&&MySwitch.isRanking) {
								addLibao(false, true, false, false);
							}
						}
						// isRush wins over isReStart; at most one of the two follow-ups runs.
						if(isRush){
							daojishi();
						}else if(isReStart){
							changeFail();
						}
						return true;
					}
				});
				libao.addAction(Actions.sequence(scale, remove));
			}
		});

		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				// Closes at once with no animation, unlike the close button.
				czlb.free();
				GStage.removeActor(GLayer.most, libao);
				GStage.removeActor(GLayer.most, mengban);
				// Store the opening flow in fields so it can be resumed after the message is
				// handled, outside this closure.
				isFailLibao = isFail;
				isRushLibao = isRush;
				isReStartLibao = isReStart;
				GMessage.send(10);
			}
		});


	}


	/**
	 * Shown only while the trial pack is unbought; otherwise nothing is added.
	 */
	private void initTYLiBao(final boolean isPause,final boolean isFail,
			final boolean isRush,final boolean isReStart) {
		if (!MyData.gameData.isBuyTiYanLiBao()) {
			String str_base1Name = "tylb1";
			String str_noName  = "close";
			int noButton_X  = 690;
			int noButton_Y  = 90;
			int yesButton_X = 329;
			int yesButton_Y = 302;

			int  base_X = 0;
			if (MySwitch.isYDUser) {
				str_base1Name = "tylb2";
				noButton_Y 	= 60;
				noButton_X 	= 740;
				base_X = 20;

			}
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			GStage.addToLayer(GLayer.most, mengban);
			final GGroupEx libaoTY = new GGroupEx();
			MyImage base1 = new MyImage(MyMainMenu.public2Atlas.findRegion(str_base1Name),
					base_X+414, 206, 4);
			String  yes_name = "045";
			if (MySwitch.isDXSDK) {
				yes_name = "050";
			}
			MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion(yes_name),
					MyMainMenu.anniuAtlas.findRegion(yes_name),
					yesButton_X, yesButton_Y, "yes", 0);

			MyImgButton no = new MyImgButton(MyMainMenu.publicAtlas.findRegion(str_noName),
					MyMainMenu.publicAtlas.findRegion(str_noName),
					noButton_X, noButton_Y, "no", 0);

			MyImage img_zhekou = new MyImage(MyMainMenu.publicAtlas.findRegion("0100"), 129, 272, 4);
			libaoTY.addActor(base1);
			libaoTY.addActor(img_zhekou);
			libaoTY.addActor(yes);
			lijigoumai = MyMainMenu.particle_ui_lijigoumai.create(yes.getX() + yes.getWidth() / 2,
					yes.getY() + yes.getHeight() / 2, libaoTY);
			libaoTY.addActor(no);

			GStage.addToLayer(GLayer.most, libaoTY);
			// Starts one screen height above and slides down to y=40 in 0.3s.
			libaoTY.setPosition(0, 480);
			Action move = Actions.moveTo(0,40,0.3f,
					Interpolation.pow3Out);
			libaoTY.addAction(move);

			yes.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
									int button) {
					lijigoumai.free();
					GStage.removeActor(GLayer.most, libaoTY);
					GStage.removeActor(GLayer.most, mengban);
					isFailLibao = isFail;
					isRushLibao = isRush;
					isReStartLibao = isReStart;
					GMessage.send(29);

				}
			});
			no.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {
					return true;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
									int button) {
					// Slides out downward by a full screen height before removal.
					Action move = Actions.moveTo(0,-480,0.3f,
							Interpolation.pow3Out);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.most, libaoTY);
							GStage.removeActor(GLayer.most, mengban);
							// Unlike addLibao2, the fail particle restarts here whatever isCaseA
							// is.
							if(isFail){
								failpar.clearActions();
								failpar.addAction(failparAction());
							}
							if(isRush){
								daojishi();
							}else if(isReStart){
								changeFail();

							}
							return true;
						}
					});
					libaoTY.addAction(Actions.sequence(move,remove));
				}


			});
		}
	}

	/**
	 * 删除fail画面，然后再添加fail画面以刷新fail
	 */
	private void changeFail(){
		// Runs only after the shrink, fade and rotation reset finish, then rebuilds the fail
		// screen.
		Action gSimpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				group_fail.remove();
				group_fail = null;
				// modelType 2 rebuilds through initForm; every other mode uses initRankFail.
				if (MyMainMenu.modelType == 2) {
					initForm();
				}else {
					initRankFail();
				}
				return true;
			}
		});
		Action reviveImage_parallelAction = Actions.parallel(
				Actions.scaleTo(0,0,0.3f),
				Actions.alpha(0,0.3f),
				Actions.rotateTo(0,0.3f));

		Action delayAction = Actions.sequence(reviveImage_parallelAction,gSimpleAction);
		// group_fail must not be null when this is called.
		group_fail.addAction(delayAction);
	}













	/**
	 * Builds the rank-failed summary on the top layer: distance, score goal and task goal, each
	 * with a done or not-done mark. It also sets up the exit buttons.
	 */
	private void initRankFail() {
		// Main quest type 23 skips the main-quest progress update.
		if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId())
				.getType() != 23) {
			mainQuestTypeRank(MyData.gameData.getMainQusetId());
		}

		clearOpenWish(true);

		plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
		plotBattlefieldGroup = new Group();
		GStage.addToLayer(GLayer.top, plotBattlefieldGroup);

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);

		// The pet atlas is loaded only once and then kept in the field.
		if (petRole == null)
			petRole = GAssetsManager.getTextureAtlas("petRole.pack");

		Player roleImg = MyRoleChooseGroup.getSpine(
				MyData.gameData.getRoleSelectId(), true);
		// Only role ids 0, 1, 2 and 4 get an x offset; any other id keeps the position getSpine
		// gave it.
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			roleImg.setPosition(459, 138);
			break;
		case 1:
			roleImg.setPosition(424, 138);
			break;
		case 2:
			roleImg.setPosition(414, 138);
			break;
		case 4:
			roleImg.setPosition(404, 138);
			break;
		}

		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("67"), 424,
				223, 4);

		MyImage base2 = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424,
				223, 4);
		MyImage firstImage = new MyImage(
				plotBattlefieldAtlas.findRegion("23"), 76, 276, 0);
		MyImage secondImage = new MyImage(
				plotBattlefieldAtlas.findRegion("24"), 315, 276, 0);
		MyImage thirdImage = new MyImage(plotBattlefieldAtlas.findRegion("a"
				+ task.getType()), 568, 276, 0);
		MyNumber myLength = new MyNumber(
				plotBattlefieldAtlas.findRegion("11"), 152, 306, 2,
				-5, task.getLength() - 10, 10);
		MyNumber myScoreNumber = new MyNumber(plotBattlefieldAtlas
				.findRegion("11"), 394, 306, 2, -5, scoreGoal, 10);
		MyNumber myTaskNumber = new MyNumber(
				plotBattlefieldAtlas.findRegion("11"), 595, 310, 0,
				-5, taskGoal, 10);
		MyImgButton goOnButton = new MyImgButton(
				plotBattlefieldAtlas.findRegion("68"),
				plotBattlefieldAtlas.findRegion("68"), 77, 372, "goOn", 0);
		MyImgButton upButton = new MyImgButton(
				plotBattlefieldAtlas.findRegion("69"),
				plotBattlefieldAtlas.findRegion("69"), 333, 372, "up", 0);
		MyImgButton reBeginButton = new MyImgButton(
				plotBattlefieldAtlas.findRegion("70"),
				plotBattlefieldAtlas.findRegion("70"), 588, 372, "reBegin",
				0);
		reBeginButton.standOut(1.15f);

		MyImage reBeginTitle = new MyImage(
				plotBattlefieldAtlas.findRegion("71"), 680, 452, 4);
		MyImgButton kefu = new MyImgButton(
				  MyMainMenu.publicAtlas.findRegion("055"), 
			        MyMainMenu.publicAtlas.findRegion("055"), 
			        586, 23, "kefu", 0);
		reBeginButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				reBeginButton.setPosition(reBeginButton.getX() + 3,
						reBeginButton.getY() + 2);
				// Retrying costs 40 diamonds unless this rank's isCunNanDu flag is already set.
				// Once paid, the flag stays true, so later retries of the same rank are free.
				// rankId must be at least 1 for the index. Without enough diamonds, the gift offer
				// from initMXlibao opens and the screen stays.
				if (!MyMainMenu.isCunNanDu[MyMainMenu.rankId - 1]
				                           && MyData.gameData.getDiamond() < 40)
				        initMXlibao(false, false, false, false);
				else {
					if (!MyMainMenu.isCunNanDu[MyMainMenu.rankId - 1])
						MyData.gameData.setDiamond(MyData.gameData
								.getDiamond() - 40);

					MyMainMenu.isCunNanDu[MyMainMenu.rankId - 1] = true;
					// The atlas is unloaded only after the 0.5 s fade to alpha 0, so the panel's
					// regions are still drawn while it fades out. The game layers are unpaused
					// before the rank screen is set again.
					Action toLottery = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									MyRank.setPause(false);
									index = 0;
									isRankOver = false;
									GAssetsManager.unloadTextureAtlas("statistics.pack");
									setScreen(GMain.rank);
									return true;
								}
							});
					plotBattlefieldGroup.addAction(Actions.sequence(
							Actions.alpha(0, 0.5f), toLottery));
				}
			}
		});

		upButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				upButton.setPosition(upButton.getX() + 3, upButton.getY() + 2);

				Action toLottery = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								MyRank.setPause(false);
								// This is the only exit that sets iWantToMoreStrong; goOn
								// otherwise resets the same state and goes to the same menu.
								MyRank.iWantToMoreStrong = true;
								index = 0;
								MyMainMenu.rankId = 0;
								isRankOver = false;
								GAssetsManager
										.unloadTextureAtlas("statistics.pack");
								setScreen(GMain.loadMenu);
								return true;
							}
						});
				plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(
						0, 0.5f), toLottery));
			}
		});

		goOnButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				goOnButton.setPosition(goOnButton.getX() + 3,
						goOnButton.getY() + 2);

				Action toLottery = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								MyRank.setPause(false);
								index = 0;
								MyMainMenu.rankId = 0;
								isRankOver = false;
								GAssetsManager
										.unloadTextureAtlas("statistics.pack");
							setScreen(GMain.loadMenu);
								return true;
							}
						});
				plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(
						0, 0.5f), toLottery));
			}
		});
		kefu.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				kefu();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		MyImage taskFinish1 = new MyImage(
				plotBattlefieldAtlas.findRegion("16"), 206, 258, 0);

		MyImgButton gongLue1 = null;
		MyImage taskFinish2 = null;
		MyImage taskFinish3 = null;
		// Region "17" marks a met goal and "16" an unmet one. Only an unmet goal gets a strategy
		// button.
		if (socreNumber.getNum() >= scoreGoal) {
			taskFinish2 = new MyImage(plotBattlefieldAtlas.findRegion("17"),
					470, 258, 0);
		} else {
			taskFinish2 = new MyImage(plotBattlefieldAtlas.findRegion("16"),
					470, 258, 0);
			gongLue1 = new MyImgButton(plotBattlefieldAtlas.findRegion("52"),
					plotBattlefieldAtlas.findRegion("52"), 318, 312, "gonglv1",
					0);
			gongLue1.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					initGongLue(0, 0, 0);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return false;
				}
			});

		}

		MyImgButton gongLue2 = null;
		
		if (task.getType() != 12) {
			if (taskNum >= taskGoal) {
				// taskNum is reset to 0 only when the goal is met.
				taskNum=0;
				taskFinish3 = new MyImage(
						plotBattlefieldAtlas.findRegion("17"),
						thirdImage.getX() + thirdImage.getWidth() - 10, 258,
						0);
			} else {
				taskFinish3 = new MyImage(
						plotBattlefieldAtlas.findRegion("16"),
						thirdImage.getX() + thirdImage.getWidth() - 10, 258,
						0);
				gongLue2 = addGongLue2(task.getType());
				// Types other than 12 move the strategy button 15 left and set y to 312; type 12
				// moves it 30 down instead.
				gongLue2.setPosition(gongLue2.getX() - 15, 312);
			}
		} else{
			// for task type 12 the goal is met by staying below it
			if(taskNum < taskGoal){
				taskNum=0;
				taskFinish3 = new MyImage(
						plotBattlefieldAtlas.findRegion("17"),
						thirdImage.getX() + thirdImage.getWidth() - 10, 258,
						0);
			}else {
				taskFinish3 = new MyImage(
						plotBattlefieldAtlas.findRegion("16"),
						thirdImage.getX() + thirdImage.getWidth() - 10, 258,
						0);
				gongLue2 = addGongLue2(task.getType());
				gongLue2.setPosition(gongLue2.getX(), gongLue2.getY()-30);
			}
		}
		
		MyImage base1 = new MyImage(plotBattlefieldAtlas.findRegion("51"), 424,
				300, 4);
		Group taskOverGroup = new Group();
		// 424,240 is the centre of the 848x480 area, so the panel grows out from the middle, from
		// scale 0 to 1 over 0.5 s with a swing overshoot.
		taskOverGroup.setOrigin(424, 240);
		taskOverGroup.setScale(0, 0);
		Action sacle = Actions.scaleTo(1, 1, 0.5f, Interpolation.swingOut);
		taskOverGroup.addAction(sacle);

		plotBattlefieldGroup.addActor(mengban);

		// Added first, the role is drawn behind the base panels.
		taskOverGroup.addActor(roleImg);
		
		taskOverGroup.addActor(base1);
		taskOverGroup.addActor(base2);
		taskOverGroup.addActor(base);
		taskOverGroup.addActor(firstImage);
		taskOverGroup.addActor(secondImage);
		taskOverGroup.addActor(thirdImage);
		taskOverGroup.addActor(myLength);
		taskOverGroup.addActor(myScoreNumber);
		// The task count is hidden when the task's target is 1.
		if(task.getTarget()!=1)
			taskOverGroup.addActor(myTaskNumber);
		taskOverGroup.addActor(goOnButton);
		taskOverGroup.addActor(upButton);
		taskOverGroup.addActor(reBeginButton);
		taskOverGroup.addActor(reBeginTitle);

		taskOverGroup.addActor(taskFinish1);
		taskOverGroup.addActor(taskFinish2);
		taskOverGroup.addActor(taskFinish3);
		taskOverGroup.addActor(kefu);
		if (gongLue1 != null)
			taskOverGroup.addActor(gongLue1);
		if (gongLue2 != null)
			taskOverGroup.addActor(gongLue2);

		// The score effect is attached before taskOverGroup, so it draws beneath the panel but
		// above the dimming rectangle.
		ui_Sprite = ui_score.create(424, 215, plotBattlefieldGroup);

		plotBattlefieldGroup.addActor(taskOverGroup);

	}

	/**
	 * Dims the screen on the most layer and plays two countdown effects centred at 424,240. After
	 * 3 seconds it sets rank status 1, unpauses play and removes every overlay piece it added.
	 */
	public void addCountDOwnSprite() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		GStage.addToLayer(GLayer.most, mengban);
		Group group1 = new Group();
		GStage.addToLayer(GLayer.most, group1);
		GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, group);
		GParticleSprite f1 = countdown.create(424, 240, group1);
		GParticleSprite f2 = countdown1.create(424, 240, group);

		// The overlay stays for exactly this delay; the effects are freed only when it ends.
		Action delay = Actions.delay(3);
		final Group _group1 = group1;
		final GParticleSprite _f1 = f1;
		final GParticleSprite _f2 = f2;
		final GEffectGroup _group = group;
		final GShapeSprite _mengban = mengban;
		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				setRankStatus(1);
				MyMainMenu.setPause(false);
				MyLoading.isPause = false;
				isPause = false;
				GStage.removeActor(GLayer.most, _group1);
				_group1.remove();
				_group1.clear();
				GStage.removeActor(GLayer.most, _mengban);
				_f1.free();
				_f2.free();
				GStage.removeActor(GLayer.most, _group);
				_group.remove();
				_group.clear();
				return true;
			}
		});
		Action action = Actions.sequence(delay, go);
		group.addAction(action);
	}

	private static void judgeTask(MyData.Task task) {
		// Task progress is tracked only when modelType is 1; other modes leave taskNum untouched.
		if (MyMainMenu.modelType != 1)
			return;

		switch (task.getType()) {
		case 6:
			// Type 6 counts distance since tempRushDistace in steps of 50, on top of tempTaskNum.
			// For example, 2 + (1350 - 100) / 50 = 27; the int cast drops any fraction.
			taskNum = (int) (tempTaskNum + (runOverX - tempRushDistace)/50f);
			taskNumber.setNum(taskNum);
			break;
		case 7:
			// Type 7 adds one per call, while type 10 is met by a single call.
			taskNum += 1;
			taskNumber.setNum(taskNum);
			break;
		case 10:
			taskNum = 1;
			taskNumber.setNum(taskNum);
			break;
		}
	}

	/**
	 * Only these five layers are paused. The top and most layers keep running, so the result panel
	 * and countdown overlay still animate while play is frozen.
	 */
	static void setPause(boolean isPause) {
		GStage.getLayer(GLayer.sprite).setPause(isPause);
		GStage.getLayer(GLayer.bottom).setPause(isPause);
		GStage.getLayer(GLayer.button).setPause(isPause);
		GStage.getLayer(GLayer.map).setPause(isPause);
		GStage.getLayer(GLayer.ui).setPause(isPause);
	}


	
	
	public static int huaFeiKaNum = 0;
	
	private static float tempRankScorllSpeed = 0;

	
	
	
	
	
	/*动画*************start*************/
	private	GParticleSystem bossdeath;	
	/*动画*************end***************/
	private static MyMapBackground mapbg;


	/**
	 * Latched once the boss dies. After that the HP bar is no longer clipped and the death
	 * sequence cannot run again.
	 */
	public static boolean isBossBeKill = false;
	/**
	 * Each flag makes its goal tick appear and its sound play only once.
	 */
	boolean isAddYes1 = false;
	
	/**
	 * Shows a banner that slides in, holds, slides out and then clears itself. Type 0 shows the
	 * selected wish for the current mode. Type 1 shows the item picked up.
	 */
	public static void addItemTitle(int type, final MyPoolSprite s) {
		// Clears the previous banner so a new pickup replaces it instead of stacking over it.
		if (itemTitle != null) {
			itemTitle.clear();
		}

		itemTitleBase = new MyImage(MyMainMenu.publicAtlas.findRegion("026"), 640, 230, 0);
		switch (type) {
		case 0:
			if(MyMainMenu.modelType == 1)
			{
				itemLabel = new Label(MyMainMenu.wishRank.getName(), new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
				itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion(MyMainMenu.wishRank.getImgName()), 676,
						240, 4);
				itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
			}
			else
			{
				itemLabel = new Label(MyMainMenu.wishChall.getName(),  new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
				itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion(MyMainMenu.wishChall.getImgName()), 676,
						240, 4);
				itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
			}
			break;
		case 1:
			switch (s.getFlag()) {

			case 10:
			case 11:
			case 16:
				// Each "item" and its "flyitem" twin share a label. item8 and item9 have no fly
				// variant.
				if (s.getName().equals("item1") || s.getName().equals("flyitem1")) {
					itemLabel = new Label("飞行冲刺", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon02"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item2") || s.getName().equals("flyitem2")) {
					itemLabel = new Label("飞行冲刺", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon14"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item3") || s.getName().equals("flyitem3")) {
					itemLabel = new Label("金币磁石", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon15"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item4") || s.getName().equals("flyitem4")) {
					itemLabel = new Label("浮梯", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon18"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item5") || s.getName().equals("flyitem5")) {
					itemLabel = new Label("防护盾", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon05"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item6") || s.getName().equals("flyitem6")) {
					itemLabel = new Label("点石成金", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon16"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item7") || s.getName().equals("flyitem7")) {
					itemLabel = new Label("巨大胶囊", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon17"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item8")) {
					itemLabel = new Label("强力锤", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon20"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				if (s.getName().equals("item9")) {
					itemLabel = new Label("超级水枪", new Label.LabelStyle(MyMainMenu.itemTitleFont, new Color(Color.WHITE)));
					itemIcon = new MyImage(MyMainMenu.publicAtlas.findRegion("micon19"), 676, 240, 4);
					itemLabel.setPosition(itemIcon.getX()+itemIcon.getWidth()-33, 244);
				}
				break;
			}
			break;
		}

		itemTitle.addActor(itemTitleBase);
		itemTitle.addActor(itemLabel);
		itemTitle.addActor(itemIcon);

		itemTitle.setPosition(250, 0);	
		
		
		// Slides in from x 250 to 0 for the wish or 65 for items in 0.2s, holds 1.5s and slides
		// out in 0.15s. It is visible for about 1.85s in total.
		Action action1 = Actions.moveTo(type==0?0:65, 0, 0.2f);
		Action action2 = Actions.delay(1.5f);
		Action action3 = Actions.moveTo(250, 0, 0.15f);
		Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			public boolean run(float delta, Actor actor) {
				itemTitle.clear();
				return true;
			}
		});
		Action action = Actions.sequence(action1, action2, action3, action4);
		itemTitle.addAction(action);
		
	}
	
	/**
	 * The role bonus panel and its gold and score percentages slide in over 0.3s, hold 5s and
	 * slide out over 0.5s. Each actor then removes itself from group_UI, about 5.8s after it was
	 * added.
	 */
	private void addRoleAddition()
	{
		final MyImage roleAddition = new MyImage(mapObjectsAtlas.findRegion("roleAddition"), 1070, 135, 2);
		final GNumSprite goldAddition = new GNumSprite(mapObjectsAtlas.findRegion("coinPercentNum"), MyData.gameData.getCoinPercent()+"",".",-7,6);
		final GNumSprite scoreAddition = new GNumSprite(mapObjectsAtlas.findRegion("coinPercentNum"), MyData.gameData.getScorePercent()+"",".",-7,6);
		goldAddition.setPosition(1052, 185);
		scoreAddition.setPosition(1052, 155);
		Action action1 = Actions.moveTo(840, 135, 0.3f,  Interpolation.pow2Out);
		Action action2 = Actions.moveTo(812, 185, 0.3f,  Interpolation.pow2Out);
		Action action3 = Actions.moveTo(812, 155, 0.3f,  Interpolation.pow2Out);
		Action action4 = Actions.delay(5);
		Action action5 = Actions.delay(5);
		Action action6 = Actions.delay(5);
		Action action7 = Actions.moveTo(1000, 135, 0.5f);
		Action action8 = Actions.moveTo(1052, 185, 0.5f);
		Action action9 = Actions.moveTo(1052, 155, 0.5f);
		Action action10 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				group_UI.removeActor(roleAddition);
				return true;
			}
		});
		Action action11 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				group_UI.removeActor(goldAddition);
				return true;
			}
		});
		Action action12 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				group_UI.removeActor(scoreAddition);
				return true;
			}
		});
		Action action_1 = Actions.sequence(action1,action4,action7,action10);
		Action action_2 = Actions.sequence(action2,action5,action8,action11);
		Action action_3 = Actions.sequence(action3,action6,action9,action12);
		
		roleAddition.addAction(action_1);
		goldAddition.addAction(action_2);
		scoreAddition.addAction(action_3);
		
		group_UI.addActor(roleAddition);
		group_UI.addActor(goldAddition);
		group_UI.addActor(scoreAddition);
	}

	
	private void runUI()
	{
		// The tutorial step runs before the bars are updated on each frame.
		if(MyMainMenu.isTeach)
		{
			this.teach();
		}
		runHuaFeiKaBar();
		runbossHongbaoNum();
		if(MyMainMenu.modelType == 1){
			if(distancePar!=null&&roleHead!=null&&distanceLast!=null){
				distancePar.setClipArea(
						mapObjectsAtlas.findRegion("39").getRegionX(), // region x坐标
						mapObjectsAtlas.findRegion("39").getRegionY()-mapObjectsAtlas.findRegion("39").getRegionHeight()
						, (float)distance/(task.getLength()-11)*mapObjectsAtlas.findRegion("39").getRegionWidth(),
						mapObjectsAtlas.findRegion("39").getRegionHeight());
				// Progress is distance/(length-11). With length 111 and distance 50, the bar and
				// head sit at half width and 50 is shown as remaining. Remaining is clamped at 0
				// once distance passes the end.
				roleHead.setPosition(distancePar.getX()+(float)distance/(task.getLength()-11)*mapObjectsAtlas.findRegion("39").getRegionWidth()-distancePar.getWidth()/2, distancePar.getY());
				distanceLast.setNum(Math.max(0,task.getLength() - 11 - distance));
			}
		   
		   //任务评定后
		   if(task.getType()!=12){
			   if(taskNumber.getNum()>=taskGoal&&!isAddYes1){
				   final MyImage gouImage = new MyImage(mapObjectsAtlas.findRegion("118"), 600, 13,0);
				   group_UI.addActor(gouImage);
				   gouImage.setOrigin(gouImage.getWidth()/2, gouImage.getHeight()/2);
				   gouImage.setScale(3f);
					// Shrinks from 3x to 1x while spinning 3600 degrees, which is ten turns in
					// 0.5s.
					Action action = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,  Interpolation.pow2Out),Actions.rotateBy(3600, 0.5f, Interpolation.pow3Out));
					gouImage.addAction(action);
				   isAddYes1 = true; 
				   GSound.playSound("misstion.ogg");
			   }
		   }
		   else
		   {
			   if(taskNumber.getNum() < taskGoal&&!isAddYes1&&isRankOver){
				   final MyImage gouImage = new MyImage(mapObjectsAtlas.findRegion("118"), 600, 13,0);
				   group_UI.addActor(gouImage);
				   gouImage.setOrigin(gouImage.getWidth()/2, gouImage.getHeight()/2);
				   gouImage.setScale(3f);
					Action action = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,  Interpolation.pow2Out),Actions.rotateBy(3600, 0.5f, Interpolation.pow3Out));
					gouImage.addAction(action);
				   isAddYes1 = true; 
				   GSound.playSound("misstion.ogg");
			   }
		   }
		   //评分后
		   if(socreNumber.getNum()>=scoreGoal&&!isAddYes2){
			   final  MyImage gouImage = new MyImage(mapObjectsAtlas.findRegion("118"), 290, 13,0);
			   group_UI.addActor(gouImage);
			   gouImage.setOrigin(gouImage.getWidth()/2, gouImage.getHeight()/2);
			   gouImage.setScale(3f);
				Action action = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,  Interpolation.pow2Out),Actions.rotateBy(3600, 0.5f, Interpolation.pow3Out));
				gouImage.addAction(action);
			   isAddYes2 = true;
			   GSound.playSound("misstion.ogg");
		   }
		   
		   // Every fifth rank (5, 10, 15…) is a boss rank. The HP bar is clipped to blood/max of
		   // its width, so 30/120 shows a quarter bar.
		   if (MyMainMenu.rankId % 5 == 0&&!isRankOver)// BOSS血槽
			{
				if(!isBossBeKill)
				{
					bossHpBar.setClipArea(
							mapObjectsAtlas.findRegion("bosshp2").getRegionX(), // region
																				// x坐标
							mapObjectsAtlas.findRegion("bosshp2").getRegionY()
									- mapObjectsAtlas.findRegion("bosshp2").getRegionHeight(),
							(float) boss.getBossBlood() / boss.getBossMaxHP() * bossHpBar.getWidth(), bossHpBar.getHeight());
				}
				if(boss != null)
				{
					// Runs on the first frame the boss reaches zero blood. Setting isBossBeKill
					// below keeps it from running on later frames.
					if (boss.getBossBlood() <= 0&&!isBossBeKill) {

						// 遮罩层
						final GShapeSprite mengban = new GShapeSprite();
						mengban.createRectangle(true, 0, 0, 848, 480);
						mengban.setColor(1f, 0F, 0, 1f);
						mengbanEx.addActor(mengban);
						
						// slow and the GStage counters are set here and set again in
						// bossDisappear, so the slowdown lasts only for the kill window.
						slow = true;
						GStage.bossDeathDelta = 0;
						GStage.delayTime = 0;
						
						/***************场景闪烁**************/
						Action aphleAction1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							public boolean run(float delta, Actor actor) {
								mengban.setColor(1f, 0F, 0, 1f);
								return true;
							}
						});
						Action aphleAction2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							public boolean run(float delta, Actor actor) {
								mengban.setColor(1f, 1F, 1, 1f);
								return true;
							}
						});
						Action delayAphle1 = Actions.delay(0.05f);
						Action delayAphle2 = Actions.delay(0.05f);
						// Three red/white flashes of 0.05s + 0.05s take 0.3s, which ends before
						// the 0.4s delay that removes the overlay.
						mapbg.addAction(Actions.repeat(3, Actions.sequence(aphleAction1, delayAphle1, aphleAction2,
								delayAphle2)));
						/**************************************/
						
						// 动画
						bossdeath.create(boss.getX(), boss.getY() - boss.getHeight(), group_particle1_stop);
						clearBossKill();
						
						isBossBeKill = true;
						MyMainMenu.saveMedalData(2, 1);
						// Killing the boss counts as the rank's task, so the task count is forced
						// to 1.
						taskNumber.setNum(1);
						taskNum = 1;
						setRankStatus(3);
						// Scrolls at 1.5 during the 0.4s kill window, then bossDisappear restores
						// tempRankScorllSpeed.
						setScorllSpeed(1.5f, false, false);
						
						Action delay = Actions.delay(0.4f);
						
						Action bossDisappear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							public boolean run(float delta, Actor actor) {
								
								// The boss, its HP bar and the overlay are removed only after the
								// delay, so the flashes and particles play over them first.
								setScorllSpeed(tempRankScorllSpeed, false, false);
								
								bossjisha.create(424, 240, group_particle1_stop);
								bossjisha2.create(424, 240, group_UI);
								boss.free();
								GStage.removeActor(GLayer.sprite,boss);
								group_UI.removeActor(bossHpBar);
								group_UI.removeActor(bossHpBase);
								
								setRankStatus(1);
								
								mengbanEx.removeActor(mengban);
								mengban.remove();
								mengban.clear();
								
								slow = false;
								GStage.bossDeathDelta = 0;
								GStage.delayTime = 0;
							
								return true;
							}
						});
						
						Action bossKillAction = Actions.sequence(delay, bossDisappear);
						
						group_UI.addAction(bossKillAction);
						
					}
				}		
			}
		}
		
		if (MyMainMenu.modelType == 2) {
			if(mapType == 1)
			{
				// In this map the bar drains by 4 per frame while power is positive. The label
				// shows power/8 capped at 100, but the bar width uses power/7. At power 350 the
				// bar is half full.
				if (power > 0) {
					numberPer.setNum(Math.min(100, power / 8));
					power -= 4;
					powerBar.setClipArea(
							mapObjectsAtlas.findRegion("070").getRegionX(), // region
																				// x坐标
							mapObjectsAtlas.findRegion("070").getRegionY()
									- mapObjectsAtlas.findRegion("070").getRegionHeight(),
							((float) power / 7) / (float) 100 * mapObjectsAtlas.findRegion("070").getRegionWidth(),
							mapObjectsAtlas.findRegion("070").getRegionHeight());
				}
			}
			else
			{
				if(MyData.gameData.isFastGoSky())
				{
					// The cap is 600 with fast-go-sky and 800 without. At 800, power/8 gives 100
					// and a full bar. At 600 both the label and the bar stop at 75.
					if(power >= 600){
						power = 600;
					}
				}
				else
				{
					if(power >= 800){
						power = 800;
					}
				}
				numberPer.setNum(Math.min(100, power / 8));
				powerBar.setClipArea(
						mapObjectsAtlas.findRegion("070").getRegionX(), // region
																			// x坐标
						mapObjectsAtlas.findRegion("070").getRegionY()
								- mapObjectsAtlas.findRegion("070").getRegionHeight(),
						((float) power / 8) / (float) 100 * mapObjectsAtlas.findRegion("070").getRegionWidth(),
						mapObjectsAtlas.findRegion("070").getRegionHeight());
			}

		}
	}
	
	private void runHuaFeiKaBar()
	{
		if(MyMainMenu.isEndless)
		{
			// The bar fills at 100 cards, so 40 gives 40% of its width. The number shown is capped
			// at 99.
			huaFeiKaBar.setClipArea(
					mapObjectsAtlas.findRegion("210").getRegionX(), 
					mapObjectsAtlas.findRegion("210").getRegionY()
							- mapObjectsAtlas.findRegion("210").getRegionHeight(),
					(float)huaFeiKaNum / 100f * huaFeiKaBar.getWidth(), huaFeiKaBar.getHeight());
			huaFeiNum.setNum(Math.min(99, huaFeiKaNum));
		}	
	}
	
	private void runbossHongbaoNum()
	{
		if(MyMainMenu.isBossEedless||MyMainMenu.isChaseHongbao)
		{
			hongbaoNumber.setNum(bossHongbaoNum);
		}
	}


    /**
     * Upper limit on scroll speed while on the space map.
     */
    private static float SPACESPEED = 10.0f;

    /**
     * 在地图上时状态
     */
    private boolean canEnterOtherMap = false;
    /**
     * Number of runChangeMap calls since the map swap. It is reset to 0 at 40.
     */
    private int indexChange = 0;
    /**
     * Current overlay alpha for clsEffects. It carries over between calls.
     */
    private float alpha = 0.5f;

    /**
     * 相关效果组
     */
    public static GGroupEx group_UI;

    private void teach() {
        // Each step fires once, when runOverX passes its threshold, and pauses the game until the
        // shown target is touched. Step 1 creates actorBg, and step 5's touchUp depends on it
        // being set.
        if (runOverX == 0 && !isAddTeach1) {
            actorBg = new Actor();
            isAddTeach1 = true;
            setPause(true);
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(MyMainMenu.mengBanColor);
            final MyImage t1 = new MyImage(teachAtlas.findRegion("01"), 424, 240,
                    4);
            actorBg.setBounds(0, 0, 848, 480);

            group_UI.addActor(mengban);
            group_UI.addActor(t1);
            // actorBg is added last so it lies above the mask and image and takes the touch that
            // dismisses them.
            group_UI.addActor(actorBg);
            actorBg.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // touchDown must return true, or scene2d will not deliver touchUp to this
                    // listener.
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    group_UI.removeActor(t1);
                    group_UI.removeActor(mengban);
                    setPause(false);
                    actorBg.clear();
                }
            });
        }
        if (runOverX >= 1534 && !isAddTeach2) {
            isAddTeach2 = true;
            setPause(true);
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(MyMainMenu.mengBanColor);
            final MyImage t1 = new MyImage(teachAtlas.findRegion("02"), 424, 240,
                    4);
            final MyImage jiantou = new MyImage(teachAtlas.findRegion("06"), 28, 140,
                    0);
            final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("056"), 0, 320,
                    0);
            final Actor actor = new Actor();
            actor.setBounds(0, 320, 160, 160);
            group_UI.addActor(mengban);
            group_UI.addActor(t1);
            group_UI.addActor(jiantou);
            group_UI.addActor(chan);
            group_UI.addActor(actor);
            actor.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    group_UI.removeActor(t1);
                    group_UI.removeActor(mengban);
                    group_UI.removeActor(jiantou);
                    group_UI.removeActor(chan);
                    setPause(false);
                    // Squat is held from touchDown until touchUp resets it, so keeping the finger
                    // down keeps the role squatting.
                    squatPressedIndex = 1;
                    group_UI.removeActor(actor);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    squatPressedIndex = 0;
                    actor.remove();
                    actor.clear();
                }
            });
        }
        if (runOverX >= 2565 && !isAddTeach3) {
            isAddTeach3 = true;
            setPause(true);
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(MyMainMenu.mengBanColor);
            final MyImage t1 = new MyImage(teachAtlas.findRegion("03"), 424, 240,
                    4);
            final MyImage jiantou = new MyImage(teachAtlas.findRegion("06"), 714, 140,
                    0);
            final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("054"), 688, 320,
                    0);
            final Actor actor = new Actor();
            actor.setBounds(688, 320, 160, 160);
            group_UI.addActor(mengban);
            group_UI.addActor(t1);
            group_UI.addActor(jiantou);
            group_UI.addActor(chan);
            group_UI.addActor(actor);
            actor.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    group_UI.removeActor(t1);
                    group_UI.removeActor(mengban);
                    group_UI.removeActor(jiantou);
                    group_UI.removeActor(chan);
                    setPause(false);
                    role.toJump();
                    group_UI.removeActor(actor);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    actor.remove();
                    actor.clear();
                }
            });
        }
        if (runOverX >= 3773 && !isAddTeach4) {
            isAddTeach4 = true;
            setPause(true);
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(MyMainMenu.mengBanColor);
            final MyImage t1 = new MyImage(teachAtlas.findRegion("03"), 424, 240,
                    4);
            final MyImage jiantou = new MyImage(teachAtlas.findRegion("06"), 714, 140,
                    0);
            final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("054"), 688, 320,
                    0);
            final Actor actor = new Actor();
            actor.setBounds(688, 320, 160, 160);
            group_UI.addActor(mengban);
            group_UI.addActor(t1);
            group_UI.addActor(jiantou);
            group_UI.addActor(chan);
            group_UI.addActor(actor);
            actor.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    group_UI.removeActor(t1);
                    group_UI.removeActor(mengban);
                    group_UI.removeActor(jiantou);
                    group_UI.removeActor(chan);
                    setPause(false);
                    role.toJump();
                    group_UI.removeActor(actor);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    actor.remove();
                    actor.clear();
                }
            });
        }
        if (runOverX >= 3900 && !isAddTeach5) {
            isAddTeach5 = true;
            setPause(true);
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(MyMainMenu.mengBanColor);
            final MyImage t1 = new MyImage(teachAtlas.findRegion("04"), 424, 240,
                    4);
            final MyImage jiantou1 = new MyImage(teachAtlas.findRegion("06"), 714, 140,
                    0);
            final MyImage jiantou2 = new MyImage(teachAtlas.findRegion("06"), 27, 140,
                    0);
            final MyImage chan = new MyImage(mapObjectsAtlas.findRegion("054"), 688, 320,
                    0);

            Action move1 = Actions.moveBy(0, 5, 0.3f);
            Action move2 = Actions.moveBy(0, -5, 0.1f);
            Action move3 = Actions.moveBy(0, 5, 0.3f);
            Action move4 = Actions.moveBy(0, -5, 0.1f);
            // repeat(-1) loops forever. Each cycle moves up 5 over 0.3 s and back down 5 over 0.1
            // s, so the net shift is zero.
            jiantou1.addAction(Actions.repeat(-1, Actions.sequence(move1, move2)));
            jiantou2.addAction(Actions.repeat(-1, Actions.sequence(move3, move4)));
            final Actor actor = new Actor();
            actor.setBounds(688, 320, 160, 160);
            group_UI.addActor(mengban);
            group_UI.addActor(t1);
            group_UI.addActor(jiantou1);
            group_UI.addActor(chan);
            group_UI.addActor(actor);
            actor.addListener(new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    group_UI.removeActor(t1);
                    group_UI.removeActor(mengban);
                    // The second arrow appears only after the first touch, pointing at the next
                    // control.
                    group_UI.addActor(jiantou2);
                    group_UI.removeActor(chan);
                    setPause(false);
                    role.toJump();
                    group_UI.removeActor(actor);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // This also removes the step-1 overlay actor, which has stayed in group_UI
                    // until now.
                    actorBg.remove();
                    actorBg.clear();
                    actor.remove();
                    actor.clear();
                }
            });
            // The flag sits at x 9400, just past the step-6 threshold of 9200.
            MyPoolSprite flag = MyPoolSprite.getInstance("mapObjects", "flag", 9400,
                    416, null, 100);
            rankMap.getGroup(1).addActor(flag);
        }
        if (runOverX >= 9200 && !isAddTeach6) {
            isAddTeach6 = true;
            setPause(true);
            final GShapeSprite mengban = new GShapeSprite();
            mengban.createRectangle(true, 0, 0, 848, 480);
            mengban.setColor(MyMainMenu.mengBanColor);
            final MyImage t1 = new MyImage(teachAtlas.findRegion("3"), 424, 190,
                    4);
            final MyImgButton actor1 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("048"),
                    MyMainMenu.anniuAtlas.findRegion("048"), 130, 400,
                    "actor1", 0, false);
            final MyImgButton actor2 = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("047"),
                    MyMainMenu.anniuAtlas.findRegion("047"), 512, 400, "actor2",
                    0, false);
            group_UI.addActor(mengban);
            particle_petbj.create(424, 190, group_UI);
            group_UI.addActor(t1);
            group_UI.addActor(actor1);
            group_UI.addActor(actor2);
            GEffectGroup group = new GEffectGroup();
            // These hint particles go on the topmost layer, above group_UI, so they show over the
            // mask.
            GStage.addToLayer(GLayer.most, group);
            MyMainMenu.particle_ui_xinshou1.create(674, 95 + 195, group);
            MyMainMenu.particle_ui_xinshou1.create(86 + 88, 95 + 95, group);
            actor1.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    setPause(false);
                    // This restart clears every layer and re-enters the rank screen with status 1.
                    GStage.clearAllLayers();
                    setRankStatus(1);
                    setScreen(GMain.rank);
                }
            });
            actor2.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    setPause(false);
                    MyMainMenu.isTeach = false;
                    // modelType becomes 1 only when slot 0 was still locked before this touch. The
                    // slot is then unlocked, so a later pass through the tutorial gets 0.
                    if (MyData.gameData.getUnlock()[0] == 0) {
                        MyMainMenu.modelType = 1;
                    } else {
                        MyMainMenu.modelType = 0;
                    }
                    MyData.gameData.getUnlock()[0] = 1;
                    MyMainMenu.saveMedalData(0, 0);
                    // The tutorial is marked done and saved before going back to the menu.
                    MyData.gameData.setTeach(true);
                    setScreen(GMain.loadMenu);
                }
            });
        }
    }

    private static void clearBossKill() {
        SnapshotArray<Actor> children1 = rankMap.getGroup(1).getChildren();
        // Every child of map group 1 must be a MyPoolSprite, or the cast throws. The test box is
        // 0..1696 by 0..480, two widths of the 848-wide view.
        for (int i = 0; i < children1.size; i++) {
            MyPoolSprite s = (MyPoolSprite) children1.get(i);
            float x1 = 0;
            float y1 = 0;
            float w1 = 1696;
            float h1 = 480;
            // Map children sit in map coordinates, so rankMap's x is added to reach screen space.
            // UI children in the second loop get no such offset.
            float x2 = s.getX() + rankMap.getX() + s.getArea(0);
            float y2 = s.getY() + s.getArea(1);
            float w2 = s.getArea(2);
            float h2 = s.getArea(3);
            if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                switch (s.getFlag()) {
                    case 15:
                    case 16:
                        s.free();
                        // Stepping i back only works if free() takes the sprite out of the
                        // children array, so the next child moves into this slot. If the sprite
                        // stayed, this loop would keep revisiting it.
                        i--;
                        break;
                }
            }
        }
        for (int i = 0; i < group_UI.getChildren().size; i++) {
            Actor actor = group_UI.getChildren().get(i);
            if (actor instanceof MyPoolSprite) {
                float x1 = 0;
                float y1 = 0;
                float w1 = 1696;
                float h1 = 480;
                float x2 = ((MyPoolSprite) actor).getX()
                        + ((MyPoolSprite) actor).getArea(0);
                float y2 = actor.getY() + ((MyPoolSprite) actor).getArea(1);
                float w2 = ((MyPoolSprite) actor).getArea(2);
                float h2 = ((MyPoolSprite) actor).getArea(3);
                if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
                    switch (((MyPoolSprite) actor).getFlag()) {
                        case 15:
                        case 16:
                            ((MyPoolSprite) actor).free();
                            i--;
                            break;
                    }
                }
            }
        }
    }

    private void runChangeMap() {
        if (!isWishRush && MyMainMenu.modelType != 1) {
            // Precedence groups this as (power at threshold && mapType 0) || (mapType 1 &&
            // group_move x <= -11000). The threshold is 600 with fast-go-sky and 800 without.
            if (power >= (MyData.gameData.isFastGoSky() ? 600 : 800)
                    && mapType == 0 || mapType == 1 && group_move.getX() <= -11000) {
                // go acts as a latch, so a switch starts only once per transition. It stays false
                // until the fly-end count reaches 40.
                if (MyRank.go)
                    canEnterOtherMap = true;
                MyRank.go = false;
            }
            if (canEnterOtherMap) {
                // The fly start, screen clear and new particles happen only when no rush item is
                // active. The white flash and the later map swap happen either way.
                if (itemTime_rush <= 0) {
                    clearScreen(true, false);
                    role.toFly();
                    if (rush != null) {
                        rush.free();
                        rush = null;
                    }
                    if (space != null) {
                        space.free();
                        space = null;
                    }
                    rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2,
                            role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                    if (itemTime_big > 0) {
                        // With the big item active, the space effect is anchored at the role's
                        // area top instead of its centre.
                        space = particle_space.create(
                                role.getArea()[0] + role.getArea()[2] / 2,
                                role.getArea()[1], group_particle1_Role);
                    } else {
                        space = particle_space.create(
                                role.getArea()[0] + role.getArea()[2] / 2,
                                role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                    }
                    GSound.playSound("r_screen_clear.ogg");
                }
                clsEffects(false);
                canEnterOtherMap = false;
            }
            if (canChangeMap) {
                if (MyRank.mapType == 0) {
                    initSpaceMap();
                    // Speed entering the space map is capped at SPACESPEED, 10. A slower current
                    // speed is kept as it is.
                    setScorllSpeed(Math.min(MyRank.curScorllSpeed, SPACESPEED), false, false);
                    if (MyData.gameData.isTakeMount())
                        if (MyData.gameData.getMountSelectId() == 2)
                            eatItem_big(1, false);
                } else if (MyRank.mapType == 1) {
                    itemTime_big = 0;
                    // The shield is rebuilt only if one already exists, so it reappears at the
                    // role's current centre.
                    if (shield != null) {
                        shield.free();
                        shield = particle_shield.create(
                                role.getArea()[0] + role.getArea()[2] / 2,
                                role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
                    }
                    changeMap(MAPNAME);
                    changeBG(tempBgIndex);
                    setScorllSpeed(tempRankScorllSpeed, false, false);
                }
                // A rush with 0.01 to 1 left is raised to 1, so it doesn't run out right at the
                // swap.
                if (itemTime_rush <= 1 && itemTime_rush > 0.01) {
                    itemTime_rush = 1;
                }
                flyEnd = true;
                canChangeMap = false;
            }
            if (flyEnd) {
                // This counts calls to this method after the swap, not seconds. The screen is
                // cleared for the first 10 calls, the fever effect comes at 30 if mapType is 1,
                // and the fly ends at 40.
                indexChange++;
                if (indexChange == 30) {
                    if (MyRank.mapType == 1) {
                        if (space1 != null) {
                            space1.free();
                        }
                        space1 = particle_space1.create(424, 240,
                                group_UI);
                        GSound.playSound("r_fevertime.ogg");
                    }
                }
                if (indexChange == 40) {
                    // If rush time is still left, the role keeps flying and the rush effect stays.
                    // Only the latch and the counter are reset.
                    if (itemTime_rush <= 0) {
                        if (rush != null) {
                            rush.free();
                            rush = null;
                        }
                        role.flyEnd();
                        if (MyRank.mapType == 1) {
                            switch (roleIdPlay) {
                                case 0:
                                    if (Math.random() > 0.5) {
                                        GSound.playSound("m3.ogg");
                                        soundFistPlay(0);
                                    } else {
                                        GSound.playSound("m5.ogg");
                                        soundFistPlay(1);
                                    }
                                    break;
                                case 2:
                                    if (Math.random() > 0.5) {
                                        GSound.playSound("b15.ogg");
                                        soundFistPlay(6);
                                    } else {
                                        GSound.playSound("b16.ogg");
                                        soundFistPlay(7);
                                    }
                                    break;
                            }
                        }
                    }
                    MyRank.go = true;
                    indexChange = 0;
                    flyEnd = false;
                }
                if (indexChange <= 10) {
                    clearScreen(true, false);
                }
            }
        }
    }

    private void clsEffects(boolean isSpaceRward) {
        final MyImage gs = new MyImage(mapObjectsAtlas.findRegion("clear"), 0, 0,
                4);
        gs.setScale(21);
        //画面逐渐变白
        Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                // This runs on every fade-in step, not only once.
                GStage.addToLayer(GLayer.ui, gs);
                // alpha is a field and is never reset here, so a fade starts from whatever the
                // last one left. The first time it runs 0.5, 0.6 ... up to 1, is clamped, and
                // leaves the loop at 1.1.
                if (alpha >= 1) {
                    alpha = 1;
                }
                gs.setColor(1, 1, 1, alpha);
                alpha += 0.1;
                return true;
            }
        });
        Action delay1 = Actions.delay(0.05f);
        Action changAlphaUp = Actions
                .repeat(10, Actions.sequence(action1, delay1));
        //白色逐渐褪去
        Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                gs.setColor(1, 1, 1, alpha);
                alpha -= 0.1;
                return true;
            }
        });
        Action delay2 = Actions.delay(0.05f);
        Action changAlphaDown = Actions
                .repeat(10, Actions.sequence(action2, delay2));

        Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                canChangeMap = true;
                return true;
            }
        });
        Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                GStage.removeActor(GLayer.ui, gs);
                gs.remove();
                gs.clear();
                return true;
            }
        });
        // Each phase is 10 steps with 0.05 s delays, about 0.5 s, so the flash lasts about 1 s.
        // canChangeMap is raised between the phases, so the map swaps while the screen is at its
        // whitest.
        Action action = Actions.sequence(changAlphaUp, action3, changAlphaDown,
                action4);
        group_UI.addAction(action);
    }

    /**
     * 1 while the step-2 target is held down, 0 otherwise.
     */
    public static int squatPressedIndex = 0;



    /**
     * 宠物
     */
    private void initPet() {
        // The pet is skipped during the tutorial even when one is carried.
        if (MyData.gameData.isTakePet() && !MyMainMenu.isTeach) {
            // The animation is loaded by name before the sprite that uses that name is built.
            GAnimationManager.load(MyData.petData.get(MyData.gameData
                    .getPetSelectId()).getName());
            pet = new MyPetSprite(MyData.petData.get(
                    MyData.gameData.getPetSelectId()).getName(), "move",
                    (byte) 2, true);
            pet.setPosition(180, 333);
            GStage.addToLayer(GLayer.sprite, pet);
        }
    }

	// -------全局
	// 玩家
	// 画布
	// ---------特效





	// **********角色********


	// 角色加成技能

	// 特技




	// 坐骑
	// -----------特效





	/**
	 * Picks the role for this run. If a role skill is active, the current role is kept. If
	 * isSelectId is set, the selected role is used. On relay 3, the earlier relay role is reused.
	 * Otherwise a random id is drawn until it differs from the selected role.
	 */
	private void initRole(boolean isSelectId) {
		int curRole;

		if (isRoleSkillBegin == 1) {
			curRole = roleIdPlay;
		} else {
			if (isSelectId) {
				curRole = MyData.gameData.getRoleSelectId();
			} else {
				if (roleRelay == 3) {
					curRole = tempRoleRalyId;
				} else {
					// 随机选取一个与已选角色不同的接力角色
					do {
						curRole = GTools.getRandom(0, 2);
					} while (curRole == MyData.gameData.getRoleSelectId());
					tempRoleRalyId = curRole;
				}

			}
		}
		// Stored so that a later call made while isRoleSkillBegin is 1 keeps the same role.
		roleIdPlay = curRole;
		// *******选取某些角色后做出对应改变
		if (MyMainMenu.modelType == 2) {
			// The old image is removed before a new one is built, so repeated calls never stack
			// icons on group_UI.
			if (fastGoSkyBase != null) {
				group_UI.removeActor(fastGoSkyBase);
				fastGoSkyBase.remove();
				fastGoSkyBase.clear();
			}
			if (curRole == 3) {
				fastGoSkyBase = new MyImage(mapObjectsAtlas.findRegion("200"), 496, 400, 0);
				group_UI.addActor(fastGoSkyBase);
			}
		}
		if (roleSkillBase != null) {
			group_UI.removeActor(roleSkillBase);
			roleSkillBase.remove();
			roleSkillBase.clear();
			roleSkillBase = null;
		}
		if (spaceBigTimeNum != null) {
			group_UI.removeActor(spaceBigTimeNum);
			spaceBigTimeNum.remove();
			spaceBigTimeNum.clear();
			spaceBigTimeNum = null;
		}
		if (roleSkillBase1 != null) {
			group_UI.removeActor(roleSkillBase1);
			roleSkillBase1.remove();
			roleSkillBase1.clear();
			roleSkillBase1 = null;
		}
		if (spaceClearTimeNum != null) {
			group_UI.removeActor(spaceClearTimeNum);
			spaceClearTimeNum.remove();
			spaceClearTimeNum.clear();
			spaceClearTimeNum = null;
		}
		if (curRole == 4) {
			roleSkillBase = new MyImage(mapObjectsAtlas.findRegion("201"), 10, 110, 0);
			spaceBigTimeNum = new MyNumber(mapObjectsAtlas.findRegion("34"), 47, 143, 4, 0, (int) spaceBigTime, 10);
			group_UI.addActor(roleSkillBase);
			group_UI.addActor(spaceBigTimeNum);
		}

		if (MyData.gameData.isTakeMount() && MyData.gameData.getMountSelectId() == 3) {
			roleSkillBase1 = new MyImage(mapObjectsAtlas.findRegion("202"), 10, 110, 0);
			spaceClearTimeNum = new MyNumber(mapObjectsAtlas.findRegion("34"), 47, 143, 4, 0, (int) spaceClearTime, 10);
			group_UI.addActor(roleSkillBase1);
			group_UI.addActor(spaceClearTimeNum);
		}

		// When the role 4 icon and the mount 3 icon both show, the mount icon moves 90 right (10
		// to 100) and its number moves from 47 to 135, so the two do not overlap.
		if (roleSkillBase1 != null && spaceClearTimeNum != null) {
			if (curRole == 4) {
				roleSkillBase1.setPosition(100, 110);
				spaceClearTimeNum.setPosition(135, 143);
			} else {
				roleSkillBase1.setPosition(10, 110);
				spaceClearTimeNum.setPosition(47, 143);
			}
		}

		// In teach mode no mount is passed, even when one is taken.
		MyData.gameData.setGameTranslation(new MyRole(curRole, MyData.gameData
				.getRoleSelectLev(curRole), MyData.gameData.getRoleSelectAdvanceLev(curRole)),

		MyData.gameData.isTakeMount() && !MyMainMenu.isTeach ? new MyMount(MyData.gameData
				.getMountSelectId(), MyData.gameData.getMountSelectLev()) : null,

		MyData.gameData.isTakePet() ? MyData.petData.get(MyData.gameData.getPetSelectId()) : null);

		switch (curRole) {
		case 0:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					roleName = "boyvehicle1";
					GAnimationManager.load(roleName);
					break;
				case 1:
					fireParticle = mountFire1.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle1");
					roleName = "boyvehicle2";
					GAnimationManager.load(roleName);
					break;
				case 2:
					fireParticle = mountFire2.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle2");
					roleName = "boyfeixingqi";
					GAnimationManager.load(roleName);
					break;
				case 3:
					roleName = "mebiusbaozi";
					GAnimationManager.load(roleName);
					break;

				}
			} else {
				roleName = "boy1";
				GAnimationManager.load(roleName);
			}
			break;
		case 1:

			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					roleName = "lolivehicle1";
					GAnimationManager.load(roleName);
					break;
				case 1:
					fireParticle = mountFire1.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle1");
					roleName = "lolivehicle2";
					GAnimationManager.load(roleName);
					break;
				case 2:
					fireParticle = mountFire2.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle2");
					roleName = "lolifeixingqi";
					GAnimationManager.load(roleName);
					break;
				case 3:
					roleName = "belialbaozi";
					GAnimationManager.load(roleName);
					break;

				}
			} else {
				roleName = "loli";
				GAnimationManager.load(roleName);
			}
			break;
		case 2:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					roleName = "girlvehicle1";
					GAnimationManager.load(roleName);
					break;
				case 1:
					fireParticle = mountFire1.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle1");
					roleName = "girlvehicle2";
					GAnimationManager.load(roleName);
					break;
				case 2:
					fireParticle = mountFire2.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle2");
					roleName = "girlfeixingqi";
					GAnimationManager.load(roleName);
					break;
				case 3:
					roleName = "zerobaozi";
					GAnimationManager.load(roleName);
					break;

				}
			} else {
				roleName = "girl1";
				GAnimationManager.load(roleName);
			}
			break;
		case 3:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					roleName = "princessvehicle1";
					GAnimationManager.load(roleName);
					break;
				case 1:
					fireParticle = mountFire1.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle1");
					roleName = "princessvehicle2";
					GAnimationManager.load(roleName);
					break;
				case 2:
					fireParticle = mountFire2.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle2");
					roleName = "princesslion";
					GAnimationManager.load(roleName);
					break;
				case 3:
					roleName = "princessbaozi";
					GAnimationManager.load(roleName);
					break;
				}
			} else {
				roleName = "princess";
				GAnimationManager.load(roleName);
			}
			break;

		case 4:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					roleName = "Gingavehicle1";
					GAnimationManager.load(roleName);
					break;
				case 1:
					fireParticle = mountFire1.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle1");
					roleName = "Gingavehicle2";
					GAnimationManager.load(roleName);
					break;
				case 2:
					fireParticle = mountFire2.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle2");
					roleName = "Gingalion";
					GAnimationManager.load(roleName);
					break;
				case 3:
					roleName = "gingabaozi";
					GAnimationManager.load(roleName);
					break;
				}
			} else {
				roleName = "Ginga";
				GAnimationManager.load(roleName);
			}
			break;

		}

		// roleName must already be loaded by the switch above before the sprite is built from it.
		role = new MyRoleSprite(roleName, "move", true, fireParticle);
		if (fireParticle != null) {
			fireParticle.setAttached(false);
		}
		// The role starts just off the left edge. Scrolling only begins once it reaches x 220.
		role.setPosition(-10, 333);
		GStage.addToLayer(GLayer.sprite, role);

	}

	/**
	 * The order matters. Squat or move is chosen before role.run uses it. Scrolling must start
	 * before the death check, because death requires isMoveScreen.
	 */
	private void runRole() {
		runRole_toSquat();

		role.run(rankMap);

		runRole_startMoveScreen();

		runRole_toDead();

		runRole_toGlide();

		runRoleParticle();
	}

	private void runRole_toDead() {
		if (MyRoleSprite.getDead()) {
		} else {
			// The role dies once its centre (x plus half of getArea(2)) passes the left edge, but
			// only after scrolling has begun.
			if (role.getX() + role.getArea(2) / 2.0f <= 0 && isMoveScreen) {
				role.setDead(true);
			}
		}
	}

	private void runRole_startMoveScreen() {
		if (role.getX() >= 220 && !isMoveScreen) {
			setRunMap();

			isMoveScreen = true;
		}
	}

	private void runRole_toSquat() {
		if (squatPressedIndex > 0) {
			role.toSquat();
		} else {
			role.toMove();
		}

	}

	private void runRole_toGlide() {
		if (MyData.gameData.isCanGilde()) {
			if (glideTime > 0) {
				glideTime -= delta;
				glideTime = Math.max(glideTime, 0);
			} else {
				glidePressedIndex = 0;
				if (role.getName().equals("glide")) {
					canNotDown = false;
				}
			}

			if (glidePressedIndex > 0) {
				role.toGlide();
			} else {
				if (!canNotDown && glidePressedIndex == 0) {
					glideTime = 0;
					role.toDown();
					canNotDown = true;
				}

			}
		}

	}

	// 初始化背景图
	private void initMapBG() {
		// Outside model type 1 the background is random. Model type 1 takes it from the task,
		// which also sets task.
		if (MyMainMenu.modelType != 1) {
			int num = GTools.getRandom(0, 2);
			switch (num) {
			case 0:
				tempBgIndex = GTools.getRandom(0, 2);
				break;
			case 1:
				tempBgIndex = GTools.getRandom(0, 2);
				break;
			case 2:
				tempBgIndex = GTools.getRandom(0, 2);
				break;
			}
		} else {
			task = MyData.taskData.get(MyMainMenu.rankId);
			tempBgIndex = task.getBgId();
		}

		changeBG(tempBgIndex);

	}

	/**
	 * On map type 0 the old background fades to 0.1 over 0.4 s, is swapped inside the action, and
	 * fades back over 0.8 s. Other types swap at once. The first call creates the background and
	 * adds it to the map layer.
	 */
	private void changeBG(final int index) {
		if (mapbg != null) {
			if (mapType == 0) {
				// 淡出后切换背景再淡入
				Action aphleAction1 = Actions.alpha(0.1f, 0.4f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						mapbg.free();
						mapbg.init(index);
						return true;
					}
				});
				Action aphleAction2 = Actions.alpha(1f, 0.8f);
				mapbg.addAction(Actions.sequence(aphleAction1, remove, aphleAction2));
			} else {
				mapbg.free();
				mapbg.init(index);
			}
		} else {
			mapbg = new MyMapBackground();
			mapbg.loadData();
			mapbg.init(index);
			mapbg.setPosition(0, 0);
			GStage.addToLayer(GLayer.map, mapbg);
		}
	}

	/**
	 * Only the children's actions are cleared. Actions on mapbg itself, such as the fade, keep
	 * running.
	 */
	private void stopBG() {
		SnapshotArray<Actor> children = mapbg.getChildren();
		for (int i = 0; i < children.size; i++) {
			children.get(i).clearActions();
		}
	}

	private static void setRankStatus(int st) {
		rankStatus = st;
	}

	private void runRank() {
		// ************************************************距离记录
		curJourney = (int) (runOverX / 50);
		spring();

		// ****************************************************每隔500距离加速一次
		if ((distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney) % 500 >= 0
				&& (distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney) % 500 <= 10
				&& distance > 0 && (mapType == 0)) {
			// *********************************************速度上限为11
			if (tempRankScorllSpeed > 11) {
			} else {
				// The window 0..10 covers several frames, so tempLenght keeps the last trigger
				// point and this check lets each window add speed once. For example, d = 1003
				// after a trigger at 1000 returns here. The return also skips the background and
				// chest checks for this frame.
				if (Math.abs(distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney
						- tempLenght) <= 10) {
					return;
				}
				tempLenght = distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney;

				// Each step adds 0.291 and the result is capped at 11. For example, 10.9 becomes
				// 11, not 11.191.
				tempRankScorllSpeed += 0.291;

				tempRankScorllSpeed = Math.min(11f, tempRankScorllSpeed);

				if (speed != null) {
					speed.free();
				}
				speed = particle_speed.create(424, 240, group_UI);
				GSound.playSound("r_speedup.ogg");
				// While the rush item is active, the raised speed is only stored. It is applied by
				// the next speed-up that happens after rushing ends.
				if (itemTime_rush <= 0) {
					setScorllSpeed(tempRankScorllSpeed, true, false);
				}
			}
		}

		// *********************************************************定期切换背景
		if ((distance + lastJourney) % 1657 > 0 && (distance + lastJourney) % 1657 <= 10
				&& distance > 11) {
			// Returns early when the value is within 10 of tempChangBgLeght. Like the speed-up
			// return, this also skips the chest check for this frame.
			if (Math.abs(distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney
					- tempChangBgLeght) <= 10) {
				return;
			}

			tempChangBgLeght = distance + lastJourney;

			// 背景索引在各组内循环
			if (tempBgIndex == 2) {
				tempBgIndex = -1;
			}
			if (tempBgIndex == 5) {
				tempBgIndex = 2;
			}

			if (tempBgIndex == 9) {
				tempBgIndex = 6;
			}

			tempBgIndex++;

			// The background only changes visibly on map type 0 with power under 98.
			// changObjectType is still set either way.
			if (mapType == 0 && power < 98) {
				changeBG(tempBgIndex);
			}

			changObjectType = true;

		}

		// **************************************************宝箱
		if (MyMainMenu.modelType == 1) {
			// The chest appears once per run, at half the task length in pixels. For example, a
			// length of 400 gives 400 * 50 / 2 = 10000. appearBaoXiang blocks any repeats.
			if (runOverX >= (MyData.taskData.get(MyMainMenu.rankId).getLength() * 50 / 2)
					&& task.getType() == 8 && !appearBaoXiang) {
				appearBaoXiang = true;
				baoXiang = new MyPetSprite("baoxiang", "move", (byte) 2);

				baoXiang.setPosition(596, 68);

				final MyImage gantanhao = new MyImage(mapObjectsAtlas.findRegion("gantanhao"), 631, 18,
						0);
				// The origin is centred so the pulse scales around the middle of the mark.
				gantanhao.setOrigin(gantanhao.getWidth() / 2, gantanhao.getHeight() / 2);
				GStage.addToLayer(GLayer.ui, gantanhao);

				Action scale1 = Actions.scaleTo(2, 2, 0.5f);
				Action aphle1 = Actions.alpha(0.5f, 0.5f);
				Action scale2 = Actions.scaleTo(1, 1, 0);
				Action aphle2 = Actions.alpha(1f, 0);
				// The mark pulses three times, each time scaling to 2 with half alpha over 0.5 s
				// and then snapping back. Only after that is the chest added.
				Action repeat = Actions.repeat(3,
						Actions.sequence(Actions.parallel(scale1, aphle1), Actions.parallel(scale2, aphle2)));

				// This distance is computed once, from the chest's x of 596. Over 20 s it brings
				// the chest to 220 + role width / 2 + 50. It then moves +300 over 2 s and -350
				// over 12 s, and is collected when that sequence ends.
				final Action movebyAction1 = Actions.moveBy(-(baoXiang.getX() - 220
						- role.getWidth() / 2 - 50), 0, 20);
				final Action movebyAction2 = Actions.moveBy(300, 0, 2);
				final Action movebyAction3 = Actions.moveBy(-350, 0, 12);

				// Collection is tied only to the end of the move sequence, not to any contact with
				// the role. It adds 500 to score and, for task type 8, sets the task count to 1.
				final Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {

						baoXiang.shadow.remove();
						baoXiang.shadow.clear();
						zhuaHuoBaoXiang.create(424, 240, group_UI);
						score += 500;
						GAnimationManager.unload("baoxiang");

						if (task.getType() == 8) {
							taskNum = 1;
							taskNumber.setNum(taskNum);
						}
						baoXiang.free();
						GStage.removeActor(GLayer.ui, baoXiang);
						return true;
					}
				});

				Action add = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.addToLayer(GLayer.ui, baoXiang);
						gantanhao.setVisible(false);
						GStage.removeActor(GLayer.ui, bxiImage);
						baoXiang.changeAnimation(baoXiang.getAnimationPack(), "jump_up");
						baoXiang.addAction(Actions.sequence(movebyAction1, movebyAction2, movebyAction3,
								getBaoXiang));
						return true;
					}
				});
				gantanhao.addAction(Actions.sequence(repeat, add));
			}
		}
	}









	/**
	 * Each scroll moveBy has zero duration inside repeat(-1), so it applies once per frame and v
	 * is pixels per frame. When f is true, v is stored in tempRankScorllSpeed, which the end of a
	 * rush restores.
	 */
	private static void setScorllSpeed(float v, boolean f, boolean isRankOver) {
		curScorllSpeed = v;
		Action action;
		SnapshotArray<Actor> sprites = rankMap.getGroup(1)
				.getChildren();
		for (int i = 0; i < sprites.size; i++) {
			MyPoolSprite sprite = ((MyPoolSprite) sprites.get(i));
			switch (sprite.getFlag()) {
			case 9:
			case 11:
				for (int k = 0; k < sprite.getActions().size; k++) {
					if (sprite.getActions().get(k) instanceof RepeatAction) {
						// Counter-motion for flags 9 and 11 scales with speed; at 7.67 it is 6.5
						// px per frame. With isRankOver it is fixed at 1 px per frame even though
						// the speed is 0.
						float x = (float) (6.5 * curScorllSpeed / 7.67f);
						if (isRankOver) {
							x = 1f;
						}
						action = Actions.repeat(-1,
								Actions.moveBy(x, 0, 0));
						sprite.getActions().removeIndex(k);
						sprite.addAction(action);
					}
				}
				break;
			case 6:
				for (int k = 0; k < sprite.getActions().size; k++) {
					if (sprite.getActions().get(k) instanceof RepeatAction) {
						action = Actions.repeat(-1, Actions.moveBy(
								-6f * curScorllSpeed / 7.67f, 0, 0));
						sprite.getActions().removeIndex(k);
						sprite.addAction(action);
					}
				}
				break;
			// Flag 16 drops all its actions and gets a fresh bob plus drift. The bob goes 40 px
			// down, back, up and back, each step taking 0.23 s, so one cycle is 0.92 s. It drifts
			// speed - 1.5 px per frame inside a map moving -speed, so on screen it moves 1.5 px
			// left per frame.
			case 16:
				sprite.clearActions();
				float time = 0.23f;
				float offset = 40.0f;
				Action a1 = Actions.moveBy(0, -offset, time, Interpolation.sineOut);
				Action a2 = Actions.moveBy(0, offset, time, Interpolation.sineIn);
				Action a3 = Actions.moveBy(0, offset, time, Interpolation.sineOut);
				Action a4 = Actions.moveBy(0, -offset, time, Interpolation.sineIn);
				Action a5 = Actions.repeat(-1, Actions.sequence(a1, a2, a3, a4));
				Action move = Actions.repeat(-1, Actions.moveBy(
						curScorllSpeed - 1.5f, 0, 0));
				sprite.addAction(Actions.parallel(move, a5));
				break;
			}
		}
		// Counting i back after a removal keeps the next action from being skipped. Only
		// RepeatActions go, so one-shot moves such as the spring push keep running.
		for (int i = 0; i < rankMap.getActions().size; i++) {
			if (rankMap.getActions().get(i) instanceof RepeatAction)
				rankMap.getActions().removeIndex(i--);
		}
		for (int i = 0; i < group_move.getActions().size; i++) {
			if (group_move.getActions().get(i) instanceof RepeatAction)
				group_move.getActions().removeIndex(i--);
		}
		Action action1 = Actions.repeat(-1, Actions.moveBy(-v, 0, 0));
		rankMap.addAction(action1);
		// The loop above also removed the updata repeat, so it has to be added again every time
		// the scroll is rebuilt.
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		Action action2 = Actions.repeat(-1, Actions.moveBy(-v, 0, 0));
		group_move.addAction(action2);
		// Snapping group_move to the map's x keeps both layers aligned, since both then move -v
		// per frame.
		group_move.setPosition(rankMap.getX(), 0);
		if (f)
			tempRankScorllSpeed = curScorllSpeed;
	}

	/**
	 * 弹簧
	 */
	public static void spring() {
		// isSpring is cleared so the push fires once. Map and group_move go 268 px left over 0.86
		// s while flags 9, 11 and 16 go 268 px right, holding their screen place.
		if (isSpring
				|| (role.getName().equals("jump_down") && role.getName()
						.equals("jump2_down"))) {
			isSpring = false;
			Action action = Actions.moveBy(-268, 0, 0.86f,
					Interpolation.pow2Out);
			rankMap.addAction(action);
			action = Actions.moveBy(-268, 0, 0.86f, Interpolation.pow2Out);
			group_move.addAction(action);
			SnapshotArray<Actor> sprites = rankMap.getGroup(1)
					.getChildren();
			for (int i = 0; i < sprites.size; i++) {
				MyPoolSprite sprite = ((MyPoolSprite) sprites.get(i));
				switch (sprite.getFlag()) {
				case 9:
				case 11:
				case 16:
					action = Actions.moveBy(268, 0, 0.86f, Interpolation.pow2Out);
					sprite.addAction(action);
					break;
				}
			}
		}
	}

	private void setScorllStop() {
		curScorllSpeed = 0;
		for (int i = 0; i < rankMap.getActions().size; i++) {
			if (rankMap.getActions().get(i) instanceof RepeatAction)
				rankMap.getActions().removeIndex(i--);
		}
		for (int i = 0; i < group_move.getActions().size; i++) {
			if (group_move.getActions().get(i) instanceof RepeatAction)
				group_move.getActions().removeIndex(i--);
		}
		// curScorllSpeed is already 0 here, so flags 9 and 11 get max(0, -4) = 0 and stop. Map,
		// group_move and role glide 424 px over 2.5 s.
		Action action = Actions.moveBy(-424, 0, 2.5f, Interpolation.pow2Out);
		rankMap.addAction(action);
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		action = Actions.moveBy(-424, 0, 2.5f, Interpolation.pow2Out);
		group_move.addAction(action);
		action = Actions.moveBy(-424, 0, 2.5f, Interpolation.pow2Out);
		// The role's focus move is removed first so it does not fight the glide.
		role.removeMoveToFocusAction();
		role.addAction(action);
		SnapshotArray<Actor> sprites = rankMap.getGroup(1)
				.getChildren();
		for (int i = 0; i < sprites.size; i++) {
			MyPoolSprite sprite = ((MyPoolSprite) sprites.get(i));
			switch (sprite.getFlag()) {
			case 9:
			case 11:
				for (int k = 0; k < sprite.getActions().size; k++) {
					if (sprite.getActions().get(k) instanceof RepeatAction) {
						action = Actions
								.repeat(-1, Actions.moveBy(
										Math.max(curScorllSpeed * 0.65f,
												curScorllSpeed - 4), 0, 0));
						sprite.getActions().removeIndex(k);
						sprite.addAction(action);
					}
				}
				break;
			}
		}
	}

	/**
	 * Restores the endless scroll at curScorllSpeed. Sprite actions, tempRankScorllSpeed and the
	 * group_move position are left as they are.
	 */
	private void setRunMap() {
		for (int i = 0; i < rankMap.getActions().size; i++) {
			if (rankMap.getActions().get(i) instanceof RepeatAction)
				rankMap.getActions().removeIndex(i--);
		}
		for (int i = 0; i < group_move.getActions().size; i++) {
			if (group_move.getActions().get(i) instanceof RepeatAction)
				group_move.getActions().removeIndex(i--);
		}
		Action actionMove;
		actionMove = Actions.repeat(-1,
				Actions.moveBy(-curScorllSpeed, 0, 0));
		rankMap.addAction(actionMove);
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		actionMove = Actions.repeat(-1,
				Actions.moveBy(-curScorllSpeed, 0, 0));
		group_move.addAction(actionMove);
	}

	/**
	 *  画面震动
	 * @param time
	 * @param v
	 */
	public static void toShakeScreen(int time, int v) {
		// time counts frames and v is the step in pixels.
		shakeTime = time;
		shakeWave = v;
	}

	private void screenShake() {
		if (shakeTime > 0) {
			// The sign flips each frame, so the root swings around its place. time 10, wave 5
			// gives -5, +5, … with a net 0. Odd counts do not cancel, which the reset below
			// covers.
			int v = shakeTime % 2 == 0 ? -shakeWave : shakeWave;
			GStage.getStage().getRoot().moveBy(0, v);
			if (--shakeTime <= 0) {
				shakeTime = 0;
				GStage.getStage().getRoot().setPosition(0, 0);
			}
		}
	}

	/**
	 * setScorllSpeed runs before the spawner is built, so curScorllSpeed is already 0 and the
	 * enemies appear at runOverX.
	 */
	private void checkOver() {
		if (MyRoleSprite.getDead()) {
			if (isDeathFlyTime)
				isDeathFlyTime = false;
			MyRank.role.setPause(true);
			MyMainMenu.saveMedalData(12, 1);
			GSound.playSound("r_beat_player.ogg");

			setRankStatus(6);
			
			setScorllSpeed(0, false, true);

			// 40 spawns at least 0.02 s apart take at least 0.8 s. Status 4 follows 1.0 s after
			// the last one.
			Action spawnAction = Actions.delay(0.02f);
			Action action = Actions.repeat(40, Actions.sequence(
					GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							MyRank.flyThing(MyPoolSprite.getInstance(
									"mapObjects", "enemy1", runOverX
											+ curScorllSpeed, 280, null,
									3),
									GTools.getRandom(100, 700));
							return true;
						}
					}), spawnAction));
			spawnAction = Actions.delay(1.0f);
			Action action2 = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							setRankStatus(4);

							return true;
						}
					});
			group_UI.addAction(Actions.sequence(action, spawnAction, action2));
			toShakeScreen(10, 5);
		}
	}

	private void runItem() {
		runItem_changeGold();
		runItem_magnet();
		runItem_big();
		runItem_shield();
		runItem_rush();
		runItem_escalator();
	}

	private void runItemTime() {
		runInvincibleTime();
		runItemRushTime();
		runItemBigTime();
		runItemMagnetTime();
		runItemChangeGoldTime();
		runItemEscalatorTime();
		runRoleTimeBig();
		runRoleTimeClear();
	}

	private void runRoleTimeBig() {
		if (MyData.gameData.isTimeSpaceBig() && spaceBigTimeNum != null) {
			// The number shows whole seconds from 40 down to 0. After it drops below 0 the timer
			// resets and a big item is granted.
			if (spaceBigTime >= 0) {
				spaceBigTimeNum.setNum((int) spaceBigTime);
				spaceBigTime -= delta;
			} else {
				spaceBigTime = 40;
				beidongjineng.create(roleSkillBase.getX()
						+ roleSkillBase.getWidth() / 2, roleSkillBase.getY()
						+ roleSkillBase.getHeight() / 2, group_particle1_stop);
				eatItem_big(0, true);
			}
		}
	}

	private void runRoleTimeClear() {
		if (MyData.gameData.isTakeMount()
				&& MyData.gameData.getMountSelectId() == 3
				&& spaceClearTimeNum != null) {
			// This is the same countdown over 30 s, ending in a screen clear.
			if (spaceClearTime >= 0) {
				spaceClearTimeNum.setNum((int) spaceClearTime);
				spaceClearTime -= delta;
			} else {
				spaceClearTime = 30;
				beidongjineng.create(roleSkillBase1.getX()
						+ roleSkillBase1.getWidth() / 2, roleSkillBase1.getY()
						+ roleSkillBase1.getHeight() / 2, group_particle1_stop);
				clearScreen(false, false);
				if (space != null) {
					// The old space effect is freed first so only one exists.
					space.free();
					space = null;
				}
				// When big, the effect sits at the role's area[1]; otherwise it sits half of
				// area[3] higher.
				if (MyRank.itemTime_big > 0)
					space = particle_roleSpace.create(
							MyRank.role.getArea()[0] + MyRank.role.getArea()[2]
									/ 2, MyRank.role.getArea()[1],
							group_particle1_Role);
				else

					space = particle_roleSpace.create(MyRank.role.getArea()[0]
							+ MyRank.role.getArea()[2] / 2,
							MyRank.role.getArea()[1]
									+ MyRank.role.getArea()[3] / 2,
							MyRank.group_particle1_Role);
			}
		}
	}

	private void runInvincibleTime() {
		if (invincibleTime > 0) {
			invincibleTime -= delta;
			// Clamped so the checks below never see a negative time.
			invincibleTime = Math.max(invincibleTime, 0);
			// blink the role while invincibility runs out
			if ((invincibleTime < 2.1 + delta)
					&& (invincibleTime > 2.1 - delta)
					|| (invincibleTime < 1.5 + delta)
					&& (invincibleTime > 1.5 - delta)
					|| (invincibleTime < 0.9 + delta)
					&& (invincibleTime > 0.9 - delta)
					|| (invincibleTime < 0.3 + delta)
					&& (invincibleTime > 0.3 - delta))
				role.setColor(1, 1, 1, 0.7f);

			// The ±delta window is 2·delta wide and the timer falls by delta per frame, so each
			// mark is hit on at least one frame at any frame rate.
			if ((invincibleTime < 1.8 + delta)
					&& (invincibleTime > 1.8 - delta)
					|| (invincibleTime < 1.2 + delta)
					&& (invincibleTime > 1.2 - delta)
					|| (invincibleTime < 0.6 + delta)
					&& (invincibleTime > 0.6 - delta)
					|| (invincibleTime < 0 + delta) && (invincibleTime > 0))
				role.setColor(1, 1, 1, 1f);

			// The final frame always restores full opacity whether or not a mark was hit.
			if (invincibleTime <= 0)
				role.setColor(1, 1, 1, 1f);
		}
	}

	private void runItemRushTime() {
		if (itemTime_rush > 0) {
			itemTime_rush -= delta;
			itemTime_rush = Math.max(itemTime_rush, 0);

			if (MyRank.isWishRush) {
				// A wish rush ends once distance plus lastJourney reaches rushDistance, leaving a
				// 0.5 s tail.
				if (MyRank.distance + MyRank.lastJourney >= rushDistance) {
					itemTime_rush = 0.5f;
					MyRank.isWishRush = false;
				}
			}
			if (MyMainMenu.modelType == 1) {
				if (task.getType() == 6) {
					judgeTask(task);
				}

			}

			if (itemTime_rush <= 0) {
				// f is false so the stored speed stays the one from before the rush.
				setScorllSpeed(tempRankScorllSpeed, false, false);
				clearScreen(true, false);
				GSound.playSound("r_screen_clear.ogg");
				if (space != null) {
					space.free();
					space = null;
				}
				if (MyRank.itemTime_big > 0)
					space = particle_space.create(MyRank.role.getArea()[0]
							+ MyRank.role.getArea()[2] / 2, MyRank.role
							.getArea()[1], group_particle1_Role);
				else

					space = particle_space.create(MyRank.role.getArea()[0]
							+ MyRank.role.getArea()[2] / 2, MyRank.role
							.getArea()[1]
							+ MyRank.role.getArea()[3]
							/ 2, MyRank.group_particle1_Role);
				role.flyEnd();
				if (rush != null) {
					rush.free();
					rush = null;
				}
				// Clearing these lets the big, magnet and change-gold timers, paused during the
				// rush, count down again.
				isRushEatBig = false;
				isRushEatChangeGold = false;
				isRushEatMagnet = false;
				return;
			}
		}
	}

	private void runItemBigTime() {
		// The timer is paused while a rush holds the big item.
		if (!isRushEatBig && itemTime_big > 0) {
			itemTime_big -= delta;
			itemTime_big = Math.max(itemTime_big, 0);

			if (itemTime_big <= 0) {
				clearScreen(false, false);
				role.setScale(1);
				role.setColor(1, 1, 1, 1);
				role.runInitScript("move");

				if (big != null) {
					big.free();
					big = null;
				}

				if (rush != null) {
					rush.free();
					// The rush effect is rebuilt at the role's middle height to match normal size.
					rush = particle_rush.create(MyRank.role.getArea()[0]
							+ MyRank.role.getArea()[2] / 2, MyRank.role
							.getArea()[1]
							+ MyRank.role.getArea()[3]
							/ 2, MyRank.group_particle1_Role);
				}

				if (shield != null) {
					shield.free();
					// Mounts 2 and 3 use the x15 shield effect.
					if (MyData.gameData.isTakeMount()
							&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData
									.getMountSelectId() == 3))
						shield = particle_shieldx15.create(
								MyRank.role.getArea()[0]
										+ MyRank.role.getArea()[2] / 2,
								MyRank.role.getArea()[1]
										+ MyRank.role.getArea()[3] / 2,
								MyRank.group_particle1_Role);
					else
						shield = particle_shield.create(MyRank.role.getArea()[0]
								+ MyRank.role.getArea()[2] / 2, MyRank.role
								.getArea()[1]
								+ MyRank.role.getArea()[3]
								/ 2, MyRank.group_particle1_Role);
				}

				if (space != null) {
					space.free();
					space = null;
				}
				if (MyRank.itemTime_big > 0)
					space = particle_space.create(MyRank.role.getArea()[0]
							+ MyRank.role.getArea()[2] / 2, MyRank.role
							.getArea()[1], group_particle1_Role);
				else

					space = particle_space.create(MyRank.role.getArea()[0]
							+ MyRank.role.getArea()[2] / 2, MyRank.role
							.getArea()[1]
							+ MyRank.role.getArea()[3]
							/ 2, MyRank.group_particle1_Role);
				GSound.playSound("i_shell_break.ogg");

				// While invincible, the invincibility blink keeps control of the colour.
				if (invincibleTime > 0)
					return;
			}
			// flash the role red while the big item runs out
			if ((itemTime_big < 3.3 + delta / 2)
					&& (itemTime_big > 3.3 - delta / 2)
					|| (itemTime_big < 2.7 + delta / 2)
					&& (itemTime_big > 2.7 - delta / 2)
					|| (itemTime_big < 2.1 + delta / 2)
					&& (itemTime_big > 2.1 - delta / 2)
					|| (itemTime_big < 1.5 + delta / 2)
					&& (itemTime_big > 1.5 - delta / 2)
					|| (itemTime_big < 0.9 + delta / 2)
					&& (itemTime_big > 0.9 - delta / 2)
					|| (itemTime_big < 0.7 + delta / 2)
					&& (itemTime_big > 0.7 - delta / 2)
					|| (itemTime_big < 0.5 + delta / 2)
					&& (itemTime_big > 0.5 - delta / 2)
					|| (itemTime_big < 0.3 + delta / 2)
					&& (itemTime_big > 0.3 - delta / 2)
					|| (itemTime_big < 0.1 + delta / 2)
					&& (itemTime_big > 0.1 - delta / 2)) {
				// Red flashes use a delta-wide window, so about one frame per mark. They are
				// skipped during a rush or invincibility.
				if (itemTime_rush > 0)
					return;
				if (invincibleTime > 0)
					return;
				role.setColor(1, 0, 0, 1f);
			}

			if ((itemTime_big < 3.0f + delta / 2)
					&& (itemTime_big > 3.0f - delta / 2)
					|| (itemTime_big < 2.4 + delta / 2)
					&& (itemTime_big > 2.4 - delta / 2)
					|| (itemTime_big < 1.8 + delta / 2)
					&& (itemTime_big > 1.8 - delta / 2)
					|| (itemTime_big < 1.2 + delta / 2)
					&& (itemTime_big > 1.2 - delta / 2)
					|| (itemTime_big < 0.8 + delta / 2)
					&& (itemTime_big > 0.8 - delta / 2)
					|| (itemTime_big < 0.6 + delta / 2)
					&& (itemTime_big > 0.6 - delta / 2)
					|| (itemTime_big < 0.4 + delta / 2)
					&& (itemTime_big > 0.4 - delta / 2)
					|| (itemTime_big < 0.2 + delta / 2)
					&& (itemTime_big > 0.2 - delta / 2)
					|| (itemTime_big < 0.0f + delta) && (itemTime_big > 0.0f))
				if (!(itemTime_rush > 0))
					if (!(invincibleTime > 0))
						role.setColor(1, 1, 1, 1);
		}
	}

	private void runItemMagnetTime() {
		// The timer is paused while a rush holds the magnet.
		if (!isRushEatMagnet && itemTime_magnet > 0) {
			itemTime_magnet -= delta;
			itemTime_magnet = Math.max(itemTime_magnet, 0);

			if (itemTime_magnet <= 0) {
				if (magnet != null)
					magnet.free();
				GSound.playSound("i_shell_break.ogg");
			}
		}
	}

	private void runItemChangeGoldTime() {
		if (!isRushEatChangeGold && itemTime_changeGold > 0) {
			itemTime_changeGold -= delta;
			itemTime_changeGold = Math.max(itemTime_changeGold, 0);

			if (itemTime_changeGold <= 0) {
				GSound.playSound("i_shell_break.ogg");
			}
		}
	}

	private void runItemEscalatorTime() {
		if (itemTime_escalator > 0) {
			itemTime_escalator -= delta;
			itemTime_escalator = Math.max(itemTime_escalator, 0);
		}
	}



	public static void eatItem_magnet() {
		GSound.playSound("i_magnet.ogg");
		if (itemTime_rush > 0) {
			isRushEatMagnet = true;
		}
		// The timer is reset to the full magnet time, not added to.
		itemTime_magnet = MyData.gameData.getMagnetTime();

		// Free earlier effects so a repeat pickup never shows two.
		if (magnet != null) {
			magnet.free();
			magnet = null;
		}
		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}
		magnet = particle_magnet.create(role.getArea()[0]
				+ role.getArea()[2] / 2, role.getArea()[1]
				+ role.getArea()[3] / 2, group_particle1_Role);
		runRoleParticle();
		// magnetS uses magnet's position, so magnet must be created first.
		magnetS = particle_magnetS.create(magnet.getX(), magnet.getY(),
				group_particle1_Role);

	}


	private void runItem_magnet() {
		if (itemTime_magnet <= 0 || MyRoleSprite.getDead()) {
			itemTime_magnet = 0;
			return;
		}
		SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			// Objects whose left edge lies past 948 on screen are skipped before the hit test.
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			// The magnet box runs from 220 behind the role, 540 wide (720 for flags 9 and 11),
			// over the full 480 height.
			float x1 = role.getX() - 220;
			float y1 = 0;
			float w1 = 540;
			float h1 = 480;
			switch (s.getFlag()) {
			case 11:
			case 9:
				w1 = 720;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					// An eatable sprite drops its current actions, so the absorb below replaces
					// them. Other sprites keep any running action.
					if (s.isCanEat()) {
						s.clearActions();
					}
					if (s.getActions().size == 0) {
						Action trackAction = MyTrackAction.absorb(role, 900,
								true);
						s.addAction(trackAction);
					}
				}
				break;
			case 2:// 金币
			case 10:
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)
						&& s.getActions().size == 0) {
					Action trackAction = MyTrackAction.absorb(role, 900, true);
					s.addAction(trackAction);
				}

				break;
			}
		}
	}


	public static void eatItem_big(int id, boolean isRoleSkill) {
		questFinishNum++;
		if (itemTime_rush > 0) {
			isRushEatBig = true;
		}
		role.setColor(1, 1, 1, 1);
		// Id 0 takes the stored power time and id 1 a fixed 100; any other id keeps the old timer.
		if (id == 0) {
			itemTime_big = MyData.gameData.getPowerTime();
		} else if (id == 1) {
			itemTime_big = 100;
		}
		Action scale = Actions.scaleTo(1.5f, 1.5f, .3f);
		role.addAction(scale);
		if (big != null) {
			big.free();
			big = null;
		}
		if (bigS != null) {
			bigS.free();
			bigS = null;
		}
		// Mount 2 or 3 selects the x2 particle set; any other case uses the x1.5 set.
		if (MyData.gameData.isTakeMount()
				&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData
						.getMountSelectId() == 3)) {
			if (isRoleSkill) {
				big = particle_roleBigx2.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			} else {
				big = particle_bigx2.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			}
			
		} else {
			if (isRoleSkill) {
				big = particle_roleBigx15.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			} else {
				big = particle_bigx15.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			}
			
		}
		// Active rush and shield effects are rebuilt at the big size so all three match.
		if (rush != null) {
			rush.free();
			if (MyData.gameData.isTakeMount()
					&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData
							.getMountSelectId() == 3)) {
				rush = particle_rushx2.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			} else {
				rush = particle_rushx15.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			}
		}
		if (shield != null) {
			shield.free();
			if (MyData.gameData.isTakeMount()
					&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData
							.getMountSelectId() == 3)) {
				shield = particle_shieldx2.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			} else {
				shield = particle_shieldx15.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			}
		}
		runRoleParticle();
		// The sparkle is placed at big, which must already be set.
		if(isRoleSkill){
			bigS = particle_roleBigS
					.create(big.getX(), big.getY(), group_particle1_Role);
		} else {
			bigS = particle_bigS
					.create(big.getX(), big.getY(), group_particle1_Role);
		}
		
		
		// Only role ids 0 and 2 play a voice, each picking one of two lines with even odds.
		switch (roleIdPlay) {
		case 0:
			if (Math.random() > 0.5) {
				GSound.playSound("m3.ogg");
				soundFistPlay(0);
			} else {
				GSound.playSound("m5.ogg");
				soundFistPlay(1);
			}
			break;
		case 2:
			if (Math.random() > 0.5) {
				GSound.playSound("b15.ogg");
				soundFistPlay(6);
			} else {
				GSound.playSound("b16.ogg");
				soundFistPlay(7);
			}
			break;
		}

	}

	private void runItem_big() {
		// While invincible, the end of the big state waits, so the role keeps its scale.
		if (invincibleTime > 0) {
			return;
		}
		// Only big is freed here; bigS is left as it is.
		if (itemTime_big <= 0) {
			role.setScale(1);
			if (big != null) {
				big.free();
				big = null;
			}
			return;
		}

	}


	public static void eatItem_changeGold() {
		if (itemTime_rush > 0) {
			isRushEatChangeGold = true;
		}
		// The change-gold timer is always reset to 6.
		itemTime_changeGold = 6;
		GSound.playSound("i_cosume_heart.ogg");
	}


	private void runItem_changeGold() {
		
		// While either change-gold flag is on, the timer is ignored and conversion runs every
		// call.
		if (!isChangeGold && !MyData.gameData.isChangeGold()) {
			if (itemTime_changeGold <= 0 || MyRoleSprite.getDead()) {
				itemTime_changeGold = 0;
				return;
			}
		}
		SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			switch (s.getFlag()) {
			case 2:// 金币
				float x2 = s.getX() + rankMap.getX() + s.getArea(0);
				if (x2 > 948) {
					continue;
				}
				float y2 = s.getY() + s.getArea(1);
				float w2 = s.getArea(2);
				float h2 = s.getArea(3);
				float x1 = role.getX() - 200;
				float y1 = 0;
				float w1 = 600;
				float h1 = 480;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					if (s != null) {
						// Plain coins become gold1 worth 3, and gold1 becomes gold2 worth 6. Coins
						// already worth 6 or more stay as they are.
						if (s.getScore() < 6 && !s.isChange()) {
							if (!s.getName().equals("gold1")) {
								s.changeAnimation("mapObjects", "gold1");
								s.setScore(3);
								if (!MyData.gameData.isFluency()) {
									particle_dianshiCJ.create(
											s.getX() + s.getWidth() / 2,
											s.getY() + s.getHeight() / 2,
											group_move);
								}

							} else {
								s.changeAnimation("mapObjects", "gold2");
								s.setScore(6);
								if (!MyData.gameData.isFluency()) {
									particle_dianshiCJ.create(
											s.getX() + s.getWidth() / 2,
											s.getY() + s.getHeight() / 2,
											group_move);
								}

							}
						}
						// The flag is set even when no upgrade happened, so each coin is looked at
						// only once.
						s.setChange(true);
					}
				}
				break;
			}
		}

	}


	public static void eatItem_shield() {
		GSound.playSound("jelly.ogg");
		questFinishNum++;
		// A repeat pickup, or one while dead, only replays the sparkle; questFinishNum has already
		// been counted.
		if (item_isShield || MyRoleSprite.getDead()) {
			if (shield != null) {
				shieldS = particle_shieldS.create(shield.getX(), shield.getY(),
						group_particle1_Role);
			}
			return;
		}
		item_isShield = true;
		if (shield != null) {
			shield.free();
			shield = null;
		}
		if (shieldS != null) {
			shieldS.free();
			shieldS = null;
		}
		// A mount of 2 or 3 raises the shield one size: normal to x1.5, or x1.5 to x2 while big.
		if (itemTime_big > 0) {
			if (MyData.gameData.isTakeMount()
					&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData
							.getMountSelectId() == 3)) {
				shield = particle_shieldx2.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			} else {
				shield = particle_shieldx15.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			}

		} else {
			if (MyData.gameData.isTakeMount()
					&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData
							.getMountSelectId() == 3)) {
				shield = particle_shieldx15.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			} else {
				shield = particle_shield.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			}
		}
		runRoleParticle();
		// The sparkle is placed at the shield just made, so shield must be created first.
		shieldS = particle_shieldS.create(shield.getX(), shield.getY(),
				group_particle1_Role);
	}

	private void runItem_shield() {
		// The shield effect outlives item_isShield by one call; nulling it makes the break effect
		// and sound play once.
		if (!item_isShield && shield != null) {
			shield.free();
			shield = null;
			if (shieldClear != null) {
				shieldClear.free();
			}
			shieldClear = particle_shieldClear.create(role.getArea()[0]
					+ role.getArea()[2] / 2, role.getArea()[1]
					+ role.getArea()[3] / 2, group_particle1_Role);
			GSound.playSound("i_shell_break.ogg");
		}
	}

	private static void clearScreen(boolean canAbsorb, boolean isReBegin) {
		// 清除UI层中的标志15物体
		if (MyMainMenu.modelType == 1) {
			if (MyMainMenu.rankId % 5 == 0) {
				for (int i = 0; i < MyRank.group_UI.getChildren().size; i++) {
					Actor actor = MyRank.group_UI.getChildren().get(i);
					if (actor instanceof MyPoolSprite) {
						float x1 = 0;
						float y1 = 0;
						float w1 = 1696;
						float h1 = 480;
						float x2 = ((MyPoolSprite) actor).getX()
								+ ((MyPoolSprite) actor).getArea(0);
						float y2 = actor.getY()
								+ ((MyPoolSprite) actor).getArea(1);
						float w2 = ((MyPoolSprite) actor).getArea(2);
						float h2 = ((MyPoolSprite) actor).getArea(3);
						if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
							switch (((MyPoolSprite) actor).getFlag()) {
							case 15:
								((MyPoolSprite) actor).free();
								// Step back one index, because the freed sprite leaves this child
								// list and the next one moves into slot i.
								i--;
								break;
							}
						}
					}
				}
			}

		}

		// 清除物体
		SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			float x1 = role.getX();
			float y1 = 0;
			// The clearing box starts at the role and widens with scroll speed. Example: speed 5
			// gives 400 + 300 = 700.
			float w1 = 400 + curScorllSpeed * 60;
			float h1 = 480;
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
				switch (s.getFlag()) {
				case 3:
					role.judgeTask(4);
					flyThing(s, 760);
					if(!MyData.gameData.isFluency())particle_tread.create(s.getX()
							+ rankMap.getX() + runOverX,
							s.getY() - s.getHeight() / 2, group_move);
					MyRoleSprite.addScoreNumber(s,-runOverX);
					s.free();
					s.clear();
					i--;
					break;
				case 4:
					role.judgeTask(4);
					// 继续执行case 5
				case 5:
					if(!MyData.gameData.isFluency())particle_tread.create(s.getX()
							+ rankMap.getX() + runOverX,
							s.getY() - s.getHeight() / 2, group_move);
					s.free();
					s.clear();
					i--;
					break;
				case 12:
				case 13:
					flyThing(s, 760);
					if(!MyData.gameData.isFluency())particle_tread.create(s.getX()
							+ rankMap.getX() + runOverX,
							s.getY() - s.getHeight() / 2, group_move);
					MyRoleSprite.addScoreNumber(s,-runOverX);
					s.free();
					s.clear();
					i--;
					break;
				case 6:// 导弹
					if(!MyData.gameData.isFluency())particle_tread.create(s.getX()
							+ rankMap.getX() + runOverX,
							s.getY() - s.getHeight() / 2, group_move);
					if (s.getFlag() == 6
							&& MyMainMenu.modelType == 1
							&& task.getType() == 7) {
						judgeTask(task);
					}
					if (s.getFlag() == 6
							&& MyData.gameData.isInterceptMissile()) {
						// The float cast keeps the percent fraction; with int division, any total
						// under 100 would drop to 0. Example: 1000 / (1 + (20 + 5) / 100) = 800.
						score += (int) (MyData.gameData.getInterceptMissileNum()
								/ (1 + (float) (MyData.gameData
										.getScorePercent() + showScoreNum)
										/ 100));
						get1000.create(108, 34,
								group_UI);
					}
					s.free();
					s.clear();
					i--;
					break;
				case 15:
					if(!MyData.gameData.isFluency())particle_tread.create(s.getX()
							+ rankMap.getX() + runOverX,
							s.getY() - s.getHeight() / 2, group_move);
					s.free();
					s.clear();
					i--;
					break;
				case 2:// 金币
					// Coins use a fixed 400 width here, narrower than the speed-scaled box above.
					w1 = 400;
					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)
							&& canAbsorb && s.getActions().size == 0) {
						Action trackAction = MyTrackAction.absorb(role, 1200,
								true);
						s.addAction(trackAction);
					}
					// This runs after the absorb step, so when both flags are set a freshly added
					// absorb is cleared at once.
					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)
							&& isReBegin) {
						s.clearActions();
					}
					break;
				}
			}
		}
		// 清除底图
		children = rankMap.getGroup(0).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolImage s = (MyPoolImage) children.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			float x1 = role.getX();
			float y1 = 0;
			float w1 = 400 + curScorllSpeed * 60;
			float h1 = 480;
			switch (s.getFlag()) {
			case 1:
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					if(!MyData.gameData.isFluency()){
						// Three tread effects at a quarter, half and three quarters of the image
						// height.
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() + s.getArea(3) / 4, group_move);
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() + s.getArea(3) / 2, group_move);
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() + s.getArea(3) / 4 * 3, group_move);
					}
					
					s.remove();
					i--;
				}
				break;
			}
		}
		// 将第2组中进入范围的物体移入第0组,并按x排序
		children = rankMap.getGroup(2).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolImage s = (MyPoolImage) children.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea()[0];
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea()[1];
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			float x1 = 0;
			float y1 = 0;
			float w1 = 1100;
			float h1 = 480;
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
				rankMap.getGroup(0).addActor(s);
				// addActor takes the image out of group 2, so the next child shifts into slot i.
				i--;
				// Group 0 is re-sorted by ascending x after every move, so the images stay in x
				// order while group 2 is still being scanned.
				GStage.sort(rankMap.getGroup(0), new Comparator<Actor>() {

					@Override
					public int compare(Actor o1, Actor o2) {
						return o1.getX() < o2.getX() ? -1 : (o1.getX() > o2
								.getX() ? 1 : 0);
					}

				});
			}
		}
	}




    /**
     * 0 when no boss-kill ray is running; while one runs, it counts the ray's acts.
     */
    private static int bossSetColorIndex;


    public static void eatItem_rush(int id) {
        // While a rush is running, or the role is dead, no new rush starts. Id 5 only tops the
        // remaining time up to 2 s: 1.2 s left becomes 2 s, while 3 s left stays 3 s.
        if (itemTime_rush != 0 || MyRoleSprite.getDead()) {
            if (id == 5 && itemTime_rush <= 2) {
                itemTime_rush = 2;
            }
            return;
        }
        if (MyMainMenu.modelType == 1 && task.getType() == 6) {
            // tempRushDistace is taken from runOverX first, so the added term is 0 here and
            // tempTaskNum equals taskNum when the rush starts.
            tempRushDistace = runOverX;
            tempTaskNum = taskNum + (runOverX - tempRushDistace) / 50;
        }
        role.setColor(1f, 1f, 1f, 1f);
        GSound.playSound("i_rush.ogg");
        if (!isEatBossKillPlaySound) {
            switch (roleIdPlay) {
                case 0:
                    if (Math.random() > 0.5) {
                        GSound.playSound("m3.ogg");
                        soundFistPlay(0);
                    } else {
                        GSound.playSound("m5.ogg");
                        soundFistPlay(1);
                    }
                    break;
                case 2:
                    if (Math.random() > 0.5) {
                        GSound.playSound("b15.ogg");
                        soundFistPlay(6);
                    } else {
                        GSound.playSound("b16.ogg");
                        soundFistPlay(7);
                    }
                    break;
                default:
                    break;
            }
        }
        if (MyData.gameData.isRushAdd()) {
            // The bonus is divided by the score multiplier. For example, getRushAddNum 1000 with
            // 20 percent plus showScoreNum 5 adds (int)(1000 / 1.25) = 800.
            score += (int) (MyData.gameData.getRushAddNum() / (1 + (MyData.gameData.getScorePercent() + showScoreNum) / 100f));
            get1000.create(108f, 34f, group_UI);
        }
        // Ids outside 0 to 7, and id 3 without isWishRush, leave itemTime_rush at 0, so the next
        // runItem_rush call ends the rush at once. Id 7 also takes 10 diamonds.
        if (id == 0) {
            itemTime_rush = MyData.gameData.getRushTime() + 1.5F;
        } else if (id == 1) {
            itemTime_rush = MyData.gameData.getRushTime1() + 1.5F;
        }else if (id == 2) {
            itemTime_rush = 5;
            isDeathFlyTime=true;
        }else if (id == 3 && isWishRush) {
            itemTime_rush = 100;
        }else if (id == 4) {
            itemTime_rush = 5;
        }else if (id == 5) {
            itemTime_rush = 2;
        }else if (id == 6) {
            itemTime_rush = 0.5f;
        }else if (id == 7) {
            itemTime_rush = 5;
            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 10);
        }
        // Old rush particles are freed before new ones are made, so at most one of each follows
        // the role.
        if (space != null) {
            space.free();
            space = null;
        }
        // While big, the space effect sits at the top of the role's area instead of its middle.
        if (itemTime_big > 0) {
            space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2,
                    role.getArea()[1], group_particle1_Role);
        } else {
            space = particle_space.create(role.getArea()[0] + role.getArea()[2] / 2,
                    role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
        }
        if (rush != null) {
            rush.free();
            rush = null;
        }
        if (rushS != null) {
            rushS.free();
            rushS = null;
        }
        // While big, mounts 2 and 3 use the x2 trail and every other case uses the x15 trail.
        if (itemTime_big > 0) {
            if (MyData.gameData.isTakeMount() && (MyData.gameData.getMountSelectId() == 2
                    || MyData.gameData.getMountSelectId() == 3)) {
                rush = particle_rushx2.create(role.getArea()[0] + role.getArea()[2] / 2,
                        role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            } else {
                rush = particle_rushx15.create(role.getArea()[0] + role.getArea()[2] / 2,
                        role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
            }
        } else {
            rush = particle_rush.create(role.getArea()[0] + role.getArea()[2] / 2,
                    role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
        }
        rushS = particle_rushS.create(role.getArea()[0] + role.getArea()[2] / 2,
                role.getArea()[1] + role.getArea()[3] / 2, group_particle1_Role);
        role.toFly();
        // A wish rush scrolls at 42, three times the normal rush speed of 14.
        if (isWishRush) {
            setScorllSpeed(42f, false, false);
        }else {
            setScorllSpeed(14f, false, false);
        }
    }

    /**
     * 冲刺时检测地图上道具和障碍的碰撞情况
     */
    private void runItem_rush() {
        // Clamps a timer that has run below zero back to 0, and drops the rush on death.
        if (itemTime_rush <= 0 || MyRoleSprite.getDead()) {
            itemTime_rush = 0;
            return;
        }
        SnapshotArray<Actor> array = rankMap.getGroup(1).getChildren();
        MyPoolSprite sprite;
        float spriteX, spriteY, spriteW, spriteH;
        for (int i = 0; i < array.size; i++) {
            sprite = (MyPoolSprite) array.get(i);
            // This x is shifted by one curScorllSpeed step. Anything whose left edge lies past 948
            // is skipped, and the absorb cases below recompute x without the shift.
            spriteX = sprite.getX() + rankMap.getX() + curScorllSpeed + sprite.getArea(0);
            if (spriteX > 948) {
                continue;
            }
            spriteY = sprite.getY() + sprite.getArea(1);
            spriteW = sprite.getArea(2);
            spriteH = sprite.getArea(3);
            // The default hit box is a full-height column 120 wide at the role's x, so only
            // horizontal overlap decides a hit.
            float x = role.getX();
            float y = 0;
            float w = 120;
            float h = 480;
            switch (sprite.getFlag()) {
                case 2:
                case 9:
                case 10:
                case 11:
                case 16:
                    // Collectible flags use a wider box starting 300 left of the role and 800
                    // wide.
                    x = role.getX() - 300;
                    y = 0;
                    w = 800;
                    h = 480;
                    spriteX = sprite.getX() + rankMap.getX() + sprite.getArea(0);
                    spriteY = sprite.getY() + sprite.getArea(1);
                    spriteW = sprite.getArea(2);
                    spriteH = sprite.getArea(3);
                    if (sprite.getFlag() == 9 || sprite.getFlag() == 11 || sprite.getFlag() == 16) {
                        if (GTools.hit(x, y, w, h, spriteX, spriteY, spriteW, spriteH)
                                && sprite.isCanEat()) {
                            // Any running action is dropped so the absorb starts afresh toward the
                            // role.
                            sprite.clearActions();
                            if (sprite.getActions().size == 0) {// 如果不存在吸附动作
                                // Absorb speed is 220 per scroll unit capped at 2000. For example,
                                // scroll 14 gives 3080, which is capped to 2000.
                                Action trackAction = MyTrackAction
                                        .absorb(role, Math.min(2000f, 220 * curScorllSpeed), true);
                                sprite.addAction(trackAction);
                            }
                        }
                    } else {
                        // These flags use a 720-wide box and keep an absorb that is already
                        // running. The cap is 6000: scroll 42 gives 9240, which is capped to 6000.
                        w = 720;
                        if (GTools.hit(x, y, w, h, spriteX, spriteY, spriteW, spriteH)
                                && sprite.getActions().size == 0) {
                            Action trackAction = MyTrackAction
                                    .absorb(role, Math.min(6000f, 220 * curScorllSpeed), true);
                            sprite.addAction(trackAction);
                        }
                    }
                    break;
                case 6:
                case 15:
                    // Flags 6 and 15 are removed without a hit test as soon as they are inside the
                    // 948 cutoff.
                    if (!MyData.gameData.isFluency()) {
                        particle_tread.create(sprite.getX() + rankMap.getX() + runOverX,
                                sprite.getY() - sprite.getHeight() / 2, group_move);
                    }
                    if (sprite.getFlag() == 6 && MyMainMenu.modelType == 1 && task.getType() == 7) {
                        judgeTask(task);
                    }
                    if (sprite.getFlag() == 6 && MyData.gameData.isInterceptMissile()) {
                        score += (int) (MyData.gameData.getInterceptMissileNum() / (1
                                + (MyData.gameData.getScorePercent() + showScoreNum) / 100f));
                        get1000.create(108f, 34f, group_UI);
                    }
                    // free() takes the sprite out of the children array, so i is stepped back to
                    // visit the child that moved into this slot.
                    sprite.free();
                    i--;
                    break;
                case 3:
                    // Flag 3 widens the box to 220.
                    w += 100;
                    if (GTools.hit(x, y, w, h, spriteX, spriteY, spriteW, spriteH)) {
                        flyThing(sprite, 760);
                        if (!MyData.gameData.isFluency()) {
                            particle_tread.create(sprite.getX() + rankMap.getX() + runOverX,
                                    sprite.getY(), group_move);
                        }
                        MyRoleSprite.addScoreNumber(sprite, -runOverX);
                        sprite.free();
                        i--;
                        role.judgeTask(4);
                    }
                    break;
                case 12:
                case 13:
                    // Flags 12 and 13 widen the box to 520.
                    w += 400;
                    if (GTools.hit(x, y, w, h, spriteX, spriteY, spriteW, spriteH)) {
                        flyThing(sprite, 760);
                        if (!MyData.gameData.isFluency()) {
                            particle_tread.create(sprite.getX() + rankMap.getX() + runOverX,
                                    sprite.getY(), group_move);
                        }
                        MyRoleSprite.addScoreNumber(sprite, -runOverX);
                        sprite.free();
                        i--;
                    }
                    break;
                case 4:
                case 5:
                    if (GTools.hit(x, y, w, h, spriteX, spriteY, spriteW, spriteH)) {
                        if (!MyData.gameData.isFluency()) {
                            particle_tread.create(sprite.getX() + rankMap.getX() + runOverX,
                                    sprite.getY(), group_move);
                        }
                        // Only flag 4 counts toward task 4.
                        if (sprite.getFlag() == 4) {
                            role.judgeTask(4);
                        }
                        sprite.free();
                        i--;
                    }
                    break;
                default:
                    break;
            }
        }
        MyPoolImage image;
        array = rankMap.getGroup(0).getChildren();
        for (int i = 0; i < array.size; i++) {
            image = (MyPoolImage) array.get(i);
            spriteX = image.getX() + rankMap.getX() + image.getArea(0);
            if (spriteX > 948) {
                continue;
            }
            spriteY = image.getY() + image.getArea(1);
            spriteW = image.getArea(2);
            spriteH = image.getArea(3);
            float x = 0;
            float y = 0;
            // The image box runs from x 0 to 80 past the role's x. For example, a role at 200
            // gives 0 to 280, so everything up to the role's front is hit.
            float w = 80 + role.getX();
            float h = 480;
            switch (image.getFlag()) {
                case 1:
                    if (GTools.hit(x, y, w, h, spriteX, spriteY, spriteW, spriteH)) {
                        if (!MyData.gameData.isFluency()) {
                            // Three bursts are placed at a quarter, half and three quarters of the
                            // image's area height.
                            particle_tread.create(image.getX() + rankMap.getX() + runOverX,
                                    image.getY() + image.getArea(3) / 4, group_move);
                            particle_tread.create(image.getX() + rankMap.getX() + runOverX,
                                    image.getY() + image.getArea(3) / 2, group_move);
                            particle_tread.create(image.getX() + rankMap.getX() + runOverX,
                                    image.getY() + image.getArea(3) / 4 * 3, group_move);
                        }
                        image.remove();
                        image.clear();
                        // The image has left the children array, so i is stepped back as in the
                        // sprite loop.
                        i--;
                        GSound.playSound("r_monster_break.ogg");
                    }
                default:
                    break;
            }
        }
    }

    public static void eatItem_escalator() {
        // The sound plays even when the role is dead; the timer only starts for a living role.
        GSound.playSound("i_magnet.ogg");
        if (!MyRoleSprite.getDead()) {
            itemTime_escalator = MyData.gameData.getEscalatorTime();
        }
    }

    /**
     * 梯子都是生成到了子节点中，所以遍历一个子节点
     */
    private void runItem_escalator() {
        if (itemTime_escalator <= 0 || MyRoleSprite.getDead()) {
            itemTime_escalator = 0;
            return;
        }
        SnapshotArray<Actor> array = rankMap.getGroup(2).getChildren();
        MyPoolImage image;
        float spriteX, spriteY, spriteW, spriteH;
        for (int i = 0; i < array.size; i++) {
            image = (MyPoolImage) array.get(i);
            spriteX = image.getX() + rankMap.getX() + image.getArea(0);
            if (spriteX > 948) {
                continue;
            }
            spriteY = image.getY() + image.getArea(1);
            spriteW = image.getArea(2);
            spriteH = image.getArea(3);
            float x = 0;
            float y = 0;
            float w = 948;
            float h = 480;
            switch (image.getFlag()) {
                case 8:
                    if (GTools.hit(x, y, w, h, spriteX, spriteY, spriteW, spriteH)) {
                        // addActor moves the ladder from group 2 into group 0. Group 0 is then
                        // re-sorted by x ascending, with equal x comparing as 0.
                        rankMap.getGroup(0).addActor(image);
                        GStage.sort(rankMap.getGroup(0), new Comparator<Actor>() {
                            @Override
                            public int compare(Actor arg0, Actor arg1) {
                                return arg0.getX() < arg1.getX() ? -1
                                        : arg0.getX() > arg1.getX() ? 1 : 0;
                            }
                        });
                    }
                default:
                    break;
            }
        }
    }

    public static void addBossHongbao(MyPetSprite boss, float y) {
        MyImage hongbao = new MyImage(mapObjectsAtlas.findRegion("213"),
                boss.getX(), boss.getY() - boss.getHeight() / 2, 0);
        group_UI.addActor(hongbao);
        // The origin is put at the centre so the three turns spin the image in place.
        hongbao.setOrigin(hongbao.getWidth() / 2, hongbao.getHeight() / 2);
        GArcMoveToAction gArcMoveToAction = GArcMoveToAction.arcMoveTo(25, 292, 250, 50+y, 0.8f, Interpolation.sineIn);
        // Three full turns in 0.8 s, run in parallel with the 0.8 s arc move.
        Action rotation = Actions.rotateBy(360 * 3, 0.8f);
        Action paren = Actions.parallel(gArcMoveToAction, rotation);
        Action lock = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // Runs once the move and spin finish: chest particle, packet count, then the image
                // is taken off the UI group.
                ui_BaoXiang.create(58, 315, group_particle1_stop);
                bossHongbaoNum++;
                group_UI.removeActor(hongbao);
                hongbao.remove();
                hongbao.clear();
                return true;
            }
        });
        Action daixiahongbao = Actions.sequence(paren, lock);
        hongbao.addAction(daixiahongbao);
    }

    public static void eatItemBossKill() {
        if (isBossBeKill) {
            return;
        }
        // A value above 0 means the ray action is still counting, so a second pickup during the
        // effect is ignored until lock2 resets it to 0.
        if (bossSetColorIndex > 0) {
            return;
        }
        // Set before eatItem_rush(5) so that call skips its role voice lines. The role 1 boss-kill
        // line is played below instead, and then the flag is cleared.
        isEatBossKillPlaySound = true;
        bossSetColorIndex = 0;
        if (bossKillRay != null) {
            bossKillRay.free();
            bossKillRay = null;
        }
        Action alpha = Actions.alpha(0.5f, 0.5f);
        Action delay = Actions.delay(1.3f);
        Action alpha1 = Actions.alpha(1f, 0.5f);
        // 消除光线并恢复boss颜色
        Action lock2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                if (boss != null) {
                    boss.setColor(1f, 1f, 1f, 1f);
                }
                // bossKillRay is used here without a null check. lock1 creates it on the role's
                // next act, long before the 2.3 s sequence ends.
                bossKillRay.free();
                bossKillRay = null;
                bossSetColorIndex = 0;
                return true;
            }
        });
        // The background dims to half alpha over 0.5 s, holds for 1.3 s and fades back over 0.5 s,
        // so the ray lasts 2.3 s before lock2 ends it.
        mapbg.addAction(Actions.sequence(alpha, delay, alpha1, lock2));
        eatItem_rush(5);
        if (isEatBossKillPlaySound) {
            switch (roleIdPlay) {
                case 1:
                    if (Math.random() > 0.5) {
                        GSound.playSound("s10.ogg");
                        soundFistPlay(3);
                    } else {
                        GSound.playSound("s11.ogg");
                        soundFistPlay(4);
                    }
                    break;
                default:
                    break;
            }
            isEatBossKillPlaySound = false;
        }
        // 连接线的旋转，以bosskill的中点为轴心
        float x1 = role.getX();
        float y1 = role.getY() - role.getHeight() / 2;
        float x2 = boss.getX();
        float y2 = boss.getY() - boss.getHeight() / 2;
        float lineA = (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
        float cos = (x2 - x1) / lineA;
        // 弧度转角度
        float addSpeed = (float) (Math.acos(cos) * 57.2957763671875);
        if (y2 > y1) {// 斜向右下
            addSpeed = 45f - addSpeed;
        } else {// 斜向右上
            addSpeed = addSpeed + 45f;
        }
        // 持续的动作
        Action lock = Actions.run(new Runnable() {
            @Override
            public void run() {
                if (boss == null) {
                    return;
                }
                bossSetColorIndex++;
                // 连接线的旋转，以bosskill的中点为轴心
                float x1 = role.getX();
                float y1 = role.getY() - role.getHeight() / 2;
                float x2 = boss.getX();
                float y2 = boss.getY() - boss.getHeight() / 2;
                float lineA = (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
                // lineA is 0 when the role point and the boss point coincide, which makes cos and
                // the angle NaN.
                float cos = (x2 - x1) / lineA;
                // acos gives 0 to 180 degrees. The sign is flipped when y2 > y1 so that rotateTo
                // below can turn either way.
                float addSpeed = (float) (Math.acos(cos) * 57.2957763671875);
                if (y2 > y1) {// 斜向右下
                    addSpeed = -addSpeed;
                }
                if (bossKillRay.getRotation() != addSpeed) {
                    bossKillRay.addAction(Actions.rotateTo(-addSpeed, 0.1F));
                }
                // Every 15th call flashes the boss red and costs it one blood, or in endless boss
                // mode gives a 50% chance of a red packet. Since 30 is also a multiple of 15, the
                // 30th call turns it red and then white again in the same call, so the red shows
                // from 15 to 29, from 45 to 59 and so on.
                if (bossSetColorIndex % 15 == 0) {
                    boss.setColor(1f, 0f, 0f, 1f);
                    if (bossBeiJiZhong != null) {
                        bossBeiJiZhong.free();
                        bossBeiJiZhong = null;
                    }
                    bossBeiJiZhong = bossbeijizhong.create(boss.getX(),
                            boss.getY() - boss.getHeight() / 2, group_particle1_stop);
                    if (MyMainMenu.isBossEedless) {
                        if (Math.random() > 0.5) {
                            addBossHongbao(boss, 0);
                        }
                    } else {
                        boss.setBossBlood(boss.getBossBlood() - 1);
                    }
                }
                if (bossSetColorIndex % 30 == 0) {
                    boss.setColor(1f, 1f, 1f, 1f);
                }
            }
        });
        Action lock1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                bossKillRay = Ultramanguangxian.create(
                        role.getArea()[0] + role.getWidth() / 2, role.getArea()[1] + role.getArea()[3] / 2,
                        group_particle1_Role);
                // Transform is turned on so the rotateTo actions actually turn the ray when it is
                // drawn.
                bossKillRay.setTransform(true);
                // repeat(-1) runs lock on every act of the ray until lock2 frees it, so
                // bossSetColorIndex counts those acts.
                bossKillRay.addAction(Actions.repeat(-1, lock));
                return true;
            }
        });
        // Ray creation is deferred to the role's next act instead of happening inside this call.
        role.addAction(Actions.sequence(lock1));
    }

    /**
     * 清理所有状态
     */
    private void clearItem() {
        // Resets every item timer and frees the item particles. rush, shield, big and magnet are
        // nulled even when already null.
        itemTime_escalator = 0;
        item_isShield = false;
        itemTime_big = 0;
        itemTime_changeGold = 0;
        itemTime_magnet = 0;
        itemTime_rush = 0;
        invincibleTime = 0;
        if (rush != null) {
            rush.free();
        }
        if (shield != null) {
            shield.free();
        }
        if (big != null) {
            big.free();
        }
        if (magnet != null) {
            magnet.free();
        }
        rush = null;
        shield = null;
        big = null;
        magnet = null;
        if (bigS != null) {
            bigS.free();
            bigS = null;
        }
        if (magnetS != null) {
            magnetS.free();
            magnetS = null;
        }
        if (rushS != null) {
            rushS.free();
            rushS = null;
        }
        if (shieldClear != null) {
            shieldClear.free();
            shieldClear = null;
        }
        if (shieldS != null) {
            shieldS.free();
            shieldS = null;
        }
    }


	/**
	 * Read only when a dropped sprite lands: the drift built in flyThing keeps the value from that
	 * moment and does not follow later changes.
	 */
	public static float curScorllSpeed;
	/**
	 * X offset between group_UI and map group 1. flyThing subtracts it when a sprite is created in
	 * the UI group and adds it back when the sprite moves into the map, so both steps must use the
	 * same value.
	 */
	public static float runOverX = 0;




	/**
	 * Each field is freed only if set and is then nulled, so a second call does nothing. Nulling
	 * the static sprites also makes runRoleParticle skip them.
	 */
	private void freeParticle() {
		if (bossBeiJiZhong != null) {
			bossBeiJiZhong.free();
			bossBeiJiZhong = null;
		}
		if (kefuSprite != null) {
			kefuSprite.free();
			kefuSprite = null;
		}	
		if (bossKillRay != null) {
			bossKillRay.free();
			bossKillRay = null;
		}
		if (libaop != null) {
			libaop.free();
			libaop = null;
		}	
		if (chidaojv != null) {
			chidaojv.free();
			chidaojv = null;
		}	
		if (eatItem != null) {
			eatItem.free();
			eatItem = null;
		}	
		if (fireParticle != null) {
			fireParticle.free();
			fireParticle = null;
		}
		if (fireParticle != null) {
			fireParticle.free();
			fireParticle = null;
		}
		if (space != null) {
			space.free();
			space = null;
		}
		if (space1 != null) {
			space1.free();
			space1 = null;
		}
		if (speed != null) {
			speed.free();
			speed = null;
		}
		if (big != null) {
			big.free();
			big = null;
		}
		if (bigS != null) {
			bigS.free();
			bigS = null;
		}
		if (shield != null) {
			shield.free();
			shield = null;
		}
		if (shieldS != null) {
			shieldS.free();
			shieldS = null;
		}
		if (magnet != null) {
			magnet.free();
			magnet = null;
		}
		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}
		if (rush != null) {
			rush.free();
			rush = null;
		}
		if (rushS != null) {
			rushS.free();
			rushS = null;
		}
		if (shieldClear != null) {
			shieldClear.free();
			shieldClear = null;
		}
		if (lijigoumai != null) {
			lijigoumai.free();
			lijigoumai = null;
		}
		
		if (ui_Sprite != null) {
			ui_Sprite.free();
			ui_Sprite = null;
		}
		
		if (jianTouSprite != null) {
			jianTouSprite.free();
			jianTouSprite = null;
		}
	}

	/**
	 * Keeps the role's effect sprites at the role's vertical middle. Only non-null sprites are
	 * moved, but role must be set if any of them is.
	 */
	public static void runRoleParticle() {
		if (shield != null) {
			shield.setPosition(0, -role.getHeight() / 2);
		}
		if (magnet != null) {
			magnet.setPosition(0, -role.getHeight() / 2);
		}
		if (big != null) {
			big.setPosition(0, -role.getHeight() / 2);
		}
		if (rush != null) {
			rush.setPosition(0, -role.getHeight() / 2);
		}
		if (bossKillRay != null) {
			bossKillRay.setPosition(role.getWidth() / 2, -role.getHeight() / 2);
		}
	}

	/**
	 * When true, the coin chance in flyThing is fixed at 0.8 instead of coming from the game data.
	 */
	private static boolean goldFrequently = false;
	/**
	 * Drops an item or coin from s. It shows first in group_UI, travels to a random point near
	 * tarX, then joins the map, where it can be eaten.
	 */
	public static void flyThing(final MyPoolSprite s, float tarX) {
		final MyPoolSprite sprite;
		// One drop in ten is an item. The rest are coins, which may still be skipped below.
		if (Math.random() < 0.1) {
			String[] flyItemName;
			// Repeated names weight the pick. Mode 2 has 13 entries: flyitem5 four times, flyitem6
			// three, flyitem7 two, flyitem1 to flyitem4 once each. The other list has flyitem5
			// twice and flyitem4 once.
			if(MyMainMenu.modelType==2){
				flyItemName = new String[] { "flyitem1", "flyitem2",
						"flyitem3", "flyitem4", "flyitem5", "flyitem6",
						"flyitem5", "flyitem6" , "flyitem5", "flyitem6", "flyitem5" ,"flyitem7","flyitem7"};
			}else{
				flyItemName = new String[] { "flyitem4", "flyitem5",
						"flyitem5", };
			}
			sprite = MyPoolSprite.getInstance("mapObjects",
					flyItemName[GTools.getRandom(flyItemName.length - 1)],
					s.getX() - runOverX, s.getY(), null, 11, false);
		} else {
			// Percentage to chance, e.g. a stored 35 gives r = 0.35, so about 35% of coin rolls
			// drop a coin.
			float r = MyData.gameData.getGoldFrequently() / 100f;
			if(goldFrequently){
				r=0.8f;
			}

			// A failed roll drops nothing, unless the role is dead. Then a coin always drops.
			if (Math.random() > r) {
				if(MyRoleSprite.getDead()){//如果自杀了,必定掉金币
				}else{
					return;
				}
			}
			String[] flyCoinName = { "flygold1", "flygold2", "flycopper1",
					"flycopper2", "flysilver1", "flysilver2" };
			String flyCoin = flyCoinName[GTools.getRandom(flyCoinName.length - 1)];
			sprite = MyPoolSprite.getInstance("mapObjects", flyCoin,
					s.getX() - runOverX, s.getY(), null, 9, false);
			// Score is set by coin name. Names not listed here keep the sprite's own score.
			if (flyCoin.equals("flycopper2")) {
				sprite.setScore(10);
			}
			if (flyCoin.equals("flysilver2")) {
				sprite.setScore(20);
			}
			if (flyCoin.equals("flygold2")) {
				sprite.setScore(60);
			}
			if (flyCoin.equals("flycopper1")) {
				sprite.setScore(40);
			}
			if (flyCoin.equals("flysilver1")) {
				sprite.setScore(50);
			}
			if (flyCoin.equals("flygold1")) {
				sprite.setScore(30);
			}
		}
		// Landing point: x is tarX plus 0 to 80, y is 80 plus a multiple of 10.
		int fX = GTools.getRandom(0, 80);
		int fY = (GTools.getRandom(0, 20)) * 10;
		// Invisible target actor, used only as the absorb target. The check step removes it once
		// the sprite arrives.
		final Actor f = new Actor();
		f.setWidth(100);
		f.setHeight(20);
		f.setPosition(fX + tarX, fY + 80);
		group_UI.addActor(f);
		group_UI.addActor(sprite);
		MyCurveTracerAction absorb = MyCurveTracerAction.absorb(f, 1000, 5,
				100);

		// Runs once, after absorb finishes, because both are in the same sequence.
		Action check = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {    
			@Override
			public boolean run( float delta,Actor actor) {
				// Converts the x position from group_UI to map coordinates, undoing the
				// subtraction made when the sprite was created.
				sprite.setPosition(sprite.getX() + runOverX, sprite.getY());

				// 加入战场,开始移动
				rankMap.getGroup(1).addActor(sprite);
				// Set only after the sprite reaches the map, so it cannot be eaten while flying.
				sprite.setCanEat(true);

				// Repeat count -1 means forever. A zero-duration moveBy finishes at once, so the
				// sprite shifts by curScorllSpeed - 1.5 each frame, using the speed as it was when
				// this line ran.
				Action flyThingMove = Actions.repeat(-1, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0));
				// After the role dies, the sprite stays where it landed and does not drift.
				if (!MyRoleSprite.getDead()) {
					sprite.addAction(flyThingMove);
				}
				// 移除节点
				f.clear();
				f.remove();
				group_UI.removeActor(f);

				return true;
			}
		});



		// Bobbing loop, 0.23 s per step and 0.92 s per cycle: down 60, up 60, up 60, down 60. The
		// net movement is zero, so y stays within 60 of the landing height.
		Action flying1 = Actions.moveBy(0, -60, 0.23f, Interpolation.sineOut);
		Action flying2 = Actions.moveBy(0, +60, 0.23f, Interpolation.sineIn);
		
		Action flying3 = Actions.moveBy(0, +60, 0.23f, Interpolation.sineOut);
		Action flying4 = Actions.moveBy(0, -60, 0.23f, Interpolation.sineIn);
		Action flying=Actions.repeat(-1, Actions.sequence(flying1,flying2,flying3,flying4));
		
		// absorb, then check, then bobbing. check must come after absorb, because it moves the
		// sprite into the map and removes the target actor.
		SequenceAction fly = Actions.sequence(absorb, check,flying);
		sprite.addAction(fly);
	}
	
	
	// 可以用的粒子特效----------------------------------------------------
	private void initParticleSystem() {
		particle_petbj = new GParticleSystem("UI_chongwubj.px", "particle.pack", 1, 1);
		particle_petbj.setToAdditiveGroup(false);
		
		bossdeath = new GParticleSystem("bossdeath.px", "particle.pack", 1, 1);
		bossdeath.setToAdditiveGroup(true);
		
		mountFire1 = new GParticleSystem("vehicleair1.px", "particle.pack", 1, 1);
		mountFire1.setToAdditiveGroup(true);
		mountFire2 = new GParticleSystem("vehicle2air.px", "particle.pack", 1, 1);
		mountFire2.setToAdditiveGroup(true);
		bossjisha = new GParticleSystem("bossjisha1.px", "particle.pack", 1, 1);
		bossjisha.setToAdditiveGroup(true);
		guankashengli = new GParticleSystem("guankashengli1.px", "particle.pack", 1, 1);
		guankashengli.setToAdditiveGroup(true);
		
		bossjisha2 = new GParticleSystem("bossjisha2.px", "particle.pack", 1, 1);
		guankashengli2 = new GParticleSystem("guankashengli2.px", "particle.pack", 1, 1);
		
		particle_bombstar = new GParticleSystem("bombstar.px", "particle.pack",20,20);
		particle_bombstar.setToAdditiveGroup(true);		
		particle_jump2 = new GParticleSystem("jump2.px", "particle.pack",10,10);
		particle_jump2.setToAdditiveGroup(true);
		particle_moveFog = new GParticleSystem("moveFog.px", "particle.pack",5,5);
		particle_moveFog.setToAdditiveGroup(true);
		particle_coinDisappear = new GParticleSystem("coinDisappear.px", "particle.pack",60,60);
		particle_coinDisappear.setToAdditiveGroup(true);
		particle_tread = new GParticleSystem("tread.px", "particle.pack", 20,20);
		particle_tread.setToAdditiveGroup(true);	
		particle_dianshiCJ = new GParticleSystem("dianshiCJ.px", "particle.pack", 80,80);
		particle_dianshiCJ.setToAdditiveGroup(true);	
		particle_misslieLine = new GParticleSystem("misslieLine.px", "particle.pack",20, 20);
		particle_misslieLine.setToAdditiveGroup(true);
		

		particle_rush = new GParticleSystem("fly.px", "particle.pack", 1, 1);
		particle_rush.setToAdditiveGroup(true);
		particle_rushx15 = new GParticleSystem("flyx15.px", "particle.pack", 1, 1);
		particle_rushx15.setToAdditiveGroup(true);
		particle_rushx2 = new GParticleSystem("flyx2.px", "particle.pack", 1, 1);
		particle_rushx2.setToAdditiveGroup(true);
		particle_rushS = new GParticleSystem("flyS.px", "particle.pack", 1, 1);
		particle_rushS.setToAdditiveGroup(true);
		particle_magnet = new GParticleSystem("magnet.px", "particle.pack", 1, 1);
		particle_magnet.setToAdditiveGroup(true);
		particle_magnetS = new GParticleSystem("magnetS.px", "particle.pack",5, 5);
		particle_magnetS.setToAdditiveGroup(true);
		particle_bigx15 = new GParticleSystem("big2x15.px", "particle.pack", 1, 1);
		particle_bigx15.setToAdditiveGroup(true);
		particle_bigx2 = new GParticleSystem("big2x2.px", "particle.pack", 1, 1);
		particle_bigx2.setToAdditiveGroup(true);
		particle_bigS = new GParticleSystem("big2S.px", "particle.pack", 1, 1);
		particle_bigS.setToAdditiveGroup(true);
		particle_shield = new GParticleSystem("shield.px", "particle.pack", 1, 1);
		particle_shield.setToAdditiveGroup(true);
		particle_shieldx15 = new GParticleSystem("shieldx15.px", "particle.pack", 1, 1);
		particle_shieldx15.setToAdditiveGroup(true);
		particle_shieldx2 = new GParticleSystem("shieldx2.px", "particle.pack", 1, 1);
		particle_shieldx2.setToAdditiveGroup(true);
		particle_shieldS = new GParticleSystem("shieldS.px", "particle.pack", 1, 1);
		particle_shieldS.setToAdditiveGroup(true);
		particle_shieldClear = new GParticleSystem("shieldClear.px", "particle.pack",1, 1);
		particle_shieldClear.setToAdditiveGroup(true);	
		particle_eatItem = new GParticleSystem("eatItem.px", "particle.pack",10,10);
		particle_eatItem.setToAdditiveGroup(true);	
		
		particle_space = new GParticleSystem("space.px", "particle.pack", 3, 3);
		particle_space.setToAdditiveGroup(true);		
		particle_space1 = new GParticleSystem("space1.px", "particle.pack", 1, 1);

		particle1 = new GParticleSystem("missileFog.px", "particle.pack", 10,20);
		particle1.setToAdditiveGroup(true);	
		particle_speed = new GParticleSystem("speed.px", "particle.pack", 1, 1);
		paopao = new GParticleSystem("paopao.px", "particle.pack", 10, 10);
		paopao.setToAdditiveGroup(true);		
		rankOverHole = new GParticleSystem("endligh.px", "particle.pack", 1, 1);
		rankOverHole.setToAdditiveGroup(true);
		

		bossbeijizhong = new GParticleSystem("bossbeijizhong.px", "particle.pack", 5, 5);
		bossbeijizhong.setToAdditiveGroup(true);
		
		bossfangjineng = new GParticleSystem("bossfangjineng.px", "particle.pack", 1, 1);
		bossfangjineng.setToAdditiveGroup(true);
		bossskill011 = new GParticleSystem("bossskill011.px", "particle.pack", 1, 1);
		bossskill011.setToAdditiveGroup(true);
		bossskill022 = new GParticleSystem("bossskill022.px", "particle.pack", 1, 1);
		bossskill022.setToAdditiveGroup(true);
		bossskill033 = new GParticleSystem("bossskill033.px", "particle.pack", 1, 1);
		bossskill033.setToAdditiveGroup(true);
		bossskill044 = new GParticleSystem("bossskill044.px", "particle.pack", 1, 1);
		bossskill044.setToAdditiveGroup(true);
		bossskill055 = new GParticleSystem("bossskill055.px", "particle.pack", 1, 1);
		bossskill055.setToAdditiveGroup(true);
		bossskill066 = new GParticleSystem("bossskill066.px", "particle.pack", 1, 1);
		bossskill066.setToAdditiveGroup(true);
		bossskill077 = new GParticleSystem("bossskill077.px", "particle.pack", 1, 1);
		bossskill077.setToAdditiveGroup(true);
		bossskill088 = new GParticleSystem("bossskill088.px", "particle.pack", 1, 1);
		bossskill088.setToAdditiveGroup(true);
		Ultramanchidaojv = new GParticleSystem("Ultramanchidaojv.px", "particle.pack", 1, 1);
		Ultramanchidaojv.setToAdditiveGroup(true);
		Ultramandianqiu = new GParticleSystem("Ultramandianqiu.px", "particle.pack", 12, 12);
		Ultramandianqiu.setToAdditiveGroup(true);
		Ultramanguangxian = new GParticleSystem("Ultramanguangxian.px", "particle.pack", 1, 1);
		Ultramanguangxian.setToAdditiveGroup(true);
		bossItem = new GParticleSystem("daoju1.px", "particle.pack", 5, 5);
		bossItem.setToAdditiveGroup(true);
		
		// countdown keeps the constructor's blending, while countdown1 is set to additive.
		countdown = new GParticleSystem("countdown.px", "particle.pack", 1, 1);
		countdown1 = new GParticleSystem("countdown1.px", "particle.pack", 1, 1);
		countdown1.setToAdditiveGroup(true);
		
		ui_missiontext = new GParticleSystem("ui_missiontext.px", "particle.pack", 3, 3);
		ui_missiontext.setToAdditiveGroup(true);
		ui_libao2 = new GParticleSystem("ui_libao1.px", "particle.pack", 1, 1);
		ui_libao2.setToAdditiveGroup(true);
		ui_score = new GParticleSystem("ui_score.px", "particle.pack", 1, 1);
		
		zhuaHuoBaoXiang = new GParticleSystem("ZhuaHuoBaoXiang.px", "particle.pack", 1, 1);
		pk_quanL = new GParticleSystem("PK_quanL.px", "particle.pack",1, 1);
		pk_JieSuan = new GParticleSystem("PK_JieSuan.px", "particle.pack", 1, 1);
		liBao_GouMaiFuHuo = new GParticleSystem("LiBao_GouMaiFuHuo.px", "particle.pack",1, 1);
		chaozhilibao2 = new GParticleSystem("chaozhilibao2.px", "particle.pack", 1, 1);
		chaozhilibao2.setToAdditiveGroup(true);
		chongcianniu = new GParticleSystem("anniu_chongci.px", "particle.pack", 1, 1);
		
		ui_FuHuoAnNiu = new GParticleSystem("UI_FuHuoAnNiu.px", "particle.pack",1, 1);
		particle_roleBigS = new GParticleSystem("big2S_Red.px", "particle.pack", 1, 1);
		particle_roleBigS.setToAdditiveGroup(true);
		particle_roleBigx2 = new GParticleSystem("big2x2_RED.px", "particle.pack",1, 1);
		particle_roleBigx2.setToAdditiveGroup(true);
		particle_roleBigx15 = new GParticleSystem("big2x15_RED.px", "particle.pack", 1, 1);
		particle_roleBigx15.setToAdditiveGroup(true);
		particle_roleSpace = new GParticleSystem("space_BLUE.px", "particle.pack", 1, 1);
		particle_roleSpace.setToAdditiveGroup(true);

		beidongjineng = new GParticleSystem("beidongjineng.px", "particle.pack", 1, 1);
		beidongjineng.setToAdditiveGroup(true);		

		ui_BaoXiang = new GParticleSystem("UI_JieMianXiuGai_BaoXiang.px", "particle.pack",1, 1);
		ui_BaoXiang.setToAdditiveGroup(true);	
		ui_JianTou = new GParticleSystem("UI_JieMianXiuGai_JianTou.px", "particle.pack",1, 1);
		boxopen_s = new GParticleSystem("boxopen_s.px", "particle.pack", 1, 1);
		boxopen_s.setToAdditiveGroup(true);	
		get1000 = new  GParticleSystem("get1k.px", "particle.pack", 1, 1);
		
		ui_huafei_jia1 = new  GParticleSystem("UI_huafei_jia1.px", "particle.pack", 1, 1);
		ui_huafei_jia2 = new  GParticleSystem("UI_huafei_jia2.px", "particle.pack", 1, 1);
		ui_huafei_jia5 = new  GParticleSystem("UI_huafei_jia5.px", "particle.pack", 1, 1);
		ui_huafei_jia10 = new  GParticleSystem("UI_huafei_jia10.px", "particle.pack", 1, 1);
		ui_huafei_light = new  GParticleSystem("UI_huafei_light.px", "particle.pack", 1, 1);
		ui_huafei_light.setToAdditiveGroup(true);
	}

	

	
	
	
	
		
	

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







	private void runHongBao() {
		// The counter only advances while it is above 0. Reaching 1000 sets it to 0, which holds
		// it there while a hongbao is out. Only the getBaoXiang action in initHongBao sets it back
		// to 1 and restarts the count.
		if (hongbaoIndex > 0) {
			hongbaoIndex ++;
		}
		if (hongbaoIndex == 1000) {
			hongbaoIndex = 0;
			initHongBao();
		}
	}

	private void initHongBao() {
		if (MyMainMenu.isChaseHongbao) {
			GAnimationManager.load("hongbao");
			final MyPetSprite hongBao = new MyPetSprite("hongbao",
					"move", (byte)2);
			hongBao.setPosition(800, 68);
			GStage.addToLayer(GLayer.sprite, hongBao);
			hongBao.changeAnimation(hongBao.getAnimationPack(), "jump_up");
			appearBaoXiang = true;
			Action movebyAction1 = Actions.moveBy(-510, 0, 20);
			Action movebyAction2 = Actions.moveBy(300, 0, 2, Interpolation.pow3Out);
			Action movebyAction3 = Actions.moveBy(-300, 0, 12);
			Action action1 = Actions.repeat(3, Actions.sequence(movebyAction2, movebyAction3));
			Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					hongbaoIndex = 1;
					GStage.removeActor(GLayer.sprite, hongBao);
					hongBao.free();
					return true;
				}
			});
			Action fahongbao = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					if (Math.random() > 0.5) {
						addBossHongbao(hongBao, 0);
					}
					return true;
				}
			});
			Action delay = Actions.delay(5);
			// The path runs 20 s to x 290 (800 - 510), then bounces 3 times (+300 over 2 s, -300
			// over 12 s), so the sprite is removed after 62 s.
			hongBao.addAction(Actions.sequence(movebyAction1, action1, getBaoXiang));
			// Every 5 s, with a 1 in 2 chance, the hongbao drops a boss hongbao. This keeps going
			// for as long as the sprite stays on the stage.
			hongBao.addAction(Actions.repeat(-1, Actions.sequence(fahongbao, delay)));
			
		}
	}

	private void runBoss() {
		if (boss != null && bossHpBar != null && bossHpBase != null) {
			bossHpBar.setPosition(boss.getX(),
					boss.getY() - boss.getHeight() * 1.5f);
			bossHpBase.setPosition(boss.getX(),
					boss.getY() - boss.getHeight() * 1.5f);
		}
	}

	private void runItemBegin() {
		if (!MyMainMenu.isTeach) {
			// Shields from a wish with id 0, or from the open-shield flag, do not use stock.
			// Otherwise one stored shield is used, and it counts toward a type 21 quest.
			if ((MyMainMenu.wishRank != null && MyMainMenu.wishRank.getId() == 0)
					|| (MyMainMenu.wishChall != null && MyMainMenu.wishChall.getId() == 0)
					|| MyData.gameData.isOpenShield()) {
				eatItem_shield();
			} else if (MyData.gameData.getShield() > 0) {
				if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) {
					questFinishNum ++;
				}
				eatItem_shield();
				MyData.gameData.setShield(MyData.gameData.getShield() - 1);
			}
			// The sprint offer is shown only outside model 1, without a wish challenge of id 17 or
			// above, when open-fly is off and at least one sprint is stored.
			if (MyMainMenu.modelType != 1
					&& ( MyMainMenu.wishChall == null || MyMainMenu.wishChall.getId() < 17)
					&& !MyData.gameData.isOpenFly()
					&& MyData.gameData.getOpenSprint() > 0) {

				openSprit = MyPoolSprite.getInstance("mapObjects", "giftopenfly1", 424, 240, null, 0);

				openSpritBar = new MyImage(
						mapObjectsAtlas.findRegion("092"), 377, 276, 0, true);
				dianji = new MyImage(mapObjectsAtlas.findRegion("097"),
						467, 110,0, true);
				final Actor actor = new Actor();
				openSpritBarLenght = openSpritBar.getWidth();
				openSpritBar.addAction(Actions.repeat(-1, runItemBeginAction(actor)));
				// The 107x108 hit box sits around the icon and catches its taps.
				actor.setBounds(openSprit.getX() - 52, openSprit.getY() - 55,107,108);
				actor.setColor(0, 0, 0, 0.6f);
				actor.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						// Returning true here is what makes touchUp arrive. The item is only
						// consumed on release.
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x,
							float y, int pointer, int button) {
						MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint()-1);
						rushDistance = 375;
						isWishRush = true;
						if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) {
							questFinishNum ++;
						}
						eatItem_rush(3);
						openSprit.clear();
						openSpritBar.clear();
						actor.clear();
						GStage.removeActor(GLayer.ui, openSprit);
						GStage.removeActor(GLayer.ui, openSpritBar);
						GStage.removeActor(GLayer.ui, dianji);
						GStage.removeActor(GLayer.ui, actor);
						openSprit = null;
						propsTalentNum ++;
					}
				});
				GStage.addToLayer(GLayer.ui, openSprit);
				GStage.addToLayer(GLayer.ui, openSpritBar);
				GStage.addToLayer(GLayer.ui, dianji);
				GStage.addToLayer(GLayer.ui, actor);
			}
		}
	}

	private Action runItemBeginAction(final Actor actor) {
		return Actions.run(new Runnable() {
			public void run(){
				// This runs once per act, so a bar of width 110 empties in 200 frames. When it is
				// empty, or the role is dead, the offer is taken down unused.
				openSpritBarLenght -= 0.55f;
				openSpritBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(),
						mapObjectsAtlas.findRegion("092").getRegionY()-openSpritBar.getHeight(),
						openSpritBarLenght,openSpritBar.getHeight());
				if (openSpritBarLenght <= 0 || MyRoleSprite.getDead()) {
					openSprit.clear();
					openSpritBar.clear();
					actor.clear();
					GStage.removeActor(GLayer.ui, openSprit);
					GStage.removeActor(GLayer.ui, openSpritBar);
					GStage.removeActor(GLayer.ui, dianji);
					GStage.removeActor(GLayer.ui, actor);
				}
			}
		});
	}

	private void runItemOver(int id) {
		switch (id) {
		case 0:
			rushOver = MyPoolSprite.getInstance("mapObjects", "giftsoul1", 324, 240, null, 0);
			rushOverBar = new MyImage(
					mapObjectsAtlas.findRegion("092"), 277, 276, 0, true);
			rushOverBarLenght = rushOverBar.getWidth();
			rushOverActor = new Actor();
			rushOverBar.addAction(Actions.repeat(-1, runItemOverAction1(rushOverActor)));
			GStage.addToLayer(GLayer.top, rushOver);
			GStage.addToLayer(GLayer.top, rushOverBar);
			GStage.addToLayer(GLayer.top, rushOverActor);
			rushOverActor.setBounds(rushOver.getX() - 52, rushOver.getY() - 55,107,108);
			rushOverActor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {

					MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()-1);
					deathFly = 3;
					// reBegin replaces role first, and the item effect is applied after that.
					reBegin();
					if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) {
						questFinishNum ++;
					}
					eatItem_rush(DEATHFLY);
					rushOverBar.clear();
					rushOverBar.remove();
					rushOver.clear();
					rushOver.remove();
					GStage.removeActor(GLayer.top, rushOver);
					GStage.removeActor(GLayer.top, rushOverBar);
					// Taking either offer removes both of them. The other offer may never have
					// been created, hence the null checks.
					if (relayOver != null) {
						relayOver.clear();
						relayOver.remove();
					}
					if (relayOverBar != null) {
						relayOverBar.clear();
						relayOverBar.remove();
					}
					GStage.removeActor(GLayer.top, relayOver);
					GStage.removeActor(GLayer.top, relayOverBar);
					propsTalentNum ++;
					setPause(false);
					GStage.removeActor(GLayer.top, rushOverActor);
					GStage.removeActor(GLayer.top, relayOverActor);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x,
						float y, int pointer, int button) {

				}
			});

			break;
		case 1:
			relayOver = MyPoolSprite.getInstance("mapObjects", "giftrelay1", 524, 240, null, 0);
			relayOverBar = new MyImage(
					mapObjectsAtlas.findRegion("092"), 477, 276, 0, true);
			relayOverBarLenght = relayOverBar.getWidth();
			relayOverActor = new Actor();
			relayOverBar.addAction(Actions.repeat(-1, runItemOverAction2(relayOverActor)));
			GStage.addToLayer(GLayer.top, relayOver);
			GStage.addToLayer(GLayer.top, relayOverBar);
			GStage.addToLayer(GLayer.top, relayOverActor);
			relayOverActor.setBounds(relayOver.getX() - 52, relayOver.getY() - 55,107,108);
			relayOverActor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					setPause(false);
					MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()-1);
					// This must be set before reBegin, because it decides the argument to initRole
					// there; reBegin then clears it.
					isRelayUse = true;
					reBegin();
					roleRelay = 3;

					if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) {
						questFinishNum ++;
					}
					eatItem_rush(1);
					relayOver.clear();
					relayOver.remove();
					relayOverBar.clear();
					relayOverBar.remove();
					GStage.removeActor(GLayer.top, relayOver);
					GStage.removeActor(GLayer.top, relayOverBar);
					if (rushOverBar != null) {
						rushOverBar.clear();
						rushOverBar.remove();
					}
					if (rushOver != null) {
						rushOver.clear();
						rushOver.remove();
					}
					GStage.removeActor(GLayer.top, rushOver);
					GStage.removeActor(GLayer.top, rushOverBar);
					propsTalentNum ++;
					GStage.removeActor(GLayer.top, relayOverActor);
					GStage.removeActor(GLayer.top, rushOverActor);

					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x,
						float y, int pointer, int button) {
				}
			});
			break;

		default:
			break;
		}
	}

	private Action runItemOverAction1(final Actor actor1) {
		return Actions.run(new Runnable() {
			public void run(){
				rushOverBarLenght -= 0.55f;
				rushOverBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(),
						mapObjectsAtlas.findRegion("092").getRegionY()-rushOverBar.getHeight(),
						rushOverBarLenght,rushOverBar.getHeight());
				// If the bar runs out untaken, the rank goes to status 4 and deathFly to 4. Using
				// the item sets deathFly to 3 instead.
				if (rushOverBarLenght <= 0) {
					rushOver.clear();
					rushOverBar.clear();
					setPause(false);
					GStage.removeActor(GLayer.top, rushOver);
					GStage.removeActor(GLayer.top, rushOverBar);
					actor1.clear();
					GStage.removeActor(GLayer.top, actor1);
					setRankStatus(4);
					deathFly = 4;
				}
			}
		});
	}

	private Action runItemOverAction2(final Actor actor2) {
		return Actions.run(new Runnable() {
			public void run(){
				relayOverBarLenght -= 0.55f;
				relayOverBar.setClipArea(mapObjectsAtlas.findRegion("092").getRegionX(),
						mapObjectsAtlas.findRegion("092").getRegionY()-relayOverBar.getHeight(),
						relayOverBarLenght,relayOverBar.getHeight());
				// The timeout mirrors the revive offer: status 4, and roleRelay is set to 4 where
				// using the item sets it to 3.
				if (relayOverBarLenght <= 0) {
					setPause(false);
					relayOver.clear();
					relayOver.remove();
					relayOverBar.clear();
					relayOverBar.remove();
					GStage.removeActor(GLayer.top, relayOver);
					GStage.removeActor(GLayer.top, relayOverBar);
					actor2.clear();
					GStage.removeActor(GLayer.top, actor2);
					setRankStatus(4);
					roleRelay = 4;
				}
			}
		});
	}

	private void checkCgOver() {
		// Counted once per call: initData runs on the 31st call and initCgToRank on the 121st, and
		// then the count restarts.
		if (index == 30) {
			initData();
		}
		index++;
		if (index > 120) {
			index = 0;
			initCgToRank();
		}

	}

	@Override
	public void init() {
		readUpdateMap();
		// Assets are loaded only when isLoadData is false.
		if (!isLoadData) {
			mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects.pack");
			GAnimationManager.load("mapObjects");
		}
		initCG();
		this.addBackListener();
	}

    private void addBackListener() {
		GDevice.setDeviceKeyListener(new int[0], new GDevice.GDeviceKeyListener(true, false) {

			@Override
			public void runCustomKey(int key) {
			}

			@Override
			public void runMenuKey() {
			}
			
			@Override
			public void runBackKey() {
				if(!MySwitch.isCloseGameBack){
					if (!MyMainMenu.isCaseA) {
						initMXlibaoB(false, false, false, false);
					}
					exitGame();
				}
			}

		});
	}

    private void exitGame() {
		// Only acts while rankStatus is 1 and nothing else (loading pause, PK mode, teaching, this
		// screen's pause) holds the game.
		if (MyLoading.isPause || MyMainMenu.isPkMode || MyMainMenu.isTeach
				|| rankStatus != 1 || isPause) {
			return;
		}
		MyLoading.isPause = true;
		MyMainMenu.setPause(true);
		if(MySwitch.isExitGame){
			if (rankStatus != 6 
					&& rankStatus != 2 
					&& rankStatus != 3) {
				isPause = true;
				if (isPause) {
					setRankStatus(3);
				}
				initPause();
			}
			MySwitch.isSDKRanking = false;
			GMain.payInter.exit();
		} else {
			final Group exitGroup = new Group();
			final GShapeSprite mengban = new GShapeSprite();
			// An 848x480 rectangle covers the whole screen behind the dialog.
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyMainMenu.mengBanColor);
			// 退出提示框
			MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("1"),
					424, 240, 4);
			MyImage base1 = new MyImage(MyMainMenu.publicAtlas.findRegion("1a"),
					424, 205, 4);

			final MyImgButton noButton = new MyImgButton(
					MyMainMenu.anniuAtlas.findRegion("2"), MyMainMenu.anniuAtlas.findRegion("2"),
					276, 263, "no", 0);
			MyImgButton yesButton = new MyImgButton(
					MyMainMenu.anniuAtlas.findRegion("3"), MyMainMenu.anniuAtlas.findRegion("3"),
					472, 263, "yes", 0);

			// 对话框group
			
			exitGroup.addActor(mengban);
			exitGroup.addActor(base);
			exitGroup.addActor(base1);
			exitGroup.addActor(noButton);
			exitGroup.addActor(yesButton);
			if (!MyMainMenu.isCaseA) {
				GStage.addToLayer(GLayer.top, exitGroup);
			} else {
				GStage.addToLayer(GLayer.most, exitGroup);
			}

			noButton.addListener(new MyInputListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// The dialog must be removed from the same layer it was added to, which is
					// chosen by isCaseA.
					if (!MyMainMenu.isCaseA) {
						GStage.removeActor(GLayer.top, exitGroup);
					} else {
						GStage.removeActor(GLayer.most, exitGroup);
					}
					// From statuses 2, 3 and 4 the game resumes at once. From any other status it
					// resumes through the countdown sprite.
					if (rankStatus != 3 && rankStatus != 2
							&& rankStatus != 4) {
						GStage.getLayer(GLayer.most).setPause(false);
						addCountDOwnSprite();
					} else {
						MyMainMenu.setPause(false);
						GStage.removeActor(GLayer.most, mengban);
						MyLoading.isPause = false;
					}
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return false;
				}

			});

			yesButton.addListener(new MyInputListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					Gdx.app.exit();
					// System.exit ends the process right after the libGDX exit request.
					System.exit(0);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return false;
				}

			});
		}
	}
    private void reBegin() {
		clearScreen(false, true);
		// Read the x before the old role is freed and set to null, because the new role is placed
		// relative to it.
		float x = role.getX();
		role.shadow.clear();
		role.shadow.remove();
		role.free();
		GStage.removeActor(GLayer.sprite, role);
		role = null;
		// A relay restart passes false to initRole, and every other restart passes true.
		initRole(isRelayUse? false : true);
		if (isRelayUse) {
			isRelayUse = false;
		}
		squatPressedIndex = 0;
		glidePressedIndex = 0;
		glideOneTime = false;
		canNotDown = true;
		glideTime = 0;
		// The new role starts 100 px ahead of where the old one was, capped at 220, always at y
		// 30. For example, old x 50 gives 150, and old x 180 gives 220.
		role.setPosition(Math.min(100+x, 220), 30);
		clearItem();
		GStage.addToLayer(GLayer.sprite, role);
		role.resumeAnimation(0);
		// Status 1 is the only status in which exitGame acts.
		setRankStatus(1);
	}





	/** 是否播放角色死亡音效 */
	private boolean hasDeadSound = true;
	/** 是否使用接力，1未使用  2已使用 */
	private int roleRelay = 0;
	/** 是否使用延时死亡，1未使用  2已使用 */
	private int deathFly = 0;


	public static int taskNum = 0;
	/** Boss是否被击杀 */
	private static boolean isEatBossKillPlaySound = false;
	private int tempChangBgLeght = 0;

	/** 进阶值图像 */
	private MyImage powerBar;
	/** 按钮跳起 */
	private MyImgButton button_jump;
	/** 按钮下蹲 */
	private MyImgButton button_squat;
	/** 鉴定 */
	private MyImage judge;



	
	private void checkRankOver() {
		if (MyMainMenu.modelType == 1) {
			// Fires only in mode 1, and only once per run because isRankOver is set straight away.
			// The finish line is the task length times 50 minus 510 scrolled pixels; a length of
			// 100 ends the stage at runOverX 4490.
			if (runOverX >= MyData.taskData.get(MyMainMenu.rankId).getLength()  * 50 - 510 && !isRankOver) {
				isRankOver = true;
				// The old rush effect is freed before a new one is created at the centre of the
				// role's area, so only one rush effect follows the role.
				if (rush != null) {
					rush.free();
					rush = null;
				}
				clearScreen(false,true);
				clearItem();
				rush = particle_rush.create(role.getArea()[0]+role.getArea()[2]/2, role.getArea()[1]+role.getArea()[3]/2, group_particle1_Role); 
				role.removeJumpAction();
				GSound.playSound("i_rush.ogg");
				clearBossKill();
				setScorllSpeed(0,false,false);
				for (int i = 0; i < mapbg.getChildren().size; i++) {
					if (!(mapbg.getChildren().get(i) instanceof GGroupEx)) {
						mapbg.getChildren().get(i).clear();
					}
				}
				role.changeAnimation(role.getAnimationPack(), "fly", (byte)2,false);
				// The role flies to 948,163 in one second and is then freed. The UI sequence waits
				// 3.2 seconds, so the victory particles have time to play before the pause and
				// status 2.
				Action act1 = Actions.moveTo(948, 163,1,Interpolation.pow3Out);
				Action stop = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GSound.playSound("renwuwancheng.ogg");
						clearItem();
						guankashengli.create(424, 240, group_particle1_stop);
						guankashengli2.create(424, 240,group_UI);
						role.free();
						GSound.playSound("r_end_tutorial.ogg");
						GStage.removeActor(GLayer.sprite, role);
						return true;
					}
				});
				Action act2 = Actions.delay(3.2f);
				Action act3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						setPause(true);
						setRankStatus(2);
						return true;
					}
				});
				Action act4 = Actions.sequence(act1,stop);
				role.addAction(act4);
				group_UI.addAction(Actions.sequence(act2,act3));
				if (boss != null) {
					Action loseB = Actions.moveBy(500, 0,1);
					boss.addAction(loseB);
				}
			}
		}
	}
	
	private void runSoundFist() {
		// Counts soundFirstTime down by the frame time and clamps it at 0, so it never goes
		// negative.
		if (soundFirstTime <= 0)
			return;
		else {
			soundFirstTime -= delta;
			soundFirstTime = Math.max(soundFirstTime, 0);
		}
	}

	/**
	 * Ids 0 to 8 set a countdown in seconds. Any other id leaves the current countdown unchanged.
	 */
	private static void soundFistPlay(int id) {
		switch (id) {
		case 0:
			soundFirstTime = 2.168f;
			break;
		case 1:
			soundFirstTime = 2.220f;
			break;
		case 2:
			soundFirstTime = 2.716f;
			break;
		case 3:
			soundFirstTime = 1.541f;
			break;
		case 4:
			soundFirstTime = 1.750f;
			break;
		case 5:
			soundFirstTime = 2.847f;
			break;
		case 6:
			soundFirstTime = 4.127f;
			break;
		case 7:
			soundFirstTime = 4.754f;
			break;
		case 8:
			soundFirstTime = 3.395f;
			break;
		}
	}
	
	@Override
	public void run() {
		runSoundFist();
        if(group_move != null) {
        	for (int i = 0; i < group_move.getChildren().size; i++) {
				Actor effect = group_move.getChildren().get(i);
				// A child whose x is left of the group's negative offset has scrolled off the left
				// edge. Every child is cast to GParticleSprite, so nothing else may be added to
				// group_move.
				if (effect.getX() < -group_move.getX()) {
					((GParticleSprite)effect).free();
					// Steps back so the slot is read again, because freeing a sprite is expected
					// to take it out of the children list.
					i--;
				}
			}
        }
        if (group_particle1_Role != null && role!= null) {
			group_particle1_Role.setPosition(role.getX(), role.getY());
		}
		// rankStatus 0 waits for the intro, 1 runs the stage, 2 counts frames before the result
		// screen, 4 handles a death and 6 only shakes the screen while choices are shown.
		switch (rankStatus) {
		case 0:
			checkCgOver();
			break;
		case 1:
			runOverX = -rankMap.getX();
			runUI();
			runChangeMap();
			runItemTime();
			runRole();
			runBoss();
			runHongBao();
			runItem();
			runRank();
			screenShake();
			distance = curJourney; 
			// The distance label is only updated once the total is positive. The history best is
			// only ever raised, never lowered.
			if (distance + lastJourney > 0) {
				{
					distanceNumber.setNum(distance + lastJourney);
					if (historyMaxDistace != null && historyMaxDistace.getNum() < distanceNumber.getNum())
						historyMaxDistace.setNum(distance + lastJourney);
				}
			}
			// Score is (distance + lastJourney) * 12 plus score scaled by the bonus percent. With
			// distance 100, lastJourney 0, score 50, percent 20 and showScoreNum 0, the shown
			// value is 1200 + 60 = 1260.
			socreNumber.setNum((int)((distance + lastJourney) *12 + score * (1 + (MyData.gameData.getScorePercent() + showScoreNum) / 100.0f)));
			checkOver();
			checkRankOver();
			break;
		case 2:
			// index keeps rising past 10, so the result screen is built exactly once, ten frames
			// after entering status 2.
			if (index == 10) {
				if (MyMainMenu.modelType == 2) {
					// In mode 2 the form screen replaces the fail screen only in PWS play after at
					// least five revives.
					if (MyMainMenu.isPws && reBirth >=5) {
						initForm();
					} else {
						initFail();
					}
				} else {
					if (reBirth <= 10000) {
						if (isRankOver) {
							if (isBossBeKill) {
								initPlotBattlefieldInterface();
							} else {
								initPlotBattlefieldInterface();
							}
						} else {
							initFail();
						}
					}
				}
			}
			index++;
			screenShake();
			break;
		case 4: 
			screenShake();
			// Priority order is revive, then delayed death, then relay. isRoleSkillBegin moves
			// from 0 to 2 here, so the revive runs at most once per screen.
			if (MyData.gameData.isReBrith() && isRoleSkillBegin == 0) {
				index = 0;
				isRoleSkillBegin = 1;
				reBegin();
				isRoleSkillBegin = 2;
				if (roleRelay == 4)
					roleRelay = 0;
				if (deathFly == 4)
					deathFly = 0;
				eatItem_rush(1);
				addRoleAddition();
			}else if (deathFly == 1) {
				reBegin();
				eatItem_rush(DEATHFLY);
				deathFly = 2;
			}  else if (roleRelay == 1) {
				isRelayUse = true;
				roleRelay = 2;
				reBegin();
				eatItem_rush(1);
				addRoleAddition();
			} else {
				setPause(true);
				// When no free save is left, status 6 offers every save that is switched on and
				// not yet used. Only when none is left does the run end with status 2.
				if (MyData.gameData.getOpenRelay() > 0 && roleRelay == 0 && MyData.gameData.getOpenDeathFly() > 0 && deathFly == 0) {
					setRankStatus(6);	
					runItemOver(0);
					runItemOver(1);
				} else if (MyData.gameData.getOpenDeathFly() > 0 && deathFly == 0) {
					setRankStatus(6);	
					runItemOver(0);	
				} else if (MyData.gameData.getOpenRelay() > 0 && roleRelay == 0) {
					setRankStatus(6);	
					runItemOver(1);
				} else {
					if (hasDeadSound)
						GSound.playSound("r_ch_die.ogg");
					hasDeadSound = false;
					GSound.playSound("r_game_over.ogg");
					setRankStatus(2);
				}
			}
			break;
		case 6:
			screenShake();
			break;
		}
	}

	@Override
	public void render(float delta) {
		// Stored before super.render so that anything run during this frame, such as the sound
		// countdown, reads this frame's delta.
		this.delta = delta;
		super.render(delta);
	}

	@Override
	public void dispose() {
		MyMainMenu.saveTime();
		clearOpenWish(false);
		if (mapbg != null) {
			mapbg.freeMapbg();
			mapbg = null;
		}
		freeParticle();
		clearItem();
		GStage.clearAllLayers();
		GSound.stopMusic();
		MyData.mapData.clear();
		MyData.rankMapData.clear();
		MyData.lotteryData.clear();
		GParticleSystem.freeAll();
		clearParticle();
		disposeConstant();
		disposeGroup();
		// The record is written after all resets. Only MyData.gameData is saved, not the screen's
		// fields.
		GRecord.writeRecord(0, MyData.gameData);
	}

	/**
	 * These statics outlive the screen object, so every one must be reset here or the next run
	 * starts with stale values. me is cleared last.
	 */
	private void disposeConstant() {
		bossHongbaoNum = 0;
		huaFeiKaNum = 0;
		MyMainMenu.isBossEedless = false;
		MyMainMenu.isChaseHongbao = false;
		MyMainMenu.isEndless = false;
		questFinishNum = 0;
		reBirth = 0;
		taskNum = 0;
		appearBaoXiang = false;
		isBossBeKill = false;
		isAddYes2 = false;
		isAddYes1 = false;
		tempLenght = 0;
		tempChangBgLeght = 0;
		changObjectType = false;
		isDeathFlyTime = false;
		isRushEatBig = false;
		isRushEatChangeGold = false;
		isRushEatMagnet = false;
		task = null;
		tempRushDistace = 0;
		tempTaskNum = 0;
		randomLottery = null;
		firstLottery = null;
		secondLottery = null;
		thirdLottery = null;
		topScore = 0;
		money = 0;
		starNum = 0;
		isAddTeach1 = isAddTeach2 = isAddTeach3 = isAddTeach4 = isAddTeach5 = isAddTeach6 = false;
		bossId = null;
		distance = 0;
		lastJourney = 0;
		bossSetColorIndex = 0;
		isBossBeKill = false;
		isRoleMax = false;
		isEatBossKillPlaySound = false;
		me = null;
	}

	private void disposeGroup() {
		if (group_move != null) {
			group_move.clear();
			group_move.remove();
			group_move = null;
		}
		if(group_particle1_Role != null) {
			// Each particle sprite is freed before the group is cleared, so the sprites return to
			// their system rather than just being detached.
			for (int i = 0; i < group_particle1_Role.getChildren().size; i++) {
				GParticleSprite effect = (GParticleSprite)group_particle1_Role.getChildren().get(i);
				effect.free();
			}
			group_particle1_Role.clear();
			group_particle1_Role.remove();
			group_particle1_Role = null;
		}
		if(group_particle1_stop != null) {
			for (int i = 0; i < group_particle1_stop.getChildren().size; i++) {
				GParticleSprite effect = (GParticleSprite)group_particle1_stop.getChildren().get(i);
				effect.free();
			}
			group_particle1_stop.clear();
			group_particle1_stop.remove();
			group_particle1_stop = null;
		}
		if(group_UI != null) {
			group_UI.clear();
			group_UI.remove();
			group_UI = null;
		}
		if(itemTitle != null) {
			itemTitle.clear();
			itemTitle.remove();
			itemTitle = null;
		}
		if (group_success != null) {
			group_success.remove();
			group_success.clear();
			group_success = null;
		}
		if (group_particle1_stop != null) {
			group_particle1_stop.clear();
			group_particle1_stop.remove();
			group_particle1_stop = null;
		}
		if (rankMap != null) {
			rankMap.freeMap();
			rankMap = null;
		}
		if (role != null) {
			role.free();
			role = null;
		}
		if (pet != null) {
			pet.remove();
			pet.clear();
			pet = null;
		}
		if (boss != null) {
			boss.remove();
			boss.clear();
			boss = null;
		}
		if (distanceNumber != null) {
			distanceNumber.clear();
			distanceNumber.remove();
			distanceNumber = null;
		}
		if (topScoreNum != null) {
			topScoreNum.clear();
			topScoreNum.remove();
			topScoreNum = null;
		}
		if (judge != null) {
			judge.clear();
			judge.remove();
			judge = null;
		}
		if (mapbg != null) {
			mapbg.free();
			mapbg = null;
		}
		if (particlesGroup != null) {
			particlesGroup.clear();
			particlesGroup.remove();
			particlesGroup = null;
		}
		if (plotBattlefieldGroup != null) {
			plotBattlefieldGroup.clear();
			plotBattlefieldGroup.remove();
			plotBattlefieldGroup = null;
		}
		if (relayOver != null) {
			relayOver.free();
			relayOver = null;
		}
		if (rushOver != null) {
			rushOver.free();
			rushOver = null;
		}
		if (rushOverBar != null) {
			rushOverBar.clear();
			rushOverBar.remove();
			rushOverBar = null;
		}
		if (relayOverBar != null) {
			relayOverBar.clear();
			relayOverBar.remove();
			relayOverBar = null;
		}
		if (powerBar != null) {
			powerBar.clear();
			powerBar.remove();
			powerBar = null;
		}
		if (button_jump != null) {
			button_jump.clear();
			button_jump.remove();
			button_jump = null;
		}
		if (button_squat != null) {
			button_squat.clear();
			button_squat.remove();
			button_squat = null;
		}
		if (pauseGroup != null) {
			pauseGroup.clear();
			pauseGroup.remove();
			pauseGroup = null;
		}
		if (baoXiang != null) {
			baoXiang.clear();
			baoXiang.remove();
			baoXiang = null;
		}
		if(bossHpBar != null) {
			bossHpBar.clear();
			bossHpBar.remove();
			bossHpBar = null;
		}
		if(taskNumber != null) {
			taskNumber.clear();
			taskNumber.remove();
			taskNumber = null;
		}
		if (group_fail != null) {
			group_fail.clear();
			group_fail.remove();
			group_fail = null;
		}
	}

	private void kefu() {
		GShapeSprite mengban = new GShapeSprite();
		// The tint rectangle covers the whole 848x480 screen on the top layer, so input cannot
		// reach the game while the dialog is open.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		Group titleGroup = new Group();
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"),424,240,4);
		String string = "如有遇到任何计费或游戏中的错误请联系\n" +
				   "客服，我们会帮您解决。\n\n",
			   mode = "客服电话：010-55550100\n",
			   mail = "客服邮箱：kefu@mail.example\n",
			   qq = "客服QQ：10000001\n",
			   share = "客服短信：10000000000\n",
			   sina = "客服微信：kefu_example";
		string += mode + mail + qq + share + sina;
		MyImage title = new MyImage(MyMainMenu.publicAtlas.findRegion("004"), 424,82, 4);
		Label buyLabel = new Label(string, new Label.LabelStyle(MyMainMenu.buyFont, new Color(1,1,1,1)));	
		buyLabel.setPosition(424 - buyLabel.getWidth() / 2, 130);
		MyImage girl = new MyImage(MyMainMenu.publicAtlas.findRegion("037"),  710, 280, 4);
		MyImgButton yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("051"), MyMainMenu.anniuAtlas.findRegion("051"), 356,366, "yes", 0);

		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(girl);

		GStage.addToLayer(GLayer.top,titleGroup);
		Action act1 = Actions.scaleTo(1, 1, 0.3f,Interpolation.pow3Out);
		// The dialog grows from 0.3 to full size around the screen centre 424,240.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);	
		titleGroup.addAction(act1);
		yes.addListener(new MyInputListener() {
			// Returning true claims the touch so that touchUp is delivered to this listener.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			};
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				Action scale1 = Actions.scaleTo(0.3f, 0.3f,0.3f,Interpolation.pow2In);
				Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, titleGroup);
						GStage.removeActor(GLayer.top, mengban);
						return false;
					}	
				});
				// The dialog shrinks first and is only then removed together with its tint.
				Action action = Actions.sequence(scale1,action4);
				titleGroup.addAction(action);
			};
		});
	}

	private void subRequest() {
		if (!MySwitch.isNetwork) {
			MyMainMenu.removeWait();
			MyMainMenu.hint("未连接网络", MyMainMenu.buyFont,new Color(1,1,1,1),60);
		} else if (MyMainMenu.sessionID == 0) {
			MyMainMenu.removeWait();
			MyMainMenu.hint("上传失败", MyMainMenu.buyFont,new Color(1,1,1,1),60);
		} else {
			// Submits the higher of this run's score and the stored PWS best, so a worse run never
			// lowers the server score.
			SubmitRequest request = new SubmitRequest(MyData.gameData.getUserId(), MyMainMenu.sessionID,(socreNumber.getNum() > MyData.gameData.getMyPwsScore()
					? socreNumber.getNum() : MyData.gameData.getMyPwsScore())) {

				@Override
				public void failed(int code) {
					MyMainMenu.removeWait();
					MyMainMenu.hint("上传失败", MyMainMenu.buyFont,new Color(1,1,1,1),60);
				}

				@Override
				public void responseHandle(final int ranking, long serverTime) {
					MyMainMenu.removeWait();
					pwsServerTime = serverTime;
					// The best score and best distance are each kept as a maximum, then saved to
					// the record before the upload screen opens.
					MyData.gameData.setMyPwsScore((socreNumber.getNum() > MyData.gameData.getMyPwsScore())
							? socreNumber.getNum() : MyData.gameData.getMyPwsScore());
					MyData.gameData.setMyPwsDistance(distance + lastJourney > MyData.gameData.getMyPwsDistance() ? distance + lastJourney : MyData.gameData.getMyPwsDistance());
					GRecord.writeRecord(0, MyData.gameData);
					initShangchuan();
				}
			};
			HttpClient.sendRequest(request, "203.0.113.10:9999", 10000);
		}
	}




	/**
	 * 传入毫秒数，返回 yyyy/MM/dd hh:mm:ss 格式的时间
	 */
	public static String formatTimeYDH(long millis) {
		// "hh" is the 12-hour field and no am/pm marker is printed, so 01:00 and 13:00 print the
		// same.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		String timeYDH = formatter.format(calendar.getTime());
		return timeYDH;
	}

	private void initShangchuan() {
		// 1 处理截屏菜单
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		GStage.addToLayer(GLayer.most, mengban);
		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("63"),
				424, 240, 4);
		final Label time = new Label(formatTimeYDH(pwsServerTime), new LabelStyle(MyMainMenu.buyFont,
				new Color(1, 1, 1, 1)));
		time.setPosition(200, 103);
		// Starts the ticking thread only once per screen instance, so reopening the panel does not
		// add a second tick. The loop never ends, and an interrupt only prints and keeps going.
		if (pwsServerRunnable == null && pwsServerThread == null) {
			// 每秒把服务器时间加一秒
			pwsServerRunnable = new Runnable() {
				@Override
				public void run() {
					while (true) {
						try {
							Thread.sleep(1000);
							pwsServerTime += 1000;
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
					}
				}
			};
			// 启动 运行线程
			pwsServerThread = new Thread(pwsServerRunnable);
			pwsServerThread.start();
		}
		// Re-reads the ticking time on every frame, so the label follows the background thread.
		Group titleGroup = new Group() {
			@Override
			public void act(float delta) {
				time.setText(formatTimeYDH(pwsServerTime));
				super.act(delta);
			}
		};
		MyImgButton sava = new MyImgButton(plotBattlefieldAtlas.findRegion("64"),
				plotBattlefieldAtlas.findRegion("64"), 404, 201, "sava",
				0);
		MyImgButton back = new MyImgButton(plotBattlefieldAtlas.findRegion("65"),
				plotBattlefieldAtlas.findRegion("65"), 773, 109, "back",
				0);
		Label account = new Label(String.valueOf(MyData.gameData.getUserId()),
				new LabelStyle(MyMainMenu.buyFont, new Color(1, 1, 1, 1)));
		account.setPosition(175, 180);

		String nowRole = null;
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			nowRole = "梦比优斯(Lv" + MyData.gameData.getRoleLev_0() + ")";
			break;
		case 1:
			nowRole = "赛罗(Lev" + MyData.gameData.getRoleLev_1() + ")";
			break;
		case 2:
			nowRole = "贝利亚(Lev" + MyData.gameData.getRoleLev_2() + ")";
			break;
		case 3:
			nowRole = "艾美拉娜公主(Lev" + MyData.gameData.getRoleLev_3() + ")";
			break;
		case 4:
			nowRole = "银河(Lev" + MyData.gameData.getRoleLev_4() + ")";
			break;
		}

		Label name = new Label(nowRole, new LabelStyle(MyMainMenu.buyFont, new Color(1,
				1, 1, 1)));
		name.setPosition(188, 206);
		name.setFontScale(0.8f);
		Label soucre = new Label(String.valueOf(socreNumber.getNum()),
				new LabelStyle(MyMainMenu.buyFont, new Color(1, 1, 1, 1)));
		soucre.setPosition(188, 234);
		// This local label hides the static distanceNumber field inside this method. It shows
		// distance plus lastJourney.
		Label distanceNumber = new Label(String.valueOf(distance + lastJourney),
				new LabelStyle(MyMainMenu.buyFont, new Color(1, 1, 1, 1)));
		distanceNumber.setPosition(188, 260);
		Label reBirthTime = new Label(String.valueOf(reBirth), new LabelStyle(
				MyMainMenu.buyFont, new Color(1, 1, 1, 1)));
		reBirthTime.setPosition(188, 286);
		Label record = new Label(String.valueOf(MyData.gameData.getMyPwsScore()),
				new LabelStyle(MyMainMenu.buyFont, new Color(1, 1, 1, 1)));
		record.setPosition(264, 317);
		titleGroup.addActor(base);
		titleGroup.addActor(time);
		titleGroup.addActor(sava);
		titleGroup.addActor(back);
		titleGroup.addActor(account);
		titleGroup.addActor(name);
		titleGroup.addActor(soucre);
		titleGroup.addActor(distanceNumber);
		titleGroup.addActor(reBirthTime);
		titleGroup.addActor(record);
		GStage.addToLayer(GLayer.most, titleGroup);

		// Grows from 30% to full size around (424, 240), the centre of the 848x480 screen.
		Action alpha = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(alpha);

		sava.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				MyMainMenu.hint("已保存在相册", MyMainMenu.buyFont,
						new Color(1, 1, 1, 1), 40);
				GScreenshotFactory.saveScreenshot();
			}
		});
		back.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				Action alpha = Actions.scaleTo(0.3f, 0.3f, 0.3f,
						Interpolation.pow2In);
				Action backToNext = GSimpleAction
						.simpleAction(new GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.removeActor(GLayer.most, titleGroup);
								GStage.removeActor(GLayer.most, mengban);
								return false;
							}
						});
				// The panel shrinks back before both the panel and its mask are removed.
				Action actionaa = Actions.sequence(alpha, backToNext);
				titleGroup.addAction(actionaa);
			}
		});
	}
	/**
	 * 数字变化Action
	 */
	public static Action changeNumAction(final MyNumber myNumber,
			final int startNum, final int endNum, final float time) {
		return GSimpleAction.simpleAction(new GActInterface() {
			float runTime;
			// Example: startNum 0, endNum 500, time 1 s; after 0.25 s the number shows (int)(0 +
			// 500*0.25/1) = 125.
			int cha = endNum - startNum;
			@Override
			public boolean run(float delta, Actor actor) {
				boolean finish = false;
				runTime += delta;
				// The last frame sets endNum exactly, so the truncation below never leaves the
				// number short. If time <= 0 this branch runs on the first frame.
				if (runTime >= time) {
					myNumber.setNum(endNum);
					finish = true;
				} else {
					int temp = (int) (startNum + cha * runTime / time);
					myNumber.setNum(temp);
					// This plays on every frame while the number counts, not once.
					GSound.playSound("u_score.ogg");
				}
				// Returns true only once endNum is reached.
				return finish;
			}
		});
	}
	//===================fail===================================			
	private void initFail(){
		System.out.println("fail");
		GSound.playSound("bunengdaoxia.ogg");
		battleField = GAssetsManager.getTextureAtlas("battlefield.pack");
		group_fail = new GGroupEx();
		Group group_over = new Group();
		String str_img;
		int int_num;
		
		// Model type 1 shows distanceLast. Other modes show the distance still left to the best
		// distance, which can be negative.
		if(MyMainMenu.modelType ==1){
			str_img ="17";
			int_num =distanceLast.getNum();
		}else{
			str_img ="18";
			int_num =MyData.gameData.getMaxDistance()-distanceNumber.getNum();
		}
		GNumSprite num_fail = new GNumSprite(mapObjectsAtlas.findRegion("34"),int_num, -4,(byte) 0);
		num_fail.setPosition(506, 100);
		// 复活失败图显示各种东西
		MyImage reviveImage = new MyImage(battleField.findRegion("0"),379,
				234, 4);
		MyImage reviveNumImage = new MyImage(battleField.findRegion(str_img),544
				,124, 4);
		String diamString = "000";
		String reviveButtonName = "20";
		// Revive price is (reBirth+1)*20 capped at 100: 20, 40, 60, 80, then 100 from the fifth
		// revive on. In endless mode it is reBirth*20, so the first shows 0. The charge at the
		// revive tap uses the same formula, so change both together.
		if (MyMainMenu.rankId > 3 || MyMainMenu.modelType != 1) {
			diamString = "" + Math.min(100, ((reBirth+1)*20));
			if (MyMainMenu.isEndless) {
				diamString = "" + Math.min(100, ((reBirth)*20));
			}
			reviveButtonName = "1";
		}
		// Free first revive in endless mode. This test must stay the same as the free branch of
		// the tap handler and the complement used for the progress bar.
		if(MyMainMenu.modelType != 1 && reBirth < 1 && MyMainMenu.isEndless&&huaFeiKaNum<70){
			diamString  = "000";
			reviveButtonName = "20";
		}
		MyImgButton reviveButton = new MyImgButton(battleField
				.findRegion(reviveButtonName), battleField
				.findRegion(reviveButtonName), 490, 360, "revive",
				0);
		MyImage reviveDiamTitle = new MyImage(battleField.findRegion("2"),
				384, 383, 4);
		// Turns on markup for the shared font so "[LIGHT_GRAY]" is read as a colour tag. This
		// affects every label drawn with buyFont.
		MyMainMenu.buyFont.getData().markupEnabled = true;
		Label reviveDiam = new Label("[LIGHT_GRAY]" + diamString, new LabelStyle(
				MyMainMenu.buyFont, new Color(1, 1, 1, 1)));
		reviveDiam.setPosition(346, 375);
		reviveDiam.setFontScale(0.8f); // 字体缩放为0.8倍
		failpar = new MyImage(battleField.findRegion("3"), 298, 340, 0, true);
		failparLength = failpar.getWidth();
		reviveButton.setTouchable(Touchable.enabled);
		reviveButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The button moves by (-2, -1) and back within the same call, so its position does
				// not change.
				reviveButton.setPosition(reviveButton.getX() - 2,
						reviveButton.getY() - 1);
				GSound.playSound("u_buttom.ogg");
				reviveButton.setPosition(reviveButton.getX() + 2,
						reviveButton.getY() + 1);
				// Free path: rank 3 or lower in model type 1, or the free endless case above. No
				// diamonds are taken.
				if (MyMainMenu.rankId <= 3 && MyMainMenu.modelType == 1 || MyMainMenu.modelType != 1 && reBirth < 1 && MyMainMenu.isEndless && huaFeiKaNum<70) {
					GStage.removeActor(GLayer.top, group_fail);
					if (libaop != null) {
						libaop.free();
						libaop = null;
					}
					setPause(false);
					reBirth += 1;
					index = 0;
					reBegin();
					// 每次复活都是重置各种角色接力的计数变量
					if (roleRelay == 4) {
						roleRelay = 0;
					}
					if (deathFly == 4) {
						deathFly = 0;
					}
					eatItem_rush(4);
				} else {
					// Must match the price shown in diamString.
					int diamond = Math.min(100, ((reBirth+1)*20));
					 if (MyMainMenu.isEndless) {
						 diamond = Math.min(100, ((reBirth)*20));
					} 
					// 是不是要消耗钻石
					if (MyMainMenu.isCaseA) {
						if (MyData.gameData.getDiamond() >= diamond) {
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()- diamond);
							GStage.removeActor(GLayer.top, group_fail);
							if (libaop != null) {
								libaop.free();
								libaop = null;
							}
							setPause(false);
							reBirth += 1;
							index = 0;
							if (MyMainMenu.isCaseA)
								reBegin();
							// 每次复活都是重置各种角色接力的计数变量
							if (roleRelay == 4) {
								roleRelay = 0;
							}
							if (deathFly == 4) {
								deathFly = 0;
							}
							MyMainMenu.saveMedalData(4, 1);
							eatItem_rush(4);
							if (MySwitch.isStatistics) {
								MySwitch.mapTalkingData = new HashMap<>();
								MySwitch.mapTalkingData.put("复活", "复活");
								GMain.payInter.updateGameData("复活",MySwitch.mapTalkingData);
							}
						} else {
							failpar.clearActions();
							if(MySwitch.isXiaoMi2){
								// diamond is always a multiple of 20 from 0 to 100. Tier 1 is 20,
								// tier 2 is 40/60, tier 3 is 80/100. 0 matches no case.
								switch (diamond) {
								case 20:
									initDiamonShortage(false, true, false, false,1);
									break;
								case 40:
								case 60:
									initDiamonShortage(false, true, false, false,2);
									break;
								case 80:
								case 100:
									initDiamonShortage(false, true, false, false,3);
									break;
								}
							}else if (MyMainMenu.isCaseA) {
								initDiamonShortage(false, true, false, false,35);
							} else {
								System.out.println("------2");
								initMXlibao(false, true, false, false);
							}
							MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 10);
						}
					}else{
						failpar.clearActions();
						isFailLibao =true;
						// isCaseA is false here, so clickGift always sends exactly one GMessage
						// for the price tier.
						clickGift(MyMainMenu.isCaseA, diamond);
					}
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
			}
		});
		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, -30, 0, 848, 480);
		screen.setColor(MyMainMenu.mengBanColor);
		// In model type 2 with the best already passed, a different image is shown and the number
		// is hidden. Endless mode below overrides this.
		if (MyMainMenu.modelType == 2 && int_num < 0) {
			reviveNumImage.setTextureRegion(battleField.findRegion("16"));
			reviveNumImage.setWidth(battleField.findRegion("16")
					.getRegionWidth());
			reviveNumImage.setHeight(battleField.findRegion("16")
					.getRotatedPackedHeight());
			num_fail.setVisible(false);
		}
		if (MyMainMenu.isEndless) {
			reviveNumImage.setTextureRegion(battleField.findRegion("21"));
			reviveNumImage.setWidth(battleField.findRegion("21")
					.getRegionWidth());
			reviveNumImage.setHeight(battleField.findRegion("21")
					.getRotatedPackedHeight());
			num_fail.setVisible(false);
		}

		group_fail.addActor(screen);
		ui_Sprite = ui_score.create(402, 185, group_over);
		group_over.addActor(reviveImage);
		group_over.addActor(reviveNumImage);
		group_over.addActor(num_fail);
		group_over.addActor(reviveButton);
		group_over.addActor(reviveDiam);
		group_over.addActor(reviveDiamTitle);

		// 这个进度条功能是实现礼包和钻石购买界面的切换
		if ((MyMainMenu.rankId > 3 || MyMainMenu.modelType != 1)
				&& (MyMainMenu.modelType == 1 || reBirth >= 1 || !MyMainMenu.isEndless || huaFeiKaNum >= 70)) {
			group_over.addActor(failpar);
		}
		fail_action(group_over, group_fail);
		// x = 424 - width + 47; a 100 px wide button lands at 371. The particle below is centred
		// on the button, so it must be created after this move.
		reviveButton.setPosition(
				(424 - reviveButton.getWidth()) + 47,
				reviveButton.getY() - 65);
		libaop = ui_FuHuoAnNiu.create(reviveButton.getX()
				+ reviveButton.getWidth() / 2, reviveButton.getY()
				+ reviveButton.getHeight() / 2, group_over);
		// Offsets the mask, drawn from x = -30, so it covers 0 to 848 on screen.
		group_fail.setPosition(30, 0);
		GStage.addToLayer(GLayer.top, group_fail);
		// Both values are literals, which Java interns, so this reference test is true exactly
		// when the paid button "1" was chosen.
		if (reviveButtonName != "20") {
			if (MyMainMenu.isCaseA) {
				failpar.addAction(failparAction());
			} else {
				System.out.println("-------1");
				addLibao(false, true, false, false);
			}
		}
	}
	private void clickGift(boolean iscaseA,int number) {
		if (iscaseA == false) {
			switch (number) {
			case 20:
				GMessage.send(1);
				break;
			case 40:
			case 60:
				GMessage.send(2);
				break;
			case 80:
			case 100:
				GMessage.send(3);
				break;
			default:
				GMessage.send(4);
				break;
			}
		}
	}

	private Action failparAction() {
		// Repeats forever, once per frame, shrinking the bar by 0.7 px each time. A 300 px bar
		// empties after about 429 frames, roughly 7 s at 60 fps.
		Action failparaction = Actions.repeat(-1, Actions.run(new Runnable() {
			public void run() {
				failparLength -= 0.7f;
				if (failparLength <= 0) {
					failpar.setTouchable(Touchable.disabled);
					// Removes failpar's actions, including this repeat, so the timeout branch runs
					// once. The clip update below still runs on that pass.
					failpar.clear();

					if (MySwitch.isDXSDK || MySwitch.isXiaoMi
							|| MySwitch.isShopNoGift) {
						changeFail();
					} else {
						System.out.println("-------0");
						initMXlibao(false, false, false, true);
					}
					if (libaop != null) {
						libaop.free();
						libaop = null;
					}
				}
				failpar.setClipArea(battleField.findRegion("3").getRegionX(),
						battleField.findRegion("3").getRegionY()
								- failpar.getHeight(), failparLength,
						failpar.getHeight());
			}
		}));
		return failparaction;
	}

	/**
	 * Starts 400 px below, tilted 10 degrees and transparent, then rises and fades in over 0.2 s.
	 * It then bounces by 40, 30, 20 and 10 px. The offsets and rotations (-10, -5, +5, +2, -2)
	 * each sum to zero, so the panel ends level at y 0.
	 */
	private void fail_action(Actor actor, Group group) {
		actor.setOrigin(424, 240);
		actor.rotateBy(10); // 初始倾斜10度
		actor.setPosition(0, -400);
		actor.setColor(1, 1, 1, 0);
		Action action_move = Actions.moveBy(0, 400, 0.2f);
		Action reviveImage_alpha = Actions.alpha(1, 0.2f, Interpolation.pow5Out);
		Action action1 = Actions.parallel(Actions.moveBy(0, -40, 0.1f),
				Actions.rotateBy(-10, 0.1f));
		Action action2 = Actions.parallel(Actions.moveBy(0, 40, 0.1f),
				Actions.rotateBy(-5, 0.1f));
		Action action3 = Actions.parallel(Actions.moveBy(0, -30, 0.1f),
				Actions.rotateBy(5, 0.1f));
		Action action4 = Actions.parallel(Actions.moveBy(0, 30, 0.1f),
				Actions.rotateBy(2, 0.1f));
		Action action5 = Actions.parallel(Actions.moveBy(0, -20, 0.1f),
				Actions.rotateBy(-2, 0.1f));
		Action action6 = Actions.parallel(Actions.moveBy(0, 20, 0.1f));
		Action action7 = Actions.parallel(Actions.moveBy(0, -10, 0.1f));
		Action action8 = Actions.parallel(Actions.moveBy(0, 10, 0.1f));
		Action reviveImage_parallel = Actions.parallel(action_move,
				reviveImage_alpha);
		Action action_fail1 = Actions.sequence(action1, action2, action3,
				action4, action5, action6, action7, action8);
		Action action_fail = Actions.sequence(reviveImage_parallel, action_fail1);
		actor.addAction(action_fail);
		group.addActor(actor);
	}




	public static boolean isChangRanking =false;//是否刷新了排行榜




	/**
	 * Pops an image in from a point: the origin is moved to the centre so the scale grows from the
	 * middle. After a 0.2s delay it goes from 0.2 scale and alpha 0 to full size and full alpha,
	 * both over 0.5s and in parallel.
	 */
	private void fail_action2(Actor mc, Group group) {
		//失败场景图片出现的动画效果
		mc.setOrigin(mc.getWidth()/2, mc.getHeight()/2);
		mc.setScale(0.2f);
		mc.setColor(1f, 1f, 1f, 0f);
		Action reviveImage_scale = Actions.scaleTo(1f, 1f,0.5f,Interpolation.swingOut);
		Action reviveImage_alpha = Actions.alpha(1f,0.5f,Interpolation.pow5Out);
		Action reviveImage_pa = Actions.parallel(reviveImage_scale,reviveImage_alpha);
		Action reviveImage_action = Actions.delay(0.2f, reviveImage_pa);
		mc.addAction(reviveImage_action);
		group.addActor(mc);
	}
	//单机 和 pk模式 的积分界面的初始化。
	private void initForm() {
		// Quests of type 23 skip mainQuestTypeRank.
		if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()!=23){
			mainQuestTypeRank(MyData.gameData.getMainQusetId());
		}
		clearOpenWish(true);
		float normalDur = 0.5f;
		particlesGroup=new GEffectGroup();
		GStage.addToLayer(GLayer.most, particlesGroup);
		plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
		group_success = new GGroupEx();		
		//设置成最顶层
		GStage.addToLayer(GLayer.top, group_success);

		//人物初始化
		if(petRole == null){
			petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		}

		// Each role id gets its own x; any id not listed keeps 424.
		Player mc = MyRoleChooseGroup.getSpine(MyData.gameData.getRoleSelectId(), true);
		mc.setPosition(424, 168);
		//不同角色的坐标
		switch (MyData.gameData.getRoleSelectId()) {
			case 0:
				mc.setPosition(459, 168);
				break;
			case 1:
				mc.setPosition(424, 168);
				break;
			case 2:
				mc.setPosition(414, 168);
				break;
			case 4:
				mc.setPosition(404, 168);
				break;
			default:
				break;			
		}

		//气泡初始化
	    MyImage paoPao = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424, 271,4);
		MyImage d;
		if(!MyMainMenu.isPkMode&&!MyMainMenu.isPws){
			 d = new MyImage(plotBattlefieldAtlas.findRegion("51"),424,330,4);
	    }else{
			 d = new MyImage(plotBattlefieldAtlas.findRegion("39"),424,332,4);
	    }

		MyNumber zheNumber = new MyNumber(plotBattlefieldAtlas.findRegion("38"),171,28,0,0,MyData.gameData.getMaxChallScore(),10);

        //最高分数动态赋值；
		topScoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("10"), 424, 270,4,0,0,10);
		// topScore is read from the static socreNumber, which must already be set before this
		// screen is built, or this line throws.
		topScore = socreNumber.getNum();
		Action numaction =  Actions.sequence(Actions.delay(normalDur),changeNumAction(topScoreNum, 0, topScore, 0.5f));
		topScoreNum.addAction(numaction);

		//最高分数是否改变
		String srcName = "9";
		// The "8" image is used only when this run strictly beats the stored best; an equal score
		// keeps "9". The stored best has not been updated yet at this point, which is also why
		// zheNumber shows the previous record.
		if(topScore > MyData.gameData.getMaxChallScore()){
			srcName = "8";
		}
		MyImage  zheZhao = new MyImage(plotBattlefieldAtlas.findRegion(srcName),  424, 228,4);
		// The distance shown includes lastJourney.
		MyNumber juLi = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 217, 354,2,0,distance+lastJourney,10);
		MyNumber defenNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 428, 354,0,0,score,10);
		// The division is integer, so the remainder under 100 is dropped before the bonus applies,
		// and scores below 100 pay nothing. Example: score 12345 with coin percent 20 gives 123 *
		// 1.2 = 147.6, truncated to 147; with DoubleGold 2 it is 295.
		money = (int)((score/100) * (1f+MyData.gameData.getCoinPercent()/100f) * DoubleGold);
		MyNumber qiangNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 662, 354,0,0,money,10);

		//背景
		MyImage title = new MyImage(plotBattlefieldAtlas.findRegion("12"), 27, 27,0);
		MyImage title3 = new MyImage(plotBattlefieldAtlas.findRegion("13"), 88, 320,0);
		MyImage title4 = new MyImage(plotBattlefieldAtlas.findRegion("14"), 325, 320,0);
		MyImage title5 = new MyImage(plotBattlefieldAtlas.findRegion("15"), 584, 316,0);

		//挑战的背景
		MyImage title1 = new MyImage(plotBattlefieldAtlas.findRegion("tiaozhan12"), 27, 27,0);

		//换话费卡的背景
		//换魔王遗产的背景
		MyImage title7 = null;
		MyNumber number2 = null;
		if(MyMainMenu.isEndless){
			title7 = new MyImage(plotBattlefieldAtlas.findRegion("73"), 843, 5,2);
			number2 = new MyNumber(plotBattlefieldAtlas.findRegion("75"), 783, 27,4,0,huaFeiKaNum,10);
		}else if(MyMainMenu.isBossEedless||MyMainMenu.isChaseHongbao){
			title7 = new MyImage(plotBattlefieldAtlas.findRegion("72"), 536, 12,0);
			number2 = new MyNumber(plotBattlefieldAtlas.findRegion("75"), 770, 39,4,0,bossHongbaoNum,10);
		}


		//根据分数选择评价图片
		String res;
		// 20000 to 30000 inclusive shows "4", below 20000 shows "5", above 30000 shows "6".
		if (topScore < 20000) {
			res = "5";
		} else if (topScore > 30000) {
			res = "6";
		} else{
			res = "4";
		}
		judge = new MyImage(plotBattlefieldAtlas.findRegion(res),582,253,4);



		MyImgButton reBtn = new MyImgButton(plotBattlefieldAtlas.findRegion("7"),plotBattlefieldAtlas.findRegion("7"), 76, 400,"return",0);
		MyImgButton reStartBtn = new MyImgButton(plotBattlefieldAtlas.findRegion("1"),plotBattlefieldAtlas.findRegion("1"),336,400,"toStrong",0);
		MyImgButton strongBtn = new MyImgButton(plotBattlefieldAtlas.findRegion("66"), plotBattlefieldAtlas.findRegion("66"),593,400,"toUpData",0);

		// The buttons start hidden and untouchable so a tap cannot fire during the intro
		// animation; their own actions enable them later.
		reStartBtn.setVisible(false);
		reStartBtn.setTouchable(Touchable.disabled);
		reBtn.setVisible(false);
		reBtn.setTouchable(Touchable.disabled);
	    strongBtn.setVisible(false);
		strongBtn.setTouchable(Touchable.disabled);

		reBtn.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// Returning true claims the touch, so scene2d delivers the touchUp below.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {

				GSound.playSound("u_buttom.ogg");
				//重置双倍金币
				DoubleGold = 1;
				setPause(false);
				setScorllStop();
				role.setDead(true);
				Action action = Actions.alpha(0f,0.3f);
				Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor target) {
						
						GStage.removeActor(GLayer.top, group_success);
						group_success.remove();
						group_success.clear();
						return true;
					}
				});
				group_success.addAction(Actions.sequence(action,action1));
				// The exit steps are queued on group_UI, not group_success, so they still run
				// after group_success is faded, removed and cleared 0.3s later.
				Action action2 = Actions.delay(2f);
				Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor target) {
					index=0;
					gameOverRecord();
					if(MyMainMenu.isEndless){
						MyData.gameData.setBossHongbaoNum(MyData.gameData.getBossHongbaoNum()+bossHongbaoNum);
						MyMainMenu.modelType = 0;
						if(MyMainMenu.isTeachHouse){
							MyMainMenu.isTeachHouse = false;
							MyMainMenu.modelType = 1;
						}
					}

					MyMainMenu.rankId = 0;
					// The challenge mode is switched on the first time the player leaves this
					// screen.
					if (MyData.gameData.getChallOpen() == 0) {
						MyData.gameData.setChallOpen(1);
					}
					
					// The record is saved before the state moves to 6.
					GRecord.writeRecord(0, MyData.gameData);
					//设置记录后，改变游戏状态
					setRankStatus(6);
					if(!MyMainMenu.isPkMode){
						GAssetsManager.unloadTextureAtlas("statistics.pack");
						// The ranking list is shown only when the leaderboard changed; its back
						// action still ends on the menu.
						if(isChangRanking){
							RankingListGroup group_rank = new RankingListGroup(){
								@Override
								public void backToMenu() {
									super.backToMenu();
									MyRank.this.setScreen(GMain.loadMenu);
								}
							};
							group_rank.initZiYuan();
							GStage.addToLayer(GLayer.top, group_rank);
						}else{
							//返回菜单
							MyRank.this.setScreen(GMain.loadMenu);
						}
					}else{
						GStage.clearAllLayers();//移除所有图层
						boolean isWait = isPkWait();
						//pk结算存盘

						//赢了
						if(isPkWin){
							// A win right after a win extends winningTimes, and any other sequence
							// resets it to 1. Any win resets losingTimes to 1, and only a loss
							// after a loss extends it. Example: W, W, W gives 1, 2, 3; a following
							// loss gives winning 1, losing 1.
							if(MyData.gameData.isLastPkResult()){
								//上一次也赢了
								MyData.gameData.setWinningTimes(MyData.gameData.getWinningTimes()+1);
								MyData.gameData.setLosingTimes(1);
							}else{
								//上一次输了
								MyData.gameData.setWinningTimes(1);
								MyData.gameData.setLosingTimes(1);
							}
							//输了
						}else{
							if(MyData.gameData.isLastPkResult()){
								//上一次赢了
								MyData.gameData.setWinningTimes(1);
								MyData.gameData.setLosingTimes(1);
							}else{
								//上一次输了
								MyData.gameData.setWinningTimes(1);
								MyData.gameData.setLosingTimes(MyData.gameData.getLosingTimes()+1);
							}
						}
						// This must come after the streak update, because that update reads the
						// previous result.
						MyData.gameData.setLastPkResult(isPkWin);
						GRecord.writeRecord(0, MyData.gameData);
						if(isWait){										
							initPkWait();
							// Calendar.MONTH is zero-based, hence the +1.
							PkInformation	wait = new PkInformation(MyMainMenu.opponentName,isPkWin,opScore,opLenght,MyMainMenu.opponentHeadId,MyMainMenu.pkGetRward,false,topScore,distance+lastJourney,Calendar.getInstance().get(Calendar.MONTH)+1, 
									Calendar.getInstance().get(Calendar.DAY_OF_MONTH),Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
									Calendar.getInstance().get(Calendar.MINUTE), Calendar.getInstance().get(Calendar.SECOND),GTools.getRandom(30, 300));
							MyData.gameData.getPkTitle().add(wait);
							// Keeps the stored size equal to the list length after each append.
							MyData.gameData.setPkTitleSize(MyData.gameData.getPkTitle().size());
							GRecord.writeRecord(0, MyData.gameData);
						}else{
							initPkAccounts();
						}
					}
					return true;
				}
				});
				MyRank.group_UI.addAction(Actions.sequence(action2,action3));
				}
			});

		reStartBtn.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				initMXlibao(false,false,false,false);
			}	
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		strongBtn.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				MyMainMenu.addWait();
				subRequest();
			}	
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});

		// The rating image starts five times too big, faint and hidden. After 1.0s it appears,
		// then shrinks to normal size while spinning 720 degrees and fading in, and the sound
		// plays only after that.
		judge.setOrigin(judge.getWidth()/2, judge.getHeight()/2);
        judge.setScale(5.0f);
		judge.setColor(1f, 1f, 1f, 0.25f);
		judge.setVisible(false);
		Action delay = Actions.delay(0.5f+normalDur );
		Action visible = Actions.visible(true);
		normalDur = 0.5f;
		Action scale1 = Actions.scaleTo(1.0f, 1.0f, normalDur,Interpolation.swingOut);
		Action rotato = Actions.rotateBy(720, normalDur,Interpolation.pow3Out);
		Action alpha1 = Actions.alpha(1f, normalDur);
		Action para1 = Actions.parallel(scale1,rotato,alpha1);
		Action playsound = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor target) {
				GSound.playSound("star3.ogg");
				return true;
			}
		});
		
		Action judge_action = Actions.sequence(delay,visible,para1,playsound);
		judge.addAction(judge_action);

		reBtn.setColor(1f, 1f, 1f, 0f);
		Action para2 = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,Interpolation.pow5Out), Actions.alpha(1f, 0.5f));
		Action action2 = Actions.sequence(Actions.delay(1.5f),Actions.visible(true),Actions.touchable(Touchable.enabled), para2);
		reStartBtn.setColor(1f, 1f, 1f, 0f);
		Action para3 = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,Interpolation.pow5Out), Actions.alpha(1f, 0.5f));
		Action action3 = Actions.sequence(Actions.delay(1.5f),Actions.visible(true),Actions.touchable(Touchable.enabled), para3);
		// strongBtn is made visible and touchable only in the Pws branch; in every other mode it
		// stays hidden.
		strongBtn.setColor(1f, 1f, 1f, 0.2f);

		GShapeSprite shapeSprite = new GShapeSprite();
        // Full-screen 848x480 overlay. The group origin at 424,240 is its centre, so the whole
        // panel zooms out from the middle.
        shapeSprite.createRectangle(true, 0, 0, 848, 480);
        shapeSprite.setColor(MyMainMenu.mengBanColor);
		group_success.setScale(0.2f);
		group_success.setColor(1f, 1f, 1f, 0.25f);
		group_success.setOrigin(424, 240);
		Action action4_1 = Actions.scaleTo(1f, 1f, normalDur,Interpolation.pow3Out);
		Action action4_2 = Actions.alpha(1f, normalDur);
		Action action4_3 = Actions.parallel(action4_1,action4_2);
		group_success.addAction(action4_3);


		//排版
        group_success.addActor(shapeSprite);

		//粒子效果初始化

		ui_Sprite = ui_score.create(424, 185,group_success);

		// Actors added later draw on top, so the order of these adds sets the layering.
		group_success.addActor(mc);
	    //先添加气泡

		group_success.addActor(d);
		group_success.addActor(paoPao);
		group_success.addActor(judge);

		//添加最高记录的数字
		group_success.addActor(zheNumber);
		group_success.addActor(topScoreNum);
		group_success.addActor(zheZhao);
		group_success.addActor(juLi);
		group_success.addActor(defenNumber);
		group_success.addActor(qiangNumber);



		//不同模式显示不同的背景
		if(!MyMainMenu.isPkMode&&!MyMainMenu.isPws){

			group_success.addActor(title1);

			if (MyMainMenu.isEndless||MyMainMenu.isBossEedless||MyMainMenu.isChaseHongbao){
				//添加话费卡
				group_success.addActor(title7);
				group_success.addActor(number2);
			}

			// This must run before the relative shift below, which reads reStartBtn's new x.
			reStartBtn.setPosition(593, 400);
			juLi.setPosition(159, 51);
			defenNumber.setPosition(94, 78);
			qiangNumber.setPosition(160, 104);
			reBtn.setPosition(reBtn.getX(), reBtn.getY()+17);
			reStartBtn.setPosition(reStartBtn.getX(), reStartBtn.getY()+17);
			paoPao.setPosition(paoPao.getX(), paoPao.getY()-20);
			zheZhao.setPosition(zheZhao.getX(), zheZhao.getY()-20);
			topScoreNum.setPosition(topScoreNum.getX(), topScoreNum.getY()-20);
			judge.setPosition(judge.getX(), judge.getY()-20);
			
			
			Action pa1 = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,Interpolation.pow5Out), Actions.alpha(1f, 0.5f));
			Action action1 = Actions.sequence(Actions.visible(true),Actions.touchable(Touchable.enabled), pa1);
			Action pa2 = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f,Interpolation.pow5Out), Actions.alpha(1f, 0.5f));
			Action action6 = Actions.sequence(Actions.visible(true),Actions.touchable(Touchable.enabled), pa2);
			// In this mode the two buttons get undelayed show actions, and addFromBaoXiang decides
			// when they run, instead of the 1.5s actions used in the pk branch.
			addFromBaoXiang(reBtn, reStartBtn, action1, action6);
			
		}else{

			//pk模式的界面
			group_success.addActor(title);
			group_success.addActor(title3);
			group_success.addActor(title5);
			group_success.addActor(title4);
			// action2 and action3 are identical, so which button gets which makes no difference.
			reStartBtn.addAction(action2);
			reBtn.addAction(action3);
			if(MyMainMenu.isPws){
	       
			Action scale1_1 = Actions.scaleTo(1f, 1f, 0.5f,Interpolation.pow5Out);
			Action alpha1_1 = Actions.alpha(1f, 0.5f);
			Action action5 = Actions.parallel(scale1_1,alpha1_1);
			Action delay3 = Actions.delay(1.5f);
			Action visibleA = Actions.visible(true);
			Action actionj = Actions.sequence(delay3,visibleA,Actions.touchable(Touchable.enabled),action5);
		    strongBtn.addAction(actionj);
			}
			// In Pws the restart button stays at 336, because strongBtn takes 593.
			if (MyMainMenu.isPkMode) {
				reStartBtn.setPosition(593,400);			
			}
			defenNumber.setPosition(475, defenNumber.getY());
			qiangNumber.setPosition(675, qiangNumber.getY());
			defenNumber.setAnchor(2);
			qiangNumber.setAnchor(2);
		}

		group_success.addActor(reBtn);
	    group_success.addActor(reStartBtn);
		group_success.addActor(strongBtn);
		// The stars go into a separate group on the most layer, so group_success's zoom and fade
		// do not apply to them.
		GEffectGroup particle_group = new GEffectGroup();
		GStage.addToLayer(GLayer.most, particle_group);
		Action delay2 =Actions.delay(1.5f);
		Action action5 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta,Actor target) {
				//左右两侧随机位置播放星星粒子
                particle_bombstar.create(294-GTools.getRandom(0, 180),GTools.getRandom(0, 220)+100,particle_group);
                particle_bombstar.create(554+GTools.getRandom(0, 180),GTools.getRandom(0, 220)+100,particle_group);
				return true;
			}
		});
		// Loops with no end: two bursts fire at once, then again every 1.5s, one on the left (x
		// 294 minus up to 180) and one on the right (x 554 plus up to 180), both at y 100 plus up
		// to 220. It stops only when group_success's actions are cleared.
		group_success.addAction(Actions.repeat(-1, Actions.sequence(action5,delay2)));
	}



	//当前关卡完成的主线任务数量
	//每日任务Bean
	//每日任务目标
	
	
	
	
	/**
	 * Shows three chest slots with 0 to baoXiangNum of them filled. Invisible actors act as named
	 * hit regions, and the two button actions start only after every filled chest is opened, or
	 * after 1.5 s when there are none.
	 */
	private void addFromBaoXiang(final MyImgButton ima1,final MyImgButton ima2,final Action act1,final Action act2) {
		//设置区域检测
		final Actor actor1 = new Actor();
		final Actor actor2 = new Actor();
		final Actor actor3 = new Actor();
		//宝箱震动
		Action ac1 = Actions.repeat(-1, Actions.sequence(
				Actions.rotateBy(-10, 0.075f),
				Actions.rotateBy(20, 0.15f),
				Actions.rotateBy(-20, 0.15f),
				Actions.rotateBy(10, 0.075f),
					Actions.delay(1.5f)
				));
		Action ac2 = Actions.repeat(-1, Actions.sequence(
				Actions.rotateBy(-10, 0.075f),
				Actions.rotateBy(20, 0.15f),
				Actions.rotateBy(-20, 0.15f),
				Actions.rotateBy(10, 0.075f),
					Actions.delay(1.5f)
				));
		Action ac3 = Actions.repeat(-1, Actions.sequence(
				Actions.rotateBy(-10, 0.075f),
				Actions.rotateBy(20, 0.15f),
				Actions.rotateBy(-20, 0.15f),
				Actions.rotateBy(10, 0.075f),
					Actions.delay(1.5f)
				));
		
		// There are only three slots, so any larger count is clamped to 3 before the branches
		// below.
		if (baoXiangNum>3) {
			baoXiangNum=3;
		}
		
		//显示宝箱
		if (baoXiangNum==3) {
			baoXiangNum = 3;
			baoxiang3 = new MyImage(mapObjectsAtlas.findRegion("bao3"), 688, 410, 5);
			baoxiang2 = new MyImage(mapObjectsAtlas.findRegion("bao2"), 414, 410, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 168, 410, 5);
			baoxiang3.addAction(ac3);
			baoxiang2.addAction(ac2);
			baoxiang1.addAction(ac1);
			actor1.setName("baoxiang1");			
			actor2.setName("baoxiang2");			
			actor3.setName("baoxiang3");	
		}else if (baoXiangNum==2) {
			baoXiangNum = 2;
			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 688, 410, 5);
			baoxiang2 = new MyImage(mapObjectsAtlas.findRegion("bao2"), 414, 410, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 168, 410, 5);
			baoxiang2.addAction(ac2);
			baoxiang1.addAction(ac1);
			actor1.setName("baoxiang1");			
			actor2.setName("baoxiang2");		
			actor3.setName("nobaoxiang3");
		}else if (baoXiangNum==1) {
			baoXiangNum = 1;
			baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 688, 410, 5);
			baoxiang2 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 414, 410, 5);
			baoxiang1 = new MyImage(mapObjectsAtlas.findRegion("bao1"), 168, 410, 5);
			baoxiang1.addAction(ac1);
			actor1.setName("baoxiang1");			
			actor2.setName("nobaoxiang2");		
			actor3.setName("nobaoxiang3");
		}else {
			 baoxiang3 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 688, 410, 5);
			 baoxiang2 = new MyImage(plotBattlefieldAtlas.findRegion("58"), 414, 410, 5);
			 baoxiang1 = new MyImage(plotBattlefieldAtlas.findRegion("57"), 168, 410, 5);
			//指定点击区域
			actor1.setName("nobaoxiang1");			
			actor2.setName("nobaoxiang2");			
			actor3.setName("nobaoxiang3");
		}
				
		// The hit regions are separate from the chest images. Their bounds sit below the images
		// and are not derived from them, so moving a chest needs a matching change here.
		actor1.setBounds(100, 290, 163, 102);
		actor2.setBounds(298, 300, 220, 98);
		actor3.setBounds(564, 300, 170, 90);

		group_success.addActor(baoxiang3);
		group_success.addActor(baoxiang2);
		group_success.addActor(baoxiang1);
		
		// These are added after the images, so scene2d hit testing, which checks later children
		// first, reaches these named actors rather than the chest images.
		group_success.addActor(actor1);
		group_success.addActor(actor2);
		group_success.addActor(actor3);
			
		// The origin is centred so the shake rotation and the 0.75 scale pivot about the middle of
		// each chest.
		baoxiang1.setOrigin(baoxiang1.getWidth()/2, baoxiang1.getHeight()/2);
		baoxiang2.setOrigin(baoxiang2.getWidth()/2, baoxiang2.getHeight()/2);
		baoxiang3.setOrigin(baoxiang3.getWidth()/2, baoxiang3.getHeight()/2);	
		
		baoxiang3.setScale(0.75f);
		baoxiang2.setScale(0.75f);
		baoxiang1.setScale(0.75f);
		
		//没有宝箱时延迟执行按钮动作
		if (baoXiangNum == 0) {
			ima1.addAction(Actions.sequence(Actions.delay(1.5f, act1)));
			ima2.addAction(Actions.sequence(Actions.delay(1.5f, act2)));
		}		
	
		group_success.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor target = event.getTarget();
				// Only the six named regions return true. Only those presses get a touchUp, so the
				// name checks below never see a null name.
				if (target.getName()==null) {
					return false;					
				}
				if (target.getName().equals("baoxiang1") || 
						target.getName().equals("baoxiang2") ||
						target.getName().equals("baoxiang3") ||
						target.getName().equals("nobaoxiang1") || 
						target.getName().equals("nobaoxiang2") ||
						target.getName().equals("nobaoxiang3")) {
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				//响应第一个触点时才执行以下操作
				if (event.getPointer() ==0) {
					Actor target = event.getTarget();
					GSound.playSound("getbox.ogg");
					if (target.getName().equals("baoxiang1")) {
						// The count drops once per filled chest. Removing its hit region means the
						// same chest cannot be opened or counted twice.
						--baoXiangNum;
						addOpenBaoXiangAction(baoxiang1, 1);
						group_success.removeActor(actor1);
					}
					if (target.getName().equals("baoxiang2")) {
						--baoXiangNum;
						addOpenBaoXiangAction(baoxiang2, 2);
						group_success.removeActor(actor2);
					}
					if (target.getName().equals("baoxiang3")) {
						--baoXiangNum;
						addOpenBaoXiangAction(baoxiang3, 3);
						group_success.removeActor(actor3);
					}  
					if (target.getName().equals("nobaoxiang3") || 
							target.getName().equals("nobaoxiang2")|| 
							target.getName().equals("nobaoxiang1")) {
						// An empty slot only shows the hint and leaves the chest count unchanged.
						MyMainMenu.hint("奔跑越远越有机会获得更好的宝箱！", MyMainMenu.buyFont, new Color(1,1,1,1), 60);
					}

					//宝箱全部打开后执行按钮动作
					if (baoXiangNum == 0) {
						ima1.addAction(act1);
						ima2.addAction(act2);						
					}
				}
			}
		});
	}
	//开宝箱
	private void addOpenBaoXiangAction(final MyImage baoXiang, final int id) {
		// Opens one chest in three steps: swap to the open sprite and burst particles, wait 1 s,
		// then fade the chest over 0.25 s while showing its reward.
		Action ac1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {						
			@Override
			public boolean run(float delta, Actor actor) {
				GEffectGroup gg = new GEffectGroup();
				GStage.addToLayer(GLayer.most, gg);
				// This stops the endless shake. The rotation is reset because the shake may have
				// left the chest tilted.
				baoXiang.clearActions();	
				baoXiang.setRotation(0);
				baoXiang.setOrigin(baoXiang.getWidth()/2, baoXiang.getHeight());
				// id+58 is integer addition before the string join, so id 2 looks up region "60",
				// not "258".
				baoXiang.setTextureRegion(plotBattlefieldAtlas.findRegion(id+58+""));
				// The open sprite's own size is applied so the image is not stretched to the
				// closed chest's size.
				baoXiang.setWidth(plotBattlefieldAtlas.findRegion(id+58+"").getRegionWidth());
				baoXiang.setHeight(plotBattlefieldAtlas.findRegion(id+58+"").getRegionHeight());
				baoXiang.setScale(0.75f);
				boxopen_s.create(baoXiang.getX(), 
						baoXiang.getY()-baoXiang.getHeight()/2*0.75f, 
						gg);
				return true;
			}
		});
		Action ac2 = Actions.delay(1f);
		Action ac3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				Action act = Actions.alpha(0f,0.25f);
				baoXiang.addAction(act);
				showForg(id);
				return true;
			}
		});
		
		// The sequence runs on the group, not the chest, so clearActions on the chest in the first
		// step does not cancel it.
		group_success.addAction(Actions.sequence(ac1,ac2,ac3));
	}
	
	/**
	 * Grants one random character's fragments for chest baoXIangId and shows them in that chest's
	 * column.
	 */
	private void showForg(int baoXIangId) {
		MyImage giftImage = null;
		Label everyLabel = null;
		int forgId = GTools.getRandom(1, 3);
		String forgImgName = null;
		String forgName = null;
		switch (forgId) {
		case 1:
			forgImgName = "86";
			forgName = "疾风少年碎片";
			// Chest id n grants 2n-1 fragments: 1, 3 or 5 for chests 1, 2 and 3.
			MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+(2*baoXIangId-1));
			break;
		case 2:
			forgImgName = "89";
			forgName = "活力宝贝碎片";
			MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+(2*baoXIangId-1));
			break;
		case 3:
			forgImgName = "90";
			forgName = "百花女王碎片";
			MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+(2*baoXIangId-1));
			break;
		case 4:
			forgImgName = "87";
			forgName = "艾美拉娜公主碎片";
			MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+(2*baoXIangId-1));
			break;
		case 5:
			forgImgName = "88";
			forgName = "银河碎片";
			MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+(2*baoXIangId-1));
			break;
		default:
			break;
		}
		everyLabel = new Label(forgName, 
				new Label.LabelStyle(MyMainMenu.buyFont, new Color(0xffcc00ff)));
		everyLabel.setOrigin(everyLabel.getWidth()/2, everyLabel.getHeight()/2);
		everyLabel.setFontScale(0.75f);
		// Columns are 260 apart starting at x 147: 147, 407 and 667. Half the width is scaled by
		// 0.75 to match the font scale when centring.
		everyLabel.setPosition((baoXIangId-1)*260+147 - everyLabel.getWidth()/2*0.75f, 302);
		giftImage = new MyImage(MyMainMenu.publicAtlas.findRegion(forgImgName), 
				(baoXIangId-1)*260+147,
				353,
				4);
		
		// The count sprite sits 49 to the right of the fragment image, showing the same 2n-1
		// amount.
		GNumSprite giftMyNumber = new GNumSprite(mapObjectsAtlas.findRegion("063"),(2*baoXIangId-1),"/",0,0);
		giftMyNumber.setPosition((baoXIangId-1)*260+196, 355);		
		MyImage x =new MyImage(plotBattlefieldAtlas.findRegion("x"),(baoXIangId-1)*260+196, 355,2);
				
		group_success.addActor(giftMyNumber);
		group_success.addActor(giftImage);
		group_success.addActor(everyLabel);	
		group_success.addActor(x);	
	}
	
	/**
	 * 主线任务类型判定
	 * @param id 主线任务id
	*/
	public void mainQuestTypeRank(int id){
		// Computes progress for quest id and always writes it back. Most types keep the larger of
		// stored and this run's value, so progress does not drop. Type 13 adds one per run, and
		// type 23 is overwritten with 0 or 1 every time.
		MyMainQuest mq = MyData.MainQuestData.get(id);
		int mainQuestNum = MyData.gameData.getMainQusetFinishNum();
		switch (mq.getType()) {	
		case 2:
			if (MyData.gameData.isTakePet()) {
				mainQuestNum = 1;
			}
			break;
		case 4:
			if (!MyData.gameData.isTakePet()&&!MyData.gameData.isTakeMount()) {
				mainQuestNum = 1;	
			}
			break;
		case 7:
			if (MyMainMenu.modelType == 1) {
				if (distance+lastJourney > mainQuestNum) {
					mainQuestNum = distance+lastJourney;
				}
			}
			break;
		case 8:
			if (MyMainMenu.modelType == 2 && !MyMainMenu.isPkMode) {
				if (distance+lastJourney > mainQuestNum) {
					mainQuestNum = distance+lastJourney;
				}
			}
			break;
		case 10:
			if (questFinishNum > mainQuestNum) {
				mainQuestNum = questFinishNum;
			}
			break;
		case 12:
			if (MyMainMenu.modelType == 2 && !MyMainMenu.isPkMode ) {
				mainQuestNum = 1;
			}
			break;
		case 13:
			mainQuestNum ++;
			break;
		case 14:
			if (questFinishNum > mainQuestNum) {
				mainQuestNum = questFinishNum;
			}
			break;
		case 15:
			if (MyMainMenu.modelType == 1 && isBossBeKill ) {
				if (MyMainMenu.rankId==mq.getTarget()) {
					mainQuestNum = 1;
				}
			}
			break;
		case 16:
			if (questFinishNum > mainQuestNum) {
				mainQuestNum = questFinishNum;
			}
			break;
		case 17:
			if (questFinishNum > mainQuestNum) {
				mainQuestNum = questFinishNum;
			}
			break;
		case 18:
			// task must be non-null whenever a type 18 quest is checked in mode 1.
			if (MyMainMenu.modelType == 1 && task.getType() == 8) {
				mainQuestNum = taskNum;
			}
			break;
		case 21:
			if (questFinishNum > mainQuestNum) {
				mainQuestNum = questFinishNum;
			}
			break;
		case 22:
			if (questFinishNum > mainQuestNum) {
				mainQuestNum = questFinishNum;
			}
			break;
		//当前关卡是否达到3星
		case 23:
			// rankId is 1-based here, so it must be at least 1.
			if (MyData.gameData.getRankStar()[MyMainMenu.rankId-1]==3) {
				mainQuestNum = 1;
			}else {
				mainQuestNum = 0;
			}
			break;
		case 24:
			if (questFinishNum > mainQuestNum) {
				mainQuestNum = questFinishNum;
			}
			break;
		default:
			break;
		}
		MyData.gameData.setMainQusetFinishNum(mainQuestNum);
	}
	
	/**
	 * Derives the opponent's score and length from topScore and returns w. When isPkWin is false,
	 * w is always true. Otherwise w is true only with the listed odds, and a pkCostType other than
	 * 0 or 1 leaves it false.
	 */
	private boolean isPkWait() {

		isPkWin = judgePk();

		boolean w = false;
		if (isPkWin) {
			if (Math.random()>0.05) {// 胜利 (95%/概率)
				if (MyMainMenu.opponentTakeMount) {
					// Example: topScore 1000 and a roll of 80 give opScore 800 and opLenght
					// (int)(800*0.27/12) = 18.
					opScore = (int) (topScore*GTools.getRandom(61, 95)/100f);
					opLenght = (int) (opScore*0.27f/12f);
					switch (MyMainMenu.pkCostType) {
					case 0:
						if (Math.random()>0.3) {
							w = false;
						}else {
							w = true;
						}
						break;
					case 1:
						if (Math.random()>0.25) {
							w = false;
						}else {
							w = true;
						}
						break;
					}
				}else {
					opScore = (int) (topScore*GTools.getRandom(41, 75)/100f);
					opLenght = (int) (opScore*0.45f/12f);
					switch (MyMainMenu.pkCostType) {
					case 0:
						if (Math.random()>0.4) {
							w = false;
						}else {
							w = true;
						}
						break;
					case 1:
						if (Math.random()>0.3) {
							w = false;
						}else {
							w = true;
						}
						break;
					}
				}
			}else {
				// In about 5% of wins the opponent gets a score and length of 0.
				w = false;
				opScore = 0;
				opLenght = 0;

			}
		}else {
			w = true;
			if (MyMainMenu.opponentTakeMount) {
				// On a loss the opponent scores 111% to 145% of topScore, so it ends above the
				// player.
				opScore = (int) (topScore*GTools.getRandom(121, 145)/100f);
				opLenght = (int) (opScore*0.27f/12f);
			}else {
				opScore = (int) (topScore*GTools.getRandom(111, 136)/100f);
				opLenght = (int) (opScore*0.5f/12f);
			}
		}
		return w;
	}

	private void initPkWait() {
		Group g = new Group();

		// Add order is draw order: mask, ring particles, both players, then the VS image on top.
		g.addActor(MyMainMenu.getMengBan());

		pk_quanL.create(424, 218, g);

		g.addActor(MyMainMenu.plyer);
		g.addActor(MyMainMenu.opponent);

		MyImage vsImg = new MyImage(MyMainMenu.publicAtlas.findRegion("vs"), 424, 218, 4);
		g.addActor(vsImg);

		MyNumber opScore1 = new MyNumber(MyMainMenu.publicAtlas.findRegion("041"),
				424, 294, 0, 0f, topScore, 10);
		// This replaces the constructor position and centres the number on x 240.
		opScore1.setPosition(240-opScore1.getNumImageWidth()/2, 400);

		// The VS effect is kept in a field so the confirm handler can free it.
		JieSuanVS = MyMainMenu.pk_JieSuanVS.create(vsImg.getX(), vsImg.getY(), g);
		
		pk_JieSuan.create(640, 410, g);
		MyImage title = new MyImage(plotBattlefieldAtlas.findRegion("50"), 424, 462, 4);

		MyImgButton ok = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("051"),
				MyMainMenu.anniuAtlas.findRegion("051"), 356, 390, "queding", 0);

		g.addActor(opScore1);
		g.addActor(title);
		g.addActor(ok);

		//确定按钮监听
		ok.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer1, int button) {
				GAssetsManager.unloadTextureAtlas("statistics.pack");
				// The effect is freed once and then nulled, so a second tap does not free it
				// again.
				if (JieSuanVS != null) {
					JieSuanVS.free();
					JieSuanVS = null;
				}
				if (isChangRanking) {
					// When the ranking changed, the ranking list is shown first and the screen
					// switches only when it goes back to the menu.
					RankingListGroup group_rank = new RankingListGroup() {
						@Override
						public void backToMenu() {
							super.backToMenu();
							MyRank.this.setScreen(GMain.loadMenu);
						}
					};
					group_rank.initZiYuan();
					GStage.addToLayer(GLayer.top, group_rank);
				}else {	
					MyRank.this.setScreen(GMain.loadMenu);
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});
		GStage.addToLayer(GLayer.map, g);
	}
	

	/**
	 * 最终距离
	 * */
	public static int distance = 0;


	/**
	 * 制造PK画面
	 */
	private void initPkAccounts() {

		Group accounts = new Group();
		// Added first so the mask is drawn beneath every other actor in the group.
		accounts.addActor(MyMainMenu.getMengBan());
		final MyImage base1 = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424, 270, 4);
		final MyNumber score = new MyNumber(plotBattlefieldAtlas.findRegion("45"), 424, 274, 4, 0, topScore, 10);
		final MyImage juli = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360, 320, 0);
		final MyNumber juliNum = new MyNumber(plotBattlefieldAtlas.findRegion("46"), juli.getX() + juli.getWidth() / 2, 321, 0, 0, distance + lastJourney, 10);
		// The number is built first because its width is needed to centre the label and the number
		// together on x = 424. The number is then placed right after the label.
		juli.setPosition(424 - juli.getWidth() / 2 - juliNum.getNumImageWidth() / 2, juli.getY());
		juliNum.setPosition(juli.getX() + juli.getWidth(), 321);

		final MyImage jiangli = new MyImage(plotBattlefieldAtlas.findRegion("42"), 380, 352, 0);
		MyImage coin = null;
		// pkCostType must be 0 or 1, because coin is dereferenced when laying out the reward row.
		switch (MyMainMenu.pkCostType) {
			case 0:
				coin = new MyImage(MyMainMenu.publicAtlas.findRegion("032"), 385, 353, 0);
				break;
			case 1:
				coin = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 385, 353, 0);
				break;
		}

		final Player player;
		final int reward;
		if (isPkWin) {
			player = Player.createPlayer("yusheng", true, State.animation, true);
			player.setPosition(424, 245);
			// Only a win pays. A loss passes 0, so the OK handler still runs but adds nothing.
			reward = MyMainMenu.pkGetRward;
		} else {
			player = Player.createPlayer("lost", true, State.animation, true);
			player.setPosition(424, 245);
			reward = 0;
			GSound.playSound("PK_Loss.ogg");
		}
		MyNumber gold = new MyNumber(plotBattlefieldAtlas.findRegion("47"), 432, 355, 0, 0, reward, 10);
		// Centres label, icon and amount as one row around 424, shifted 15 right. The icon
		// overlaps the label by 30 to match.
		jiangli.setPosition(424 - jiangli.getWidth() / 2 - coin.getWidth() / 2 - gold.getNumImageWidth() / 2 + 15, jiangli.getY());
		coin.setPosition(jiangli.getX() + jiangli.getWidth() - 30 , coin.getY());
		gold.setPosition(coin.getX() + coin.getWidth(), gold.getY());

		MyImage playerBase = new MyImage(plotBattlefieldAtlas.findRegion("40"), 424, 214, 4);
		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
		Label opName1 = new Label(MyData.gameData.getPlayerName(), new Label.LabelStyle(font, new Color(255, 255, 255, 1)));
		opName1.setPosition(424 - opName1.getWidth()/2, 206);
		Label opName2 = new Label(MyMainMenu.opponentName, new Label.LabelStyle(font, new Color(255, 255, 255, 1)));
		opName2.setPosition(738 - opName2.getWidth()/2, 215);
		opName2.setScale(0.8f);
		MyNumber scoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("48"), 738, 254, 4, 0, opScore, 10);
		MyImage juli1 = new MyImage(plotBattlefieldAtlas.findRegion("41"), 460, 270, 0);
		// The initial x is replaced when juliNum1 is placed right after juli1.
		MyNumber juliNum1 = new MyNumber(plotBattlefieldAtlas.findRegion("46"), juli.getX() + juli.getWidth() / 2, 286, 0, 0, opLenght, 10);
		juli1.setPosition(738 - juli1.getWidth() / 2 - juliNum1.getNumImageWidth() / 2, juli1.getY());
		juliNum1.setPosition(juli1.getX() + juli1.getWidth(), 271);

		MyImage opBase = new MyImage(mapObjectsAtlas.findRegion("130"), 738, 169, 4);
		MyImage opRole = new MyImage(MyMainMenu.pkheadAtlas.findRegion("b" + (MyData.gameData.getPlayerHeadId() + 1)), 740, 166, 4);
		final MyImage win = new MyImage(plotBattlefieldAtlas.findRegion("44"), 360, 255, 0);
		final MyImage lose = new MyImage(plotBattlefieldAtlas.findRegion("43"), 360, 255, 0);
		// The result that applies is shown full size on the left. The other is drawn at half scale
		// beside the opponent.
		if (isPkWin) {
			win.setPosition(245, 45);
			lose.setScale(0.5f);
			lose.setPosition(740, 105);
		} else {
			lose.setPosition(245, 45);
			win.setScale(0.5f);
			win.setPosition(740, 105);
		}
		MyImgButton ok = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("051"), MyMainMenu.anniuAtlas.findRegion("051"), 339, 400, "queding",0);
		ok.addListener(
				new MyInputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer,
											 int button) {
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						// Credits the reward to gold or diamonds by pkCostType. The player
						// animation is freed before the screen changes.
						GAssetsManager.unloadTextureAtlas("statistics.pack");
						switch (MyMainMenu.pkCostType) {
							case 0:
								MyData.gameData.setGold(MyData.gameData.getGold() + reward);
								break;
							case 1:
								MyData.gameData.setDiamond(MyData.gameData.getDiamond() + reward);
								break;
						}
						player.free();
						if (isChangRanking) {
							RankingListGroup group_rank = new RankingListGroup() {
								@Override
								public void backToMenu() {
									super.backToMenu();
									MyRank.this.setScreen(GMain.loadMenu);
								}
							};
							group_rank.initZiYuan();
							GStage.addToLayer(GLayer.top, group_rank);
						} else {
							MyRank.this.setScreen(GMain.loadMenu);
						}

					}
				}
		);
		// Called before the result actors are added, so anything it places in accounts is drawn
		// under them.
		MyMainMenu.pk_FaGuang.create(424, 177, accounts);
		accounts.addActor(player);
		accounts.addActor(base1);
		accounts.addActor(score);
		accounts.addActor(juli);
		accounts.addActor(juliNum);
		accounts.addActor(jiangli);
		accounts.addActor(coin);
		accounts.addActor(gold);
		accounts.addActor(playerBase);
		accounts.addActor(opName1);
		accounts.addActor(opName2);
		accounts.addActor(juli1);
		accounts.addActor(juliNum1);
		accounts.addActor(scoreNum);
		accounts.addActor(opBase);
		accounts.addActor(opRole);
		accounts.addActor(win);
		accounts.addActor(lose);
		if (isPkWin) {
			// Both victory effects are centred on the win image and added after it, so they are
			// drawn on top.
			MyMainMenu.pk_ShengLi.create(win.getX() + win.getWidth() / 2, win.getY() + win.getHeight() / 2, accounts);
			MyMainMenu.pk_ShengLi2.create(win.getX() + win.getWidth() / 2, win.getY() + win.getHeight() / 2, accounts);
		}
		accounts.addActor(ok);
		GStage.addToLayer(GLayer.map, accounts);
	}

	/**
	 * PK胜败判断
	 * @return  抽中 true   抽不中 false
	 */
	private boolean judgePk() {
		/**基础胜率 */
		float roomWinning = 0;
		/**充值额度 */
		float rmbWinning = 0;
		/**历史最高分加成 */
		float scoreWinning = 0;
		/**胜败加成*/
		float resultWinning = 1;
		switch (MyMainMenu.pkCost) {
			case 20://20元房
				roomWinning = 20;
				//充值额度加成
				if (MyData.gameData.getSpendRMB() <= 0) {
					rmbWinning = 0;
				} else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
					rmbWinning = 20;
				} else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 15) {
					rmbWinning = 30;
				} else if (MyData.gameData.getSpendRMB() > 14) {
					rmbWinning = 40;
				}
				//最高分数加成
				if (topScore <= 30000) {
					scoreWinning = 0;
				} else if (topScore >= 30000 && topScore < 50000) {
					scoreWinning = 2;
				} else if (topScore >= 50000 && topScore < 200000) {
					scoreWinning = 4;
				} else if (topScore >= 200000 && topScore < 500000) {
					scoreWinning = 6;
				} else if (topScore >= 500000) {
					scoreWinning = 10;
				}
				//胜败加成
				if (MyData.gameData.isLastPkResult()) {//上次PK胜利
					// A winningTimes of 0 makes the divisor 0, so winning becomes Infinity or NaN.
					// NaN compares false.
					resultWinning = 1.7f * MyData.gameData.getWinningTimes();
				} else { //上次 PK失败
					// A losingTimes of 0 makes this Infinity under float division, which drives
					// winning to 0.
					resultWinning = 1.4f / MyData.gameData.getLosingTimes();
				}
				break;
			case 188://188元房
				roomWinning = 0.1f;
				//充值额度加成
				if (MyData.gameData.getSpendRMB() <= 0) {
					rmbWinning = 0;
				} else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
					rmbWinning = 1;
				} else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 15) {
					rmbWinning = 20;
				} else if (MyData.gameData.getSpendRMB() > 14) {
					rmbWinning = 30;
				}
				//最高分数加成
				if (topScore <= 30000) {
					scoreWinning = 0;
				} else if (topScore >= 30000 && topScore < 50000) {
					scoreWinning = 0.1f;
				} else if (topScore >= 50000 && topScore < 200000) {
					scoreWinning = 0.5f;
				} else if (topScore >= 200000 && topScore < 500000) {
					scoreWinning = 3;
				} else if (topScore >= 500000) {
					scoreWinning = 4;
				}
				//胜败加成
				if (MyData.gameData.isLastPkResult()) {//上次PK胜利
					resultWinning = 2.2f * MyData.gameData.getWinningTimes();
				} else { //上次 PK失败
					resultWinning = 0.8f / MyData.gameData.getLosingTimes();
				}
				break;
			case 588://588元房
				roomWinning = 40;
				//充值额度加成
				if (MyData.gameData.getSpendRMB() <= 0) {
					rmbWinning = 0;
				} else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
					rmbWinning = 10;
				} else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 16) {
					rmbWinning = 30;
				} else if (MyData.gameData.getSpendRMB() > 15) {
					rmbWinning = 50;
				}
				//最高分数加成
				if (topScore <= 10000) {
					scoreWinning = 0;
				} else if (topScore >= 10000 && topScore < 50000) {
					scoreWinning = 2;
				} else if (topScore >= 50000 && topScore < 200000) {
					scoreWinning = 3.5f;
				} else if (topScore >= 200000 && topScore < 500000) {
					scoreWinning = 11;
				} else if (topScore >= 500000) {
					scoreWinning = 100;
				}
				//胜败加成
				if (MyData.gameData.isLastPkResult()) {//上次PK胜利
					resultWinning = MyData.gameData.getWinningTimes();
				} else { //上次 PK失败
					resultWinning = 1f / MyData.gameData.getLosingTimes();
				}
				break;
			case 1998://1998元房
				roomWinning = 30;
				//充值额度加成
				if (MyData.gameData.getSpendRMB() <= 0) {
					rmbWinning = 0;
				} else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
					rmbWinning = 20;
				} else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 15) {
					rmbWinning = 30;
				} else if (MyData.gameData.getSpendRMB() > 14) {
					rmbWinning = 40;
				}
				//最高分数加成
				if (topScore <= 30000) {
					scoreWinning = 0;
				} else if (topScore >= 30000 && topScore < 50000) {
					scoreWinning = 2;
				} else if (topScore >= 50000 && topScore < 200000) {
					scoreWinning = 4;
				} else if (topScore >= 200000 && topScore < 500000) {
					scoreWinning = 6;
				} else if (topScore >= 500000) {
					scoreWinning = 10;
				}
				//胜败加成
				if (MyData.gameData.isLastPkResult()) {//上次PK胜利
					resultWinning = 1.5f * MyData.gameData.getWinningTimes();
				} else { //上次 PK失败
					resultWinning = 1.1f / MyData.gameData.getLosingTimes();
				}
				break;
		}
		// Win chance in percent. Example: 20 room, spendRMB 12 gives 30, topScore 60000 gives 4,
		// last PK won with winningTimes 2 gives 3.4, so (20 + 30) * 4 / 3.4 ≈ 58.8.
		float winning = (roomWinning + rmbWinning) * scoreWinning / resultWinning;
		// No win is possible when winning is 0. That happens when topScore is at or below the
		// room's lowest score tier, or when pkCost matches no case.
		return GTools.getRandom(0, 100) < winning;
	}

	/**
	 * 游戏结束记录信息
	 * **/
	private void gameOverRecord() {
		if (MyData.gameData.getMaxScore() < topScore) {
			MyMainMenu.saveMedalData(6, topScore);
		}
		if (MyMainMenu.modelType == 2 && !MyMainMenu.isPws) {
			if (MyData.gameData.getMaxChallScore() < topScore) {
				MyData.gameData.setMaxChallScore(topScore);
				// Read by the OK button on the PK screen to show the ranking list before returning
				// to the menu.
				isChangRanking = true;
				// Checked before the +5 below, so a gift is granted exactly when activeValue
				// crosses a multiple of 100, e.g. 195 becomes 200.
				if (MyData.gameData.getActiveValue() % 100 == 95) {
					MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
				}
				MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
			}
		}


		// The run's full distance is distance plus lastJourney, here and in the medal data below.
		if (MyData.gameData.getMaxDistance() < distance + lastJourney) {
			MyMainMenu.saveMedalData(5, distance + lastJourney);
			MyData.gameData.setHistoryDistanceRoleId(MyData.gameData.getRoleSelectId());
		}

		if (MyData.gameData.getMaxGold() < money) {
			MyData.gameData.setMaxGold(money);
		}

		/** 排行榜积分 */
		if (MyMainMenu.modelType == 1
				&& (MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] < topScore
				|| MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] == 0)) {
			// Adds only the improvement over the stored score for this rank, so it must run before
			// the stored entry is overwritten below. rankId is 1-based.
			MyData.gameData.setPlaymaker(MyData.gameData.getPlaymaker()
					+ topScore - MyData.gameData.getRankScore()[MyMainMenu.rankId - 1]);

			MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] = topScore;
		}
		MyMainMenu.saveMedalData(3, distance + lastJourney);
		MyData.gameData.setGameInnings(MyData.gameData.getGameInnings() + 1);
		MyMainMenu.saveMedalData(7, starCatcherNum);
		if (MyData.gameData.isTakeMount()) {
			/** 骑乘坐骑的勋章 **/
			MyMainMenu.saveMedalData(24, 1);
		}
		// Talents and gold collected in the run are added to the saved totals whatever the
		// outcome.
		MyData.gameData.setPropsTalent(MyData.gameData.getPropsTalent() + propsTalentNum);
		MyData.gameData.setGold(MyData.gameData.getGold() + money);
	}









    private void initPlotBattlefieldInterface() {
        // Quest types other than 23 are checked as soon as the result screen opens. Type 23 waits
        // for the retry path, where the star count has been stored.
        if(MyData.MainQuestData.get( MyData.gameData.getMainQusetId()).getType()!=23){
            mainQuestTypeRank(MyData.gameData.getMainQusetId());
        }
        clearOpenWish(true);
        starNums = new int[3];
        plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
        plotBattlefieldGroup = new Group();
        GStage.addToLayer(GLayer.top, plotBattlefieldGroup );

        // The whole panel is shifted up 30 px. The backdrop rectangle starts at y 30 to make up
        // for it.
        plotBattlefieldGroup.setPosition(0,-30);

        // The tutorial overlay for ranks 1 to 3 shows until the matching tutorial flag is set.
        // Those flags are set when the next rank is opened.
        if((MyMainMenu.rankId == 1 && !MyData.gameData.isFinishTeachFirstRank())
                ||(MyMainMenu.rankId == 2 && !MyData.gameData.isFinishTeachSecondRank())
                ||(MyMainMenu.rankId == 3 && !MyData.gameData.isFinishTeachThirdRank())){
            teachRankGoOn();
        }
        GShapeSprite mengban =new GShapeSprite();
        mengban.createRectangle(true,0,30,848,480);
        mengban.setColor(MyMainMenu.mengBanColor);

        if (petRole == null) {
            petRole = GAssetsManager.getTextureAtlas("petRole.pack");
        }

        Player roleImg = MyRoleChooseGroup.getSpine(MyData.gameData.getRoleSelectId(), true);

        // Role ids not listed here keep whatever position the spine already had.
        switch (MyData.gameData.getRoleSelectId()) {
            case 0:
                roleImg.setPosition(459, 168);
                break;
            case 1:
                roleImg.setPosition(424, 168);
                break;
            case 2:
                roleImg.setPosition(414, 168);
                break;
            case 4:
                roleImg.setPosition(404, 168);
                break;
        }

        MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("37"),424 , 240, 4);
        MyImage starBase = new MyImage(plotBattlefieldAtlas.findRegion("19"),424 , 220, 4);
        MyImage firstImage = new MyImage(plotBattlefieldAtlas.findRegion("23"),76 , 302, 0);
        MyImage secondImage = new MyImage(plotBattlefieldAtlas.findRegion("24"),315 ,302,0);
        MyImage thirdImage = new MyImage(plotBattlefieldAtlas.findRegion(
                "a"+task.getType()),568 ,302,0);

        // The displayed length is the task length minus 10.
        MyNumber myLength = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 152, 332, 2,-5,task.getLength()-10, 10);
        MyNumber myScoreNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 394, 332, 2,-5, scoreGoal, 10);
        MyNumber myTaskNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 595, 336, 0,-5, taskGoal, 10);

        MyImage scoreBase = new MyImage(plotBattlefieldAtlas.findRegion("18"),20 , 45, 0);
        // The score is divided by 100 in integer arithmetic before the coin bonus applies, so the
        // remainder is dropped. For example, 1250 points with a 20 percent bonus and DoubleGold 1
        // gives 1250/100 = 12, then 12 * 1.2 = 14.4, cast to 14 coins.
        money =(int) (socreNumber.getNum()/100*(1+MyData.gameData.getCoinPercent()/100f)*DoubleGold);
        MyNumber goldNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"), 155, 81, 0,-5, money, 10);
        topScore =socreNumber.getNum();
        MyNumber totalScoreNumber = new MyNumber(plotBattlefieldAtlas.findRegion("11"),87, 52, 0,-5, topScore, 10);
        final MyImgButton goOnButton = new MyImgButton(plotBattlefieldAtlas.findRegion("68"), plotBattlefieldAtlas.findRegion("68"), 77, 404,"goOn",0);
        final MyImgButton upButton = new MyImgButton(plotBattlefieldAtlas.findRegion("69"), plotBattlefieldAtlas.findRegion("69"), 333, 404,"up",0);
        final MyImgButton reBeginButton = new MyImgButton(plotBattlefieldAtlas.findRegion("70"), plotBattlefieldAtlas.findRegion("70"), 588, 404,"reBegin",0);
        // The retry button is drawn enlarged by a factor of 1.15 to stand out from the other two.
        reBeginButton.standOut(1.15f);

        MyImage reBeginTitle = new MyImage(plotBattlefieldAtlas.findRegion("71"),680 ,484,4);
        final MyImgButton kefu = new MyImgButton(MyMainMenu.publicAtlas.findRegion("055"), MyMainMenu.publicAtlas.findRegion("055"), 686, 53,"kefu",0);

        reBeginButton.addListener(new MyInputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                reBeginButton.setPosition(reBeginButton.getX()+3, reBeginButton.getY()+2);
                // A retry costs 40 diamonds unless the flag for this rank is already set. Setting
                // the flag after paying makes further retries of the same rank free. rankId must
                // be at least 1 to index the flag array.
                if(MyMainMenu.isCunNanDu[MyMainMenu.rankId-1]||MyData.gameData.getDiamond()>=40){
                    if(!MyMainMenu.isCunNanDu[MyMainMenu.rankId-1]){
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond()-40);
                    }
                    MyMainMenu.isCunNanDu[MyMainMenu.rankId-1]=true;
                    Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            if(isRankOver){
                                gameOverRecord();
                                // Only the entry for the current rank (rankId - 1) is touched. The
                                // loop breaks right after handling it.
                                for (int i = 0; i <  MyData.gameData.getRankStar().length; i++) {
                                    if(i==MyMainMenu.rankId-1){
                                        // The stored star count only ever rises, so a weaker
                                        // replay never lowers the best result.
                                        if( MyData.gameData.getRankStar()[i]<starNum){
                                            MyData.gameData.getRankStar()[i]=starNum;
                                        }
                                        // Type 23 main quests are evaluated here, after the rank's
                                        // star count is stored. Every other type is evaluated when
                                        // the screen opens.
                                        if( MyData.MainQuestData.get( MyData.gameData.getMainQusetId()).getType()==23){
                                            mainQuestTypeRank(MyData.gameData.getMainQusetId());
                                        }
                                        if(isRankOver){
                                            if(MyData.gameData.getRankOpen()[i+1]==0){
                                                // The next rank is opened only while i is below 59,
                                                // so index 59 is the last rank entry this code can
                                                // open.
                                                if(i<59){
                                                    MyData.gameData.getRankOpen()[i+1] = 1;
                                                    // Clearing ranks 1 to 3 opens the next rank, sets
                                                    // the matching unlock slot and marks that rank's
                                                    // tutorial as finished. Clearing rank 11 sets unlock
                                                    // slot 7, not slot 11.
                                                    if((i+1)==1){
                                                        MyData.gameData.getUnlock()[1]=1;
                                                        MyData.gameData.setFinishTeachFirstRank(true);
                                                    }
                                                    if((i+1)==2){
                                                        MyData.gameData.getUnlock()[2]=1;
                                                        MyData.gameData.setFinishTeachSecondRank(true);
                                                    }
                                                    if((i+1)==3){
                                                        MyData.gameData.getUnlock()[3]=1;
                                                        MyData.gameData.setFinishTeachThirdRank(true);
                                                    }
                                                    if((i+1)==5){
                                                        MyData.gameData.getUnlock()[5]=1;
                                                    }

                                                    if((i+1)==6){
                                                        MyData.gameData.getUnlock()[6]=1;
                                                    }
                                                    if((i+1)==11){
                                                        MyData.gameData.getUnlock()[7]=1;
                                                    }
                                                }
                                            }
                                            // Reset before leaving so that a later visit does not
                                            // treat the next result as a cleared rank.
                                            isRankOver=false;
                                        }
                                        break;
                                    }
                                }
                                MyMainMenu.saveMedalData(1,0);
                                MyMainMenu.saveMedalData(27,0);
                            }
                            setPause(false);
                            index = 0;
                            isRankOver = false;
                            GAssetsManager.unloadTextureAtlas("statistics.pack");
                            setScreen(GMain.rank);
                            return true;
                        }
                    });
                    // The panel fades out over 0.5 s first, and only then does the screen change,
                    // because the sequence runs the action after the fade.
                    plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
                }else{
                    initMXlibao(false,false,false,false);
                }
            }
        });

        upButton.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Leaving through this button clears the paid-retry flag, so the next retry of
                // this rank charges diamonds again.
                MyMainMenu.isCunNanDu[MyMainMenu.rankId-1]=false;
                upButton.setPosition(upButton.getX()+3, upButton.getY()+2);
                Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // Marks that the player left to grow stronger before the lottery screen is
                        // built.
                        iWantToMoreStrong=true;
                        gameOverRecord();
                        initLottery();
                        GAssetsManager.unloadTextureAtlas("statistics.pack");
                        plotBattlefieldGroup.remove();
                        plotBattlefieldGroup.clear();
                        return true;
                    }
                });
                plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
            }
        });

        goOnButton.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // As with the upgrade button, going on clears the paid-retry flag for this rank.
                MyMainMenu.isCunNanDu[MyMainMenu.rankId-1]=false;
                goOnButton.setPosition(goOnButton.getX()+3, goOnButton.getY()+2);
                Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // A cleared rank records the result and opens the lottery. A failed rank
                        // resets the state and returns to the menu.
                        if(isRankOver){
                            gameOverRecord();
                            initLottery();
                        }else {
                            setPause(false);
                            index = 0;
                            MyMainMenu.rankId = 0;
                            setScreen(GMain.loadMenu);
                            isRankOver = false;
                        }
                        GAssetsManager.unloadTextureAtlas("statistics.pack");
                        plotBattlefieldGroup.remove();
                        plotBattlefieldGroup.clear();
                        return true;
                    }
                });
                plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
            }
        });


        kefu.addListener(new MyInputListener(){

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                        int button) {
                kefu();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                int button) {
                return true;
            }
        });






        MyImage taskFinish1;
        // Each criterion met adds one star and marks its slot in starNums: rank cleared, score
        // goal reached and task goal reached.
        if(isRankOver){
            taskFinish1 = new MyImage(plotBattlefieldAtlas.findRegion("17"),160 ,288,0);
            starNum++;
            starNums[0]=1;
        }else {
            taskFinish1 = new MyImage(plotBattlefieldAtlas.findRegion("16"),160 ,288,0);
        }

        MyImage taskFinish2;
        MyImgButton gongLue1 = null;
        // A missed score goal adds a guide button next to the score column.
        if(socreNumber.getNum()>=scoreGoal){
            taskFinish2 = new MyImage(plotBattlefieldAtlas.findRegion("17"),420 ,288,0);
            starNum++;
            starNums[1]=1;
        }else {
            taskFinish2 = new MyImage(plotBattlefieldAtlas.findRegion("16"),420 ,288,0);
            gongLue1 = new MyImgButton(plotBattlefieldAtlas.findRegion("52"), plotBattlefieldAtlas.findRegion("52"), 302, 338,"gonglv1",0);
            gongLue1.addListener(new MyInputListener(){
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer,
                                    int button) {
                    initGongLue(0,0,0);
                }
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                    int button) {
                    GSound.playSound("u_buttom.ogg");
                    return false;
                }
            });
        }
        MyImage taskFinish3;
        MyImgButton gongLue2 = null;
        // for task type 12 the goal counts as reached while the count stays below it
        if(task.getType()==12){
            if(taskNum<taskGoal){
                taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("17"),thirdImage.getX()+thirdImage.getWidth()-10 ,288,0);
                taskNum=0;
                starNum++;
                starNums[2]=1;
            }else {
                taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("16"),thirdImage.getX()+thirdImage.getWidth()-10 ,288,0);
                gongLue2= addGongLue2(task.getType());
            }
        }else {
            // A met goal resets taskNum to 0. The tick mark here sits 55 px left of the third
            // image's right edge, while type 12 uses 10 px.
            if(taskNum>=taskGoal){
                taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("17"),thirdImage.getX()+thirdImage.getWidth()-55 ,288,0);
                taskNum=0;
                starNum++;
                starNums[2]=1;
            }else {
                taskFinish3 = new MyImage(plotBattlefieldAtlas.findRegion("16"),thirdImage.getX()+thirdImage.getWidth()-55 ,288,0);
                gongLue2= addGongLue2(task.getType());
            }
        }

        MyImage base1;
        // With all three stars the panel uses region 39, placed 16 px higher. Otherwise it uses
        // region 51.
        if(starNum!=3){
            base1= new MyImage(plotBattlefieldAtlas.findRegion("51"),424 , 330, 4);
        }else {
            base1= new MyImage(plotBattlefieldAtlas.findRegion("39"),424 , 314, 4);
        }

        final Group taskOverGroup = new Group();
        // The group grows from zero scale around the panel centre (424, 240) with a swing-out ease
        // lasting 0.5 s.
        taskOverGroup.setOrigin(424, 240);
        taskOverGroup.setScale(0,0);
        final Action sacle = Actions.scaleTo(1,1, 0.5f, Interpolation.swingOut);
        final Action delay = Actions.delay(1.5f);
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                GEffectGroup group=new GEffectGroup();
                GStage.addToLayer(GLayer.most,group);
                // Two bursts are spawned per cycle, one in a band left of x 294 and one right of x
                // 554, each with a random y starting from 100.
                particle_bombstar.create(294-GTools.getRandom(0, 180),GTools.getRandom(0, 220)+100,group);
                particle_bombstar.create(554+GTools.getRandom(0, 180),GTools.getRandom(0, 220)+100,group);
                return true;
            }
        });
        // A repeat count of -1 loops forever, firing a pair of star bursts every 1.5 s for as long
        // as the group has the action.
        taskOverGroup.addAction(Actions.sequence(sacle,Actions.repeat(-1,Actions.sequence(action,delay))));

        plotBattlefieldGroup.addActor(mengban);
        taskOverGroup.addActor(roleImg);
        taskOverGroup.addActor(base1);
        taskOverGroup.addActor(base);
        taskOverGroup.addActor(starBase);
        taskOverGroup.addActor(firstImage);
        taskOverGroup.addActor(secondImage);
        taskOverGroup.addActor(thirdImage);
        taskOverGroup.addActor(myLength);
        taskOverGroup.addActor(myScoreNumber);
        // The task goal number is shown only when the task target is not 1.
        if(task.getTarget() != 1){
            taskOverGroup.addActor(myTaskNumber);
        }
        taskOverGroup.addActor(goOnButton);
        taskOverGroup.addActor(upButton);
        taskOverGroup.addActor(reBeginButton);
        taskOverGroup.addActor(reBeginTitle);
        taskOverGroup.addActor(taskFinish1);
        taskOverGroup.addActor(taskFinish2);
        taskOverGroup.addActor(taskFinish3);
        taskOverGroup.addActor(kefu);

        if(gongLue1!=null){
            taskOverGroup.addActor(gongLue1);
        }
        if(gongLue2!=null){
            taskOverGroup.addActor(gongLue2);
        }
        plotBattlefieldGroup.addActor(scoreBase);
        plotBattlefieldGroup.addActor(goldNumber);
        plotBattlefieldGroup.addActor(totalScoreNumber);
        // The score particle is attached before taskOverGroup, so it draws beneath the result
        // panel.
        ui_Sprite = ui_score.create(424, 185, plotBattlefieldGroup);
        plotBattlefieldGroup.addActor(taskOverGroup);
        // The earned stars are drawn last, on top of everything in the panel.
        initStarNum(starNum, 0.8f, plotBattlefieldGroup);
    }

    /**
     * This does what the go-on button does, through the tutorial overlay placed at the same spot.
     * The overlay is removed before the fade starts.
     */
    private void teachRankGoOn(){
        InputListener inputListener=new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                GStage.removeActor(GLayer.top, MyMainMenu.teach);
                MyMainMenu.teach.remove();
                Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        // A cleared rank goes on to the lottery. Otherwise the rank id is reset to
                        // 0 and the menu loads.
                        if(isRankOver){
                            gameOverRecord();
                            initLottery();
                        }else {
                            setPause(false);
                            index = 0;
                            MyMainMenu.rankId = 0;
                            setScreen(GMain.loadMenu);
                            isRankOver = false;
                        }
                        GAssetsManager.unloadTextureAtlas("statistics.pack");
                        plotBattlefieldGroup.remove();
                        plotBattlefieldGroup.clear();
                        return true;
                    }
                });
                plotBattlefieldGroup.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
                // The overlay is cleared after the fade has been queued. The fade belongs to
                // plotBattlefieldGroup, not to the overlay.
                MyMainMenu.teach.clear();
            }
        };
        MyMainMenu.teach(plotBattlefieldAtlas, "68", 77, 374,inputListener );
    }

    /**
     * Builds the guide button shown under the third task when that task's goal was missed.
     */
    private MyImgButton addGongLue2(final int type){
        MyImgButton gonglv2 = new MyImgButton(plotBattlefieldAtlas.findRegion("52"), plotBattlefieldAtlas.findRegion("52"), 573, 338,"gonglv2",0);
        gonglv2.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Types 6 and 11 open the guide with (1, 1) and the other listed types with (0,
                // 0). Any type not listed does nothing on release.
                switch (type) {
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                        initGongLue(0,0,type);
                        break;
                    case 3:
                    case 7:
                        initGongLue(0,0,type);
                        break;
                    case 6:
                    case 11:
                        initGongLue(1,1,type);
                        break;
                }
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                     int button) {
                GSound.playSound("u_buttom.ogg");
                return false;
            }
        });
        return gonglv2;
    }



	/**
	 * This flag is only ever set to true, never reset, so it carries over to later dialogs on this
	 * screen. That includes jiFeiType 1 dialogs, where it is not recomputed.
	 */
	private boolean isRoleMax = false;

	/**
	 * 显示躺关攻略的面板
	 * 
	 * @param type
	 *            按钮类型：0 只关闭面板，1 按 jiFeiType 处理
	 * @param jiFeiType
	 *            0 角色未满级时发送消息，1 打开礼包
	 * @param hintType
	 *            提示文字的编号
	 * */
	private void initGongLue(final int type, final int jiFeiType, int hintType) {
		Group gongLue = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		gongLue.addActor(mengban);
		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("53"), 424,
				240, 4);
		String title = null;
		// A hintType outside 0-12 leaves title null.
		switch (hintType) {
		case 0:
			title = "    升级冲客或者携带坐\n骑能显著带来分数提升！";
			break;
		case 1:
			title = "    不要漏掉任何地图的点\n石成金道具，也可购买幸运\n祝福碰碰运气。";
			break;
		case 2:
			title = "    冲刺时候附带金币磁石\n效果，可以用冲刺技能来收\n集水果。";
			break;
		case 3:
			title = "    升级冲客可以增加飞\n币爆率！";
			break;
		case 4:
			title = "    尽量多踩怪物来增加杀\n怪数量，冲刺可以消灭沿途\n所有怪物";
			break;
		case 5:
			title = "    沿着金币的弧线跳跃既\n安全又可以获得bonus。";
			break;
		case 6:
			title = "    灵魂燃烧和任意冲刺技\n能都可以增加冲刺距离！";
			break;
		case 7:
			title = "    升级冲客可以延长变\n身时间或者购买防护盾，可\n拦截更多导弹！";
			break;
		case 8:
			title = "    使用护盾等道具增加存\n活时间，可更轻松捕捉宝箱！";
			break;
		case 9:
			title = "    携带一个飞行宠物能有\n效的收集飞币或道具！";
			break;
		case 10:
			title = "    在角色面板取消坐骑和\n宠物的装备过关就可以了。";
			break;
		case 11:
			title = "    购买防护盾可让BOSS\n战斗变得更加简单。";
			break;
		case 12:
			title = "    提高技巧，避开金币!~~";
			break;
		}
		BitmapFont font = GAssetsManager.getBitmapFont("gonglue.fnt");
		Label.LabelStyle hintStyle = new Label.LabelStyle(font, new Color(1f,
				1f, 1f, 1f));
		Label hintString = new Label(title, hintStyle);
		hintString.setPosition(287, 214);
		MyImgButton yes = null;
		// type must be 0 or 1. Any other value leaves yes null, and the addListener call below
		// then throws NullPointerException.
		switch (type) {
		case 0:
			yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("053"),
					MyMainMenu.anniuAtlas.findRegion("053"), 343, 292,
					"gonglv2", 0);
			break;
		case 1:
			if (jiFeiType == 0) {
				// Max level is 80 for role 0, 100 for role 1 and 120 for role 2. Any other role id
				// leaves isRoleMax as it was.
				switch (MyData.gameData.getRoleSelectId()) {
				case 0:
					if (MyData.gameData.getRoleLev_0() >= 80)
						isRoleMax = true;
					break;
				case 1:
					if (MyData.gameData.getRoleLev_1() >= 100)
						isRoleMax = true;
					break;
				case 2:
					if (MyData.gameData.getRoleLev_2() >= 120)
						isRoleMax = true;
					break;
				}
			}
			// A maxed role gets the "025" button and no message on close. Otherwise the "2" button
			// is used, and releasing it sends message 19.
			if (isRoleMax)
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("025"),
						MyMainMenu.anniuAtlas.findRegion("025"), 343, 292,
						"gonglv2", 0);
			else
				yes = new MyImgButton(plotBattlefieldAtlas.findRegion("2"),
						plotBattlefieldAtlas.findRegion("2"), 343, 292,
						"gonglv2", 0);
			break;
		}
		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The font is unloaded on every release before any branch runs. This includes type
				// 1 with a jiFeiType other than 0 or 1, where the dialog is not removed.
				GAssetsManager.unloadFont("gonglue.fnt");
				switch (type) {
				case 0:
					GStage.removeActor(GLayer.top, gongLue);
					break;
				case 1:
					switch (jiFeiType) {
					case 0:
						GStage.removeActor(GLayer.top, gongLue);
						if (!isRoleMax)
							GMessage.send(19);
						break;
					case 1:
						GStage.removeActor(GLayer.top, gongLue);
						addLibao(false, false, false, false);
						break;
					}
					break;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});
		// Add order is draw order: the mask first, then panel, button, and the hint text on top.
		gongLue.addActor(base);
		gongLue.addActor(yes);
		gongLue.addActor(hintString);
		GStage.addToLayer(GLayer.top, gongLue);
	}

	/**
	 * 初始化星星级别显示方法
	 * 
	 * @param num
	 *            1，显示一星，2，显示二星，3，显示三星
	 * */
	private void initStarNum(int num, final float delay, final Group group) {
		// One particle system serves every star of this call. Its effects are spawned into group,
		// while the star images go into plotBattlefieldGroup.
		final GParticleSystem UI_dexing = new GParticleSystem("UI_dexing.px",
				"particle.pack", 5, 20);
		// A num outside 1-3 adds no stars, but the particle system above is still built.
		switch (num) {
		case 1:
			float anotherDelay = 0;
			// The extra delay is 1s times the index of the last positive starNums entry. For
			// example, {4, 0, 2} gives 2s; all zeros give 0.
			for (int i = 0; i < starNums.length; i++) {
				if (starNums[i] > 0)
					anotherDelay = 1f * i;
			}
			MyImage star1Image = new MyImage(
					plotBattlefieldAtlas.findRegion("20"), 347, 230, 4);
			// The origin is centered so that the shrink from scale 3 to 1 and the 720-degree spin
			// (two turns) both pivot on the star's middle. Both take 0.5s after the star becomes
			// visible.
			star1Image.setOrigin(star1Image.getWidth() / 2,
					star1Image.getHeight() / 2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			Action star1ImagePa_Action = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(720, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action = Actions.sequence(
					Actions.delay(delay + anotherDelay), Actions.visible(true),
					star1ImagePa_Action);
			Action UI_dexingAction = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							UI_dexing.create(357, 255, group);
							toShakeScreen(3, 4);
							GSound.playSound("star1.ogg");
							return true;
						}
					});
			// With one or two stars, "3Star_No.ogg" plays 0.5s after the last star lands.
			Action delya = Actions.delay(0.5f);
			Action action22 = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GSound.playSound("3Star_No.ogg");
							return true;
						}
					});
			star1Image.addAction(Actions.sequence(star1ImageSe_Action,
					UI_dexingAction, delya, action22));

			plotBattlefieldGroup.addActor(star1Image);
			break;
		case 2:
			// Each positive starNums entry fills the next slot with 0.5s times its index. For
			// example, {3, 0, 1} gives 0 and 1.0. Fewer than two positive entries leave the
			// remaining slots at 0. More than two overflow this two-element array.
			float[] anotherDelays = new float[2];
			int j = 0;
			for (int i = 0; i < starNums.length; i++) {
				if (starNums[i] > 0) {
					anotherDelays[j] = 0.5f * i;
					j++;
				}
			}
			MyImage star1Image1 = new MyImage(
					plotBattlefieldAtlas.findRegion("20"), 347, 230, 4);
			MyImage star1Image2 = new MyImage(
					plotBattlefieldAtlas.findRegion("21"), 419, 221, 4);
			star1Image1.setOrigin(star1Image1.getWidth() / 2,
					star1Image1.getHeight() / 2);
			star1Image1.setVisible(false);
			star1Image1.setScale(3);
			Action star1ImagePa_Action1 = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(720, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action1 = Actions.sequence(
					Actions.delay(anotherDelays[0] + delay),
					Actions.visible(true), star1ImagePa_Action1);
			Action UI_dexing21Action = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							UI_dexing.create(357, 255, group);
							GSound.playSound("star1.ogg");
							toShakeScreen(3, 4);
							return true;
						}
					});
			star1Image1.addAction(Actions.sequence(star1ImageSe_Action1,
					UI_dexing21Action));

			star1Image2.setOrigin(star1Image2.getWidth() / 2,
					star1Image2.getHeight() / 2);
			star1Image2.setVisible(false);
			star1Image2.setScale(3);
			Action star1ImagePa_Action2 = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(720, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action2 = Actions.sequence(
					Actions.delay(anotherDelays[1] + delay),
					Actions.visible(true), star1ImagePa_Action2);
			Action UI_dexing22Action = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							UI_dexing.create(432, 240, group);
							GSound.playSound("star2.ogg");
							toShakeScreen(3, 7);
							return true;
						}
					});
			Action delya1 = Actions.delay(0.5f);
			Action action221 = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GSound.playSound("3Star_No.ogg");
							return true;
						}
					});
			star1Image2.addAction(Actions.sequence(star1ImageSe_Action2,
					UI_dexing22Action, delya1, action221));

			plotBattlefieldGroup.addActor(star1Image1);
			plotBattlefieldGroup.addActor(star1Image2);
			break;
		case 3:
			MyImage star3Image1 = new MyImage(
					plotBattlefieldAtlas.findRegion("20"), 347, 230, 4);
			MyImage star3Image2 = new MyImage(
					plotBattlefieldAtlas.findRegion("21"), 419, 221, 4);
			MyImage star3Image3 = new MyImage(
					plotBattlefieldAtlas.findRegion("22"), 496, 230, 4);

			star3Image1.setOrigin(star3Image1.getWidth() / 2,
					star3Image1.getHeight() / 2);
			star3Image1.setVisible(false);
			star3Image1.setScale(3);
			Action star3ImagePa_Action1 = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(720, 0.5f, Interpolation.pow3Out));
			// Three stars ignore starNums and use a fixed stagger of delay, delay + 0.5 and delay
			// + 1.0.
			Action star3ImageSe_Action1 = Actions.sequence(
					Actions.delay(delay), Actions.visible(true),
					star3ImagePa_Action1);
			Action UI_dexing31Action = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							UI_dexing.create(357, 255, group);
							GSound.playSound("star1.ogg");
							toShakeScreen(3, 4);
							return true;
						}
					});
			star3Image1.addAction(Actions.sequence(star3ImageSe_Action1,
					UI_dexing31Action));

			star3Image2.setOrigin(star3Image2.getWidth() / 2,
					star3Image2.getHeight() / 2);
			star3Image2.setVisible(false);
			star3Image2.setScale(3);
			Action star3ImagePa_Action2 = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(720, 0.5f, Interpolation.pow3Out));
			Action star3ImageSe_Action2 = Actions.sequence(
					Actions.delay(0.5f + delay), Actions.visible(true),
					star3ImagePa_Action2);
			Action UI_dexing32Action = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// The second shake argument rises with each star: 4, then 7, then 10.
							UI_dexing.create(432, 240, group);
							GSound.playSound("star2.ogg");
							toShakeScreen(3, 7);
							return true;
						}
					});
			star3Image2.addAction(Actions.sequence(star3ImageSe_Action2,
					UI_dexing32Action));

			star3Image3.setOrigin(star3Image3.getWidth() / 2,
					star3Image3.getHeight() / 2);
			star3Image3.setVisible(false);
			star3Image3.setScale(3);
			Action star3ImagePa_Action3 = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(720, 0.5f, Interpolation.pow3Out));
			Action star3ImageSe_Action3 = Actions.sequence(
					Actions.delay(1f + delay), Actions.visible(true),
					star3ImagePa_Action3);
			Action UI_dexing33Action = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							UI_dexing.create(505, 255, group);
							GSound.playSound("star3.ogg");
							GSound.playSound("3Star_Yes.ogg");
							toShakeScreen(3, 10);
							return true;
						}
					});
			// With three stars, "3Star_Yes.ogg" plays once as the last star lands and again 0.5s
			// later.
			Action delya11 = Actions.delay(0.5f);
			Action action2211 = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GSound.playSound("3Star_Yes.ogg");
							return true;
						}
					});
			star3Image3.addAction(Actions.sequence(star3ImageSe_Action3,
					UI_dexing33Action, delya11, action2211));

			plotBattlefieldGroup.addActor(star3Image1);
			plotBattlefieldGroup.addActor(star3Image2);
			plotBattlefieldGroup.addActor(star3Image3);
			break;
		}
	}



	//抽奖界面

	/**
	 * 抽奖
	 */
	private void initLottery() {
		particlesGroup = new GEffectGroup();
		GStage.addToLayer(GLayer.particle, particlesGroup);
		lotteryAtlas = GAssetsManager.getTextureAtlas("lottery.pack");

		MyData.loadLotteryData("lottery");
		final Group lotteryGroup = new Group();
		GStage.addToLayer(GLayer.top, lotteryGroup);

		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, 0, 0, 848, 480);
		screen.setColor(MyMainMenu.mengBanColor);
		lotteryGroup.addActor(screen);
		// 图片
		MyImage lotteryBgImage = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424,
				240, 4);
		MyImage lotteryInfoImage = new MyImage(lotteryAtlas.findRegion("003"), 424, 76.5f, 4);
		touch = new MyImage(lotteryAtlas.findRegion("008"), 424, 390, 4);
		// The panel and each box start at 0.2 alpha and fade to full over 0.5 s.
		lotteryGroup.setColor(1, 1, 1, 0.2f);
		lotteryGroup.addAction(Actions.alpha(1, 0.5f));
		lotteryGroup.addActor(lotteryBgImage);
		lotteryGroup.addActor(lotteryInfoImage);
		lotteryGroup.addActor(touch);
		// 按钮
		Group buttonGroup = new Group();
		MyImgButton bt;
		// 按钮（第一排4个）
		for (int i = 0; i < 4; i++) {
			// First-row x positions are 165, 295, 425 and 555; the second row reuses them at y
			// 240.
			bt = new MyImgButton(lotteryAtlas.findRegion("019"), lotteryAtlas.findRegion("019"), i * 130 + 165,
					120, "box" + i, 0);
			bt.setOrigin(64, 54.5f);
			bt.setColor(1, 1, 1, 0.2f);
			bt.addAction(Actions.alpha(1, 0.5f));
			buttonGroup.addActor(bt);

		}
		// 按钮（第二排4个）
		for (int i = 4; i < 8; i++) {
			bt = new MyImgButton(i == 7 ? lotteryAtlas.findRegion("019a") : lotteryAtlas.findRegion("019"),
					i == 7 ? lotteryAtlas.findRegion("019a") : lotteryAtlas.findRegion("019"), (i - 4) * 130 + 165,
					240, "box" + i, 0);
			bt.setOrigin(64, 54.5f);
			bt.setColor(1, 1, 1, 0.2f);
			bt.addAction(Actions.alpha(1, 0.5f));

			buttonGroup.addActor(bt);
			//VIP宝箱突出显示
			if (i == 7) {
				bt.standOut(1.15f);
			}
		}
		//vip奖励
		int randomVip = GTools.getRandom(1001, 1004);
		if (randomVip > -1) {
			vipLottery = getRandomLottery(randomVip);
			addLotteryRandomRemove(vipLottery.getId());
		}
		
		buttonGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch so that touchUp is delivered to this listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer counts, so extra fingers do not trigger a draw.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					GSound.playSound("u_getitem.ogg");
					//VIP宝箱
					if (actor.getName().equals("box7")) {
						getVipLottery(lotteryGroup, (MyImgButton) actor);
					}
					// Only box0–box6 draw prizes here; box7 is handled solely by getVipLottery
					// above.
					for (int i = 0; i < 7; i++) {
						if (actor.getName().equals("box" + i)) {
							// The exclusion list restarts on every press and drops the VIP id
							// added at setup. Each pick adds its id before the next
							// judgeLotteryRandomRemove call, so keep that pick-then-add order.
							lotteryRandomRemove.clear();
							pressButtonIndex = i;
							//抽大奖
							if (GTools.getRandom(1, 100) > task.getDrop()) {
								int random = judgeLotteryRandomRemove();
								if (random > -1) {
									randomLottery = getRandomLottery(random);
									addLotteryRandomRemove(randomLottery.getId());
								}
								// A diamond prize of exactly 25 also records medal data.
								if (randomLottery.getType() == 6 && randomLottery.getNum() == 25) {
									MyMainMenu.saveMedalData(10, 0);
								}
								getLotteryNum(randomLottery);
							}
							int random = judgeLotteryRandomRemove();
							if (random > -1) {
								firstLottery = getRandomLottery(random);
								addLotteryRandomRemove(firstLottery.getId());							
							}
							random = judgeLotteryRandomRemove();
							if (random > -1) {
								secondLottery = getRandomLottery(random);
								addLotteryRandomRemove(secondLottery.getId());
							}
							// The third slot is drawn straight from the same 1001–1004 range as
							// the VIP reward rather than through judgeLotteryRandomRemove.
							random = GTools.getRandom(1001, 1004);
							if (random > -1) {
								thirdLottery = getRandomLottery(random);
								addLotteryRandomRemove(thirdLottery.getId());
							}
							random = judgeLotteryRandomRemove();
							if (random > -1) {
								fourLottery = getRandomLottery(random);
								addLotteryRandomRemove(fourLottery.getId());
							}
							random = judgeLotteryRandomRemove();
							if (random > -1) {
								fiveLottery = getRandomLottery(random);
								addLotteryRandomRemove(fiveLottery.getId());
							}
							random = judgeLotteryRandomRemove();
							if (random > -1) {
								sixLottery = getRandomLottery(random);
								addLotteryRandomRemove(sixLottery.getId());
							}
							// The burst sits 50 px right of the pressed button's x (i * 130 +
							// 165); for example, box2 gives 2 * 130 + 215 = 475.
							particle_bombstar.create(i * 130 + 215, 215, particlesGroup);
							Action gsAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									lotteryGroup.remove();
									lotteryGroup.clear();
									initLotteryShow();
									return false;
								}
							});
							actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
							// The +15, -15, -15, +15 shake returns to the starting angle. Four
							// steps of 0.03 s repeated twice, plus the 0.03 s delay, run the
							// result screen after about 0.27 s.
							Action a = Actions.sequence(Actions.rotateBy(15, 0.03f), Actions.rotateBy(-15, 0.03f),
									Actions.rotateBy(-15, 0.03f), Actions.rotateBy(15, 0.03f));
							Action rotateByAction = Actions.repeat(2, a);
							actor.addAction(Actions.sequence(rotateByAction, Actions.delay(0.03f), gsAction));
						}
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		lotteryGroup.addActor(buttonGroup);
	}

	/**
	 * 发放奖品
	 */
	private void getLotteryNum(MyData.Lottery lt) {
		switch (lt.getType()) {
		case 1:
			MyData.gameData.setGold(lt.getNum() + MyData.gameData.getGold());
			break;
		case 2:
			MyData.gameData.setOpenSprint(lt.getNum() + MyData.gameData.getOpenSprint());
			break;
		case 3:
			MyData.gameData.setShield(lt.getNum() + MyData.gameData.getShield());
			break;
		case 4:
			MyData.gameData.setOpenRelay(lt.getNum() + MyData.gameData.getOpenRelay());
			break;
		case 5:
			MyData.gameData.setOpenDeathFly(lt.getNum() + MyData.gameData.getOpenDeathFly());
			break;
		case 6:
			MyData.gameData.setDiamond(lt.getNum() + MyData.gameData.getDiamond());
			break;
		default:
			break;
		}
		// The record is written after every call, even for an unknown type that changes nothing.
		GRecord.writeRecord(0, MyData.gameData);// 保存游戏数据
	}

	/**
	 * 奖品名字，用于提示框显示奖品信息
	 */
	private String getLotteryName(MyData.Lottery lt) {
		// Unknown types give an empty name in the hint.
		String nameString = "";
		switch (lt.getType()) {
		case 1:
			nameString = "金币";
			break;
		case 2:
			nameString = "究极神翼";
			break;
		case 3:
			nameString = "护盾";
			break;
		case 4:
			nameString = "生命接力";
			break;
		case 5:
			nameString = "灵魂燃烧";
			break;
		case 6:
			nameString = "钻石";
			break;
		default:
			break;
		}
		return nameString;
	}

	/**
	 * 领取VIP奖励，非VIP时打开VIP界面
	 */
	private void getVipLottery(final Group group, final MyImgButton button) {
		// Non-VIP players get the VIP screen instead; nothing is granted and box7 stays.
		if (MyData.gameData.isVIP()) {
			Action gsAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					isGetVipLettery = true;
					MyImage vipBg = new MyImage(lotteryAtlas.findRegion("035"), 559, 250, 0);
					MyImage vip = new MyImage(MyMainMenu.publicAtlas.findRegion(vipLottery.getImage()), 621.5f, 309,
							4);
					vip.setOrigin(vip.getWidth() / 2, vip.getHeight() / 2);
					vip.setScale(0.5f);
					GNumSprite vipNum = new GNumSprite(lotteryAtlas.findRegion("007"), "x" + vipLottery.getNum(), "x",
							0, 0);
					// This centres the count text on x = 616 using its rendered width.
					vipNum.setPosition(616 - vipNum.getNumImageWidth() / 2, 335);
					group.addActor(vipBg);
					group.addActor(vip);
					group.addActor(vipNum);
					getLotteryNum(vipLottery);
					MyMainMenu.hint("获得:" + getLotteryName(vipLottery) + "x" + vipLottery.getNum() + "!",
							MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
					// The box is removed after granting, so the VIP reward cannot be claimed twice
					// from it.
					button.remove();
					return false;
				}
			});
			button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
			Action a = Actions.sequence(Actions.rotateBy(15, 0.03f), Actions.rotateBy(-15, 0.03f),
					Actions.rotateBy(-15, 0.03f), Actions.rotateBy(15, 0.03f));
			Action rotateByAction = Actions.repeat(2, a);
			button.addAction(Actions.sequence(rotateByAction, Actions.delay(0.03f), gsAction));

		} else {
			MyMainMenu.initVIP();
		}
	}


	
	//抽奖
	
	
	
	
	private void addLotteryRandomRemove(int i){
		MyData.Lottery rl=MyData.lotteryData.get(i);
		lotteryRandomRemove.add(new int[]{rl.getPercentMin(),rl.getPercentMax()});
		
	}
	// Draws random numbers until one falls outside every removed range
	private int judgeLotteryRandomRemove(){
		boolean b=false;
		int r=-1;
		while (!b) {
			r=GTools.getRandom(0, 1000);
			b=true;
			for(int[] a:lotteryRandomRemove){
				if(r>=a[0]&&r<=a[1]){
					b=false;
				}
			}
		}
		return r;
	}
	private MyData.Lottery getRandomLottery(int random){
		MyData.Lottery lt=null;
		for(int i=0;i<MyData.lotteryData.size();i++){
			// Entries are looked up by i+1, so keys are read starting from 1. The first entry
			// whose percent range contains random, bounds inclusive, is returned; lt stays null
			// when the loop finds no match.
			if(random>=MyData.lotteryData.get(i+1).getPercentMin()&&random<=MyData.lotteryData.get(i+1).getPercentMax()){
				lt=MyData.lotteryData.get(i+1);
				break;
			}
		}
		return lt;
	}
	
	private void initLotteryShow(){
		lotteryFont=GAssetsManager.getBitmapFont("lottery.fnt");
		
		Group lotteryShowGroup=new Group();
		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, 0, 0, 848, 480);
		screen.setColor(MyMainMenu.mengBanColor);
		lotteryShowGroup.addActor(screen);
		GStage.addToLayer(GLayer.top, lotteryShowGroup);
		
		MyImage lotteryShowBgImage=new MyImage(MyMainMenu.publicAtlas.findRegion("011"),424,240,4);
		MyImage lotteryInfoImage=new MyImage(lotteryAtlas.findRegion("003"),424,76.5f,4);
		lotteryShowGroup.addActor(lotteryShowBgImage);
		lotteryShowGroup.addActor(lotteryInfoImage);
		
		Group buyButtonGroup=new Group();
		
		com.badlogic.gdx.utils.Array<MyData.Lottery> arrayList=new com.badlogic.gdx.utils.Array<MyData.Lottery>();
		arrayList.add(randomLottery);
		arrayList.add(firstLottery);
		arrayList.add(secondLottery);
		arrayList.add(thirdLottery);
		arrayList.add(fourLottery);
		arrayList.add(fiveLottery);
		arrayList.add(sixLottery);
		arrayList.add(vipLottery);
		// Moves the randomly drawn prize into the slot the player pressed, so the pressed slot
		// shows what was actually won.
		arrayList.swap(0, pressButtonIndex);
		
		for(int i=0;i<8;i++){
			int a=0;
			int b=0;
			// Slot 7 is the VIP slot and is drawn apart from the grid; the break ends the loop
			// there.
			if(i==7){
				if(MyData.gameData.isVIP()){
					MyImage giftBgImage=new MyImage(lotteryAtlas.findRegion("035"), 549, 240, 0);
					MyImage giftImage=new MyImage(MyMainMenu.publicAtlas.findRegion(vipLottery.getImage()),611.5f, 299, 4);
					
					giftImage.setOrigin(giftImage.getWidth()/2, giftImage.getHeight()/2);
					giftImage.setScale(0.6f);
					
					
					GNumSprite giftMyNumber=new GNumSprite(lotteryAtlas.findRegion("007"), "x"+vipLottery.getNum(), "x", 0, 0);
					giftMyNumber.setPosition(580, 325);
					lotteryShowGroup.addActor(giftBgImage);
					lotteryShowGroup.addActor(giftImage);
					lotteryShowGroup.addActor(giftMyNumber);
					
					// isGetVipLettery set means the VIP prize was already granted, so it is not
					// granted twice.
					if(!isGetVipLettery){
						getLotteryNum(vipLottery);
					}
				}else{
					MyImage giftBgImage=new MyImage(lotteryAtlas.findRegion("035"), 549, 240, 0);
					String[] dd={"024","025","026","027","028","029"};
					MyImage giftImage=new MyImage(lotteryAtlas.findRegion(dd[GTools.getRandom(0, dd.length-1)]),601.5f,296 , 4);
					lotteryShowGroup.addActor(giftBgImage);
					lotteryShowGroup.addActor(giftImage);
				}
				break;
			}
			// Slots 0 to 3 form the top row and 4 to 6 the second row, 118 lower. For example, i=5
			// gives a=1, b=118, so its background is drawn at (307, 238).
			if(i>=4){
				a=i-4;
				b=118;
			}else{
				a=i;
				b=0;
			}
			if(pressButtonIndex==i){
				MyImage giftBgImage=new MyImage(lotteryAtlas.findRegion("005"), a*120+187, 120+b, 0);
				lotteryShowGroup.addActor(giftBgImage);
			}else if(i!=7){
				MyImage giftBgImage=new MyImage(lotteryAtlas.findRegion("004"), a*120+187, 120+b, 0);
				lotteryShowGroup.addActor(giftBgImage);
			}else{
				MyImage giftBgImage=new MyImage(lotteryAtlas.findRegion("035"), a*120+187, 120+b, 0);
				lotteryShowGroup.addActor(giftBgImage);
			}
			
			
			if(arrayList.get(i)==null){
				//碎片
				int forgTypeRandom=GTools.getRandom(0, 100);
				// The first threshold at or above the roll picks the drop type, so the thresholds
				// are read as ascending cumulative values.
				for(int j=0;j<task.getDropTypeProbability().length;j++){
					if(forgTypeRandom<=task.getDropTypeProbability()[j]){
						dropForgID=task.getDropType()[j];
						dropNum=task.getDropNum()[j];
						break;
					}
				}
				String forgName=null;
				String forgImgName=null;
				switch (dropForgID) {
				case 1:
					forgName="疾风少年碎片";forgImgName="86";
					// The fragment count is added to the saved data as soon as the slot is shown.
					MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0()+dropNum);
					break;
				case 2:
					forgName="活力宝贝碎片";forgImgName="89";
					MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1()+dropNum);
					break;
				case 3:
					forgName="百花女王碎片";forgImgName="90";
					MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2()+dropNum);
					break;
				case 4:
					forgName="艾美拉娜公主碎片";forgImgName="87";
					MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3()+dropNum);
					break;
				case 5:
					forgName="银河碎片";forgImgName="88";
					MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4()+dropNum);
					break;
				}
				MyImage giftImage=new MyImage(MyMainMenu.publicAtlas.findRegion(forgImgName),244f+a*120, b+176, 4);
				
				giftImage.setOrigin(giftImage.getWidth()/2, giftImage.getHeight()/2);
				giftImage.setScale(0.8f);
				lotteryShowGroup.addActor(giftImage);
				Label everyLabel=new Label(forgName,new Label.LabelStyle(lotteryFont, new Color(0xffcc00ff)));
				everyLabel.setWrap(true);
				everyLabel.setWidth(105);
				// 10 is Align.top | Align.left in libGDX.
				everyLabel.setAlignment(10);
				everyLabel.setPosition(a*120+246-everyLabel.getWidth()/2, b+130);
				
				GNumSprite giftMyNumber=new GNumSprite(lotteryAtlas.findRegion("007"), dropNum, "x", 0, 0);
				giftMyNumber.setPosition(237.5f+a*120, b+206);
				
				
				lotteryShowGroup.addActor(giftMyNumber);
				lotteryShowGroup.addActor(everyLabel);
			}else{
				MyImage giftImage=new MyImage(MyMainMenu.publicAtlas.findRegion(arrayList.get(i).getImage()),242.5f+a*120,b+180, 4);
				
				giftImage.setOrigin(giftImage.getWidth()/2, giftImage.getHeight()/2);
				giftImage.setScale(0.5f);
				lotteryShowGroup.addActor(giftImage);
				
				
				
				GNumSprite giftMyNumber=new GNumSprite(lotteryAtlas.findRegion("007"), arrayList.get(i).getNum(), "x", 0, 4);
				giftMyNumber.setPosition(242f+a*120, b+216);
				lotteryShowGroup.addActor(giftMyNumber);
				Label everyLabel=new Label(arrayList.get(i).getInfo(),new Label.LabelStyle(lotteryFont, new Color(0xffcc00ff)));
				everyLabel.setPosition(a*120+246-everyLabel.getWidth()/2, b+130);
				lotteryShowGroup.addActor(everyLabel);
				
			}
			
		}
		String randomName;
		int randomNum;
		if(randomLottery==null){
			randomName=getLotteryForgName();
			randomNum=dropNum;
		}else{
			randomName=getLotteryName(randomLottery);
			randomNum=randomLottery.getNum();
		}
		if(isGetVipLettery){
			MyMainMenu.hint("获得:"+randomName+"x"+randomNum+"!", MyMainMenu.buyFont, new Color(1,1,1,1), 10);
		}else if(MyData.gameData.isVIP()){
			MyMainMenu.hint("获得:"+randomName+"x"+randomNum+"、"+getLotteryName(vipLottery)+"x"+vipLottery.getNum()+"!", MyMainMenu.buyFont, new Color(1,1,1,1), 10);
		}else{
			MyMainMenu.hint("获得:"+randomName+"x"+randomNum+"!", MyMainMenu.buyFont, new Color(1,1,1,1), 10);
		}
		// These are reset only after the hint, because getLotteryForgName and randomNum read
		// dropForgID and dropNum.
		isGetVipLettery=false;
		dropNum=0;
		dropForgID=0;
		
		MyImgButton sureButton=new MyImgButton(MyMainMenu.anniuAtlas.findRegion("05"), MyMainMenu.anniuAtlas.findRegion("05"),700, 45, "sure",0);
		sureButton.addAction(Actions.sequence(Actions.alpha(0, 0),Actions.alpha(1,0.5f)));
		
		MyImgButton allGetButton=new MyImgButton(lotteryAtlas.findRegion("021"), lotteryAtlas.findRegion("021"),338, 355, "allGet",0);
		allGetButton.addAction(Actions.sequence(Actions.alpha(0, 0),Actions.alpha(1,0.5f)));
		allGetButton.standOut(1.15f);
		
		sureButton.addListener(new MyInputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg"); 
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyRank.this.index=0;
				// Only the entry at rankId-1 is handled; the others are skipped, and the loop
				// breaks after that one.
				for(int i=0;i<MyData.gameData.getRankStar().length;i++){
					if(i==MyMainMenu.rankId-1){
						// Stars are only ever raised, never lowered.
						if(MyData.gameData.getRankStar()[i]<starNum){
							MyData.gameData.getRankStar()[i]=starNum;}
					}else{
							continue;
						}
						if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()==23){
							mainQuestTypeRank(MyData.gameData.getMainQusetId());
						}
						if(isRankOver){
								// i<59 keeps i+1 within the first 60 ranks. Opening a rank for the
								// first time sets its unlock flags and raises isRankJustOpen.
								if(i<59&&MyData.gameData.getRankOpen()[i+1]==0){
								MyData.gameData.getRankOpen()[i+1]=1;
								if(i+1==1){
									MyData.gameData.getUnlock()[1]=1;
									MyData.gameData.setFinishTeachFirstRank(true);
								}
								if(i+1==2){
									MyData.gameData.getUnlock()[2]=1;
									MyData.gameData.setFinishTeachSecondRank(true);
								}
								if(i+1==3){
									MyData.gameData.getUnlock()[3]=1;
									MyData.gameData.setFinishTeachThirdRank(true);
								}
                                if(i+1==5){
									MyData.gameData.getUnlock()[5]=1;
								}
								if(i+1==6){
									MyData.gameData.getUnlock()[6]=1;
								}
                                if(i+1==11){
									MyData.gameData.getUnlock()[7]=1;
								}
								
								isRankJustOpen=true;
							}
							isRankOver=false;
						}
					break;
				}
				starNum=0;
				MyMainMenu.rankId=0;
				isChangRanking=true;
                MyMainMenu.saveMedalData( 1, 0);
                MyMainMenu.saveMedalData(27, 0);
				GRecord.writeRecord(0, MyData.gameData);
				setRankStatus(6);
				setPause(false);
				RankingListGroup group_rank = new RankingListGroup(){
					@Override
					public void backToMenu() {
						// The lottery atlas is unloaded before switching back to the menu.
						GAssetsManager.unloadTextureAtlas("lottery.pack");
						MyRank.this.setScreen(GMain.loadMenu);
						super.backToMenu();
					}
				};
				
				
				group_rank.initZiYuan();
				GStage.addToLayer(GLayer.top, group_rank);
			}
		});
		
		allGetButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg"); 
				if(MyData.gameData.getDiamond()>=50){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()-50);
					String name="";
					// size-1 leaves out the VIP slot at index 7, and the pressed slot is skipped
					// because it is already won. Costs 50 diamonds.
					for(int i=0;i<arrayList.size-1;i++){
						if(i!=pressButtonIndex){
							getLotteryNum(arrayList.get(i));
							name+=getLotteryName(arrayList.get(i))+"x"+arrayList.get(i).getNum()+"、";
						}
					}
					// Drops the trailing "、" separator.
					name= name.substring(0, name.length()-1);
					MyMainMenu.hint("获得:"+name+"!", MyMainMenu.buyFont, new Color(1,1,1,1), 60);
					// Hiding the button allows only one buy-all per showing.
					allGetButton.setVisible(false);
				}else{
					initMXlibao(false,false,false, false);
					MyMainMenu.hint("钻石不足！~", MyMainMenu.buyFont, new Color(1,1,1,1), 60);
					return ;
				}
				
			}
		});
		
		
		
		lotteryShowGroup.addActor(buyButtonGroup);
		lotteryShowGroup.addActor(sureButton);
		lotteryShowGroup.addActor(allGetButton);
		
	}
	private String getLotteryForgName(){
		String forgName=null;
		switch (dropForgID) {
		case 1:
			forgName="疾风少年碎片";
			break;
		case 2:
			forgName="活力宝贝碎片";
			break;
		case 3:
			forgName="百花女王碎片";
			break;
		case 4:
			forgName="艾美拉娜公主碎片";
			break;
		case 5:
			forgName="银河碎片";
			break;
		}
		return forgName;
	}
	private static String readTextFile(String path) {
		StringBuffer buff=new StringBuffer();
		try {
			FileHandle file = GRes.openFileHandle(path);
			BufferedReader br=new BufferedReader(file.reader("UTF-8"));
			String str;
			while((str=br.readLine())!=null){
				// Each line is trimmed and rejoined with "\n". Any exception returns null instead
				// of partial text.
				buff=buff.append(str.replace("\n", "").replace("\r", "").trim()+"\n");
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return buff.toString();
	}
	/**
	 * Empty or whitespace-only pieces are dropped, and a '\r' just before the key is stripped. For
	 * example, splitString("a,,b ,", ",") gives {"a", "b"}. w moves one past each match, so key is
	 * treated as a single character.
	 */
	static String[] splitString(String src, String key) {
		Vector vt = new Vector();
		String[] cs;
		int w = 0;
		boolean end = false;
		do {
			int pos = src.indexOf(key, w);
			if (pos == -1) {
				pos = src.length();
				end = true;
			}
			int endIndex=pos;
			if(pos>0&&src.charAt(pos-1)=='\r'){
				endIndex=pos-1;
			}
			String s = (src.substring(w,endIndex ).trim());
			if (s.equals(""))
				s = null;
			if (s != null)
				vt.addElement(s);
			w = pos + 1;
		} while (!end);
		// copy data from vect to array
		cs = new String[vt.size()];
		vt.copyInto(cs);
		return cs;
	}
	private void readUpdateMap() {
		String fullName = GRes.getDataPath("upDateMap.ini");
		// Lines look like "mapName a,b,c" or "curScorllSpeed 3.5". Other keys are ignored. Those
		// two keys need a second space-separated token.
		String[] lines = splitString(MyRank.readTextFile(fullName), "\n");
		for (int i = 0; i < lines.length; i++) {
			String[] buff = splitString(lines[i], " ");
			if (buff[0].equals("mapName")) {
				String[] prams = splitString(buff[1], ",");
				MAPNAME = new String[prams.length];
				for (int j = 0; j < MAPNAME.length; j++) {
					MAPNAME[j] = prams[j];
				}
			} else if (buff[0].equals("curScorllSpeed")) {
				curScorllSpeed = Float.parseFloat(buff[1]);
			} 
		}
	}
	@Override
	public boolean gKeyDown(int keycode) {
		boolean z = false;
		switch (keycode) {
		
		case Input.Keys.SPACE:
			// When go is false, SPACE returns false without reaching super.
			if (go) {
				squatPressedIndex++;
				
			} else {
				return z;
			}
			break;
		case Input.Keys.A:
			// A applies rush, shield and big items at once.
			eatItem_rush(0);
			eatItem_shield();
			eatItem_big(0, true);
			break;
		case Input.Keys.ENTER:
			// Jumping is ignored during rush, after flyEnd, or while death-flying.
			if ((itemTime_rush > 0||flyEnd)||isDeathFlyTime) {
				return z;
			}
			role.toJump();
			if(MyData.gameData.isCanGilde()){
			glidePressedIndex++;
			// The 2-second glide is set only while glideTime is 0 and glideOneTime is still true.
			// Releasing ENTER clears glideOneTime.
			if(glideTime==0&&glideOneTime==true){
				glideTime=2;//飘的时间
			}
			}
			break;
		default:
			break;
		}
		z = super.gKeyDown(keycode);
		return z;
	}
	@Override
	public boolean gKeyUp(int keycode) {
		switch (keycode) {
		case Input.Keys.SPACE:
			squatPressedIndex = 0;
			break;
		case Input.Keys.ENTER:
			if(MyData.gameData.isCanGilde()){
			glidePressedIndex = 0;
			glideOneTime=false;
			}
            // Releasing ENTER while the role's name is "glide" clears canNotDown.
            if(role.getName().equals("glide")){
            	canNotDown=false;
            }
			break;
		default:
			break;
		}
		return super.gKeyUp(keycode);
	}
}
