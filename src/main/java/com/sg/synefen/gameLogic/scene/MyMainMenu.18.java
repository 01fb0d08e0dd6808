package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyRole;

public class MyMainMenu extends GScreen {

	public static int modelType;
	private MyNumber rankStarHaveNumber;
	private int rankStarHave;
	public static TextureAtlas publicAtlas;

	private TextureAtlas giftAtlas;
	protected TextureAtlas buyItemAtlas;
	private TextureAtlas menuBarAtlas;
	private static GParticleSystem chengJiu_JieSsuo;
	private static GGroupEx hintGroup;
	private static float alpha = 1f;
	private GGroupEx act7;
	private static MyImage medalNumBase;
	private static MyNumber medalNum;
	private MyImage giftNumBase;
	private int giftNumber;
	private MyNumber giftNum;
	private TextureAtlas pkRoomAtlas;
	private boolean addPetBuy1;
	private boolean addPetBuy2;
	private int[] petRadom2;
	private int[] petRadom1;
	private int i;

	private void bottomMein() {
		act7 = new GGroupEx();
		
		MyImgButton car = new MyImgButton(buyItemAtlas.findRegion("020"),
				buyItemAtlas.findRegion("020"), 260, 424, "car", 0);

		MyImgButton character = new MyImgButton(
				buyItemAtlas.findRegion("021"), buyItemAtlas.findRegion("021"),
				349, 424, "character", 0);

		MyImgButton pet = new MyImgButton(buyItemAtlas.findRegion("022"),
				buyItemAtlas.findRegion("022"), 437, 424, "pet", 0);

		
		MyImgButton gift = new MyImgButton(buyItemAtlas.findRegion("029"),
				buyItemAtlas.findRegion("029"), 693, 401, "gift", 0);
		MyImgButton achievement = new MyImgButton(
				buyItemAtlas.findRegion("028"), buyItemAtlas.findRegion("028"),
				548, 401, "achievement", 0);
		
		MyImgButton haohualibao=new MyImgButton(buyItemAtlas.findRegion("015"),
				buyItemAtlas.findRegion("015"), 14, 415, "haohualibao",
				0);
		
		// Shows only the last two digits of the active value beside a fixed 100, so an active
		// value of 245 displays 45.
		MyNumber giftNum1 = new MyNumber(buyItemAtlas.findRegion("007"), 772,
				462, 2, -3, MyData.gameData.getActiveValue() % 100, 10);
		MyImage gangImage = new MyImage(giftAtlas.findRegion("007"), 785, 462,
				0);
		MyNumber hundred = new MyNumber(buyItemAtlas.findRegion("007"), 790,
				462, 0, -3, 100, 10);
		
		giftNumBase = new MyImage(buyItemAtlas.findRegion("025"), 809, 418,
				0, true);
		
		giftNumber = MyData.gameData.getGiftNum();
		giftNum = new MyNumber(buyItemAtlas.findRegion("007"), 820, 426,
				4, -3, giftNumber, 10);
		
		giftNum.setName("gift");
		giftNumBase.setName("gift");

		medalNumBase = new MyImage(buyItemAtlas.findRegion("025"), 675, 418,
				0,true);
		
		medalNum = new MyNumber(buyItemAtlas.findRegion("007"), 686, 426,
				4, -3, 0, 10);

		act7.addActor(car);
		act7.addActor(character);
		act7.addActor(pet);
		MyImage lock1 = new MyImage(MyMainMenu.publicAtlas.findRegion("ui_suo3"),
				car.getX() + car.getWidth() / 2 + 30, car.getY()
						+ car.getHeight() / 2 + 10, 4);

		MyImage lock2 = new MyImage(MyMainMenu.publicAtlas.findRegion("ui_suo3"),
				character.getX() + character.getWidth() / 2 + 30,
				character.getY() + character.getHeight() / 2 + 10, 4);

		MyImage lock3 = new MyImage(MyMainMenu.publicAtlas.findRegion("ui_suo3"),
				pet.getX() + pet.getWidth() / 2 + 30, pet.getY()
						+ pet.getHeight() / 2 + 10, 4);

		// Car and character are locked together by one flag, and the pet by the next.
		if (MyData.gameData.getRankOpen()[2] != 1) {
			act7.addActor(lock1);
			act7.addActor(lock2);
		}
		if (MyData.gameData.getRankOpen()[3] != 1) {
			act7.addActor(lock3);
		}

		// Added after the buttons so the mark draws on top; it sits 85 px right of and 10 px below
		// its button.
		if(isAddMark(0)){
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					character.getX()+85, character.getY()-10, 0);
			act7.addActor(mark);
		}
		if(isAddMark(1)){
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					car.getX()+85, car.getY()-10, 0);
			act7.addActor(mark);
		}
		if(isAddMark(2)){
			MyImage mark = new MyImage(pkRoomAtlas.findRegion("1"),
					pet.getX()+85, pet.getY()-10, 0);
			act7.addActor(mark);
		}
		
		act7.addActor(gift);
		act7.addActor(haohualibao);
		act7.addActor(achievement);
		act7.addActor(giftNum1);
		act7.addActor(gangImage);
		act7.addActor(hundred);
		
		// The gift badge is shown only when there is at least one gift.
		if (MyData.gameData.getGiftNum() > 0) {
			act7.addActor(giftNumBase);
			act7.addActor(giftNum);
		}


		if (refreshMedalNum() > 0) {
			act7.addActor(medalNumBase);
			act7.addActor(medalNum);
		}
		// The star total is summed over all ranks only in mode 1.
		if (modelType == 1) {
			MyImage starBase = new MyImage(menuBarAtlas.findRegion("015"), 150,
					430, 0);
			rankStarHave = 0;
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
				rankStarHave += MyData.gameData.getRankStar()[i];
			}
			rankStarHaveNumber = new MyNumber(
					menuBarAtlas.findRegion("011"), 215, 452,
					4, 0, rankStarHave, 10);

			act7.addActor(starBase);
			act7.addActor(rankStarHaveNumber);
		}

		// The group is added to the layer only after all of its children, so it appears complete.
		GStage.addToLayer(GLayer.sprite, act7);
	}


	/**
	 * Type 0 checks the three roles, type 1 the three mounts and type 2 the pet purchases; any
	 * other value returns false. One affordable item is enough, and the comparisons are strict, so
	 * a balance equal to the cost does not count.
	 */
	private boolean isAddMark(int type){
		boolean add=false;
		switch (type) {
		case 0:
			MyRole role1 = new MyRole(0,
					MyData.gameData.getRoleLev_0(),
					MyData.gameData.getRoleAdvance0());
			MyRole role2 = new MyRole(1,
					MyData.gameData.getRoleLev_1(),
					MyData.gameData.getRoleAdvance1());
			MyRole role3 = new MyRole(2,
					MyData.gameData.getRoleLev_2(),
					MyData.gameData.getRoleAdvance2());

			// Role 0 has no purchase check and is only tested for an upgrade; a maxed level is
			// excluded.
			if (role1.getUpCostType() == 0) {
				if (MyData.gameData.getGold() > role1.getUpCost()
						&& role1.getLevel() != role1.getLevelMax()) {
					add=true;
				}
			} else if (MyData.gameData.getDiamond() > role1.getUpCost()
					&& role1.getLevel() != role1.getLevelMax()) {
				add=true;
			}

			if (MyData.gameData.isRolePurchased_1() == false) {
				if (MyData.gameData.getDiamond() > role2.getBuyCost() ) {
					add=true;
				}
			} else {
				if (role2.getUpCostType() == 0) {
					if (MyData.gameData.getGold() > role2.getUpCost()
							&& role2.getLevel() != role2.getLevelMax()) {
						add=true;
					}
				} else if (MyData.gameData.getDiamond() > role2.getUpCost()
						&& role2.getLevel() != role2.getLevelMax()) {
					add=true;
				}
			}

			if (MyData.gameData.isRolePurchased_2() == false) {
				if (MyData.gameData.getDiamond() > role3.getBuyCost()) {
					add=true;
				}
			} else {
				if (role3.getUpCostType() == 0) {
					if (MyData.gameData.getGold() > role3.getUpCost()
							&& role3.getLevel() != role3.getLevelMax()) {
						add=true;
					}
				} else if (MyData.gameData.getDiamond() > role3.getUpCost()
						&& role3.getLevel() != role3.getLevelMax()) {
					add=true;
				}
			}
			break;
		case 1:
			MyMount mount1 = new MyMount(0,
					MyData.gameData.getMountLev_0());
			MyMount mount2 = new MyMount(1,
					MyData.gameData.getMountLev_1());
			MyMount mount3 = new MyMount(2,
					MyData.gameData.getMountLev_2());

			// Mount 0 is bought with gold, while mounts 1 and 2 are bought with diamonds.
			if (MyData.gameData.isMountPurchased_0() == false) {
				if (MyData.gameData.getGold() > mount1.getBuyCost()
						) {
					add=true;
				}
			} else {
				if (mount1.getUpCostType() == 0) {
					if (MyData.gameData.getGold() > mount1.getUpCost()
							&& mount1.getLevel() != mount1.getLevelMax()) {
						add=true;
					}
				} else if (MyData.gameData.getDiamond() > mount1.getUpCost()
						&& mount1.getLevel() != mount1.getLevelMax()) {
					add=true;
				}
			}

			if (MyData.gameData.isMountPurchased_1() == false) {
				if (MyData.gameData.getDiamond() > mount2.getBuyCost()
						) {
					add=true;
				}
			} else {
				if (mount2.getUpCostType() == 0) {
					if (MyData.gameData.getGold() > mount2.getUpCost()
							&& mount2.getLevel() != mount2.getLevelMax()) {
						add=true;
					}
				} else if (MyData.gameData.getDiamond() > mount2.getUpCost()
						&& mount2.getLevel() != mount2.getLevelMax()) {
					add=true;
				}
			}

			if (MyData.gameData.isMountPurchased_2() == false) {
				if (MyData.gameData.getDiamond() > mount3.getBuyCost()
						) {
					add=true;
				}
			} else {
				if (mount3.getUpCostType() == 0) {
					if (MyData.gameData.getGold() > mount3.getUpCost()
							&& mount3.getLevel() != mount3.getLevelMax()) {
						add=true;
					}
				} else if (MyData.gameData.getDiamond() > mount3.getUpCost()
						&& mount3.getLevel() != mount3.getLevelMax()) {
					add=true;
				}
			}
			break;
		case 2:
			// Must run first, because it sets the flags read below.
			isPetFull();
			// addPetBuy2 follows petRadom1 and gates the diamond purchase. addPetBuy1 follows
			// petRadom2 and gates the gold purchase.
			if (addPetBuy2 == false && MyData.gameData.getDiamond() > 50) {
				add=true;
			}
			if (addPetBuy1 == false && MyData.gameData.getGold() > 3000 ) {
				add=true;
			}
			
			break;
		}
		return add;
	}
	
	/**
	 * Sets addPetBuy1 once every id in petRadom2 appears in the owned pets, and addPetBuy2 for
	 * petRadom1. The flags are only ever set to true here. An owned id that appears twice counts
	 * twice.
	 */
	private void isPetFull() {
		int petTypeHaveNum1 = 0;
		int petTypeHaveNum2 = 0;

		for (int i = 0; i < MyData.gameData.getPetHave().size(); i++) {
			for (int j = 0; j < petRadom2.length; j++) {
				if (((Integer) MyData.gameData.getPetHave().get(i)).intValue() == petRadom2[j]) {
					petTypeHaveNum1++;
				}
			}
			for (int j = 0; j < petRadom1.length; j++) {
				if (((Integer) MyData.gameData.getPetHave().get(i)).intValue() == petRadom1[j]) {
					petTypeHaveNum2++;
				}
			}
		}
		if (petTypeHaveNum1 == petRadom2.length) {
			addPetBuy1 = true;
		}
		if (petTypeHaveNum2 == petRadom1.length) {
			addPetBuy2 = true;
		}
	}
	
	/**
	 * Shows a transient message on the top layer. A new call discards any hint still on screen, so
	 * only one is visible at a time.
	 */
	public static void hint(String hintContent,BitmapFont font,Color color,float y){
		if (hintGroup != null) {
			hintGroup.clear();
			hintGroup.remove();
		}
		hintGroup = new GGroupEx();
		hintGroup.setOrigin(424, 110);

		final Label hintString = new Label(hintContent, new Label.LabelStyle(font, color));
		// Centres the text on x = 424 and around y = 20 inside the group (240 - 220), so the y
		// argument places the whole hint.
		hintString.setPosition(
				424 - hintString.getWidth() / 2,
				240 - hintString.getHeight() / 2 - 220);
		
		final MyImage base = new MyImage(publicAtlas.findRegion("017"),
				424, 23, 4);
		
		hintGroup.setPosition(0, y);
		
		// Spawns the particle once at the backing image's position inside the group;
		// chengJiu_JieSsuo and publicAtlas must be set before hint() is called.
		Action particle=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				chengJiu_JieSsuo.create(base.getX(), base.getY(), hintGroup);
				return true;
			}
		});
		Action delay = Actions.delay(2);
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// alpha is shared by every hint, so this only caps it at 1 and never raises a
				// lower value.
				if (alpha >= 1) {
					alpha = 1;
				}
				hintGroup.setColor(1, 1, 1, alpha);
				alpha -= 0.1;

				return true;
			}
		});
		Action delay1 = Actions.delay(0.04f);
		// Eleven steps of 0.1 take alpha from 1 down to about 0, 0.04 s apart, so the fade lasts
		// about 0.44 s after the 2 s hold.
		Action changAlpha = Actions.repeat(11, Actions.sequence(action, delay1));
		// Resets alpha to 1 so the next hint starts opaque, then detaches the group and its
		// children from the top layer.
		Action remove5 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				alpha = 1;
				hintGroup.remove();
				base.remove();
				hintString.remove();
				GStage.removeActor(GLayer.most, hintGroup);
				return true;
			}
		});
		
		SequenceAction show = Actions.sequence(particle,
				delay, changAlpha,remove5);
		
		hintGroup.addAction(show);
		hintGroup.addActor(base);
		hintGroup.addActor(hintString);
		GStage.addToLayer(GLayer.most, hintGroup);
	}
	
}
