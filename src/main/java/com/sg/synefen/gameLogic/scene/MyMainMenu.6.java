package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;

/*
 * Builds and animates the big map screen: map layers, rank buttons, stars, bosses,
 * tutorial triggers and the luck draw entry.
 */
public class MyMainMenu extends GScreen {
	private GGroupEx bigMap, bigMapButton, bigMapStep, bigMap1, bigMap2,
			bigMap3, bigMapParticle;
	private TextureAtlas bigMapTexture;
	private Actor map;
	private static float alpha = 1;

	protected TextureAtlas buyItemAtlas;

	/** 公共 */
	public static TextureAtlas petRole, publicAtlas;

	private GParticleSystem particle_pointhelo;
	private GParticleSystem particle_xunbao;
	private GParticleSprite pointhelo;
	private GParticleSprite xunbaopsSprite;
	private GParticleSystem yun_daiji;
	private GParticleSprite yun_daiji1;
	private GParticleSprite yun_daiji2;
	private GParticleSprite yun_daiji3;
	private int mapX = 0;

	/**
	 * Builds every map layer, then runs the one-time unlock animations. MyRank.isRankJustOpen is
	 * read throughout and only cleared near the end, so the animations play once per unlock.
	 */
	private void initBigMap() {
		bigMap = new GGroupEx();
		bigMap1 = new GGroupEx();
		bigMap2 = new GGroupEx();
		bigMap3 = new GGroupEx();
		bigMapButton = new GGroupEx();
		bigMapStep = new GGroupEx();
		bigMapParticle = new GGroupEx();
		// Finds the last open rank (open, with the next one closed) and scrolls to its button.
		// getRankOpen() must have at least 31 entries because j + 1 is read. If no such rank
		// exists, mapX keeps its previous value.
		for (int j = 0; j < 30; j++) {
			if (MyData.gameData.getRankOpen()[j] == 1
					&& MyData.gameData.getRankOpen()[j + 1] == 0) {
				mapX = MyData.bigMapPlace.get(j * 2 + 1).getX();
				break;
			}
		}
		// The scroll offset is max(0, mapX - 600). For example, mapX 1600 gives an offset of 1000.
		// bigMap, bigMapStep, bigMapButton and bigMapParticle move the full 1000.
		mapX = Math.min(6278, mapX);
		bigMap.setPosition(bigMap.getX() - Math.max(0, mapX - 600), 0);
		bigMapStep.setPosition(bigMapStep.getX() - Math.max(0, mapX - 600), 0);
		bigMapButton.setPosition(bigMapButton.getX() - Math.max(0, mapX - 600),
				0);
		// Parallax: the background layers move by a fraction of the offset. For an offset of 1000,
		// bigMap1 moves about 88, bigMap2 about 391 and bigMap3 525.
		bigMap1.setPosition(
				(float) (bigMap1.getX() - Math.max(0, mapX - 600) * 0.08799299),
				0);
		bigMap2.setPosition(
				(float) (bigMap2.getX() - Math.max(0, mapX - 600) * 0.39123576),
				0);
		bigMap3.setPosition(
				(float) (bigMap3.getX() - Math.max(0, mapX - 600) * 0.525), 0);
		bigMapParticle.setPosition(
				bigMapParticle.getX() - Math.max(0, mapX - 600), 0);

		GAssetsManager.getTextureRegion("001.jpg");
		// Four 848-wide tiles start at 0, 848, 1696 and 2544. Together they cover the 3392-wide
		// map exactly.
		for (int k = 0; k < 4; k++) {
			MyImage robot = new MyImage("001.jpg", k * 848, 0, 0);
			bigMapParticle.addActor(robot);
		}

		MyImage map1 = new MyImage(bigMapTexture.findRegion("000"), 0, 263, 0, true);
		MyImage map2 = new MyImage(bigMapTexture.findRegion("001"), 270, 60, 0, true);
		MyImage map3 = new MyImage(bigMapTexture.findRegion("002"), 560, 270, 0, true);
		MyImage map4 = new MyImage(bigMapTexture.findRegion("003"), 770, 64, 0, true);
		MyImage map5 = new MyImage(bigMapTexture.findRegion("004"), 1070, 330,
				0, true);

		MyImage map6 = new MyImage(bigMapTexture.findRegion("005"), 1260, 60, 0, true);
		MyImage map7 = new MyImage(bigMapTexture.findRegion("006"), 1675, 195,
				0, true);
		MyImage map8 = new MyImage(bigMapTexture.findRegion("007"), 1968, 65, 0, true);
		MyImage map9 = new MyImage(bigMapTexture.findRegion("008"), 2130, 160,
				0, true);
		MyImage map10 = new MyImage(bigMapTexture.findRegion("009"), 2720, 68,
				0, true);
		MyImage map11 = new MyImage(bigMapTexture.findRegion("010"), 2960, 280,
				0, true);

		bigMapParticle.addActor(map1);
		bigMapParticle.addActor(map2);
		bigMapParticle.addActor(map3);
		bigMapParticle.addActor(map4);
		bigMapParticle.addActor(map5);

		bigMapParticle.addActor(map6);
		bigMapParticle.addActor(map7);
		bigMapParticle.addActor(map8);
		bigMapParticle.addActor(map9);
		bigMapParticle.addActor(map10);
		bigMapParticle.addActor(map11);

		// s055数字，s052s053s054-星
		MyImage boss = null;
		boolean isAddBossRankAction = false, isAddNormalRankAction = false;
		int rank = 0;
		// rank is the chapter of the first closed index. i 1 to 10 gives 1, 11 to 20 gives 2, 21
		// to 30 gives 3, and 31 gives 4, which has no boss. i 0 also gives 1, because Java
		// truncates -1/10 to 0.
		for (int i = 0; i < 32; i++) {
			if (MyData.gameData.getRankOpen()[i] == 0) {
				rank = (i - 1) / 10 + 1;
				break;
			}
		}
		String bossName = null;
		switch (rank) {
		case 1:
			bossName = "xianrenzhang";
			break;
		case 2:
			bossName = "houzi";
			break;
		case 3:
			bossName = "xiaofeilong";
			break;
		default:
			break;
		}
		if (rank <= 3) {
			// Index rank*20-1 is the button of the chapter's tenth rank. For example, rank 2 uses
			// index 39, which is i = 19, shown as rank 20.
			boss = new MyImage(petRole.findRegion(bossName),
					MyData.bigMapPlace.get(rank * 20 - 1).getX() + 35,
					MyData.bigMapPlace.get(rank * 20 - 1).getY() + 35, 5, true);
			boss.setOrigin(boss.getWidth() / 2, boss.getHeight());
			boss.setScale(0.76f);
		}
		// smallBoss stands on the button of the last open rank, index smallBossRank*2-1. It is
		// only added to the stage when that rank is i 4, 14 or 24. The default case is needed so
		// smallBossName is always assigned.
		int smallBossRank = 0;
		for (int i = 0; i < 32; i++) {
			if (MyData.gameData.getRankOpen()[i] == 0) {
				smallBossRank = i;
				break;
			}
		}
		String smallBossName;
		switch (smallBossRank) {
		case 5:
			smallBossName = "mogu";
			break;
		case 15:
			smallBossName = "tuzi";
			break;
		case 25:
			smallBossName = "laohu";
			break;
		default:
			smallBossName = "laohu";
		}

		MyImage smallBoss = new MyImage(petRole.findRegion(smallBossName),
				MyData.bigMapPlace.get(smallBossRank * 2 - 1).getX() + 35,
				MyData.bigMapPlace.get(smallBossRank * 2 - 1).getY() + 35, 5, true);
		smallBoss.setScale(0.5f);
		smallBoss.setOrigin(smallBoss.getWidth() / 2, smallBoss.getHeight());

		// Tutorial chain: each step runs only after the previous flag is set. A step is marked
		// done straight away if the player's progress already passes it. Reordering these blocks
		// changes which step shows in one visit.
		if (MyData.gameData.isPlayCg()
				&& !MyData.gameData.isGetXSlibao()) {
			addTeachTYLB();
		}
		
		if (MyData.gameData.isGetXSlibao()
				&& !MyData.gameData.isFinishTeachFirstRank()) {
			if (MyData.gameData.getRankOpen()[1] == 1) {
				MyData.gameData.setFinishTeachFirstRank(true);
			} else {
				addTeachRankBegin(1);
			}
		}
		if (MyData.gameData.isFinishTeachFirstRank()
				&& !MyData.gameData.isFinishTeachSecondRank()) {
			if (MyData.gameData.getRankOpen()[2] == 1) {
				MyData.gameData.setFinishTeachSecondRank(true);
			}
		}
		if (MyData.gameData.isFinishTeachSecondRank()
				&& !MyData.gameData.isRoleUp()) {
			if (MyData.gameData.getRoleLev_0() > 1) {
				MyData.gameData.setRoleUp(true);
			} else
				title(2);
		}

		// 主线任务引导
		if (MyData.gameData.isRoleUp()
				&& !MyData.gameData.isMainQuestTeach()) {
			if (MyData.gameData.getMainQusetId() > 1) {
				MyData.gameData.setMainQuestTeach(true);
			} else
				addTeachMainQuest();
		}
		
		if (MyData.gameData.isMainQuestTeach()
				&& !MyData.gameData.isFinishTeachThirdRank()) {
			if (MyData.gameData.getRankOpen()[3] == 1) {
				MyData.gameData.setFinishTeachThirdRank(true);
			}
		}
		// 宠物提示
		if (MyData.gameData.isFinishTeachThirdRank()
				&& !MyData.gameData.isPetTeach()) {
			if (MyData.gameData.getPetHave().indexOf(18) != -1) {
				MyData.gameData.setPetTeach(true);
			} else
				title(6);
		}

		
		// Every iteration builds rank i, shown as i + 1. Its step uses bigMapPlace index i*2 and
		// its button uses index i*2+1.
		for (int i = 0; i < 30; i++) {
			// 新解锁时播放解锁动画
			if (MyRank.isRankJustOpen) {
				if (MyData.gameData.getRankOpen()[i] == 1
						&& MyData.gameData.getRankOpen()[i + 1] == 0) {
					// An unlock whose current rank is the first of a chapter (i 0, 10 or 20) uses
					// the boss animation. Any other unlock uses the normal one.
					if (((i + 1) % 10 == 1)) {
						isAddBossRankAction = true;
					} else if (((i + 1) % 10) != 1) {
						isAddNormalRankAction = true;
					}
				}
			}

			// On the very first visit only rank 0 is open. This plays the boss-style intro once
			// and saves it to record 0. The saved flag stops it from running on later iterations
			// or visits.
			if (MyData.gameData.getRankOpen()[0] == 1
					&& MyData.gameData.getRankOpen()[1] == 0
					&& !MyData.gameData.isPlayCg()) {
				isAddBossRankAction = true;

				MyData.gameData.setPlayCg(true);
				GRecord.writeRecord(0, MyData.gameData);
			}
			final String buttonImg = MyData.bigMapPlace.get(i * 2 + 1)
					.getImgName();
			MyImage button = new MyImage(
					buyItemAtlas.findRegion(buttonImg),
					MyData.bigMapPlace.get(i * 2 + 1).getX(),
					MyData.bigMapPlace.get(i * 2 + 1).getY(), 0, true);

			MyNumber rankNum = new MyNumber(bigMapTexture.findRegion("s055"),
					button.getWidth() / 2 + button.getX(),
					button.getHeight() / 2 + button.getY() - 21, 4, 0, i + 1, 10);
			// Shows 1 to 3 stars. Zero or any other value shows none.
			switch (MyData.gameData.getRankStar()[i]) {
			case 1:
				MyImage star1 = new MyImage(bigMapTexture.findRegion("s052"),
						button.getX() + 3, button.getY() + 48, 0, true);
				bigMapButton.addActor(star1);
				break;
			case 2:
				MyImage star2_1 = new MyImage(bigMapTexture.findRegion("s052"),
						button.getX() + 3, button.getY() + 48, 0, true);
				MyImage star2_2 = new MyImage(bigMapTexture.findRegion("s053"),
						button.getX() + 25, button.getY() + 52, 0, true);
				bigMapButton.addActor(star2_1);
				bigMapButton.addActor(star2_2);
				break;
			case 3:
				MyImage star3_1 = new MyImage(bigMapTexture.findRegion("s052"),
						button.getX() + 3, button.getY() + 48, 0, true);
				MyImage star3_2 = new MyImage(bigMapTexture.findRegion("s053"),
						button.getX() + 25, button.getY() + 52, 0, true);
				MyImage star3_3 = new MyImage(bigMapTexture.findRegion("s054"),
						button.getX() + 47, button.getY() + 48, 0, true);
				bigMapButton.addActor(star3_1);
				bigMapButton.addActor(star3_2);
				bigMapButton.addActor(star3_3);
				break;

			default:
				break;
			}

			MyImage step = null;
			// Rank 0 has no step leading to it. step stays null for it, so the locked-texture swap
			// below also skips i 0.
			if (i != 0) {
				final String stepImg = MyData.bigMapPlace.get(i * 2)
						.getImgName();

				step = new MyImage(
						bigMapTexture.findRegion(stepImg),
						MyData.bigMapPlace.get(i * 2).getX(),
						MyData.bigMapPlace.get(i * 2).getY(), 0, true);
				// The step and button animations attach only to the last open rank. The flags
				// above are set in this same iteration.
				if (MyData.gameData.getRankOpen()[i] == 1
						&& MyData.gameData.getRankOpen()[i + 1] == 0) {
					if (isAddBossRankAction) {
						addStepAction(step, stepImg, true);
					} else if (isAddNormalRankAction) {
						addStepAction(step, stepImg, false);
					}
				}
				bigMapStep.addActor(step);
			}

			if (MyData.gameData.getRankOpen()[i] == 1
					&& MyData.gameData.getRankOpen()[i + 1] == 0) {
				if (isAddBossRankAction) {
					addBossRankAction(boss, buttonImg, i + 1);

					addNormalRankAction(button, buttonImg, true, false);
					addRankNumAction(rankNum, button, true, i == 0);
				} else if (isAddNormalRankAction) {
					if ((i + 1) % 10 == 0) {
						// bossRank
						addNormalRankAction(button, buttonImg, false, true);
					} else if ((i + 1) % 5 == 0) {
						// rank 5的整数倍
						addNormalRankAction(button, buttonImg, false, false);
					} else {
						addNormalRankAction(button, buttonImg, false, false);
					}
					addRankNumAction(rankNum, button, false, i == 0);
				}
			}

			// 新添加的层锁
			if ((i == 10 || i == 20 || i == 30 || i == 40 || i == 50)
					&& MyData.gameData.getBigRankOpen()[i / 10] == 0) {
				if (MyData.gameData.getRankOpen()[i] == 1
						&& MyData.gameData.getRankOpen()[i + 1] == 0
						&& !MyRank.isRankJustOpen) {
					addBigRankSuo(button, rankNum);
				}
			}

			bigMapButton.addActor(button);
			// 未开放的层换用另一套台阶和按钮贴图
			if (MyData.gameData.getRankOpen()[i] == 0&&i!=0) {
				// Closed ranks use the step image name plus "1" and the m007 button.
				step.setTextureRegion(bigMapTexture.findRegion(MyData.bigMapPlace.get(i * 2).getImgName()+"1"));
				button.setTextureRegion(buyItemAtlas.findRegion("m007"));
			} else if (((i == 4 || i == 14 || i == 24 || i == 34 || i == 44 || i == 54))
					&& MyData.gameData.getRankOpen()[i] == 1
					&& MyData.gameData.getRankOpen()[i + 1] == 0) {
			}
			// 当前小boss所在层不显示层数
			else if (((i + 1) / 10 != rank)) {
				// The number is not added for closed ranks, for a current small-boss rank, or when
				// (i + 1) / 10 equals rank. For example, rank 1 hides i 9 to 18.
				bigMapButton.addActor(rankNum);
			}
			// 新层光点
			if (MyData.gameData.getRankOpen()[i] == 1
					&& MyData.gameData.getRankOpen()[i + 1] == 0) {
				pointhelo = particle_pointhelo.create(button.getX()
						+ button.getWidth() / 2, button.getY()
						+ button.getHeight() / 2 - 10, bigMapButton);
			}

			// During a normal unlock, the small boss pops from scale 0 to 0.5 after a 1.8 s delay,
			// so it arrives once the step animation has run.
			if (((i == 4 || i == 14 || i == 24 || i == 34 || i == 44 || i == 54))
					&& MyData.gameData.getRankOpen()[i] == 1
					&& MyData.gameData.getRankOpen()[i + 1] == 0) {
				if (isAddNormalRankAction) {
					smallBoss.setScale(0);
					Action scale = Actions.scaleTo(0.5f, 0.5f, 0.5f,
							Interpolation.swingOut);
					smallBoss.addAction(Actions.sequence(Actions.delay(1.8f),
							scale));
				}
				bigMapButton.addActor(smallBoss);
			}
		}

		// boss is added once after the loop, and only while rank index 30 is still closed.
		if (MyData.gameData.getRankOpen()[30] != 1) {
			bigMapButton.addActor(boss);
		}

		map = new Actor();
		// This empty actor spans the whole 3392x480 map, so touches anywhere on it hit bigMap and
		// reach bigMapListener.
		map.setBounds(0, 0, 3392, 480);
		bigMap.addActor(map);

		bigMap.addListener(bigMapListener);
		// Clouds cover chapters that are not yet opened. Each chapter that opens removes the
		// leftmost remaining cloud.
		if (MyData.gameData.getRankOpen()[10] == 0) {
			yun_daiji1 = yun_daiji.create(1500, 240, bigMap);
			yun_daiji2 = yun_daiji.create(2630, 240, bigMap);
			yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
		} else if (MyData.gameData.getRankOpen()[20] == 0) {
			yun_daiji2 = yun_daiji.create(2630, 240, bigMap);
			yun_daiji3 = yun_daiji.create(3740, 240, bigMap);
		} else {
			yun_daiji3 = yun_daiji.create(3740, 240, bigMap);

		}

		MyRank.isRankJustOpen = false;

		// Layers are added back to front. bigMap goes last so it sits above the buttons.
		GStage.addToLayer(GLayer.bottom, bigMap1);
		GStage.addToLayer(GLayer.bottom, bigMap2);
		GStage.addToLayer(GLayer.bottom, bigMap3);
		GStage.addToLayer(GLayer.bottom, bigMapParticle);
		GStage.addToLayer(GLayer.bottom, bigMapStep);
		GStage.addToLayer(GLayer.bottom, bigMapButton);
		GStage.addToLayer(GLayer.bottom, bigMap);

		MyImgButton xunbao = new MyImgButton(publicAtlas.findRegion("xunbao"),
				publicAtlas.findRegion("xunbao"), 720, 70, "xunbao", 0);
		GStage.addToLayer(GLayer.bottom, xunbao);
		xunbaopsSprite = particle_xunbao.create(xunbao.getX() + xunbao.getWidth() /
				2, xunbao.getY() + xunbao.getHeight() / 2, GLayer.bottom.getGroup());

		xunbao.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				changeBeginBottom();
				// The 0.2 s delay lets changeBeginBottom run before the layers are cleared and the
				// luck draw is built.
				Action delay = Actions.delay(0.2f);
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.clearLayer(GLayer.map);
								GStage.clearLayer(GLayer.sprite);
								
								/** 初始化抽卡* */
								initLuckDraw();
								return true;
							}

						});
				Action action = Actions.sequence(delay, remove);
				bigMap.addAction(action);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_buttom.ogg");
				return false;
			}
		});
		addExperience();

		// Adds an entry for each open rank, numbered from 1, and stops at the first closed one.
		for (int i = 0; i < 60; i++) {
			if (MyData.gameData.getRankOpen()[i] == 0) {
				break;
			} else {
				addBigMapRankEnter(i + 1);
			}
		}
	}
    /**
     * Fades the step in with a flashing overlay copy. The overlay removes itself when its sequence
     * ends.
     */
    private void addStepAction( final MyImage step ,final String stepImg ,boolean isBossRank){
    	step.setColor(1, 1, 1, 0);
    	// step1 copies the open texture. It must be created before the boss branch switches step
    	// to its locked "1" image.
    	final MyImage step1 = new MyImage(step.getTextureRegion(), step.getX(), step.getY(), 0, true);
    	bigMapStep.addActor(step1);
    	step1.setColor(1, 1, 1, 0);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				bigMapStep.removeActor(step1);
				return true;
			}					
		});
		Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// change image
				step.setTextureRegion(bigMapTexture.findRegion(stepImg));
				return true;
			}					
		});
		if (isBossRank) {
			step.setTextureRegion(bigMapTexture.findRegion(stepImg+"1"));
			// Boss timing: step shows the locked image and swaps to the open one at 3 s, then
			// fades in over 4.7 s. The overlay flashes from 3.5 s to 4.4 s and is then removed.
			step.addAction(Actions.sequence(Actions.delay(3f),change, Actions.alpha(1, 4.7f)));
			step1.addAction(Actions.sequence(Actions.delay(3.5f), Actions.alpha(1, 0.4f),
					Actions.delay(0.2f), Actions.alpha(0, 0.3f),remove));
		}else{
			// Normal timing: step fades in over 0.7 s. The overlay flashes from 0.5 s to 1.4 s and
			// is then removed.
			step.addAction(Actions.alpha(1, 0.7f));
			step1.addAction(Actions.sequence(Actions.delay(0.5f), Actions.alpha(1, 0.4f),
					Actions.delay(0.2f), Actions.alpha(0, 0.3f),remove));
		}
		
    }
   
	}
