/*
 * Each layer maps to its stage group through GStage.getLayer.
 */
package com.sg.synefen.core.util;

/**
 * 舞台图层，按声明顺序从下往上绘制
 */
public enum GLayer {
	bottom, map, sprite, particle, ui, button, top, most;

	public GGroupEx getGroup() {
		return GStage.getLayer(this);
	}
}
