package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;
import com.sg.synefen.gameLogic.scene.RankingListGroup;

/**
 * Job 5: an endless run from the title's challenge entry, started with the longest wish rush (wish
 * 25, 2975), ends in the ranking list.
 */
public class EndlessTest {
	@Test
	public void endlessRunEndsInRankingList() {
		toCover();
		run(() -> {
			MyData.gameData.setPlayCg(true);
			MyData.gameData.getUnlock()[3] = 1;
		});
		tap("dianjikaishi");
		frames(60);
		tap("challengeMode");
		frames(60);
		// room 0's go button (room 3 has one of the same name)
		touch(95, 417);
		frames(60);
		assertTrue(MyMainMenu.isEndless);
		run(() -> MyMainMenu.wishChall = MyData.openWish.get(25));
		tap("begin");
		assertTrue(until(() -> screen() == GMain.rank, 600));
		assertTrue(until(() -> MyRank.isWishRush && MyRank.itemTime_rush > 0, 600), "rush begun");
		assertTrue(until(() -> !MyRank.isWishRush, 6000), "rush over");
		assertTrue(MyRank.distance + MyRank.lastJourney >= 2975);
		assertTrue(until(() -> MyRank.distance + MyRank.lastJourney > 3000 && MyRank.itemTime_rush == 0, 300),
				"runs on after the rush");
		// the free revive, then the second death's offer is closed and the score shown
		assertTrue(until(() -> find("revive") != null, 6000), "role died");
		frames(30);
		tap("revive");
		assertTrue(until(() -> find("no") != null, 6000), "died again, revive offer ran out");
		frames(30);
		tap("no");
		// the chests caught on the way are opened before the buttons answer
		assertTrue(until(() -> find("baoxiang1") != null || find("nobaoxiang1") != null, 1000));
		for (String chest : new String[] { "baoxiang1", "baoxiang2", "baoxiang3" }) {
			if (find(chest) != null) {
				tap(chest);
			}
		}
		assertTrue(until(() -> find("return") != null && find("return").isTouchable(), 1000));
		frames(10);
		tap("return");
		assertTrue(until(() -> Arrays.stream(GStage.getLayer(GLayer.top).getChildren().toArray())
				.anyMatch(a -> a instanceof RankingListGroup), 300), "ranking list shown");
		assertTrue(MyData.gameData.getMaxChallScore() > 0);
		assertEquals(0, MyMainMenu.modelType);
		// the rank-up show ends, then the list's close button goes back to the title
		frames(300);
		tap("quit");
		assertTrue(until(() -> screen() == GMain.mainMenu, 3000));
	}
}
