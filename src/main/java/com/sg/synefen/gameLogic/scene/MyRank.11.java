package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyPoolImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.MyTrackAction;
import java.util.Comparator;

public class MyRank extends GScreen {
	public static int score = 0;
	public static float curScorllSpeed;

	public static float invincibleTime;

	public static void eatItem_magnet() {
		GSound.playSound("i_magnet.ogg");
		if (itemTime_rush > 0) {
			isRushEatMagnet = true;
		}
		// The timer is reset to the full magnet time, not added to.
		itemTime_magnet = MyData.gameData.getMagnetTime();

		// Free earlier effects so a repeat pickup never shows two.
		if (magnet != null) {
			magnet.free();
			magnet = null;
		}
		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}
		magnet = particle_magnet.create(role.getArea()[0]
				+ role.getArea()[2] / 2, role.getArea()[1]
				+ role.getArea()[3] / 2, group_particle1_Role);
		runRoleParticle();
		// magnetS uses magnet's position, so magnet must be created first.
		magnetS = particle_magnetS.create(magnet.getX(), magnet.getY(),
				group_particle1_Role);

	}

	public static float itemTime_magnet = 0;
	private static GParticleSprite magnet, magnetS;
	private static GParticleSystem particle_magnet, particle_magnetS;
	private static boolean isRushEatMagnet = false;

	private void runItem_magnet() {
		if (itemTime_magnet <= 0 || MyRoleSprite.getDead()) {
			itemTime_magnet = 0;
			return;
		}
		SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			// Objects whose left edge lies past 948 on screen are skipped before the hit test.
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			// The magnet box runs from 220 behind the role, 540 wide (720 for flags 9 and 11),
			// over the full 480 height.
			float x1 = role.getX() - 220;
			float y1 = 0;
			float w1 = 540;
			float h1 = 480;
			switch (s.getFlag()) {
			case 11:
			case 9:
				w1 = 720;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					// An eatable sprite drops its current actions, so the absorb below replaces
					// them. Other sprites keep any running action.
					if (s.isCanEat()) {
						s.clearActions();
					}
					if (s.getActions().size == 0) {
						Action trackAction = MyTrackAction.absorb(role, 900,
								true);
						s.addAction(trackAction);
					}
				}
				break;
			case 2:// 金币
			case 10:
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)
						&& s.getActions().size == 0) {
					Action trackAction = MyTrackAction.absorb(role, 900, true);
					s.addAction(trackAction);
				}

				break;
			}
		}
	}

	public static float itemTime_big = 0;
	public static GParticleSprite big, bigS;
	private static GParticleSystem particle_bigx15, particle_bigx2,
			particle_bigS, particle_roleBigx15, particle_roleBigx2,
			particle_roleBigS;
	private static boolean isRushEatBig = false;
	private static int roleIdPlay;

	public static void eatItem_big(int id, boolean isRoleSkill) {
		questFinishNum++;
		if (itemTime_rush > 0) {
			isRushEatBig = true;
		}
		role.setColor(1, 1, 1, 1);
		// Id 0 takes the stored power time and id 1 a fixed 100; any other id keeps the old timer.
		if (id == 0) {
			itemTime_big = MyData.gameData.getPowerTime();
		} else if (id == 1) {
			itemTime_big = 100;
		}
		Action scale = Actions.scaleTo(1.5f, 1.5f, .3f);
		role.addAction(scale);
		if (big != null) {
			big.free();
			big = null;
		}
		if (bigS != null) {
			bigS.free();
			bigS = null;
		}
		// Mount 2 or 3 selects the x2 particle set; any other case uses the x1.5 set.
		if (MyData.gameData.isTakeMount()
				&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData
						.getMountSelectId() == 3)) {
			if (isRoleSkill) {
				big = particle_roleBigx2.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			} else {
				big = particle_bigx2.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			}
			
		} else {
			if (isRoleSkill) {
				big = particle_roleBigx15.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			} else {
				big = particle_bigx15.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			}
			
		}
		// Active rush and shield effects are rebuilt at the big size so all three match.
		if (rush != null) {
			rush.free();
			if (MyData.gameData.isTakeMount()
					&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData
							.getMountSelectId() == 3)) {
				rush = particle_rushx2.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			} else {
				rush = particle_rushx15.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			}
		}
		if (shield != null) {
			shield.free();
			if (MyData.gameData.isTakeMount()
					&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData
							.getMountSelectId() == 3)) {
				shield = particle_shieldx2.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			} else {
				shield = particle_shieldx15.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			}
		}
		runRoleParticle();
		// The sparkle is placed at big, which must already be set.
		if(isRoleSkill){
			bigS = particle_roleBigS
					.create(big.getX(), big.getY(), group_particle1_Role);
		} else {
			bigS = particle_bigS
					.create(big.getX(), big.getY(), group_particle1_Role);
		}
		
		
		// Only role ids 0 and 2 play a voice, each picking one of two lines with even odds.
		switch (roleIdPlay) {
		case 0:
			if (Math.random() > 0.5) {
				GSound.playSound("m3.ogg");
				soundFistPlay(0);
			} else {
				GSound.playSound("m5.ogg");
				soundFistPlay(1);
			}
			break;
		case 2:
			if (Math.random() > 0.5) {
				GSound.playSound("b15.ogg");
				soundFistPlay(6);
			} else {
				GSound.playSound("b16.ogg");
				soundFistPlay(7);
			}
			break;
		}

	}

	private void runItem_big() {
		// While invincible, the end of the big state waits, so the role keeps its scale.
		if (invincibleTime > 0) {
			return;
		}
		// Only big is freed here; bigS is left as it is.
		if (itemTime_big <= 0) {
			role.setScale(1);
			if (big != null) {
				big.free();
				big = null;
			}
			return;
		}

	}

	public static float itemTime_changeGold = 0;
	private static boolean isRushEatChangeGold = false;

	public static void eatItem_changeGold() {
		if (itemTime_rush > 0) {
			isRushEatChangeGold = true;
		}
		// The change-gold timer is always reset to 6.
		itemTime_changeGold = 6;
		GSound.playSound("i_cosume_heart.ogg");
	}

	private boolean isChangeGold = false;

	private void runItem_changeGold() {
		
		// While either change-gold flag is on, the timer is ignored and conversion runs every
		// call.
		if (!isChangeGold && !MyData.gameData.isChangeGold()) {
			if (itemTime_changeGold <= 0 || MyRoleSprite.getDead()) {
				itemTime_changeGold = 0;
				return;
			}
		}
		SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			switch (s.getFlag()) {
			case 2:// 金币
				float x2 = s.getX() + rankMap.getX() + s.getArea(0);
				if (x2 > 948) {
					continue;
				}
				float y2 = s.getY() + s.getArea(1);
				float w2 = s.getArea(2);
				float h2 = s.getArea(3);
				float x1 = role.getX() - 200;
				float y1 = 0;
				float w1 = 600;
				float h1 = 480;
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					if (s != null) {
						// Plain coins become gold1 worth 3, and gold1 becomes gold2 worth 6. Coins
						// already worth 6 or more stay as they are.
						if (s.getScore() < 6 && !s.isChange()) {
							if (!s.getName().equals("gold1")) {
								s.changeAnimation("mapObjects", "gold1");
								s.setScore(3);
								if (!MyData.gameData.isFluency()) {
									particle_dianshiCJ.create(
											s.getX() + s.getWidth() / 2,
											s.getY() + s.getHeight() / 2,
											group_move);
								}

							} else {
								s.changeAnimation("mapObjects", "gold2");
								s.setScore(6);
								if (!MyData.gameData.isFluency()) {
									particle_dianshiCJ.create(
											s.getX() + s.getWidth() / 2,
											s.getY() + s.getHeight() / 2,
											group_move);
								}

							}
						}
						// The flag is set even when no upgrade happened, so each coin is looked at
						// only once.
						s.setChange(true);
					}
				}
				break;
			}
		}

	}

	public static boolean item_isShield = false;
	public static GParticleSprite shield, shieldS, shieldClear;
	private static GParticleSystem particle_shieldS,
			particle_shield, particle_shieldx15, particle_shieldx2;
	private GParticleSystem particle_shieldClear;

	public static void eatItem_shield() {
		GSound.playSound("jelly.ogg");
		questFinishNum++;
		// A repeat pickup, or one while dead, only replays the sparkle; questFinishNum has already
		// been counted.
		if (item_isShield || MyRoleSprite.getDead()) {
			if (shield != null) {
				shieldS = particle_shieldS.create(shield.getX(), shield.getY(),
						group_particle1_Role);
			}
			return;
		}
		item_isShield = true;
		if (shield != null) {
			shield.free();
			shield = null;
		}
		if (shieldS != null) {
			shieldS.free();
			shieldS = null;
		}
		// A mount of 2 or 3 raises the shield one size: normal to x1.5, or x1.5 to x2 while big.
		if (itemTime_big > 0) {
			if (MyData.gameData.isTakeMount()
					&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData
							.getMountSelectId() == 3)) {
				shield = particle_shieldx2.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			} else {
				shield = particle_shieldx15.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			}

		} else {
			if (MyData.gameData.isTakeMount()
					&& (MyData.gameData.getMountSelectId() == 2 || MyData.gameData
							.getMountSelectId() == 3)) {
				shield = particle_shieldx15.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			} else {
				shield = particle_shield.create(role.getArea()[0]
						+ role.getArea()[2] / 2, role.getArea()[1]
						+ role.getArea()[3] / 2, group_particle1_Role);
			}
		}
		runRoleParticle();
		// The sparkle is placed at the shield just made, so shield must be created first.
		shieldS = particle_shieldS.create(shield.getX(), shield.getY(),
				group_particle1_Role);
	}

	private void runItem_shield() {
		// The shield effect outlives item_isShield by one call; nulling it makes the break effect
		// and sound play once.
		if (!item_isShield && shield != null) {
			shield.free();
			shield = null;
			if (shieldClear != null) {
				shieldClear.free();
			}
			shieldClear = particle_shieldClear.create(role.getArea()[0]
					+ role.getArea()[2] / 2, role.getArea()[1]
					+ role.getArea()[3] / 2, group_particle1_Role);
			GSound.playSound("i_shell_break.ogg");
		}
	}

	private static void clearScreen(boolean canAbsorb, boolean isReBegin) {
		// 清除UI层中的标志15物体
		if (MyMainMenu.modelType == 1) {
			if (MyMainMenu.rankId % 5 == 0) {
				for (int i = 0; i < MyRank.group_UI.getChildren().size; i++) {
					Actor actor = MyRank.group_UI.getChildren().get(i);
					if (actor instanceof MyPoolSprite) {
						float x1 = 0;
						float y1 = 0;
						float w1 = 1696;
						float h1 = 480;
						float x2 = ((MyPoolSprite) actor).getX()
								+ ((MyPoolSprite) actor).getArea(0);
						float y2 = actor.getY()
								+ ((MyPoolSprite) actor).getArea(1);
						float w2 = ((MyPoolSprite) actor).getArea(2);
						float h2 = ((MyPoolSprite) actor).getArea(3);
						if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
							switch (((MyPoolSprite) actor).getFlag()) {
							case 15:
								((MyPoolSprite) actor).free();
								// Step back one index, because the freed sprite leaves this child
								// list and the next one moves into slot i.
								i--;
								break;
							}
						}
					}
				}
			}

		}

		// 清除物体
		SnapshotArray<Actor> children = rankMap.getGroup(1).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			float x1 = role.getX();
			float y1 = 0;
			// The clearing box starts at the role and widens with scroll speed. Example: speed 5
			// gives 400 + 300 = 700.
			float w1 = 400 + curScorllSpeed * 60;
			float h1 = 480;
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
				switch (s.getFlag()) {
				case 3:
					role.judgeTask(4);
					flyThing(s, 760);
					if(!MyData.gameData.isFluency())particle_tread.create(s.getX()
							+ rankMap.getX() + runOverX,
							s.getY() - s.getHeight() / 2, group_move);
					MyRoleSprite.addScoreNumber(s,-runOverX);
					s.free();
					s.clear();
					i--;
					break;
				case 4:
					role.judgeTask(4);
					// 继续执行case 5
				case 5:
					if(!MyData.gameData.isFluency())particle_tread.create(s.getX()
							+ rankMap.getX() + runOverX,
							s.getY() - s.getHeight() / 2, group_move);
					s.free();
					s.clear();
					i--;
					break;
				case 12:
				case 13:
					flyThing(s, 760);
					if(!MyData.gameData.isFluency())particle_tread.create(s.getX()
							+ rankMap.getX() + runOverX,
							s.getY() - s.getHeight() / 2, group_move);
					MyRoleSprite.addScoreNumber(s,-runOverX);
					s.free();
					s.clear();
					i--;
					break;
				case 6:// 导弹
					if(!MyData.gameData.isFluency())particle_tread.create(s.getX()
							+ rankMap.getX() + runOverX,
							s.getY() - s.getHeight() / 2, group_move);
					if (s.getFlag() == 6
							&& MyMainMenu.modelType == 1
							&& task.getType() == 7) {
						judgeTask(task);
					}
					if (s.getFlag() == 6
							&& MyData.gameData.isInterceptMissile()) {
						// The float cast keeps the percent fraction; with int division, any total
						// under 100 would drop to 0. Example: 1000 / (1 + (20 + 5) / 100) = 800.
						score += (int) (MyData.gameData.getInterceptMissileNum()
								/ (1 + (float) (MyData.gameData
										.getScorePercent() + showScoreNum)
										/ 100));
						get1000.create(108, 34,
								group_UI);
					}
					s.free();
					s.clear();
					i--;
					break;
				case 15:
					if(!MyData.gameData.isFluency())particle_tread.create(s.getX()
							+ rankMap.getX() + runOverX,
							s.getY() - s.getHeight() / 2, group_move);
					s.free();
					s.clear();
					i--;
					break;
				case 2:// 金币
					// Coins use a fixed 400 width here, narrower than the speed-scaled box above.
					w1 = 400;
					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)
							&& canAbsorb && s.getActions().size == 0) {
						Action trackAction = MyTrackAction.absorb(role, 1200,
								true);
						s.addAction(trackAction);
					}
					// This runs after the absorb step, so when both flags are set a freshly added
					// absorb is cleared at once.
					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)
							&& isReBegin) {
						s.clearActions();
					}
					break;
				}
			}
		}
		// 清除底图
		children = rankMap.getGroup(0).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolImage s = (MyPoolImage) children.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea(0);
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			float x1 = role.getX();
			float y1 = 0;
			float w1 = 400 + curScorllSpeed * 60;
			float h1 = 480;
			switch (s.getFlag()) {
			case 1:
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					if(!MyData.gameData.isFluency()){
						// Three tread effects at a quarter, half and three quarters of the image
						// height.
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() + s.getArea(3) / 4, group_move);
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() + s.getArea(3) / 2, group_move);
						particle_tread.create(s.getX() + rankMap.getX() + runOverX,
								s.getY() + s.getArea(3) / 4 * 3, group_move);
					}
					
					s.remove();
					i--;
				}
				break;
			}
		}
		// 将第2组中进入范围的物体移入第0组,并按x排序
		children = rankMap.getGroup(2).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolImage s = (MyPoolImage) children.get(i);
			float x2 = s.getX() + rankMap.getX() + s.getArea()[0];
			if (x2 > 948) {
				continue;
			}
			float y2 = s.getY() + s.getArea()[1];
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			float x1 = 0;
			float y1 = 0;
			float w1 = 1100;
			float h1 = 480;
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
				rankMap.getGroup(0).addActor(s);
				// addActor takes the image out of group 2, so the next child shifts into slot i.
				i--;
				// Group 0 is re-sorted by ascending x after every move, so the images stay in x
				// order while group 2 is still being scanned.
				GStage.sort(rankMap.getGroup(0), new Comparator<Actor>() {

					@Override
					public int compare(Actor o1, Actor o2) {
						return o1.getX() < o2.getX() ? -1 : (o1.getX() > o2
								.getX() ? 1 : 0);
					}

				});
			}
		}
	}

	public static int questFinishNum;
	public static MyData.Task task;
	public static GParticleSystem get1000;
	public static int showScoreNum = 0;

	public static float itemTime_rush = 0;
	public static GParticleSprite rush;
	public static GEffectGroup group_particle1_Role, group_move;
	public static GGroupEx group_UI;
	public static GParticleSystem particle_tread;
	private static GParticleSystem particle_rushx15, particle_rushx2;
	private GParticleSystem particle_dianshiCJ;
	public static MyRoleSprite role;
	public static MyMap rankMap;
	public static float runOverX;

}
