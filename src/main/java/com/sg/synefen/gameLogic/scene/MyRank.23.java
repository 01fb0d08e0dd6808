package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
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
import java.util.ArrayList;

public class MyRank extends GScreen {
	public static MyData.Task task;
	private GParticleSystem particle_bombstar;
	private static GEffectGroup particlesGroup;						//粒子效果组
	private TextureAtlas lotteryAtlas; 			//抽奖图集
	static int pressButtonIndex;

	//抽奖界面
	MyImage touch;
	private float alpha = 0.5f;
	MyData.Lottery randomLottery = null;
	MyData.Lottery firstLottery = null;
	MyData.Lottery secondLottery = null;
	MyData.Lottery thirdLottery = null;
	MyData.Lottery fourLottery = null;
	MyData.Lottery fiveLottery = null;
	MyData.Lottery sixLottery = null;
	MyData.Lottery vipLottery = null;
	private boolean isGetVipLettery = false;
	private ArrayList<int[]> lotteryRandomRemove = new ArrayList<int[]>();

	/**
	 * 抽奖
	 */
	private void initLottery() {
		particlesGroup = new GEffectGroup();
		GStage.addToLayer(GLayer.particle, particlesGroup);
		lotteryAtlas = GAssetsManager.getTextureAtlas("lottery.pack");

		MyData.loadLotteryData("lottery");
		final Group lotteryGroup = new Group();
		GStage.addToLayer(GLayer.top, lotteryGroup);

		GShapeSprite screen = new GShapeSprite();
		screen.createRectangle(true, 0, 0, 848, 480);
		screen.setColor(MyMainMenu.mengBanColor);
		lotteryGroup.addActor(screen);
		// 图片
		MyImage lotteryBgImage = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424,
				240, 4);
		MyImage lotteryInfoImage = new MyImage(lotteryAtlas.findRegion("003"), 424, 76.5f, 4);
		touch = new MyImage(lotteryAtlas.findRegion("008"), 424, 390, 4);
		// The panel and each box start at 0.2 alpha and fade to full over 0.5 s.
		lotteryGroup.setColor(1, 1, 1, 0.2f);
		lotteryGroup.addAction(Actions.alpha(1, 0.5f));
		lotteryGroup.addActor(lotteryBgImage);
		lotteryGroup.addActor(lotteryInfoImage);
		lotteryGroup.addActor(touch);
		// 按钮
		Group buttonGroup = new Group();
		MyImgButton bt;
		// 按钮（第一排4个）
		for (int i = 0; i < 4; i++) {
			// First-row x positions are 165, 295, 425 and 555; the second row reuses them at y
			// 240.
			bt = new MyImgButton(lotteryAtlas.findRegion("019"), lotteryAtlas.findRegion("019"), i * 130 + 165,
					120, "box" + i, 0);
			bt.setOrigin(64, 54.5f);
			bt.setColor(1, 1, 1, 0.2f);
			bt.addAction(Actions.alpha(1, 0.5f));
			buttonGroup.addActor(bt);

		}
		// 按钮（第二排4个）
		for (int i = 4; i < 8; i++) {
			bt = new MyImgButton(i == 7 ? lotteryAtlas.findRegion("019a") : lotteryAtlas.findRegion("019"),
					i == 7 ? lotteryAtlas.findRegion("019a") : lotteryAtlas.findRegion("019"), (i - 4) * 130 + 165,
					240, "box" + i, 0);
			bt.setOrigin(64, 54.5f);
			bt.setColor(1, 1, 1, 0.2f);
			bt.addAction(Actions.alpha(1, 0.5f));

			buttonGroup.addActor(bt);
			//VIP宝箱突出显示
			if (i == 7) {
				bt.standOut(1.15f);
			}
		}
		//vip奖励
		int randomVip = GTools.getRandom(1001, 1004);
		if (randomVip > -1) {
			vipLottery = getRandomLottery(randomVip);
			addLotteryRandomRemove(vipLottery.getId());
		}
		
		buttonGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch so that touchUp is delivered to this listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer counts, so extra fingers do not trigger a draw.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					GSound.playSound("u_getitem.ogg");
					//VIP宝箱
					if (actor.getName().equals("box7")) {
						getVipLottery(lotteryGroup, (MyImgButton) actor);
					}
					// Only box0–box6 draw prizes here; box7 is handled solely by getVipLottery
					// above.
					for (int i = 0; i < 7; i++) {
						if (actor.getName().equals("box" + i)) {
							// The exclusion list restarts on every press and drops the VIP id
							// added at setup. Each pick adds its id before the next
							// judgeLotteryRandomRemove call, so keep that pick-then-add order.
							lotteryRandomRemove.clear();
							pressButtonIndex = i;
							//抽大奖
							if (GTools.getRandom(1, 100) > task.getDrop()) {
								int random = judgeLotteryRandomRemove();
								if (random > -1) {
									randomLottery = getRandomLottery(random);
									addLotteryRandomRemove(randomLottery.getId());
								}
								// A diamond prize of exactly 25 also records medal data.
								if (randomLottery.getType() == 6 && randomLottery.getNum() == 25) {
									MyMainMenu.saveMedalData(10, 0);
								}
								getLotteryNum(randomLottery);
							}
							int random = judgeLotteryRandomRemove();
							if (random > -1) {
								firstLottery = getRandomLottery(random);
								addLotteryRandomRemove(firstLottery.getId());							
							}
							random = judgeLotteryRandomRemove();
							if (random > -1) {
								secondLottery = getRandomLottery(random);
								addLotteryRandomRemove(secondLottery.getId());
							}
							// The third slot is drawn straight from the same 1001–1004 range as
							// the VIP reward rather than through judgeLotteryRandomRemove.
							random = GTools.getRandom(1001, 1004);
							if (random > -1) {
								thirdLottery = getRandomLottery(random);
								addLotteryRandomRemove(thirdLottery.getId());
							}
							random = judgeLotteryRandomRemove();
							if (random > -1) {
								fourLottery = getRandomLottery(random);
								addLotteryRandomRemove(fourLottery.getId());
							}
							random = judgeLotteryRandomRemove();
							if (random > -1) {
								fiveLottery = getRandomLottery(random);
								addLotteryRandomRemove(fiveLottery.getId());
							}
							random = judgeLotteryRandomRemove();
							if (random > -1) {
								sixLottery = getRandomLottery(random);
								addLotteryRandomRemove(sixLottery.getId());
							}
							// The burst sits 50 px right of the pressed button's x (i * 130 +
							// 165); for example, box2 gives 2 * 130 + 215 = 475.
							particle_bombstar.create(i * 130 + 215, 215, particlesGroup);
							Action gsAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									lotteryGroup.remove();
									lotteryGroup.clear();
									initLotteryShow();
									return false;
								}
							});
							actor.setOrigin(actor.getWidth() / 2, actor.getHeight() / 2);
							// The +15, -15, -15, +15 shake returns to the starting angle. Four
							// steps of 0.03 s repeated twice, plus the 0.03 s delay, run the
							// result screen after about 0.27 s.
							Action a = Actions.sequence(Actions.rotateBy(15, 0.03f), Actions.rotateBy(-15, 0.03f),
									Actions.rotateBy(-15, 0.03f), Actions.rotateBy(15, 0.03f));
							Action rotateByAction = Actions.repeat(2, a);
							actor.addAction(Actions.sequence(rotateByAction, Actions.delay(0.03f), gsAction));
						}
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		lotteryGroup.addActor(buttonGroup);
	}

	/**
	 * 发放奖品
	 */
	private void getLotteryNum(MyData.Lottery lt) {
		switch (lt.getType()) {
		case 1:
			MyData.gameData.setGold(lt.getNum() + MyData.gameData.getGold());
			break;
		case 2:
			MyData.gameData.setOpenSprint(lt.getNum() + MyData.gameData.getOpenSprint());
			break;
		case 3:
			MyData.gameData.setShield(lt.getNum() + MyData.gameData.getShield());
			break;
		case 4:
			MyData.gameData.setOpenRelay(lt.getNum() + MyData.gameData.getOpenRelay());
			break;
		case 5:
			MyData.gameData.setOpenDeathFly(lt.getNum() + MyData.gameData.getOpenDeathFly());
			break;
		case 6:
			MyData.gameData.setDiamond(lt.getNum() + MyData.gameData.getDiamond());
			break;
		default:
			break;
		}
		// The record is written after every call, even for an unknown type that changes nothing.
		GRecord.writeRecord(0, MyData.gameData);// 保存游戏数据
	}

	/**
	 * 奖品名字，用于提示框显示奖品信息
	 */
	private String getLotteryName(MyData.Lottery lt) {
		// Unknown types give an empty name in the hint.
		String nameString = "";
		switch (lt.getType()) {
		case 1:
			nameString = "金币";
			break;
		case 2:
			nameString = "究极神翼";
			break;
		case 3:
			nameString = "护盾";
			break;
		case 4:
			nameString = "生命接力";
			break;
		case 5:
			nameString = "灵魂燃烧";
			break;
		case 6:
			nameString = "钻石";
			break;
		default:
			break;
		}
		return nameString;
	}

	/**
	 * 领取VIP奖励，非VIP时打开VIP界面
	 */
	private void getVipLottery(final Group group, final MyImgButton button) {
		// Non-VIP players get the VIP screen instead; nothing is granted and box7 stays.
		if (MyData.gameData.isVIP()) {
			Action gsAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					isGetVipLettery = true;
					MyImage vipBg = new MyImage(lotteryAtlas.findRegion("035"), 559, 250, 0);
					MyImage vip = new MyImage(MyMainMenu.publicAtlas.findRegion(vipLottery.getImage()), 621.5f, 309,
							4);
					vip.setOrigin(vip.getWidth() / 2, vip.getHeight() / 2);
					vip.setScale(0.5f);
					GNumSprite vipNum = new GNumSprite(lotteryAtlas.findRegion("007"), "x" + vipLottery.getNum(), "x",
							0, 0);
					// This centres the count text on x = 616 using its rendered width.
					vipNum.setPosition(616 - vipNum.getNumImageWidth() / 2, 335);
					group.addActor(vipBg);
					group.addActor(vip);
					group.addActor(vipNum);
					getLotteryNum(vipLottery);
					MyMainMenu.hint("获得:" + getLotteryName(vipLottery) + "x" + vipLottery.getNum() + "!",
							MyMainMenu.buyFont, new Color(1, 1, 1, 1), 60);
					// The box is removed after granting, so the VIP reward cannot be claimed twice
					// from it.
					button.remove();
					return false;
				}
			});
			button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
			Action a = Actions.sequence(Actions.rotateBy(15, 0.03f), Actions.rotateBy(-15, 0.03f),
					Actions.rotateBy(-15, 0.03f), Actions.rotateBy(15, 0.03f));
			Action rotateByAction = Actions.repeat(2, a);
			button.addAction(Actions.sequence(rotateByAction, Actions.delay(0.03f), gsAction));

		} else {
			MyMainMenu.initVIP();
		}
	}

}
