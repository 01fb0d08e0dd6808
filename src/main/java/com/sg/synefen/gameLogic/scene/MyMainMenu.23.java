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
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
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
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.scene.spine.Player;

/**
 * Main menu screen. It builds the activity panel, the gift-opening popup, the role and mount
 * choosers and the purchase popups as actors on GStage layers. The popups live on the top layer
 * and are torn down by clearing that layer.
 */
public class MyMainMenu extends GScreen {
	private GGroupEx ative;
	private GGroupEx act7;
	private GGroupEx setupButtonDD;
	private Actor map;
	public static Color mengBanColor;
	public static TextureAtlas publicAtlas, anniuAtlas;
	private TextureAtlas shopAtlas, petChoiceAtlas, giftAtlas;
	private MyImage giftNumBase;
	public static int modelType;
	public static int rankId;
	public static boolean isGo;
	private MyNumber diamondNum;// 奖状数

	public static boolean isChaseHongbaoTry;//抢红包试玩标识
	public static int tryRoleID;//试玩角色ID
	private MyNumber giftNum;// 礼物奖励数量
	private MyNumber goldNum;
	public int goldNumber;
	private GParticleSystem particle_begin;
	GParticleSprite particleSprite_begin;
	public int keyId;
	private int diamondNumber;// 奖状数量
	private int giftNumber;// 礼物奖励数量
	private MyRoleChooseGroup roleChooseGroup;

	private GParticleSprite petbg, starFall;
	private GParticleSystem particle_petbj;
	String[] name;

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
}
