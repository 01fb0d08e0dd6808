package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSecretUtil;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene.spine.SkeletonModel;
import com.sg.synefen.gameLogic.scene.spine.State;

public class MyMainMenu extends GScreen {
	private static BitmapFont medalFont;
	public static Color mengBanColor;
	public static boolean isPws;
	public static BitmapFont buyFont;
	public int keyId;
	public static TextureAtlas pkheadAtlas;
	public static int modelType;//1 指导用 2 排位赛用
	public static TextureAtlas publicAtlas;



	private GGroupEx pwsList;
	private Group pwsLeftBase;
	private GGroupEx pwsListUp;
	private GGroupEx pwsRight;
	private GParticleSprite juqing;
	private GParticleSprite tiaozhan;
	private boolean isBeginDragged;
	private float medalY;
	private float medalChoiceY;
	private float medalOY;
	private GGroupEx titlePageLeft;
	private TextureAtlas pwsAtlas;
	private GShapeSprite gShapeSprite;
	private GGroupEx shop;
	private  Thread pwsThread;
	private  Runnable pwsRunnable;
	private  long pwsTime;
	private  int myPwsRanking;
	private byte isUpDataPws;
	private Player qmpkPlayer1;
	private Actor map;
	private  boolean isBackToPws = false;

	private int isZhuceOrLogin;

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
	int[] score;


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

	private int i;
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
		}, "请输入激活码", null);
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

}
