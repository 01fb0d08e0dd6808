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
import com.sg.synefen.GMain;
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

	private static boolean isBuyMenu = false;
	private int diamondNumber; // 钻石数量
	private MyNumber diamondNum;
	public static BitmapFont buyFont;
	private MyNumber goldNum; // 金币数量
	public int goldNumber;
	private TextureAtlas shopAtlas;
	private TextureAtlas medalAtlas;
	protected TextureAtlas buyItemAtlas;
	public static GGroupEx menuBar; // 菜单栏

	private Actor map;
	public static boolean isCaseA = true; // 是否走A类逻辑
	private float petChoiceGroupX; // 宠物选择组x坐标
	private float petChoiceX;// 触摸与鼠标的实时x坐标
	private float petChoiceOX; // 触摸和鼠标的偏移坐标
	private boolean isPetChoiceDragged; // 是否移动了宠物选择组坐标
	private GGroupEx shop;
	private Group shopBase; // 商店背景框
	private GParticleSystem particle_petbj;
	private int i;

	/** 商店界面 */
	private void shop(boolean f, int type) {
		// When not on the A path, the initMXlibao pack is opened as well as the shop.
		if (!isCaseA) {
			initMXlibao(false);
		}

		isBuyMenu = true;
		shop = new GGroupEx();
		shopBase = new Group();
		GSound.playSound("Sister_shop.ogg");
		Group buy = new Group();
		GGroupEx mengBan = getMengBan();
		GStage.addToLayer(GLayer.map, mengBan); // 蒙版
		MyImage base = new MyImage(medalAtlas.findRegion("06"), 9, 65, 0);
		MyImage shopTitle = new MyImage(shopAtlas.findRegion("001"), 424, 92,
				4);
		shopBase.addActor(base);
		shopBase.addActor(shopTitle);
		
		MyImage buyBase1 = new MyImage(shopAtlas.findRegion("003"), 31, 125,
				0, true); // 商店框
		MyImgButton buyButton1 = new MyImgButton(
				buyItemAtlas.findRegion("b11"),
				buyItemAtlas.findRegion("b11"), 46, 395, "yes0", 0);
		buyButton1.setCanDrawOutside(true);
		MyImage img_buyWP1 = new MyImage(
				shopAtlas.findRegion("003a"), buyBase1.getX()
						+ buyBase1.getWidth() / 2 + 5, buyBase1.getY()
						+ buyBase1.getHeight() - 37, 5);
		img_buyWP1.setCanDrawOutside(true);
		buyBase1.setName("yes0");
		shopBase.addActor(buyBase1);
		particle_petbj.create(buyBase1.getX() + buyBase1.getWidth()/2, buyBase1.getY() + buyBase1.getHeight()-145, shopBase).setScale(0.6f, 0.6f);
		shopBase.addActor(img_buyWP1);
		shopBase.addActor(buyButton1);
		// This badge shows while either role is still unpurchased. The mount badge on the last
		// card follows the same rule.
		if (!MyData.gameData.isRolePurchased_1()
				|| !MyData.gameData.isRolePurchased_2()) {
			MyImage song1 = new MyImage(
					shopAtlas.findRegion("031"),
					buyBase1.getX() + 12, buyBase1.getY() + 50, 0, true);
			shopBase.addActor(song1);
		}
		MyImage img_buyRMB = new MyImage(shopAtlas.findRegion("014"), 84,
				406, 0);
		shopBase.addActor(img_buyRMB);
		MyNumber number_RMB = new MyNumber(shopAtlas.findRegion("012"), 110,
				404, 0, -2, 25, 10);
		shopBase.addActor(number_RMB);
		if (MySwitch.isBaidu){
			MyImage img_buyRMB2 = new MyImage(
					shopAtlas.findRegion("013"),
					number_RMB.getX() + number_RMB.getNumImageWidth(), 418, 0);
			shopBase.addActor(img_buyRMB2);
		}
		
		
		// Only a 588-wide window of the scrolling row is drawn, about three 195-wide cards.
		GClipGroup shopArea = new GClipGroup();
		shopArea.addActor(shop);
		shopArea.setClipArea(228, 116, 588, 340);
		// These four arrays run in parallel by i and must be the same length. Index 0 is a
		// placeholder because card 0 is the fixed buyBase1 outside the scroll area. The last entry
		// is always the "004" card.
		int[] lengths = MySwitch.is360 ? new int[] { 0, 0, 6, 3, 2,8,8,13,8,15,10,-10 }
					: new int[] { 0, 0, 6, 3, 2,8,8,13,8,-10 };
		int[] nums = MySwitch.is360 ? new int[] { 0, 20, 180, 15, 130,2,6,15,20,68,168,30 }
					: new int[] { 0, 20, 180, 15, 130,2,6,15,20,30 };
		String[] str_imgName = MySwitch.is360 ? new String[] { "", "1", "2", "3", "4",
					"5", "6", "7", "8", "9", "10", "11" } : new String[] { "",
					"1", "2", "3", "4", "5", "6", "7", "8", "11" };
		// The button and frame are named "yes" + prices[i], not "yes" + i. In the shorter list the
		// last card is still "yes11", so it gets the yes11 handler.
		int[] prices = MySwitch.is360 ? new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
					10, 11 } : new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 11 };
		// Card i is placed at i * 195 + 31, which continues the spacing of the fixed card at 31.
		for (int i = 1; i < str_imgName.length; i++) {
			MyImage buyBase;
			if (i == str_imgName.length - 1){
				buyBase = new MyImage(
						shopAtlas.findRegion("004"), i * 195 + 31,
						125, 0, true); // 商店框
				shop.addActor(buyBase);
				particle_petbj.create(buyBase.getX() + buyBase.getWidth()/2, buyBase.getY() + buyBase.getHeight()-165- lengths[i], shop).setScale(0.6f, 0.6f);
				if (!MyData.gameData.isMountPurchased_1()
						|| !MyData.gameData.isMountPurchased_2()) {
					MyImage song1 = new MyImage(
							shopAtlas.findRegion("032"),
							buyBase.getX() + 12, buyBase.getY() + 50, 0, true);
					shop.addActor(song1);
				}
			} else{
				buyBase = new MyImage(
						shopAtlas.findRegion("13"), i * 195 + 31,
						125, 0, true); // 商店框
				MyImage img_buyTitle;
				// Cards 1-2 use title "16", 3-4 use "17", later ones use "15".
				if (i < 3) {
					img_buyTitle = new MyImage(
							shopAtlas.findRegion("16"), i * 195 + 31, 125, 0);
				} else if (i < 5) {
					img_buyTitle = new MyImage(
							shopAtlas.findRegion("17"), i * 195 + 31, 125, 0);
				} else {
					img_buyTitle = new MyImage(
							shopAtlas.findRegion("15"), i * 195 + 31, 125, 0);
				}
				img_buyTitle.setPosition(buyBase.getX() + buyBase.getWidth()/2 - img_buyTitle.getWidth()/2, 138);
				img_buyTitle.setCanDrawOutside(true);
				shop.addActor(buyBase);
				if (i > 7) {
					particle_petbj.create(buyBase.getX() + buyBase.getWidth()/2, buyBase.getY() + buyBase.getHeight()-165- lengths[i], shop).setScale(0.6f, 0.6f);
				} else {
					particle_petbj.create(buyBase.getX() + buyBase.getWidth()/2, buyBase.getY() + buyBase.getHeight()-165- lengths[i], shop).setScale(0.4f, 0.4f);
				}
				shop.addActor(img_buyTitle);
			}
			MyImage img_buyWP = new MyImage(
					shopAtlas.findRegion(str_imgName[i]), 0, 0, 5);
			img_buyWP.setPosition(buyBase.getX() + buyBase.getWidth()/2, buyBase.getY() + buyBase.getHeight()-65- lengths[i]);
			img_buyWP.setCanDrawOutside(true);
			MyImgButton buyButton = new MyImgButton(
					buyItemAtlas.findRegion("b11"),
					buyItemAtlas.findRegion("b11"), i * 195 + 47, 395, "yes"
							+ prices[i], 0);
			shop.addActor(img_buyWP);
			buyButton.setCanDrawOutside(true);
			buyBase.setName("yes" + prices[i]);
			shop.addActor(buyButton);
			MyImage img_buyZS;
			// Cards 1-4 use the "14" price icon and shift their number by (-10, -3). Later cards
			// use the same "014" icon as the fixed card.
			if (i < 5){
				img_buyZS = new MyImage(
						shopAtlas.findRegion("14"), i * 195 + 85, 394, 0);
			} else{
				img_buyZS = new MyImage(
						shopAtlas.findRegion("014"), i * 195 + 110, 406, 0);
			}
			img_buyZS.setCanDrawOutside(true);
			shop.addActor(img_buyZS);
			MyNumber number_rmb = new MyNumber(
					shopAtlas.findRegion("012"), img_buyZS.getX()
							+ img_buyZS.getWidth(), 402, 0, -2, nums[i], 10);
			if (i < 5){
				number_rmb.setPosition(number_rmb.getX()-10, number_rmb.getY()-3);
			}
			shop.addActor(number_rmb);
			// The extra "013" image is added only to cards from 5 on, matching the fixed card.
			if (MySwitch.isBaidu && i >= 5){
				MyImage img_buyZS2 = new MyImage(
						shopAtlas.findRegion("013"),
						number_rmb.getX() + number_rmb.getNumImageWidth(), 418, 0);
				img_buyZS2.setCanDrawOutside(true);
				shop.addActor(img_buyZS2);
			}
		}
		shop.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				petChoiceX = x;
				petChoiceGroupX = shop.getX();
				return true;
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				// Moving more than 10 from the touchDown position counts as a drag; the buy
				// listener's touchUp then clears the flag and ignores that release, so a swipe
				// doesn't buy an item.
				if (shop.getX() - petChoiceGroupX > 10
						|| shop.getX() - petChoiceGroupX < -10) {
					isPetChoiceDragged = true;
				}
				// petChoiceX is fixed at touchDown and x is local to shop, so moving shop by this
				// offset puts the grab point back under the pointer on each event. Only x changes;
				// y stays at 0.
				petChoiceOX = petChoiceX - x;
				shop.setPosition(shop.getX() - petChoiceOX, 0);

			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Left scroll limit. The 360 list has two more cards, so its limit is further
				// left.
				int touchX = MySwitch.is360 ? -1550 : -1170;
				// Past either end, swing back to that end instead of snapping.
				if (shop.getX() > 0){
					Action action = Actions.moveTo(0, 0, 0.5f, Interpolation.swingOut);
					shop.addAction(action);
				} else if (shop.getX() < touchX){
					Action action = Actions.moveTo(touchX, 0, 0.5f, Interpolation.swingOut);
					shop.addAction(action);
				}else{
					float disX = 0;
					if (petChoiceOX < 0) {
						// Snap to a 195-wide card column. -x % 195 / 195 is how much of the
						// current card has scrolled off; Java's % keeps the sign, so x - x % 195
						// is the column edge nearer zero. For x = -300 the fraction is 0.538 and
						// the edges are -195 and -390. Dragging right goes to -390 only past 0.8;
						// dragging left goes there past 0.2.
						if (-shop.getX() % 195 / 195 > 0.8) {
							disX = -195 + (shop.getX() - shop.getX()
									% 195);
						} else {
							disX = shop.getX() - shop.getX() % 195;
						}
					} else {
						if (-shop.getX() % 195 / 195 > 0.2) {
							disX = -195 + (shop.getX() - shop.getX()
									% 195);
						} else {
							disX = shop.getX() - shop.getX() % 195;
						}
					}
					
					Action action = Actions.moveTo(disX, 0, 0.2f, Interpolation.swingOut);
					shop.addAction(action);
				}
			}
		});
		buy.addActor(shopBase);
		buy.addActor(shopArea);
		MyImage jiantou = new MyImage(
				shopAtlas.findRegion("002"), 413+400, 276, 4);
		buy.addActor(jiantou);
		
		// The arrow moves 10 right over 1s, jumps back in 0.1s, and repeats forever.
		Action m1 = Actions.moveBy(10, 0, 1);
		Action m2 = Actions.moveBy(-10, 0, 0.1f);
		jiantou.addAction(Actions.repeat(-1, Actions.sequence(m1, m2)));
		// Entry animation: shopBase slides in from the left and shop from the right. type sets the
		// starting scroll, 0 -> second card, 1 -> fourth, 2 -> first, 3 -> the 1170 limit. Any
		// other type starts at 0.
		if (f){
			float shopX = 0;
			switch (type) {
			case 0:
				shopX = -390;
				break;
			case 1:
				shopX = -780;
				break;
			case 2:
				shopX = 0;
				break;
			case 3:
				shopX = -1170;
				break;
			}
			
			shopBase.setPosition(-848, 0);
			shop.setPosition(848, 0);
			Action move1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
			Action move2 = Actions.moveTo(shopX, 0, 0.3f, Interpolation.pow3Out);
			shopBase.addAction(move1);
			shop.addAction(move2);
			
		}
		GStage.addToLayer(GLayer.map, buy);
		buy.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				} else {
					// Accept the press only on a button or a frame named yes0..yes11, so touchUp
					// is delivered only for those targets. The bound 12 must cover the highest
					// price index.
					for (int i = 0; i < 12; i++) {
						if (actor instanceof MyImage) {
							if (actor.getName().equals("yes" + i)) {
								return true;
							}
						}
					}
				}
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer can buy, so a second finger doesn't trigger a second
				// purchase.
				if (event.getPointer() == 0) {
					if (isPetChoiceDragged) {
						isPetChoiceDragged = false;
					} else {
						Actor actor = event.getTarget();
						if (actor.getName().equals("yes0")) {
							if (isCaseA){
								initLibao1(false);
							} else{
								GMessage.send(7);
							}
						}
						if (actor.getName().equals("yes1")) {
									// Diamond items: check the balance, deduct, grant, refresh the
									// display, then save the record in slot 0. Too few diamonds
									// shows a hint and opens the initMXlibao pack instead.
									GSound.playSound("u_shoping.ogg");
									if (MyData.gameData.getDiamond() < 20) {
										hint("钻石不足！~", buyFont, new Color(
												1, 1, 1, 1), 60);
										initMXlibao(false);
									} else {
										MyData.gameData
												.setDiamond(MyData.gameData
														.getDiamond() - 20);
										MyData.gameData.setPower(MyData.gameData.getPower() + 10);
										// The power total is shown in the menu bar, so the bar is
										// rebuilt. The gold items below update diamondNum and
										// goldNum directly.
										GStage.removeActor(GLayer.ui, menuBar);
										initMenuBar();
										GRecord.writeRecord(0,
												MyData.gameData);
										hint("获得10能量", buyFont, new Color(
												1, 1, 1, 1), 60);
										if (MySwitch.isStatistics){
											MySwitch.mapTalkingData = new HashMap<String, String>();
											MySwitch.mapTalkingData.put("能量x10", "能量x10");
											GMain.payInter.updateGameData("能量x10", MySwitch.mapTalkingData);
										}
									}
								}
						if (actor.getName().equals("yes2")) {
									GSound.playSound("u_shoping.ogg");
									if (MyData.gameData.getDiamond() < 180) {
										hint("钻石不足！~", buyFont, new Color(
												1, 1, 1, 1), 60);
										initMXlibao(false);
									} else {
										MyData.gameData
												.setDiamond(MyData.gameData
														.getDiamond() - 180);
										MyData.gameData.setPower(MyData.gameData.getPower() + 100);
										GStage.removeActor(GLayer.ui, menuBar);
										initMenuBar();
										GRecord.writeRecord(0,
												MyData.gameData);
										hint("获得100能量", buyFont, new Color(
												1, 1, 1, 1), 60);
										if (MySwitch.isStatistics){
											MySwitch.mapTalkingData = new HashMap<String, String>();
											MySwitch.mapTalkingData.put("能量x100", "能量x100");
											GMain.payInter.updateGameData("能量x100", MySwitch.mapTalkingData);
										}
									}
								}
						if (actor.getName().equals("yes3")) {
									GSound.playSound("u_shoping.ogg");
									if (MyData.gameData.getDiamond() < 15) {
										hint("钻石不足！~", buyFont, new Color(
												1, 1, 1, 1), 60);
										initMXlibao(false);
									} else {
										MyData.gameData
												.setDiamond(MyData.gameData
														.getDiamond() - 15);
										MyData.gameData.setGold(MyData.gameData.getGold() + 5000);
										diamondNumber = MyData.gameData
												.getDiamond();
										diamondNum.setNum(diamondNumber);
										goldNumber = MyData.gameData
												.getGold();
										goldNum.setNum(goldNumber);
										GRecord.writeRecord(0,
												MyData.gameData);
										hint("获得5000金币", buyFont, new Color(
												1, 1, 1, 1), 60);
										if (MySwitch.isStatistics){
											MySwitch.mapTalkingData = new HashMap<String, String>();
											MySwitch.mapTalkingData.put("5000金币", "5000金币");
											GMain.payInter.updateGameData("5000金币", MySwitch.mapTalkingData);
										}
									}
								}
						if (actor.getName().equals("yes4")) {
									GSound.playSound("u_shoping.ogg");
									if (MyData.gameData.getDiamond() < 130) {
										hint("钻石不足！~", buyFont, new Color(
												1, 1, 1, 1), 60);
										initMXlibao(false);
									} else {
										MyData.gameData
												.setDiamond(MyData.gameData
														.getDiamond() - 130);
										MyData.gameData.setGold(MyData.gameData.getGold() + 50000);
										diamondNumber = MyData.gameData
												.getDiamond();
										diamondNum.setNum(diamondNumber);
										goldNumber = MyData.gameData
												.getGold();
										goldNum.setNum(goldNumber);
										GRecord.writeRecord(0,
												MyData.gameData);
										hint("获得50000金币", buyFont, new Color(1,
												1, 1, 1), 60);
										if (MySwitch.isStatistics){
											MySwitch.mapTalkingData = new HashMap<String, String>();
											MySwitch.mapTalkingData.put("50000金币", "50000金币");
											GMain.payInter.updateGameData("50000金币", MySwitch.mapTalkingData);
										}
									}
						}
						if (actor.getName().equals("yes5")) {
							// Cards yes5..yes10 send messages 1..6. Only the A path with
							// isSecondConfirm asks for confirmation first.
							if (isCaseA){
								if (MySwitch.isSecondConfirm) {
									initSecondConfig(1);
								} else {
									GMessage.send(1);
								}
							} else {
								GMessage.send(1);
							}
						}
						if (actor.getName().equals("yes6")) {
							if (isCaseA){
								if (MySwitch.isSecondConfirm) {
									initSecondConfig(2);
								} else {
									GMessage.send(2);
								}
							} else {

								GMessage.send(2);
							}

						}
						if (actor.getName().equals("yes7")) {
							if (isCaseA){
								if (MySwitch.isSecondConfirm) {
									initSecondConfig(3);
								} else {
									GMessage.send(3);
								}
							} else {
								GMessage.send(3);
							}
						}
						if (actor.getName().equals("yes8")) {
							if (isCaseA){
								if (MySwitch.isSecondConfirm) {
									initSecondConfig(4);
								} else {
									GMessage.send(4);
								}
							} else {
								GMessage.send(4);
							}
						}
						if (actor.getName().equals("yes9")) {
							if (isCaseA){
								if (MySwitch.isSecondConfirm) {
									initSecondConfig(5);
								} else {
									GMessage.send(5);
								}
							} else {
								GMessage.send(5);
							}
						}
						if (actor.getName().equals("yes10")) {
							if (isCaseA){
								if (MySwitch.isSecondConfirm) {
									initSecondConfig(6);
								} else {
									GMessage.send(6);
								}
							} else {
								GMessage.send(6);
							}
						}
						if (actor.getName().equals("yes11")) {
							if (isCaseA){
								initLibao2(false);
							} else{
								initLibao2(false);
							}
						}
					}
				}
			}
		});
	}
}
