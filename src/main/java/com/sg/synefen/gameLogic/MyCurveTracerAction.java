package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyCurveTracerAction extends Action {
	public static MyCurveTracerAction absorb(Actor target, int x, int y, int speed) {
		return null;
	}

	@Override
	public boolean act(float delta) {
		return true;
	}
}
