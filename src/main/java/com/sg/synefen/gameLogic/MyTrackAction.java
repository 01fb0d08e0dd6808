package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Action;

public class MyTrackAction extends Action {
	public static MyTrackAction absorb(MyRoleSprite role, float speed, boolean b) {
		return null;
	}

	@Override
	public boolean act(float delta) {
		return true;
	}
}
