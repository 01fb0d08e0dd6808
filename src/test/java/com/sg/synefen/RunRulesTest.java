package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.scene.MyRank;

/** Rules of the run: landing, obstacles, the shield, gaps, the stars of a finished rank, unlocking. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class RunRulesTest {
	static boolean onMap;

	/** rank 1 from the big map with this many shields in stock */
	static void startRank1(int shields) {
		if (!onMap) {
			RankRunTest.toBigMap(5000, 0);
			onMap = true;
		}
		run(() -> MyData.gameData.setShield(shields));
		RankRunTest.openRank1();
		RankRunTest.startRun();
	}

	/** the distance the map has scrolled */
	static float runX() {
		return on(() -> -MyRank.rankMap.getX());
	}

	/** the fail screen once it has dropped in, then its free revive */
	static void revive() {
		assertTrue(until(() -> find("revive") != null, 300), "fail screen");
		frames(60);
		tap("revive");
		assertTrue(until(() -> !MyRoleSprite.getDead(), 60));
	}

	/** pause, back to the menu: the big map */
	static void leave() {
		assertTrue(until(() -> find("pause") != null && MyRank.rankStatus == 1, 600));
		tap("pause");
		tap("goMenu");
		tap("yes");
		assertTrue(until(() -> screen() == GMain.mainMenu, 600));
		frames(60);
	}

	@Test
	@Order(1)
	public void landsOnGroundDiesOnSpikeUnfinishedOpensNothing() {
		startRank1(0);
		// the left half of the screen jumps
		touch(200, 300);
		frames(2);
		assertTrue(on(() -> MyRank.role.getY()) < 400, "in the air");
		assertTrue(until(() -> MyRank.role.getY() == 400 && MyRank.role.getName().equals("move"), 120), "landed");
		// the spike at 920 on the first map
		assertTrue(until(MyRoleSprite::getDead, 300));
		assertTrue(runX() > 600 && runX() < 920, "killed by the spike");
		revive();
		leave();
		assertEquals(0, MyData.gameData.getRankOpen()[1], "not finished, not opened");
	}

	@Test
	@Order(2)
	public void shieldSavesFromSpike() {
		startRank1(1);
		assertTrue(MyRank.item_isShield);
		assertTrue(until(() -> !MyRank.item_isShield, 300), "shield broken");
		assertFalse(MyRoleSprite.getDead());
		assertTrue(MyRank.invincibleTime > 0);
		assertTrue(runX() > 600 && runX() < 920, "by the spike");
		frames(60);
		assertFalse(MyRoleSprite.getDead(), "passed it");
		leave();
	}

	@Test
	@Order(3)
	public void starsOfFinishedRankWithHalvedGoalsAndNextRankOpens() {
		run(() -> MyData.gameData.setDiamond(40));
		touch(136, 176);
		frames(30);
		// 40 diamonds halve the goals: score 3980 -> 1990, five stomps -> three
		tap("cutNanDu");
		assertEquals(0, MyData.gameData.getDiamond());
		tap("begin");
		frames(60);
		RankRunTest.startRun();
		int stomps = RankRunTest.reviveToResults();
		int score = RankRunTest.shown(87, 52), scoreGoal = RankRunTest.shown(394, 332);
		assertEquals(1990, scoreGoal);
		assertEquals(3, RankRunTest.shown(595, 336), "stomp goal");
		int stars = 1 + (score >= scoreGoal ? 1 : 0) + (stomps >= 3 ? 1 : 0);
		tap("goOn");
		frames(60);
		RankRunTest.collect();
		assertEquals(stars, MyData.gameData.getRankStar()[0]);
		assertEquals(1, MyData.gameData.getRankOpen()[1]);
		assertEquals(0, MyData.gameData.getRankOpen()[2], "only the next rank");
		assertEquals(1, MyData.gameData.getUnlock()[1]);
		RankRunTest.backToMap();
	}

	@Test
	@Order(4)
	public void shieldDoesNotSaveFromGap() {
		// ranks up to 5 open; the first map of rank 5 has a flower, then a gap
		run(() -> {
			for (int i = 2; i < 5; i++) {
				MyData.gameData.getRankOpen()[i] = 1;
			}
			MyData.gameData.setFinishTeachSecondRank(true);
			MyData.gameData.setRoleUp(true);
			MyData.gameData.setMainQuestTeach(true);
			MyData.gameData.setFinishTeachThirdRank(true);
			MyData.gameData.setPetTeach(true);
			MyData.gameData.setShield(1);
			MyData.gameData.setPower(5);
		});
		tap("back");
		frames(60);
		tap("storyMode");
		frames(60);
		touch(568, 176);
		frames(30);
		tap("begin");
		frames(60);
		RankRunTest.startRun();
		assertTrue(MyRank.item_isShield);
		assertTrue(until(MyRoleSprite::getDead, 600));
		assertFalse(MyRank.item_isShield, "the flower broke the shield");
		assertTrue(on(() -> MyRank.role.getY()) > 480, "fell");
		// no free revive past rank 3: the offer times out, then the failed rank's results
		assertTrue(until(() -> find("no") != null, 900));
		frames(30);
		tap("no");
		assertTrue(until(() -> find("goOn") != null, 120));
		frames(60);
		tap("goOn");
		assertTrue(until(() -> screen() == GMain.mainMenu, 600));
		assertEquals(0, MyData.gameData.getRankOpen()[5], "not finished, not opened");
	}
}
