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
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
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
import com.sg.synefen.gameLogic.MyRole;

public class MyMainMenu extends GScreen{
	public static TextureAtlas anniuAtlas;
	public static TextureAtlas publicAtlas;
	public static MyMainMenu me;
	public static int modelType;

	public static GParticleSystem particle_ui_lijigoumai;
	public static Color mengBanColor; //meng ban颜色

	private MyNumber activeNum;
	
	// login award
	private GParticleSystem meiRi_DuiHuaKuang;
	private GParticleSystem meiRi_LinQuJiangLi;
	private boolean isLoginGetPincess;
	private int whatDay;
	private TextureAtlas loginAwardAtlas;
	private GParticleSprite pointhelo;
	private GParticleSprite chonghwudan;
	
	private GParticleSprite lijigoumai;//特惠礼包购买按钮上的特效
	private int i = 0;

	//每日登录问候弹框
	private void loginAward() {
		// 清理活跃值
		MyData.gameData.setActiveValue(0);
		//蒙版
		GGroupEx mengban = getMengBan();
		// The mask is added before the panel, so it sits under it on the top layer.
		GStage.addToLayer(GLayer.top, mengban);
		//礼物物品坐标
		float[][] selectXY = {{225,161},{327,161},{429,161},{531,161},{633,161},{270,286},{372,286},{474,286},{576,286}};
		//每日礼物物品文件名 1、天数 2、物品名 3、数量
		String[][] imageNames={
				{"d1","016","1000"},
				{"d2",MyData.gameData.getPetHave().indexOf(6) != -1 ? "giftOpenFly" : "xianrenzhang","x3"},
				{"d3","diamond","30"},
				{"d4","giftShield","x3"},
				{"d5","016","2000"},
				{"d6","diamond","14"},
				{"d7","016","x3000"},
				{"d8","giftRelay","x3"},
				{"d9","diamond","15"}
				};
		//每日礼物物品路径
		loginAwardAtlas = GAssetsManager.getTextureAtlas("loginAward.pack");
		//整体
		GGroupEx awardGroup = new GGroupEx();
		GStage.addToLayer(GLayer.top, awardGroup);
		//背景
		MyImage bg = new MyImage(publicAtlas.findRegion("011"),424,227,4);
		MyImage loginImage = new MyImage(loginAwardAtlas.findRegion("6"),424,70,4);
		awardGroup.addActor(bg);
		awardGroup.addActor(loginImage);
		//礼物
		for (int i = 0; i < selectXY.length; i++) {
			// Slots 2, 5 and 8 (the diamond days) use the other slot background.
			MyImage selectBg = new MyImage(loginAwardAtlas.findRegion(
					i!=2 && i!=5 && i!=8 ? "11" : "12"),selectXY[i][0],selectXY[i][1],4);
			MyImage dayImage = new MyImage(loginAwardAtlas.findRegion(imageNames[i][0]),selectXY[i][0],selectXY[i][1]+53,5);
			MyImage itemImage = new MyImage(publicAtlas.findRegion(imageNames[i][1]),selectXY[i][0]-2,selectXY[i][1]-19,4);
			// Every item except diamonds is shrunk to 0.6 around its centre.
			if (imageNames[i][1]!="diamond") {
				itemImage.setOrigin(itemImage.getWidth()/2,itemImage.getHeight()/2);
					itemImage.setScale(0.6f);
				}
			// The cactus item overrides the 0.6 scale with 0.5 and is raised 4 px.
			if (imageNames[i][1]=="xianrenzhang") {
				itemImage.setScale(0.5f);
				itemImage.setPosition(itemImage.getX(), itemImage.getY()+4);
			}
			MyImage numImage = new MyImage(loginAwardAtlas.findRegion(imageNames[i][2]),selectXY[i][0],selectXY[i][1]+28,5);
			
			awardGroup.addActor(selectBg);
			awardGroup.addActor(itemImage);
			awardGroup.addActor(dayImage);
			awardGroup.addActor(numImage);
			// Without pet 6 the day-2 reward is the pet itself, so its count label is hidden. This
			// matches case 1 of addLoginAward.
			if (i==1 && (MyData.gameData.getPetHave().indexOf(6) == -1)) {
				numImage.setVisible(false);
			}
			// whatDay is the 0-based slot index. Only that slot gets the highlight frame.
			if (i==whatDay) {
				MyImage select = new MyImage(loginAwardAtlas.findRegion("22"),selectBg.getX(),selectBg.getY(),4);
				awardGroup.addActor(select);
			}
		}
		
		//妹子
		MyImage girl = new MyImage(loginAwardAtlas.findRegion("10"),737,277,4);
		MyImage titlebase = new MyImage(loginAwardAtlas.findRegion("7"),767,140,4);
		MyImage title = new MyImage(loginAwardAtlas.findRegion("9"),770,132,4);
		awardGroup.addActor(girl);
		awardGroup.addActor(titlebase);
		awardGroup.addActor(title);
		
		//冲物单
		chonghwudan = meiRi_DuiHuaKuang.create(titlebase.getX(), titlebase.getY(), awardGroup);
		//领取按钮
		MyImgButton getAward = new MyImgButton(anniuAtlas.findRegion("getAward"),anniuAtlas.findRegion("getAward"),353,354,"getAward",0);
		getAward.addListener(new MyInputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action move = Actions.moveTo(-30, -480, 0.3f, Interpolation.pow3In);
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {//领取奖励   是否弹出其他页面
						GStage.removeActor(GLayer.top, mengban);
						GStage.removeActor(GLayer.top, awardGroup);
						if (MySwitch.isGGLiBaoShow) {//判断广告礼包是否开启
							initTYLiBao(true);
						}
						if (MySwitch.isNotice && MyData.gameData.getRankOpen()[2] == 1) {//漫画敬请期待
							initNotice(false);
						}
						awardGroup.remove();
						awardGroup.clear();
						// The flag is cleared before the role is granted, so closing the panel
						// grants the princess at most once.
						if (isLoginGetPincess) {//是否获得公主
							isLoginGetPincess = false;
							MyMainMenu.me.buyRoleSuccess(new MyRole(3,1,0));
						}
						return true;
					}
				});
				// The cleanup runs only after the slide-out finishes, so the panel stays on screen
				// while it moves.
				awardGroup.addAction(Actions.sequence(move, action));
			}
		});
		awardGroup.addActor(getAward);
		//领取按钮特效
		pointhelo = meiRi_LinQuJiangLi.create(getAward.getX()+getAward.getWidth()/2, getAward.getY()+getAward.getHeight()/2,awardGroup);
		
		// The whole panel is drawn 30 px to the left. The exit move keeps x at -30 so it slides
		// straight down.
		awardGroup.setPosition(-30, 0);
	}
	private void addLoginAward() {
		// The daily flag is set before any reward is applied, and the record is written only at
		// the end.
		MyData.gameData.setTakenGiftToday(true);
		// whatDay outside 0..8 grants nothing, but the time, active value and medal are still
		// saved.
		switch (whatDay) {
		case 0:
			MyData.gameData.setGold(MyData.gameData.getGold()+1000);
			break;
		case 1:
			// Owning pet 6 turns the day-2 reward into 3 sprints. Otherwise the pet is added, and
			// the pet count and take-pet flag are updated with it.
			if ((MyData.gameData.getPetHave().indexOf(6) != -1)) {
				MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint()+3);
			}else {
				MyData.gameData.getPetHave().add(6);
				MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
				MyData.gameData.setTakePet(true);
			}
			break;
		case 2:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
			break;
		case 3:
			MyData.gameData.setShield(MyData.gameData.getShield()+3);
			break;
		case 4:
			MyData.gameData.setGold(MyData.gameData.getGold()+2000);
			break;
		case 5:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+30);
			break;
		case 6:
			MyData.gameData.setGold(MyData.gameData.getGold()+3000);
			break;
		case 7:
			MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+3);
			break;
		case 8:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+40);
			break;
		default:
			break;
		}
		saveTime();
		MyData.gameData.setActiveValue(30);//设置活跃值为30
		activeNum.setNum(MyData.gameData.getActiveValue());
		// Day 0 restarts the login-day count.
		if (whatDay == 0) {
			MyData.gameData.setTotalLand(0);//设置登陆天
		}
		
		saveMedalData(11, 1);
		
		// All changes above are persisted together in record slot 0.
		GRecord.writeRecord(0, MyData.gameData);
	}
	private TextureAtlas helpAtlas;
	private void initNotice(final boolean fromBelow) {
		/**
		 * 创建漫画
		 */
		if (MySwitch.isWDJ) {
			GMain.payInter.WDJAdvertisement(3);
		}
		final Group noticeClipGroup = new Group();
		final Group notice = new Group();
		//蒙版
		final GGroupEx mengban = getMengBan();
		GStage.addToLayer(GLayer.top, mengban);
		//背景
		MyImage base = new MyImage(helpAtlas.findRegion("028"),424,240,4);
		//漫画
		MyImage image_notice = new MyImage(helpAtlas.findRegion("31"),424,220,4,true);
		//按钮
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion("053"),anniuAtlas.findRegion("053"),341,385,"yes",0);
		MyImgButton cancle = new MyImgButton(anniuAtlas.findRegion("05"),anniuAtlas.findRegion("05"),760,18,"no",0);
		
		notice.addActor(base);
		noticeClipGroup.addActor(image_notice);
		notice.addActor(noticeClipGroup);
		notice.addActor(yes);
		notice.addActor(cancle);
		GStage.addToLayer(GLayer.top, notice);
		// From below, the comic starts at y=-480. Otherwise it starts at y=480. Both slide to 0 in
		// 0.3 s.
		if (fromBelow) {
			notice.setPosition(0, -480);
			Action move = Actions.moveTo(0 , 0, 0.3f, Interpolation.pow3Out);
			notice.addAction(move);
		}else {
			notice.setPosition(0, 480);
			Action move = Actions.moveTo(0 , 0, 0.3f, Interpolation.pow3Out);
			notice.addAction(move);
		}
		
		yes.addListener(new MyInputListener() {
			
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Both buttons close the comic the same way: slide down, then remove the mask and
				// panel.
				Action move = Actions.moveTo(0, -480, 0.3f,Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						if(MySwitch.isWDJ && MySwitch.isLoading){
							GMain.payInter.WDJAdvertisement(2);
						}
						GStage.removeActor(GLayer.top, mengban);
						GStage.removeActor(GLayer.top, notice);
						return true;
					}
				});
				notice.addAction(Actions.sequence(move,remove));
				
			}
		});
		cancle.addListener(new MyInputListener() {
			
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action move = Actions.moveTo(0, -480, 0.3f,Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						if(MySwitch.isWDJ && MySwitch.isLoading){
							GMain.payInter.WDJAdvertisement(2);
						}
						GStage.removeActor(GLayer.top, mengban);
						GStage.removeActor(GLayer.top, notice);
						return true;
					}
				});
				notice.addAction(Actions.sequence(move,remove));
				
			}
		});
	}
	//特惠礼包
	private void initTeHuiLibao(boolean fromAbove) {
		GShapeSprite mengban = new GShapeSprite();
		// A full-screen 848x480 mask that blocks the menu under the gift pack.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);

		final GGroupEx libao1 = new GGroupEx();

		/**
		 * 创建图片
		 */
		MyImage base1 = new MyImage(publicAtlas.findRegion("thlb1"), 458, 198,
				4);

		// The DX SDK build uses a different buy button image.
		String yes_name = "045";
		if(MySwitch.isDXSDK){
			yes_name = "050";
		}
		MyImgButton yes = new MyImgButton(anniuAtlas.findRegion(yes_name),
				anniuAtlas.findRegion(yes_name), 329, 302, "yes", 0);
		MyImgButton no = new MyImgButton(publicAtlas.findRegion("close"),
				publicAtlas.findRegion("close"), 711, 63, "no", 0);
		libao1.addActor(base1);
		libao1.addActor(yes);
		
		/// 点亮特效
		lijigoumai = particle_ui_lijigoumai.create(
				yes.getX()+yes.getWidth()/2, yes.getY()+yes.getHeight()/2, libao1);
		libao1.addActor(no);
		GStage.addToLayer(GLayer.top, libao1);
		// The pack enters from y=480 or y=-480 and always leaves downward.
		if (fromAbove) {
			libao1.setPosition(0, 480);
		} else {
			libao1.setPosition(0, -480);
		}
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		libao1.addAction(move);
		yes.addListener(new MyInputListener() {
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Models 1 and 2 send message 20, all others send 22. The panel stays open after
				// the tap.
				if (modelType == 1 || modelType == 2) {
					GMessage.send(20);
				}else {
					GMessage.send(22);
				}
			}
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
		no.addListener(new MyInputListener() {
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3Out);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, libao1);
						GStage.removeActor(GLayer.top, mengban);
						// The pack's children are cleared once it is off screen, so the group is
						// not reused.
						libao1.clear();
						return true;
					}

				});
				libao1.addAction(Actions.sequence(move, remove));
			}

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}
		});
	}
}
