/*
 * A scene2d actor wrapping a Spine skeleton. createPlayer loads the atlas, either through
 * GAssetsManager or privately, reads the skeleton JSON against it, sizes the actor to the skeleton
 * bounds and starts one animation on track 0. act advances the AnimationState and applies it to
 * the skeleton. draw copies the actor's position, scale, origin and colour onto the skeleton
 * before rendering with a renderer shared by every Player. free removes the actor and disposes
 * only an atlas the player loaded itself.
 */
package com.sg.synefen.gameLogic.scene.spine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GRes;

/**
 * 骨骼动画演员：spine/name.json + spine/name.atlas，根骨骼在演员坐标处
 */
public class Player extends Actor {
	/**
	 * One renderer serves every Player; it holds no per-skeleton state between draws.
	 */
	private static final SkeletonRenderer renderer = new SkeletonRenderer();
	private Skeleton skeleton;
	private AnimationState state;
	/** 自己加载的图集，free 时释放；共享图集为 null */
	private TextureAtlas ownAtlas;

	/**
	 * @param shared true: 图集由 GAssetsManager 管理（MyLoadAssets 预加载），false: 自己加载，free 时释放
	 */
	public static Player createPlayer(String name, boolean shared, String animation, boolean loop) {
		Player p = new Player();
		String atlasPath = GRes.getSpinePath(name + ".atlas");
		TextureAtlas atlas;
		if (shared) {
			// An atlas that is not loaded yet is queued and then loaded synchronously, so the get
			// below cannot fail for lack of loading.
			if (!GAssetsManager.isLoaded(atlasPath)) {
				GAssetsManager.loadSpineTextureAtlas(name);
				GAssetsManager.getManager().finishLoadingAsset(atlasPath);
			}
			atlas = GAssetsManager.getManager().get(atlasPath, TextureAtlas.class);
		} else {
			// A private atlas is kept in ownAtlas so that free can dispose it; shared atlases stay
			// under the asset manager.
			atlas = p.ownAtlas = new TextureAtlas(GRes.openFileHandle(atlasPath));
		}
		SkeletonData data = new SkeletonJson(atlas).readSkeletonData(GRes.openFileHandle(GRes.getSpinePath(name + ".json")));
		p.skeleton = new Skeleton(data);
		p.state = new AnimationState(new AnimationStateData(data));
		// Actor size comes from the skeleton data's bounds, not from the texture.
		p.setSize(data.getWidth(), data.getHeight());
		p.setAnimation(animation, loop);
		return p;
	}

	public void setAnimation(String animation, boolean loop) {
		// Track 0 is replaced, so the new animation starts at once instead of queueing.
		state.setAnimation(0, animation, loop);
	}

	/** 每次动画播完（循环时每圈）回调 */
	public void setcListner(final SkeletonModel.CompleteListner listener) {
		// Each call adds another listener, and none is ever removed, so calling twice runs both
		// callbacks on every completion.
		state.addListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void complete(AnimationState.TrackEntry entry) {
				listener.complete();
			}
		});
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The state must be updated before it is applied, or the skeleton would show the previous
		// frame's pose.
		state.update(delta);
		state.apply(skeleton);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// 按演员的缩放（绕原点）、颜色绘制
		skeleton.setPosition(getX() + getOriginX() * (1 - getScaleX()), getY() + getOriginY() * (1 - getScaleY()));
		skeleton.setScale(getScaleX(), getScaleY());
		// The actor's colour is copied, and its alpha is then multiplied by the parent's alpha.
		skeleton.getColor().set(getColor()).a *= parentAlpha;
		// Bone world transforms must be recomputed after changing position and scale, or the
		// renderer draws stale positions.
		skeleton.updateWorldTransform();
		renderer.draw(batch, skeleton);
	}

	public void free() {
		remove();
		if (ownAtlas != null) {
			ownAtlas.dispose();
			// Nulling the atlas makes a second free skip disposing it again.
			ownAtlas = null;
		}
	}
}
