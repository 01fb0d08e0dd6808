/*
 * Endless running map: layOut appends map files from names in rotation until the laid-out end is
 * two screens past the visible left edge, parsing each file once and caching it in MyData.mapData.
 * The per-frame action from updata calls layOut, launches missiles (flag 6) as they near the
 * screen, and frees objects more than 100 px past the left edge. All coins of one lump share one
 * int[] counter, so eatLumpCoin can tell when a lump is finished. init must run before the action,
 * because layOut reads names.
 */
package com.sg.synefen.gameLogic;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.scene.MyRank;

/**
 * 跑酷地图。组 0：可踩的图片（按 x 排序），组 1：精灵，组 2：藏起来的浮梯（flag 8），
 * 浮梯道具或清屏时 MyRank 把它们移进组 0。
 * 地图文件 data/map/名字.txt：首行 "width 宽"，之后每行 "种类 x y [个数]"，
 * 种类是 MyData.objData 的名字或金币堆编号；个数大于 1 时向右排开。
 * 名字轮流接在右边，所以地图不会跑完。
 */
public class MyMap extends Group {
	/**
	 * Callers reach these by index through getGroup; group 0 is re-sorted by x after every layout
	 * that adds objects.
	 */
	private final Group[] groups = { new Group(), new Group(), new Group() };
	private String[] names;
	private int next;
	/** 已铺好的地图的右端 */
	private float end;
	/** 金币堆的金币 -> {这堆还没吃的个数, 这堆的个数} */
	private final HashMap<Actor, int[]> lumps = new HashMap<Actor, int[]>();

	public MyMap() {
		// Hidden, so escalators are not drawn until they are moved into group 0.
		groups[2].setVisible(false);
	}

	/** 读 data/ 下的文本表：每行按空白分开，跳过空行和 # 开头的行 */
	public static String[][] read(String name) {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		// Each line is trimmed after splitting on "\n", which also drops the "\r" of CRLF lines.
		for (String line : GRes.openFileHandle(GRes.getDataPath(name)).readString("UTF-8").split("\n")) {
			line = line.trim();
			if (line.length() > 0 && line.charAt(0) != '#') {
				rows.add(line.split("\\s+"));
			}
		}
		return rows.toArray(new String[rows.size()][]);
	}

	public void init(String[] names) {
		// freeMap clears all children of this group, including the three groups, so they are added
		// again here.
		freeMap();
		for (Group g : groups) {
			addActor(g);
		}
		setPosition(0, 0);
		this.names = names;
		next = 0;
		end = 0;
		layOut();
	}

	public Group getGroup(int i) {
		return groups[i];
	}

	/** 每帧一次：铺前面的地图，放出快进屏的导弹，收掉出了屏幕左边的物体 */
	public Action updata() {
		return new Action() {
			@Override
			public boolean act(float delta) {
				layOut();
				SnapshotArray<Actor> a = groups[1].getChildren();
				// Iterates backwards because free() removes the child and shifts later indices.
				for (int i = a.size - 1; i >= 0; i--) {
					MyPoolSprite s = (MyPoolSprite) a.get(i);
					// Left edge of the collision box in screen terms. Example: map x -2000, sprite
					// x 1850 and area offset -20 give -170; with width 40 the right edge is -130,
					// below -100, so the sprite is freed.
					float x = s.getX() + getX() + s.getArea(0);
					if (x + s.getArea(2) < -100) {
						lumps.remove(s);
						s.free();
					} else if (s.getFlag() == 6 && x < 1100 && s.getActions().size == 0) {
						// 导弹比地图快，速度随 MyRank.setScorllSpeed 改
						s.addAction(Actions.repeat(-1, Actions.moveBy(-6f * MyRank.curScorllSpeed / 7.67f, 0, 0)));
						if (!MyData.gameData.isFluency()) {
							MyRank.particle_misslieLine.create(848, s.getY() - s.getHeight() / 2, MyRank.group_particle1_stop);
						}
						GSound.playSound("r_alert.ogg");
					}
				}
				// k takes 0 and then 2, which skips the sprite group 1 handled above.
				for (int k = 0; k < 3; k += 2) {
					a = groups[k].getChildren();
					for (int i = a.size - 1; i >= 0; i--) {
						MyPoolImage m = (MyPoolImage) a.get(i);
						if (m.getX() + getX() + m.getArea(0) + m.getArea(2) < -100) {
							m.free();
						}
					}
				}
				return true;
			}
		};
	}

	/** 地图铺到屏幕右边两屏以外 */
	private void layOut() {
		boolean added = false;
		// getX falls as the map scrolls, so the target grows; at getX -500 layout continues until
		// end reaches 2196. 1696 is twice 848.
		while (end < 1696 - getX()) {
			// Cycles through names forever; an empty array makes the modulo throw
			// ArithmeticException.
			String name = names[next++ % names.length];
			String[][] rows = MyData.mapData.get(name);
			if (rows == null) {
				rows = read("map/" + name + ".txt");
				MyData.mapData.put(name, rows);
			}
			// Row 0 is the "width W" header, so it is skipped here and read below.
			for (int i = 1; i < rows.length; i++) {
				String[] r = rows[i];
				add(r[0], end + Float.parseFloat(r[1]), Float.parseFloat(r[2]), r.length > 3 ? Integer.parseInt(r[3]) : 1);
			}
			// Each file advances end by its declared width, so the next file's coordinates start
			// where this one ends.
			end += Float.parseFloat(rows[0][1]);
			added = true;
		}
		if (added) {
			GStage.sort(groups[0], new Comparator<Actor>() {
				@Override
				public int compare(Actor a, Actor b) {
					return Float.compare(a.getX(), b.getX());
				}
			});
		}
	}

	private void add(String kind, float x, float y, int n) {
		float[] v = MyData.objData.get(kind);
		if (v == null) {
			// 金币堆
			float[] p = MyData.coinLumpData.get(kind);
			// Every coin in the lump maps to this same array: [0] counts uneaten coins, [1] the
			// total. Ten numbers in p give 5 coins and {5, 5}.
			int[] left = { p.length / 2, p.length / 2 };
			for (int i = 0; i < p.length; i += 2) {
				lumps.put(MyPoolSprite.getInstance("mapObjects", "gold", x + p[i], y + p[i + 1], groups[1], 2), left);
			}
			return;
		}
		// The last value of an objData row is the flag.
		int flag = (int) v[v.length - 1];
		for (int i = 0; i < n; i++) {
			// Rows holding only a flag become animated sprites spaced by frame width plus 10;
			// other rows become static images whose v[2] (collision width) sets the spacing.
			if (v.length == 1) {
				MyPoolSprite s = MyPoolSprite.getInstance("mapObjects", kind, x, y, groups[1], flag);
				x += s.getWidth() + 10;
			} else {
				// Flag 8 objects go to the hidden group 2.
				groups[flag == 8 ? 2 : 0].addActor(MyPoolImage.obtain(MyRank.mapObjectsAtlas.findRegion(kind), x, y, flag, v));
				x += v[2];
			}
		}
	}

	/** 吃掉金币 s，它是一堆里最后一个时返回这堆的个数，否则 0 */
	public int eatLumpCoin(Actor s) {
		int[] left = lumps.remove(s);
		// With {2, 3}, the first eat leaves 1 and returns 0; the next leaves 0 and returns 3. An
		// unknown or already-eaten coin returns 0, because it was already removed.
		return left != null && --left[0] == 0 ? left[1] : 0;
	}

	/** 物体放回对象池 */
	public void freeMap() {
		lumps.clear();
		for (int k = 0; k < 3; k++) {
			SnapshotArray<Actor> a = groups[k].getChildren();
			// free() removes the child from its group, so the loop ends once the array is empty.
			while (a.size > 0) {
				if (k == 1) {
					((MyPoolSprite) a.peek()).free();
				} else {
					((MyPoolImage) a.peek()).free();
				}
			}
		}
		// Also removes the three groups and this group's actions; init adds the groups back.
		clear();
	}
}
