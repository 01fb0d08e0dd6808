/*
 * Image digits built on GNumSprite: the constructor sets the number and then the position. The
 * anchor lookups are overridden to use MyImage's six anchor fractions, so numbers align the same
 * way as images; an anchor outside 0..5 throws ArrayIndexOutOfBoundsException.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sg.synefen.core.exSprite.GNumSprite;

/**
 * 图片数字：region 横向等分成 cells 格 (0-9)，spacing 为数字间距；锚点同 MyImage
 */
public class MyNumber extends GNumSprite {
	public MyNumber(TextureRegion region, float x, float y, int anchor, float spacing, int num, int cells) {
		super(region, cells, spacing, anchor, null);
		setNum(num);
		setPosition(x, y);
	}

	public MyNumber(TextureRegion region, float x, float y, int anchor, float spacing, int num, int cells,
			boolean canDrawOutside) {
		this(region, x, y, anchor, spacing, num, cells);
	}

	/** 只用于屏幕外不绘制的优化，这里总是绘制 */
	public void setCanDrawOutside(boolean canDrawOutside) {
	}

	@Override
	protected float anchorX(int anchor) {
		return MyImage.AX[anchor];
	}

	@Override
	protected float anchorY(int anchor) {
		return MyImage.AY[anchor];
	}
}
