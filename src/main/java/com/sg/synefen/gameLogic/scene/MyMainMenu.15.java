package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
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
import com.sg.synefen.gameLogic.MyNumber;

public class MyMainMenu extends GScreen{
	public static TextureAtlas publicAtlas;
	// Per-level flag: difficulty has already been reduced
	public static boolean[] isCunNanDu = new boolean[60];
	// Slides the task panel out and removes the mask
	private void changeRightAddition() {
		// The panel slides down by 480 over 0.3s, back to where rightAddition starts it. The mask
		// is removed after the same 0.3s, so both leave together.
		Action moveAction = Actions.moveTo(0, 0 - 480, 0.3f, Interpolation.pow3In);
		mengban.addAction(Actions.sequence(Actions.delay(0.3f), Actions.removeActor()));
		rightHint.addAction(moveAction);
	}
	// Task
	private TextureAtlas taskAtlas;
	private GNumSprite getNum;
	/**
	 * Builds the task detail panel for level id. Ids run from 1 to 60, because isCunNanDu and
	 * getRankStar are indexed by id - 1.
	 */
	private void rightAddition(int id) {
		rightHint = new GGroupEx();
		mengban = getMengBan();
		GStage.addToLayer(GLayer.map, mengban);
		MyImage rightAdditionBase = new MyImage(taskAtlas.findRegion("001"), 424, 228, 4);
		MyImgButton begin = new MyImgButton(taskAtlas.findRegion("011"),
				taskAtlas.findRegion("011"), 309, 389, "begin", 0);
		MyImgButton vipGet = new MyImgButton(taskAtlas.findRegion("006"), taskAtlas.findRegion("006"), 574, 350, "vipGet", 0);
		MyImgButton cutNanDu = new MyImgButton(taskAtlas.findRegion("007"), taskAtlas.findRegion("007"), 356, 330, "cutNanDu", 0);
		cutNanDu.standOut(1.15f);
		// If this level's difficulty was already reduced, the button is greyed and stops taking
		// touches.
		if (isCunNanDu[id - 1]) {
			cutNanDu.setColor(0.8f, 0.8f, 0.8f, 1);
			cutNanDu.setTouchable(Touchable.disabled);
		}
		
		MyData.Task task = MyData.taskData.get(id);
		float distanceHeight = 46;
		MyImage firstImageInfo = new MyImage(taskAtlas.findRegion("009"), 340, 209, 0);
		// Shows the task length minus 10.
		MyNumber myLength = new MyNumber(taskAtlas.findRegion("017"), 472, 212, 2, -2, task.getLength() - 10, 10);
		MyImage secondImageInfo = new MyImage(taskAtlas.findRegion("010"), 340, 202 + distanceHeight, 0);
		// The region name is the task type plus 20; for example, type 3 gives "23".
		String thirdLabelRegion = new StringBuilder().append(task.getType() + 20).toString();
		MyImage thirdImageInfo = new MyImage(taskAtlas.findRegion(thirdLabelRegion), 340, 199 + 2 * distanceHeight, 0);
		
		// Score shown = task score + 12 per length unit above 10; for example, score 100 and
		// length 15 give 100 + 5 * 12 = 160.
		GNumSprite scoreNum = new GNumSprite(taskAtlas.findRegion("017"), task.getScore() + (task.getLength() - 10) * 12, -2, (byte) 0);
		scoreNum.setPosition(420, 205 + distanceHeight);
		// Markup lets the [ORANGE] tag colour the drop percentage, and "[]" restores the label
		// colour. The font is static, so the setting stays on for every other user of it.
		buyFont.setMarkupEnabled(true);
		Label forgDrop = new Label("过关宝箱中有[ORANGE]" + task.getDrop() + "[]%概率获得以下碎片：", new Label.LabelStyle(buyFont, new Color(1, 1, 1, 1)));
		forgDrop.setFontScale(0.7f);
		forgDrop.setPosition(125, 205);
		forgDrop.setWrap(true);
		forgDrop.setWidth(165);
		buyFont.setMarkupEnabled(true);
		rightHint.addActor(rightAdditionBase);
		rightHint.addActor(begin);
		rightHint.addActor(vipGet);
		rightHint.addActor(cutNanDu);
		rightHint.addActor(firstImageInfo);
		rightHint.addActor(myLength);
		rightHint.addActor(secondImageInfo);
		rightHint.addActor(thirdImageInfo);
		rightHint.addActor(scoreNum);
		rightHint.addActor(forgDrop);
		String tempForgName = null;
		int fixI = 0;
		for (int i = 0; i < task.getDropType().length; i++) {
			String forgImgName = null;
			switch (task.getDropType()[i]) {
			case 1:
				forgImgName = "86";
				break;
			case 2:
				forgImgName = "89";
				break;
			case 3:
				forgImgName = "90";
				break;
			case 4:
				forgImgName = "87";
				break;
			case 5:
				forgImgName = "88";
				break;
			}
			// Consecutive identical fragments are shown only once
			if (tempForgName == null || !tempForgName.equals(forgImgName)) {
				tempForgName = forgImgName;
				MyImage drop = new MyImage(publicAtlas.findRegion(forgImgName), 126 + (i - fixI) * 54, 234, 0);
				drop.setScale(0.8f);
				rightHint.addActor(drop);
			} else {
				fixI ++;
			}
		}
		getNum = new GNumSprite(taskAtlas.findRegion("017"), task.getTarget(), -2, (byte) 0);
		// Types 1-4 and 8 share one position, while types 5-7 use anchor 4 with their own x.
		switch (task.getType()) {
		case 1:
			getNum.setPosition(425, 202 + 2 * distanceHeight);
			break;
		case 2:
			getNum.setPosition(425, 202 + 2 * distanceHeight);
			break;
		case 3:
			getNum.setPosition(425, 202 + 2 * distanceHeight);
			break;
		case 4:
			getNum.setPosition(425, 202 + 2 * distanceHeight);
			break;
		case 5:
			getNum.setPosition(399, 206 + 2 * distanceHeight + 7);
			getNum.setAnchor(4);
			break;
		case 6:
			getNum.setPosition(452, 206 + 2 * distanceHeight + 7);
			getNum.setAnchor(4);
			break;
		case 7:
			getNum.setPosition(445, 206 + 2 * distanceHeight + 7);
			getNum.setAnchor(4);
			break;
		case 8:
			getNum.setPosition(425, 202 + 2 * distanceHeight);
			break;
		case 9:
			getNum.setPosition(430, 202 + 2 * distanceHeight);
			break;
		case 10:
			// Types 10 and 11 show no target number, so every later use of getNum checks for null.
			getNum = null;
			break;
		case 11:
			getNum = null;
			break;
		case 12:
			getNum.setPosition(447, 202 + 2 * distanceHeight);
			break;
		}
		if (getNum != null) {
			getNum.setPosition(getNum.getX(), getNum.getY());
			rightHint.addActor(getNum);
		}
		// The panel is rebuilt from task data each time it opens, so an earlier reduction has to
		// be applied again here. "017g" digits mark reduced values.
		if (isCunNanDu[id - 1]) {
			// Halving rounds up, n / 2 + n % 2; for example, 7 becomes 3 + 1 = 4.
			scoreNum.setNum(scoreNum.getNum() / 2 + scoreNum.getNum() % 2);
			if (task.getType() != 12) {
				if (getNum != null) getNum.setNum(getNum.getNum() / 2 + getNum.getNum() % 2);
			} else {
				// For type 12 the target is doubled instead of halved.
				if (getNum != null) getNum.setNum(getNum.getNum() * 2);
			}
			scoreNum.setAtlasRegion(taskAtlas.findRegion("017g"));
			if (getNum != null) getNum.setAtlasRegion(taskAtlas.findRegion("017g"));
		}
		// Slide the task panel in
		rightHint.setPosition(0, -480);
		Action moveAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
		rightHint.addAction(moveAction);

		begin.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				// touchDown must return true, or scene2d will not deliver touchUp to this
				// listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				mengban.addAction(Actions.sequence(Actions.delay(0.3f), Actions.removeActor()));
				changeRightAddition();
				// Once the panel has slid out, rebuild the menu for starting the task
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.removeActor(GLayer.map, rightHint);
						GStage.clearLayer(GLayer.map);
						leftAddition();
						initItem();
						changeBeginBottom();
						keyId = 7;
						return true;
					}
				});
				// The 0.3s delay matches the slide-out time, so the menu is rebuilt only after the
				// panel has left.
				rightHint.addAction(Actions.sequence(Actions.delay(0.3f), remove));
			}

		});
		// The VIP gift is claimed once: for a VIP who already has it, the button is greyed and
		// disabled.
		if (MyData.gameData.isVIP() && MyData.gameData.isGetVipLibao()) {
			vipGet.setColor(0.8f, 0.8f, 0.8f, 1);
			vipGet.setTouchable(Touchable.disabled);
		}
		vipGet.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A non-VIP tap opens the VIP offer instead of granting anything.
				if (MyData.gameData.isVIP()) {
					if (!MyData.gameData.isGetVipLibao()) {
						MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
						MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
						MyData.gameData.setGold(MyData.gameData.getGold() + 1000);
						MyData.gameData.setShield(MyData.gameData.getShield() + 3);
						// The claim flag is set before the record is written, so the gift is saved
						// as taken.
						MyData.gameData.setGetVipLibao(true);
						// Pet 41 is added only when it is not already owned, so the size counter
						// changes with the list.
						if (MyData.gameData.getPetHave().indexOf(Integer.valueOf(41)) == -1) {
							MyData.gameData.setPetHaveSize(MyData.gameData.getPetHaveSize() + 1);
							MyData.gameData.getPetHave().add(Integer.valueOf(41));
							MyData.gameData.setPetHave(MyData.gameData.getPetHave());
						}
						// The menu bar is rebuilt so the new totals show.
						GStage.removeActor(GLayer.ui, menuBar);
						me.initMenuBar();
						GRecord.writeRecord(0, MyData.gameData);
						hint("获得：boss入场券X1、钻石X2、金币X1000、护盾X3", buyFont, new Color(1,1,1,1), 60);
						vipGet.setCanNotChangeColor(true);
						// Stops further use of the button after the claim; the colour is kept via
						// setCanNotChangeColor.
						vipGet.clear();
					}
				} else {
					MyMainMenu.initVIP();
				}
			}

		});
		cutNanDu.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound("u_buttom.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Spend diamonds to lower the task difficulty
				if (MyData.gameData.getDiamond() >= 40) {
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 40);
					GRecord.writeRecord(0, MyData.gameData);
					// Keeps the cached count in step with the number shown.
					diamondNumber = MyData.gameData.getDiamond();
					diamondNum.setNum(diamondNumber);
					// The effect is placed at the number's position before its value changes.
					particle_shengjiLv.create(scoreNum.getX(), scoreNum.getY() + scoreNum.getHeight() / 2, rightHint);
					scoreNum.setNum(scoreNum.getNum() / 2 + scoreNum.getNum() % 2);
					if (getNum != null) {
						particle_shengjiLv.create(getNum.getX(), getNum.getY() + getNum.getHeight() / 2, rightHint);
						if (task.getType() != 12) {
							if (getNum != null) getNum.setNum(getNum.getNum() / 2 + getNum.getNum() % 2);
						} else {
							if (getNum != null) getNum.setNum(getNum.getNum() * 2);
						}
						getNum.setAtlasRegion(taskAtlas.findRegion("017g"));
					}
					scoreNum.setAtlasRegion(taskAtlas.findRegion("017g"));
					// The flag is kept in a static array, so the panel shows reduced values the
					// next time it opens.
					isCunNanDu[id - 1] = true;
					cutNanDu.setCanNotChangeColor(true);
					cutNanDu.clear();
				} else {
					if (isCaseA) {
						initPrompt(1);
					} else {
						initMXlibao(false);
					}
				}
			}

		});
		
		// Stars are drawn only for rank values 1 to 3; any other value draws none.
		initStarNum(MyData.gameData.getRankStar()[id - 1], 0.3f);
		
		GStage.addToLayer(GLayer.map, rightHint);
	}
	// Shows the earned stars with a spin-in animation
	private void initStarNum(int num, float delay) {
		switch (num) {
		case 1:
			MyImage star1Image = new MyImage(taskAtlas.findRegion("002"), 347, 124, 4);
			star1Image.setOrigin(star1Image.getWidth() / 2, star1Image.getHeight() / 2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			Action star1ImagePa_Action = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true), star1ImagePa_Action);
			star1Image.addAction(star1ImageSe_Action);
			rightHint.addActor(star1Image);
			break;
		case 2:
			star1Image = new MyImage(taskAtlas.findRegion("002"), 347, 124, 4);
			MyImage star2Image = new MyImage(taskAtlas.findRegion("003"), 426, 113, 4);
			star1Image.setOrigin(star1Image.getWidth() / 2, star1Image.getHeight() / 2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			star1ImagePa_Action = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			star1ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true), star1ImagePa_Action);
			star1Image.addAction(star1ImageSe_Action);
			
			star2Image.setOrigin(star2Image.getWidth() / 2, star2Image.getHeight() / 2);
			star2Image.setVisible(false);
			star2Image.setScale(3);
			Action star2ImagePa_Action = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star2ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true), star2ImagePa_Action);
			star2Image.addAction(star2ImageSe_Action);
			
			rightHint.addActor(star1Image);
			rightHint.addActor(star2Image);
			break;
		case 3:
			 star1Image = new MyImage(taskAtlas.findRegion("002"), 347, 124, 4);
			 star2Image = new MyImage(taskAtlas.findRegion("003"), 426, 113, 4);
			MyImage star3Image = new MyImage(taskAtlas.findRegion("004"), 500, 124, 4);
			star1Image.setOrigin(star1Image.getWidth() / 2, star1Image.getHeight() / 2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			star1ImagePa_Action = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			star1ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true), star1ImagePa_Action);
			star1Image.addAction(star1ImageSe_Action);
			
			star2Image.setOrigin(star2Image.getWidth() / 2, star2Image.getHeight() / 2);
			star2Image.setVisible(false);
			star2Image.setScale(3);
			star2ImagePa_Action = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			star2ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true), star2ImagePa_Action);
			star2Image.addAction(star2ImageSe_Action);
			
			star3Image.setOrigin(star3Image.getWidth() / 2, star3Image.getHeight() / 2);
			star3Image.setVisible(false);
			star3Image.setScale(3);
			Action star3ImagePa_Action = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), 
					Actions.rotateBy(360 * 2, 0.5f, Interpolation.pow3Out));
			Action star3ImageSe_Action = Actions.sequence(Actions.delay(delay), Actions.visible(true), star3ImagePa_Action);
			star3Image.addAction(star3ImageSe_Action);
			
			rightHint.addActor(star1Image);
			rightHint.addActor(star2Image);
			rightHint.addActor(star3Image);
			break;
		}
	}
	
	
	private Actor map;
	// Menu bar
	public static GGroupEx menuBar;
	
	public static boolean isCaseA = true;
	
	// Task detail panel
	private GGroupEx rightHint;

    // Diamond count display
    private MyNumber diamondNum;
    private int diamondNumber;// Number of Diamond
    public int keyId;
    public static GParticleSystem particle_shengjiLv;
    public static BitmapFont buyFont;

    public static MyMainMenu me;
    private static GGroupEx mengban;
    private int i;

}
