/*
 * Frame-animated actor whose position is its anchor, with frames from GAnimationManager; act
 * advances time, then updates the frame and the size. Map objects come from a libGDX Pool through
 * getInstance. getInstance sets the animation with anchor 2, the flag and the score from the
 * animation, and adds the sprite to the parent. free returns only exact MyPoolSprite instances,
 * and Pool.free calls reset. A shadow, if set, follows the sprite into and out of groups through
 * setParent.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Pool;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.animation.GAnimationManager.GAnimation;

/**
 * 播放帧动画的精灵，地图物体经对象池复用。
 * 位置就是锚点（y 向下）：2 底部中心（缺省），4 中心；名字是当前动画名；大小是当前帧大小；不接收点击。
 */
public class MyPoolSprite extends Actor implements Pool.Poolable {
	private static final Pool<MyPoolSprite> pool = new Pool<MyPoolSprite>() {
		@Override
		protected MyPoolSprite newObject() {
			return new MyPoolSprite();
		}
	};
	protected TextureRegion frame;
	private GAnimation animation;
	private String pack;
	private float time;
	private byte anchor = 2;
	private boolean loop = true;
	private int flag, score;
	private boolean canEat, change;
	/**
	 * getArea() overwrites and returns this one array, so callers must copy it to keep the values.
	 */
	private final float[] area = new float[4];
	/** 画在精灵下面的影子，随精灵加入、离开组 (可为 null) */
	public Actor shadow;

	public MyPoolSprite() {
		setTouchable(Touchable.disabled);
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		if (shadow != null) {
			if (parent == null) {
				shadow.remove();
			} else {
				// Inserted just before the sprite, so the shadow is drawn under it.
				parent.addActorBefore(this, shadow);
			}
		}
	}

	public static MyPoolSprite getInstance(String pack, String animation, float x, float y, Group parent, int flag) {
		return getInstance(pack, animation, x, y, parent, flag, true);
	}

	public static MyPoolSprite getInstance(String pack, String animation, float x, float y, Group parent, int flag,
			boolean loop) {
		MyPoolSprite s = pool.obtain();
		s.changeAnimation(pack, animation, (byte) 2, loop);
		s.setPosition(x, y);
		s.flag = flag;
		// Score is reloaded from the animation on each obtain, undoing any setScore from an
		// earlier use.
		s.score = s.animation.score;
		if (parent != null) {
			parent.addActor(s);
		}
		return s;
	}

	public static void freePool() {
		pool.clear();
	}

	/** 换动画，锚点和是否循环不变 */
	public void changeAnimation(String pack, String animation) {
		changeAnimation(pack, animation, anchor, loop);
	}

	public void changeAnimation(String pack, String animation, byte anchor, boolean loop) {
		this.pack = pack;
		this.animation = GAnimationManager.get(pack, animation);
		this.anchor = anchor;
		this.loop = loop;
		// time restarts, so a new animation starts from its first frame.
		time = 0;
		setName(animation);
		setFrame();
	}

	private void setFrame() {
		frame = animation.getKeyFrame(time, loop);
		// Size follows the frame, so frames of different sizes change width, height and the
		// derived collision offsets.
		setSize(frame.getRegionWidth(), frame.getRegionHeight());
	}

	/** 不循环的动画是否已播到最后一帧之后 */
	public boolean isAnimationFinished() {
		// A looping animation never reports finished.
		return !loop && animation.isAnimationFinished(time);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		time += delta;
		setFrame();
	}

	/** 帧左上角相对锚点的 y */
	private float top() {
		// y points down: anchor 4 puts the top half a height above the position; every other
		// anchor is treated as bottom-aligned.
		return anchor == 4 ? -getHeight() / 2 : -getHeight();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float w = getWidth();
		// The origin (w/2, -top) is the anchor, so scale and rotation pivot on it. Example: a
		// 40x60 frame at (100, 200) with anchor 2 is drawn from (80, 140) with origin (20, 60).
		batch.draw(frame, getX() - w / 2, getY() + top(), w / 2, -top(), w, getHeight(), getScaleX(), getScaleY(),
				getRotation());
	}

	/** 碰撞区在父节点坐标中的 x, y, w, h（随缩放） */
	public float[] getArea() {
		for (int i = 0; i < 4; i++) {
			area[i] = getArea(i);
		}
		// Turns the offsets into parent coordinates.
		area[0] += getX();
		area[1] += getY();
		return area;
	}

	/** 碰撞区的第 i 项：0、1 为相对位置的偏移，2、3 为宽高（随缩放） */
	public float getArea(int i) {
		int[] a = animation.area;
		switch (i) {
		case 0:
			// a[0] is measured from the frame's left edge; subtracting half the width makes it
			// relative to the anchor before scaling. a[0] 10, width 40 and scale 2 give -20.
			return (a[0] - getWidth() / 2) * getScaleX();
		case 1:
			// a[1] is measured from the frame top, shifted by top() to be relative to the anchor.
			return (a[1] + top()) * getScaleY();
		case 2:
			return a[2] * getScaleX();
		default:
			return a[3] * getScaleY();
		}
	}

	public int getFlag() {
		return flag;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isCanEat() {
		return canEat;
	}

	public void setCanEat(boolean canEat) {
		this.canEat = canEat;
	}

	public boolean isChange() {
		return change;
	}

	public void setChange(boolean change) {
		this.change = change;
	}

	public String getAnimationPack() {
		return pack;
	}

	/** 移出父节点、清除动作；本类的放回对象池 */
	public void free() {
		remove();
		clearActions();
		// Subclasses such as MyPetSprite are only removed, never pooled.
		if (getClass() == MyPoolSprite.class) {
			pool.free(this);
		}
	}

	@Override
	public void reset() {
		// Animation, flag and score are not reset here, because getInstance sets them again.
		setScale(1);
		setRotation(0);
		setColor(Color.WHITE);
		setVisible(true);
		canEat = false;
		change = false;
	}
}
