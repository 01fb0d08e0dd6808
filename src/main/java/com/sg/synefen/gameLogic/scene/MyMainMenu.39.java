package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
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
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.TimeCount;

public class MyMainMenu extends GScreen {
	// 公共图集
	public static TextureAtlas publicAtlas;
	// 蒙版颜色
	public static Color mengBanColor;
	public static  int modelType=0;
	public static  int rankId=0;// 关卡ID
	public static boolean isPkMode = false;
	public static int pkCost;
	public static int pkCostType = 0;
	public static int pkGetRward;
	public int goldNumber=0;// 金币值
	// 按钮图集
	public static TextureAtlas anniuAtlas;
	private MyImage colon;
	public static Group teach ;
	public static BitmapFont buyFont;
	// 时间计数
	public static TimeCount timeCount;
	// 粒子系统
	public static GParticleSystem particle_ui_xinshou1;
	private static float alpha = 1.0F;
	protected TextureAtlas buyItemAtlas;
	private MyNumber goldNum;
	private TextureAtlas helpAtlas;
	private boolean isOpenLock;
	private boolean isTitle;
	private Group itemBuy;
	private GParticleSprite juqing;
	public int keyId;
	private Actor map;
	private MyImage maxPower;
	private TextureAtlas medalAtlas;
	private GParticleSystem particle_begin;
	private GParticleSystem particle_buyLuck;
	private GParticleSystem particle_starFall;
	private GParticleSystem particle_ui_main_tiaozhan;
	private GParticleSystem particle_ui_suo1O;
	private TextureAtlas pkRoomAtlas;
	private GGroupEx pkRoomLeft;
	private GParticleSystem pk_fengMian;
	private GParticleSprite pkxinxi;
	private GGroupEx powerGGroupEx;
	private GGroupEx rightHint;
	private GParticleSprite starFall;
	private GParticleSprite suo;
	private GParticleSprite tiaozhan;
	private MyNumber timeM;
	private MyNumber timeS;
	private GParticleSprite tuhaochang;
	private GParticleSprite xinshou;
	private MyNumber zeroTimeNumber;
	
	/**
	 * Shows a modal message over an 848x480 mask. The type selects the text, and for an unlocked
	 * system it sets isOpenLock so that closing the dialog starts that system's guided steps.
	 */
	private void title(int type){
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		Group titleGroup = new Group();
		MyImage base = new MyImage(publicAtlas.findRegion("011"), 424, 240, 4);
		String str = null;
		isOpenLock = false;
		// isTitle stays true until the last step of any guided chain sets it back to false.
		isTitle = true;
		switch (type) {
		case 0:
			str = "如有遇到任何计费或游戏中的错误请联系\n客服，我们会帮您解决。\n\n客服电话：000-00000000\n客服邮箱：support@mail.example\n客服QQ：10000\n客服短信：10000000000\n客服微信：support_demo";
			break;
		case 1:
			if(MyData.gameData.getUnlock()[1]==0){
				str = "将会在第1关后开启。";
			}else{
				str = "恭喜！解锁了成就系统！\n 完成后可领取奖励哦~";
				isOpenLock = true;
			}
			break;

		case 2:
			if(MyData.gameData.getUnlock()[2]==0){
				str = "将会在第2关后开启。";
			}else{
				str = "恭喜！开启角色和坐骑系统！\n      快去看看吧！";
				isOpenLock = true;
			}
			break;
		case 3:
			str = "本道具只能在活动中心和PK模式中使用~";
			break;
		case 4:
			if(MyData.gameData.getUnlock()[3]==0){
				str = "将会在第3关后开启。";
			}else{
				str = "  解锁了道具购买系统！\n善用道具可以事半功倍哦。";
				isOpenLock = true;
			}
			break;
		case 5:
			str = "    加油！本关是BOSS关。\n多吃水枪道具和强力锤，打败大怪兽！";
			break;
		case 6:
			if(MyData.gameData.getUnlock()[3]==0){
				str = "将会在第3关后开启。";
			}else{
				str = "        解锁宠物系统！\n现在可以召唤更多强力宠物帮手咯~";
				isOpenLock = true;
			}
			break;
		case 7:
			if(MyData.gameData.getUnlock()[6]==0){
				str = "挑战模式将会在第3关后开启。";
			}else{
				str = "恭喜！不消耗能量的挑战模式解锁了!\n    现在可以去主菜单中体验了~";
			}
			break;
		case 8:
			if(MyData.gameData.getUnlock()[7]==0){
				str = "PK模式将会在第11关后开启。";
			}else{
				str = "  恭喜!PK模式解锁了!\n现在可以去主菜单中体验了~";
				isOpenLock = true;
			}
			break;
		case 9:
			str = "    想要获得更多星星，\n不要忘了把冲客升级哦~";
			break;
		case 10:
			str = " 在强大的BOSS面前，\n被打倒了就使用生命接力，\n    继续战斗吧~";
			break;
		case 11:
			str ="    常用幸运祝福，\n会有意想不到的好运呢~";
			break;
		case 12:
			str = "用有三段跳能力的百花女王，\n比起其它冲客有更多玩法~";
			break;
		case 13:
			str="你即将面对宇宙第二强怪兽~\n  做好一切准备再出发吧~";
			break;
		case 14:
			str="  即将面对超级BOSS，\n带上最强的阵容，出发吧~";
			break;
		case 15:
			str = "排位赛模式将会在第6关后开启。";
			break;
		case 100:
			str="购买成功!!!~~~";
			break;
		default:
			break;
		}
		MyImage title = new MyImage(publicAtlas.findRegion("004"), 424, 82, 4);
		Label buyLabel= new Label(str, new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
		buyLabel.setPosition(424-buyLabel.getWidth()/2, 200);
		// Type 0 has the longest text, so it starts higher to keep it on the panel.
		if(type==0){
			buyLabel.setPosition(424-buyLabel.getWidth()/2, 130);
		}
		MyImage girl = new MyImage(publicAtlas.findRegion("037"), 720, 290, 4);
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("051"),anniuAtlas.findRegion("051"),339, 346, "yes", 0);
		titleGroup.addActor(base);
		titleGroup.addActor(buyLabel);
		titleGroup.addActor(title);
		titleGroup.addActor(yes);
		titleGroup.addActor(girl);
		GStage.addToLayer(GLayer.top, titleGroup);
		Action act = Actions.scaleTo(1, 1, .3f,Interpolation.pow3Out);
		// With the origin at the screen centre (424, 240), the pop-in grows from 0.3 to full size
		// about the middle.
		titleGroup.setOrigin(424, 240);
		titleGroup.setScale(.3f, .3f);
		titleGroup.addAction(act);
		// This sparkle marks a freshly unlocked system; it is freed when the dialog closes.
		if(isOpenLock){
			GEffectGroup particleEx_most = new GEffectGroup();
			GStage.addToLayer(GLayer.most, particleEx_most);
			xinshou = particle_ui_xinshou1.create(250, 250, particleEx_most);
		}
		// touchDown must return true, or scene2d never delivers touchUp to this listener.
		yes.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_cancel.ogg");
				Action act = Actions.scaleTo(.3f, .3f, .3f, Interpolation.pow2In);
				Action act4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						// isOpenLock is read only once the close animation has ended, and is reset
						// below, so each dialog starts at most one guided step chain.
						if(isOpenLock){
							if(xinshou!=null){
								xinshou.free();
							}
							// The type captured from the dialog picks which guided step chain
							// follows; types without a branch just end the dialog.
							switch (type) {
							case 1: {
								GEffectGroup particleEx_most = new GEffectGroup();
								GStage.addToLayer(GLayer.most, particleEx_most);
								suo = particle_ui_suo1O.create(715,445, particleEx_most);
									InputListener inputListener2 = new InputListener() {
									public boolean touchDown(InputEvent event, float x,
											float y, int pointer, int button) {
										return true;
									}
									@Override
									public void touchUp(InputEvent event, float x, float y,
											int pointer, int button) {
										// teach is one shared static group that each teach(...)
										// call fills, so the previous overlay is removed before
										// the next one is built.
										GStage.removeActor(GLayer.top, teach);
										suo.free();
										GSound.playSound("u_btn_click.ogg");
										initMedal(true);
										InputListener inputListener4 = new InputListener() {
											public boolean touchDown(InputEvent event, float x,
													float y, int pointer, int button) {
												GSound.playSound("u_get_coin.ogg");
												return true;
											}
											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button) {
												// The reward is added to the saved gold value, not
												// to the goldNumber field, then shown and written to
												// the record.
												goldNumber = MyData.gameData.getGold()+100;
												goldNum.setNum(goldNumber);
												MyData.gameData.setGold(goldNumber);
												hint("恭喜获得100金币!", buyFont, new Color(1, 1, 1, 1), 60);
												// Marks the reward for medal 1 as collected before
												// the record is saved.
												MyData.gameData.getMedalGet()[1]=2;
												GRecord.writeRecord(0, MyData.gameData);
												refreshMedalNum();
												// The particle layer is cleared before the medal
												// view is rebuilt, so no leftover effects stay on
												// screen.
												GStage.clearLayer(GLayer.particle);
												initMedal(false);
												GStage.removeActor(GLayer.top, teach);
												isTitle = false;
											}
										};
										teach(medalAtlas, "03", 699, 173, inputListener4);
										GStage.addToLayer(GLayer.top, teach);
									}
								};
								teach(buyItemAtlas, "028", 690, 410, inputListener2);
								GSound.playSound("opensystem.ogg");
								break;
							}
							case 2:
								addTeachRoleUp();
								isTitle = false;
								GSound.playSound("opensystem.ogg");
								break;
							case 3:
								isTitle = false;
								GSound.playSound("opensystem.ogg");
								break;
							case 4: {
								InputListener buttonListener = new InputListener() {
									public boolean touchDown(InputEvent event, float x,
											float y, int pointer, int button) {
										GSound.playSound("u_buttom.ogg");
										return true;
									}
									@Override
									public void touchUp(InputEvent event, float x, float y,
											int pointer, int button) {
										// rankId is set before rightAddition and changeBeginBottom
										// so both use rank 4.
										rankId = 4;
										rightAddition(4);
										changeBeginBottom();
										GStage.removeActor(GLayer.top, teach);
										InputListener buttonListener2 = new InputListener() {
											public boolean touchDown(InputEvent event, float x,
													float y, int pointer, int button) {
												GSound.playSound("u_buttom.ogg");
												return true;
											}
											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button) {
												GStage.removeActor(GLayer.top, teach);
												// Slides the right panel down by a full screen
												// height in 0.3 s, then builds the item step once it
												// is off screen.
												Action act = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5In);
												Action act2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
													
													@Override
													public boolean run(float delta, Actor actor) {
														leftAddition();
														initItem();
														changeBeginBottom();
														keyId=7;
														GStage.removeActor(GLayer.top, teach);
														InputListener buttonListener3 = new InputListener() {
															public boolean touchDown(InputEvent event, float x,
																	float y, int pointer, int button) {
																GSound.playSound("u_buttom.ogg");
																return true;
															}
															@Override
															public void touchUp(InputEvent event, float x, float y,
																	int pointer, int button) {
																GSound.playSound("u_holy.ogg");
																// The bless effect plays on itemBuy; the wish is
																// applied 0.3 s later so the effect shows first.
																particle_buyLuck.create(534, 440, itemBuy);
																Action act1 = Actions.delay(.3f);
																Action act2= GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
																	
																	@Override
																	public boolean run(float delta, Actor actor) {
																		buyOpenWish(true);
																		GStage.removeActor(GLayer.top, teach);
																		InputListener buttonListener3 = new InputListener() {
																			public boolean touchDown(InputEvent event, float x,
																					float y, int pointer, int button) {
																				return true;
																			}
																			@Override
																			public void touchUp(InputEvent event, float x, float y,
																					int pointer, int button) {
																				// The star is created at 12, 12 and added to
																				// powerGGroupEx, so its moves are relative to that
																				// group.
																				starFall = particle_starFall.create(12, 12);
																				Action moveBy = Actions.moveBy(160, 0, .1f);
																				// The star first slides 160 px in 0.1 s, then arcs
																				// to the power icon in 0.9 s, so it lands at 1.0 s,
																				// when delay1 ends and it is freed.
																				GArcMoveToAction act2 = GArcMoveToAction.arcMoveTo(711, 445, 600, 130, .9f, Interpolation.pow2Out);
																				powerGGroupEx.addActor(starFall);
																				starFall.addAction(Actions.sequence(moveBy,act2));
																				// The countdown is started and shown in place of
																				// maxPower only when power is exactly 5; other
																				// values leave the display as it is.
																				if(MyData.gameData.getPower()<=5){
																					if(MyData.gameData.getPower()==5){
																						timeCount.setStop(false);
																						maxPower.setVisible(false);
																						timeM.setVisible(true);
																						colon.setVisible(true);
																						timeS.setVisible(true);
																						zeroTimeNumber.setVisible(true);
																					}
																				}
																				// A bare full-screen actor on the top layer takes
																				// every tap during the 2.1 s transition, so the
																				// buttons beneath cannot fire again; clearAllLayers
																				// removes it.
																				Actor gs = new Actor();
																				gs.setBounds(0, 0, 848, 480);
																				GStage.addToLayer(GLayer.top, gs);
																				Action delay1 = Actions.delay(1);
																				Action act3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
																					@Override
																					public boolean run(float delta,
																							Actor actor) {
																						if(starFall!=null){
																							starFall.free();
																						}
																						particle_begin.create(711, 445);
																						
																						return true;
																					}
																				});
																				Action act2_2 = Actions.delay(1.1f);
																				Action act = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
																					
																					@Override
																					public boolean run(float delta,
																							Actor actor) {
																						
																						isTitle = false;
																						GStage.clearAllLayers();
																						setScreen(GMain.rank);
																						return true;
																					}
																				});
																				// Runs 1 s until the star lands and bursts at the
																				// same point it flew to, then 1.1 s more before all
																				// layers are cleared and the rank screen opens.
																				Action seq = Actions.sequence(delay1,act3,act2_2,act);
																				itemBuy.addAction(seq);
																				// Active value is only ever raised by 5 here, so a
																				// value ending in 95 is the last step before a
																				// multiple of 100; crossing it grants one gift, e.g.
																				// 195 becomes 200 and the gift count rises by 1.
																				if(MyData.gameData.getActiveValue()%100==95){
																					MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
																				}
																				MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
																				GRecord.writeRecord(0, MyData.gameData);
																				GSound.playSound("mengbiyousi1.ogg");
																				
																			}
																		};
																		teach(buyItemAtlas, "017", 602, 413, buttonListener3);
																		return true;
																	}
																});
																Action action = Actions.sequence(act1,act2);
																itemBuy.addAction(action);
																// Same gift rule as the later step: a value ending
																// in 95 before adding 5 means a hundred is reached,
																// so one gift is added before saving.
																if(MyData.gameData.getActiveValue()%100==95){
																	MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()+1);
																}
																MyData.gameData.setActiveValue(MyData.gameData.getActiveValue()+5);
																GRecord.writeRecord(0, MyData.gameData);
																
															}
														};
														teach(buyItemAtlas, "014", 720, 290, buttonListener3);
														return true;
													}
												});
												
												rightHint.addAction(Actions.sequence(act, act2));
											}
										};
										teach(buyItemAtlas, "056", 326, 380, buttonListener2);
										
										rankId = 4;
									}
								};
								teach(buyItemAtlas, "010000", 130, 271, buttonListener);
								
								break;
							}
							case 6:
								addTeachPet();
								break;
							case 7: {
								// Rebuilds the title page from scratch with key and rank reset
								// before the challenge-mode guided steps start.
								GStage.clearAllLayers();
								initTitlePage();
								keyId = 0;
								rankId = 0;
								InputListener inputListener = new InputListener() {
											@Override
											public boolean touchDown(InputEvent event, float x,
													float y, int pointer, int button) {
												return true;
											}

											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button) {
												// Freed and nulled so a second tap cannot free the
												// same sprite twice.
												if (juqing != null) {
													juqing.free();
													juqing = null;
												}
												if (tiaozhan != null) {
													tiaozhan.free();
													tiaozhan = null;
												}
												// The music is loaded and started, then paused at
												// once if the player turned music off.
												GStage.clearAllLayers();
												GSound.initMusic("u_bgm.ogg");
												GSound.playMusic();
												// Mode 2 is set before the menu is rebuilt for the
												// challenge and PK guided steps.
												modelType=2;
												if (!MyData.gameData.isMusic()) {
													GSound.pauseMusic();
												}
												initButtom();
												leftAddition();
												initItem();
												initMenuBar();
												InputListener inputListener = new InputListener() {
													public boolean touchDown(InputEvent event, float x,
															float y, int pointer, int button) {
														return true;
													}
													@Override
													public void touchUp(InputEvent event, float x, float y,
															int pointer, int button) {
														isTitle = false;
														beginAction(true);
													}
												};
												teach(buyItemAtlas, "017", 602, 413, inputListener);
												MyImage img2 = new MyImage(helpAtlas.findRegion("029"), 375, 302, 0);
												teach.addActor(img2);
											}
										};
								teach(buyItemAtlas, "032", 523, 190, inputListener,  particle_ui_main_tiaozhan);
								break;
							}
							case 8: {
								GStage.clearAllLayers();
								initTitlePage();
								keyId = 0;
								rankId = 0;
								InputListener inputListener2 = new InputListener() {
									public boolean touchDown(InputEvent event, float x,
											float y, int pointer, int button) {
										return true;
									}
									@Override
									public void touchUp(InputEvent event, float x, float y,
											int pointer, int button) {
										if (juqing != null) {
											juqing.free();
											juqing = null;
										}
										if (tiaozhan != null) {
											tiaozhan.free();
											tiaozhan = null;
										}
										GStage.clearAllLayers();
										GSound.initMusic("u_bgm.ogg");
										GSound.playMusic();
										modelType=2;
										// Set before initPkRoom so the menu is built in PK form.
										isPkMode = true;
										if (!MyData.gameData.isMusic()) {
											GSound.pauseMusic();
										}
										initButtom();
										initPkRoom();
										initMenuBar();
										InputListener inputListener = new InputListener() {
											public boolean touchDown(InputEvent event, float x,
													float y, int pointer, int button) {
												return true;
											}
											@Override
											public void touchUp(InputEvent event, float x, float y,
													int pointer, int button) {
												GStage.removeActor(GLayer.top, teach);
												changePkRoomAction();
												Action act2 = Actions.delay(.3f);
												Action act0= GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
													
													@Override
													public boolean run(float delta, Actor actor) {
														// Fixed entry cost, cost type and reward used for
														// the PK room picked in this step.
														pkCost = 588;
														pkCostType = 0;
														pkGetRward = 1000;
														if(pkxinxi!=null){
															pkxinxi.free();
															pkxinxi = null;
														}
														if(tuhaochang!=null){
															tuhaochang.free();
															tuhaochang = null;
														}
														GStage.clearLayer(GLayer.map);
														keyId=0;
														initItem();
														leftAddition();
														InputListener inputListener = new InputListener() {
															public boolean touchDown(InputEvent event, float x,
																	float y, int pointer, int button) {
																return true;
															}
															@Override
															public void touchUp(InputEvent event, float x, float y,
																	int pointer, int button) {
																isTitle = false;
																beginAction(true);
															}
														};
														teach(buyItemAtlas, "044", 624, 390, inputListener);
														
														return true;
													}
												});
												
												// Waits 0.3 s for the room change to play before the
												// map layer is cleared and the item panel is built.
												Action act= Actions.sequence(act2,act0);
												pkRoomLeft.addAction(act);
											}
										};
										teach(pkRoomAtlas, "6", 18, 125, inputListener);
										MyImage img1 = new MyImage(helpAtlas.findRegion("030"), 197, 145, 0);
										// The room's player count is a random number between
										// 100000 and 200000.
										MyNumber roomPeople1 = new MyNumber(pkRoomAtlas.findRegion("14"), 38, 202, 0, -6, GTools.getRandom(100000, 200000), 10);
										teach.addActor(img1);
										teach.addActor(roomPeople1);
									}
								};
								teach(buyItemAtlas, "043", 491, 250, inputListener2, pk_fengMian);
								break;
							}
							default:
								isTitle = false;
								break;
							}
							} else {
								isTitle = false;
							}
						// Cleared whatever the type, so a later dialog does not reuse this one's
						// unlock state.
						isOpenLock = false;
						GStage.removeActor(GLayer.top, titleGroup);
						GStage.removeActor(GLayer.top, mengban);
						return true;
					}
				});
				// The dialog shrinks back to 0.3 in 0.3 s before act4 removes it; the mask fade
				// runs alongside it and is cut short when act4 removes the mask.
				Action action = Actions.sequence(act,act4);
				mengban.addAction(Actions.alpha(.4f,.4f,Interpolation.pow2Out));
				titleGroup.addAction(action);
			}
		});
	}
}
