package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;

/** Jobs 3, 4 and 25: buy an item before rank 1, play it through to the results, read the record back. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class RankRunTest {
	static MyGameData d() {
		return MyData.gameData;
	}

	/** tutorials done, then story mode from the title page: the big map */
	static void toBigMap(int gold, int shields) {
		toCover();
		run(() -> {
			d().setPlayCg(true);
			d().setGetXSlibao(true);
			d().setFinishTeachFirstRank(true);
			d().setGold(gold);
			d().setShield(shields);
		});
		tap("dianjikaishi");
		frames(60);
		tap("storyMode");
		frames(60);
	}

	/** touches rank 1 on the big map and opens its item page */
	static void openRank1() {
		touch(136, 176);
		frames(30);
		tap("begin");
		frames(60);
	}

	/** the start button of the item page, until the run scrolls */
	static void startRun() {
		tap("begin");
		assertTrue(until(() -> screen() == GMain.rank && MyRank.rankStatus == 1 && MyRank.isMoveScreen, 600), "run started");
	}

	/** free revives until the rank is finished and its results are up; the stomps made by then */
	static int reviveToResults() {
		int stomps = -1;
		for (int i = 0; i < 400 && find("goOn") == null; i++) {
			if (find("revive") != null) {
				tap("revive");
			}
			if (MyRank.isRankOver && stomps < 0) {
				stomps = MyRank.taskNum;
			}
			frames(10);
		}
		assertTrue(MyRank.isRankOver, "finished");
		frames(60);
		return stomps;
	}

	/** a lottery box after the results, then its sure button */
	static void collect() {
		tap("box0");
		frames(60);
		tap("sure");
	}

	static void backToMap() {
		// the ranking list shows only when the player's place in it rose
		until(() -> find("quit") != null, 120);
		if (find("quit") != null) {
			tap("quit");
		}
		// the big map shows the next rank opening, holding touches off meanwhile
		assertTrue(until(() -> screen() == GMain.mainMenu, 600), "back on the big map");
		frames(300);
	}

	/** the number shown at x, y on the results panel */
	static int shown(float x, float y) {
		return on(() -> shown(GStage.getLayer(GLayer.top), x, y));
	}

	private static int shown(Group g, float x, float y) {
		for (Actor a : g.getChildren()) {
			if (a instanceof GNumSprite && a.getX() == x && a.getY() == y) {
				return ((GNumSprite) a).getNum();
			}
			int n = a instanceof Group ? shown((Group) a, x, y) : -1;
			if (n >= 0) {
				return n;
			}
		}
		return -1;
	}

	@Test
	@Order(1)
	public void buysShieldWithGoldAndStarts() {
		toBigMap(5000, 0);
		openRank1();
		// the shield row is below the list's window: drag the list up, then buy
		run(() -> {
			InputProcessor in = Gdx.input.getInputProcessor();
			in.touchDown(784, 367, 0, 0);
			in.touchDragged(784, 300, 0);
			in.touchDragged(784, 230, 0);
			in.touchUp(784, 230, 0, 0);
		});
		frames(40);
		tap("buy4");
		assertEquals(4200, d().getGold());
		assertEquals(1, d().getShield());
		assertEquals(1, ((MyGameData) GRecord.readRecord(0)).getShield(), "saved");
		startRun();
		assertTrue(MyRank.item_isShield, "the run starts shielded");
		assertEquals(0, d().getShield());
	}

	@Test
	@Order(2)
	public void runsDiesRevivesAndFinishes() {
		assertTrue(until(() -> MyRank.starCatcherNum > 0, 200), "coins collected");
		assertTrue(MyRank.score > 0, "scored");
		key(Input.Keys.ENTER);
		assertTrue(on(() -> MyRank.role.getY()) < 400, "jumped");
		assertTrue(until(() -> MyRank.role.getY() == 400, 120), "landed");
		run(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.SPACE));
		frames(5);
		assertEquals("squat", on(() -> MyRank.role.getName()));
		run(() -> Gdx.input.getInputProcessor().keyUp(Input.Keys.SPACE));
		frames(5);
		assertEquals("move", on(() -> MyRank.role.getName()));
		assertTrue(until(MyRoleSprite::getDead, 1200), "hit an obstacle");
		assertTrue(until(() -> find("revive") != null, 300), "fail screen");
		// ranks 1 to 3 revive free
		reviveToResults();
		// the results: score, its gold, and the stars earned
		int score = shown(87, 52), money = shown(155, 81), gold = d().getGold();
		assertEquals(on(() -> MyRank.socreNumber.getNum()), score);
		assertEquals((int) (score / 100 * (1 + d().getCoinPercent() / 100f)), money);
		tap("goOn");
		frames(60);
		assertEquals(gold + money, d().getGold(), "gold");
		collect();
		assertTrue(d().getRankStar()[0] >= 1, "stars");
		assertEquals(1, d().getRankOpen()[1], "rank 2 open");
		backToMap();
		touch(244, 286);
		frames(30);
		assertEquals(2, MyMainMenu.rankId, "rank 2 opens from the big map");
	}

	@Test
	@Order(3)
	public void progressKeptAcrossRestart() {
		int gold = d().getGold(), stars = d().getRankStar()[0];
		MyGameData saved = on(() -> {
			MyData.loadGameData();
			return MyData.gameData;
		});
		assertEquals(gold, saved.getGold());
		assertEquals(stars, saved.getRankStar()[0]);
		assertEquals(1, saved.getRankOpen()[1]);
	}
}
