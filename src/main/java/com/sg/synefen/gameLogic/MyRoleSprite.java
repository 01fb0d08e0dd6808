package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;

public class MyRoleSprite extends MyPoolSprite {
	public Actor shadow;

	public MyRoleSprite(String pack, String animation, boolean hasShadow, GParticleSprite vehicle) {
	}

	public void run(MyMap map) {
	}

	public void toMove() {
	}

	public void toJump() {
	}

	public void toSquat() {
	}

	public void toGlide() {
	}

	public void toFly() {
	}

	public void toDown() {
	}

	public void flyEnd() {
	}

	public static boolean getDead() {
		return false;
	}

	public void setDead(boolean dead) {
	}

	public void setPause(boolean pause) {
	}

	public void resumeAnimation(int i) {
	}

	public void removeJumpAction() {
	}

	public void removeMoveToFocusAction() {
	}

	public void runInitScript(String animation) {
	}

	public void judgeTask(int type) {
	}

	public static void addScoreNumber(MyPoolSprite sprite, float score) {
	}
}
