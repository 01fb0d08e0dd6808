/*
 * Builds a parallax background from one MyData.bgData row: after the first entry, each triple is
 * region name, y and speed factor. Each layer gets 848/w + 2 copies of its region side by side,
 * and each copy carries its own action. The action moves it left by factor times scroll speed
 * while MyRank.isMoveScreen holds, and jumps it right by the whole strip once it is fully off the
 * left. loadData must run before init, since init looks regions up in the atlas.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.gameLogic.scene.MyRank;

/**
 * 关卡背景：MyData.bgData 中一行的各层图片横向铺满屏幕，
 * 地图在卷动时每层每帧左移 速度系数 * 卷轴速度，移出左边的一块接到最右边。
 * 图片取自 mapBG.pack
 */
public class MyMapBackground extends Group {
	private TextureAtlas atlas;
	private int id;

	public void loadData() {
		atlas = GAssetsManager.getTextureAtlas("mapBG.pack");
	}

	public void init(int id) {
		this.id = id;
		String[] r = MyData.bgData.get(id);
		for (int i = 1; i < r.length; i += 3) {
			TextureRegion region = atlas.findRegion(r[i]);
			final float y = Float.parseFloat(r[i + 1]), k = Float.parseFloat(r[i + 2]);
			// For w 300, n = 2 + 2 = 4 tiles covering 1200 px, so one tile can wrap while the rest
			// still fill the screen.
			final int w = region.getRegionWidth(), n = 848 / w + 2;
			for (int j = 0; j < n; j++) {
				final MyImage tile = new MyImage(region, j * w, y, 0);
				tile.addAction(new Action() {
					@Override
					public boolean act(float delta) {
						if (MyRank.isMoveScreen) {
							tile.moveBy(-k * MyRank.curScorllSpeed, 0);
						}
						if (tile.getX() <= -w) {
							// Moving by n times w puts the tile just after the last one, keeping
							// the strip seamless.
							tile.moveBy(n * w, 0);
						}
						// Returning false keeps the action running for the tile's lifetime.
						return false;
					}
				});
				addActor(tile);
			}
		}
	}

	public int getId() {
		return id;
	}

	/** 去掉当前背景的各层 */
	public void free() {
		// Keeps the atlas loaded, so init can follow with another id.
		clearChildren();
	}

	/** 离开关卡时连图集一起释放 */
	public void freeMapbg() {
		clear();
		remove();
		GAssetsManager.unloadTextureAtlas("mapBG.pack");
	}
}
