/*
 * Draws a texture region as a scene2d actor whose position is an anchor point, picked from six
 * fixed fractions of its size (AX, AY), so drawing and hit testing both shift by that fraction
 * times width and height. setTextureRegion sets the actor size to the region and drops any clip,
 * and setClipArea then swaps in a sub-region that is drawn at its own size. Touch is disabled at
 * construction and switched on by the first addListener, unless setTouchable was called explicitly
 * before.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.util.GAssetsManager;

/**
 * 图片：x、y 是锚点的位置 (y 向下)，大小为区域大小；没有监听时不接收点击
 */
public class MyImage extends Actor {
	/** 锚点 0 左上、1 上中、2 右上、3 左中、4 中心、5 下中 在图片中的比例 */
	static final float[] AX = { 0, 0.5f, 1, 0, 0.5f, 0.5f }, AY = { 0, 0, 0, 0.5f, 0.5f, 1 };
	private TextureRegion region;
	/**
	 * Reused on every setClipArea call, so clipping allocates nothing; it is drawn only while
	 * clipped is true.
	 */
	private final TextureRegion clip = new TextureRegion();
	/**
	 * touchableSet records an explicit setTouchable call so that addListener leaves that choice
	 * alone.
	 */
	private boolean clipped, touchableSet;
	private int anchor;

	public MyImage(TextureRegion region, float x, float y, int anchor) {
		setTextureRegion(region);
		setPosition(x, y);
		this.anchor = anchor;
		// Calls super directly so touchableSet stays false; going through the override would stop
		// addListener from ever enabling touch.
		super.setTouchable(Touchable.disabled);
	}

	public MyImage(TextureRegion region, float x, float y, int anchor, boolean canDrawOutside) {
		this(region, x, y, anchor);
	}

	public MyImage(String textureName, float x, float y, int anchor) {
		this(GAssetsManager.getTextureRegion(textureName), x, y, anchor);
	}

	public TextureRegion getTextureRegion() {
		return region;
	}

	public void setTextureRegion(TextureRegion region) {
		this.region = region;
		clipped = false;
		if (region != null) {
			setSize(region.getRegionWidth(), region.getRegionHeight());
		}
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	/** 只用于屏幕外不绘制的优化，这里总是绘制 */
	public void setCanDrawOutside(boolean canDrawOutside) {
	}

	/**
	 * 只显示区域左上角的一块 (进度条)。x、y 是纹理中的左上角：调用者传 regionX 和
	 * regionY - 高度 (区域已上下翻转，regionY 是底边)；大小不变
	 */
	public void setClipArea(float x, float y, float width, float height) {
		clip.setTexture(region.getTexture());
		// A negative width is clamped to zero, giving an empty bar; the height is not clamped. The
		// precondition is that region is not null.
		clip.setRegion((int) x, (int) y, (int) Math.max(0, width), (int) height);
		// The integer setRegion yields unflipped coordinates, so the source region's flips are
		// applied again to match it.
		clip.flip(region.isFlipX(), region.isFlipY());
		clipped = true;
	}

	/** 加了监听的图片才接收点击 (头像、输入框、房间等)；之前明确设过的 (如未完成任务的灰按钮) 不改 */
	@Override
	public boolean addListener(EventListener listener) {
		if (!touchableSet) {
			super.setTouchable(Touchable.enabled);
		}
		return super.addListener(listener);
	}

	@Override
	public void setTouchable(Touchable touchable) {
		super.setTouchable(touchable);
		touchableSet = true;
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// Actor.hit tests against 0..width and 0..height from the corner, while local coordinates
		// here are measured from the anchor, so the anchor offset is added back. Example: anchor 4
		// on a 100x40 image turns local (-50, -20) into (0, 0), the corner.
		return super.hit(x + AX[anchor] * getWidth(), y + AY[anchor] * getHeight(), touchable);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (region != null) {
			draw(batch, parentAlpha, clipped ? clip : region, 1);
		}
	}

	/** 以 light 倍的亮度画 r，大小为图片大小 (裁剪时为裁剪大小)；原点相对图片左上角 */
	protected void draw(Batch batch, float parentAlpha, TextureRegion r, float light) {
		Color c = getColor();
		batch.setColor(c.r * light, c.g * light, c.b * light, c.a * parentAlpha);
		// The corner is the position minus the anchor offset; for anchor 5 that is (x - 0.5w, y -
		// h). A clip is drawn at the clip's size, so a bar can shrink while the actor's size
		// stays.
		batch.draw(r, getX() - AX[anchor] * getWidth(), getY() - AY[anchor] * getHeight(), getOriginX(), getOriginY(),
				r == clip ? clip.getRegionWidth() : getWidth(), r == clip ? clip.getRegionHeight() : getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
