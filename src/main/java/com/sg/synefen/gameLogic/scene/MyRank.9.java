package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyMapBackground;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyRole;
import com.sg.synefen.gameLogic.MyRoleSprite;

public class MyRank extends GScreen {
	// -------全局
	public static int									mapType;
	public static TextureAtlas							mapObjectsAtlas;			// 地图物品
	public static MyData.Task task;						// 任务
	public static int									score			= 0;		// 得分
	public static int									distance		= 0;		// 距离
	public static int									power			= 0;		// 体力
	public static boolean								changObjectType	= false;
	public static boolean								appearBaoXiang	= false;
	public static int									lastJourney;
	public static float									itemTime_rush	= 0.0f;		// 加速效果处理
	// 玩家
	private byte										isRoleSkillBegin;
	public static MyRoleSprite							role;
	private float										alpha			= 0.5f;
	private String										roleName		= null;
	GParticleSprite										fireParticle	= null;
	public static int									glidePressedIndex;
	public static int									squatPressedIndex;
	private static int									roleIdPlay;
	public static int									taskNum;							// 任务数
	private static MyMapBackground						mapbg;
	// 画布
	public static GGroupEx								group_UI;
	public static GEffectGroup							group_particle1_Role;				// 角色粒子层
	// ---------特效
	private GParticleSystem								zhuaHuoBaoXiang;
	private GParticleSystem								particle_speed;

	public static GNumSprite							taskNumber;							// 任务数值统计

	private static float								tempRankScorllSpeed;				// 前景滚动速度

	public static int									rankStatus;
	public static boolean								isMoveScreen;
	public static MyMap									rankMap;
	public static float									runOverX;
	public static int									tempBgIndex;
	private MyPetSprite									baoXiang;
	private MyImage										bxiImage;

	private int											curJourney;

	// **********角色********
	private MyImage										fastGoSkyBase;							// 角色飞天基础
	private int											spaceIndex		= 0;
	private int											runMapJurney	= 0;

	private int											tempLenght;
	private int											tempChangBgLeght;

	// 角色加成技能
	private float										glideTime;

	// 特技
	private MyImage										roleSkillBase;

	private MyNumber									spaceBigTimeNum;

	private MyImage										roleSkillBase1;

	private MyNumber									spaceClearTimeNum;

	// 坐骑
	// -----------特效
	private GParticleSystem								mountFire1;
	private GParticleSystem								mountFire2;

	private GParticleSprite								speed;

	private boolean										canNotDown		= true;
	private float										spaceBigTime	= 40;
	private float										spaceClearTime	= 30;

	private int											roleRelay		= 0;

	private int											tempRoleRalyId;
	private float										delta			= 0;

	/**
	 * Picks the role for this run. If a role skill is active, the current role is kept. If
	 * isSelectId is set, the selected role is used. On relay 3, the earlier relay role is reused.
	 * Otherwise a random id is drawn until it differs from the selected role.
	 */
	private void initRole(boolean isSelectId) {
		int curRole;

		if (isRoleSkillBegin == 1) {
			curRole = roleIdPlay;
		} else {
			if (isSelectId) {
				curRole = MyData.gameData.getRoleSelectId();
			} else {
				if (roleRelay == 3) {
					curRole = tempRoleRalyId;
				} else {
					// 随机选取一个与已选角色不同的接力角色
					do {
						curRole = GTools.getRandom(0, 2);
					} while (curRole == MyData.gameData.getRoleSelectId());
					tempRoleRalyId = curRole;
				}

			}
		}
		// Stored so that a later call made while isRoleSkillBegin is 1 keeps the same role.
		roleIdPlay = curRole;
		// *******选取某些角色后做出对应改变
		if (MyMainMenu.modelType == 2) {
			// The old image is removed before a new one is built, so repeated calls never stack
			// icons on group_UI.
			if (fastGoSkyBase != null) {
				group_UI.removeActor(fastGoSkyBase);
				fastGoSkyBase.remove();
				fastGoSkyBase.clear();
			}
			if (curRole == 3) {
				fastGoSkyBase = new MyImage(mapObjectsAtlas.findRegion("200"), 496, 400, 0);
				group_UI.addActor(fastGoSkyBase);
			}
		}
		if (roleSkillBase != null) {
			group_UI.removeActor(roleSkillBase);
			roleSkillBase.remove();
			roleSkillBase.clear();
			roleSkillBase = null;
		}
		if (spaceBigTimeNum != null) {
			group_UI.removeActor(spaceBigTimeNum);
			spaceBigTimeNum.remove();
			spaceBigTimeNum.clear();
			spaceBigTimeNum = null;
		}
		if (roleSkillBase1 != null) {
			group_UI.removeActor(roleSkillBase1);
			roleSkillBase1.remove();
			roleSkillBase1.clear();
			roleSkillBase1 = null;
		}
		if (spaceClearTimeNum != null) {
			group_UI.removeActor(spaceClearTimeNum);
			spaceClearTimeNum.remove();
			spaceClearTimeNum.clear();
			spaceClearTimeNum = null;
		}
		if (curRole == 4) {
			roleSkillBase = new MyImage(mapObjectsAtlas.findRegion("201"), 10, 110, 0);
			spaceBigTimeNum = new MyNumber(mapObjectsAtlas.findRegion("34"), 47, 143, 4, 0, (int) spaceBigTime, 10);
			group_UI.addActor(roleSkillBase);
			group_UI.addActor(spaceBigTimeNum);
		}

		if (MyData.gameData.isTakeMount() && MyData.gameData.getMountSelectId() == 3) {
			roleSkillBase1 = new MyImage(mapObjectsAtlas.findRegion("202"), 10, 110, 0);
			spaceClearTimeNum = new MyNumber(mapObjectsAtlas.findRegion("34"), 47, 143, 4, 0, (int) spaceClearTime, 10);
			group_UI.addActor(roleSkillBase1);
			group_UI.addActor(spaceClearTimeNum);
		}

		// When the role 4 icon and the mount 3 icon both show, the mount icon moves 90 right (10
		// to 100) and its number moves from 47 to 135, so the two do not overlap.
		if (roleSkillBase1 != null && spaceClearTimeNum != null) {
			if (curRole == 4) {
				roleSkillBase1.setPosition(100, 110);
				spaceClearTimeNum.setPosition(135, 143);
			} else {
				roleSkillBase1.setPosition(10, 110);
				spaceClearTimeNum.setPosition(47, 143);
			}
		}

		// In teach mode no mount is passed, even when one is taken.
		MyData.gameData.setGameTranslation(new MyRole(curRole, MyData.gameData
				.getRoleSelectLev(curRole), MyData.gameData.getRoleSelectAdvanceLev(curRole)),

		MyData.gameData.isTakeMount() && !MyMainMenu.isTeach ? new MyMount(MyData.gameData
				.getMountSelectId(), MyData.gameData.getMountSelectLev()) : null,

		MyData.gameData.isTakePet() ? MyData.petData.get(MyData.gameData.getPetSelectId()) : null);

		switch (curRole) {
		case 0:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					roleName = "boyvehicle1";
					GAnimationManager.load(roleName);
					break;
				case 1:
					fireParticle = mountFire1.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle1");
					roleName = "boyvehicle2";
					GAnimationManager.load(roleName);
					break;
				case 2:
					fireParticle = mountFire2.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle2");
					roleName = "boyfeixingqi";
					GAnimationManager.load(roleName);
					break;
				case 3:
					roleName = "mebiusbaozi";
					GAnimationManager.load(roleName);
					break;

				}
			} else {
				roleName = "boy1";
				GAnimationManager.load(roleName);
			}
			break;
		case 1:

			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					roleName = "lolivehicle1";
					GAnimationManager.load(roleName);
					break;
				case 1:
					fireParticle = mountFire1.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle1");
					roleName = "lolivehicle2";
					GAnimationManager.load(roleName);
					break;
				case 2:
					fireParticle = mountFire2.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle2");
					roleName = "lolifeixingqi";
					GAnimationManager.load(roleName);
					break;
				case 3:
					roleName = "belialbaozi";
					GAnimationManager.load(roleName);
					break;

				}
			} else {
				roleName = "loli";
				GAnimationManager.load(roleName);
			}
			break;
		case 2:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					roleName = "girlvehicle1";
					GAnimationManager.load(roleName);
					break;
				case 1:
					fireParticle = mountFire1.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle1");
					roleName = "girlvehicle2";
					GAnimationManager.load(roleName);
					break;
				case 2:
					fireParticle = mountFire2.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle2");
					roleName = "girlfeixingqi";
					GAnimationManager.load(roleName);
					break;
				case 3:
					roleName = "zerobaozi";
					GAnimationManager.load(roleName);
					break;

				}
			} else {
				roleName = "girl1";
				GAnimationManager.load(roleName);
			}
			break;
		case 3:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					roleName = "princessvehicle1";
					GAnimationManager.load(roleName);
					break;
				case 1:
					fireParticle = mountFire1.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle1");
					roleName = "princessvehicle2";
					GAnimationManager.load(roleName);
					break;
				case 2:
					fireParticle = mountFire2.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle2");
					roleName = "princesslion";
					GAnimationManager.load(roleName);
					break;
				case 3:
					roleName = "princessbaozi";
					GAnimationManager.load(roleName);
					break;
				}
			} else {
				roleName = "princess";
				GAnimationManager.load(roleName);
			}
			break;

		case 4:
			if (MyData.gameData.isTakeMount()) {
				switch (MyData.gameData.getMountSelectId()) {
				case 0:
					roleName = "Gingavehicle1";
					GAnimationManager.load(roleName);
					break;
				case 1:
					fireParticle = mountFire1.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle1");
					roleName = "Gingavehicle2";
					GAnimationManager.load(roleName);
					break;
				case 2:
					fireParticle = mountFire2.create(0, 0, group_particle1_Role);
					fireParticle.setName("vehicle2");
					roleName = "Gingalion";
					GAnimationManager.load(roleName);
					break;
				case 3:
					roleName = "gingabaozi";
					GAnimationManager.load(roleName);
					break;
				}
			} else {
				roleName = "Ginga";
				GAnimationManager.load(roleName);
			}
			break;

		}

		// roleName must already be loaded by the switch above before the sprite is built from it.
		role = new MyRoleSprite(roleName, "move", true, fireParticle);
		if (fireParticle != null) {
			fireParticle.setAttached(false);
		}
		// The role starts just off the left edge. Scrolling only begins once it reaches x 220.
		role.setPosition(-10, 333);
		GStage.addToLayer(GLayer.sprite, role);

	}

	/**
	 * The order matters. Squat or move is chosen before role.run uses it. Scrolling must start
	 * before the death check, because death requires isMoveScreen.
	 */
	private void runRole() {
		runRole_toSquat();

		role.run(rankMap);

		runRole_startMoveScreen();

		runRole_toDead();

		runRole_toGlide();

		runRoleParticle();
	}

	private void runRole_toDead() {
		if (MyRoleSprite.getDead()) {
		} else {
			// The role dies once its centre (x plus half of getArea(2)) passes the left edge, but
			// only after scrolling has begun.
			if (role.getX() + role.getArea(2) / 2.0f <= 0 && isMoveScreen) {
				role.setDead(true);
			}
		}
	}

	private void runRole_startMoveScreen() {
		if (role.getX() >= 220 && !isMoveScreen) {
			setRunMap();

			isMoveScreen = true;
		}
	}

	private void runRole_toSquat() {
		if (squatPressedIndex > 0) {
			role.toSquat();
		} else {
			role.toMove();
		}

	}

	private void runRole_toGlide() {
		if (MyData.gameData.isCanGilde()) {
			if (glideTime > 0) {
				glideTime -= delta;
				glideTime = Math.max(glideTime, 0);
			} else {
				glidePressedIndex = 0;
				if (role.getName().equals("glide")) {
					canNotDown = false;
				}
			}

			if (glidePressedIndex > 0) {
				role.toGlide();
			} else {
				if (!canNotDown && glidePressedIndex == 0) {
					glideTime = 0;
					role.toDown();
					canNotDown = true;
				}

			}
		}

	}

	// 初始化背景图
	private void initMapBG() {
		// Outside model type 1 the background is random. Model type 1 takes it from the task,
		// which also sets task.
		if (MyMainMenu.modelType != 1) {
			int num = GTools.getRandom(0, 2);
			switch (num) {
			case 0:
				tempBgIndex = GTools.getRandom(0, 2);
				break;
			case 1:
				tempBgIndex = GTools.getRandom(0, 2);
				break;
			case 2:
				tempBgIndex = GTools.getRandom(0, 2);
				break;
			}
		} else {
			task = MyData.taskData.get(MyMainMenu.rankId);
			tempBgIndex = task.getBgId();
		}

		changeBG(tempBgIndex);

	}

	/**
	 * On map type 0 the old background fades to 0.1 over 0.4 s, is swapped inside the action, and
	 * fades back over 0.8 s. Other types swap at once. The first call creates the background and
	 * adds it to the map layer.
	 */
	private void changeBG(final int index) {
		if (mapbg != null) {
			if (mapType == 0) {
				// 淡出后切换背景再淡入
				Action aphleAction1 = Actions.alpha(0.1f, 0.4f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						mapbg.free();
						mapbg.init(index);
						return true;
					}
				});
				Action aphleAction2 = Actions.alpha(1f, 0.8f);
				mapbg.addAction(Actions.sequence(aphleAction1, remove, aphleAction2));
			} else {
				mapbg.free();
				mapbg.init(index);
			}
		} else {
			mapbg = new MyMapBackground();
			mapbg.loadData();
			mapbg.init(index);
			mapbg.setPosition(0, 0);
			GStage.addToLayer(GLayer.map, mapbg);
		}
	}

	/**
	 * Only the children's actions are cleared. Actions on mapbg itself, such as the fade, keep
	 * running.
	 */
	private void stopBG() {
		SnapshotArray<Actor> children = mapbg.getChildren();
		for (int i = 0; i < children.size; i++) {
			children.get(i).clearActions();
		}
	}

	private static void setRankStatus(int st) {
		rankStatus = st;
	}

	private void runRank() {
		// ************************************************距离记录
		curJourney = (int) (runOverX / 50);
		spring();

		// ****************************************************每隔500距离加速一次
		if ((distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney) % 500 >= 0
				&& (distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney) % 500 <= 10
				&& distance > 0 && (mapType == 0)) {
			// *********************************************速度上限为11
			if (tempRankScorllSpeed > 11) {
			} else {
				// The window 0..10 covers several frames, so tempLenght keeps the last trigger
				// point and this check lets each window add speed once. For example, d = 1003
				// after a trigger at 1000 returns here. The return also skips the background and
				// chest checks for this frame.
				if (Math.abs(distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney
						- tempLenght) <= 10) {
					return;
				}
				tempLenght = distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney;

				// Each step adds 0.291 and the result is capped at 11. For example, 10.9 becomes
				// 11, not 11.191.
				tempRankScorllSpeed += 0.291;

				tempRankScorllSpeed = Math.min(11f, tempRankScorllSpeed);

				if (speed != null) {
					speed.free();
				}
				speed = particle_speed.create(424, 240, group_UI);
				GSound.playSound("r_speedup.ogg");
				// While the rush item is active, the raised speed is only stored. It is applied by
				// the next speed-up that happens after rushing ends.
				if (itemTime_rush <= 0) {
					setScorllSpeed(tempRankScorllSpeed, true, false);
				}
			}
		}

		// *********************************************************定期切换背景
		if ((distance + lastJourney) % 1657 > 0 && (distance + lastJourney) % 1657 <= 10
				&& distance > 11) {
			// Returns early when the value is within 10 of tempChangBgLeght. Like the speed-up
			// return, this also skips the chest check for this frame.
			if (Math.abs(distance + lastJourney - spaceIndex * 11000 / 50 + runMapJurney
					- tempChangBgLeght) <= 10) {
				return;
			}

			tempChangBgLeght = distance + lastJourney;

			// 背景索引在各组内循环
			if (tempBgIndex == 2) {
				tempBgIndex = -1;
			}
			if (tempBgIndex == 5) {
				tempBgIndex = 2;
			}

			if (tempBgIndex == 9) {
				tempBgIndex = 6;
			}

			tempBgIndex++;

			// The background only changes visibly on map type 0 with power under 98.
			// changObjectType is still set either way.
			if (mapType == 0 && power < 98) {
				changeBG(tempBgIndex);
			}

			changObjectType = true;

		}

		// **************************************************宝箱
		if (MyMainMenu.modelType == 1) {
			// The chest appears once per run, at half the task length in pixels. For example, a
			// length of 400 gives 400 * 50 / 2 = 10000. appearBaoXiang blocks any repeats.
			if (runOverX >= (MyData.taskData.get(MyMainMenu.rankId).getLength() * 50 / 2)
					&& task.getType() == 8 && !appearBaoXiang) {
				appearBaoXiang = true;
				baoXiang = new MyPetSprite("baoxiang", "move", (byte) 2);

				baoXiang.setPosition(596, 68);

				final MyImage gantanhao = new MyImage(mapObjectsAtlas.findRegion("gantanhao"), 631, 18,
						0);
				// The origin is centred so the pulse scales around the middle of the mark.
				gantanhao.setOrigin(gantanhao.getWidth() / 2, gantanhao.getHeight() / 2);
				GStage.addToLayer(GLayer.ui, gantanhao);

				Action scale1 = Actions.scaleTo(2, 2, 0.5f);
				Action aphle1 = Actions.alpha(0.5f, 0.5f);
				Action scale2 = Actions.scaleTo(1, 1, 0);
				Action aphle2 = Actions.alpha(1f, 0);
				// The mark pulses three times, each time scaling to 2 with half alpha over 0.5 s
				// and then snapping back. Only after that is the chest added.
				Action repeat = Actions.repeat(3,
						Actions.sequence(Actions.parallel(scale1, aphle1), Actions.parallel(scale2, aphle2)));

				// This distance is computed once, from the chest's x of 596. Over 20 s it brings
				// the chest to 220 + role width / 2 + 50. It then moves +300 over 2 s and -350
				// over 12 s, and is collected when that sequence ends.
				final Action movebyAction1 = Actions.moveBy(-(baoXiang.getX() - 220
						- role.getWidth() / 2 - 50), 0, 20);
				final Action movebyAction2 = Actions.moveBy(300, 0, 2);
				final Action movebyAction3 = Actions.moveBy(-350, 0, 12);

				// Collection is tied only to the end of the move sequence, not to any contact with
				// the role. It adds 500 to score and, for task type 8, sets the task count to 1.
				final Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {

						baoXiang.shadow.remove();
						baoXiang.shadow.clear();
						zhuaHuoBaoXiang.create(424, 240, group_UI);
						score += 500;
						GAnimationManager.unload("baoxiang");

						if (task.getType() == 8) {
							taskNum = 1;
							taskNumber.setNum(taskNum);
						}
						baoXiang.free();
						GStage.removeActor(GLayer.ui, baoXiang);
						return true;
					}
				});

				Action add = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.addToLayer(GLayer.ui, baoXiang);
						gantanhao.setVisible(false);
						GStage.removeActor(GLayer.ui, bxiImage);
						baoXiang.changeAnimation(baoXiang.getAnimationPack(), "jump_up");
						baoXiang.addAction(Actions.sequence(movebyAction1, movebyAction2, movebyAction3,
								getBaoXiang));
						return true;
					}
				});
				gantanhao.addAction(Actions.sequence(repeat, add));
			}
		}
	}

}
