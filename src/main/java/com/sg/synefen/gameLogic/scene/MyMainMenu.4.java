package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;

public class MyMainMenu extends GScreen{
	
	//图集
	public static TextureAtlas petRole;                   //宠物上阵大图集
	/**
	 * Static, shared with other scenes. Assigned in initTextureAtlas.
	 */
	public static TextureAtlas publicAtlas;               //公共小图集
	private TextureAtlas helpAtlas;                       //帮助场景图集
	
	private BitmapFont helpFont;                          //帮助场景字体
	private Actor map;                                    //地图
	/**
	 * While true, backListener ignores the back key.
	 */
	public static boolean isGo = false;                   //是否可以进入lv_map
	private boolean isTitle = false;                      //是否是主标题界面
	
	public static GGroupEx menuBar;                       // 游戏选项条
	public static boolean isLoad = false;                 // 数据是否加载
	/**
	 * Scene shown in the menu. backListener uses 0–11, and their meaning depends on modelType.
	 */
	public int keyId;                                     //菜单中的分支(即哪个场景)
	private int i;
	private boolean isBackToPws = false;
	
	//主菜单地图模块
	private GGroupEx group_leftUp;
	private Group group_left;
	private GGroupEx group_right;
	/**
	 * 1 selects the first set of back-key routes in backListener. Any other value selects the
	 * second set.
	 */
	public static int modelType = 0;                      //主菜单类型
	
	//地图
	private TextureAtlas bigMapTexture;                   //地图
	private TextureAtlas mapObject;                       //地图上显示的物件
	public static boolean isChaseHongbao;                 //是否时追随红包
			
	private GGroupEx medal;
	
	/**
	 * 60 flags, all reset to false in the one-time part of initData.
	 */
	public static boolean[] isCunNanDu= new boolean[60];
	
    //查看是否是宠物进入的抽奖界面
	private boolean isFromPet;
	
	//购买商品
	protected TextureAtlas buyItemAtlas;                  //购买的物品图集
	public static BitmapFont buyFont;                     //购买模块字体
	private static BitmapFont medalFont;                  //勋章字体
	private BitmapFont petIntroduce;                      //宠物介绍字体
	public static BitmapFont itemTitleFont;               //物品展示标题字体
	private static boolean isBuyMenu = false;
	
	//排行榜,成就模块
	private TextureAtlas menuBarAtlas;
	/**
	 * Nonzero when a scene was reached from the menu bar. backListener resets it to 0 on return.
	 */
	public static int rankId;                              //用于返回键,返回到哪个场景
	//活动中心
	private TextureAtlas activityCenterAtlas;
	//商店
	private TextureAtlas shopAtlas;
	//铭牌
	private TextureAtlas medalAtlas;
	//任务模块
	private TextureAtlas taskAtlas;
	//宠物选择界面
	private TextureAtlas petChoiceAtlas;
	private TextureAtlas timeSaleAtlas;
	//夺宝奇兵
	public static TextureAtlas xunbaoAtlas;
	//角色选择
	protected TextureAtlas roleChoiceAtlas;
	//活动
	private TextureAtlas giftAtlas;                            //  礼包图集
	//Pk大厅
	private TextureAtlas pkRoomAtlas;
	public static TextureAtlas pkheadAtlas;
	public static TextureAtlas public2Atlas;
	public static boolean isPkMode;
	
	public static boolean isPws;
	
	public static TextureAtlas anniuAtlas;  //按钮图集
	
	//主线任务
	protected TextureAtlas mainQuestTextureAtlas;
	
	/**
	 * Handles the back key. The target depends on modelType, on whether the buy menu is open, and
	 * on keyId (the scene now shown). Most branches first play the current scene's exit animation,
	 * then rebuild the next scene after a short delay.
	 */
	private void backListener () {
		// Back is ignored entirely while entering lv_map, on the title page, or while the role
		// screen is not at 0. No cancel sound plays in those cases either.
		if (!isGo && !isTitle && MyRoleChooseGroup.roleScreenId == 0) {
			if (modelType == 1) {
				if (!isBuyMenu) {
					// The 0.3 s delay lets the exit animation started by the change...Action calls
					// finish before the map layer is cleared and the next scene is built.
					Action delay = Actions.delay(0.3f);
					Action menuBarAction = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									GStage.clearLayer(GLayer.map);
									leftAddition();
									initItem();
									// keyId becomes 7 only when this action runs, after the delay.
									// Until then it still holds the scene being left.
									keyId = 7;
									return true;
								}
							});
					Action menu = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.map);
							initBeginBottom(true);
							return true;
						}
					});

					// A nonzero rankId means the scene was opened from the menu bar, so back
					// returns there (keyId 7). Zero means back returns to the bottom menu.
					switch (keyId) {
						case 1:
							if (rankId == 0){
								GStage.clearAllLayers();
								initTitlePage();
							}else{
								changeRightAddition();
								initBeginBottom(true);
								// Reset so the next back press from the bottom menu takes the
								// rankId == 0 path.
								rankId = 0;
							}
							break;
						case 2:
							changeMountChoiceAction();
							if (rankId == 0)
								menuBar.addAction(Actions.sequence(delay, menu));
							else
								menuBar.addAction(Actions.sequence(delay, menuBarAction));
							break;
						case 3:
							changRoleChoiceAction();
							if (rankId == 0)
								menuBar.addAction(Actions.sequence(delay, menu));
							else
								menuBar.addAction(Actions.sequence(delay, menuBarAction));
							break;
						case 4:
							changePetAction();
							if (rankId == 0)
								menuBar.addAction(Actions.sequence(delay, menu));
							else
								menuBar.addAction(Actions.sequence(delay, menuBarAction));
							break;
						case 5:
							changeAtiveAction();
							// This scene waits 0.4 s and clears the top layer rather than the map
							// layer, unlike the other branches.
							Action action2 = Actions.delay(0.4f);
							Action action3 = GSimpleAction
									.simpleAction(new GSimpleAction.GActInterface() {
										@Override
										public boolean run(float delta, Actor actor) {
											GStage.clearLayer(GLayer.top);
											initBeginBottom(true);
											return true;
										}
									});
							Action action4 = Actions.sequence(action2, action3);
							menuBar.addAction(action4);
							break;
						case 6:
							// Slides the left groups 848 px out to the left and the right group
							// 848 px out to the right over 0.3 s. keyId only becomes 1 after a
							// further 0.2 s, when the medal action runs.
							group_left.addAction(Actions.sequence(Actions.moveBy(
									-848, 0, 0.3f, Interpolation.pow3In)));
							group_leftUp.addAction(Actions.sequence(Actions.moveBy(
									-848, 0, 0.3f, Interpolation.pow3In)));
							group_right.addAction(Actions.sequence(Actions.moveBy(
									848, 0, 0.3f, Interpolation.pow3In)));
							Action medalsAction = GSimpleAction
									.simpleAction(new GSimpleAction.GActInterface() {
										@Override
										public boolean run(float delta, Actor actor) {
											keyId = 1;
											GStage.clearLayer(GLayer.particle);
											return true;
										}
									});
							medal.addAction(Actions.sequence(
									Actions.delay(0.2f), medalsAction));
							break;
						case 7:
							changeLeftAddition();
							changeItemAction();
							menuBar.addAction(Actions.sequence(delay, menu));
							// Leaving the menu bar clears rankId, so later scenes return to the
							// bottom menu.
							rankId = 0;
							break;
						case 8:
							changeSetAction();
							initBeginBottom(true);
							break;
						case 10:
							changeLuckDrawAction();
							// If the lucky draw was opened from the pet screen, back returns to
							// pet choice, whatever rankId holds.
							if (isFromPet) {
								Action actionPet = GSimpleAction
										.simpleAction(new GSimpleAction.GActInterface() {
											@Override
											public boolean run(float delta,
													Actor actor) {
												GStage.clearLayer(GLayer.map);
												initPetChoice(true);
												return true;
											}
										});
								menuBar.addAction(Actions.sequence(delay, actionPet));
							} else {
								if (rankId == 0)
									menuBar.addAction(Actions
											.sequence(delay, menu));
								else
									menuBar.addAction(Actions.sequence(delay,
											menuBarAction));
							}
							break;
						default:
							break;
					}
				} else {
					// An open buy menu takes priority over keyId. Only the buy menu is closed, and
					// the scene under it stays.
					changeBuyMenuBack();
				}
			} else {
				Action delayAction = Actions.delay(0.3f);
				//菜单条
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.clearLayer(GLayer.map);
						leftAddition();
						initItem();
						// In this mode the menu bar is keyId 0. In modelType 1 it is keyId 7.
						keyId = 0;
						return true;
					}
				});

				if (isBuyMenu) {
					changeBuyMenuBack();
				} else {
					switch (keyId) {
						case 0:
							// Back from the menu bar returns to the PK room when in PK mode, goes
							// to login when isPws is set, and otherwise returns to the title page.
							if (isPkMode) {
								changeLeftAddition();
								changeItemAction();
								Action delay = Actions.delay(0.3f);
								Action initoRoom = GSimpleAction
										.simpleAction(new GSimpleAction.GActInterface() {
											@Override
											public boolean run(float delta, Actor actor) {
												GStage.clearLayer(GLayer.map);
												initPkRoom();
												return true;
											}
										});
								menuBar.addAction(Actions.sequence(delay, initoRoom));
							} else if (isPws) {
								changeLeftAddition();
								changeItemAction();
								Action delay = Actions.delay(0.3f);
								Action initoRoom = GSimpleAction
										.simpleAction(new GSimpleAction.GActInterface() {
											@Override
											public boolean run(float delta, Actor actor) {
												GStage.clearLayer(GLayer.map);
												// Without a network the user only sees a hint.
												// isBackToPws is not set and no login is attempted.
												if (MySwitch.isNetwork == false) {
													hint("未连接网络", buyFont, new Color(1, 1, 1, 1), 60);
													return true;
												} else {
													// Set before zhuceOrLogin is called, so the login
													// flow can tell the request came from this back
													// path.
													isBackToPws = true;
													zhuceOrLogin();
												}
												return true;
											}
										});
								menuBar.addAction(Actions.sequence(delay, initoRoom));
							} else {
								GStage.clearAllLayers();
								initTitlePage();
							}
							break;
						case 10:
							changeLuckDrawAction();
							if (isFromPet) {
								Action actionPet = GSimpleAction
										.simpleAction(new GSimpleAction.GActInterface() {
											@Override
											public boolean run(float delta,
															   Actor actor) {
												GStage.clearLayer(GLayer.map);
												initPetChoice(true);
												return true;
											}
										});
								menuBar.addAction(Actions.sequence(delayAction, actionPet));
							} else {
								if (isPkMode) {
									Action initoRoom = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
										@Override
										public boolean run(float delta, Actor actor) {
											GStage.clearLayer(GLayer.map);
											initPkRoom();
											return true;
										}
									});
									menuBar.addAction(Actions.sequence(delayAction, initoRoom));
								} else {
									menuBar.addAction(Actions.sequence(delayAction, action));
								}
							}
							break;
						case 9:
							GStage.clearAllLayers();
							initTitlePage();
							// PK mode is cleared only here, when backing out of scene 9 to the
							// title page.
							isPkMode = false;
							break;
						case 11:
							GStage.clearAllLayers();
							initTitlePage();
							// isPws is cleared only here, when backing out of scene 11 to the
							// title page.
							isPws = false;
							break;
						case 2:
							changeMountChoiceAction();
							menuBar.addAction(Actions.sequence(delayAction, action));
							break;
						case 3:
							// isChaseHongbao is a one-shot flag. Back from role choice consumes it
							// and goes straight to the title page instead of the menu bar.
							if (isChaseHongbao) {
								isChaseHongbao = false;
								GStage.clearAllLayers();
								initTitlePage();
							} else {
								changRoleChoiceAction();
								menuBar.addAction(Actions.sequence(delayAction, action));
							}
							break;
						case 4:
							changePetAction();
							menuBar.addAction(Actions.sequence(delayAction, action));
							break;
						default:
							break;
					}
				}
			}

			// Plays whenever the guard passes, including for keyId values that match no case and
			// change nothing.
			GSound.playSound("u_cancel.ogg");
		}
	}
	
	/**
	 * Atlases, particles and the first group of sounds are set up on every call. Data, the
	 * remaining sounds and the flag reset run only once per process, guarded by the static isLoad.
	 */
	private void initData() {
		
		initTextureAtlas();
		initParticle();
		
		GSound.initSound("gamestart.ogg");    //游戏开始
		GSound.initSound("u_cancel.ogg");     //退回
		GSound.initSound("u_holy.ogg");
		GSound.initSound("u_level_up.ogg");
		GSound.initSound("u_open_treasure.ogg");
		GSound.initSound("u_selectok.ogg");    //选中
		GSound.initSound("u_unlock.ogg");
		GSound.initSound("beiliya1.ogg");
		GSound.initSound("beiliya2.ogg");
		GSound.initSound("mengbiyousi1.ogg");
		GSound.initSound("mengbiyousi2.ogg");
		GSound.initSound("sailuo1.ogg");
		GSound.initSound("sailuo2.ogg");  
		
		GSound.initSound("opensystem.ogg");   //打开系统(消失)
		
		// isLoad is static, so this block is skipped when the screen is created again later.
		if (isLoad == false) {
			initStataicParticle();
			
			// Set at the start of the block, so any later call skips everything below, including
			// the data loads.
			isLoad = true;
			
			MyData.loadObjData(1);
			MyData.loadObjData(0);
			
			MyData.loadBG("bg");
			MyData.loadMainQuestData("mainQuest");
			MyData.loadDropRankIDData("dropRankID");
			
			int i;
			// Loads 137 coin-lump tables, named "1" to "137".
			for (i = 1; i < 138; i++) {
				MyData.loadCoinLumpData(i + "");
			}
			MyData.loadTaskData("task");
			MyData.loadRoleSkillData("roleSkill");
			
			MyData.loadGameData();
			
			// Must follow loadGameData. Otherwise the loaded game data would replace this choice.
			// When isMusicSet is true, music and sound are forced on or off together, whatever was
			// saved before.
			if (MySwitch.isMusicSet) {
				if (MySwitch.isMusic) {
					MyData.gameData.setMusic(true);
					MyData.gameData.setSound(true);
				} else {
					MyData.gameData.setMusic(false);
					MyData.gameData.setSound(false);
				}
			}
			MyData.loadLuckData("luck");
			initTimeCount();
			initTimeSaleTime();
			isPetFull();
			
			GSound.initSound("i_cosume_heart.ogg");
			GSound.initSound("i_magnet.ogg");
			GSound.initSound("i_rush.ogg");
			GSound.initSound("i_shell_break.ogg");
			GSound.initSound("jelly.ogg");
			GSound.initSound("r_alert.ogg");
			GSound.initSound("r_beat_player.ogg");
			GSound.initSound("r_bonus.ogg");
			GSound.initSound("r_ch_die.ogg");
			GSound.initSound("r_end_tutorial.ogg");
			GSound.initSound("r_fevertime.ogg");
			
			GSound.initSound("r_game_over.ogg");
			
			GSound.initSound("r_get_flystar.ogg");
			GSound.initSound("r_meteor_break.ogg");
			GSound.initSound("r_get_item.ogg");
			GSound.initSound("r_get_star_01.ogg");
			GSound.initSound("r_get_star_02.ogg");
			GSound.initSound("r_get_star_03.ogg");
			GSound.initSound("r_get_star_04.ogg");
			GSound.initSound("r_get_star_05.ogg");
			GSound.initSound("r_get_star_06.ogg");
			GSound.initSound("r_get_star_pet.ogg");
			
			GSound.initSound("r_jump_big.ogg");
			GSound.initSound("r_jump.ogg");
			GSound.initSound("r_landing_big.ogg");
			GSound.initSound("r_landing.ogg");
			GSound.initSound("r_meteor.ogg");
			GSound.initSound("r_monster_break.ogg");
			GSound.initSound("r_screen_clear.ogg");
			GSound.initSound("r_second_jump_boy.ogg");
			GSound.initSound("r_second_jump_girl.ogg");
			GSound.initSound("r_speedup.ogg");
			GSound.initSound("r_spring.ogg");
			GSound.initSound("r_trap_appear.ogg");
			
			GSound.initSound("star1.ogg");
			GSound.initSound("star2.ogg");
			GSound.initSound("star3.ogg");
			
			GSound.initSound("u_btn_click.ogg");
			GSound.initSound("u_buttom.ogg");
			GSound.initSound("u_get_coin.ogg");
			GSound.initSound("u_getitem.ogg");
			GSound.initSound("u_getpet.ogg");
			GSound.initSound("u_score.ogg");
			
			GSound.initSound("u_shoping.ogg");
			
			GSound.initSound("bunengdaoxia.ogg");
			GSound.initSound("chaozan.ogg");
			GSound.initSound("cool.ogg");
			GSound.initSound("gongxinin.ogg");
			GSound.initSound("guankakaishi.ogg");
			GSound.initSound("haobang.ogg");
			GSound.initSound("nice.ogg");
			GSound.initSound("renwuwancheng.ogg");
			GSound.initSound("shuaidaile.ogg");
			GSound.initSound("zan.ogg");
			
			GSound.initSound("m3.ogg");
			GSound.initSound("m5.ogg");
			GSound.initSound("s10.ogg");
			GSound.initSound("s11.ogg");
			GSound.initSound("b15.ogg");
			GSound.initSound("b16.ogg");
			GSound.initSound("misstion.ogg");
			GSound.initSound("getbox.ogg");
			GSound.initSound("jinjie.ogg");
			GSound.initSound("kefu.ogg");
			
			GSound.initSound("3Star_Yes.ogg");
			GSound.initSound("3Star_No.ogg");
			GSound.initSound("PK_Loss.ogg");
			GSound.initSound("Boy_WorldPk_1.ogg");
			GSound.initSound("Boy_WorldPk_2.ogg");
			GSound.initSound("Boy_Rank_1.ogg");
			GSound.initSound("Boy_Rank_2.ogg");
			GSound.initSound("Boy_Achievements_1.ogg");
			GSound.initSound("Boy_Achievements_2.ogg");
			GSound.initSound("Boy_Role.ogg");
			
			GSound.initSound("Boy_Mount.ogg");
			GSound.initSound("Boy_pet.ogg");
			GSound.initSound("Sister_shop.ogg");
			GSound.initSound("Sister_LeaveShop.ogg");
			GSound.initSound("Sister_VIP.ogg");
			GSound.initSound("Sister_exchange.ogg");
			GSound.initSound("Lolita_lively.ogg");
			GSound.initSound("Lolita_activity.ogg");
			GSound.initSound("Lolita_exit.ogg");
			GSound.initSound("welcome.ogg");
			// All 60 flags start false once per process. Later constructions of the screen keep
			// their values.
			for (i = 0; i < isCunNanDu.length; i++) {
				isCunNanDu[i] = false;
			}
		}
	}
	
	/**
	 * Releases only the eight sounds listed here, first from the asset manager and then from
	 * GSound. Sounds registered in the one-time block of initData stay loaded.
	 */
	private void clearSound() {
		GAssetsManager.unloadSound("gamestart.ogg");
		GAssetsManager.unloadSound("u_cancel.ogg");
		GAssetsManager.unloadSound("u_holy.ogg");
		GAssetsManager.unloadSound("u_level_up.ogg");
		GAssetsManager.unloadSound("u_open_treasure.ogg");
		GAssetsManager.unloadSound("u_selectok.ogg");
		GAssetsManager.unloadSound("u_unlock.ogg");
		
		GAssetsManager.unloadSound("opensystem.ogg");
		
		GSound.clearSound("gamestart.ogg");
		GSound.clearSound("u_cancel.ogg");
		GSound.clearSound("u_holy.ogg");
		GSound.clearSound("u_level_up.ogg");
		GSound.clearSound("u_open_treasure.ogg");
		GSound.clearSound("u_selectok.ogg");
		GSound.clearSound("u_unlock.ogg");
		
		GSound.clearSound("opensystem.ogg");
	}
	
	/**
	 * The static atlases and fonts (petRole, publicAtlas, buyFont, itemTitleFont and others) are
	 * read by other classes through this class. They are reassigned every time this runs, so they
	 * must not be used before the first call.
	 */
	private void initTextureAtlas() {
		menuBarAtlas = GAssetsManager.getTextureAtlas("menuBar.pack");
		petChoiceAtlas = GAssetsManager.getTextureAtlas("petChoice.pack");
		petRole = GAssetsManager.getTextureAtlas("petRole.pack");
		shopAtlas = GAssetsManager.getTextureAtlas("shop.pack");
		helpAtlas = GAssetsManager.getTextureAtlas("help.pack");
		giftAtlas = GAssetsManager.getTextureAtlas("gift.pack");
		medalAtlas = GAssetsManager.getTextureAtlas("medal.pack");
		roleChoiceAtlas = GAssetsManager.getTextureAtlas("roleChoice.pack");
		bigMapTexture = GAssetsManager.getTextureAtlas("bigMap.pack");
		mapObject = GAssetsManager.getTextureAtlas("mapObjects.pack");
		
		helpFont = GAssetsManager.getBitmapFont("help.fnt");
		buyFont = GAssetsManager.getBitmapFont("buy.fnt");
		petIntroduce = GAssetsManager.getBitmapFont("petIntroduce.fnt");
		itemTitleFont = GAssetsManager.getBitmapFont("itemTitle.fnt");
		medalFont = GAssetsManager.getBitmapFont("medal.fnt");
		
		buyItemAtlas = GAssetsManager.getTextureAtlas("buyItem.pack");
		publicAtlas = GAssetsManager.getTextureAtlas("public.pack");
		public2Atlas  = GAssetsManager.getTextureAtlas("public2.pack");
		taskAtlas = GAssetsManager.getTextureAtlas("task.pack");
		pkRoomAtlas = GAssetsManager.getTextureAtlas("pkroom.pack");
		pkheadAtlas = GAssetsManager.getTextureAtlas("pkhead.pack");
		timeSaleAtlas = GAssetsManager.getTextureAtlas("timesale.pack");
		xunbaoAtlas = GAssetsManager.getTextureAtlas("xunbao.pack");
		
		anniuAtlas = GAssetsManager.getTextureAtlas("anniu.pack");
		
		mainQuestTextureAtlas = GAssetsManager.getTextureAtlas("mainQuest.pack");
		
		activityCenterAtlas = GAssetsManager.getTextureAtlas("activitycenter.pack");
	}
	
}
