/*
 * Sprites kept out of the pool: pet, chests, red packets and the boss. Each frame the pet eases
 * toward a point behind and above the role, while the boss flies in, bobs, and alternately throws
 * bullets and items into map group 1 during a run. The optional shadow is drawn from the current
 * frame, and MyPoolSprite.setParent inserts and removes it.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.gameLogic.scene.MyRank;

/**
 * 宠物（跟随角色）、宝箱、红包和 BOSS，不进对象池。
 * 影子在加入父节点时插到它下面，移出时一起移出。
 */
public class MyPetSprite extends MyPoolSprite {
	private int bossId, bossBlood, throwNum;
	/**
	 * The first throw comes after 4 s; each later one resets this to 2.5 s.
	 */
	private float throwTime = 4;

	public MyPetSprite(String pack, String animation, byte anchor) {
		this(pack, animation, anchor, true);
	}

	public MyPetSprite(String pack, String animation, byte anchor, boolean hasShadow) {
		changeAnimation(pack, animation, anchor, true);
		if (hasShadow) {
			shadow = new Actor() {
				@Override
				public void draw(Batch batch, float parentAlpha) {
					// 当前帧压扁涂黑画在脚下
					float w = MyPetSprite.this.getWidth(), h = MyPetSprite.this.getHeight() / 4;
					batch.setColor(0, 0, 0, 0.3f * parentAlpha);
					batch.draw(frame, MyPetSprite.this.getX() - w / 2, MyPetSprite.this.getY() - h / 2, w, h);
				}
			};
		}
	}

	public MyPetSprite(String pack, String animation, byte anchor, int bossId) {
		this(true, pack, animation, anchor, bossId);
	}

	/** BOSS：从右边飞进来后上下浮动 */
	public MyPetSprite(boolean isBoss, String pack, String animation, byte anchor, int bossId) {
		// The boss has no shadow.
		this(pack, animation, anchor, false);
		this.bossId = bossId;
		// Integer division: bossId 7 gives 20 + 3 = 23.
		bossBlood = getBossMaxHP();
		setPosition(1000, 300);
		// Slides to x 660 over 2 s, then bobs 30 px down and back, 2 s per cycle.
		addAction(Actions.sequence(Actions.moveTo(660, 300, 2, Interpolation.pow2Out), Actions.forever(Actions
				.sequence(Actions.moveBy(0, -30, 1, Interpolation.sine), Actions.moveBy(0, 30, 1, Interpolation.sine)))));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// 跑酷中的宠物跟在角色身后上方
		if (this == MyRank.pet) {
			// k is the part of the gap closed this frame, about 0.083 at 60 fps; capping at 1
			// makes a long frame snap exactly onto the target.
			float k = Math.min(1, delta * 5);
			setPosition(getX() + (MyRank.role.getX() - 70 - getX()) * k, getY() + (MyRank.role.getY() - 50 - getY()) * k);
		} else if (this == MyRank.boss && MyRank.rankStatus == MyRank.ST_RUN && !MyRank.isRankOver
				&& !MyRank.isBossBeKill && (throwTime -= delta) <= 0) {
			throwThing();
		}
	}

	/** BOSS 轮流扔出子弹（flag 15，要躲开）和水枪、强力锤（flag 16，吃掉打 BOSS），都放进地图组 1 */
	private void throwThing() {
		throwTime = 2.5f;
		// Throws alternate bullet then item. The item name uses the incremented count: the second
		// throw gives 2/2%2 = 1, "item9", the fourth gives "item8".
		boolean item = throwNum++ % 2 == 1;
		// Subtracting the map's x turns the boss position into map-group coordinates. Bullets
		// spawn at the role's height minus 50, items 60 above the boss.
		MyPoolSprite s = MyPoolSprite.getInstance("mapObjects", item ? "item" + (8 + throwNum / 2 % 2) : "bullet",
				getX() - MyRank.rankMap.getX(), item ? getY() - 60 : MyRank.role.getY() - 50,
				MyRank.rankMap.getGroup(1), item ? 16 : 15);
		if (item) {
			// 和 MyRank.setScorllSpeed 里 flag 16 的动作一样：上下浮动，在屏幕上每帧左移 1.5
			s.setCanEat(true);
			float t = 0.23f;
			s.addAction(Actions.parallel(Actions.forever(Actions.moveBy(MyRank.curScorllSpeed - 1.5f, 0, 0)),
					Actions.forever(Actions.sequence(Actions.moveBy(0, -40, t, Interpolation.sineOut),
							Actions.moveBy(0, 40, t, Interpolation.sineIn), Actions.moveBy(0, 40, t, Interpolation.sineOut),
							Actions.moveBy(0, -40, t, Interpolation.sineIn)))));
		} else {
			// Bullets move 2 px left per frame within the map, on top of the map's own scrolling.
			s.addAction(Actions.forever(Actions.moveBy(-2, 0, 0)));
		}
	}

	public int getBossBlood() {
		return bossBlood;
	}

	public void setBossBlood(int blood) {
		bossBlood = blood;
	}

	/** 水枪光线每 15 帧打掉 1 点，一次约 9 点 */
	public int getBossMaxHP() {
		return 20 + bossId / 2;
	}
}
