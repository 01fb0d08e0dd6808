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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;

public class MyMainMenu extends GScreen {
	private static float alpha = 1f;
	public static Color mengBanColor;//蒙版颜色

	private Actor map;//地图

	private TextureAtlas petChoiceAtlas;//选择宠物界面的图集
	public static TextureAtlas publicAtlas;//公用的图集
	public static TextureAtlas petRole;//宠物图片
	private MyImage petBaseChoice;
	private GParticleSprite petbg;//选择精灵的粒子背景
	protected TextureAtlas buyItemAtlas;
	private BitmapFont petIntroduce;//宠物简介
	private GParticleSystem particle_petbj;//宠物选择背景粒子系统
	private Group petChoiceInfo;

	/**
	 * Builds the pet detail page. With fade it fades in where it stands; without fade it slides in
	 * from y = -480 over a mask that stays put.
	 */
	private void initPetInfo(final String petName, final int petId, final boolean fade) {//宠物资料页
		petChoiceInfo = new Group();
		final GShapeSprite gs = new GShapeSprite();//蒙版
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		// With fade the mask is a child of the group and fades with it. Otherwise it goes straight
		// onto the particle layer, so the slide-in does not move it.
		if (fade) {
			petChoiceInfo.addActor(gs);
		} else {
			GStage.addToLayer(GLayer.particle, gs);
		}
		MyImage baseImage = new MyImage(publicAtlas.findRegion("011"), 164 + 260, 40 + 200, 4, true);
		MyImage baseImage1 = new MyImage(petChoiceAtlas.findRegion("014"), 164 + 260, 83, 4, true);
		petChoiceInfo.addActor(baseImage);
		petChoiceInfo.addActor(baseImage1);
		final MyImage petImg = new MyImage(petRole.findRegion(MyData.petData.get(petId).getName()), 164 + 260, 200 + 40, 4);
		// Fits the pet image into a 150x180 box without changing its aspect ratio. For example, a
		// 300x240 image gives scaleW 0.5 and scaleH 0.75, so the scale is 0.5.
		float scaleW = 150f / petImg.getWidth();
		float scaleH = 180f / petImg.getHeight();
		petImg.setOrigin(petImg.getWidth() / 2, petImg.getHeight() / 2);
		petImg.setScale(scaleW > scaleH ? scaleH : scaleW);
		MyImage petNameBig = new MyImage(petChoiceAtlas.findRegion(MyData.petData.get(petId).getName()), 151 + 380, 145 + 15, 0, true);//宠物名称
		// Packed RGBA8888 values for new Color(int). A star value outside 1..5 leaves 0, which is
		// fully transparent, so the introduction text would not show.
		int colorNum = 0;
		// 简介文字颜色按星级区分
		switch (MyData.petData.get(petId).getStar()) {
		case 1:
			colorNum = 0xffffffff;
			break;
		case 2:
			colorNum = 0x00ffffff;
			break;
		case 3:
			colorNum = 0x6633ffff;
			break;
		case 4:
			colorNum = 0xff66ccff;
			break;
		case 5:
			colorNum = 0xffcc00ff;
			break;
		}
		Label introduceLabel = new Label(MyData.petData.get(petId).getInfo(), new Label.LabelStyle(petIntroduce, new Color(colorNum)));//宠物简介
		introduceLabel.setPosition(254 - introduceLabel.getWidth() / 2, 228 - introduceLabel.getHeight() / 2);
		petChoiceInfo.addActor(petNameBig);
		petChoiceInfo.addActor(introduceLabel);
		// Counts the stat rows placed so far. Each non-zero stat takes the next slot, 25 px from
		// the last, so stats that are zero leave no gap.
		int addPlace = 0;
		if (MyData.petData.get(petId).getCoinPercent() != 0) {//金币掉率
			GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"), MyData.petData.get(petId).getCoinPercent() + "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("f"), petNameBig.getX(), 218, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 22, 222);
			petChoiceInfo.addActor(coinPercent);
			petChoiceInfo.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getScorePercent() != 0) {//分数
			GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"), MyData.petData.get(petId).getScorePercent() + "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("d"), petNameBig.getX(), 25 * addPlace + 218, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 22, 25 * addPlace + 222);
			petChoiceInfo.addActor(coinPercent);
			petChoiceInfo.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getMagnetTime() != 0) {//磁铁
			GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"), MyData.petData.get(petId).getMagnetTime() + "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("b"), petNameBig.getX(), 25 * addPlace + 218, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 22, 25 * addPlace + 222);
			petChoiceInfo.addActor(coinPercent);
			petChoiceInfo.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getGoldFlyAdd() != 0) {//金币飞
			// Shown as (value + 1) followed by "00", so a value of 1 displays as "200".
			GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"), (MyData.petData.get(petId).getGoldFlyAdd() + 1) + "00", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("c"), petNameBig.getX(), 25 * addPlace + 218, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 22, 25 * addPlace + 222);
			petChoiceInfo.addActor(coinPercent);
			petChoiceInfo.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getPowerTime() != 0) {//时间延迟
			GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"), MyData.petData.get(petId).getPowerTime() + "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("g"), petNameBig.getX(), 25 * addPlace + 218, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 22, 25 * addPlace + 222);
			petChoiceInfo.addActor(coinPercent);
			petChoiceInfo.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getRushTime() != 0) {//冲刺
			GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"), MyData.petData.get(petId).getRushTime() + "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("a"), petNameBig.getX(), 25 * addPlace + 218, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 22, 25 * addPlace + 222);
			petChoiceInfo.addActor(coinPercent);
			petChoiceInfo.addActor(coinPercentAdd);
			addPlace++;
		}
		if (MyData.petData.get(petId).getEscalatorTime() != 0) {//电梯
			GNumSprite coinPercent = new GNumSprite(publicAtlas.findRegion("027"), MyData.petData.get(petId).getEscalatorTime() + "", ".", -7, 6);
			MyImage coinPercentAdd = new MyImage(petChoiceAtlas.findRegion("e"), petNameBig.getX(), 25 * addPlace + 218, 0, true);
			coinPercent.setPosition(coinPercentAdd.getX() + coinPercentAdd.getWidth() - 22, 25 * addPlace + 222);
			petChoiceInfo.addActor(coinPercentAdd);
			petChoiceInfo.addActor(coinPercent);
			addPlace++;
		}
		// 424,240 is the centre of the 848x480 mask.
		petbg = particle_petbj.create(424, 240, petChoiceInfo);//宠物背景
		petbg.setScale(0.6f, 0.6f);
		// The listener checks the name string, not the variable. This p21 button is named "no" and
		// acts as cancel, while the p020 button is named "yes".
		MyImgButton yes = new MyImgButton(buyItemAtlas.findRegion("p21"), buyItemAtlas.findRegion("p21"), 206 + 22,
				360 + 8, "no", 0);//取消
		MyImgButton no = new MyImgButton(buyItemAtlas.findRegion("p020"), buyItemAtlas.findRegion("p020"), 330 + 180,
				360 + 8, "yes", 0);//确定
		// In fade mode the background and pet image are added only after 2.31 s. By then the
		// group's fade-in (1 s delay plus 1.4 s) is almost finished.
		Action delayAction = Actions.delay(2.31f);//动画节点延迟
		Action add = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				petChoiceInfo.addActor(petbg);//宠物背景
				petChoiceInfo.addActor(petImg);//宠物图片
				return true;
			}
		});
		Action action = Actions.sequence(delayAction, add);
		if (fade) {
			petChoiceInfo.addAction(action);
		} else {
			petChoiceInfo.addActor(petbg);//宠物背景
			petChoiceInfo.addActor(petImg);//宠物图片
		}
		// A level of 0 or less shows no badge. Otherwise the region name is "chongwu" plus the
		// level as an int, e.g. "chongwu3".
		if (MyData.petData.get(petId).getLv() > 0) {
			MyImage petlv = new MyImage(petChoiceAtlas.findRegion("chongwu" + (int) MyData.petData.get(petId).getLv()),
					petNameBig.getX() + petNameBig.getWidth() - 10, 165, 0, true);
			petChoiceInfo.addActor(petlv);
		}
		petChoiceInfo.addActor(yes);
		petChoiceInfo.addActor(no);
		GStage.addToLayer(GLayer.particle, petChoiceInfo);
		if (!fade) {//过渡动画
			// Starts one full screen height (480) away and moves to 0,0 in 0.3 s.
			petChoiceInfo.setPosition(0, -480);
			Action moveAction = Actions.moveTo(0, 0, 0.3f, Interpolation.pow5Out);
			petChoiceInfo.addAction(moveAction);
		} else {
			Action delay = Actions.delay(1f);
			petChoiceInfo.setColor(1, 1, 1, 0);
			Action alpheAction = Actions.alpha(1f, 1.4f);
			petChoiceInfo.addAction(Actions.sequence(delay, alpheAction));
		}
		petChoiceInfo.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				// Returning true only for buttons means touchUp fires only for touches that began
				// on a button.
				return (actor instanceof MyImgButton);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {//触摸抬起
				// Only the first pointer closes the page.
				if (event.getPointer() == 0) {
					Actor actorButton = event.getTarget();
					if (actorButton.getName().equals("yes")) {
						MyData.gameData.setPetSelectId(petId);
						MyData.gameData.setTakePet(true);
						GSound.playSound("u_selectok.ogg");
					}
					if (actorButton.getName().equals("no")) {
						// Cancel clears takePet only when the visible base choice shows this same
						// pet.
						if (petBaseChoice.isVisible() && petBaseChoice.getName().equals(petName)) {
							MyData.gameData.setTakePet(false);
						}
						GSound.playSound("u_cancel.ogg");
					}
					// Every close path rebuilds the choice screen, drops the mask at once from
					// wherever it was added, and saves the game record, whether the choice was yes
					// or no.
					GStage.clearLayer(GLayer.map);
					initPetChoice(false);
					if (fade) {
						petChoiceInfo.removeActor(gs);
					} else {
						GStage.removeActor(GLayer.particle, gs);
					}
					Action move = Actions.moveTo(0, -480, 0.3f, Interpolation.pow5Out);
					Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// The group leaves the layer only after the 0.3 s slide-out has
							// finished, so it stays visible while it moves.
							GStage.removeActor(GLayer.particle, petChoiceInfo);
							return true;
						}
					});
					petChoiceInfo.addAction(Actions.sequence(move, action1));
					GRecord.writeRecord(0, MyData.gameData);
				}
			}
		});
	}
}
