/*
 * A scene2d action that, each frame, finds the centre of the role's collision area, converts it
 * from the role's parent into the tracked actor's parent coordinates, and steps the actor toward
 * it at speed pixels per second. The target is recomputed every frame, so the path bends as the
 * role moves.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * 吸附：演员（磁铁下的金币等）以 speed 像素/秒飞向角色碰撞区中心，角色走动时跟着转向
 */
public class MyTrackAction extends Action {
	private final Vector2 p = new Vector2();
	private MyRoleSprite role;
	private float speed;
	private boolean end;

	/** b 为 true 时到达角色后动作结束，否则一直贴着角色 */
	public static MyTrackAction absorb(MyRoleSprite role, float speed, boolean b) {
		MyTrackAction a = new MyTrackAction();
		a.role = role;
		a.speed = speed;
		a.end = b;
		return a;
	}

	@Override
	public boolean act(float delta) {
		float[] r = role.getArea();
		// getArea() gives x, y, width and height in the role parent's space; the centre is the x
		// and y plus half the width and height.
		p.set(r[0] + r[2] / 2, r[1] + r[3] / 2);
		// A role with no parent has its area used as stage coordinates unchanged.
		if (role.getParent() != null) {
			role.getParent().localToStageCoordinates(p);
		}
		actor.getParent().stageToLocalCoordinates(p);
		float dx = p.x - actor.getX(), dy = p.y - actor.getY(), d = (float) Math.sqrt(dx * dx + dy * dy);
		// The actor snaps onto the target once it is within one step, so it never overshoots. For
		// example, speed 600 at delta 1/60 gives a 10 px step.
		if (d <= speed * delta) {
			actor.setPosition(p.x, p.y);
			return end;
		}
		actor.moveBy(dx / d * speed * delta, dy / d * speed * delta);
		return false;
	}
}
