/*
 * Image button that draws a separate down region while pressed, at 70% brightness unless
 * setCanNotChangeColor(true) is set. The pressed flag is driven by its own listener: set on touch
 * down, cleared on touch up. Scenes tell buttons apart by the name passed in.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * 图片按钮：按下时显示 down 并变暗，场景的监听按 getName() 区分按钮
 */
public class MyImgButton extends MyImage {
	private TextureRegion down;
	private boolean pressed, canNotChangeColor;

	public MyImgButton(TextureRegion up, TextureRegion down, float x, float y, String name, int anchor) {
		super(up, x, y, anchor);
		this.down = down;
		setName(name);
		// This explicit call marks touchableSet, so listeners that scenes add later never change
		// touchability.
		setTouchable(Touchable.enabled);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				pressed = true;
				// Returning true takes touch focus, so touchUp still arrives and clears pressed
				// even if the pointer leaves the button.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				pressed = false;
			}
		});
	}

	public MyImgButton(TextureRegion up, TextureRegion down, float x, float y, String name, int anchor,
			boolean canDrawOutside) {
		this(up, down, x, y, name, anchor);
	}

	/** 按下时不变暗 */
	public void setCanNotChangeColor(boolean canNotChangeColor) {
		this.canNotChangeColor = canNotChangeColor;
	}

	/** 不停地放大缩小以引起注意 */
	public void standOut(float scale) {
		setOrigin(getWidth() / 2, getHeight() / 2);
		// The origin is centred so the pulse scales around the middle; one 0.8 s cycle repeats
		// until the actions are cleared.
		addAction(Actions.forever(Actions.sequence(Actions.scaleTo(scale, scale, 0.4f), Actions.scaleTo(1, 1, 0.4f))));
	}

	/** 按下和抬起都换成 region */
	@Override
	public void setTextureRegion(TextureRegion region) {
		super.setTextureRegion(region);
		// down is replaced as well, so a pressed button shows the new picture instead of the old
		// down one.
		down = region;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (pressed) {
			// The down region is drawn at the up region's size, because the actor size comes from
			// up.
			draw(batch, parentAlpha, down, canNotChangeColor ? 1 : 0.7f);
		} else {
			super.draw(batch, parentAlpha);
		}
	}
}
