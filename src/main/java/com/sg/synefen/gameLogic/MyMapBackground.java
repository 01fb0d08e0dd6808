package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Group;

public class MyMapBackground extends Group {
	public void init(int id) {
	}

	public void loadData() {
	}

	public int getId() {
		return 0;
	}

	public void free() {
	}

	public void freeMapbg() {
	}
}
