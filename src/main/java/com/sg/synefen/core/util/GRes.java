/*
 * Maps resource names to paths by prefixing a folder for each type, e.g. getFontPath("tips.fnt")
 * gives font/tips.fnt. Names carry their own extension.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * 资源路径：每类资源一个目录
 */
public class GRes {
	public static String getDataPath(String name) {
		return "data/" + name;
	}

	public static String getTextureAtlasPath(String name) {
		return "pack/" + name;
	}

	public static String getTexturePath(String name) {
		return "texture/" + name;
	}

	public static String getFontPath(String name) {
		return "font/" + name;
	}

	public static String getParticlePath(String name) {
		return "particle/" + name;
	}

	public static String getSoundPath(String name) {
		return "sound/" + name;
	}

	public static String getSpinePath(String name) {
		return "spine/" + name;
	}

	public static String getAnimationPath(String name) {
		return "animation/" + name;
	}

	public static FileHandle openFileHandle(String path) {
		// Internal files are the read-only application assets.
		return Gdx.files.internal(path);
	}

	/** 直接加载字体，不经过资源管理 */
	public static BitmapFont loadFont(String name) {
		// The font is created flipped for the y-down stage and is not tracked by GAssetsManager,
		// so the caller must dispose it.
		return new BitmapFont(openFileHandle(getFontPath(name)), true);
	}
}
