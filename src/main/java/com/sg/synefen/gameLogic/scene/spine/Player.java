package com.sg.synefen.gameLogic.scene.spine;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Player extends Actor {
	public static Player createPlayer(String name, boolean b, String animation, boolean loop) {
		return new Player();
	}

	public void setAnimation(String animation, boolean loop) {
	}

	public void setcListner(SkeletonModel.CompleteListner listener) {
	}

	public void free() {
	}
}
