package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

public class MyRank extends GScreen {
	public static boolean isRankOver = false; // 该关是否结束

	private static int bossHongbaoNum;
	private MyImage failpar;
	private TextureAtlas battleField;

	private GParticleSystem chongcianniu;

	/**
	 * These three flags are set together just before a purchase message is sent, recording whether
	 * the popup came from a fail, a rush or a restart.
	 */
	private boolean isFailLibao; // 失败重来礼包
	private boolean isRushLibao;
	private boolean isReStartLibao;

	private static GParticleSystem countdown; // 倒计时
	private static GParticleSystem countdown1; // 倒计时
	private GParticleSystem liBao_GouMaiFuHuo;

	private boolean isPause = false;

	private Group pauseGroup;
	private GParticleSprite lijigoumai;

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
}
