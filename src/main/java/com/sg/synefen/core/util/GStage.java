/*
 * Holds the single scene2d Stage and one GGroupEx per GLayer, added to the stage in enum order so
 * later layers draw above earlier ones. init must run before any other call, since every layer
 * method indexes the array it builds. act drives the stage each frame, either directly or, in slow
 * motion, in batched steps.
 */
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
	/** BOSS 死亡慢动作慢几倍：舞台每 SLOW 帧的时间才走一步 */
	public static final int SLOW = 4;
	/** BOSS 死亡慢动作计时：delayTime 是舞台上一步之后过去的时间，bossDeathDelta 是攒给舞台下一步的时间 */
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

	/** 舞台走一帧；慢动作时每过 SLOW / 60 秒走一步，这一步只走过去时间的 1/SLOW */
	public static void act(float delta, boolean slow) {
		if (!slow) {
			stage.act(delta);
			return;
		}
		delayTime += delta;
		bossDeathDelta += delta / SLOW;
		// Example with SLOW 4 at 60 fps (delta 1/60): after four frames delayTime reaches 4/60 and
		// bossDeathDelta 4 × (1/60)/4 = 1/60, so the stage steps once by 1/60, a quarter of real
		// speed; subtracting instead of zeroing keeps any leftover time.
		if (delayTime >= SLOW / 60f) {
			delayTime -= SLOW / 60f;
			float d = bossDeathDelta;
			bossDeathDelta = 0;
			stage.act(d);
		}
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
