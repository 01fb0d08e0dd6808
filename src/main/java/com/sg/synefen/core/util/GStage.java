package com.sg.synefen.core.util;

import java.util.Comparator;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * 848x480 的舞台，分层管理演员
 */
public class GStage {
	public static final int STAGE_WIDTH = 848, STAGE_HEIGHT = 480;
	private static Stage stage;
	private static GGroupEx[] layers;
	/** BOSS 死亡慢动作计时 */
	public static float delayTime;
	public static float bossDeathDelta;

	public static void init(Stage s) {
		stage = s;
		layers = new GGroupEx[GLayer.values().length];
		for (GLayer l : GLayer.values()) {
			layers[l.ordinal()] = new GGroupEx();
			stage.addActor(layers[l.ordinal()]);
		}
	}

	public static Stage getStage() {
		return stage;
	}

	public static GGroupEx getLayer(GLayer layer) {
		return layers[layer.ordinal()];
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	public static void removeActor(GLayer layer, Actor actor) {
		getLayer(layer).removeActor(actor);
	}

	public static void clearLayer(GLayer layer) {
		getLayer(layer).clear();
	}

	public static void clearAllLayers() {
		for (GLayer l : GLayer.values()) {
			clearLayer(l);
		}
	}

	public static void sort(Group group, Comparator<Actor> comparator) {
		group.getChildren().sort(comparator);
	}
}
