/*
 * A first-charge popup: a full-screen mask, a base image, a shop button and a close button, added
 * in that order so each one draws above the one before. init must run before the group is shown.
 * Both buttons share one listener that plays a click sound on touch down and dispatches on touch
 * up by the target's name. Both paths end by removing the group from the top layer.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;

/**
 * 首充提示框：蒙板、底图、去商店按钮和关闭按钮
 */
public class MyFirstChargeGroup extends GGroupEx {
	public void init() {
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		MyImage base = new MyImage(MyMainMenu.publicAtlas.findRegion("011"), 424, 240, 4);
		MyImgButton shop = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("045a"),
				MyMainMenu.anniuAtlas.findRegion("045a"), 339, 360, "shop", 0);
		MyImgButton close = new MyImgButton(MyMainMenu.publicAtlas.findRegion("close"),
				MyMainMenu.publicAtlas.findRegion("close"), 710, 55, "close", 0);
		MyInputListener listener = new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				// Returning true claims the touch, which is what lets the matching touchUp reach
				// this listener in scene2d.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Any target not named "shop" closes the popup. touchUp fires even when the finger
				// is released outside the button.
				if (event.getTarget().getName().equals("shop")) {
					goToShop();
				} else {
					close();
				}
			}
		};
		shop.addListener(listener);
		close.addListener(listener);
		addActor(mengban);
		addActor(base);
		addActor(shop);
		addActor(close);
	}

	private void close() {
		// Assumes the group was added to the top layer; it is removed from there.
		GStage.removeActor(GLayer.top, this);
	}

	/** 去商店：关闭提示框，之后的跳转由菜单覆盖 */
	public void goToShop() {
		// Nothing beyond closing happens here.
		close();
	}
}
