package com.sg.synefen.gameLogic;

import com.sg.synefen.core.util.GGroupEx;

/**
 * 对话框
 */
public class GDialog extends GGroupEx {
}
