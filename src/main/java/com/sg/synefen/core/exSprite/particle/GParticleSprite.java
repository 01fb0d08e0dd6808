package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class GParticleSprite extends Actor {
	public void free() {
	}

	public void setAttached(boolean attached) {
	}

	public void setTransform(boolean transform) {
	}
}
