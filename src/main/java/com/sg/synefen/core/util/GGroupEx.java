/*
 * A Group whose act can be switched off, which freezes the actions of it and all its children
 * while drawing continues. free empties the group and detaches it from its parent.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 可暂停、可释放的组
 */
public class GGroupEx extends Group {
	private boolean pause;

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	@Override
	public void act(float delta) {
		if (!pause) {
			super.act(delta);
		}
	}

	public void free() {
		clear();
		remove();
	}
}
