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
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GClipGroup;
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
import com.sg.synefen.gameLogic.MyNumber;
import java.util.HashMap;

public class MyMainMenu extends GScreen {

	private int i;
	public static boolean isPkMode;
	public static GGroupEx menuBar;
	public static TextureAtlas publicAtlas;
	public static boolean isCaseA = true;

	//道具购买
	protected TextureAtlas buyItemAtlas;
	//购买工具面板
	private GGroupEx shop;
	private Group itemBuy;
	public boolean isItem;
	private int buyOpenWishNumRank;
	private int buyOpenWishNumChall;
	private Label wishStringRank;
	private MyImage wishImageRank;
	private Label wishStringChall;
	private MyImage wishImageChall;
	private MyImage fire;
	private MyImgButton begin;
	private GParticleSprite beginanniu;
	private GParticleSprite libao1;
	private GParticleSprite libao2;
	private GParticleSystem particle_beginanniu;
	private GParticleSystem particle_buyLuck;
	private GParticleSystem particle_buyProp;
	private GParticleSystem pk_JinRuPK;
	private GParticleSystem ui_libao1;
	public int goldNumber;
	private MyNumber goldNum;
	private GNumSprite getNum;
	public MyNumber propsShield;
	public MyNumber propsSoul;
	public MyNumber propsRelay;
	public MyImage propsNumBase4;
	public MyImage propsNumBase5;
	public MyImage propsNumBase6;
	// drag state of the scrolling props list
	private float propsY;
	private float propsOY;
	private float propsChoiceY;
	private Actor map;
	public static BitmapFont buyFont;
	public static MyData.Wish wishRank;			// 排行许愿
	public static MyData.Wish wishChall;			// 挑战许愿
	public static int modelType;
	private boolean isBeginDragged;
	
	/**
	 * Builds the prop shop panel, adds its listeners and slides it onto the map layer. The panel
	 * is rebuilt on each call, but the lucky-wish purchase counters are fields, so prices carry
	 * over on the same screen.
	 */
	void initItem() {
		isItem = true;
		itemBuy=new Group();
		GGroupEx itemBuyBase = new GGroupEx();
		GGroupEx props=new GGroupEx();	
		Group propsBase =new Group();
		final MyImgButton shop=new MyImgButton(
				buyItemAtlas.findRegion("015"), buyItemAtlas.findRegion("015"),710,57,	"shop",0);
		
		MyImage itemBase1 = new MyImage(buyItemAtlas.findRegion("016"), 432, 61, 0);


		propsBase.addActor(itemBase1);


		MyImage props1 = new MyImage(buyItemAtlas.findRegion("001"),447,97,0,true);

		MyImage props3 = new MyImage(buyItemAtlas.findRegion("004"),447,235,0,true);
		MyImage props4 = new MyImage(buyItemAtlas.findRegion("003"),447,304,0,true);
		MyImage props5 = new MyImage(buyItemAtlas.findRegion("005"),447,374,0,true);
		MyImage props6 = new MyImage(buyItemAtlas.findRegion("002"),447,166,0,true);
		MyImage propsBase1 = new MyImage(buyItemAtlas.findRegion("008"),478,99,0,true);
		
		MyImage propsBase3 = new MyImage(buyItemAtlas.findRegion("008"),478,237,0,true);
		MyImage propsBase4 = new MyImage(buyItemAtlas.findRegion("008"),478,306,0,true);
		MyImage propsBase5 = new MyImage(buyItemAtlas.findRegion("008"),478,375,0,true);
		MyImage propsBase6 = new MyImage(buyItemAtlas.findRegion("008"),478,168,0,true);

		//礼包图像
		MyImage libaoBase1 = new MyImage(buyItemAtlas.findRegion((isCaseA ? "libao1" : "libao1b")),445,-39,0, true);
		MyImage libaoBase2 = new MyImage(buyItemAtlas.findRegion((isCaseA ? "libao2" : "libao2b")),445,30,0, true);
		
		MyImage propsDescribe1 = new MyImage(buyItemAtlas.findRegion("010"),515,137,0,true);
		MyImage propsDescribe3 = new MyImage(buyItemAtlas.findRegion("013"),515,275,0,true);
		MyImage propsDescribe4 = new MyImage(buyItemAtlas.findRegion("012"),515,344,0,true);
		MyImage propsDescribe5 = new MyImage(buyItemAtlas.findRegion("027"),515,415,0,true);
		MyImage propsDescribe6 = new MyImage(buyItemAtlas.findRegion("011"),515,206,0,true);
		MyImage propsNumBase3 = new MyImage(buyItemAtlas.findRegion("025"),509,238,0,true);
		propsNumBase4 = new MyImage(buyItemAtlas.findRegion("025"),509,306,0,true);
		propsNumBase5 = new MyImage(buyItemAtlas.findRegion("025"),509,379,0,true);
		propsNumBase6 = new MyImage(buyItemAtlas.findRegion("025"),509,169,0,true);
		
		MyNumber propsOpenFly = new MyNumber(buyItemAtlas.findRegion("007"),521,246,4,-3,MyData.gameData.getOpenSprint(),10);
		this.propsShield = new MyNumber(buyItemAtlas.findRegion("007"),521,314,4,-3,MyData.gameData.getShield(),10);
		this.propsSoul = new MyNumber(buyItemAtlas.findRegion("007"),521,385,4,-3,MyData.gameData.getOpenDeathFly(),10);
		this.propsRelay = new MyNumber(buyItemAtlas.findRegion("007"),521,177,4,-3,MyData.gameData.getOpenRelay(),10);
			
		// Lucky-wish price rises 200 per purchase in the current mode and caps at 1000. For
		// example 0 buys give 400, 1 gives 600, and 3 or more give 1000. Mode 1 uses the rank
		// counter; every other mode uses the challenge counter.
		MyNumber propsCost1 = new MyNumber(buyItemAtlas.findRegion("009"),560,116,0,0,
						modelType==1?Math.min(1000,200*this.buyOpenWishNumRank+400):Math.min(1000, 200*this.buyOpenWishNumChall+400),10);
		MyNumber propsCost6 = new MyNumber(buyItemAtlas.findRegion("009"),560,186, 0 ,0,3000,10);
		MyNumber propsCost3 = new MyNumber(buyItemAtlas.findRegion("009"),560,254, 0 ,0,200,10);
		MyNumber propsCost4 = new MyNumber(buyItemAtlas.findRegion("009"),560, 324,0,0,800,10);
		MyNumber propsCost5 = new MyNumber(buyItemAtlas.findRegion("009"), 560, 392,  0,  0,500,10);
		
		MyImgButton buy1=new MyImgButton(
				buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"),734,116,"buy1",0);
		MyImgButton buy3=new MyImgButton(
				buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"),734,254,	"buy3",0);
		MyImgButton buy4=new MyImgButton(
				buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"),734,322,"buy4",0);
		MyImgButton buy5=new MyImgButton(
				buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"),734,392,	"buy5",0);
		MyImgButton buy6=new MyImgButton(
				buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"),734,  184, "buy6",0);
		MyImgButton buyLB1=new MyImgButton(
				buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 734, -24,"libao1",0);
		MyImgButton buyLB2=new MyImgButton(
				buyItemAtlas.findRegion("014"), buyItemAtlas.findRegion("014"), 734, 50,"libao2",0);

		props.addActor(libaoBase1);
		props.addActor(libaoBase2);

		// These particles are added to props before the gift buttons, so they draw under them and
		// scroll with the list.
		libao1 = ui_libao1.create(libaoBase1.getX()+44,libaoBase1.getY()+38,props);
		libao2 = ui_libao1.create(libaoBase2.getX()+44,libaoBase2.getY()+38,props);

		props.addActor(buyLB1);
		props.addActor(buyLB2);
		props.addActor(propsBase1);
		props.addActor(propsDescribe1);
		props.addActor(props1);
		props.addActor(propsCost1);
		props.addActor(buy1);
		
		props.addActor(propsBase3);
		props.addActor(propsDescribe3);
		props.addActor(props3);
		props.addActor(propsCost3);
		props.addActor(propsNumBase3);
		props.addActor(propsOpenFly);
		// Count badges stay hidden while the stock is zero. A purchase shows them again.
		if (MyData.gameData.getOpenSprint()==0) {
			propsNumBase3.setVisible(false);
			propsOpenFly.setVisible(false);
		}
		props.addActor(buy3);
		// In mode 1 this row shows a lock icon, and its buy button opens title(3) instead of
		// buying.
		if(modelType==1)
		{
			MyImage lock2 = new MyImage(publicAtlas.findRegion("ui_suo3"), buy3.getX()+52, buy3.getY()+20, 0);
			props.addActor(lock2);
		}
		
		props.addActor(propsBase4);
		props.addActor(propsDescribe4);
		props.addActor(props4);
		props.addActor(propsCost4);
		props.addActor(propsNumBase4);
		props.addActor(propsShield);
		if (MyData.gameData.getShield()==0) {
			propsNumBase4.setVisible(false);
			propsShield.setVisible(false);
		}
		props.addActor(buy4);
		
		props.addActor(propsBase5);
		props.addActor(props5);
		props.addActor(propsDescribe5);
		props.addActor(propsCost5);
		props.addActor(propsNumBase5);
		props.addActor(propsSoul);
		if (MyData.gameData.getOpenDeathFly()==0) {
			propsNumBase5.setVisible(false);
			propsSoul.setVisible(false);
		}
		props.addActor(buy5);
		
		props.addActor(propsBase6);
		props.addActor(propsDescribe6);
		props.addActor(props6);
		props.addActor(propsCost6);
		props.addActor(propsNumBase6);
		props.addActor(propsRelay);
		if (MyData.gameData.getOpenRelay()==0) {
			propsNumBase6.setVisible(false);
			propsRelay.setVisible(false);
		}
		props.addActor(buy6);
		itemBuyBase.addActor(shop);
		final GClipGroup propsArea=new GClipGroup();
		// Only the part of the list inside this rectangle is drawn. The list scrolls between y=158
		// (top) and y=-49.
		propsArea.setClipArea(448, 123, 382, 270);
		propsArea.addActor(props);
		props.setPosition(0,158);
		props.addListener(new InputListener() {
			
			// Records the touch point and the list position. touchDragged then measures total
			// movement against that position to tell a drag from a tap.
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button) {
				isBeginDragged = false;
				propsY=y;
				propsChoiceY=props.getY();
				return true;
			}
			public void touchDragged(InputEvent event,float x,float y,int pointer) {
				// A drag counts only once the list has moved more than 5 from where the touch
				// began. Smaller jitter still counts as a tap.
				if (props.getY()-propsChoiceY>5||props.getY()-propsChoiceY<-5) {
					isBeginDragged = true;
				}
				// x and y are in props' local coordinates, and props moves with each event. So y -
				// propsY is the finger's movement since the last move, and the list follows the
				// finger without drifting.
				propsOY=y-propsY;
				props.setPosition(0, props.getY()+propsOY);
			}
			
			public void touchUp(InputEvent event,float x,float y,int pointer,int button) {
				if(!isBeginDragged){
					isBeginDragged = false;
				}else{
					// Past either end, the list springs back to that end. Taps never move the list
					// here.
					if (props.getY()>=158) {
						Action action=Actions.moveTo(0, 158, 0.5F,Interpolation.swingOut);
						props.addAction(action);
					}
					else if(props.getY()<=-49) {
						Action action=Actions.moveTo(0, -49, 0.5F,Interpolation.swingOut);
						props.addAction(action);
					}
					else {
						// snap to the nearest row (rows are 69 apart)
						float k=0;
						// Targets are 158, 89, 20 and -49. Only i = 1..3 can match, because
						// positions of 158 and above were handled earlier. For example, y=100 lies
						// between 89 and 158 and is 11 from 89, so k=89.
						for (int i = 0; i < 4; i++) {
							if (props.getY()>158-i*69&&props.getY()<158-(i-1)*69) {
								float x1=Math.abs(props.getY()-(158-i*69));
								float x2=Math.abs(props.getY()-(158-(i-1)*69));
								if (x1>x2) {
									k=158-(i-1)*69;
								}
								else {
									k=158-i*69;
								}
							}
						}
						Action action=Actions.moveTo(0, k, 0.2F,Interpolation.swingOut);
						props.addAction(action);
					}
				}
			}
		});
		itemBuy.addActor(propsBase);
		itemBuy.addActor(propsArea);
		itemBuy.addActor(itemBuyBase);

		// PK mode uses a different start image. The name "begin" stays the same, so the release
		// handler treats both alike.
		if(isPkMode)begin=new MyImgButton(buyItemAtlas.findRegion("044"), buyItemAtlas.findRegion("044"),624,390, 	"begin",0);
		else begin=new MyImgButton(buyItemAtlas.findRegion("017"), buyItemAtlas.findRegion("017"),624,390, 	"begin",0);

		//排行开
		if(wishRank!=null&&modelType==1) {
			itemBuy.addActor(fire);
			itemBuy.addActor(wishStringRank);
			itemBuy.addActor(wishImageRank);
		}
		else if(wishChall!=null&&modelType==2)
		{
			itemBuy.addActor(fire);
			itemBuy.addActor(wishStringChall);
			itemBuy.addActor(wishImageChall);
		}
		//开始按钮
		itemBuy.addActor(begin);
		if(isPkMode) {
			// The start-button particle is centred on the button, so it has to be created after
			// begin is placed.
			beginanniu = pk_JinRuPK.create(begin.getX()+begin.getWidth()/2, begin.getY() + begin.getHeight() / 2, itemBuy);
		}
		else {
			beginanniu = particle_beginanniu.create(begin.getX() + begin.getWidth() / 2, begin.getY() + begin.getHeight() / 2, itemBuy);
		}
		itemBuy.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Claiming the touch only for these named actors or image buttons means touchUp
				// fires only for them. Each of them has a name, so the name checks below see no
				// null.
				Actor actor = event.getTarget();
				return (actor.getName() != null&&(actor.getName().equals("gift") || actor.getName().equals("car")
						|| actor.getName().equals("pet") || actor.getName().equals("character")))
						|| (actor instanceof MyImgButton);
			}

			public void touchUp(InputEvent event,float x,float y,int pointer,int button)
			{
				// A release that ends a list drag is swallowed here and the flag is cleared.
				// Without this, dragging the list and letting go over a buy button would make a
				// purchase.
				if(isBeginDragged){
					isBeginDragged = false;
					return;
				}
				// Only the first finger triggers actions.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("shop")) {
						GSound.playSound("u_buttom.ogg");
						// The 0.3 s delay lets changeLeftAddition and changeItemAction start
						// before the map layer is cleared and the shop opens.
						Action action1 = Actions.delay(0.3f);
						Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor currActor) {
								GStage.clearLayer(GLayer.map);
								shop(true, 3);
								return true;
							}
						});
						Action action = Actions.sequence(action1, action2);
						changeLeftAddition();
						changeItemAction();
						menuBar.addAction(action);
					}
					if (actor.getName().equals("begin")) {
						// The gift offer replaces the normal start only in case B, with rank entry
						// 2 equal to 1 and neither role bought.
						if(MyData.gameData.getRankOpen()[2]==1&&!MyData.gameData.isRolePurchased_1()&&!MyData.gameData.isRolePurchased_2()&&!isCaseA)
                        {
                            initLibao1(false);
                        }
                        else {
                            beginAction(false);
                        }
					}
					if (actor.getName().equals("buy1")) {
						// The price is read from the label, which always shows the current
						// escalated price.
						if (MyData.gameData.getGold() >= propsCost1.getNum()) {
							GSound.playSound("u_holy.ogg");
							particle_buyLuck.create(534, 440, itemBuy);
							MyData.gameData.setGold(MyData.gameData.getGold() - propsCost1.getNum());
							if(modelType==1)buyOpenWishNumRank++;
							else buyOpenWishNumChall++;
							// The counter goes up before the label is recomputed, so the label
							// shows the price of the next wish.
							propsCost1.setNum(modelType==1?Math.min(1000,200*buyOpenWishNumRank+400):Math.min(1000, 200*buyOpenWishNumChall+400));
							saveMedalData(8, propsCost1.getNum());
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							Action delay = Actions.delay(0.3f);
							Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								public boolean run(float delta, Actor currActor) {
									buyOpenWish(false);
									return true;
								}
							});
							SequenceAction action = Actions.sequence(delay, action1);
							itemBuy.addAction(action);
							// Every purchase adds 5 activity. Reaching a multiple of 100 earns one
							// gift: a value of 195 becomes 200 and adds a gift.
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							// The record is saved only after the gold, stock, activity and gift
							// changes, so one write covers the whole purchase.
							GRecord.writeRecord(0, MyData.gameData);
							if (MySwitch.isStatistics) {
								MySwitch.mapTalkingData = new HashMap<String, String>();
								MySwitch.mapTalkingData.put("幸运祝福数", "幸运祝福");
								GMain.payInter.updateGameData("幸运祝福", MySwitch.mapTalkingData);
							}
						}
						else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("buy3")) {
						if (modelType == 1) {
							title(3);
						} else if (MyData.gameData.getGold() >= 200) {
							hint("购买究极神翼成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							// props3 coordinates are relative to props, which scrolls inside
							// itemBuy. Adding props.getY() puts the effect on the row as it is
							// shown.
							particle_buyProp.create(props3.getX() + props3.getWidth() / 2,
									props3.getY() + props3.getHeight() / 2 + props.getY(), itemBuy);
							// The badge is set to the stored count plus one before that count is
							// stored. Both end up at the same value, and that value is what makes
							// the badge visible.
							propsOpenFly.setNum(MyData.gameData.getOpenSprint() + 1);
							MyData.gameData.setOpenSprint(MyData.gameData.getOpenSprint() + 1);
							propsNumBase3.setVisible(true);
							propsOpenFly.setVisible(true);
							MyData.gameData.setGold(MyData.gameData.getGold() - 200);
							saveMedalData(8, 200);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
							if (MySwitch.isStatistics) {
								MySwitch.mapTalkingData = new HashMap<String, String>();
								MySwitch.mapTalkingData.put("究极神翼数", "究极神翼");
								GMain.payInter.updateGameData("究极神翼", MySwitch.mapTalkingData);
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("buy4")) {
						if (MyData.gameData.getGold() >= 800) {
							hint("购买防护盾成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(props4.getX() + props4.getWidth() / 2, props4.getY() + props4.getHeight() / 2 + props.getY(), itemBuy);
							propsShield.setNum(MyData.gameData.getShield()+1);
							MyData.gameData.setShield(MyData.gameData.getShield()+1);
							propsNumBase4.setVisible(true);
							propsShield.setVisible(true);
							MyData.gameData.setGold(MyData.gameData.getGold() - 800);
							saveMedalData(8, 800);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
							if (MySwitch.isStatistics) {
								MySwitch.mapTalkingData = new HashMap<String, String>();
								MySwitch.mapTalkingData.put("防护盾", "防护盾");
								GMain.payInter.updateGameData("防护盾", MySwitch.mapTalkingData);
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("buy5")) {
						if (MyData.gameData.getGold() >= 500) {
							hint("购买灵魂燃烧成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(props5.getX() + props5.getWidth() / 2, props5.getY() + props5.getHeight() / 2 + props.getY(), itemBuy);
							propsSoul.setNum(MyData.gameData.getOpenDeathFly() + 1);
							MyData.gameData.setOpenDeathFly(MyData.gameData.getOpenDeathFly() + 1);
							propsNumBase5.setVisible(true);
							propsSoul.setVisible(true);
							MyData.gameData.setGold(MyData.gameData.getGold() - 500);
							saveMedalData(8, 500);
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
							if (MySwitch.isStatistics) {
								MySwitch.mapTalkingData = new HashMap<String, String>();
								MySwitch.mapTalkingData.put("灵魂燃烧", "灵魂燃烧");
								GMain.payInter.updateGameData("灵魂燃烧", MySwitch.mapTalkingData);
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("buy6")) {
						// The price comes from the label (3000) rather than a literal, unlike the
						// other props.
						if (MyData.gameData.getGold() >= propsCost6.getNum()) {
							hint("购买生命接力成功!", buyFont, new Color(1, 1, 1, 1), 60);
							GSound.playSound("u_shoping.ogg");
							particle_buyProp.create(props6.getX() + props6.getWidth() / 2, props6.getY() + props6.getHeight() / 2 + props.getY(), itemBuy);
							propsRelay.setNum(MyData.gameData.getOpenRelay() + 1);
							MyData.gameData.setOpenRelay(MyData.gameData.getOpenRelay() + 1);
							propsRelay.setVisible(true);
							propsNumBase6.setVisible(true);
							MyData.gameData.setGold(MyData.gameData.getGold() - propsCost6.getNum());
							saveMedalData(8, propsCost6.getNum());
							goldNumber = MyData.gameData.getGold();
							goldNum.setNum(goldNumber);
							if (MyData.gameData.getActiveValue() % 100 == 95) {
								MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
							}
							MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
							GRecord.writeRecord(0, MyData.gameData);
							if (MySwitch.isStatistics) {
								MySwitch.mapTalkingData = new HashMap<String, String>();
								MySwitch.mapTalkingData.put("生命接力", "生命接力");
								GMain.payInter.updateGameData("生命接力", MySwitch.mapTalkingData);
							}
						} else {
							GSound.playSound("u_buttom.ogg");
							initPrompt(0);
						}
					}
					if (actor.getName().equals("libao1")){
						GMessage.send(7);
					}
					if (actor.getName().equals("libao2")){
						GMessage.send(8);
					}
				}
			}
		});

		// The panel starts 848 to the right and slides in to 0 over 0.3 s.
		itemBuy.setPosition(848, 0);
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
		itemBuy.addAction(move);
		GStage.addToLayer(GLayer.map, itemBuy);
	}
	
}
