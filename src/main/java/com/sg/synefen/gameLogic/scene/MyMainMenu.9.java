package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;

/**
 * 主菜单画面
 */
public class MyMainMenu extends GScreen{
	public static MyMainMenu me;
	public static TextureAtlas anniuAtlas;
	public static TextureAtlas publicAtlas;
	public static TextureAtlas public2Atlas;
	public static GGroupEx vipEx;
	private TextureAtlas activityCenterAtlas;
	// 亮钻礼包资源
	public static GParticleSystem ui_viplibao;
	
	public static int modelType;//模式类型：0代表本地游戏模式 1代表宝石模式 2代表红包话费模式
	
	public static boolean isEndless;//true代表无尽模式  false代表关卡模式
	
	public static boolean isBossEedless;//true代表从Boss模式进入无尽模式
	
	public static boolean isChaseHongbao;//true代表进入抢红包话费挑战
	
	private boolean isDianmdBossEndless;//true代表钻石购买进入boss模式
	
	public static Color mengBanColor;
	private static GGroupEx mengban;
	private MyNumber diamondNum;
	private MyNumber goldNum;
	private GParticleSprite juqing;
	private GParticleSprite tiaozhan;
	public static BitmapFont buyFont;
	
	private GGroupEx endless;
	
	public GNumSprite hongbaoNum;
	
	public static boolean isCaseA = true;
	
	/**
	 * True only when roles 1 to 4 are all purchased. The role dialog uses it to pick its art and
	 * to decide whether "buy" sends a purchase message or just closes.
	 */
	private boolean isRoleAllBuy(){
		return MyData.gameData.isRolePurchased_1()&&MyData.gameData.isRolePurchased_2()&&MyData.gameData.isRolePurchased_3()&&MyData.gameData.isRolePurchased_4();
	}
	private boolean isMountAllBuy(){
		return MyData.gameData.isMountPurchased_0()&&MyData.gameData.isMountPurchased_1()&&MyData.gameData.isMountPurchased_2()&&MyData.gameData.isMountPurchased_3();
	}
	/**
	 * 角色或坐骑礼包
	 */
	public static GGroupEx roleOrMountgift;
	
	/**
	 * Builds the role gift dialog on the top layer. When every role is owned, the close button is
	 * hidden and the "061" button is the only way out. Otherwise the "045" button is emphasised
	 * and sends message 33. Needs activityCenterAtlas, anniuAtlas, publicAtlas and mengBanColor
	 * loaded first.
	 */
	private void initRoleGift(){
		GShapeSprite mengban = new GShapeSprite();
		// Full 848x480 backdrop tinted with mengBanColor, drawn behind the dialog.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		// Shared static field, also assigned by initMountGift. The close handlers remove whichever
		// group was opened last.
		roleOrMountgift = new GGroupEx();
		MyImage base = new MyImage(activityCenterAtlas.findRegion("31"), 434, 208, 4);
		MyImage isBuy = new MyImage(activityCenterAtlas.findRegion(isRoleAllBuy()?"33":"34"), 204, 321, 4);
		final MyImgButton buy = new MyImgButton(anniuAtlas.findRegion(isRoleAllBuy()?"061":"045"), anniuAtlas.findRegion(isRoleAllBuy()?"061":"045"), 329, 387, "buy", 0);
		if(!isRoleAllBuy()){
			buy.standOut(1.15f);
		}
		MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"),publicAtlas.findRegion("close"),710,55,"no",0);
		if(isRoleAllBuy()){
			no.setVisible(false);
		}
		// Add order is draw order: the backdrop sits at the bottom and the isBuy label is drawn
		// over the buttons.
		roleOrMountgift.addActor(mengban);
		roleOrMountgift.addActor(base);
		roleOrMountgift.addActor(no);
		roleOrMountgift.addActor(buy);
		roleOrMountgift.addActor(isBuy);
		no.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GStage.removeActor(GLayer.top, roleOrMountgift);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		buy.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Checked again at touch time, so if the purchase has gone through since the
				// dialog opened, the same button now just closes it.
				if(isRoleAllBuy()){
					GStage.removeActor(GLayer.top, roleOrMountgift);
				}else{
					GMessage.send(33);
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		GStage.addToLayer(GLayer.top, roleOrMountgift);
	}
	/**
	 * 初始化坐骑礼包
	 */
	private void initMountGift(){
		// Same layout as the role gift, driven by isMountAllBuy (mounts 0 to 3). Its purchase
		// message is 34.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		roleOrMountgift = new GGroupEx();
		MyImage base = new MyImage(activityCenterAtlas.findRegion("32"), 454, 208, 4);
		MyImgButton buy = new MyImgButton(anniuAtlas.findRegion(isMountAllBuy()?"061":"045"),anniuAtlas.findRegion(isMountAllBuy()?"061":"045"), 329, 387, "buy", 0);
		MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"),publicAtlas.findRegion("close"),710,55,"no",0);
		if(!isMountAllBuy()){
			buy.standOut(1.15f);
		}else{
			no.setVisible(false);
		}
		MyImage isBuy = new MyImage(activityCenterAtlas.findRegion(isMountAllBuy()?"33":"35"), 204, 321, 4);
		roleOrMountgift.addActor(mengban);
		roleOrMountgift.addActor(base);
		roleOrMountgift.addActor(no);
		roleOrMountgift.addActor(buy);
		roleOrMountgift.addActor(isBuy);
		no.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GStage.removeActor(GLayer.top, roleOrMountgift);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		buy.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Re-evaluated on release, so a completed purchase turns this button into a close
				// button.
				if(isMountAllBuy()){
					GStage.removeActor(GLayer.top, roleOrMountgift);
				}else{
					GMessage.send(34);
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		GStage.addToLayer(GLayer.top, roleOrMountgift);
	}
	
	/**
	 * Enters red packet mode (modelType 2) on the current screen rather than switching screens.
	 * The particle sprites are freed and nulled before clearAllLayers, so later null checks skip
	 * them. The music is started and then paused at once if music is turned off in settings.
	 */
	private void chaseHongbao() {
		isChaseHongbao = true;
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
		modelType = 2;
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		// 摆放背景与按钮
		initButtom();
		// 初始化角色选择（红包模式）
		initRoleChoice(true);
		initMenuBar();
	}
	
	/**
	 * 初始化VIP礼包界面
	 */
	public static void initVIP(){
		GSound.playSound("Sister_VIP.ogg");
		GGroupEx mengban = MyMainMenu.getMengBan();
		vipEx = new GGroupEx();
		String imag = "045";
		// MySwitch.islijigoumai swaps the buy art to "050", but case B then overrides it with
		// "045a".
		if(MySwitch.islijigoumai)imag = "050";
		MyImgButton no = null;
		if (isCaseA) {
			no = new MyImgButton(publicAtlas.findRegion("close"), publicAtlas.findRegion("close"), 710, 70, "no", 0);
		}else{
			imag = "045a";
			no = new MyImgButton(publicAtlas.findRegion("7bb"), publicAtlas.findRegion("7bb"), 720, 140, "no", 0);
		}
		MyImgButton buy = new MyImgButton(anniuAtlas.findRegion(imag), anniuAtlas.findRegion(imag), 329, 357, "buy", 0);
		buy.standOut(1.15f);
		final MyImgButton get = new MyImgButton(anniuAtlas.findRegion("059"), anniuAtlas.findRegion("059"), 329, 376, "get", 0);
		MyImage newT = null;
		if(MyData.gameData.isVIP()){
			newT = new MyImage(publicAtlas.findRegion("1203"),424,208,4);
		}else{
			if (isCaseA) {
				newT = new MyImage(public2Atlas.findRegion("1201"),424,208,4);
			}else{
				newT = new MyImage(public2Atlas.findRegion("16bb"),424,208,4);
			}
		}
		if(MyData.gameData.isVIP()){
			buy.setVisible(false);
			if(MyData.gameData.isGetVipLibao()){
				get.setVisible(false);
				no.setPosition(329, 416);
				no.setTextureRegion(anniuAtlas.findRegion("061"));
				// Width and height are reset after the region changes, so the button size matches
				// the new image.
				no.setWidth(anniuAtlas.findRegion("061").getRegionWidth());
				no.setHeight(anniuAtlas.findRegion("061").getRegionHeight());
				
			}else{
				get.setPosition(get.getX(), get.getY()+40);
				no.setVisible(false);
			}
		}else{
			get.setVisible(false);
		}
		vipEx.addActor(mengban);
		vipEx.addActor(newT);
		// 亮钻礼包特效
		ui_viplibao.create(newT.getX(), newT.getY(), vipEx);
		vipEx.addActor(buy);
		vipEx.addActor(no);
		vipEx.addActor(get);
		GStage.addToLayer(GLayer.top, vipEx);
		// Final alias so the "get" handler can restyle the close button after a claim.
		final MyImgButton closeButton = no;
		no.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				// This dialog closes on touch down; the other dialogs here close on touch up.
				GStage.removeActor(GLayer.top, vipEx);
				
				return true;
			}
		});
		
		get.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// 获得：boss入场券1张、钻石2颗、金币1000、护盾3个
				MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
				MyData.gameData.setGold(MyData.gameData.getGold()+1000);
				MyData.gameData.setShield(MyData.gameData.getShield() + 3);
				MyData.gameData.setGetVipLibao(true);
				// Pet 41 is added only if not already owned. The size counter is bumped in step
				// with the list, then the same list is passed back to the setter.
				if(MyData.gameData.getPetHave().indexOf(Integer.valueOf(41))==-1){
					MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize()+1);
					MyData.gameData.getPetHave().add(Integer.valueOf(41));
					MyData.gameData.setPetHave(MyData.gameData.getPetHave());
				}
				// The currency labels are refreshed only outside ranking mode, and only if they
				// have been created. This uses the static "me", which must be set.
				if(!MySwitch.isRanking){
					if (me.goldNum != null) {
						me.goldNum.setNum(MyData.gameData.getGold());
					}
					if (me.diamondNum != null) {
						me.diamondNum.setNum(MyData.gameData.getDiamond());
					}
				}
				// The record in slot 0 is written once, after every reward and flag change.
				GRecord.writeRecord(0, MyData.gameData);
				hint("\u83b7\u5f97\uff1aboss\u5165\u573a\u5238X1\u3001\u94bb\u77f3X2\u3001\u91d1\u5e01X1000\u3001\u62a4\u76feX3", buyFont, new Color(1f,1f,1f,1f), 60);
				// After the claim, the dialog matches the "VIP, gift claimed" layout built above.
				get.setVisible(false);
				closeButton.setVisible(true);
				closeButton.setPosition(329, 416);
				closeButton.setTextureRegion(anniuAtlas.findRegion("061"));
				closeButton.setWidth(anniuAtlas.findRegion("061").getRegionWidth());
				closeButton.setHeight(anniuAtlas.findRegion("061").getRegionHeight());
				
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
		});
		buy.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GMessage.send(32);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
		});
	}
	
	/**
	 * Endless mode dialog. "go" sets isEndless before calling intoEndless, so the flag is already
	 * set when intoEndless runs. "exchange" opens the non-boss lottery.
	 */
	private void initEndless(){
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		endless = new GGroupEx();
		MyImage base = new MyImage(activityCenterAtlas.findRegion("7"), 424, 208, 4);
		MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("8"), activityCenterAtlas.findRegion("8"), 336, 397, "go", 0);
		MyImgButton no = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 703, 45, "no", 0);
		MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("10"), activityCenterAtlas.findRegion("10"), 575, 335, "exchange", 0);
		endless.addActor(mengban);
		endless.addActor(base);
		endless.addActor(go);
		endless.addActor(no);
		endless.addActor(exchange);
		GStage.addToLayer(GLayer.top, endless);
		no.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GStage.removeActor(GLayer.top, endless);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		exchange.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				initActivityLuckDraw(false);// 初始化活动抽奖
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		go.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				isEndless = true;
				intoEndless();
				
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
		});
	}
	
	/**
	 * Boss模式或抢红包模式
	 */
	private void initBossOrChaseHongBaoPattern(final boolean isBoss){
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		final GGroupEx bossPattern = new GGroupEx();
		MyImage base = new MyImage(activityCenterAtlas.findRegion(isBoss?"21":"38"), 430, 208, 4);
		if(!isBoss){
			base.setPosition(base.getX()-30, base.getY()+3);
		}
		MyImgButton go = new MyImgButton(activityCenterAtlas.findRegion("23"), activityCenterAtlas.findRegion("23"), 336, 397, "go", 0);
		MyImgButton no = new MyImgButton(activityCenterAtlas.findRegion("9"), activityCenterAtlas.findRegion("9"), 703, 45, "no", 0);
		MyImgButton exchange = new MyImgButton(activityCenterAtlas.findRegion("25"), activityCenterAtlas.findRegion("25"), 555, 320, "exchange", 0);
		// Stored in a field and replaced each time this dialog opens.
		hongbaoNum = new GNumSprite(activityCenterAtlas.findRegion("37"),0,"x",0,0);
		hongbaoNum.setNum(MyData.gameData.getBossHongbaoNum());
		hongbaoNum.setPosition(637, 304);
		GNumSprite bossTicket = new GNumSprite(activityCenterAtlas.findRegion("37"),MyData.gameData.getBossTicket(),"x",0,0);
		bossTicket.setPosition(326, 92);
		bossPattern.addActor(mengban);
		bossPattern.addActor(base);
		bossPattern.addActor(go);
		bossPattern.addActor(no);
		bossPattern.addActor(exchange);
		bossPattern.addActor(hongbaoNum);
		if(isBoss)bossPattern.addActor(bossTicket);
		GStage.addToLayer(GLayer.top, bossPattern);
		no.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GStage.removeActor(GLayer.top, bossPattern);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		exchange.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
					initActivityLuckDraw(true);// 初始化活动抽奖（Boss）
				
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		
		go.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				if(isBoss){
					initBossEnter();
				}else{
					chaseHongbao();
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
	}
	
	/**
	 * In ranking mode the lottery goes on GLayer.most instead of GLayer.top.
	 */
	public static void initActivityLuckDraw(boolean isBoss){
		MyDrawLotteryGroup lottery = new MyDrawLotteryGroup();
		lottery.init(isBoss);
		if(MySwitch.isRanking){
			GStage.addToLayer(GLayer.most, lottery);
		}else{
			GStage.addToLayer(GLayer.top, lottery);
		}
	}
	
	/**
	 * With at least one boss ticket, enters the boss endless run directly. With none, shows a
	 * dialog offering entry either by diamonds or by the VIP daily gift.
	 */
	private void initBossEnter(){
		if(MyData.gameData.getBossTicket()>0){
			isBossEedless = true;
			intoEndless();
		}else{
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(mengBanColor);
			final GGroupEx bossTicket = new GGroupEx();
			MyImage base = new MyImage(activityCenterAtlas.findRegion("16"), 424, 208, 4);
			MyImgButton diamdGo = new MyImgButton(activityCenterAtlas.findRegion("14"), activityCenterAtlas.findRegion("14"), 458, 320, "go", 0);
			MyImgButton vipGo = new MyImgButton(activityCenterAtlas.findRegion("15"), activityCenterAtlas.findRegion("15"), 142, 320, "go", 0);
			MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"), publicAtlas.findRegion("close"), 683, 85, "no", 0);
			bossTicket.addActor(mengban);
			bossTicket.addActor(base);
			bossTicket.addActor(diamdGo);
			bossTicket.addActor(vipGo);
			bossTicket.addActor(no);
			GStage.addToLayer(GLayer.top, bossTicket);
			no.addListener(new MyInputListener() {
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					GStage.removeActor(GLayer.top, bossTicket);
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
			
			diamdGo.addListener(new MyInputListener() {
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					// 20 diamonds is the threshold for the diamond route, and isDianmdBossEndless
					// marks that this route was used. When short of diamonds, non-VIP players get
					// the VIP offer and VIP players get initLibao2(false).
					if(MyData.gameData.getDiamond()>=20){
						isDianmdBossEndless = true;
						isBossEedless = true;
						intoEndless();
					}else{
						if(!MyData.gameData.isVIP()){
							MyMainMenu.initVIP();
						}else{
							initLibao2(false);
						}
					}
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
			
			vipGo.addListener(new MyInputListener() {
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,
						int button) {
					// The VIP route grants the same rewards as the VIP dialog's "get" button
					// (except pet 41), saves, and enters the boss run. If the gift is already
					// claimed, only a hint is shown.
					if (MyData.gameData.isVIP()) {
						if(MyData.gameData.isGetVipLibao()){
							hint("\u4eca\u65e5\u5165\u573a\u5238\u5df2\u9886\u5b8c\uff0c\u660e\u5929\u518d\u6765\u5427~~", buyFont, new Color(1f,1f,1f,1f), 60);
						}else{
							// 获得：boss入场券1张、钻石2颗、金币1000、护盾3个
							MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
							MyData.gameData.setGold(MyData.gameData.getGold()+1000);
							MyData.gameData.setShield(MyData.gameData.getShield() + 3);
							MyData.gameData.setGetVipLibao(true);
							GRecord.writeRecord(0, MyData.gameData);
							isBossEedless = true;
							intoEndless();
							hint("\u83b7\u5f97\uff1aboss\u5165\u573a\u5238X1\u3001\u94bb\u77f3X2\u3001\u91d1\u5e01X1000\u3001\u62a4\u76feX3", buyFont, new Color(1f,1f,1f,1f), 60);
						}
					}else{
						MyMainMenu.initVIP();
					}
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound("u_buttom.ogg");
					return true;
				}
			});
		}
	}
	
}
