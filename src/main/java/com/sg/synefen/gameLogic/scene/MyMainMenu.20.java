package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

public class MyMainMenu extends GScreen {


    private TextureAtlas helpAtlas;//帮助和关于界面
    public static TextureAtlas anniuAtlas;//按钮和背景

    private BitmapFont helpFont;

	public static Color mengBanColor;//菜单背景蒙版
    public static int modelType;//游戏模式

    private boolean isFirstLand;//是不是第一次进入

	public static boolean isTeach = false;//是不是正在进行教学关


	/**
	 * help和about界面进入时动画，退出时动画
	 */
	private void initHelpAndAbout() {
		// Final because the listeners below capture it.
		final GGroupEx helpAndAbout = new GGroupEx();

		//半透明底
		GShapeSprite gs = new GShapeSprite();
		// Covers the whole 848 x 480 screen so the menu behind is dimmed.
		gs.createRectangle(true, 0, 0, 848, 480);
		gs.setColor(mengBanColor);
		// The dimming rectangle goes straight onto the top layer rather than into the group, so it
		// stays put while the panel slides; clearing the top layer on back removes both.
		GStage.addToLayer(GLayer.top, gs);
		//底图
		MyImage base = new MyImage(helpAtlas.findRegion("004"), 424, 240, 4);

		final MyImgButton help = new MyImgButton(helpAtlas.findRegion("007"), helpAtlas.findRegion("007"), 134, 57, "help", 0);
		final MyImgButton about = new MyImgButton(helpAtlas.findRegion("005"), helpAtlas.findRegion("005"), 428, 57, "about", 0);

		// The panel opens on the help page: help text shown, about text hidden, and only the
		// button leading to the other page visible.
		help.setVisible(false);

		MyImgButton teach = new MyImgButton(helpAtlas.findRegion("006"), helpAtlas.findRegion("006"), 538, 366, "teach", 0);

		MyImgButton back = new MyImgButton(anniuAtlas.findRegion("05"), anniuAtlas.findRegion("05"), 692, 37, "back", 0);

		String help_string = "下铲：点击下铲按钮人物下铲。" +
				"\n跳跃：点击跳跃按钮人物跳跃。" +
				"\n二段跳跃：人物在空中时继续点击跳跃按钮，人物二段跳。" +
				"\n滑翔：人物在二段跳后长按跳跃按钮，人物滑翔（角色需\n      要拥有滑翔技能）。" +
				"\n三段跳越：人物二段跳后继续点击跳跃按钮，人物三段跳" +
				"\n         （角色需要拥有三段跳技能）。" +
				"\n道具：点击道具图标，使用道具。" +
				"\n暂停：点击右上角暂停图标，暂停游戏进入系统选择菜单。";
		final Label.LabelStyle labelStyle = new Label.LabelStyle(helpFont, new Color(1, 1, 1, 1));
		final Label helpLabel = new Label(help_string, labelStyle);
		helpLabel.setPosition(200, 127);

		String about_string = MySwitch.aboutString;
		final Label aboutLabel = new Label(about_string, new Label.LabelStyle(helpFont, new Color(1, 1, 1, 1)));
		aboutLabel.setPosition(200, 160);
		aboutLabel.setVisible(false);

		help.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The two page buttons mirror each other: each hides itself and shows the other,
				// so exactly one is visible at a time.
				help.setVisible(false);
				about.setVisible(true);
				helpLabel.setVisible(true);
				aboutLabel.setVisible(false);
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});

		about.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				help.setVisible(true);
				about.setVisible(false);
				helpLabel.setVisible(false);
				aboutLabel.setVisible(true);
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});

		helpAndAbout.addActor(base);
		helpAndAbout.addActor(help);
		helpAndAbout.addActor(about);
		helpAndAbout.addActor(teach);
		helpAndAbout.addActor(back);
		helpAndAbout.addActor(helpLabel);
		helpAndAbout.addActor(aboutLabel);
		GStage.addToLayer(GLayer.top, helpAndAbout);

		//触屏事件
		helpAndAbout.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				// Only presses that land on a MyImgButton are claimed, so touchUp below runs only
				// for button presses; taps on the base image or the text are dropped.
				if(actor instanceof MyImgButton){
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only pointer 0 is handled; releases from other fingers are ignored.
				if(event.getPointer()==0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("back")) {//玩家点击back动画后移除该界面
                        GSound.playSound("u_cancel.ogg");
						// Slide down by 480, one full screen height, then clear the top layer; the
						// sequence makes the clear wait until the 0.3 s slide has finished.
						Action a1 = Actions.moveTo(0, -480, 0.3f, Interpolation.pow3In);
						Action a2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
                                GStage.clearLayer(GLayer.top);
								return true;
							}
						});
						helpAndAbout.addAction(Actions.sequence(a1, a2));
					}
                    if (actor.getName().equals("story")) {
						isFirstLand = true;
                        GSound.playSound("u_btn_click.ogg");
                        GStage.clearAllLayers();
                        setScreen(GMain.cg);
					}
					if (actor.getName().equals("teach")) {
						isFirstLand = true;
                        GSound.playSound("u_btn_click.ogg");
                        GStage.clearAllLayers();
						// All teaching state is set before the screen switch.
						isTeach = true;
						MyData.gameData.setTeach(true);
						modelType = 2;
						MyData.gameData.getUnlock()[0] = 1;
                        setScreen(GMain.rank);
					}
				}
			}
		});
		// Start one screen height below and rise into place, the reverse of the back animation.
		helpAndAbout.setPosition(0, -480);
		//打开动画
		Action a1 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		helpAndAbout.addAction(a1);

	}



}
