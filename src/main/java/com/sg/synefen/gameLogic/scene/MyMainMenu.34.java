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
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene.spine.State;

public class MyMainMenu extends GScreen {

	private GGroupEx setupButtonDD,titlePageGroup,titlePageLeft;
	public static int modelType;
	public static BitmapFont buyFont;
	public static boolean isBossEedless;
	public static boolean isEndless;
	private boolean isPlayWelComeSound;
	protected TextureAtlas buyItemAtlas;
	public static TextureAtlas publicAtlas; 	
	private TextureAtlas giftAtlas;
	private TextureAtlas pkRoomAtlas;
	
	public static boolean isTeach = false;
	public static boolean isCaseA = true;
	public boolean isItem;
	public int keyId;
	private Actor map;
	private MyImage giftNumBase;
	private static MyImage medalNumBase;
	private int giftNumber;
	private MyNumber giftNum;				// 礼品数量
	private static MyNumber medalNum;
	private MyNumber activeNum;
	private GParticleSprite juqing;		    // 剧情模式粒子
	private GParticleSprite tiaozhan;		// 挑战模式粒子
	private GParticleSprite pkmoshi;		// pk模式粒子
	
	private GParticleSystem particle_ui_main_juqing;
	private GParticleSystem particle_ui_main_tiaozhan;
	private GParticleSystem pk_fengMian;
	private GParticleSystem dianjikaishi;
	public static boolean isPkMode;
	private boolean isDianJiKaiShi;
	/**
	 * Builds the title screen in two passes. With isDianJiKaiShi false it shows only the cover and
	 * a full-screen tap area. Tapping clears the map layer, sets the flag and calls this method
	 * again to build the real menu. Everything below therefore runs twice, and each pass replaces
	 * the groups, particles and number actors stored in fields.
	 */
	private void initTitlePage() {
		isItem = false;
		// The flag survives the second pass, so the welcome voice plays once per screen instance
		// and not again when the cover is tapped.
		if (!isPlayWelComeSound) {
			isPlayWelComeSound = true;
			if (MyData.gameData.isMusic()) {
				GSound.playSound("welcome.ogg");
			}
		}
		// Mode flags are static and shared with other screens, so they are reset each time the
		// title page is entered.
		isBossEedless = false;
		isEndless = false;
		if (MySwitch.isWDJ && MySwitch.isLoading) {
			GMain.payInter.WDJAdvertisement(2);// 渠道广告打开
		}
		keyId = 0;
		// The track is always loaded and started. When music is off it is paused straight away
		// rather than never started; the mode switches below follow the same pattern.
		GSound.initMusic("u_cover.ogg");
		GSound.playMusic();
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		modelType = 0;
		titlePageGroup = new GGroupEx();
		GStage.addToLayer(GLayer.map, titlePageGroup);
		MyImage buttonAdditionalBg = new MyImage(buyItemAtlas.findRegion("061"), 257, 242, 0);
		buttonAdditionalBg.setTouchable(Touchable.enabled);
		// 按钮下拉
		setupButtonDD = new GGroupEx();
		titlePageLeft = new GGroupEx();
		// setupButtonDD starts 300 px to the right and hidden. After 0.1 s it appears and slides
		// back to x = 0 over 0.3 s with a swing-out overshoot.
		setupButtonDD.setPosition(300, 0);
		setupButtonDD.setVisible(false);
		setupButtonDD.addAction(Actions.sequence(Actions.delay(0.1f), Actions.visible(true),
				Actions.moveBy(-300, 0, 0.3f, Interpolation.swingOut)));
		// 剧情模式
		MyImgButton storyModeButton = new MyImgButton(buyItemAtlas.findRegion("031"),
				buyItemAtlas.findRegion("031"), 491, 19, "storyMode", 0);
		// 挑战模式
		MyImgButton challengeModeButton = new MyImgButton(buyItemAtlas.findRegion("032"),
				buyItemAtlas.findRegion("032"), 491, 142, "challengeMode", 0);
		// PK模式

		MyImgButton pkModeButton = new MyImgButton(buyItemAtlas.findRegion("043"),
				buyItemAtlas.findRegion("043"), 491, 250, "pk", 0);
		// 游戏设置模式
		MyImgButton setUpButton = new MyImgButton(buyItemAtlas.findRegion("023"),
				buyItemAtlas.findRegion("023"), 454, 262, "setUpMode", 0);
		// 客服按钮
		MyImgButton kefuButton = new MyImgButton(publicAtlas.findRegion("055"),
				publicAtlas.findRegion("055"), 551, 262, "kefu", 0);
		// 帮助模式
		MyImgButton helpButton = new MyImgButton(buyItemAtlas.findRegion("039"),
				buyItemAtlas.findRegion("039"), 260, 262, "helpButton", 0);
		MyImgButton titleButton = new MyImgButton(buyItemAtlas.findRegion("045"),
				buyItemAtlas.findRegion("045"), 648, 262, "titleButton", 0);
		// 验证码
		MyImgButton codeButton = new MyImgButton(buyItemAtlas.findRegion("047"),
				buyItemAtlas.findRegion("047"), 357, 262, "codeButton", 0);
		// 榜单
		MyImgButton listButton = new MyImgButton(buyItemAtlas.findRegion("040"),
				buyItemAtlas.findRegion("040"), 495, 398, "listButton", 0);
		// 退出游戏按钮
		MyImgButton quitButton = new MyImgButton(buyItemAtlas.findRegion("030"),
				buyItemAtlas.findRegion("030"), -11, 408, "quitMode", 0);
		// 更多游戏按钮
		MyImgButton moreGame = new MyImgButton(buyItemAtlas.findRegion("057"),
				buyItemAtlas.findRegion("057"), 740, 262, "moreGame", 0);
		// 展开更多功能
		MyImgButton additional = new MyImgButton(buyItemAtlas.findRegion("060"),
				buyItemAtlas.findRegion("060"), 773, 408, "additional", 0);
		// VIP
		MyImgButton vip = new MyImgButton(buyItemAtlas.findRegion("059"),
				buyItemAtlas.findRegion("059"), 222, 397, "vip", 0);
		// 抽奖
		MyImgButton luckDraw = new MyImgButton(buyItemAtlas.findRegion("058"),
				buyItemAtlas.findRegion("058"), 378, 402, "luckDraw", 0);
		// Only the lucky-draw button is marked with standOut, at 1.15.
		luckDraw.standOut(1.15f);
		// 指示点
		MyImage luckDrawPoint = new MyImage(pkRoomAtlas.findRegion("1"), 450, 410, 4);
		// 活跃度
		MyImgButton activeValueButton = new MyImgButton(buyItemAtlas.findRegion("029"),
				buyItemAtlas.findRegion("029"), 632, 398, "activeValueMode", 0);
		// Only the last two digits of the active value are shown, e.g. 250 shows 50. The slash
		// image and the fixed 100 beside it make it read as "50/100".
		activeNum = new MyNumber(buyItemAtlas.findRegion("007"), 710, 458, 2, -3, MyData.gameData.getActiveValue() % 100, 10);
		MyImage gangImage = new MyImage(giftAtlas.findRegion("007"),723, 458, 0);
		MyNumber hundred = new MyNumber(buyItemAtlas.findRegion("007"), 728, 458, 0, -3, 100, 10);
		// 成就
		MyImgButton achievementButton = new MyImgButton(buyItemAtlas.findRegion("028"),
				buyItemAtlas.findRegion("028"), 358, 396, "achievementMode", 0);
		// 礼物数量图层
		giftNumBase = new MyImage(buyItemAtlas.findRegion("025"), 761, 411, 0, true);
		// The gift count is read once here. The badge is added only if it was non-zero at build
		// time, so a later change needs a rebuild to show or hide it.
		giftNumber = MyData.gameData.getGiftNum();
		giftNum = new MyNumber(buyItemAtlas.findRegion("007"), 772, 419, 4, -3, giftNumber, 10);
		giftNum.setName("gift");
		giftNumBase.setName("gift");
		// 勋章数量图层
		medalNumBase = new MyImage(buyItemAtlas.findRegion("025"), 488, 411, 0, true);
		// The medal number starts at 0 and is then filled by refreshMedalNum. These actors are
		// static, so only the most recently built title page owns them.
		medalNum = new MyNumber(buyItemAtlas.findRegion("007"), 498, 419, 4, -3,0, 10);
		refreshMedalNum();

		// 剧情模式添加监听
		storyModeButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);// 渠道广告打开
				}
				modelType = 1;
				// Story mode goes to the big map only after the intro CG has been seen; otherwise
				// the CG screen is shown first.
				if (MyData.gameData.isPlayCg()) {
					GSound.initMusic("bigmap.ogg");
					GSound.playMusic();
					if (!MyData.gameData.isMusic()) {
						GSound.pauseMusic();
					}
					GStage.clearLayer(GLayer.map);
					initMenuBar();
					initBeginBottom(true);
					initBigMap();
					// The particles are freed and their fields nulled so a later pass or handler
					// never frees the same sprite twice.
					if (juqing != null) {
						juqing.free();
						juqing = null;
					}
					if (tiaozhan != null) {
						tiaozhan.free();
						tiaozhan = null;
					}
				} else {
					setScreen(GMain.cg);
				}
			}
		});
		// PK模式添加监听
		pkModeButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);// 渠道广告打开
				}
				// Unlock slot 7 gates PK mode; when it is 0 a prompt is shown instead and the mode
				// is not entered.
				if (MyData.gameData.getUnlock()[7] == 0) {
					title(8);
				} else {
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
					modelType = 2;
					// isPkMode is static and is only set to true here; it is not cleared on the
					// title page.
					isPkMode = true;
					if (!MyData.gameData.isMusic())
						GSound.pauseMusic();
					initButtom();
					initPkRoom();
					initMenuBar();
				}
			}
		});
		// 挑战模式添加监听
		challengeModeButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);// 渠道广告打开
				}
				// Unlock slot 3 gates challenge mode, the same slot that adds the lock overlay
				// below.
				if (MyData.gameData.getUnlock()[3] == 0) {
					title(7);
				} else {
					initActivityCenter();
				}
				
			}
		});
		// 游戏设置添加监听
		setUpButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initSet(true);
			}
		});
		// 客服添加监听
		kefuButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Unlike most buttons, this one acts on touchDown and plays its sound on touchUp;
				// the VIP button below does the same.
				title(0);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("kefu.ogg");
			}
		});
		// VIP添加监听
		vip.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				initVIP();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
			}
		});
		// 帮助监听
		helpButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initHelpAndAbout();
			}
		});
		// 公告监听
		titleButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initNotice(true);
			}
		});
		// 排行榜监听
		listButton.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				RankingListGroup listGroup=new RankingListGroup();
				listGroup.initZiYuan();
				// The ranking panel starts one screen height (400) above and slides down to y = 0
				// in 0.3 s. It goes on the top layer so it covers the menu.
				listGroup.setPosition(0, -400);
				listGroup.addAction(Actions.moveBy(0, 400, 0.3f, Interpolation.pow3Out));
				GStage.addToLayer(GLayer.top, listGroup);
			}
		});
		// 退出游戏监听
		quitButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The extra dialog is opened before exitGame only when isCaseA is false. Quitting
				// happens on touchDown, so no release is needed.
				if (!isCaseA) {
					initMXlibaoB(false);
				}
				exitGame();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});
		// 更多游戏添加监听
		moreGame.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GMain.payInter.moreGame();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		// 活跃度添加监听：有礼物时领取礼物
		activeValueButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A gift count of 0 opens the activity view, a positive count claims a gift, and a
				// negative count does nothing.
				if (MyData.gameData.getGiftNum() == 0) {
					initAtive(false);
				} else if (MyData.gameData.getGiftNum() > 0) {
					GSound.playSound("u_open_treasure.ogg");
					initGetGift(false);
				}
			}
		});
		// 成就监听
		achievementButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Each of the two achievement voice lines plays with roughly equal chance.
				if (Math.random() > 0.5) {
					GSound.playSound("Boy_Achievements_1.ogg");
				} else {
					GSound.playSound("Boy_Achievements_2.ogg");
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initMedal(true);
				
			}
		});
		// 抽奖添加监听
		luckDraw.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				initFirstCharge();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		// 输验证码添加监听
		codeButton.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				getActiveSecret();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}
		});
		 String nameString="035";
		if (MySwitch.isXiaomiTitle) {
			nameString="035a";
		}
		 // If both title switches are set, the later check wins and "035b" is used.
		 if (MySwitch.isQihuTitle) {
			nameString="035b";
		}
		MyImage titlePageRole = new MyImage(buyItemAtlas.findRegion(nameString), 130, 47, 0);
		MyImage girl = new MyImage(buyItemAtlas.findRegion("034"), 249, 110, 0);
		MyImage boy = new MyImage(buyItemAtlas.findRegion("033"), -6, 67, 0);
		// Each bob cycle is 5 px up for 0.7 s, 5 px down for 0.7 s, then a 0.1 s pause, 1.5 s in
		// all, repeated forever (-1).
		Action boyAction = Actions.repeat(-1,
				Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
						Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
		// The girl starts 0.5 s later so the two figures bob out of step.
		Action grilAction = Actions.sequence(Actions.delay(0.5f), Actions.repeat(-1,
				Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
						Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f))));
		boy.addAction(boyAction);
		girl.addAction(grilAction);
		// In the second pass the cover is replaced by the overlay from getMengBan, and the
		// characters and title art are layered above it in this order.
		if (isDianJiKaiShi) {
			titlePageGroup.addActor(getMengBan());
			titlePageGroup.addActor(girl);
			titlePageGroup.addActor(boy);
			titlePageGroup.addActor(titlePageRole);
		} else {
			GAssetsManager.loadTexture("BG.png");
			MyImage titlePageBg = new MyImage("BG.png", 0, 0, 0);
			final Player bg=Player.createPlayer("fengmian", true, State.animation, true);
			// (424, 240) is the centre of the 848x480 screen that the tap area below covers.
			bg.setPosition(424, 240);
			titlePageGroup.addActor(titlePageBg);
			titlePageGroup.addActor(bg);
			// 全屏点击开始
			Actor actor=new Actor();
			actor.setBounds(0, 0, 848, 480);
			actor.setName("dianjikaishi");
			// The tap prompt particle sits at horizontal centre, 450 px up.
			dianjikaishi.create(424, 440+10, titlePageGroup);
			titlePageGroup.addActor(actor);	
			actor.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x,
						float y, int pointer, int button) {
					GStage.clearLayer(GLayer.map);
					// The cover animation is freed before the rebuild, because clearing the layer
					// alone leaves it to this handler.
					bg.free();
					isDianJiKaiShi=true;
					initTitlePage();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					super.touchUp(event, x, y, pointer, button);
				}
			});
		}

		setupButtonDD.addActor(storyModeButton);
		setupButtonDD.addActor(challengeModeButton);
		setupButtonDD.addActor(pkModeButton);
		// Each particle is centred on its button, e.g. x + width / 2, and the buttons must already
		// be positioned for this to be right.
		juqing=particle_ui_main_juqing.create( storyModeButton.getX()+storyModeButton.getWidth()/2, storyModeButton.getY()+ storyModeButton.getHeight()/2, setupButtonDD);
		tiaozhan=particle_ui_main_tiaozhan.create( challengeModeButton.getX()+challengeModeButton.getWidth()/2, challengeModeButton.getY()+ challengeModeButton.getHeight()/2, setupButtonDD);
		pkmoshi=pk_fengMian.create( pkModeButton.getX()+pkModeButton.getWidth()/2, pkModeButton.getY()+ pkModeButton.getHeight()/2, setupButtonDD);
		if (MyData.gameData.getUnlock()[3] == 0) {
			MyImage lock7 = new MyImage(buyItemAtlas.findRegion("lock"), 580, 200, 0);
			// Locked modes are dimmed to 60 % RGB with full alpha and get a lock icon on top.
			challengeModeButton.setColor(0.6f, 0.6f, 0.6f, 1);
			challengeModeButton.setCanNotChangeColor(true);
			setupButtonDD.addActor(lock7);
		}
		if (MyData.gameData.getUnlock()[7] == 0) {
			MyImage lock8 = new MyImage(buyItemAtlas.findRegion("lock"), 580, 308, 0);
			pkModeButton.setColor(0.6f, 0.6f, 0.6f, 1);
			pkModeButton.setCanNotChangeColor(true);
			setupButtonDD.addActor(lock8);
			}
		titlePageLeft.addActor(quitButton);
		// 联机模式
		Actor qmpkActor=new Actor();
		qmpkActor.setBounds(60, 165, 420, 220);
		qmpkActor.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				
				if (MySwitch.isWDJ) {
					GMain.payInter.WDJAdvertisement(3);// 渠道广告打开
				}
				if (MyData.gameData.getUnlock()[6]==0) {
					title(15);
				}else{
					if (!MySwitch.isNetwork) {
						hint("未连接网络", buyFont, new Color(1,1,1,1), 60);
					}else{
						zhuceOrLogin();
					}
					
				}
				
			}
		});
			setupButtonDD.addActor(additional);
			setupButtonDD.addActor(vip);
		// The lucky-draw dot is hidden only when both draw flags are set.
		if (MyData.gameData.isDrawTwoRMB()&&MyData.gameData.isDrawSixRMB()) {
			luckDrawPoint.setVisible(false);
		}
			setupButtonDD.addActor(listButton);
			setupButtonDD.addActor(achievementButton);
			setupButtonDD.addActor(activeValueButton);
			setupButtonDD.addActor(activeNum);
			setupButtonDD.addActor(gangImage);
			setupButtonDD.addActor(hundred);
		// The menu groups are built on both passes but attached only on the second, so the cover
		// pass shows none of them.
		if (isDianJiKaiShi) {
			titlePageGroup.addActor(setupButtonDD);
			titlePageGroup.addActor(titlePageLeft);
		}
		
		if (giftNumber!= 0) {
			setupButtonDD.addActor(giftNumBase);
			setupButtonDD.addActor(giftNum);
		}
		setupButtonDD.addActor(medalNumBase);
		setupButtonDD.addActor(medalNum);

		final Group additionalGroup = new Group();
		// Scale 0 means collapsed. The origin near the "additional" button makes the panel grow
		// out of that button.
		additionalGroup.setOrigin(800, 400);
		additionalGroup.addActor(buttonAdditionalBg);
		additionalGroup.addActor(helpButton);
		additionalGroup.addActor(setUpButton);
		if (MySwitch.isNotice) {
			additionalGroup.addActor(titleButton);
		}
		additionalGroup.addActor(codeButton);
		if (MySwitch.isMoreGame) {
			additionalGroup.addActor(moreGame);
		}
		additionalGroup.addActor(kefuButton);
		additionalGroup.setScale(0);
		titlePageGroup.addActor(additionalGroup);

		if (refreshMedalNum() != 0) {
			medalNumBase.setVisible(true);
			medalNum.setVisible(true);
		} else {
			medalNumBase.setVisible(false);
			medalNum.setVisible(false);
		}

		// 展开或收起更多功能
		additional.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only an exact scale of 0 counts as collapsed. A tap during either 0.2 s
				// animation therefore collapses the panel.
				if (additionalGroup.getScaleX() == 0) {
					Action scale = Actions.scaleTo(1, 1, 0.2f, Interpolation.pow3Out);
					additionalGroup.addAction(scale);
					additional.setCanNotChangeColor(true);
				} else {
					Action scale = Actions.scaleTo(0, 0, 0.2f, Interpolation.pow3Out);
					additionalGroup.addAction(scale);
					additional.setCanNotChangeColor(false);
				}
			}
		});

		// 首次进入且未看过剧情时引导
		 if (!MyData.gameData.isPlayCg()&&isDianJiKaiShi) {
		 InputListener l = new InputListener() {
		 @Override
		 public boolean touchDown(InputEvent event, float x, float y, int
		 pointer, int button) {
		 GSound.playSound("gamestart.ogg");
		 return true;
		 }
		
		 @Override
		 public void touchUp(InputEvent event, float x, float y, int pointer,
		 int button) {
		 GSound.playSound("u_btn_click.ogg");
		 // All layers are cleared and isTeach is set before switching to the rank screen with
		 // modelType 2.
		 GStage.clearAllLayers();
		 isTeach = true;
		 modelType = 2;
		 setScreen(GMain.rank);
		 }
		};
		 teach2(buyItemAtlas, "031", 491, 19, l, particle_ui_main_juqing);
		 }

	}
}
