package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.scenes.scene2d.Group;

public class GParticleSystem {
	public GParticleSystem(String effectName, String atlasName, int initialCapacity, int max) {
	}

	public GParticleSprite create(float x, float y) {
		return null;
	}

	public GParticleSprite create(float x, float y, Group group) {
		return null;
	}

	public void setToAdditiveGroup(boolean additive) {
	}

	public void clear() {
	}

	public static void freeAll() {
	}
}
