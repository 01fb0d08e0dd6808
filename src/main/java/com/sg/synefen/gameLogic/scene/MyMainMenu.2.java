package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.sg.client.HttpClient;
import com.sg.client.request.HistoryRequest;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MyMainMenu extends GScreen {

	public static TextureAtlas publicAtlas;
	public static BitmapFont buyFont;
	public static int modelType;//选择模式(单机/欢乐)

	public static MyMainMenu me;
	private byte isUpDataPws = 0;

	private boolean isFirstLand;

	private final int INTERVAL_TIME = 10;

	private GGroupEx bigMap;
	private GGroupEx bigMap1;
	private GGroupEx bigMap2;
	private GGroupEx bigMap3;
	private GGroupEx bigMapButton;
	private GGroupEx bigMapStep;
	private GGroupEx bigMapParticle;
	private Actor map;
	private boolean isBigMapDragged = false;//是否在拖拽地图
	private float bigMapX;
	private float bigMapOX;
	private float bigMapChoiceX;
	public static Color mengBanColor;

	public static boolean isPkMode = false;
	private boolean isBeginDragged = false;
	private boolean addPetBuy1 = false;
	private boolean addPetBuy2 = false;

	public static GGroupEx wait;
	private boolean isPetChoiceDragged = false;

	private int[] petRadom2 = { 15, 1, 9, 12, 4, 18, 6, 2, 13, 24, 3, 7, 17, 8, 20, 31, 10,
			14, 23, 32, 5, 30, 22, 25, 21, 19, 11, 16 };
	private int[] petRadom1 = { 36, 26, 27, 34, 33, 39, 28, 37, 35, 38, 29, 40 };

	private boolean bool_head = false;
	private boolean isDianJiKaiShi = false;//点开始防止连击标记

	String[] saleStrings = { "梦比优斯", "亚特迪斯折扣", "赛罗折扣", "钢铁天球折扣",
			"贝利亚折扣", "雷欧狮王折扣" };

	private int saleCostNum = 0;

	private String[][] historyPwsList;
	public static long sessionID = -1;
	private boolean isGetHistroy;

	private GNumSprite getNum = null;

	// 初始化排名数据
	String[] name = {"Mary", "Patricia", "Linda", "Barbara", "Elizabeth",
			"Jennifer", "Maria", "Susan", "Margaret", "Dorothy", "Lisa",
			"Nancy", "Karen", "Betty", "Helen", "Sandra", "Donna", "Carol",
			"Ruth", "Sharon"};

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
	private byte refresh = 0;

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

}
