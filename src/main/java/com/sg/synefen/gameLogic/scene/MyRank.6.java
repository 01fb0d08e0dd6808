package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.scene.spine.Player;

public class MyRank extends GScreen {

	private static GParticleSystem countdown;
	private static GParticleSystem countdown1;

	public static GNumSprite taskNumber;

	private static float tempRushDistace;
	private static float tempTaskNum;
	private Group plotBattlefieldGroup;
	private TextureAtlas plotBattlefieldAtlas;

	public static int taskNum;

	private int index;

	public static float runOverX;

	public static boolean isRankOver = false;

	public static GNumSprite socreNumber;
	private GParticleSprite ui_Sprite;
	private GParticleSystem ui_score;

	private TextureAtlas petRole;
	public static MyData.Task task;
	private boolean isPause = false;
	private float alpha = 0.5f;

	public static boolean iWantToMoreStrong = false;
	private int taskGoal;

	private int scoreGoal;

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
}
