package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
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
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.TimeCount;
import java.util.HashMap;

public class MyMainMenu extends GScreen {

	private TextureAtlas timeSaleAtlas;
	// id of the item offered in the timed sale, 0 when no sale is active
	public static int saleID;
	private MyNumber saleMin;
	private MyNumber saleSecond;

	private GParticleSystem liBao_ZheKou1000;
	private GParticleSystem liBao_sale;
	private GGroupEx titlePageGroup;
	private GGroupEx saleTimeLimit;

	private GParticleSystem particle_petbj;

	// color of the dimming overlay behind popups
	public static Color mengBanColor;

	public static TextureAtlas anniuAtlas;
	public static TextureAtlas pkheadAtlas;
	public static TextureAtlas petRole;
	public static BitmapFont buyFont;
	private int diamondNumber;
	private MyNumber diamondNum;

	private static TimeCount saleTime;

	private MyNumber saleMillin;
	private MyNumber saleZero1;
	private MyNumber saleZero2;
	private MyNumber saleZero3;
	private Group leftHint;
	private GParticleSprite saleLibao;
	private GParticleSprite saleZheKou;
	private GParticleSprite petbg;
	private int saleCostNum;

	String[] saleStrings;

	/**
	 * Builds the sale popup and a full-screen dimming overlay as two separate actors on the top
	 * layer, so every close path must remove both. Only sale ids 2 to 5 set a price and images,
	 * and roleOrMount is dereferenced below.
	 */
	private void initSale(boolean sale6InTime) {
		final Group sale = new Group();

		// dimming overlay
		final GShapeSprite gs = new GShapeSprite();
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		GStage.addToLayer(GLayer.top, gs);

		MyImage base = new MyImage(pkheadAtlas.findRegion("14"), 424, 240, 4);
		MyImage title = null;
		if (sale6InTime) {
			title = new MyImage(timeSaleAtlas.findRegion("1"), 330, 59, 0);
		} else {
			title = new MyImage(timeSaleAtlas.findRegion("24"), 209, 59, 0);
		}

		MyImage saleThing = null;
		MyImage roleOrMount = null;
		MyImage salePirce = null;
		// diamond price of each sale item
		switch (saleID) {
		case 5:
			 saleCostNum=320;
			break;
		case 4:
			 saleCostNum=480/2;
			break;
		case 3:
			 saleCostNum=288;
			break;
		case 2:
			 saleCostNum=188;
			break;
		}
		
		switch (saleID) {
		case 5:
			saleThing = new MyImage(timeSaleAtlas.findRegion("11"), 217, 131, 0);
			roleOrMount = new MyImage(petRole.findRegion("lionImg"), 470, 223, 4);
			salePirce = new MyImage(timeSaleAtlas.findRegion("22"), 311, 322, 4);
			break;

		case 4:
			saleThing = new MyImage(timeSaleAtlas.findRegion("7"), 217, 131, 0);
			roleOrMount = new MyImage(petRole.findRegion("beiliyaImg"), 470, 223, 4);
			salePirce = new MyImage(timeSaleAtlas.findRegion("19"), 311, 322, 4);
			break;
		case 3:
			saleThing = new MyImage(timeSaleAtlas.findRegion("10"), 217, 131, 0);
			roleOrMount = new MyImage(petRole.findRegion("locustImg"), 470, 223, 4);
			salePirce = new MyImage(timeSaleAtlas.findRegion("19"), 311, 322, 4);
			break;
		case 2:
			saleThing = new MyImage(timeSaleAtlas.findRegion("8"), 217, 131, 0);
			roleOrMount = new MyImage(petRole.findRegion("sailuoImg"), 470, 223, 4);
			salePirce = new MyImage(timeSaleAtlas.findRegion("18"), 311, 322, 4);
			break;
		}
		// price
		MyNumber cost = new MyNumber(timeSaleAtlas.findRegion("23"), 468, 375, 4, -4.0f, saleCostNum, 10);
		MyImage costType = new MyImage(timeSaleAtlas.findRegion("12"), 414, 377, 4);

		// close button
		MyImgButton back = new MyImgButton(anniuAtlas.findRegion("05"), anniuAtlas.findRegion("05"), 577, 43, "back", 0);

		// price background
		MyImage base1 = new MyImage(timeSaleAtlas.findRegion("17"), 243, 260, 0);

		MyImage line = new MyImage(timeSaleAtlas.findRegion("6"), 297, 346, 0);

		// buy button
		MyImgButton button1 = new MyImgButton(timeSaleAtlas.findRegion("16"), timeSaleAtlas.findRegion("16"), 383, 354, "back", 0);
		button1.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			};

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				boolean isBuy = false;
				// With too few diamonds, a hint is shown and initLibao1(false) is opened, but the
				// popup still closes below.
				if (MyData.gameData.getDiamond() < saleCostNum) {
					hint("\u94bb\u77f3\u4e0d\u8db3\uff01~", buyFont, new Color(1, 1, 1, 1), 60);
					initLibao1(false);
				} else {
					// Diamonds are deducted before buySaleSuccess writes the record, so the saved
					// record holds the new balance.
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() - saleCostNum);
					diamondNumber = MyData.gameData.getDiamond();
					if (diamondNum != null) {
						diamondNum.setNum(diamondNumber);
					}
					isBuy = true;
				}

				//过滤钻石不足的情况
				if (isBuy) {
					buySaleSuccess();
				}
				
				// Removes the popup at once, with no shrink, whether or not the purchase went
				// through.
				GStage.removeActor(GLayer.top, sale);
				GStage.removeActor(GLayer.top, gs);
			};
		});

		back.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_cancel.ogg");
				return false;
			};

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// Shrinks the popup over 0.3s, then removes the popup and the overlay. The removal
				// sits in the sequence so it waits for the shrink. Returning true ends the action
				// after one run.
				Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow5In);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.top, sale);
						GStage.removeActor(GLayer.top, gs);
						return true;
					}
				});

				sale.addAction(Actions.sequence(action, remove));
			};
		});

		sale.addActor(base);
		sale.addActor(title);
		sale.addActor(saleThing);
		sale.addActor(back);

		// Children draw in the order they are added. This particle is created before roleOrMount,
		// so it appears behind it.
		petbg = particle_petbj.create(roleOrMount.getX(), roleOrMount.getY(), sale);
		petbg.setScale(0.6f, 0.6f);
		sale.addActor(roleOrMount);
		sale.addActor(line);
		sale.addActor(base1);
		sale.addActor(salePirce);
		saleLibao = liBao_sale.create(577, 149, sale);
		sale.addActor(button1);
		// Created after button1 and centred on it, so this effect draws over the button.
		saleZheKou = liBao_ZheKou1000.create(button1.getX() + button1.getWidth() / 2, button1.getY() + button1.getHeight() / 2, sale);

		sale.addActor(costType);
		sale.addActor(cost);

		GStage.addToLayer(GLayer.top, sale);
		// The popup grows from scale 0 about the screen centre, half of 848x480.
		sale.setScale(0, 0);
		sale.setOrigin(424, 240);

		final Action action = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow5Out);
		sale.addAction(action);
	}

	/**
	 * Grants the item for saleID, saves to record slot 0 and ends the sale. saleStrings must hold
	 * an entry at index saleID.
	 */
	public void buySaleSuccess() {
		// statistics of the purchased item
		if (MySwitch.isStatistics) {
			MySwitch.mapTalkingData=new HashMap<String, String>();
			MySwitch.mapTalkingData.put("\u8ba1\u8d39\u70b9\u540d\u79f0", new StringBuilder().append(saleStrings[saleID]).toString());
			GMain.payInter.updateGameData("\u8ba1\u8d39\u70b9\u540d\u79f0", MySwitch.mapTalkingData);
		}
		
		switch (saleID) {
		case 5:
			buyMount(new MyMount(2, 1));
			saveMedalData(22, 0);
			MyData.gameData.setMountPurchased_2(true);
			break;
		case 4:
			buyRoleSuccess(new MyRole(2, 1, 0));
			saveMedalData(16, 0);
			MyData.gameData.setRolePurchased_2(true);

			break;
		case 3:
			buyMount(new MyMount(1, 1));
			saveMedalData(20, 0);
			MyData.gameData.setMountPurchased_1(true);

			break;
		case 2:
			buyRoleSuccess(new MyRole(1, 1, 0));
			saveMedalData(14, 0);
			MyData.gameData.setRolePurchased_1(true);

			break;
		case 1:
			buyMount(new MyMount(0, 1));
			saveMedalData(18, 0);
			MyData.gameData.setMountPurchased_0(true);

			break;
		}

		GRecord.writeRecord(0, MyData.gameData);

		// Resets saleID to 0, so the same offer is not shown again.
		clearSale();
	}

	private void initTimeSaleTime() {
		// A sale runs for 60 minutes.
		if (saleID != 0) {
			newSaleTime(60, 0);
		}
	}

	/**
	 * Starts a new countdown thread from min:sec. The static saleTime is replaced on every call.
	 */
	static void newSaleTime(int min, int sec) {
		saleTime = null;
		TimeCount.Clock c = new TimeCount.Clock(min, sec, 0);
		saleTime = new TimeCount(c, 3600L);
		Thread t = new Thread(saleTime);
		t.start();
	}

	/**
	 * Updates the countdown digits on each call. A leading-zero image is shown for any value under
	 * 10. The sale ends once minutes and seconds are 0 and milliseconds are under 10.
	 */
	private void runTimeSale() {
		if (saleTime == null || saleMin == null || saleSecond == null) {
			return;
		}
		saleMin.setNum(saleTime.getTime().getMin());
		if (saleMin.getNum() < 10) {
			saleZero1.setVisible(true);
		} else {
			saleZero1.setVisible(false);
		}

		saleSecond.setNum(saleTime.getTime().getSecond());
		if (saleSecond.getNum() < 10) {
			saleZero2.setVisible(true);
		} else {
			saleZero2.setVisible(false);
		}
		saleMillin.setNum(saleTime.getTime().getMillisecond());
		if (saleMillin.getNum() < 10) {
			saleZero3.setVisible(true);
		} else {
			saleZero3.setVisible(false);
		}

		if (saleSecond.getNum() == 0 && saleMin.getNum() == 0 && saleMillin.getNum() < 10)
			clearSale();
	}

	public void clearSale() {
		saleID = 0;
		saleTime = null;
		saleMin = null;
		saleSecond = null;
		// saleTimeLimit is nulled here, so the second block runs only if leftHint was null.
		if (leftHint != null && saleTimeLimit != null) {
			saleTimeLimit.remove();
			saleTimeLimit.clear();
			leftHint.removeActor(saleTimeLimit);
			saleTimeLimit = null;
		}
		if (titlePageGroup != null && saleTimeLimit != null) {
			saleTimeLimit.remove();
			saleTimeLimit.clear();
			titlePageGroup.removeActor(saleTimeLimit);
			saleTimeLimit = null;
		}
	}
}
