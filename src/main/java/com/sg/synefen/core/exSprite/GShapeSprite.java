package com.sg.synefen.core.exSprite;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class GShapeSprite extends Actor {
	public void createRectangle(boolean filled, float x, float y, float width, float height) {
	}
}
