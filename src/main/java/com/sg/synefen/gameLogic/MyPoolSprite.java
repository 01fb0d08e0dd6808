package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class MyPoolSprite extends Actor {
	public static MyPoolSprite getInstance(String pack, String animation, float x, float y, Group parent, int flag) {
		return null;
	}

	public static MyPoolSprite getInstance(String pack, String animation, float x, float y, Group parent, int flag,
			boolean loop) {
		return null;
	}

	public static void freePool() {
	}

	public void changeAnimation(String pack, String animation) {
	}

	public void changeAnimation(String pack, String animation, byte anchor, boolean loop) {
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

	public int getScore() {
		return 0;
	}

	public void setScore(int score) {
	}

	public boolean isCanEat() {
		return false;
	}

	public void setCanEat(boolean canEat) {
	}

	public boolean isChange() {
		return false;
	}

	public void setChange(boolean change) {
	}

	public String getAnimationPack() {
		return null;
	}

	public void free() {
	}
}
