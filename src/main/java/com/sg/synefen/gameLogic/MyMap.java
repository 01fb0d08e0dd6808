package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;

public class MyMap extends Group {
	public void init(String[] names) {
	}

	public Group getGroup(int i) {
		return null;
	}

	public Action updata() {
		return null;
	}

	public void freeMap() {
	}
}
