package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.GDialog;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.TimeCount;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.client.HttpClient;
import com.sg.client.request.HistoryRequest;
import com.sg.client.request.LoginRequest;
import com.sg.client.request.RegisterRequest;
import com.sg.client.request.SubmitRequest;
import com.sg.client.request.ToptenzRequest;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GSecretUtil;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyPet;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.scene.spine.SkeletonModel;
import com.sg.synefen.gameLogic.scene.spine.State;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.sg.synefen.core.action.exAction.GSimpleAction.simpleAction;

/**
 * Main menu screen. Holds the menu's static shared state and the UI widgets,
 * particles and flags that the menu screen keeps on each instance.
 */
public class MyMainMenu extends GScreen{
	/**
	 * Fields marked static are shared by every MyMainMenu and outlive any one screen, while
	 * unmarked fields are created fresh with each instance.
	 */
	private static GGroupEx hintGroup;
	private GGroupEx titlePageGroup;
	private static GGroupEx mengban;		//蒙版
	private GGroupEx saleTimeLimit;		//限时折扣
	public static GGroupEx wait;
	private Group pwsLeftBase;
	private GGroupEx titlePageLeft;
	private GGroupEx endless;		//无尽模式
	private GGroupEx luckGet10;		//十连抽
	private GGroupEx pwsList;		//排位赛排行
	private GGroupEx pwsListUp;
	private GGroupEx pwsRight;		//右侧
	private Group leftHint;
	private GGroupEx rightHint;
	public static GGroupEx opponent;
	private GGroupEx group_right;
	private Group group_left;
	private Group group_ChoiceHead;
	
	private boolean isGetHistroy;
	
	public static GGroupEx plyer;		//游戏内角色
	public static GGroupEx vipEx;			//vip界面
	private GParticleSprite suo;		//锁
	private GGroupEx bigRankSuo;		//成就和排位 ，明星 锁
	private GGroupEx ative;				//活动
	private GGroupEx act7;				//7天好礼
	private GGroupEx petInfoGroup;		//宠物信息
	private GGroupEx petEggGroup;
	private GGroupEx setupButtonDD;
	
	private GGroupEx set;
	private GGroupEx historyGroupEx;
	private GGroupEx historyPwsGroup;
	/**
	 * Null until assigned. As an array of arrays, its rows can differ in length, so each row's
	 * length has to be checked separately.
	 */
	private String[][] historyPwsList;
	private GGroupEx shop;					//商店
	private Actor map;
	private GGroupEx bigMap;		//天界
	private GGroupEx bigMap1;		//天界1
	private GGroupEx bigMap2;		//天界2
	private GGroupEx bigMap3;		//天界3
	private GGroupEx bigMapParticle;		//天界粒子
	private TextureAtlas bigMapTexture;
	private float bigMapX;
	private float bigMapOX;
	private float bigMapChoiceX;
	/**
	 * Instance initialisers like these run again for every new menu, unlike the static flags.
	 */
	private boolean isBigMapDragged = false;
	private int mapX = 0;
	private GGroupEx powerGGroupEx;

	private GGroupEx xunbaoL;		//觅宝左边容器

	private GGroupEx xunbaoR;		//寻宝右侧按钮容器
	public Label buyLabel;
	private Runnable pwsRunnable;
	private Thread pwsThread;

	private GParticleSprite libao1;
	private GParticleSprite libao2;
	public GGroupEx libaoTop;
	private GGroupEx bigMapButton;		//bigmap button容器

	private int myPwsRanking;
	private GParticleSprite fanhuianniu;
	protected TextureAtlas mainQuestTextureAtlas;
	protected TextureAtlas buyItemAtlas;
	protected TextureAtlas roleChoiceAtlas;
	private TextureAtlas activityCenterAtlas;
	private TextureAtlas giftAtlas;//法宝
	private TextureAtlas loginAwardAtlas;//签到
	private TextureAtlas pkRoomAtlas;//PK
	private TextureAtlas pwsAtlas;//比武场
	public static TextureAtlas xunbaoAtlas;
	private TextureAtlas petChoiceAtlas;//选择栏
	private Group petChoiceBase;
	private Group petChoice;
	private Group petChoiceInfo;
	private Group shopBase;
	private GClipGroup petChoiceArea;
	private float petChoiceGroupX;
	private float petChoiceX;
	private float petChoiceOX;
	private TextureAtlas helpAtlas;
	private BitmapFont helpFont;
	private MyRoleChooseGroup roleChooseGroup;
	private GGroupEx bigMapStep;	//bigmap 步骤
	private GGroupEx group_leftUp;
	private GGroupEx expGroup;
	private GGroupEx exp;
	private GGroupEx medal;
	private TextureAtlas medalAtlas;
	private static BitmapFont medalFont;
	private static MyNumber medalNum;
	private static MyImage medalNumBase;
	private float medalY;
	private float medalOY;
	private float medalChoiceY;
	private TextureAtlas shopAtlas;
	
	/**
	 * Host and port share one string, separated by a colon, so a caller needing them apart must
	 * split it. As a compile-time constant, code compiled against it keeps the old text until
	 * rebuilt.
	 */
	public static final String IP = "203.0.113.10:9999";
	
	/**
	 * A compile-time constant. Classes in this package that read it get the value copied in when
	 * they are compiled, so a change needs them recompiled as well.
	 */
	static final int SALETIME = 60; 	//折扣时间
	public static int saleID;
	/**
	 * Private and static, so only this class can change it, and the value carries over between
	 * menu instances instead of resetting to false.
	 */
	private static boolean isBuyMenu = false;		//购买菜单开启
	private GParticleSystem ui_haohualibao;
	private GParticleSystem ui_haohualibao1;
	public static GParticleSprite ui_bgSprite;
	private GParticleSprite libaoShangCheng;
	private GParticleSprite jieSuanVS;	//比武场
	private GParticleSprite beginanniu;	//比武场开始按钮
	private GParticleSprite saleLibao;
	private GParticleSprite saleZheKou;

	private MyImage petGo;				//言灵馆 宝物宠物转换
	private MyImage petAdd;
	private MyImage petBaseChoice;
	private MyImgButton menuback;	
	private MyImage rankOpenImage;		//排位赛未解封			
	private MyImage fire;	
	private MyImage colon;
	private MyImage egg;
	private GParticleSystem liBao_sale;
	private static TimeCount saleTime;
	public static TimeCount timeCount;
	private MyNumber giftNum;			//法宝页面
	private MyImage giftNumBase;
	public MyImage mainQuestPoint;
	private MyImgButton begin;				//开始按钮
	public MyImgButton yes_WeiXinButton;
	private MyNumber activeNum;		//点睛
	private MyNumber goldNum;
	private MyNumber dimandNumNeed;
	private MyNumber diamondNum;
	private MyNumber addPower;
	private MyImage maxPower;
	public MyNumber propsSoul,propsRelay,propsShield;
	public MyImage propsNumBase4,propsNumBase5,propsNumBase6;
	private float propsY;
	private float propsOY;
	private float propsChoiceY;
	private MyNumber rankStarHaveNumber;
	private MyNumber timeM;
	private MyNumber timeS;
	private MyNumber saleZero1;
	private MyNumber saleZero2;
	private MyNumber saleZero3;
	private MyNumber saleMin;
	private MyNumber saleSecond;
	private MyNumber saleMillin;
	private MyNumber zeroTimeNumber;
	
	private TextureAtlas mapObject;

	public static boolean powerAdd = false;
	private int giftNumber;
	public GNumSprite hongbaoNum;			//活动中心 红点数量
	private MyImage luckGift;
	private MyImage luckGiftX;
	private GNumSprite luckGiftNum;
	private GShapeSprite gShapeSprite;

	private GParticleSprite yun_daiji1;			//选择页云 左下
	private GParticleSprite yun_daiji2;			//选择页云 左中
	private GParticleSprite yun_daiji3;			//选择页云 右上 最上层
	private GParticleSprite yun_daiji4;			//选择页云 右下
	private GParticleSprite yun_daiji5;			//选择页云 左上
	private GParticleSystem yun_daiji;			//动画精灵 云

	private GParticleSystem yun_sankai;
	private GParticleSprite yunsankai;
	private GParticleSprite juqing;				//剧情
	private GParticleSprite pebbleLight;
	private GParticleSprite xianshiSale;//	限时折扣   

	private GParticleSystem liBao_ZheKou1000;
	private GParticleSystem liBao_XianShiZheKou;
	private GParticleSystem liBao_GouMai01;
	private GParticleSystem liBao_TiYan;
	private GParticleSystem ui_libao1;

	private GParticleSystem particle_beginanniu;
	private GParticleSystem particle_begin;
	private GParticleSystem particle_ui_xunbao1;
	private GParticleSystem particle_ui_suo1O;
	private GParticleSystem meiRi_LinQuJiangLi;		//	每日转盘领取奖励
	private GParticleSystem meiRi_DuiHuaKuang;		//	每日转盘 对话框
	private GParticleSprite haohualibaoSprite;
	private GParticleSprite haohualibaoSprite1;
	private GParticleSprite petbg;		//	背景粒子
	private GParticleSprite particleChoice;		//  选择框粒子
	private GParticleSprite petbg1;
	private GParticleSprite chonghwudan;		//	宠物蛋
	private GParticleSystem dianjikaishi;		//	点击开始
	public static GParticleSystem ui_mingxingdalibao;		//	明星大礼包
	public static GParticleSystem ui_viplibao;		//	vip礼包
	public static GParticleSystem ui_haohualibao01X;		//	ui_haohualibao01X
	public static GParticleSystem ui_chaozhilibao3;		//	特价礼包

	/**
	 * Both start null until assigned and are shared across instances.
	 */
	public static MyData.Wish wishChall,wishRank;		//愿望
	private int wishChallId;
	private int wishRankId;
	private int buyOpenWishNumChall;
	private int buyOpenWishNumRank;
	/**
	 * These static flags take their initial values only once, when the class is loaded. Building
	 * another menu screen does not put isTeach back to false or firstGame back to true, so any
	 * reset has to be assigned explicitly.
	 */
	public static boolean  isTeach = false ;
	public static boolean firstGame = true;
	public static boolean opponentTakeMount;
	public static int tryRoleID;
	public static int opponentRoleID;
	public static int opponentHeadId;
	public static String opponentName;
	public static int userID;

	private MyImage wishImageChall;
	private Label wishStringChall;
	
	private MyImage wishImageRank;
	private Label wishStringRank;
	
	public static BitmapFont buyFont;
	public static BitmapFont itemTitleFont;
	private BitmapFont petIntroduce;
	private boolean isOpenLock;
	/**
	 * Each of these four static arrays has exactly seven slots, indices 0 to 6. String entries
	 * start null and int entries start at 0 until filled, and an index of 7 or more throws.
	 */
	public static String[] atmHeadImgs = new String[7];
	public static String[] recordName = new String[7];
	public static String[] chanllName = new String[7];
	public static int[] num_random = new int[7];
	/**
	 * Sixty flags, indices 0 to 59. All are false at class load and are shared by every instance.
	 */
	public static boolean isChaseHongbao;   		//吃到红包加成
	public static boolean isChaseHongbaoTry;    	//试吃红包加成
	/**
	 * Set once at class load. Later menu instances see whatever value was last stored, not true
	 * and false again.
	 */
	public static boolean isCaseA = true,isLoad = false;
	/**
	 * Set to 1.0 only once per class load. A value changed on one screen is what the next screen
	 * starts with.
	 */
	private static float alpha = 1.0F;
	private int minute;
	private int second;

	private long pwsTime;
	private boolean isBackToPws = false;
				
	private int isZhuceOrLogin;
	private boolean isLoginGetPincess;
	private boolean isFirstLand;
	private boolean isFromPet;
	private boolean isPlayWelComeSound;
	private boolean isDianmdBossEndless;
	public boolean isItem;

	public static boolean isEndless,isBossEedless;

	private int whatDay;

	private int diamondNumber;
	private int starRankOpenNeed;
	public static boolean isTeachHouse;
	private int rankStarHave;

	private TextureAtlas taskAtlas;
	private TextureAtlas timeSaleAtlas;
	private GParticleSprite ppchenggong;
	private GParticleSystem pk_JinRuPK;
	private GParticleSprite quanMingPk;
	private GParticleSprite pkmoshi;
	private GParticleSprite pkxinxi;
	private GParticleSprite pkShengli1;
	private GParticleSprite pkShengli2;
	private GParticleSprite quanS1;
	private GParticleSprite quanS2;
	private GParticleSprite tuhaochang;
	private GParticleSprite starFall;
	private MyImage pkPoint;
	private Group pkTitle;
	private GGroupEx pkRoomLeft;
	private GGroupEx pkRoomRight;
	private GParticleSprite pointhelo;
	GParticleSprite particleSprite_begin;
	private GParticleSprite xinshou;
	private GParticleSprite mapSuo;
	private GParticleSprite tiaozhan;
	/**
	 * One static slot for an instance. It holds whichever menu was last stored into it, and while
	 * it refers to a screen, that screen cannot be garbage collected.
	 */
	
	public static GParticleSprite roleUpLevSprite;
	public static GParticleSprite roleUpLevSprite1;
	public static GParticleSprite shengjiLvSprite;
	private GParticleSprite roleImgParticleSprite;
	public static GParticleSystem particle_roleUpLev1;
	private GParticleSystem particle_petbj;
	public static GParticleSystem pk_JieSuanVS;
	public static GParticleSystem pk_ShengLi2;
	public static GParticleSystem pk_FaGuang;
	private GParticleSystem pk_PKXinXi;
	private GParticleSystem pk_quanS;
	private GParticleSystem pk_fengMian;
	private GParticleSystem pk_SouSuo;
	private GParticleSystem pk_TuHaoChang;
	private GParticleSystem pk_PPChengGong;
	public static int pkGetRward;
	public static GParticleSystem particle_ui_lijigoumai;
	private GParticleSystem particle_pointhelo;
	private GParticleSystem particle_mapsuo1;
	private GParticleSystem particle_mapsuo2;
	private GParticleSystem particle_bossappears;	//	boss粒子
	public static GParticleSystem ui_bg;	//	背景
	private GParticleSystem particle_bluepointappear;
	private GParticleSystem particle_redpointappear;
	private GParticleSystem particle_ui_boxopen;
	private GParticleSystem particle_ui_boxopen1;
	private GParticleSystem particle_ui_xunbao2;
	private GParticleSystem particle_goldLight;
	private GParticleSystem particle_UI_chongwudan;
	private GParticleSystem particle_pebbleLight;
	private GParticleSprite tiYanLibao;	//	体验礼包
	private GParticleSystem particle_fanhui;	//	返回按钮动画
	private GParticleSprite goldLight;
	private Player qmpkPlayer1;
	private GParticleSystem particle_starFall;
	private GParticleSprite lijigoumai;	//立即购买


	private GParticleSprite xinzuoP1;
	private GParticleSprite xinzuoP2;
	private GParticleSprite xinzuoP3;
	private GParticleSprite xinzuoP4;
	private GParticleSystem ui_renwu_book;
	private GParticleSystem particle_ui_xunbao10;
	private static GParticleSprite roleFlash1,roleFlash2,roleFlash3;
	private GParticleSystem particle_ui_main_juqing;
	private GParticleSystem particle_ui_main_tiaozhan;
	private GParticleSystem particle_buyLuck;
	private GParticleSystem particle_buyProp;
	private GParticleSystem particle_xunbao;
	private GParticleSystem particle_choice;
	private GParticleSystem particle_add;		//新功能弹出
	private GParticleSprite particle_add1;		//新功能弹出
	private GParticleSprite particle_add2;		//新功能弹出
	private GParticleSprite particle_add3;		//新功能弹出
	private GParticleSprite xunbaopsSprite;

	/**
	 * A public compile-time constant. Any class that reads it holds its own copy of the value from
	 * when it was compiled, so changing it needs those classes recompiled.
	 */
	public static final int DElAY = 10000;
	public static GDialog dialog;
	public static GShapeSprite mengbanX;

	public static TextureAtlas pkheadAtlas;
	public static Group teach;
	/**
	 * Starts at -1 when the class loads and keeps that value until something assigns it. Being
	 * static, it carries over from one menu instance to the next.
	 */

	
	public static TextureAtlas petRole;



	private byte isUpDataPws = 0;


	private final int INTERVAL_TIME = 10;


	public static boolean isPkMode = false;
	private boolean isBeginDragged = false;
	private boolean addPetBuy1 = false;
	private boolean addPetBuy2 = false;

	private boolean isPetChoiceDragged = false;

	private int[] petRadom2 = { 15, 1, 9, 12, 4, 18, 6, 2, 13, 24, 3, 7, 17, 8, 20, 31, 10,
			14, 23, 32, 5, 30, 22, 25, 21, 19, 11, 16 };
	private int[] petRadom1 = { 36, 26, 27, 34, 33, 39, 28, 37, 35, 38, 29, 40 };

	private boolean bool_head = false;
	private boolean isDianJiKaiShi = false;//点开始防止连击标记

	String[] saleStrings = { "梦比优斯", "亚特迪斯折扣", "赛罗折扣", "钢铁天球折扣",
			"贝利亚折扣", "雷欧狮王折扣" };

	private int saleCostNum = 0;


	private GNumSprite getNum = null;

	// 初始化排名数据

	int score[] = { 129, 1246, 12465, 124656, 124655, 12894, 124693, 1234821, 123491,
			67845, 12346577, 3656781, 123465, 12346232, 12127323, 1234238, 17156,
			13467821, 1256712, 21 };

	int headId[] = { 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4, 5, 6, 7, 8, 1, 2, 3, 4 };

	private int i = 0;

	/**
	 * Drag handler for the scrolling map. 848 is the screen width (the same width addWait uses),
	 * so -(map.getWidth() - 848) is the leftmost x at which the map's right edge still meets the
	 * screen edge. With a 2000 px map, x stays within -1152 to 0.
	 */
	private InputListener bigMapListener = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			bigMapX = x;
			bigMapChoiceX = bigMap.getX();
			return true;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			// A move of more than 10 px from where the touch began counts as a drag, not a tap.
			if (bigMap.getX() - bigMapChoiceX > 10 || bigMap.getX() - bigMapChoiceX < -10) {
				isBigMapDragged = true;
			}
			bigMapOX = (x - bigMapX);
			// Nothing moves when the map already sits at a limit and the drag pushes further past
			// it.
			if (!(bigMap.getX() == -(map.getWidth() - 848) && bigMapOX < 0)
					&& !(bigMap.getX() == 0 && bigMapOX > 0)) {
				// Only bigMap, bigMapStep, bigMapButton and bigMapParticle follow the finger
				// fully. The three background layers move by a fraction of it for parallax. A 100
				// px drag moves bigMap1 about 8.8 px, bigMap2 about 39.1 px and bigMap3 52.5 px.
				if (bigMap.getX() + bigMapOX < -(map.getWidth() - 848)) {
					bigMap.setPosition(-(map.getWidth() - 848), 0);
					bigMapStep.setPosition(-(map.getWidth() - 848), 0);
					bigMapButton.setPosition(-(map.getWidth() - 848), 0);
					// At the left limit each layer sits at its own fraction of the limit, e.g.
					// bigMap3 at -1152 * 0.525 = -604.8 for a 2000 px map.
					bigMap1.setPosition((float) -((map.getWidth() - 848) * 0.08799299), 0);
					bigMap2.setPosition((float) -((map.getWidth() - 848) * 0.39123576), 0);
					bigMap3.setPosition((float) -((map.getWidth() - 848) * 0.525), 0);
					bigMapParticle.setPosition(-(map.getWidth() - 848), 0);
				} else if (bigMap.getX() + bigMapOX > 0) {
					bigMap.setPosition(0, 0);
					bigMapStep.setPosition(0, 0);
					bigMapButton.setPosition(0, 0);
					bigMap1.setPosition(0, 0);
					bigMap2.setPosition(0, 0);
					bigMap3.setPosition(0, 0);
					bigMapParticle.setPosition(0, 0);
				} else {
					bigMap.setPosition(bigMap.getX() + bigMapOX, 0);
					bigMapStep.setPosition(bigMapStep.getX() + bigMapOX, 0);
					bigMapButton.setPosition(bigMapButton.getX() + bigMapOX, 0);
					bigMap1.setPosition((float) (bigMap1.getX() + bigMapOX * 0.08799299), 0);
					bigMap2.setPosition((float) (bigMap2.getX() + bigMapOX * 0.39123576), 0);
					bigMap3.setPosition((float) (bigMap3.getX() + bigMapOX * 0.525), 0);
					bigMapParticle.setPosition(bigMapParticle.getX() + bigMapOX, 0);
				}
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			isBigMapDragged = false;
			if (!(bigMap.getX() == -(map.getWidth() - 848) && bigMapOX < 0)
					&& !(bigMap.getX() == 0 && bigMapOX > 0)) {
				if (bigMap.getX() < -(map.getWidth() - 848)) {
					bigMap.setPosition(-(map.getWidth() - 848), 0);
				} else if (bigMap.getX() > 0) {
					bigMap.setPosition(0, 0);
					bigMapButton.setPosition(0, 0);
					bigMapStep.setPosition(0, 0);
					bigMap1.setPosition(0, 0);
					bigMap2.setPosition(0, 0);
					bigMap3.setPosition(0, 0);
					bigMapParticle.setPosition(0, 0);
				} else {
					bigMap.setPosition(bigMap.getX() + bigMapOX, 0);
					bigMapStep.setPosition(bigMapStep.getX() + bigMapOX, 0);
					bigMapButton.setPosition(bigMapButton.getX() + bigMapOX, 0);
					bigMap1.setPosition((float) (bigMap1.getX() + bigMapOX * 0.08799299), 0);
					bigMap2.setPosition((float) (bigMap2.getX() + bigMapOX * 0.39123576), 0);
					bigMap3.setPosition((float) (bigMap3.getX() + bigMapOX * 0.525), 0);
					bigMapParticle.setPosition(bigMapParticle.getX() + bigMapOX, 0);

					// 惯性滑动：各层按视差比例继续移动
					Action mapMove, stepMove, buttonMove, layer1Move, layer2Move, layer3Move, particleMove;
					// Fling: the last drag offset is carried on 15 more times over 0.5 s with
					// pow5Out easing. An offset of -20 adds a -300 px glide. If the glide would
					// end past a limit, every layer eases to that limit's position instead.
					if (bigMap.getX() + bigMapOX + bigMapOX * 15 < 0
							&& bigMap.getX() + bigMapOX + bigMapOX * 15 > -(map.getWidth() - 848)) {
						mapMove = Actions.moveBy(bigMapOX * 15, 0, 0.5f, Interpolation.pow5Out);
						stepMove = Actions.moveBy(bigMapOX * 15, 0, 0.5f, Interpolation.pow5Out);
						buttonMove = Actions.moveBy(bigMapOX * 15, 0, 0.5f, Interpolation.pow5Out);

						layer1Move = Actions.moveBy((float) (bigMapOX * 15 * 0.08799299), 0, 0.5f, Interpolation.pow5Out);
						layer2Move = Actions.moveBy((float) (bigMapOX * 15 * 0.39123576), 0, 0.5f, Interpolation.pow5Out);
						layer3Move = Actions.moveBy((float) (bigMapOX * 15 * 0.525), 0, 0.5f, Interpolation.pow5Out);

						particleMove = Actions.moveBy(bigMapOX * 15, 0, 0.5f, Interpolation.pow5Out);
					} else if (bigMap.getX() + bigMapOX + bigMapOX * 15 >= 0) {
						mapMove = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
						stepMove = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
						buttonMove = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);

						layer1Move = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
						layer2Move = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
						layer3Move = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);

						particleMove = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					} else {
						mapMove = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f, Interpolation.pow5Out);
						stepMove = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f, Interpolation.pow5Out);
						buttonMove = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f, Interpolation.pow5Out);

						layer1Move = Actions.moveTo((float) -((map.getWidth() - 848) * 0.08799299), 0, 0.5f, Interpolation.pow5Out);
						layer2Move = Actions.moveTo((float) -((map.getWidth() - 848) * 0.39123576), 0, 0.5f, Interpolation.pow5Out);
						layer3Move = Actions.moveTo((float) -((map.getWidth() - 848) * 0.525), 0, 0.5f, Interpolation.pow5Out);

						particleMove = Actions.moveTo(-(map.getWidth() - 848), 0, 0.5f, Interpolation.pow5Out);
					}
					bigMap.addAction(mapMove);
					bigMapStep.addAction(stepMove);
					bigMapButton.addAction(buttonMove);

					bigMap1.addAction(layer1Move);
					bigMap2.addAction(layer2Move);
					bigMap3.addAction(layer3Move);

					bigMapParticle.addAction(particleMove);
				}
				// Clears the offset so the next gesture starts from zero.
				bigMapX = 0;
				bigMapOX = 0;
			}
		}
	};

	@Override
	public void init() {
		// Set first so static helpers and other screens can reach this instance while it builds.
		me = this;
		MySwitch.isRanking = false;
		// Layers are cleared before any branch adds actors, so nothing from the previous screen
		// stays.
		GStage.clearAllLayers();
		initData();
		medalJudge();
		if (modelType == 1) {
			GSound.initMusic("bigmap.ogg");
			GSound.playMusic();
			// Music is started and then paused when turned off, so it is loaded and ready if the
			// player turns it back on.
			if(!MyData.gameData.isMusic()){
				GSound.pauseMusic();
			}
			
			initMenuBar();
			// This flag is consumed once: the next return to this screen opens the normal bottom
			// bar.
			if (MyRank.iWantToMoreStrong) {
				MyRank.iWantToMoreStrong = false;
				initRoleChoice(false);
			} else {
				initBeginBottom(true);
			}
			initBigMap();
		} else if (modelType == 2) {
			GSound.initMusic("u_bgm.ogg");
			GSound.playMusic();
			if(!MyData.gameData.isMusic()){
				GSound.pauseMusic();
			}
			
			initMenuBar();
			initButtom();
			if (isPkMode) {
				initPkRoom();
			} else {
				leftAddition();
				initItem();
			}
		} else {
			initTitlePage();
			if (MySwitch.isWDJ) {//豌豆荚广告
				GMain.payInter.WDJAdvertisement(1);
			}

			// First launch on a new day: the daily counters and flags are reset, and today's date
			// is stored. Calendar.MONTH is zero-based, hence the +1.
			if (!judgeWhatDay()) {
				MyData.gameData.setGetVipLibao(false);
				
				MyData.gameData.setMyPwsScore(0);
				MyData.gameData.setMyPwsDistance(0);
				MyData.gameData.setDayPay(0);
				MyData.gameData.setDrawSixRMB(false);
				MyData.gameData.setDrawTwoRMB(false);

				MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DATE));
				MyData.gameData.setFirstlandingMounth(Calendar.getInstance().get(Calendar.MONTH) + 1);
				MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));

				MyData.gameData.setGetPower1(false);
				MyData.gameData.setGetPower2(false);

				loginAward();
				addLoginAward();
				// An empty player name means no head or name has been chosen yet.
				if (MyData.gameData.getPlayerName().equals("")) {
					initChoiceHead();
				}
				if (MySwitch.is360) {//360广告
					GMain.payInter.loading360();
				}
				if (MySwitch.isCompensation) {//补偿用户
					GMain.payInter.Compensation();
				}
				if (MySwitch.isAdvertisement) {//腾讯广告
					GMain.payInter.TencentSDK(3);
				}
			} else {
				// Same-day pop-ups and SDK calls run at most once per instance of this screen.
				if (!isFirstLand) {
					isFirstLand = true;
					if (!MyData.gameData.isGetNewYearLiBao2() && MySwitch.isActiveLiBao) {//新年礼包
						initGetNewYearLiBao();
					} else if(MySwitch.isGGLiBaoShow){
						initTYLiBao(true);
					}

					if (MySwitch.isNotice && MyData.gameData.getRankOpen()[2] == 1) {
						initNotice(false);
						MyData.gameData.setFirstNotice(true);
					}

					if (MySwitch.is360) {//360广告
						GMain.payInter.loading360();
					}
					if (MySwitch.isCompensation) {//补偿用户
						GMain.payInter.Compensation();
					}
					if (MySwitch.isAdvertisement) {//腾讯广告
						GMain.payInter.TencentSDK(3);
					}
				}
			}
			checkAddPower();//判断当前时间是否需要加体力
			if(MySwitch.isStatistics){//talkingdata-时间段统计
				// The slot index (0 for 0:00-6:00, up to 6 for 21:00-24:00) is what gets reported,
				// so the order of this list must stay fixed.
				String[] dates = {"0:00-6:00","6:00-9:00","9:00-12:00",  
	                     "12:00-15:00","15:00-18:00","18:00-21:00","21:00-24:00"};  
				
				for(int i = 0; i < dates.length; i++){
					SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");  
					String currentDate = sdf.format(new Date());  
					String[] dateArr = dates[i].split("-");
					try {  
						Date currDate = sdf.parse(currentDate);  
						Date startDate = sdf.parse(dateArr[0]);  
						Date endDate = sdf.parse(dateArr[1]);  
						// Both comparisons are strict. A time exactly on a slot boundary, such as
						// 06:00, matches no slot and reports nothing.
						if (currDate.after(startDate) && currDate.before(endDate)) { 
							if(MySwitch.isStatistics){
								MySwitch.mapTalkingData = new HashMap<>();
								MySwitch.mapTalkingData.put("时间段", i + "");
								GMain.payInter.updateGameData("登录时间", MySwitch.mapTalkingData);
							}
						}  
					} catch (ParseException e) {  
						e.printStackTrace(); }
				}
			}
		}
		addBackListener();
	}

	/**
	 * Full-screen dimmed overlay on the top layer with a spinner turning once every 3 s. Each call
	 * replaces the static wait group, so pair every addWait with one removeWait.
	 */
	public static void addWait() {
		wait = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		MyImage base = new MyImage(publicAtlas.findRegion("1111"), 848f / 2, 480f / 2, 4);
		base.setOrigin(base.getWidth() / 2, base.getHeight() / 2);
		base.addAction(Actions.repeat(RepeatAction.FOREVER, Actions.rotateBy(-360, 3)));
		wait.addActor(mengban);
		wait.addActor(base);
		GStage.addToLayer(GLayer.most, wait);
	}

	public static void removeWait() {
		GStage.removeActor(GLayer.most, wait);
	}

	private void getHistory() {
		addWait();
		// Both the failure and success callbacks remove the wait overlay. Neither path leaves it
		// on screen.
		HttpClient.sendRequest(new HistoryRequest(MyData.gameData.getUserId(), sessionID) {

			@Override
			public void failed(int errorState) {
				MyMainMenu.removeWait();
				MyMainMenu.hint("连接失败", MyMainMenu.buyFont, new Color(1, 1, 1, 1), 240);
			}

			@Override
			public void responseHandle(String[][] historyList) {
				// The list is only stored here. runGoToHistoryPws picks it up later through
				// isGetHistroy.
				historyPwsList = historyList;
				isGetHistroy = true;
				MyMainMenu.removeWait();
			}
		}, "203.0.113.10:9999", 10000);
	}

	private void runGoToHistoryPws() {
		// The flag is cleared before the history view opens, so one response opens it only once.
		if (isGetHistroy) {
			isGetHistroy = false;
			initHistoryPws();
		}
	}


	public static boolean isPws = false;


	/**
	 * 排位赛排行榜
	 */
	private void initHistoryPws(){
		historyPwsGroup=new GGroupEx();
		TextureAtlas rankListAtlas=GAssetsManager.getTextureAtlas("rankList.pack");
		gShapeSprite=new GShapeSprite();
		gShapeSprite.createRectangle(true,0,0,848,480);
		gShapeSprite.setColor(mengBanColor);
		MyImage title_pws=new MyImage(pwsAtlas.findRegion("11"),48.5f,3,0);
		MyImgButton reward=new MyImgButton(pwsAtlas.findRegion("20"),pwsAtlas.findRegion("20"),638,65,"quit",0);
		MyImgButton quitButton = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 750, 10,
				"quit", 0);
		MyImage bg = new MyImage(rankListAtlas.findRegion("1"), 439, 280, 4);
		MyImage title = new MyImage(pwsAtlas.findRegion("09"), 449, 446, 4);
		
		quitButton.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Removes the group from the top layer and from its parent, then drops its
				// children. Reopening the leaderboard builds a new group.
				GStage.removeActor(GLayer.top,historyPwsGroup);
				historyPwsGroup.remove();
				historyPwsGroup.clear();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
	    });
		
		reward.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initPwsReward();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
	    });
		
		Group baseGroupEx=new Group();
		baseGroupEx.addActor(gShapeSprite);
		baseGroupEx.addActor(title_pws);
		baseGroupEx.addActor(quitButton);
		baseGroupEx.addActor(reward);
		baseGroupEx.addActor(bg);
		
		historyPwsGroup.addActor(baseGroupEx);
		
		historyGroupEx=new GGroupEx();
		GClipGroup pwsListClipGroup=new GClipGroup();
		// Rows live in historyGroupEx inside this clip area, so scrolling never draws outside the
		// panel.
		pwsListClipGroup.setClipArea(112, 107,655,325);
		pwsListClipGroup.addActor(historyGroupEx);
		historyPwsGroup.addActor(pwsListClipGroup);
		
		GGroupEx titleGroupEx=new GGroupEx();
		titleGroupEx.addActor(title);
		historyPwsGroup.addActor(titleGroupEx);
		
		// Each row of historyPwsList holds [0] user id, [1] name, [2] head region suffix and [3]
		// score. The score goes through Integer.parseInt, so a non-numeric value throws. Rows sit
		// 46 px apart; row 3 starts at y = 3 * 46 + 110 = 248.
		for(int i=0;i<historyPwsList.length;i++){
			MyImage eachBgImage=new MyImage(rankListAtlas.findRegion("10"),120,i * 46 + 110,0,true);
			MyNumber rankListMyNumber=new MyNumber(rankListAtlas.findRegion("11"),190,i * 46 + 138,4,-2,i+1,10);
			
			Label nameLabel=new Label(historyPwsList[i][1],new Label.LabelStyle(helpFont, new Color(255,255,0,1)));
			nameLabel.setPosition(315, i * 46 + 124);
			
			// Mask the middle of the user id, keeping the first and last two characters
			String userIdString = historyPwsList[i][0];
			// Needs an id of at least two characters, or substring throws. For example, "12345678"
			// becomes "12****78"; with two or three characters the kept ends overlap, so "abc"
			// becomes "ab****bc".
			userIdString = userIdString.substring(0, 2)+"****"+userIdString.substring(userIdString.length() - 2, userIdString.length());
			Label userId=new Label("(id:" + userIdString + ")", new Label.LabelStyle(helpFont, new Color(255,255,0,1)));
			userId.setPosition(nameLabel.getX() + nameLabel.getWidth(), nameLabel.getY());
			
			MyNumber scoreMyNumber=new MyNumber(rankListAtlas.findRegion("12"),665,i * 46 + 132,4,-8,Integer.parseInt(historyPwsList[i][3]),10);
			MyImage myAtmheadImage=new MyImage(pkheadAtlas.findRegion("c"+historyPwsList[i][2]),245,117+i * 46,0);
			
			historyGroupEx.addActor(eachBgImage);
			historyGroupEx.addActor(rankListMyNumber);
			// The first three ranks show the images "03" to "05" instead of a digit. The number
			// actor is still added, only hidden.
			if(i < 3){
				rankListMyNumber.setVisible(false);
				MyImage rankListMyImage = new MyImage(rankListAtlas.findRegion("0" + (i + 3)), 190, i*46 + 135, 4);
				historyGroupEx.addActor(rankListMyImage);
			}
			historyGroupEx.addActor(nameLabel);
			historyGroupEx.addActor(userId);
			historyGroupEx.addActor(scoreMyNumber);
			historyGroupEx.addActor(myAtmheadImage);
		}
		
		historyGroupEx.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				medalY = y;
				medalChoiceY = historyGroupEx.getY();
				return true;
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Marks a drag once the list has moved more than 5 px from where the touch began.
				if(historyGroupEx.getY() - medalChoiceY > 5||
					historyGroupEx.getY() - medalChoiceY < -5){
						isBeginDragged = true;
				}
				// This is the offset from the touch-down y in the list's own coordinates, applied
				// to the list's y on every drag event. It is kept so touchUp can use it as a fling
				// speed.
				medalOY = y - medalY;
				historyGroupEx.setPosition(0, historyGroupEx.getY() + medalOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				isBeginDragged = false;
				// The list's y is kept between 0 and -617. A release projects the last offset
				// times 20. For example, at y = -300 with an offset of -20 the target is -700,
				// past the limit, so it snaps to -617. At exactly 0 or -617 no action is added.
				if(historyGroupEx.getY() > 0){
					Action action = Actions.moveTo(0, 0,0.5f, Interpolation.swingOut);
					historyGroupEx.addAction(action);
				}else if(historyGroupEx.getY() < 0&&historyGroupEx.getY() > -617){
					if(historyGroupEx.getY() + medalOY * 20 > 0){
						Action action = Actions.moveTo(0, 0,0.5f, Interpolation.swingOut);
						historyGroupEx.addAction(action);
					}else if(historyGroupEx.getY() + medalOY * 20 < -617){
						Action action = Actions.moveTo(0, -617,0.5f, Interpolation.swingOut);
						historyGroupEx.addAction(action);
					}else{
						Action move = Actions.moveBy(0, medalOY * 20, 0.5f, Interpolation.pow5Out);
						historyGroupEx.addAction(move);
					}
				}else if(historyGroupEx.getY() < -617){
					Action action = Actions.moveTo(0, -617,0.5f, Interpolation.swingOut);
					historyGroupEx.addAction(action);
				}
				// Reset so a later tap without dragging does not fling the list.
				medalOY = 0;
			}
		});
		GStage.addToLayer(GLayer.top, historyPwsGroup);
	}
	
	/**
	 * 初始化排位赛奖励栏
	 */
	private void initPwsReward(){

		GGroupEx pwsRewardEx=new GGroupEx();
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true,0,0,848,480);
		mengban.setColor(mengBanColor);
		
		MyImage base=new MyImage(pwsAtlas.findRegion("18"),424,50,4);
		MyImgButton quitButton = new MyImgButton(publicAtlas.findRegion("039"), publicAtlas.findRegion("039"), 750, 10,
				"quit", 0);
		quitButton.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top,pwsRewardEx);
				pwsRewardEx.remove();
				pwsRewardEx.clear();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
	    });
		pwsRewardEx.addActor(mengban);
		pwsRewardEx.addActor(base);
		pwsRewardEx.addActor(quitButton);
		// There are four reward columns, 195 px apart, at x = 136, 331, 526 and 721. Their regions
		// are "14" to "17" and "21" to "24".
		for(int i=0;i<4;i++){
			MyImage title=new MyImage(pwsAtlas.findRegion((i+14)+""),136+i*195,110,4);
			MyImage base1=new MyImage(pwsAtlas.findRegion("12"),136+i*195,270,4);
			MyImage base2=new MyImage(pwsAtlas.findRegion("13"),136+i*195,270,4);
			MyImage num=new MyImage(pwsAtlas.findRegion((i+21)+""),155+i*195,310,3);
			pwsRewardEx.addActor(title);
			pwsRewardEx.addActor(base1);
			particle_petbj.create(base2.getX(), base2.getY(), pwsRewardEx).setScale(0.6f, 0.6f);
			pwsRewardEx.addActor(base2);
			pwsRewardEx.addActor(num);
		}
		GStage.addToLayer(GLayer.top, pwsRewardEx);
	}
	
	/**
	 * 注册或者登陆
	 */
	private void zhuceOrLogin(){
		addWait();
		// A sessionID of -1 means there is no session. In that case a userId of -1 means
		// registering, otherwise logging in. Success stores the session and sets isZhuceOrLogin to
		// 1; failure sets it to -1.
		if(sessionID!=-1){
			updataPws();
		}else{
			if(MyData.gameData.getUserId()==-1){
				HttpClient.sendRequest(new RegisterRequest(MyData.gameData.getPlayerName(),MyData.gameData.getPlayerHeadId(),MySwitch.tmDevice,MySwitch.tmSerial,MySwitch.channel) {
				    @Override
				    public void failed(int code) {
						hint("排位赛未开启", buyFont, new Color(1, 1, 1, 1), 60);	
				    	isZhuceOrLogin =-1;
				    }
	
				    @Override
				    public void responseHandle(int userId, long sessionID) {
				    	MyData.gameData.setUserId(userId);
				    	MyMainMenu.sessionID=sessionID;
				    	isZhuceOrLogin =1;
				    }
				}, "203.0.113.10:9999", 10000);
			}else{
				HttpClient.sendRequest(new LoginRequest(MyData.gameData.getUserId()) {
				    @Override
				    public void failed(int code) {
						hint("排位赛未开启", buyFont, new Color(1, 1, 1, 1), 60);		
				    	isZhuceOrLogin =-1;

				    }
	
				    @Override
				    public void responseHandle(long sessionID) {
				    	MyMainMenu.sessionID=sessionID;
				    	isZhuceOrLogin =1;
				    }
				}, "203.0.113.10:9999", 10000);
			}
			// Pauses the menu and its loading while the register or login request is out. This
			// happens only in the no-session branch.
			MyLoading.isPause=true;
			MyMainMenu.setPause(true);
		}
	}
	
	/**
	 * 更新排位赛
	 */
	private void updataPws(){
		HttpClient.sendRequest(new ToptenzRequest(MyData.gameData.getUserId(),sessionID) {
		    @Override
		    public void failed(int code) {
		    	MyLoading.isPause=false;
				MyMainMenu.setPause(false);
				removeWait();
				// If this failure happened while returning to the ranked screen, the title page is
				// rebuilt and ranked mode is left.
				if(isBackToPws){
					isBackToPws=false;
					GStage.clearAllLayers();
					initTitlePage();
					isPws=false;
				}
				hint("连接失败", buyFont, new Color(1, 1, 1, 1), 240);
		    }

		    @Override
		    public void responseHandle(int ranking,long nextTime, String[][] ranks) {
				MyLoading.isPause=false;
				MyMainMenu.setPause(false);
				removeWait();
				// The server's ranking is stored one higher, so a ranking of 0 is shown as 1.
				myPwsRanking=ranking+1;
				pwsTime=nextTime;
				UpDataQualifyingData.upDataPw(ranks);
				// Set to 1 once fresh ranking data has been stored.
				isUpDataPws=1;
		    }
		}, "203.0.113.10:9999", 10000);
	}
	
	/**
	 * 检查能量
	 */
	private void checkAddPower(){
		// Each window, 12:00-14:00 and 18:00-20:00, grants 5 power at most once, tracked by the
		// getPower1 and getPower2 flags. The record is written after each grant.
		if(!MyData.gameData.isGetPower1()||!MyData.gameData.isGetPower2()){
			String[] dates={"12:00-14:00","18:00-20:00"};
			for(int i=0;i<dates.length;i++){
				if((i==0&&MyData.gameData.isGetPower1())||(i==1&&MyData.gameData.isGetPower2())){
					//已领取
				}else{
					SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");  
					String currentDate = sdf.format(new Date());
					String[] dateArr = dates[i].split("-");
					try {
						// All three dates are parsed with the same HH:mm pattern, so they share
						// one day and only the time of day is compared. With strict after and
						// before checks, the minutes 12:00, 14:00, 18:00 and 20:00 themselves
						// grant nothing.
						Date currDate = sdf.parse(currentDate);
						Date startDate=sdf.parse(dateArr[0]);
						Date endDate=sdf.parse(dateArr[1]);
					
						if(currDate.after(startDate)&&currDate.before(endDate)){
							MyData.gameData.setPower(MyData.gameData.getPower()+5);
							hint("获得5能量！", buyFont, new Color(1, 1, 1, 1), 60);
							if(i==0){
								MyData.gameData.setGetPower1(true);
							}
							if(i==1){
								MyData.gameData.setGetPower2(true);
							}
							GRecord.writeRecord(0,MyData.gameData);
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	private void addBackListener(){
	GDevice.setDeviceKeyListener(new int[]{}, new GDevice.GDeviceKeyListener(true, false) {
	    @Override
	    public void runMenuKey() {
	
	    }
	    @Override
	    public void runBackKey(){
	    	
	    	// modelType 0 is the main screen, where back asks to exit, first calling
	    	// initMXlibaoB(false) when isCaseA is false. Types 1 and 2 go to backListener. Any
	    	// other value ignores the key.
	    	switch (modelType){
	    	case 0:
	    		//主界面点击直接退出游戏判定
				if(!isCaseA){
					initMXlibaoB(false);
				}
		    	exitGame();
				break;
	    	case 1:
	    	case 2:
	    		backListener();
				break;
			}
	    } 
	    @Override
	    public void runCustomKey(int keyCode) {
	    	
	    }
	});
}
	
	/**
	 * Does nothing while MyLoading.isPause is true, so a second exit dialog cannot open over the
	 * first. When MySwitch.isExitGame is set, exiting goes through payInter instead of this
	 * dialog.
	 */
	public static void exitGame() {
		if(!MyLoading.isPause){
			if(MySwitch.isExitGame){
				GMain.payInter.exit();
				MySwitch.isSDKRanking = false;
				
			}else{
				GSound.playSound("Lolita_exit.ogg");
				MyLoading.isPause=true;
				setPause(true);
				GGroupEx exitGroup = new GGroupEx();
				GShapeSprite mengban = new GShapeSprite();
				mengban.createRectangle(true, 0, 0, 848, 480);
				mengban.setColor(mengBanColor);
				MyImage base = new MyImage(publicAtlas.findRegion("1"), 424, 240, 4);
				MyImage base1 = new MyImage(publicAtlas.findRegion("1a"), 424, 205, 4);
				MyImgButton noButton = new MyImgButton(anniuAtlas.findRegion("2"), anniuAtlas.findRegion("2"), 276, 263,
						"no", 0);
				MyImgButton yesButton = new MyImgButton(anniuAtlas.findRegion("3"), anniuAtlas.findRegion("3"), 472, 263,
						"yes", 0);

				exitGroup.addActor(mengban);
				exitGroup.addActor(base);
				exitGroup.addActor(base1);
				exitGroup.addActor(noButton);
				exitGroup.addActor(yesButton);
				// The layer is chosen by isCaseA. The no button removes the dialog from the layer
				// picked by the same test, so both places must change together.
				if(!isCaseA){
					GStage.addToLayer(GLayer.top, exitGroup);
				}else{
					GStage.addToLayer(GLayer.most, exitGroup);
				}
				noButton.addListener(new MyInputListener() {

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						setPause(false);
						MyLoading.isPause=false;
						if(!isCaseA){
							GStage.removeActor(GLayer.top, exitGroup);
						}else{
							GStage.removeActor(GLayer.most, exitGroup);
						}
					}

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

						return false;
					}
				});
				yesButton.addListener(new MyInputListener() {

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						// Asks libGDX to exit, then also ends the JVM at once.
						Gdx.app.exit();
						System.exit(0);
					}

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

						return false;
					}
				});			
			}
		}
	}
	
	/**
	 * 设置暂停
	 * @param isPause
	 */
	public static void setPause(boolean isPause) {
		GStage.getLayer(GLayer.sprite).setPause(isPause);
		GStage.getLayer(GLayer.bottom).setPause(isPause);
		GStage.getLayer(GLayer.button).setPause(isPause);
		GStage.getLayer(GLayer.map).setPause(isPause);
		GStage.getLayer(GLayer.ui).setPause(isPause);
		GStage.getLayer(GLayer.particle).setPause(isPause);
		GStage.getLayer(GLayer.top).setPause(isPause);
	}
	

	
	//图集
	/**
	 * Static, shared with other scenes. Assigned in initTextureAtlas.
	 */
	public static TextureAtlas publicAtlas;               //公共小图集
	
	/**
	 * While true, backListener ignores the back key.
	 */
	public static boolean isGo = false;                   //是否可以进入lv_map
	
	/**
	 * Scene shown in the menu. backListener uses 0–11, and their meaning depends on modelType.
	 */
	public int keyId;                                     //菜单中的分支(即哪个场景)
	
	//主菜单地图模块
	/**
	 * 1 selects the first set of back-key routes in backListener. Any other value selects the
	 * second set.
	 */
	public static int modelType = 0;                      //主菜单类型
	
	//地图
			
	
	/**
	 * 60 flags, all reset to false in the one-time part of initData.
	 */
	public static boolean[] isCunNanDu = new boolean[60];
	
    //查看是否是宠物进入的抽奖界面
	
	//购买商品
	
	//排行榜,成就模块
	/**
	 * Nonzero when a scene was reached from the menu bar. backListener resets it to 0 on return.
	 */
	public static int rankId =0;                              //用于返回键,返回到哪个场景
	//活动中心
	//商店
	//铭牌
	//任务模块
	//宠物选择界面
	//夺宝奇兵
	//角色选择
	//活动
	//Pk大厅
	
	
	
	//主线任务
	
	/**
	 * Handles the back key. The target depends on modelType, on whether the buy menu is open, and
	 * on keyId (the scene now shown). Most branches first play the current scene's exit animation,
	 * then rebuild the next scene after a short delay.
	 */
	private void backListener () {
		// Back is ignored entirely while entering lv_map, on the title page, or while the role
		// screen is not at 0. No cancel sound plays in those cases either.
		if (!isGo && !isTitle && MyRoleChooseGroup.roleScreenId == 0) {
			if (modelType == 1) {
				if (!isBuyMenu) {
					// The 0.3 s delay lets the exit animation started by the change...Action calls
					// finish before the map layer is cleared and the next scene is built.
					Action delay = Actions.delay(0.3f);
					Action menuBarAction = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									leftAddition();
									initItem();
									// keyId becomes 7 only when this action runs, after the delay.
									// Until then it still holds the scene being left.
									keyId = 7;
									return true;
								}
							});
					Action menu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.map);
							initBeginBottom(true);
							return true;
						}
					});

					// A nonzero rankId means the scene was opened from the menu bar, so back
					// returns there (keyId 7). Zero means back returns to the bottom menu.
					switch (keyId) {
						case 1:
							if (rankId == 0){
								GStage.clearAllLayers();
								initTitlePage();
							}else{
								changeRightAddition();
								initBeginBottom(true);
								// Reset so the next back press from the bottom menu takes the
								// rankId == 0 path.
								rankId = 0;
							}
							break;
						case 2:
							changeMountChoiceAction();
							if (rankId == 0)
								menuBar.addAction(Actions.sequence(delay, menu));
							else
								menuBar.addAction(Actions.sequence(delay, menuBarAction));
							break;
						case 3:
							changRoleChoiceAction();
							if (rankId == 0)
								menuBar.addAction(Actions.sequence(delay, menu));
							else
								menuBar.addAction(Actions.sequence(delay, menuBarAction));
							break;
						case 4:
							changePetAction();
							if (rankId == 0)
								menuBar.addAction(Actions.sequence(delay, menu));
							else
								menuBar.addAction(Actions.sequence(delay, menuBarAction));
							break;
						case 5:
							changeAtiveAction();
							// This scene waits 0.4 s and clears the top layer rather than the map
							// layer, unlike the other branches.
							Action action2 = Actions.delay(0.4f);
							Action action3 = GSimpleAction
									.simpleAction(new GSimpleAction.GActInterface() {
										@Override
										public boolean run(float delta, Actor actor) {
											GStage.clearLayer(GLayer.top);
											initBeginBottom(true);
											return true;
										}
									});
							Action action4 = Actions.sequence(action2, action3);
							menuBar.addAction(action4);
							break;
						case 6:
							// Slides the left groups 848 px out to the left and the right group
							// 848 px out to the right over 0.3 s. keyId only becomes 1 after a
							// further 0.2 s, when the medal action runs.
							group_left.addAction(Actions.sequence(Actions.moveBy(
									-848, 0, 0.3f, Interpolation.pow3In)));
							group_leftUp.addAction(Actions.sequence(Actions.moveBy(
									-848, 0, 0.3f, Interpolation.pow3In)));
							group_right.addAction(Actions.sequence(Actions.moveBy(
									848, 0, 0.3f, Interpolation.pow3In)));
							Action medalsAction = GSimpleAction
									.simpleAction(new GSimpleAction.GActInterface() {
										@Override
										public boolean run(float delta, Actor actor) {
											keyId = 1;
											GStage.clearLayer(GLayer.particle);
											return true;
										}
									});
							medal.addAction(Actions.sequence(
									Actions.delay(0.2f), medalsAction));
							break;
						case 7:
							changeLeftAddition();
							changeItemAction();
							menuBar.addAction(Actions.sequence(delay, menu));
							// Leaving the menu bar clears rankId, so later scenes return to the
							// bottom menu.
							rankId = 0;
							break;
						case 8:
							changeSetAction();
							initBeginBottom(true);
							break;
						case 10:
							changeLuckDrawAction();
							// If the lucky draw was opened from the pet screen, back returns to
							// pet choice, whatever rankId holds.
							if (isFromPet) {
								Action actionPet = GSimpleAction
										.simpleAction(new GSimpleAction.GActInterface() {
											@Override
											public boolean run(float delta,
													Actor actor) {
												GStage.clearLayer(GLayer.map);
												initPetChoice(true);
												return true;
											}
										});
								menuBar.addAction(Actions.sequence(delay, actionPet));
							} else {
								if (rankId == 0)
									menuBar.addAction(Actions
											.sequence(delay, menu));
								else
									menuBar.addAction(Actions.sequence(delay,
											menuBarAction));
							}
							break;
						default:
							break;
					}
				} else {
					// An open buy menu takes priority over keyId. Only the buy menu is closed, and
					// the scene under it stays.
					changeBuyMenuBack();
				}
			} else {
				Action delayAction = Actions.delay(0.3f);
				//菜单条
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.clearLayer(GLayer.map);
						leftAddition();
						initItem();
						// In this mode the menu bar is keyId 0. In modelType 1 it is keyId 7.
						keyId = 0;
						return true;
					}
				});

				if (isBuyMenu) {
					changeBuyMenuBack();
				} else {
					switch (keyId) {
						case 0:
							// Back from the menu bar returns to the PK room when in PK mode, goes
							// to login when isPws is set, and otherwise returns to the title page.
							if (isPkMode) {
								changeLeftAddition();
								changeItemAction();
								Action delay = Actions.delay(0.3f);
								Action initoRoom = GSimpleAction
										.simpleAction(new GSimpleAction.GActInterface() {
											@Override
											public boolean run(float delta, Actor actor) {
												GStage.clearLayer(GLayer.map);
												initPkRoom();
												return true;
											}
										});
								menuBar.addAction(Actions.sequence(delay, initoRoom));
							} else if (isPws) {
								changeLeftAddition();
								changeItemAction();
								Action delay = Actions.delay(0.3f);
								Action initoRoom = GSimpleAction
										.simpleAction(new GSimpleAction.GActInterface() {
											@Override
											public boolean run(float delta, Actor actor) {
												GStage.clearLayer(GLayer.map);
												// Without a network the user only sees a hint.
												// isBackToPws is not set and no login is attempted.
												if (MySwitch.isNetwork == false) {
													hint("未连接网络", buyFont, new Color(1, 1, 1, 1), 60);
													return true;
												} else {
													// Set before zhuceOrLogin is called, so the login
													// flow can tell the request came from this back
													// path.
													isBackToPws = true;
													zhuceOrLogin();
												}
												return true;
											}
										});
								menuBar.addAction(Actions.sequence(delay, initoRoom));
							} else {
								GStage.clearAllLayers();
								initTitlePage();
							}
							break;
						case 10:
							changeLuckDrawAction();
							if (isFromPet) {
								Action actionPet = GSimpleAction
										.simpleAction(new GSimpleAction.GActInterface() {
											@Override
											public boolean run(float delta,
															   Actor actor) {
												GStage.clearLayer(GLayer.map);
												initPetChoice(true);
												return true;
											}
										});
								menuBar.addAction(Actions.sequence(delayAction, actionPet));
							} else {
								if (isPkMode) {
									Action initoRoom = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
										@Override
										public boolean run(float delta, Actor actor) {
											GStage.clearLayer(GLayer.map);
											initPkRoom();
											return true;
										}
									});
									menuBar.addAction(Actions.sequence(delayAction, initoRoom));
								} else {
									menuBar.addAction(Actions.sequence(delayAction, action));
								}
							}
							break;
						case 9:
							GStage.clearAllLayers();
							initTitlePage();
							// PK mode is cleared only here, when backing out of scene 9 to the
							// title page.
							isPkMode = false;
							break;
						case 11:
							GStage.clearAllLayers();
							initTitlePage();
							// isPws is cleared only here, when backing out of scene 11 to the
							// title page.
							isPws = false;
							break;
						case 2:
							changeMountChoiceAction();
							menuBar.addAction(Actions.sequence(delayAction, action));
							break;
						case 3:
							// isChaseHongbao is a one-shot flag. Back from role choice consumes it
							// and goes straight to the title page instead of the menu bar.
							if (isChaseHongbao) {
								isChaseHongbao = false;
								GStage.clearAllLayers();
								initTitlePage();
							} else {
								changRoleChoiceAction();
								menuBar.addAction(Actions.sequence(delayAction, action));
							}
							break;
						case 4:
							changePetAction();
							menuBar.addAction(Actions.sequence(delayAction, action));
							break;
						default:
							break;
					}
				}
			}

			// Plays whenever the guard passes, including for keyId values that match no case and
			// change nothing.
			GSound.playSound("u_cancel.ogg");
		}
	}
	
	/**
	 * Atlases, particles and the first group of sounds are set up on every call. Data, the
	 * remaining sounds and the flag reset run only once per process, guarded by the static isLoad.
	 */
	private void initData() {
		
		initTextureAtlas();
		initParticle();
		
		GSound.initSound("gamestart.ogg");    //游戏开始
		GSound.initSound("u_cancel.ogg");     //退回
		GSound.initSound("u_holy.ogg");
		GSound.initSound("u_level_up.ogg");
		GSound.initSound("u_open_treasure.ogg");
		GSound.initSound("u_selectok.ogg");    //选中
		GSound.initSound("u_unlock.ogg");
		GSound.initSound("beiliya1.ogg");
		GSound.initSound("beiliya2.ogg");
		GSound.initSound("mengbiyousi1.ogg");
		GSound.initSound("mengbiyousi2.ogg");
		GSound.initSound("sailuo1.ogg");
		GSound.initSound("sailuo2.ogg");  
		
		GSound.initSound("opensystem.ogg");   //打开系统(消失)
		
		// isLoad is static, so this block is skipped when the screen is created again later.
		if (isLoad == false) {
			initStataicParticle();
			
			// Set at the start of the block, so any later call skips everything below, including
			// the data loads.
			isLoad = true;
			
			MyData.loadObjData(1);
			MyData.loadObjData(0);
			
			MyData.loadBG("bg");
			MyData.loadMainQuestData("mainQuest");
			MyData.loadDropRankIDData("dropRankID");
			
			int i;
			// Loads 137 coin-lump tables, named "1" to "137".
			for (i = 1; i < 138; i++) {
				MyData.loadCoinLumpData(i + "");
			}
			MyData.loadTaskData("task");
			MyData.loadRoleSkillData("roleSkill");
			
			MyData.loadGameData();
			
			// Must follow loadGameData. Otherwise the loaded game data would replace this choice.
			// When isMusicSet is true, music and sound are forced on or off together, whatever was
			// saved before.
			if (MySwitch.isMusicSet) {
				if (MySwitch.isMusic) {
					MyData.gameData.setMusic(true);
					MyData.gameData.setSound(true);
				} else {
					MyData.gameData.setMusic(false);
					MyData.gameData.setSound(false);
				}
			}
			MyData.loadLuckData("luck");
			initTimeCount();
			initTimeSaleTime();
			isPetFull();
			
			GSound.initSound("i_cosume_heart.ogg");
			GSound.initSound("i_magnet.ogg");
			GSound.initSound("i_rush.ogg");
			GSound.initSound("i_shell_break.ogg");
			GSound.initSound("jelly.ogg");
			GSound.initSound("r_alert.ogg");
			GSound.initSound("r_beat_player.ogg");
			GSound.initSound("r_bonus.ogg");
			GSound.initSound("r_ch_die.ogg");
			GSound.initSound("r_end_tutorial.ogg");
			GSound.initSound("r_fevertime.ogg");
			
			GSound.initSound("r_game_over.ogg");
			
			GSound.initSound("r_get_flystar.ogg");
			GSound.initSound("r_meteor_break.ogg");
			GSound.initSound("r_get_item.ogg");
			GSound.initSound("r_get_star_01.ogg");
			GSound.initSound("r_get_star_02.ogg");
			GSound.initSound("r_get_star_03.ogg");
			GSound.initSound("r_get_star_04.ogg");
			GSound.initSound("r_get_star_05.ogg");
			GSound.initSound("r_get_star_06.ogg");
			GSound.initSound("r_get_star_pet.ogg");
			
			GSound.initSound("r_jump_big.ogg");
			GSound.initSound("r_jump.ogg");
			GSound.initSound("r_landing_big.ogg");
			GSound.initSound("r_landing.ogg");
			GSound.initSound("r_meteor.ogg");
			GSound.initSound("r_monster_break.ogg");
			GSound.initSound("r_screen_clear.ogg");
			GSound.initSound("r_second_jump_boy.ogg");
			GSound.initSound("r_second_jump_girl.ogg");
			GSound.initSound("r_speedup.ogg");
			GSound.initSound("r_spring.ogg");
			GSound.initSound("r_trap_appear.ogg");
			
			GSound.initSound("star1.ogg");
			GSound.initSound("star2.ogg");
			GSound.initSound("star3.ogg");
			
			GSound.initSound("u_btn_click.ogg");
			GSound.initSound("u_buttom.ogg");
			GSound.initSound("u_get_coin.ogg");
			GSound.initSound("u_getitem.ogg");
			GSound.initSound("u_getpet.ogg");
			GSound.initSound("u_score.ogg");
			
			GSound.initSound("u_shoping.ogg");
			
			GSound.initSound("bunengdaoxia.ogg");
			GSound.initSound("chaozan.ogg");
			GSound.initSound("cool.ogg");
			GSound.initSound("gongxinin.ogg");
			GSound.initSound("guankakaishi.ogg");
			GSound.initSound("haobang.ogg");
			GSound.initSound("nice.ogg");
			GSound.initSound("renwuwancheng.ogg");
			GSound.initSound("shuaidaile.ogg");
			GSound.initSound("zan.ogg");
			
			GSound.initSound("m3.ogg");
			GSound.initSound("m5.ogg");
			GSound.initSound("s10.ogg");
			GSound.initSound("s11.ogg");
			GSound.initSound("b15.ogg");
			GSound.initSound("b16.ogg");
			GSound.initSound("misstion.ogg");
			GSound.initSound("getbox.ogg");
			GSound.initSound("jinjie.ogg");
			GSound.initSound("kefu.ogg");
			
			GSound.initSound("3Star_Yes.ogg");
			GSound.initSound("3Star_No.ogg");
			GSound.initSound("PK_Loss.ogg");
			GSound.initSound("Boy_WorldPk_1.ogg");
			GSound.initSound("Boy_WorldPk_2.ogg");
			GSound.initSound("Boy_Rank_1.ogg");
			GSound.initSound("Boy_Rank_2.ogg");
			GSound.initSound("Boy_Achievements_1.ogg");
			GSound.initSound("Boy_Achievements_2.ogg");
			GSound.initSound("Boy_Role.ogg");
			
			GSound.initSound("Boy_Mount.ogg");
			GSound.initSound("Boy_pet.ogg");
			GSound.initSound("Sister_shop.ogg");
			GSound.initSound("Sister_LeaveShop.ogg");
			GSound.initSound("Sister_VIP.ogg");
			GSound.initSound("Sister_exchange.ogg");
			GSound.initSound("Lolita_lively.ogg");
			GSound.initSound("Lolita_activity.ogg");
			GSound.initSound("Lolita_exit.ogg");
			GSound.initSound("welcome.ogg");
			// All 60 flags start false once per process. Later constructions of the screen keep
			// their values.
			for (i = 0; i < isCunNanDu.length; i++) {
				isCunNanDu[i] = false;
			}
		}
	}
	
	/**
	 * Releases only the eight sounds listed here, first from the asset manager and then from
	 * GSound. Sounds registered in the one-time block of initData stay loaded.
	 */
	private void clearSound() {
		GAssetsManager.unloadSound("gamestart.ogg");
		GAssetsManager.unloadSound("u_cancel.ogg");
		GAssetsManager.unloadSound("u_holy.ogg");
		GAssetsManager.unloadSound("u_level_up.ogg");
		GAssetsManager.unloadSound("u_open_treasure.ogg");
		GAssetsManager.unloadSound("u_selectok.ogg");
		GAssetsManager.unloadSound("u_unlock.ogg");
		
		GAssetsManager.unloadSound("opensystem.ogg");
		
		GSound.clearSound("gamestart.ogg");
		GSound.clearSound("u_cancel.ogg");
		GSound.clearSound("u_holy.ogg");
		GSound.clearSound("u_level_up.ogg");
		GSound.clearSound("u_open_treasure.ogg");
		GSound.clearSound("u_selectok.ogg");
		GSound.clearSound("u_unlock.ogg");
		
		GSound.clearSound("opensystem.ogg");
	}
	
	/**
	 * The static atlases and fonts (petRole, publicAtlas, buyFont, itemTitleFont and others) are
	 * read by other classes through this class. They are reassigned every time this runs, so they
	 * must not be used before the first call.
	 */
	private void initTextureAtlas() {
		menuBarAtlas = GAssetsManager.getTextureAtlas("menuBar.pack");
		petChoiceAtlas = GAssetsManager.getTextureAtlas("petChoice.pack");
		petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		shopAtlas = GAssetsManager.getTextureAtlas("shop.pack");
		helpAtlas = GAssetsManager.getTextureAtlas("help.pack");
		giftAtlas = GAssetsManager.getTextureAtlas("gift.pack");
		medalAtlas = GAssetsManager.getTextureAtlas("medal.pack");
		roleChoiceAtlas = GAssetsManager.getTextureAtlas("roleChoice.pack");
		bigMapTexture = GAssetsManager.getTextureAtlas("bigMap.pack");
		mapObject = GAssetsManager.getTextureAtlas("mapObjects.pack");
		
		helpFont = GAssetsManager.getBitmapFont("help.fnt");
		buyFont = GAssetsManager.getBitmapFont("buy.fnt");
		petIntroduce = GAssetsManager.getBitmapFont("petIntroduce.fnt");
		itemTitleFont = GAssetsManager.getBitmapFont("itemTitle.fnt");
		medalFont = GAssetsManager.getBitmapFont("medal.fnt");
		
		buyItemAtlas = GAssetsManager.getTextureAtlas("buyItem.pack");
		publicAtlas = GAssetsManager.getTextureAtlas("public.pack");
		public2Atlas  = GAssetsManager.getTextureAtlas("public2.pack");
		taskAtlas = GAssetsManager.getTextureAtlas("task.pack");
		pkRoomAtlas = GAssetsManager.getTextureAtlas("pkroom.pack");
		pkheadAtlas = GAssetsManager.getTextureAtlas("pkhead.pack");
		timeSaleAtlas = GAssetsManager.getTextureAtlas("timesale.pack");
		xunbaoAtlas = GAssetsManager.getTextureAtlas("xunbao.pack");
		
		anniuAtlas = GAssetsManager.getTextureAtlas("anniu.pack");
		
		mainQuestTextureAtlas = GAssetsManager.getTextureAtlas("mainQuest.pack");
		
		activityCenterAtlas = GAssetsManager.getTextureAtlas("activitycenter.pack");
		pwsAtlas = GAssetsManager.getTextureAtlas("pws.pack");
	}
	


	// 粒子特效
	/**
	 * Static, so it is shared by all instances of this screen. Only initStataicParticle sets it,
	 * and unLoadParticle never clears it.
	 */
	private static GParticleSystem chengJiu_JieSsuo;// 成就解锁
	/**
	 * The public static effects below can be read from outside this screen. initStataicParticle
	 * fills them, and unLoadParticle neither unloads nor nulls them.
	 */
	public static GParticleSystem pk_ShengLi;// PK_ShengLi.px
	/**
	 * Public static, yet initParticle creates it and unLoadParticle sets it to null. Outside
	 * readers can see null between an unload and the next initParticle.
	 */
	public static GParticleSystem particle_shengjiLv;
	/**
	 * Same lifecycle as particle_shengjiLv: created in initParticle and nulled in unLoadParticle,
	 * even though it is static.
	 */
	public static GParticleSystem particle_roleUpLev;// 升级粒子
	/**
	 * Built in initStataicParticle with the additive flag set to true.
	 */
	public static GParticleSystem particle_ui_xinshou1;

	/**
	 * Builds every per-screen effect. Each call creates fresh instances for all of these fields.
	 */
	private void initParticle() {
		particle_buyLuck = new GParticleSystem("UI_buyLuck.px", "particle.pack", 5, 20);
		particle_buyLuck.setToAdditiveGroup(false);
		particle_buyProp = new GParticleSystem("UI_buyProp.px", "particle.pack", 5, 20);
		particle_buyProp.setToAdditiveGroup(false);
		particle_begin = new GParticleSystem("UI_begin.px", "particle.pack", 1, 1);
		particle_begin.setToAdditiveGroup(false);
		particle_petbj = new GParticleSystem("UI_chongwubj.px", "particle.pack", 1, 1);
		particle_petbj.setToAdditiveGroup(false);
		particle_starFall = new GParticleSystem("UI_xinweiba.px", "particle.pack", 1, 1);
		particle_pebbleLight = new GParticleSystem("UI_shuijing.px", "particle.pack", 1, 1);
		particle_goldLight = new GParticleSystem("UI_jinbi.px", "particle.pack", 1, 1);
		// Built with 5, 5, while buyLuck, buyProp and add use 5, 20 and most others use 1, 1. Keep
		// the numbers with the effect when copying a line.
		particle_roleUpLev = new GParticleSystem("UI_shengji.px", "particle.pack", 5, 5);
		particle_roleUpLev.setToAdditiveGroup(false);
		particle_roleUpLev1 = new GParticleSystem("UI_shengjiy.px", "particle.pack", 1, 1);
		// These two calls configure effects constructed a few lines above. They must stay after
		// those constructors, or they would dereference null.
		particle_goldLight.setToAdditiveGroup(false);
		particle_pebbleLight.setToAdditiveGroup(false);
		particle_choice = new GParticleSystem("UI_yixuanze.px", "particle.pack", 1, 1);
		particle_add = new GParticleSystem("UI_jiahao.px", "particle.pack", 5, 20);
		
		particle_UI_chongwudan = new GParticleSystem("UI_chongwudan.px", "particle.pack", 1, 1);
		particle_shengjiLv = new GParticleSystem("UI_shengjiLV.px", "particle.pack", 1, 1);
		particle_beginanniu = new GParticleSystem("UI_kaishiyx.px", "particle.pack", 1, 1);
		particle_fanhui = new GParticleSystem("UI_fanhui.px", "particle.pack", 1, 1);
		particle_bluepointappear = new GParticleSystem("bluepointappear.px", "particle.pack", 1, 1);
		particle_bossappears = new GParticleSystem("bossappears.px", "particle.pack", 1, 1);
		particle_pointhelo = new GParticleSystem("pointhelo.px", "particle.pack", 1, 1);
		particle_redpointappear = new GParticleSystem("redpointappear.px", "particle.pack", 1, 1);
		particle_ui_main_juqing = new GParticleSystem("ui_main_juqing.px", "particle.pack", 1, 1);
		particle_ui_main_tiaozhan = new GParticleSystem("ui_main_tiaozhan.px", "particle.pack", 1, 1);
		particle_mapsuo1 = new GParticleSystem("mapsuo1.px", "particle.pack", 1, 1);
		particle_mapsuo2 = new GParticleSystem("mapsuo2.px", "particle.pack", 1, 1);
		// The two map lock effects and ui_suo1O are the only ones here set to additive true. The
		// buy, begin, pet background and level-up effects are set to false, and the rest never
		// call setToAdditiveGroup.
		particle_mapsuo2.setToAdditiveGroup(true);
		particle_mapsuo1.setToAdditiveGroup(true);
		particle_ui_suo1O = new GParticleSystem("ui_suo1O.px", "particle.pack", 1, 1);
		particle_ui_suo1O.setToAdditiveGroup(true);
		ui_libao1 = new GParticleSystem("ui_libao1.px", "particle.pack", 3, 3);
		ui_haohualibao = new GParticleSystem("ui_haohualibao.px", "particle.pack", 1, 1);
		ui_haohualibao1 = new GParticleSystem("ui_haohualibao1.px", "particle.pack", 1, 1);

		pk_fengMian = new GParticleSystem("PK_FengMian.px", "particle.pack", 1, 1);
		pk_JinRuPK = new GParticleSystem("PK_JinRuPK.px", "particle.pack", 1, 1);
		pk_PKXinXi = new GParticleSystem("PK_PKXinXi.px", "particle.pack", 1, 1);
		pk_quanS = new GParticleSystem("PK_quanS.px", "particle.pack", 1, 1);
		pk_SouSuo = new GParticleSystem("PK_SouSuo.px", "particle.pack", 1, 1);
		pk_TuHaoChang = new GParticleSystem("PK_TuHaoChang.px", "particle.pack", 1, 1);
		pk_PPChengGong = new GParticleSystem("PK_PPChengGong.px", "particle.pack", 1, 1);

		// The yd file is chosen when either MySwitch flag is set. The field is the same either
		// way, so code using liBao_GouMai01 does not depend on which file was loaded.
		String string_tyLiBao = "LiBao_GouMai01.px";
		if (MySwitch.isYDjd || MySwitch.isYDUser) {
			string_tyLiBao = "LiBao_GouMai01yd.px";
		}
		liBao_GouMai01 = new GParticleSystem(string_tyLiBao, "particle.pack", 1, 1);
		liBao_sale = new GParticleSystem("LiBao_sale.px", "particle.pack", 1, 1);
		liBao_TiYan = new GParticleSystem("LiBao_TiYan.px", "particle.pack", 1, 1);
		liBao_XianShiZheKou = new GParticleSystem("LiBao_XianShiZheKou.px", "particle.pack", 1, 1);
		liBao_ZheKou1000 = new GParticleSystem("LiBao_ZheKou1000.px", "particle.pack", 1, 1);

		yun_daiji = new GParticleSystem("yun_daiji.px", "particle.pack", 1, 1);
		yun_sankai = new GParticleSystem("yun_sankai.px", "particle.pack", 1, 1);
		particle_xunbao = new GParticleSystem("ui_xunbao.px", "particle.pack", 1, 1);
		particle_ui_boxopen = new GParticleSystem("ui_boxopen.px", "particle.pack", 1, 1);
		particle_ui_boxopen1 = new GParticleSystem("ui_boxopen2.px", "particle.pack", 1, 1);

		particle_ui_xunbao1 = new GParticleSystem("ui_xunbao1.px", "particle.pack", 1, 1);
		particle_ui_xunbao10 = new GParticleSystem("ui_xunbao10.px", "particle.pack", 1, 1);
		particle_ui_xunbao2 = new GParticleSystem("ui_xunbao2.px", "particle.pack", 1, 1);
		meiRi_DuiHuaKuang = new GParticleSystem("UI_MeiRi_DuiHuaKuang.px", "particle.pack", 1, 1);
		meiRi_LinQuJiangLi = new GParticleSystem("UI_MeiRi_LinQuJiangLi.px", "particle.pack", 1, 1);
		ui_renwu_book = new GParticleSystem("UI_JinJie_RenWu_book.px", "particle.pack", 1, 1);

		dianjikaishi = new GParticleSystem("dianjikaishi.px", "particle.pack", 1, 1);
		
	}

	/**
	 * Builds the static effects, including chengJiu_JieSsuo, which is private. unLoadParticle
	 * releases none of them, so they stay set across unloads of the per-screen effects.
	 */
	private void initStataicParticle() {
		chengJiu_JieSsuo = new GParticleSystem("ChengJiu_JieSsuo.px", "particle.pack", 1, 1);
		pk_ShengLi = new GParticleSystem("PK_ShengLi.px", "particle.pack", 1, 1);
		pk_ShengLi2 = new GParticleSystem("PK_ShengLi2.px", "particle.pack", 1, 1);
		pk_FaGuang = new GParticleSystem("PK_FaGuang.px", "particle.pack", 1, 1);
		pk_JieSuanVS = new GParticleSystem("PK_JieSuanVS.px", "particle.pack", 1, 1);

		particle_ui_xinshou1 = new GParticleSystem("ui_xinshou1.px", "particle.pack", 1, 1);
		particle_ui_xinshou1.setToAdditiveGroup(true);
		particle_ui_lijigoumai = new GParticleSystem("UI_lijigoumai.px", "particle.pack", 1, 1);
		ui_bg = new GParticleSystem("ui_bg.px", "particle.pack", 1, 1);
		ui_chaozhilibao3 = new GParticleSystem("ui_chaozhilibao3.px", "particle.pack", 1, 1);
		ui_haohualibao01X = new GParticleSystem("ui_haohualibao01X.px", "particle.pack", 1, 1);
		ui_mingxingdalibao = new GParticleSystem("ui_mingxingdalibao.px", "particle.pack", 1, 1);
		ui_viplibao = new GParticleSystem("ui_viplibao.px", "particle.pack", 1, 1);
	}

	/**
	 * Releases effect assets by file name, then drops the field references. Each name must match
	 * the string given to the constructor exactly, because nothing here links a field to its file.
	 */
	private void unLoadParticle() {
		GAssetsManager.unloadParticleEffect("UI_buyLuck.px");
		GAssetsManager.unloadParticleEffect("UI_buyProp.px");
		GAssetsManager.unloadParticleEffect("UI_begin.px");
		GAssetsManager.unloadParticleEffect("UI_chongwubj.px");

		GAssetsManager.unloadParticleEffect("UI_xinweiba.px");
		GAssetsManager.unloadParticleEffect("UI_shuijing.px");
		GAssetsManager.unloadParticleEffect("UI_shandian.px");
		GAssetsManager.unloadParticleEffect("UI_jinbi.px");
		GAssetsManager.unloadParticleEffect("UI_shengji.px");
		GAssetsManager.unloadParticleEffect("UI_shengjiy.px");
		GAssetsManager.unloadParticleEffect("UI_yixuanze.px");
		GAssetsManager.unloadParticleEffect("UI_jiahao.px");

		GAssetsManager.unloadParticleEffect("UI_goumai.px");
		GAssetsManager.unloadParticleEffect("UI_chongwudan.px");
		GAssetsManager.unloadParticleEffect("UI_shengjiLV.px");
		GAssetsManager.unloadParticleEffect("UI_kaishiyx.px");
		GAssetsManager.unloadParticleEffect("UI_fanhui.px");
		GAssetsManager.unloadParticleEffect("bluepointappear.px");
		GAssetsManager.unloadParticleEffect("bossappears.px");
		GAssetsManager.unloadParticleEffect("pointhelo.px");
		GAssetsManager.unloadParticleEffect("redpointappear.px");

		GAssetsManager.unloadParticleEffect("ui_main_juqing.px");
		GAssetsManager.unloadParticleEffect("ui_main_tiaozhan.px");
		GAssetsManager.unloadParticleEffect("mapsuo1.px");
		GAssetsManager.unloadParticleEffect("mapsuo2.px");
		GAssetsManager.unloadParticleEffect("ui_suo1O.px");

		GAssetsManager.unloadParticleEffect("ui_libao1.px");
		GAssetsManager.unloadParticleEffect("ui_haohualibao.px");
		GAssetsManager.unloadParticleEffect("ui_haohualibao1.px");

		GAssetsManager.unloadParticleEffect("PK_FengMian.px");
		GAssetsManager.unloadParticleEffect("PK_JinRuPK.px");
		GAssetsManager.unloadParticleEffect("PK_PKXinXi.px");
		GAssetsManager.unloadParticleEffect("PK_quanS.px");
		GAssetsManager.unloadParticleEffect("PK_SouSuo.px");
		GAssetsManager.unloadParticleEffect("PK_TuHaoChang.px");
		GAssetsManager.unloadParticleEffect("PK_PPChengGong.px");

		GAssetsManager.unloadParticleEffect("LiBao_GouMai01.px");
		GAssetsManager.unloadParticleEffect("LiBao_sale.px");
		GAssetsManager.unloadParticleEffect("LiBao_TiYan.px");
		GAssetsManager.unloadParticleEffect("LiBao_XianShiZheKou.px");
		GAssetsManager.unloadParticleEffect("LiBao_ZheKou1000.px");

		GAssetsManager.unloadParticleEffect("yun_daiji.px");
		GAssetsManager.unloadParticleEffect("yun_sankai.px");
		GAssetsManager.unloadParticleEffect("ui_xunbao.px");
		GAssetsManager.unloadParticleEffect("ui_boxopen.px");
		GAssetsManager.unloadParticleEffect("ui_boxopen2.px");

		GAssetsManager.unloadParticleEffect("ui_xunbao1.px");
		GAssetsManager.unloadParticleEffect("ui_xunbao10.px");
		GAssetsManager.unloadParticleEffect("ui_xunbao2.px");

		GAssetsManager.unloadParticleEffect("UI_MeiRi_DuiHuaKuang.px");
		GAssetsManager.unloadParticleEffect("UI_MeiRi_LinQuJiangLi.px");
		
		GAssetsManager.unloadParticleEffect("ui_anniu_goumai.px");
		GAssetsManager.unloadParticleEffect("ui_anniu_jinjie.px");
		GAssetsManager.unloadParticleEffect("ui_anniu_shengji.px");
		GAssetsManager.unloadParticleEffect("ui_juese_chuji.px");
		GAssetsManager.unloadParticleEffect("ui_anniu_jinjie2.px");
		GAssetsManager.unloadParticleEffect("UI_JinJie_DengJiDCBA.px");
		GAssetsManager.unloadParticleEffect("UI_JinJie_JianTou_L.px");
		GAssetsManager.unloadParticleEffect("UI_JinJie_JianTou_R.px");
		GAssetsManager.unloadParticleEffect("UI_JinJie_RenWu_book.px");
		GAssetsManager.unloadParticleEffect("UI_renwushuaxin.px");
		GAssetsManager.unloadParticleEffect("ui_anniu_lingqu.px");
		// After the assets are released, the fields are nulled as well. Any use after this point
		// sees null until initParticle runs again, including the static particle_shengjiLv,
		// particle_roleUpLev and particle_roleUpLev1.
		particle_buyLuck = null;
		particle_buyProp = null;
		particle_begin = null;
		particle_petbj = null;
		particle_starFall = null;
		particle_pebbleLight = null;
		particle_goldLight = null;
		particle_roleUpLev = null;
		particle_roleUpLev1 = null;
		particle_choice = null;
		particle_add = null;

		particle_UI_chongwudan = null;
		particle_shengjiLv = null;
		particle_beginanniu = null;
		particle_fanhui = null;
		particle_bluepointappear = null;
		particle_bossappears = null;
		particle_pointhelo = null;
		particle_redpointappear = null;
		particle_ui_main_juqing = null;
		particle_ui_main_tiaozhan = null;
		particle_mapsuo1 = null;
		particle_mapsuo2 = null;
		particle_ui_suo1O = null;

		ui_libao1 = null;
		ui_haohualibao = null;
		ui_haohualibao1 = null;

		pk_fengMian = null;
		pk_JinRuPK = null;
		pk_PKXinXi = null;
		pk_quanS = null;
		pk_SouSuo = null;
		pk_TuHaoChang = null;
		pk_PPChengGong = null;

		liBao_GouMai01 = null;
		liBao_sale = null;
		liBao_TiYan = null;
		liBao_XianShiZheKou = null;
		liBao_ZheKou1000 = null;

		yun_daiji = null;
		yun_sankai = null;
		particle_xunbao = null;
		particle_ui_boxopen = null;
		particle_ui_boxopen1 = null;

		particle_ui_xunbao1 = null;
		particle_ui_xunbao10 = null;
		particle_ui_xunbao2 = null;
		meiRi_DuiHuaKuang = null;
		meiRi_LinQuJiangLi = null;
	}



	/** 公共 */


	/**
	 * Builds every map layer, then runs the one-time unlock animations. MyRank.isRankJustOpen is
	 * read throughout and only cleared near the end, so the animations play once per unlock.
	 */
	private void initBigMap() {
		bigMap = new GGroupEx();
		bigMap1 = new GGroupEx();
		bigMap2 = new GGroupEx();
		bigMap3 = new GGroupEx();
		bigMapButton = new GGroupEx();
		bigMapStep = new GGroupEx();
		bigMapParticle = new GGroupEx();
		// Finds the last open rank (open, with the next one closed) and scrolls to its button.
		// getRankOpen() must have at least 31 entries because j + 1 is read. If no such rank
		// exists, mapX keeps its previous value.
		for (int j = 0; j < 30; j++) {
			if (MyData.gameData.getRankOpen()[j] == 1
					&& MyData.gameData.getRankOpen()[j + 1] == 0) {
				mapX = MyData.bigMapPlace.get(j * 2 + 1).getX();
				break;
			}
		}
		// The scroll offset is max(0, mapX - 600). For example, mapX 1600 gives an offset of 1000.
		// bigMap, bigMapStep, bigMapButton and bigMapParticle move the full 1000.
		mapX = Math.min(6278, mapX);
		bigMap.setPosition(bigMap.getX() - Math.max(0, mapX - 600), 0);
		bigMapStep.setPosition(bigMapStep.getX() - Math.max(0, mapX - 600), 0);
		bigMapButton.setPosition(bigMapButton.getX() - Math.max(0, mapX - 600),
				0);
		// Parallax: the background layers move by a fraction of the offset. For an offset of 1000,
		// bigMap1 moves about 88, bigMap2 about 391 and bigMap3 525.
		bigMap1.setPosition(
				(float) (bigMap1.getX() - Math.max(0, mapX - 600) * 0.08799299),
				0);
		bigMap2.setPosition(
				(float) (bigMap2.getX() - Math.max(0, mapX - 600) * 0.39123576),
				0);
		bigMap3.setPosition(
				(float) (bigMap3.getX() - Math.max(0, mapX - 600) * 0.525), 0);
		bigMapParticle.setPosition(
				bigMapParticle.getX() - Math.max(0, mapX - 600), 0);

		GAssetsManager.getTextureRegion("001.jpg");
		// Four 848-wide tiles start at 0, 848, 1696 and 2544. Together they cover the 3392-wide
		// map exactly.
		for (int k = 0; k < 4; k++) {
			MyImage robot = new MyImage("001.jpg", k * 848, 0, 0);
			bigMapParticle.addActor(robot);
		}

		MyImage map1 = new MyImage(bigMapTexture.findRegion("000"), 0, 263, 0, true);
		MyImage map2 = new MyImage(bigMapTexture.findRegion("001"), 270, 60, 0, true);
		MyImage map3 = new MyImage(bigMapTexture.findRegion("002"), 560, 270, 0, true);
		MyImage map4 = new MyImage(bigMapTexture.findRegion("003"), 770, 64, 0, true);
		MyImage map5 = new MyImage(bigMapTexture.findRegion("004"), 1070, 330,
				0, true);

		MyImage map6 = new MyImage(bigMapTexture.findRegion("005"), 1260, 60, 0, true);
		MyImage map7 = new MyImage(bigMapTexture.findRegion("006"), 1675, 195,
				0, true);
		MyImage map8 = new MyImage(bigMapTexture.findRegion("007"), 1968, 65, 0, true);
		MyImage map9 = new MyImage(bigMapTexture.findRegion("008"), 2130, 160,
				0, true);
		MyImage map10 = new MyImage(bigMapTexture.findRegion("009"), 2720, 68,
				0, true);
		MyImage map11 = new MyImage(bigMapTexture.findRegion("010"), 2960, 280,
				0, true);

		bigMapParticle.addActor(map1);
		bigMapParticle.addActor(map2);
		bigMapParticle.addActor(map3);
		bigMapParticle.addActor(map4);
		bigMapParticle.addActor(map5);

		bigMapParticle.addActor(map6);
		bigMapParticle.addActor(map7);
		bigMapParticle.addActor(map8);
		bigMapParticle.addActor(map9);
		bigMapParticle.addActor(map10);
		bigMapParticle.addActor(map11);

		// s055数字，s052s053s054-星
		MyImage boss = null;
		boolean isAddBossRankAction = false, isAddNormalRankAction = false;
		int rank = 4;
		// rank is the chapter of the first closed index. i 1 to 10 gives 1, 11 to 20 gives 2, 21
		// to 30 gives 3, and 31 gives 4, which has no boss, as does none closed. i 0 also gives
		// 1, because Java truncates -1/10 to 0.
		for (int i = 0; i < 32; i++) {
			if (MyData.gameData.getRankOpen()[i] == 0) {
				rank = (i - 1) / 10 + 1;
				break;
			}
		}
		String bossName = null;
		switch (rank) {
		case 1:
			bossName = "xianrenzhang";
			break;
		case 2:
			bossName = "houzi";
			break;
		case 3:
			bossName = "xiaofeilong";
			break;
		default:
			break;
		}
		if (rank <= 3) {
			// Index rank*20-1 is the button of the chapter's tenth rank. For example, rank 2 uses
			// index 39, which is i = 19, shown as rank 20.
			boss = new MyImage(petRole.findRegion(bossName),
					MyData.bigMapPlace.get(rank * 20 - 1).getX() + 35,
					MyData.bigMapPlace.get(rank * 20 - 1).getY() + 35, 5, true);
			boss.setOrigin(boss.getWidth() / 2, boss.getHeight());
			boss.setScale(0.76f);
		}
		// smallBoss stands on the button of the last open rank, index smallBossRank*2-1. It is
		// only added to the stage when that rank is i 4, 14 or 24. The default case is needed so
		// smallBossName is always assigned. None closed in the first 32 counts as 32.
		int smallBossRank = 32;
		for (int i = 0; i < 32; i++) {
			if (MyData.gameData.getRankOpen()[i] == 0) {
				smallBossRank = i;
				break;
			}
		}
		String smallBossName;
		switch (smallBossRank) {
		case 5:
			smallBossName = "mogu";
			break;
		case 15:
			smallBossName = "tuzi";
			break;
		case 25:
			smallBossName = "laohu";
			break;
		default:
			smallBossName = "laohu";
		}

		MyImage smallBoss = new MyImage(petRole.findRegion(smallBossName),
				MyData.bigMapPlace.get(smallBossRank * 2 - 1).getX() + 35,
				MyData.bigMapPlace.get(smallBossRank * 2 - 1).getY() + 35, 5, true);
		smallBoss.setScale(0.5f);
		smallBoss.setOrigin(smallBoss.getWidth() / 2, smallBoss.getHeight());

		// Tutorial chain: each step runs only after the previous flag is set. A step is marked
		// done straight away if the player's progress already passes it. Reordering these blocks
		// changes which step shows in one visit.
		if (MyData.gameData.isPlayCg()
				&& !MyData.gameData.isGetXSlibao()) {
			addTeachTYLB();
		}
		
		if (MyData.gameData.isGetXSlibao()
				&& !MyData.gameData.isFinishTeachFirstRank()) {
			if (MyData.gameData.getRankOpen()[1] == 1) {
				MyData.gameData.setFinishTeachFirstRank(true);
			} else {
				addTeachRankBegin(1);
			}
		}
		if (MyData.gameData.isFinishTeachFirstRank()
				&& !MyData.gameData.isFinishTeachSecondRank()) {
			if (MyData.gameData.getRankOpen()[2] == 1) {
				MyData.gameData.setFinishTeachSecondRank(true);
			}
		}
		if (MyData.gameData.isFinishTeachSecondRank()
				&& !MyData.gameData.isRoleUp()) {
			if (MyData.gameData.getRoleLev_0() > 1) {
				MyData.gameData.setRoleUp(true);
			} else
				title(2);
		}

		// 主线任务引导
		if (MyData.gameData.isRoleUp()
				&& !MyData.gameData.isMainQuestTeach()) {
			if (MyData.gameData.getMainQusetId() > 1) {
				MyData.gameData.setMainQuestTeach(true);
			} else
				addTeachMainQuest();
		}
		
		if (MyData.gameData.isMainQuestTeach()
				&& !MyData.gameData.isFinishTeachThirdRank()) {
			if (MyData.gameData.getRankOpen()[3] == 1) {
				MyData.gameData.setFinishTeachThirdRank(true);
			}
		}
		// 宠物提示
		if (MyData.gameData.isFinishTeachThirdRank()
				&& !MyData.gameData.isPetTeach()) {
			if (MyData.gameData.getPetHave().indexOf(18) != -1) {
				MyData.gameData.setPetTeach(true);
			} else
				title(6);
		}

		
		// Every iteration builds rank i, shown as i + 1. Its step uses bigMapPlace index i*2 and
		// its button uses index i*2+1.
		for (int i = 0; i < 30; i++) {
			// 新解锁时播放解锁动画
			if (MyRank.isRankJustOpen) {
				if (MyData.gameData.getRankOpen()[i] == 1
						&& MyData.gameData.getRankOpen()[i + 1] == 0) {
					// An unlock whose current rank is the first of a chapter (i 0, 10 or 20) uses
					// the boss animation. Any other unlock uses the normal one.
					if (((i + 1) % 10 == 1)) {
						isAddBossRankAction = true;
					} else if (((i + 1) % 10) != 1) {
						isAddNormalRankAction = true;
					}
				}
			}

			// On the very first visit only rank 0 is open. This plays the boss-style intro once
			// and saves it to record 0. The saved flag stops it from running on later iterations
			// or visits.
			if (MyData.gameData.getRankOpen()[0] == 1
					&& MyData.gameData.getRankOpen()[1] == 0
					&& !MyData.gameData.isPlayCg()) {
				isAddBossRankAction = true;

				MyData.gameData.setPlayCg(true);
				GRecord.writeRecord(0, MyData.gameData);
			}
			final String buttonImg = MyData.bigMapPlace.get(i * 2 + 1)
					.getImgName();
			MyImage button = new MyImage(
					buyItemAtlas.findRegion(buttonImg),
					MyData.bigMapPlace.get(i * 2 + 1).getX(),
					MyData.bigMapPlace.get(i * 2 + 1).getY(), 0, true);

			MyNumber rankNum = new MyNumber(bigMapTexture.findRegion("s055"),
					button.getWidth() / 2 + button.getX(),
					button.getHeight() / 2 + button.getY() - 21, 4, 0, i + 1, 10);
			// Shows 1 to 3 stars. Zero or any other value shows none.
			switch (MyData.gameData.getRankStar()[i]) {
			case 1:
				MyImage star1 = new MyImage(bigMapTexture.findRegion("s052"),
						button.getX() + 3, button.getY() + 48, 0, true);
				bigMapButton.addActor(star1);
				break;
			case 2:
				MyImage star2_1 = new MyImage(bigMapTexture.findRegion("s052"),
						button.getX() + 3, button.getY() + 48, 0, true);
				MyImage star2_2 = new MyImage(bigMapTexture.findRegion("s053"),
						button.getX() + 25, button.getY() + 52, 0, true);
				bigMapButton.addActor(star2_1);
				bigMapButton.addActor(star2_2);
				break;
			case 3:
				MyImage star3_1 = new MyImage(bigMapTexture.findRegion("s052"),
						button.getX() + 3, button.getY() + 48, 0, true);
				MyImage star3_2 = new MyImage(bigMapTexture.findRegion("s053"),
						button.getX() + 25, button.getY() + 52, 0, true);
				MyImage star3_3 = new MyImage(bigMapTexture.findRegion("s054"),
						button.getX() + 47, button.getY() + 48, 0, true);
				bigMapButton.addActor(star3_1);
				bigMapButton.addActor(star3_2);
				bigMapButton.addActor(star3_3);
				break;

			default:
				break;
			}

			MyImage step = null;
			// Rank 0 has no step leading to it. step stays null for it, so the locked-texture swap
			// below also skips i 0.
			if (i != 0) {
				final String stepImg = MyData.bigMapPlace.get(i * 2)
						.getImgName();

				step = new MyImage(
						bigMapTexture.findRegion(stepImg),
						MyData.bigMapPlace.get(i * 2).getX(),
						MyData.bigMapPlace.get(i * 2).getY(), 0, true);
				// The step and button animations attach only to the last open rank. The flags
				// above are set in this same iteration.
				if (MyData.gameData.getRankOpen()[i] == 1
						&& MyData.gameData.getRankOpen()[i + 1] == 0) {
					if (isAddBossRankAction) {
						addStepAction(step, stepImg, true);
					} else if (isAddNormalRankAction) {
						addStepAction(step, stepImg, false);
					}
				}
				bigMapStep.addActor(step);
			}

			if (MyData.gameData.getRankOpen()[i] == 1
					&& MyData.gameData.getRankOpen()[i + 1] == 0) {
				if (isAddBossRankAction) {
					addBossRankAction(boss, buttonImg, i + 1);

					addNormalRankAction(button, buttonImg, true, false);
					addRankNumAction(rankNum, button, true, i == 0);
				} else if (isAddNormalRankAction) {
					if ((i + 1) % 10 == 0) {
						// bossRank
						addNormalRankAction(button, buttonImg, false, true);
					} else if ((i + 1) % 5 == 0) {
						// rank 5的整数倍
						addNormalRankAction(button, buttonImg, false, false);
					} else {
						addNormalRankAction(button, buttonImg, false, false);
					}
					addRankNumAction(rankNum, button, false, i == 0);
				}
			}

			// 新添加的层锁
			if ((i == 10 || i == 20 || i == 30 || i == 40 || i == 50)
					&& MyData.gameData.getBigRankOpen()[i / 10] == 0) {
				if (MyData.gameData.getRankOpen()[i] == 1
						&& MyData.gameData.getRankOpen()[i + 1] == 0
						&& !MyRank.isRankJustOpen) {
					addBigRankSuo(button, rankNum);
				}
			}

			bigMapButton.addActor(button);
			// 未开放的层换用另一套台阶和按钮贴图
			if (MyData.gameData.getRankOpen()[i] == 0&&i!=0) {
				// Closed ranks use the step image name plus "1" and the m007 button.
				step.setTextureRegion(bigMapTexture.findRegion(MyData.bigMapPlace.get(i * 2).getImgName()+"1"));
				button.setTextureRegion(buyItemAtlas.findRegion("m007"));
			} else if (((i == 4 || i == 14 || i == 24 || i == 34 || i == 44 || i == 54))
					&& MyData.gameData.getRankOpen()[i] == 1
					&& MyData.gameData.getRankOpen()[i + 1] == 0) {
			}
			// 当前小boss所在层不显示层数
			else if (((i + 1) / 10 != rank)) {
				// The number is not added for closed ranks, for a current small-boss rank, or when
				// (i + 1) / 10 equals rank. For example, rank 1 hides i 9 to 18.
				bigMapButton.addActor(rankNum);
			}
			// 新层光点
			if (MyData.gameData.getRankOpen()[i] == 1
					&& MyData.gameData.getRankOpen()[i + 1] == 0) {
				pointhelo = particle_pointhelo.create(button.getX()
						+ button.getWidth() / 2, button.getY()
						+ button.getHeight() / 2 - 10, bigMapButton);
			}

			// During a normal unlock, the small boss pops from scale 0 to 0.5 after a 1.8 s delay,
			// so it arrives once the step animation has run.
			if (((i == 4 || i == 14 || i == 24 || i == 34 || i == 44 || i == 54))
					&& MyData.gameData.getRankOpen()[i] == 1
					&& MyData.gameData.getRankOpen()[i + 1] == 0) {
				if (isAddNormalRankAction) {
					smallBoss.setScale(0);
					Action scale = Actions.scaleTo(0.5f, 0.5f, 0.5f,
							Interpolation.swingOut);
					smallBoss.addAction(Actions.sequence(Actions.delay(1.8f),
							scale));
				}
				bigMapButton.addActor(smallBoss);
			}
		}

		// boss is added once after the loop, and only while rank index 30 is still closed.
		if (MyData.gameData.getRankOpen()[30] != 1) {
			bigMapButton.addActor(boss);
		}

		map = new Actor();
		// This empty actor spans the whole 3392x480 map, so touches anywhere on it hit bigMap and
		// reach bigMapListener.
		map.setBounds(0, 0, 3392, 480);
		bigMap.addActor(map);

		bigMap.addListener(bigMapListener);
		// Clouds cover chapters that are not yet opened. Each chapter that opens removes the
		// leftmost remaining cloud.
		if (MyData.gameData.getRankOpen()[10] == 0) {
			yun_daiji1 = yun_daiji.create(1500, 240, bigMap);
			yun_daiji2 = yun_daiji.create(2630, 240, bigMap);
			yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
		} else if (MyData.gameData.getRankOpen()[20] == 0) {
			yun_daiji2 = yun_daiji.create(2630, 240, bigMap);
			yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
		} else {
			yun_daiji3 = yun_daiji.create(3740, 240, bigMap);

		}

		MyRank.isRankJustOpen = false;

		// Layers are added back to front. bigMap goes last so it sits above the buttons.
		GStage.addToLayer(GLayer.bottom, bigMap1);
		GStage.addToLayer(GLayer.bottom, bigMap2);
		GStage.addToLayer(GLayer.bottom, bigMap3);
		GStage.addToLayer(GLayer.bottom, bigMapParticle);
		GStage.addToLayer(GLayer.bottom, bigMapStep);
		GStage.addToLayer(GLayer.bottom, bigMapButton);
		GStage.addToLayer(GLayer.bottom, bigMap);

		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"),
				publicAtlas.findRegion("xunbao"), 720, 70, "xunbao", 0);
		GStage.addToLayer(GLayer.bottom, xunbao);
		xunbaopsSprite = particle_xunbao.create(xunbao.getX() + xunbao.getWidth() /
				2, xunbao.getY() + xunbao.getHeight() / 2, GLayer.bottom.getGroup());

		xunbao.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				changeBeginBottom();
				// The 0.2 s delay lets changeBeginBottom run before the layers are cleared and the
				// luck draw is built.
				Action delay = Actions.delay(0.2f);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								
								/** 初始化抽卡* */
								initLuckDraw();
								return true;
							}

						});
				Action action = Actions.sequence(delay, remove);
				bigMap.addAction(action);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});
		addExperience();

		// Adds an entry for each open rank, numbered from 1, and stops at the first closed one.
		for (int i = 0; i < 60; i++) {
			if (MyData.gameData.getRankOpen()[i] == 0) {
				break;
			} else {
				addBigMapRankEnter(i + 1);
			}
		}
	}
    /**
     * Fades the step in with a flashing overlay copy. The overlay removes itself when its sequence
     * ends.
     */
    private void addStepAction( final MyImage step ,final String stepImg ,boolean isBossRank){
    	step.setColor(1, 1, 1, 0);
    	// step1 copies the open texture. It must be created before the boss branch switches step
    	// to its locked "1" image.
    	final MyImage step1 = new MyImage(step.getTextureRegion(), step.getX(), step.getY(), 0, true);
    	bigMapStep.addActor(step1);
    	step1.setColor(1, 1, 1, 0);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				bigMapStep.removeActor(step1);
				return true;
			}					
		});
		Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// change image
				step.setTextureRegion(bigMapTexture.findRegion(stepImg));
				return true;
			}					
		});
		if (isBossRank) {
			step.setTextureRegion(bigMapTexture.findRegion(stepImg+"1"));
			// Boss timing: step shows the locked image and swaps to the open one at 3 s, then
			// fades in over 4.7 s. The overlay flashes from 3.5 s to 4.4 s and is then removed.
			step.addAction(Actions.sequence(Actions.delay(3f),change, Actions.alpha(1, 4.7f)));
			step1.addAction(Actions.sequence(Actions.delay(3.5f), Actions.alpha(1, 0.4f),
					Actions.delay(0.2f), Actions.alpha(0, 0.3f),remove));
		}else{
			// Normal timing: step fades in over 0.7 s. The overlay flashes from 0.5 s to 1.4 s and
			// is then removed.
			step.addAction(Actions.alpha(1, 0.7f));
			step1.addAction(Actions.sequence(Actions.delay(0.5f), Actions.alpha(1, 0.4f),
					Actions.delay(0.2f), Actions.alpha(0, 0.3f),remove));
		}
		
    }
   

    /**
     * This is the current menu screen, used from listeners to rebuild the menu bar.
     */
    // 图集容器
    public static GGroupEx menuBar = null;

    // 游戏元素容器



    /**
     * This holds the upgrade taps still left in the role-up tutorial.
     */
    public static int touchTimes;










    private void addBossRankAction(MyImage boss, final String buttonImg, final int rankId){
        // Only boss ranks 11, 21, 31, 41 and 51 get the cloud particle, each at its own map x and
        // at y 240.
        if(rankId == 11){
            yunsankai = yun_sankai.create(1500,240,bigMap);
        } else if(rankId == 21){
            yunsankai = yun_sankai.create(2630,240,bigMap);
        }else if(rankId == 31){
            yunsankai = yun_sankai.create(3740,240,bigMap);
        }else if(rankId == 41){
            yunsankai = yun_sankai.create(4750,240,bigMap);
        }else if(rankId == 51){
            yunsankai = yun_sankai.create(5770,240,bigMap);
        }
        int boss_X;
        int boss_Y;
        int hole_X;
        int hole_Y;
        // Rank 1 does not follow the formula below and uses fixed map points 19 (boss) and 1
        // (hole).
        if(rankId == 1){
            boss_X = MyData.bigMapPlace.get(19).getX();
            boss_Y = MyData.bigMapPlace.get(19).getY();
            hole_X = MyData.bigMapPlace.get(1).getX();
            hole_Y = MyData.bigMapPlace.get(1).getY();
        }else{
            // For ranks other than 1 the boss stands at map point (rankId+9)*2 and the hole at
            // (rankId-1)*2. For example, rank 11 gives boss point 40 and hole point 20. Rank 51
            // would give 120, so the index is capped at 119, the highest index this code reads.
            boss_X = MyData.bigMapPlace.get(Math.min((rankId+9)*2,119)).getX();
            boss_Y =  MyData.bigMapPlace.get(Math.min((rankId+9)*2,119)).getY();
            hole_X = MyData.bigMapPlace.get((rankId-1)*2).getX();
            hole_Y = MyData.bigMapPlace.get((rankId-1)*2).getY();
        }

        // This is the horizontal distance from the boss back to the hole. bigMapMove scrolls the
        // big map by this amount 0.5s after the animation starts, over 1.5s.
        final int moveOffx = hole_X - boss_X;
        final int moveOffy = hole_Y - boss_Y;
        // These are final copies so the anonymous action can read the boss position. The name i
        // hides the field i.
        final int i = boss_X;
        final int j = boss_Y;

        // This local shadows the static field. It is a full-screen 848x480 actor on the top layer
        // that takes every touch until remove takes it off after 2.3s.
        final Actor mengban = new Actor();
        mengban.setBounds(0,0,848,480);
        GStage.addToLayer(GLayer.top,mengban);

        // This ends the boss reveal by clearing the blue points and lifting the touch blocker.
        Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                particle_bluepointappear.clear();
                GStage.removeActor(GLayer.top, mengban);
                return true;
            }
        });

        Actions.scaleTo(1f, 1f, 0.5f);
        Actions.delay(1f);
        Actions.scaleTo(0f, 0f, 0.5f);
        // The boss starts invisible. After 1s it grows to 0.9 over 0.5s, spawns the appear
        // particles at 1.5s, then settles to 0.76 in 0.1s.
        boss.setScale(0);
        Action delayAction = Actions.delay(1f);
        Action scaleBossAction1 = Actions.scaleTo(0.9f, 0.9f, 0.5f);
        Action scaleBossAction2 = Actions.scaleTo(0.76f, 0.76f, 0.1f);
        Action boosAppear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // The particle is offset from the boss's corner by +35 on x and -20 on y.
                particle_bossappears.create( i + 35,j - 20, bigMapParticle);
                return true;
            }
        });
        boss.addAction(Actions.sequence(delayAction,scaleBossAction1,boosAppear,scaleBossAction2));

        boss.addAction(Actions.sequence(Actions.delay(2.3f),remove));

        Action bigMapMove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
               if(rankId == 1){
                   bigMapAddMoveAction(moveOffx,1.5f,true);
               }else{
                   bigMapAddMoveAction(moveOffx,1.5f,false);
               }
                return true;
            }
        });
        boss.addAction(Actions.sequence(Actions.delay(0.5f),bigMapMove));
    }

    private void addNormalRankAction(final MyImage button, final String buttonImg, final boolean isBossRankOpen, final boolean isBossRankButton){
        final Actor mengban = new Actor();
        mengban.setBounds(0,0,848,480);
        GStage.addToLayer(GLayer.top,mengban);

        // The button shows "m007" until change puts buttonImg back, so the rank looks locked while
        // it is being revealed.
        button.setTextureRegion(buyItemAtlas.findRegion("m007"));

        // 换回关卡按钮图片，并在按钮上显示光圈
        final Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                button.setTextureRegion(buyItemAtlas.findRegion(buttonImg));
                // Only one halo exists at a time. The previous one is freed before a new one is
                // made.
                if(pointhelo != null){
                    pointhelo.free();
                    pointhelo = null;
                }
                pointhelo = particle_pointhelo.create(button.getX() + button.getWidth() / 2,button.getY() + button.getHeight() / 2 - 10, bigMapParticle);
                return true;
            }
        });

        // 移除遮挡，并按已开启的关卡显示提示
        final Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                particle_bluepointappear.clear();
                GStage.removeActor(GLayer.top, mengban);
                // The checks do not depend on i and run in a fixed order. The first boundary where
                // rank n is open and rank n+1 is still locked decides which title appears, if any.
                // Every index up to 40 is read, so the array needs at least 41 entries.
                for(int i = 0;i < MyData.gameData.getRankOpen().length;i++){
                    if(MyData.gameData.getRankOpen()[1] == 0 && MyData.gameData.getRankOpen()[0] == 1){
                        break;
                    }else if(MyData.gameData.getRankOpen()[2] == 0 && MyData.gameData.getRankOpen()[1] == 1){
                        break;
                    }else if(MyData.gameData.getRankOpen()[3] == 0 && MyData.gameData.getRankOpen()[2] == 1){
                        break;
                    }else if(MyData.gameData.getRankOpen()[4] == 0 && MyData.gameData.getRankOpen()[3] == 1){
                        break;
                    }else if(MyData.gameData.getRankOpen()[5] == 0 && MyData.gameData.getRankOpen()[4] == 1){
                        // At the 4→5 boundary the title is skipped while MyRank.iWantToMoreStrong
                        // is set.
                        if(!MyRank.iWantToMoreStrong){
                            title(5);
                        }
                        break;
                    } else if(MyData.gameData.getRankOpen()[6] == 0 && MyData.gameData.getRankOpen()[5] == 1){
                        break;
                    }else if(MyData.gameData.getRankOpen()[7] == 0 && MyData.gameData.getRankOpen()[6] == 1){
                        break;
                    }else if(MyData.gameData.getRankOpen()[12] == 0 && MyData.gameData.getRankOpen()[11] == 1){
                        title(8);
                        break;
                    }else if(MyData.gameData.getRankOpen()[15] == 0 && MyData.gameData.getRankOpen()[14] == 1){
                        title(9);
                        break;
                    }else if(MyData.gameData.getRankOpen()[20] == 0 && MyData.gameData.getRankOpen()[19] == 1){
                        title(10);
                        break;
                    }else if(MyData.gameData.getRankOpen()[25] == 0 && MyData.gameData.getRankOpen()[24] == 1){
                        title(11);
                        break;
                    }else if(MyData.gameData.getRankOpen()[30] == 0 && MyData.gameData.getRankOpen()[29] == 1){
                        title(12);
                        break;
                    }else if(MyData.gameData.getRankOpen()[35] == 0 && MyData.gameData.getRankOpen()[34] == 1){
                        title(13);
                        break;
                    }else if(MyData.gameData.getRankOpen()[40] == 0 && MyData.gameData.getRankOpen()[39] == 1){
                        title(14);
                        break;
                    }
                }
                return true;
            }
        });

        Action changeButton = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                //图片显示蓝色光点
                if(!isBossRankButton){
                    particle_bluepointappear.create(button.getX() + button.getWidth() / 2,button.getY() + button.getHeight() / 2,bigMapParticle);
                } else {
                    particle_redpointappear.create(button.getX() + button.getWidth() / 2,button.getY() + button.getHeight() / 2,bigMapParticle);
                }
                return true;
            }
        });

        Action delay = Actions.delay(1.2f);

        Action delayAction = Actions.delay(1f);

        // action runs light, then 1.2s, then the image swap, then 1s, then unlock, for 2.2s in
        // total. action_boss first waits 3.5s, which lets a boss entrance run before it, for 5.7s
        // in total. action_normal swaps the image right after the light.
        Action action = Actions.sequence(changeButton,delay,change,delayAction,remove);
        Action action_boss = Actions.sequence(Actions.delay(3.5f),changeButton,delay,change,delayAction,remove);
        Action action_normal = Actions.sequence(Actions.delay(1f),changeButton,change,delayAction,remove);
        if(isBossRankOpen){
            button.addAction(action_boss);
        }else if(isBossRankButton){
            button.addAction(action_normal);
        }else{
            button.addAction(action);
        }
    }

    /**
     * This is true while a tutorial step is on screen. It is set to false when each tutorial chain
     * ends.
     */
    private boolean isTitle = false;

    private void addTeachTYLB(){
        isTitle = true;
        String str_buttonName = "048";
        InputListener inputListener = new InputListener(){
            // In scene2d an InputListener receives touchUp only if touchDown returned true, so
            // every touchDown here returns true.
            @Override
            public boolean touchDown(InputEvent event, float x,
                                     float y, int pointer, int button) {

                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.removeActor(GLayer.top, teach);
                teach.remove();
                teach.clear();

                initXSLiBao();

                String yes_name = "045";
                // The confirm button uses image "050" instead of "045" when either switch is set.
                if(MySwitch.isYDUser  || MySwitch.isDXSDK) {
                    yes_name = "050";
                }

                InputListener inputListener = new InputListener(){
                    @Override
                    public boolean touchDown(InputEvent event, float x,
                                             float y, int pointer, int button) {
                        GSound.playSound("u_buttom.ogg");
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        isTitle = false;

                        // The gift adds 15 diamonds, 1000 gold and 3 shields. The flag is set and
                        // slot 0 is saved before the menu bar is rebuilt, so the rebuilt bar shows
                        // the new totals.
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 15);
                        MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
                        MyData.gameData.setShield(MyData.gameData.getShield() + 3);

                        MyData.gameData.setGetXSlibao(true);
                        hint("获得：15钻,1000金币,护盾x3",buyFont,new Color(1, 1, 1, 1),60);
                        GRecord.writeRecord(0, MyData.gameData);

                        // Clearing the whole top layer also removes the dim overlay and any
                        // blocker still there.
                        GStage.clearLayer(GLayer.top);
                        GStage.removeActor(GLayer.ui,menuBar);
                        me.initMenuBar();
                        GStage.removeActor(GLayer.top,teach);
                        teach.remove();
                        teach.clear();

                        addTeachRankBegin(1);
                    }
                };
                GShapeSprite mengban = new GShapeSprite();
                mengban.createRectangle(true,0,0,848,480);
                mengban.setColor(new Color(0, 0, 0, 0.5f));
                teach = new Group();
                MyImgButton button1 = new MyImgButton(anniuAtlas.findRegion(yes_name), anniuAtlas.findRegion(yes_name), 184, 341,"button", 0);
                // The hand is centred horizontally on the button and sits just below it.
                MyImage shou = new MyImage(publicAtlas.findRegion("shou"),184 + button1.getWidth() / 2,326,5);
                Action moveByAction1 = Actions.moveBy(0,(float) 10,(float)0.5);
                Action moveByAction2 = Actions.moveBy(0,-10,(float)0.1);
                // The hand bobs 10 up over 0.5s and snaps back in 0.1s. A count of -1 repeats this
                // without end.
                shou.addAction(Actions.repeat(-1,Actions.sequence(moveByAction1,moveByAction2)));

                teach.addActor(mengban);
                teach.addActor(button1);
                teach.addActor(shou);
                GStage.addToLayer(GLayer.top,teach);

                button1.addListener(inputListener);
            }
        };
        teach(buyItemAtlas,str_buttonName,10,200,inputListener);
    }

    private void addTeachRankBegin(final int id){
        isTitle = true;
        InputListener inputListener = new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // The chosen rank is stored in the static rankId before the right panel is built
                // for it.
                rankId = id;

                rightAddition(id);
                changeBeginBottom();

                GStage.removeActor(GLayer.top, teach);
                teach.remove();
                teach.clear();

                InputListener inputListener = new InputListener(){
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        GSound.playSound("u_buttom.ogg");
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // The right panel slides off to y -480 in 0.3s, speeding up with pow5In.
                        // The next tutorial step starts only after it is gone.
                        Action move = Actions.moveTo( 0, - 480,0.3f,Interpolation.pow5In);
                        final Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                GStage.removeActor(GLayer.top, teach);
                                teach.remove();
                                teach.clear();

                                leftAddition();
                                initItem();
                                changeBeginBottom();

                                // keyId is set to 7 when the start-button step appears.
                                keyId = 7;
                                // actor is rightHint, the actor running this sequence. It is
                                // cleared of its actions and taken off the stage.
                                actor.clear();
                                actor.remove();

                                InputListener inputListener = new InputListener(){
                                    @Override
                                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                                        GSound.playSound("u_buttom.ogg");
                                        return true;
                                    }

                                    @Override
                                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                                        isTitle = false;

                                        GStage.removeActor(GLayer.top, teach);
                                        teach.remove();
                                        teach.clear();

                                        // This is the last step of the rank tutorial: the rank
                                        // starts with beginAction(true).
                                        beginAction(true);
                                    }
                                };
                                teach(buyItemAtlas,"017",624,390,inputListener);
                                return true;
                            }
                        });

                        rightHint.addAction(Actions.sequence(move,remove));

                    }
                };
                teach(taskAtlas,"011",309,389,inputListener);

            }
        };

        // Only ids 1 to 4 have a hand position. Any other id leaves the hint at (0,0).
        float x = 0,y = 0;
        switch(id){
            case 1:
                x = 25;
                y = 103;
                break;
            case 2:
                x = 168;
                y = 92;
                break;
            case 3:
                x = 196;
                y = 181;
                break;
            case 4:
                x = 121;
                y = 273;
                break;
            default:
                break;
        }
        teach(buyItemAtlas,"010000", x,y, inputListener);
    }

    private void addTeachRoleUp(){
        isTitle = true;
        InputListener inputListener1 = new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x,float y, int pointer, int button) {

                return true;
            }

            // The click sound plays on release here, not on press.
            @Override
            public void touchUp(InputEvent event, float x,float y, int pointer, int button) {

                GSound.playSound("u_buttom.ogg");
                // The 0.3s delay lets changeBeginBottom's effect show before the map and sprite
                // layers are cleared for the role screen.
                Action action1 = Actions.delay(0.3f);
                changeBeginBottom();
                Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        isTitle = false;

                        GStage.clearLayer(GLayer.map);
                        GStage.clearLayer(GLayer.sprite);
                        // Role 0 is set to level 1 and selected, so the upgrade tutorial always
                        // works on role 0.
                        MyData.gameData.setRoleLev_0(1);
                        MyData.gameData.setRoleSelectId(0);

                        initRoleChoice(false);

                        // This is the number of upgrade taps the tutorial asks for.
                        touchTimes = 4;
                        touchUpRole();

                        return true;
                    }
                });
                Action action = Actions.sequence(action1,action2);
                menuBar.addAction(action);
                GStage.removeActor(GLayer.top, teach);
            }
        };
        teach(buyItemAtlas,"021",348,424,inputListener1);
    }

    private void touchUpRole(){
        InputListener inputListener = new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x,float y, int pointer, int button) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x,float y, int pointer, int button) {
                // Gold is granted before each tutorial upgrade and grows with every tap.
                // touchTimes 4, 3, 2, 1 gives 100, 200, 300 and 400, so 1000 in total over the
                // four taps.
                MyData.gameData.setGold(MyData.gameData.getGold() + (5-touchTimes) * 100);
                MyRoleChooseGroup.me.roleUpLev(0);
                GStage.removeActor(GLayer.top, teach);

                // This full-screen blocker stops further taps during the 1.4s upgrade animation.
                final Actor as = new Actor();
                as.setBounds(0,0,848,480);
                GStage.addToLayer(GLayer.top, as);

                Action delay = Actions.delay(1.4f);

                Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        GStage.removeActor(GLayer.top, as);
                        // The tutorial repeats until four upgrades have been made. At zero the
                        // role-up flag is saved and the hand moves on to the menu button.
                        touchTimes -- ;
                        if(touchTimes > 0){
                            teach.remove();
                            teach.clear();
                            touchUpRole();
                        } else {
                            MyData.gameData.setRoleUp(true);
                            GRecord.writeRecord(0, MyData.gameData);
                            InputListener inputListener = new InputListener(){
                                @Override
                                public boolean touchDown(InputEvent event, float x,float y, int pointer, int button) {
                                    return true;
                                }

                                @Override
                                public void touchUp(InputEvent event, float x,float y, int pointer, int button) {
                                    GStage.removeActor(GLayer.top, teach);
                                    addTeachMainQuest();
                                    backListener();
                                }
                            };
                            GShapeSprite mengban = new GShapeSprite();
                            mengban.createRectangle(true,0,0,848,480);
                            mengban.setColor(new Color(0, 0, 0, 0.5f));
                            teach = new Group();
                            MyImgButton button = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 764, 2,"button", 0);
                            MyImage shou = new MyImage(publicAtlas.findRegion("shou"),764 + button.getWidth() / 2,123,5);
                            shou.setOrigin(shou.getWidth() / 2,shou.getHeight() / 2);
                            // The hand is turned 180 degrees about its centre so it points the
                            // other way, towards the menu button.
                            shou.addAction(Actions.rotateBy(180));
                            Action moveByAction1 = Actions.moveBy(0,(float) 10,(float)0.5);
                            Action moveByAction2 = Actions.moveBy(0,-10,(float)0.1);
                            shou.addAction(Actions.repeat(-1,Actions.sequence(moveByAction1,moveByAction2)));
                            teach.addActor(mengban);
                            teach.addActor(button);
                            teach.addActor(shou);
                            GStage.addToLayer(GLayer.top,teach);

                            button.addListener(inputListener);

                        }
                        return true;
                    }
                });
                menuBar.addAction(Actions.sequence(delay,remove));
            }
        };
        teach(roleChoiceAtlas,"111",642,325,inputListener);
    }

	
	/**
	 * Main quest tutorial: dims the screen, points a bobbing hand at button "003" and opens the
	 * quest group when that button is released.
	 */
	private void addTeachMainQuest() {
		InputListener listener = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			};
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GStage.removeActor(GLayer.top, teach);
				MyMainQuestGroup questGroup = new MyMainQuestGroup() {
					@Override
					public void backToMenu() {
						super.backToMenu();
						
						MyData.gameData.setMainQuestTeach(true);
						if (MyData.gameData.isMainQuestTeach()) {
							MyData.gameData.isFinishTeachThirdRank();
						}
						
						// Saved only when the quest group closes, so leaving before that keeps the
						// tutorial unfinished in the record.
						GRecord.writeRecord(0, MyData.gameData);
					}
				};
				questGroup.initAssets();
				// Starts 400 below its final place and slides up to y 0 in 0.3 s.
				questGroup.setPosition(0, -400);
				questGroup.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
				GStage.addToLayer(GLayer.top, questGroup);
			}
		};
		
		GShapeSprite mengban = new GShapeSprite();
		// 848 x 480 covers the whole stage; at 0.5 alpha black it dims everything under the
		// tutorial.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		
		teach = new Group();
		
		MyImgButton back = new MyImgButton(menuBarAtlas.findRegion("003"), menuBarAtlas.findRegion("003"), 678, 4, "button", 0); 
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), 708, 122, 5);
		shou.setOrigin(shou.getWidth() / 2, shou.getHeight() / 2);
		// Turns the hand upside down at once; it then bobs 10 up over 0.5 s and snaps back in 0.1
		// s, repeating forever (-1).
		shou.addAction(Actions.rotateBy(180));
		Action action = Actions.moveBy(0, 10, 0.5f);
		Action action2 = Actions.moveBy(0, -10, 0.1f);
		shou.addAction(Actions.repeat(-1, Actions.sequence(action, action2)));
		
		teach.addActor(mengban);
		teach.addActor(back);
		teach.addActor(shou);
		
		GStage.addToLayer(GLayer.top, teach);
		back.addListener(listener);
	}
	
	/**
	 * Pet tutorial chain: tap "022", after 0.3 s the pet choice opens, tap the egg "027" and pet 0
	 * hatches, then after 3 s addTeachPetBack follows.
	 */
	private void addTeachPet() {
		// Stays true until the hatch sequence's delayed step clears it.
		isTitle = true;
		GEffectGroup juqing = new GEffectGroup();
		GStage.addToLayer(GLayer.most, juqing);
		suo = particle_ui_suo1O.create(531, 451, juqing);
		
		GSound.playSound("opensystem.ogg");
		
		InputListener listener = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			};
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				suo.free();
				Action delay = Actions.delay(0.3f);
				// The layers are cleared and the pet choice is built only after the 0.3 s delay
				// that act7 runs.
				changeBeginBottom();
				Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.clearLayer(GLayer.map);
						GStage.clearLayer(GLayer.sprite);
						
						initPetChoice(true);
						InputListener listener = new InputListener() {
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								return true;
							};
							
							public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
								Action ac = Actions.rotateTo(-10, 0.1f);
								Action ba = Actions.rotateTo(10, 0.1f);
								Action ac2 = Actions.rotateTo(-10, 0.1f);
								Action ba2 = Actions.rotateTo(10, 0.1f);
								Action ac3 = Actions.rotateTo(-10, 0.1f);
								Action ba3 = Actions.rotateTo(10, 0.1f);
								Action ze = Actions.rotateTo(0, 0.1f);
								Action yi = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										GSound.playSound("gongxinin.ogg");
										// Pet count and list grow together, so they stay in step;
										// the id added is always 0 here.
										MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
										MyData.gameData.getPetHave().add(Integer.valueOf(0));
										MyData.gameData.setPetHave(MyData.gameData.getPetHave());
										initBuypetSuccess(0);
										saveMedalData(25, 0);
										MyData.gameData.setPetSelectId(0);
										MyData.gameData.setTakePet(true);
										MyData.gameData.setPetTeach(true);
										
										// Written after every flag is set, so a reload never sees
										// a half-finished hatch.
										GRecord.writeRecord(0, MyData.gameData);
										return true;
									}
								});
								// The reward step sits after five 0.1 s swings, so the hatch
								// happens 0.5 s into the shake and the last two rotations play
								// after it.
								SequenceAction action = Actions.sequence(ac, ba, ac2, ba2, ac3, yi, ba3, ze);
								// Pivot 40 above the centre so the egg rocks like it is on its
								// base.
								egg.setOrigin(egg.getWidth() / 2, egg.getHeight() / 2 + 40);
								egg.addAction(action);
								GStage.removeActor(GLayer.top, teach);
								
								// An empty full-screen actor on the top-most layer sits over
								// everything below it, so taps cannot reach other actors during
								// the 3 s wait; it is removed when the wait ends.
								final Actor as = new Actor();
								as.setBounds(0, 0, 848, 480);
								GStage.addToLayer(GLayer.most, as);
								Action delay = Actions.delay(3);
								Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										isTitle = false;
										GStage.removeActor(GLayer.most, as);
										addTeachPetBack();
										return true;
									}
								});
								// This is the local effect group made at the start of addTeachPet,
								// not the juqing field.
								juqing.addAction(Actions.sequence(delay, act));
							};
						};
						teach(petChoiceAtlas, "027", 558, 370, listener);
						
						return true;
					}
				});
				Action action = Actions.sequence(delay, act);
				act7.addAction(action);
				GStage.removeActor(GLayer.top, teach);
			};
			
		};
		
		teach(buyItemAtlas, "022", 437, 424, listener);
	}
	
	private void addTeachPetBack() {
		GStage.removeActor(GLayer.top, teach);
		// Taken off its parent and emptied before the next hint is shown.
		teach.remove();
		teach.clear();
		
		InputListener listener = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			};
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first finger counts; a second finger's release is ignored.
				if(event.getPointer() == 0){
					GSound.playSound("u_selectok.ogg");
					GStage.clearLayer(GLayer.map);
					initPetChoice(false);
					// Slides the pet info 480 down, fully off the screen, before removing it.
					Action backAct = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5Out);
					Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.removeActor(GLayer.particle, petChoiceInfo);
							GStage.removeActor(GLayer.top, teach);
							teach.remove();
							teach.clear();
							teachBack();
							return true;
						}
					});
					petChoiceInfo.addAction(Actions.sequence(backAct, act));
				}
			};
		};
		
		teach(buyItemAtlas, "p020", 510, 368, listener);
	}
	
	private void teachBack() {
		InputListener listener = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			};
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				backListener();
				// The house tutorial opens only once, right after the pet tutorial is done.
				if (MyData.gameData.isPetTeach() && !MyData.gameData.isHouseTeach()) {
					addTeachHouse();
				}
				GStage.removeActor(GLayer.top, teach);
			};
		};
		
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		
		teach = new Group();
		
		MyImgButton back = new MyImgButton(menuBarAtlas.findRegion("010"), menuBarAtlas.findRegion("010"), 766, 2, "button", 0); 
		// Hand x is 753 plus half the button width, e.g. 783 for a 60 wide button.
		MyImage shou = new MyImage(publicAtlas.findRegion("shou"), 753 + back.getWidth() / 2, 113, 5);
		shou.setOrigin(shou.getWidth() / 2, shou.getHeight() / 2);
		shou.addAction(Actions.rotateBy(180));
		Action action = Actions.moveBy(0, 10, 0.5f);
		Action action2 = Actions.moveBy(0, -10, 0.1f);
		shou.addAction(Actions.repeat(-1, Actions.sequence(action, action2)));
		
		teach.addActor(mengban);
		teach.addActor(back);
		teach.addActor(shou);
		
		GStage.addToLayer(GLayer.top, teach);
		back.addListener(listener);
	}
	
	private void addTeachHouse() {
		isTitle = true;
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		// mengBanColor must be set before this runs.
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.ui, mengban);
		
		Group titleGroup = new Group();
		
		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
		
		MyImage title = new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);
		
		MyImage lab = new MyImage(publicAtlas.findRegion("1200"), 424, 240, 4);
		
		MyImage girl = new MyImage(publicAtlas.findRegion("037"), 720, 290, 4);
		
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("051"), anniuAtlas.findRegion("051"), 
				356, 346, "yes", 0);
		
		titleGroup.addActor(base);
		titleGroup.addActor(title);
		titleGroup.addActor(lab);
		titleGroup.addActor(yes);
		titleGroup.addActor(girl);
		
		GStage.addToLayer(GLayer.ui, titleGroup);
		
		Action action = Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.pow3Out);
		
		// Origin at the stage centre (424, 240), so the panel grows from 30% to full size around
		// the middle in 0.3 s.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(0.3f, 0.3f);
		titleGroup.addAction(action);
		
		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Reverse of the opening: shrink back to 30% before removal.
				Action backAct = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
				Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						isTitle = false;
						GStage.removeActor(GLayer.ui, titleGroup);
						GStage.removeActor(GLayer.ui, mengban);
						MyData.gameData.setHouseTeach(true);
						titleGroup.remove();
						titleGroup.clear();
						return true;
					}
				});//提示语消失的动作
				
				Action action = Actions.sequence(backAct, act);
				mengban.addAction(Actions.alpha(0.4f, 0.4f, Interpolation.pow2Out));
				titleGroup.addAction(action);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
	}
	
	/**
	 * Endless tutorial: tap "032" to open the activity center, then tap its "8" go button to enter
	 * endless mode and start addTeachBegin.
	 */
	private void addTeachHouse2() {
		InputListener listener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(event.getPointer() == 0){
					GStage.removeActor(GLayer.top, teach);
					initActivityCenter();
					
					InputListener listener = new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							GSound.playSound("u_buttom.ogg");
							return true;
						}
						
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							if(event.getPointer() == 0){
								GStage.removeActor(GLayer.top, teach);
								// Set before intoEndless, which runs with this flag already on.
								isEndless = true;
								intoEndless();
								addTeachBegin();
							}
						};
					};
					teach(activityCenterAtlas, "8", 45, 392, listener);
				}
			};
		};
		teach(buyItemAtlas, "032", 491, 142, listener, particle_ui_main_tiaozhan);
	}
	
	private void addTeachBegin() {
		InputListener listener = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			};
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(event.getPointer() == 0){
					isTitle = false;
					isTeachHouse = true;
					MyData.gameData.setHouseTeach(true);
					beginAction(true);				
				}
			};
		};
		
		teach(buyItemAtlas, "017", 624, 390, listener);
	}
	
	private void addTeachZhuanpan() {
		InputListener listener = new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			};
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(event.getPointer() == 0){
					GStage.removeActor(GLayer.top, teach);
					// Marked done before the prize wheel opens, so it is not taught again.
					MyData.gameData.setTeachZhuanPan(true);
					initActivityLuckDraw(false);
				}
			};
		};
		
		teach(activityCenterAtlas, "10", 80, 345, listener);
	}
	
	private void initActivityCenter() {
		GSound.playSound("Lolita_activity.ogg");
		// Added first, so the mask draws behind all the center's content.
		final GGroupEx mengban = MyMainMenu.getMengBan();
		
		final Group activityCenter = new Group();
		activityCenter.addActor(mengban);
		GStage.addToLayer(GLayer.top, activityCenter);
		
		final MyImage title = new MyImage(activityCenterAtlas.findRegion("003"), 424, 70, 4);
		title.setName("title");
		
		final GGroupEx enter = new GGroupEx();
		GClipGroup enterClip = new GClipGroup();
		// Only the 804 x 324 area from (23, 120) is drawn, so rooms dragged outside it are hidden.
		enterClip.setClipArea(23, 120, 804, 324);
		enterClip.addActor(enter);
		activityCenter.addActor(enterClip);
		for (int i = 0; i < 4; i++) {
			// Rooms use regions "0" to "3" and sit 200 apart: x = 29, 229, 429, 629.
			MyImage room = new MyImage(activityCenterAtlas.findRegion(i + ""), 29 + i * 200, 124, 0, true);
			room.setName("room" + i);
			enter.addActor(room);
			// Only room 0 gets the endless and exchange buttons and only room 3 gets the big map
			// button; rooms 1 and 2 show a hint instead.
			if (i == 0) {
				MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("8"), activityCenterAtlas.findRegion("8"), 45, 392, "go", 0);
				go.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						isEndless = true;
						intoEndless();
					}
					
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
				});
				
				MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("10"), activityCenterAtlas.findRegion("10"), 80, 345, "ex", 0);
				exchange.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						initActivityLuckDraw(false);
					}
					
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
				});
				enter.addActor(go);
				enter.addActor(exchange);
			}
			if (i == 3) {
				MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("40"), activityCenterAtlas.findRegion("40"), 648, 390, "go", 0);
				go.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						
						modelType = 1;
						GSound.initMusic("bigmap.ogg");
						GSound.playMusic();
						// The music is always loaded and started, then paused when music is off.
						if (!MyData.gameData.isMusic()) {
							GSound.pauseMusic();
						}
						// Every layer is cleared and rebuilt for the big map. The particle fields
						// are set to null after free so they are not freed twice.
						GStage.clearAllLayers();
						initMenuBar();
						initLuckDraw();
						initBigMap();
						if (juqing != null) {
							juqing.free();
							juqing = null;
						}
						if (tiaozhan != null) {
							tiaozhan.free();
							tiaozhan = null;
						}
					}
					
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound("u_buttom.ogg");
						return true;
					}
				});
				enter.addActor(go);
			}
		}
		
		MyImgButton no = new MyImgButton(anniuAtlas.findRegion("05"), anniuAtlas.findRegion("05"), 718, 54, "close", 0);
		
		activityCenter.addActor(title);
		activityCenter.addActor(no);
		
		enter.addListener(moveXDrag(enter, 0, 0, 200));
		activityCenter.addListener(new InputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				 Actor actor = event.getTarget();
				// && binds tighter than ||, so this accepts MyImage named room1 or room2, or any
				// MyImgButton. Returning false stops touchUp here, so rooms 0 and 3 are never
				// handled. Every actor accepted has a non-null name, which touchUp relies on.
				if (actor instanceof MyImage && actor.getName() != null && (actor.getName().equals("room1") || actor.getName().equals("room2")) || actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A release that ends a drag is used up here and the flag is reset, so the next
				// release counts as a tap.
				if (isPetChoiceDragged) {
					isPetChoiceDragged = false;
				} else {
					Actor actor = event.getTarget();
					if (actor.getName().equals("room1")) {
						hint("未开启，敬请期待~", buyFont, new Color(1, 1, 1, 1), 10);
					}
					if (actor.getName().equals("room2")) {
						hint("未开启，敬请期待~", buyFont, new Color(1, 1, 1, 1), 10);
					}
					if (actor.getName().equals("close")) {
						// ui_bgSprite must be non-null when the center is closed.
						ui_bgSprite.free();
						GStage.removeActor(GLayer.top, activityCenter);
						activityCenter.remove();
						activityCenter.clear();
					}
				}
			}
		});
	}


	// 亮钻礼包资源
	
	
	
	
	
	
	
	
	
	
	/**
	 * True only when roles 1 to 4 are all purchased. The role dialog uses it to pick its art and
	 * to decide whether "buy" sends a purchase message or just closes.
	 */
	private boolean isRoleAllBuy(){
		return MyData.gameData.isRolePurchased_1()&&MyData.gameData.isRolePurchased_2()&&MyData.gameData.isRolePurchased_3()&&MyData.gameData.isRolePurchased_4();
	}
	private boolean isMountAllBuy(){
		return MyData.gameData.isMountPurchased_0()&&MyData.gameData.isMountPurchased_1()&&MyData.gameData.isMountPurchased_2()&&MyData.gameData.isMountPurchased_3();
	}
	/**
	 * 角色或坐骑礼包
	 */
	public static GGroupEx roleOrMountgift;
	
	/**
	 * Builds the role gift dialog on the top layer. When every role is owned, the close button is
	 * hidden and the "061" button is the only way out. Otherwise the "045" button is emphasised
	 * and sends message 33. Needs activityCenterAtlas, anniuAtlas, publicAtlas and mengBanColor
	 * loaded first.
	 */
	private void initRoleGift(){
		GShapeSprite mengban = new GShapeSprite();
		// Full 848x480 backdrop tinted with mengBanColor, drawn behind the dialog.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		// Shared static field, also assigned by initMountGift. The close handlers remove whichever
		// group was opened last.
		roleOrMountgift = new GGroupEx();
		MyImage base = new MyImage(activityCenterAtlas.findRegion("31"), 434, 208, 4);
		MyImage isBuy = new MyImage(activityCenterAtlas.findRegion(isRoleAllBuy()?"33":"34"), 204, 321, 4);
		final MyImgButton buy = new MyImgButton(anniuAtlas.findRegion(isRoleAllBuy()?"061":"045"), anniuAtlas.findRegion(isRoleAllBuy()?"061":"045"), 329, 387, "buy", 0);
		if(!isRoleAllBuy()){
			buy.standOut(1.15f);
		}
		MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"),publicAtlas.findRegion("close"),710,55,"no",0);
		if(isRoleAllBuy()){
			no.setVisible(false);
		}
		// Add order is draw order: the backdrop sits at the bottom and the isBuy label is drawn
		// over the buttons.
		roleOrMountgift.addActor(mengban);
		roleOrMountgift.addActor(base);
		roleOrMountgift.addActor(no);
		roleOrMountgift.addActor(buy);
		roleOrMountgift.addActor(isBuy);
		no.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GStage.removeActor(GLayer.top, roleOrMountgift);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		buy.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Checked again at touch time, so if the purchase has gone through since the
				// dialog opened, the same button now just closes it.
				if(isRoleAllBuy()){
					GStage.removeActor(GLayer.top, roleOrMountgift);
				}else{
					GMessage.send(33);
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		GStage.addToLayer(GLayer.top, roleOrMountgift);
	}
	/**
	 * 初始化坐骑礼包
	 */
	private void initMountGift(){
		// Same layout as the role gift, driven by isMountAllBuy (mounts 0 to 3). Its purchase
		// message is 34.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		roleOrMountgift = new GGroupEx();
		MyImage base = new MyImage(activityCenterAtlas.findRegion("32"), 454, 208, 4);
		MyImgButton buy = new MyImgButton(anniuAtlas.findRegion(isMountAllBuy()?"061":"045"),anniuAtlas.findRegion(isMountAllBuy()?"061":"045"), 329, 387, "buy", 0);
		MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"),publicAtlas.findRegion("close"),710,55,"no",0);
		if(!isMountAllBuy()){
			buy.standOut(1.15f);
		}else{
			no.setVisible(false);
		}
		MyImage isBuy = new MyImage(activityCenterAtlas.findRegion(isMountAllBuy()?"33":"35"), 204, 321, 4);
		roleOrMountgift.addActor(mengban);
		roleOrMountgift.addActor(base);
		roleOrMountgift.addActor(no);
		roleOrMountgift.addActor(buy);
		roleOrMountgift.addActor(isBuy);
		no.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GStage.removeActor(GLayer.top, roleOrMountgift);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		buy.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Re-evaluated on release, so a completed purchase turns this button into a close
				// button.
				if(isMountAllBuy()){
					GStage.removeActor(GLayer.top, roleOrMountgift);
				}else{
					GMessage.send(34);
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		GStage.addToLayer(GLayer.top, roleOrMountgift);
	}
	
	/**
	 * Enters red packet mode (modelType 2) on the current screen rather than switching screens.
	 * The particle sprites are freed and nulled before clearAllLayers, so later null checks skip
	 * them. The music is started and then paused at once if music is turned off in settings.
	 */
	private void chaseHongbao() {
		isChaseHongbao = true;
		if (juqing != null) {
			juqing.free();
			juqing = null;
		}

		if (tiaozhan != null) {
			tiaozhan.free();
			tiaozhan = null;
		}
		GStage.clearAllLayers();
		GSound.initMusic("u_bgm.ogg");
		GSound.playMusic();
		modelType = 2;
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		// 摆放背景与按钮
		initButtom();
		// 初始化角色选择（红包模式）
		initRoleChoice(true);
		initMenuBar();
	}
	
	/**
	 * 初始化VIP礼包界面
	 */
	public static void initVIP(){
		GSound.playSound("Sister_VIP.ogg");
		GGroupEx mengban = MyMainMenu.getMengBan();
		vipEx = new GGroupEx();
		String imag = "045";
		// MySwitch.islijigoumai swaps the buy art to "050", but case B then overrides it with
		// "045a".
		if(MySwitch.islijigoumai)imag = "050";
		MyImgButton no = null;
		if (isCaseA) {
			no = new MyImgButton(publicAtlas.findRegion("close"), publicAtlas.findRegion("close"), 710, 70, "no", 0);
		}else{
			imag = "045a";
			no = new MyImgButton(publicAtlas.findRegion("7bb"), publicAtlas.findRegion("7bb"), 720, 140, "no", 0);
		}
		MyImgButton buy = new MyImgButton(anniuAtlas.findRegion(imag), anniuAtlas.findRegion(imag), 329, 357, "buy", 0);
		buy.standOut(1.15f);
		final MyImgButton get = new MyImgButton(anniuAtlas.findRegion("059"), anniuAtlas.findRegion("059"), 329, 376, "get", 0);
		MyImage newT = null;
		if(MyData.gameData.isVIP()){
			newT = new MyImage(publicAtlas.findRegion("1203"),424,208,4);
		}else{
			if (isCaseA) {
				newT = new MyImage(public2Atlas.findRegion("1201"),424,208,4);
			}else{
				newT = new MyImage(public2Atlas.findRegion("16bb"),424,208,4);
			}
		}
		if(MyData.gameData.isVIP()){
			buy.setVisible(false);
			if(MyData.gameData.isGetVipLibao()){
				get.setVisible(false);
				no.setPosition(329, 416);
				no.setTextureRegion(anniuAtlas.findRegion("061"));
				// Width and height are reset after the region changes, so the button size matches
				// the new image.
				no.setWidth(anniuAtlas.findRegion("061").getRegionWidth());
				no.setHeight(anniuAtlas.findRegion("061").getRegionHeight());
				
			}else{
				get.setPosition(get.getX(), get.getY()+40);
				no.setVisible(false);
			}
		}else{
			get.setVisible(false);
		}
		vipEx.addActor(mengban);
		vipEx.addActor(newT);
		// 亮钻礼包特效
		ui_viplibao.create(newT.getX(), newT.getY(), vipEx);
		vipEx.addActor(buy);
		vipEx.addActor(no);
		vipEx.addActor(get);
		GStage.addToLayer(GLayer.top, vipEx);
		// Final alias so the "get" handler can restyle the close button after a claim.
		final MyImgButton closeButton = no;
		no.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// This dialog closes on touch down; the other dialogs here close on touch up.
				GStage.removeActor(GLayer.top, vipEx);
				
				return true;
			}
		});
		
		get.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// 获得：boss入场券1张、钻石2颗、金币1000、护盾3个
				MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
				MyData.gameData.setGold(MyData.gameData.getGold()+1000);
				MyData.gameData.setShield(MyData.gameData.getShield() + 3);
				MyData.gameData.setGetVipLibao(true);
				// Pet 41 is added only if not already owned. The size counter is bumped in step
				// with the list, then the same list is passed back to the setter.
				if(MyData.gameData.getPetHave().indexOf(Integer.valueOf(41))==-1){
					MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize()+1);
					MyData.gameData.getPetHave().add(Integer.valueOf(41));
					MyData.gameData.setPetHave(MyData.gameData.getPetHave());
				}
				// The currency labels are refreshed only outside ranking mode, and only if they
				// have been created. This uses the static "me", which must be set.
				if(!MySwitch.isRanking){
					if (me.goldNum != null) {
						me.goldNum.setNum(MyData.gameData.getGold());
					}
					if (me.diamondNum != null) {
						me.diamondNum.setNum(MyData.gameData.getDiamond());
					}
				}
				// The record in slot 0 is written once, after every reward and flag change.
				GRecord.writeRecord(0, MyData.gameData);
				hint("\u83b7\u5f97\uff1aboss\u5165\u573a\u5238X1\u3001\u94bb\u77f3X2\u3001\u91d1\u5e01X1000\u3001\u62a4\u76feX3", buyFont, new Color(1f,1f,1f,1f), 60);
				// After the claim, the dialog matches the "VIP, gift claimed" layout built above.
				get.setVisible(false);
				closeButton.setVisible(true);
				closeButton.setPosition(329, 416);
				closeButton.setTextureRegion(anniuAtlas.findRegion("061"));
				closeButton.setWidth(anniuAtlas.findRegion("061").getRegionWidth());
				closeButton.setHeight(anniuAtlas.findRegion("061").getRegionHeight());
				
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
		});
		buy.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GMessage.send(32);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
		});
	}
	
	/**
	 * Endless mode dialog. "go" sets isEndless before calling intoEndless, so the flag is already
	 * set when intoEndless runs. "exchange" opens the non-boss lottery.
	 */
	private void initEndless(){
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		endless = new GGroupEx();
		MyImage base = new MyImage(activityCenterAtlas.findRegion("7"), 424, 208, 4);
		MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("8"), activityCenterAtlas.findRegion("8"), 336, 397, "go", 0);
		MyImgButton no = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 703, 45, "no", 0);
		MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("10"), activityCenterAtlas.findRegion("10"), 575, 335, "exchange", 0);
		endless.addActor(mengban);
		endless.addActor(base);
		endless.addActor(go);
		endless.addActor(no);
		endless.addActor(exchange);
		GStage.addToLayer(GLayer.top, endless);
		no.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GStage.removeActor(GLayer.top, endless);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		exchange.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				initActivityLuckDraw(false);// 初始化活动抽奖
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		go.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				isEndless = true;
				intoEndless();
				
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
		});
	}
	
	/**
	 * Boss模式或抢红包模式
	 */
	private void initBossOrChaseHongBaoPattern(final boolean isBoss){
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		final GGroupEx bossPattern = new GGroupEx();
		MyImage base = new MyImage(activityCenterAtlas.findRegion(isBoss?"21":"38"), 430, 208, 4);
		if(!isBoss){
			base.setPosition(base.getX()-30, base.getY()+3);
		}
		MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("23"), activityCenterAtlas.findRegion("23"), 336, 397, "go", 0);
		MyImgButton no = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 703, 45, "no", 0);
		MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("25"), activityCenterAtlas.findRegion("25"), 555, 320, "exchange", 0);
		// Stored in a field and replaced each time this dialog opens.
		hongbaoNum = new GNumSprite(activityCenterAtlas.findRegion("37"),0,"x",0,0);
		hongbaoNum.setNum(MyData.gameData.getBossHongbaoNum());
		hongbaoNum.setPosition(637, 304);
		GNumSprite bossTicket = new GNumSprite(activityCenterAtlas.findRegion("37"),MyData.gameData.getBossTicket(),"x",0,0);
		bossTicket.setPosition(326, 92);
		bossPattern.addActor(mengban);
		bossPattern.addActor(base);
		bossPattern.addActor(go);
		bossPattern.addActor(no);
		bossPattern.addActor(exchange);
		bossPattern.addActor(hongbaoNum);
		if(isBoss)bossPattern.addActor(bossTicket);
		GStage.addToLayer(GLayer.top, bossPattern);
		no.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GStage.removeActor(GLayer.top, bossPattern);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		exchange.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
					initActivityLuckDraw(true);// 初始化活动抽奖（Boss）
				
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		go.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				if(isBoss){
					initBossEnter();
				}else{
					chaseHongbao();
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
	}
	
	/**
	 * In ranking mode the lottery goes on GLayer.most instead of GLayer.top.
	 */
	public static void initActivityLuckDraw(boolean isBoss){
		MyDrawLotteryGroup lottery = new MyDrawLotteryGroup();
		lottery.init(isBoss);
		if(MySwitch.isRanking){
			GStage.addToLayer(GLayer.most, lottery);
		}else{
			GStage.addToLayer(GLayer.top, lottery);
		}
	}
	
	/**
	 * With at least one boss ticket, enters the boss endless run directly. With none, shows a
	 * dialog offering entry either by diamonds or by the VIP daily gift.
	 */
	private void initBossEnter(){
		if(MyData.gameData.getBossTicket()>0){
			isBossEedless = true;
			intoEndless();
		}else{
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);
			final GGroupEx bossTicket = new GGroupEx();
			MyImage base = new MyImage(activityCenterAtlas.findRegion("16"), 424, 208, 4);
			MyImgButton diamdGo = new MyImgButton(activityCenterAtlas.findRegion("14"), activityCenterAtlas.findRegion("14"), 458, 320, "go", 0);
			MyImgButton vipGo = new MyImgButton(activityCenterAtlas.findRegion("15"), activityCenterAtlas.findRegion("15"), 142, 320, "go", 0);
			MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"), publicAtlas.findRegion("close"), 683, 85, "no", 0);
			bossTicket.addActor(mengban);
			bossTicket.addActor(base);
			bossTicket.addActor(diamdGo);
			bossTicket.addActor(vipGo);
			bossTicket.addActor(no);
			GStage.addToLayer(GLayer.top, bossTicket);
			no.addListener(new MyInputListener() {
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					GStage.removeActor(GLayer.top, bossTicket);
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
			
			diamdGo.addListener(new MyInputListener() {
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					// 20 diamonds is the threshold for the diamond route, and isDianmdBossEndless
					// marks that this route was used. When short of diamonds, non-VIP players get
					// the VIP offer and VIP players get initLibao2(false).
					if(MyData.gameData.getDiamond()>=20){
						isDianmdBossEndless = true;
						isBossEedless = true;
						intoEndless();
					}else{
						if(!MyData.gameData.isVIP()){
							MyMainMenu.initVIP();
						}else{
							initLibao2(false);
						}
					}
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
			
			vipGo.addListener(new MyInputListener() {
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					// The VIP route grants the same rewards as the VIP dialog's "get" button
					// (except pet 41), saves, and enters the boss run. If the gift is already
					// claimed, only a hint is shown.
					if (MyData.gameData.isVIP()) {
						if(MyData.gameData.isGetVipLibao()){
							hint("\u4eca\u65e5\u5165\u573a\u5238\u5df2\u9886\u5b8c\uff0c\u660e\u5929\u518d\u6765\u5427~~", buyFont, new Color(1f,1f,1f,1f), 60);
						}else{
							// 获得：boss入场券1张、钻石2颗、金币1000、护盾3个
							MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
							MyData.gameData.setGold(MyData.gameData.getGold()+1000);
							MyData.gameData.setShield(MyData.gameData.getShield() + 3);
							MyData.gameData.setGetVipLibao(true);
							GRecord.writeRecord(0, MyData.gameData);
							isBossEedless = true;
							intoEndless();
							hint("\u83b7\u5f97\uff1aboss\u5165\u573a\u5238X1\u3001\u94bb\u77f3X2\u3001\u91d1\u5e01X1000\u3001\u62a4\u76feX3", buyFont, new Color(1f,1f,1f,1f), 60);
						}
					}else{
						MyMainMenu.initVIP();
					}
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
		}
	}
	



    /**
     * Enters endless mode and rebuilds the menu from scratch. The two particle sprites are freed
     * before the layers are cleared, and their fields are set to null so a second call skips them.
     */
    private void intoEndless()
    {
        if (MySwitch.isWDJ) {
            GMain.payInter.WDJAdvertisement(3);
        }

        if (juqing != null)
        {
            juqing.free();
            juqing = null;
        }
        if (tiaozhan != null)
        {
            tiaozhan.free();
            tiaozhan = null;
        }

        GStage.clearAllLayers();
        GSound.initMusic("u_bgm.ogg");
        GSound.playMusic();
        modelType = 2;
        // Music is always loaded and started first, then paused right away when the saved setting
        // has it off.
        if (!MyData.gameData.isMusic())
            GSound.pauseMusic();
        initButtom();
        leftAddition();
        initItem();
        initMenuBar();
        // 点击无尽后的处理
    }

    /**
     * The rank number starts fully transparent, 101 px below the button centre, rises to 21 px
     * below it and fades in. On the boss path it waits 5 s instead of 1 s, then attaches the lock
     * or the teaching step.
     */
    private void addRankNumAction(final MyNumber rankNum, final MyImage button, final boolean isBossRankOpen,
                                  final boolean isFirstRank) {
        rankNum.setColor(1, 1, 1, 0);
        rankNum.setPosition(button.getWidth() / 2 + button.getX(), button.getHeight() / 2 + button.getY() - 101);
        // Each sequence gets its own delay instance because a libGDX Action keeps its own timer
        // and target actor, so one instance cannot serve two sequences.
        Action delay1 = Actions.delay(1f);
        Action delay2 = Actions.delay(1f);
        Action delay3 = Actions.delay(5f);
        Action delay4 = Actions.delay(5f);

        Action moveAction = Actions.moveTo(button.getWidth() / 2 + button.getX(),
                button.getHeight() / 2 + button.getY() - 21, 0.5f, Interpolation.swingOut);
        Action alpha = Actions.alpha(1, 0.3f);
        // Any earlier lock particle and lock image are dropped first, so only one lock is ever
        // shown.
        if (mapSuo != null) {
            mapSuo.free();
            mapSuo = null;
        }
        if (rankOpenImage != null) {
            rankOpenImage.clear();
            rankOpenImage.remove();
            bigMap.removeActor(rankOpenImage);
        }
        if (isBossRankOpen) // 判断是否出现boss
        {
            Action changeButton = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                @Override
                public boolean run(float delta, Actor actor) {
                    if (!isFirstRank) {
                        addBigRankSuo(button, rankNum);
                        addBigMapRankEnter(rankNum.getNum());
                    } else {
                        addTeachTYLB();
                    }

                    return true;
                }
            });
            // changeButton follows the move in the same sequence, so the lock appears only after
            // the number has settled (5 s + 0.5 s).
            rankNum.addAction(Actions.sequence(delay3, moveAction, changeButton));
            rankNum.addAction(Actions.sequence(delay4, alpha));
        } else {
            rankNum.addAction(Actions.sequence(delay1, moveAction));
            rankNum.addAction(Actions.sequence(delay2, alpha));
        }

    }

    /**
     * starRankOpenNeed is set only for 11, 21, 31, 41 and 51. Any other number keeps the previous
     * value.
     */
    private void addBigRankSuo(MyImage button, MyNumber rankNum) {
        bigRankSuo = new GGroupEx();
        mapSuo = particle_mapsuo1.create(button.getX() + button.getWidth() / 2,
                button.getY() + button.getHeight() / 2, bigMapButton);
        rankOpenImage = new MyImage(bigMapTexture.findRegion("lock2"), button.getX() - 12,
                button.getY() - 20, 0, true);

        switch (rankNum.getNum()) {
            case 11:
                starRankOpenNeed = 24;
                break;
            case 21:
                starRankOpenNeed = 50;
                break;
            case 31:
                starRankOpenNeed = 84;
                break;
            case 41:
                starRankOpenNeed = 110;
                break;
            case 51:
                starRankOpenNeed = 136;
                break;
            default:
                break;
        }
        bigRankSuo.addActor(rankOpenImage);
        // 24, 50 and 84 fall under 90 and show the star counts. 110 and 136 show the coming-soon
        // label instead.
        if (starRankOpenNeed < 90) {
            if (rankStarHave < starRankOpenNeed) {
                MyImage base = new MyImage(publicAtlas.findRegion("050"), button.getX() + button.getWidth() / 2,
                        button.getY() + 75, 4);
                MyNumber starhave = new MyNumber(publicAtlas.findRegion("052"), base.getX() - 10, base.getY(),
                        4, -5, rankStarHave, 10);
                MyNumber starNeed = new MyNumber(publicAtlas.findRegion("051"), base.getX() + 23, base.getY(), 4,
                        -5, starRankOpenNeed, 10);
                bigRankSuo.addActor(base);
                bigRankSuo.addActor(starhave);
                bigRankSuo.addActor(starNeed);
            } else {
                MyImage base = new MyImage(publicAtlas.findRegion("053"), button.getX() + button.getWidth() / 2,
                        button.getY() + 75, 4);
                bigRankSuo.addActor(base);
            }
        } else {
            Label hintString = new Label("敬请期待!~", new Label.LabelStyle(helpFont, Color.ORANGE));
            // Shifts the label 36 px (2 × 18) left of the button centre.
            hintString.setPosition(button.getX() + button.getWidth() / 2 - (2 * 18), button.getY() + 75);
            bigRankSuo.addActor(hintString);
        }

        bigMap.addActor(bigRankSuo);
    }

    /**
     * Plays a parallax sweep: each layer moves right, holds 1 s, then moves back by exactly the
     * negated amount, so every layer ends where it started.
     */
    private void bigMapAddMoveAction(int moveLength, float time, boolean isFirstRank) {
        if (isFirstRank) {
            // Integer division truncates, e.g. 301 becomes 150. Both legs use the same value, so
            // the net move stays zero.
            moveLength /= 2;
            time /= 2;
        }

        Action move1 = Actions.moveBy(moveLength, 0, time);
        Action move2 = Actions.moveBy(moveLength, 0, time);
        Action move3 = Actions.moveBy(moveLength, 0, time);
        // The three scenery layers move a fraction of the full length. With moveLength 400 they
        // move about 64.2, 109.2 and 210 px, while the map, steps, buttons and particles move the
        // full 400.
        Action move4 = Actions.moveBy((float) (moveLength * 0.16058), 0, time);
        Action move5 = Actions.moveBy((float) (moveLength * 0.2729), 0, time);
        Action move6 = Actions.moveBy((float) (moveLength * 0.525), 0, time);
        Action move7 = Actions.moveBy(moveLength, 0, time);

        Action move8 = Actions.moveBy(-moveLength, 0, time);
        Action move9 = Actions.moveBy(-moveLength, 0, time);
        Action move10 = Actions.moveBy(-moveLength, 0, time);
        Action move11 = Actions.moveBy((float) (-moveLength * 0.16058), 0, time);
        Action move12 = Actions.moveBy((float) (-moveLength * 0.2729), 0, time);
        Action move13 = Actions.moveBy((float) (-moveLength * 0.525), 0, time);
        Action move14 = Actions.moveBy(-moveLength, 0, time);

        Action delay1 = Actions.delay(1);
        Action delay2 = Actions.delay(1);
        Action delay3 = Actions.delay(1);
        Action delay4 = Actions.delay(1);
        Action delay5 = Actions.delay(1);
        Action delay6 = Actions.delay(1);
        Action delay7 = Actions.delay(1);

        Action delay8 = Actions.delay(0.5f);
        Action delay9 = Actions.delay(0.5f);
        Action delay10 = Actions.delay(0.5f);
        Action delay11 = Actions.delay(0.5f);
        Action delay12 = Actions.delay(0.5f);
        Action delay13 = Actions.delay(0.5f);
        Action delay14 = Actions.delay(0.5f);

        // Only the first sweep waits 0.5 s before starting.
        if (isFirstRank) // 第一次地图移动有延迟
        {
            bigMap.addAction(Actions.sequence(delay8, move1, delay1, move8));
            bigMapStep.addAction(Actions.sequence(delay9, move2, delay2, move9));
            bigMapButton.addAction(Actions.sequence(delay10, move3, delay3, move10));
            bigMap1.addAction(Actions.sequence(delay11, move4, delay4, move11));
            bigMap2.addAction(Actions.sequence(delay12, move5, delay5, move12));
            bigMap3.addAction(Actions.sequence(delay13, move6, delay6, move13));
            bigMapParticle.addAction(Actions.sequence(delay14, move7, delay7, move14));
        } else {
            bigMap.addAction(Actions.sequence(move1, delay1, move8));
            bigMapStep.addAction(Actions.sequence(move2, delay2, move9));
            bigMapButton.addAction(Actions.sequence(move3, delay3, move10));
            bigMap1.addAction(Actions.sequence(move4, delay4, move11));
            bigMap2.addAction(Actions.sequence(move5, delay5, move12));
            bigMap3.addAction(Actions.sequence(move6, delay6, move13));
            bigMapParticle.addAction(Actions.sequence(move7, delay7, move14));
        }
    }

    private void addBigMapRankEnter(final int id) {
        Actor choice = new Actor();
        // Place entries are read at index id*2-1, e.g. id 11 reads entry 21. The hotspot is a
        // fixed 73 × 53 box.
        choice.setBounds(MyData.bigMapPlace.get(id * 2 - 1).getX(), MyData.bigMapPlace.get(id * 2 - 1).getY(),
                73, 53);
        bigMap.addActor(choice);
        choice.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // A touch that ends a map drag only clears the flag and opens nothing.
                if (isBigMapDragged) {
                    isBigMapDragged = false;
                } else {
                    if (id == 11 || id == 21 || id == 31 || id == 41 || id == 51) {
                        // The unlock dialog is reached only when big rank (id-1)/10 (id 11 → 1, 51
                        // → 5) is still 0, rankOpen[id-1] is 1 and rankOpen[id] is 0. Every other
                        // state enters the rank directly.
                        if (MyData.gameData.getBigRankOpen()[(id - 1) / 10] != 0
                                || (MyData.gameData.getRankOpen()[id - 1] != 1
                                || MyData.gameData.getRankOpen()[id] != 0)) {
                            rankId = id;
                            rightAddition(id);
                            changeBeginBottom();
                        } else {
                            // 41 and 51 never show the purchase dialog, only the hint.
                            if (id == 41 || id == 51)
                            {
                                hint("敬请期待!~", helpFont, Color.ORANGE, 60);
                            }
                            else
                            {
                                openBigRank(id);
                            }
                        }

                    } else {
                        rankId = id;
                        rightAddition(id);
                        changeBeginBottom();
                    }
                }

            }
        });
    }

    // 打开大关卡 -- 购买关卡
    private void openBigRank(final int id) {
        final Group openGroup = new Group();
        GShapeSprite mengban = new GShapeSprite();
        // A full 848 × 480 mask on the top layer sits under the dialog. Clearing the top layer
        // later removes both.
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengban);
        MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240,4 );
        openGroup.addActor(base);
        MyImage title = new MyImage(publicAtlas.findRegion("010"),424, 82, 4);
        MyNumber starNumNeed;
        MyImage tell;

        // Enough stars shows a single yes button. Otherwise the player pays 5 diamonds per missing
        // star, e.g. 84 needed with 70 owned costs 14 × 5 = 70.
        if (rankStarHave >= starRankOpenNeed) {
            starNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056"), 385, 215, 4, 0,
                    starRankOpenNeed, 10);

            tell = new MyImage(publicAtlas.findRegion("003"), 424, 212, 4);

            MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("051"), anniuAtlas.findRegion("051"), 339, 346, "yes", 0);
            openGroup.addActor(yes);
        } else {
            starNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056"), 360, 197, 4, 0,
                    starRankOpenNeed - rankStarHave, 10);
            // dimandNumNeed is created only on this short-of-stars path, which is the same
            // condition under which the yes handler reads it.
            dimandNumNeed = new MyNumber(roleChoiceAtlas.findRegion("056"), 385, 232, 4, 0,
                    (starRankOpenNeed - rankStarHave) * 5, 10);

            tell = new MyImage(publicAtlas.findRegion("009"), 424, 212, 4);
            MyImage tell2 = new MyImage(publicAtlas.findRegion("049"), 424, 320, 4);
            openGroup.addActor(dimandNumNeed);
            openGroup.addActor(tell2);

            MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("051"), anniuAtlas.findRegion("051"), 504, 346, "yes", 0);
            MyImgButton no = new MyImgButton(anniuAtlas.findRegion("052"), anniuAtlas.findRegion("052"), 208, 346, "no", 0);
            openGroup.addActor(yes);
            openGroup.addActor(no);
        }

        openGroup.addActor(title);
        openGroup.addActor(tell);
        openGroup.addActor(starNumNeed);
        // Grows from 30% to full size around the screen centre (424, 240) in 0.3 s.
        openGroup.setOrigin(424, 240);
        openGroup.setScale(0.3f);

        Action sacle = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);
        openGroup.addAction(sacle);

        GStage.addToLayer(GLayer.top, openGroup);

        openGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                // Only touches that start on a MyImgButton are accepted, so touchUp fires only for
                // the buttons.
                if (!(actor instanceof MyImgButton))
                    return false;
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer acts, so a second finger cannot fire the handler twice.
                if (event.getPointer() == 0) {
                    Actor actor = event.getTarget();
                    final Actor gsActor = new Actor();
                    gsActor.setBounds(0, 0, 848, 480);
                    final Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
                    Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.top);
                            return true;
                        }

                    });
                    Action delayAction = Actions.delay(.5f);
                    Action jiesuo = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GEffectGroup particleEx_most = new GEffectGroup();
                            GStage.addToLayer(GLayer.most, particleEx_most);
                            // The lock particle lives inside bigMapButton, so its x is offset by
                            // that group's x to place it on the stage-level most layer.
                            particle_mapsuo2.create(mapSuo.getX() + bigMapButton.getX(),
                                    mapSuo.getY(), particleEx_most);
                            mapSuo.free();
                            mapSuo = null;
                            rankOpenImage.clear();
                            rankOpenImage.remove();
                            bigMap.removeActor(bigRankSuo);
                            // A full-screen empty actor on the top layer takes all touches until
                            // remove clears the layer 2.5 s later.
                            GStage.addToLayer(GLayer.top, gsActor);
                            return true;
                        }

                    });

                    Action delay = Actions.delay(2.5f);
                    Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.top);
                            return true;
                        }
                    });
                    // action closes the dialog. action1 plays the unlock on the map 0.5 s later,
                    // independent of the close.
                    Action action = Actions.sequence(scale, action4);
                    Action action1 = Actions.sequence(delayAction, jiesuo, delay, remove);
                    if (actor.getName().equals("yes")) {
                        GSound.playSound("u_btn_click.ogg");
                        if (rankStarHave >= starRankOpenNeed) {
                            MyData.gameData.getBigRankOpen()[(id - 1) / 10] = 1;
                            bigMapButton.addAction(action1);
                            openGroup.addAction(action);

                        } else {
                            // Diamonds are deducted, the display refreshed and the big rank marked
                            // open in one step. With too few diamonds the dialog is torn down and
                            // prompt 1 shown instead.
                            if (dimandNumNeed.getNum() <= MyData.gameData.getDiamond()) {
                                MyData.gameData.setDiamond(
                                        MyData.gameData.getDiamond() - dimandNumNeed.getNum());
                                diamondNumber = MyData.gameData.getDiamond();
                                diamondNum.setNum(diamondNumber);
                                MyData.gameData.getBigRankOpen()[(id - 1) / 10] = 1;
                                bigMapButton.addAction(action1);
                                openGroup.addAction(action);
                            } else {
                                GStage.clearLayer(GLayer.top);
                                changeBeginBottom();
                                initPrompt(1);
                            }
                        }
                        // The record is written after every yes press, including the path where
                        // the diamond check fails.
                        GRecord.writeRecord(0, MyData.gameData);
                    } else {
                        // Any button not named "yes" cancels and only closes the dialog.
                        GSound.playSound("u_cancel.ogg");
                        openGroup.addAction(action);
                    }
                }
            }
        });
    }

    private void addExperience() {
        String str_buttonName = "048";
        expGroup = new GGroupEx();
        MyImgButton button = new MyImgButton(buyItemAtlas.findRegion(str_buttonName), buyItemAtlas.findRegion(str_buttonName),
                10, 200, "tiyanlibao", 0);
        // The glow particle is created before the button is added, so it draws behind it. The gift
        // particle is added after, so it draws on top.
        haohualibaoSprite = ui_haohualibao.create(button.getX() + button.getWidth() / 2,
                button.getY() + button.getHeight() / 2, expGroup);

        expGroup.addActor(button);
        tiYanLibao = liBao_TiYan.create(button.getX() + button.getWidth() / 2 - 10,
                button.getY() + button.getHeight() / 2 + 5, expGroup);

        GStage.addToLayer(GLayer.bottom, expGroup);

        button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_btn_click.ogg");
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            	initTYLiBao(false);
                if (MyData.gameData.isBuyTiYanLiBao()) {
                    // Once the bought flag is set, a second offer follows with odds of 50% libao1,
                    // 25% libao2 and 25% MX.
                    if (Math.random() > 0.5)
                        initLibao1(false);
                    else {
                        if (Math.random() > 0.5)
                            initLibao2(false);
                        else
                            initMXlibao(false);
                    }
                }
            }
        });
    }

    private void initButtom() {
        GGroupEx buttomUI = new GGroupEx();

        GGroupEx mengban = getMengBan();
        buttomUI.addActor(mengban);

        GStage.addToLayer(GLayer.bottom, buttomUI);
    }

	
	/*
	 * 顶部菜单条
	 */
	private TextureAtlas  menuBarAtlas;   //顶部菜单条集  
	//粒子
	
	//组
	
	
	/**
	 * 初始化顶部菜单条
	 */
	public void initMenuBar(){
		
		// Reads the countdown that initTimeCount left running in the static timeCount, so that
		// method must run before this one.
		minute = timeCount.getTime().getMin();
		second = timeCount.getTime().getSecond();
		goldNumber = MyData.gameData.getGold();
		diamondNumber = MyData.gameData.getDiamond();
		//顶部菜单条组
		powerGGroupEx = new GGroupEx();
		menuBar = new GGroupEx();
		// menuBar is static and is replaced on every call, so other code reaching it through the
		// class sees only the latest bar.
		menuBar.setPosition(0, -6);
		//菜单条背景
		MyImage base = new MyImage(menuBarAtlas.findRegion("009"),0,0,0);
		
		//金币数
		goldNum = new MyNumber(menuBarAtlas.findRegion("011"),376,22, 2,-1, goldNumber, 10);
		//钻石数量
		diamondNum = new MyNumber(menuBarAtlas.findRegion("011"),575, 22, 2,-1, diamondNumber, 10);
		//计数器：分
		timeM = new MyNumber(menuBarAtlas.findRegion("001"),103,25,2,0, minute, 10);
		//计数器：冒号
		colon = new MyImage(menuBarAtlas.findRegion("013"),113,24,0);
		//计数器：秒
		timeS = new MyNumber(menuBarAtlas.findRegion("001"),133,25,2, -1, second, 10);
		//计数器: 0
		zeroTimeNumber = new MyNumber(menuBarAtlas.findRegion("001"),121,25,2, 0,0, 10);
		//体力值
		maxPower = new MyImage(menuBarAtlas.findRegion("MAX"),92,36,4);
		// Negative stored power shows as 0; the stored value itself is left as it is.
		addPower = new MyNumber(menuBarAtlas.findRegion("011"),55,23,0,0,Math.max(0, MyData.gameData.getPower()),10);
	
		//体力加号按钮
		MyImgButton poweradd  = new  MyImgButton(menuBarAtlas.findRegion("008"),menuBarAtlas.findRegion("008"),143,16,"poweradd",0);
		// This invisible actor spans the whole power area, so a tap anywhere on it opens the shop,
		// not just a tap on the small plus button.
		Actor powerActor = new Actor();
		powerActor.setBounds(7, 2, 159, 49);
		powerActor.setName("poweradd");
		//金币加号按钮
		MyImgButton goldadd = new  MyImgButton(menuBarAtlas.findRegion("008"),menuBarAtlas.findRegion("008"),394,16,"goldadd",0);
		Actor goldActor = new Actor();
		goldActor.setBounds(172, 2, 250, 49);
		goldActor.setName("goldadd");
		//钻石加号按钮
		MyImgButton diamonddd =  new  MyImgButton(menuBarAtlas.findRegion("008"),menuBarAtlas.findRegion("008"),593,16,"diamonddd",0);
		Actor diamondActor = new Actor();
		diamondActor.setBounds(425, 2, 192, 49);
		diamondActor.setName("diamonddd");
		//主线任务按钮
		MyImgButton mainQuset = new  MyImgButton(menuBarAtlas.findRegion("003"),menuBarAtlas.findRegion("003"),678,10,"mainQuset",0);
		mainQuestPoint = new MyImage(pkRoomAtlas.findRegion("1"),740,22,4);
		//返回键
		menuback = new  MyImgButton(menuBarAtlas.findRegion("010"),menuBarAtlas.findRegion("010"),766,8,"back",0);
		
		menuBar.addActor(base);
		menuBar.addActor(colon);
		menuBar.addActor(goldNum);
		menuBar.addActor(diamondNum);
		menuBar.addActor(timeM);
		menuBar.addActor(timeS);
		menuBar.addActor(maxPower);
		menuBar.addActor(addPower);
		menuBar.addActor(poweradd);
		menuBar.addActor(goldadd);
		menuBar.addActor(diamonddd);
		menuBar.addActor(mainQuset);
		//主线任务按钮上的粒子
		ui_renwu_book.create(mainQuset.getX()+mainQuset.getWidth()/2, mainQuset.getY()+mainQuset.getHeight()/2, menuBar);
		
		//添加点击按钮
		menuBar.addActor(powerActor);
		menuBar.addActor(goldActor);
		menuBar.addActor(diamondActor);
		menuBar.addActor(menuback);
		//主线任务提示红点
		menuBar.addActor(mainQuestPoint);
		
		
		if(MyMainQuestGroup.isFinishMainQuest()){
			mainQuestPoint.setVisible(true);
		}else{
			mainQuestPoint.setVisible(false);
		}
		
		//返回粒子
		fanhuianniu = particle_fanhui.create(menuback.getX()+50, menuback.getY()+27, menuBar);
		
		//加号粒子
		particle_add1 = particle_add.create(157,29, menuBar);
		particle_add2 = particle_add.create(410,29, menuBar);
		particle_add3 = particle_add.create(608,30, menuBar);
		
		//购买背景光粒子
		goldLight = particle_goldLight.create(218,32, menuBar);
		pebbleLight = particle_pebbleLight.create(466,31, menuBar);
		
		
		// Below 5 the refill countdown shows and MAX is hidden. At exactly 5 MAX shows and the
		// countdown is hidden. Above 5 both are hidden.
		if(MyData.gameData.getPower() < 5){
			maxPower.setVisible(false);
		}
		else if(MyData.gameData.getPower()==5)
		{
			timeM.setVisible(false);
			colon.setVisible(false);
			timeS.setVisible(false);
			zeroTimeNumber.setVisible(false);
		}else{
			timeM.setVisible(false);
			colon.setVisible(false);
			timeS.setVisible(false);
			zeroTimeNumber.setVisible(false);
			maxPower.setVisible(false);
		}
		
		//体力值组
		powerGGroupEx.addActor(zeroTimeNumber);
		powerGGroupEx.addActor(maxPower);
		//添加体力组
		menuBar.addActor(powerGGroupEx);
		
		menuBar.addListener(new InputListener(){            		
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				Actor actor = event.getTarget();
				// Returning true only for these targets is what makes scene2d deliver touchUp for
				// them. Taps on other actors are ignored.
				return (actor instanceof MyImgButton || actor.getName() != null&&(actor.getName().equals("poweradd") || actor.getName().equals("goldadd") || actor.getName().equals("diamonddd")
						|| actor.getName().equals("mainQuset")));
			}
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Only the first finger acts, so a second simultaneous touch cannot start a second
				// transition.
				if(event.getPointer()==0){
					//获取场景监听到的对象
					Actor actor = event.getTarget();
					if(actor.getName().equals("back")){
						backListener();
					}

					if(actor.getName().equals("mainQuset")){
						MyMainQuestGroup  mainQuestGroup = new MyMainQuestGroup();
						mainQuestGroup.initAssets();
						// The quest panel starts 400 below and slides up to y = 0 in 0.3 s.
						mainQuestGroup.setPosition(0, -400);
						mainQuestGroup.addAction(Actions.moveBy(0, 400, 0.3f,Interpolation.pow3Out));
						GStage.addToLayer(GLayer.top, mainQuestGroup);
					}
					if(actor.getName().equals("goldadd") || actor.getName().equals("goldadd") )
					{
						GSound.playSound("u_btn_click.ogg");
						// With the shop already open, only its strip is shifted to the page for
						// this currency (gold -390, diamond -780, power 0). No scene is rebuilt.
						if(isBuyMenu){
							shop.setPosition(-390, 0);
							return;
						}
						// The 0.3 s delay lets the current screen's exit animation, started by the
						// change...() call below, finish before the map and sprite layers are
						// cleared and the shop is built.
						Action action1 = Actions.delay(0.3f);
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								shop(true,0);
								return true;
							}
						});
						Action action = Actions.sequence(action1,action2);
						if(keyId==0){
							changeLeftAddition();
							changeItemAction();
							menuBar.addAction(action);
						}
						if(keyId==1){
							if(modelType==1){
								if(rankId==0){
									changeBeginBottom();
									// This screen's exit needs only 0.1 s, so the shorter delay
									// runs straight into the shop.
									menuBar.addAction(Actions.sequence(Actions.delay(0.1f), action2));
								}else{
									changeRightAddition();
									menuBar.addAction(action);
								}
							}else{
								changeMedalAction();
								menuBar.addAction(action);
							}
						}
						//马匹装扮
						if(keyId==2){
							changeMountChoiceAction();
							menuBar.addAction(action);
						}

						//角色装扮
						if(keyId==3){
							changRoleChoiceAction();
							menuBar.addAction(action);
						}	
						//宠物装扮
						if(keyId==4){
							changePetAction();
							menuBar.addAction(action);
						}
						//活动
						if(keyId==5){
							changeAtiveAction();
							menuBar.addAction(action);
						}
						//成就
						if(keyId==6){
							changeMedalAction();
							menuBar.addAction(action);
						}
						//道具
						if(keyId==7){
							changeItemAction();
							changeLeftAddition();
							menuBar.addAction(action);
						}
						//设置
						if(keyId==8){
							changeSetAction();
							menuBar.addAction(action);
						}
						//pk房
						if(keyId==9){
							changePkRoomAction();
							menuBar.addAction(action);
						}
						//抽奖
						if(keyId==10){
							changeLuckDrawAction();
							menuBar.addAction(action);
						}
						if(keyId==11){
							changePwsAction();
							menuBar.addAction(action);
						}
					}
					
					
					//钻石监听
					if(actor.getName().equals("diamonddd") || actor.getName().equals("diamonddd") )
					{
						GSound.playSound("u_btn_click.ogg");
					
						if(isBuyMenu){
							shop.setPosition(-780, 0);
							return;
						}
						Action action1 = Actions.delay(0.3f);
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								shop(true,1);
								return true;
							}
						});
						Action action = Actions.sequence(action1,action2);
						if(keyId==0){
							changeLeftAddition();
							changeItemAction();
							menuBar.addAction(action);
						}
						if(keyId==1){
							if(modelType==1){
								if(rankId==0){
									changeBeginBottom();
									menuBar.addAction(Actions.sequence(Actions.delay(0.1f), action2));
								}else{
									changeRightAddition();
									menuBar.addAction(action);
								}
							}else{
								changeMedalAction();
								menuBar.addAction(action);
							}
						}
						//马匹装扮
						if(keyId==2){
							changeMountChoiceAction();
							menuBar.addAction(action);
						}

						//角色装扮
						if(keyId==3){
							changRoleChoiceAction();
							menuBar.addAction(action);
						}	
						//宠物装扮
						if(keyId==4){
							changePetAction();
							menuBar.addAction(action);
						}
						//活动
						if(keyId==5){
							changeAtiveAction();
							menuBar.addAction(action);
						}
						//成就
						if(keyId==6){
							changeMedalAction();
							menuBar.addAction(action);
						}
						//道具
						if(keyId==7){
							changeItemAction();
							changeLeftAddition();
							menuBar.addAction(action);
						}
						//设置
						if(keyId==8){
							changeSetAction();
							menuBar.addAction(action);
						}
						//pk房
						if(keyId==9){
							changePkRoomAction();
							menuBar.addAction(action);
						}
						//抽奖
						if(keyId==10){
							changeLuckDrawAction();
							menuBar.addAction(action);
						}
						if(keyId==11){
							changePwsAction();
							menuBar.addAction(action);
						}
					}
					//体力监听
					if(actor.getName().equals("poweradd") || actor.getName().equals("poweradd"))
					{
						GSound.playSound("u_btn_click.ogg");
					
						if(isBuyMenu){
							shop.setPosition(0, 0);
							return;
						}
						Action action1 = Actions.delay(0.3f);
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								shop(true,2);
								return true;
							}
						});
						Action action = Actions.sequence(action1,action2);
						if(keyId==0){
							changeLeftAddition();
							changeItemAction();
							menuBar.addAction(action);
						}
						if(keyId==1){
							if(modelType==1){
								if(rankId==0){
									changeBeginBottom();
									menuBar.addAction(Actions.sequence(Actions.delay(0.1f), action2));
								}else{
									changeRightAddition();
									menuBar.addAction(action);
								}
							}else{
								changeMedalAction();
								menuBar.addAction(action);
							}
						}
						//马匹装扮
						if(keyId==2){
							changeMountChoiceAction();
							menuBar.addAction(action);
						}

						//角色装扮
						if(keyId==3){
							changRoleChoiceAction();
							menuBar.addAction(action);
						}	
						//宠物装扮
						if(keyId==4){
							changePetAction();
							menuBar.addAction(action);
						}
						//活动
						if(keyId==5){
							changeAtiveAction();
							menuBar.addAction(action);
						}
						//成就
						if(keyId==6){
							changeMedalAction();
							menuBar.addAction(action);
						}
						//道具
						if(keyId==7){
							changeItemAction();
							changeLeftAddition();
							menuBar.addAction(action);
						}
						//设置
						if(keyId==8){
							changeSetAction();
							menuBar.addAction(action);
						}
						//pk房
						if(keyId==9){
							changePkRoomAction();
							menuBar.addAction(action);
						}
						//抽奖
						if(keyId==10){
							changeLuckDrawAction();
							menuBar.addAction(action);
						}
						if(keyId==11){
							changePwsAction();
							menuBar.addAction(action);
						}
					}
				}
			}
		});		
		
		GStage.addToLayer(GLayer.ui,menuBar);
	}

	private void changeBuyMenuBack()
	{
		// Plays the shop's exit animation first.
		Action changeMenu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
			public boolean run(float delta, Actor actor) {
		
				changeShopAction();
				return true;
			}
		});
		Action init = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
			public boolean run(float delta, Actor actor) {
		
				GStage.clearLayer(GLayer.map);
				// Rebuilds the screen the shop was opened from. keyId 5 and 6 have no case here,
				// so for them only the map layer is cleared.
				switch (keyId) {
				case 0:
					leftAddition();
					initItem();
					break;
				case 1:
					if(rankId!=0){
						rightAddition(rankId);
					}else{
						initBeginBottom(true);
					}
					break;
				case 2:
					initMountChoice(true);
					break;
				case 3:
					if(isChaseHongbao){
						initRoleChoice(true);
					}else{
						initRoleChoice(false);
					}
					break;
				case 4:
					initPetChoice(true);
					break;
				case 7:
					leftAddition();
					initItem();
					break;
				case 8:
					initSet(false);
					break;
				case 9:
					initPkRoom();
					break;
				case 10:
					initLuckDraw();
					break;
				case 11:
					initPws();
					break;
				}
				
				return true;
			}
		});
		final Action delayaction = Actions.delay(0.3f);
		menuBar.addAction(Actions.sequence(changeMenu,delayaction,init));
		// The flag clears at once, before the queued actions run, so a tap during the 0.3 s delay
		// already takes the full transition path.
		isBuyMenu = false;
		
	}
	
	private void initTimeCount(){  //启动线程，初始化计时器
	
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = sdf.format(date);
		// costSecond is the number of seconds from the saved timestamp to now.
		int costSecond = getDistanceTimes(MyData.gameData.getLastYear()+"-"+MyData.gameData.getLastMonth()+"-"+MyData.gameData.getLastDay()+" "+
				 MyData.gameData.getLastHour()+":"+MyData.gameData.getLastMin()+":"+MyData.gameData.getLastSecond(), now);
		// One power point is restored per full 600 s (10 min) that has passed.
		int powerAddNum = costSecond/600;
		int lastTime = MyData.gameData.getTimeM()*60+MyData.gameData.getTimeS();
		// If the saved countdown ran out within the leftover part of the gap, that is one more
		// point. Example: a gap of 1500 s gives 2 points with 300 s left over; a saved countdown
		// of 4:00 (240 s) is under 300, so 3 points.
		if(lastTime < costSecond%600){
			powerAddNum++;
		}
		if(MyData.gameData.getPower() < 5){
			// Refill only tops up to 5. A stored value already at or above 5 is not lowered.
			MyData.gameData.setPower(Math.min(MyData.gameData.getPower()+powerAddNum, 5));
		}
		TimeCount.Clock clock;
		if(MyData.gameData.getPower() >= 5){
			// At full power the clock is reset to a fresh 10:00.
			clock = new TimeCount.Clock(10,0);
		}else{
			// Resumes with what remains of the saved countdown. Example: 7:00 saved (420 s) minus
			// 300 s elapsed gives 2:00. A countdown that ran out offline goes on from 10:00:
			// 4:00 saved minus 300 s gives 9:00.
			clock = new TimeCount.Clock((lastTime-costSecond%600+600)%600/60,(lastTime-costSecond%600+600)%60);
		}
		// 600 matches the 600 s refill period used above.
		timeCount = new TimeCount(clock, 600L);
		// The countdown runs on its own thread, apart from the render loop.
		new Thread(timeCount).start();  //启动计时器	
		// The clock is paused only at exactly 5. Above 5 it keeps running.
		if(MyData.gameData.getPower() == 5){
			timeCount.setStop(true);
		}
	}  



	/**
	 * 获得时间间隔秒数
	 */
	public static int getDistanceTimes(String begin, String over) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		int diff = 0;
		try {
			Date one = df.parse(begin);
			Date two = df.parse(over);
			long time1 = one.getTime();
			long time2 = two.getTime();
			// Whole seconds, truncated; a begin of 10:00:00 and an over of 10:01:30 on the same
			// day give 90.
			diff = (int) ((time2 - time1) / 1000);
		} 
		catch (ParseException e) {
			e.printStackTrace();
		}

		// Negative spans and unparseable strings both come back as 0, so the result is never below
		// zero.
		return Math.max(0, diff);

		}
	/**
	 * 精神倒计时
	 */
	private void runTimeCount() {
		if(powerAdd && modelType!=0){
			int powerNum=MyData.gameData.getPower()-1;
			// powerNum is always power - 1, so this holds only when power is exactly 5: the
			// countdown is hidden, the full marker shown and the timer stopped.
			if(powerNum<5&&MyData.gameData.getPower()==5){
				timeM.setVisible(false);
				colon.setVisible(false);
				timeS.setVisible(false);
				zeroTimeNumber.setVisible(false);
				maxPower.setVisible(true);
				timeCount.setStop(true);
			}
			addPower.setNum(MyData.gameData.getPower());
			// Cleared so the refill runs once per powerAdd signal.
			powerAdd=false;
		}
		if (timeS != null&&MyData.gameData.getPower()<5) {
			// Seconds under 10 show the tens-digit number, so 7 reads as 07.
			if (timeS.getNum()<10) {
				if (!zeroTimeNumber.isVisible()) zeroTimeNumber.setVisible(true);
			} else {
				if (zeroTimeNumber.isVisible()) zeroTimeNumber.setVisible(false);
			}
		}
		if (timeM != null&&timeS != null) {
			timeM.setNum(timeCount.getTime().getMin());
			timeS.setNum(timeCount.getTime().getSecond());
		}
	}
	/**
	 * 打开主界面下方小按钮
	 */
	private void initBeginBottom(boolean f) {
		// Marks the main menu as the open screen.
		keyId=1;
		// The old bar is detached and emptied before bottomMein runs, so only the new act7 gets
		// the listener below.
		if (act7 != null){
			act7.remove();
			act7.clear();
		}
		bottomMein();
		act7.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				Actor actor = event.getTarget();
				// Only named buttons and MyImgButton targets return true, and the listener
				// receives touchUp only after touchDown returned true, so other targets never
				// reach the handlers below.
				if((actor.getName() != null&&(actor.getName().equals("gift")||actor.getName().equals("car")||actor.getName().equals("pet")||actor.getName().equals("character")))||actor instanceof MyImgButton){
					return true;
				} 
				else{
					return false;
				}
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A release that ends a drag is consumed here, so it opens nothing.
				if(isBeginDragged){
					isBeginDragged=false;
				}	
				else if(event.getPointer() == 0){	
					Actor actor = event.getTarget();
					if(actor.getName().equals("character")){
						GSound.playSound("u_buttom.ogg");
						// Character and car both require unlock slot 2, and pet requires slot 3; a
						// locked slot shows a title instead of switching screens.
						if(MyData.gameData.getUnlock()[2]==0){
							title(2);
						}
						else{
							Action action1;
							if(modelType==1){
								if(rankId!=0){
									changeLeftAddition();
									changeRightAddition();
									// The 0.3s delay matches the bar slide in changeBeginBottom,
									// so layers are cleared only after the slide-outs end; with
									// rankId 0 no side panel is moved and 0.1s is enough.
									action1 = Actions.delay(0.3f);
								}
								else{
									action1 = Actions.delay(0.1f);
								}	
							}
							else{
								changeLeftAddition();
								changeMedalAction();
								action1 = Actions.delay(0.3f);
							}	
							changeBeginBottom();
							Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initRoleChoice(false);
									return true;
								}
							});
							Action action = Actions.sequence(action1, action2);
							act7.addAction(action);
						} 
					}
					
					if(actor.getName().equals("pet")){
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[3]==0){
							title(4);
						}
						else{
							Action action1;
							if(modelType==1){
								if(rankId!=0){
									changeLeftAddition();
									changeRightAddition();
									action1 = Actions.delay(0.3f);
								}
								else{
									action1 = Actions.delay(0.1f);
								}	
							}
							else{
								changeLeftAddition();
								changeMedalAction();
								action1 = Actions.delay(0.3f);
							}
							changeBeginBottom();
							Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initPetChoice(true);
									return true;
								}
							});
							Action action = Actions.sequence(action1, action2);
							act7.addAction(action);
						}
					} 
					if(actor.getName().equals("car")){
						GSound.playSound("u_buttom.ogg");
						if(MyData.gameData.getUnlock()[2]==0){
							title(2);
						}
						else{
							Action action1;
							if(modelType==1){
								if(rankId!=0){
									changeLeftAddition();
									changeRightAddition();
									action1 = Actions.delay(0.3f);
								}
								else{
									action1 = Actions.delay(0.1f);
								}	
							}
							else{
								changeLeftAddition();
								changeMedalAction();
								action1 = Actions.delay(0.3f);
							}
							changeBeginBottom();
							Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									GStage.clearLayer(GLayer.sprite);
									initMountChoice(true);
									return true;
								}
							});
							Action action = Actions.sequence(action1, action2);
							act7.addAction(action);
						}
					} 
					if(actor.getName().equals("set")){
						GSound.playSound("u_btn_click.ogg");
						Action action1;
						if(modelType==1){
							if(rankId!=0){
								changeLeftAddition();
								changeRightAddition();
								action1 = Actions.delay(0.3f);
							}
							else{
									action1 = Actions.delay(0.1f);
							}	
						}
						else{
							changeLeftAddition();
							changeMedalAction();
							action1 = Actions.delay(0.3f);
						}
						changeBeginBottom();
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								// Only the sprite layer is cleared, so the map stays under the
								// settings screen.
								GStage.clearLayer(GLayer.sprite);
								initSet(false);
								return true;
							}
						});
						Action action5 = Actions.sequence(action1, action2);
						act7.addAction(action5);
					}
					if(actor.getName().equals("haohualibao")){
						GSound.playSound("u_buttom.ogg");
						Action action1 = Actions.delay(0.2f);
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.sprite);
								shop(true, 2);
								return true;
							}
						});
						Action action = Actions.sequence(action1, action2);
						changeBeginBottom();
						act7.addAction(action);
					}
					if(actor.getName().equals("achievement")){
						if(Math.random()>0.5){
							GSound.playSound("Boy_Achievements_1.ogg");
						}
						else{
							GSound.playSound("Boy_Achievements_2.ogg");
						}
						initMedal(true);
					} 
					if(actor.getName().equals("gift")){
						Action action1;
						if(modelType==1){
							if(rankId!=0){
								changeLeftAddition();
								changeRightAddition();
								action1 = Actions.delay(0.3f);
							}
							else{
								action1 = Actions.delay(0.1f);
							}	
						}
						else{
							changeLeftAddition();
							changeMedalAction();
							action1 = Actions.delay(0.3f);
						}
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								initAtive(true);
								return true;
							}
						});
						Action action3 = Actions.sequence(action1, action2);
						// With no gifts the bar slides away before the activity screen opens; with
						// gifts the gift screen opens at once and the bar stays. A negative count
						// does neither.
						if(MyData.gameData.getGiftNum() == 0){
							GSound.playSound("u_btn_click.ogg");
							changeBeginBottom();
							act7.addAction(action3);
						}
						else if(MyData.gameData.getGiftNum() > 0){
							GSound.playSound("u_open_treasure.ogg");
							GStage.clearLayer(GLayer.map);
							initGetGift(true);
						}	
					}	
					if(actor.getName().equals("kefu")){
						GSound.playSound("u_btn_click.ogg");
						title(0);
					}
				}			
			}

		});
		// When f is set the bar starts 200 units up and eases down to 0 over 0.5s.
		if(f){
			act7.setPosition(0, 200);
			Action actionButton = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
			act7.addAction(actionButton);
		}
	}	
	
	/**
	 * Slides the bar to y = 120 over 0.3s, the same time as the screen-switch delays above.
	 */
	private void changeBeginBottom() {
		Action actionButton = Actions.moveTo(0, 120, 0.3f, Interpolation.pow2Out);
		act7.addAction(actionButton);
	}
	



    void leftAddition() {
        leftHint = new Group();
        Player roleImg = null;
        // The selected role is replaced by spine 1 only when rank slot 2 is open, neither role
        // purchase flag is set, and isCaseA is false.
        if (MyData.gameData.getRankOpen()[2] == 1 && !MyData.gameData.isRolePurchased_1() && !MyData.gameData.isRolePurchased_2() && !isCaseA) {
            roleImg = MyRoleChooseGroup.getSpine(1, true);
        } else {
            roleImg = MyRoleChooseGroup.getSpine(MyData.gameData.getRoleSelectId(), true);//主菜单界面主角
        }
        roleImg.setPosition(200, 215.0f);
        if (modelType == 1) {
            // mengban is static and is added only in mode 1. changeLeftAddition removes it only
            // when it is non-null, so it can still point at an overlay from an earlier build.
            mengban = MyMainMenu.getMengBan();
            GStage.addToLayer(GLayer.map, mengban);
        }
        roleImg.setOrigin(0, 100);
        MyImage roleShader = new MyImage(roleChoiceAtlas.findRegion("068"), 370, 367, 4);//角色选择阴影
        roleShader.setScale(0.5f);
        MyImage petImg = null;
        Player mountImg = null;
        if (MyData.gameData.isTakePet()) {//是否拥有宠物
            petImg = new MyImage(petRole.findRegion(MyData.petData.get(MyData.gameData.getPetSelectId()).getName()), 315, 356, 5, true);
            petImg.setOrigin(petImg.getWidth() / 2.0f, petImg.getHeight());
            // These ratios fit the pet into a 132 x 122 box and only ever shrink it. For example,
            // a 264-wide, 100-high image gives scaleW 0.5 and scaleH 1.22, so the scale becomes
            // 0.5.
            float scaleW = 132f / petImg.getWidth();
            float scaleH = 122f / petImg.getHeight();
            if (scaleW < 1) {
            	petImg.setScale(scaleW);
            }
            if (scaleH < 1) {
            	petImg.setScale(scaleH);
            }
            Action flying1 = Actions.moveBy(0, -5, 1, Interpolation.sineOut);
            Action flying2 = Actions.moveBy(0, 5, 1, Interpolation.sineIn);
            Action flying3 = Actions.moveBy(0, 5, 1, Interpolation.sineOut);
            Action flying4 = Actions.moveBy(0, -5, 1, Interpolation.sineIn);
            // The four moves (down 5, up 5, up 5, down 5) cancel out, so the pet bobs around its
            // start point every 4 seconds without drifting. A count of -1 repeats the sequence
            // forever.
            Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
            petImg.addAction(flying);
        }
        if (MyData.gameData.isTakeMount()) {
            mountImg = MyRoleChooseGroup.getSpine(MyData.gameData.getMountSelectId(), false);
            mountImg.setPosition(120, 250);
        }
        MyImage roleAddition = new MyImage(buyItemAtlas.findRegion("018"), 9, 69, 0);//角色加成
        GNumSprite goldAddition = new GNumSprite(buyItemAtlas.findRegion("007a"), MyData.gameData.getCoinPercent(),"%", -5, 4);
        goldAddition.setPosition(94, 124);
        GNumSprite scoreAddition = new GNumSprite(buyItemAtlas.findRegion("007a"), MyData.gameData.getScorePercent(),"%", -5, 4);
        scoreAddition.setPosition(94, 97);
        
        MyImgButton sit = new MyImgButton(buyItemAtlas.findRegion("020"), buyItemAtlas.findRegion("020"), 62, 412, "sit", 0);
        MyImgButton role = new MyImgButton(buyItemAtlas.findRegion("021"), buyItemAtlas.findRegion("021"), 151, 412, "role", 0);
        MyImgButton pet = new MyImgButton(buyItemAtlas.findRegion("022"), buyItemAtlas.findRegion("022"), 239, 412, "pet", 0);
        // The order of addActor calls sets the draw order: shadow first, then mount, then role,
        // with the pet added later so it is drawn above the role.
        leftHint.addActor(roleShader);
        if (mountImg != null) {
            leftHint.addActor(mountImg);
        }
        leftHint.addActor(roleImg);
        MyImage paiming = new MyImage(buyItemAtlas.findRegion("052"), 153, 386, 4);//排名
        // For any modelType other than 1 or 2, the rank and score both stay 0.
        int pmNum = 0;
        if (modelType == 1) {
            pmNum = MyData.gameData.getRankingRank();
        } else if (modelType == 2) {
            pmNum = MyData.gameData.getRankingChall();
        }
        int fsNum = 0;
        if (modelType == 1) {
            fsNum = MyData.gameData.getPlaymaker();
        } else if (modelType == 2) {
            fsNum = MyData.gameData.getMaxChallScore();
        }
        MyNumber paimingNum = new MyNumber(buyItemAtlas.findRegion("009"), 94, 378, 0, 0, pmNum, 10);
        MyNumber fenshuNum = new MyNumber(buyItemAtlas.findRegion("009"), 216, 378, 0, 0, fsNum, 10);
        MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"), publicAtlas.findRegion("xunbao"), 271, 72, "xunbao", 0);
        if (petImg != null) {
            leftHint.addActor(petImg);
        }
        leftHint.addActor(roleAddition);
        leftHint.addActor(goldAddition);
        leftHint.addActor(scoreAddition);
        leftHint.addActor(sit);
        leftHint.addActor(role);
        leftHint.addActor(pet);
        leftHint.addActor(paiming);
        leftHint.addActor(paimingNum);
        leftHint.addActor(fenshuNum);
        leftHint.addActor(xunbao);
        // Each lock icon sits 30 right of and 10 above the centre of its button.
        MyImage lock1 = new MyImage(publicAtlas.findRegion("ui_suo3"), sit.getX() + sit.getWidth() / 2 + 30, sit.getY() + sit.getHeight() / 2 + 10, 4);//座驾未解锁
        MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"), role.getX() + role.getWidth() / 2 + 30, role.getY() + role.getHeight() / 2 + 10, 4);//角色未解锁
        MyImage lock3 = new MyImage(publicAtlas.findRegion("ui_suo3"), pet.getX() + pet.getWidth() / 2 + 30, pet.getY() + pet.getHeight() / 2 + 10, 4);//宠物未解锁
        // The lock icons follow getRankOpen, while the touch handler gates on getUnlock.
        if (MyData.gameData.getRankOpen()[2] != 1) {//座驾与角色选择未开启
            leftHint.addActor(lock1);
            leftHint.addActor(lock2);
        }
        if (MyData.gameData.getRankOpen()[3] != 1) {//宠物选择未开启
            leftHint.addActor(lock3);
        }
        // The particle is parented to leftHint at the centre of the xunbao button, so it slides
        // with the panel.
        xunbaopsSprite = particle_xunbao.create(xunbao.getX() + xunbao.getWidth() / 2, xunbao.getY() + xunbao.getHeight() / 2, leftHint);
        // Highlight marks sit 85 right of and 10 below their buttons.
        if (MyMainMenu.this.isAddMark(0)) {
            MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), role.getX() + 85, role.getY() - 10, 0);//发光
            leftHint.addActor(mark);
        }

        if (MyMainMenu.this.isAddMark(1)) {
            MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), sit.getX() + 85, sit.getY() - 10, 0);
            leftHint.addActor(mark);
        }

        if (MyMainMenu.this.isAddMark(2)) {
            MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"), pet.getX() + 85, pet.getY() - 10, 0);
            leftHint.addActor(mark);
        }
        // The panel starts at x -848 and slides in over 0.3 s. changeLeftAddition slides it back
        // to the same spot.
        leftHint.setPosition(-848, 0);
        Action moveAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
        leftHint.addAction(moveAction);
        leftHint.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true only for MyImgButton targets means touchUp below only runs for
                // the named buttons.
                Actor actor = event.getTarget();
                return (actor instanceof MyImgButton);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer triggers navigation.
                if (event.getPointer() == 0) {
                    Actor actor = event.getTarget();
                    // This 0.3 s delay matches the 0.3 s slide-out, so the next screen is built
                    // only after the panel has left.
                    Action delay = Actions.delay(0.3f);
                    Action remove1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            // Clearing the map layer drops leftHint and the overlay before the
                            // chosen screen is built into that layer.
                            GStage.clearLayer(GLayer.map);
                            initMountChoice(true);
                            return true;
                        }
                    });
                    Action remove2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.map);
                            initRoleChoice(false);
                            return true;
                        }
                    });
                    Action remove3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.map);
                            initPetChoice(true);
                            return true;
                        }
                    });
                    Action remove4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.map);
                            initLuckDraw();
                            return true;
                        }
                    });
                    if (actor.getName().equals("sit")) {
                        // The mount and role buttons both gate on unlock slot 2, and the pet
                        // button gates on slot 3. While a slot is 0, a title is shown and the
                        // panel stays put.
                        if (MyData.gameData.getUnlock()[2] == 0) {
                            title(2);
                        } else {
                            changeLeftAddition();
                            changeItemAction();
                            leftHint.addAction(Actions.sequence(delay, remove1));
                        }
                        // The click sound plays whether or not the entry is locked.
                        GSound.playSound("u_buttom.ogg");
                    }
                    if (actor.getName().equals("role")) {
                        if (MyData.gameData.getUnlock()[2] == 0) {
                            title(2);
                        } else {
                            changeLeftAddition();
                            changeItemAction();
                            leftHint.addAction(Actions.sequence(delay, remove2));
                        }
                        GSound.playSound("u_buttom.ogg");
                    }
                    if (actor.getName().equals("pet")) {
                        if (MyData.gameData.getUnlock()[3] == 0) {
                            title(4);
                        } else {
                            changeLeftAddition();
                            changeItemAction();
                            leftHint.addAction(Actions.sequence(delay, remove3));
                        }
                        GSound.playSound("u_buttom.ogg");
                    }
                    if (actor.getName().equals("xunbao")) {
                        GSound.playSound("u_buttom.ogg");
                        changeLeftAddition();
                        changeItemAction();
                        leftHint.addAction(Actions.sequence(delay, remove4));
                    }
                }
            }
        });
        GStage.addToLayer(GLayer.map, leftHint);
    }


    private void changeLeftAddition() {
        // The slide-out uses the same offset and duration as the slide-in.
        Action moveAction = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
        leftHint.addAction(moveAction);
        if (mengban != null) {
            mengban.addAction(Actions.sequence(Actions.delay(0.3f), Actions.removeActor()));
        }
    }

    /**
     * This also overwrites the static ui_bgSprite with a new particle on every call.
     */
    public static GGroupEx getMengBan() {
        GGroupEx mGroup = new GGroupEx();
        MyImage base1 = new MyImage("linebg.jpg", 0, 0, 0);//背景遮罩
        mGroup.addActor(base1);
        // The image is made touchable so touches on the overlay hit it rather than actors behind
        // it.
        base1.setTouchable(Touchable.enabled);
        ui_bgSprite = ui_bg.create(424, 240, mGroup);
        return mGroup;
    }

    /**
     * The group is rebuilt on each call, and the digit fields are reassigned, so later updates
     * reach only the newest digits.
     */
    private GGroupEx addTimeLimitSale() {
        saleTimeLimit = null;
        saleTimeLimit = new GGroupEx();
        MyImage saleBase = new MyImage(timeSaleAtlas.findRegion("a" + saleID), 285, 64, 0);
        MyImage colon = new MyImage(timeSaleAtlas.findRegion("5"), 311, 157, 0);
        saleMillin = new MyNumber(timeSaleAtlas.findRegion("4"), 372, 152, 2, -2, 0, 10);
        saleZero3 = new MyNumber(timeSaleAtlas.findRegion("4"), 355, 152, 2, -2, 0, 10);
        saleZero1 = new MyNumber(timeSaleAtlas.findRegion("4"), 281, 152, 2, -2, 0, 10);
        saleZero2 = new MyNumber(timeSaleAtlas.findRegion("4"), 319, 152, 2, -2, 0, 10);
        // The countdown starts at 19 minutes and 59 seconds. The zero digits and saleMillin start
        // at 0.
        saleMin = new MyNumber(timeSaleAtlas.findRegion("4"), 294, 152, 2, -2, 19, 10);
        saleSecond = new MyNumber(timeSaleAtlas.findRegion("4"), 334, 152, 2, -2, 59, 10);
        Actor actor = new Actor();
        // This invisible hit area covers the sale image at the same origin (285, 64). It is added
        // last so it sits on top and takes the touch.
        actor.setBounds(285, 64, 95, 95);
        actor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // touchDown must return true, or touchUp is never delivered to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound("u_buttom.ogg");
                initSale(true);
            }
        });
        saleTimeLimit.addActor(saleBase);
        // The particle is created after the base and before the digits, so it is drawn between
        // them.
        xianshiSale = liBao_XianShiZheKou.create(336, 142, saleTimeLimit);
        saleTimeLimit.addActor(colon);
        saleTimeLimit.addActor(saleZero3);
        saleTimeLimit.addActor(saleMillin);
        saleTimeLimit.addActor(saleMin);
        saleTimeLimit.addActor(saleSecond);
        saleTimeLimit.addActor(saleZero2);
        saleTimeLimit.addActor(saleZero1);
        saleTimeLimit.addActor(actor);
        // The whole sale block is shifted up 55 from the coordinates above.
        saleTimeLimit.setPosition(0, 55);
        return saleTimeLimit;
    }



	// id of the item offered in the timed sale, 0 when no sale is active



	// color of the dimming overlay behind popups





	/**
	 * Builds the sale popup and a full-screen dimming overlay as two separate actors on the top
	 * layer, so every close path must remove both. Only sale ids 2 to 5 set a price and images,
	 * and roleOrMount is dereferenced below.
	 */
	private void initSale(boolean sale6InTime) {
		final Group sale = new Group();

		// dimming overlay
		final GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, gs);

		MyImage base = new MyImage(pkheadAtlas.findRegion("14"), 424, 240, 4);
		MyImage title = null;
		if (sale6InTime) {
			title = new MyImage(timeSaleAtlas.findRegion("1"), 330, 59, 0);
		} else {
			title = new MyImage(timeSaleAtlas.findRegion("24"), 209, 59, 0);
		}

		MyImage saleThing = null;
		MyImage roleOrMount = null;
		MyImage salePirce = null;
		// diamond price of each sale item
		switch (saleID) {
		case 5:
			 saleCostNum=320;
			break;
		case 4:
			 saleCostNum=480/2;
			break;
		case 3:
			 saleCostNum=288;
			break;
		case 2:
			 saleCostNum=188;
			break;
		}
		
		switch (saleID) {
		case 5:
			saleThing = new MyImage(timeSaleAtlas.findRegion("11"), 217, 131, 0);
			roleOrMount = new MyImage(petRole.findRegion("lionImg"), 470, 223, 4);
			salePirce = new MyImage(timeSaleAtlas.findRegion("22"), 311, 322, 4);
			break;

		case 4:
			saleThing = new MyImage(timeSaleAtlas.findRegion("7"), 217, 131, 0);
			roleOrMount = new MyImage(petRole.findRegion("beiliyaImg"), 470, 223, 4);
			salePirce = new MyImage(timeSaleAtlas.findRegion("19"), 311, 322, 4);
			break;
		case 3:
			saleThing = new MyImage(timeSaleAtlas.findRegion("10"), 217, 131, 0);
			roleOrMount = new MyImage(petRole.findRegion("locustImg"), 470, 223, 4);
			salePirce = new MyImage(timeSaleAtlas.findRegion("19"), 311, 322, 4);
			break;
		case 2:
			saleThing = new MyImage(timeSaleAtlas.findRegion("8"), 217, 131, 0);
			roleOrMount = new MyImage(petRole.findRegion("sailuoImg"), 470, 223, 4);
			salePirce = new MyImage(timeSaleAtlas.findRegion("18"), 311, 322, 4);
			break;
		}
		// price
		MyNumber cost = new MyNumber(timeSaleAtlas.findRegion("23"), 468, 375, 4, -4.0f, saleCostNum, 10);
		MyImage costType = new MyImage(timeSaleAtlas.findRegion("12"), 414, 377, 4);

		// close button
		MyImgButton back = new MyImgButton(anniuAtlas.findRegion("05"), anniuAtlas.findRegion("05"), 577, 43, "back", 0);

		// price background
		MyImage base1 = new MyImage(timeSaleAtlas.findRegion("17"), 243, 260, 0);

		MyImage line = new MyImage(timeSaleAtlas.findRegion("6"), 297, 346, 0);

		// buy button
		MyImgButton button1 = new MyImgButton(timeSaleAtlas.findRegion("16"), timeSaleAtlas.findRegion("16"), 383, 354, "back", 0);
		button1.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			};

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				boolean isBuy = false;
				// With too few diamonds, a hint is shown and initLibao1(false) is opened, but the
				// popup still closes below.
				if (MyData.gameData.getDiamond() < saleCostNum) {
					hint("\u94bb\u77f3\u4e0d\u8db3\uff01~", buyFont, new Color(1, 1, 1, 1), 60);
					initLibao1(false);
				} else {
					// Diamonds are deducted before buySaleSuccess writes the record, so the saved
					// record holds the new balance.
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() - saleCostNum);
					diamondNumber = MyData.gameData.getDiamond();
					if (diamondNum != null) {
						diamondNum.setNum(diamondNumber);
					}
					isBuy = true;
				}

				//过滤钻石不足的情况
				if (isBuy) {
					buySaleSuccess();
				}
				
				// Removes the popup at once, with no shrink, whether or not the purchase went
				// through.
				GStage.removeActor(GLayer.top, sale);
				GStage.removeActor(GLayer.top, gs);
			};
		});

		back.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				return false;
			};

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// Shrinks the popup over 0.3s, then removes the popup and the overlay. The removal
				// sits in the sequence so it waits for the shrink. Returning true ends the action
				// after one run.
				Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow5In);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, sale);
						GStage.removeActor(GLayer.top, gs);
						return true;
					}
				});

				sale.addAction(Actions.sequence(action, remove));
			};
		});

		sale.addActor(base);
		sale.addActor(title);
		sale.addActor(saleThing);
		sale.addActor(back);

		// Children draw in the order they are added. This particle is created before roleOrMount,
		// so it appears behind it.
		petbg = particle_petbj.create(roleOrMount.getX(), roleOrMount.getY(), sale);
		petbg.setScale(0.6f, 0.6f);
		sale.addActor(roleOrMount);
		sale.addActor(line);
		sale.addActor(base1);
		sale.addActor(salePirce);
		saleLibao = liBao_sale.create(577, 149, sale);
		sale.addActor(button1);
		// Created after button1 and centred on it, so this effect draws over the button.
		saleZheKou = liBao_ZheKou1000.create(button1.getX() + button1.getWidth() / 2, button1.getY() + button1.getHeight() / 2, sale);

		sale.addActor(costType);
		sale.addActor(cost);

		GStage.addToLayer(GLayer.top, sale);
		// The popup grows from scale 0 about the screen centre, half of 848x480.
		sale.setScale(0, 0);
		sale.setOrigin(424, 240);

		final Action action = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow5Out);
		sale.addAction(action);
	}

	/**
	 * Grants the item for saleID, saves to record slot 0 and ends the sale. saleStrings must hold
	 * an entry at index saleID.
	 */
	public void buySaleSuccess() {
		// statistics of the purchased item
		if (MySwitch.isStatistics) {
			MySwitch.mapTalkingData=new HashMap<String, String>();
			MySwitch.mapTalkingData.put("\u8ba1\u8d39\u70b9\u540d\u79f0", new StringBuilder().append(saleStrings[saleID]).toString());
			GMain.payInter.updateGameData("\u8ba1\u8d39\u70b9\u540d\u79f0", MySwitch.mapTalkingData);
		}
		
		switch (saleID) {
		case 5:
			buyMount(new MyMount(2, 1));
			saveMedalData(22, 0);
			MyData.gameData.setMountPurchased_2(true);
			break;
		case 4:
			buyRoleSuccess(new MyRole(2, 1, 0));
			saveMedalData(16, 0);
			MyData.gameData.setRolePurchased_2(true);

			break;
		case 3:
			buyMount(new MyMount(1, 1));
			saveMedalData(20, 0);
			MyData.gameData.setMountPurchased_1(true);

			break;
		case 2:
			buyRoleSuccess(new MyRole(1, 1, 0));
			saveMedalData(14, 0);
			MyData.gameData.setRolePurchased_1(true);

			break;
		case 1:
			buyMount(new MyMount(0, 1));
			saveMedalData(18, 0);
			MyData.gameData.setMountPurchased_0(true);

			break;
		}

		GRecord.writeRecord(0, MyData.gameData);

		// Resets saleID to 0, so the same offer is not shown again.
		clearSale();
	}

	private void initTimeSaleTime() {
		// A sale runs for 60 minutes.
		if (saleID != 0) {
			newSaleTime(60, 0);
		}
	}

	/**
	 * Starts a new countdown thread from min:sec. The static saleTime is replaced on every call.
	 */
	static void newSaleTime(int min, int sec) {
		saleTime = null;
		TimeCount.Clock c = new TimeCount.Clock(min, sec, 0);
		saleTime = new TimeCount(c, 3600L);
		Thread t = new Thread(saleTime);
		t.start();
	}

	/**
	 * Updates the countdown digits on each call. A leading-zero image is shown for any value under
	 * 10. The sale ends once minutes and seconds are 0 and milliseconds are under 10.
	 */
	private void runTimeSale() {
		if (saleTime == null || saleMin == null || saleSecond == null) {
			return;
		}
		saleMin.setNum(saleTime.getTime().getMin());
		if (saleMin.getNum() < 10) {
			saleZero1.setVisible(true);
		} else {
			saleZero1.setVisible(false);
		}

		saleSecond.setNum(saleTime.getTime().getSecond());
		if (saleSecond.getNum() < 10) {
			saleZero2.setVisible(true);
		} else {
			saleZero2.setVisible(false);
		}
		saleMillin.setNum(saleTime.getTime().getMillisecond());
		if (saleMillin.getNum() < 10) {
			saleZero3.setVisible(true);
		} else {
			saleZero3.setVisible(false);
		}

		if (saleSecond.getNum() == 0 && saleMin.getNum() == 0 && saleMillin.getNum() < 10)
			clearSale();
	}

	public void clearSale() {
		saleID = 0;
		saleTime = null;
		saleMin = null;
		saleSecond = null;
		// saleTimeLimit is nulled here, so the second block runs only if leftHint was null.
		if (leftHint != null && saleTimeLimit != null) {
			saleTimeLimit.remove();
			saleTimeLimit.clear();
			leftHint.removeActor(saleTimeLimit);
			saleTimeLimit = null;
		}
		if (titlePageGroup != null && saleTimeLimit != null) {
			saleTimeLimit.remove();
			saleTimeLimit.clear();
			titlePageGroup.removeActor(saleTimeLimit);
			saleTimeLimit = null;
		}
	}

	// Per-level flag: difficulty has already been reduced
	// Slides the task panel out and removes the mask
	private void changeRightAddition() {
		// The panel slides down by 480 over 0.3s, back to where rightAddition starts it. The mask
		// is removed after the same 0.3s, so both leave together.
		Action moveAction = Actions.moveTo(0, 0 - 480, 0.3f, Interpolation.pow3In);
		mengban.addAction(Actions.sequence(Actions.delay(0.3f), Actions.removeActor()));
		rightHint.addAction(moveAction);
	}
	// Task
	/**
	 * Builds the task detail panel for level id. Ids run from 1 to 60, because isCunNanDu and
	 * getRankStar are indexed by id - 1.
	 */
	private void rightAddition(int id) {
		rightHint = new GGroupEx();
		mengban = getMengBan();
		GStage.addToLayer(GLayer.map, mengban);
		MyImage rightAdditionBase = new MyImage(taskAtlas.findRegion("001"), 424, 228, 4);
		MyImgButton begin = new MyImgButton(taskAtlas.findRegion("011"),
				taskAtlas.findRegion("011"), 309, 389, "begin", 0);
		MyImgButton vipGet = new MyImgButton(taskAtlas.findRegion("006"), taskAtlas.findRegion("006"), 574, 350, "vipGet", 0);
		MyImgButton cutNanDu = new MyImgButton(taskAtlas.findRegion("007"), taskAtlas.findRegion("007"), 356, 330, "cutNanDu", 0);
		cutNanDu.standOut(1.15f);
		// If this level's difficulty was already reduced, the button is greyed and stops taking
		// touches.
		if (isCunNanDu[id - 1]) {
			cutNanDu.setColor(0.8f, 0.8f, 0.8f, 1);
			cutNanDu.setTouchable(Touchable.disabled);
		}
		
		MyData.Task task = MyData.taskData.get(id);
		float distanceHeight = 46;
		MyImage firstImageInfo = new MyImage(taskAtlas.findRegion("009"), 340, 209, 0);
		// Shows the task length minus 10.
		MyNumber myLength = new MyNumber(taskAtlas.findRegion("017"), 472, 212, 2, -2, task.getLength() - 10, 10);
		MyImage secondImageInfo = new MyImage(taskAtlas.findRegion("010"), 340, 202 + distanceHeight, 0);
		// The region name is the task type plus 20; for example, type 3 gives "23".
		String thirdLabelRegion = new StringBuilder().append(task.getType() + 20).toString();
		MyImage thirdImageInfo = new MyImage(taskAtlas.findRegion(thirdLabelRegion), 340, 199 + 2 * distanceHeight, 0);
		
		// Score shown = task score + 12 per length unit above 10; for example, score 100 and
		// length 15 give 100 + 5 * 12 = 160.
		GNumSprite scoreNum = new GNumSprite(taskAtlas.findRegion("017"), task.getScore() + (task.getLength() - 10) * 12, -2, (byte) 0);
		scoreNum.setPosition(420, 205 + distanceHeight);
		// Markup lets the [ORANGE] tag colour the drop percentage, and "[]" restores the label
		// colour. The font is static, so the setting stays on for every other user of it.
		buyFont.getData().markupEnabled = true;
		Label forgDrop = new Label("过关宝箱中有[ORANGE]" + task.getDrop() + "[]%概率获得以下碎片：", new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
		forgDrop.setFontScale(0.7f);
		forgDrop.setPosition(125, 205);
		forgDrop.setWrap(true);
		forgDrop.setWidth(165);
		buyFont.getData().markupEnabled = true;
		rightHint.addActor(rightAdditionBase);
		rightHint.addActor(begin);
		rightHint.addActor(vipGet);
		rightHint.addActor(cutNanDu);
		rightHint.addActor(firstImageInfo);
		rightHint.addActor(myLength);
		rightHint.addActor(secondImageInfo);
		rightHint.addActor(thirdImageInfo);
		rightHint.addActor(scoreNum);
		rightHint.addActor(forgDrop);
		String tempForgName = null;
		int fixI = 0;
		for (int i = 0; i < task.getDropType().length; i++) {
			String forgImgName = null;
			switch (task.getDropType()[i]) {
			case 1:
				forgImgName = "86";
				break;
			case 2:
				forgImgName = "89";
				break;
			case 3:
				forgImgName = "90";
				break;
			case 4:
				forgImgName = "87";
				break;
			case 5:
				forgImgName = "88";
				break;
			}
			// Consecutive identical fragments are shown only once
			if (tempForgName == null || !tempForgName.equals(forgImgName)) {
				tempForgName = forgImgName;
				MyImage drop = new MyImage(publicAtlas.findRegion(forgImgName), 126 + (i - fixI) * 54, 234, 0);
				drop.setScale(0.8f);
				rightHint.addActor(drop);
			} else {
				fixI ++;
			}
		}
		getNum = new GNumSprite(taskAtlas.findRegion("017"), task.getTarget(), -2, (byte) 0);
		// Types 1-4 and 8 share one position, while types 5-7 use anchor 4 with their own x.
		switch (task.getType()) {
		case 1:
			getNum.setPosition(425, 202 + 2 * distanceHeight);
			break;
		case 2:
			getNum.setPosition(425, 202 + 2 * distanceHeight);
			break;
		case 3:
			getNum.setPosition(425, 202 + 2 * distanceHeight);
			break;
		case 4:
			getNum.setPosition(425, 202 + 2 * distanceHeight);
			break;
		case 5:
			getNum.setPosition(399, 206 + 2 * distanceHeight + 7);
			getNum.setAnchor(4);
			break;
		case 6:
			getNum.setPosition(452, 206 + 2 * distanceHeight + 7);
			getNum.setAnchor(4);
			break;
		case 7:
			getNum.setPosition(445, 206 + 2 * distanceHeight + 7);
			getNum.setAnchor(4);
			break;
		case 8:
			getNum.setPosition(425, 202 + 2 * distanceHeight);
			break;
		case 9:
			getNum.setPosition(430, 202 + 2 * distanceHeight);
			break;
		case 10:
			// Types 10 and 11 show no target number, so every later use of getNum checks for null.
			getNum = null;
			break;
		case 11:
			getNum = null;
			break;
		case 12:
			getNum.setPosition(447, 202 + 2 * distanceHeight);
			break;
		}
		if (getNum != null) {
			getNum.setPosition(getNum.getX(), getNum.getY());
			rightHint.addActor(getNum);
		}
		// The panel is rebuilt from task data each time it opens, so an earlier reduction has to
		// be applied again here. "017g" digits mark reduced values.
		if (isCunNanDu[id - 1]) {
			// Halving rounds up, n / 2 + n % 2; for example, 7 becomes 3 + 1 = 4.
			scoreNum.setNum(scoreNum.getNum() / 2 + scoreNum.getNum() % 2);
			if (task.getType() != 12) {
				if (getNum != null) getNum.setNum(getNum.getNum() / 2 + getNum.getNum() % 2);
			} else {
				// For type 12 the target is doubled instead of halved.
				if (getNum != null) getNum.setNum(getNum.getNum() * 2);
			}
			scoreNum.setAtlasRegion(taskAtlas.findRegion("017g"));
			if (getNum != null) getNum.setAtlasRegion(taskAtlas.findRegion("017g"));
		}
		// Slide the task panel in
		rightHint.setPosition(0, -480);
		Action moveAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
		rightHint.addAction(moveAction);

		begin.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				// touchDown must return true, or scene2d will not deliver touchUp to this
				// listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				mengban.addAction(Actions.sequence(Actions.delay(0.3f), Actions.removeActor()));
				changeRightAddition();
				// Once the panel has slid out, rebuild the menu for starting the task
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.map, rightHint);
						GStage.clearLayer(GLayer.map);
						leftAddition();
						initItem();
						changeBeginBottom();
						keyId = 7;
						return true;
					}
				});
				// The 0.3s delay matches the slide-out time, so the menu is rebuilt only after the
				// panel has left.
				rightHint.addAction(Actions.sequence(Actions.delay(0.3f), remove));
			}

		});
		// The VIP gift is claimed once: for a VIP who already has it, the button is greyed and
		// disabled.
		if (MyData.gameData.isVIP() && MyData.gameData.isGetVipLibao()) {
			vipGet.setColor(0.8f, 0.8f, 0.8f, 1);
			vipGet.setTouchable(Touchable.disabled);
		}
		vipGet.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A non-VIP tap opens the VIP offer instead of granting anything.
				if (MyData.gameData.isVIP()) {
					if (!MyData.gameData.isGetVipLibao()) {
						MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
						MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
						MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
						MyData.gameData.setShield(MyData.gameData.getShield() + 3);
						// The claim flag is set before the record is written, so the gift is saved
						// as taken.
						MyData.gameData.setGetVipLibao(true);
						// Pet 41 is added only when it is not already owned, so the size counter
						// changes with the list.
						if (MyData.gameData.getPetHave().indexOf(Integer.valueOf(41)) == -1) {
							MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
							MyData.gameData.getPetHave().add(Integer.valueOf(41));
							MyData.gameData.setPetHave(MyData.gameData.getPetHave());
						}
						// The menu bar is rebuilt so the new totals show.
						GStage.removeActor(GLayer.ui, menuBar);
						me.initMenuBar();
						GRecord.writeRecord(0, MyData.gameData);
						hint("获得：boss入场券X1、钻石X2、金币X1000、护盾X3", buyFont, new Color(1,1,1,1), 60);
						vipGet.setCanNotChangeColor(true);
						// Stops further use of the button after the claim; the colour is kept via
						// setCanNotChangeColor.
						vipGet.clear();
					}
				} else {
					MyMainMenu.initVIP();
				}
			}

		});
		cutNanDu.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Spend diamonds to lower the task difficulty
				if (MyData.gameData.getDiamond() >= 40) {
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 40);
					GRecord.writeRecord(0, MyData.gameData);
					// Keeps the cached count in step with the number shown.
					diamondNumber = MyData.gameData.getDiamond();
					diamondNum.setNum(diamondNumber);
					// The effect is placed at the number's position before its value changes.
					particle_shengjiLv.create(scoreNum.getX(), scoreNum.getY() + scoreNum.getHeight() / 2, rightHint);
					scoreNum.setNum(scoreNum.getNum() / 2 + scoreNum.getNum() % 2);
					if (getNum != null) {
						particle_shengjiLv.create(getNum.getX(), getNum.getY() + getNum.getHeight() / 2, rightHint);
						if (task.getType() != 12) {
							if (getNum != null) getNum.setNum(getNum.getNum() / 2 + getNum.getNum() % 2);
						} else {
							if (getNum != null) getNum.setNum(getNum.getNum() * 2);
						}
						getNum.setAtlasRegion(taskAtlas.findRegion("017g"));
					}
					scoreNum.setAtlasRegion(taskAtlas.findRegion("017g"));
					// The flag is kept in a static array, so the panel shows reduced values the
					// next time it opens.
					isCunNanDu[id - 1] = true;
					cutNanDu.setCanNotChangeColor(true);
					cutNanDu.clear();
				} else {
					if (isCaseA) {
						initPrompt(1);
					} else {
						initMXlibao(false);
					}
				}
			}

		});
		
		// Stars are drawn only for rank values 1 to 3; any other value draws none.
		initStarNum(MyData.gameData.getRankStar()[id - 1], 0.3f);
		
		GStage.addToLayer(GLayer.map, rightHint);
	}
	// Shows the earned stars with a spin-in animation
	private void initStarNum(int num, float delay) {
		switch (num) {
		case 1:
			MyImage star1Image = new MyImage(taskAtlas.findRegion("002"), 347, 124, 4);
			star1Image.setOrigin(star1Image.getWidth() / 2, star1Image.getHeight() / 2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			Action star1ImagePa_Action = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true), star1ImagePa_Action);
			star1Image.addAction(star1ImageSe_Action);
			rightHint.addActor(star1Image);
			break;
		case 2:
			star1Image = new MyImage(taskAtlas.findRegion("002"), 347, 124, 4);
			MyImage star2Image = new MyImage(taskAtlas.findRegion("003"), 426, 113, 4);
			star1Image.setOrigin(star1Image.getWidth() / 2, star1Image.getHeight() / 2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			star1ImagePa_Action = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			star1ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true), star1ImagePa_Action);
			star1Image.addAction(star1ImageSe_Action);
			
			star2Image.setOrigin(star2Image.getWidth() / 2, star2Image.getHeight() / 2);
			star2Image.setVisible(false);
			star2Image.setScale(3);
			Action star2ImagePa_Action = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star2ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true), star2ImagePa_Action);
			star2Image.addAction(star2ImageSe_Action);
			
			rightHint.addActor(star1Image);
			rightHint.addActor(star2Image);
			break;
		case 3:
			 star1Image = new MyImage(taskAtlas.findRegion("002"), 347, 124, 4);
			 star2Image = new MyImage(taskAtlas.findRegion("003"), 426, 113, 4);
			MyImage star3Image = new MyImage(taskAtlas.findRegion("004"), 500, 124, 4);
			star1Image.setOrigin(star1Image.getWidth() / 2, star1Image.getHeight() / 2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			star1ImagePa_Action = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			star1ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true), star1ImagePa_Action);
			star1Image.addAction(star1ImageSe_Action);
			
			star2Image.setOrigin(star2Image.getWidth() / 2, star2Image.getHeight() / 2);
			star2Image.setVisible(false);
			star2Image.setScale(3);
			star2ImagePa_Action = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			star2ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true), star2ImagePa_Action);
			star2Image.addAction(star2ImageSe_Action);
			
			star3Image.setOrigin(star3Image.getWidth() / 2, star3Image.getHeight() / 2);
			star3Image.setVisible(false);
			star3Image.setScale(3);
			Action star3ImagePa_Action = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star3ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true), star3ImagePa_Action);
			star3Image.addAction(star3ImageSe_Action);
			
			rightHint.addActor(star1Image);
			rightHint.addActor(star2Image);
			rightHint.addActor(star3Image);
			break;
		}
	}
	
	
	// Menu bar
	
	
	// Task detail panel

    // Diamond count display





	//道具购买
	//购买工具面板
	// drag state of the scrolling props list
	
	/**
	 * Builds the prop shop panel, adds its listeners and slides it onto the map layer. The panel
	 * is rebuilt on each call, but the lucky-wish purchase counters are fields, so prices carry
	 * over on the same screen.
	 */
	void initItem() {
		isItem = true;
		itemBuy=new Group();
		GGroupEx itemBuyBase = new GGroupEx();
		GGroupEx props=new GGroupEx();	
		Group propsBase =new Group();
		final MyImgButton shop=new MyImgButton(
				buyItemAtlas.findRegion("015"), buyItemAtlas.findRegion("015"),710,57,	"shop",0);
		
		MyImage itemBase1 = new MyImage(buyItemAtlas.findRegion("016"), 432, 61, 0);


		propsBase.addActor(itemBase1);


		MyImage props1 = new MyImage(buyItemAtlas.findRegion("001"),447,97,0,true);

		MyImage props3 = new MyImage(buyItemAtlas.findRegion("004"),447,235,0,true);
		MyImage props4 = new MyImage(buyItemAtlas.findRegion("003"),447,304,0,true);
		MyImage props5 = new MyImage(buyItemAtlas.findRegion("005"),447,374,0,true);
		MyImage props6 = new MyImage(buyItemAtlas.findRegion("002"),447,166,0,true);
		MyImage propsBase1 = new MyImage(buyItemAtlas.findRegion("008"),478,99,0,true);
		
		MyImage propsBase3 = new MyImage(buyItemAtlas.findRegion("008"),478,237,0,true);
		MyImage propsBase4 = new MyImage(buyItemAtlas.findRegion("008"),478,306,0,true);
		MyImage propsBase5 = new MyImage(buyItemAtlas.findRegion("008"),478,375,0,true);
		MyImage propsBase6 = new MyImage(buyItemAtlas.findRegion("008"),478,168,0,true);

		//礼包图像
		MyImage libaoBase1 = new MyImage(buyItemAtlas.findRegion((isCaseA ? "libao1" : "libao1b")),445,-39,0, true);
		MyImage libaoBase2 = new MyImage(buyItemAtlas.findRegion((isCaseA ? "libao2" : "libao2b")),445,30,0, true);
		
		MyImage propsDescribe1 = new MyImage(buyItemAtlas.findRegion("010"),515,137,0,true);
		MyImage propsDescribe3 = new MyImage(buyItemAtlas.findRegion("013"),515,275,0,true);
		MyImage propsDescribe4 = new MyImage(buyItemAtlas.findRegion("012"),515,344,0,true);
		MyImage propsDescribe5 = new MyImage(buyItemAtlas.findRegion("027"),515,415,0,true);
		MyImage propsDescribe6 = new MyImage(buyItemAtlas.findRegion("011"),515,206,0,true);
		MyImage propsNumBase3 = new MyImage(buyItemAtlas.findRegion("025"),509,238,0,true);
		propsNumBase4 = new MyImage(buyItemAtlas.findRegion("025"),509,306,0,true);
		propsNumBase5 = new MyImage(buyItemAtlas.findRegion("025"),509,379,0,true);
		propsNumBase6 = new MyImage(buyItemAtlas.findRegion("025"),509,169,0,true);
		
		MyNumber propsOpenFly = new MyNumber(buyItemAtlas.findRegion("007"),521,246,4,-3,MyData.gameData.getOpenSprint(),10);
		this.propsShield = new MyNumber(buyItemAtlas.findRegion("007"),521,314,4,-3,MyData.gameData.getShield(),10);
		this.propsSoul = new MyNumber(buyItemAtlas.findRegion("007"),521,385,4,-3,MyData.gameData.getOpenDeathFly(),10);
		this.propsRelay = new MyNumber(buyItemAtlas.findRegion("007"),521,177,4,-3,MyData.gameData.getOpenRelay(),10);
			
		// Lucky-wish price rises 200 per purchase in the current mode and caps at 1000. For
		// example 0 buys give 400, 1 gives 600, and 3 or more give 1000. Mode 1 uses the rank
		// counter; every other mode uses the challenge counter.
		MyNumber propsCost1 = new MyNumber(buyItemAtlas.findRegion("009"),560,116,0,0,
						modelType==1?Math.min(1000,200*this.buyOpenWishNumRank+400):Math.min(1000, 200*this.buyOpenWishNumChall+400),10);
		MyNumber propsCost6 = new MyNumber(buyItemAtlas.findRegion("009"),560,186, 0 ,0,3000,10);
		MyNumber propsCost3 = new MyNumber(buyItemAtlas.findRegion("009"),560,254, 0 ,0,200,10);
		MyNumber propsCost4 = new MyNumber(buyItemAtlas.findRegion("009"),560, 324,0,0,800,10);
		MyNumber propsCost5 = new MyNumber(buyItemAtlas.findRegion("009"), 560, 392,  0,  0,500,10);
		
		MyImgButton buy1=new MyImgButton(
				buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"),734,116,"buy1",0);
		MyImgButton buy3=new MyImgButton(
				buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"),734,254,	"buy3",0);
		MyImgButton buy4=new MyImgButton(
				buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"),734,322,"buy4",0);
		MyImgButton buy5=new MyImgButton(
				buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"),734,392,	"buy5",0);
		MyImgButton buy6=new MyImgButton(
				buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"),734,  184, "buy6",0);
		MyImgButton buyLB1=new MyImgButton(
				buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 734, -24,"libao1",0);
		MyImgButton buyLB2=new MyImgButton(
				buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 734, 50,"libao2",0);

		props.addActor(libaoBase1);
		props.addActor(libaoBase2);

		// These particles are added to props before the gift buttons, so they draw under them and
		// scroll with the list.
		libao1 = ui_libao1.create(libaoBase1.getX()+44,libaoBase1.getY()+38,props);
		libao2 = ui_libao1.create(libaoBase2.getX()+44,libaoBase2.getY()+38,props);

		props.addActor(buyLB1);
		props.addActor(buyLB2);
		props.addActor(propsBase1);
		props.addActor(propsDescribe1);
		props.addActor(props1);
		props.addActor(propsCost1);
		props.addActor(buy1);
		
		props.addActor(propsBase3);
		props.addActor(propsDescribe3);
		props.addActor(props3);
		props.addActor(propsCost3);
		props.addActor(propsNumBase3);
		props.addActor(propsOpenFly);
		// Count badges stay hidden while the stock is zero. A purchase shows them again.
		if (MyData.gameData.getOpenSprint()==0) {
			propsNumBase3.setVisible(false);
			propsOpenFly.setVisible(false);
		}
		props.addActor(buy3);
		// In mode 1 this row shows a lock icon, and its buy button opens title(3) instead of
		// buying.
		if(modelType==1)
		{
			MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"), buy3.getX()+52, buy3.getY()+20, 0);
			props.addActor(lock2);
		}
		
		props.addActor(propsBase4);
		props.addActor(propsDescribe4);
		props.addActor(props4);
		props.addActor(propsCost4);
		props.addActor(propsNumBase4);
		props.addActor(propsShield);
		if (MyData.gameData.getShield()==0) {
			propsNumBase4.setVisible(false);
			propsShield.setVisible(false);
		}
		props.addActor(buy4);
		
		props.addActor(propsBase5);
		props.addActor(props5);
		props.addActor(propsDescribe5);
		props.addActor(propsCost5);
		props.addActor(propsNumBase5);
		props.addActor(propsSoul);
		if (MyData.gameData.getOpenDeathFly()==0) {
			propsNumBase5.setVisible(false);
			propsSoul.setVisible(false);
		}
		props.addActor(buy5);
		
		props.addActor(propsBase6);
		props.addActor(propsDescribe6);
		props.addActor(props6);
		props.addActor(propsCost6);
		props.addActor(propsNumBase6);
		props.addActor(propsRelay);
		if (MyData.gameData.getOpenRelay()==0) {
			propsNumBase6.setVisible(false);
			propsRelay.setVisible(false);
		}
		props.addActor(buy6);
		itemBuyBase.addActor(shop);
		final GClipGroup propsArea=new GClipGroup();
		// Only the part of the list inside this rectangle is drawn. The list scrolls between y=158
		// (top) and y=-49.
		propsArea.setClipArea(448, 123, 382, 270);
		propsArea.addActor(props);
		props.setPosition(0,158);
		props.addListener(new InputListener() {
			
			// Records the touch point and the list position. touchDragged then measures total
			// movement against that position to tell a drag from a tap.
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button) {
				isBeginDragged = false;
				propsY=y;
				propsChoiceY=props.getY();
				return true;
			}
			public void touchDragged(InputEvent event,float x,float y,int pointer) {
				// A drag counts only once the list has moved more than 5 from where the touch
				// began. Smaller jitter still counts as a tap.
				if (props.getY()-propsChoiceY>5||props.getY()-propsChoiceY<-5) {
					isBeginDragged = true;
				}
				// x and y are in props' local coordinates, and props moves with each event. So y -
				// propsY is the finger's movement since the last move, and the list follows the
				// finger without drifting.
				propsOY=y-propsY;
				props.setPosition(0, props.getY()+propsOY);
			}
			
			public void touchUp(InputEvent event,float x,float y,int pointer,int button) {
				if(!isBeginDragged){
					isBeginDragged = false;
				}else{
					// Past either end, the list springs back to that end. Taps never move the list
					// here.
					if (props.getY()>=158) {
						Action action=Actions.moveTo(0, 158, 0.5F,Interpolation.swingOut);
						props.addAction(action);
					}
					else if(props.getY()<=-49) {
						Action action=Actions.moveTo(0, -49, 0.5F,Interpolation.swingOut);
						props.addAction(action);
					}
					else {
						// snap to the nearest row (rows are 69 apart)
						float k=0;
						// Targets are 158, 89, 20 and -49. Only i = 1..3 can match, because
						// positions of 158 and above were handled earlier. For example, y=100 lies
						// between 89 and 158 and is 11 from 89, so k=89.
						for (int i = 0; i < 4; i++) {
							if (props.getY()>158-i*69&&props.getY()<158-(i-1)*69) {
								float x1=Math.abs(props.getY()-(158-i*69));
								float x2=Math.abs(props.getY()-(158-(i-1)*69));
								if (x1>x2) {
									k=158-(i-1)*69;
								}
								else {
									k=158-i*69;
								}
							}
						}
						Action action=Actions.moveTo(0, k, 0.2F,Interpolation.swingOut);
						props.addAction(action);
					}
				}
			}
		});
		itemBuy.addActor(propsBase);
		itemBuy.addActor(propsArea);
		itemBuy.addActor(itemBuyBase);

		// PK mode uses a different start image. The name "begin" stays the same, so the release
		// handler treats both alike.
		if(isPkMode)begin=new MyImgButton(buyItemAtlas.findRegion("044"), buyItemAtlas.findRegion("044"),624,390, 	"begin",0);
		else begin=new MyImgButton(buyItemAtlas.findRegion("017"), buyItemAtlas.findRegion("017"),624,390, 	"begin",0);

		//排行开
		if(wishRank!=null&&modelType==1) {
			itemBuy.addActor(fire);
			itemBuy.addActor(wishStringRank);
			itemBuy.addActor(wishImageRank);
		}
		else if(wishChall!=null&&modelType==2)
		{
			itemBuy.addActor(fire);
			itemBuy.addActor(wishStringChall);
			itemBuy.addActor(wishImageChall);
		}
		//开始按钮
		itemBuy.addActor(begin);
		if(isPkMode) {
			// The start-button particle is centred on the button, so it has to be created after
			// begin is placed.
			beginanniu = pk_JinRuPK.create(begin.getX()+begin.getWidth()/2, begin.getY() + begin.getHeight() / 2, itemBuy);
		}
		else {
			beginanniu = particle_beginanniu.create(begin.getX() + begin.getWidth() / 2, begin.getY() + begin.getHeight() / 2, itemBuy);
		}
		itemBuy.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Claiming the touch only for these named actors or image buttons means touchUp
				// fires only for them. Each of them has a name, so the name checks below see no
				// null.
				Actor actor = event.getTarget();
				return (actor.getName() != null&&(actor.getName().equals("gift") || actor.getName().equals("car")
						|| actor.getName().equals("pet") || actor.getName().equals("character")))
						|| (actor instanceof MyImgButton);
			}

			public void touchUp(InputEvent event,float x,float y,int pointer,int button)
			{
				// A release that ends a list drag is swallowed here and the flag is cleared.
				// Without this, dragging the list and letting go over a buy button would make a
				// purchase.
				if(isBeginDragged){
					isBeginDragged = false;
					return;
				}
				// Only the first finger triggers actions.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("shop")) {
						GSound.playSound("u_buttom.ogg");
						// The 0.3 s delay lets changeLeftAddition and changeItemAction start
						// before the map layer is cleared and the shop opens.
						Action action1 = Actions.delay(0.3f);
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor currActor) {
								GStage.clearLayer(GLayer.map);
								shop(true, 3);
								return true;
							}
						});
						Action action = Actions.sequence(action1, action2);
						changeLeftAddition();
						changeItemAction();
						menuBar.addAction(action);
					}
					if (actor.getName().equals("begin")) {
						// The gift offer replaces the normal start only in case B, with rank entry
						// 2 equal to 1 and neither role bought.
						if(MyData.gameData.getRankOpen()[2]==1&&!MyData.gameData.isRolePurchased_1()&&!MyData.gameData.isRolePurchased_2()&&!isCaseA)
                        {
                            initLibao1(false);
                        }
                        else {
                            beginAction(false);
                        }
					}
					if (actor.getName().equals("buy1")) {
						// The price is read from the label, which always shows the current
						// escalated price.
						if (MyData.gameData.getGold() >= propsCost1.getNum()) {
							GSound.playSound("u_holy.ogg");
							particle_buyLuck.create(534, 440, itemBuy);
							MyData.gameData.setGold(MyData.gameData.getGold() - propsCost1.getNum());
							if(modelType==1)buyOpenWishNumRank++;
							else buyOpenWishNumChall++;
							// The counter goes up before the label is recomputed, so the label
							// shows the price of the next wish.
							propsCost1.setNum(modelType==1?Math.min(1000,200*buyOpenWishNumRank+400):Math.min(1000, 200*buyOpenWishNumChall+400));
							saveMedalData(8, propsCost1.getNum());
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							Action delay = Actions.delay(0.3f);
							Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								public boolean run(float delta, Actor currActor) {
									buyOpenWish(false);
									return true;
								}
							});
							SequenceAction action = Actions.sequence(delay, action1);
							itemBuy.addAction(action);
							// Every purchase adds 5 activity. Reaching a multiple of 100 earns one
							// gift: a value of 195 becomes 200 and adds a gift.
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							// The record is saved only after the gold, stock, activity and gift
							// changes, so one write covers the whole purchase.
							GRecord.writeRecord(0, MyData.gameData);
							if (MySwitch.isStatistics) {
								MySwitch.mapTalkingData = new HashMap<String, String>();
								MySwitch.mapTalkingData.put("幸运祝福数", "幸运祝福");
								GMain.payInter.updateGameData("幸运祝福", MySwitch.mapTalkingData);
							}
						}
						else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("buy3")) {
						if (modelType == 1) {
							title(3);
						} else if (MyData.gameData.getGold() >= 200) {
							hint("购买究极神翼成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							// props3 coordinates are relative to props, which scrolls inside
							// itemBuy. Adding props.getY() puts the effect on the row as it is
							// shown.
							particle_buyProp.create(props3.getX() + props3.getWidth() / 2,
									props3.getY() + props3.getHeight() / 2 + props.getY(), itemBuy);
							// The badge is set to the stored count plus one before that count is
							// stored. Both end up at the same value, and that value is what makes
							// the badge visible.
							propsOpenFly.setNum(MyData.gameData.getOpenSprint() + 1);
							MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + 1);
							propsNumBase3.setVisible(true);
							propsOpenFly.setVisible(true);
							MyData.gameData.setGold(MyData.gameData.getGold() - 200);
							saveMedalData(8, 200);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
							if (MySwitch.isStatistics) {
								MySwitch.mapTalkingData = new HashMap<String, String>();
								MySwitch.mapTalkingData.put("究极神翼数", "究极神翼");
								GMain.payInter.updateGameData("究极神翼", MySwitch.mapTalkingData);
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("buy4")) {
						if (MyData.gameData.getGold() >= 800) {
							hint("购买防护盾成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(props4.getX() + props4.getWidth() / 2, props4.getY() + props4.getHeight() / 2 + props.getY(), itemBuy);
							propsShield.setNum(MyData.gameData.getShield()+1);
							MyData.gameData.setShield(MyData.gameData.getShield()+1);
							propsNumBase4.setVisible(true);
							propsShield.setVisible(true);
							MyData.gameData.setGold(MyData.gameData.getGold() - 800);
							saveMedalData(8, 800);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
							if (MySwitch.isStatistics) {
								MySwitch.mapTalkingData = new HashMap<String, String>();
								MySwitch.mapTalkingData.put("防护盾", "防护盾");
								GMain.payInter.updateGameData("防护盾", MySwitch.mapTalkingData);
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("buy5")) {
						if (MyData.gameData.getGold() >= 500) {
							hint("购买灵魂燃烧成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(props5.getX() + props5.getWidth() / 2, props5.getY() + props5.getHeight() / 2 + props.getY(), itemBuy);
							propsSoul.setNum(MyData.gameData.getOpenDeathFly() + 1);
							MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
							propsNumBase5.setVisible(true);
							propsSoul.setVisible(true);
							MyData.gameData.setGold(MyData.gameData.getGold() - 500);
							saveMedalData(8, 500);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
							if (MySwitch.isStatistics) {
								MySwitch.mapTalkingData = new HashMap<String, String>();
								MySwitch.mapTalkingData.put("灵魂燃烧", "灵魂燃烧");
								GMain.payInter.updateGameData("灵魂燃烧", MySwitch.mapTalkingData);
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("buy6")) {
						// The price comes from the label (3000) rather than a literal, unlike the
						// other props.
						if (MyData.gameData.getGold() >= propsCost6.getNum()) {
							hint("购买生命接力成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(props6.getX() + props6.getWidth() / 2, props6.getY() + props6.getHeight() / 2 + props.getY(), itemBuy);
							propsRelay.setNum(MyData.gameData.getOpenRelay() + 1);
							MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
							propsRelay.setVisible(true);
							propsNumBase6.setVisible(true);
							MyData.gameData.setGold(MyData.gameData.getGold() - propsCost6.getNum());
							saveMedalData(8, propsCost6.getNum());
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
							if (MySwitch.isStatistics) {
								MySwitch.mapTalkingData = new HashMap<String, String>();
								MySwitch.mapTalkingData.put("生命接力", "生命接力");
								GMain.payInter.updateGameData("生命接力", MySwitch.mapTalkingData);
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("libao1")){
						GMessage.send(7);
					}
					if (actor.getName().equals("libao2")){
						GMessage.send(8);
					}
				}
			}
		});

		// The panel starts 848 to the right and slides in to 0 over 0.3 s.
		itemBuy.setPosition(848, 0);
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
		itemBuy.addAction(move);
		GStage.addToLayer(GLayer.map, itemBuy);
	}
	





	// isTitle为true时跳过费用与体力的检查和扣除
	public void beginAction(boolean isTitle) {
		// The cost is only checked here. It is deducted further down, after the power check also
		// passes.
		if (!isTitle && isPkMode) {
			switch (pkCostType) {
			case 0:
				// 检测金币是否足够
				if (MyData.gameData.getGold() < pkCost) {
					initPrompt(0);
					return;
				}
				break;
			case 1:
				if (MyData.gameData.getDiamond() < pkCost) {
					initPrompt(1);
					return;
				}
			default:
				break;
			}
		}

		// 在多种模式下判断体力
		if (!isTitle) {
			// Zero or less power blocks a start only in mode 1 or PK. Other modes start without
			// spending power.
			if (MyData.gameData.getPower() <= 0
					&& (modelType == 1 || isPkMode)) {
				initPrompt(2);
				return;
			}
		}

		// 体力减少动画
		if (!isTitle && (modelType == 1 || isPkMode)) {
			starFall = particle_starFall.create(12, 12);
			Action move = Actions.moveBy(160, 0, 0.1f);
			GArcMoveToAction moveToAction = GArcMoveToAction.arcMoveTo(711f,
					445, 600, 130, 0.9f, Interpolation.pow2Out);
			powerGGroupEx.addActor(starFall);
			starFall.addAction(Actions.sequence(move, moveToAction));
			addPower.setNum(addPower.getNum() - 1);

			// Checked before the decrement. Leaving 5 restarts timeCount and swaps the max marker
			// for the countdown digits.
			if (MyData.gameData.getPower() == 5) {
				timeCount.setStop(false);
				maxPower.setVisible(false);
				timeM.setVisible(true);
				colon.setVisible(true);
				timeS.setVisible(true);
				zeroTimeNumber.setVisible(true);
			}
			// 更新数据
			MyData.gameData.setPower(MyData.gameData.getPower() - 1);

			if (MySwitch.isStatistics) {
				MySwitch.mapTalkingData = new HashMap<String, String>();
				MySwitch.mapTalkingData.put("关卡数", rankId + "");
				GMain.payInter.updateGameData("关卡", MySwitch.mapTalkingData);
			}

			if (isPkMode) {
				switch (pkCostType) {
				case 0:
					goldNumber = MyData.gameData.getGold() - pkCost;
					goldNum.setNum(goldNumber);
					MyData.gameData.setGold(goldNumber);
					break;
				case 1:
					diamondNumber = MyData.gameData.getDiamond() - pkCost;
					diamondNum.setNum(diamondNumber);
					MyData.gameData.setDiamond(diamondNumber);
				default:
					break;
				}
			}

		}
		// 扣除门票
		if (isBossEedless) {
			// The diamond entry costs 20 and clears its flag, so it applies to a single start.
			// Otherwise one boss ticket is spent.
			if (isDianmdBossEndless) {
				isDianmdBossEndless = false;
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 20);
				diamondNum.setNum(MyData.gameData.getDiamond());
				diamondNumber=MyData.gameData.getDiamond();
			} else {
				MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() - 1);
			}
		}

		// 统计
		if (MySwitch.isStatistics) {
			if (modelType == 2&&!isPkMode) {
				MySwitch.mapTalkingData = new HashMap<String, String>();
				MySwitch.mapTalkingData.put("挑战模式", "挑战模式");
				GMain.payInter.updateGameData("挑战模式", MySwitch.mapTalkingData);
			}
			if (modelType == 2&&isPkMode) {
				MySwitch.mapTalkingData = new HashMap<String, String>();
				MySwitch.mapTalkingData.put("PK模式", "PK模式");
				GMain.payInter.updateGameData("PK模式", MySwitch.mapTalkingData);
			}
		}

		isGo = true;
		Actor gs = new Actor();
		// Full-screen actor on the top-most layer covers the 848x480 stage, so taps during the
		// start transition land on it instead of the menu.
		gs.setBounds(0, 0, 848, 480);
		GStage.addToLayer(GLayer.most, gs);
		Action delay1 = Actions.delay(1f);
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				if (starFall != null)
					starFall.free();
				particle_begin.create(711, 445);
				return true;
			}
		});
		Action delay2 = Actions.delay(1.1f);
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// Clears every layer, including the overlay actor, before PK search or the rank
				// screen is shown.
				GStage.clearAllLayers();
				if (isPkMode) {
					initSearchPk();
				} else {
					setScreen(GMain.rank);
				}
				return true;
			}
		});
		Action seq1 = Actions.sequence(delay1, action1, delay2, action3);
		Action seq2 = Actions.sequence(action1, delay2, action3);
		// Mode 1 waits an extra 1 s so the star fall (0.1 s move plus 0.9 s arc) finishes before
		// action1 frees it.
		if (modelType == 1) {
			itemBuy.addAction(seq1);
		} else {
			itemBuy.addAction(seq2);
		}

		// 增加活跃
		// 增加礼包数量
		if (MyData.gameData.getActiveValue() % 100 == 95) {
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
		}
		// 增加当前的活跃度
		MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
		// 存储所得到的活跃度
		GRecord.writeRecord(0, MyData.gameData);

		// Role ids 0 to 2 each have two voice lines picked with even odds. Other ids play nothing.
		switch (MyData.gameData.getRoleSelectId()) {
		case 0:
			if (Math.random() > 0.5) {
				GSound.playSound("mengbiyousi1.ogg");
			} else {
				GSound.playSound("mengbiyousi2.ogg");
			}
			break;
		case 1:
			if (Math.random() > 0.5) {
				GSound.playSound("sailuo1.ogg");
			} else {
				GSound.playSound("sailuo2.ogg");
			}
			break;
		case 2:
			if (Math.random() > 0.5) {
				GSound.playSound("beiliya1.ogg");
			} else {
				GSound.playSound("beiliya2.ogg");
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Moves the panel to x = 848, the right edge of the 848-wide stage.
	 */
	private void changeItemAction() {
		isItem = false;
		Action move = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
		itemBuy.addAction(move);
	}

	/**
	 * The player slides in after a random 4 to 7 s search. Then the opponent is built and slides
	 * in, the start sound plays, and after 2 s the game moves to the rank screen.
	 */
	private void initSearchPk() {
		final GGroupEx searchPk = new GGroupEx();
		searchPk.addActor(getMengBan());
		float searcheTime = GTools.getRandom(4, 7);
		quanS2 = pk_quanS.create(640, 238, searchPk);
		// Hidden until an opponent is found in the other action.
		quanS2.setVisible(false);
		quanS1 = pk_quanS.create(240, 238, searchPk);
		plyer = addVsPeople(MyData.gameData.getRoleSelectId(),
				MyData.gameData.isTakeMount(),
				MyData.gameData.getMountSelectId(),
				MyData.gameData.isTakePet(), MyData.gameData.getPetSelectId(),
				40, 0, MyData.gameData.getPlayerName());
		final GGroupEx search = new GGroupEx();
		final MyImage vsImg = new MyImage(publicAtlas.findRegion("vs"), 424,
				290, 4);
		MyImage jiangli = new MyImage(buyItemAtlas.findRegion("046"), 384, 415,
				4);
		MyImage coin = null;
		switch (pkCostType) {
		case 0:
			coin = new MyImage(publicAtlas.findRegion("032"), 438, 416,
					4);
			break;
		case 1:
			coin = new MyImage(publicAtlas.findRegion("042"), 438, 416,
					4);
		default:
			break;
		}
		MyNumber raward = new MyNumber(publicAtlas.findRegion("041"), 455, 400,
				0, 0, pkGetRward, 10);
		final GParticleSprite sousuo = pk_SouSuo.create(630, 220, search);
		search.addActor(vsImg);
		jieSuanVS = pk_JieSuanVS.create(vsImg.getX(), vsImg.getY(), search);
		search.addActor(jiangli);
		search.addActor(coin);
		search.addActor(raward);
		GStage.addToLayer(GLayer.top, search);
		GStage.addToLayer(GLayer.map, searchPk);
		Action moveBy3 = Actions.moveBy(200, 0);
		Action moveBy4 = Actions
				.moveBy(-200, 0, 0.2f, Interpolation.swingOut);
		Action sound = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
		});
		Action delay1 = Actions.delay(2f);
		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// Particles are freed and nulled before the screen change, so the null checks skip
				// them on any later pass.
				GStage.clearAllLayers();
				if (jieSuanVS != null) {
					jieSuanVS.free();
					jieSuanVS = null;
				}
				if (quanS1 != null) {
					quanS1.free();
					quanS1 = null;
				}
				if (quanS2 != null) {
					quanS2.free();
					quanS2 = null;
				}
				if (ppchenggong != null) {
					ppchenggong.free();
					ppchenggong = null;
				}
				setScreen(GMain.rank);
				return true;
			}
		});
		final Action action1 = Actions.sequence(moveBy3, moveBy4, sound, delay1, go);
		Action other = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				sousuo.free();
				ppchenggong = pk_PPChengGong.create(vsImg.getX(), vsImg.getY(),
						search);
				opponentRoleID = GTools.getRandom(0, 2);
				if (Math.random() > 0.5) {
					opponentName = GetName.getUserName();
				} else {
					opponentName = GetName.getName();
				}
				opponentHeadId = GTools.getRandom(1, 8);
				quanS2.setVisible(true);

				// About a 60% chance each for the opponent's mount and pet.
				opponentTakeMount = Math.random() < 0.6; // 0.6概率带坐骑
				boolean takePet = Math.random() < 0.6;// 0.6的概率带宠物

				// A diamond-cost match always gives the opponent both a mount and a pet.
				if (pkCostType == 1) {
					opponentTakeMount = true;
					takePet = true;
				}
				opponent = addVsPeople(opponentRoleID, opponentTakeMount,
						GTools.getRandom(0, 2), takePet,
						GTools.getRandom(0, 22), 440, 0, opponentName);
				opponent.addAction(action1);
				return true;
			}
		});
		Action delay = Actions.delay(searcheTime);
		// The player snaps 200 left and then swings back. The opponent does the mirror move from
		// 200 right.
		Action moveBy1 = Actions.moveBy(-200, 0);
		Action moveBy2 = Actions.moveBy(200, 0, 0.2f, Interpolation.swingOut);
		Action action2 = Actions.sequence(moveBy1, moveBy2);
		Action action = Actions.sequence(delay, other, action2);
		plyer.addAction(action);

	}

	/**
	 * Builds a mount, role, pet and name group at (x, y) on the ui layer. The mount and pet are
	 * optional; the mount is drawn first and the pet last.
	 */
	private GGroupEx addVsPeople(int roleId, boolean isAddMount, int mountId,
			boolean isAddPet, int petId, float x, float y, String name) {
		GGroupEx vs = new GGroupEx();
		Player roleImg = MyRoleChooseGroup.getSpine(roleId, true);
		roleImg.setOrigin(0, 100);
		MyImage petImg = null;
		Player mountImg = null;
		if (isAddPet) {
			petImg = new MyImage(petRole.findRegion(MyData.petData.get(petId)
					.getName()), 315, 356, 5, true);
			petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight());
			// Each ratio can only shrink the pet into a 132x122 box. When both are below 1,
			// setScale(scaleH) runs last and sets the final scale.
			float scaleW = 132 / petImg.getWidth();
			float scaleH = 122 / petImg.getHeight();
			if (scaleW < 1) {
				petImg.setScale(scaleW);
			}
			if (scaleH < 1) {
				petImg.setScale(scaleH);
			}

			Action flying1 = Actions.moveBy(0, -5, 1, Interpolation.sineOut);
			Action flying2 = Actions.moveBy(0, 5, 1, Interpolation.sineIn);
			Action flying3 = Actions.moveBy(0, 5, 1, Interpolation.sineOut);
			Action flying4 = Actions.moveBy(0, -5, 1, Interpolation.sineIn);

			// Four 1 s sine steps of -5, +5, +5 and -5 bring the pet back to its start every 4 s.
			// A count of -1 repeats it forever.
			Action flying = Actions.repeat(-1,
					Actions.sequence(flying1, flying2, flying3, flying4));
			petImg.addAction(flying);
		}
		if (isAddMount) {
			mountImg = MyRoleChooseGroup.getSpine(mountId, false);
		}
		if (mountImg != null) {
			vs.addActor(mountImg);
		}
		vs.addActor(roleImg);
		if (petImg != null) {
			vs.addActor(petImg);
		}
		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");

		// libGDX clamps the color components to 1, so the text is white.
		Label opName = new Label(name, new Label.LabelStyle(font, new Color(255, 255,
				255, 1)));
		opName.setPosition(200 - opName.getWidth() / 2,
				383 - opName.getHeight() / 2);
		vs.addActor(opName);
		vs.setPosition(x, y);
		if (mountImg != null) {
			mountImg.setPosition(vs.getX() + 110, vs.getY() + 202);
		}
		roleImg.setPosition(vs.getX() + 200, vs.getY() + 145);
		GStage.addToLayer(GLayer.ui, vs);
		return vs;
	}

	private void buyOpenWish(boolean isFirst) {
		itemBuy.removeActor(fire);
		fire = new MyImage(publicAtlas.findRegion("026"), 473, 426,
				0);
		// Inserted before the begin button so it draws beneath it.
		itemBuy.addActorBefore(begin, fire);

		if (modelType == 1) {
			itemBuy.removeActor(wishStringRank);
			itemBuy.removeActor(wishImageRank);
			int[] luckId = new int[] {

					15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10,
					9, 9, 8, 8, 7, 7, 4, 4, 5, 3, 3, 3, 3, 2, 2, 2, 1, 1, 1, 0,
					0, 0, 16 };
			// Redraw until the value differs from the one currently shown, so the same wish never
			// appears twice in a row. Repeated values are drawn more often; 13 fills 4 of the 38
			// slots.
			int tempWishId = luckId[wishRankId];
			do {
				wishRankId = GTools.getRandom(0, luckId.length - 1);
			} while (tempWishId == luckId[wishRankId]);
			if (isFirst) {
				// The first opening always shows openWish entry 5, though wishRankId still moves
				// to a new slot for the next draw.
				wishRank = MyData.openWish.get(5);
			} else {
				wishRank = MyData.openWish.get(luckId[wishRankId]);
			}

			wishStringRank = new Label(wishRank.getName(), new Label.LabelStyle(
					itemTitleFont, new Color(1, 1, 1, 1)));
			wishImageRank = new MyImage(
					publicAtlas.findRegion(wishRank.getImgName()), 490, 440,
					4);
			wishStringRank.setPosition( wishImageRank.getX()
					+ wishImageRank.getWidth() - 33, 440);
			itemBuy.addActor(wishStringRank);
			itemBuy.addActor(wishImageRank);
			
		} else {
			itemBuy.removeActor(wishStringChall);
			itemBuy.removeActor(wishImageChall);
			int[] luckId = new int[] {
					25, 23, 23, 24, 22, 22, 21, 21, 21, 21, 20, 20, 20, 20, 20, 20,
					5, 6, 7, 8, 18, 18, 18, 18, 15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10,
					9, 9, 8, 7, 6, 4, 5, 3, 3, 3, 3, 2, 2, 2, 1, 1, 1, 0,
					0, 0, 0, 16, 26, 26};
			// Same redraw rule as the rank table, over a longer table used by every mode except 1.
			int tempWishId = luckId[wishChallId];
			do {
				wishChallId = GTools.getRandom(0, luckId.length-1);
			} while (tempWishId == luckId[wishChallId]);
			wishChall = MyData.openWish.get(luckId[wishChallId]);
			wishStringChall = new Label(wishChall.getName(), new Label.LabelStyle(
					itemTitleFont, new Color(1, 1, 1, 1)));
			wishImageChall = new MyImage(
					publicAtlas.findRegion(wishChall.getImgName()), 490, 440,
					4);
			wishStringChall.setPosition(wishImageChall.getX()
					+ wishImageChall.getWidth() - 33, 440);

			itemBuy.addActor(wishStringChall);
			itemBuy.addActor(wishImageChall);
		}

	}





	private void bottomMein() {
		act7 = new GGroupEx();
		
		MyImgButton car = new MyImgButton(buyItemAtlas.findRegion("020"),
				buyItemAtlas.findRegion("020"), 260, 424, "car", 0);

		MyImgButton character = new MyImgButton(
				buyItemAtlas.findRegion("021"), buyItemAtlas.findRegion("021"),
				349, 424, "character", 0);

		MyImgButton pet = new MyImgButton(buyItemAtlas.findRegion("022"),
				buyItemAtlas.findRegion("022"), 437, 424, "pet", 0);

		
		MyImgButton gift = new MyImgButton(buyItemAtlas.findRegion("029"),
				buyItemAtlas.findRegion("029"), 693, 401, "gift", 0);
		MyImgButton achievement = new MyImgButton(
				buyItemAtlas.findRegion("028"), buyItemAtlas.findRegion("028"),
				548, 401, "achievement", 0);
		
		MyImgButton haohualibao=new MyImgButton(buyItemAtlas.findRegion("015"),
				buyItemAtlas.findRegion("015"), 14, 415, "haohualibao",
				0);
		
		// Shows only the last two digits of the active value beside a fixed 100, so an active
		// value of 245 displays 45.
		MyNumber giftNum1 = new MyNumber(buyItemAtlas.findRegion("007"), 772,
				462, 2, -3, MyData.gameData.getActiveValue() % 100, 10);
		MyImage gangImage = new MyImage(giftAtlas.findRegion("007"), 785, 462,
				0);
		MyNumber hundred = new MyNumber(buyItemAtlas.findRegion("007"), 790,
				462, 0, -3, 100, 10);
		
		giftNumBase = new MyImage(buyItemAtlas.findRegion("025"), 809, 418,
				0, true);
		
		giftNumber = MyData.gameData.getGiftNum();
		giftNum = new MyNumber(buyItemAtlas.findRegion("007"), 820, 426,
				4, -3, giftNumber, 10);
		
		giftNum.setName("gift");
		giftNumBase.setName("gift");

		medalNumBase = new MyImage(buyItemAtlas.findRegion("025"), 675, 418,
				0,true);
		
		medalNum = new MyNumber(buyItemAtlas.findRegion("007"), 686, 426,
				4, -3, 0, 10);

		act7.addActor(car);
		act7.addActor(character);
		act7.addActor(pet);
		MyImage lock1 = new MyImage(MyMainMenu.publicAtlas.findRegion("ui_suo3"),
				car.getX() + car.getWidth() / 2 + 30, car.getY()
						+ car.getHeight() / 2 + 10, 4);

		MyImage lock2 = new MyImage(MyMainMenu.publicAtlas.findRegion("ui_suo3"),
				character.getX() + character.getWidth() / 2 + 30,
				character.getY() + character.getHeight() / 2 + 10, 4);

		MyImage lock3 = new MyImage(MyMainMenu.publicAtlas.findRegion("ui_suo3"),
				pet.getX() + pet.getWidth() / 2 + 30, pet.getY()
						+ pet.getHeight() / 2 + 10, 4);

		// Car and character are locked together by one flag, and the pet by the next.
		if (MyData.gameData.getRankOpen()[2] != 1) {
			act7.addActor(lock1);
			act7.addActor(lock2);
		}
		if (MyData.gameData.getRankOpen()[3] != 1) {
			act7.addActor(lock3);
		}

		// Added after the buttons so the mark draws on top; it sits 85 px right of and 10 px below
		// its button.
		if(isAddMark(0)){
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					character.getX()+85, character.getY()-10, 0);
			act7.addActor(mark);
		}
		if(isAddMark(1)){
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					car.getX()+85, car.getY()-10, 0);
			act7.addActor(mark);
		}
		if(isAddMark(2)){
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					pet.getX()+85, pet.getY()-10, 0);
			act7.addActor(mark);
		}
		
		act7.addActor(gift);
		act7.addActor(haohualibao);
		act7.addActor(achievement);
		act7.addActor(giftNum1);
		act7.addActor(gangImage);
		act7.addActor(hundred);
		
		// The gift badge is shown only when there is at least one gift.
		if (MyData.gameData.getGiftNum() > 0) {
			act7.addActor(giftNumBase);
			act7.addActor(giftNum);
		}


		if (refreshMedalNum() > 0) {
			act7.addActor(medalNumBase);
			act7.addActor(medalNum);
		}
		// The star total is summed over all ranks only in mode 1.
		if (modelType == 1) {
			MyImage starBase = new MyImage(menuBarAtlas.findRegion("015"), 150,
					430, 0);
			rankStarHave = 0;
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
				rankStarHave += MyData.gameData.getRankStar()[i];
			}
			rankStarHaveNumber = new MyNumber(
					menuBarAtlas.findRegion("011"), 215, 452,
					4, 0, rankStarHave, 10);

			act7.addActor(starBase);
			act7.addActor(rankStarHaveNumber);
		}

		// The group is added to the layer only after all of its children, so it appears complete.
		GStage.addToLayer(GLayer.sprite, act7);
	}


	/**
	 * Type 0 checks the three roles, type 1 the three mounts and type 2 the pet purchases; any
	 * other value returns false. One affordable item is enough, and the comparisons are strict, so
	 * a balance equal to the cost does not count.
	 */
	private boolean isAddMark(int type){
		boolean add=false;
		switch (type) {
		case 0:
			MyRole role1 = new MyRole(0,
					MyData.gameData.getRoleLev_0(),
					MyData.gameData.getRoleAdvance0());
			MyRole role2 = new MyRole(1,
					MyData.gameData.getRoleLev_1(),
					MyData.gameData.getRoleAdvance1());
			MyRole role3 = new MyRole(2,
					MyData.gameData.getRoleLev_2(),
					MyData.gameData.getRoleAdvance2());

			// Role 0 has no purchase check and is only tested for an upgrade; a maxed level is
			// excluded.
			if (role1.getUpCostType() == 0) {
				if (MyData.gameData.getGold() > role1.getUpCost()
						&& role1.getLevel() != role1.getLevelMax()) {
					add=true;
				}
			} else if (MyData.gameData.getDiamond() > role1.getUpCost()
					&& role1.getLevel() != role1.getLevelMax()) {
				add=true;
			}

			if (MyData.gameData.isRolePurchased_1() == false) {
				if (MyData.gameData.getDiamond() > role2.getBuyCost() ) {
					add=true;
				}
			} else {
				if (role2.getUpCostType() == 0) {
					if (MyData.gameData.getGold() > role2.getUpCost()
							&& role2.getLevel() != role2.getLevelMax()) {
						add=true;
					}
				} else if (MyData.gameData.getDiamond() > role2.getUpCost()
						&& role2.getLevel() != role2.getLevelMax()) {
					add=true;
				}
			}

			if (MyData.gameData.isRolePurchased_2() == false) {
				if (MyData.gameData.getDiamond() > role3.getBuyCost()) {
					add=true;
				}
			} else {
				if (role3.getUpCostType() == 0) {
					if (MyData.gameData.getGold() > role3.getUpCost()
							&& role3.getLevel() != role3.getLevelMax()) {
						add=true;
					}
				} else if (MyData.gameData.getDiamond() > role3.getUpCost()
						&& role3.getLevel() != role3.getLevelMax()) {
					add=true;
				}
			}
			break;
		case 1:
			MyMount mount1 = new MyMount(0,
					MyData.gameData.getMountLev_0());
			MyMount mount2 = new MyMount(1,
					MyData.gameData.getMountLev_1());
			MyMount mount3 = new MyMount(2,
					MyData.gameData.getMountLev_2());

			// Mount 0 is bought with gold, while mounts 1 and 2 are bought with diamonds.
			if (MyData.gameData.isMountPurchased_0() == false) {
				if (MyData.gameData.getGold() > mount1.getBuyCost()
						) {
					add=true;
				}
			} else {
				if (mount1.getUpCostType() == 0) {
					if (MyData.gameData.getGold() > mount1.getUpCost()
							&& mount1.getLevel() != mount1.getLevelMax()) {
						add=true;
					}
				} else if (MyData.gameData.getDiamond() > mount1.getUpCost()
						&& mount1.getLevel() != mount1.getLevelMax()) {
					add=true;
				}
			}

			if (MyData.gameData.isMountPurchased_1() == false) {
				if (MyData.gameData.getDiamond() > mount2.getBuyCost()
						) {
					add=true;
				}
			} else {
				if (mount2.getUpCostType() == 0) {
					if (MyData.gameData.getGold() > mount2.getUpCost()
							&& mount2.getLevel() != mount2.getLevelMax()) {
						add=true;
					}
				} else if (MyData.gameData.getDiamond() > mount2.getUpCost()
						&& mount2.getLevel() != mount2.getLevelMax()) {
					add=true;
				}
			}

			if (MyData.gameData.isMountPurchased_2() == false) {
				if (MyData.gameData.getDiamond() > mount3.getBuyCost()
						) {
					add=true;
				}
			} else {
				if (mount3.getUpCostType() == 0) {
					if (MyData.gameData.getGold() > mount3.getUpCost()
							&& mount3.getLevel() != mount3.getLevelMax()) {
						add=true;
					}
				} else if (MyData.gameData.getDiamond() > mount3.getUpCost()
						&& mount3.getLevel() != mount3.getLevelMax()) {
					add=true;
				}
			}
			break;
		case 2:
			// Must run first, because it sets the flags read below.
			isPetFull();
			// addPetBuy2 follows petRadom1 and gates the diamond purchase. addPetBuy1 follows
			// petRadom2 and gates the gold purchase.
			if (addPetBuy2 == false && MyData.gameData.getDiamond() > 50) {
				add=true;
			}
			if (addPetBuy1 == false && MyData.gameData.getGold() > 3000 ) {
				add=true;
			}
			
			break;
		}
		return add;
	}
	
	/**
	 * Sets addPetBuy1 once every id in petRadom2 appears in the owned pets, and addPetBuy2 for
	 * petRadom1. The flags are only ever set to true here. An owned id that appears twice counts
	 * twice.
	 */
	private void isPetFull() {
		int petTypeHaveNum1 = 0;
		int petTypeHaveNum2 = 0;

		for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
			for (int j = 0; j < petRadom2.length; j++) {
				if (((Integer) MyData.gameData.getPetHave().get(i)).intValue() == petRadom2[j]) {
					petTypeHaveNum1++;
				}
			}
			for (int j = 0; j < petRadom1.length; j++) {
				if (((Integer) MyData.gameData.getPetHave().get(i)).intValue() == petRadom1[j]) {
					petTypeHaveNum2++;
				}
			}
		}
		if (petTypeHaveNum1 == petRadom2.length) {
			addPetBuy1 = true;
		}
		if (petTypeHaveNum2 == petRadom1.length) {
			addPetBuy2 = true;
		}
	}
	
	/**
	 * Shows a transient message on the top layer. A new call discards any hint still on screen, so
	 * only one is visible at a time.
	 */
	public static void hint(String hintContent,BitmapFont font,Color color,float y){
		if (hintGroup != null) {
			hintGroup.clear();
			hintGroup.remove();
		}
		hintGroup = new GGroupEx();
		hintGroup.setOrigin(424, 110);

		final Label hintString = new Label(hintContent, new Label.LabelStyle(font, color));
		// Centres the text on x = 424 and around y = 20 inside the group (240 - 220), so the y
		// argument places the whole hint.
		hintString.setPosition(
				424 - hintString.getWidth() / 2,
				240 - hintString.getHeight() / 2 - 220);
		
		final MyImage base = new MyImage(publicAtlas.findRegion("017"),
				424, 23, 4);
		
		hintGroup.setPosition(0, y);
		
		// Spawns the particle once at the backing image's position inside the group;
		// chengJiu_JieSsuo and publicAtlas must be set before hint() is called.
		Action particle=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				chengJiu_JieSsuo.create(base.getX(), base.getY(), hintGroup);
				return true;
			}
		});
		Action delay = Actions.delay(2);
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// alpha is shared by every hint, so this only caps it at 1 and never raises a
				// lower value.
				if (alpha >= 1) {
					alpha = 1;
				}
				hintGroup.setColor(1, 1, 1, alpha);
				alpha -= 0.1;

				return true;
			}
		});
		Action delay1 = Actions.delay(0.04f);
		// Eleven steps of 0.1 take alpha from 1 down to about 0, 0.04 s apart, so the fade lasts
		// about 0.44 s after the 2 s hold.
		Action changAlpha = Actions.repeat(11, Actions.sequence(action, delay1));
		// Resets alpha to 1 so the next hint starts opaque, then detaches the group and its
		// children from the top layer.
		Action remove5 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				alpha = 1;
				hintGroup.remove();
				base.remove();
				hintString.remove();
				GStage.removeActor(GLayer.most, hintGroup);
				return true;
			}
		});
		
		SequenceAction show = Actions.sequence(particle,
				delay, changAlpha,remove5);
		
		hintGroup.addAction(show);
		hintGroup.addActor(base);
		hintGroup.addActor(hintString);
		GStage.addToLayer(GLayer.most, hintGroup);
	}
	

    /**
     * Builds the medal screen on the particle layer. When f is true the three panels start 848
     * units off screen and slide in over 0.3 s; otherwise they appear in place.
     */
    private void initMedal(boolean f){
    	// keyId stays 6 while this screen is open. Closing it sets keyId to 0 or 1 from modelType,
    	// and any other modelType leaves it at 6.
    	keyId = 6;
    	medal = new GGroupEx();
    	group_left = new Group();
    	group_leftUp = new GGroupEx();
    	group_right = new GGroupEx();
    	final GGroupEx gs = MyMainMenu.getMengBan();
    	// The overlay goes onto the layer before the medal group, so it is drawn underneath it.
    	GStage.addToLayer(GLayer.particle, gs);
    	MyImage medal_BGKK = new MyImage(medalAtlas.findRegion("06"),
    			424,265,4);
    	group_left.addActor(medal_BGKK);
    	MyImgButton back = new MyImgButton(anniuAtlas.findRegion("05"),
    			anniuAtlas.findRegion("05"),790,30,"back",0,true);
    	MyImage baseUp = new MyImage(medalAtlas.findRegion("08"),
    			424,92,4);
    	MyImage baseDown = new MyImage(medalAtlas.findRegion("09"),
    			40,133,0);
    	group_leftUp.addActor(baseUp);
    	group_leftUp.addActor(back);
    	group_leftUp.addActor(baseDown);
    	back.addListener(new MyInputListener(){
    		@Override
    		public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
    			GSound.playSound("u_buttom.ogg");
    			// Returning true is what makes scene2d deliver the matching touchUp to this
    			// listener.
    			return true;
    		}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				group_left.addAction(Actions.sequence(Actions.moveBy(-848,0,0.3f,Interpolation.pow3In)));
				group_leftUp.addAction(Actions.sequence(Actions.moveBy(-848,0,0.3f,Interpolation.pow3In)));
				group_right.addAction(Actions.sequence(Actions.moveBy(848,0,0.3f,Interpolation.pow3In)));
				// This runs after a 0.3 s delay so the slide-out above finishes before clearLayer
				// removes the overlay and the medal group together.
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					public boolean run(float delta, Actor actor) {
		    	    	if(modelType == 0){
		    	    		keyId = 0;
		    	    	}else if(modelType == 1){
		    	    		keyId = 1;
		    	    	}
						GStage.clearLayer(GLayer.particle);
						return true;
					}
				});
				gs.addAction(Actions.sequence(Actions.delay(0.3f),remove));
			}
    	});
    	
    	//Player value
    	MyNumber number_maxScore =new MyNumber(medalAtlas.findRegion("04"), 
    			71,200,0,-3f,MyData.gameData.getMaxScore(),10);
    	MyNumber number_maxDistance =new MyNumber(medalAtlas.findRegion("04"), 
    			71,280,0,-3f,MyData.gameData.getMaxDistance(),10);
    	MyNumber number_maxGold =new MyNumber(medalAtlas.findRegion("04"), 
    			71,360,0,-3f,MyData.gameData.getMaxGold(),10);
    	group_left.addActor(number_maxGold);
    	group_left.addActor(number_maxDistance);
    	group_left.addActor(number_maxScore);
    	if(f){
    	group_left.setPosition(-848, 0);
    	group_left.addAction(Actions.moveBy(848,0,0.3f,Interpolation.pow3Out));
    	group_leftUp.setPosition(-848, 0);
    	group_leftUp.addAction(Actions.moveBy(848,0,0.3f,Interpolation.pow3Out));
    	group_right.setPosition(848, 0);
    	group_right.addAction(Actions.moveBy(-848,0,0.3f,Interpolation.pow3Out));
    	}
    	
    	Actor rightActor = new Actor();
    	// This invisible actor covers the whole 4353-high list, so a touch in a gap between rows
    	// still reaches group_right's drag listener.
    	rightActor.setBounds(240,122,570,4353);
    	group_right.addActor(rightActor);
    	// This assumes both achievementData and getMedalGet() hold at least 78 entries; fewer
    	// would throw.
    	for(int i=0;i<78;i++){
    		MyData.achievementData.get(i).setMedalGet(MyData.gameData.getMedalGet()[i]);
    	}
    	MyData.Achievement[] achievements = new MyData.Achievement[
    	        MyData.achievementData.size()];
    	for(int i=0;i<achievements.length;i++){
    		achievements[i] = MyData.achievementData.get(i);
    	}
    	// Exchange sort in ascending medalGet order, so state 0 (claimable) comes first, then 1
    	// (in progress), then the rest. The original order among equal states is not kept.
    	for(int i=0;i<achievements.length-1;i++){
    		for(int j=i+1;j<achievements.length;j++){
    			if(achievements[i].getMedalGet()>achievements[j].getMedalGet()){
    				MyData.Achievement temp = achievements[i];
    				achievements[i] = achievements[j];
    				achievements[j] = temp;
    			}
    		}
    	}
        for(int i = 0;i<achievements.length;i++){
        	final MyData.Achievement achieve = achievements[i];
        	MyImage base;
        	// Rows are 60 units apart. Row i's background is at y = 123 + i*60, so row 3 is at
        	// 303, and its button and labels sit a few units below that.
        	if(achievements[i].getMedalGet() == 0 ||
        			achievements[i].getMedalGet() == 1){
        		base = new MyImage(
        				medalAtlas.findRegion("02"),
        				244,
        				123+i*60,0,true);
        	}else{
        		base = new MyImage(
        				medalAtlas.findRegion("01"),
        				244,
        				123+i*60,0,true);
        	}
        	
        	group_right.addActor(base);
        	if(achievements[i].getMedalGet() == 0){
        		final MyImage image = base;
        		final MyImgButton get =new MyImgButton(
        				medalAtlas.findRegion("03"),
        				medalAtlas.findRegion("03"),
        				699,127+i*60,"",
        				0);
            	group_right.addActor(get);
            	get.addListener(new MyInputListener(){
            		@Override
            		public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
            			return true;
            		}
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// A release that ends a list drag must not claim the reward. The flag is
						// set by group_right's touchDragged once the list has moved more than 5
						// units.
						if(isBeginDragged){
							isBeginDragged = false;
						}else{
							GSound.playSound("u_get_coin.ogg");
							// Reward types other than 0 and 1 change no currency, but the medal is
							// still marked as claimed below.
							switch(achieve.getRewardType()){
							case 0://金币
								goldNumber = MyData.gameData.getGold()+achieve.getReward();
								if(goldNum != null){
									goldNum.setNum(goldNumber);
								}
								MyData.gameData.setGold(goldNumber);
								MyMainMenu.hint("恭喜获得"+achieve.getReward()+"金币!",
										buyFont,
										new Color(1,1,1,1),10);
								break;
							case 1://钻石
								diamondNumber = MyData.gameData.getDiamond()+achieve.getReward();
								if(diamondNum != null){
									diamondNum.setNum(diamondNumber);
								}
								MyData.gameData.setDiamond(diamondNumber);
								MyMainMenu.hint("恭喜获得"+achieve.getReward()+"钻石!",
										buyFont,
										new Color(1,1,1,1),10);
								break;
					    	}
					    	// Writing 2 and saving the record keeps the claim button from being
					    	// created again, since it is built only for state 0.
					    	MyData.gameData.getMedalGet()[achieve.getId()] = 2;
					    	GRecord.writeRecord(0,MyData.gameData);
					    	image.setTextureRegion(medalAtlas.findRegion("01"));
					    	refreshMedalNum();
					    	// Listeners and actions are cleared before removal, so the button
					    	// cannot fire a second time.
					    	get.clear();
					    	get.remove();
						}
					}
            	});
        	}
        }
    
        for(int i = 0;i<achievements.length;i++){
        	Label medalLabel = new Label(
    				achievements[i].getName()+":"+achievements[i].getInfo(),
    				new Label.LabelStyle(medalFont, new Color(1,1,1,1)));
    		medalLabel.setPosition(329, 144+i*60);
    		group_right.addActor(medalLabel);
    		if(achievements[i].getMedalGet() == 1){
    				Label jingdu = new Label(
            				"完成度:"+checkMedalProgress(achievements[i])+"%",
            				new Label.LabelStyle(medalFont, new Color(0xFFCC00FF)));
            		// Right-aligns the progress text so that it ends at x = 772.
            		jingdu.setPosition(772-jingdu.getWidth(),
            				143+i*60);
            		group_right.addActor(jingdu);
    		}
    	}
        
        // Only a 570 x 327 window of the tall list is drawn, clipped at (240, 122).
        GClipGroup rightArea = new GClipGroup();
        rightArea.setHeight(327);
        rightArea.setWidth(570);
        rightArea.addActor(group_right);
		rightArea.setClipArea(240, 122, (int)rightArea.getWidth(),
			 (int)rightArea.getHeight());
		group_right.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				medalY = y;
				medalChoiceY = group_right.getY();
	            return true;
	        }
			
	        public void touchDragged(InputEvent event, float x, float y,int pointer) {
	        	if(group_right.getY()-medalChoiceY>5 || group_right.getY()-medalChoiceY<-5){
            		isBeginDragged = true;
	        	}
	        	// medalOY keeps only the most recent drag step. touchUp uses it to fling the list.
	        	medalOY = y-medalY;
	        	group_right.setPosition(0, group_right.getY()+medalOY);
	        }
	        
	        public void touchUp(InputEvent event, float x, float y,
	        int pointer, int button) {
	        	isBeginDragged = false;
	        	// The scroll offset is kept within [-4353, 0]. Past either end, the list swings
	        	// back to the nearest end. Inside the range it coasts 20 times the last step, so a
	        	// last step of 3 moves it 60. A fling that would overshoot snaps to the end
	        	// instead.
	        	if(group_right.getY()>0){
	        		Action action = Actions.moveTo(0, 0 ,0.5f,Interpolation.swingOut);
					group_right.addAction(action);
	        	}else if(group_right.getY()<0 && group_right.getY()>-4353){
	        		if(group_right.getY()+medalOY*20>0){
	        			Action action = Actions.moveTo(0, 0 ,0.5f,Interpolation.swingOut);
	    				group_right.addAction(action);
	        		}else if(group_right.getY()+medalOY*20<-4353){
	        			Action action = Actions.moveTo(0,-4353 ,0.5f,Interpolation.swingOut);
	    				group_right.addAction(action);
	        		}else{
	        			Action move = Actions.moveBy(0,medalOY*20,0.5f,Interpolation.pow5Out);
	        			group_right.addAction(move);
	        		}
	        	}else if(group_right.getY()<-4353){
        			Action action = Actions.moveTo(0,-4353 ,0.5f,Interpolation.swingOut);
    				group_right.addAction(action);
	        	}
	        	// Reset so that a later tap without a drag does not fling the list with a stale
	        	// step.
	        	medalOY = 0;
	        }
		});
        
    	// Add order sets draw order: group_leftUp is added last, so the header and the back button
    	// stay above the scrolled list.
    	medal.addActor(group_left);
    	medal.addActor(rightArea);
    	medal.addActor(group_leftUp);
    	
    	GStage.addToLayer(GLayer.particle, medal);
    }
    
    /**
     * Returns completion as a percent string from the saved counter matching the achievement's
     * target type. An unknown type stays at 0.
     */
    private String checkMedalProgress(MyData.Achievement achieve)
    {
    	String str;
    	float jingdu = 0;
        switch (achieve.getTargetType())
        {
            case 0:
                jingdu = (MyData.gameData.getFirstTraining() * 100) / achieve.getTarget();
            	break;
            case 1:
            	jingdu = (MyData.gameData.getPerfectPass() * 100) / achieve.getTarget();
            	break;
            case 2:
            	jingdu = (MyData.gameData.getBossKill() * 100) / achieve.getTarget();
                break;
            case 3:
            	jingdu = (MyData.gameData.getParkourTalent() * 100) / achieve.getTarget();
            	break;
            case 4:
            	jingdu = (MyData.gameData.getReBrithTimes() * 100) / achieve.getTarget();
                break;
            case 5:
            	jingdu = (float) (MyData.gameData.getMaxDistance() * 100) / achieve.getTarget();
            	break;
            case 6:
            	jingdu = (MyData.gameData.getMaxScore() * 100) / achieve.getTarget();
            	break;
            case 7:
            	jingdu = (MyData.gameData.getStarCatcher() * 100) / achieve.getTarget();
            	break;
            case 8:
            	jingdu = (MyData.gameData.getSpendMoney() * 100) / achieve.getTarget();
            	break;
            case 9:
            	jingdu = (MyData.gameData.getPowerFull() * 100) / achieve.getTarget();
                break;
            case 10:
            	jingdu = (MyData.gameData.getLucky() * 100) / achieve.getTarget();
            	break;
            case 11:
            	jingdu = (MyData.gameData.getTotalLand() * 100) / achieve.getTarget();
                break;
            case 12:
            	jingdu = (MyData.gameData.getDeathTimes() * 100) / achieve.getTarget();
                break;
            case 13:
            	jingdu = (MyData.gameData.getMebius() * 100) / achieve.getTarget();
                break;
            case 14:
            	jingdu = (MyData.gameData.getGetZero() * 100) / achieve.getTarget();
            	break;
            case 15:
            	jingdu = (MyData.gameData.getZero() * 100) / achieve.getTarget();
                break;
            case 16:
            	jingdu = (MyData.gameData.getGetBelial() * 100) / achieve.getTarget();
            	break;
            case 17:
            	jingdu = (MyData.gameData.getBelial() * 100) / achieve.getTarget();
                break;
            case 18:
            	jingdu = (MyData.gameData.getGetMount1() * 100) / achieve.getTarget();
                break;
            case 19:
            	jingdu = (MyData.gameData.getMountUplev1() * 100) / achieve.getTarget();
                break;
            case 20:
            	jingdu = (MyData.gameData.getGetMount2() * 100) / achieve.getTarget();
                break;
            case 21:
            	jingdu = (MyData.gameData.getMountUplev2() * 100) / achieve.getTarget();
                break;
            case 22:
            	jingdu = (MyData.gameData.getGetMount3() * 100) / achieve.getTarget();
                break;
            case 23:
            	jingdu = (MyData.gameData.getMountUplev3() * 100) / achieve.getTarget();
                break;
            case 24:
            	jingdu = (MyData.gameData.getNaturalKnight() * 100) / achieve.getTarget();
            	break;
            case 25:
            	jingdu = (MyData.gameData.getGetPetNum() * 100) / achieve.getTarget();
            	break;
            case 26:
            	// Types 26 and 28 yield only 0 or 1, never a scaled percentage.
            	jingdu = (MyData.gameData.getRankingChall() > achieve.getTarget()) ? 0 : 1;
                break;
            case 27:
            	jingdu = (MyData.gameData.getClearance() * 100) / achieve.getTarget();
                break;
            case 28:
                jingdu = ((MyData.gameData.getRankingRank() * 100) > achieve.getTarget()) ? 0 : 1;
                break;
        }
        // Values of 100 or more are capped to "100". Whole numbers print with no decimals.
        // Anything else prints one decimal through "#.0", so 33.333 becomes "33.3" and 0.5 becomes
        // ".5", because "#" drops the leading zero.
        if (jingdu >= 100)
        {
        	str = "100";
        }else if (jingdu == 0)
        {
        	str = "0";
        }
        else
        {
            if (Math.round(jingdu) == jingdu)
            {
            	str = (int) jingdu+"";
            }
            else
            {
                DecimalFormat df = new DecimalFormat("#.0");
                str = df.format(jingdu);
            }
        }
        return str;
    }
    
    /**
     * moveTo puts the medal group at y = -480 no matter where it currently is.
     */
    private void changeMedalAction(){
		Action action =Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
		medal.addAction(action);
	}









	/**
	 * help和about界面进入时动画，退出时动画
	 */
	private void initHelpAndAbout() {
		// Final because the listeners below capture it.
		final GGroupEx helpAndAbout = new GGroupEx();

		//半透明底
		GShapeSprite gs = new GShapeSprite();
		// Covers the whole 848 x 480 screen so the menu behind is dimmed.
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		// The dimming rectangle goes straight onto the top layer rather than into the group, so it
		// stays put while the panel slides; clearing the top layer on back removes both.
		GStage.addToLayer(GLayer.top, gs);
		//底图
		MyImage base = new MyImage(helpAtlas.findRegion("004"), 424, 240, 4);

		final MyImgButton help = new MyImgButton(helpAtlas.findRegion("007"), helpAtlas.findRegion("007"), 134, 57, "help", 0);
		final MyImgButton about = new MyImgButton(helpAtlas.findRegion("005"), helpAtlas.findRegion("005"), 428, 57, "about", 0);

		// The panel opens on the help page: help text shown, about text hidden, and only the
		// button leading to the other page visible.
		help.setVisible(false);

		MyImgButton teach = new MyImgButton(helpAtlas.findRegion("006"), helpAtlas.findRegion("006"), 538, 366, "teach", 0);

		MyImgButton back = new MyImgButton(anniuAtlas.findRegion("05"), anniuAtlas.findRegion("05"), 692, 37, "back", 0);

		String help_string = "下铲：点击下铲按钮人物下铲。" +
				"\n跳跃：点击跳跃按钮人物跳跃。" +
				"\n二段跳跃：人物在空中时继续点击跳跃按钮，人物二段跳。" +
				"\n滑翔：人物在二段跳后长按跳跃按钮，人物滑翔（角色需\n      要拥有滑翔技能）。" +
				"\n三段跳越：人物二段跳后继续点击跳跃按钮，人物三段跳" +
				"\n         （角色需要拥有三段跳技能）。" +
				"\n道具：点击道具图标，使用道具。" +
				"\n暂停：点击右上角暂停图标，暂停游戏进入系统选择菜单。";
		final Label.LabelStyle labelStyle = new Label.LabelStyle(helpFont, new Color(1, 1, 1, 1));
		final Label helpLabel = new Label(help_string, labelStyle);
		helpLabel.setPosition(200, 127);

		String about_string = MySwitch.aboutString;
		final Label aboutLabel = new Label(about_string, new Label.LabelStyle(helpFont, new Color(1, 1, 1, 1)));
		aboutLabel.setPosition(200, 160);
		aboutLabel.setVisible(false);

		help.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The two page buttons mirror each other: each hides itself and shows the other,
				// so exactly one is visible at a time.
				help.setVisible(false);
				about.setVisible(true);
				helpLabel.setVisible(true);
				aboutLabel.setVisible(false);
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});

		about.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				help.setVisible(true);
				about.setVisible(false);
				helpLabel.setVisible(false);
				aboutLabel.setVisible(true);
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});

		helpAndAbout.addActor(base);
		helpAndAbout.addActor(help);
		helpAndAbout.addActor(about);
		helpAndAbout.addActor(teach);
		helpAndAbout.addActor(back);
		helpAndAbout.addActor(helpLabel);
		helpAndAbout.addActor(aboutLabel);
		GStage.addToLayer(GLayer.top, helpAndAbout);

		//触屏事件
		helpAndAbout.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				// Only presses that land on a MyImgButton are claimed, so touchUp below runs only
				// for button presses; taps on the base image or the text are dropped.
				if(actor instanceof MyImgButton){
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only pointer 0 is handled; releases from other fingers are ignored.
				if(event.getPointer()==0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("back")) {//玩家点击back动画后移除该界面
                        GSound.playSound("u_cancel.ogg");
						// Slide down by 480, one full screen height, then clear the top layer; the
						// sequence makes the clear wait until the 0.3 s slide has finished.
						Action a1 = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3In);
						Action a2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
                                GStage.clearLayer(GLayer.top);
								return true;
							}
						});
						helpAndAbout.addAction(Actions.sequence(a1, a2));
					}
                    if (actor.getName().equals("story")) {
						isFirstLand = true;
                        GSound.playSound("u_btn_click.ogg");
                        GStage.clearAllLayers();
                        setScreen(GMain.cg);
					}
					if (actor.getName().equals("teach")) {
						isFirstLand = true;
                        GSound.playSound("u_btn_click.ogg");
                        GStage.clearAllLayers();
						// All teaching state is set before the screen switch.
						isTeach = true;
						MyData.gameData.setTeach(true);
						modelType = 2;
						MyData.gameData.getUnlock()[0] = 1;
                        setScreen(GMain.rank);
					}
				}
			}
		});
		// Start one screen height below and rise into place, the reverse of the back animation.
		helpAndAbout.setPosition(0, -480);
		//打开动画
		Action a1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		helpAndAbout.addAction(a1);

	}







	/** 商店界面 */
	private void shop(boolean f, int type) {
		// When not on the A path, the initMXlibao pack is opened as well as the shop.
		if (!isCaseA) {
			initMXlibao(false);
		}

		isBuyMenu = true;
		shop = new GGroupEx();
		shopBase = new Group();
		GSound.playSound("Sister_shop.ogg");
		Group buy = new Group();
		GGroupEx mengBan = getMengBan();
		GStage.addToLayer(GLayer.map, mengBan); // 蒙版
		MyImage base = new MyImage(medalAtlas.findRegion("06"), 9, 65, 0);
		MyImage shopTitle = new MyImage(shopAtlas.findRegion("001"), 424, 92,
				4);
		shopBase.addActor(base);
		shopBase.addActor(shopTitle);
		
		MyImage buyBase1 = new MyImage(shopAtlas.findRegion("003"), 31, 125,
				0, true); // 商店框
		MyImgButton buyButton1 = new MyImgButton(
				buyItemAtlas.findRegion("b11"),
				buyItemAtlas.findRegion("b11"), 46, 395, "yes0", 0);
		buyButton1.setCanDrawOutside(true);
		MyImage img_buyWP1 = new MyImage(
				shopAtlas.findRegion("003a"), buyBase1.getX()
						+ buyBase1.getWidth() / 2 + 5, buyBase1.getY()
						+ buyBase1.getHeight() - 37, 5);
		img_buyWP1.setCanDrawOutside(true);
		buyBase1.setName("yes0");
		shopBase.addActor(buyBase1);
		particle_petbj.create(buyBase1.getX() + buyBase1.getWidth()/2, buyBase1.getY() + buyBase1.getHeight()-145, shopBase).setScale(0.6f, 0.6f);
		shopBase.addActor(img_buyWP1);
		shopBase.addActor(buyButton1);
		// This badge shows while either role is still unpurchased. The mount badge on the last
		// card follows the same rule.
		if (!MyData.gameData.isRolePurchased_1()
				|| !MyData.gameData.isRolePurchased_2()) {
			MyImage song1 = new MyImage(
					shopAtlas.findRegion("031"),
					buyBase1.getX() + 12, buyBase1.getY() + 50, 0, true);
			shopBase.addActor(song1);
		}
		MyImage img_buyRMB = new MyImage(shopAtlas.findRegion("014"), 84,
				406, 0);
		shopBase.addActor(img_buyRMB);
		MyNumber number_RMB = new MyNumber(shopAtlas.findRegion("012"), 110,
				404, 0, -2, 25, 10);
		shopBase.addActor(number_RMB);
		if (MySwitch.isBaidu){
			MyImage img_buyRMB2 = new MyImage(
					shopAtlas.findRegion("013"),
					number_RMB.getX() + number_RMB.getNumImageWidth(), 418, 0);
			shopBase.addActor(img_buyRMB2);
		}
		
		
		// Only a 588-wide window of the scrolling row is drawn, about three 195-wide cards.
		GClipGroup shopArea = new GClipGroup();
		shopArea.addActor(shop);
		shopArea.setClipArea(228, 116, 588, 340);
		// These four arrays run in parallel by i and must be the same length. Index 0 is a
		// placeholder because card 0 is the fixed buyBase1 outside the scroll area. The last entry
		// is always the "004" card.
		int[] lengths = MySwitch.is360 ? new int[] { 0, 0, 6, 3, 2,8,8,13,8,15,10,-10 }
					: new int[] { 0, 0, 6, 3, 2,8,8,13,8,-10 };
		int[] nums = MySwitch.is360 ? new int[] { 0, 20, 180, 15, 130,2,6,15,20,68,168,30 }
					: new int[] { 0, 20, 180, 15, 130,2,6,15,20,30 };
		String[] str_imgName = MySwitch.is360 ? new String[] { "", "1", "2", "3", "4",
					"5", "6", "7", "8", "9", "10", "11" } : new String[] { "",
					"1", "2", "3", "4", "5", "6", "7", "8", "11" };
		// The button and frame are named "yes" + prices[i], not "yes" + i. In the shorter list the
		// last card is still "yes11", so it gets the yes11 handler.
		int[] prices = MySwitch.is360 ? new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
					10, 11 } : new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 11 };
		// Card i is placed at i * 195 + 31, which continues the spacing of the fixed card at 31.
		for (int i = 1; i < str_imgName.length; i++) {
			MyImage buyBase;
			if (i == str_imgName.length - 1){
				buyBase = new MyImage(
						shopAtlas.findRegion("004"), i * 195 + 31,
						125, 0, true); // 商店框
				shop.addActor(buyBase);
				particle_petbj.create(buyBase.getX() + buyBase.getWidth()/2, buyBase.getY() + buyBase.getHeight()-165- lengths[i], shop).setScale(0.6f, 0.6f);
				if (!MyData.gameData.isMountPurchased_1()
						|| !MyData.gameData.isMountPurchased_2()) {
					MyImage song1 = new MyImage(
							shopAtlas.findRegion("032"),
							buyBase.getX() + 12, buyBase.getY() + 50, 0, true);
					shop.addActor(song1);
				}
			} else{
				buyBase = new MyImage(
						shopAtlas.findRegion("13"), i * 195 + 31,
						125, 0, true); // 商店框
				MyImage img_buyTitle;
				// Cards 1-2 use title "16", 3-4 use "17", later ones use "15".
				if (i < 3) {
					img_buyTitle = new MyImage(
							shopAtlas.findRegion("16"), i * 195 + 31, 125, 0);
				} else if (i < 5) {
					img_buyTitle = new MyImage(
							shopAtlas.findRegion("17"), i * 195 + 31, 125, 0);
				} else {
					img_buyTitle = new MyImage(
							shopAtlas.findRegion("15"), i * 195 + 31, 125, 0);
				}
				img_buyTitle.setPosition(buyBase.getX() + buyBase.getWidth()/2 - img_buyTitle.getWidth()/2, 138);
				img_buyTitle.setCanDrawOutside(true);
				shop.addActor(buyBase);
				if (i > 7) {
					particle_petbj.create(buyBase.getX() + buyBase.getWidth()/2, buyBase.getY() + buyBase.getHeight()-165- lengths[i], shop).setScale(0.6f, 0.6f);
				} else {
					particle_petbj.create(buyBase.getX() + buyBase.getWidth()/2, buyBase.getY() + buyBase.getHeight()-165- lengths[i], shop).setScale(0.4f, 0.4f);
				}
				shop.addActor(img_buyTitle);
			}
			MyImage img_buyWP = new MyImage(
					shopAtlas.findRegion(str_imgName[i]), 0, 0, 5);
			img_buyWP.setPosition(buyBase.getX() + buyBase.getWidth()/2, buyBase.getY() + buyBase.getHeight()-65- lengths[i]);
			img_buyWP.setCanDrawOutside(true);
			MyImgButton buyButton = new MyImgButton(
					buyItemAtlas.findRegion("b11"),
					buyItemAtlas.findRegion("b11"), i * 195 + 47, 395, "yes"
							+ prices[i], 0);
			shop.addActor(img_buyWP);
			buyButton.setCanDrawOutside(true);
			buyBase.setName("yes" + prices[i]);
			shop.addActor(buyButton);
			MyImage img_buyZS;
			// Cards 1-4 use the "14" price icon and shift their number by (-10, -3). Later cards
			// use the same "014" icon as the fixed card.
			if (i < 5){
				img_buyZS = new MyImage(
						shopAtlas.findRegion("14"), i * 195 + 85, 394, 0);
			} else{
				img_buyZS = new MyImage(
						shopAtlas.findRegion("014"), i * 195 + 110, 406, 0);
			}
			img_buyZS.setCanDrawOutside(true);
			shop.addActor(img_buyZS);
			MyNumber number_rmb = new MyNumber(
					shopAtlas.findRegion("012"), img_buyZS.getX()
							+ img_buyZS.getWidth(), 402, 0, -2, nums[i], 10);
			if (i < 5){
				number_rmb.setPosition(number_rmb.getX()-10, number_rmb.getY()-3);
			}
			shop.addActor(number_rmb);
			// The extra "013" image is added only to cards from 5 on, matching the fixed card.
			if (MySwitch.isBaidu && i >= 5){
				MyImage img_buyZS2 = new MyImage(
						shopAtlas.findRegion("013"),
						number_rmb.getX() + number_rmb.getNumImageWidth(), 418, 0);
				img_buyZS2.setCanDrawOutside(true);
				shop.addActor(img_buyZS2);
			}
		}
		shop.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				petChoiceX = x;
				petChoiceGroupX = shop.getX();
				return true;
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				// Moving more than 10 from the touchDown position counts as a drag; the buy
				// listener's touchUp then clears the flag and ignores that release, so a swipe
				// doesn't buy an item.
				if (shop.getX() - petChoiceGroupX > 10
						|| shop.getX() - petChoiceGroupX < -10) {
					isPetChoiceDragged = true;
				}
				// petChoiceX is fixed at touchDown and x is local to shop, so moving shop by this
				// offset puts the grab point back under the pointer on each event. Only x changes;
				// y stays at 0.
				petChoiceOX = petChoiceX - x;
				shop.setPosition(shop.getX() - petChoiceOX, 0);

			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Left scroll limit. The 360 list has two more cards, so its limit is further
				// left.
				int touchX = MySwitch.is360 ? -1550 : -1170;
				// Past either end, swing back to that end instead of snapping.
				if (shop.getX() > 0){
					Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
					shop.addAction(action);
				} else if (shop.getX() < touchX){
					Action action = Actions.moveTo(touchX, 0, 0.5f, Interpolation.swingOut);
					shop.addAction(action);
				}else{
					float disX = 0;
					if (petChoiceOX < 0) {
						// Snap to a 195-wide card column. -x % 195 / 195 is how much of the
						// current card has scrolled off; Java's % keeps the sign, so x - x % 195
						// is the column edge nearer zero. For x = -300 the fraction is 0.538 and
						// the edges are -195 and -390. Dragging right goes to -390 only past 0.8;
						// dragging left goes there past 0.2.
						if (-shop.getX() % 195 / 195 > 0.8) {
							disX = -195 + (shop.getX() - shop.getX()
									% 195);
						} else {
							disX = shop.getX() - shop.getX() % 195;
						}
					} else {
						if (-shop.getX() % 195 / 195 > 0.2) {
							disX = -195 + (shop.getX() - shop.getX()
									% 195);
						} else {
							disX = shop.getX() - shop.getX() % 195;
						}
					}
					
					Action action = Actions.moveTo(disX, 0, 0.2f, Interpolation.swingOut);
					shop.addAction(action);
				}
			}
		});
		buy.addActor(shopBase);
		buy.addActor(shopArea);
		MyImage jiantou = new MyImage(
				shopAtlas.findRegion("002"), 413+400, 276, 4);
		buy.addActor(jiantou);
		
		// The arrow moves 10 right over 1s, jumps back in 0.1s, and repeats forever.
		Action m1 = Actions.moveBy(10, 0, 1);
		Action m2 = Actions.moveBy(-10, 0, 0.1f);
		jiantou.addAction(Actions.repeat(-1, Actions.sequence(m1, m2)));
		// Entry animation: shopBase slides in from the left and shop from the right. type sets the
		// starting scroll, 0 -> second card, 1 -> fourth, 2 -> first, 3 -> the 1170 limit. Any
		// other type starts at 0.
		if (f){
			float shopX = 0;
			switch (type) {
			case 0:
				shopX = -390;
				break;
			case 1:
				shopX = -780;
				break;
			case 2:
				shopX = 0;
				break;
			case 3:
				shopX = -1170;
				break;
			}
			
			shopBase.setPosition(-848, 0);
			shop.setPosition(848, 0);
			Action move1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
			Action move2 = Actions.moveTo(shopX, 0, 0.3f, Interpolation.pow3Out);
			shopBase.addAction(move1);
			shop.addAction(move2);
			
		}
		GStage.addToLayer(GLayer.map, buy);
		buy.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				} else {
					// Accept the press only on a button or a frame named yes0..yes11, so touchUp
					// is delivered only for those targets. The bound 12 must cover the highest
					// price index.
					for (int i = 0; i < 12; i++) {
						if (actor instanceof MyImage && actor.getName() != null) {
							if (actor.getName().equals("yes" + i)) {
								return true;
							}
						}
					}
				}
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer can buy, so a second finger doesn't trigger a second
				// purchase.
				if (event.getPointer() == 0) {
					if (isPetChoiceDragged) {
						isPetChoiceDragged = false;
					} else {
						Actor actor = event.getTarget();
						if (actor.getName().equals("yes0")) {
							if (isCaseA){
								initLibao1(false);
							} else{
								GMessage.send(7);
							}
						}
						if (actor.getName().equals("yes1")) {
									// Diamond items: check the balance, deduct, grant, refresh the
									// display, then save the record in slot 0. Too few diamonds
									// shows a hint and opens the initMXlibao pack instead.
									GSound.playSound("u_shoping.ogg");
									if (MyData.gameData.getDiamond() < 20) {
										hint("钻石不足！~", buyFont, new Color(
												1, 1, 1, 1), 60);
										initMXlibao(false);
									} else {
										MyData.gameData
												.setDiamond(MyData.gameData
														.getDiamond() - 20);
										MyData.gameData.setPower(MyData.gameData.getPower() + 10);
										// The power total is shown in the menu bar, so the bar is
										// rebuilt. The gold items below update diamondNum and
										// goldNum directly.
										GStage.removeActor(GLayer.ui, menuBar);
										initMenuBar();
										GRecord.writeRecord(0,
												MyData.gameData);
										hint("获得10能量", buyFont, new Color(
												1, 1, 1, 1), 60);
										if (MySwitch.isStatistics){
											MySwitch.mapTalkingData = new HashMap<String, String>();
											MySwitch.mapTalkingData.put("能量x10", "能量x10");
											GMain.payInter.updateGameData("能量x10", MySwitch.mapTalkingData);
										}
									}
								}
						if (actor.getName().equals("yes2")) {
									GSound.playSound("u_shoping.ogg");
									if (MyData.gameData.getDiamond() < 180) {
										hint("钻石不足！~", buyFont, new Color(
												1, 1, 1, 1), 60);
										initMXlibao(false);
									} else {
										MyData.gameData
												.setDiamond(MyData.gameData
														.getDiamond() - 180);
										MyData.gameData.setPower(MyData.gameData.getPower() + 100);
										GStage.removeActor(GLayer.ui, menuBar);
										initMenuBar();
										GRecord.writeRecord(0,
												MyData.gameData);
										hint("获得100能量", buyFont, new Color(
												1, 1, 1, 1), 60);
										if (MySwitch.isStatistics){
											MySwitch.mapTalkingData = new HashMap<String, String>();
											MySwitch.mapTalkingData.put("能量x100", "能量x100");
											GMain.payInter.updateGameData("能量x100", MySwitch.mapTalkingData);
										}
									}
								}
						if (actor.getName().equals("yes3")) {
									GSound.playSound("u_shoping.ogg");
									if (MyData.gameData.getDiamond() < 15) {
										hint("钻石不足！~", buyFont, new Color(
												1, 1, 1, 1), 60);
										initMXlibao(false);
									} else {
										MyData.gameData
												.setDiamond(MyData.gameData
														.getDiamond() - 15);
										MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
										diamondNumber = MyData.gameData
												.getDiamond();
										diamondNum.setNum(diamondNumber);
										goldNumber = MyData.gameData
												.getGold();
										goldNum.setNum(goldNumber);
										GRecord.writeRecord(0,
												MyData.gameData);
										hint("获得5000金币", buyFont, new Color(
												1, 1, 1, 1), 60);
										if (MySwitch.isStatistics){
											MySwitch.mapTalkingData = new HashMap<String, String>();
											MySwitch.mapTalkingData.put("5000金币", "5000金币");
											GMain.payInter.updateGameData("5000金币", MySwitch.mapTalkingData);
										}
									}
								}
						if (actor.getName().equals("yes4")) {
									GSound.playSound("u_shoping.ogg");
									if (MyData.gameData.getDiamond() < 130) {
										hint("钻石不足！~", buyFont, new Color(
												1, 1, 1, 1), 60);
										initMXlibao(false);
									} else {
										MyData.gameData
												.setDiamond(MyData.gameData
														.getDiamond() - 130);
										MyData.gameData.setGold(MyData.gameData.getGold() + 50000);
										diamondNumber = MyData.gameData
												.getDiamond();
										diamondNum.setNum(diamondNumber);
										goldNumber = MyData.gameData
												.getGold();
										goldNum.setNum(goldNumber);
										GRecord.writeRecord(0,
												MyData.gameData);
										hint("获得50000金币", buyFont, new Color(1,
												1, 1, 1), 60);
										if (MySwitch.isStatistics){
											MySwitch.mapTalkingData = new HashMap<String, String>();
											MySwitch.mapTalkingData.put("50000金币", "50000金币");
											GMain.payInter.updateGameData("50000金币", MySwitch.mapTalkingData);
										}
									}
						}
						if (actor.getName().equals("yes5")) {
							// Cards yes5..yes10 send messages 1..6. Only the A path with
							// isSecondConfirm asks for confirmation first.
							if (isCaseA){
								if (MySwitch.isSecondConfirm) {
									initSecondConfig(1);
								} else {
									GMessage.send(1);
								}
							} else {
								GMessage.send(1);
							}
						}
						if (actor.getName().equals("yes6")) {
							if (isCaseA){
								if (MySwitch.isSecondConfirm) {
									initSecondConfig(2);
								} else {
									GMessage.send(2);
								}
							} else {

								GMessage.send(2);
							}

						}
						if (actor.getName().equals("yes7")) {
							if (isCaseA){
								if (MySwitch.isSecondConfirm) {
									initSecondConfig(3);
								} else {
									GMessage.send(3);
								}
							} else {
								GMessage.send(3);
							}
						}
						if (actor.getName().equals("yes8")) {
							if (isCaseA){
								if (MySwitch.isSecondConfirm) {
									initSecondConfig(4);
								} else {
									GMessage.send(4);
								}
							} else {
								GMessage.send(4);
							}
						}
						if (actor.getName().equals("yes9")) {
							if (isCaseA){
								if (MySwitch.isSecondConfirm) {
									initSecondConfig(5);
								} else {
									GMessage.send(5);
								}
							} else {
								GMessage.send(5);
							}
						}
						if (actor.getName().equals("yes10")) {
							if (isCaseA){
								if (MySwitch.isSecondConfirm) {
									initSecondConfig(6);
								} else {
									GMessage.send(6);
								}
							} else {
								GMessage.send(6);
							}
						}
						if (actor.getName().equals("yes11")) {
							if (isCaseA){
								initLibao2(false);
							} else{
								initLibao2(false);
							}
						}
					}
				}
			}
		});
	}





    /**
     * Builds a modal purchase prompt on the top layer. payID is used as an index into
     * GMessage.BUY_PRICE, BUY_NAME and BUY_INFO2, so it must be a valid index in all three arrays.
     */
    private void initSecondConfig(final int payID) {
        GShapeSprite mengBan = new GShapeSprite();
        mengBan.createRectangle(true, 0, 0, 848, 480);
        mengBan.setColor(mengBanColor);
        GStage.addToLayer(GLayer.top, mengBan);

        Group titleGroup = new Group();

        // Centred on the screen (424, 240), like the mask that covers the full 848x480 area.
        MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);//对话框背景
        MyImage title = new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);// 对话框标题

        Label buyLabel = new Label("是否花费" + GMessage.BUY_PRICE[payID] + "元，购买"
                + GMessage.BUY_NAME[payID] + "？" + GMessage.BUY_INFO2[payID],
                new Label.LabelStyle(buyFont, Color.WHITE));
        buyLabel.setPosition(210, 200);
        buyLabel.setWrap(true);
        buyLabel.setWidth(350);
        // 10 is libGDX Align.top (2) plus Align.left (8), so wrapped text is anchored top-left
        // inside its 350-wide box.
        buyLabel.setAlignment(10);
        MyImage girl = new MyImage(publicAtlas.findRegion("037"), 710, 280, 4);

        MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("050"),
                anniuAtlas.findRegion("050"), 240, 359, "yes", 0);
        MyImgButton no = new MyImgButton(anniuAtlas.findRegion("052"),
                anniuAtlas.findRegion("052"), 440, 359, "no", 0);
        // Add order is draw order: the title is drawn over the label, and the image added last is
        // drawn on top of everything.
        titleGroup.addActor(base);
        titleGroup.addActor(buyLabel);
        titleGroup.addActor(title);
        titleGroup.addActor(yes);
        titleGroup.addActor(no);
        titleGroup.addActor(girl);
        GStage.addToLayer(GLayer.top, titleGroup);

        Action action = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out);
        // The origin is the 848x480 screen centre (424, 240), so the pop-in grows from the middle,
        // from 0.3 scale up to 1 in 0.3s.
        titleGroup.setOrigin(424, 240);
        titleGroup.setScale(0.3f, 0.3f);
        titleGroup.addAction(action);
        titleGroup.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // touchUp reaches this listener only if touchDown returned true, so taps on the
                // backdrop, label or images of the dialog are ignored.
                Actor actor = event.getTarget();
                return actor instanceof MyImgButton;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                // Only the first pointer closes the dialog, so a second finger does not start
                // another close.
                if (event.getPointer() == 0) {
                    final Actor bt = event.getTarget();
                    // The dialog shrinks to zero over 0.3s, and only then does action2 clear the
                    // layer and send the message.
                    Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow2In);
                    Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                        @Override
                        public boolean run(float delta, Actor actor) {
                            // Only the button named "yes" sends payID; every other button only
                            // closes the dialog.
                            if (bt.getName().equals("yes")) {
                                GSound.playSound("u_cancel.ogg");
                                // Clearing the top layer removes both the mask and this dialog, so
                                // nothing else placed on the top layer should be expected to
                                // survive.
                                GStage.clearLayer(GLayer.top);
                                GMessage.send(payID);

                            } else {
                                GSound.playSound("u_cancel.ogg");
                                GStage.clearLayer(GLayer.top);
                            }

                            return true;
                        }
                    });
                    Action action3 = Actions.sequence(action, action2);
                    titleGroup.addAction(action3);
                }

            }
        });
    }


    /**
     * Slides the settings panel in from one screen height away. keyId is set to 8 only when isMenu
     * is false; otherwise it keeps its old value.
     */
    private void initSet(boolean isMenu) {
        if (!isMenu) {
            keyId = 8;

        }

        set = new GGroupEx();
        set.setPosition(0, -480);
        GShapeSprite mengBan = new GShapeSprite();
        mengBan.createRectangle(true, 0, 0, 848, 480);
        mengBan.setColor(mengBanColor);
        // The mask goes straight onto the map layer rather than into set, so it stays still while
        // the panel slides. It must be removed on its own when the panel closes.
        GStage.addToLayer(GLayer.map, mengBan);

        MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);//对话框背景
        MyImage baseTitle = new MyImage(helpAtlas.findRegion("016"), 424, 90, 4);// 标题

        MyImage base1 = new MyImage(helpAtlas.findRegion("020"), 222, 118, 0);
        MyImage base2 = new MyImage(helpAtlas.findRegion("017"), 490, 118, 0);
        MyImage base3 = new MyImage(helpAtlas.findRegion("019"), 222, 200, 0);
        MyImage base4 = new MyImage(helpAtlas.findRegion("015"), 490, 200, 0);
        MyImage base5 = new MyImage(helpAtlas.findRegion("008"), 207, 154, 0);
        MyImage base6 = new MyImage(helpAtlas.findRegion("008"), 477, 154, 0);
        MyImage base7 = new MyImage(helpAtlas.findRegion("008"), 207, 236, 0);
        MyImage base8 = new MyImage(helpAtlas.findRegion("008"), 477, 236, 0);
        MyImage base9 = new MyImage(helpAtlas.findRegion("014"), 235, 159, 0);
        MyImage base10 = new MyImage(helpAtlas.findRegion("014"), 505, 159, 0);
        MyImage base11 = new MyImage(helpAtlas.findRegion("014"), 235, 241, 0);
        MyImage base12 = new MyImage(helpAtlas.findRegion("014"), 505, 241, 0);
        set.addActor(base);
        set.addActor(baseTitle);
        set.addActor(base1);
        set.addActor(base2);
        set.addActor(base3);
        set.addActor(base4);
        set.addActor(base5);
        set.addActor(base6);
        set.addActor(base7);
        set.addActor(base8);
        set.addActor(base9);
        set.addActor(base10);
        set.addActor(base11);
        set.addActor(base12);

        MyImage onOff1, onOff2, onOff3, onOff4;
        MyImage caozuoImage, caozuoBase, hua, tiao;
        MyImgButton setButton1, setButton2, setButton3, setButton4, caozuoButton, yes;

        // The on and off positions here must match the ones the toggle handler uses. For example,
        // music on puts the image at x 310 and the button at 276; off puts them at 235 and 199.
        if (MyData.gameData.isMusic()) {//设置音乐开关，true代表开，false代表关
            onOff1 = new MyImage(helpAtlas.findRegion("022"), 310, 238, 0);
            setButton1 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 276, 231, "button1", 0);

        } else {
            onOff1 = new MyImage(helpAtlas.findRegion("021"), 235, 238, 0);
            setButton1 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 199, 231, "button1", 0);

        }
        if (MyData.gameData.isSound()) {//设置音效开关，true代表开，false代表关
            onOff2 = new MyImage(helpAtlas.findRegion("022"), 310, 155, 0);
            setButton2 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 276, 149, "button2", 0);

        } else {
            onOff2 = new MyImage(helpAtlas.findRegion("021"), 235, 155, 0);
            setButton2 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 199, 149, "button2", 0);

        }
        if (MyData.gameData.isFluency()) {//设置流畅模式开关，true代表开，false代表关
            onOff3 = new MyImage(helpAtlas.findRegion("022"), 582, 238, 0);
            setButton3 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 547, 231, "button3", 0);

        } else {
            onOff3 = new MyImage(helpAtlas.findRegion("021"), 505, 238, 0);
            setButton3 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 470, 231, "button3", 0);

        }
        if (MyData.gameData.isShowButton()) {//设置显示按钮开关，true代表开，false代表关
            onOff4 = new MyImage(helpAtlas.findRegion("022"), 582, 155, 0);
            setButton4 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 547, 149, "button4", 0);

        } else {
            onOff4 = new MyImage(helpAtlas.findRegion("021"), 505, 155, 0);
            setButton4 = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 470, 149, "button4", 0);

        }
        caozuoImage = new MyImage(helpAtlas.findRegion("009"), 364, 270, 0);
        caozuoBase = new MyImage(helpAtlas.findRegion("008"), 349, 305, 0);
        caozuoButton = new MyImgButton(helpAtlas.findRegion("013"), helpAtlas.findRegion("013"), 381, 300, "caozuo", 0);
        hua = new MyImage(helpAtlas.findRegion("023"), 355, 310, 0);
        tiao = new MyImage(helpAtlas.findRegion("024"), 474, 310, 0);
        // hua and tiao swap the regions "023" and "024" between the two operation states. The
        // caozuo handler swaps them back the same way.
        if (!MyData.gameData.isOperation()) {
            hua.setTextureRegion(helpAtlas.findRegion("024"));
            tiao.setTextureRegion(helpAtlas.findRegion("023"));

        }
        MyImage change = new MyImage(helpAtlas.findRegion("011"), 396, 306, 0);
        yes = new MyImgButton(anniuAtlas.findRegion("051"), anniuAtlas.findRegion("051"), 339, 356, "yes", 0);


        set.addActor(setButton1);
        set.addActor(setButton2);
        set.addActor(setButton3);
        set.addActor(setButton4);
        set.addActor(onOff1);
        set.addActor(onOff2);
        set.addActor(onOff3);
        set.addActor(onOff4);
        set.addActor(caozuoImage);
        set.addActor(caozuoBase);
        set.addActor(caozuoButton);
        set.addActor(hua);
        set.addActor(tiao);
        set.addActor(change);
        // Without isMenu the panel gets no button of its own that closes it.
        if (isMenu) {
            set.addActor(yes);
        }
        // Final copies let the anonymous listener capture the chosen images and buttons.
        final MyImage image = onOff1;
        final MyImgButton bt = setButton1;
        final MyImage image2 = onOff2;
        final MyImgButton bt2 = setButton2;
        final MyImage image3 = onOff3;
        final MyImgButton bt3 = setButton3;
        final MyImage image4 = onOff4;
        final MyImgButton bt4 = setButton4;

        set.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                Actor actor = event.getTarget();
                return actor instanceof MyImgButton;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer,
                                int button) {
                if (event.getPointer() == 0) {
                    Actor actor = event.getTarget();
                    if (actor.getName().equals("button1")) {
                        GSound.playSound("u_btn_click.ogg");
                        // This branches on the value before the flip, so a tap while music is on
                        // shows the "021" image and pauses music. The value is then negated.
                        if (MyData.gameData.isMusic()) {
                            image.setTextureRegion(helpAtlas.findRegion("021"));
                            image.setPosition(235, 238);
                            bt.setPosition(199, 231);
                            // The width is reset to the new region's width so the image's size
                            // matches the region it now shows.
                            image.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                            GSound.pauseMusic();
                        } else {
                            image.setTextureRegion(helpAtlas.findRegion("022"));
                            image.setPosition(310, 238);
                            bt.setPosition(276, 231);
                            image.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                            GSound.playMusic();

                        }
                        // Each toggle is written to record slot 0 right away, so a change is saved
                        // even if the panel is never closed with yes.
                        MyData.gameData.setMusic(!MyData.gameData.isMusic());
                        // 将MyData里的数据更新到records里
                        GRecord.writeRecord(0, MyData.gameData);
                    }
                    if (actor.getName().equals("button2")) {
                        GSound.playSound("u_btn_click.ogg");
                        if (MyData.gameData.isSound()) {
                            image2.setTextureRegion(helpAtlas.findRegion("021"));
                            image2.setPosition(235, 155);
                            bt2.setPosition(199, 149);
                            image2.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                        } else {
                            image2.setTextureRegion(helpAtlas.findRegion("022"));
                            image2.setPosition(310, 155);
                            bt2.setPosition(276, 149);
                            image2.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                        }
                        MyData.gameData.setSound(!MyData.gameData.isSound());
                        GRecord.writeRecord(0, MyData.gameData);
                    }
                    if (actor.getName().equals("button3")) {
                        GSound.playSound("u_btn_click.ogg");
                        if (MyData.gameData.isFluency()) {
                            image3.setTextureRegion(helpAtlas.findRegion("021"));
                            image3.setPosition(505, 238);
                            bt3.setPosition(470, 231);
                            image3.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                        } else {
                            image3.setTextureRegion(helpAtlas.findRegion("022"));
                            image3.setPosition(582, 238);
                            bt3.setPosition(547, 231);
                            image3.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                        }
                        MyData.gameData.setFluency(!MyData.gameData.isFluency());
                        GRecord.writeRecord(0, MyData.gameData);
                    }
                    if (actor.getName().equals("button4")) {
                        GSound.playSound("u_btn_click.ogg");
                        if (MyData.gameData.isShowButton()) {
                            image4.setTextureRegion(helpAtlas.findRegion("021"));
                            image4.setPosition(505, 155);
                            bt4.setPosition(470, 149);
                            image4.setWidth(helpAtlas.findRegion("021").getRegionWidth());
                        } else {
                            image4.setTextureRegion(helpAtlas.findRegion("022"));
                            image4.setPosition(582, 155);
                            bt4.setPosition(547, 149);
                            image4.setWidth(helpAtlas.findRegion("022").getRegionWidth());
                        }
                        MyData.gameData.setShowButton(!MyData.gameData.isShowButton());
                        GRecord.writeRecord(0, MyData.gameData);
                    }
                    if (actor.getName().equals("caozuo")) {
                        GSound.playSound("u_btn_click.ogg");
                        if (MyData.gameData.isOperation()) {
                            hua.setTextureRegion(helpAtlas.findRegion("024"));
                            tiao.setTextureRegion(helpAtlas.findRegion("023"));
                        } else {
                            hua.setTextureRegion(helpAtlas.findRegion("023"));
                            tiao.setTextureRegion(helpAtlas.findRegion("024"));
                        }
                        MyData.gameData.setOperation(!MyData.gameData.isOperation());
                        GRecord.writeRecord(0, MyData.gameData);

                    }
                    // The panel slides back to y -480 and is then removed together with its mask.
                    if (actor.getName().equals("yes")) {
                        GSound.playSound("u_btn_click.ogg");
                        Action action5 = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
                        Action action6 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                            @Override
                            public boolean run(float delta, Actor actor) {
                                GStage.removeActor(GLayer.map, set);
                                GStage.removeActor(GLayer.map, mengBan);

                                return true;
                            }
                        });
                        set.addAction(Actions.sequence(action5, action6));
                        GRecord.writeRecord(0, MyData.gameData);

                    }

                }
            }
        });
        // The panel comes to rest at y 10, not 0.
        Action action = Actions.moveTo(0, 10, 0.3f, Interpolation.pow3Out);
        set.addAction(action);
        GStage.addToLayer(GLayer.map, set);
    }

    /**
     * Slides the panel out, then clears the whole map layer. That removes the mask too, along with
     * anything else on that layer. set must already have been built by initSet.
     */
    private void changeSetAction() {
        Action action = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
        Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                GStage.clearLayer(GLayer.map);

                return true;
            }
        });
        set.addAction(Actions.sequence(action, action2));
    }

    /**
     * The two groups leave in opposite directions, shopBase to x -848 and shop to x 848, one full
     * screen width each. Neither is removed here, and both must already exist.
     */
    private void changeShopAction() {
        GSound.playSound("Sister_LeaveShop.ogg");
        Action action = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3In);
        Action action2 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3In);
        shopBase.addAction(action);
        shop.addAction(action2);

    }




		/**
		 * Activity panel. It slides in from below the 480-high screen and shows progress toward
		 * the next gift as the active value modulo 100. When isMenu is true, closing it rebuilds
		 * the menu bottom bar.
		 */
		private void initAtive(boolean isMenu) {

			if (isMenu) {
				keyId = 5;
			}
			GSound.playSound("Lolita_lively.ogg");
			ative = new GGroupEx();
			// Starts one screen height below view, so the moveTo at the end slides it up to y =
			// 10.
			ative.setPosition(0, -480);// -480
			GGroupEx mengban = getMengBan();
			GStage.addToLayer(GLayer.top, mengban);
			MyImage ativeBase = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4, true);
			MyImage ativeBase1 = new MyImage(giftAtlas.findRegion("013"), 424, 150, 4, true);
			MyImage ativeBase2 = new MyImage(giftAtlas.findRegion("005"), 424, 281, 4, true);

			MyImgButton back = new MyImgButton(anniuAtlas.findRegion("05"), anniuAtlas.findRegion("05"), 700, 35,
					"back", 0);
			MyImage giftStripBase = new MyImage(giftAtlas.findRegion("012"), 193, 178, 0);
			petbg = particle_petbj.create(635, 187, ative);

			petbg.setScale(0.3f, 0.3f);

			MyImage gift = new MyImage(giftAtlas.findRegion("001"), 595, 157, 0);
			gift.setScale(0.5f);
			MyNumber activeValue = new MyNumber(giftAtlas.findRegion("009"), 460, 153, 0, -2,
					MyData.gameData.getActiveValue(), 10);
			MyImage giftStrip = new MyImage(giftAtlas.findRegion("004"), 193, 175, 0);
			// The strip is clipped to the fraction of the current hundred. For example, 250 gives
			// 50 / 100 * width, which is half the strip. At 600 no clip is applied, so the strip
			// shows in full.
			if (MyData.gameData.getActiveValue() < 600) {
				giftStrip.setClipArea(giftAtlas.findRegion("004").getRegionX(),
						giftAtlas.findRegion("004").getRegionY() - giftAtlas.findRegion("004").getRegionHeight(),
						MyData.gameData.getActiveValue() % 100 / 100f * giftStrip.getWidth(), giftStrip.getHeight());
			}
			GNumSprite ativeNumber = new GNumSprite(giftAtlas.findRegion("008"),
					MyData.gameData.getActiveValue() % 100 + "/" + 100, "/", 0, 0);
			ativeNumber.setPosition(351, 180);
			// 600 % 100 is 0, so without this override a full bar would read 0/100.
			if (MyData.gameData.getActiveValue() == 600) {
				ativeNumber.setNum("100" + "/" + 100);
			}
			ative.addActor(ativeBase);
			ative.addActor(ativeBase1);
			ative.addActor(ativeBase2);
			ative.addActor(back);
			ative.addActor(giftStripBase);
			ative.addActor(petbg);
			ative.addActor(gift);
			ative.addActor(activeValue);
			ative.addActor(giftStrip);
			ative.addActor(ativeNumber);
			ative.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

					Actor actor = event.getTarget();
					return actor instanceof MyImgButton;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

					// Only the first pointer closes the panel, so a second finger cannot trigger
					// the close twice.
					if (event.getPointer() == 0) {
						Actor actor = event.getTarget();
						if (actor.getName().equals("back")) {
							GSound.playSound("u_cancel.ogg");
							changeAtiveAction();
							// The 0.4 s delay outlasts the 0.3 s slide-out in changeAtiveAction,
							// so the layer is cleared only after the panel has left view.
							Action action2 = Actions.delay(0.4f);
							Action action3 = GSimpleAction.simpleAction(new GActInterface() {

								@Override
								public boolean run(float delta, Actor arg1) {
									GStage.clearLayer(GLayer.top);

									initBeginBottom(true);
									// The addition displays are redrawn only in mode 1 with a
									// selected rank, because clearing the top layer removed them.
									if (modelType == 1) {

										if (rankId != 0) {
											rightAddition(rankId);
											leftAddition();
										}
									}
									return true;
								}
							});

							Action action = Actions.sequence(action2, action3);
							Action action4 = GSimpleAction.simpleAction(new GActInterface() {

								@Override
								public boolean run(float delta, Actor arg1) {
									GStage.clearLayer(GLayer.top);
									return true;
								}
							});

							if (isMenu) {
								ative.addAction(action);
							} else {
								ative.addAction(Actions.sequence(action2, action4));
							}

						}
					}
				}
			});
			Action action = Actions.moveTo(0, 10, 0.3f, Interpolation.pow5Out);
			ative.addAction(action);
			GStage.addToLayer(GLayer.top, ative);
		}

		private void changeAtiveAction() {
			Action action1 = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
			ative.addAction(action1);
		}

		/**
		 * 赠送礼物领取
		 */
		private void initGetGift(boolean isMenu) {


			GShapeSprite gs = new GShapeSprite();

			gs.createRectangle(true, 0f, 0f, 848, 480);
			gs.setColor(mengBanColor);
			GStage.addToLayer(GLayer.top, gs);

			String[] giftName = new String[] { "giftGold", "giftRelay", "giftOpenFly", "giftShield", "giftSoul" };
			// Prop gifts grant 2 or 1; the gold gift ignores this and always grants 1000.
			int[] num = new int[] { 2, 1 };
			Group gift = new Group();
			// Scale 0 around the screen centre (424, 240 of 848x480) lets the scaleTo below grow
			// the popup from the middle.
			gift.setScale(0, 0);
			gift.setOrigin(424, 240);
			MyImage baseImage = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4, true);

			MyImage getGift = new MyImage(giftAtlas.findRegion("003"), 424, 83, 4);

			MyImage giftLight1 = new MyImage(giftAtlas.findRegion("015"), 424, 213, 4);

			MyImage gift2 = new MyImage(giftAtlas.findRegion("001"), 424, 213, 4);
			gift2.setOrigin(gift2.getWidth() / 2, gift2.getHeight() / 2 + 15);

			MyImgButton openGift = new MyImgButton(anniuAtlas.findRegion("002"), anniuAtlas.findRegion("002"), 357,
					363, "openGift", 0);
			gift.addActor(baseImage);
			gift.addActor(getGift);
			gift.addActor(giftLight1);
			gift.addActor(gift2);
			gift.addActor(openGift);

			Action action = Actions.scaleTo(1, 1, 0.5f, Interpolation.pow5Out);
			gift.addAction(action);
			openGift.addListener(new MyInputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					Action action1 = Actions.rotateTo(-10, 0.1f);
					Action action2 = Actions.rotateTo(10, 0.1f);
					Action action3 = Actions.rotateTo(-10, 0.1f);
					Action action4 = Actions.rotateTo(10, 0.1f);
					Action action5 = Actions.rotateTo(-10, 0.1f);
					Action action6 = Actions.rotateTo(10, 0.1f);

					Action action7 = Actions.rotateTo(0, 0.1f);
					// Runs after the fifth 0.1 s swing, about 0.5 s in, so the burst replaces the
					// closed box before the shake settles.
					Action particle = GSimpleAction.simpleAction(new GActInterface() {

						@Override
						public boolean run(float delta, Actor arg1) {
							particleSprite_begin = particle_begin.create(424, 220, gift);
							gift.removeActor(giftLight1);
							gift.removeActor(gift2);
							return true;
						}
					});

					SequenceAction action = Actions.sequence(action1, action2, action3, action4, action5, particle,
							action6, action7);
					gift2.addAction(action);
					gift.removeActor(openGift);

					// The 1 s delay waits out the 0.7 s shake, so the reward and the collect
					// button appear only after particleSprite_begin has been set. The collect
					// handler frees that sprite without a null check.
					Action action8 = Actions.delay(1f);
					Action action9 = GSimpleAction.simpleAction(new GActInterface() {

						@Override
						public boolean run(float delta, Actor arg1) {
							GSound.playSound("gongxinin.ogg");
							String name = giftName[GTools.getRandom(4)];
							int propsNum = num[GTools.getRandom(0, num.length - 1)];
							if (name.equals("giftGold")) {
								GSound.playSound("u_get_coin.ogg");
								MyImage giftGet = new MyImage(publicAtlas.findRegion("016"), 424, 213, 4);
								MyImage x = new MyImage(shopAtlas.findRegion("030"), 367, 293, 0);
								MyNumber goldNumber = new MyNumber(shopAtlas.findRegion("029"), x.getX() + x.getWidth(),
										294, 0, 0, 1000, 10);

								gift.addActor(giftGet);
								gift.addActor(x);
								gift.addActor(goldNumber);
							} else {
								GSound.playSound("u_unlock.ogg");
								MyImage giftGet = new MyImage(publicAtlas.findRegion(name), 424, 213, 4);
								// giftName[3] is giftShield, whose image is nudged off the shared
								// centre.
								if (name.equals(giftName[3])) {
									giftGet.setPosition(418, 216);
								}
								MyImage x = new MyImage(giftAtlas.findRegion("030"), 397, 292, 0);
								MyNumber goldNumber = new MyNumber(shopAtlas.findRegion("029"), x.getX() + x.getWidth(),
										293, 0, 0, propsNum, 10);
								gift.addActor(giftGet);
								gift.addActor(x);
								gift.addActor(goldNumber);
							}

							MyImgButton getButton = new MyImgButton(anniuAtlas.findRegion("059"),
									anniuAtlas.findRegion("059"), 357, 363, "getGift", 0);
							getButton.setPosition(424 - getButton.getWidth() / 2,
									240 - getButton.getHeight() / 2 + 150);
							gift.addActor(getButton);
							getButton.addListener(new MyInputListener() {

								@Override
								public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
									return true;
								}

								@Override
								public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
									GSound.playSound("u_btn_click.ogg");
									if (name.equals("giftGold")) {
										// 获得奖励后根据礼物添加奖励
										if (isMenu) {
											goldNumber = goldNumber + 1000;
											goldNum.setNum(goldNumber);
										}
										MyData.gameData.setGold(MyData.gameData.getGold() + 1000);

									}
									if (name.equals("giftShield")) {
										MyData.gameData.setShield(MyData.gameData.getShield() + propsNum);
									}
									if (name.equals("giftRelay")) {
										MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + propsNum);
									}
									if (name.equals("giftOpenFly")) {
										MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + propsNum);
									}
									if (name.equals("giftSoul")) {
										MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + propsNum);
									}
									giftNumber = giftNumber - 1;
									// On the last gift the count badge is removed from whichever
									// bar hosts it: act7 in the menu, setupButtonDD otherwise.
									if (giftNumber == 0) {
										if (isMenu) {
											act7.removeActor(giftNum);
											act7.removeActor(giftNumBase);
										} else {
											setupButtonDD.removeActor(giftNum);
											setupButtonDD.removeActor(giftNumBase);
										}
									}
									giftNum.setNum(giftNumber);
									// Persists the remaining gift count after each collection so
									// reopening the screen cannot grant the same gift again.
									MyData.gameData.setGiftNum(giftNumber);// 存档领取礼物一次对应礼物剩余总数
									particleSprite_begin.free();
									particleSprite_begin = null;

									Action action1 = Actions.scaleTo(0, 0, 0.4f, Interpolation.pow3In);
									Action action2 = GSimpleAction.simpleAction(new GActInterface() {

										@Override
										public boolean run(float delta, Actor arg1) {
											GStage.clearLayer(GLayer.top);
											if (modelType == 1) {

												if (rankId != 0) {
													rightAddition(rankId);
													leftAddition();
												}
											}
											return true;
										}
									});
									SequenceAction action = Actions.sequence(action1, action2);

									Action action3 = GSimpleAction.simpleAction(new GActInterface() {

										@Override
										public boolean run(float delta, Actor arg1) {
											GStage.clearLayer(GLayer.top);
											return true;
										}
									});
									if (isMenu) {
										gift.addAction(action);
									} else {
										gift.addAction(Actions.sequence(action1, action3));
									}

									GRecord.writeRecord(0, MyData.gameData);
								}
							});
							return true;
						}
					});
					Action action10 = Actions.sequence(action8, action9);
					gift.addAction(action10);

					GTools.getRandom(4);
				}
			});
			GStage.addToLayer(GLayer.top, gift);

		}
		private void initRoleChoice(boolean isRedPackModel) {
			GSound.playSound("Boy_Role.ogg");
			// Role chooser. Both start callbacks begin the run. Trial mode records the role only
			// for that run, while the normal start saves it as the selected role.
			roleChooseGroup = new MyRoleChooseGroup() {
				@Override
				public void free() {
					// Detaches the group from the stage before the base free runs.
					roleChooseGroup.clear();
					roleChooseGroup.remove();
					super.free();
				}
				@Override
				public void tryBegin(int roleID) {
					super.tryBegin(roleID);
					// The screen switch happens later inside a delayed action, so setting the
					// trial flags after this call still precedes the rank screen.
					ChaseHongBaoBegin(roleID); // 开始抢红包 
					isChaseHongbaoTry=isRedPackModel;
					tryRoleID=roleID;
				}
				@Override
				public void hongBaoBegin(int roleID) {
					super.hongBaoBegin(roleID);
					ChaseHongBaoBegin(roleID); // 开始抢红包 
					//将角色ID写入gamedata
					MyData.gameData.setRoleSelectId(roleID);
				}
			};
			roleChooseGroup.isRedPackModel=isRedPackModel;//是否开启试玩模式
			roleChooseGroup.init(true);// 角色选择的底图，开启抢红包
			GStage.addToLayer(GLayer.map, roleChooseGroup);
		}
		

		/**
		 * Starts a run: plays the start effect, then after 1.1 s clears every layer and switches
		 * to the rank screen. It also adds 5 activity and saves at once.
		 */
		private void ChaseHongBaoBegin(int roleId) {
			isGo = true;
			// A transparent full-screen actor on the topmost layer catches touches so nothing else
			// can be pressed during the transition.
			Actor gs = new Actor();
			gs.setBounds(0, 0, 848, 480);
			GStage.addToLayer(GLayer.most, gs);

			Action action1 = GSimpleAction.simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor arg1) {
					if (starFall != null) {
						starFall.free();
					}
					particle_begin.create(717, 416);
					return true;
				}
			});
			Action delay2 = Actions.delay(1.1f);
			Action action3 = GSimpleAction.simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor arg1) {
					GStage.clearAllLayers();
					setScreen(GMain.rank);
					return true;
				}
			});
			SequenceAction seq2 = Actions.sequence(action1, delay2, action3);
			roleChooseGroup.addAction(seq2);
			// Activity grows in steps of 5, so a value ending in 95 is about to cross the next
			// hundred. For example, 195 becomes 200 and grants one gift, matching the progress bar
			// wrapping at 100.
			if (MyData.gameData.getActiveValue() % 100 == 95) {
				MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
			}
			MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
			GRecord.writeRecord(0, MyData.gameData);
			// Each of roles 0 to 2 has two voice lines picked with equal chance; any other id
			// plays none.
			switch (roleId) {
			case 0:
				if (Math.random() > 0.5) {
					GSound.playSound("mengbiyousi1.ogg");
				} else {
					GSound.playSound("mengbiyousi2.ogg");
				}
				break;
			case 1:
				if (Math.random() > 0.5) {
					GSound.playSound("sailuo1.ogg");
				} else {
					GSound.playSound("sailuo2.ogg");
				}
				break;
			case 2:
				if (Math.random() > 0.5) {
					GSound.playSound("beiliya1.ogg");
				} else {
					GSound.playSound("beiliya2.ogg");
				}
				break;
			}
		}

		void buyRole(MyRole role) {
			GSound.playSound("u_shoping.ogg");
			// The purchase happens only when the diamonds cover the cost, so the count never goes
			// negative. Otherwise nothing changes.
			if (diamondNumber - role.getBuyCost() >= 0) {
				diamondNumber -= role.getBuyCost();
				diamondNum.setNum(diamondNumber);
				MyData.gameData.setDiamond(diamondNumber);
				// Only roles 1 and 2 set a purchase flag and a medal record.
				if (role.getId() == 1) {
					MyData.gameData.setRolePurchased_1(true);
					saveMedalData(14, 0);
				}
				if (role.getId() == 2) {
					MyData.gameData.setRolePurchased_2(true);
					saveMedalData(16, 0);
				}

			} else {
				System.out.println("没钱买英雄，玩屁啊");
			}
		}

		private void initMountChoice(boolean isMountModel) {
			GSound.playSound("Boy_Mount.ogg");
			roleChooseGroup = new MyRoleChooseGroup();
			roleChooseGroup.init(false);// 坐骑选择的底图
			GStage.addToLayer(GLayer.map, roleChooseGroup);
		}

		/**
		 * Purchase celebration. The pet pops from half scale to full in 0.3 s, holds for 1 s,
		 * shrinks back, then the overlay and the top layer are cleared.
		 */
		public void buyMount(MyMount mount) {

			GShapeSprite gs = new GShapeSprite();
			gs.createRectangle(true, 0f, 0f, 848, 480);
			gs.setColor(mengBanColor);

			Group buyMountGroup = new Group();
			buyMountGroup.setScale(0.5f);
			GStage.addToLayer(GLayer.top, gs);
			MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"), 424, 90, 4, true);
			Player petImg = MyRoleChooseGroup.getSpine(mount.getId(), false);
			petImg.setPosition(424, 240);
			petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight() / 2);
			petbg = particle_petbj.create(424, 240, buyMountGroup);
			buyMountGroup.addActor(petImg);
			buyMountGroup.addActor(gongxi);
			petImg.setScale(1.5f);
			// Origin at the screen centre makes both scaleTo actions grow and shrink the group in
			// place.
			buyMountGroup.setOrigin(424, 240);
			Action action1 = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow2Out);
			Action action2 = Actions.scaleTo(0.5f, 0.5f, 0.3f, Interpolation.pow2In);
			Action delayAction2 = Actions.delay(1f);
			Action action3 = GSimpleAction.simpleAction(new GActInterface() {
				@Override
				public boolean run(float delta, Actor arg1) {
					GStage.removeActor(GLayer.top, gs);
					GStage.clearLayer(GLayer.top);
					return true;
				}

			});
			buyMountGroup.addAction(Actions.sequence(action1, delayAction2, action2, action3));
			GStage.addToLayer(GLayer.top, buyMountGroup);
		}

	private void changRoleChoiceAction() {
		roleChooseGroup.exitRoleChoose();
		MyRoleChooseGroup.isRedPackModel = false;
	}

	//==========================购买成功结束进度==========================





	public void buyRoleSuccess(final MyRole role){
		GShapeSprite gs=new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		final Group buyMOuntGroup=new Group();
		buyMOuntGroup.setScale(0.5f);
		// The 848×480 overlay goes on the top layer before the group, so the group draws above it.
		GStage.addToLayer(GLayer.top, gs);
		MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"), 424, 60, 4, true);
		final Player petImg = MyRoleChooseGroup. getSpine(role.getId(), true);
		petImg.setPosition(424, 240);
		petImg.setOrigin(petImg.getWidth()/2, petImg.getHeight()/2);
		petbg=particle_petbj.create(424, 240, buyMOuntGroup);
		buyMOuntGroup.addActor(petImg);
		buyMOuntGroup.addActor(gongxi);

		petImg.setScale(1.2f);
		// The origin at the screen centre keeps the scaling centred.
		buyMOuntGroup.setOrigin(424, 240);
		Action a1=Actions.scaleTo(1, 1,0.3f,Interpolation.pow2Out);
		Action a2=Actions.scaleTo(0.5f, 0.5f,0.3f,Interpolation.pow2In);
		Action a3=Actions.delay(1);
		Action a4=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.top, gs);
				GStage.removeActor(GLayer.top, buyMOuntGroup);
				return true;
			}
		});
		// Grow from 0.5 to 1 over 0.3 s, hold 1 s, shrink back over 0.3 s, then remove the overlay
		// and group, about 1.6 s in all.
		buyMOuntGroup.addAction(Actions.sequence(a1,a3,a2,a4));
		GStage.addToLayer(GLayer.top, buyMOuntGroup);
	}

	//购买提示
	void initPrompt(int type){
		// Only one hint is shown at a time; the old one is emptied and detached first.
		if(hintGroup!=null){
			hintGroup.clear();
			hintGroup.remove();
		}
		String buyString = null;
		switch (type) {
			case 0:
				buyString = "金币不足!~";
				break;
			case 1:
				buyString = "钻石不足!~";
				break;
			case 2:
				buyString = "能量不足!~";
				break;
		}
		hintGroup = new GGroupEx();
		hintGroup.setOrigin(424, 110);
		Label hintString = new Label(buyString, new Label.LabelStyle(buyFont, new Color(1,1,1,1)));
		hintString.setPosition(424-hintString.getWidth()/2, 240-hintString.getHeight()/2-220);
		final MyImage base=new MyImage(publicAtlas.findRegion("017"), 424, 23, 4);
		hintGroup.setPosition(0, -60);
		Action step1=Actions.moveBy(0, 60, 0.15f,Interpolation.pow3Out);
		Action step2=Actions.delay(3);
		Action a1=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				if(alpha>=1){
					alpha=1;
				}
				hintGroup.setColor(1,1,1,alpha);
				alpha-=0.1;
				return true;
			}
		});
		Action a2=Actions.delay(0.04f);
		// Eleven steps of 0.1 take the shared alpha from 1 down to about 0, so the fade lasts
		// roughly 11 × 0.04 = 0.44 s.
		Action a3=Actions.repeat(11, Actions.sequence(a1, a2));
		Action step3=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// Reset the static alpha so the next hint starts fully opaque.
				alpha=1;
				hintGroup.remove();
				base.remove();
				hintString.remove();
				GStage.removeActor(GLayer.most, hintGroup);
				return true;
			}
		});
		// Slide up 60 over 0.15 s, hold 3 s, fade, then remove.
		SequenceAction show=Actions.sequence(step1, step2, a3, step3);
		hintGroup.addAction(show);
		hintGroup.addActor(base);
		hintGroup.addActor(hintString);
		GStage.addToLayer(GLayer.most, hintGroup);
		// If the shop is already open, only scroll it to the matching page; otherwise open it for
		// this type.
		switch (type) {
			case 0:
				if(isBuyMenu){
					shop.setPosition(-390, 0);
				}else{
					shop(true,type);
				}
				break;
			case 1:
				if(isBuyMenu){
					shop.setPosition(-780, 0);
				}else{
					shop(true,type);
				}
				break;
			case 2:
				if(isBuyMenu){
					shop.setPosition(0, 0);
				}else{
					shop(true,type);
				}
				break;
		}
	}





	// 抽取宠物点击

	// 宠物选择界面


	
	/**
	 * Builds the pet choice screen on the map layer. keyId is set to 4 and isFromPet is reset on
	 * entry.
	 */
	private void initPetChoice(boolean f) {
		keyId=4;
		isFromPet = false;
		GSound.playSound("Boy_pet.ogg");
		GGroupEx petChoiceUI = new GGroupEx();
		mengban = getMengBan();
		GStage.addToLayer(GLayer.map, mengban);

		petChoiceBase = new Group();
		petEggGroup = new GGroupEx();
		petChoice = new Group();
		petInfoGroup = new GGroupEx();

		// 卡槽
		MyImage base = new MyImage(medalAtlas.findRegion("06"), 9, 65, 0);
		// 标题
		MyImage petTitle = new MyImage(petChoiceAtlas.findRegion("022"),
				424, 94, 4);
		// 下方卡
		MyImage base1 = new MyImage(petChoiceAtlas.findRegion("002"), 42, 135, 0);
		// 上方卡
		MyImage base2 = new MyImage(petChoiceAtlas.findRegion("003"), 38, 338, 0);
		MyImage choiceLeft = new MyImage(roleChoiceAtlas.findRegion("070"), 28,
				373, 0);
		Action move1 = Actions.moveBy(-4, 0, 1f);
		Action move2 = Actions.moveBy(4, 0, 0.1f);
		choiceLeft.addAction(Actions.repeat(-1, Actions.sequence(move1, move2)));
		MyImage choiceRight = new MyImage(roleChoiceAtlas.findRegion("069"),
				491, 373, 0);
		Action move3 = Actions.moveBy(4, 0, 1f);
		Action move4 = Actions.moveBy(-4, 0, 0.1f);
		choiceRight.addAction(Actions.repeat(-1, Actions.sequence(move3, move4)));
		petChoiceBase.addActor(base);
		petChoiceBase.addActor(petTitle);
		petChoiceBase.addActor(base1);
		petChoiceBase.addActor(base2);
		petChoiceBase.addActor(choiceLeft);
		petChoiceBase.addActor(choiceRight);

		MyImage eggBase = new MyImage(petChoiceAtlas.findRegion("008"), 536,
				131, 0);

		egg = new MyImage(buyItemAtlas.findRegion("053"), 552, 158,
				0);

		MyImgButton buyPet1 = new MyImgButton(buyItemAtlas.findRegion("p009"),
				buyItemAtlas.findRegion("p009"), 558, 370, "buyPet1", 0);
		MyImgButton buyPet2 = new MyImgButton(buyItemAtlas.findRegion("p010"),
				buyItemAtlas.findRegion("p010"), 682, 370, "buyPet2", 0);
		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"),
				publicAtlas.findRegion("xunbao"), 725, 55, "xunbao", 0);
		// 粒子
		petEggGroup.addActor(eggBase);
		chonghwudan = particle_UI_chongwudan.create(egg.getX() + egg.getWidth()
				/ 2, egg.getY() + egg.getHeight() / 2, petEggGroup);
		petEggGroup.addActor(egg);

		isPetFull();

		if (!addPetBuy1) {
			petEggGroup.addActor(buyPet1);
		}
		if (!addPetBuy2) {
			petEggGroup.addActor(buyPet2);
		}
		petEggGroup.addActor(xunbao);
		// 粒子尝试
		xunbaopsSprite = particle_xunbao.create(
				xunbao.getX() + xunbao.getWidth() / 2, xunbao.getY()
						+ xunbao.getHeight() / 2, petEggGroup);

		// 获得所有玩家的宠物的名字petList 已经有的宠物petHave
		// 宠物排序
		final ArrayList<Integer> petList = new ArrayList<Integer>();
		// Pet ids are used directly as indices into petData here and below, so a pet's id must
		// equal its position in petData.
		ArrayList<Integer> petHave = MyData.gameData.getPetHave();
		for (int i = 0; i < petHave.size(); i++) {
			for (int j = 0; j < petHave.size() - 1; j++) {
				// Ranks pets by star * 10 + level, so star 3 level 2 scores 32. Star outweighs
				// level only while level stays below 10. A pair is swapped when the i-th pet ranks
				// above the j-th.
				if (MyData.petData.get(petHave.get(i)).getStar() * 10
						+ MyData.petData.get(petHave.get(i)).getLv() > MyData.petData
						.get(petHave.get(j)).getStar()
						* 10
						+ MyData.petData.get(petHave.get(j)).getLv()) {
					int temp = petHave.get(i);
					int temp1 = petHave.get(j);
					petHave.set(j, temp);
					petHave.set(i, temp1);
				}
			}
		}

		ArrayList<Integer> petNotHave = new ArrayList<Integer>();
		// Collects every pet id not yet owned. Owned pets are listed first in petList, unowned
		// after, and slot i in petList is drawn at x offset i * 86.
		for (int i = MyData.petData.size() - 1; i >= 0; i--) {
			if (petHave.indexOf(MyData.petData.get(i).getId()) == -1) {
				petNotHave.add(MyData.petData.get(i).getId());
			}
		}
		for (int i = 0; i < petNotHave.size(); i++) {
			for (int j = 0; j < petNotHave.size() - 1; j++) {
				if (MyData.petData.get(petNotHave.get(i)).getStar() * 10
						+ MyData.petData.get(petNotHave.get(i)).getLv() > MyData.petData
						.get(petNotHave.get(j)).getStar()
						* 10
						+ MyData.petData.get(petNotHave.get(j)).getLv()) {
					int temp = petNotHave.get(i);
					int temp1 = petNotHave.get(j);
					petNotHave.set(j, temp);
					petNotHave.set(i, temp1);
				}
			}
		}

		for (int i = 0; i < petHave.size(); i++) {
			petList.add(petHave.get(i));
		}
		for (int i = 0; i < petNotHave.size(); i++) {
			petList.add(petNotHave.get(i));
		}

		// 宠物底
		for (int i = 0; i < petList.size(); i++) {
			MyPet pet = MyData.petData.get(petList.get(i));
			MyImage petBase = new MyImage(buyItemAtlas.findRegion("a"
					+ pet.getStar()), 63 + i * 86, 341, 0, true);
			petChoice.addActor(petBase);
		}
		for (int i = 0; i < petList.size(); i++) {
			MyPetSprite petSprite = new MyPetSprite(MyData.petData.get(petList.get(i)).getName(),
					"move", (byte) 2, false);
			petSprite.setPosition( 108 + i * 86,418);
			petSprite.setName("pet" + i);
			// Sprites taller than 55 px are scaled to 57 px height, e.g. a 114 px sprite gets
			// scale 0.5.
			if(petSprite.getHeight()>55){				
				float scaleH = 57 / petSprite.getHeight();
				petSprite.setScale(scaleH);
			}
			petChoice.addActor(petSprite);

			// Pets not owned are drawn as black silhouettes.
			if (petHave
					.indexOf(MyData.petData.get(petList.get(i)).getId()) == -1) {
				petSprite.setColor(0, 0, 0, 1);
			}
		}
		petBaseChoice = new MyImage(petChoiceAtlas.findRegion("024"), 44, 324,
				0, true);
		petGo = new MyImage(petChoiceAtlas.findRegion("066"), 400, 200,
				0, true);
		petGo.setVisible(false);
		petChoice.addActor(petBaseChoice);
		petBaseChoice.setVisible(false);
		// Highlights slot 0 when any pet is owned; the loop below moves it to the taken pet if
		// there is one.
		if (MyData.gameData.getPetHave().size() != 0) {

			petBaseChoice.setPosition(44, 324);
			petBaseChoice.setName("pet" + 0);
			petBaseChoice.setVisible(true);
		}

		for (int i = 0; i < petList.size(); i++) {
			MyPet pet = MyData.petData.get(petList.get(i));
			if (MyData.gameData.isTakePet()) {
				if (pet.getId() == MyData.gameData.getPetSelectId()) {
					petBaseChoice.setPosition(44 + i * 86, 324f);
					petGo.setPosition(70 + i * 86, 369);
					petBaseChoice.setName("pet" + i);
					petBaseChoice.setVisible(true);
					petGo.setVisible(true);
				}
			}

			MyImage petName = new MyImage(petChoiceAtlas.findRegion("m"
					+ pet.getName()), 104 + i * 86, 358, 4, true);

			petChoice.addActor(petName);
			if (pet.getStar() == 1) {
				MyImage petStar = new MyImage(
						petChoiceAtlas.findRegion("006"), 94 + i * 86, 421,
						0, true);
				petChoice.addActor(petStar);
			} else if (pet.getStar() == 2) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(
							petChoiceAtlas.findRegion("006"), 84 + j * 23 + i
									* 86, 421, 0, true);
					petChoice.addActor(petStar);
				}
			}else if (pet.getStar() == 3) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(
							petChoiceAtlas.findRegion("006"), 78 + j * 18 + i
									* 86, 421, 0, true);
					petChoice.addActor(petStar);
				}
			}else if (pet.getStar() == 4) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(
							petChoiceAtlas.findRegion("006"), 73 + j * 16 + i
									* 86, 421, 0, true);
					petChoice.addActor(petStar);
				}
			}else if (pet.getStar() == 5) {
				for (int j = 0; j < pet.getStar(); j++) {
					MyImage petStar = new MyImage(
							petChoiceAtlas.findRegion("006"), 70 + j * 13 + i
									* 86, 421, 0, true);
					petChoice.addActor(petStar);
				}
			}
			if (pet.getLv() > 0) {
				MyImage lvImage = new MyImage(
						petChoiceAtlas.findRegion("chongwu"
								+ (int) pet.getLv()), 69 + i * 86, 403,
						0, true);
				petChoice.addActor(lvImage);
			}

		}
		petChoice.addActor(petGo);

		// 在宠物底上添加触发宠物信息
		for (int i = 0; i < petList.size(); i++) {
			// Invisible hit areas named like the sprites, so a tap anywhere on a slot resolves to
			// "pet" + i.
			Actor gs = new Actor();
			gs.setBounds(62 + i * 86, 341, 80, 96);
			gs.setName("pet" + i);
			petChoice.addActor(gs);
		}

		showPetInfo(MyData.gameData.getPetSelectId(),
				petHave.indexOf(MyData.gameData.getPetSelectId()) != -1);
		
		// Child 0 must be the scrolling strip. Each of its children is hidden unless it lies
		// within about one own-size of the 60..487 by 338..446 window. Visibility is set after
		// super.draw, so it takes effect on the next frame.
		petChoiceArea = new GClipGroup() {
			@Override
			public void draw(Batch batch, float parentAlpha) {				
				super.draw(batch, parentAlpha);
				Group gGroupEx = (Group) this.getChildren().get(0);
				for (int i = 0; i < gGroupEx.getChildren().size; i++) {
					Actor gs = (Actor) gGroupEx.getChildren().get(i);
					if (gs.getX()+gGroupEx.getX() < 60-gs.getWidth() || gs.getX()+gGroupEx.getX() > 487+gs.getWidth()) {
						gs.setVisible(false);
					}else if (gs.getY()+gGroupEx.getY() < 338-gs.getHeight() || gs.getY()+gGroupEx.getY() > 446+gs.getHeight()) {
						gs.setVisible(false);
					} else {
						gs.setVisible(true);
					}
				}
			}
		};
		
		petChoiceArea.addActor(petChoice);
		petChoiceArea.setClipArea(50, 324, 452, 136);
		petChoiceArea.setTransform(false);
		
		// 宠物界面添加触发
		if (MyData.gameData.isTakePet()) {
			// Scrolls so the taken pet sits in the first visible slot, never past -86 * 18 =
			// -1548. If the selected id is missing from petList, indexOf gives -1 and the strip
			// shifts right by 86.
			petChoice.setPosition(Math.max(-86 * 18, -petList
					.indexOf(MyData.gameData.getPetSelectId())
					* 86), 0);
		}
		petChoice.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// A new touch stops any fling still running.
				petChoice.clearActions();
				petChoiceX = x;
				petChoiceGroupX = petChoice.getX();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
									 int pointer) {
				// The press counts as a drag once the strip has moved more than 10 px from where
				// it was at touch-down. The parent listener reads this flag to skip pet selection.
				if (petChoice.getX()-petChoiceGroupX>10
						||petChoice.getX()-petChoiceGroupX<-10) {
					isPetChoiceDragged = true;
				}
				// Per-event offset, reused on release to size the fling.
				petChoiceOX = petChoiceX - x;
				petChoice.setPosition(petChoice.getX() - petChoiceOX, 0);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				if (isPetChoiceDragged) {					
				int i;
				// Release after a drag flings the strip by 20 times the last drag step, clamped to
				// the range -3700..0.
				if (petChoice.getX() >= 0) {
					i=0;
				} else if (petChoice.getX() < 0
						&& petChoice.getX() > -3700) {
					if (petChoice.getX() - petChoiceOX * 20>= 0) {
						i=0;
					} else if (petChoice.getX() - petChoiceOX * 20<= -3700) {
						i=-3700;
					}else{						
						i=(-(int) ( petChoiceOX *20)) ;
					}
				} else {
					i=-3700;
				}
				Action action ;
				// At either bound the target is absolute; otherwise it is relative and snapped.
				if (i == 0 || i == -3700) {
					 action = Actions.moveTo(i, 0, 0.5f,
							Interpolation.pow5Out);
					} else {
					 // Snaps the fling to a multiple of 86. Java's % keeps the sign, so with x =
					 // -200 and i = -100 this moves by -86 + 28 = -58 and ends at -258 = -3 * 86.
					 action = Actions.moveBy(i/86*86-petChoice.getX()%86, 0, 0.5f,
								Interpolation.pow5Out);
					}
				
				petChoice.addAction(action);
				// Cleared so a later release does not fling with a stale offset.
				petChoiceOX = 0;
				}
			}
		});

		petChoiceUI.addActor(petChoiceBase);
		petChoiceUI.addActor(petChoiceArea);
		petChoiceUI.addActor(petEggGroup);
		petChoiceUI.addActor(petInfoGroup);
		GStage.addToLayer(GLayer.map, petChoiceUI);

		// With f set, the parts start 848 px off to either side and slide in over 0.3 s. The strip
		// targets the same scroll position as above.
		if (f) {
			petEggGroup.setPosition(848, 0);
			petInfoGroup.setPosition(848, 0);
			petChoiceBase.setPosition(-848, 0);
			petChoice.setPosition(848, 0);
			petChoiceArea.setPosition(848, 0);
			Action action1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			Action action2 = Actions.moveTo(Math.max(-86 * 18, -petList
					.indexOf(MyData.gameData.getPetSelectId())
					* 86), 0, 0.3f, Interpolation.pow5Out);
			Action action3 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			Action action4 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			Action action5 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			petChoiceBase.addAction(action1);
			petChoice.addAction(action2);
			petEggGroup.addAction(action3);
			petInfoGroup.addAction(action4);
			petChoiceArea.addAction(action5);
		}

		// Accepts the touch only on buttons and pet slots. Returning false means no touchUp
		// arrives for that press.
		petChoiceUI.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				Actor gs = event.getTarget();

				if (gs instanceof MyImgButton) {
					return true;
				}

				if (gs.getName() != null) {
					for (int i = 0; i < petList.size(); i++) {
						if (gs.getName().equals("pet" + i)) {
							return true;
						}
					}
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				// Only the first pointer selects or buys.
				if (event.getPointer() == 0) {
					Actor gs = event.getTarget();
					// A release that ends a drag is consumed here, and the flag is reset for the
					// next press.
					if (isPetChoiceDragged) {
						isPetChoiceDragged = false;
						return;
					}

					for (int i = 0; i < petList.size(); i++) {
						if (gs.getName().equals("pet" + i)) {
							// Ignores taps on slots that are scrolled partly outside the visible
							// window.
							if ((gs.getX() + gs.getWidth() + petChoice.getX()>490)
									||(gs.getX()+petChoice.getX()<60)) {
								return;
							}
							GSound.playSound("u_buttom.ogg");
							if (!MyData.gameData.isTakePet()) {
								petBaseChoice.setPosition(44 + i * 86, 324);
								petBaseChoice.setName("pet" + i);
								petBaseChoice.setVisible(true);

								petInfoGroup.clear();
								showPetInfo(petList.get(i),
										petHave.indexOf(petList.get(i)) != -1);

							} else if (MyData.gameData.isTakePet()) {
								// While a pet is taken, tapping the already highlighted slot does
								// nothing.
								if (!petBaseChoice.getName().equals(
										gs.getName())) {
									petBaseChoice.setPosition(44 + i * 86, 324);
									petBaseChoice.setName("pet" + i);
									petBaseChoice.setVisible(true);

									petInfoGroup.clear();
									showPetInfo(petList.get(i),
											petHave.indexOf(petList.get(i)) != -1);
								}

							}
						}
					}

					if (gs.getName().equals("buyPet1")
							|| gs.getName().equals("buyPet2")) {
						GSound.playSound("u_getpet.ogg");
						int money = 0;
						int cost = 0;
						if (gs.getName().equals("buyPet1")) {
							money = MyData.gameData.getGold();
							cost = 3000;
						} else if (gs.getName().equals("buyPet2")) {
							money = MyData.gameData.getDiamond();
							cost = 50;

						}
						// Only the balance check happens on tap; the gold or diamond is deducted
						// when the wobble sequence reaches the particle step.
						if (money >= cost) {
							Action action1 = Actions.rotateTo(-10, 0.1f);
							Action action2 = Actions.rotateTo(10, 0.1f);
							Action action3 = Actions.rotateTo(-10, 0.1f);
							Action action4 = Actions.rotateTo(10, 0.1f);
							Action action5 = Actions.rotateTo(-10, 0.1f);
							Action action6 = Actions.rotateTo(10, 0.1f);
							Action action7 = Actions.rotateTo(0, 0.1f);

							Action particle = GSimpleAction
									.simpleAction(new GSimpleAction.GActInterface() {
										@Override
										public boolean run(float delta,
														   Actor act) {
											GSound.playSound("gongxinin.ogg");
											int petId = 0;
											if (gs.getName()
													.equals("buyPet1")) {
												// 补上消钱
												goldNumber -= 3000;
												goldNum.setNum(goldNumber);
												MyData.gameData
														.setGold(goldNumber);

												saveMedalData(8, 3000);
												petId = getPetId(1);
												// 金币篇ID
												if (petId == petRadom2[petRadom2.length - 1]) {
													buyPet1.clear();
													buyPet1.remove();
													petEggGroup
															.removeActor(buyPet1);
												}
											} else if (gs.getName().equals(
													"buyPet2")) {
												diamondNumber -= 50;
												diamondNum
														.setNum(diamondNumber);
												MyData.gameData
														.setDiamond(diamondNumber);
												petId = getPetId(0);
												if (petId == petRadom1[petRadom1.length - 1]) {
													buyPet2.clear();
													buyPet2.remove();
													petEggGroup
															.removeActor(buyPet2);
												}
											}
											// Keeps the local owned and unowned lists in step with
											// the purchase before the record is saved.
											petHave.add(petId);
											petNotHave
													.remove(Integer
															.valueOf(petId));
											MyData.gameData.setPetHaveSize(
													petHave.size());
											initBuypetSuccess(petId);
											saveMedalData(25, 0);

											// Persists gold, diamonds and owned pets after the
											// purchase.
											GRecord.writeRecord(0, MyData.gameData);
											return true;
										}
									});
							SequenceAction action = Actions.sequence(action1,
									action2, action3, action4, action5,
									particle, action6, action7);
							// Pivot 40 px above the egg's centre, so the wobble swings around that
							// point.
							egg.setOrigin(egg.getWidth() / 2,
									egg.getHeight() / 2 + 40);
							egg.addAction(action);
						} else {//动画提示 是否购买
							GSound.playSound("u_buttom.ogg");
							if (gs.getName().equals("buyPet1")) {
								initPrompt(0);
							}else{								
								// isCaseA chooses between the plain prompt and the gift offer when
								// diamonds are short.
								if (isCaseA) {
									initPrompt(1);
								}else{									
									initMXlibao(false);
								}
							}
						}
					}

					if (gs.getName().equals("xunbao")) {
						GSound.playSound("u_buttom.ogg");
						isFromPet = true;
						changePetAction();
						Action action1 = Actions.delay(0.3f);

						Action action2 = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor act) {
										// Runs 0.3 s after the tap; clears the whole map layer
										// before the luck draw opens.
										GStage.clearLayer(GLayer.map);

										initLuckDraw();
										return true;

									}
								});
						Action action = Actions.sequence(action1, action2);
						petChoice.addAction(action);
					}
				}
			}
		});

	}




	/**
	 * Builds the pet detail page. With fade it fades in where it stands; without fade it slides in
	 * from y = -480 over a mask that stays put.
	 */
	private void initPetInfo(final String petName, final int petId, final boolean fade) {//宠物资料页
		petChoiceInfo = new Group();
		final GShapeSprite gs = new GShapeSprite();//蒙版
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		// With fade the mask is a child of the group and fades with it. Otherwise it goes straight
		// onto the particle layer, so the slide-in does not move it.
		if (fade) {
			petChoiceInfo.addActor(gs);
		} else {
			GStage.addToLayer(GLayer.particle, gs);
		}
		MyImage baseImage = new MyImage(publicAtlas.findRegion("011"), 164 + 260, 40 + 200, 4, true);
		MyImage baseImage1 = new MyImage(petChoiceAtlas.findRegion("014"), 164 + 260, 83, 4, true);
		petChoiceInfo.addActor(baseImage);
		petChoiceInfo.addActor(baseImage1);
		final MyImage petImg = new MyImage(petRole.findRegion(MyData.petData.get(petId).getName()), 164 + 260, 200 + 40, 4);
		// Fits the pet image into a 150x180 box without changing its aspect ratio. For example, a
		// 300x240 image gives scaleW 0.5 and scaleH 0.75, so the scale is 0.5.
		float scaleW = 150f / petImg.getWidth();
		float scaleH = 180f / petImg.getHeight();
		petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight() / 2);
		petImg.setScale(scaleW > scaleH ? scaleH : scaleW);
		MyImage petNameBig = new MyImage(petChoiceAtlas.findRegion(MyData.petData.get(petId).getName()), 151 + 380, 145 + 15, 0, true);//宠物名称
		// Packed RGBA8888 values for new Color(int). A star value outside 1..5 leaves 0, which is
		// fully transparent, so the introduction text would not show.
		int colorNum = 0;
		// 简介文字颜色按星级区分
		switch (MyData.petData.get(petId).getStar()) {
		case 1:
			colorNum = 0xffffffff;
			break;
		case 2:
			colorNum = 0x00ffffff;
			break;
		case 3:
			colorNum = 0x6633ffff;
			break;
		case 4:
			colorNum = 0xff66ccff;
			break;
		case 5:
			colorNum = 0xffcc00ff;
			break;
		}
		Label introduceLabel = new Label(MyData.petData.get(petId).getInfo(), new Label.LabelStyle(petIntroduce, new Color(colorNum)));//宠物简介
		introduceLabel.setPosition(254 - introduceLabel.getWidth() / 2, 228 - introduceLabel.getHeight() / 2);
		petChoiceInfo.addActor(petNameBig);
		petChoiceInfo.addActor(introduceLabel);
		// Counts the stat rows placed so far. Each non-zero stat takes the next slot, 25 px from
		// the last, so stats that are zero leave no gap.
		int addPlace = 0;
		if (MyData.petData.get(petId).getCoinPercent() != 0) {//金币掉率
			GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"), MyData.petData.get(petId).getCoinPercent() + "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("f"), petNameBig.getX(), 218, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 22, 222);
			petChoiceInfo.addActor(coinPercent);
			petChoiceInfo.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getScorePercent() != 0) {//分数
			GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"), MyData.petData.get(petId).getScorePercent() + "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("d"), petNameBig.getX(), 25 * addPlace + 218, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 22, 25 * addPlace + 222);
			petChoiceInfo.addActor(coinPercent);
			petChoiceInfo.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getMagnetTime() != 0) {//磁铁
			GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"), MyData.petData.get(petId).getMagnetTime() + "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("b"), petNameBig.getX(), 25 * addPlace + 218, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 22, 25 * addPlace + 222);
			petChoiceInfo.addActor(coinPercent);
			petChoiceInfo.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getGoldFlyAdd() != 0) {//金币飞
			// Shown as (value + 1) followed by "00", so a value of 1 displays as "200".
			GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"), (MyData.petData.get(petId).getGoldFlyAdd() + 1) + "00", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("c"), petNameBig.getX(), 25 * addPlace + 218, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 22, 25 * addPlace + 222);
			petChoiceInfo.addActor(coinPercent);
			petChoiceInfo.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getPowerTime() != 0) {//时间延迟
			GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"), MyData.petData.get(petId).getPowerTime() + "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("g"), petNameBig.getX(), 25 * addPlace + 218, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 22, 25 * addPlace + 222);
			petChoiceInfo.addActor(coinPercent);
			petChoiceInfo.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getRushTime() != 0) {//冲刺
			GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"), MyData.petData.get(petId).getRushTime() + "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("a"), petNameBig.getX(), 25 * addPlace + 218, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 22, 25 * addPlace + 222);
			petChoiceInfo.addActor(coinPercent);
			petChoiceInfo.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getEscalatorTime() != 0) {//电梯
			GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"), MyData.petData.get(petId).getEscalatorTime() + "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("e"), petNameBig.getX(), 25 * addPlace + 218, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 22, 25 * addPlace + 222);
			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		// 424,240 is the centre of the 848x480 mask.
		petbg = particle_petbj.create(424, 240, petChoiceInfo);//宠物背景
		petbg.setScale(0.6f, 0.6f);
		// The listener checks the name string, not the variable. This p21 button is named "no" and
		// acts as cancel, while the p020 button is named "yes".
		MyImgButton yes = new MyImgButton(buyItemAtlas.findRegion("p21"), buyItemAtlas.findRegion("p21"), 206 + 22,
				360 + 8, "no", 0);//取消
		MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("p020"), buyItemAtlas.findRegion("p020"), 330 + 180,
				360 + 8, "yes", 0);//确定
		// In fade mode the background and pet image are added only after 2.31 s. By then the
		// group's fade-in (1 s delay plus 1.4 s) is almost finished.
		Action delayAction = Actions.delay(2.31f);//动画节点延迟
		Action add = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				petChoiceInfo.addActor(petbg);//宠物背景
				petChoiceInfo.addActor(petImg);//宠物图片
				return true;
			}
		});
		Action action = Actions.sequence(delayAction, add);
		if (fade) {
			petChoiceInfo.addAction(action);
		} else {
			petChoiceInfo.addActor(petbg);//宠物背景
			petChoiceInfo.addActor(petImg);//宠物图片
		}
		// A level of 0 or less shows no badge. Otherwise the region name is "chongwu" plus the
		// level as an int, e.g. "chongwu3".
		if (MyData.petData.get(petId).getLv() > 0) {
			MyImage petlv = new MyImage(petChoiceAtlas.findRegion("chongwu" + (int) MyData.petData.get(petId).getLv()),
					petNameBig.getX() + petNameBig.getWidth() - 10, 165, 0, true);
			petChoiceInfo.addActor(petlv);
		}
		petChoiceInfo.addActor(yes);
		petChoiceInfo.addActor(no);
		GStage.addToLayer(GLayer.particle, petChoiceInfo);
		if (!fade) {//过渡动画
			// Starts one full screen height (480) away and moves to 0,0 in 0.3 s.
			petChoiceInfo.setPosition(0, -480);
			Action moveAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			petChoiceInfo.addAction(moveAction);
		} else {
			Action delay = Actions.delay(1f);
			petChoiceInfo.setColor(1, 1, 1, 0);
			Action alpheAction = Actions.alpha(1f, 1.4f);
			petChoiceInfo.addAction(Actions.sequence(delay, alpheAction));
		}
		petChoiceInfo.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				// Returning true only for buttons means touchUp fires only for touches that began
				// on a button.
				return (actor instanceof MyImgButton);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {//触摸抬起
				// Only the first pointer closes the page.
				if (event.getPointer() == 0) {
					Actor actorButton = event.getTarget();
					if (actorButton.getName().equals("yes")) {
						MyData.gameData.setPetSelectId(petId);
						MyData.gameData.setTakePet(true);
						GSound.playSound("u_selectok.ogg");
					}
					if (actorButton.getName().equals("no")) {
						// Cancel clears takePet only when the visible base choice shows this same
						// pet.
						if (petBaseChoice.isVisible() && petBaseChoice.getName().equals(petName)) {
							MyData.gameData.setTakePet(false);
						}
						GSound.playSound("u_cancel.ogg");
					}
					// Every close path rebuilds the choice screen, drops the mask at once from
					// wherever it was added, and saves the game record, whether the choice was yes
					// or no.
					GStage.clearLayer(GLayer.map);
					initPetChoice(false);
					if (fade) {
						petChoiceInfo.removeActor(gs);
					} else {
						GStage.removeActor(GLayer.particle, gs);
					}
					Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5Out);
					Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// The group leaves the layer only after the 0.3 s slide-out has
							// finished, so it stays visible while it moves.
							GStage.removeActor(GLayer.particle, petChoiceInfo);
							return true;
						}
					});
					petChoiceInfo.addAction(Actions.sequence(move, action1));
					GRecord.writeRecord(0, MyData.gameData);
				}
			}
		});
	}


	
	private void showPetInfo(final int petId, boolean isHave) {
		Group addAddition = new Group();
		MyImage petImg = new MyImage(petRole.findRegion(MyData.petData.get(petId)
				.getName()), 166, 225, 4);
		// A pet not owned is drawn as a black silhouette, and it gets only the question mark with
		// no stats and no choice button.
		if (isHave == false)
			petImg.setColor(0, 0, 0, 1);
		petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight() / 2);
		// Only shrink pets taller than 162 px; smaller ones keep their size.
		float scaleH = 162 / petImg.getHeight();
		if (scaleH < 1) {
			petImg.setScale(scaleH);
		}
		MyImage petNameBig = new MyImage(petChoiceAtlas.findRegion(MyData.petData
				.get(petId).getName()), 172, 296, 4, true);
		if (isHave == false) {
			MyImage wenhao = new MyImage(petChoiceAtlas.findRegion("013"),
					392, 235, 4);
			addAddition.addActor(wenhao);
		} else {
			int addPlace = 0;
			// Each non-zero stat adds a row 25 px below the last, starting at y=175, so the third
			// row lands at y=225. The number sits 23 px left of its icon's right edge.
			if (MyData.petData.get(petId).getCoinPercent() != 0) {
				GNumSprite coinPercent = new GNumSprite(
						petChoiceAtlas.findRegion("028"),
						MyData.petData.get(petId).getCoinPercent() + "", ".", -3,
						6);
				MyImage coinPercentAdd = new MyImage(
						petChoiceAtlas.findRegion("f"), 312, 175, 0, true);
				coinPercent
						.setPosition(coinPercentAdd.getX()
								+ coinPercentAdd.getWidth() - 23, 177);
				addAddition.addActor(coinPercent);
				addAddition.addActor(coinPercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(petId).getScorePercent() != 0) {
				GNumSprite coinPercent = new GNumSprite(
						petChoiceAtlas.findRegion("028"),
						MyData.petData.get(petId).getScorePercent() + "", ".", -3,
						6);
				MyImage coinPercentAdd = new MyImage(
						petChoiceAtlas.findRegion("d"), 312,
						addPlace * 25 + 175, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX()
						+ coinPercentAdd.getWidth() - 23, addPlace * 25 + 177);
				addAddition.addActor(coinPercent);
				addAddition.addActor(coinPercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(petId).getMagnetTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(
						petChoiceAtlas.findRegion("028"),
						MyData.petData.get(petId).getMagnetTime() + "", ".", -3,
						6);
				MyImage coinPercentAdd = new MyImage(
						petChoiceAtlas.findRegion("b"), 312,
						addPlace * 25 + 175, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX()
						+ coinPercentAdd.getWidth() - 23, addPlace * 25 + 177);
				addAddition.addActor(coinPercent);
				addAddition.addActor(coinPercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(petId).getGoldFlyAdd() != 0) {
				// This stat is shown as (value + 1) followed by "00", so a value of 1 reads "200".
				GNumSprite coinPercent = new GNumSprite(
						petChoiceAtlas.findRegion("028"), (MyData.petData
								.get(petId).getGoldFlyAdd() + 1)
								+ "00", ".", -3, 6);
				MyImage coinPercentAdd = new MyImage(
						petChoiceAtlas.findRegion("c"), 312,
						addPlace * 25 + 175, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX()
						+ coinPercentAdd.getWidth() - 23, addPlace * 25 + 177);
				addAddition.addActor(coinPercent);
				addAddition.addActor(coinPercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(petId).getPowerTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(
						petChoiceAtlas.findRegion("028"),
						MyData.petData.get(petId).getPowerTime() + "", ".", -3,
						6);
				MyImage coinPercentAdd = new MyImage(
						petChoiceAtlas.findRegion("g"), 312,
						addPlace * 25 + 175, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX()
						+ coinPercentAdd.getWidth() - 23, addPlace * 25 + 177);
				addAddition.addActor(coinPercent);
				addAddition.addActor(coinPercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(petId).getRushTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(
						petChoiceAtlas.findRegion("028"),
						MyData.petData.get(petId).getRushTime() + "", ".", -3,
						6);
				MyImage coinPercentAdd = new MyImage(
						petChoiceAtlas.findRegion("a"), 312,
						addPlace * 25 + 175, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX()
						+ coinPercentAdd.getWidth() - 23, addPlace * 25 + 177);
				addAddition.addActor(coinPercent);
				addAddition.addActor(coinPercentAdd);
				addPlace++;
			}
			if (MyData.petData.get(petId).getEscalatorTime() != 0) {
				GNumSprite coinPercent = new GNumSprite(
						petChoiceAtlas.findRegion("028"),
						MyData.petData.get(petId).getEscalatorTime() + "", ".",
						-3, 6);
				MyImage coinPercentAdd = new MyImage(
						petChoiceAtlas.findRegion("e"), 312,
						addPlace * 25 + 175, 0, true);
				coinPercent.setPosition(coinPercentAdd.getX()
						+ coinPercentAdd.getWidth() - 23, addPlace * 25 + 177);
				addAddition.addActor(coinPercentAdd);
				addAddition.addActor(coinPercent);
				addPlace++;
			}
			// Shorter lists are moved up to stay centred: two rows by 30 px, three rows by 15 px.
			// Other counts keep y=0.
			if (addPlace == 2) {
				addAddition.setPosition(0, 30);
			}
			if (addPlace == 3) {
				addAddition.setPosition(0, 15);
			}
			final MyImage choice = new MyImage(
					buyItemAtlas.findRegion("r083"), 340, 270, 0, true);
			choice.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					choice.setScale(0.99f);
					choice.setColor(0.8f, 0.8f, 0.8f, 1f);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					choice.setScale(1);
					choice.setColor(1, 1, 1, 1);
					// The pressed look is undone for every pointer, but only the first pointer
					// changes the selection.
					if (event.getPointer() != 0)
						return;
					// Tapping the pet already taken releases it. Any other tap takes this pet and
					// replaces the previous choice.
					if (MyData.gameData.isTakePet()) {
						if (MyData.gameData.getPetSelectId() == petId) {
							MyData.gameData.setTakePet(false);
							petGo.setVisible(false);
							// This reads the field when the touch happens, so it acts on the
							// particle created by the latest showPetInfo call.
							particleChoice.setVisible(false);
							choice.setTextureRegion(buyItemAtlas
									.findRegion("r083"));
							GSound.playSound("u_cancel.ogg");
						} else {
							MyData.gameData.setPetSelectId(petId);
							MyData.gameData.setTakePet(true);
							petGo.setVisible(true);
							particleChoice.setVisible(true);
							choice.setTextureRegion(roleChoiceAtlas
									.findRegion("063"));
							GSound.playSound("u_selectok.ogg");
						}
					} else {
						MyData.gameData.setPetSelectId(petId);
						MyData.gameData.setTakePet(true);
						particleChoice.setVisible(true);
						petGo.setVisible(true);
						choice.setTextureRegion(roleChoiceAtlas
								.findRegion("063"));
						GSound.playSound("u_selectok.ogg");
					}
					// Put the petGo marker over the taken pet's slot, in petHave order and 86 px
					// apart; slot 2 sits at x=242.
					for (int id = 0; id < MyData.gameData.getPetHave().size(); id++) {
						MyPet pet = MyData.petData.get(MyData.gameData
								.getPetHave().get(id));
						if (MyData.gameData.isTakePet()) {
							if (pet.getId() == MyData.gameData.getPetSelectId()) {
								petGo.setPosition(id * 86 + 70, 369);
							}
						}
					}
					// Save after every change so the choice lasts across sessions.
					GRecord.writeRecord(0, MyData.gameData);
				}
			});
			if (MyData.gameData.isTakePet()) {
				if (MyData.gameData.getPetSelectId() == petId) {
					choice.setTextureRegion(roleChoiceAtlas.findRegion("063"));
				} else
					choice.setTextureRegion(buyItemAtlas.findRegion("r083"));
			} else
				choice.setTextureRegion(buyItemAtlas.findRegion("r083"));
			petInfoGroup.addActor(choice);
		}

		// The stars are centred by their count at 30 px spacing; three stars start at x=350, 380
		// and 410.
		for (int i = 0; i < MyData.petData.get(petId).getStar(); i++) {
			MyImage petStar = new MyImage(petChoiceAtlas.findRegion("005"),
					395 - MyData.petData.get(petId).getStar() * 15 + i * 30,
					146,0,true);
			addAddition.addActor(petStar);
		}
		petInfoGroup.addActor(addAddition);
		particleChoice = particle_choice.create(260, 179, petInfoGroup);
		petInfoGroup.addActor(petImg);
		petInfoGroup.addActor(petNameBig);
		// The level badge region is "chongwu" plus the whole level, and it is shown only for
		// levels above 0.
		if (MyData.petData.get(petId).getLv() > 0) {
			MyImage lvImage = new MyImage(petChoiceAtlas.findRegion("chongwu"
					+ (int) MyData.petData.get(petId).getLv()), petNameBig
					.getX() + petNameBig.getWidth() / 2, 283, 0,true);
			petInfoGroup.addActor(lvImage);
		}
		// The selection glow shows only when a pet is taken and it is this one.
		if (MyData.gameData.isTakePet()) {
			if (MyData.gameData.getPetSelectId() == petId)
				particleChoice.setVisible(true);
			else
				particleChoice.setVisible(false);
		} else
			particleChoice.setVisible(false);
	}

	private void initBuypetSuccess(final int petId) {
		final GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		Group buySuccessGroup = new Group();
		MyPet pet = MyData.petData.get(petId);
		buySuccessGroup.setScale(0.9f);
		GStage.addToLayer(GLayer.top, gs);
		MyImage gongxi = new MyImage(petChoiceAtlas.findRegion("023"),
				424,90,4,true);
		MyImage petImg = new MyImage(petRole.findRegion(pet.getName()), 424,240,4,true);
		petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight() / 2);
		petbg = particle_petbj.create(424,240,buySuccessGroup);
		buySuccessGroup.addActor(petImg);
		buySuccessGroup.addActor(gongxi);
		petImg.setScale(1.5f);
		// 424,240 is the centre of the 848x480 overlay, so the pop-in scales around the screen
		// centre.
		buySuccessGroup.setOrigin(424, 240);
		// Timeline: the group grows from 0.9 to 1 in 0.3 s, waits 2 s, then the overlay is removed
		// and the top layer cleared, at about 2.3 s. The shrink and fade steps below start at 1.3
		// s and run 1 s, so they end just as the layer is cleared.
		Action action = Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut);
		Action delayAction2 = Actions.delay(2);
		Action action1 = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, gs);
						GStage.clearLayer(GLayer.top);
						return true;
					}
				});
		buySuccessGroup.addAction(Actions
				.sequence(action, delayAction2, action1));
		// Fit the pet into a 150x180 box keeping its aspect ratio by taking the smaller ratio. For
		// example, a 300x200 image gives 0.5 and 0.9, so it scales to 0.5.
		float scaleW = 150 / petImg.getWidth();
		float scaleH = 180 / petImg.getHeight();
		if (scaleW > scaleH)
			scaleW = scaleH;
		Action delayAction = Actions.delay(1.3f);
		Action scaleAction = Actions.scaleTo(scaleW, scaleW, 1);
		Action action2 = Actions.sequence(delayAction, scaleAction);
		petImg.addAction(action2);
		Action delayAction1 = Actions.delay(1.3f);
		Action scaleAction1 = Actions.scaleTo(0.6f, 0.6f, 1);
		Action action3 = Actions.sequence(delayAction1, scaleAction1);
		petbg.addAction(action3);
		Action delayAction3 = Actions.delay(1.3f);
		Action alphe = Actions.alpha(0.01f, 1);
		Action action4 = Actions.sequence(delayAction3, alphe);
		gs.addAction(action4);
		Action delayAction4 = Actions.delay(1.3f);
		Action alphe1 = Actions.alpha(0.01f, 1);
		gongxi.setOrigin(gongxi.getWidth() / 2, 150);
		Action action5 = Actions.sequence(delayAction4, alphe1);
		gongxi.addAction(action5);
		GStage.addToLayer(GLayer.top, buySuccessGroup);
		// Rebuild the pet info as owned right away, while the celebration still covers it.
		initPetInfo(pet.getName(), petId, true);
	}

	// first pet of the chosen random list that the player does not own yet
	private int getPetId(int type) {
		int petId = 0;
		int i = 0;
		do {
			switch (type) {
			case 0:
				petId = petRadom1[i];
				break;
			case 1:
				petId = petRadom2[i];
				break;
			}
			i++;
		} while (isHave(petId) == true);
		return petId;
	}

	private boolean isHave(int petId) {
		boolean isHave = false;
		for (int j = 0; j < MyData.gameData.getPetHave().size(); j++) {
			if (MyData.gameData.getPetHave().get(j) == petId) {
				isHave = true;
				break;
			}
		}
		return isHave;
	}

	private void changePetAction() {
		// Each panel slides one 848 px screen left over 0.3 s. petChoice moves two screens and the
		// egg group moves right instead.
		Action action1 = (Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In));
		Action action2 = (Actions.moveTo(-1696, 0, 0.3f, Interpolation.pow5In));
		Action action3 = (Actions.moveTo(848, 0, 0.3f, Interpolation.pow5In));
		Action action4 = (Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In));
		Action action5 = (Actions.moveTo(-848, 0, 0.3f, Interpolation.pow5In));
		petChoiceBase.addAction(action1);
		petChoice.addAction(action2);
		petChoiceArea.addAction(action5);
		petEggGroup.addAction(action3);
		petInfoGroup.addAction(action4);
		// Remove the overlay only after the 0.3 s slide, so it covers the whole transition.
		mengban.addAction(Actions
				.sequence(Actions.delay(0.3f), Actions.removeActor()));
	}

	private void changeMountChoiceAction() {
		roleChooseGroup.exitRoleChoose();
	}





	public void initChoiceHead()
	{
		// Removes any previous panel before rebuilding, so repeated calls do not stack copies on
		// the top layer.
		if(group_ChoiceHead != null)
			group_ChoiceHead.remove();

		group_ChoiceHead = new Group();
		Group group_head = new Group();
		Group group_name = new Group();

		// When bool_head is set, the rebuilt panel jumps down 480 with no duration, so it opens
		// straight on the name page.
		if(bool_head)		// 如果点击输入名字按钮，弹出该层会出现移动效果
			group_ChoiceHead.addAction(Actions.moveBy(0, -480));

		ArrayList<MyImage> arr_headIMG = new ArrayList<MyImage>();

		GShapeSprite mengban = new GShapeSprite();
		// The height of 960 covers both 480-high pages, so the mask stays behind whichever page is
		// shown.
		mengban.createRectangle(true, 0, 0, 848, 960);
		mengban.setColor(mengBanColor);

		// ==================	头像选择控件		====================================
		MyImage image_headBG = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
		MyImage image_txgg  = new MyImage(pkheadAtlas.findRegion("4"), 424, 80, 4);
		MyImage image_qxztx = new MyImage(pkheadAtlas.findRegion("3"), 424, 340, 4);

		MyImgButton button_yes = new MyImgButton(anniuAtlas.findRegion("051"), anniuAtlas.findRegion("051"),
				339, 355, "no_head", 0);

		final MyImage image_headKUANG = new MyImage(pkheadAtlas.findRegion("5"), 267, 165, 4);

		group_ChoiceHead.addActor(mengban);
		group_head.addActor(image_headBG);
		group_head.addActor(image_txgg);
		group_head.addActor(image_qxztx);
		group_head.addActor(button_yes);
		group_head.addActor(image_headKUANG);


		for(int i = 0; i < 8; i++)		// 添加头像选择图片
		{
			// The final copy lets each listener keep its own id after the loop variable changes.
			final int id = i;
			// Ids 0 to 3 fill the row at y 125 and ids 4 to 7 the row at y 225, 110 apart. For
			// example, id 6 gives x = (6-4)*110+227 = 447.
			if(id < 4)
				arr_headIMG.add(new MyImage(pkheadAtlas.findRegion("a"+(i+1)), id*110+227, 125, 0, true));
			else
				arr_headIMG.add(new MyImage(pkheadAtlas.findRegion("a"+(id+1)), (id-4)*110+227, 225, 0, true));
			arr_headIMG.get(id).addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Returning true from touchDown is what makes scene2d deliver the matching
					// touchUp.
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					image_headKUANG.setVisible(true);
					image_headKUANG.setPosition(arr_headIMG.get(id).getX()+arr_headIMG.get(id).getWidth()/2,
							arr_headIMG.get(id).getY()+arr_headIMG.get(id).getHeight()/2);
					MyData.gameData.setPlayerHeadId(id);
					changeHeadIMG(group_name);
				}
			});
			group_head.addActor(arr_headIMG.get(id));
		}

		// ==================================================================================

		group_name.setPosition(0, 480);
		MyImage image_nameBG = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
		MyImage image_grzl   = new MyImage(pkheadAtlas.findRegion("6"), 424, 80, 4);
		MyImage image_headKuang = new MyImage(pkheadAtlas.findRegion("7"), 366, 112, 0, true);
		final MyImage image_enterKuang = new MyImage(pkheadAtlas.findRegion("8"), 424, 315, 0, true);
		image_enterKuang.setPosition(424-image_enterKuang.getWidth()/2, 315-image_enterKuang.getHeight()/2);


		MyImgButton button_affirm = new MyImgButton(anniuAtlas.findRegion("051"), anniuAtlas.findRegion("051"),
				339, 360, "no_head", 0);

		String name;

		// An empty name is replaced by a generated one and stored at once, so later calls reuse
		// it.
		if(MyData.gameData.getPlayerName().equals(""))		// 如果没有名字
		{
			name = GetName.getName();
			MyData.gameData.setPlayerName(name);
		}
		else
			name = MyData.gameData.getPlayerName();

		Label nameLabel = new Label(name, new Label.LabelStyle(buyFont, new Color(255, 255, 255, 1)));
		nameLabel.setPosition(190, 321);

		group_name.addActor(image_nameBG);
		group_name.addActor(image_grzl);
		group_name.addActor(image_headKuang);
		group_name.addActor(image_enterKuang);
		group_name.addActor(nameLabel);

		changeHeadIMG(group_name);
		group_name.addActor(button_affirm);

		group_ChoiceHead.addActor(group_head);
		group_ChoiceHead.addActor(group_name);

		// This invisible 125x125 actor over the head frame catches taps there and returns to the
		// head page.
		Actor actor = new Actor();
		actor.setBounds(image_headKuang.getX(), image_headKuang.getY(), 125, 125);
		// It is added after the head image and the frame, so it sits above them and receives the
		// touch.
		group_name.addActor(actor);

		GStage.addToLayer(GLayer.top, group_ChoiceHead);

		// ==============		头像按钮监听			========================
		actor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				group_ChoiceHead.addAction(Actions.moveBy(0, 480, 0.2f));
			}
		});

		// ==============		名字按钮监听			========================
		image_enterKuang.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GMain.payInter.getName();
				// Set here so that the next rebuild of the panel opens on the name page.
				bool_head = true;
			}
		});

		// ==============		确定按钮监听			========================
		button_yes.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				group_ChoiceHead.addAction(Actions.moveBy(0, -480, 0.2f));
			}

		});

		button_affirm.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The record is written before the slide starts, so the chosen name and head are
				// saved even if the panel is closed early.
				GRecord.writeRecord(0, MyData.gameData);	// 及时保存玩家的选择姓名
				Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {		// 移出后移除该层
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, group_ChoiceHead);
						return true;
					}
				});
				// The sequence removes the layer only after the 0.2 s slide has finished, so the
				// panel never vanishes mid-move.
				group_ChoiceHead.addAction(Actions.sequence(Actions.moveBy(0, -480, 0.2f), action_clear));
			}

		}
		);

	}
	// 改变角色头像
	private void changeHeadIMG(Group group)
	{
		// Head ids 0 to 7 map to regions "a1" to "a8". For example, id 5 loads "a6".
		MyImage image_headIMG = new MyImage(pkheadAtlas.findRegion("a"+(MyData.gameData.getPlayerHeadId()+1)), 424,180, 4);
		group.addActor(image_headIMG);
	}

	private void initLuckDraw()
	{

		GSound.playSound("Sister_exchange.ogg");

		keyId =  10;
		Group xunbao = new Group();

		xunbaoL = new GGroupEx();
		xunbaoR = new GGroupEx();

		mengban = MyMainMenu.getMengBan();
		// The alpha is reset to 0 before the 0.3 s fade-in, so the shared mask fades in even when
		// it is reused at full opacity.
		mengban.addAction(Actions.sequence(Actions.alpha(0, 0),Actions.alpha(1, 0.3f)));
		GStage.addToLayer(GLayer.map, mengban);

		MyImage xunbao1 = new MyImage(xunbaoAtlas.findRegion("8"), 0, 56, 0);
		MyImage xunbao2 = new MyImage(xunbaoAtlas.findRegion("9"), 0, 260, 0);
		// 神兽寻宝 购买按钮
		MyImgButton xbButton1 = new MyImgButton(xunbaoAtlas.findRegion("6"), xunbaoAtlas.findRegion("6"), 545, 196,
				"xunbao1", 0);
		MyImgButton xbButton2 = new MyImgButton(xunbaoAtlas.findRegion("7"), xunbaoAtlas.findRegion("7"), 545, 397,
				"xunbao2", 0);
		// 流动箭头
		MyImage jiantou1 = new MyImage(xunbaoAtlas.findRegion("29"), 212, 126, 0);
		MyImage jiantou2 = new MyImage(xunbaoAtlas.findRegion("30"), 770, 126, 0);
		MyImage jiantou3 = new MyImage(xunbaoAtlas.findRegion("29"), 212, 321, 0);
		MyImage jiantou4 = new MyImage(xunbaoAtlas.findRegion("30"), 770, 321, 0);

		xunbaoR.addActor(xunbao2);
		xunbaoL.addActor(xunbao1);
		xunbaoL.addActor(xbButton1);
		xunbaoR.addActor(xbButton2);
		xunbaoL.addActor(jiantou1);
		xunbaoL.addActor(jiantou2);
		xunbaoR.addActor(jiantou3);
		xunbaoR.addActor(jiantou4);

		// Both particle systems must already be set before this method runs.
		particle_ui_xunbao1.create(107, 180, xunbaoL);
		particle_ui_xunbao10.create(97, 369, xunbaoR);

		GClipGroup xunbaoLClip = new GClipGroup();
		// The 510-wide window shows about four of the 127-wide slots (4*127 = 508). The remaining
		// slots are reached by dragging.
		xunbaoLClip.setClipArea(256, 104, 510, 94);
		GGroupEx getGift = new GGroupEx();
		xunbaoLClip.addActor(getGift);
		int i;
		for(i = 0 ; i < 6; i++){
			// Slots are 127 apart from x 260. For example, slot 3 starts at 260+3*127 = 641.
			MyImage base = new MyImage(xunbaoAtlas.findRegion("25"), 260+i*127, 106,0,true);
			getGift.addActor(base);
			switch (i) {
				case 0:
					MyImage thing = new MyImage(xunbaoAtlas.findRegion("31"), 264+i*127, 118,0,true);
					thing.setScale(0.8f);
					getGift.addActor(thing);
					break;
				case 1:
					thing = new MyImage(petRole.findRegion("laohu"), 288+1*127, 117,0,true);
					thing.setScale(0.4f);
					getGift.addActor(thing);

					for(int j = 0; j < 4; j++){
						// Stars are 14 apart, with four for this reward.
						MyImage star = new MyImage(petChoiceAtlas.findRegion("006"), 423+j*14, 177,0,true);
						getGift.addActor(star);
					}
					break;
				case 2:
					thing = new MyImage(xunbaoAtlas.findRegion("19"), 280+i*127, 110,0,true);
					MyImage xImage1 = new MyImage(xunbaoAtlas.findRegion("14"), 576, 177,0,true);
					MyNumber number1 = new MyNumber(xunbaoAtlas.findRegion("15"), 592, 173,0,0,  30, 10);
					getGift.addActor(thing);
					getGift.addActor(xImage1);
					getGift.addActor(number1);
					break;
				case 3:
					thing = new MyImage(xunbaoAtlas.findRegion("20"), 280+i*127, 110,0,true);
					MyImage xImage2 = new MyImage(xunbaoAtlas.findRegion("14"), 663, 177,0,true);
					MyNumber number2 = new MyNumber(xunbaoAtlas.findRegion("15"), 679, 173,0,-3,15000,   10);
					getGift.addActor(thing);
					getGift.addActor(xImage2);
					getGift.addActor(number2);
					break;
				case 4:
					thing = new MyImage(xunbaoAtlas.findRegion("16"), 278+i*127, 110,0,true);
					MyImage xImage3 = new MyImage(xunbaoAtlas.findRegion("14"), 830, 177,0,true);
					MyNumber number3 = new MyNumber(xunbaoAtlas.findRegion("15"), 844, 173,0,-3,  18,10);
					getGift.addActor(thing);
					getGift.addActor(xImage3);
					getGift.addActor(number3);
					break;
				case 5:
					thing = new MyImage(xunbaoAtlas.findRegion("22"), 278+i*127, 110,0,true);
					MyImage xImage4 = new MyImage(xunbaoAtlas.findRegion("14"), 957, 177,0,true);
					MyNumber number4 = new MyNumber(xunbaoAtlas.findRegion("15"), 975, 173,0,-3,  17,10);
					getGift.addActor(thing);
					getGift.addActor(xImage4);
					getGift.addActor(number4);
					break;
			}
		}

		// The last argument matches the 127 slot spacing.
		getGift.addListener(moveXDrag(getGift, 0, -263, 127));

		GClipGroup xunbaoLClip1 = new GClipGroup();
		xunbaoLClip1.setClipArea(256, 296, 510, 104);
		GGroupEx getGift1 = new GGroupEx();
		xunbaoLClip1.addActor(getGift1);

		for(i = 0 ; i < 6; i++){
			MyImage base = new MyImage(xunbaoAtlas.findRegion("26"), 260+i*127, 308,0,true);
			getGift1.addActor(base);
			switch (i) {
				case 0:
					MyImage thing = new MyImage(xunbaoAtlas.findRegion("32"), 268+i*127, 320,0,true);
					thing.setScale(0.8f);
					getGift1.addActor(thing);
					break;
				case 1:
					thing = new MyImage(xunbaoAtlas.findRegion("33"), 263+i*127, 310,0,true);
					thing.setScale(0.9f);
					getGift1.addActor(thing);
					break;
				case 2:
					thing = new MyImage(petRole.findRegion("xiaofeilong"), 293+2*127, 312,0,true);
					thing.setScale(0.45f);
					getGift1.addActor(thing);
					for(int j = 0; j < 5; j++){
						MyImage star = new MyImage(petChoiceAtlas.findRegion("006"), 548+j*14, 379,0,true);
						getGift1.addActor(star);
					}
					break;
				case 3:
					thing = new MyImage(petRole.findRegion("laohu"), 288+3*127, 312,0,true);
					thing.setScale(0.4f);
					getGift1.addActor(thing);
					for(int j = 0; j < 4; j++){
						MyImage star = new MyImage(petChoiceAtlas.findRegion("006"), 670+j*14, 379,0,true);
						getGift1.addActor(star);
					}
					break;
				case 4:
					thing = new MyImage(petRole.findRegion("niao"), 274+4*127, 312,0,true);
					thing.setScale(0.4f);
					getGift1.addActor(thing);
					for(int j = 0; j < 3; j++){
						MyImage star = new MyImage(petChoiceAtlas.findRegion("006"), 810+j*14, 379,0,true);
						getGift1.addActor(star);
					}
					break;
				case 5:
					thing = new MyImage(xunbaoAtlas.findRegion("20"), 278+i*127, 312,0,true);
					MyImage xImage5 = new MyImage(xunbaoAtlas.findRegion("14"), 925, 379,0,true);
					MyNumber number5 = new MyNumber(xunbaoAtlas.findRegion("15"), 941, 375,0,-3,  15000,10);
					getGift1.addActor(thing);
					getGift1.addActor(xImage5);
					getGift1.addActor(number5);
					break;
			}
		}

		getGift1.addListener(moveXDrag(getGift1, 0, -263, 127));
		xunbao.addListener(new InputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer counts, so a second finger cannot trigger a purchase.
				if(event.getPointer() == 0){
					Actor actor = event.getTarget();
					if(actor.getName().equals("xunbao1")){
						// A single draw costs 30 diamonds. The count is deducted, shown and saved
						// before the draw opens.
						if(MyData.gameData.getDiamond() >= 30){
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-30);
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							GRecord.writeRecord(0, MyData.gameData);
							initGetLuck();
						}else{
							// When diamonds are short, isCaseA picks a prompt instead of a gift
							// pack offer.
							if(isCaseA){
								initPrompt(1);
							}else{
								initMXlibao(false);
							}
						}
					}
					if(actor.getName().equals("xunbao2")){
						// Ten draws cost 270 instead of 10*30 = 300.
						if(MyData.gameData.getDiamond() >= 270){
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-270);
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							GRecord.writeRecord(0, MyData.gameData);
							initGetLuck10();
						}else{
							if(isCaseA){
								initPrompt(1);
							}else{
								initLibao2(false);
							}
						}
					}

				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// touchDown accepts only MyImgButton targets, so touchUp fires only for the two
				// purchase buttons.
				Actor actor = event.getTarget();
				boolean isTrue = false;
				if(actor instanceof MyImgButton){
					GSound.playSound("u_btn_click.ogg");
					isTrue = true;
				}
				return isTrue;
			}
		});

		// Both halves start one screen width (848) off to either side and slide to 0 over 0.3 s.
		xunbaoL.setPosition(-848, 0);
		xunbaoR.setPosition(848, 0);

		Action move1 = Actions.moveTo(0,0,0.3f,Interpolation.pow5Out);
		// A separate action is needed for each group, because an action can belong to only one
		// actor at a time.
		Action move2 = Actions.moveTo(0,0,0.3f,Interpolation.pow5Out);
		xunbaoL.addAction(move1);
		xunbaoR.addAction(move2);

		// The clip groups are children of the sliding halves, so they move in with them.
		xunbaoL.addActor(xunbaoLClip);
		xunbaoR.addActor(xunbaoLClip1);
		xunbao.addActor(xunbaoL);
		xunbao.addActor(xunbaoR);
		GStage.addToLayer(GLayer.map, xunbao);

	}




	// 翻页
	private InputListener moveXDrag(final Group group, final float begin, final float over, final float step) {
		InputListener l = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Stops any snap animation still running so it does not fight the new drag.
				group.clearActions();
				petChoiceX = x;
				petChoiceGroupX = group.getX();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// The group counts as dragged only after it has moved more than 10 px either way
				// from its touch-down X, so small taps do not trigger a snap on release.
				if (group.getX() - petChoiceGroupX > 10
						|| group.getX() - petChoiceGroupX < -10) {
					isPetChoiceDragged = true;
				}
				// petChoiceX is not updated while dragging, so each event measures its delta from
				// the touch-down point.
				petChoiceOX = (petChoiceX - x);
				group.setPosition(group.getX() - petChoiceOX, 0);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isPetChoiceDragged) {
					float moveX;
					// begin is the rightmost allowed X and over the leftmost, so X always ends in
					// the range over..begin.
					if (group.getX() >= begin) {
						moveX = begin;
					} else if (group.getX() < begin && group.getX() > over) {
						// The projected stop is the last drag delta times 30, as a flick. For
						// example, a delta of 4 projects 120 px left of the current X and is
						// clamped to begin or over if it passes them.
						if (group.getX() - petChoiceOX * 30 >= begin) {
							moveX = begin;
						} else if (group.getX() - petChoiceOX * 30 <= over) {
							moveX = over;
						} else {
							moveX = -petChoiceOX * 30;
						}
					} else {
						moveX = over;
					}
					Action action;
					if (moveX == begin || moveX == over) {
						action = Actions.moveTo(moveX, 0,
								0.5f, Interpolation.pow5Out);
					} else {
						// Away from the bounds the snap is a relative move from the current X,
						// eased over 0.5 s like the bound case.
						action = Actions.moveBy(
								((int) moveX / step) * step
										- group.getX() % step, 0, 0.5f,
								Interpolation.pow5Out);
					}
					group.addAction(action);
					petChoiceOX = 0;
				}
			}
		};
		return l;
	}
	
	private void changeLuckDrawAction(){
		// Each half slides a full 848 px screen width off its side. The mask is removed after 0.3
		// s, the same time the slide takes.
		Action move1 = Actions.moveTo(-848, 0, .3f, Interpolation.pow5In);
		Action move2 = Actions.moveTo(848, 0, .3f, Interpolation.pow5In);
		mengban.addAction(Actions.sequence(Actions.delay(.3f),Actions.removeActor()));
		xunbaoL.addAction(move1);
		xunbaoR.addAction(move2);
	}
	
	private int[] getLuckDraw1(int typeChance,int petRandomMin,int petRandomMax){
		int getLuckType = 0;
		int i1;
		int getNum = 0;
		int getPet = 0;				
		int num = 0;
		int k=0;
		int[] xunbao;
		//宠物数量为最大宠物数量时,不获得宠物
		if (petRandomMax == 770) {
			int superPetHave = 0;
			for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
				if (MyData.petData.get(MyData.gameData.getPetHave().get(i)).getStar() > 4) {
					superPetHave++;
				}
			}
			if(superPetHave == 6){
				// Once six pets above 4 stars are owned, the draw restarts with a fresh type roll
				// and the pet roll capped at 710.
				return getLuckDraw1(GTools.getRandom(0, 1100), 0, 710);
			}
		}
		if (petRandomMax == 710) {
			int littlePetHave = 0;
			for (i1 = 0; i1 < MyData.gameData.getPetHave().size(); i1++) {
				if (MyData.petData.get(MyData.gameData.getPetHave().get(i1)).getStar() <= 4) {
					littlePetHave++;
				}
			}
			//宠物数量等于最大宠物品级数量时，即不可再获得奖励品级如果获得类型为宠物
			if(littlePetHave == (MyData.gameData.isPetTeach()?41:40)){
				typeChance = GTools.getRandom(0,950);
			}
		}
		if(MyData.gameData.getPetHave().size() == (MyData.gameData.isPetTeach()?47:46))
			typeChance = GTools.getRandom(0,950);
		//判断获得奖励类型
		for(i1=0;i1<MyData.luckData.size();i1++){		
			// If no band contains typeChance, the type stays 0 and entry 0 is used.
			if(typeChance>=MyData.luckData.get(i1).percentMin
					&& typeChance<=MyData.luckData.get(i1).percentMax){
				getLuckType = MyData.luckData.get(i1).id;
				k=i1;
				break;
			}
		}
		//判断获得物品ID及ID数量
		xunbao = new int[2];
		switch(getLuckType){
			case 0:
				//复活
			case 1:
				//加速
			case 2:
				//无敌
			case 3:
				//盾牌
			case 4:
				//体力
			case 5:
				//金币
			case 6:
				//钻石
				int chanceGold=GTools.getRandom(0, 1000);
				for(int i=0;i<MyData.luckData.get(k).luck.length;i++){
					if(chanceGold>=MyData.luckData.get(k).luck[i].chanceMin && chanceGold<=MyData.luckData.get(k).luck[i].chanceMax){
						getNum = MyData.luckData.get(k).luck[i].num;
						xunbao[0] = getLuckType;
						xunbao[1] = getNum;
						break;
					}
				}
				break;
			case 7:
				//宠物
				do{
					int petChance = GTools.getRandom(petRandomMin, petRandomMax);
					for(int i=0;i<MyData.luckData.get(k).luck.length;i++){
						if(petChance >= MyData.luckData.get(k).luck[i].chanceMin && petChance <= MyData.luckData.get(k).luck[i].chanceMax){
							getPet = MyData.luckData.get(k).luck[i].luckPetId;
							xunbao[0] = getLuckType;
							xunbao[1] = getPet;
							break;
						}
					}
				}while(isHave(getPet));
				break;
		}
		//数据处理
		num = getNum;
		switch(getLuckType){
			case 0:
				//复活
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+num);
				break;
			case 1:
				//加速
				MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint()+num);
				break;
			case 2:
				//无敌
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+num);
				break;
			case 3:
				//盾牌
				MyData.gameData.setShield(MyData.gameData.getShield() + num);
				break;
			case 4:
				//体力
				MyData.gameData.setPower(MyData.gameData.getPower() + num);
				// The menu bar is rebuilt so that it shows the new power value.
				GStage.removeActor(GLayer.ui, menuBar);
				initMenuBar();
				saveMedalData(9,num);
				break;
			case 5:
				//金币
				MyData.gameData.setGold(MyData.gameData.getGold() + num);
				goldNumber = MyData.gameData.getGold();
				goldNum.setNum(goldNumber);
				break;
			case 6:
				//钻石
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+num);
				diamondNumber = MyData.gameData.getDiamond();
				diamondNum.setNum(diamondNumber);
				break;
			case 7:
				//宠物
				MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize()+1);
				MyData.gameData.getPetHave().add(getPet);
				MyData.gameData.setPetHave(MyData.gameData.getPetHave());				
				MyData.gameData.setPetSelectId(getPet);
				saveMedalData(25,0);
			break;
		}
		//数据保存
		GRecord.writeRecord(0, MyData.gameData);
		return xunbao;
	}

	private void initGetLuck() {
		// 抽取一次结果
		int[] xunbao1=getLuckDraw1(GTools.getRandom(0, 1100),0,750);
		// This local mask hides the static field of the same name.
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		final GGroupEx getLuck = new GGroupEx();
		final MyImage baoxiang=new MyImage(xunbaoAtlas.findRegion("2"), 848/2, 680/2, 4);
		baoxiang.setOrigin(baoxiang.getWidth()/2, baoxiang.getHeight()/2+15);
		
		final MyImgButton cancle = new MyImgButton(buyItemAtlas.findRegion("x12"), buyItemAtlas.findRegion("x12"), 268/2, 780/2, "no",0);
		final MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"), buyItemAtlas.findRegion("x11"), 688/2, 780/2, "one",0);
		final MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"), buyItemAtlas.findRegion("x10"), 1108/2, 780/2, "ten",0);

		// The buttons start invisible and fade in over 1 s. Their actions only run once they are
		// added to the group by remove1.
		cancle.setColor(1,1,1,0);
		ten.setColor(1,1,1,0);
		one.setColor(1,1,1,0);

		
		Action pha1=Actions.alpha(1, 1);
		Action pha2=Actions.alpha(1, 1);
		Action pha3=Actions.alpha(1, 1);
		cancle.addAction(pha1);
		one.addAction(pha2);
		ten.addAction(pha3);
		final MyImage base=new MyImage(xunbaoAtlas.findRegion("13"), 848/2, 616/2, 4);
		base.setOrigin(base.getWidth()/2, base.getHeight()/2);
		
		switch(xunbao1[0]){
			case 0:	
				//复活
				luckGift=new MyImage(xunbaoAtlas.findRegion("18"), 848/2, 616/2, 4);
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),xunbao1[1],-2);
				break;
			case 1:
				//加速
				luckGift=new MyImage(xunbaoAtlas.findRegion("17"), 848/2, 616/2, 4);
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),xunbao1[1],-2);
				break;
			case 2:
				//无敌
				luckGift=new MyImage(xunbaoAtlas.findRegion("19"), 848/2, 616/2, 4);
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),xunbao1[1],-2);
				break;
			case 3:
				//盾牌
				luckGift=new MyImage(xunbaoAtlas.findRegion("16"), 848/2, 616/2, 4);
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),xunbao1[1],-2);
				break;
			case 4:
				//体力
				luckGift=new MyImage(xunbaoAtlas.findRegion("22"), 848/2, 616/2, 4);
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),xunbao1[1],-2);
				break;
			case 5:
				//金币
				luckGift=new MyImage(xunbaoAtlas.findRegion("20"), 848/2, 616/2, 4);
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),xunbao1[1],-2);
				break;
			case 6:
				//钻石
				luckGift=new MyImage(xunbaoAtlas.findRegion("21"), 848/2, 616/2, 4);
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),xunbao1[1],-2);
				break;
			case 7:
				//宠物			
				luckGift=new MyImage(petRole.findRegion(MyData.petData.get(xunbao1[1]).getName()),848/2,616/2,4);	
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),1,-2);
				if(MyData.petData.get(xunbao1[1]).getLv()>0){
					this.petAdd=new MyImage(petChoiceAtlas.findRegion("chongwu"+(int)(MyData.petData.get(xunbao1[1]).getLv())), 848/2, 616/2, 4);
				}
			break;
	}
		luckGiftNum.setPosition(848/2,616/2);
		// The scale that fits the icon in a 95×77 box is the smaller of the two ratios. For
		// example, a 190×100 icon gives min(0.5, 0.77) = 0.5.
		float a=95/luckGift.getWidth();
		float b=77/luckGift.getHeight();
		if(a>b){
			a=b;
		}
		luckGift.setOrigin(luckGift.getWidth()/2, luckGift.getHeight()/2);
		luckGift.setScale(a);
		luckGiftX=new MyImage(xunbaoAtlas.findRegion("14"), 848/2, 616/2, 0);
		
		luckGiftX.setOrigin(luckGiftX.getWidth()/2, luckGiftX.getHeight()/2);
		
		base.setScale(0.8f);		
		// The icon starts at half size, then grows to the fitted scale a through sale2.
		luckGift.setScale(0.5f);
		luckGiftX.setScale(0.5f);
		luckGiftNum.setScale(0.5f);
		Action move1=Actions.moveTo(848/2,260/2,0.5f, Interpolation.pow3Out);
		Action move2=Actions.moveTo(848/2, 232/2, 0.5f, Interpolation.pow3Out);		
		// Centres the "x" mark and the number together as one row around X 424.
		Action move3=Actions.moveTo(848/2-(luckGiftX.getWidth()+luckGiftNum.getWidth())/2, 312/2,0.5f, Interpolation.pow3Out);		
		Action move4=Actions.moveTo(848/2-luckGiftNum.getWidth()/2-10+luckGiftX.getWidth(), 310/2,0.5f, Interpolation.pow3Out);		
		Action move5=Actions.moveTo(900/2, 176/2,0.2f, Interpolation.pow3Out);		
		
		
		Action sale1=Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);		
		Action sale2=Actions.scaleTo(a, a,0.1f, Interpolation.pow3Out);				
		Action sale3=Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);		
		Action sale4=Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);		
		Action sale5=Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);		
		
		base.addAction(Actions.parallel(move1,sale1));
		luckGift.addAction(Actions.parallel(move2,sale2));
		luckGiftX.addAction(Actions.parallel(move3,sale3));
		luckGiftNum.addAction(Actions.parallel(move4,sale4));
		if(petAdd!=null){
			petAdd.setScale(0.5f);
			petAdd.setOrigin(petAdd.getWidth()/2, petAdd.getHeight()/2);
			petAdd.addAction(Actions.parallel(move5,sale5));
			getLuck.addActor(petAdd);
		}
		// Seven 0.1 s shakes (0.7 s) come before the chest opens. The reward shows 1 s later and
		// the buttons 0.5 s after that.
		Action action1 = Actions.rotateTo(-10, 0.1f);
		Action action2 = Actions.rotateTo(10, 0.1f);
		Action action3 = Actions.rotateTo(-10, 0.1f);
		Action action4 = Actions.rotateTo(10, 0.1f);
		Action action5 = Actions.rotateTo(-10, 0.1f);
		Action action6 = Actions.rotateTo(10, 0.1f);
		Action action7 = Actions.rotateTo(0, 0.1f);
		Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor target) {
				juqing = particle_ui_boxopen.create(baoxiang.getX(), baoxiang.getY(), getLuck);
				tiaozhan = particle_ui_boxopen1.create(baoxiang.getX(), baoxiang.getY(), getLuck);
				baoxiang.setTextureRegion(xunbaoAtlas.findRegion("1"));
				// The open texture can differ in size, so the actor is resized to the new region.
				baoxiang.setWidth(xunbaoAtlas.findRegion("1").getRegionWidth());
				baoxiang.setHeight(xunbaoAtlas.findRegion("1").getRegionHeight());
				baoxiang.setPosition(baoxiang.getX(),baoxiang.getY());
				return true;
			}
		});
		
		Action delay = Actions.delay(1.0f);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor target) {
				getLuck.addActor(base);
				getLuck.addActor(luckGift);
				getLuck.addActor(luckGiftX);
				getLuck.addActor(luckGiftNum);
				return true;
			}
		});
		Action delay1 = Actions.delay(0.5f);
		Action remove1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor target) {
				getLuck.addActor(one);
				getLuck.addActor(cancle);
				getLuck.addActor(ten);
				return true;
			}
		});

		SequenceAction action = Actions.sequence(action1,action2,action3,action4,action5,
				action6,action7,particle,delay,remove,delay1,remove1);
		baoxiang.addAction(action);
		getLuck.addActor(mengban);
		// The ring effect sits 30 px (425 − 395) above the chest.
		quanS2 = pk_quanS.create(baoxiang.getX(), baoxiang.getY()+(425-395), getLuck);
		quanS2.setScaleY(0.5f);
		getLuck.addActor(baoxiang);
		GStage.addToLayer(GLayer.top, getLuck);
		//关闭		
		getLuck.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer acts, so a second finger cannot trigger a purchase.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();	
					// These names are the ones given to the buttons' constructors above.
					if (actor.getName().equals("no")) {
						GStage.removeActor(GLayer.top, getLuck);
					}
					if (actor.getName().equals("one")) {
						// The overlay closes before the balance check, so a shortage shows its
						// popup with the overlay already gone.
						GStage.removeActor(GLayer.top, getLuck);
						if(MyData.gameData.getDiamond()>=30){
							// A single draw costs 30 diamonds. The deduction is saved before the
							// next draw, which saves again.
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-30);
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							GRecord.writeRecord(0, MyData.gameData);
							initGetLuck();
							if(MySwitch.isStatistics){
								MySwitch.mapTalkingData = new HashMap<>();
								MySwitch.mapTalkingData.put("宝藏", "宝藏");
								GMain.payInter.updateGameData("宝藏", MySwitch.mapTalkingData);
							}
						}else{
							// isCaseA selects which popup is shown when diamonds run short.
							if(isCaseA){
								initPrompt(1);
							}else{
								initMXlibao(false);
							}
							
						}
						
					}
					if (actor.getName().equals("ten")) {
						GStage.removeActor(GLayer.top, getLuck);
						// Ten draws cost 270 diamonds.
						if(MyData.gameData.getDiamond()>=270){
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-270);
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							GRecord.writeRecord(0, MyData.gameData);
							initGetLuck10();
							if(MySwitch.isStatistics){
								MySwitch.mapTalkingData = new HashMap<>();
								MySwitch.mapTalkingData.put("稀有宝藏", "稀有宝藏");
								GMain.payInter.updateGameData("稀有宝藏", MySwitch.mapTalkingData);
							}
						}else{
							if(isCaseA){
								initPrompt(1);
							}else{
								initLibao2(false);
							}
						}
					}
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true only for MyImgButton targets means touchUp only fires for presses
				// that began on a button.
				Actor actor = event.getTarget();
				boolean isButton=false;
				if(actor instanceof MyImgButton){
					GSound.playSound("u_btn_click.ogg");
					isButton=true;
				}			
			return isButton;
		}
	});			 
	}
	





    /**
     * Builds the ten-draw result screen: the chest shakes and opens, then ten reward slots pop out
     * in two rows of five, then the three buttons appear. Each call replaces luckGet10.
     */
    private void initGetLuck10() {
        luckGet10 = new GGroupEx();
        // One random slot out of the ten gets the special draw. The other nine get ordinary draws.
        int petIndex = GTools.getRandom(0, 9);
        int[][] xunbao = new int[10][2];
        for (int i = 0; i < 10; i++) {
            if (i != petIndex) {
                // The special slot is skipped here and filled after the loop, so every entry of
                // xunbao is set before it is read.
                xunbao[i] = getLuckDraw1(GTools.getRandom(0, 1100), 0, 710);
            }
        }
        xunbao[petIndex] = getLuckDraw1(980, 711, 770);

        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(mengBanColor);

        final GGroupEx getLuck = new GGroupEx();
        final MyImage baoxiang = new MyImage(xunbaoAtlas.findRegion("3"), 424, 340, 4);
        baoxiang.setOrigin(baoxiang.getWidth() / 2, baoxiang.getHeight() / 2 + 15);
        final MyImgButton cancle = new MyImgButton(buyItemAtlas.findRegion("x12"), buyItemAtlas.findRegion("x12"), 134, 390, "no", 0);
        final MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"), buyItemAtlas.findRegion("x11"), 344, 390, "one", 0);
        final MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"), buyItemAtlas.findRegion("x10"), 554, 390, "ten", 0);
        
        // The buttons start fully transparent. Actions only run once an actor is on the stage, so
        // this one-second fade begins when returnBtn adds the buttons, not now.
        cancle.setColor(1, 1, 1, 0);
        ten.setColor(1, 1, 1, 0);
        one.setColor(1, 1, 1, 0);

        Action cancleAlpha = Actions.alpha(1, 1);
        Action oneAlpha = Actions.alpha(1, 1);
        Action tenAlpha = Actions.alpha(1, 1);
        
        cancle.addAction(cancleAlpha);
        one.addAction(oneAlpha);
        ten.addAction(tenAlpha);
        
        for (int i = 0; i < xunbao.length; i++) {
            MyImage luckGift = null;
            GNumSprite luckGiftNum = null;
            MyImage petAdd = null;
            float scale, scaleW, scaleH;
            float x = 0, y = 0;

            // Slots 5 to 9 wrap to a second row. For example, slot 5 ends at x = 5*120 + 194 - 600
            // = 194, the same column as slot 0, and its y is 120 lower on screen.
            if (i > 4) {
                x = -600;
                y = 120;
            }

            final MyImage base = new MyImage(xunbaoAtlas.findRegion("13"), baoxiang.getX(), baoxiang.getY(), 4);
            // There is no default case, so the draw type must be 0 to 8 for luckGift and
            // luckGiftNum to be set before they are used below.
            switch (xunbao[i][0]) {
            case 0:
                luckGift = new MyImage(xunbaoAtlas.findRegion("18"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                break;
            case 1:
                luckGift = new MyImage(xunbaoAtlas.findRegion("17"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                break;
            case 2:
                luckGift = new MyImage(xunbaoAtlas.findRegion("19"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                break;
            case 3:
                luckGift = new MyImage(xunbaoAtlas.findRegion("16"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                break;
            case 4:
                luckGift = new MyImage(xunbaoAtlas.findRegion("22"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                break;
            case 5:
                luckGift = new MyImage(xunbaoAtlas.findRegion("20"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                break;
            case 6:
                luckGift = new MyImage(xunbaoAtlas.findRegion("21"), 424, 308, 4);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), xunbao[i][1], -2);
                break;
            case 7: // 宠物
                luckGift = new MyImage(petRole.findRegion(MyData.petData.get(xunbao[i][1]).getName()), 424, 308, 4);
                // A pet above level 0 gets an extra level badge. A pet always shows a count of 1.
                if (MyData.petData.get(xunbao[i][1]).getLv() > 0) {
                    petAdd = new MyImage(petChoiceAtlas.findRegion("chongwu" + (int) MyData.petData.get(xunbao[i][1]).getLv()), 424, 308, 4);
                }
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
                break;
            case 8:
                // The first time, this grants role 4 and selects it. After that, it grants mount 3
                // instead. The save happens while the screen is being built, so the reward is kept
                // even if the animation is skipped.
                if (!MyData.gameData.isRolePurchased_4()) {
                    luckGift = new MyImage(petRole.findRegion("yinheImg"), 424, 308, 4);
                    MyData.gameData.setRolePurchased_4(true);
                    MyData.gameData.setRoleSelectId(4);
                } else {
                    luckGift = new MyImage(petRole.findRegion("baoziImg"), 424, 308, 4);
                    MyData.gameData.setMountPurchased_3(true);
                    MyData.gameData.setMountSelectId(3);
                }
                GRecord.writeRecord(0, MyData.gameData);
                luckGiftNum = new GNumSprite(xunbaoAtlas.findRegion("15"), 1, -2);
            }

            luckGiftNum.setPosition(baoxiang.getX(), baoxiang.getY());
            // The icon is fitted inside a 95×77 box and keeps its aspect ratio. For example, a
            // 190×100 icon gives scaleW 0.5 and scaleH 0.77, so 0.5 is used.
            scaleW = 95.0f / luckGift.getWidth();
            scaleH = 77f / luckGift.getHeight();
            if (scaleW > scaleH) {
                scale = scaleH;
            } else {
                scale = scaleW;
            }
            luckGift.setOrigin(luckGift.getWidth() / 2, luckGift.getHeight() / 2);
            MyImage luckGiftX = new MyImage(xunbaoAtlas.findRegion("14"), baoxiang.getX(), baoxiang.getY(), 0);

            luckGet10.addActor(base);
            luckGet10.addActor(luckGift);
            luckGet10.addActor(luckGiftX);
            luckGet10.addActor(luckGiftNum);

            // The special slot gets a highlighted base and a particle only when it really yielded
            // a pet (type 7). Otherwise a hint is shown instead.
            if (i == petIndex) {
                if (xunbao[i][0] == 7) {
                    base.setTextureRegion(xunbaoAtlas.findRegion("23"));

                    pkmoshi = particle_ui_xunbao2.create(i * 120 + 194 + x, 97 + y, luckGet10);
                    pkmoshi.setVisible(false);
                    // The delay of 0.1*i + 0.2 s equals this slot's stagger plus its 0.2 s pop, so
                    // the particle shows once the slot has landed.
                    pkmoshi.addAction(sequence(delay(0.1f * i + 0.2f), simpleAction(new GActInterface() {

                        @Override
                        public boolean run(float delta, Actor actor) {
                            pkmoshi.setVisible(true);
                            return true;
                        }
                    })));
                } else {
                    hint("稀有宠物抽光啦！~~", buyFont, new Color(1, 1, 1, 1), 120);
                }
            }

            if (xunbao[i][0] == 8) {
                base.setTextureRegion(xunbaoAtlas.findRegion("23"));
                chonghwudan = particle_ui_xunbao2.create(i * 120 + 194 + x, 97 + y, luckGet10);
                chonghwudan.setVisible(false);
                chonghwudan.addAction(sequence(delay(0.1f * i + 0.2f), simpleAction(new GActInterface() {

                    @Override
                    public boolean run(float delta, Actor actor) {
                        chonghwudan.setVisible(true);
                        return true;
                    }
                })));
            }

            // Everything in a slot starts invisible at the chest position. It grows and moves to
            // its place.
            base.setScale(0f);
            luckGift.setScale(0f);
            luckGiftX.setScale(0f);
            luckGiftNum.setScale(0.01f, 0.01f);

            // Each slot starts 0.1 s after the one before it. Slot 9 starts at 0.9 s and finishes
            // at 1.1 s. The timer starts only when showGUI puts luckGet10 on the stage.
            Action baseDelay = delay(0.1f * i);
            Action luckGiftDelay = delay(0.1f * i);
            Action luckGiftXDelay = delay(0.1f * i);
            Action luckGiftNumDelay = delay(0.1f * i);
            Action petAddDelay = delay(0.1f * i);
            Action baseMove = moveTo(i * 120 + 194 + x, 97 + y, 0.2f, Interpolation.pow3Out);
            Action luckGiftMove = moveTo(i * 120 + 194 + x, 83 + y, 0.2f, Interpolation.pow3Out);
            // The multiplier sign and the number are centred as a pair on the slot column. For
            // example, widths 20 and 30 put the sign at column - 25 and the number at column - 5.
            Action luckGiftXMove = moveTo(i * 120 + 194 + x - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2, 124 + y, 0.2f, Interpolation.pow3Out);
            Action luckGiftNumMove = moveTo(i * 120 + 194 + x - (luckGiftX.getWidth() + luckGiftNum.getWidth()) / 2 + luckGiftX.getWidth(), 123 + y, 0.2f,
                    Interpolation.pow3Out);
            // The level badge sits 26 to the right of the column centre and below the icon.
            Action petAddMove = moveTo(i * 120 + 220 + x, 55 + y, 0.2f, Interpolation.pow3Out);
            Action baseSale = scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);
            Action luckGiftSale = scaleTo(scale, scale, 0.2f, Interpolation.pow3Out);
            Action luckGiftXSale = scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);
            Action luckGiftNumSale = scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);
            Action petAddSale = scaleTo(1f, 1f, 0.2f, Interpolation.pow3Out);

            base.addAction(sequence(baseDelay, parallel(baseMove, baseSale)));
            luckGift.addAction(sequence(luckGiftDelay, parallel(luckGiftMove, luckGiftSale)));
            luckGiftX.addAction(sequence(luckGiftXDelay, parallel(luckGiftXMove, luckGiftXSale)));
            luckGiftNum.addAction(sequence(luckGiftNumDelay, parallel(luckGiftNumMove, luckGiftNumSale)));
            if (petAdd != null) {
                petAdd.setScale(0);
                petAdd.setOrigin(petAdd.getWidth() / 2, petAdd.getHeight() / 2);
                petAdd.addAction(sequence(petAddDelay, parallel(petAddMove, petAddSale)));
                luckGet10.addActor(petAdd);
            }
        }

        // 震动
        Action rota1 = rotateTo(-10, 0.1f);
        Action rota2 = rotateTo(10, 0.1f);
        Action rota3 = rotateTo(-10, 0.1f);
        Action rota4 = rotateTo(10, 0.1f);
        Action rota5 = rotateTo(-10, 0.1f);
        Action rota6 = rotateTo(10, 0.1f);
        Action rota7 = rotateTo(0, 0.1f);

        Action renderParticle = simpleAction(new GActInterface() { // 自定义动作

                    @Override
                    public boolean run(float delta, Actor actor) {
                        juqing = particle_ui_boxopen.create(baoxiang.getX(), baoxiang.getY(), getLuck);
                        tiaozhan = particle_ui_boxopen1.create(baoxiang.getX(), baoxiang.getY(), getLuck);
                        baoxiang.setTextureRegion(xunbaoAtlas.findRegion("4"));
                        // The opened-chest region can differ in size from the closed one, so the
                        // size is reset to match it.
                        baoxiang.setWidth(xunbaoAtlas.findRegion("4").getRegionWidth());
                        baoxiang.setHeight(xunbaoAtlas.findRegion("4").getRegionHeight());
                        baoxiang.setPosition(baoxiang.getX(), baoxiang.getY());
                        return true;
                    }
                });

        Action delay1 = delay(1);
        Action showGUI = simpleAction(new GActInterface() { // 自定义动作

                    @Override
                    public boolean run(float delta, Actor actor) {
                        getLuck.addActor(luckGet10);
                        return true;
                    }
                });

        Action delay2 = delay(1);
        Action returnBtn = simpleAction(new GActInterface() { // 自定义动作

                    @Override
                    public boolean run(float delta, Actor actor) {
                        getLuck.addActor(one);
                        getLuck.addActor(cancle);
                        getLuck.addActor(ten);
                        return true;
                    }
                });
        // Timeline: seven 0.1 s rotations give a 0.7 s shake, then the chest opens, 1 s later the
        // rewards appear, and 1 s after that the buttons appear.
        SequenceAction seqen = sequence(rota1, rota2, rota3, rota4, rota5, rota6, rota7, renderParticle, delay1, showGUI, delay2, returnBtn);

        baoxiang.addAction(seqen);
        // Children are drawn in the order they are added: the full-screen 848×480 overlay goes
        // under the chest.
        getLuck.addActor(mengban);

        quanS2 = pk_quanS.create(baoxiang.getX(), baoxiang.getY() + 30, getLuck);
        quanS2.setScaleY(0.5f);

        getLuck.addActor(baoxiang);
        GStage.addToLayer(GLayer.top, getLuck);

        // touchDown claims only touches that start on a button. Because of this, touchUp is
        // delivered only for button touches.
        getLuck.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                if (actor instanceof MyImgButton) {
                    GSound.playSound("u_btn_click.ogg");
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer acts, so a second finger cannot trigger a button as well.
                if (event.getPointer() == 0) {
                    Actor actor = event.getTarget();
                    if (actor.getName().equals("no")) {
                        GStage.removeActor(GLayer.top, getLuck);
                    }
                    if (actor.getName().equals("one")) {
                        GStage.removeActor(GLayer.top, getLuck);
                        // Every button closes this screen first. A single draw costs 30 diamonds.
                        // The balance is saved before the next draw is built.
                        if (MyData.gameData.getDiamond() >= 30) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 30);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck();
                            //统计按钮选择
                            if (MySwitch.isStatistics) {
                                MySwitch.mapTalkingData = new HashMap<>();
                                MySwitch.mapTalkingData.put("宝藏", "宝藏");
                                GMain.payInter.updateGameData("宝藏", MySwitch.mapTalkingData);
                            }
                        } else {
                            // When the player lacks diamonds, the A/B flag picks which offer is
                            // shown.
                            if (isCaseA) {
                                initPrompt(1);
                            } else {
                                initMXlibao(false);
                            }
                        }
                    }

                    if (actor.getName().equals("ten")) {
                        GStage.removeActor(GLayer.top, getLuck);
                        // Ten draws cost 270, which is less than ten single draws at 30 each
                        // (300).
                        if (MyData.gameData.getDiamond() >= 270) {
                            MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 270);
                            diamondNumber = MyData.gameData.getDiamond();
                            diamondNum.setNum(diamondNumber);
                            GRecord.writeRecord(0, MyData.gameData);
                            initGetLuck10();
                            //统计按钮选择
                            if (MySwitch.isStatistics) {
                                MySwitch.mapTalkingData = new HashMap<>();
                                MySwitch.mapTalkingData.put("稀有宝藏", "稀有宝藏");
                                GMain.payInter.updateGameData("稀有宝藏", MySwitch.mapTalkingData);
                            }
                        } else {
                            if (isCaseA) {
                                initPrompt(1);
                            } else {
                                initLibao2(false);
                            }
                        }
                    }
                }
            }
        });

    }



	
	// login award
	

	//每日登录问候弹框
	private void loginAward() {
		// 清理活跃值
		MyData.gameData.setActiveValue(0);
		//蒙版
		GGroupEx mengban = getMengBan();
		// The mask is added before the panel, so it sits under it on the top layer.
		GStage.addToLayer(GLayer.top, mengban);
		//礼物物品坐标
		float[][] selectXY = {{225,161},{327,161},{429,161},{531,161},{633,161},{270,286},{372,286},{474,286},{576,286}};
		//每日礼物物品文件名 1、天数 2、物品名 3、数量
		String[][] imageNames={
				{"d1","016","1000"},
				{"d2",MyData.gameData.getPetHave().indexOf(6) != -1 ? "giftOpenFly" : "xianrenzhang","x3"},
				{"d3","diamond","30"},
				{"d4","giftShield","x3"},
				{"d5","016","2000"},
				{"d6","diamond","14"},
				{"d7","016","x3000"},
				{"d8","giftRelay","x3"},
				{"d9","diamond","15"}
				};
		//每日礼物物品路径
		loginAwardAtlas = GAssetsManager.getTextureAtlas("loginAward.pack");
		//整体
		GGroupEx awardGroup = new GGroupEx();
		GStage.addToLayer(GLayer.top, awardGroup);
		//背景
		MyImage bg = new MyImage(publicAtlas.findRegion("011"),424,227,4);
		MyImage loginImage = new MyImage(loginAwardAtlas.findRegion("6"),424,70,4);
		awardGroup.addActor(bg);
		awardGroup.addActor(loginImage);
		//礼物
		for (int i = 0; i < selectXY.length; i++) {
			// Slots 2, 5 and 8 (the diamond days) use the other slot background.
			MyImage selectBg = new MyImage(loginAwardAtlas.findRegion(
					i!=2 && i!=5 && i!=8 ? "11" : "12"),selectXY[i][0],selectXY[i][1],4);
			MyImage dayImage = new MyImage(loginAwardAtlas.findRegion(imageNames[i][0]),selectXY[i][0],selectXY[i][1]+53,5);
			MyImage itemImage = new MyImage(publicAtlas.findRegion(imageNames[i][1]),selectXY[i][0]-2,selectXY[i][1]-19,4);
			// Every item except diamonds is shrunk to 0.6 around its centre.
			if (imageNames[i][1]!="diamond") {
				itemImage.setOrigin(itemImage.getWidth()/2,itemImage.getHeight()/2);
					itemImage.setScale(0.6f);
				}
			// The cactus item overrides the 0.6 scale with 0.5 and is raised 4 px.
			if (imageNames[i][1]=="xianrenzhang") {
				itemImage.setScale(0.5f);
				itemImage.setPosition(itemImage.getX(), itemImage.getY()+4);
			}
			MyImage numImage = new MyImage(loginAwardAtlas.findRegion(imageNames[i][2]),selectXY[i][0],selectXY[i][1]+28,5);
			
			awardGroup.addActor(selectBg);
			awardGroup.addActor(itemImage);
			awardGroup.addActor(dayImage);
			awardGroup.addActor(numImage);
			// Without pet 6 the day-2 reward is the pet itself, so its count label is hidden. This
			// matches case 1 of addLoginAward.
			if (i==1 && (MyData.gameData.getPetHave().indexOf(6) == -1)) {
				numImage.setVisible(false);
			}
			// whatDay is the 0-based slot index. Only that slot gets the highlight frame.
			if (i==whatDay) {
				MyImage select = new MyImage(loginAwardAtlas.findRegion("22"),selectBg.getX(),selectBg.getY(),4);
				awardGroup.addActor(select);
			}
		}
		
		//妹子
		MyImage girl = new MyImage(loginAwardAtlas.findRegion("10"),737,277,4);
		MyImage titlebase = new MyImage(loginAwardAtlas.findRegion("7"),767,140,4);
		MyImage title = new MyImage(loginAwardAtlas.findRegion("9"),770,132,4);
		awardGroup.addActor(girl);
		awardGroup.addActor(titlebase);
		awardGroup.addActor(title);
		
		//冲物单
		chonghwudan = meiRi_DuiHuaKuang.create(titlebase.getX(), titlebase.getY(), awardGroup);
		//领取按钮
		MyImgButton getAward = new MyImgButton(anniuAtlas.findRegion("getAward"),anniuAtlas.findRegion("getAward"),353,354,"getAward",0);
		getAward.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action move = Actions.moveTo(-30, -480, 0.3f, Interpolation.pow3In);
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {//领取奖励   是否弹出其他页面
						GStage.removeActor(GLayer.top, mengban);
						GStage.removeActor(GLayer.top, awardGroup);
						if (MySwitch.isGGLiBaoShow) {//判断广告礼包是否开启
							initTYLiBao(true);
						}
						if (MySwitch.isNotice && MyData.gameData.getRankOpen()[2] == 1) {//漫画敬请期待
							initNotice(false);
						}
						awardGroup.remove();
						awardGroup.clear();
						// The flag is cleared before the role is granted, so closing the panel
						// grants the princess at most once.
						if (isLoginGetPincess) {//是否获得公主
							isLoginGetPincess = false;
							MyMainMenu.me.buyRoleSuccess(new MyRole(3,1,0));
						}
						return true;
					}
				});
				// The cleanup runs only after the slide-out finishes, so the panel stays on screen
				// while it moves.
				awardGroup.addAction(Actions.sequence(move, action));
			}
		});
		awardGroup.addActor(getAward);
		//领取按钮特效
		pointhelo = meiRi_LinQuJiangLi.create(getAward.getX()+getAward.getWidth()/2, getAward.getY()+getAward.getHeight()/2,awardGroup);
		
		// The whole panel is drawn 30 px to the left. The exit move keeps x at -30 so it slides
		// straight down.
		awardGroup.setPosition(-30, 0);
	}
	private void addLoginAward() {
		// The daily flag is set before any reward is applied, and the record is written only at
		// the end.
		MyData.gameData.setTakenGiftToday(true);
		// whatDay outside 0..8 grants nothing, but the time, active value and medal are still
		// saved.
		switch (whatDay) {
		case 0:
			MyData.gameData.setGold(MyData.gameData.getGold()+1000);
			break;
		case 1:
			// Owning pet 6 turns the day-2 reward into 3 sprints. Otherwise the pet is added, and
			// the pet count and take-pet flag are updated with it.
			if ((MyData.gameData.getPetHave().indexOf(6) != -1)) {
				MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint()+3);
			}else {
				MyData.gameData.getPetHave().add(6);
				MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
				MyData.gameData.setTakePet(true);
			}
			break;
		case 2:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
			break;
		case 3:
			MyData.gameData.setShield(MyData.gameData.getShield()+3);
			break;
		case 4:
			MyData.gameData.setGold(MyData.gameData.getGold()+2000);
			break;
		case 5:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+30);
			break;
		case 6:
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			break;
		case 7:
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+3);
			break;
		case 8:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+40);
			break;
		default:
			break;
		}
		saveTime();
		MyData.gameData.setActiveValue(30);//设置活跃值为30
		activeNum.setNum(MyData.gameData.getActiveValue());
		// Day 0 restarts the login-day count.
		if (whatDay == 0) {
			MyData.gameData.setTotalLand(0);//设置登陆天
		}
		
		saveMedalData(11, 1);
		
		// All changes above are persisted together in record slot 0.
		GRecord.writeRecord(0, MyData.gameData);
	}
	private void initNotice(final boolean fromBelow) {
		/**
		 * 创建漫画
		 */
		if (MySwitch.isWDJ) {
			GMain.payInter.WDJAdvertisement(3);
		}
		final Group noticeClipGroup = new Group();
		final Group notice = new Group();
		//蒙版
		final GGroupEx mengban = getMengBan();
		GStage.addToLayer(GLayer.top, mengban);
		//背景
		MyImage base = new MyImage(helpAtlas.findRegion("028"),424,240,4);
		//漫画
		MyImage image_notice = new MyImage(helpAtlas.findRegion("31"),424,220,4,true);
		//按钮
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("053"),anniuAtlas.findRegion("053"),341,385,"yes",0);
		MyImgButton cancle = new MyImgButton(anniuAtlas.findRegion("05"),anniuAtlas.findRegion("05"),760,18,"no",0);
		
		notice.addActor(base);
		noticeClipGroup.addActor(image_notice);
		notice.addActor(noticeClipGroup);
		notice.addActor(yes);
		notice.addActor(cancle);
		GStage.addToLayer(GLayer.top, notice);
		// From below, the comic starts at y=-480. Otherwise it starts at y=480. Both slide to 0 in
		// 0.3 s.
		if (fromBelow) {
			notice.setPosition(0, -480);
			Action move = Actions.moveTo(0 , 0, 0.3f, Interpolation.pow3Out);
			notice.addAction(move);
		}else {
			notice.setPosition(0, 480);
			Action move = Actions.moveTo(0 , 0, 0.3f, Interpolation.pow3Out);
			notice.addAction(move);
		}
		
		yes.addListener(new MyInputListener() {
			
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Both buttons close the comic the same way: slide down, then remove the mask and
				// panel.
				Action move = Actions.moveTo(0, -480, 0.3f,Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						if(MySwitch.isWDJ && MySwitch.isLoading){
							GMain.payInter.WDJAdvertisement(2);
						}
						GStage.removeActor(GLayer.top, mengban);
						GStage.removeActor(GLayer.top, notice);
						return true;
					}
				});
				notice.addAction(Actions.sequence(move,remove));
				
			}
		});
		cancle.addListener(new MyInputListener() {
			
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action move = Actions.moveTo(0, -480, 0.3f,Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						if(MySwitch.isWDJ && MySwitch.isLoading){
							GMain.payInter.WDJAdvertisement(2);
						}
						GStage.removeActor(GLayer.top, mengban);
						GStage.removeActor(GLayer.top, notice);
						return true;
					}
				});
				notice.addAction(Actions.sequence(move,remove));
				
			}
		});
	}
	//特惠礼包
	private void initTeHuiLibao(boolean fromAbove) {
		GShapeSprite mengban = new GShapeSprite();
		// A full-screen 848x480 mask that blocks the menu under the gift pack.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);

		final GGroupEx libao1 = new GGroupEx();

		/**
		 * 创建图片
		 */
		MyImage base1 = new MyImage(publicAtlas.findRegion("thlb1"), 458, 198,
				4);

		// The DX SDK build uses a different buy button image.
		String yes_name = "045";
		if(MySwitch.isDXSDK){
			yes_name = "050";
		}
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(yes_name),
				anniuAtlas.findRegion(yes_name), 329, 302, "yes", 0);
		MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"),
				publicAtlas.findRegion("close"), 711, 63, "no", 0);
		libao1.addActor(base1);
		libao1.addActor(yes);
		
		/// 点亮特效
		lijigoumai = particle_ui_lijigoumai.create(
				yes.getX()+yes.getWidth()/2, yes.getY()+yes.getHeight()/2, libao1);
		libao1.addActor(no);
		GStage.addToLayer(GLayer.top, libao1);
		// The pack enters from y=480 or y=-480 and always leaves downward.
		if (fromAbove) {
			libao1.setPosition(0, 480);
		} else {
			libao1.setPosition(0, -480);
		}
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		libao1.addAction(move);
		yes.addListener(new MyInputListener() {
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Models 1 and 2 send message 20, all others send 22. The panel stays open after
				// the tap.
				if (modelType == 1 || modelType == 2) {
					GMessage.send(20);
				}else {
					GMessage.send(22);
				}
			}
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		no.addListener(new MyInputListener() {
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, libao1);
						GStage.removeActor(GLayer.top, mengban);
						// The pack's children are cleared once it is off screen, so the group is
						// not reused.
						libao1.clear();
						return true;
					}

				});
				libao1.addAction(Actions.sequence(move, remove));
			}

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
	}


	/**
	 * These atlases, mengBanColor and the particle systems are dereferenced without checks in
	 * every init method and must be set before any of them runs.
	 */
	public static TextureAtlas anniuAtlas;
	public static TextureAtlas public2Atlas;
	
	
	
	public void initLibao1(boolean istop)
	{
		// both roles already bought: show the second gift pack instead
		if(MySwitch.isDXSDK&&MyData.gameData.isRolePurchased_1()&& MyData.gameData.isRolePurchased_2())
		{
			// This path always slides the second panel in from below, whatever istop was passed.
			initLibao2(false);
			return;
		}
		String str_yesName = "045a";// #购买确定按钮
		String str_base5 = "hhlb3";
		String str_base4 = "czlb4";

		String str_noName = "close";
		if (MySwitch.isYDUser || MySwitch.isDXSDK)
		{
			str_noName = "052";
			str_yesName = "050";
		}
		if (MySwitch.islijigoumai)
		{
			str_yesName = "050";
		}
		// dx, dy place the yes button and gx, gy the close button; the YD/DX layout puts both on
		// one row at y 310, close on the left.
		int dx = 339, dy = 310, gx = 700, gy = 60;  
		if (MySwitch.isYDUser || MySwitch.isDXSDK)
		{
			dx = 404;
			dy = 310;
			gx = 209;
			gy = 310;
		}
		
		// The dim rectangle covers the 848x480 screen and sits in libaoTop outside libao, so it
		// stays still while the panel slides.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		// The close handlers read the libaoTop field when they run, so they act on whichever panel
		// was built last.
		if (libaoTop != null)
			libaoTop.clear();
		libaoTop = new GGroupEx();
		libaoTop.addActor(mengban);
		GGroupEx libao = new GGroupEx();
		
		MyImage base5_1 = new MyImage(publicAtlas.findRegion("17bb"), 134, 243, 4);// #背景
		MyImage base4_2 = new MyImage(publicAtlas.findRegion("6bb"), 274, 244, 4);// #背景
		MyImage base5_2 = new MyImage(publicAtlas.findRegion("4bb"), 274, 244, 4);// #背景
		
		
		new MyImage(publicAtlas.findRegion("b5"), 619, 147, 4);
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(str_yesName), anniuAtlas.findRegion(str_yesName), dx, dy, "yes",0);// #购买确定按钮

		MyImage base1;
		MyImage base5;
		MyImgButton no;
		MyImage base4; 

		if (isCaseA)
		{
			
			base1 = new MyImage(public2Atlas.findRegion("czlb1"), 424, 162, 4);
			base5 = new MyImage(publicAtlas.findRegion(str_base5), 654, 230, 4);
			base4 = new MyImage(publicAtlas.findRegion(str_base4), 664, 200, 4);
			no = new MyImgButton(publicAtlas.findRegion(str_noName), publicAtlas.findRegion(str_noName), gx, gy, "no",0);// #关闭

		}
		else
		{
			str_yesName = "045a";
			base1 = new MyImage(public2Atlas.findRegion("1bb"), 344, 162, 4);// #背景
			base5 = new MyImage(publicAtlas.findRegion("2bb"), 624, 230, 4);
			base4 = new MyImage( publicAtlas.findRegion("5bb"), 574, 220, 4);
			no = new MyImgButton(publicAtlas.findRegion("7bb"), publicAtlas.findRegion("7bb"), gx - 120, gy + 50, "no",0);// #关闭
			yes = new MyImgButton(anniuAtlas.findRegion(str_yesName), anniuAtlas.findRegion(str_yesName), dx - 80, dy, "yes",0);// #购买确定按钮
		}
		
		MyImage img_zhekou;
		libao.addActor(base1);
		img_zhekou = new MyImage(publicAtlas.findRegion("098"), 424, 260, 4);
		// Only the first unbought role gets a background: base4 while role 1 is unbought, else
		// base5 while role 2 is; the both-bought case is handled below.
		if (!MyData.gameData.isRolePurchased_1())
		{
			libao.addActor(base4);
		} else if (!MyData.gameData.isRolePurchased_2())
		{
			libao.addActor(base5);
		}

		if (MyData.gameData.isRolePurchased_1() && MyData.gameData.isRolePurchased_2()) {
			if (isCaseA) {
				libao.addActor(base4);
			} else {
				// The replacement base1 and no are created here; listeners attach below to the new
				// no, and the first base1 is hidden rather than removed.
				no.setVisible(false);
				base1.setVisible(false);

				base1 = new MyImage(publicAtlas.findRegion("1bb"), 424, 162,
						4);// #背景
				no = new MyImgButton(publicAtlas.findRegion("7bb"),
						publicAtlas.findRegion("7bb"), gx, gy + 40, "no", 0);// #关闭
				libao.addActor(base1);
				ui_chaozhilibao3.clear();
				libao.addActor(no);
				yes.setPosition(339, yes.getY());

				// Net shift is x -386 and y -70, so the case-B base4 moves from (574, 220) to
				// (188, 150) next to base4_2.
				base4.setPosition(base4.getX() + 14 - 400, base4.getY() - 70);
				libao.addActor(base4);
				libao.addActor(base4_2);
			}
			

		}
		if (!isCaseA)
		{
			// base5_1 draws over the art added above but under yes and no, which are added later.
			libao.addActor(base5_1);
		}
		if (!isCaseA)
		{
			if (!MyData.gameData.isRolePurchased_1())
			{
				base1.setPosition(base1.getX() + 64, base1.getY());
				// This is the same shift as the both-roles branch but 10 px further left: (574,
				// 220) becomes (178, 150).
				base4.setPosition(base4.getX() + 14 - 410,base4.getY() - 70);

				// Net move is (+105, -10); with the default gx, gy the case-B close button goes
				// from (580, 110) to (685, 100).
				no.setPosition(no.getX() + 100 + 5, no.getY() - 10);
				yes.setPosition(yes.getX() + 90, yes.getY() + 10);
				libao.addActor(base4_2);
			} else if (!MyData.gameData.isRolePurchased_2())
			{
				base1.setPosition(base1.getX() + 64, base1.getY());
				// Net shift is x -384 and y -54, so the case-B base5 at (624, 230) lands at (240,
				// 176), beside base5_2 added next.
				base5.setPosition(base5.getX() - 26 - 380 + 22,
						base5.getY() - 17 - 32 - 5);
				no.setPosition(no.getX() + 100 + 5, no.getY() - 10);
				yes.setPosition(yes.getX() + 90, yes.getY() + 10);
				libao.addActor(base5_2);
			} 


		}
		
		if(isCaseA)
		{
			ui_chaozhilibao3.create(base1.getX(), base1.getY(), libao);
			// Children draw in insertion order; img_zhekou goes in between the two create calls
			// that receive libao.
			libao.addActor(img_zhekou);
			ui_chaozhilibao3.create(base1.getX(), base1.getY(), libao);
		}
		
		libao.addActor(yes);
		
		// The effect is centred on yes, so it must be created after yes has its final position.
		lijigoumai= particle_ui_lijigoumai.create(yes.getX()+yes.getWidth()/2, yes.getY()+yes.getHeight()/2, libao);
		
		
		libao.addActor(no);

		libaoTop.addActor(libao);
		GStage.addToLayer(GLayer.top, libaoTop);

		// The panel starts one screen height above or below and slides to y 40 over 0.3 s.
		if (istop)
		{
			libao.setPosition(0, 480);
		}
		else
		{
			libao.setPosition(0, -480);
		}
		Action move=Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
		libao.addAction(move);
		yes.standOut(1.15f);
		// A scene2d listener receives touchUp only after its touchDown returned true, so every
		// touchDown here returns true.
		yes.addListener(new MyInputListener()
		{
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				
				if(modelType==1||modelType==2)
					GMessage.send(7);
				else
					GMessage.send(11);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button)
			{
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		no.addListener(new MyInputListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) 
			{
				Action move=Actions.moveTo(0, -480,0.3f, Interpolation.pow3Out);
				Action remove=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() 
				{
					
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, libaoTop);
						// Only the case-B layout with isItem set calls beginAction once the panel
						// is gone.
						if(isItem&&!isCaseA)
						{
							beginAction(false);
						}
						return true;
					}
				});
				// Removal is sequenced after the 0.3 s slide, so the panel leaves the screen
				// before it is taken off the top layer.
				libao.addAction(Actions.sequence(move,remove));
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,  int pointer, int button) 
			{
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
	}
	

	public void initLibao2(boolean istop) 
	{
		String str_yesName = "045";// #购买确定按钮
		String str_base3 = "czlb2";
		String str_base4 = "hhlb4";

		String str_noName = "06";// #取消按钮
		if (MySwitch.isYDUser || MySwitch.isDXSDK) {
			str_yesName = "050";
			str_noName = "052";
		}
		if (MySwitch.islijigoumai) {
			str_yesName = "050";
		}
		// px, py shift the case-A art; with YD/DX, base1 lands at (404, 176) instead of (424,
		// 186).
		int dx = 329, dy = 332, gx = 690, gy = 40;
		int px = 0, py = -20;
		if (MySwitch.isYDUser || MySwitch.isDXSDK) {
			dx = 474;
			dy = 332;
			gx = 174;
			gy = 332;
			px = -20;
			py = -30;
		}
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		if (libaoTop != null)
			libaoTop.clear();
		libaoTop = new GGroupEx();
		libaoTop.addActor(mengban);
		GGroupEx libao = new GGroupEx();
		MyImage base3_1 = new MyImage(publicAtlas.findRegion("10bb"), 162, 237,
				4);// #背景
		MyImage base3_2 = new MyImage(publicAtlas.findRegion("11bb"), 311, 245,
				4);// #背景
		MyImage base4_2 = new MyImage(publicAtlas.findRegion("12bb"), 311, 245,
				4);// #背景
		
		 
		new MyImage(
				publicAtlas.findRegion("b5"), 506, 155, 4);

		MyImage base1;
		MyImage base3;
		MyImage base4;
		MyImgButton no;

		if (isCaseA) {
			base1 = new MyImage(public2Atlas.findRegion("hhlb1"), 424 + px, py + 206, 4);
			base3 = new MyImage(publicAtlas.findRegion(str_base3), 579 + px, py + 206, 4);
			base4 = new MyImage( publicAtlas.findRegion(str_base4), 579 + px, py + 200, 4);
			no = new MyImgButton(anniuAtlas.findRegion(str_noName),
					anniuAtlas.findRegion(str_noName), gx, gy, "no",0);// #关闭

		} else {
			str_yesName = "045a";
			base1 = new MyImage(public2Atlas.findRegion("8bb"), 424, py + 206, 4);// #背景
			base3 = new MyImage(publicAtlas.findRegion("9bb"), 624 + px, py + 270, 4);
			base4 = new MyImage(publicAtlas.findRegion("13bb"), 624 + px, py + 240, 4);
			no = new MyImgButton(publicAtlas.findRegion("7bb"),
					publicAtlas.findRegion("7bb"), gx - 130, gy + 30, "no",0);// #关闭
		}

		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(str_yesName),
				anniuAtlas.findRegion(str_yesName), dx, dy, "yes",0);// #购买确定按钮
		yes.standOut(1.15f);
		
		MyImage img_zhekou;
		
	libao.addActor(base1);
		
		img_zhekou = new MyImage(publicAtlas.findRegion("099a"), 424, 270, 4);

		if (!MyData.gameData.isMountPurchased_1())
			{
			libao.addActor(base3);
		} else if (!MyData.gameData.isMountPurchased_2()) {
			libao.addActor(base4);
		} else {
			// With both mounts bought no mount background is added; only the yes button, base1 or
			// no shift.
			if (MySwitch.isDXSDK || MySwitch.isYDUser) {
				yes.setPosition(dx - 20, dy);
				base1.setPosition(424 + px, py + 206);
			}else
			{
				System.out.println("--0");
				no.setPosition(no.getX(), no.getY() - 20);
			}

		}

		// This block tests roles, not mounts, and may move no and base3 again after the mount
		// branch above.
		if (MyData.gameData.isRolePurchased_1()&& MyData.gameData.isRolePurchased_2()) {
			if (isCaseA) {
				no.setPosition(no.getX() + 17, no.getY());
				libao.addActor(base3);
			} else {
				base1.setPosition(base1.getX(), base1.getY()-20);
				img_zhekou.setPosition(img_zhekou.getX() - 20, img_zhekou.getY()
						- 50);
				base3.setPosition(284, 200);
				no.setPosition(617, 100);
				System.out.println("--9");
			}

		}

		libao.addActor(yes);

		lijigoumai=particle_ui_lijigoumai.create(yes.getX()+yes.getWidth()/2,yes.getY()+yes.getHeight()/2, libao);
		
		libao.addActor(no);
		libaoTop.addActor(libao);
		GStage.addToLayer(GLayer.top, libaoTop);

		if (istop)
		{
			libao.setPosition(0, 480);
		}
		else
		{
			libao.setPosition(0, -480);
		}
		

		if (!isCaseA) {
			if (!MyData.gameData.isMountPurchased_1())
			{
				// These case-B positions are applied after the both-roles block, so base1 offsets
				// add up: with both roles bought and the default py, base1 goes from y 186 to 156.
				base1.setPosition(base1.getX(), base1.getY() - 10);
				img_zhekou.setPosition(img_zhekou.getX() - 20,
						img_zhekou.getY() - 50);
				base3.setPosition(284, 200);
				no.setPosition(617, 95);
				libao.addActor(base3_2);
			} else if (!MyData.gameData.isMountPurchased_2()) {
				base1.setPosition(base1.getX(), base1.getY() - 10);
				img_zhekou.setPosition(img_zhekou.getX() - 26,
						img_zhekou.getY());
				base4.setPosition(284, 200);
				no.setPosition(617, 95);
				libao.addActor(base4_2);
			} else {
				base1.setPosition(base1.getX(), base1.getY() - 10);
				img_zhekou.setPosition(img_zhekou.getX() - 20,img_zhekou.getY() - 50);
				base3.setPosition(284, 200);
				no.setPosition(617, 95);
				libao.addActor(base3);
				libao.addActor(base3_2);
				System.out.println("--9");
			}

		}
		if (isCaseA) {
			libao.addActor(img_zhekou);
		}

		if (!isCaseA ) {
			// base3_1 is added after yes and no, so in case B it draws above the buttons.
			libao.addActor(base3_1);
		}
		if (isCaseA) {
			ui_haohualibao01X.create(base1.getX(), base1.getY(), libao);
		}
		Action move=Actions.moveTo(0, 40, 0.3f, Interpolation.pow3Out);
		libao.addAction(move);
		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only when isBuyMenu is set is the panel dropped at once; otherwise it stays on
				// the top layer.
				if(isBuyMenu)
					GStage.removeActor(GLayer.top, libaoTop);
				if(modelType==1||modelType==2)
					GMessage.send(8);
				else
					GMessage.send(12);

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		no.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) 
			{
				Action move=Actions.moveTo(0, -480,0.3f, Interpolation.pow3Out);
				Action remove=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, libaoTop);
						libaoTop.clear();
						return true;
					}
				});
				libao.addAction(Actions.sequence(move,remove));
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, 
					int pointer, int button)
			{
				return true;
			}
		});
	}

	
	/**
	 * Unlike the two panels above, the dim rectangle is inside libao and slides with it, is 960
	 * tall, and the panel rests at y 0. Close clears this local group, not libaoTop.
	 */
	public void initMXlibao(boolean istop)
	{
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 960);
		mengban.setColor(mengBanColor);
		GGroupEx libao = new GGroupEx();
		MyImage base1 ;
		MyImage base2 = new MyImage(publicAtlas.findRegion("mxlb1"), 644, 260, 4);
		MyImgButton no;
		
		String lijigoumaiString = "045a";// #购买确定按钮
		if (MySwitch.islijigoumai)
		{
			lijigoumaiString = "050";
		}

		if (isCaseA)
		{
			base1 = new MyImage(public2Atlas.findRegion("mxlb"), 424, 180,
					4);
			no = new MyImgButton(anniuAtlas.findRegion("05"),
					anniuAtlas.findRegion("05"), 680, 60, "no",0);// #关闭
		} else
		{
			lijigoumaiString = "045a";
			base2.setVisible(false);
			base1 = new MyImage(public2Atlas.findRegion("15bb"), 424, 180,
					4);
			no = new MyImgButton(publicAtlas.findRegion("7bb"),
					publicAtlas.findRegion("7bb"), 715, 110, "no",0);// #关闭
		}

		
		MyImgButton yes = new MyImgButton(  anniuAtlas.findRegion(lijigoumaiString),  anniuAtlas.findRegion(lijigoumaiString), 339, 320, "yes",0);// #购买确定按钮
		
		
		libao.addActor(mengban);
		libao.addActor(base1);
		
		ui_mingxingdalibao.create(base1.getX(), base1.getY(), libao);
		
		libao.addActor(base2);
		libao.addActor(yes);
		libao.addActor(no);
		GStage.addToLayer(GLayer.top, libao);
		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(isBuyMenu)
					GStage.removeActor(GLayer.top, libao);
				GMessage.send(35);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		no.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action move=Actions.moveTo(0, -480,0.3f, Interpolation.pow3Out);
				Action remove=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, libao);
						libao.clear();
						return true;
					}
				});
				libao.addAction(Actions.sequence(move,remove));
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, 
					int pointer, int button)
			{
				return true;
			}
		});
		
		if(istop)
		{
			libao.setPosition(0, 480);
		}
		else
		{
			libao.setPosition(0, -480);
		}
		Action move=Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		libao.addAction(move);
		yes.standOut(1.15f);
	}





	// 购买界面的立即购买按钮下的粒子




	/** 蒙版的颜色 **/
	public static Color mengBanColor = new Color(0, 0, 0, 0.5f);



	/**
	 * f chooses where the panel slides in from: true starts it 480 above, false 480 below. In both
	 * cases it slides to 0 over 0.3 s.
	 */
	public void initMXlibaoB(boolean f) {


		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 960);
		mengban.setColor(mengBanColor);
		final GGroupEx libao = new GGroupEx();
		MyImage base2 = new MyImage(publicAtlas.findRegion("mxlb1"), 644, 260, 4);

		String lijigoumaiString ="045a";
		if (MySwitch.islijigoumai) {
			lijigoumaiString = "050";
		}
		MyImage base1;
		 MyImgButton no ;
		if (isCaseA) {
			base1 = new MyImage(public2Atlas.findRegion("mxlb"), 424, 180, 4);
			no = new MyImgButton(anniuAtlas.findRegion("05"),
					anniuAtlas.findRegion("05"), 680, 60, "no", 0);
			
		}
		else {
			// Outside case A, this branch always uses "045a" and hides base2, whatever
			// MySwitch.islijigoumai says.
			lijigoumaiString ="045a";
			base2.setVisible(false);
			base1 = new MyImage(public2Atlas.findRegion("15bb"), 424, 180, 4);
			 no = new MyImgButton(publicAtlas.findRegion("7bb"), publicAtlas.findRegion("7bb"), 715, 110,
					"no", 0);
		
		}
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(lijigoumaiString),
				anniuAtlas.findRegion(lijigoumaiString), 339, 320, "yes", 0);

		libao.addActor(mengban);
		libao.addActor(base1);
		// The particle is created after base1 and before base2, so it draws between them inside
		// the group.
		ui_mingxingdalibao.create(base1.getX(), base1.getY(), libao);
		libao.addActor(base2);
		libao.addActor(yes);
		libao.addActor(no);
		GStage.addToLayer(GLayer.most, libao);
		
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Message 35 is sent on every release, but the panel is removed only while
				// isBuyMenu is set.
				if (isBuyMenu)
				{
					GStage.removeActor(GLayer.top, libao);
				}
				GMessage.send(35);
			}
		});

		no.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The panel slides down off screen first. It is removed and cleared only after the
				// slide ends, so the exit animation stays visible.
				Action move = Actions.moveTo(0, -480, 0.3f,
						Interpolation.pow3Out);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {


								GStage.removeActor(GLayer.top, libao);
								
								libao.clear();
								
								return true;
							}

						});
				libao.addAction(Actions.sequence(move, remove));
				
			}
		});
		if (f) {
			libao.setPosition(0, 480);
		}
		else {
			libao.setPosition(0, -480);
		}
		
		Action move = Actions.moveTo(0, 0, 0.3f,
				Interpolation.pow3Out);
		libao.addAction(move);
		yes.standOut(1.15f);
	}
	private void initXSLiBao() {
	

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		final GGroupEx libaoXS = new GGroupEx();
		MyImage base1 = new MyImage(publicAtlas.findRegion("0102"), 456, 186, 4);
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("045"),
				anniuAtlas.findRegion("045"), 184, 302, "yes", 0);
	
		MyImgButton button2 = new MyImgButton(anniuAtlas.findRegion("058"),
				anniuAtlas.findRegion("058"), 474, 302, "button1", 0);
	


		libaoXS.addActor(base1);
		libaoXS.addActor(yes);
		libaoXS.addActor(button2);
		GStage.addToLayer(GLayer.top, libaoXS);
		// The panel starts one screen height above and settles at y 40.
		libaoXS.setPosition(0, 480);
		Action move = Actions.moveTo(0, 40, 0.3f,
				Interpolation.pow3Out);
		libaoXS.addAction(move);
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Grants 15 diamonds, 1000 gold and 3 shields. The flag then keeps this gift from
				// being granted again.
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 15);
				MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
				MyData.gameData.setShield(MyData.gameData.getShield() + 3);
				hint("获得：15钻,1000金币,护盾x3", buyFont,
						new Color(1, 1, 1, 1), 60);
				MyData.gameData.setGetXSlibao(true);
				// Clearing the whole top layer removes both the overlay and this panel. The menu
				// bar is then rebuilt through the static me, so me must already be set.
				GStage.clearLayer(GLayer.top);
				GStage.removeActor(GLayer.ui, menuBar);

				me.initMenuBar();

			}
		});

	}

	/**
	 * Shown only while this gift has not been bought. bool decides which message the buy button
	 * sends: 28 when true, 0 when false.
	 */
	private void initTYLiBao(boolean bool) {
		if (!MyData.gameData.isBuyTiYanLiBao()) {
			String str_base1Name = "tylb2";
			String str_noName = "05";

			int noButton_X = 690;
			int yesButton_X = 329;

			int yesButton_y = 312;

			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);
			GStage.addToLayer(GLayer.top, mengban);
			final GGroupEx libaoTY = new GGroupEx();
			MyImage base1 = new MyImage(
					public2Atlas.findRegion(str_base1Name), 414, 186, 4);
			MyImage base2 = new MyImage(
					publicAtlas.findRegion("0101"), 586, 159, 4);
			MyImgButton no;
			String yes_name = "045";
			if (MySwitch.isYDUser || MySwitch.isDXSDK) {
				yes_name = "050";
			}
			if (MySwitch.islijigoumai) {
				yes_name = "050";
			}
			// Later checks override earlier ones. Outside case A the button is always "045a",
			// whatever the SDK and purchase switches say.
			if (!isCaseA) {
				yes_name = "045a";

			}
			MyImgButton yes = new MyImgButton(
					anniuAtlas.findRegion(yes_name), anniuAtlas
							.findRegion(yes_name), yesButton_X, yesButton_y,
					"yes", 0);
			if (isCaseA) {
				no = new MyImgButton(anniuAtlas.findRegion(str_noName),
						anniuAtlas.findRegion(str_noName), noButton_X,70,
						"no", 0);
			}
			else {
				base1 = new MyImage(public2Atlas.findRegion("14bb"), 414, 186, 4);
				no = new MyImgButton(publicAtlas.findRegion("7bb"),
						 publicAtlas.findRegion("7bb"), 710,112,
						"no", 0);
			}

		
			libaoTY.addActor(base1);
			if (isCaseA) {
				libaoTY.addActor(base2);
			}

			libaoTY.addActor(yes);

			// The particle is centred on the yes button and added just after it, so it draws on
			// top of the button. lijigoumai keeps only the most recent particle.
			lijigoumai = particle_ui_lijigoumai.create(
					yes.getX() + yes.getWidth() / 2, yes.getY()
							+ yes.getHeight() / 2, libaoTY);

			libaoTY.addActor(no);
			GStage.addToLayer(GLayer.top, libaoTY);
			libaoTY.setPosition(0, 480);
			Action move = Actions.moveTo(0, 40, 0.3f,
					Interpolation.pow3Out);
			libaoTY.addAction(move);
			yes.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_btn_click.ogg");
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {

					if (bool) {

						GMessage.send(28);

					} else {
						GMessage.send(0);
					}

				}
			});

			no.addListener(new MyInputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					Action move = Actions.moveTo(0, -480, 0.3f,
							Interpolation.pow3Out);
					Action remove = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor actor) {
									GStage.removeActor(GLayer.top, libaoTY);
									GStage.removeActor(GLayer.top, mengban);
									libaoTY.clear();
									return true;
								}

							});
					// The overlay fades to 0.1 alpha during the same 0.3 s as the slide-out. After
					// that, both are removed together.
					mengban.addAction(Actions.alpha(0.1F, 0.3F));
					libaoTY.addAction(Actions.sequence(move, remove));
				}
			});

		}

	}
	private void initGetNewYearLiBao() {

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		final GGroupEx Group_newYear = new GGroupEx();
		MyImage image_newyear = new MyImage(publicAtlas.findRegion("newyear"), 424, 198, 4);

		MyImgButton yes = new MyImgButton(
				anniuAtlas.findRegion("045a"), anniuAtlas
						.findRegion("045a"), 329, 350,
				"yes", 0);
		Group_newYear.addActor(image_newyear);
		Group_newYear.addActor(yes);
		lijigoumai = particle_ui_lijigoumai.create(
				yes.getX() + yes.getWidth() / 2, yes.getY()
						+ yes.getHeight() / 2, Group_newYear);
		GStage.addToLayer(GLayer.top, Group_newYear);
		Action move = Actions.moveTo(0, 0, 0.3f,
				Interpolation.pow3Out);
		Group_newYear.addAction(move);
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Grants 1888 gold, 20 diamonds, 1 death dash and 1 shield. The record is written
				// to slot 0 straight away, so the reward is saved even if the panel never finishes
				// closing.
				MyData.gameData.setGold(MyData.gameData.getGold() + 1888);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+1);
				MyData.gameData.setShield(MyData.gameData.getShield() + 1);
				GSound.playSound("u_shoping.ogg");
				hint("获得1888金币，20钻石，1护盾，1死亡冲刺", buyFont,
						new Color(1, 1, 1, 1), 60);
				
				MyData.gameData.setGetNewYearLiBao2(true);

				GRecord.writeRecord(0, MyData.gameData);
				Action move = Actions.moveTo(0, -480, 0.3f,
						Interpolation.pow3Out);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.removeActor(GLayer.top, Group_newYear);
								GStage.removeActor(GLayer.top, mengban);
								Group_newYear.clear();
								// Once dismissed, this can lead straight into the trial gift,
								// whose buy button then sends message 28.
								if (MySwitch.isGGLiBaoShow) {
									initTYLiBao(true);
								}

								return true;
							}

						});


				Group_newYear.addAction(Actions.sequence(
						move, remove));
				
			
			}
		});
	
	}
	

	/**
	 * Returns the approximate number of days from the given date to the date in c. month is
	 * 1-based, matching the +1 applied to Calendar.MONTH. Any gap of two or more months, or two or
	 * more years, gives 100, so callers only need to tell 0, 1 and "2 or more" apart.
	 */
	private int checkDay(Calendar c, int year, int month, int day) {
		int curYear = c.get(Calendar.YEAR);
		int curMonth = c.get(Calendar.MONTH) + 1;
		int curDay = c.get(Calendar.DATE);
		int tempMonth = 0;
		if (curYear - year < 2) {
			// Months between the two dates, across at most one year boundary. For month 12 stored
			// and month 1 current in the next year: 1 * 12 + 1 - 12 = 1.
			tempMonth = (curYear - year) * 12 + curMonth - month;
			if (tempMonth < 2) {
				// The length of the stored month converts the month gap into days. For month 3,
				// day 30 stored and month 4, day 2 current: 1 * 31 + 2 - 30 = 3.
				if (month == 1 || month == 3 || month == 5 || month == 7
						|| month == 8 || month == 10 || month == 12) {
					return tempMonth * 31 + curDay - day;
				} else if (month == 4 || month == 6 || month == 8
						|| month == 9 || month == 11) {
					return tempMonth * 30 + curDay - day;
				} else {
					// Every month not listed above counts as 28 days.
					return tempMonth * 28 + curDay - day;
				}
			} else {
				return 100;
			}
		} else {
			return 100;
		}
	}



	/**
	 * Updates the consecutive-login counter and returns whether today's gift has already been
	 * taken. A gap of 2 or more days resets the streak to 0, a gap of exactly 1 day extends it,
	 * and 0 or fewer leaves it unchanged and marks today as taken.
	 */
	private boolean judgeWhatDay() {
		int getDay = MyData.gameData.getLandingDays();
		int year = MyData.gameData.getFirstlandingYear();
		int month = MyData.gameData.getFirstlandingMounth();
		int day = MyData.gameData.getFirstlandingDay();
		if (checkDay(MyGameData.c, year, month, day) >= 2) {
			getDay = 0;
			MyData.gameData.setTakenGiftToday(false);
		} else if (checkDay(MyGameData.c, year, month, day) > 0) {
			getDay = getDay + 1;
			MyData.gameData.setTakenGiftToday(false);
		} else {
			MyData.gameData.setTakenGiftToday(true);
		}
		// The streak is capped at 8, so whatDay always stays within 0..8.
		if (getDay > 8) {
			getDay = 8;

		}
		MyData.gameData.setLandingDays(getDay);
		whatDay = MyData.gameData.getLandingDays();
		return MyData.gameData.isTakenGiftToday();
	}


	/**
	 * Stores the current month 1-based so it reads the same way checkDay does.
	 */
	public static void saveTime() {
		MyData.gameData.setTimeM(timeCount.getTime().getMin());
		MyData.gameData.setTimeS(timeCount.getTime().getSecond());
		MyData.gameData.setLastYear(Calendar.getInstance().get(
				Calendar.YEAR));
		MyData.gameData.setLastMonth(Calendar.getInstance().get(
				Calendar.MONTH) + 1);
		MyData.gameData.setLastDay(Calendar.getInstance().get(
				Calendar.DATE));
		MyData.gameData.setLastHour(Calendar.getInstance().get(
				Calendar.HOUR_OF_DAY));
		MyData.gameData.setLastMin(Calendar.getInstance().get(
				Calendar.MINUTE));
		MyData.gameData.setLastSecond(Calendar.getInstance().get(
				Calendar.SECOND));
	}




	
	
	/**
	 * Builds the title screen in two passes. With isDianJiKaiShi false it shows only the cover and
	 * a full-screen tap area. Tapping clears the map layer, sets the flag and calls this method
	 * again to build the real menu. Everything below therefore runs twice, and each pass replaces
	 * the groups, particles and number actors stored in fields.
	 */
	private void initTitlePage() {
		isItem = false;
		// The flag survives the second pass, so the welcome voice plays once per screen instance
		// and not again when the cover is tapped.
		if (!isPlayWelComeSound) {
			isPlayWelComeSound = true;
			if (MyData.gameData.isMusic()) {
				GSound.playSound("welcome.ogg");
			}
		}
		// Mode flags are static and shared with other screens, so they are reset each time the
		// title page is entered.
		isBossEedless = false;
		isEndless = false;
		if (MySwitch.isWDJ && MySwitch.isLoading) {
			GMain.payInter.WDJAdvertisement(2);// 渠道广告打开
		}
		keyId = 0;
		// The track is always loaded and started. When music is off it is paused straight away
		// rather than never started; the mode switches below follow the same pattern.
		GSound.initMusic("u_cover.ogg");
		GSound.playMusic();
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		modelType = 0;
		titlePageGroup = new GGroupEx();
		GStage.addToLayer(GLayer.map, titlePageGroup);
		MyImage buttonAdditionalBg = new MyImage(buyItemAtlas.findRegion("061"), 257, 242, 0);
		buttonAdditionalBg.setTouchable(Touchable.enabled);
		// 按钮下拉
		setupButtonDD = new GGroupEx();
		titlePageLeft = new GGroupEx();
		// setupButtonDD starts 300 px to the right and hidden. After 0.1 s it appears and slides
		// back to x = 0 over 0.3 s with a swing-out overshoot.
		setupButtonDD.setPosition(300, 0);
		setupButtonDD.setVisible(false);
		setupButtonDD.addAction(Actions.sequence(Actions.delay(0.1f), Actions.visible(true),
				Actions.moveBy(-300, 0, 0.3f, Interpolation.swingOut)));
		// 剧情模式
		MyImgButton storyModeButton = new MyImgButton(buyItemAtlas.findRegion("031"),
				buyItemAtlas.findRegion("031"), 491, 19, "storyMode", 0);
		// 挑战模式
		MyImgButton challengeModeButton = new MyImgButton(buyItemAtlas.findRegion("032"),
				buyItemAtlas.findRegion("032"), 491, 142, "challengeMode", 0);
		// PK模式

		MyImgButton pkModeButton = new MyImgButton(buyItemAtlas.findRegion("043"),
				buyItemAtlas.findRegion("043"), 491, 250, "pk", 0);
		// 游戏设置模式
		MyImgButton setUpButton = new MyImgButton(buyItemAtlas.findRegion("023"),
				buyItemAtlas.findRegion("023"), 454, 262, "setUpMode", 0);
		// 客服按钮
		MyImgButton kefuButton = new MyImgButton(publicAtlas.findRegion("055"),
				publicAtlas.findRegion("055"), 551, 262, "kefu", 0);
		// 帮助模式
		MyImgButton helpButton = new MyImgButton(buyItemAtlas.findRegion("039"),
				buyItemAtlas.findRegion("039"), 260, 262, "helpButton", 0);
		MyImgButton titleButton = new MyImgButton(buyItemAtlas.findRegion("045"),
				buyItemAtlas.findRegion("045"), 648, 262, "titleButton", 0);
		// 验证码
		MyImgButton codeButton = new MyImgButton(buyItemAtlas.findRegion("047"),
				buyItemAtlas.findRegion("047"), 357, 262, "codeButton", 0);
		// 榜单
		MyImgButton listButton = new MyImgButton(buyItemAtlas.findRegion("040"),
				buyItemAtlas.findRegion("040"), 495, 398, "listButton", 0);
		// 退出游戏按钮
		MyImgButton quitButton = new MyImgButton(buyItemAtlas.findRegion("030"),
				buyItemAtlas.findRegion("030"), -11, 408, "quitMode", 0);
		// 更多游戏按钮
		MyImgButton moreGame = new MyImgButton(buyItemAtlas.findRegion("057"),
				buyItemAtlas.findRegion("057"), 740, 262, "moreGame", 0);
		// 展开更多功能
		MyImgButton additional = new MyImgButton(buyItemAtlas.findRegion("060"),
				buyItemAtlas.findRegion("060"), 773, 408, "additional", 0);
		// VIP
		MyImgButton vip = new MyImgButton(buyItemAtlas.findRegion("059"),
				buyItemAtlas.findRegion("059"), 222, 397, "vip", 0);
		// 抽奖
		MyImgButton luckDraw = new MyImgButton(buyItemAtlas.findRegion("058"),
				buyItemAtlas.findRegion("058"), 378, 402, "luckDraw", 0);
		// Only the lucky-draw button is marked with standOut, at 1.15.
		luckDraw.standOut(1.15f);
		// 指示点
		MyImage luckDrawPoint = new MyImage(pkRoomAtlas.findRegion("1"), 450, 410, 4);
		// 活跃度
		MyImgButton activeValueButton = new MyImgButton(buyItemAtlas.findRegion("029"),
				buyItemAtlas.findRegion("029"), 632, 398, "activeValueMode", 0);
		// Only the last two digits of the active value are shown, e.g. 250 shows 50. The slash
		// image and the fixed 100 beside it make it read as "50/100".
		activeNum = new MyNumber(buyItemAtlas.findRegion("007"), 710, 458, 2, -3, MyData.gameData.getActiveValue() % 100, 10);
		MyImage gangImage = new MyImage(giftAtlas.findRegion("007"),723, 458, 0);
		MyNumber hundred = new MyNumber(buyItemAtlas.findRegion("007"), 728, 458, 0, -3, 100, 10);
		// 成就
		MyImgButton achievementButton = new MyImgButton(buyItemAtlas.findRegion("028"),
				buyItemAtlas.findRegion("028"), 358, 396, "achievementMode", 0);
		// 礼物数量图层
		giftNumBase = new MyImage(buyItemAtlas.findRegion("025"), 761, 411, 0, true);
		// The gift count is read once here. The badge is added only if it was non-zero at build
		// time, so a later change needs a rebuild to show or hide it.
		giftNumber = MyData.gameData.getGiftNum();
		giftNum = new MyNumber(buyItemAtlas.findRegion("007"), 772, 419, 4, -3, giftNumber, 10);
		giftNum.setName("gift");
		giftNumBase.setName("gift");
		// 勋章数量图层
		medalNumBase = new MyImage(buyItemAtlas.findRegion("025"), 488, 411, 0, true);
		// The medal number starts at 0 and is then filled by refreshMedalNum. These actors are
		// static, so only the most recently built title page owns them.
		medalNum = new MyNumber(buyItemAtlas.findRegion("007"), 498, 419, 4, -3,0, 10);
		refreshMedalNum();

		// 剧情模式添加监听
		storyModeButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);// 渠道广告打开
				}
				modelType = 1;
				// Story mode goes to the big map only after the intro CG has been seen; otherwise
				// the CG screen is shown first.
				if (MyData.gameData.isPlayCg()) {
					GSound.initMusic("bigmap.ogg");
					GSound.playMusic();
					if (!MyData.gameData.isMusic()) {
						GSound.pauseMusic();
					}
					GStage.clearLayer(GLayer.map);
					initMenuBar();
					initBeginBottom(true);
					initBigMap();
					// The particles are freed and their fields nulled so a later pass or handler
					// never frees the same sprite twice.
					if (juqing != null) {
						juqing.free();
						juqing = null;
					}
					if (tiaozhan != null) {
						tiaozhan.free();
						tiaozhan = null;
					}
				} else {
					setScreen(GMain.cg);
				}
			}
		});
		// PK模式添加监听
		pkModeButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);// 渠道广告打开
				}
				// Unlock slot 7 gates PK mode; when it is 0 a prompt is shown instead and the mode
				// is not entered.
				if (MyData.gameData.getUnlock()[7] == 0) {
					title(8);
				} else {
					if (juqing != null) {
						juqing.free();
						juqing = null;
					}
					if (tiaozhan != null) {
						tiaozhan.free();
						tiaozhan = null;
					}
					GStage.clearLayer(GLayer.map);
					GSound.initMusic("u_bgm.ogg");
					GSound.playMusic();
					modelType = 2;
					// isPkMode is static and is only set to true here; it is not cleared on the
					// title page.
					isPkMode = true;
					if (!MyData.gameData.isMusic())
						GSound.pauseMusic();
					initButtom();
					initPkRoom();
					initMenuBar();
				}
			}
		});
		// 挑战模式添加监听
		challengeModeButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);// 渠道广告打开
				}
				// Unlock slot 3 gates challenge mode, the same slot that adds the lock overlay
				// below.
				if (MyData.gameData.getUnlock()[3] == 0) {
					title(7);
				} else {
					initActivityCenter();
				}
				
			}
		});
		// 游戏设置添加监听
		setUpButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initSet(true);
			}
		});
		// 客服添加监听
		kefuButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Unlike most buttons, this one acts on touchDown and plays its sound on touchUp;
				// the VIP button below does the same.
				title(0);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("kefu.ogg");
			}
		});
		// VIP添加监听
		vip.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				initVIP();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
			}
		});
		// 帮助监听
		helpButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initHelpAndAbout();
			}
		});
		// 公告监听
		titleButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initNotice(true);
			}
		});
		// 排行榜监听
		listButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				RankingListGroup listGroup=new RankingListGroup();
				listGroup.initZiYuan();
				// The ranking panel starts one screen height (400) above and slides down to y = 0
				// in 0.3 s. It goes on the top layer so it covers the menu.
				listGroup.setPosition(0, -400);
				listGroup.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
				GStage.addToLayer(GLayer.top, listGroup);
			}
		});
		// 退出游戏监听
		quitButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The extra dialog is opened before exitGame only when isCaseA is false. Quitting
				// happens on touchDown, so no release is needed.
				if (!isCaseA) {
					initMXlibaoB(false);
				}
				exitGame();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});
		// 更多游戏添加监听
		moreGame.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GMain.payInter.moreGame();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		// 活跃度添加监听：有礼物时领取礼物
		activeValueButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A gift count of 0 opens the activity view, a positive count claims a gift, and a
				// negative count does nothing.
				if (MyData.gameData.getGiftNum() == 0) {
					initAtive(false);
				} else if (MyData.gameData.getGiftNum() > 0) {
					GSound.playSound("u_open_treasure.ogg");
					initGetGift(false);
				}
			}
		});
		// 成就监听
		achievementButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Each of the two achievement voice lines plays with roughly equal chance.
				if (Math.random() > 0.5) {
					GSound.playSound("Boy_Achievements_1.ogg");
				} else {
					GSound.playSound("Boy_Achievements_2.ogg");
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initMedal(true);
				
			}
		});
		// 抽奖添加监听
		luckDraw.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initFirstCharge();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		// 输验证码添加监听
		codeButton.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				getActiveSecret();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		 String nameString="035";
		if (MySwitch.isXiaomiTitle) {
			nameString="035a";
		}
		 // If both title switches are set, the later check wins and "035b" is used.
		 if (MySwitch.isQihuTitle) {
			nameString="035b";
		}
		MyImage titlePageRole = new MyImage(buyItemAtlas.findRegion(nameString), 130, 47, 0);
		MyImage girl = new MyImage(buyItemAtlas.findRegion("034"), 249, 110, 0);
		MyImage boy = new MyImage(buyItemAtlas.findRegion("033"), -6, 67, 0);
		// Each bob cycle is 5 px up for 0.7 s, 5 px down for 0.7 s, then a 0.1 s pause, 1.5 s in
		// all, repeated forever (-1).
		Action boyAction = Actions.repeat(-1,
				Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
						Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
		// The girl starts 0.5 s later so the two figures bob out of step.
		Action grilAction = Actions.sequence(Actions.delay(0.5f), Actions.repeat(-1,
				Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
						Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));
		boy.addAction(boyAction);
		girl.addAction(grilAction);
		// In the second pass the cover is replaced by the overlay from getMengBan, and the
		// characters and title art are layered above it in this order.
		if (isDianJiKaiShi) {
			titlePageGroup.addActor(getMengBan());
			titlePageGroup.addActor(girl);
			titlePageGroup.addActor(boy);
			titlePageGroup.addActor(titlePageRole);
		} else {
			GAssetsManager.loadTexture("BG.png");
			MyImage titlePageBg = new MyImage("BG.png", 0, 0, 0);
			final Player bg=Player.createPlayer("fengmian", true, State.animation, true);
			// (424, 240) is the centre of the 848x480 screen that the tap area below covers.
			bg.setPosition(424, 240);
			titlePageGroup.addActor(titlePageBg);
			titlePageGroup.addActor(bg);
			// 全屏点击开始
			Actor actor=new Actor();
			actor.setBounds(0, 0, 848, 480);
			actor.setName("dianjikaishi");
			// The tap prompt particle sits at horizontal centre, 450 px up.
			dianjikaishi.create(424, 440+10, titlePageGroup);
			titlePageGroup.addActor(actor);	
			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					GStage.clearLayer(GLayer.map);
					// The cover animation is freed before the rebuild, because clearing the layer
					// alone leaves it to this handler.
					bg.free();
					isDianJiKaiShi=true;
					initTitlePage();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					super.touchUp(event, x, y, pointer, button);
				}
			});
		}

		setupButtonDD.addActor(storyModeButton);
		setupButtonDD.addActor(challengeModeButton);
		setupButtonDD.addActor(pkModeButton);
		// Each particle is centred on its button, e.g. x + width / 2, and the buttons must already
		// be positioned for this to be right.
		juqing=particle_ui_main_juqing.create( storyModeButton.getX()+storyModeButton.getWidth()/2, storyModeButton.getY()+ storyModeButton.getHeight()/2, setupButtonDD);
		tiaozhan=particle_ui_main_tiaozhan.create( challengeModeButton.getX()+challengeModeButton.getWidth()/2, challengeModeButton.getY()+ challengeModeButton.getHeight()/2, setupButtonDD);
		pkmoshi=pk_fengMian.create( pkModeButton.getX()+pkModeButton.getWidth()/2, pkModeButton.getY()+ pkModeButton.getHeight()/2, setupButtonDD);
		if (MyData.gameData.getUnlock()[3] == 0) {
			MyImage lock7 = new MyImage(buyItemAtlas.findRegion("lock"), 580, 200, 0);
			// Locked modes are dimmed to 60 % RGB with full alpha and get a lock icon on top.
			challengeModeButton.setColor(0.6f, 0.6f, 0.6f, 1);
			challengeModeButton.setCanNotChangeColor(true);
			setupButtonDD.addActor(lock7);
		}
		if (MyData.gameData.getUnlock()[7] == 0) {
			MyImage lock8 = new MyImage(buyItemAtlas.findRegion("lock"), 580, 308, 0);
			pkModeButton.setColor(0.6f, 0.6f, 0.6f, 1);
			pkModeButton.setCanNotChangeColor(true);
			setupButtonDD.addActor(lock8);
			}
		titlePageLeft.addActor(quitButton);
		// 联机模式
		Actor qmpkActor=new Actor();
		qmpkActor.setBounds(60, 165, 420, 220);
		qmpkActor.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);// 渠道广告打开
				}
				if (MyData.gameData.getUnlock()[6]==0) {
					title(15);
				}else{
					if (!MySwitch.isNetwork) {
						hint("未连接网络", buyFont, new Color(1,1,1,1), 60);
					}else{
						zhuceOrLogin();
					}
					
				}
				
			}
		});
		addQMPKspine();
		titlePageLeft.addActor(qmpkActor);
			setupButtonDD.addActor(additional);
			setupButtonDD.addActor(vip);
		// The lucky-draw dot is hidden only when both draw flags are set.
		if (MyData.gameData.isDrawTwoRMB()&&MyData.gameData.isDrawSixRMB()) {
			luckDrawPoint.setVisible(false);
		}
			setupButtonDD.addActor(listButton);
			setupButtonDD.addActor(achievementButton);
			setupButtonDD.addActor(activeValueButton);
			setupButtonDD.addActor(activeNum);
			setupButtonDD.addActor(gangImage);
			setupButtonDD.addActor(hundred);
		// The menu groups are built on both passes but attached only on the second, so the cover
		// pass shows none of them.
		if (isDianJiKaiShi) {
			titlePageGroup.addActor(setupButtonDD);
			titlePageGroup.addActor(titlePageLeft);
		}
		
		if (giftNumber!= 0) {
			setupButtonDD.addActor(giftNumBase);
			setupButtonDD.addActor(giftNum);
		}
		setupButtonDD.addActor(medalNumBase);
		setupButtonDD.addActor(medalNum);

		final Group additionalGroup = new Group();
		// Scale 0 means collapsed. The origin near the "additional" button makes the panel grow
		// out of that button.
		additionalGroup.setOrigin(800, 400);
		additionalGroup.addActor(buttonAdditionalBg);
		additionalGroup.addActor(helpButton);
		additionalGroup.addActor(setUpButton);
		if (MySwitch.isNotice) {
			additionalGroup.addActor(titleButton);
		}
		additionalGroup.addActor(codeButton);
		if (MySwitch.isMoreGame) {
			additionalGroup.addActor(moreGame);
		}
		additionalGroup.addActor(kefuButton);
		additionalGroup.setScale(0);
		titlePageGroup.addActor(additionalGroup);

		if (refreshMedalNum() != 0) {
			medalNumBase.setVisible(true);
			medalNum.setVisible(true);
		} else {
			medalNumBase.setVisible(false);
			medalNum.setVisible(false);
		}

		// 展开或收起更多功能
		additional.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only an exact scale of 0 counts as collapsed. A tap during either 0.2 s
				// animation therefore collapses the panel.
				if (additionalGroup.getScaleX() == 0) {
					Action scale = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
					additionalGroup.addAction(scale);
					additional.setCanNotChangeColor(true);
				} else {
					Action scale = Actions.scaleTo(0, 0, 0.2f, Interpolation.pow3Out);
					additionalGroup.addAction(scale);
					additional.setCanNotChangeColor(false);
				}
			}
		});

		// 首次进入且未看过剧情时引导
		 if (!MyData.gameData.isPlayCg()&&isDianJiKaiShi) {
		 InputListener l = new InputListener() {
		 @Override
		 public boolean touchDown(InputEvent event, float x, float y, int
		 pointer, int button) {
		 GSound.playSound("gamestart.ogg");
		 return true;
		 }
		
		 @Override
		 public void touchUp(InputEvent event, float x, float y, int pointer,
		 int button) {
		 GSound.playSound("u_btn_click.ogg");
		 // All layers are cleared and isTeach is set before switching to the rank screen with
		 // modelType 2.
		 GStage.clearAllLayers();
		 isTeach = true;
		 modelType = 2;
		 setScreen(GMain.rank);
		 }
		};
		 teach2(buyItemAtlas, "031", 491, 19, l, particle_ui_main_juqing);
		 }

	}






    //首充提示框
	private void initFirstCharge() {
		MyFirstChargeGroup charge = new MyFirstChargeGroup() {
			@Override
			public void goToShop() {
				super.goToShop();

				// If pet teaching is not finished, the gift pack is shown instead. Otherwise the
				// big map is rebuilt with shop tab 3 open and guide mode (modelType 1) set.
				if (!MyData.gameData.isPetTeach()) {
					initMXlibao(false);
				} else {
					modelType = 1;
					keyId = 1;
					GSound.initMusic("bigmap.ogg");
					GSound.playMusic();
					if (!MyData.gameData.isMusic()) {
						GSound.pauseMusic();
					}
					GStage.clearAllLayers();
					initMenuBar();
					shop(true, 3);
					initBigMap();
					if (juqing != null) {
						juqing.free();
						juqing = null;
					}
					if (tiaozhan != null) {
						tiaozhan.free();
						tiaozhan = null;
					}
				}

			}
		};
		charge.init();
		GStage.addToLayer(GLayer.top, charge);
	}

	private void addQMPKspine(){
		qmpkPlayer1 = Player.createPlayer("QMPWS", false, State.QMPWS1, true);
		qmpkPlayer1.setPosition(268,277);
		titlePageLeft.addActor(qmpkPlayer1);
		// When the first animation completes, the player switches to QMPWS2.
		qmpkPlayer1.setcListner(new SkeletonModel.CompleteListner() {
			@Override
			public void complete() {
				qmpkPlayer1.setAnimation(State.QMPWS2, true);
			}
		});
	}

	/**
	 * Polled every frame. A positive isZhuceOrLogin counts frames and calls updataPws once it
	 * reaches 200, then resets to 0. A value of -1 means the request finished: the wait overlay is
	 * removed and the screen is unpaused.
	 */
	private  void runUpdataPws(){
		if (isZhuceOrLogin != 0){
			if (isZhuceOrLogin >= 1){
				isZhuceOrLogin ++;
				if (isZhuceOrLogin >= 200){
					isZhuceOrLogin = 0;
					updataPws();
				}
			}else if (isZhuceOrLogin == -1){
				removeWait();

				// isBackToPws asks for a return to the title page instead of staying on the ranked
				// view. It is consumed here so the return happens once.
				if (isBackToPws){
					isBackToPws = false;
					GStage.clearAllLayers();
					initTitlePage();
					isPws = false;
				}
				MyLoading.isPause = false;
				setPause(false);
				isZhuceOrLogin = 0;
			}
		}
	}
	/**
	 * isUpDataPws acts as a one-shot flag. It is cleared first so the switch to the ranked view is
	 * built only once.
	 */
	private  void runGotoPws(){
		if (isUpDataPws != 0){
			isUpDataPws = 0;
			// The particle sprites are freed and nulled before the map layer is cleared, so they
			// are not freed twice later.
			if (juqing != null) {
				juqing.free();
				juqing = null;
			}
			if (tiaozhan != null) {
				tiaozhan.free();
				tiaozhan = null;
			}

			GStage.clearLayer(GLayer.map);
			GSound.initMusic("u_bgm.ogg");
			GSound.playMusic();
			// modelType 2 selects ranked play.
			modelType = 2;
			isPws = true;
			// Music is started and then paused when disabled, so turning it back on resumes this
			// track.
			if (!MyData.gameData.isMusic()) {
				GSound.pauseMusic();
			}
			initButtom();
			initPws();
			initMenuBar();
		}
	}

	/**
	 * Formats milliseconds as HH:MM:SS. Hours do not wrap at 24, so 90061000 ms becomes
	 * "25:01:01".
	 */
	public static String formatTime(long time) {
		int s = 1000;
		int m = s*60;
		int h= m*60;
		int i = h*24;
		long hour = time/h;
		long min = time%h/m;
		long sec = time%m/s;
		return (hour<10?"0":"")+hour+":"+(min<10?"0":"")+min+":"+(sec<10?"0":"")+sec;
	}


	/**
	 * 排位赛界面
	 */
	private void initPws() {
		keyId = 11;
		GGroupEx pwsEx = new GGroupEx();
		pwsRight = new GGroupEx();
		pwsListUp = new GGroupEx();
		gShapeSprite = new GShapeSprite();
		gShapeSprite.createRectangle(true, 0, 0, 848, 480);
		gShapeSprite.setColor(mengBanColor);
		pwsEx.addActor(gShapeSprite);

		MyImage base = new MyImage(pwsAtlas.findRegion("01"), 6, 58, 0);
		MyImage base2 = new MyImage(pwsAtlas.findRegion("02"), 36, 119, 0);
		MyNumber myRanking = new MyNumber(publicAtlas.findRegion("11"), 117, 170, 4, -2, myPwsRanking, 10);
		// Shifts the score left by 7.5 px per digit so it stays centred. A 4-digit score starts at
		// x=481.
		MyNumber myScore = new MyNumber(publicAtlas.findRegion("12"), 511 - Integer.toString(MyData.gameData.getMyPwsScore()).length() * 7.5f,
				170, 4, -8, MyData.gameData.getMyPwsScore(), 10);
		Label myName = new Label(MyData.gameData.getPlayerName(),new Label.LabelStyle(medalFont, Color.WHITE));
		myName.setPosition(222,160);
		GNumSprite pwsTimeSprite = new GNumSprite(pwsAtlas.findRegion("2"), formatTime(pwsTime), ":", -2, 0);
		pwsTimeSprite.setPosition(295, 98);

		// The thread is created only while both fields are null, so reopening the ranked view does
		// not start a second countdown.
		if (pwsRunnable == null && pwsThread == null) {
			pwsRunnable = new Runnable() {
				@Override
				public void run() {
					// The countdown runs on its own thread. It removes 1000 ms from pwsTime each
					// second and never goes below 0. pwsLeftBase.act reads the value on the render
					// thread.
					while (true) {
						try {
							Thread.sleep(1000);
							pwsTime = Math.max(0, pwsTime - 1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
			pwsThread = new Thread(pwsRunnable);
			pwsThread.start();
		}
		pwsLeftBase = new Group() {
			@Override
			public void act(float delta) {
				// When the countdown reaches 0, the view is replaced by the title page. The login
				// or registration is started only when a network is available; otherwise a hint is
				// shown.
				if (pwsTime == 0) {
					GStage.clearAllLayers();
					initTitlePage();
					if (!MySwitch.isNetwork){
						hint("未连接网络", buyFont, new Color(1, 1, 1, 1), 60);
						return;
					}
					zhuceOrLogin();

				}
				pwsTimeSprite.setNum(formatTime(pwsTime));
				super.act(delta);
			}
		};
		pwsLeftBase.addActor(base);
		pwsLeftBase.addActor(base2);
		pwsLeftBase.addActor(myRanking);

		// A ranking of 0 means unranked. The number is hidden and a text label is shown in its
		// place.
		if (myPwsRanking == 0){
			myRanking.setVisible(false);
			Label rankinglLabel = new Label("未上榜",new Label.LabelStyle(medalFont, Color.WHITE));
			rankinglLabel.setPosition(87,164);
			rankinglLabel.setTouchable(Touchable.enabled);
			pwsLeftBase.addActor(rankinglLabel);
		}

		pwsLeftBase.addActor(myScore);
		pwsLeftBase.addActor(myName);
		pwsLeftBase.addActor(pwsTimeSprite);

		pwsList = new GGroupEx();

		// Each row is 44 px tall, starting at y=186.
		for (int i = 0;i<UpDataQualifyingData.qualifyingPwsDatas.length;i++){
			MyImage listBase = new MyImage(pwsAtlas.findRegion("03"), 36, i * 44 + 186, 0, true);

			Label hintString = new Label(UpDataQualifyingData.qualifyingPwsDatas[i].getPlayerName(), new Label.LabelStyle(medalFont, Color.WHITE));
			hintString.setPosition(222, i * 44 + 202);
			hintString.setTouchable(Touchable.enabled);
			MyImage roleHead = new MyImage(pkheadAtlas.findRegion("c"+UpDataQualifyingData.qualifyingPwsDatas[i].getHeadId()), 133, i * 44 + 195, 0, true);
			MyNumber score = new MyNumber(publicAtlas.findRegion("12"), 510 - UpDataQualifyingData.qualifyingPwsDatas[i].getQualifyingTopScore().length() * 7.5f,
					i * 44 + 208, 4, -8, Integer.parseInt(UpDataQualifyingData.qualifyingPwsDatas[i].getQualifyingTopScore()), 10);
			score.setTouchable(Touchable.enabled);
			pwsList.addActor(listBase);
			pwsList.addActor(hintString);
			pwsList.addActor(roleHead);
			pwsList.addActor(score);
			// The first three rows use the medal regions "03" to "05". Later rows show their rank
			// as a number.
			if (i < 3) {
				MyImage rankingImage = new MyImage(publicAtlas.findRegion("0" + (i + 3)), 74, i * 44 + 194, 0, true);
				pwsList.addActor(rankingImage);
			} else {
				// (i + 1) * 44 + 169 equals i * 44 + 213, the same row offset as the other row
				// parts.
				MyNumber rankingImage = new MyNumber(publicAtlas.findRegion("11"), 95, (i + 1) * 44 + 169, 4, -2, i + 1, 10);
				pwsList.addActor(rankingImage);
			}

		}
		GClipGroup pwsListClipGroup = new GClipGroup();
		pwsListClipGroup.setClipArea(38, 190, 525, 264);
		pwsListClipGroup.addActor(pwsList);
		final MyImage base3 = new MyImage(pwsAtlas.findRegion("08"), 7, 423, 0);
		pwsListUp.addActor(base3);
		// Drag scrolling for the ranking list. The resting range of y is 0 down to -617.
		pwsList.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				medalY = y;
				medalChoiceY = pwsList.getY();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// A move of more than 5 px from the touch-down position counts as a drag, not a
				// tap.
				if (pwsList.getY() - medalChoiceY > 5 || pwsList.getY() - medalChoiceY < -5) {
					isBeginDragged = true;
				}
				medalOY = y - medalY;
				pwsList.setPosition(0, pwsList.getY() + medalOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				isBeginDragged = false;
				if (pwsList.getY() > 0) {
					Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
					pwsList.addAction(action);
				} else if (pwsList.getY() < 0 && pwsList.getY() > -617) {
					if (pwsList.getY() + medalOY * 20 > 0) {
						Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
						pwsList.addAction(action);
					} else if (pwsList.getY() + medalOY * 20 < -617) {
						Action action = Actions.moveTo(0, -617, 0.5f, Interpolation.swingOut);
						pwsList.addAction(action);
					} else {
						Action move = Actions.moveBy(0, medalOY * 20, 0.5f, Interpolation.pow5Out);
						pwsList.addAction(move);
					}
				} else if (pwsList.getY() < -617){
					Action action = Actions.moveTo(0, -617, 0.5f, Interpolation.swingOut);
					pwsList.addAction(action);
				}
				// The step is reset so a tap without dragging does not fling on the next release.
				medalOY = 0;
			}
		});

		MyImage base1 = new MyImage(pwsAtlas.findRegion("06"), 624, 65, 0);
		MyImgButton begin = new MyImgButton(pwsAtlas.findRegion("07"), pwsAtlas.findRegion("07"), 646, 363, "go", 0);
		MyImgButton lastTop = new MyImgButton(pwsAtlas.findRegion("10"), pwsAtlas.findRegion("10"), 655, 78, "go", 0);

		pwsRight.addActor(base1);
		pwsRight.addActor(begin);
		pwsRight.addActor(lastTop);
		begin.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				changePwsAction();
				// The 0.3 s delay matches the slide-out in changePwsAction, so pwsEx is removed
				// only after the panels have left.
				Action delay = Actions.delay(0.3f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.map, pwsEx);
						keyId = 0;

						initItem();
						leftAddition();
						return true;
					}
				});
				Action action = Actions.sequence(delay, remove);
				pwsEx.addAction(action);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});

		lastTop.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				getHistory();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});

		pwsEx.addActor(pwsLeftBase);
		pwsEx.addActor(pwsListClipGroup);
		pwsEx.addActor(pwsListUp);
		pwsEx.addActor(pwsRight);
		// All panels start one screen width (848) off-screen and slide in over 0.3 s.
		// changePwsAction reverses this.
		pwsLeftBase.setPosition(-848, 0);
		pwsList.setPosition(-848, 0);
		pwsListUp.setPosition(-848, 0);
		pwsRight.setPosition(848, 0);
		Action move1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		Action move3 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		Action move4 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		pwsLeftBase.addAction(move1);
		pwsRight.addAction(move2);
		pwsList.addAction(move3);
		pwsListUp.addAction(move4);
		GStage.addToLayer(GLayer.map, pwsEx);

	}


	private void changePwsAction(){
		Action move1 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
		Action move3 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
		Action move4 = Actions.moveTo(-848, 0, 0.3f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
		gShapeSprite.addAction(Actions.alpha(0,0.3f));
		pwsList.addAction(move3);
		pwsLeftBase.addAction(move1);
		pwsRight.addAction(move2);
		pwsListUp.addAction(move4);
	}

	private void getActiveSecret() {
		Gdx.input.getTextInput(new Input.TextInputListener() {//弹出输入框，让用户输入激活码
			@Override
			public void input(String text) {
				// A negative group means the code was not accepted. A group is rewarded only if it
				// has not been claimed before.
				int group = GSecretUtil.checkNum(text);
				if (group < 0) {
					hint("激活码不正确", buyFont, new Color(1, 1, 1, 1), 60);
				} else {
					if (GSecretUtil.isGiftGet(group)) {
						hint("激活码已兑换", buyFont, new Color(1, 1, 1, 1), 60);
					} else {
						if (group == 0) {
							getJihuoGifts1();
						} else if (group == 1) {
							getJihuoGifts2();
						} else if (group == 2) {
							getJihuoGifts3();
						}else if (group == 3) {
							getJihuoGifts4();
						}else if (group == 4) {
							getJihuoGifts5();
						}else if (group == 5) {
							getJihuoGifts6();
						}else if (group == 6) {
							getJihuoGifts7();
						}else if (group == 7) {
							getJihuoGifts8();
						}else if (group >= 10 && group <29) {
							getJihuoGifts4();
						}else if (group >= 50 && group <69) {
							getJihuoGifts5();
						}else if (group >= 70 && group <75) {
							getJihuoGifts9();
						}else if (group >= 75 && group <80) {
							getJihuoGifts10();
						}else if (group >= 80 && group <85) {
							getJihuoGifts11();
						}else if (group >= 85 && group <105) {
							getJihuoGifts12();
						}else if (group >= 105 && group <135) {
							getJihuoGifts13();
						}else if (group >= 135 && group <155) {
							getJihuoGifts14();
						}else if (group == 156) {
							getJihuoGifts15();
						}else if (group >= 157 && group <177) {
							getJihuoGifts16();
						}else if (group == 177) {
							getJihuoGifts17();
						}else if (group == 178) {
							getJihuoGifts18();
						}else if (group == 179) {
							getJihuoGifts19();
						}else if (group == 180) {
							getJihuoGifts20();
						}
						// Every accepted group is marked as claimed and saved to record 0,
						// including groups that matched no branch.
						GSecretUtil.setGiftGet(group);
						GRecord.writeRecord(0, MyData.gameData);
					}
				}
			}

			@Override
			public void canceled() {
			}
		}, "请输入激活码", "", "");
	}

	private void getJihuoGifts1() {
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
		MyData.gameData.setGold(MyData.gameData.getGold() + 1888);
		hint("获得：灵魂燃烧x1,护盾x1,金币x1888", buyFont, new Color(1, 1, 1, 1), 60);

	}

	private void getJihuoGifts2() {
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setGold(MyData.gameData.getGold() + 888);
		hint("获得：护盾x1,金币x888", buyFont, new Color(1, 1, 1, 1), 60);
	}

	private void getJihuoGifts3() {
		MyData.gameData.setGold(MyData.gameData.getGold() + 3888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 2);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
		hint("获得：灵魂燃烧x1,护盾x2,金币x3888", buyFont, new Color(1, 1, 1, 1), 60);
	}




	
	/**
	 * Set by the room chosen last and read after this screen hands off. pkCostType 0 charges gold
	 * and 1 charges diamonds. These are static, so a tap on a button with any other name keeps the
	 * previous room's values.
	 */
	public static int pkCost;
	
	
	
	/**
	 * Each getJihuoGifts method adds fixed amounts with a read-then-set on the save data, with no
	 * upper bound, and then shows a hint. The hint text repeats the amounts, so change both
	 * together.
	 */
	private void getJihuoGifts4()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
		hint("获得：钻石x400", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts5()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
		MyData.gameData.setGold(MyData.gameData.getGold() + 8888);
		MyData.gameData.setPower(MyData.gameData.getPower() + 10);
		MyData.gameData.setShield(MyData.gameData.getShield() + 10);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 5);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 10);
		hint("200钻,8888金,10能量10灵魂燃烧10护盾5生命接力", buyFont, new Color(1f, 1f, 1f, 1f),
				60);
	}
	
	private void getJihuoGifts6()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 1000000);
		MyData.gameData.setGold(MyData.gameData.getGold() + 9000000);
		MyData.gameData.setPower(MyData.gameData.getPower() + 99);
		MyData.gameData.setShield(MyData.gameData.getShield() + 99);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 99);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 99);
		hint("1000000钻,9000000金,99能量99灵魂燃烧99护盾99生命接力", buyFont, new Color(1f, 1f, 1f, 1f),
				60);
	}
	
	private void getJihuoGifts7()
	{
		MyData.gameData.setPower(MyData.gameData.getPower() + 10);
		hint("获得：10能量！", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts8()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
		MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
		hint("获得：钻石x100、金币x3000", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts9()
	{
		MyData.gameData.setGold(MyData.gameData.getGold() + 2888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
		
		hint("获得：生命接力x1,护盾x1,金币x2888", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts10()
	{
		MyData.gameData.setGold(MyData.gameData.getGold() + 3888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
		hint("获得：生命接力x1,护盾x1,金币x3888", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts11()
	{
		MyData.gameData.setGold(MyData.gameData.getGold() + 1888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 2);
		hint("获得：生命接力x2,护盾x1,金币x1888", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts12()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 50);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
		hint("获得：钻石x50,护盾x1,生命接力x1", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts13()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
		hint("获得：钻石x20,护盾x1,生命接力x1", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts14()
	{
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 10);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
		hint("获得：钻石x10,护盾x1,生命接力x1", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts15()
	{
		MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + 1000);
		MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + 1000);
		MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + 1000);
		MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + 1000);
		MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + 1000);
		hint("获得所有角色碎片各1000个", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts16()
	{
		MyData.gameData.setRoleFrag0(MyData.gameData.getRoleFrag0() + 2);
		MyData.gameData.setRoleFrag1(MyData.gameData.getRoleFrag1() + 2);
		MyData.gameData.setRoleFrag2(MyData.gameData.getRoleFrag2() + 2);
		MyData.gameData.setRoleFrag3(MyData.gameData.getRoleFrag3() + 2);
		MyData.gameData.setRoleFrag4(MyData.gameData.getRoleFrag4() + 2);
		MyData.gameData.setGold(MyData.gameData.getGold() + 888);
		hint("获得所有角色碎片各2个，888金币", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts17()
	{
		MyData.gameData.setGold(MyData.gameData.getGold() + 1888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
		hint("获得1888金币、护盾X1、灵魂燃烧X1", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts18()
	{
		MyData.gameData.setGold(MyData.gameData.getGold() + 2888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 1);
		MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
		hint("获得2888金币、护盾X1、生命接力X1", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts19()
	{
		MyData.gameData.setGold(MyData.gameData.getGold() + 3888);
		MyData.gameData.setShield(MyData.gameData.getShield() + 2);
		MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
		
		hint("获得3888金币、护盾X2、灵魂燃烧X1", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void getJihuoGifts20()
	{
		MyData.gameData.setGold(MyData.gameData.getGold() + 3000);
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
		hint("获得3000金币、钻石X100", buyFont, new Color(1f, 1f, 1f, 1f), 60);
	}
	
	private void initPkRoom()
	{
		// Stays 9 while the PK room is open. The close action resets it to 0.
		keyId = 9;
		if (Math.random() > .5)
			GSound.playSound("Boy_WorldPk_1.ogg");
		else
			GSound.playSound("Boy_WorldPk_2.ogg");
		final GGroupEx pkRoom = new GGroupEx();
		pkRoomLeft = new GGroupEx();
		pkRoomRight = new GGroupEx();
		mengban = getMengBan();
		pkRoom.addActor(mengban);
		// 左侧房间
		MyImage base = new MyImage(medalAtlas.findRegion("06"), 0, 64, 0);
		pkRoomLeft.addActor(base);
		
		for (int i = 0; i < 4; i++)
		{
			
			// Buttons sit 168 apart starting at 18, so their x values are 18, 186, 354 and 522.
			// The name "room" + i is what the touchUp handler matches on.
			MyImgButton room = new MyImgButton(pkRoomAtlas.findRegion((6 + i) + ""), pkRoomAtlas.findRegion((6 + i)
					+ ""), 18 + i * 168, 125, "room" + i,0);
			pkRoomLeft.addActor(room);
			// Only the last room gets the particle effect, centred on the button and owned by the
			// left panel.
			if (i==3) {
				tuhaochang
				= pk_TuHaoChang.create(
						room.getX()+room.getWidth()/2f,
						room.getY()+room.getHeight()/2f, 
						pkRoomLeft);
			}
			room.addListener(new MyInputListener()
			{
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button)
				{
					GSound.playSound("u_buttom.ogg");
					// Returning true claims the touch so this listener also receives the matching
					// touchUp.
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					Actor bt = event.getTarget();
					if (bt.getName().equals("room0"))
					{
						pkCost = 588;
						pkCostType = 0;
						pkGetRward = 1000;
					}
					else if (bt.getName().equals("room1"))
					{
						pkCost = 1998;
						pkCostType = 0;
						pkGetRward = 3500;
					}
					else if (bt.getName().equals("room2"))
					{
						pkCost = 20;
						pkCostType = 1;
						pkGetRward = 30;
					}
					else if (bt.getName().equals("room3"))
					{
						pkCost = 188;
						pkCostType = 1;
						pkGetRward = 300;
					}
					// The 0.3s delay matches the 0.3s slide-out in changePkRoomAction, so the
					// overlay is removed only after the panels leave the screen.
					Action delay = Actions.delay(0.3f);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
					{
						
						@Override
						public boolean run(float delta, Actor actor)
						{
							// Each sprite is freed once and then nulled, so a later close does not
							// free it again.
							if (pkxinxi!=null) {
								pkxinxi.free();
								pkxinxi = null;
							}
							if (tuhaochang!=null) {
								tuhaochang.free();
								tuhaochang = null;
							}
							
							GStage.removeActor(GLayer.map, pkRoom);
							keyId = 0;
							// The menu items are rebuilt only after keyId is back to 0.
							initItem();
							leftAddition();
							
							return true;
						}
					});
					Action action = Actions.sequence(delay, remove);
					switch (pkCostType)
					{
					case 0:
						// If the player cannot afford the room, the overlay stays open and only a
						// prompt or offer appears, and no cost is deducted here.
						if (pkCost>MyData.gameData.getGold()) {
							initPrompt(0);
						}else {
							changePkRoomAction();
							pkRoom.addAction(action);
						}
						break;
					case 1:
						if (pkCost>MyData.gameData.getDiamond()) {
							// Without isCaseA, a pack offer replaces the prompt. The 100 threshold
							// splits room3 (188) from room2 (20).
							if (isCaseA) {
								initPrompt(1);
							}else {
								if (pkCost>100) {
									initLibao2(false);
								}else {
									initMXlibao(false);
								}
							}
						}else {
							changePkRoomAction();
							pkRoom.addAction(action);
						}
						break;
					}
					
				}
			});
		}
		
		// Player counts are random display values, drawn fresh each time the overlay opens.
		MyNumber roomPeople1 = new MyNumber(pkRoomAtlas.findRegion("14"), 38, 202, 0, -6,
				GTools.getRandom(100000, 150000), 10);
		MyNumber roomPeople2 = new MyNumber(pkRoomAtlas.findRegion("14"), 215, 202, 0, -6, GTools.getRandom(80000,
				100000), 10);
		MyNumber roomPeople3 = new MyNumber(pkRoomAtlas.findRegion("15"), 383, 202, 0, -6,
				GTools.getRandom(30000, 40000), 10);
		MyNumber roomPeople4 = new MyNumber(pkRoomAtlas.findRegion("16"), 543, 202, 0, -6,
				GTools.getRandom(10000, 20000), 10);
		pkRoomLeft.addActor(roomPeople1);
		pkRoomLeft.addActor(roomPeople2);
		pkRoomLeft.addActor(roomPeople3);
		pkRoomLeft.addActor(roomPeople4);
		
		// 右侧房间
		
		MyImgButton pkTitle = new MyImgButton(pkRoomAtlas.findRegion("2"), pkRoomAtlas.findRegion("2"), 690, 128,
				"pkTitle",0);
		
		// Set to true when any record has a result and never cleared, so the marker shows if at
		// least one entry has a result.
		boolean addPoint = false;
		for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++)
		{
			PkInformation pk = MyData.gameData.getPkTitle().get(i);
			boolean isResult = isReult(pk);
			// A record is only ever switched to true here, never back, so a result stays shown
			// once it has been reached.
			if (!pk.isResult() && isResult)
			{
				pk.setResult(true);
			}
			if (pk.isResult())
			{
				addPoint = pk.isResult();
			}
		}
		
		pkTitle.addListener(new MyInputListener()
		{
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				GSound.playSound("u_buttom.ogg");
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				initPkTitle();
			}
		});
		
		MyImage title = new MyImage(pkRoomAtlas.findRegion("3"), 685, 226, 0);
		
		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"), publicAtlas.findRegion("xunbao"), 700, 50, "xunbao",
				0);
		
		xunbao.addListener(new MyInputListener()
		{
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button)
			{
				GSound.playSound("u_buttom.ogg");
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button)
			{
				changePkRoomAction();
				Action delay = Actions.delay(0.3f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface()
				{
					
					@Override
					public boolean run(float delta, Actor actor)
					{
						// Clearing both layers removes the whole PK room along with everything
						// else on them, so no separate removal is needed before the luck draw
						// starts.
						GStage.clearLayer(GLayer.map);
						GStage.clearLayer(GLayer.sprite);
						initLuckDraw();
						
						return true;
					}
				});
				Action action = Actions.sequence(delay, remove);
			
				pkRoomRight.addAction(action);
			}
		});
		
		pkRoomRight.addActor(title);
		pkRoomRight.addActor(pkTitle);
		pkRoomRight.addActor(xunbao);
		
		xunbaopsSprite =particle_xunbao.create(
				xunbao.getX()+xunbao.getWidth()/2f,
				xunbao.getY()+xunbao.getHeight()/2f, 
				pkRoomRight);
		
		if (addPoint)
		{
			pkPoint = new MyImage(pkRoomAtlas.findRegion("1"), 825, 126, 4);
			pkRoomRight.addActor(pkPoint);
		}
		pkxinxi
				= pk_PKXinXi.create(
				pkTitle.getX()+pkTitle.getWidth()/2f,
				pkTitle.getY()+pkTitle.getHeight()/2f, 
				pkRoomRight);
	
		MyImage nooooo = new MyImage(pkRoomAtlas.findRegion("4"), 346, 440, 4);
		pkRoomRight.addActor(nooooo);
		
		pkRoom.addActor(pkRoomLeft);
		pkRoom.addActor(pkRoomRight);
		// Both panels start 848 units off screen on opposite sides and slide to 0 over 0.3s.
		// changePkRoomAction reverses this.
		pkRoomLeft.setPosition(-848, 0);
		pkRoomRight.setPosition(848, 0);
		
		Action move1 = Actions.moveTo(0, 0, .3f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(0, 0, .3f, Interpolation.pow3Out);
		pkRoomLeft.addAction(move1);
		pkRoomRight.addAction(move2);
		
		GStage.addToLayer(GLayer.map, pkRoom);
	}
	
	/**
	 * 是否开奖..
	 */
	private boolean isReult(PkInformation pkInformation)
	{
		// Gives true only when the elapsed seconds strictly exceed the wait time. An elapsed time
		// equal to the wait time still counts as pending.
		Date date = new Date();// 取时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = sdf.format(date);
		// The start time uses the year stored in the save data with the record's own month, day
		// and time fields. These are joined unpadded, while "now" is formatted with two-digit
		// fields.
		String staTime = MyData.gameData.getLastYear() + "-" + pkInformation.getMonth() + "-"
				+ pkInformation.getDay() + " " + pkInformation.getHour() + ":" + pkInformation.getMin() + ":"
				+ pkInformation.getSecond();
		int costSecond = getDistanceTimes(staTime, now);
		return costSecond > pkInformation.getWaitTime();
	}
	
	private void changePkRoomAction()
	{
		Action move1 = Actions.moveTo(-848, 0, .3f, Interpolation.pow3Out);
		Action move2 = Actions.moveTo(848, 0, .3f, Interpolation.pow3Out);
		// The shared mask is removed after the same 0.3s the panels take to slide out. The mask is
		// static and is replaced on every initPkRoom, so this acts on the newest one.
		mengban.addAction(Actions.sequence(Actions.delay(.3f), Actions.removeActor()));
		pkRoomLeft.addAction(move1);
		pkRoomRight.addAction(move2);
	}
	


	// -----------创建PK结算列表----------
	private void initPkTitle() {
		Group pkInfo = new Group();
		Group pkInfoBase = new Group();
		pkTitle = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5F));
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
		MyImgButton back = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("05"), MyMainMenu.anniuAtlas.findRegion("05"),694, 43, "back", 0);
		MyImage title = new MyImage(MyMainMenu.pkheadAtlas.findRegion("12"), 330, 59, 0);
		GStage.addToLayer(GLayer.ui, mengban);
		pkInfoBase.addActor(base);
		pkInfoBase.addActor(back);
		pkInfoBase.addActor(title);
		pkTitle.addActor(pkInfoBase);
		// An empty list only gets a hint label; the loop below adds no rows.
		if (MyData.gameData.getPkTitle().size() == 0) {
			Label hintString = new Label("暂无PK未结算信息", new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
			hintString.setPosition(424 - hintString.getWidth() / 2, 240);
			pkInfoBase.addActor(hintString);
		}
		for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
			// The index is captured for the row's button; the list is rebuilt after a removal, so
			// indexes match the list again.
			final int pkId = i;
			final PkInformation pk = (PkInformation) MyData.gameData.getPkTitle().get(i);
			MyImage pkBase = new MyImage(MyMainMenu.pkheadAtlas.findRegion("11"), 145, i * 53 + 118, 0, true);
			MyImage head = new MyImage(MyMainMenu.pkheadAtlas.findRegion("c" + pk.getHeadId()), 252, i * 53 + 124, 0, true);
			Label opName = new Label(pk.getOpName(), new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
			opName.setPosition(316, i * 53 + 130);
			MyImage coin = null;
			// Only rewards of 30, 300, 1000 and 3500 get a coin icon; any other value leaves coin
			// null.
			switch (pk.getWinRward()) {
			case 30:
			case 300:
				coin = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 470, i * 53 + 146, 4, true);
				break;
			case 1000:
			case 3500:
				coin = new MyImage(MyMainMenu.publicAtlas.findRegion("032"), 470, i * 53 + 146, 4, true);
				break;
			}
			MyNumber reward = new MyNumber(MyMainMenu.pkheadAtlas.findRegion("13"), 483, i * 53 + 135, 0, -2, pk.getWinRward(), 10);
			reward.setCanDrawOutside(true);
			pkInfo.addActor(pkBase);
			pkInfo.addActor(head);
			pkInfo.addActor(opName);
			pkInfo.addActor(coin);
			pkInfo.addActor(reward);
			if (pk.isResult()) {
				MyImgButton see = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("9"), MyMainMenu.anniuAtlas.findRegion("9"), 573, i * 53 + 124, "no", 0);
				see.addListener(new MyInputListener() {
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						GStage.removeActor(GLayer.ui, mengban);
						initPkAccounts(pk, pkId);
					}
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return false;
					}
				});
				see.setCanDrawOutside(true);
				pkInfo.addActor(see);
			} else {
				MyImage wait = new MyImage(MyMainMenu.pkheadAtlas.findRegion("10"), 585, i * 53 + 130, 0, true);
				pkInfo.addActor(wait);
			}
		}
		GClipGroup pkTitleArea = new GClipGroup();
		pkTitle.addActor(pkTitleArea);
		pkTitleArea.addActor(pkInfo);
		// The visible window is 564 by 280; rows are 53 apart, so the scroll limits below assume
		// four rows fit in it.
		pkTitleArea.setClipArea(142, 120, 564, 280);
		pkInfo.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isBeginDragged = false;
				propsY = y;
				propsChoiceY = pkInfo.getY();
				// Returning true makes this listener receive the drag and touchUp events for this
				// touch.
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// Only a move of more than 5 units from the start position counts as a drag.
				if (pkInfo.getY() - propsChoiceY > 5 || pkInfo.getY() - propsChoiceY < -5)
					isBeginDragged = true;
				// y is local to pkInfo, so after the move the new offset is zero and the touched
				// point stays under the finger.
				propsOY = y - propsY;
				pkInfo.setPosition(0, pkInfo.getY() + propsOY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (pkInfo.getY() >= 0) {
					Action action = Actions.moveTo(0, 0, 0.5F, Interpolation.swingOut);
					pkInfo.addAction(action);
				} else if (pkInfo.getY() <= -Math.max(MyData.gameData.getPkTitleSize() - 4, 0) * 53) {
					Action action = Actions.moveTo(0, -Math.max(MyData.gameData.getPkTitleSize() - 4, 0) * 53, 0.5F, Interpolation.swingOut);
					pkInfo.addAction(action);
				} else {
					// Java's % keeps the sign of y, so y - y % 53 is the multiple of 53 nearer
					// zero. For y = -80: remainder -27, ratio 27 / 53 = 0.51, and the targets are
					// -53 or 53 + (-53) = 0.
					float step;
					// The last drag direction sets the cut-off: 0.7 when the last move was
					// positive, 0.3 otherwise.
					if (propsOY > 0) {
						if (-pkInfo.getY() % 53 / 53 > 0.7){
							step = 53 + (pkInfo.getY() - pkInfo.getY() % 53);
						}else{
							step = pkInfo.getY() - pkInfo.getY() % 53;
						}
					}else {
						if (-pkInfo.getY() % 53 / 53 > 0.3){
							step = pkInfo.getY() - pkInfo.getY() % 53;
						}else{
							step = 53 + (pkInfo.getY() - pkInfo.getY() % 53);
						}
					}
					Action action = Actions.moveTo(0, step, 0.2F, Interpolation.swingOut);
					pkInfo.addAction(action);
				}
			}
		});
		// The panel starts a full screen height away and slides in over 0.3 s.
		pkTitle.setPosition(0, -480);
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		pkTitle.addAction(move);
		GStage.addToLayer(GLayer.ui, pkTitle);
		back.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// The dimmer was added to the layer on its own, not inside pkTitle, so it must be
				// removed separately here and in the see handler.
				GStage.removeActor(GLayer.ui, mengban);
				Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.ui, pkTitle);
						return true;
					}
				});
				// The removal runs in sequence after the slide-out, so the panel stays visible
				// until the animation ends.
				pkTitle.addAction(Actions.sequence(move, action));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				return false;
			}
		});
	}

	// ----创建pk结算界面------
	private void initPkAccounts(final PkInformation pk, final int id) {
		GGroupEx accounts = new GGroupEx();
		TextureAtlas plotBattlefieldAtlas = GAssetsManager.getTextureAtlas("statistics.pack");
		accounts.addActor(getMengBan());
		MyImage base1 = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424, 264, 4);
		MyNumber score = new MyNumber(plotBattlefieldAtlas.findRegion("45"), 424, 270, 4, 0, pk.getMyScore(), 10);
		MyImage juli = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360, 328, 0);
		MyNumber juliNum = new MyNumber(plotBattlefieldAtlas.findRegion("46"), juli.getX() + juli.getWidth() / 2, 331, 0, 0, pk.getMyLength(), 10);
		// Centres the label and number as a pair around x = 424. With a label 80 wide and a number
		// 40 wide, the label starts at 364, the number at 444, and the pair spans 364 to 484.
		juli.setPosition(424 - juli.getWidth() / 2 - juliNum.getNumImageWidth() / 2, juli.getY());
		juliNum.setPosition(juli.getX() + juli.getWidth(), 331);
		MyImage jiangli = new MyImage(plotBattlefieldAtlas.findRegion("42"), 366, 360, 0);
		MyImage coin = null;
		// Any reward other than these four leaves coin null, and the layout below reads its width.
		switch (pk.getWinRward()) {
		case 30:
		case 300:
			coin = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 400, 361, 0);
			break;
		case 1000:
		case 3500:
			coin = new MyImage(MyMainMenu.publicAtlas.findRegion("032"), 400, 361, 0);
			break;
		}
		Player player;
		// The credited amount stays 0 on a loss, so the screen shows 0 and nothing is added.
		int i = 0;
		if (pk.isWin()) {
			player = Player.createPlayer("yusheng", true, State.animation, true);
			player.setPosition(424, 245);
			i = pk.getWinRward();
		} else {
			player = Player.createPlayer("lost", true, State.animation, true);
			player.setPosition(424, 245);
			GSound.playSound("PK_Loss.ogg");
		}
		MyNumber gold = new MyNumber(plotBattlefieldAtlas.findRegion("47"), 447, 362, 0, 0, i, 10);
		jiangli.setPosition(424 - jiangli.getWidth() / 2 - coin.getWidth() / 2 - gold.getNumImageWidth() / 2, jiangli.getY());
		// The coin overlaps the end of the reward label by 30.
		coin.setPosition(jiangli.getX() + jiangli.getWidth() - 30, coin.getY());
		gold.setPosition(coin.getX() + coin.getWidth(), gold.getY());
		MyImage playerBase = new MyImage(plotBattlefieldAtlas.findRegion("40"), 424, 200, 4);
		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
		// Color clamps each component to 0..1, so these values give opaque white.
		Label opName1 = new Label(MyData.gameData.getPlayerName(), new Label.LabelStyle(font, new Color(255, 255, 255, 1)));
		opName1.setPosition(424 - opName1.getWidth() / 2, 191);
		Label opName2 = new Label(pk.getOpName(), new Label.LabelStyle(font, new Color(255, 255, 255, 1)));
		opName2.setPosition(708 - opName2.getWidth() / 2, 215);
		opName2.setScale(0.7F);
		MyNumber scoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("48"), 708, 254, 4, 0, pk.getOpScore(), 10);
		MyImage juli1 = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360, 265, 0);
		// The x given here is overwritten by setPosition two lines below.
		MyNumber juliNum1 = new MyNumber(plotBattlefieldAtlas.findRegion("46"), juli.getX() + juli.getWidth() / 2, 266, 0, 0, pk.getOpLength(), 10);
		juli1.setPosition(708 - juli1.getWidth() / 2 - juliNum1.getNumImageWidth() / 2, juli1.getY());
		juliNum1.setPosition(juli1.getX() + juli1.getWidth(), 266);
		MyImage opBase = new MyImage(mapObject.findRegion("130"), 706, 175, 4);
		MyImage opRole = new MyImage(MyMainMenu.pkheadAtlas.findRegion("b" + pk.getHeadId()), 706, 174, 4);
		MyImage win = new MyImage(plotBattlefieldAtlas.findRegion("44"), 360, 255, 0);
		MyImage lose = new MyImage(plotBattlefieldAtlas.findRegion("43"), 360, 255, 0);
		// The player's result badge is shown full size; the other badge is halved and placed by
		// the opponent.
		if (pk.isWin()) {
			win.setPosition(245, 45);
			lose.setScale(0.5f);
			lose.setPosition(680, 145);
		} else {
			lose.setPosition(245, 45);
			win.setRotation(-30);
			win.setScale(0.5f);
			win.setPosition(680, 145);
		}
		MyImgButton ok = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("051"), MyMainMenu.anniuAtlas.findRegion("051"), 339, 400, "queding", 0);
		final int i1 = i;
		final Player player1 = player;
		ok.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				GAssetsManager.unloadTextureAtlas("statistics.pack");
				// Type 0 credits gold and type 1 credits diamonds; any other value credits
				// nothing, but the entry is still removed.
				switch (pkCostType) {
				case 0:
					MyData.gameData.setGold(MyData.gameData.getGold() + i1);
					goldNumber = MyData.gameData.getGold();
					goldNum.setNum(goldNumber);
					break;
				case 1:
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() + i1);
					diamondNumber = MyData.gameData.getDiamond();
					diamondNum.setNum(diamondNumber);
					break;
				}
				player1.free();
				// The stored count is kept apart from the list and the loops use it, so both must
				// drop together before saving.
				MyData.gameData.setPkTitleSize(MyData.gameData.getPkTitleSize() - 1);
				MyData.gameData.getPkTitle().remove(id);
				GRecord.writeRecord(0, MyData.gameData);
				if (pkTitle != null) {
					pkTitle.remove();
					boolean addPoint = false;
					for (int i = 0; i < MyData.gameData.getPkTitleSize(); i++) {
						PkInformation pk = (PkInformation) MyData.gameData.getPkTitle().get(i);
						// Entries still pending are checked again, so results that are now ready
						// become viewable in the rebuilt list.
						if (pk.isResult() == false) {
							if (MyMainMenu.this.isReult(pk)) {
								pk.setResult(true);
							}
						}
						if (pk.isResult()){
							addPoint = pk.isResult();
						}
					}
					// The marker on the PK room is removed once no entry has a result to view.
					if(addPoint == false){
						pkRoomRight.removeActor(pkPoint);
					}
					// The list is rebuilt instead of patched, so the row positions and captured
					// indexes follow the shortened list.
					initPkTitle();
				}
				GStage.removeActor(GLayer.top, accounts);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return false;
			}
		});
		// Particles are created first, so the actors added after them draw on top.
		pk_FaGuang.create(424, 177, accounts);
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
		if (pk.isWin()) {
			pkShengli1 = pk_ShengLi.create(win.getX() + win.getWidth() / 2,win.getY() + win.getHeight() / 2, accounts);
			pkShengli2 = pk_ShengLi2.create(win.getX() + win.getWidth() / 2,win.getY() + win.getHeight() / 2, accounts);
		}
		accounts.addActor(ok);
		GStage.addToLayer(GLayer.top, accounts);
	}

	// -----------教学函数------------
	/**
	 * Shows a full-screen dimmer on the top layer with one button and a bouncing hand. Each call
	 * replaces the static teach reference, so only the latest overlay stays reachable through it.
	 */
	public static void teach(TextureAtlas buttonAtlas, String buttonName,float buttonX, float buttonY, InputListener inputListener) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5F));
		teach = new Group();
		MyImgButton button = new MyImgButton(buttonAtlas.findRegion(buttonName),buttonAtlas.findRegion(buttonName), buttonX, buttonY, "button", 0);
		MyImage shou = new MyImage(MyMainMenu.publicAtlas.findRegion("shou"), button.getWidth() / 2 + buttonX, buttonY - 15, 5);
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5F);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1F);
		// A count of -1 repeats forever: up 10 in 0.5 s, then back down in 0.1 s.
		shou.addAction(Actions.repeat(-1, Actions.sequence(moveByAction1, moveByAction2)));
		teach.addActor(mengban);
		teach.addActor(button);
		teach.addActor(shou);
		GStage.addToLayer(GLayer.top, teach);
		button.addListener(inputListener);
	}

	private void teach(TextureAtlas buttonAtlas, String buttonName,float buttonX, float buttonY, InputListener inputListener,GParticleSystem ps) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5F));
		teach = new Group();
		MyImgButton button = new MyImgButton(buttonAtlas.findRegion(buttonName),buttonAtlas.findRegion(buttonName), buttonX, buttonY, "button", 0);
		MyImage shou = new MyImage(MyMainMenu.publicAtlas.findRegion("shou"), button.getWidth() / 2 + buttonX, buttonY - 15, 5);
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5F);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1F);
		shou.addAction(Actions.repeat(-1, Actions.sequence(moveByAction1, moveByAction2)));
		teach.addActor(mengban);
		teach.addActor(button);
		teach.addActor(shou);
		// The particle effect is centred on the button inside the overlay, so it is removed
		// together with it.
		ps.create(button.getX()+button.getWidth()/2, button.getY()+button.getHeight()/2, teach);
		GStage.addToLayer(GLayer.top, teach);
		button.addListener(inputListener);
	}
	
	private void teach2(TextureAtlas buttonAtlas, String buttonName,float buttonX, float buttonY, InputListener inputListener,GParticleSystem ps) {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5F));
		teach = new Group();
		MyImgButton button = new MyImgButton(buttonAtlas.findRegion(buttonName),buttonAtlas.findRegion(buttonName), buttonX, buttonY, "button", 0);
		// The hand sits 15 above the button's far edge and is turned 180 degrees about its centre,
		// pointing the other way from the variant in teach.
		MyImage shou = new MyImage(MyMainMenu.publicAtlas.findRegion("shou"), button.getWidth() / 2 + buttonX, button.getHeight() + buttonY + 15, 4);
		shou.setOrigin(shou.getWidth()/2, shou.getHeight()/2);
		shou.setRotation(180);
		Action moveByAction1 = Actions.moveBy(0, 10, 0.5F);
		Action moveByAction2 = Actions.moveBy(0, -10, 0.1F);
		shou.addAction(Actions.repeat(-1, Actions.sequence(moveByAction1, moveByAction2)));
		teach.addActor(mengban);
		teach.addActor(button);
		teach.addActor(shou);
		ps.create(button.getX()+button.getWidth()/2, button.getY()+button.getHeight()/2, teach);
		GStage.addToLayer(GLayer.top, teach);
		button.addListener(inputListener);
	}



    /**
     * 成就localData更改
     */
    public static void saveMedalData(int id, int total){
        // Cases 2, 3, 4, 7, 8, 11, 12 and 24 add total to a running counter. Cases 5, 6, 26 and 28
        // store total as it is. The rest ignore total and either set a flag to 1 or copy a value
        // recomputed from other game data. An id with no case changes nothing, but judging and the
        // badge refresh still run.
        switch (id){
            case 0:
                //首次训练
                MyData.gameData.setFirstTraining(1);
                break;
            case 1:
                //全星通关的关卡数量
                int num = 0;
                // Counts stages whose star rating is exactly 3. For ratings {3, 2, 3, 0} the
                // stored count is 2.
                for(int i=0;i<MyData.gameData.getRankStar().length;i++){
                    if (MyData.gameData.getRankStar()[i]==3)
                        num ++;
                }
                // The count is rebuilt from the star ratings each time, so repeated calls do not
                // add up.
                MyData.gameData.setPerfectPass(num);
                break;

            case 2:
                //猎杀boss数量
                MyData.gameData.setBossKill(MyData.gameData.getBossKill()+total);
                break;

            case 3:
                //跑酷天赋累计
                MyData.gameData.setParkourTalent(MyData.gameData.getParkourTalent()+total);
                break;

            case 4:
                //重生次数
                MyData.gameData.setReBrithTimes(MyData.gameData.getReBrithTimes()+total);
                break;
            case 5:
                //最大奔跑距离
                MyData.gameData.setMaxDistance(total);
                break;
            case 6:
                //最高积分
                MyData.gameData.setMaxScore(total);
                break;

            case 7:
                //星星收集数量
                MyData.gameData.setStarCatcher(MyData.gameData.getStarCatcher()+total);
                break;

            case 8:
                //花费金额
                MyData.gameData.setSpendMoney(MyData.gameData.getSpendMoney()+total);
                break;

            case 9:
                //储蓄满力量储槽
                MyData.gameData.setPowerFull(MyData.gameData.getPower());
                break;

            case 10:
                //幸运
                MyData.gameData.setLucky(1);
                break;

            case 11:
                //土地模块数量
                MyData.gameData.setTotalLand(MyData.gameData.getTotalLand()+total);
                break;

            case 12:
                //death次数
                MyData.gameData.setDeathTimes(MyData.gameData.getDeathTimes()+total);
                break;
            case 13:
                //角色0等级
                MyData.gameData.setMebius(MyData.gameData.getRoleLev_0());
                break;

            case 14:
                //获得角色1
                MyData.gameData.setGetZero(1);
                break;

            case 15:
                //角色1等级
                MyData.gameData.setZero(MyData.gameData.getRoleLev_1());
                break;

            case 16:
                //获得角色2
                MyData.gameData.setGetBelial(1);
                break;

            case 17:
                //角色2等级
                MyData.gameData.setBelial(MyData.gameData.getRoleLev_2());
                break;
            case 18:
                //获得坐骑1
                MyData.gameData.setGetMount1(1);
                break;

            case 19:
                //坐骑1等级
                MyData.gameData.setMountUplev1(MyData.gameData.getMountLev_0());
                break;
            case 20:
                //获得坐骑2
                MyData.gameData.setGetMount2(1);
                break;

            case 21:
                //坐骑2等级
                MyData.gameData.setMountUplev2(MyData.gameData.getMountLev_1());
                break;
            case 22:
                //获得坐骑3
                MyData.gameData.setGetMount3(1);
                break;

            case 23:
                //坐骑3等级
                MyData.gameData.setMountUplev3(MyData.gameData.getMountLev_2());
                break;
             case 24:
                //naturalKnight累计
                 MyData.gameData.setNaturalKnight(MyData.gameData.getNaturalKnight()+total);
                 break;
            case 25:
                //获得的宠物的数量
                 MyData.gameData.setGetPetNum(MyData.gameData.getPetHave().size());
                 break;

            case 26:
                 //排行挑战名次
                 MyData.gameData.setRankingChall(total);
                 break;
            case 27:
                //已开启的关卡数量
                int gameOpenNum = 0;
                // Counts every stage with a nonzero rating, whatever the number of stars. For
                // ratings {3, 2, 3, 0} the stored count is 3.
                for(int i=0;i<MyData.gameData.getRankStar().length;i++){
                    if (MyData.gameData.getRankStar()[i]!=0)
                        gameOpenNum ++;
                }
                // The count is rebuilt from the star ratings each time, so repeated calls do not
                // add up.
                MyData.gameData.setClearance(gameOpenNum);
                break;
            case 28:
                //排行名次
                MyData.gameData.setRankingRank(total);
                break;

        }
        // Judging runs before the badge refresh so that achievements earned by this update are
        // already counted in the number shown.
        medalJudge();
        refreshMedalNum();

    }

    /**
     * 成就判定
     */
    private static void medalJudge(){
        // Every achievement is rechecked, not only those tied to the stat that just changed.
        // Several can be earned in one call, and each one shows its own hint and plays the sound
        // again.
        for (int i=0;i<MyData.achievementData.size();i++){
            // achievement.getId() indexes medalGet directly, so each id must be below that array's
            // length.
            MyData.Achievement achievement = MyData.achievementData.get(i);
            // Only entries equal to 1 are tested. Once an entry is set to 0 it is never judged or
            // announced again, so each achievement fires at most once.
            if (MyData.gameData.getMedalGet()[achievement.getId()]==1){

                // The target type picks which stat is compared. Several achievements may share a
                // type with different targets, for example boss kills of 10 and 50.
                switch (achievement.getTargetType()){

                    // 0 marks the achievement as earned. refreshMedalNum counts these entries as
                    // rewards not yet collected.
                    case 0:
                        //首次训练
                        if (MyData.gameData.getFirstTraining()>=achievement.getTarget()) {
                            // 0 marks the achievement as earned. refreshMedalNum counts these
                            // entries as rewards not yet collected.
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 1:
                        //全星通关的关卡数量
                        if (MyData.gameData.getPerfectPass()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 2:
                        //猎杀boss数量
                        if (MyData.gameData.getBossKill()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 3:
                        //跑酷天赋累计
                        if (MyData.gameData.getParkourTalent()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 4:
                        //重生次数
                        if (MyData.gameData.getReBrithTimes()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 5:
                        //最大奔跑距离
                        if (MyData.gameData.getMaxDistance()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 6:
                        //最高积分
                        if (MyData.gameData.getMaxScore()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 7:
                        //星星收集数量
                        if (MyData.gameData.getStarCatcher()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 8:
                        //花费金额
                        if (MyData.gameData.getSpendMoney()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 9:
                        //储蓄满力量储槽
                        if (MyData.gameData.getPowerFull()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 10:
                        //幸运
                        if (MyData.gameData.getLucky()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 11:
                        //土地模块数量
                        if (MyData.gameData.getTotalLand()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 12:
                        //death次数
                        if (MyData.gameData.getDeathTimes()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 13:
                        //角色0等级
                        if (MyData.gameData.getMebius()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 14:
                        //获得角色1
                        if (MyData.gameData.getGetZero()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 15:
                        //角色1等级
                        if (MyData.gameData.getZero()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 16:
                        //获得角色2
                        if (MyData.gameData.getGetBelial()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 17:
                        //角色2等级
                        if (MyData.gameData.getBelial()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 18:
                        //获得坐骑1
                        if (MyData.gameData.getGetMount1()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 19:
                        //坐骑1等级
                        if (MyData.gameData.getMountUplev1()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 20:
                        //获得坐骑2
                        if (MyData.gameData.getGetMount2()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 21:
                        //坐骑2等级
                        if (MyData.gameData.getMountUplev2()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 22:
                        //获得坐骑3
                        if (MyData.gameData.getGetMount3()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 23:
                        //坐骑3等级
                        if (MyData.gameData.getMountUplev3()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 24:
                        //naturalKnight累计
                        if (MyData.gameData.getNaturalKnight()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont,new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 25:
                        //获得的宠物的数量
                        if (MyData.gameData.getGetPetNum()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 26:
                        //排行挑战名次
                        if (MyData.gameData.getRankingChall()<=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                    case 27:
                        //已开启的关卡数量
                        if (MyData.gameData.getClearance()>=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;

                    case 28:
                        //排行名次
                        if (MyData.gameData.getRankingRank()<=achievement.getTarget()) {
                            MyData.gameData.getMedalGet()[achievement.getId()] = 0;
                            hint("获得成就<"+achievement.getName()+">",medalFont, new Color(0xffcc00ff),60);
                            GSound.playSound("r_end_tutorial.ogg");
                        }
                        break;
                }
            }
        }

    }

    /**
     * 统计未领取奖励的成就数量并刷新显示
     */
    private static int refreshMedalNum(){
        // Before the badge widgets exist, this counts nothing, leaves visibility alone and returns
        // 0.
        if (medalNum!=null) {
            int num = 0;
            // The bound is fixed at 78 rather than taken from the array, so medalGet must hold at
            // least 78 entries or this throws ArrayIndexOutOfBoundsException.
            for (int i=0;i<78;i++){
                if (MyData.gameData.getMedalGet()[i]==0)
                    num += 1;
            }
            // The number and its backing image are shown or hidden together, so the badge appears
            // only while at least one reward is waiting.
            if (num>0){
                medalNum.setNum(num);
                medalNum.setVisible(true);
                medalNumBase.setVisible(true);
            }else {
                medalNum.setVisible(false);
                medalNumBase.setVisible(false);
            }
            // The count is returned as well as shown. It is 0 both when nothing is waiting and
            // when the badge is absent.
            return num;
        }
        return 0;
    }

	// 公共图集
	// 蒙版颜色
	public static int pkCostType = 0;
	public int goldNumber=0;// 金币值
	// 按钮图集
	// 时间计数
	// 粒子系统
	
	/**
	 * Shows a modal message over an 848x480 mask. The type selects the text, and for an unlocked
	 * system it sets isOpenLock so that closing the dialog starts that system's guided steps.
	 */
	private void title(int type){
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		Group titleGroup = new Group();
		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
		String str = null;
		isOpenLock = false;
		// isTitle stays true until the last step of any guided chain sets it back to false.
		isTitle = true;
		switch (type) {
		case 0:
			str = "如有遇到任何计费或游戏中的错误请联系\n客服，我们会帮您解决。\n\n客服电话：000-00000000\n客服邮箱：support@mail.example\n客服QQ：10000\n客服短信：10000000000\n客服微信：support_demo";
			break;
		case 1:
			if(MyData.gameData.getUnlock()[1]==0){
				str = "将会在第1关后开启。";
			}else{
				str = "恭喜！解锁了成就系统！\n 完成后可领取奖励哦~";
				isOpenLock = true;
			}
			break;

		case 2:
			if(MyData.gameData.getUnlock()[2]==0){
				str = "将会在第2关后开启。";
			}else{
				str = "恭喜！开启角色和坐骑系统！\n      快去看看吧！";
				isOpenLock = true;
			}
			break;
		case 3:
			str = "本道具只能在活动中心和PK模式中使用~";
			break;
		case 4:
			if(MyData.gameData.getUnlock()[3]==0){
				str = "将会在第3关后开启。";
			}else{
				str = "  解锁了道具购买系统！\n善用道具可以事半功倍哦。";
				isOpenLock = true;
			}
			break;
		case 5:
			str = "    加油！本关是BOSS关。\n多吃水枪道具和强力锤，打败大怪兽！";
			break;
		case 6:
			if(MyData.gameData.getUnlock()[3]==0){
				str = "将会在第3关后开启。";
			}else{
				str = "        解锁宠物系统！\n现在可以召唤更多强力宠物帮手咯~";
				isOpenLock = true;
			}
			break;
		case 7:
			if(MyData.gameData.getUnlock()[6]==0){
				str = "挑战模式将会在第3关后开启。";
			}else{
				str = "恭喜！不消耗能量的挑战模式解锁了!\n    现在可以去主菜单中体验了~";
			}
			break;
		case 8:
			if(MyData.gameData.getUnlock()[7]==0){
				str = "PK模式将会在第11关后开启。";
			}else{
				str = "  恭喜!PK模式解锁了!\n现在可以去主菜单中体验了~";
				isOpenLock = true;
			}
			break;
		case 9:
			str = "    想要获得更多星星，\n不要忘了把冲客升级哦~";
			break;
		case 10:
			str = " 在强大的BOSS面前，\n被打倒了就使用生命接力，\n    继续战斗吧~";
			break;
		case 11:
			str ="    常用幸运祝福，\n会有意想不到的好运呢~";
			break;
		case 12:
			str = "用有三段跳能力的百花女王，\n比起其它冲客有更多玩法~";
			break;
		case 13:
			str="你即将面对宇宙第二强怪兽~\n  做好一切准备再出发吧~";
			break;
		case 14:
			str="  即将面对超级BOSS，\n带上最强的阵容，出发吧~";
			break;
		case 15:
			str = "排位赛模式将会在第6关后开启。";
			break;
		case 100:
			str="购买成功!!!~~~";
			break;
		default:
			break;
		}
		MyImage title = new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);
		Label buyLabel= new Label(str, new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
		buyLabel.setPosition(424-buyLabel.getWidth()/2, 200);
		// Type 0 has the longest text, so it starts higher to keep it on the panel.
		if(type==0){
			buyLabel.setPosition(424-buyLabel.getWidth()/2, 130);
		}
		MyImage girl = new MyImage(publicAtlas.findRegion("037"), 720, 290, 4);
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("051"),anniuAtlas.findRegion("051"),339, 346, "yes", 0);
		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.top, titleGroup);
		Action act = Actions.scaleTo(1, 1, .3f,Interpolation.pow3Out);
		// With the origin at the screen centre (424, 240), the pop-in grows from 0.3 to full size
		// about the middle.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(.3f, .3f);
		titleGroup.addAction(act);
		// This sparkle marks a freshly unlocked system; it is freed when the dialog closes.
		if(isOpenLock){
			GEffectGroup particleEx_most = new GEffectGroup();
			GStage.addToLayer(GLayer.most, particleEx_most);
			xinshou = particle_ui_xinshou1.create(250, 250, particleEx_most);
		}
		// touchDown must return true, or scene2d never delivers touchUp to this listener.
		yes.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_cancel.ogg");
				Action act = Actions.scaleTo(.3f, .3f, .3f, Interpolation.pow2In);
				Action act4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						// isOpenLock is read only once the close animation has ended, and is reset
						// below, so each dialog starts at most one guided step chain.
						if(isOpenLock){
							if(xinshou!=null){
								xinshou.free();
							}
							// The type captured from the dialog picks which guided step chain
							// follows; types without a branch just end the dialog.
							switch (type) {
							case 1: {
								GEffectGroup particleEx_most = new GEffectGroup();
								GStage.addToLayer(GLayer.most, particleEx_most);
								suo = particle_ui_suo1O.create(715,445, particleEx_most);
									InputListener inputListener2 = new InputListener() {
									public boolean touchDown(InputEvent event, float x,
											float y, int pointer, int button) {
										return true;
									}
									@Override
									public void touchUp(InputEvent event, float x, float y,
											int pointer, int button) {
										// teach is one shared static group that each teach(...)
										// call fills, so the previous overlay is removed before
										// the next one is built.
										GStage.removeActor(GLayer.top, teach);
										suo.free();
										GSound.playSound("u_btn_click.ogg");
										initMedal(true);
										InputListener inputListener4 = new InputListener() {
											public boolean touchDown(InputEvent event, float x,
													float y, int pointer, int button) {
												GSound.playSound("u_get_coin.ogg");
												return true;
											}
											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button) {
												// The reward is added to the saved gold value, not
												// to the goldNumber field, then shown and written to
												// the record.
												goldNumber = MyData.gameData.getGold()+100;
												goldNum.setNum(goldNumber);
												MyData.gameData.setGold(goldNumber);
												hint("恭喜获得100金币!", buyFont, new Color(1, 1, 1, 1), 60);
												// Marks the reward for medal 1 as collected before
												// the record is saved.
												MyData.gameData.getMedalGet()[1]=2;
												GRecord.writeRecord(0, MyData.gameData);
												refreshMedalNum();
												// The particle layer is cleared before the medal
												// view is rebuilt, so no leftover effects stay on
												// screen.
												GStage.clearLayer(GLayer.particle);
												initMedal(false);
												GStage.removeActor(GLayer.top, teach);
												isTitle = false;
											}
										};
										teach(medalAtlas, "03", 699, 173, inputListener4);
										GStage.addToLayer(GLayer.top, teach);
									}
								};
								teach(buyItemAtlas, "028", 690, 410, inputListener2);
								GSound.playSound("opensystem.ogg");
								break;
							}
							case 2:
								addTeachRoleUp();
								isTitle = false;
								GSound.playSound("opensystem.ogg");
								break;
							case 3:
								isTitle = false;
								GSound.playSound("opensystem.ogg");
								break;
							case 4: {
								InputListener buttonListener = new InputListener() {
									public boolean touchDown(InputEvent event, float x,
											float y, int pointer, int button) {
										GSound.playSound("u_buttom.ogg");
										return true;
									}
									@Override
									public void touchUp(InputEvent event, float x, float y,
											int pointer, int button) {
										// rankId is set before rightAddition and changeBeginBottom
										// so both use rank 4.
										rankId = 4;
										rightAddition(4);
										changeBeginBottom();
										GStage.removeActor(GLayer.top, teach);
										InputListener buttonListener2 = new InputListener() {
											public boolean touchDown(InputEvent event, float x,
													float y, int pointer, int button) {
												GSound.playSound("u_buttom.ogg");
												return true;
											}
											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button) {
												GStage.removeActor(GLayer.top, teach);
												// Slides the right panel down by a full screen
												// height in 0.3 s, then builds the item step once it
												// is off screen.
												Action act = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
												Action act2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
													
													@Override
													public boolean run(float delta, Actor actor) {
														leftAddition();
														initItem();
														changeBeginBottom();
														keyId=7;
														GStage.removeActor(GLayer.top, teach);
														InputListener buttonListener3 = new InputListener() {
															public boolean touchDown(InputEvent event, float x,
																	float y, int pointer, int button) {
																GSound.playSound("u_buttom.ogg");
																return true;
															}
															@Override
															public void touchUp(InputEvent event, float x, float y,
																	int pointer, int button) {
																GSound.playSound("u_holy.ogg");
																// The bless effect plays on itemBuy; the wish is
																// applied 0.3 s later so the effect shows first.
																particle_buyLuck.create(534, 440, itemBuy);
																Action act1 = Actions.delay(.3f);
																Action act2= GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
																	
																	@Override
																	public boolean run(float delta, Actor actor) {
																		buyOpenWish(true);
																		GStage.removeActor(GLayer.top, teach);
																		InputListener buttonListener3 = new InputListener() {
																			public boolean touchDown(InputEvent event, float x,
																					float y, int pointer, int button) {
																				return true;
																			}
																			@Override
																			public void touchUp(InputEvent event, float x, float y,
																					int pointer, int button) {
																				// The star is created at 12, 12 and added to
																				// powerGGroupEx, so its moves are relative to that
																				// group.
																				starFall = particle_starFall.create(12, 12);
																				Action moveBy = Actions.moveBy(160, 0, .1f);
																				// The star first slides 160 px in 0.1 s, then arcs
																				// to the power icon in 0.9 s, so it lands at 1.0 s,
																				// when delay1 ends and it is freed.
																				GArcMoveToAction act2 = GArcMoveToAction.arcMoveTo(711, 445, 600, 130, .9f, Interpolation.pow2Out);
																				powerGGroupEx.addActor(starFall);
																				starFall.addAction(Actions.sequence(moveBy,act2));
																				// The countdown is started and shown in place of
																				// maxPower only when power is exactly 5; other
																				// values leave the display as it is.
																				if(MyData.gameData.getPower()<=5){
																					if(MyData.gameData.getPower()==5){
																						timeCount.setStop(false);
																						maxPower.setVisible(false);
																						timeM.setVisible(true);
																						colon.setVisible(true);
																						timeS.setVisible(true);
																						zeroTimeNumber.setVisible(true);
																					}
																				}
																				// A bare full-screen actor on the top layer takes
																				// every tap during the 2.1 s transition, so the
																				// buttons beneath cannot fire again; clearAllLayers
																				// removes it.
																				Actor gs = new Actor();
																				gs.setBounds(0, 0, 848, 480);
																				GStage.addToLayer(GLayer.top, gs);
																				Action delay1 = Actions.delay(1);
																				Action act3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
																					@Override
																					public boolean run(float delta,
																							Actor actor) {
																						if(starFall!=null){
																							starFall.free();
																						}
																						particle_begin.create(711, 445);
																						
																						return true;
																					}
																				});
																				Action act2_2 = Actions.delay(1.1f);
																				Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
																					
																					@Override
																					public boolean run(float delta,
																							Actor actor) {
																						
																						isTitle = false;
																						GStage.clearAllLayers();
																						setScreen(GMain.rank);
																						return true;
																					}
																				});
																				// Runs 1 s until the star lands and bursts at the
																				// same point it flew to, then 1.1 s more before all
																				// layers are cleared and the rank screen opens.
																				Action seq = Actions.sequence(delay1,act3,act2_2,act);
																				itemBuy.addAction(seq);
																				// Active value is only ever raised by 5 here, so a
																				// value ending in 95 is the last step before a
																				// multiple of 100; crossing it grants one gift, e.g.
																				// 195 becomes 200 and the gift count rises by 1.
																				if(MyData.gameData.getActiveValue()%100==95){
																					MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
																				}
																				MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
																				GRecord.writeRecord(0, MyData.gameData);
																				GSound.playSound("mengbiyousi1.ogg");
																				
																			}
																		};
																		teach(buyItemAtlas, "017", 602, 413, buttonListener3);
																		return true;
																	}
																});
																Action action = Actions.sequence(act1,act2);
																itemBuy.addAction(action);
																// Same gift rule as the later step: a value ending
																// in 95 before adding 5 means a hundred is reached,
																// so one gift is added before saving.
																if(MyData.gameData.getActiveValue()%100==95){
																	MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
																}
																MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
																GRecord.writeRecord(0, MyData.gameData);
																
															}
														};
														teach(buyItemAtlas, "014", 720, 290, buttonListener3);
														return true;
													}
												});
												
												rightHint.addAction(Actions.sequence(act, act2));
											}
										};
										teach(buyItemAtlas, "056", 326, 380, buttonListener2);
										
										rankId = 4;
									}
								};
								teach(buyItemAtlas, "010000", 130, 271, buttonListener);
								
								break;
							}
							case 6:
								addTeachPet();
								break;
							case 7: {
								// Rebuilds the title page from scratch with key and rank reset
								// before the challenge-mode guided steps start.
								GStage.clearAllLayers();
								initTitlePage();
								keyId = 0;
								rankId = 0;
								InputListener inputListener = new InputListener() {
											@Override
											public boolean touchDown(InputEvent event, float x,
													float y, int pointer, int button) {
												return true;
											}

											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button) {
												// Freed and nulled so a second tap cannot free the
												// same sprite twice.
												if (juqing != null) {
													juqing.free();
													juqing = null;
												}
												if (tiaozhan != null) {
													tiaozhan.free();
													tiaozhan = null;
												}
												// The music is loaded and started, then paused at
												// once if the player turned music off.
												GStage.clearAllLayers();
												GSound.initMusic("u_bgm.ogg");
												GSound.playMusic();
												// Mode 2 is set before the menu is rebuilt for the
												// challenge and PK guided steps.
												modelType=2;
												if (!MyData.gameData.isMusic()) {
													GSound.pauseMusic();
												}
												initButtom();
												leftAddition();
												initItem();
												initMenuBar();
												InputListener inputListener = new InputListener() {
													public boolean touchDown(InputEvent event, float x,
															float y, int pointer, int button) {
														return true;
													}
													@Override
													public void touchUp(InputEvent event, float x, float y,
															int pointer, int button) {
														isTitle = false;
														beginAction(true);
													}
												};
												teach(buyItemAtlas, "017", 602, 413, inputListener);
												MyImage img2 = new MyImage(helpAtlas.findRegion("029"), 375, 302, 0);
												teach.addActor(img2);
											}
										};
								teach(buyItemAtlas, "032", 523, 190, inputListener,  particle_ui_main_tiaozhan);
								break;
							}
							case 8: {
								GStage.clearAllLayers();
								initTitlePage();
								keyId = 0;
								rankId = 0;
								InputListener inputListener2 = new InputListener() {
									public boolean touchDown(InputEvent event, float x,
											float y, int pointer, int button) {
										return true;
									}
									@Override
									public void touchUp(InputEvent event, float x, float y,
											int pointer, int button) {
										if (juqing != null) {
											juqing.free();
											juqing = null;
										}
										if (tiaozhan != null) {
											tiaozhan.free();
											tiaozhan = null;
										}
										GStage.clearAllLayers();
										GSound.initMusic("u_bgm.ogg");
										GSound.playMusic();
										modelType=2;
										// Set before initPkRoom so the menu is built in PK form.
										isPkMode = true;
										if (!MyData.gameData.isMusic()) {
											GSound.pauseMusic();
										}
										initButtom();
										initPkRoom();
										initMenuBar();
										InputListener inputListener = new InputListener() {
											public boolean touchDown(InputEvent event, float x,
													float y, int pointer, int button) {
												return true;
											}
											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button) {
												GStage.removeActor(GLayer.top, teach);
												changePkRoomAction();
												Action act2 = Actions.delay(.3f);
												Action act0= GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
													
													@Override
													public boolean run(float delta, Actor actor) {
														// Fixed entry cost, cost type and reward used for
														// the PK room picked in this step.
														pkCost = 588;
														pkCostType = 0;
														pkGetRward = 1000;
														if(pkxinxi!=null){
															pkxinxi.free();
															pkxinxi = null;
														}
														if(tuhaochang!=null){
															tuhaochang.free();
															tuhaochang = null;
														}
														GStage.clearLayer(GLayer.map);
														keyId=0;
														initItem();
														leftAddition();
														InputListener inputListener = new InputListener() {
															public boolean touchDown(InputEvent event, float x,
																	float y, int pointer, int button) {
																return true;
															}
															@Override
															public void touchUp(InputEvent event, float x, float y,
																	int pointer, int button) {
																isTitle = false;
																beginAction(true);
															}
														};
														teach(buyItemAtlas, "044", 624, 390, inputListener);
														
														return true;
													}
												});
												
												// Waits 0.3 s for the room change to play before the
												// map layer is cleared and the item panel is built.
												Action act= Actions.sequence(act2,act0);
												pkRoomLeft.addAction(act);
											}
										};
										teach(pkRoomAtlas, "6", 18, 125, inputListener);
										MyImage img1 = new MyImage(helpAtlas.findRegion("030"), 197, 145, 0);
										// The room's player count is a random number between
										// 100000 and 200000.
										MyNumber roomPeople1 = new MyNumber(pkRoomAtlas.findRegion("14"), 38, 202, 0, -6, GTools.getRandom(100000, 200000), 10);
										teach.addActor(img1);
										teach.addActor(roomPeople1);
									}
								};
								teach(buyItemAtlas, "043", 491, 250, inputListener2, pk_fengMian);
								break;
							}
							default:
								isTitle = false;
								break;
							}
							} else {
								isTitle = false;
							}
						// Cleared whatever the type, so a later dialog does not reuse this one's
						// unlock state.
						isOpenLock = false;
						GStage.removeActor(GLayer.top, titleGroup);
						GStage.removeActor(GLayer.top, mengban);
						return true;
					}
				});
				// The dialog shrinks back to 0.3 in 0.3 s before act4 removes it; the mask fade
				// runs alongside it and is cut short when act4 removes the mask.
				Action action = Actions.sequence(act,act4);
				mengban.addAction(Actions.alpha(.4f,.4f,Interpolation.pow2Out));
				titleGroup.addAction(action);
			}
		});
	}

	
	/**
	 * Points to the live menu screen; dispose() sets it back to null as its last step.
	 */
	public static MyMainMenu me;
	
	// 该图片用来弹出框的背景图
	/**
	 * Passing true builds a new full-size overlay on the top layer each time; passing false takes
	 * the current one off the stage.
	 */
	public static void initMengBan(boolean isMengBan){
		if(isMengBan) {
			mengbanX = new GShapeSprite();
			mengbanX.createRectangle(true, 0, 0, 848, 480);
			// The overlay takes whatever mengBanColor holds at the moment of the call, so set the
			// colour before calling.
			mengbanX.setColor(mengBanColor);
			GStage.addToLayer(GLayer.top, mengbanX);
		}else {
			// The reference is kept after removal, so a later call with false removes the same
			// sprite again.
			if(mengbanX != null)GStage.removeActor(GLayer.top, mengbanX);
		}
	}
	
	

	
	
	
	@Override
	public void run() {
		runTimeCount();
		runTimeSale();
		runUpdataPws();
		runGotoPws();
		runGoToHistoryPws();
	}
	
	@Override
	public void dispose() {
		
		// Only the counter for the current mode is cleared. Mode 1 clears the rank counter and
		// every other mode clears the challenge counter.
		if (modelType == 1) {
			buyOpenWishNumRank = 0;
		}else {
			buyOpenWishNumChall = 0;
		}
		
		// Saved before anything is released.
		saveTime();
		// Each particle sprite is freed before the layers are cleared and before
		// GParticleSystem.freeAll below.
		disposeGParticleSprite();
			
		GStage.clearAllLayers();
		GSound.stopMusic();
		MyData.achievementData.clear();
		MyData.bigMapPlace.clear();
		MyData.openWish.clear();
		isTitle = false;
		isGo = false;
		
	
		// Groups are removed before their atlases are unloaded in unLoadTexture, so no actor left
		// on stage still refers to a released atlas.
		disposeGroup();
		GParticleSystem.freeAll();
		unLoadTexture();
		// Record slot 0 is written after the achievement, map-place and wish lists were cleared;
		// those lists are not part of gameData.
		GRecord.writeRecord(0,MyData.gameData);
		unLoadParticle();
		clearSound();
		// Cleared last, so code reached through MyMainMenu.me during teardown still finds this
		// instance.
		me = null;
	}
	
	/**清除粒子*/
	private void disposeGParticleSprite() {
		// Each sprite is freed and then nulled, so a second call skips it. The static roleFlash
		// sprites are reset here as well.
		if (petbg != null) {
			petbg.free();
			petbg = null;
		}

		if (petbg1 != null) {
			petbg1.free();
			petbg1 = null;
		}

		if (starFall != null) {
			starFall.free();
			starFall = null;
		}
		
		if (goldLight != null) {
			goldLight.free();
			goldLight = null;
		}

		if (pebbleLight != null) {
			pebbleLight.free();
			pebbleLight = null;
		}

		if (roleImgParticleSprite != null) {
			roleImgParticleSprite.free();
			roleImgParticleSprite = null;
		}

		if (particleChoice != null) {
			particleChoice.free();
			particleChoice = null;
		}

		if (particle_add1 != null) {
			particle_add1.free();
			particle_add1 = null;
		}

		if (particle_add2 != null) {
			particle_add2.free();
			particle_add2 = null;
		}

		if (particle_add3 != null) {
			particle_add3.free();
			particle_add3 = null;
		}
		
		if(chonghwudan != null){
			chonghwudan.free();
			chonghwudan = null;
		}
		
		if(beginanniu != null){
			beginanniu.free();
			beginanniu = null;
		}
		
	if(fanhuianniu != null){
			fanhuianniu.free();
			fanhuianniu = null;
	   }

		if (roleFlash1 != null) {
			roleFlash1.free();
			roleFlash1 = null;
		}

		if (roleFlash2 != null) {
			roleFlash2.free();
			roleFlash2 = null;
		}

		if (roleFlash3 != null) {
			roleFlash3.free();
			roleFlash3 = null;
		}

		if (pointhelo != null) {
			pointhelo.free();
			pointhelo = null;
		}

		if (juqing != null) {
			juqing.free();
			juqing = null;
		}
		
		if (tiaozhan != null) {
			tiaozhan.free();
			tiaozhan = null;
		}
		
		if (pkmoshi != null) {
			pkmoshi.free();
			pkmoshi = null;
		}
		
		if (quanMingPk != null) {
			quanMingPk.free();
			quanMingPk = null;
		}
		if (mapSuo != null) {
			mapSuo.free();
			mapSuo = null;
		}
		
		if (libao1 != null) {
			libao1.free();
			libao1 = null;
		}
		
		if (libao2 != null) {
			libao2.free();
			libao2 = null;
		}
		
		if (haohualibaoSprite1 != null) {
			haohualibaoSprite1.free();
			haohualibaoSprite1 = null;
		}
		
		if (haohualibaoSprite != null) {
			haohualibaoSprite.free();
			haohualibaoSprite = null;
		}

		
		if (xinshou != null) {
			xinshou.free();
			xinshou = null;
		}
		
		if (yun_daiji1 != null) {
			yun_daiji1.free();
			yun_daiji1 = null;
		}
		
		if (yun_daiji2 != null) {
			yun_daiji2.free();
			yun_daiji2 = null;
		}
		
		if (yun_daiji3 != null) {
			yun_daiji3.free();
			yun_daiji3 = null;
		}
		
		if (yun_daiji4 != null) {
			yun_daiji4.free();
			yun_daiji4 = null;
		}
		
		if (yun_daiji5 != null) {
			yun_daiji5.free();
			yun_daiji5 = null;
		}
		
		if (yunsankai != null) {
			yunsankai.free();
			yunsankai = null;
		}
		
		if (xinzuoP1 != null) {
			xinzuoP1.free();
			xinzuoP1 = null;
		}
		if (xinzuoP2 != null) {
			xinzuoP2.free();
			xinzuoP2 = null;
		}
		if (xinzuoP3 != null) {
			xinzuoP3.free();
			xinzuoP3 = null;
		}
		if (xinzuoP4 != null) {
			xinzuoP4.free();
			xinzuoP4 = null;
		}
		if (tiYanLibao != null) {
			tiYanLibao.free();
			tiYanLibao = null;
		}
		if (libaoShangCheng != null) {
			libaoShangCheng.free();
			libaoShangCheng = null;
		}
		if (saleZheKou != null) {
			saleZheKou.free();
			saleZheKou = null;
		}
		
		if (xianshiSale != null) {
			xianshiSale.free();
			xianshiSale = null;
		}
		
		if (saleLibao != null) {
			saleLibao.free();
			saleLibao = null;
		}
		if (tuhaochang != null) {
			tuhaochang.free();
			tuhaochang = null;
		}
		
		if (pkShengli1 != null) {
			pkShengli1.free();
			pkShengli1 = null;
		}

		if (pkShengli2 != null) {
			pkShengli2.free();
			pkShengli2 = null;
		}
		
		if (quanS2 != null) {
			quanS2.free();
			quanS2 = null;
		}
		if (quanS1 != null) {
			quanS1.free();
			quanS1 = null;
		}
		if (pkxinxi != null) {//pk信息
			pkxinxi.free();
			pkxinxi = null;
		}
		
		if (jieSuanVS != null) {//结算
			jieSuanVS.free();
			jieSuanVS = null;
		}
		
		if (suo != null) {
			suo.free();
			suo = null;
		}
		
		if (xunbaopsSprite != null) {
			xunbaopsSprite.free();
			xunbaopsSprite = null;
		}
		
		if (lijigoumai != null) {
			lijigoumai.free();
			lijigoumai = null;
		}
		
	}

	
	
	/**清除Group*/
	private void disposeGroup() {
		// This group is released with free() rather than clear() and remove() like the others.
		if (powerGGroupEx != null) {
			powerGGroupEx.free();
			powerGGroupEx = null;
		}
		if (shop != null) {
			shop.remove();
			shop.clear();
			shop = null;
		}
		
		if(hintGroup != null){
			hintGroup.remove();
			hintGroup.clear();
			hintGroup = null;
			
		}
		
		if (teach != null) {
			teach.remove();
			teach.clear();
			teach = null;
		}

		if (shopBase != null) {
			shopBase.remove();
			shopBase.clear();
			shopBase = null;
		}

		if (act7 != null) {
			act7.clear();
			act7.remove();
			act7 = null;
		}

		if (set != null) {
			set.clear();
			set.remove();
			set = null;
		}

		if (menuBar != null) {
			menuBar.clear();
			menuBar.remove();
			menuBar = null;
		}

		if (medal != null) {
			medal.clear();
			medal.remove();
			medal = null;
		}

		if (ative != null) {
			ative.clear();
			ative.remove();
			ative = null;
		}

		if (bigMapParticle != null) {
			bigMapParticle.clear();
			bigMapParticle.remove();
			bigMapParticle = null;
		}

		if (bigMapButton != null) {
			bigMapButton.clear();
			bigMapButton.remove();
			bigMapButton = null;
		}

		if (bigMap3 != null) {
			bigMap3.clear();
			bigMap3.remove();
			bigMap3 = null;
		}

		if (bigMap2 != null) {
			bigMap2.clear();
			bigMap2.remove();
			bigMap2 = null;
		}

		if (bigMap1 != null) {
			bigMap1.clear();
			bigMap1.remove();
			bigMap1 = null;
		}

		if (bigMap != null) {
			bigMap.clear();
			bigMap.remove();
			bigMap = null;
		}

		if (bigMapStep != null) {
			bigMapStep.clear();
			bigMapStep.remove();
			bigMapStep = null;
		}

		if (petChoiceBase != null) {
			petChoiceBase.clear();
			petChoiceBase.remove();
			petChoiceBase = null;
		}

		if (petEggGroup != null) {
			petEggGroup.clear();
			petEggGroup.remove();
			petEggGroup = null;
		}

		if (petChoice != null) {
			petChoice.clear();
			petChoice.remove();
			petChoice = null;
		}

		if (petEggGroup != null) {
			petEggGroup.clear();
			petEggGroup.remove();
			petEggGroup = null;
		}

		if (group_left != null) {
			group_left.clear();
			group_left.remove();
			group_left = null;
		}

		if (group_right != null) {
			group_right.clear();
			group_right.remove();
			group_right = null;
		}

		if (group_leftUp != null) {
			group_leftUp.clear();
			group_leftUp.remove();
			group_leftUp = null;
		}

		if (itemBuy != null) {
			itemBuy.clear();
			itemBuy.remove();
			itemBuy = null;
		}

		if (giftNumBase != null) {
			giftNumBase.clear();
			giftNumBase.remove();
			giftNumBase = null;
		}

		if (leftHint != null) {
			leftHint.clear();
			leftHint.remove();
			leftHint = null;
		}

		if (rightHint != null) {
			rightHint.clear();
			rightHint.remove();
			rightHint = null;
		}

		if (titlePageGroup != null) {
			titlePageGroup.clear();
			titlePageGroup.remove();
			titlePageGroup = null;
		}

		if (setupButtonDD != null) {
			setupButtonDD.clear();
			setupButtonDD.remove();
			setupButtonDD = null;
		}

		if (bigRankSuo != null) {
			bigRankSuo.clear();
			bigRankSuo.remove();
			bigRankSuo = null;
		}

		if (exp != null) {
			exp.clear();
			exp.remove();
			exp = null;
		}

		if (expGroup != null) {
			expGroup.clear();
			expGroup.remove();
			expGroup = null;
		}

		if (group_ChoiceHead != null) {
			group_ChoiceHead.clear();
			group_ChoiceHead.remove();
			group_ChoiceHead = null;
		}

		if (petChoiceArea != null) {
			petChoiceArea.clear();
			petChoiceArea.remove();
			petChoiceArea = null;
		}

		if (petInfoGroup != null) {
			petInfoGroup.clear();
			petInfoGroup.remove();
			petInfoGroup = null;
		}

		if (pkTitle != null) {
			pkTitle.clear();
			pkTitle.remove();
			pkTitle = null;
		}

		if(xunbaoL != null){
			xunbaoL.clear();
			xunbaoL.remove();
			xunbaoL = null;
		}

		if(xunbaoR != null){
			xunbaoR.clear();
			xunbaoR.remove();
			xunbaoR = null;
		}

	
	}
	
	/*
	 * 卸载纹理
	 */
	private void unLoadTexture() {
		// These atlases and the two fonts are unloaded without checking whether they are loaded.
		GAssetsManager.unloadTextureAtlas("timesale.pack");
		GAssetsManager.unloadTextureAtlas("pkroom.pack");

		GAssetsManager.unloadTextureAtlas("buyItem.pack");
		GAssetsManager.unloadTextureAtlas("menuBar.pack");
		GAssetsManager.unloadTextureAtlas("petChoice.pack");
		GAssetsManager.unloadTextureAtlas("shop.pack");
		GAssetsManager.unloadTextureAtlas("help.pack");
		GAssetsManager.unloadTextureAtlas("gift.pack");
		GAssetsManager.unloadTextureAtlas("medal.pack");
		GAssetsManager.unloadTextureAtlas("roleChoice.pack");
		GAssetsManager.unloadTextureAtlas("bigMap.pack");
		GAssetsManager.unloadTextureAtlas("task.pack");
		
		GAssetsManager.unloadTextureAtlas("xunbao.pack");
		
		GAssetsManager.unloadTextureAtlas("activitycenter.pack");
		
		GAssetsManager.unloadFont("help.fnt");
		GAssetsManager.unloadFont("petIntroduce.fnt");
		
		// The next three atlases are unloaded only if loaded, so this menu runs whether or not
		// they were ever loaded.
		if (GAssetsManager.isLoaded(GRes.getTexturePath("mainQuest.pack"))) {
			GAssetsManager.unloadTextureAtlas("mainQuest.pack");
		}
		if (GAssetsManager.isLoaded(GRes.getTexturePath("loginAward.pack"))) {
			GAssetsManager.unloadTextureAtlas("loginAward.pack");
		}
		if (GAssetsManager.isLoaded(GRes.getTexturePath("roleSkill.pack"))) {
			GAssetsManager.unloadTextureAtlas("roleSkill.pack");
		}
		// The player is freed here, next to the atlases, rather than in disposeGParticleSprite.
		if(qmpkPlayer1!=null){
			qmpkPlayer1.free();
			qmpkPlayer1 = null;
		}
		// The atlas and font fields are nulled after unloading, so a stale field cannot hand out a
		// released texture. The static petRole and xunbaoAtlas are cleared too.
		loginAwardAtlas = null;
		bigMapTexture = null;
		mapObject = null;
		petRole = null;
		menuBarAtlas = null;
		buyItemAtlas = null;
		roleChoiceAtlas = null;
		petChoiceAtlas = null;
		shopAtlas = null;
		helpAtlas = null;
		giftAtlas = null;
		medalAtlas = null;
		petIntroduce = null;
		helpFont = null;
		pkRoomAtlas = null;
		timeSaleAtlas = null;
		xunbaoAtlas = null;
		
		
		isItem = false;
	}
	
	//提交分数
	private void kill(){
		// zhuce sends only when refresh is 0 and updata only when it is 2. Because zhuce sets
		// refresh to 1 before sending, a single call starts at most one new request.
		zhuce();
		updata();
	}
	

	/**
	 * Parallel arrays read at the same index i by zhuce and updata; i runs from 0 and stops at 19.
	 */
	String [] name = {"    ", "        ", "     ", "       ", "         ",
			"        ", "     ", "     ", "        ", "       ", "    ",
			"     ", "     ", "     ", "     ", "      ", "     ", "     ",
			"    ", "      "};
	/**
	 * Request state shared by zhuce and updata: 0 means idle, 1 means a register request is in
	 * flight, 2 means registered with the score still to submit.
	 */
	private byte refresh = 0;
	/**
	 * 注册接口
	 */
	private void zhuce(){
		// Once 19 entries have been handled, nothing more is sent.
		if(i == 19) return;
		
		if(refresh == 0){	
			// Set before sending, so calls made while the reply is pending do not register the
			// same entry twice.
			refresh = 1;	
			HttpClient.sendRequest(new RegisterRequest(name[i], headId[i],"aa", "aa", (byte)1) {
				@Override
				public void responseHandle(int userId, long sessionId) {
					// The reply is stored in the static userID and sessionID, which updata then
					// reads.
					MyMainMenu.userID = userId;
					MyMainMenu.sessionID = sessionId;
					refresh = 2;
				}

				// A failure leaves refresh at 1, so no further register or submit request is sent.
				@Override
				public void failed(int paramInt) {
				}
			}, "203.0.113.10:9999",10000);
		}		
		
	}
	
	/**
	 * -1 until the first register reply arrives.
	 */
	public static long sessionID = -1l;
	
	/**
	 * 更新分数
	 */
	private void updata(){
		// Same end bound as zhuce, so both stop at the same entry.
		if(i == 19) return;
		
		if(refresh == 2){
			HttpClient.sendRequest(new SubmitRequest(userID, sessionID,score[i]) {
				
				@Override
				public void responseHandle(int ranking, long serverTime) {
					// Returning refresh to 0 lets the next zhuce call register entry i + 1.
					refresh = 0;
					// i advances before the print, so the printed name, head id and score belong
					// to the next entry, while the ranking belongs to the one just submitted.
					++i;
					System.out.println(name[i]+"name----"+headId[i]+"headID----"+score[i]+"score[i]----"+ranking+"ranking");
				}
				
				// A failure leaves refresh at 2, so the next updata call submits the same score
				// again.
				@Override
				public void failed(int paramInt) {
				}
			}, "203.0.113.10:9999",10000);
		}		
	
	}
	
	
	
	/*
	 * buy 购买项 group
	 */
	private Group itemBuy;
	
	

}
