package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.function.Predicate;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.UpDataQualifyingData;
import com.sg.synefen.gameLogic.scene.UpDataQualifyingData.QualifyingPwsData;
import com.sg.synefen.stubs.GameServerStandIn;
import com.sun.net.httpserver.HttpServer;

/** Job 7: ranked mode (排位赛), entered from the title page. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class RankedModeTest {
	/**
	 * Static so the second test can stop the server that the first test started or restarted.
	 */
	static HttpServer server;
	/**
	 * Set on the first call so later calls to toRanked skip reaching the title page and only touch
	 * the ranked entry again.
	 */
	static boolean onTitle;

	/** the title page's ranked entry */
	static void toRanked() {
		if (!onTitle) {
			onTitle = true;
			toCover();
			run(() -> {
				MyData.gameData.setPlayCg(true);
				MyData.gameData.getUnlock()[3] = MyData.gameData.getUnlock()[6] = 1;
			});
			tap("dianjikaishi");
			frames(30);
		}
		touch(270, 275);
	}

	/** the visible label with this text */
	static boolean shown(String text) {
		return on(() -> shown(GStage.getStage().getRoot(), a -> a instanceof Label && ((Label) a).getText().toString().equals(text)));
	}

	static boolean shown(Group g, Predicate<Actor> p) {
		for (Actor a : g.getChildren()) {
			// Visibility is checked before descending, so a hidden group hides its whole subtree
			// from the search.
			if (a.isVisible() && (p.test(a) || a instanceof Group && shown((Group) a, p))) {
				return true;
			}
		}
		return false;
	}

	static String get(String url) throws Exception {
		return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	@Order(1)
	public void registersShowsTopTenSubmitsAndListsHistory() throws Exception {
		server = startServer();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		// The register reply is tab-separated: bob[0] is the user id and bob[1] the session, and
		// the submit call needs both.
		String[] bob = get(url + "register?name=Bob&head=2&device=d&serial=s&channel=1").split("\t");
		get(url + "submit?user=" + bob[0] + "&session=" + bob[1] + "&score=5000");
		toRanked();
		// first entry registers, then the top ten opens the ranked page
		assertTrue(until(() -> MyMainMenu.me.keyId == 11, 900), "ranked page");
		// The game registers after Bob, so it gets the id one above his.
		assertEquals(Integer.parseInt(bob[0]) + 1, MyData.gameData.getUserId());
		QualifyingPwsData[] top = UpDataQualifyingData.qualifyingPwsDatas;
		// Only Bob's row is listed, because the player has not submitted yet.
		assertEquals(1, top.length);
		assertEquals("Bob", top[0].getPlayerName());
		assertEquals(2, top[0].getHeadId());
		assertEquals("5000", top[0].getQualifyingTopScore());
		assertTrue(shown("未上榜"), "not ranked yet");
		// a ranked run, then upload its score
		frames(30);
		touch(696, 388); // start
		frames(30);
		tap("begin");
		assertTrue(until(() -> find("no") != null, 2400), "run over, gift offer");
		frames(30);
		tap("no");
		assertTrue(until(() -> find("toUpData") != null, 600), "results");
		tap("toUpData");
		// The stored score stays 0 until the upload's reply arrives, so polling on it waits for
		// the round trip.
		assertTrue(until(() -> MyData.gameData.getMyPwsScore() > 0, 600), "submitted");
		int score = MyData.gameData.getMyPwsScore();
		assertTrue(shown("" + MyData.gameData.getUserId()), "upload card");
		tap("back");
		frames(30);
		tap("return");
		assertTrue(until(() -> screen() == GMain.mainMenu, 600));
		frames(60);
		// back logs in again with the session and shows the new top ten
		tap("back");
		assertTrue(until(() -> MyMainMenu.me.keyId == 11, 900), "ranked page again");
		top = UpDataQualifyingData.qualifyingPwsDatas;
		assertEquals(2, top.length);
		assertEquals(MyData.gameData.getPlayerName(), top[1].getPlayerName());
		assertEquals("" + score, top[1].getQualifyingTopScore());
		// the round ends: the stand-in restarts from its file with the round begun yesterday
		int port = server.getAddress().getPort();
		server.stop(0);
		Path saved = Paths.get("gameserver.properties");
		Files.writeString(saved, Files.readString(saved).replaceAll("round=\\S+", "round=" + LocalDate.now().minusDays(1)));
		server = GameServerStandIn.start(port);
		// the last round's list
		frames(30);
		touch(705, 103); // the list button
		assertTrue(until(() -> shown("(id:10****02)"), 600), "history row");
		assertTrue(shown("(id:10****01)"), "Bob's row too");
		assertTrue(shown(MyData.gameData.getPlayerName()));
		assertTrue(on(() -> shown(GStage.getLayer(GLayer.top), a -> a instanceof GNumSprite && ((GNumSprite) a).getNum() == score)),
				"its score");
		touch(800, 35); // close
		frames(30);
	}

	@Test
	@Order(2)
	public void noServerShowsHintAndLeavesMenuUsable() {
		// With the server stopped, the next ranked entry cannot connect and must fall back to the
		// title page.
		server.stop(0);
		tap("back"); // ranked page to title page
		frames(30);
		toRanked();
		assertTrue(until(() -> MyMainMenu.modelType == 0, 600), "back on the title page");
		assertTrue(until(() -> shown("连接失败"), 600), "failure hint");
		assertFalse(MyMainMenu.isPws);
		frames(30);
		// Opening another mode checks that the failed connection left no overlay swallowing
		// touches.
		tap("challengeMode");
		assertNotNull(find("ex"), "the menu still answers");
		tap("close");
	}
}
