/*
 * Draws a rectangle by stretching a shared 1x1 white texture tinted with the actor's colour, so
 * both colour and alpha come from setColor and the parent's alpha.
 */
package com.sg.synefen.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 纯色矩形 (遮罩)，颜色取演员的颜色
 */
public class GShapeSprite extends Actor {
	private static Texture pixel;

	/** 调用者只画实心矩形 */
	public void createRectangle(boolean filled, float x, float y, float width, float height) {
		// The texture is created on first use and shared by all instances, so createRectangle must
		// run before the first draw.
		if (pixel == null) {
			Pixmap p = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			p.setColor(Color.WHITE);
			p.fill();
			pixel = new Texture(p);
			p.dispose();
		}
		setBounds(x, y, width, height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(pixel, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
				getRotation(), 0, 0, 1, 1, false, false);
	}
}
