package com.sg.synefen.gameLogic;

public class MyPoolImage extends MyImage {
	public MyPoolImage() {
		super((com.badlogic.gdx.graphics.g2d.TextureRegion) null, 0, 0, 0);
	}

	public float[] getArea() {
		return null;
	}

	public float getArea(int i) {
		return 0;
	}

	public int getFlag() {
		return 0;
	}

	public static void freePool() {
	}
}
