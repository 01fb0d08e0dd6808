/*
 * Wraps one lazily created AssetManager, using path helpers from GRes. load methods queue assets
 * so update can load them over several frames, and get methods load a missing asset synchronously
 * and return it. unload methods release only assets that are already loaded. Atlas regions and
 * fonts are flipped vertically because the stage's y axis points down.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;

/**
 * 资源加载队列
 */
public class GAssetsManager {
	private static AssetManager manager;
	/**
	 * A shared parameter object with flip switched on, used for every font queued here.
	 */
	private static final BitmapFontParameter FLIP = new BitmapFontParameter();
	static {
		FLIP.flip = true;
	}

	public static AssetManager getManager() {
		if (manager == null) {
			manager = new AssetManager();
			// 舞台 y 轴向下，图集区域载入时翻转
			manager.setLoader(TextureAtlas.class, new TextureAtlasLoader(manager.getFileHandleResolver()) {
				@Override
				public TextureAtlas load(AssetManager m, String fileName, FileHandle file,
						TextureAtlasParameter parameter) {
					TextureAtlas atlas = super.load(m, fileName, file, parameter);
					for (AtlasRegion region : atlas.getRegions()) {
						region.flip(false, true);
					}
					return atlas;
				}
			});
		}
		return manager;
	}

	public static boolean isLoaded(String path) {
		return getManager().isLoaded(path);
	}

	public static void loadTextureAtlas(String name) {
		getManager().load(GRes.getTextureAtlasPath(name), TextureAtlas.class);
	}

	public static void loadTexture(String name) {
		getManager().load(GRes.getTexturePath(name), Texture.class);
	}

	public static void loadBitmapFont(String name) {
		getManager().load(GRes.getFontPath(name), BitmapFont.class, FLIP);
	}

	public static void loadSound(String name) {
		getManager().load(GRes.getSoundPath(name), Sound.class);
	}

	/** spine 的图集，name 不带后缀 */
	public static void loadSpineTextureAtlas(String name) {
		getManager().load(GRes.getSpinePath(name + ".atlas"), TextureAtlas.class);
	}

	/** 粒子文件，图片取自 atlasName 图集 */
	public static void loadParticleEffectAsTextureAtlas(String name, String atlasName) {
		ParticleEffectParameter p = new ParticleEffectParameter();
		p.atlasFile = GRes.getTextureAtlasPath(atlasName);
		getManager().load(GRes.getParticlePath(name), ParticleEffect.class, p);
	}

	public static void unloadTextureAtlas(String name) {
		unload(GRes.getTextureAtlasPath(name));
	}

	public static void unloadFont(String name) {
		unload(GRes.getFontPath(name));
	}

	public static void unloadSound(String name) {
		unload(GRes.getSoundPath(name));
	}

	public static void unloadParticleEffect(String name) {
		unload(GRes.getParticlePath(name));
	}

	private static void unload(String path) {
		// Assets that are only queued are not loaded yet, so they stay in the queue.
		if (getManager().isLoaded(path)) {
			getManager().unload(path);
		}
	}

	/** 未加载时立即加载 */
	private static <T> T get(String path, Class<T> type) {
		if (!getManager().isLoaded(path, type)) {
			// finishLoadingAsset blocks this thread until the asset and its dependencies are
			// loaded, so the first get of an asset can stall a frame.
			getManager().load(path, type);
			getManager().finishLoadingAsset(path);
		}
		return getManager().get(path, type);
	}

	public static TextureAtlas getTextureAtlas(String name) {
		return get(GRes.getTextureAtlasPath(name), TextureAtlas.class);
	}

	public static BitmapFont getBitmapFont(String name) {
		// Queues the font with the flip parameter first, because get would otherwise load it
		// without flipping.
		if (!isLoaded(GRes.getFontPath(name))) {
			loadBitmapFont(name);
		}
		return get(GRes.getFontPath(name), BitmapFont.class);
	}

	public static Texture getTexture(String name) {
		return get(GRes.getTexturePath(name), Texture.class);
	}

	public static TextureRegion getTextureRegion(String name) {
		// Each call makes a new flipped region over the shared texture.
		TextureRegion region = new TextureRegion(getTexture(name));
		region.flip(false, true);
		return region;
	}

	public static Sound getSound(String name) {
		return get(GRes.getSoundPath(name), Sound.class);
	}

	public static ParticleEffect getParticleEffect(String name) {
		// Does not load anything: the effect must already be loaded, otherwise AssetManager.get
		// throws.
		return getManager().get(GRes.getParticlePath(name), ParticleEffect.class);
	}

	public static boolean update() {
		// Loads a little on each call and returns true once the queue is empty, so it is called
		// every frame until then.
		return getManager().update();
	}

	/** 加载百分比 0-100 */
	public static float getProgress() {
		// getProgress runs from 0 to 1, e.g. 0.37 becomes 37.
		return getManager().getProgress() * 100;
	}

	public static boolean isFinished() {
		return getManager().isFinished();
	}
}
