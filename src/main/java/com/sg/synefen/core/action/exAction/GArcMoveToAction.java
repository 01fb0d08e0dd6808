/*
 * Moves an actor along a quadratic Bezier curve from wherever it stands when the action begins to
 * the end point. The curve bends toward the control point but does not pass through it.
 */
package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * 沿弧线（二次贝塞尔曲线，经过控制点方向）移动到目标点
 */
public class GArcMoveToAction extends TemporalAction {
	private float startX, startY, controlX, controlY, endX, endY;

	/** 移到 (x, y)，弧线向控制点 (controlX, controlY) 弯曲 */
	public static GArcMoveToAction arcMoveTo(float x, float y, float controlX, float controlY, float duration,
			Interpolation interpolation) {
		GArcMoveToAction action = Actions.action(GArcMoveToAction.class);
		action.endX = x;
		action.endY = y;
		action.controlX = controlX;
		action.controlY = controlY;
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	@Override
	protected void begin() {
		startX = actor.getX();
		startY = actor.getY();
	}

	@Override
	protected void update(float percent) {
		// The weights always sum to 1. At percent 0.5 they are 0.25, 0.5 and 0.25, so the actor
		// passes halfway between the chord's midpoint and the control point.
		float a = (1 - percent) * (1 - percent), b = 2 * percent * (1 - percent), c = percent * percent;
		actor.setPosition(a * startX + b * controlX + c * endX, a * startY + b * controlY + c * endY);
	}
}
