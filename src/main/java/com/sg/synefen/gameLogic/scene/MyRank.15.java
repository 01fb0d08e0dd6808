package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;

public class MyRank extends GScreen {

	public static MyRoleSprite role;
	public static boolean glideOneTime = true;
	private float glideTime;
	public static MyPetSprite boss;
	public static TextureAtlas mapObjectsAtlas;

	public static int glidePressedIndex;
	public static int squatPressedIndex;

	private boolean isPause = false;
	private boolean canNotDown = true;
	private int DEATHFLY = 2;
	private int roleRelay = 0;
	public static int rankStatus;
	private int deathFly = 0;
	private int rushDistance = 0;
	public static boolean appearBaoXiang = false;
	public static boolean isWishRush = false;
	private MyImage bossHpBase;
	private MyImage bossHpBar;
	private MyImage openSpritBar;
	private float openSpritBarLenght;
	private MyPoolSprite openSprit;
	private MyPoolSprite relayOver;
	private MyPoolSprite rushOver;
	private MyImage dianji;
	public static int propsTalentNum;
	public static int questFinishNum;
	private Actor rushOverActor;
	private Actor relayOverActor;
	private boolean isRelayUse;
	private boolean isLoadData;
	private MyImage rushOverBar;
	private float rushOverBarLenght;
	private MyImage relayOverBar;
	private float relayOverBarLenght;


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

	private int hongbaoIndex = 1;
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

	private int index;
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

}
