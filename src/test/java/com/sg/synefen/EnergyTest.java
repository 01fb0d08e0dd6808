/*
 * Checks the energy rules on the running game by moving its local clock and then editing or saving
 * MyData.gameData. clockAt swaps the default time zone so that local time reads a chosen hh:mm:30.
 * call invokes private MyMainMenu steps by reflection on the game thread. The tests run in a fixed
 * order and share one game, because start only starts it once, so the second and third tests go on
 * from the state the first one left. waitReal polls against wall time because the countdown runs
 * on a real clock, not on rendered frames.
 */
package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.Supplier;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;

/** Job 22: runs spend energy, the countdown refills it, midday and evening grant 5. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class EnergyTest {
	/** local clock of the game set to hh:mm:30 today (the game reads the default time zone) */
	private static void clockAt(int hour, int min) {
		long now = System.currentTimeMillis();
		// Takes the target ms of the local day, subtracts the UTC ms already gone today, and wraps
		// the result into 0 to one day; e.g. at UTC 23:00, asking for 17:00 gives 61230000 -
		// 82800000 = -21570000, which wraps to 64830000.
		long offset = Math.floorMod(hour * 3600000L + min * 60000L + 30000 - now % 86400000L, 86400000L);
		// An offset of half a day or more is moved down one day, so 64830000 becomes -21570000
		// (about UTC-6) and the raw offset stays within plus or minus 12 hours.
		TimeZone.setDefault(new SimpleTimeZone((int) (offset >= 43200000L ? offset - 86400000L : offset), "T2"));
	}

	/** the countdown thread runs on the wall clock */
	private static boolean waitReal(Supplier<Boolean> cond, long ms) throws InterruptedException {
		// Each pass sleeps 20 ms of real time and renders one frame, so the game sees the
		// countdown's changes; the condition is checked once more after the deadline.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
			if (on(cond)) {
				return true;
			}
			frames(1);
		}
		return on(cond);
	}

	@Test
	@Order(1)
	public void runSpendsEnergyAndCountdownRefillsIt() throws Exception {
		clockAt(17, 0);
		start();
		// a player with 3 energy who left the game with 5 s on the countdown just now
		run(() -> {
			MyGameData g = new MyGameData();
			g.setPower(3);
			g.setTimeM(0);
			g.setTimeS(5);
			veteran(g);
			// Written before waiting for the menu; the checks below read the values set here.
			GRecord.writeRecord(0, g);
		});
		assertTrue(until(() -> screen() == GMain.mainMenu, 3000));
		assertEquals(3, MyData.gameData.getPower(), "17:00 grants nothing, no time passed offline");
		// The 5 s countdown gets up to 8 s of wall time to add the fourth point.
		assertTrue(waitReal(() -> MyData.gameData.getPower() == 4, 8000), "countdown reached 0");
		// A minute reading of 9 means the countdown restarted at 10:00 and has already ticked.
		assertEquals(9, on(() -> MyMainMenu.timeCount.getTime().getMin()), "countdown starts again from 10:00");
		// a story run spends one
		toCover();
		tap("dianjikaishi");
		frames(60);
		tap("storyMode");
		frames(100);
		touch(136, 176);
		frames(60);
		tap("begin");
		frames(60);
		tap("begin");
		// The second begin takes energy from 4 to 3, and this is checked before the rank screen is
		// reached.
		assertEquals(3, MyData.gameData.getPower());
		assertTrue(until(() -> screen() == GMain.rank, 600));
	}

	@Test
	@Order(2)
	public void middayAndEveningGrantFiveOncePerWindow() throws Exception {
		start();
		run(() -> {
			// Both grant flags are cleared so that each window can pay out once in this test.
			MyData.gameData.setPower(1);
			MyData.gameData.setGetPower1(false);
			MyData.gameData.setGetPower2(false);
		});
		// Each row is hour, minute and expected power: 12:30 lifts 1 to 6, 13:30 and 20:30 add
		// nothing, and 18:30 lifts 6 to 11.
		int[][] cases = { { 11, 30, 1 }, { 12, 30, 6 }, { 13, 30, 6 }, { 20, 30, 6 }, { 18, 30, 11 } };
		for (int[] c : cases) {
			clockAt(c[0], c[1]);
			call("checkAddPower");
			assertEquals(c[2], MyData.gameData.getPower(), c[0] + ":" + c[1]);
		}
		assertTrue(MyData.gameData.isGetPower1() && MyData.gameData.isGetPower2());
	}

	@Test
	@Order(3)
	public void offlineTimeRefillsOnePointPer600Seconds() throws Exception {
		start();
		// {power, saved countdown s, seconds away, power after, countdown s after}
		int[][] cases = { { 1, 240, 1500, 4, 540 }, { 2, 420, 300, 2, 120 }, { 4, 240, 1500, 5, 600 } };
		// In row one, 1500 s covers the 240 s left on the saved countdown plus two full 600 s
		// spans, so power goes from 1 to 4 with 60 s into a new countdown, leaving 540. In row
		// two, 300 s only brings 420 down to 120. Row three ends at 5 with the countdown at 600.
		for (int[] c : cases) {
			clockAt(10, 0);
			run(() -> {
				// Calendar reads the default zone that clockAt just set, so the saved last visit
				// is c[2] seconds before the game's now; MONTH is zero-based, hence the +1.
				Calendar t = Calendar.getInstance();
				t.add(Calendar.SECOND, -c[2]);
				MyGameData g = MyData.gameData;
				g.setPower(c[0]);
				g.setTimeM(c[1] / 60);
				g.setTimeS(c[1] % 60);
				g.setLastYear(t.get(Calendar.YEAR));
				g.setLastMonth(t.get(Calendar.MONTH) + 1);
				g.setLastDay(t.get(Calendar.DATE));
				g.setLastHour(t.get(Calendar.HOUR_OF_DAY));
				g.setLastMin(t.get(Calendar.MINUTE));
				g.setLastSecond(t.get(Calendar.SECOND));
			});
			Supplier<Integer> clock = () -> MyMainMenu.timeCount.getTime().getMin() * 60 + MyMainMenu.timeCount.getTime().getSecond();
			// initTimeCount and the first read run in one game-thread task, so no frame falls
			// between them.
			int first = on(() -> {
				call("initTimeCount");
				return clock.get();
			});
			// Two seconds of slack cover the seconds lost between setting the clock and reading
			// it.
			assertTrue(first <= c[4] && first >= c[4] - 2, "countdown at once " + first);
			// Gives the countdown thread real time to run, then renders a frame, before power and
			// the countdown are read again.
			Thread.sleep(300);
			frames(1);
			int left = on(clock);
			assertEquals(c[3], MyData.gameData.getPower(), "power after " + c[2] + " s away");
			assertTrue(left <= c[4] && left >= c[4] - 2, "countdown " + left);
		}
	}

	/** a private step of the menu, as the menu runs it on entering the title or at loading */
	private static void call(String method) {
		run(() -> {
			// An InvocationTargetException from the menu step is also a
			// ReflectiveOperationException, so it is wrapped and, through run, fails the test.
			try {
				Method m = MyMainMenu.class.getDeclaredMethod(method);
				m.setAccessible(true);
				m.invoke(GMain.mainMenu);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
		});
	}
}
