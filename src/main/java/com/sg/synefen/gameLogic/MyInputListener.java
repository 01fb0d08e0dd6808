/*
 * InputListener that registers itself for touch focus when its touchDown returns false, so it
 * still receives touchUp. The base handle only adds focus for handled touch-downs.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * 场景按钮的监听：touchDown 返回 false 也照样收到 touchUp (场景代码的按钮多在 touchDown 只放音效并返回
 * false，靠 touchUp 做事)
 */
public class MyInputListener extends InputListener {
	@Override
	public boolean handle(Event e) {
		boolean handled = super.handle(e);
		// Applies only to unhandled touchDown events that still ask for focus; handled ones
		// already got focus in super.handle.
		if (!handled && e instanceof InputEvent && ((InputEvent) e).getType() == InputEvent.Type.touchDown
				&& ((InputEvent) e).getTouchFocus()) {
			InputEvent event = (InputEvent) e;
			event.getStage().addTouchFocus(this, event.getListenerActor(), event.getTarget(), event.getPointer(),
					event.getButton());
		}
		return handled;
	}
}
