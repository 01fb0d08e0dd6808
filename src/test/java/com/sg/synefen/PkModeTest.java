package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.PkInformation;

/** Job 8: PK mode: a room, the opponent search, the PK run and its result on the record. */
public class PkModeTest {
	@Test
	public void findsOpponentRunsAndRecordsResult() {
		toCover();
		MyGameData d = MyData.gameData;
		run(() -> {
			d.setPlayCg(true);
			d.getUnlock()[7] = 1;
			d.setGold(2000);
			// two wins in a row so far
			d.setLastPkResult(true);
			d.setWinningTimes(2);
			d.setLosingTimes(1);
		});
		tap("dianjikaishi");
		frames(30);
		tap("pk");
		frames(30);
		tap("room0");
		frames(30);
		tap("begin");
		assertEquals(2000 - 588, d.getGold(), "the room's fee");
		assertTrue(until(() -> screen() == GMain.rank, 900), "an opponent found, the run starts");
		assertNotNull(MyMainMenu.opponentName);
		// the run ends in the first gap; decline the revive offer
		assertTrue(until(() -> find("no") != null, 2400), "run over, gift offer");
		frames(30);
		tap("no");
		assertTrue(until(() -> find("return") != null, 600), "results");
		tap("return");
		assertTrue(until(() -> find("queding") != null, 600), "PK result");
		boolean won = d.isLastPkResult();
		assertEquals(won ? 3 : 1, d.getWinningTimes());
		assertEquals(1, d.getLosingTimes());
		int gold = d.getGold();
		if (d.getPkTitleSize() == 1) {
			// settled later, from the PK room's list
			PkInformation pk = d.getPkTitle().get(0);
			assertEquals(MyMainMenu.opponentName, pk.getOpName());
			assertEquals(won, pk.isWin());
			assertEquals(1000, pk.getWinRward());
			tap("queding");
			assertEquals(gold, d.getGold());
		} else {
			assertEquals(0, d.getPkTitle().size());
			tap("queding");
			assertEquals(gold + (won ? 1000 : 0), d.getGold(), "settled at once");
		}
		assertTrue(until(() -> find("room0") != null, 600), "back in the PK rooms");
	}
}
