package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.client.HttpClient;
import com.sg.client.request.SubmitRequest;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyMapBackground;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;

public class MyRank extends GScreen {

	public static int rankStatus;
	public static GEffectGroup group_particle1_Role;
	public static GEffectGroup group_particle1_stop;
	public static MyRoleSprite role;
	public static GParticleSprite rush;
	public static GNumSprite distanceNumber;
	public static GNumSprite socreNumber;
	public static MyPetSprite pet;
	public static MyPetSprite boss;
	public static GEffectGroup group_move;
	public static MyMap rankMap;
	public static int distance = 0;
	public static int lastJourney = 0;

	public static int score = 0; 
	public static MyData.Task task;

	private int index;
	boolean isAddYes1 = false,
		isAddYes2 = false;
	/** 是否播放角色死亡音效 */
	private boolean hasDeadSound = true;
	private int DEATHFLY = 2;
	/** 是否使用接力，1未使用  2已使用 */
	private int roleRelay = 0;
	/** 是否使用延时死亡，1未使用  2已使用 */
	private int deathFly = 0;
	private float delta = 0;
	private GNumSprite historyMaxDistace;
	public static GNumSprite taskNumber;

	public static int huaFeiKaNum;
	public static int questFinishNum;

	private MyImage bossHpBar;
	int[] bossId;
	private static int bossSetColorIndex;
	private int reBirth = 0;
	public static int taskNum = 0;
	private static float tempRushDistace;
	private static float tempTaskNum;
	public static boolean appearBaoXiang = false;
	/** Boss是否被击杀 */
	public static boolean isBossBeKill = false;
	private static boolean isEatBossKillPlaySound = false;
	public static boolean changObjectType = false;
	private byte isRoleSkillBegin;
	private int tempLenght;
	private int tempChangBgLeght = 0;
	private static MyMapBackground mapbg;
	private MyNumber topScoreNum;
	private static GParticleSystem particle_rush;
	public static boolean isDeathFlyTime = false;
	public static int showScoreNum = 0;
	private static int bossHongbaoNum;
	private static boolean isRushEatMagnet = false;
	private static boolean isRushEatBig = false;
	private static boolean isRushEatChangeGold = false;

	/** 进阶值图像 */
	private MyImage powerBar;
	private MyPoolSprite rushOver;
	private MyImage rushOverBar;
	private MyPoolSprite relayOver;
	private MyImage relayOverBar;
	/** 按钮跳起 */
	private MyImgButton button_jump;
	/** 按钮下蹲 */
	private MyImgButton button_squat;
	/** 鉴定 */
	private MyImage judge;

	public static GGroupEx itemTitle;
	public static GGroupEx group_UI;
	private Group pauseGroup;
	private GParticleSystem guankashengli;
	private GParticleSystem guankashengli2;

	private static GEffectGroup particlesGroup;
	private Group plotBattlefieldGroup;
	private MyPetSprite baoXiang;
	public static boolean isRankOver = false;
	private GGroupEx group_success;
	private GGroupEx group_fail;

	private int curJourney;
	public static float runOverX;
	private int topScore;
	private int money;
	private int starNum = 0;
	private boolean isAddTeach1,
		isAddTeach2,
		isAddTeach3,
		isAddTeach4,
		isAddTeach5,
		isAddTeach6;
	public static float soundFirstTime;
	MyData.Lottery randomLottery = null;
	MyData.Lottery firstLottery = null;
	MyData.Lottery secondLottery = null;
	MyData.Lottery thirdLottery = null;
	private long pwsServerTime;
	public static MyRank me;
	private boolean isRelayUse;
	
	private boolean isRoleMax = false;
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
}
