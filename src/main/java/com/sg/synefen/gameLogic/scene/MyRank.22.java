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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

/**
 * Screen class; builds the hint dialog and the star-rating animations.
 */
public class MyRank extends GScreen {

	private TextureAtlas plotBattlefieldAtlas;
	int[] starNums;
	private Group plotBattlefieldGroup;

	/**
	 * This flag is only ever set to true, never reset, so it carries over to later dialogs on this
	 * screen. That includes jiFeiType 1 dialogs, where it is not recomputed.
	 */
	private boolean isRoleMax = false;

	/**
	 * 显示躺关攻略的面板
	 * 
	 * @param type
	 *            按钮类型：0 只关闭面板，1 按 jiFeiType 处理
	 * @param jiFeiType
	 *            0 角色未满级时发送消息，1 打开礼包
	 * @param hintType
	 *            提示文字的编号
	 * */
	private void initGongLue(final int type, final int jiFeiType, int hintType) {
		Group gongLue = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		gongLue.addActor(mengban);
		MyImage base = new MyImage(plotBattlefieldAtlas.findRegion("53"), 424,
				240, 4);
		String title = null;
		// A hintType outside 0-12 leaves title null.
		switch (hintType) {
		case 0:
			title = "    升级冲客或者携带坐\n骑能显著带来分数提升！";
			break;
		case 1:
			title = "    不要漏掉任何地图的点\n石成金道具，也可购买幸运\n祝福碰碰运气。";
			break;
		case 2:
			title = "    冲刺时候附带金币磁石\n效果，可以用冲刺技能来收\n集水果。";
			break;
		case 3:
			title = "    升级冲客可以增加飞\n币爆率！";
			break;
		case 4:
			title = "    尽量多踩怪物来增加杀\n怪数量，冲刺可以消灭沿途\n所有怪物";
			break;
		case 5:
			title = "    沿着金币的弧线跳跃既\n安全又可以获得bonus。";
			break;
		case 6:
			title = "    灵魂燃烧和任意冲刺技\n能都可以增加冲刺距离！";
			break;
		case 7:
			title = "    升级冲客可以延长变\n身时间或者购买防护盾，可\n拦截更多导弹！";
			break;
		case 8:
			title = "    使用护盾等道具增加存\n活时间，可更轻松捕捉宝箱！";
			break;
		case 9:
			title = "    携带一个飞行宠物能有\n效的收集飞币或道具！";
			break;
		case 10:
			title = "    在角色面板取消坐骑和\n宠物的装备过关就可以了。";
			break;
		case 11:
			title = "    购买防护盾可让BOSS\n战斗变得更加简单。";
			break;
		case 12:
			title = "    提高技巧，避开金币!~~";
			break;
		}
		BitmapFont font = GAssetsManager.getBitmapFont("gonglue.fnt");
		Label.LabelStyle hintStyle = new Label.LabelStyle(font, new Color(1f,
				1f, 1f, 1f));
		Label hintString = new Label(title, hintStyle);
		hintString.setPosition(287, 214);
		MyImgButton yes = null;
		// type must be 0 or 1. Any other value leaves yes null, and the addListener call below
		// then throws NullPointerException.
		switch (type) {
		case 0:
			yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("053"),
					MyMainMenu.anniuAtlas.findRegion("053"), 343, 292,
					"gonglv2", 0);
			break;
		case 1:
			if (jiFeiType == 0) {
				// Max level is 80 for role 0, 100 for role 1 and 120 for role 2. Any other role id
				// leaves isRoleMax as it was.
				switch (MyData.gameData.getRoleSelectId()) {
				case 0:
					if (MyData.gameData.getRoleLev_0() >= 80)
						isRoleMax = true;
					break;
				case 1:
					if (MyData.gameData.getRoleLev_1() >= 100)
						isRoleMax = true;
					break;
				case 2:
					if (MyData.gameData.getRoleLev_2() >= 120)
						isRoleMax = true;
					break;
				}
			}
			// A maxed role gets the "025" button and no message on close. Otherwise the "2" button
			// is used, and releasing it sends message 19.
			if (isRoleMax)
				yes = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("025"),
						MyMainMenu.anniuAtlas.findRegion("025"), 343, 292,
						"gonglv2", 0);
			else
				yes = new MyImgButton(plotBattlefieldAtlas.findRegion("2"),
						plotBattlefieldAtlas.findRegion("2"), 343, 292,
						"gonglv2", 0);
			break;
		}
		yes.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The font is unloaded on every release before any branch runs. This includes type
				// 1 with a jiFeiType other than 0 or 1, where the dialog is not removed.
				GAssetsManager.unloadFont("gonglue.fnt");
				switch (type) {
				case 0:
					GStage.removeActor(GLayer.top, gongLue);
					break;
				case 1:
					switch (jiFeiType) {
					case 0:
						GStage.removeActor(GLayer.top, gongLue);
						if (!isRoleMax)
							GMessage.send(19);
						break;
					case 1:
						GStage.removeActor(GLayer.top, gongLue);
						addLibao(false, false, false, false);
						break;
					}
					break;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});
		// Add order is draw order: the mask first, then panel, button, and the hint text on top.
		gongLue.addActor(base);
		gongLue.addActor(yes);
		gongLue.addActor(hintString);
		GStage.addToLayer(GLayer.top, gongLue);
	}

	/**
	 * 初始化星星级别显示方法
	 * 
	 * @param num
	 *            1，显示一星，2，显示二星，3，显示三星
	 * */
	private void initStarNum(int num, final float delay, final Group group) {
		// One particle system serves every star of this call. Its effects are spawned into group,
		// while the star images go into plotBattlefieldGroup.
		final GParticleSystem UI_dexing = new GParticleSystem("UI_dexing.px",
				"particle.pack", 5, 20);
		// A num outside 1-3 adds no stars, but the particle system above is still built.
		switch (num) {
		case 1:
			float anotherDelay = 0;
			// The extra delay is 1s times the index of the last positive starNums entry. For
			// example, {4, 0, 2} gives 2s; all zeros give 0.
			for (int i = 0; i < starNums.length; i++) {
				if (starNums[i] > 0)
					anotherDelay = 1f * i;
			}
			MyImage star1Image = new MyImage(
					plotBattlefieldAtlas.findRegion("20"), 347, 230, 4);
			// The origin is centered so that the shrink from scale 3 to 1 and the 720-degree spin
			// (two turns) both pivot on the star's middle. Both take 0.5s after the star becomes
			// visible.
			star1Image.setOrigin(star1Image.getWidth() / 2,
					star1Image.getHeight() / 2);
			star1Image.setVisible(false);
			star1Image.setScale(3);
			Action star1ImagePa_Action = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(720, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action = Actions.sequence(
					Actions.delay(delay + anotherDelay), Actions.visible(true),
					star1ImagePa_Action);
			Action UI_dexingAction = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							UI_dexing.create(357, 255, group);
							toShakeScreen(3, 4);
							GSound.playSound("star1.ogg");
							return true;
						}
					});
			// With one or two stars, "3Star_No.ogg" plays 0.5s after the last star lands.
			Action delya = Actions.delay(0.5f);
			Action action22 = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GSound.playSound("3Star_No.ogg");
							return true;
						}
					});
			star1Image.addAction(Actions.sequence(star1ImageSe_Action,
					UI_dexingAction, delya, action22));

			plotBattlefieldGroup.addActor(star1Image);
			break;
		case 2:
			// Each positive starNums entry fills the next slot with 0.5s times its index. For
			// example, {3, 0, 1} gives 0 and 1.0. Fewer than two positive entries leave the
			// remaining slots at 0. More than two overflow this two-element array.
			float[] anotherDelays = new float[2];
			int j = 0;
			for (int i = 0; i < starNums.length; i++) {
				if (starNums[i] > 0) {
					anotherDelays[j] = 0.5f * i;
					j++;
				}
			}
			MyImage star1Image1 = new MyImage(
					plotBattlefieldAtlas.findRegion("20"), 347, 230, 4);
			MyImage star1Image2 = new MyImage(
					plotBattlefieldAtlas.findRegion("21"), 419, 221, 4);
			star1Image1.setOrigin(star1Image1.getWidth() / 2,
					star1Image1.getHeight() / 2);
			star1Image1.setVisible(false);
			star1Image1.setScale(3);
			Action star1ImagePa_Action1 = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(720, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action1 = Actions.sequence(
					Actions.delay(anotherDelays[0] + delay),
					Actions.visible(true), star1ImagePa_Action1);
			Action UI_dexing21Action = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							UI_dexing.create(357, 255, group);
							GSound.playSound("star1.ogg");
							toShakeScreen(3, 4);
							return true;
						}
					});
			star1Image1.addAction(Actions.sequence(star1ImageSe_Action1,
					UI_dexing21Action));

			star1Image2.setOrigin(star1Image2.getWidth() / 2,
					star1Image2.getHeight() / 2);
			star1Image2.setVisible(false);
			star1Image2.setScale(3);
			Action star1ImagePa_Action2 = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(720, 0.5f, Interpolation.pow3Out));
			Action star1ImageSe_Action2 = Actions.sequence(
					Actions.delay(anotherDelays[1] + delay),
					Actions.visible(true), star1ImagePa_Action2);
			Action UI_dexing22Action = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							UI_dexing.create(432, 240, group);
							GSound.playSound("star2.ogg");
							toShakeScreen(3, 7);
							return true;
						}
					});
			Action delya1 = Actions.delay(0.5f);
			Action action221 = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GSound.playSound("3Star_No.ogg");
							return true;
						}
					});
			star1Image2.addAction(Actions.sequence(star1ImageSe_Action2,
					UI_dexing22Action, delya1, action221));

			plotBattlefieldGroup.addActor(star1Image1);
			plotBattlefieldGroup.addActor(star1Image2);
			break;
		case 3:
			MyImage star3Image1 = new MyImage(
					plotBattlefieldAtlas.findRegion("20"), 347, 230, 4);
			MyImage star3Image2 = new MyImage(
					plotBattlefieldAtlas.findRegion("21"), 419, 221, 4);
			MyImage star3Image3 = new MyImage(
					plotBattlefieldAtlas.findRegion("22"), 496, 230, 4);

			star3Image1.setOrigin(star3Image1.getWidth() / 2,
					star3Image1.getHeight() / 2);
			star3Image1.setVisible(false);
			star3Image1.setScale(3);
			Action star3ImagePa_Action1 = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(720, 0.5f, Interpolation.pow3Out));
			// Three stars ignore starNums and use a fixed stagger of delay, delay + 0.5 and delay
			// + 1.0.
			Action star3ImageSe_Action1 = Actions.sequence(
					Actions.delay(delay), Actions.visible(true),
					star3ImagePa_Action1);
			Action UI_dexing31Action = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							UI_dexing.create(357, 255, group);
							GSound.playSound("star1.ogg");
							toShakeScreen(3, 4);
							return true;
						}
					});
			star3Image1.addAction(Actions.sequence(star3ImageSe_Action1,
					UI_dexing31Action));

			star3Image2.setOrigin(star3Image2.getWidth() / 2,
					star3Image2.getHeight() / 2);
			star3Image2.setVisible(false);
			star3Image2.setScale(3);
			Action star3ImagePa_Action2 = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(720, 0.5f, Interpolation.pow3Out));
			Action star3ImageSe_Action2 = Actions.sequence(
					Actions.delay(0.5f + delay), Actions.visible(true),
					star3ImagePa_Action2);
			Action UI_dexing32Action = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// The second shake argument rises with each star: 4, then 7, then 10.
							UI_dexing.create(432, 240, group);
							GSound.playSound("star2.ogg");
							toShakeScreen(3, 7);
							return true;
						}
					});
			star3Image2.addAction(Actions.sequence(star3ImageSe_Action2,
					UI_dexing32Action));

			star3Image3.setOrigin(star3Image3.getWidth() / 2,
					star3Image3.getHeight() / 2);
			star3Image3.setVisible(false);
			star3Image3.setScale(3);
			Action star3ImagePa_Action3 = Actions.parallel(
					Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
					Actions.rotateBy(720, 0.5f, Interpolation.pow3Out));
			Action star3ImageSe_Action3 = Actions.sequence(
					Actions.delay(1f + delay), Actions.visible(true),
					star3ImagePa_Action3);
			Action UI_dexing33Action = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							UI_dexing.create(505, 255, group);
							GSound.playSound("star3.ogg");
							GSound.playSound("3Star_Yes.ogg");
							toShakeScreen(3, 10);
							return true;
						}
					});
			// With three stars, "3Star_Yes.ogg" plays once as the last star lands and again 0.5s
			// later.
			Action delya11 = Actions.delay(0.5f);
			Action action2211 = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GSound.playSound("3Star_Yes.ogg");
							return true;
						}
					});
			star3Image3.addAction(Actions.sequence(star3ImageSe_Action3,
					UI_dexing33Action, delya11, action2211));

			plotBattlefieldGroup.addActor(star3Image1);
			plotBattlefieldGroup.addActor(star3Image2);
			plotBattlefieldGroup.addActor(star3Image3);
			break;
		}
	}

}
