package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyNumber extends Actor {
	public MyNumber(TextureRegion region, float x, float y, int anchor, float spacing, int num, int cells) {
	}

	public MyNumber(TextureRegion region, float x, float y, int anchor, float spacing, int num, int cells,
			boolean canDrawOutside) {
	}

	public int getNum() {
		return 0;
	}

	public void setNum(int num) {
	}

	public float getNumImageWidth() {
		return 0;
	}

	public void setAnchor(int anchor) {
	}

	public void setCanDrawOutside(boolean canDrawOutside) {
	}
}
