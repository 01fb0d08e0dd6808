package com.sg.synefen.gameLogic.scene;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyNumber;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene.spine.State;

public class MyRank extends GScreen {
	public static boolean isChangRanking;
	public static int lastJourney;
	public static TextureAtlas mapObjectsAtlas;
	public static int propsTalentNum;
	public static int starCatcherNum;
	/**
	 * 最终距离
	 * */
	public static int distance = 0;

	private boolean isPkWin;//PK胜利判断
	private int topScore;//自己的分数
	private int opScore;//对方的分数
	private int opLenght;//对方的距离
	private int money;//自己的获得的金子
	private TextureAtlas plotBattlefieldAtlas;//PK图集

	/**
	 * 制造PK画面
	 */
	private void initPkAccounts() {

		Group accounts = new Group();
		// Added first so the mask is drawn beneath every other actor in the group.
		accounts.addActor(MyMainMenu.getMengBan());
		final MyImage base1 = new MyImage(plotBattlefieldAtlas.findRegion("37"), 424, 270, 4);
		final MyNumber score = new MyNumber(plotBattlefieldAtlas.findRegion("45"), 424, 274, 4, 0, topScore, 10);
		final MyImage juli = new MyImage(plotBattlefieldAtlas.findRegion("41"), 360, 320, 0);
		final MyNumber juliNum = new MyNumber(plotBattlefieldAtlas.findRegion("46"), juli.getX() + juli.getWidth() / 2, 321, 0, 0, distance + lastJourney, 10);
		// The number is built first because its width is needed to centre the label and the number
		// together on x = 424. The number is then placed right after the label.
		juli.setPosition(424 - juli.getWidth() / 2 - juliNum.getNumImageWidth() / 2, juli.getY());
		juliNum.setPosition(juli.getX() + juli.getWidth(), 321);

		final MyImage jiangli = new MyImage(plotBattlefieldAtlas.findRegion("42"), 380, 352, 0);
		MyImage coin = null;
		// pkCostType must be 0 or 1, because coin is dereferenced when laying out the reward row.
		switch (MyMainMenu.pkCostType) {
			case 0:
				coin = new MyImage(MyMainMenu.publicAtlas.findRegion("032"), 385, 353, 0);
				break;
			case 1:
				coin = new MyImage(MyMainMenu.publicAtlas.findRegion("042"), 385, 353, 0);
				break;
		}

		final Player player;
		final int reward;
		if (isPkWin) {
			player = Player.createPlayer("yusheng", true, State.animation, true);
			player.setPosition(424, 245);
			// Only a win pays. A loss passes 0, so the OK handler still runs but adds nothing.
			reward = MyMainMenu.pkGetRward;
		} else {
			player = Player.createPlayer("lost", true, State.animation, true);
			player.setPosition(424, 245);
			reward = 0;
			GSound.playSound("PK_Loss.ogg");
		}
		MyNumber gold = new MyNumber(plotBattlefieldAtlas.findRegion("47"), 432, 355, 0, 0, reward, 10);
		// Centres label, icon and amount as one row around 424, shifted 15 right. The icon
		// overlaps the label by 30 to match.
		jiangli.setPosition(424 - jiangli.getWidth() / 2 - coin.getWidth() / 2 - gold.getNumImageWidth() / 2 + 15, jiangli.getY());
		coin.setPosition(jiangli.getX() + jiangli.getWidth() - 30 , coin.getY());
		gold.setPosition(coin.getX() + coin.getWidth(), gold.getY());

		MyImage playerBase = new MyImage(plotBattlefieldAtlas.findRegion("40"), 424, 214, 4);
		BitmapFont font = GAssetsManager.getBitmapFont("english.fnt");
		Label opName1 = new Label(MyData.gameData.getPlayerName(), new Label.LabelStyle(font, new Color(255, 255, 255, 1)));
		opName1.setPosition(424 - opName1.getWidth()/2, 206);
		Label opName2 = new Label(MyMainMenu.opponentName, new Label.LabelStyle(font, new Color(255, 255, 255, 1)));
		opName2.setPosition(738 - opName2.getWidth()/2, 215);
		opName2.setScale(0.8f);
		MyNumber scoreNum = new MyNumber(plotBattlefieldAtlas.findRegion("48"), 738, 254, 4, 0, opScore, 10);
		MyImage juli1 = new MyImage(plotBattlefieldAtlas.findRegion("41"), 460, 270, 0);
		// The initial x is replaced when juliNum1 is placed right after juli1.
		MyNumber juliNum1 = new MyNumber(plotBattlefieldAtlas.findRegion("46"), juli.getX() + juli.getWidth() / 2, 286, 0, 0, opLenght, 10);
		juli1.setPosition(738 - juli1.getWidth() / 2 - juliNum1.getNumImageWidth() / 2, juli1.getY());
		juliNum1.setPosition(juli1.getX() + juli1.getWidth(), 271);

		MyImage opBase = new MyImage(mapObjectsAtlas.findRegion("130"), 738, 169, 4);
		MyImage opRole = new MyImage(MyMainMenu.pkheadAtlas.findRegion("b" + (MyData.gameData.getPlayerHeadId() + 1)), 740, 166, 4);
		final MyImage win = new MyImage(plotBattlefieldAtlas.findRegion("44"), 360, 255, 0);
		final MyImage lose = new MyImage(plotBattlefieldAtlas.findRegion("43"), 360, 255, 0);
		// The result that applies is shown full size on the left. The other is drawn at half scale
		// beside the opponent.
		if (isPkWin) {
			win.setPosition(245, 45);
			lose.setScale(0.5f);
			lose.setPosition(740, 105);
		} else {
			lose.setPosition(245, 45);
			win.setScale(0.5f);
			win.setPosition(740, 105);
		}
		MyImgButton ok = new MyImgButton(MyMainMenu.anniuAtlas.findRegion("051"), MyMainMenu.anniuAtlas.findRegion("051"), 339, 400, "queding",0);
		ok.addListener(
				new MyInputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer,
											 int button) {
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						// Credits the reward to gold or diamonds by pkCostType. The player
						// animation is freed before the screen changes.
						GAssetsManager.unloadTextureAtlas("statistics.pack");
						switch (MyMainMenu.pkCostType) {
							case 0:
								MyData.gameData.setGold(MyData.gameData.getGold() + reward);
								break;
							case 1:
								MyData.gameData.setDiamond(MyData.gameData.getDiamond() + reward);
								break;
						}
						player.free();
						if (isChangRanking) {
							RankingListGroup group_rank = new RankingListGroup() {
								@Override
								public void backToMenu() {
									super.backToMenu();
									MyRank.this.setScreen(GMain.loadMenu);
								}
							};
							group_rank.initZiYuan();
							GStage.addToLayer(GLayer.top, group_rank);
						} else {
							MyRank.this.setScreen(GMain.loadMenu);
						}

					}
				}
		);
		// Called before the result actors are added, so anything it places in accounts is drawn
		// under them.
		MyMainMenu.pk_FaGuang.create(424, 177, accounts);
		accounts.addActor(player);
		accounts.addActor(base1);
		accounts.addActor(score);
		accounts.addActor(juli);
		accounts.addActor(juliNum);
		accounts.addActor(jiangli);
		accounts.addActor(coin);
		accounts.addActor(gold);
		accounts.addActor(playerBase);
		accounts.addActor(opName1);
		accounts.addActor(opName2);
		accounts.addActor(juli1);
		accounts.addActor(juliNum1);
		accounts.addActor(scoreNum);
		accounts.addActor(opBase);
		accounts.addActor(opRole);
		accounts.addActor(win);
		accounts.addActor(lose);
		if (isPkWin) {
			// Both victory effects are centred on the win image and added after it, so they are
			// drawn on top.
			MyMainMenu.pk_ShengLi.create(win.getX() + win.getWidth() / 2, win.getY() + win.getHeight() / 2, accounts);
			MyMainMenu.pk_ShengLi2.create(win.getX() + win.getWidth() / 2, win.getY() + win.getHeight() / 2, accounts);
		}
		accounts.addActor(ok);
		GStage.addToLayer(GLayer.map, accounts);
	}

	/**
	 * PK胜败判断
	 * @return  抽中 true   抽不中 false
	 */
	private boolean judgePk() {
		/**基础胜率 */
		float roomWinning = 0;
		/**充值额度 */
		float rmbWinning = 0;
		/**历史最高分加成 */
		float scoreWinning = 0;
		/**胜败加成*/
		float resultWinning = 1;
		switch (MyMainMenu.pkCost) {
			case 20://20元房
				roomWinning = 20;
				//充值额度加成
				if (MyData.gameData.getSpendRMB() <= 0) {
					rmbWinning = 0;
				} else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
					rmbWinning = 20;
				} else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 15) {
					rmbWinning = 30;
				} else if (MyData.gameData.getSpendRMB() > 14) {
					rmbWinning = 40;
				}
				//最高分数加成
				if (topScore <= 30000) {
					scoreWinning = 0;
				} else if (topScore >= 30000 && topScore < 50000) {
					scoreWinning = 2;
				} else if (topScore >= 50000 && topScore < 200000) {
					scoreWinning = 4;
				} else if (topScore >= 200000 && topScore < 500000) {
					scoreWinning = 6;
				} else if (topScore >= 500000) {
					scoreWinning = 10;
				}
				//胜败加成
				if (MyData.gameData.isLastPkResult()) {//上次PK胜利
					// A winningTimes of 0 makes the divisor 0, so winning becomes Infinity or NaN.
					// NaN compares false.
					resultWinning = 1.7f * MyData.gameData.getWinningTimes();
				} else { //上次 PK失败
					// A losingTimes of 0 makes this Infinity under float division, which drives
					// winning to 0.
					resultWinning = 1.4f / MyData.gameData.getLosingTimes();
				}
				break;
			case 188://188元房
				roomWinning = 0.1f;
				//充值额度加成
				if (MyData.gameData.getSpendRMB() <= 0) {
					rmbWinning = 0;
				} else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
					rmbWinning = 1;
				} else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 15) {
					rmbWinning = 20;
				} else if (MyData.gameData.getSpendRMB() > 14) {
					rmbWinning = 30;
				}
				//最高分数加成
				if (topScore <= 30000) {
					scoreWinning = 0;
				} else if (topScore >= 30000 && topScore < 50000) {
					scoreWinning = 0.1f;
				} else if (topScore >= 50000 && topScore < 200000) {
					scoreWinning = 0.5f;
				} else if (topScore >= 200000 && topScore < 500000) {
					scoreWinning = 3;
				} else if (topScore >= 500000) {
					scoreWinning = 4;
				}
				//胜败加成
				if (MyData.gameData.isLastPkResult()) {//上次PK胜利
					resultWinning = 2.2f * MyData.gameData.getWinningTimes();
				} else { //上次 PK失败
					resultWinning = 0.8f / MyData.gameData.getLosingTimes();
				}
				break;
			case 588://588元房
				roomWinning = 40;
				//充值额度加成
				if (MyData.gameData.getSpendRMB() <= 0) {
					rmbWinning = 0;
				} else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
					rmbWinning = 10;
				} else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 16) {
					rmbWinning = 30;
				} else if (MyData.gameData.getSpendRMB() > 15) {
					rmbWinning = 50;
				}
				//最高分数加成
				if (topScore <= 10000) {
					scoreWinning = 0;
				} else if (topScore >= 10000 && topScore < 50000) {
					scoreWinning = 2;
				} else if (topScore >= 50000 && topScore < 200000) {
					scoreWinning = 3.5f;
				} else if (topScore >= 200000 && topScore < 500000) {
					scoreWinning = 11;
				} else if (topScore >= 500000) {
					scoreWinning = 100;
				}
				//胜败加成
				if (MyData.gameData.isLastPkResult()) {//上次PK胜利
					resultWinning = MyData.gameData.getWinningTimes();
				} else { //上次 PK失败
					resultWinning = 1f / MyData.gameData.getLosingTimes();
				}
				break;
			case 1998://1998元房
				roomWinning = 30;
				//充值额度加成
				if (MyData.gameData.getSpendRMB() <= 0) {
					rmbWinning = 0;
				} else if (MyData.gameData.getSpendRMB() > 0 && MyData.gameData.getSpendRMB() < 10) {
					rmbWinning = 20;
				} else if (MyData.gameData.getSpendRMB() > 9 && MyData.gameData.getSpendRMB() < 15) {
					rmbWinning = 30;
				} else if (MyData.gameData.getSpendRMB() > 14) {
					rmbWinning = 40;
				}
				//最高分数加成
				if (topScore <= 30000) {
					scoreWinning = 0;
				} else if (topScore >= 30000 && topScore < 50000) {
					scoreWinning = 2;
				} else if (topScore >= 50000 && topScore < 200000) {
					scoreWinning = 4;
				} else if (topScore >= 200000 && topScore < 500000) {
					scoreWinning = 6;
				} else if (topScore >= 500000) {
					scoreWinning = 10;
				}
				//胜败加成
				if (MyData.gameData.isLastPkResult()) {//上次PK胜利
					resultWinning = 1.5f * MyData.gameData.getWinningTimes();
				} else { //上次 PK失败
					resultWinning = 1.1f / MyData.gameData.getLosingTimes();
				}
				break;
		}
		// Win chance in percent. Example: 20 room, spendRMB 12 gives 30, topScore 60000 gives 4,
		// last PK won with winningTimes 2 gives 3.4, so (20 + 30) * 4 / 3.4 ≈ 58.8.
		float winning = (roomWinning + rmbWinning) * scoreWinning / resultWinning;
		// No win is possible when winning is 0. That happens when topScore is at or below the
		// room's lowest score tier, or when pkCost matches no case.
		return GTools.getRandom(0, 100) < winning;
	}

	/**
	 * 游戏结束记录信息
	 * **/
	private void gameOverRecord() {
		if (MyData.gameData.getMaxScore() < topScore) {
			MyMainMenu.saveMedalData(6, topScore);
		}
		if (MyMainMenu.modelType == 2 && !MyMainMenu.isPws) {
			if (MyData.gameData.getMaxChallScore() < topScore) {
				MyData.gameData.setMaxChallScore(topScore);
				// Read by the OK button on the PK screen to show the ranking list before returning
				// to the menu.
				isChangRanking = true;
				// Checked before the +5 below, so a gift is granted exactly when activeValue
				// crosses a multiple of 100, e.g. 195 becomes 200.
				if (MyData.gameData.getActiveValue() % 100 == 95) {
					MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
				}
				MyData.gameData.setActiveValue(MyData.gameData.getActiveValue() + 5);
			}
		}


		// The run's full distance is distance plus lastJourney, here and in the medal data below.
		if (MyData.gameData.getMaxDistance() < distance + lastJourney) {
			MyMainMenu.saveMedalData(5, distance + lastJourney);
			MyData.gameData.setHistoryDistanceRoleId(MyData.gameData.getRoleSelectId());
		}

		if (MyData.gameData.getMaxGold() < money) {
			MyData.gameData.setMaxGold(money);
		}

		/** 排行榜积分 */
		if (MyMainMenu.modelType == 1
				&& (MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] < topScore
				|| MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] == 0)) {
			// Adds only the improvement over the stored score for this rank, so it must run before
			// the stored entry is overwritten below. rankId is 1-based.
			MyData.gameData.setPlaymaker(MyData.gameData.getPlaymaker()
					+ topScore - MyData.gameData.getRankScore()[MyMainMenu.rankId - 1]);

			MyData.gameData.getRankScore()[MyMainMenu.rankId - 1] = topScore;
		}
		MyMainMenu.saveMedalData(3, distance + lastJourney);
		MyData.gameData.setGameInnings(MyData.gameData.getGameInnings() + 1);
		MyMainMenu.saveMedalData(7, starCatcherNum);
		if (MyData.gameData.isTakeMount()) {
			/** 骑乘坐骑的勋章 **/
			MyMainMenu.saveMedalData(24, 1);
		}
		// Talents and gold collected in the run are added to the saved totals whatever the
		// outcome.
		MyData.gameData.setPropsTalent(MyData.gameData.getPropsTalent() + propsTalentNum);
		MyData.gameData.setGold(MyData.gameData.getGold() + money);
	}


}
