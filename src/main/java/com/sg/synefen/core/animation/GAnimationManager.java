/*
 * Keeps a static map from pack name to loaded frame animations. load reads the atlas flipped,
 * builds one GAnimation per distinct region name, and keeps the atlas so unload can dispose its
 * textures. get throws when the pack or the animation is missing, so a pack must be loaded before
 * use.
 */
package com.sg.synefen.core.animation;

import java.util.HashMap;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.sg.synefen.core.util.GRes;

/**
 * 帧动画包：animation/名字.pack 是一个 TextureAtlas，同名的区域按顺序是一个动画的各帧。
 * 动画第一帧可带整数字段：area: x, y, w, h 碰撞区（相对帧的左上角，缺省整帧），
 * score: 被吃掉的分数（缺省 0），time: 每帧毫秒（缺省 100）。
 */
public class GAnimationManager {
	private static final HashMap<String, Pack> packs = new HashMap<String, Pack>();

	public static class GAnimation extends Animation<TextureRegion> {
		public final int[] area;
		public final int score;

		GAnimation(float frameDuration, Array<AtlasRegion> frames, int[] area, int score) {
			super(frameDuration, frames);
			this.area = area;
			this.score = score;
		}
	}

	private static class Pack extends HashMap<String, GAnimation> {
		final TextureAtlas atlas;

		Pack(TextureAtlas atlas) {
			this.atlas = atlas;
		}
	}

	/** 立即加载，已加载时不做事；舞台 y 轴向下，区域上下翻转 */
	public static void load(String name) {
		if (packs.containsKey(name)) {
			return;
		}
		TextureAtlas atlas = new TextureAtlas(GRes.openFileHandle(GRes.getAnimationPath(name + ".pack")), true);
		Pack pack = new Pack(atlas);
		for (AtlasRegion r : atlas.getRegions()) {
			// Only the first region seen for a name supplies area, score and time. findRegions
			// still collects every frame with that name in index order.
			if (!pack.containsKey(r.name)) {
				int[] area = r.findValue("area"), score = r.findValue("score"), time = r.findValue("time");
				// time is in milliseconds, e.g. 50 gives 0.05 s per frame.
				pack.put(r.name, new GAnimation(time == null ? 0.1f : time[0] / 1000f, atlas.findRegions(r.name),
						area == null ? new int[] { 0, 0, r.getRegionWidth(), r.getRegionHeight() } : area,
						score == null ? 0 : score[0]));
			}
		}
		packs.put(name, pack);
	}

	public static void unload(String name) {
		Pack pack = packs.remove(name);
		if (pack != null) {
			// Animations from this pack would still point at the disposed textures, so they must
			// not be used after unload.
			pack.atlas.dispose();
		}
	}

	public static boolean isLoaded(String name) {
		return packs.containsKey(name);
	}

	public static GAnimation get(String pack, String animation) {
		Pack p = packs.get(pack);
		GAnimation a = p == null ? null : p.get(animation);
		if (a == null) {
			throw new GdxRuntimeException("no animation " + pack + "/" + animation);
		}
		return a;
	}
}
