/*
 * Holds one particle effect template and a pool of copies of it. The constructor loads the effect
 * if the asset manager lacks it, and create takes an effect from the pool and wraps it in a
 * GParticleSprite. clear and freeAll return live sprites to their pools.
 */
package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GRes;

/**
 * 一种粒子效果的对象池：particle/effectName，图片取自 pack/atlasName 图集
 */
public class GParticleSystem {
	private final ParticleEffect effect;
	private final ParticleEffectPool pool;

	public GParticleSystem(String effectName, String atlasName, int initialCapacity, int max) {
		AssetManager manager = GAssetsManager.getManager();
		String path = GRes.getParticlePath(effectName);
		// 还没加载就立即加载
		if (!manager.contains(path)) {
			GAssetsManager.loadParticleEffectAsTextureAtlas(effectName, atlasName);
		}
		// A copy serves as the template, so emitter changes made here leave the managed asset
		// untouched.
		effect = new ParticleEffect(manager.<ParticleEffect>finishLoadingAsset(path));
		pool = new ParticleEffectPool(effect, initialCapacity, max);
	}

	/** 在 x、y 处开始播放，需要自己加到组里 */
	public GParticleSprite create(float x, float y) {
		GParticleSprite sprite = new GParticleSprite(this, pool.obtain());
		sprite.setPosition(x, y);
		return sprite;
	}

	public GParticleSprite create(float x, float y, Group group) {
		GParticleSprite sprite = create(x, y);
		group.addActor(sprite);
		return sprite;
	}

	/** 之后创建的粒子是否用叠加混合 */
	public void setToAdditiveGroup(boolean additive) {
		for (ParticleEmitter e : effect.getEmitters()) {
			e.setAdditive(additive);
		}
	}

	/** 释放这个系统创建的所有粒子 */
	public void clear() {
		GParticleSprite.free(this);
	}

	/** 释放所有系统创建的所有粒子 */
	public static void freeAll() {
		GParticleSprite.free(null);
	}
}
