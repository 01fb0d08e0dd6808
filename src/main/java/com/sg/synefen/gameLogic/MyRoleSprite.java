/*
 * Moves one runner per frame. act applies gravity, or the easing toward FLY_Y while flying. It
 * then lands the runner on, or pushes it back from, the images of map group 0, and resolves
 * contacts with the sprites of map group 1: coins, items, enemies, obstacles and springs. Last, it
 * picks the animation from the ground and jump state. The input methods (toJump, toSquat, toGlide
 * and the rest) only change vy, jumps, flying or the animation; the movement itself happens in
 * act, and only after run has supplied a map. Score, item timers and task progress live in
 * MyRank's static fields, and the death flag is static, shared by every instance and reset by the
 * constructor.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;

/**
 * 跑酷角色。位置是脚底中点，y 向下，速度按帧计。
 * 动画：move squat jump_up jump_down jump2_up jump2_down glide fly dead，名字就是当前动画名。
 * 每帧在 act 里受重力、落到地图组 0 的图片上、被挡住时往后推，并和组 1 的精灵碰撞；
 * 图层暂停时 act 不跑，角色也就停住。
 */
public class MyRoleSprite extends MyPoolSprite {
	/**
	 * Per-frame units with y pointing down, so negative vy means rising. Because gravity is added
	 * before each move, a ground jump of 16 rises 15 + 14 + ... + 1 = 120 px before it starts to
	 * fall.
	 */
	static final float G = 1, JUMP = 16, JUMP2 = 14, BOUNCE = 12, MAX_FALL = 18, GLIDE_FALL = 2, FLY_Y = 260,
			STEP = 16;
	/** 弹簧跳在空中 SPRINGTIME 秒 */
	static final float SPRING = G * MyRank.SPRINGTIME * 60 / 2;
	/**
	 * Static, so getDead can be read without an instance. Any new MyRoleSprite clears it.
	 */
	private static boolean dead;
	private final GParticleSprite vehicle;
	/**
	 * Set to 4 with skill 2, to 3 with skill 1, and to 2 otherwise. It counts the ground jump as
	 * well.
	 */
	private final int maxJumps;
	private MyMap map;
	private float vy, shadowY;
	/**
	 * Counts eaten coins only to rotate through the six pickup sounds.
	 */
	private int jumps, coins;
	private boolean ground, blocked, flying, paused;
	/** 被推到 FOUCE_X 左边后走回来 */
	private final Action moveToFocus = new Action() {
		@Override
		public boolean act(float delta) {
			if (!blocked) {
				moveBy(Math.min(3, MyRank.FOUCE_X - getX()), 0);
			}
			return getX() >= MyRank.FOUCE_X;
		}
	};

	public MyRoleSprite(String pack, String animation, boolean hasShadow, GParticleSprite vehicle) {
		changeAnimation(pack, animation);
		this.vehicle = vehicle;
		dead = false;
		// The skill check is made once, at construction.
		maxJumps = MyData.gameData.hasSkill(2) ? 4 : MyData.gameData.hasSkill(1) ? 3 : 2;
		if (hasShadow) {
			shadow = new Actor() {
				@Override
				public void draw(Batch batch, float parentAlpha) {
					// 当前帧压扁涂黑画在脚下的地面上
					if (shadowY > 0) {
						// The shadow only appears when collideImages found a surface below the
						// feet; shadowY stays 0 when none was found. The shadow is a quarter of
						// the runner's height, centred on that surface.
						float w = MyRoleSprite.this.getWidth(), h = MyRoleSprite.this.getHeight() / 4;
						batch.setColor(0, 0, 0, 0.3f * parentAlpha);
						batch.draw(frame, MyRoleSprite.this.getX() - w / 2, shadowY - h / 2, w, h);
					}
				}
			};
		}
	}

	/** 每帧由 MyRank 调用，记下地图，移动和碰撞在 act 里做 */
	public void run(MyMap map) {
		this.map = map;
	}

	@Override
	public void act(float delta) {
		// Returning before super.act also freezes every action on the runner, including
		// moveToFocus.
		if (paused) {
			return;
		}
		super.act(delta);
		// The vehicle is repositioned on every unpaused frame, even after death or before a map
		// exists.
		if (vehicle != null) {
			vehicle.setPosition(-getWidth() * getScaleX() / 2, -getHeight() * getScaleY() / 3);
		}
		if (dead || map == null) {
			return;
		}
		// The identity check (true) keeps moveToFocus from being queued twice while it is still
		// running.
		if (getX() < MyRank.FOUCE_X && !getActions().contains(moveToFocus, true)) {
			addAction(moveToFocus);
		}
		// The bottom of the collision area before this frame's move. The collision checks compare
		// against it to tell a landing from above apart from a hit from the side.
		float feet = getY() + getArea(1) + getArea(3);
		if (getName().equals("fly")) {
			if (flying) {
				// Closes one tenth of the remaining gap each frame; for example, at y = 360 it
				// moves up 10 px. When flying is false the fly animation holds its height.
				moveBy(0, (FLY_Y - getY()) / 10);
			}
		} else {
			// Falling speed is capped at 18, or at 2 while gliding.
			vy = Math.min(vy + G, getName().equals("glide") ? GLIDE_FALL : MAX_FALL);
			// vy is copied here because collideImages zeroes it on landing. Standing still gives v
			// = 1 each frame, so the landing sound below needs a real fall faster than 6; stepping
			// off an edge instead spends the first jump.
			float v = vy;
			boolean was = ground;
			moveBy(0, vy);
			collideImages(feet);
			if (ground && v > 6) {
				GSound.playSound(MyRank.itemTime_big > 0 ? "r_landing_big.ogg" : "r_landing.ogg");
			} else if (was && !ground) {
				// 走出平台边缘，算用掉了一跳
				jumps = 1;
			}
			// Dies once the top of the collision area passes below y = 480.
			if (getY() + getArea(1) > 480) {
				setDead(true);
				return;
			}
			// On the ground any animation except squat becomes move. In the air, anything other
			// than glide shows the up or down frame of the single jump, or of the multi-jump once
			// more than one jump has been used.
			String n = getName(), a = n;
			if (ground) {
				if (!n.equals("squat")) {
					a = "move";
				}
			} else if (!n.equals("glide")) {
				a = (jumps > 1 ? "jump2_" : "jump_") + (vy < 0 ? "up" : "down");
			}
			if (!a.equals(n)) {
				changeAnimation(getAnimationPack(), a);
			}
		}
		// Sprite contacts are checked every frame, even while flying. isSafe is what makes flying
		// harmless.
		collideSprites(feet);
	}

	/** 组 0 的图片：从上面落下时站上去；厚的从左边撞上时被推回去（巨大化时撞碎 flag 1 的墙），薄的能穿过 */
	private void collideImages(float oldFeet) {
		// Children of the map group are in map coordinates, so map.getX() is added to move them
		// into the runner's space.
		float mx = map.getX(), ax = getX() + getArea(0), aw = getArea(2), ah = getArea(3), ay = getY() + getArea(1);
		ground = false;
		blocked = false;
		shadowY = 0;
		SnapshotArray<Actor> a = map.getGroup(0).getChildren();
		// The early break assumes the images are ordered by x. Anything after the first image that
		// starts right of the runner is never checked.
		for (int i = 0; i < a.size; i++) {
			MyPoolImage m = (MyPoolImage) a.get(i);
			float x = m.getX() + mx + m.getArea(0), y = m.getY() + m.getArea(1);
			if (x > ax + aw) {
				break;
			}
			if (x + m.getArea(2) <= ax) {
				continue;
			}
			// This is a landing: the runner is not rising, its feet were at or above the top
			// before the move, and they are now at or below it. The runner is snapped onto the top
			// edge.
			if (vy >= 0 && oldFeet <= y && ay + ah >= y) {
				moveBy(0, y - ay - ah);
				ay = y - ah;
				vy = 0;
				ground = true;
			} else if (m.getArea(3) > 40 && ay + ah > y + STEP && ay < y + m.getArea(3)
					&& ax + aw - x <= MyRank.curScorllSpeed + 8) {
				// In giant mode, flag 1 walls shatter instead of blocking. Stepping i back
				// revisits this slot once free takes the image out of the children. The blocking
				// check is only reached for images taller than 40 whose top lies more than STEP
				// above the feet, and only when the runner's right edge has sunk into them no
				// deeper than the scroll speed plus 8, meaning a fresh hit from the left.
				if (m.getFlag() == 1 && MyRank.itemTime_big > 0) {
					tread(m.getX(), y + m.getArea(3) / 2);
					m.free();
					i--;
					continue;
				}
				// The runner is pushed back to the image's left edge. Setting blocked stops
				// moveToFocus from walking it back in this frame.
				moveBy(x - ax - aw, 0);
				ax = x - aw;
				blocked = true;
			}
			// Keeps the highest surface at or below the feet (the smallest y) as the place to draw
			// the shadow.
			if (y >= ay + ah - 1 && (shadowY == 0 || y < shadowY)) {
				shadowY = y;
			}
		}
	}

	/** 组 1 的精灵：吃金币和道具、踩怪、撞上障碍、踩弹簧 */
	private void collideSprites(float oldFeet) {
		float mx = map.getX(), ax = getX() + getArea(0), ay = getY() + getArea(1), aw = getArea(2), ah = getArea(3);
		SnapshotArray<Actor> a = map.getGroup(1).getChildren();
		// Stops at the first fatal contact, so nothing else is collected in that frame.
		for (int i = 0; i < a.size && !dead; i++) {
			MyPoolSprite s = (MyPoolSprite) a.get(i);
			float y = s.getY() + s.getArea(1);
			if (!GTools.hit(ax, ay, aw, ah, s.getX() + mx + s.getArea(0), y, s.getArea(2), s.getArea(3))) {
				continue;
			}
			int f = s.getFlag();
			switch (f) {
			// Flags 11 and 16 are items. Flag 9 is a flying coin and falls through to the coin
			// case. A sprite that cannot be eaten yet is skipped.
			case 9:
			case 11:
			case 16:
				if (!s.isCanEat()) {
					break;
				}
				if (f != 9) {
					eatItem(s);
					i--;
					break;
				}
			case 2:
				eatCoin(s, mx);
				i--;
				break;
			case 10:
				eatItem(s);
				i--;
				break;
			case 14:
				// 宝箱
				MyRank.baoXiangNum++;
				GSound.playSound("getbox.ogg");
				s.free();
				i--;
				break;
			// Enemies are crushed in giant mode, or when the runner is falling and its feet
			// started at or above the enemy's vertical middle. For example, an enemy with top 300
			// and height 40 can be stomped from feet at 315 or higher. Any other contact hurts.
			case 3:
			case 4:
			case 12:
			case 13:
				if (isSafe()) {
					break;
				}
				if (MyRank.itemTime_big > 0 || vy > 0 && oldFeet <= y + s.getArea(3) / 2) {
					if (MyRank.itemTime_big <= 0) {
						// 踩扁了弹起来，还能再跳；技能 14 踩怪得分翻倍
						vy = -BOUNCE;
						// Resetting jumps to 1 gives back every air jump after a stomp.
						jumps = 1;
						if (MyData.gameData.hasSkill(14)) {
							s.setScore(s.getScore() * 2);
						}
					}
					MyRank.flyThing(s, 760);
					addScoreNumber(s, mx);
					// Only flags 3 and 4 advance task 4.
					if (f < 5) {
						judgeTask(4);
					}
					tread(s.getX(), s.getY() - s.getHeight() / 2);
					s.free();
					i--;
				} else {
					hurt();
				}
				break;
			// These obstacles cannot be stomped; only giant mode breaks them. Flag 6 is a missile
			// and counts as intercepted by giant mode or by a shield.
			case 5:
			case 6:
			case 15:
				if (isSafe()) {
					break;
				}
				if (MyRank.itemTime_big > 0) {
					if (f == 6) {
						interceptMissile();
					}
					tread(s.getX(), s.getY() - s.getHeight() / 2);
					s.free();
					i--;
				} else {
					if (f == 6 && MyRank.item_isShield) {
						interceptMissile();
					}
					hurt();
				}
				break;
			case 7:
				if (vy >= 0 && !flying) {
					MyRank.isSpring = true;
					// SPRING equals G * SPRINGTIME * 30, the launch speed for which half the
					// airtime at 60 frames per second is spent rising. For example, SPRINGTIME 1
					// gives 30.
					vy = -SPRING;
					jumps = 1;
					ground = false;
					GSound.playSound("r_spring.ogg");
				}
				break;
			}
		}
	}

	/** 吃金币、水果、飞币；吃光一堆金币有奖励 */
	private void eatCoin(MyPoolSprite s, float mx) {
		String n = s.getName();
		// The coin's value goes through raise, so skills 18 and 36 apply here too.
		MyRank.score += raise(s.getScore());
		if (MyRank.mapType == 0) {
			MyRank.power += 2;
		}
		MyRank.starCatcherNum++;
		judgeTask(12);
		if (n.equals("gold1") || n.equals("gold2")) {
			judgeTask(1);
		} else if (n.startsWith("fruit")) {
			judgeTask(2);
		} else if (s.getFlag() == 9) {
			judgeTask(3);
		}
		// coins % 6 + 1 cycles through sounds 1 to 6, so the seventh coin plays sound 1 again.
		GSound.playSound(s.getFlag() == 9 ? "r_get_flystar.ogg" : "r_get_star_0" + (coins++ % 6 + 1) + ".ogg");
		if (!MyData.gameData.isFluency()) {
			MyRank.particle_coinDisappear.create(s.getX(), s.getY() - s.getHeight() / 2, MyRank.group_move);
		}
		// A positive return means a whole coin lump has been eaten; its bonus is the count times
		// 10, for example 12 coins give 120. The bonus is written into s before s is freed so that
		// addScoreNumber can read it.
		int lump = map.eatLumpCoin(s);
		if (lump > 0) {
			s.setScore(lump * 10);
			addScoreNumber(s, mx);
			judgeTask(5);
			GSound.playSound("r_bonus.ogg");
		}
		s.free();
	}

	/** 冲刺、飞行、无敌时不怕怪和障碍 */
	private boolean isSafe() {
		return flying || getName().equals("fly") || MyRank.itemTime_rush > 0 || MyRank.invincibleTime > 0
				|| MyRank.isDeathFlyTime;
	}

	/** 巨人或护盾拦下导弹：算进任务 7，有技能 12 再加分（同 MyRank 清屏打掉导弹） */
	private void interceptMissile() {
		judgeTask(7);
		if (MyData.gameData.isInterceptMissile()) {
			// The bonus is divided by the score-percent factor. For example, 1000 with
			// getScorePercent 20 and showScoreNum 5 adds 1000 / 1.25 = 800.
			MyRank.score += (int) (MyData.gameData.getInterceptMissileNum()
					/ (1 + (MyData.gameData.getScorePercent() + MyRank.showScoreNum) / 100f));
			MyRank.get1000.create(108, 34, MyRank.group_UI);
		}
	}

	/** 撞上了：有护盾就碎掉护盾并短暂无敌，否则死 */
	private void hurt() {
		// A shield absorbs exactly one hit: it is removed and invincibleTime is set to 2.4, which
		// makes isSafe true until that timer runs out.
		if (MyRank.item_isShield) {
			MyRank.item_isShield = false;
			MyRank.invincibleTime = 2.4f;
		} else {
			setDead(true);
		}
	}

	/** 吃道具：item1~9，飞来的 flyitem 同名效果 */
	private void eatItem(MyPoolSprite s) {
		// Removing "fly" maps a flying item such as flyitem3 onto the same case as item3.
		switch (s.getName().replace("fly", "")) {
		case "item1":
			MyRank.eatItem_rush(0);
			break;
		case "item2":
			MyRank.eatItem_rush(1);
			break;
		case "item3":
			MyRank.eatItem_magnet();
			break;
		case "item4":
			MyRank.eatItem_escalator();
			break;
		case "item5":
			MyRank.eatItem_shield();
			break;
		case "item6":
			MyRank.eatItem_changeGold();
			break;
		case "item7":
			MyRank.eatItem_big(0, false);
			break;
		// Also catches any name that matches no case above; it only acts when a boss exists.
		default:
			// item8 强力锤、item9 超级水枪：打 BOSS
			if (MyRank.boss != null) {
				MyRank.eatItemBossKill();
			}
			break;
		}
		MyRank.addItemTitle(1, s);
		if (!MyData.gameData.isFluency()) {
			MyRank.particle_eatItem.create(0, -getHeight() / 2, MyRank.group_particle1_Role);
		}
		// Only flag 11 sprites advance task 9.
		if (s.getFlag() == 11) {
			judgeTask(9);
		}
		GSound.playSound("r_get_item.ogg");
		s.free();
	}

	/** 地图坐标 x, y 处的碎裂特效和声音 */
	private void tread(float x, float y) {
		if (!MyData.gameData.isFluency()) {
			MyRank.particle_tread.create(x, y, MyRank.group_move);
		}
		GSound.playSound("r_monster_break.ogg");
	}

	/** 跑：下蹲松开后站起来 */
	public void toMove() {
		if (ground && !dead && getName().equals("squat")) {
			changeAnimation(getAnimationPack(), "move");
		}
	}

	/** 跳：地上起跳，空中按角色能力再跳（两段，三段跳技能 3，四段跳技能 4） */
	public void toJump() {
		// Jumping is ignored while flying or in the fly animation.
		if (dead || flying || getName().equals("fly")) {
			return;
		}
		if (ground) {
			vy = -JUMP;
			jumps = 1;
			ground = false;
			GSound.playSound(MyRank.itemTime_big > 0 ? "r_jump_big.ogg" : "r_jump.ogg");
		} else if (jumps < maxJumps) {
			// An air jump sets vy to -14 whatever the current fall speed, so it always rises
			// again.
			vy = -JUMP2;
			jumps++;
			if (!MyData.gameData.isFluency()) {
				MyRank.particle_jump2.create(0, 0, MyRank.group_particle1_Role);
			}
			// Animation packs whose name starts with boy, mebius or ginga, ignoring case, get the
			// boy sound; every other pack gets the girl sound.
			GSound.playSound(getAnimationPack().matches("(?i)(boy|mebius|ginga).*") ? "r_second_jump_boy.ogg"
					: "r_second_jump_girl.ogg");
		} else {
			return;
		}
		changeAnimation(getAnimationPack(), jumps > 1 ? "jump2_up" : "jump_up");
	}

	/** 下蹲（滑铲），只在地上 */
	public void toSquat() {
		if (ground && !dead && !getName().equals("squat")) {
			changeAnimation(getAnimationPack(), "squat");
		}
	}

	/** 滑翔：下落时慢慢飘 */
	public void toGlide() {
		// Gliding can only start while falling in a jump animation.
		if (!ground && !dead && vy > 0 && getName().startsWith("jump")) {
			changeAnimation(getAnimationPack(), "glide");
		}
	}

	/** 滑翔结束，正常下落 */
	public void toDown() {
		if (getName().equals("glide")) {
			changeAnimation(getAnimationPack(), "jump_down");
		}
	}

	/** 冲刺、进出太空：飞到 FLY_Y 高度，不受重力 */
	public void toFly() {
		// act stops applying gravity and eases toward FLY_Y for as long as flying is true.
		flying = true;
		ground = false;
		vy = 0;
		changeAnimation(getAnimationPack(), "fly");
	}

	/** 飞行结束，落下 */
	public void flyEnd() {
		flying = false;
		vy = 0;
		// With jumps at 1 after leaving flight, maxJumps - 1 air jumps remain.
		jumps = 1;
		changeAnimation(getAnimationPack(), "jump_down");
	}

	public static boolean getDead() {
		return dead;
	}

	public void setDead(boolean dead) {
		MyRoleSprite.dead = dead;
		// 结算界面已卸下本局的角色动画包时（返回按钮），只记死亡
		if (dead && GAnimationManager.isLoaded(getAnimationPack())) {
			// When the pack is no longer loaded, only the flag changes and the animation stays as
			// it is.
			changeAnimation(getAnimationPack(), "dead", (byte) 2, false);
		}
	}

	/** 停住动画、动作和移动 */
	public void setPause(boolean pause) {
		paused = pause;
	}

	/** 取消暂停，当前动画从第 i 帧（只用 0）重新播放 */
	public void resumeAnimation(int i) {
		// The argument i is not used; the current animation simply restarts.
		paused = false;
		changeAnimation(getAnimationPack(), getName());
	}

	/** 停下自己的上下移动，好让别的动作接管位置 */
	public void removeJumpAction() {
		// Clearing flying also stops the fly branch of act, so a runner in the fly animation holds
		// its height until another action moves it.
		vy = 0;
		flying = false;
	}

	public void removeMoveToFocusAction() {
		removeAction(moveToFocus);
	}

	/** 回到动画 animation 的初始状态（巨大化结束时），飞行中不变 */
	public void runInitScript(String animation) {
		if (!flying) {
			changeAnimation(getAnimationPack(), animation);
		}
	}

	/**
	 * 关卡模式下任务进度加一。type：1 金币变的金块 2 水果 3 飞币 4 踩怪 5 吃光金币堆 9 飞来的道具
	 * 12 金币（越少越好）；6、7、8、10、11 由 MyRank 自己算
	 */
	public void judgeTask(int type) {
		// Progress only counts in model type 1, and only when the current task's type equals type.
		if (MyMainMenu.modelType == 1 && MyRank.task.getType() == type) {
			MyRank.taskNum++;
			MyRank.taskNumber.setNum(MyRank.taskNum);
		}
	}

	/** 奖励时间（技能 18）和巨人状态（技能 36）得分提高 */
	private static int raise(int score) {
		int percent = 0;
		if (MyRank.mapType == 1 && MyData.gameData.hasSkill(18)) {
			percent += MyData.gameData.getBonusAddPercent();
		}
		if (MyRank.itemTime_big > 0 && MyData.gameData.hasSkill(36)) {
			percent += MyData.gameData.getBigAddPercent();
		}
		// For example, score 10 with 30 percent becomes 10 + round(3.0) = 13.
		return score + Math.round(score * percent / 100f);
	}

	/**
	 * 加上 sprite 的分数，并在它所在的屏幕位置飘出这个数；offsetX 把它的 x 换到屏幕上。
	 * 金币堆奖励之外都是杀怪，有愿望 12 时多加分
	 */
	public static void addScoreNumber(MyPoolSprite sprite, float offsetX) {
		int score = raise(sprite.getScore());
		// The enemy-kill bonus goes to every sprite except flag 2, so a lump bonus sprite gets
		// none.
		if (MyRank.enemyKillIncrement && sprite.getFlag() != 2) {
			score += MyData.gameData.getEnemyKillAddNum();
		}
		// A total of zero or less neither adds to the score nor shows a number.
		if (score <= 0) {
			return;
		}
		MyRank.score += score;
		GNumSprite n = new GNumSprite(MyRank.mapObjectsAtlas.findRegion("063"), score, "/", 0, 6);
		n.setPosition(sprite.getX() + offsetX, sprite.getY() - sprite.getHeight());
		// The number drifts by -50 in y over 0.6 s, then removes itself from group_UI.
		n.addAction(Actions.sequence(Actions.moveBy(0, -50, 0.6f), Actions.removeActor()));
		MyRank.group_UI.addActor(n);
	}
}
