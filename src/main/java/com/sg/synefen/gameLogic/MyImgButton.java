package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyImgButton extends MyImage {
	public MyImgButton(TextureRegion up, TextureRegion down, float x, float y, String name, int anchor) {
		super(up, x, y, anchor);
	}

	public MyImgButton(TextureRegion up, TextureRegion down, float x, float y, String name, int anchor,
			boolean canDrawOutside) {
		super(up, x, y, anchor, canDrawOutside);
	}

	public void setCanNotChangeColor(boolean canNotChangeColor) {
	}

	public void standOut(float scale) {
	}
}
