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
	public static GGroupEx menuBar;		//底部菜单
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
	public int keyId;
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
	private TextureAtlas menuBarAtlas;
	private TextureAtlas activityCenterAtlas;
	private TextureAtlas giftAtlas;//法宝
	private TextureAtlas loginAwardAtlas;//签到
	private TextureAtlas pkRoomAtlas;//PK
	private TextureAtlas pwsAtlas;//比武场
	public static TextureAtlas xunbaoAtlas;
	public static TextureAtlas publicAtlas;
	private TextureAtlas petChoiceAtlas;//选择栏
	private Group petChoiceBase;
	private Group petChoice;
	private Group itemBuy;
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
	private static GParticleSystem chengJiu_JieSsuo;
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
	public static TextureAtlas public2Atlas;

	/**
	 * Both start null until assigned and are shared across instances.
	 */
	public static MyData.Wish wishChall,wishRank;		//愿望
	private int wishChallId;
	private int wishRankId;
	private int buyOpenWishNumChall;
	private int buyOpenWishNumRank;
	public static int modelType;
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
	public static int rankId;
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
	public static boolean[] isCunNanDu = new boolean[60];
	public static boolean isChaseHongbao;   		//吃到红包加成
	public static boolean isChaseHongbaoTry;    	//试吃红包加成
	/**
	 * Set once at class load. Later menu instances see whatever value was last stored, not true
	 * and false again.
	 */
	public static boolean isCaseA = true,isLoad = false;
	public static boolean isGo;
	public static int touchTimes;
	/**
	 * Set to 1.0 only once per class load. A value changed on one screen is what the next screen
	 * starts with.
	 */
	private static float alpha = 1.0F;
	private int minute;
	private int second;

	public static boolean isPws;
	private long pwsTime;
	private boolean isBackToPws = false;
				
	private int isZhuceOrLogin;
	private boolean isLoginGetPincess;
	private boolean isFirstLand;
	private boolean isFromPet;
	private boolean isPlayWelComeSound;
	private boolean isTitle;
	private boolean isDianmdBossEndless;
	public boolean isItem;

	public static boolean isEndless,isBossEedless;

	private int whatDay;

	private int diamondNumber;
	private int starRankOpenNeed;
	public static boolean isTeachHouse;
	private int rankStarHave;
	public int goldNumber;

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
	public static MyMainMenu me;
	
	public static GParticleSprite roleUpLevSprite;
	public static GParticleSprite roleUpLevSprite1;
	public static GParticleSprite shengjiLvSprite;
	private GParticleSprite roleImgParticleSprite;
	public static GParticleSystem particle_roleUpLev1;
	public static GParticleSystem particle_roleUpLev;
	public static GParticleSystem particle_shengjiLv;
	private GParticleSystem particle_petbj;
	public static GParticleSystem pk_JieSuanVS;
	public static GParticleSystem pk_ShengLi;
	public static GParticleSystem pk_ShengLi2;
	public static GParticleSystem pk_FaGuang;
	private GParticleSystem pk_PKXinXi;
	private GParticleSystem pk_quanS;
	private GParticleSystem pk_fengMian;
	private GParticleSystem pk_SouSuo;
	private GParticleSystem pk_TuHaoChang;
	private GParticleSystem pk_PPChengGong;
	public static boolean isPkMode;
	public static int pkCost;
	public static int pkCostType;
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

	public static GParticleSystem particle_ui_xinshou1;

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
	public static Color mengBanColor;
	public static GShapeSprite mengbanX;
	public static TextureAtlas anniuAtlas;

	public static TextureAtlas pkheadAtlas;
	public static Group teach;
	/**
	 * Starts at -1 when the class loads and keeps that value until something assigns it. Being
	 * static, it carries over from one menu instance to the next.
	 */
	public static long sessionID = -1l;

	public static GGroupEx roleOrMountgift;
	
	public static TextureAtlas petRole;
}
