package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.MyMount;
import com.sg.synefen.gameLogic.MyRole;

/** Rule: a run's score and coin percentages and item times come from its role, mount and pet levels. */
public class LevelBonusRuleTest {
	@Test
	public void bonusesFollowRoleMountAndPetLevels() {
		start();
		assertTrue(until(() -> screen() == GMain.mainMenu, 3000));
		run(() -> {
			MyGameData d = MyData.gameData;
			// the chosen role alone, between its levels: role 1 at level 51 of 100
			d.setRoleSelectId(1);
			d.setRoleLev_1(51);
			assertEquals(9.3f, d.getMagnetTime(), 1e-4); // 5.5 + (13 - 5.5) * 50 / 99, to 0.1
			assertEquals(27, d.getScorePercent()); // 5 + 45 * 50 / 99 = 27.7, whole percents
			assertEquals(25, new MyRole(1, 51, 0).getLevelMax()); // a quarter of 100 before advancing
			// role 0 at its top level 80 with advance 3: 30% more score, 65% more coins, rush skill
			d.setRoleSelectId(0);
			d.setRoleLev_0(80);
			d.setRoleAdvance0(3);
			assertEquals(40 + 30, d.getScorePercent());
			assertEquals(40 + 65, d.getCoinPercent());
			assertTrue(d.isRushAdd());
			// a run's role, mount and pet add up: role 2 at level 1, mount 2 at level 50, pet 42
			d.setGameTranslation(new MyRole(2, 1, 0), new MyMount(2, 50), MyData.petData.get(42));
			assertEquals(10 + 30 + 25, d.getScorePercent());
			assertEquals(10 + 30 + 25, d.getCoinPercent());
			assertEquals(6 + 6, d.getMagnetTime(), 1e-4);
			assertEquals(25 + 20, d.getGoldFrequently(), 1e-4);
			assertTrue(d.isOpenFly()); // mount 2's skill
			// pet 31's flying coins triple the coin frequency
			d.setGameTranslation(new MyRole(0, 1, 0), null, MyData.petData.get(31));
			assertEquals(20 * 3, d.getGoldFrequently(), 1e-4);
			assertFalse(d.isOpenFly());
			// a later change of choice drops the run's set: back to the chosen role 0
			d.setTakePet(false);
			assertEquals(70, d.getScorePercent());
		});
	}
}
