/*
 * Sets up the game: a y-down camera inside a fit viewport for the shared stage, key routing to the
 * device listener, the current screen and the stage, and synchronous preloading of the loading
 * screen's assets. It then builds all four screens and makes the loading screen current. Each
 * frame clears to black and hands rendering to GScreen.getCurrent(), while resize goes to the
 * stage viewport and pause to the current screen. The platform interface is kept statically so any
 * code can reach it, and it must be passed to the constructor before create runs.
 */
package com.sg.synefen;

import java.util.Map;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.scene.MyCG;
import com.sg.synefen.gameLogic.scene.MyLoadAssets;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;

/**
 * 游戏入口
 */
public class GMain extends ApplicationAdapter {
	/** 平台的计费、广告、统计接口 */
	public interface PayInterface {
		/** 发起计费，结果通过 GMessage.sendSuccess / sendFail 返回 */
		void send(int id);

		void onChargeRequest(String orderId, String name, int price, String currency, int virtualPrice, String payType);

		void onChargeSuccess(String orderId);

		void updateGameData(String event, Map<String, String> data);

		void WDJAdvertisement(int type);

		void loading360();

		void Compensation();

		void TencentSDK(int type);

		void exit();

		/** 让玩家输入名字 */
		void getName();

		void moreGame();

		void pause();
	}

	public static PayInterface payInter;
	public static GScreen loadMenu, mainMenu, rank, cg;

	public GMain(PayInterface payInter) {
		GMain.payInter = payInter;
	}

	@Override
	public void create() {
		// 场景坐标 y 轴向下
		OrthographicCamera camera = new OrthographicCamera();
		camera.setToOrtho(true, GStage.STAGE_WIDTH, GStage.STAGE_HEIGHT);
		GStage.init(new Stage(new FitViewport(GStage.STAGE_WIDTH, GStage.STAGE_HEIGHT, camera)));
		// Catching BACK stops the platform from acting on it by itself, so GDevice and the screen
		// decide what it does.
		Gdx.input.setCatchKey(com.badlogic.gdx.Input.Keys.BACK, true);
		Gdx.input.setInputProcessor(new InputMultiplexer(new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {
				// GDevice gets the first chance. Only keys it leaves unconsumed reach the current
				// screen, and keys neither consumes fall through to the stage.
				return GDevice.keyDown(keycode) || GScreen.getCurrent().gKeyDown(keycode);
			}

			@Override
			public boolean keyUp(int keycode) {
				return GScreen.getCurrent().gKeyUp(keycode);
			}
		}, GStage.getStage()));
		// 加载界面一开始就要用到的资源
		GAssetsManager.getTextureAtlas("public.pack");
		GAssetsManager.getTextureAtlas("gift.pack");
		GAssetsManager.getTextureAtlas("particle.pack");
		GAssetsManager.getBitmapFont("tips.fnt");
		loadMenu = new MyLoadAssets();
		mainMenu = new MyMainMenu();
		rank = new MyRank();
		cg = new MyCG();
		loadMenu.setScreen(loadMenu);
	}

	@Override
	public void render() {
		ScreenUtils.clear(0, 0, 0, 1);
		GScreen.getCurrent().render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
		// true recentres the camera on the fixed-size stage area.
		GStage.getStage().getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
		GScreen.getCurrent().pause();
	}
}
