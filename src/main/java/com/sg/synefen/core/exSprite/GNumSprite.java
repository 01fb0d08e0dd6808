/*
 * Draws a number from one strip image. setAtlasRegion cuts the strip into equal cells, setNum
 * stores the text and sizes the actor to its drawable characters, and draw lays those cells left
 * to right from the anchored position. The sign cell exists only in the 11-cell constructors that
 * take a sign.
 */
package com.sg.synefen.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * 图片数字：区域横向等分成 0-9 十格，有符号时第 11 格是符号。
 * x、y 是锚点的位置 (y 向下)，锚点 0 左上、4 中心、6 右上 (anchor / 3 横向、anchor % 3 纵向)
 */
public class GNumSprite extends Actor {
	private final TextureRegion[] cells;
	private final char sign;
	private final float spacing;
	private int anchor;
	private int num;
	private String text = "";

	public GNumSprite(TextureRegion region, int num, int spacing) {
		this(region, num, spacing, (byte) 0);
	}

	public GNumSprite(TextureRegion region, int num, int spacing, byte anchor) {
		this(region, 10, spacing, anchor, null);
		setNum(num);
	}

	public GNumSprite(TextureRegion region, int num, String sign, int spacing, int anchor) {
		this(region, 11, spacing, anchor, sign);
		setNum(num);
	}

	public GNumSprite(TextureRegion region, String num, String sign, int spacing, int anchor) {
		this(region, 11, spacing, anchor, sign);
		setNum(num);
	}

	/** count 为格数 */
	protected GNumSprite(TextureRegion region, int count, float spacing, int anchor, String sign) {
		cells = new TextureRegion[count];
		this.sign = sign == null ? 0 : sign.charAt(0);
		this.spacing = spacing;
		this.anchor = anchor;
		setAtlasRegion(region);
		setTouchable(Touchable.disabled);
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
		// Only this overload records num, so getNum returns the last int set even after a String
		// was shown.
		setNum(String.valueOf(num));
	}

	/** 数字和符号组成的串，其他字符不画 */
	public void setNum(String num) {
		text = num;
		int n = 0;
		for (int i = 0; i < text.length(); i++) {
			if (cell(text.charAt(i)) >= 0) {
				n++;
			}
		}
		// Width is cells plus gaps, e.g. 3 digits of 20-pixel cells with spacing 2 give 3*20 + 2*2
		// = 64. With no drawable character the width is 0.
		setSize(n == 0 ? 0 : n * cells[0].getRegionWidth() + (n - 1) * spacing, cells[0].getRegionHeight());
	}

	public float getNumImageWidth() {
		return getWidth();
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	/** 换图，格数不变 */
	public void setAtlasRegion(TextureRegion region) {
		// Each cell takes an equal share of the u range, e.g. u from 0 to 0.5 split into 10 cells
		// gives cells 0.05 wide.
		float du = (region.getU2() - region.getU()) / cells.length;
		for (int i = 0; i < cells.length; i++) {
			float u = region.getU() + i * du;
			cells[i] = new TextureRegion(region.getTexture(), u, region.getV(), u + du, region.getV2());
		}
		// Resizes again because the cell size may have changed.
		setNum(text);
	}

	protected float anchorX(int anchor) {
		// Integer division picks the column, e.g. anchor 7 gives 7/3*0.5 = 1 (right) and 7%3*0.5 =
		// 0.5 (middle).
		return anchor / 3 * 0.5f;
	}

	protected float anchorY(int anchor) {
		return anchor % 3 * 0.5f;
	}

	private int cell(char c) {
		return c >= '0' && c <= '9' ? c - '0' : c == sign && cells.length > 10 ? 10 : -1;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float w = cells[0].getRegionWidth(), h = getHeight();
		float x = getX() - anchorX(anchor) * getWidth(), y = getY() - anchorY(anchor) * h, dx = 0;
		for (int i = 0; i < text.length(); i++) {
			int k = cell(text.charAt(i));
			if (k >= 0) {
				// The origin is shifted back by dx so every cell scales and rotates around the
				// single origin of the whole number.
				batch.draw(cells[k], x + dx, y, getOriginX() - dx, getOriginY(), w, h, getScaleX(), getScaleY(), getRotation());
				dx += w + spacing;
			}
		}
	}
}
