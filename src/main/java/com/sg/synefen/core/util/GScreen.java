/*
 * Keeps one static current screen. setScreen disposes it and calls init on the next, and render
 * runs the screen's logic before acting and drawing the shared stage.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.ScreenAdapter;
import com.sg.synefen.gameLogic.scene.MyRank;

/**
 * 场景基类：init 初始化，run 每帧调用，dispose 离开时释放
 */
public abstract class GScreen extends ScreenAdapter {
	/** 当前场景 */
	private static GScreen current;

	public abstract void init();

	public abstract void run();

	public static GScreen getCurrent() {
		return current;
	}

	/** 释放当前场景并初始化下一个 */
	public void setScreen(GScreen screen) {
		if (current != null) {
			current.dispose();
		}
		current = screen;
		screen.init();
	}

	/** 跑一帧；BOSS 被杀时（MyRank.slow）舞台放慢，画完后存下请求的截屏 */
	@Override
	public void render(float delta) {
		run();
		GStage.act(delta, MyRank.slow);
		GStage.getStage().draw();
		// Runs after draw so a requested screenshot captures the finished frame.
		GScreenshotFactory.takeRequested();
	}

	@Override
	public void dispose() {
	}

	public boolean gKeyDown(int keycode) {
		return false;
	}

	public boolean gKeyUp(int keycode) {
		return false;
	}
}
