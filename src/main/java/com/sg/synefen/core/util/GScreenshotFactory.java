/*
 * Defers a screenshot to the end of the next rendered frame and writes it as a PNG in local
 * storage.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;

/**
 * 截屏保存为 PNG：screenshotN.png，N 接在已有的文件之后
 */
public class GScreenshotFactory {
	private static int counter;
	private static boolean requested;

	/** 请求截屏，下一帧画完后由 GScreen 存下 */
	public static void saveScreenshot() {
		requested = true;
	}

	/** 有请求时读出刚画好的一帧存下 */
	static void takeRequested() {
		if (!requested) {
			return;
		}
		requested = false;
		int w = Gdx.graphics.getBackBufferWidth(), h = Gdx.graphics.getBackBufferHeight();
		// true flips the rows so the image is not upside down. The w*h*4 RGBA bytes fit the pixmap
		// exactly.
		byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, w, h, true);
		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
		FileHandle file;
		do {
			// counter persists between calls. For example, with screenshot1 and screenshot2
			// present, the first call writes screenshot3.
			file = Gdx.files.local("screenshot" + ++counter + ".png");
		} while (file.exists());
		PixmapIO.writePNG(file, pixmap);
		pixmap.dispose();
	}
}
