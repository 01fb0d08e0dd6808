/*
 * Wraps a pooled particle effect as an actor. act moves and updates the effect and frees it once
 * complete, and draw renders it, optionally rotated with the actor. A static list tracks every
 * sprite not yet freed, so GParticleSystem can free the effects of one system or of all systems.
 */
package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Affine2;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/**
 * 播放中的粒子效果，位置跟随演员；不循环的效果播完后自己释放
 */
public class GParticleSprite extends Actor {
	private static final Array<GParticleSprite> live = new Array<GParticleSprite>();
	private static final Affine2 affine = new Affine2();
	private static final Matrix4 old = new Matrix4(), matrix = new Matrix4();
	private final GParticleSystem system;
	private PooledEffect effect;
	private float scale = 1;
	private boolean transform;

	GParticleSprite(GParticleSystem system, PooledEffect effect) {
		this.system = system;
		this.effect = effect;
		live.add(this);
	}

	/** 释放 system 创建的粒子，system 为 null 时释放全部 */
	static void free(GParticleSystem system) {
		// Walks backwards because each free removes its sprite from live.
		for (int i = live.size - 1; i >= 0; i--) {
			if (system == null || live.get(i).system == system) {
				live.get(i).free();
			}
		}
	}

	/** 放回对象池并移出父节点 */
	public void free() {
		// effect is nulled on the first free, so later calls only detach the actor again, and act
		// and draw then do nothing.
		if (effect != null) {
			effect.free();
			effect = null;
			live.removeValue(this, true);
		}
		remove();
	}

	/** false 时已发出的粒子不随发射点移动 */
	public void setAttached(boolean attached) {
		for (ParticleEmitter e : effect.getEmitters()) {
			e.setAttached(attached);
		}
	}

	/** true 时绘制时按演员的旋转转动整个效果 */
	public void setTransform(boolean transform) {
		this.transform = transform;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (effect == null) {
			return;
		}
		// 缩放用效果自己的缩放，放回池时会还原
		if (getScaleX() != scale && getScaleX() != 0) {
			// scaleEffect multiplies, so only the ratio is applied: going from scale 2 to 3
			// applies 1.5. Only the X scale is used, and zero is skipped because it would be a
			// later divisor.
			effect.scaleEffect(getScaleX() / scale);
			scale = getScaleX();
		}
		place();
		effect.update(delta);
		if (effect.isComplete()) {
			free();
		}
	}

	private void place() {
		// With transform set, the effect sits at the origin and the batch matrix supplies position
		// and rotation.
		effect.setPosition(transform ? 0 : getX(), transform ? 0 : getY());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (effect == null) {
			return;
		}
		place();
		if (transform) {
			old.set(batch.getTransformMatrix());
			affine.setToTrnRotScl(getX(), getY(), getRotation(), 1, 1);
			// The actor's translate-rotate matrix is applied on top of the batch's current
			// transform, and the saved matrix is restored afterwards.
			batch.setTransformMatrix(matrix.set(affine).mulLeft(old));
			effect.draw(batch);
			batch.setTransformMatrix(old);
		} else {
			effect.draw(batch);
		}
	}
}
