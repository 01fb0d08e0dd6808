/*
 * Wraps a callback as a pooled scene2d action that receives the frame delta and its actor on every
 * act. Returning true ends the action, and scene2d then removes it from the actor.
 */
package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * 每帧执行 GActInterface，直到它返回 true
 */
public class GSimpleAction extends Action {
	private GActInterface actInterface;

	public interface GActInterface {
		boolean run(float delta, Actor actor);
	}

	public static GSimpleAction simpleAction(GActInterface actInterface) {
		GSimpleAction action = Actions.action(GSimpleAction.class);
		action.actInterface = actInterface;
		return action;
	}

	@Override
	public boolean act(float delta) {
		return actInterface.run(delta, getActor());
	}
}
