package com.sg.synefen.core.exSprite;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class GNumSprite extends Actor {
	public GNumSprite(TextureRegion region, int num, int spacing) {
	}

	public GNumSprite(TextureRegion region, int num, int spacing, byte anchor) {
	}

	public GNumSprite(TextureRegion region, int num, String sign, int spacing, int anchor) {
	}

	public GNumSprite(TextureRegion region, String num, String sign, int spacing, int anchor) {
	}

	public int getNum() {
		return 0;
	}

	public void setNum(int num) {
	}

	public void setNum(String num) {
	}

	public float getNumImageWidth() {
		return 0;
	}

	public void setAnchor(int anchor) {
	}

	public void setAtlasRegion(TextureRegion region) {
	}
}
