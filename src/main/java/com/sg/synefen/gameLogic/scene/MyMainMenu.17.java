package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.TimeCount;
import com.sg.synefen.gameLogic.scene.spine.Player;
import java.util.HashMap;

public class MyMainMenu extends GScreen {
	protected TextureAtlas buyItemAtlas;

	public static TextureAtlas publicAtlas;
	public static TextureAtlas petRole;
	public static TimeCount timeCount;
	private Group itemBuy;
	private Actor map;
	public static int rankId, modelType, pkCostType, pkCost, pkGetRward, opponentRoleID, opponentHeadId;
	public static String opponentName;
	public static boolean isPkMode, opponentTakeMount, isGo, isBossEedless;
	public static BitmapFont itemTitleFont;
	public static MyData.Wish wishChall, wishRank;
	public static GGroupEx plyer, opponent;
	public int goldNumber;
	private int diamondNumber;
	private int wishChallId, wishRankId;
	public boolean isItem;
	private boolean isDianmdBossEndless;
	private GGroupEx powerGGroupEx;
	private GNumSprite getNum;

	private MyImage fire, colon;
	private MyImgButton begin;
	private MyNumber goldNum, diamondNum, addPower, zeroTimeNumber, timeM, timeS;
	private Label wishStringChall, wishStringRank;
	private MyImage wishImageChall, wishImageRank,  maxPower;

	private GParticleSprite starFall, jieSuanVS, ppchenggong, quanS1, quanS2;
	private GParticleSystem particle_starFall, particle_begin, pk_SouSuo, pk_PPChengGong, pk_quanS;
	public static GParticleSystem pk_JieSuanVS;

	// isTitle为true时跳过费用与体力的检查和扣除
	public void beginAction(boolean isTitle) {
		// The cost is only checked here. It is deducted further down, after the power check also
		// passes.
		if (!isTitle && isPkMode) {
			switch (pkCostType) {
			case 0:
				// 检测金币是否足够
				if (MyData.gameData.getGold() < pkCost) {
					initPrompt(0);
					return;
				}
				break;
			case 1:
				if (MyData.gameData.getDiamond() < pkCost) {
					initPrompt(1);
					return;
				}
			default:
				break;
			}
		}

		// 在多种模式下判断体力
		if (!isTitle) {
			// Zero or less power blocks a start only in mode 1 or PK. Other modes start without
			// spending power.
			if (MyData.gameData.getPower() <= 0
					&& (modelType == 1 || isPkMode)) {
				initPrompt(2);
				return;
			}
		}

		// 体力减少动画
		if (!isTitle && (modelType == 1 || isPkMode)) {
			starFall = particle_starFall.create(12, 12);
			Action move = Actions.moveBy(160, 0, 0.1f);
			GArcMoveToAction moveToAction = GArcMoveToAction.arcMoveTo(711f,
					445, 600, 130, 0.9f, Interpolation.pow2Out);
			powerGGroupEx.addActor(starFall);
			starFall.addAction(Actions.sequence(move, moveToAction));
			addPower.setNum(addPower.getNum() - 1);

			// Checked before the decrement. Leaving 5 restarts timeCount and swaps the max marker
			// for the countdown digits.
			if (MyData.gameData.getPower() == 5) {
				timeCount.setStop(false);
				maxPower.setVisible(false);
				timeM.setVisible(true);
				colon.setVisible(true);
				timeS.setVisible(true);
				zeroTimeNumber.setVisible(true);
			}
			// 更新数据
			MyData.gameData.setPower(MyData.gameData.getPower() - 1);

			if (MySwitch.isStatistics) {
				MySwitch.mapTalkingData = new HashMap<String, String>();
				MySwitch.mapTalkingData.put("关卡数", rankId + "");
				GMain.payInter.updateGameData("关卡", MySwitch.mapTalkingData);
			}

			if (isPkMode) {
				switch (pkCostType) {
				case 0:
					goldNumber = MyData.gameData.getGold() - pkCost;
					goldNum.setNum(goldNumber);
					MyData.gameData.setGold(goldNumber);
					break;
				case 1:
					diamondNumber = MyData.gameData.getDiamond() - pkCost;
					diamondNum.setNum(diamondNumber);
					MyData.gameData.setDiamond(diamondNumber);
				default:
					break;
				}
			}

		}
		// 扣除门票
		if (isBossEedless) {
			// The diamond entry costs 20 and clears its flag, so it applies to a single start.
			// Otherwise one boss ticket is spent.
			if (isDianmdBossEndless) {
				isDianmdBossEndless = false;
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 20);
				diamondNum.setNum(MyData.gameData.getDiamond());
				diamondNumber=MyData.gameData.getDiamond();
			} else {
				MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() - 1);
			}
		}

		// 统计
		if (MySwitch.isStatistics) {
			if (modelType == 2&&!isPkMode) {
				MySwitch.mapTalkingData = new HashMap<String, String>();
				MySwitch.mapTalkingData.put("挑战模式", "挑战模式");
				GMain.payInter.updateGameData("挑战模式", MySwitch.mapTalkingData);
			}
			if (modelType == 2&&isPkMode) {
				MySwitch.mapTalkingData = new HashMap<String, String>();
				MySwitch.mapTalkingData.put("PK模式", "PK模式");
				GMain.payInter.updateGameData("PK模式", MySwitch.mapTalkingData);
			}
		}

		isGo = true;
		Actor gs = new Actor();
		// Full-screen actor on the top-most layer covers the 848x480 stage, so taps during the
		// start transition land on it instead of the menu.
		gs.setBounds(0, 0, 848, 480);
		GStage.addToLayer(GLayer.most, gs);
		Action delay1 = Actions.delay(1f);
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				if (starFall != null)
					starFall.free();
				particle_begin.create(711, 445);
				return true;
			}
		});
		Action delay2 = Actions.delay(1.1f);
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// Clears every layer, including the overlay actor, before PK search or the rank
				// screen is shown.
				GStage.clearAllLayers();
				if (isPkMode) {
					initSearchPk();
				} else {
					setScreen(GMain.rank);
				}
				return true;
			}
		});
		Action seq1 = Actions.sequence(delay1, action1, delay2, action3);
		Action seq2 = Actions.sequence(action1, delay2, action3);
		// Mode 1 waits an extra 1 s so the star fall (0.1 s move plus 0.9 s arc) finishes before
		// action1 frees it.
		if (modelType == 1) {
			itemBuy.addAction(seq1);
		} else {
			itemBuy.addAction(seq2);
		}

		// 增加活跃
		// 增加礼包数量
		if (MyData.gameData.getActiveValue() % 100 == 95) {
			MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
		}
		// 增加当前的活跃度
		MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
		// 存储所得到的活跃度
		GRecord.writeRecord(0, MyData.gameData);

		// Role ids 0 to 2 each have two voice lines picked with even odds. Other ids play nothing.
		switch (MyData.gameData.getRoleSelectId()) {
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
		default:
			break;
		}

	}

	/**
	 * Moves the panel to x = 848, the right edge of the 848-wide stage.
	 */
	private void changeItemAction() {
		isItem = false;
		Action move = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
		itemBuy.addAction(move);
	}

	/**
	 * The player slides in after a random 4 to 7 s search. Then the opponent is built and slides
	 * in, the start sound plays, and after 2 s the game moves to the rank screen.
	 */
	private void initSearchPk() {
		final GGroupEx searchPk = new GGroupEx();
		searchPk.addActor(getMengBan());
		float searcheTime = GTools.getRandom(4, 7);
		quanS2 = pk_quanS.create(640, 238, searchPk);
		// Hidden until an opponent is found in the other action.
		quanS2.setVisible(false);
		quanS1 = pk_quanS.create(240, 238, searchPk);
		plyer = addVsPeople(MyData.gameData.getRoleSelectId(),
				MyData.gameData.isTakeMount(),
				MyData.gameData.getMountSelectId(),
				MyData.gameData.isTakePet(), MyData.gameData.getPetSelectId(),
				40, 0, MyData.gameData.getPlayerName());
		final GGroupEx search = new GGroupEx();
		final MyImage vsImg = new MyImage(publicAtlas.findRegion("vs"), 424,
				290, 4);
		MyImage jiangli = new MyImage(buyItemAtlas.findRegion("046"), 384, 415,
				4);
		MyImage coin = null;
		switch (pkCostType) {
		case 0:
			coin = new MyImage(publicAtlas.findRegion("032"), 438, 416,
					4);
			break;
		case 1:
			coin = new MyImage(publicAtlas.findRegion("042"), 438, 416,
					4);
		default:
			break;
		}
		MyNumber raward = new MyNumber(publicAtlas.findRegion("041"), 455, 400,
				0, 0, pkGetRward, 10);
		final GParticleSprite sousuo = pk_SouSuo.create(630, 220, search);
		search.addActor(vsImg);
		jieSuanVS = pk_JieSuanVS.create(vsImg.getX(), vsImg.getY(), search);
		search.addActor(jiangli);
		search.addActor(coin);
		search.addActor(raward);
		GStage.addToLayer(GLayer.top, search);
		GStage.addToLayer(GLayer.map, searchPk);
		Action moveBy3 = Actions.moveBy(200, 0);
		Action moveBy4 = Actions
				.moveBy(-200, 0, 0.2f, Interpolation.swingOut);
		Action sound = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GSound.playSound("gamestart.ogg");
				return true;
			}
		});
		Action delay1 = Actions.delay(2f);
		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// Particles are freed and nulled before the screen change, so the null checks skip
				// them on any later pass.
				GStage.clearAllLayers();
				if (jieSuanVS != null) {
					jieSuanVS.free();
					jieSuanVS = null;
				}
				if (quanS1 != null) {
					quanS1.free();
					quanS1 = null;
				}
				if (quanS2 != null) {
					quanS2.free();
					quanS2 = null;
				}
				if (ppchenggong != null) {
					ppchenggong.free();
					ppchenggong = null;
				}
				setScreen(GMain.rank);
				return true;
			}
		});
		final Action action1 = Actions.sequence(moveBy3, moveBy4, sound, delay1, go);
		Action other = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				sousuo.free();
				ppchenggong = pk_PPChengGong.create(vsImg.getX(), vsImg.getY(),
						search);
				opponentRoleID = GTools.getRandom(0, 2);
				if (Math.random() > 0.5) {
					opponentName = GetName.getUserName();
				} else {
					opponentName = GetName.getName();
				}
				opponentHeadId = GTools.getRandom(1, 8);
				quanS2.setVisible(true);

				// About a 60% chance each for the opponent's mount and pet.
				opponentTakeMount = Math.random() < 0.6; // 0.6概率带坐骑
				boolean takePet = Math.random() < 0.6;// 0.6的概率带宠物

				// A diamond-cost match always gives the opponent both a mount and a pet.
				if (pkCostType == 1) {
					opponentTakeMount = true;
					takePet = true;
				}
				opponent = addVsPeople(opponentRoleID, opponentTakeMount,
						GTools.getRandom(0, 2), takePet,
						GTools.getRandom(0, 22), 440, 0, opponentName);
				opponent.addAction(action1);
				return true;
			}
		});
		Action delay = Actions.delay(searcheTime);
		// The player snaps 200 left and then swings back. The opponent does the mirror move from
		// 200 right.
		Action moveBy1 = Actions.moveBy(-200, 0);
		Action moveBy2 = Actions.moveBy(200, 0, 0.2f, Interpolation.swingOut);
		Action action2 = Actions.sequence(moveBy1, moveBy2);
		Action action = Actions.sequence(delay, other, action2);
		plyer.addAction(action);

	}

	/**
	 * Builds a mount, role, pet and name group at (x, y) on the ui layer. The mount and pet are
	 * optional; the mount is drawn first and the pet last.
	 */
	private GGroupEx addVsPeople(int roleId, boolean isAddMount, int mountId,
			boolean isAddPet, int petId, float x, float y, String name) {
		GGroupEx vs = new GGroupEx();
		Player roleImg = MyRoleChooseGroup.getSpine(roleId, true);
		roleImg.setOrigin(0, 100);
		MyImage petImg = null;
		Player mountImg = null;
		if (isAddPet) {
			petImg = new MyImage(petRole.findRegion(MyData.petData.get(petId)
					.getName()), 315, 356, 5, true);
			petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight());
			// Each ratio can only shrink the pet into a 132x122 box. When both are below 1,
			// setScale(scaleH) runs last and sets the final scale.
			float scaleW = 132 / petImg.getWidth();
			float scaleH = 122 / petImg.getHeight();
			if (scaleW < 1) {
				petImg.setScale(scaleW);
			}
			if (scaleH < 1) {
				petImg.setScale(scaleH);
			}

			Action flying1 = Actions.moveBy(0, -5, 1, Interpolation.sineOut);
			Action flying2 = Actions.moveBy(0, 5, 1, Interpolation.sineIn);
			Action flying3 = Actions.moveBy(0, 5, 1, Interpolation.sineOut);
			Action flying4 = Actions.moveBy(0, -5, 1, Interpolation.sineIn);

			// Four 1 s sine steps of -5, +5, +5 and -5 bring the pet back to its start every 4 s.
			// A count of -1 repeats it forever.
			Action flying = Actions.repeat(-1,
					Actions.sequence(flying1, flying2, flying3, flying4));
			petImg.addAction(flying);
		}
		if (isAddMount) {
			mountImg = MyRoleChooseGroup.getSpine(mountId, false);
		}
		if (mountImg != null) {
			vs.addActor(mountImg);
		}
		vs.addActor(roleImg);
		if (petImg != null) {
			vs.addActor(petImg);
		}
		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");

		// libGDX clamps the color components to 1, so the text is white.
		Label opName = new Label(name, new Label.LabelStyle(font, new Color(255, 255,
				255, 1)));
		opName.setPosition(200 - opName.getWidth() / 2,
				383 - opName.getHeight() / 2);
		vs.addActor(opName);
		vs.setPosition(x, y);
		if (mountImg != null) {
			mountImg.setPosition(vs.getX() + 110, vs.getY() + 202);
		}
		roleImg.setPosition(vs.getX() + 200, vs.getY() + 145);
		GStage.addToLayer(GLayer.ui, vs);
		return vs;
	}

	private void buyOpenWish(boolean isFirst) {
		itemBuy.removeActor(fire);
		fire = new MyImage(publicAtlas.findRegion("026"), 473, 426,
				0);
		// Inserted before the begin button so it draws beneath it.
		itemBuy.addActorBefore(begin, fire);

		if (modelType == 1) {
			itemBuy.removeActor(wishStringRank);
			itemBuy.removeActor(wishImageRank);
			int[] luckId = new int[] {

					15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10,
					9, 9, 8, 8, 7, 7, 4, 4, 5, 3, 3, 3, 3, 2, 2, 2, 1, 1, 1, 0,
					0, 0, 16 };
			// Redraw until the value differs from the one currently shown, so the same wish never
			// appears twice in a row. Repeated values are drawn more often; 13 fills 4 of the 38
			// slots.
			int tempWishId = luckId[wishRankId];
			do {
				wishRankId = GTools.getRandom(0, luckId.length - 1);
			} while (tempWishId == luckId[wishRankId]);
			if (isFirst) {
				// The first opening always shows openWish entry 5, though wishRankId still moves
				// to a new slot for the next draw.
				wishRank = MyData.openWish.get(5);
			} else {
				wishRank = MyData.openWish.get(luckId[wishRankId]);
			}

			wishStringRank = new Label(wishRank.getName(), new Label.LabelStyle(
					itemTitleFont, new Color(1, 1, 1, 1)));
			wishImageRank = new MyImage(
					publicAtlas.findRegion(wishRank.getImgName()), 490, 440,
					4);
			wishStringRank.setPosition( wishImageRank.getX()
					+ wishImageRank.getWidth() - 33, 440);
			itemBuy.addActor(wishStringRank);
			itemBuy.addActor(wishImageRank);
			
		} else {
			itemBuy.removeActor(wishStringChall);
			itemBuy.removeActor(wishImageChall);
			int[] luckId = new int[] {
					25, 23, 23, 24, 22, 22, 21, 21, 21, 21, 20, 20, 20, 20, 20, 20,
					5, 6, 7, 8, 18, 18, 18, 18, 15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10,
					9, 9, 8, 7, 6, 4, 5, 3, 3, 3, 3, 2, 2, 2, 1, 1, 1, 0,
					0, 0, 0, 16, 26, 26};
			// Same redraw rule as the rank table, over a longer table used by every mode except 1.
			int tempWishId = luckId[wishChallId];
			do {
				wishChallId = GTools.getRandom(0, luckId.length-1);
			} while (tempWishId == luckId[wishChallId]);
			wishChall = MyData.openWish.get(luckId[wishChallId]);
			wishStringChall = new Label(wishChall.getName(), new Label.LabelStyle(
					itemTitleFont, new Color(1, 1, 1, 1)));
			wishImageChall = new MyImage(
					publicAtlas.findRegion(wishChall.getImgName()), 490, 440,
					4);
			wishStringChall.setPosition(wishImageChall.getX()
					+ wishImageChall.getWidth() - 33, 440);

			itemBuy.addActor(wishStringChall);
			itemBuy.addActor(wishImageChall);
		}

	}

}
