/*
 * An intro screen that shows a story label fading in for 1 s over a black full-screen rectangle.
 * run adds frame time and switches to GMain.loadMenu once 6 s have passed; a tap on the rectangle
 * sets time to 6, so the next run switches at once. dispose clears every stage layer.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;

/**
 * 开场剧情，点击或播完后进入主菜单
 */
public class MyCG extends GScreen {
	private static final String STORY = "传说高原之巅藏着无尽的宝藏……\n少年与少女踏上了冲关之路！";
	private float time;

	@Override
	public void init() {
		time = 0;
		GShapeSprite bg = new GShapeSprite();
		// 848 by 480 covers the whole screen, so a tap anywhere reaches the listener.
		bg.createRectangle(true, 0, 0, 848, 480);
		bg.setColor(Color.BLACK);
		bg.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				time = 6;
			}
		});
		Label story = new Label(STORY, new Label.LabelStyle(GAssetsManager.getBitmapFont("tips.fnt"), Color.WHITE));
		// The label is centred horizontally on x = 424, half of the 848-wide screen.
		story.setPosition(424 - story.getPrefWidth() / 2, 240);
		story.getColor().a = 0;
		story.addAction(Actions.fadeIn(1f));
		// Making the label untouchable lets taps on the text fall through to the background.
		story.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		GStage.addToLayer(GLayer.top, bg);
		GStage.addToLayer(GLayer.top, story);
	}

	@Override
	public void run() {
		time += com.badlogic.gdx.Gdx.graphics.getDeltaTime();
		// run keeps calling setScreen on every frame while time stays at or above 6.
		if (time >= 6) {
			// 主菜单退出时清掉了大地图等数据，经加载界面重新读入
			setScreen(GMain.loadMenu);
		}
	}

	@Override
	public void dispose() {
		GStage.clearAllLayers();
	}
}
