package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * 场景按钮的监听
 */
public class MyInputListener extends InputListener {
}
