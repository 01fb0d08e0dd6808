/*
 * Moves its actor along a quadratic curve toward another actor's current position. The target is
 * re-read every frame, so a moving target is still reached. The start point and flight time are
 * fixed on the first act call.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 沿弧线飞到目标演员的位置后结束：起点到终点的二次曲线，中间拱起 height，
 * 以 speed 像素/秒的平均速度飞行，进度按 Interpolation.PowOut(power) 先快后慢
 */
public class MyCurveTracerAction extends Action {
	private final Vector2 p = new Vector2();
	private Actor target;
	private Interpolation in;
	private float speed, height, x0, y0, time, duration = -1;

	public static MyCurveTracerAction absorb(Actor target, int speed, int power, int height) {
		MyCurveTracerAction a = new MyCurveTracerAction();
		a.target = target;
		a.speed = speed;
		a.in = new Interpolation.PowOut(power);
		a.height = height;
		return a;
	}

	@Override
	public boolean act(float delta) {
		p.set(target.getX(), target.getY());
		target.getParent().localToStageCoordinates(p);
		actor.getParent().stageToLocalCoordinates(p);
		// A duration of -1 marks the first call. Example: a 300 px gap, height 100 and speed 400
		// give (300 + 100) / 400 = 1 second.
		if (duration < 0) {
			x0 = actor.getX();
			y0 = actor.getY();
			duration = (Vector2.len(p.x - x0, p.y - y0) + height) / speed;
		}
		time += delta;
		// With power 2 at half time, PowOut gives t = 1 - 0.5² = 0.75, so most of the path is
		// covered early; clamping to 1 makes the last step land on the target.
		float t = in.apply(Math.min(1, time / duration));
		// 控制点在中点上方 height（y 向下）
		float cx = (x0 + p.x) / 2, cy = Math.min(y0, p.y) - height;
		actor.setPosition((1 - t) * (1 - t) * x0 + 2 * t * (1 - t) * cx + t * t * p.x,
				(1 - t) * (1 - t) * y0 + 2 * t * (1 - t) * cy + t * t * p.y);
		return time >= duration;
	}
}
