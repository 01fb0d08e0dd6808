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
import com.sg.synefen.gameLogic.MyNumber;
import java.util.HashMap;

public class MyMainMenu extends GScreen{

	private GParticleSystem particle_ui_boxopen;
	private GParticleSystem particle_ui_boxopen1;
	private GParticleSystem pk_quanS;
	private GParticleSprite juqing;
	private GParticleSprite tiaozhan;
	private GParticleSprite quanS2;
	private GGroupEx xunbaoL;
	private GGroupEx xunbaoR;
	private static GGroupEx mengban;
	public static TextureAtlas xunbaoAtlas;
	public static TextureAtlas petRole;
	public static Color mengBanColor;
	private TextureAtlas petChoiceAtlas;
	private boolean isPetChoiceDragged;
	private float petChoiceX, petChoiceOX, petChoiceGroupX;
	private int i;
	public static GGroupEx menuBar;
	protected TextureAtlas buyItemAtlas;
	private MyImage luckGift;
	private MyImage luckGiftX;
	private MyImage petAdd;
	public int goldNumber;
	private int diamondNumber;
	private GNumSprite luckGiftNum;
	private MyNumber goldNum;
	private MyNumber diamondNum;	
	private static float alpha=1;
	public static boolean isCaseA=true;


	// 翻页
	private InputListener moveXDrag(final Group group, final float begin, final float over, final float step) {
		InputListener l = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Stops any snap animation still running so it does not fight the new drag.
				group.clearActions();
				petChoiceX = x;
				petChoiceGroupX = group.getX();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// The group counts as dragged only after it has moved more than 10 px either way
				// from its touch-down X, so small taps do not trigger a snap on release.
				if (group.getX() - petChoiceGroupX > 10
						|| group.getX() - petChoiceGroupX < -10) {
					isPetChoiceDragged = true;
				}
				// petChoiceX is not updated while dragging, so each event measures its delta from
				// the touch-down point.
				petChoiceOX = (petChoiceX - x);
				group.setPosition(group.getX() - petChoiceOX, 0);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isPetChoiceDragged) {
					float moveX;
					// begin is the rightmost allowed X and over the leftmost, so X always ends in
					// the range over..begin.
					if (group.getX() >= begin) {
						moveX = begin;
					} else if (group.getX() < begin && group.getX() > over) {
						// The projected stop is the last drag delta times 30, as a flick. For
						// example, a delta of 4 projects 120 px left of the current X and is
						// clamped to begin or over if it passes them.
						if (group.getX() - petChoiceOX * 30 >= begin) {
							moveX = begin;
						} else if (group.getX() - petChoiceOX * 30 <= over) {
							moveX = over;
						} else {
							moveX = -petChoiceOX * 30;
						}
					} else {
						moveX = over;
					}
					Action action;
					if (moveX == begin || moveX == over) {
						action = Actions.moveTo(moveX, 0,
								0.5f, Interpolation.pow5Out);
					} else {
						// Away from the bounds the snap is a relative move from the current X,
						// eased over 0.5 s like the bound case.
						action = Actions.moveBy(
								((int) moveX / step) * step
										- group.getX() % step, 0, 0.5f,
								Interpolation.pow5Out);
					}
					group.addAction(action);
					petChoiceOX = 0;
				}
			}
		};
		return l;
	}
	
	private void changeLuckDrawAction(){
		// Each half slides a full 848 px screen width off its side. The mask is removed after 0.3
		// s, the same time the slide takes.
		Action move1 = Actions.moveTo(-848, 0, .3f, Interpolation.pow5In);
		Action move2 = Actions.moveTo(848, 0, .3f, Interpolation.pow5In);
		mengban.addAction(Actions.sequence(Actions.delay(.3f),Actions.removeActor()));
		xunbaoL.addAction(move1);
		xunbaoR.addAction(move2);
	}
	
	private int[] getLuckDraw1(int typeChance,int petRandomMin,int petRandomMax){
		int getLuckType = 0;
		int i1;
		int getNum = 0;
		int getPet = 0;				
		int num = 0;
		int k=0;
		int[] xunbao;
		//宠物数量为最大宠物数量时,不获得宠物
		if (petRandomMax == 770) {
			int superPetHave = 0;
			for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
				if (MyData.petData.get(MyData.gameData.getPetHave().get(i)).getStar() > 4) {
					superPetHave++;
				}
			}
			if(superPetHave == 6){
				// Once six pets above 4 stars are owned, the draw restarts with a fresh type roll
				// and the pet roll capped at 710.
				return getLuckDraw1(GTools.getRandom(0, 1100), 0, 710);
			}
		}
		if (petRandomMax == 710) {
			int littlePetHave = 0;
			for (i1 = 0; i1 < MyData.gameData.getPetHave().size(); i1++) {
				if (MyData.petData.get(MyData.gameData.getPetHave().get(i1)).getStar() <= 4) {
					littlePetHave++;
				}
			}
			//宠物数量等于最大宠物品级数量时，即不可再获得奖励品级如果获得类型为宠物
			if(littlePetHave == (MyData.gameData.isPetTeach()?41:40)){
				typeChance = GTools.getRandom(0,950);
			}
		}
		if(MyData.gameData.getPetHave().size() == (MyData.gameData.isPetTeach()?47:46))
			typeChance = GTools.getRandom(0,950);
		//判断获得奖励类型
		for(i1=0;i1<MyData.luckData.size();i1++){		
			// If no band contains typeChance, the type stays 0 and entry 0 is used.
			if(typeChance>=MyData.luckData.get(i1).percentMin
					&& typeChance<=MyData.luckData.get(i1).percentMax){
				getLuckType = MyData.luckData.get(i1).id;
				k=i1;
				break;
			}
		}
		//判断获得物品ID及ID数量
		xunbao = new int[2];
		switch(getLuckType){
			case 0:
				//复活
			case 1:
				//加速
			case 2:
				//无敌
			case 3:
				//盾牌
			case 4:
				//体力
			case 5:
				//金币
			case 6:
				//钻石
				int chanceGold=GTools.getRandom(0, 1000);
				for(int i=0;i<MyData.luckData.get(k).luck.length;i++){
					if(chanceGold>=MyData.luckData.get(k).luck[i].chanceMin && chanceGold<=MyData.luckData.get(k).luck[i].chanceMax){
						getNum = MyData.luckData.get(k).luck[i].num;
						xunbao[0] = getLuckType;
						xunbao[1] = getNum;
						break;
					}
				}
				break;
			case 7:
				//宠物
				do{
					int petChance = GTools.getRandom(petRandomMin, petRandomMax);
					for(int i=0;i<MyData.luckData.get(k).luck.length;i++){
						if(petChance >= MyData.luckData.get(k).luck[i].chanceMin && petChance <= MyData.luckData.get(k).luck[i].chanceMax){
							getPet = MyData.luckData.get(k).luck[i].luckPetId;
							xunbao[0] = getLuckType;
							xunbao[1] = getPet;
							break;
						}
					}
				}while(isHave(getPet));
				break;
		}
		//数据处理
		num = getNum;
		switch(getLuckType){
			case 0:
				//复活
				MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay()+num);
				break;
			case 1:
				//加速
				MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint()+num);
				break;
			case 2:
				//无敌
				MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly()+num);
				break;
			case 3:
				//盾牌
				MyData.gameData.setShield(MyData.gameData.getShield() + num);
				break;
			case 4:
				//体力
				MyData.gameData.setPower(MyData.gameData.getPower() + num);
				// The menu bar is rebuilt so that it shows the new power value.
				GStage.removeActor(GLayer.ui, menuBar);
				initMenuBar();
				saveMedalData(9,num);
				break;
			case 5:
				//金币
				MyData.gameData.setGold(MyData.gameData.getGold() + num);
				goldNumber = MyData.gameData.getGold();
				goldNum.setNum(goldNumber);
				break;
			case 6:
				//钻石
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+num);
				diamondNumber = MyData.gameData.getDiamond();
				diamondNum.setNum(diamondNumber);
				break;
			case 7:
				//宠物
				MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize()+1);
				MyData.gameData.getPetHave().add(getPet);
				MyData.gameData.setPetHave(MyData.gameData.getPetHave());				
				MyData.gameData.setPetSelectId(getPet);
				saveMedalData(25,0);
			break;
		}
		//数据保存
		GRecord.writeRecord(0, MyData.gameData);
		return xunbao;
	}

	private void initGetLuck() {
		// 抽取一次结果
		int[] xunbao1=getLuckDraw1(GTools.getRandom(0, 1100),0,750);
		// This local mask hides the static field of the same name.
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(mengBanColor);
		final GGroupEx getLuck = new GGroupEx();
		final MyImage baoxiang=new MyImage(xunbaoAtlas.findRegion("2"), 848/2, 680/2, 4);
		baoxiang.setOrigin(baoxiang.getWidth()/2, baoxiang.getHeight()/2+15);
		
		final MyImgButton cancle = new MyImgButton(buyItemAtlas.findRegion("x12"), buyItemAtlas.findRegion("x12"), 268/2, 780/2, "no",0);
		final MyImgButton one = new MyImgButton(buyItemAtlas.findRegion("x11"), buyItemAtlas.findRegion("x11"), 688/2, 780/2, "one",0);
		final MyImgButton ten = new MyImgButton(buyItemAtlas.findRegion("x10"), buyItemAtlas.findRegion("x10"), 1108/2, 780/2, "ten",0);

		// The buttons start invisible and fade in over 1 s. Their actions only run once they are
		// added to the group by remove1.
		cancle.setColor(1,1,1,0);
		ten.setColor(1,1,1,0);
		one.setColor(1,1,1,0);

		
		Action pha1=Actions.alpha(1, 1);
		Action pha2=Actions.alpha(1, 1);
		Action pha3=Actions.alpha(1, 1);
		cancle.addAction(pha1);
		one.addAction(pha2);
		ten.addAction(pha3);
		final MyImage base=new MyImage(xunbaoAtlas.findRegion("13"), 848/2, 616/2, 4);
		base.setOrigin(base.getWidth()/2, base.getHeight()/2);
		
		switch(xunbao1[0]){
			case 0:	
				//复活
				luckGift=new MyImage(xunbaoAtlas.findRegion("18"), 848/2, 616/2, 4);
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),xunbao1[1],-2);
				break;
			case 1:
				//加速
				luckGift=new MyImage(xunbaoAtlas.findRegion("17"), 848/2, 616/2, 4);
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),xunbao1[1],-2);
				break;
			case 2:
				//无敌
				luckGift=new MyImage(xunbaoAtlas.findRegion("19"), 848/2, 616/2, 4);
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),xunbao1[1],-2);
				break;
			case 3:
				//盾牌
				luckGift=new MyImage(xunbaoAtlas.findRegion("16"), 848/2, 616/2, 4);
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),xunbao1[1],-2);
				break;
			case 4:
				//体力
				luckGift=new MyImage(xunbaoAtlas.findRegion("22"), 848/2, 616/2, 4);
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),xunbao1[1],-2);
				break;
			case 5:
				//金币
				luckGift=new MyImage(xunbaoAtlas.findRegion("20"), 848/2, 616/2, 4);
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),xunbao1[1],-2);
				break;
			case 6:
				//钻石
				luckGift=new MyImage(xunbaoAtlas.findRegion("21"), 848/2, 616/2, 4);
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),xunbao1[1],-2);
				break;
			case 7:
				//宠物			
				luckGift=new MyImage(petRole.findRegion(MyData.petData.get(xunbao1[1]).getName()),848/2,616/2,4);	
				luckGiftNum=new GNumSprite(xunbaoAtlas.findRegion("15"),1,-2);
				if(MyData.petData.get(xunbao1[1]).getLv()>0){
					this.petAdd=new MyImage(petChoiceAtlas.findRegion("chongwu"+(int)(MyData.petData.get(xunbao1[1]).getLv())), 848/2, 616/2, 4);
				}
			break;
	}
		luckGiftNum.setPosition(848/2,616/2);
		// The scale that fits the icon in a 95×77 box is the smaller of the two ratios. For
		// example, a 190×100 icon gives min(0.5, 0.77) = 0.5.
		float a=95/luckGift.getWidth();
		float b=77/luckGift.getHeight();
		if(a>b){
			a=b;
		}
		luckGift.setOrigin(luckGift.getWidth()/2, luckGift.getHeight()/2);
		luckGift.setScale(a);
		luckGiftX=new MyImage(xunbaoAtlas.findRegion("14"), 848/2, 616/2, 0);
		
		luckGiftX.setOrigin(luckGiftX.getWidth()/2, luckGiftX.getHeight()/2);
		
		base.setScale(0.8f);		
		// The icon starts at half size, then grows to the fitted scale a through sale2.
		luckGift.setScale(0.5f);
		luckGiftX.setScale(0.5f);
		luckGiftNum.setScale(0.5f);
		Action move1=Actions.moveTo(848/2,260/2,0.5f, Interpolation.pow3Out);
		Action move2=Actions.moveTo(848/2, 232/2, 0.5f, Interpolation.pow3Out);		
		// Centres the "x" mark and the number together as one row around X 424.
		Action move3=Actions.moveTo(848/2-(luckGiftX.getWidth()+luckGiftNum.getWidth())/2, 312/2,0.5f, Interpolation.pow3Out);		
		Action move4=Actions.moveTo(848/2-luckGiftNum.getWidth()/2-10+luckGiftX.getWidth(), 310/2,0.5f, Interpolation.pow3Out);		
		Action move5=Actions.moveTo(900/2, 176/2,0.2f, Interpolation.pow3Out);		
		
		
		Action sale1=Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);		
		Action sale2=Actions.scaleTo(a, a,0.1f, Interpolation.pow3Out);				
		Action sale3=Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);		
		Action sale4=Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);		
		Action sale5=Actions.scaleTo(1, 1, 0.1f, Interpolation.pow3Out);		
		
		base.addAction(Actions.parallel(move1,sale1));
		luckGift.addAction(Actions.parallel(move2,sale2));
		luckGiftX.addAction(Actions.parallel(move3,sale3));
		luckGiftNum.addAction(Actions.parallel(move4,sale4));
		if(petAdd!=null){
			petAdd.setScale(0.5f);
			petAdd.setOrigin(petAdd.getWidth()/2, petAdd.getHeight()/2);
			petAdd.addAction(Actions.parallel(move5,sale5));
			getLuck.addActor(petAdd);
		}
		// Seven 0.1 s shakes (0.7 s) come before the chest opens. The reward shows 1 s later and
		// the buttons 0.5 s after that.
		Action action1 = Actions.rotateTo(-10, 0.1f);
		Action action2 = Actions.rotateTo(10, 0.1f);
		Action action3 = Actions.rotateTo(-10, 0.1f);
		Action action4 = Actions.rotateTo(10, 0.1f);
		Action action5 = Actions.rotateTo(-10, 0.1f);
		Action action6 = Actions.rotateTo(10, 0.1f);
		Action action7 = Actions.rotateTo(0, 0.1f);
		Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor target) {
				juqing = particle_ui_boxopen.create(baoxiang.getX(), baoxiang.getY(), getLuck);
				tiaozhan = particle_ui_boxopen1.create(baoxiang.getX(), baoxiang.getY(), getLuck);
				baoxiang.setTextureRegion(xunbaoAtlas.findRegion("1"));
				// The open texture can differ in size, so the actor is resized to the new region.
				baoxiang.setWidth(xunbaoAtlas.findRegion("1").getRegionWidth());
				baoxiang.setHeight(xunbaoAtlas.findRegion("1").getRegionHeight());
				baoxiang.setPosition(baoxiang.getX(),baoxiang.getY());
				return true;
			}
		});
		
		Action delay = Actions.delay(1.0f);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor target) {
				getLuck.addActor(base);
				getLuck.addActor(luckGift);
				getLuck.addActor(luckGiftX);
				getLuck.addActor(luckGiftNum);
				return true;
			}
		});
		Action delay1 = Actions.delay(0.5f);
		Action remove1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor target) {
				getLuck.addActor(one);
				getLuck.addActor(cancle);
				getLuck.addActor(ten);
				return true;
			}
		});

		SequenceAction action = Actions.sequence(action1,action2,action3,action4,action5,
				action6,action7,particle,delay,remove,delay1,remove1);
		baoxiang.addAction(action);
		getLuck.addActor(mengban);
		// The ring effect sits 30 px (425 − 395) above the chest.
		quanS2 = pk_quanS.create(baoxiang.getX(), baoxiang.getY()+(425-395), getLuck);
		quanS2.setScaleY(0.5f);
		getLuck.addActor(baoxiang);
		GStage.addToLayer(GLayer.top, getLuck);
		//关闭		
		getLuck.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer acts, so a second finger cannot trigger a purchase.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();	
					// These names are the ones given to the buttons' constructors above.
					if (actor.getName().equals("no")) {
						GStage.removeActor(GLayer.top, getLuck);
					}
					if (actor.getName().equals("one")) {
						// The overlay closes before the balance check, so a shortage shows its
						// popup with the overlay already gone.
						GStage.removeActor(GLayer.top, getLuck);
						if(MyData.gameData.getDiamond()>=30){
							// A single draw costs 30 diamonds. The deduction is saved before the
							// next draw, which saves again.
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-30);
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							GRecord.writeRecord(0, MyData.gameData);
							initGetLuck();
							if(MySwitch.isStatistics){
								MySwitch.mapTalkingData = new HashMap<>();
								MySwitch.mapTalkingData.put("宝藏", "宝藏");
								GMain.payInter.updateGameData("宝藏", MySwitch.mapTalkingData);
							}
						}else{
							// isCaseA selects which popup is shown when diamonds run short.
							if(isCaseA){
								initPrompt(1);
							}else{
								initMXlibao(false);
							}
							
						}
						
					}
					if (actor.getName().equals("ten")) {
						GStage.removeActor(GLayer.top, getLuck);
						// Ten draws cost 270 diamonds.
						if(MyData.gameData.getDiamond()>=270){
							MyData.gameData.setDiamond(MyData.gameData.getDiamond()-270);
							diamondNumber = MyData.gameData.getDiamond();
							diamondNum.setNum(diamondNumber);
							GRecord.writeRecord(0, MyData.gameData);
							initGetLuck10();
							if(MySwitch.isStatistics){
								MySwitch.mapTalkingData = new HashMap<>();
								MySwitch.mapTalkingData.put("稀有宝藏", "稀有宝藏");
								GMain.payInter.updateGameData("稀有宝藏", MySwitch.mapTalkingData);
							}
						}else{
							if(isCaseA){
								initPrompt(1);
							}else{
								initLibao2(false);
							}
						}
					}
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true only for MyImgButton targets means touchUp only fires for presses
				// that began on a button.
				Actor actor = event.getTarget();
				boolean isButton=false;
				if(actor instanceof MyImgButton){
					GSound.playSound("u_btn_click.ogg");
					isButton=true;
				}			
			return isButton;
		}
	});			 
	}
	
}
