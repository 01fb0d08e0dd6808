/*
 * Clips children to a rectangle in group coordinates by pushing a scissor. It also rejects hits
 * outside that rectangle, so touches there reach actors below. With no clip set it behaves as a
 * plain GGroupEx.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * 只在裁剪区域 (组内坐标) 内绘制和点中子演员的组
 */
public class GClipGroup extends GGroupEx {
	private Rectangle clip;
	private final Rectangle area = new Rectangle(), scissor = new Rectangle();

	public void setClipArea(int x, int y, int width, int height) {
		clip = new Rectangle(x, y, width, height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (clip == null) {
			super.draw(batch, parentAlpha);
			return;
		}
		// 不变换时子演员按组的位置偏移绘制
		if (isTransform()) {
			applyTransform(batch, computeTransform());
			area.set(clip);
		} else {
			// Flushes so that sprites already batched are not cut by the scissor.
			batch.flush();
			area.set(clip.x + getX(), clip.y + getY(), clip.width, clip.height);
		}
		getStage().calculateScissors(area, scissor);
		if (ScissorStack.pushScissors(scissor)) {
			drawChildren(batch, parentAlpha);
			// Flushes before popping so the children are drawn while the scissor is still active.
			batch.flush();
			ScissorStack.popScissors();
		}
		if (isTransform()) {
			resetTransform(batch);
		}
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		return clip == null || clip.contains(x, y) ? super.hit(x, y, touchable) : null;
	}
}
