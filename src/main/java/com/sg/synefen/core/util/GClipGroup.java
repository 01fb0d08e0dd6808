package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * 只在裁剪区域内绘制子演员的组
 */
public class GClipGroup extends GGroupEx {
	private Rectangle clip;
	private final Rectangle scissor = new Rectangle();

	public void setClipArea(int x, int y, int width, int height) {
		clip = new Rectangle(x, y, width, height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (clip == null || getStage() == null) {
			super.draw(batch, parentAlpha);
			return;
		}
		batch.flush();
		getStage().calculateScissors(localToStageCoordinates(new Rectangle(clip)), scissor);
		if (ScissorStack.pushScissors(scissor)) {
			super.draw(batch, parentAlpha);
			batch.flush();
			ScissorStack.popScissors();
		}
	}

	private Rectangle localToStageCoordinates(Rectangle r) {
		com.badlogic.gdx.math.Vector2 v = localToStageCoordinates(new com.badlogic.gdx.math.Vector2(r.x, r.y));
		r.setPosition(v.x, v.y);
		return r;
	}
}
