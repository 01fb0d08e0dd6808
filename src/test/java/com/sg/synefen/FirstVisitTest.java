package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Calendar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;

/** Jobs 21 and 18: the first-visit head and name dialog, the daily login award. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class FirstVisitTest {
	@BeforeAll
	static void open() {
		start();
		assertTrue(until(() -> screen() == GMain.mainMenu, 3000), "menu reached");
		frames(30);
	}

	private static MyGameData saved() {
		return on(() -> (MyGameData) GRecord.readRecord(0));
	}

	/** the title page entered again, as after the game is started anew */
	private static void enterAgain() {
		run(() -> GMain.mainMenu.setScreen(GMain.mainMenu));
		frames(30);
	}

	/** the saved first visit of the day moved this many days back */
	private static void lastVisit(int daysAgo) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -daysAgo);
		run(() -> {
			MyData.gameData.setFirstlandingYear(c.get(Calendar.YEAR));
			MyData.gameData.setFirstlandingMounth(c.get(Calendar.MONTH) + 1);
			MyData.gameData.setFirstlandingDay(c.get(Calendar.DATE));
		});
	}

	@Test
	@Order(1)
	public void headAndName() {
		String name = on(() -> MyData.gameData.getPlayerName());
		assertFalse(name.isEmpty(), "a random name is given");
		assertTrue(TitleMenuTest.shows(name), "and shown on the name page");
		run(() -> touch(337 + 20, 225 + 20)); // the sixth head
		run(() -> touch(389, 380)); // head page: confirm
		frames(20);
		tap("no_head"); // name page: confirm
		frames(30);
		assertNull(find("no_head"), "dialog closed");
		assertEquals(5, saved().getPlayerHeadId());
		assertEquals(name, saved().getPlayerName());
	}

	@Test
	@Order(2)
	public void dailyAward() {
		assertNotNull(find("getAward"), "award shown on the first visit");
		assertEquals(1000, on(() -> MyData.gameData.getGold()), "day 1: 1000 gold");
		assertTrue(saved().isTakenGiftToday());
		assertEquals(0, saved().getLandingDays());
		assertEquals(Calendar.getInstance().get(Calendar.DATE), saved().getFirstlandingDay());
		tap("getAward");
		frames(30);
		assertNull(find("getAward"), "award claimed");
		enterAgain();
		assertNotNull(find("dianjikaishi"), "title page");
		assertNull(find("getAward"), "not offered twice the same day");
		assertEquals(1000, on(() -> MyData.gameData.getGold()));
	}

	/** a visit the day after continues the login days; a gap of days starts them again */
	@Test
	@Order(3)
	public void loginDaysRule() {
		lastVisit(1);
		run(() -> MyData.gameData.setLandingDays(2));
		int shield = on(() -> MyData.gameData.getShield());
		enterAgain();
		assertNotNull(find("getAward"), "offered the next day");
		assertEquals(3, saved().getLandingDays());
		assertEquals(shield + 3, saved().getShield(), "day 4: 3 shields");

		lastVisit(5);
		int gold = on(() -> MyData.gameData.getGold());
		enterAgain();
		assertEquals(0, saved().getLandingDays(), "days missed: back to day 1");
		assertEquals(gold + 1000, saved().getGold());
	}
}
