package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;

/** Job 15: treasure hunt, one draw and then ten draws from the result screen: diamonds taken, prizes given. */
public class XunbaoTest {
	/** relay, sprint, soul burn, shield, power, gold, diamonds, pets owned */
	static int[] goods() {
		return on(() -> {
			MyGameData d = MyData.gameData;
			return new int[] { d.getOpenRelay(), d.getOpenSprint(), d.getOpenDeathFly(), d.getShield(), d.getPower(),
					d.getGold(), d.getDiamond(), d.getPetHave().size() };
		});
	}

	@Test
	public void drawsOnceThenTenTimes() {
		RoleMountTest.toBigMap();
		tap("xunbao");
		frames(30);
		int[] before = goods();
		tap("xunbao1");
		int[] one = goods();
		int changed = 0;
		for (int i = 0; i < before.length; i++) {
			int gain = one[i] - before[i] + (i == 6 ? 30 : 0);
			assertTrue(gain >= 0);
			changed += gain > 0 ? 1 : 0;
		}
		assertEquals(1, changed, "30 diamonds taken and one prize given");
		frames(180);
		tap("ten");
		int[] ten = goods();
		int diamondsWon = ten[6] - (one[6] - 270);
		assertTrue(diamondsWon >= 0 && diamondsWon <= 9 * 50, "270 diamonds taken");
		int rare = MyData.gameData.getPetHave().get(MyData.gameData.getPetHave().size() - 1);
		assertTrue(rare >= 41 && rare <= 46, "one of the ten is a rare pet");
	}
}
