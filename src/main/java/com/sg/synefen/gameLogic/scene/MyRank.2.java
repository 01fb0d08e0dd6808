package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import java.util.HashMap;

public class MyRank extends GScreen {
	private String[] MAPNAME;
	public static float curScorllSpeed;

	public static MyRank me;

	private boolean isLoadData;
	// ui
	static public GGroupEx group_UI;
	static public GGroupEx itemTitle;
	static public GEffectGroup group_particle1_stop;

	private TextureAtlas teachAtlas;
	// 判断是否暂停
	private boolean isPause = false;

	// ui相关变量
	// 关卡分数 距离 记录最大分数 当前分数
	static public GNumSprite socreNumber;
	static public GNumSprite taskNumber;
	static public GNumSprite distanceNumber;
	private MyNumber distanceLast;
	private GNumSprite historyMaxDistace;
	static public int score = 0; // 当前分数

	private int scoreGoal;
	private int taskGoal;
	static public int distance = 0;

	// 假人头像
	private MyImage roleHead;
	static public MyData.Task task;
	// decorate
	static public TextureAtlas mapObjectsAtlas;
	// 状态条
	private MyImage powerBar;
	static public int power = 0;
	private MyImage distancePar;
	private MyNumber numberPer;

	// item
	static public float itemTime_rush = 0;
	static public boolean isRankOver = false;
	// 冲刺按钮
	private GParticleSystem chongcianniu;

	private MyImgButton button_jump;
	private MyImgButton button_squat;

	static public int rankStatus;
	// paricle
	private GParticleSystem ui_JianTou;
	private GParticleSystem ui_missiontext;
	static public GParticleSprite jianTouSprite;

	// 箭头
	static public MyImage bxJianTou1;
	static public MyImage bxJianTou2;
	static public MyImage bxJianTou3;
	private MyNumber hongbaoNumber;
	static private int bossHongbaoNum = 0;
	private MyImage huaFeiKaBar;
	private MyNumber huaFeiNum;

	private MyImage bossHpBar;
	private MyImage bossHpBase;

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
		jumpActor.addListener(jumpInputListener);
		squatActor.addListener(squatInputListener);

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
			jumpActor.addListener(jumpButtonListener);
			squatActor.addListener(squatButtonListener);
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

}
