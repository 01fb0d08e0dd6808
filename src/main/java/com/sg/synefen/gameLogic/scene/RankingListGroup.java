/*
 * Builds a leaderboard overlay of seven consecutive ranks around the player and, after a new best,
 * an animated rank-up card drawn over it. initZiYuan loads the font and atlases, reads saved
 * scores and 1-based ranks from MyData and picks a path: if MyRank.isChangRanking is set and the
 * new rank beats the stored one, the list plus the rank-up card are shown; a rank that does not
 * beat it goes to backToMenu; otherwise only the list is shown. The rank is derived from the score
 * through piecewise linear bands in changeMyRankNum_rank or changeMyRankNum_chall. arrangedList_*
 * then fill the shared recordRankList and recordScore arrays with neighbour rows whose scores
 * invert those bands. The static bool_Rank picks which mode's list is drawn and survives across
 * instances.
 */
package com.sg.synefen.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;

import java.util.Random;

/**
 * 排行榜
 * 
 */
public class RankingListGroup extends Group {
	// 排行榜字体
	private static BitmapFont rankListFont;
	// 用来存储资源
	private TextureAtlas rankLisTextureAtlas, changeRankLisTextureAtlas;
	/**
	 * Holds the list currently on screen; a tab switch rebuilds it and the quit button animates it
	 * away.
	 */
	private Group rankListGroup;
	// 玩家名字
	private String MyName;
	// 玩家的排名分数数据
	private int myRankScore, rankPM;
	/**
	 * Best challenge-mode score and its stored 1-based rank, the counterparts of myRankScore and
	 * rankPM.
	 */
	private int myChallScore, challPM;
	// 玩家的排名号
	private int myRankNum;
	// 立即进入排行榜显示类型
	static boolean bool_Rank = true;
	// 参与排名的总人数
	private int peopleNum = 7;
	// 排行中玩家所在位置
	private int myRankListLocation = 0;
	// 最大排名
	private int maxRankNum = 5000;
	// 最大分数
	private int maxScore_rank = 9682300;
	/**
	 * Scores at or above these give rank 0 in row 0, one limit per mode.
	 */
	private int maxScore_chall = 3985200;
	// 玩家改变名次
	private int myNum, myChangeNum;
	// 排行榜人数的间隔
	private final int space = 132;
	// 排行榜每行的间隔
	private final int eachSpace = 46;
	// 记录玩家周围六个人的分数信息
	private int[] recordScore = new int[peopleNum];
	// 记录玩家周围六个人的排名信息
	private int[] recordRankList = new int[peopleNum];

	/**
	 * Builds nothing; initZiYuan must run before anything is shown, since it loads the font and
	 * atlases every other method reads.
	 */
	public RankingListGroup() {

	}

	public void initZiYuan() {
		rankListFont = GRes.loadFont("rankList.fnt");
		// ##添加资源文件名
		rankLisTextureAtlas = GAssetsManager.getTextureAtlas("rankList.pack");
		changeRankLisTextureAtlas = GAssetsManager
				.getTextureAtlas("changeRankList.pack");
		// The stored ranks rankPM and challPM are 1-based, while myRankNum from changeMyRankNum_*
		// is 0-based, hence the -1 and +1 conversions below.
		MyName = MyData.gameData.getPlayerName();
		myRankScore = MyData.gameData.getPlaymaker();
		myChallScore = MyData.gameData.getMaxChallScore();
		rankPM = MyData.gameData.getRankingRank();
		challPM = MyData.gameData.getRankingChall();
		// Fills both name tables with random neighbours only on the first visit, so later visits
		// reuse the same names.
		if (MyMainMenu.firstGame) {
			changeName(MyMainMenu.recordName);
			changeName(MyMainMenu.chanllName);
			MyMainMenu.firstGame = false;
		}
		if (MyRank.isChangRanking) {
			if (MyMainMenu.modelType == 1) {
				changeMyRankNum_rank(myRankScore);
				// Example: stored rank 120 and new 0-based rank 99 (shown as 100) gives 99 < 119,
				// an improvement, so the list is drawn and the rank-up card laid over it; an equal
				// or worse rank calls backToMenu instead.
				if (myRankNum < rankPM - 1) {
					bool_Rank = true;
					rankListShow(false);
					// Names and jitter are redrawn here, and changeRankList recomputes the rows
					// with them and puts the player's name back in its row.
					changeName(MyMainMenu.recordName);
					changeRankList(myRankScore, MyMainMenu.recordName);
				} else {
					backToMenu();
				}
			} else {
				changeMyRankNum_chall(myChallScore);
				if (myRankNum < challPM - 1) {
					bool_Rank = false;
					rankListShow(false);
					changeName(MyMainMenu.chanllName);
					changeRankList(myChallScore, MyMainMenu.chanllName);
				} else {
					backToMenu();
				}
			}

			// Cleared so the next visit shows the plain list.
			MyRank.isChangRanking = false;
		} else {
			// Plain visit: the list for the mode in bool_Rank, with a slide-away on quit.
			rankListShow(true);
		}
		// 音乐显示
		if (MySwitch.isRanking) {
			GSound.pauseMusic();
		} else {
			if (!MyData.gameData.isMusic()) {
				GSound.pauseMusic();

			}
		}
	}

	/**
	 * 玩家排名改变
	 * 
	 */
	public void changeRankList(int score, String[] strings) {
		// Plays the rank-up card: the old rank counts to the new one, a second number counts the
		// places gained, and a finale of sound, particles and a white flash ends by removing the
		// card. A tap on the card skips straight to the finale.
		GParticleSystem topA = new GParticleSystem("topA.px", "particle.pack",
				1, 1);
		GParticleSystem topB = new GParticleSystem("topB.px", "particle.pack",
				1, 1);
		GParticleSystem topC = new GParticleSystem("topC.px", "particle.pack",
				1, 1);
		GParticleSystem bombstar = new GParticleSystem("bombstar.px",
				"particle.pack", 2, 2);
		GParticleSystem rankup = new GParticleSystem("rankup.px",
				"particle.pack", 1, 1);

		// 改变后面的AICtm获取
		if (MyMainMenu.modelType == 1) {
			// Recomputes the rank, keeps the old 1-based rank in myNum for the counters and saves
			// the new 1-based rank, under key 28 in ranking mode and 26 in challenge mode.
			changeMyRankNum_rank(score);
			myNum = rankPM;
			rankPM = myRankNum + 1;
			MyMainMenu.saveMedalData(28, rankPM);
		} else {
			changeMyRankNum_chall(score);
			myNum = challPM;
			challPM = myRankNum + 1;
			MyMainMenu.saveMedalData(26, challPM);
		}

		// ##设置了控制时间的主流程组
		final Group changeRankListGroup = new Group();
		// Added to this group after the list, so the card draws above it.
		super.addActor(changeRankListGroup);

		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyMainMenu.mengBanColor);
		// White 848 by 480 layer, transparent except during the closing flash; being added last it
		// sits on top and receives taps even while invisible.
		final GShapeSprite mengbanWhite = new GShapeSprite();
		mengbanWhite.createRectangle(true, 0, 0, 848, 480);
		mengbanWhite.setColor(new Color(1f, 1f, 1f, 1f));
		mengbanWhite.addAction(Actions.alpha(0f));

		Group leftDownImgGroup = new Group();
		MyImage bgLeftDownImage = new MyImage(
				changeRankLisTextureAtlas.findRegion("10"), 274, 310,
				4);
		MyImage upImage = new MyImage(
				changeRankLisTextureAtlas.findRegion("09"), 264, 170,
				4);
		// 头像
		MyImage upAtmHeadImg = new MyImage(MyMainMenu.pkheadAtlas
				.findRegion("a" + (MyData.gameData.getPlayerHeadId() + 1)),
				138, 268, 0);
		MyImage image_no = new MyImage(
				changeRankLisTextureAtlas.findRegion("3"), 100, 212,
				0);
		// Starts at the old rank and counts toward the new one.
		final MyNumber upRankNumber = new MyNumber(
				changeRankLisTextureAtlas.findRegion("12"),
				image_no.getX() + image_no.getWidth(), image_no.getY() - 10,
				0, -2, myNum, 10);
		Label upNameLabel = new Label(MyName, new Label.LabelStyle(rankListFont,
				new Color(255, 255, 255, 1)));
		upNameLabel.setPosition(225, 275);
		final MyNumber upScoreNumber = new MyNumber(
				changeRankLisTextureAtlas.findRegion("06"), 265, 315,
				0, 0, score, 10);
		leftDownImgGroup.addActor(bgLeftDownImage);

		leftDownImgGroup.addActor(upImage);
		leftDownImgGroup.addActor(image_no);
		leftDownImgGroup.addActor(upAtmHeadImg);
		leftDownImgGroup.addActor(upRankNumber);
		leftDownImgGroup.addActor(upNameLabel);
		leftDownImgGroup.addActor(upScoreNumber);
		leftDownImgGroup.setPosition(150, -20);

		// Flash: white fades in over 0.2 s, holds 0.1 s, fades out over 0.2 s.
		Action action_clear = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor act) {
						mengbanWhite.addAction(Actions.sequence(Actions.alpha(
								1, 0.2f), Actions.delay(0.1f,
								Actions.alpha(0, 0.2f))));
						return true;
					}
				});
		// Finale, run when counting ends or after a skip: sound, particles, then 1 s later the
		// flash and 0.5 s after that the card removes itself. Clearing the white layer's listeners
		// stops later taps from scheduling it again.
		final Action topa = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor act) {

						GSound.setSoundVolume(1.0f);
						GSound.playSound("cool.ogg");
						mengbanWhite.clearListeners();
						topA.create(424, 220, changeRankListGroup);
						topB.create(424, 220, changeRankListGroup);
						bombstar.create(224, 270, changeRankListGroup);
						bombstar.create(624, 170, changeRankListGroup);
						changeRankListGroup.addAction(Actions.sequence(Actions
								.delay(1, action_clear), Actions.delay(0.5f,
								Actions.removeActor())));
						return true;
					}
				});
		// ##这里控制upImage发光的闪烁
		upImage.setOrigin(upImage.getWidth() / 2, upImage.getHeight() / 2);
		// Five pulses of 0.4 s each last 2 s, matching the counter duration.
		Action action_u1 = Actions.parallel(Actions.scaleTo(1.5f, 1.5f, 0.2f),
				Actions.alpha(0.2f, 0.2f));
		Action action_u2 = Actions.parallel(Actions.scaleTo(1.0f, 1.0f, 0.2f),
				Actions.alpha(1.0f, 0.2f));
		upImage.addAction(Actions.repeat(5,
				Actions.sequence(action_u1, action_u2)));

		// ##账号提升效果显示（在左下角图层）
		upRankNumber
				.addAction(Actions.sequence(changeNumAction(upRankNumber, myNum,
						myRankNum + 1, 2), topa));
		// ##核心层（分数的变化和排名的变化）
		MyImage image_rank = new MyImage(
				changeRankLisTextureAtlas.findRegion("01"), 220, 50,
				0);
		// ##Changenumber在上图层中
		final MyNumber upChangeNumber = new MyNumber(
				changeRankLisTextureAtlas.findRegion("2"),
				image_rank.getX() + image_rank.getWidth() - 60f, 85, 0, 0,
				myChangeNum, 10);
		// Counts the places gained from 0; old rank 120 and new 0-based rank 99 give 120 - 99 - 1
		// = 20.
		upChangeNumber.addAction(changeNumAction(upChangeNumber, 0, myNum
				- myRankNum - 1, 2));
		final MyImage image_ci = new MyImage(
				changeRankLisTextureAtlas.findRegion("1"),
				upChangeNumber.getX() + upChangeNumber.getNumImageWidth()
						- 15, image_rank.getY() + 6, 0);

		// ##这里动态计算位置
		image_ci.addAction(GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					// Number widths change as digits count, so each frame the suffix image is
					// re-placed after the change number and the rank label plus rank number are
					// re-centred on x = 424 - 160 = 264; this stops after 2.1 s, just past the 2 s
					// counters.
					float time = 0;

					@Override
					public boolean run(float delta, Actor act) {
						time = time + delta;
						image_ci.setPosition(upChangeNumber.getX()
								+ upChangeNumber.getNumImageWidth() - 15,
								image_rank.getY() + 6);
						image_no.setX(424 - (image_no.getWidth() + upRankNumber
								.getNumImageWidth()) / 2f - 160);
						float x = image_no.getX() + image_no.getWidth();
						upRankNumber.setX(x);
						if (time <= 2.1f) {
							return false;
						} else {
							return true;
						}
					}
				}));
		// ##特效

		Action appear = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor act) {
						topC.create(304, 90, changeRankListGroup);
						return true;
					}
				});
		// Pops in from half size and transparent over 0.5 s, then spawns the topC particles.
		image_rank.setOrigin(image_rank.getWidth() / 2,
				image_rank.getHeight() / 2);
		image_rank.setScale(0.5f);
		image_rank.addAction(Actions.sequence(
				Actions.alpha(0),
				Actions.parallel(Actions.scaleTo(1, 1, 0.5f),
						Actions.alpha(1, 0.5f)), appear));

		image_ci.setOrigin(image_ci.getWidth() / 2, image_ci.getHeight() / 2);
		image_ci.setScale(0.5f);
		image_ci.addAction(Actions.sequence(Actions.alpha(0),
				Actions.parallel(Actions.scaleTo(1, 1, 0.5f),
						Actions.alpha(1, 0.5f))));

		// ##由此设置各个图层的上下位置
		changeRankListGroup.addActor(mengban);
		rankup.create(424, 240, changeRankListGroup);
		changeRankListGroup.addActor(leftDownImgGroup);
		changeRankListGroup.addActor(image_rank);
		changeRankListGroup.addActor(image_ci);
		changeRankListGroup.addActor(upChangeNumber);
		changeRankListGroup.addActor(mengbanWhite);

		// Tap to skip: touch is turned off so it acts once, both counters jump to their final
		// values and the finale follows 0.5 s later.
		mengbanWhite.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				mengbanWhite.setTouchable(Touchable.disabled);
				upChangeNumber.clearActions();
				upRankNumber.clearActions();
				upChangeNumber.setNum(myNum - myRankNum - 1);
				upRankNumber.setNum(myRankNum + 1);
				upChangeNumber.addAction(Actions.delay(0.5f, topa));
			}
		});
	}

	/**
	 * 返回主界面
	 */
	public void backToMenu() {

	}

	/***
	 * 排名提升动作
	 * 
	 */
	private Action changeNumAction(final MyNumber myNumber, final int startNum,
			final int endNum, final float time) {
		// Linear count from startNum to endNum over time seconds, truncated to int each frame; 120
		// to 100 over 2 s shows (int)(120 - 20 * 0.5) = 110 at 1 s. The last frame sets endNum
		// exactly so truncation cannot leave it short, and each earlier frame plays the tick
		// sound.
		return GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					float runTime = 0;
					int cha = endNum - startNum;

					@Override
					public boolean run(float delta, Actor act) {
						runTime = runTime + delta;
						if (runTime >= time) {

							myNumber.setNum(endNum);
							return true;
						} else {
							int value = (int) (startNum + cha * runTime / time);
							myNumber.setNum(value);
							// ##数字变化声音
							GSound.playSound("rankup.ogg");
							// The lowered volume applies to later sounds; the finale sets it back
							// to 1.0 before its own.
							GSound.setSoundVolume(0.2f);
						}
						return false;
					}
				});

	}

	/***
	 * 改变后面作为排行榜随机名字
	 */
	private void changeName(String[] strings) {
		// For each of the seven rows, picks a head region "c" + GTools.getRandom(1, 8), a name
		// (nextInt(10) > 5 holds for 6..9, so 4 draws in 10 use getUserName) and a 0..9 jitter in
		// num_random that arrangedList_* subtract from neighbour scores.
		for (int j = 0; j < peopleNum; j++) {
			MyMainMenu.atmHeadImgs[j] = ("c" + GTools.getRandom(1, 8));
			String name;
			Random random = new Random();
			if (random.nextInt(10) > 5) {
				name = GetName.getUserName();
			} else {
				name = GetName.getName();
			}
			MyMainMenu.num_random[j] = random.nextInt(10);
			strings[j] = name;
		}
	}

	/**
	 * 根据分数计算玩家在排名模式中的名次
	 */
	private void changeMyRankNum_rank(int score) {
		// Maps a ranking score to a 0-based rank (0 best, maxRankNum the floor) and the row the
		// player takes among seven, then fills the rows. Non-positive scores give the floor in row
		// 6; scores at or above maxScore_rank give rank 0 in row 0.
		if (score > 0) {
			if (score >= maxScore_rank) {
				myRankListLocation = 0;
				myRankNum = 0;
			} else {
				// Each band is a falling line; every operand is int, so division truncates before
				// tt is assigned and tt is always whole. Example: 50000 is in the second band,
				// -850000 / 1400 = -607, so tt = 5021 - 607 = 4414.
				float tt = 0;
				// 10000>=x>0
				if (score <= 10000 && score > 0) {
					tt = -score / 10 + 5900;
					// 150000>=x>10000
				} else if (score <= 150000 && score > 10000) {
					tt = -score * 17 / 1400 + 5021;
					// 320000>=x>150000
				} else if (score <= 320000 && score > 150000) {
					tt = -score / 170 + 4082;
					// 900000>=x>320000
				} else if (score <= 900000 && score > 320000) {
					tt = -score * 3 / 1450 + 2862;
					// 2300000>=x>900000
				} else if (score <= 2300000 && score > 900000) {
					tt = -score / 2000 + 1450;
					// 3600000>=x>2300000
				} else if (score <= 3600000 && score > 2300000) {
					tt = -score / 6500 + 653;
					// x>3600000
				} else {
					tt = -score / 60823 + 159;
				}
				// Keeps high scores in the last band from giving a negative rank.
				if (tt < 0) {
					tt = 0;
				}
				// Rounds a fractional tt up; with the whole values above this is just a cast.
				if (tt % 1 == 0) {
					myRankNum = (int) (tt);
				} else {
					myRankNum = (int) (tt) + 1;
				}

				// Keeps seven real ranks on screen: normally the player is row 3 with three rows
				// either side; ranks 0..2 use row = rank so row 0 is rank 0; ranks 4998 and 4999
				// use rows 4 and 5 so row 6 is rank 5000; a clamped rank uses row 6.
				if (myRankNum >= maxRankNum) {
					myRankListLocation = peopleNum - 1;
					myRankNum = maxRankNum;
				} else {
					if (maxRankNum - myRankNum < 3) {
						myRankListLocation = peopleNum - 1
								- (maxRankNum - myRankNum);
					} else if (myRankNum < 3) {
						myRankListLocation = myRankNum;
					} else {
						myRankListLocation = 3;
					}
				}
			}
		} else {
			myRankNum = maxRankNum;
			myRankListLocation = peopleNum - 1;
		}
		arrangedList_rank(score);
	}

	// ##排行榜分数计算公式部分
	private void arrangedList_rank(int score) {
		// Row i gets rank myRankNum - row + i, so ranks run consecutively from row 0. A row's
		// score inverts its band formula, minus its jitter; rows after the player feed in the
		// previous row's rank. Example, rank 4414 in row 3 with score 50000: row 2 (4413) gets 608
		// * 1400 / 17 = 50070, row 4 (4415) gets 607 * 1400 / 17 = 49988 minus jitter.
		for (int i = 0; i < peopleNum; i++) {
			recordRankList[i] = myRankNum - myRankListLocation + i;
			if (i > myRankListLocation) {
				if (recordRankList[i] >= 4900) {
					recordScore[i] = ((5900 - recordRankList[i - 1]) * 10 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 4900 && recordRankList[i] >= 3200) {
					recordScore[i] = ((5021 - recordRankList[i - 1]) * 1400 / 17 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 3200 && recordRankList[i] >= 2200) {
					recordScore[i] = ((4082 - recordRankList[i - 1]) * 170 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 2200 && recordRankList[i] >= 1000) {
					recordScore[i] = ((2862 - recordRankList[i - 1]) * 1450 / 3 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 1000 && recordRankList[i] >= 300) {
					recordScore[i] = ((1450 - recordRankList[i - 1]) * 2000 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 300 && recordRankList[i] >= 100) {
					recordScore[i] = ((653 - recordRankList[i - 1]) * 6500 - MyMainMenu.num_random[i]);
				} else {
					recordScore[i] = ((159 - recordRankList[i - 1]) * 60823 - MyMainMenu.num_random[i]);
				}
			} else {
				// Zeroes the jitter of the row just before the player; pass i = 0 always lands
				// here, so this precedes that row's use.
				if (myRankListLocation > 0) {
					MyMainMenu.num_random[myRankListLocation - 1] = 0;
				}
				if (recordRankList[i] >= 4900) {
					recordScore[i] = ((5900 - recordRankList[i]) * 10 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 4900 && recordRankList[i] >= 3200) {
					recordScore[i] = ((5021 - recordRankList[i]) * 1400 / 17 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 3200 && recordRankList[i] >= 2200) {
					recordScore[i] = ((4082 - recordRankList[i]) * 170 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 2200 && recordRankList[i] >= 1000) {
					recordScore[i] = ((2862 - recordRankList[i]) * 1450 / 3 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 1000 && recordRankList[i] >= 300) {
					recordScore[i] = ((1450 - recordRankList[i]) * 2000 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 300 && recordRankList[i] >= 100) {
					recordScore[i] = ((653 - recordRankList[i]) * 6500 - MyMainMenu.num_random[i]);
				} else {
					recordScore[i] = ((159 - recordRankList[i]) * 60823 - MyMainMenu.num_random[i]);
				}
			}
			// The player's row is then overwritten with the real rank, score and name, and MyName
			// goes into the shared ranking name table.
			if (i == myRankListLocation) {
				recordRankList[i] = myRankNum;
				recordScore[i] = score;
				MyMainMenu.recordName[i] = MyName;

			}
		}
	}

	/**
	 * 改变玩家速通模式中得排名
	 * 
	 * @param score
	 */
	private void changeMyRankNum_chall(int score) {
		// Challenge-mode counterpart of the ranking mapping, with its own bands and
		// maxScore_chall; row placement and the floor work the same way.
		if (score > 0) {
			if (score >= maxScore_chall) {
				myRankListLocation = 0;
				myRankNum = 0;
			} else {
				// Only the first band gives a fraction: the int quotient plus 5046.5 ends in .5
				// and is rounded up. Example: score 5000 gives -500000 / 4056 = -123, tt = 4923.5,
				// rank 4924; score 150000 gives -1500 + 3000 = rank 1500.
				double tt = 0;
				// 10000>=score>0
				if (score <= 10000 && score > 0) {
					tt = -score * 100 / 4056 + 5046.5;
					// 25000>=score>10000
				} else if (score <= 25000 && score > 10000) {
					tt = -score / 20 + 5250;
					// 60000>=score>25000
				} else if (score <= 60000 && score > 25000) {
					tt = -score / 35 + 4714;
					// 100000>=score>60000
				} else if (score <= 100000 && score > 60000) {
					tt = -score / 40 + 4500;
					// 200000>=score>100000
				} else if (score <= 200000 && score > 100000) {
					tt = -score / 100 + 3000;
					// 500000>=score>200000
				} else if (score <= 500000 && score > 200000) {
					tt = -score * 3 / 1000 + 1600;
					// score>500000
				} else {
					tt = -score / 34852 + 114;
				}
				if (tt < 0) {
					tt = 0;
				}
				if (tt % 1 == 0) {
					myRankNum = (int) (tt);
				} else {
					myRankNum = (int) (tt) + 1;
				}

				if (myRankNum >= maxRankNum) {
					myRankListLocation = peopleNum - 1;
					myRankNum = maxRankNum;
				} else {
					if (maxRankNum - myRankNum < 3) {
						myRankListLocation = peopleNum - 1
								- (maxRankNum - myRankNum);
					} else if (myRankNum < 3) {
						myRankListLocation = myRankNum;
					} else {
						myRankListLocation = 3;
					}
				}
			}
		} else {
			myRankNum = maxRankNum;
			myRankListLocation = peopleNum - 1;
		}
		arrangedList_chall(score);
	}

	private void arrangedList_chall(int score) {
		// Fills the seven challenge rows like arrangedList_rank, inverting the challenge bands,
		// and writes the player's name into the challenge name table. Example, rank 1500 in row 3:
		// row 2 (1499) gets (3000 - 1499) * 100 = 150100.
		for (int i = 0; i < peopleNum; i++) {
			recordRankList[i] = myRankNum - myRankListLocation + i;
			// 玩家所在位置上面
			if (i > myRankListLocation) {
				if (recordRankList[i] <= 5000 && recordRankList[i] >= 4800) {
					// The first band is computed in double and cast to int.
					recordScore[i] = (int) ((5046.5 - recordRankList[i - 1]) * 4056 / 100);
				} else if (recordRankList[i] < 4800 && recordRankList[i] >= 4000) {
					recordScore[i] = ((5250 - recordRankList[i - 1]) * 20 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 4000 && recordRankList[i] >= 3000) {
					recordScore[i] = ((4714 - recordRankList[i - 1]) * 35 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 3000 && recordRankList[i] >= 2000) {
					recordScore[i] = ((4500 - recordRankList[i - 1]) * 40 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 2000 && recordRankList[i] >= 1000) {
					recordScore[i] = ((3000 - recordRankList[i - 1]) * 100 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 1000 && recordRankList[i] >= 100) {
					recordScore[i] = ((1600 - recordRankList[i - 1]) * 1000 / 3 - MyMainMenu.num_random[i]);
				} else {
					recordScore[i] = ((114 - recordRankList[i - 1]) * 34852 - MyMainMenu.num_random[i]);
				}
				// 玩家在当前位置或下面
			} else {
				if (myRankListLocation > 0) {
					MyMainMenu.num_random[myRankListLocation - 1] = 0;
				}
				if (recordRankList[i] <= 5000 && recordRankList[i] >= 4800) {
					recordScore[i] = (int) ((5046.5 - recordRankList[i]) * 4056 / 100 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 4800 && recordRankList[i] >= 4000) {
					recordScore[i] = ((5250 - recordRankList[i]) * 20);
				} else if (recordRankList[i] < 4000 && recordRankList[i] >= 3000) {
					recordScore[i] = ((4714 - recordRankList[i]) * 35 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 3000 && recordRankList[i] >= 2000) {
					recordScore[i] = ((4500 - recordRankList[i]) * 40 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 2000 && recordRankList[i] >= 1000) {
					recordScore[i] = ((3000 - recordRankList[i]) * 100 - MyMainMenu.num_random[i]);
				} else if (recordRankList[i] < 1000 && recordRankList[i] >= 100) {
					recordScore[i] = ((1600 - recordRankList[i]) * 1000 / 3 - MyMainMenu.num_random[i]);
				} else {
					recordScore[i] = ((114 - recordRankList[i]) * 34852 - MyMainMenu.num_random[i]);
				}
			}
			if (i == myRankListLocation) {
				recordRankList[i] = myRankNum;
				recordScore[i] = score;
				MyMainMenu.chanllName[i] = MyName;
			}
		}
	}

	/**
	 * Builds the list screen for the mode in bool_Rank. Two header images mark the modes, only the
	 * current one visible, and an invisible Actor over the hidden one takes taps; a tap flips
	 * bool_Rank, empties the group and calls this method again, which builds a fresh group.
	 * bool_quit passes through to the quit button.
	 */
	private void rankListShow(final boolean bool_quit) {

		MyImage image_bg = new MyImage(
				rankLisTextureAtlas.findRegion("1"), 424,
				250, 4);
		MyImage image_champsall = new MyImage(
				rankLisTextureAtlas.findRegion("2"), 118, 57, 0);
		Actor choice = new Actor();
		MyImage image_champs = new MyImage(
				rankLisTextureAtlas.findRegion("3"), 425, 57, 0);
		Actor choice_rank = new Actor();

		rankListGroup = new Group();
		rankListGroup.addActor(MyMainMenu.getMengBan());
		rankListGroup.addActor(image_bg);
		rankListGroup.addActor(image_champs);
		rankListGroup.addActor(image_champsall);
		// choice_rank takes the bounds of image_champsall and choice those of image_champs; each
		// is visible only while its image is hidden.
		choice_rank.setBounds(image_champsall.getX(), image_champsall.getY(),
				image_champsall.getWidth(), image_champsall.getHeight());
		rankListGroup.addActor(choice);
		choice.setBounds(image_champs.getX(), image_champs.getY(),
				image_champs.getWidth(), image_champs.getHeight());
		rankListGroup.addActor(choice_rank);

		if (bool_Rank) {
			image_champs.setVisible(false);
			image_champsall.setVisible(true);
			choice.setVisible(true);
			choice_rank.setVisible(false);
			rankListShowRank(myRankScore, MyMainMenu.recordName, true, bool_quit);
		} else {
			image_champs.setVisible(true);
			image_champsall.setVisible(false);
			choice.setVisible(false);
			choice_rank.setVisible(true);
			rankListShowRank(myChallScore, MyMainMenu.chanllName, false,
					bool_quit);

		}
		choice.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				bool_Rank = false;
				rankListGroup.clear();
				rankListShow(bool_quit);
			}
		});
		choice_rank.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				bool_Rank = true;
				rankListGroup.clear();
				rankListShow(bool_quit);
				GSound.playSound("u_btn_click.ogg");
			}
		});
	}

	private void rankListShowRank(int score, String[] strings, boolean bool,
			final boolean bool_quit) {
		// Recomputes the rank first, which refills recordRankList, recordScore and the player's
		// entry in strings that the rows read.
		if (bool) {
			changeMyRankNum_rank(score);
		} else {
			changeMyRankNum_chall(score);
		}
		// Row i's background sits at y = 110 + 46 i, the other pieces at fixed offsets from it.
		for (int i = 0; i < peopleNum; i++) {
			MyImage rankListMyImage = null;
			// 玩家正上方或其他人）

			if (i != myRankListLocation) {
				MyImage eachBgImage = new MyImage(
						rankLisTextureAtlas.findRegion("10"),
						137, i*eachSpace + 110, 0);

				// 数字
				MyNumber rankListMyNumber = new MyNumber(
						MyMainMenu.publicAtlas.findRegion("11"), 194, i
								* eachSpace + 138, 4, -2,
						recordRankList[i] + 1, 10);
				// Ranks 0..2 (shown as 1..3) use images "03".."05" in place of a number.
				if (recordRankList[i] < 3) {
					rankListMyImage = new MyImage(
							rankLisTextureAtlas.findRegion("0"
									+ (recordRankList[i] + 3)), 190, i
									* eachSpace + 135, 4);
				}
				// 名字
				Label nameLabel = new Label(strings[i], new Label.LabelStyle(
						rankListFont, new Color(255, 255, 255, 1)));

				nameLabel.setPosition(315, i * eachSpace + 116);
				// ##分数
				MyNumber scoreMyNumber = new MyNumber(
						MyMainMenu.publicAtlas.findRegion("12"), 635,
						i * eachSpace + 132, 4, -8, recordScore[i],
						10);
				// 头像
				MyImage atmheadImage = new MyImage(
						MyMainMenu.pkheadAtlas
								.findRegion(MyMainMenu.atmHeadImgs[i]), 245,
						i * eachSpace + 117, 0);
				rankListGroup.addActor(eachBgImage);
				rankListGroup.addActor(atmheadImage);
				if (recordRankList[i] < 3) {
					rankListGroup.addActor(rankListMyImage);
				} else {
					rankListGroup.addActor(rankListMyNumber);
				}
				rankListGroup.addActor(nameLabel);
				rankListGroup.addActor(scoreMyNumber);
			} else {
				// The player's row uses background "09", a yellow name (Color clamps 255 to 1) and
				// the player's own head region.
				MyImage eachBgImage = new MyImage(
						rankLisTextureAtlas.findRegion("09"),
						137, i*eachSpace + 110, 0);
				// 数字
				MyNumber rankListMyNumber = new MyNumber(
						MyMainMenu.publicAtlas.findRegion("11"), 194, i
								* eachSpace + 138, 4, -2,
						recordRankList[i] + 1, 10);

				if (recordRankList[i] < 3) {
					rankListMyImage = new MyImage(
							rankLisTextureAtlas.findRegion("0"
									+ (recordRankList[i] + 3)), 190, i
									* eachSpace + 135, 4);
				}
				// 名字
				Label nameLabel = new Label(strings[i], new Label.LabelStyle(
						rankListFont, new Color(255, 255, 0, 1)));

				nameLabel.setPosition(315, i * eachSpace + 116);
				// ##分数
				MyNumber scoreMyNumber = new MyNumber(
						MyMainMenu.publicAtlas.findRegion("12"), 635,
						i * eachSpace + 132, 4, -8, recordScore[i],
						10);
				// 头像
				MyImage myAtmheadImage = new MyImage(MyMainMenu.pkheadAtlas
						.findRegion("c" + (MyData.gameData.getPlayerHeadId() + 1)),
						245, i * eachSpace + 117, 0);
				rankListGroup.addActor(eachBgImage);
				rankListGroup.addActor(myAtmheadImage);
				if (recordRankList[i] < 3) {
					rankListGroup.addActor(rankListMyImage);
				} else {
					// Row 6 holds the player only when the rank was clamped to maxRankNum, so
					// image "13" replaces the number there.
					if (myRankListLocation == 6) {
						MyImage rankListNumberImg = new MyImage(
								rankLisTextureAtlas.findRegion("13"), 190, i
										* eachSpace + 135, 4);
						rankListGroup.addActor(rankListNumberImg);
					} else {
						rankListGroup.addActor(rankListMyNumber);
					}
				}
				rankListGroup.addActor(nameLabel);
				rankListGroup.addActor(scoreMyNumber);
			}
		}
		MyImgButton quitButton = new MyImgButton(
				MyMainMenu.anniuAtlas.findRegion("05"), MyMainMenu.anniuAtlas.findRegion("05"), 727,
				30, "quit", 0);

		// On release: unloads both atlases, resets bool_Rank to ranking mode, clears the top layer
		// and calls backToMenu; on a plain visit the list first slides 500 down over 0.2 s.
		quitButton.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action action_clear = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor act) {
								// ##添加清理资源
								GAssetsManager
										.unloadTextureAtlas("rankList.pack");
								GAssetsManager
										.unloadTextureAtlas("changeRankList.pack");
								bool_Rank = true;
								GStage.clearLayer(GLayer.top);
								backToMenu();
								return true;
							}
						});
				if (bool_quit) {
					rankListGroup.addAction(Actions.sequence(
							Actions.moveBy(0, -500, 0.2f), action_clear));
				} else {
					rankListGroup.addAction(action_clear);
				}

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound("u_btn_click.ogg");
				return false;
			}
		});
		rankListGroup.addActor(quitButton);
		// On the rank-up path this runs before changeRankList, so the card draws above the list.
		super.addActor(rankListGroup);
	}
}
