/*
 * Pooled static map images whose position is the top-left corner. obtain pops a pooled image or
 * makes a new one, then resets its region, position, flag and collision area. free removes it from
 * its parent, clears its actions and returns it to the shared static pool, and freePool empties
 * that pool.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * 对象池中的地图静止物体，位置是左上角
 */
public class MyPoolImage extends MyImage {
	private static final Array<MyPoolImage> pool = new Array<MyPoolImage>();
	private int flag;
	private float[] area;

	public MyPoolImage() {
		// The cast picks the TextureRegion constructor over the String one for a null argument.
		super((com.badlogic.gdx.graphics.g2d.TextureRegion) null, 0, 0, 0);
	}

	private MyPoolImage(TextureRegion region) {
		super(region, 0, 0, 0);
	}

	/** 取一个图片，area 为碰撞区 {x, y, w, h}，x、y 相对图片位置 */
	public static MyPoolImage obtain(TextureRegion region, float x, float y, int flag, float[] area) {
		MyPoolImage image = pool.size > 0 ? pool.pop() : new MyPoolImage(region);
		image.setTextureRegion(region);
		image.setPosition(x, y);
		image.flag = flag;
		// The caller's array is stored without a copy, so every image built from the same objData
		// row shares it.
		image.area = area;
		return image;
	}

	/** 移出父节点并放回对象池 */
	public void free() {
		remove();
		clearActions();
		pool.add(this);
	}

	/** 碰撞区，x、y 为相对位置的偏移 */
	public float[] getArea() {
		return area;
	}

	public float getArea(int i) {
		return area[i];
	}

	public int getFlag() {
		return flag;
	}

	public static void freePool() {
		pool.clear();
	}
}
