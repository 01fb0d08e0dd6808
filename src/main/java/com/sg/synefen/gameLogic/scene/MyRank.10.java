package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;

public class MyRank extends GScreen {
	public static MyMap rankMap;
	public static GEffectGroup group_move;
	public static GGroupEx group_UI;
	public static MyRoleSprite role;
	public static float curScorllSpeed;
	public static boolean isSpring;
	private static float tempRankScorllSpeed;

	public static GParticleSprite shield;
	public static GParticleSprite rush;
	public static GParticleSprite space;
	public static GParticleSprite big;
	private static GParticleSprite magnet;

	private static GParticleSystem particle_shield;
	private static GParticleSystem particle_shieldx15;
	private static GParticleSystem particle_rush;
	private static GParticleSystem particle_space;

	public static GEffectGroup group_particle1_stop;
	public static GEffectGroup group_particle1_Role;

	public static float invincibleTime;
	public static int distance = 0;
	public static float itemTime_magnet = 0f;
	private static boolean isRushEatMagnet = false;
	public static float itemTime_big = 0f;
	private static boolean isRushEatBig = false;
	public static float itemTime_changeGold = 0f;
	private static boolean isRushEatChangeGold = false;
	public static float itemTime_rush = 0f;
	public static boolean isDeathFlyTime = false;
	public static float itemTime_escalator = 0f;

	public static int lastJourney;
	public static boolean isWishRush = false;
	private static int shakeTime;
	private static int shakeWave;
	public static float runOverX;
	private GParticleSystem beidongjineng;
	public static MyData.Task task;

	private float spaceBigTime = 40;
	private float spaceClearTime = 30;
	private MyImage roleSkillBase;
	private MyImage roleSkillBase1;
	private MyNumber spaceBigTimeNum;
	private MyNumber spaceClearTimeNum;
	private int rushDistance = 0;
	private GParticleSystem particle_roleSpace;
	private float delta = 0f;

	/**
	 * Each scroll moveBy has zero duration inside repeat(-1), so it applies once per frame and v
	 * is pixels per frame. When f is true, v is stored in tempRankScorllSpeed, which the end of a
	 * rush restores.
	 */
	private static void setScorllSpeed(float v, boolean f, boolean isRankOver) {
		curScorllSpeed = v;
		Action action;
		SnapshotArray<Actor> sprites = rankMap.getGroup(1)
				.getChildren();
		for (int i = 0; i < sprites.size; i++) {
			MyPoolSprite sprite = ((MyPoolSprite) sprites.get(i));
			switch (sprite.getFlag()) {
			case 9:
			case 11:
				for (int k = 0; k < sprite.getActions().size; k++) {
					if (sprite.getActions().get(k) instanceof RepeatAction) {
						// Counter-motion for flags 9 and 11 scales with speed; at 7.67 it is 6.5
						// px per frame. With isRankOver it is fixed at 1 px per frame even though
						// the speed is 0.
						float x = (float) (6.5 * curScorllSpeed / 7.67f);
						if (isRankOver) {
							x = 1f;
						}
						action = Actions.repeat(-1,
								Actions.moveBy(x, 0, 0));
						sprite.getActions().removeIndex(k);
						sprite.addAction(action);
					}
				}
				break;
			case 6:
				for (int k = 0; k < sprite.getActions().size; k++) {
					if (sprite.getActions().get(k) instanceof RepeatAction) {
						action = Actions.repeat(-1, Actions.moveBy(
								-6f * curScorllSpeed / 7.67f, 0, 0));
						sprite.getActions().removeIndex(k);
						sprite.addAction(action);
					}
				}
				break;
			// Flag 16 drops all its actions and gets a fresh bob plus drift. The bob goes 40 px
			// down, back, up and back, each step taking 0.23 s, so one cycle is 0.92 s. It drifts
			// speed - 1.5 px per frame inside a map moving -speed, so on screen it moves 1.5 px
			// left per frame.
			case 16:
				sprite.clearActions();
				float time = 0.23f;
				float offset = 40.0f;
				Action a1 = Actions.moveBy(0, -offset, time, Interpolation.sineOut);
				Action a2 = Actions.moveBy(0, offset, time, Interpolation.sineIn);
				Action a3 = Actions.moveBy(0, offset, time, Interpolation.sineOut);
				Action a4 = Actions.moveBy(0, -offset, time, Interpolation.sineIn);
				Action a5 = Actions.repeat(-1, Actions.sequence(a1, a2, a3, a4));
				Action move = Actions.repeat(-1, Actions.moveBy(
						curScorllSpeed - 1.5f, 0, 0));
				sprite.addAction(Actions.parallel(move, a5));
				break;
			}
		}
		// Counting i back after a removal keeps the next action from being skipped. Only
		// RepeatActions go, so one-shot moves such as the spring push keep running.
		for (int i = 0; i < rankMap.getActions().size; i++) {
			if (rankMap.getActions().get(i) instanceof RepeatAction)
				rankMap.getActions().removeIndex(i--);
		}
		for (int i = 0; i < group_move.getActions().size; i++) {
			if (group_move.getActions().get(i) instanceof RepeatAction)
				group_move.getActions().removeIndex(i--);
		}
		Action action1 = Actions.repeat(-1, Actions.moveBy(-v, 0, 0));
		rankMap.addAction(action1);
		// The loop above also removed the updata repeat, so it has to be added again every time
		// the scroll is rebuilt.
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		Action action2 = Actions.repeat(-1, Actions.moveBy(-v, 0, 0));
		group_move.addAction(action2);
		// Snapping group_move to the map's x keeps both layers aligned, since both then move -v
		// per frame.
		group_move.setPosition(rankMap.getX(), 0);
		if (f)
			tempRankScorllSpeed = curScorllSpeed;
	}

	/**
	 * 弹簧
	 */
	public static void spring() {
		// isSpring is cleared so the push fires once. Map and group_move go 268 px left over 0.86
		// s while flags 9, 11 and 16 go 268 px right, holding their screen place.
		if (isSpring
				|| (role.getName().equals("jump_down") && role.getName()
						.equals("jump2_down"))) {
			isSpring = false;
			Action action = Actions.moveBy(-268, 0, 0.86f,
					Interpolation.pow2Out);
			rankMap.addAction(action);
			action = Actions.moveBy(-268, 0, 0.86f, Interpolation.pow2Out);
			group_move.addAction(action);
			SnapshotArray<Actor> sprites = rankMap.getGroup(1)
					.getChildren();
			for (int i = 0; i < sprites.size; i++) {
				MyPoolSprite sprite = ((MyPoolSprite) sprites.get(i));
				switch (sprite.getFlag()) {
				case 9:
				case 11:
				case 16:
					action = Actions.moveBy(268, 0, 0.86f, Interpolation.pow2Out);
					sprite.addAction(action);
					break;
				}
			}
		}
	}

	private void setScorllStop() {
		curScorllSpeed = 0;
		for (int i = 0; i < rankMap.getActions().size; i++) {
			if (rankMap.getActions().get(i) instanceof RepeatAction)
				rankMap.getActions().removeIndex(i--);
		}
		for (int i = 0; i < group_move.getActions().size; i++) {
			if (group_move.getActions().get(i) instanceof RepeatAction)
				group_move.getActions().removeIndex(i--);
		}
		// curScorllSpeed is already 0 here, so flags 9 and 11 get max(0, -4) = 0 and stop. Map,
		// group_move and role glide 424 px over 2.5 s.
		Action action = Actions.moveBy(-424, 0, 2.5f, Interpolation.pow2Out);
		rankMap.addAction(action);
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		action = Actions.moveBy(-424, 0, 2.5f, Interpolation.pow2Out);
		group_move.addAction(action);
		action = Actions.moveBy(-424, 0, 2.5f, Interpolation.pow2Out);
		// The role's focus move is removed first so it does not fight the glide.
		role.removeMoveToFocusAction();
		role.addAction(action);
		SnapshotArray<Actor> sprites = rankMap.getGroup(1)
				.getChildren();
		for (int i = 0; i < sprites.size; i++) {
			MyPoolSprite sprite = ((MyPoolSprite) sprites.get(i));
			switch (sprite.getFlag()) {
			case 9:
			case 11:
				for (int k = 0; k < sprite.getActions().size; k++) {
					if (sprite.getActions().get(k) instanceof RepeatAction) {
						action = Actions
								.repeat(-1, Actions.moveBy(
										Math.max(curScorllSpeed * 0.65f,
												curScorllSpeed - 4), 0, 0));
						sprite.getActions().removeIndex(k);
						sprite.addAction(action);
					}
				}
				break;
			}
		}
	}

	/**
	 * Restores the endless scroll at curScorllSpeed. Sprite actions, tempRankScorllSpeed and the
	 * group_move position are left as they are.
	 */
	private void setRunMap() {
		for (int i = 0; i < rankMap.getActions().size; i++) {
			if (rankMap.getActions().get(i) instanceof RepeatAction)
				rankMap.getActions().removeIndex(i--);
		}
		for (int i = 0; i < group_move.getActions().size; i++) {
			if (group_move.getActions().get(i) instanceof RepeatAction)
				group_move.getActions().removeIndex(i--);
		}
		Action actionMove;
		actionMove = Actions.repeat(-1,
				Actions.moveBy(-curScorllSpeed, 0, 0));
		rankMap.addAction(actionMove);
		rankMap.addAction(Actions.repeat(-1, rankMap.updata()));
		actionMove = Actions.repeat(-1,
				Actions.moveBy(-curScorllSpeed, 0, 0));
		group_move.addAction(actionMove);
	}

	/**
	 *  画面震动
	 * @param time
	 * @param v
	 */
	public static void toShakeScreen(int time, int v) {
		// time counts frames and v is the step in pixels.
		shakeTime = time;
		shakeWave = v;
	}

	private void screenShake() {
		if (shakeTime > 0) {
			// The sign flips each frame, so the root swings around its place. time 10, wave 5
			// gives -5, +5, … with a net 0. Odd counts do not cancel, which the reset below
			// covers.
			int v = shakeTime % 2 == 0 ? -shakeWave : shakeWave;
			GStage.getStage().getRoot().moveBy(0, v);
			if (--shakeTime <= 0) {
				shakeTime = 0;
				GStage.getStage().getRoot().setPosition(0, 0);
			}
		}
	}

	/**
	 * setScorllSpeed runs before the spawner is built, so curScorllSpeed is already 0 and the
	 * enemies appear at runOverX.
	 */
	private void checkOver() {
		if (MyRoleSprite.getDead()) {
			if (isDeathFlyTime)
				isDeathFlyTime = false;
			MyRank.role.setPause(true);
			MyMainMenu.saveMedalData(12, 1);
			GSound.playSound("r_beat_player.ogg");

			setRankStatus(6);
			
			setScorllSpeed(0, false, true);

			// 40 spawns at least 0.02 s apart take at least 0.8 s. Status 4 follows 1.0 s after
			// the last one.
			Action spawnAction = Actions.delay(0.02f);
			Action action = Actions.repeat(40, Actions.sequence(
					GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							MyRank.flyThing(MyPoolSprite.getInstance(
									"mapObjects", "enemy1", runOverX
											+ curScorllSpeed, 280, null,
									3),
									GTools.getRandom(100, 700));
							return true;
						}
					}), spawnAction));
			spawnAction = Actions.delay(1.0f);
			Action action2 = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							setRankStatus(4);

							return true;
						}
					});
			group_UI.addAction(Actions.sequence(action, spawnAction, action2));
			toShakeScreen(10, 5);
		}
	}

	private void runItem() {
		runItem_changeGold();
		runItem_magnet();
		runItem_big();
		runItem_shield();
		runItem_rush();
		runItem_escalator();
	}

	private void runItemTime() {
		runInvincibleTime();
		runItemRushTime();
		runItemBigTime();
		runItemMagnetTime();
		runItemChangeGoldTime();
		runItemEscalatorTime();
		runRoleTimeBig();
		runRoleTimeClear();
	}

	private void runRoleTimeBig() {
		if (MyData.gameData.isTimeSpaceBig() && spaceBigTimeNum != null) {
			// The number shows whole seconds from 40 down to 0. After it drops below 0 the timer
			// resets and a big item is granted.
			if (spaceBigTime >= 0) {
				spaceBigTimeNum.setNum((int) spaceBigTime);
				spaceBigTime -= delta;
			} else {
				spaceBigTime = 40;
				beidongjineng.create(roleSkillBase.getX()
						+ roleSkillBase.getWidth() / 2, roleSkillBase.getY()
						+ roleSkillBase.getHeight() / 2, group_particle1_stop);
				eatItem_big(0, true);
			}
		}
	}

	private void runRoleTimeClear() {
		if (MyData.gameData.isTakeMount()
				&& MyData.gameData.getMountSelectId() == 3
				&& spaceClearTimeNum != null) {
			// This is the same countdown over 30 s, ending in a screen clear.
			if (spaceClearTime >= 0) {
				spaceClearTimeNum.setNum((int) spaceClearTime);
				spaceClearTime -= delta;
			} else {
				spaceClearTime = 30;
				beidongjineng.create(roleSkillBase1.getX()
						+ roleSkillBase1.getWidth() / 2, roleSkillBase1.getY()
						+ roleSkillBase1.getHeight() / 2, group_particle1_stop);
				clearScreen(false, false);
				if (space != null) {
					// The old space effect is freed first so only one exists.
					space.free();
					space = null;
				}
				// When big, the effect sits at the role's area[1]; otherwise it sits half of
				// area[3] higher.
				if (MyRank.itemTime_big > 0)
					space = particle_roleSpace.create(
							MyRank.role.getArea()[0] + MyRank.role.getArea()[2]
									/ 2, MyRank.role.getArea()[1],
							group_particle1_Role);
				else

					space = particle_roleSpace.create(MyRank.role.getArea()[0]
							+ MyRank.role.getArea()[2] / 2,
							MyRank.role.getArea()[1]
									+ MyRank.role.getArea()[3] / 2,
							MyRank.group_particle1_Role);
			}
		}
	}

	private void runInvincibleTime() {
		if (invincibleTime > 0) {
			invincibleTime -= delta;
			// Clamped so the checks below never see a negative time.
			invincibleTime = Math.max(invincibleTime, 0);
			// blink the role while invincibility runs out
			if ((invincibleTime < 2.1 + delta)
					&& (invincibleTime > 2.1 - delta)
					|| (invincibleTime < 1.5 + delta)
					&& (invincibleTime > 1.5 - delta)
					|| (invincibleTime < 0.9 + delta)
					&& (invincibleTime > 0.9 - delta)
					|| (invincibleTime < 0.3 + delta)
					&& (invincibleTime > 0.3 - delta))
				role.setColor(1, 1, 1, 0.7f);

			// The ±delta window is 2·delta wide and the timer falls by delta per frame, so each
			// mark is hit on at least one frame at any frame rate.
			if ((invincibleTime < 1.8 + delta)
					&& (invincibleTime > 1.8 - delta)
					|| (invincibleTime < 1.2 + delta)
					&& (invincibleTime > 1.2 - delta)
					|| (invincibleTime < 0.6 + delta)
					&& (invincibleTime > 0.6 - delta)
					|| (invincibleTime < 0 + delta) && (invincibleTime > 0))
				role.setColor(1, 1, 1, 1f);

			// The final frame always restores full opacity whether or not a mark was hit.
			if (invincibleTime <= 0)
				role.setColor(1, 1, 1, 1f);
		}
	}

	private void runItemRushTime() {
		if (itemTime_rush > 0) {
			itemTime_rush -= delta;
			itemTime_rush = Math.max(itemTime_rush, 0);

			if (MyRank.isWishRush) {
				// A wish rush ends once distance plus lastJourney reaches rushDistance, leaving a
				// 0.5 s tail.
				if (MyRank.distance + MyRank.lastJourney >= rushDistance) {
					itemTime_rush = 0.5f;
					MyRank.isWishRush = false;
				}
			}
			if (MyMainMenu.modelType == 1) {
				if (task.getType() == 6) {
					judgeTask(task);
				}

			}

			if (itemTime_rush <= 0) {
				// f is false so the stored speed stays the one from before the rush.
				setScorllSpeed(tempRankScorllSpeed, false, false);
				clearScreen(true, false);
				GSound.playSound("r_screen_clear.ogg");
				if (space != null) {
					space.free();
					space = null;
				}
				if (MyRank.itemTime_big > 0)
					space = particle_space.create(MyRank.role.getArea()[0]
							+ MyRank.role.getArea()[2] / 2, MyRank.role
							.getArea()[1], group_particle1_Role);
				else

					space = particle_space.create(MyRank.role.getArea()[0]
							+ MyRank.role.getArea()[2] / 2, MyRank.role
							.getArea()[1]
							+ MyRank.role.getArea()[3]
							/ 2, MyRank.group_particle1_Role);
				role.flyEnd();
				if (rush != null) {
					rush.free();
					rush = null;
				}
				// Clearing these lets the big, magnet and change-gold timers, paused during the
				// rush, count down again.
				isRushEatBig = false;
				isRushEatChangeGold = false;
				isRushEatMagnet = false;
				return;
			}
		}
	}

	private void runItemBigTime() {
		// The timer is paused while a rush holds the big item.
		if (!isRushEatBig && itemTime_big > 0) {
			itemTime_big -= delta;
			itemTime_big = Math.max(itemTime_big, 0);

			if (itemTime_big <= 0) {
				clearScreen(false, false);
				role.setScale(1);
				role.setColor(1, 1, 1, 1);
				role.runInitScript("move");

				if (big != null) {
					big.free();
					big = null;
				}

				if (rush != null) {
					rush.free();
					// The rush effect is rebuilt at the role's middle height to match normal size.
					rush = particle_rush.create(MyRank.role.getArea()[0]
							+ MyRank.role.getArea()[2] / 2, MyRank.role
							.getArea()[1]
							+ MyRank.role.getArea()[3]
							/ 2, MyRank.group_particle1_Role);
				}

				if (shield != null) {
					shield.free();
					// Mounts 2 and 3 use the x15 shield effect.
					if (MyData.gameData.isTakeMount()
							&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData
									.getMountSelectId() == 3))
						shield = particle_shieldx15.create(
								MyRank.role.getArea()[0]
										+ MyRank.role.getArea()[2] / 2,
								MyRank.role.getArea()[1]
										+ MyRank.role.getArea()[3] / 2,
								MyRank.group_particle1_Role);
					else
						shield = particle_shield.create(MyRank.role.getArea()[0]
								+ MyRank.role.getArea()[2] / 2, MyRank.role
								.getArea()[1]
								+ MyRank.role.getArea()[3]
								/ 2, MyRank.group_particle1_Role);
				}

				if (space != null) {
					space.free();
					space = null;
				}
				if (MyRank.itemTime_big > 0)
					space = particle_space.create(MyRank.role.getArea()[0]
							+ MyRank.role.getArea()[2] / 2, MyRank.role
							.getArea()[1], group_particle1_Role);
				else

					space = particle_space.create(MyRank.role.getArea()[0]
							+ MyRank.role.getArea()[2] / 2, MyRank.role
							.getArea()[1]
							+ MyRank.role.getArea()[3]
							/ 2, MyRank.group_particle1_Role);
				GSound.playSound("i_shell_break.ogg");

				// While invincible, the invincibility blink keeps control of the colour.
				if (invincibleTime > 0)
					return;
			}
			// flash the role red while the big item runs out
			if ((itemTime_big < 3.3 + delta / 2)
					&& (itemTime_big > 3.3 - delta / 2)
					|| (itemTime_big < 2.7 + delta / 2)
					&& (itemTime_big > 2.7 - delta / 2)
					|| (itemTime_big < 2.1 + delta / 2)
					&& (itemTime_big > 2.1 - delta / 2)
					|| (itemTime_big < 1.5 + delta / 2)
					&& (itemTime_big > 1.5 - delta / 2)
					|| (itemTime_big < 0.9 + delta / 2)
					&& (itemTime_big > 0.9 - delta / 2)
					|| (itemTime_big < 0.7 + delta / 2)
					&& (itemTime_big > 0.7 - delta / 2)
					|| (itemTime_big < 0.5 + delta / 2)
					&& (itemTime_big > 0.5 - delta / 2)
					|| (itemTime_big < 0.3 + delta / 2)
					&& (itemTime_big > 0.3 - delta / 2)
					|| (itemTime_big < 0.1 + delta / 2)
					&& (itemTime_big > 0.1 - delta / 2)) {
				// Red flashes use a delta-wide window, so about one frame per mark. They are
				// skipped during a rush or invincibility.
				if (itemTime_rush > 0)
					return;
				if (invincibleTime > 0)
					return;
				role.setColor(1, 0, 0, 1f);
			}

			if ((itemTime_big < 3.0f + delta / 2)
					&& (itemTime_big > 3.0f - delta / 2)
					|| (itemTime_big < 2.4 + delta / 2)
					&& (itemTime_big > 2.4 - delta / 2)
					|| (itemTime_big < 1.8 + delta / 2)
					&& (itemTime_big > 1.8 - delta / 2)
					|| (itemTime_big < 1.2 + delta / 2)
					&& (itemTime_big > 1.2 - delta / 2)
					|| (itemTime_big < 0.8 + delta / 2)
					&& (itemTime_big > 0.8 - delta / 2)
					|| (itemTime_big < 0.6 + delta / 2)
					&& (itemTime_big > 0.6 - delta / 2)
					|| (itemTime_big < 0.4 + delta / 2)
					&& (itemTime_big > 0.4 - delta / 2)
					|| (itemTime_big < 0.2 + delta / 2)
					&& (itemTime_big > 0.2 - delta / 2)
					|| (itemTime_big < 0.0f + delta) && (itemTime_big > 0.0f))
				if (!(itemTime_rush > 0))
					if (!(invincibleTime > 0))
						role.setColor(1, 1, 1, 1);
		}
	}

	private void runItemMagnetTime() {
		// The timer is paused while a rush holds the magnet.
		if (!isRushEatMagnet && itemTime_magnet > 0) {
			itemTime_magnet -= delta;
			itemTime_magnet = Math.max(itemTime_magnet, 0);

			if (itemTime_magnet <= 0) {
				if (magnet != null)
					magnet.free();
				GSound.playSound("i_shell_break.ogg");
			}
		}
	}

	private void runItemChangeGoldTime() {
		if (!isRushEatChangeGold && itemTime_changeGold > 0) {
			itemTime_changeGold -= delta;
			itemTime_changeGold = Math.max(itemTime_changeGold, 0);

			if (itemTime_changeGold <= 0) {
				GSound.playSound("i_shell_break.ogg");
			}
		}
	}

	private void runItemEscalatorTime() {
		if (itemTime_escalator > 0) {
			itemTime_escalator -= delta;
			itemTime_escalator = Math.max(itemTime_escalator, 0);
		}
	}
}
