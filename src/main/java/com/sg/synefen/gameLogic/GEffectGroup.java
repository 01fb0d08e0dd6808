/*
 * Returns each particle child to its pool, then releases the group as usual.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;

/**
 * 放粒子的组，释放时把粒子放回对象池
 */
public class GEffectGroup extends GGroupEx {
	@Override
	public void free() {
		// Loops over a snapshot array, so children leaving the group during the loop do not
		// disturb it.
		for (Actor a : getChildren().toArray()) {
			if (a instanceof GParticleSprite) {
				((GParticleSprite) a).free();
			}
		}
		super.free();
	}
}
