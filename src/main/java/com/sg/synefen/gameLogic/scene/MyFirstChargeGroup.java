package com.sg.synefen.gameLogic.scene;

import com.sg.synefen.core.util.GGroupEx;

public class MyFirstChargeGroup extends GGroupEx {
	public void init() {
	}

	public void goToShop() {
	}
}
