package com.sg.synefen.gameLogic;

import com.sg.synefen.core.util.GGroupEx;

public class GEffectGroup extends GGroupEx {
}
