package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyPetSprite extends MyPoolSprite {
	public Actor shadow;

	public MyPetSprite(String pack, String animation, byte anchor) {
	}

	public MyPetSprite(String pack, String animation, byte anchor, boolean hasShadow) {
	}

	public MyPetSprite(String pack, String animation, byte anchor, int bossId) {
	}

	public MyPetSprite(boolean isBoss, String pack, String animation, byte anchor, int bossId) {
	}

	public int getBossBlood() {
		return 0;
	}

	public void setBossBlood(int blood) {
	}

	public int getBossMaxHP() {
		return 0;
	}
}
