package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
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
	private GParticleSprite libaop;
	private GParticleSystem chaozhilibao2;
	private GParticleSprite lijigoumai;
	private MyImage failpar;
	private int index;
	private int roleRelay = 0;
	private int deathFly = 0;
	private int reBirth = 0;
	/**
	 * These three flags record which context opened the most recent pack. They are set when its
	 * buy button is released and read later by buyLibaoSuccess and buyLiBaoFail.
	 */
	private boolean isFailLibao;
	private boolean isRushLibao;
	private boolean isReStartLibao;
	private GGroupEx group_fail;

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
}
