package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyImage extends Actor {
	public MyImage(TextureRegion region, float x, float y, int anchor) {
	}

	public MyImage(TextureRegion region, float x, float y, int anchor, boolean canDrawOutside) {
	}

	public MyImage(String textureName, float x, float y, int anchor) {
	}

	public TextureRegion getTextureRegion() {
		return null;
	}

	public void setTextureRegion(TextureRegion region) {
	}

	public void setAnchor(int anchor) {
	}

	public void setCanDrawOutside(boolean canDrawOutside) {
	}

	public void setClipArea(float x, float y, float width, float height) {
	}
}
