package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyLoading;
import com.sg.synefen.gameLogic.scene.MyRank;

/** Job 24: the back key asks to exit on the title and holds a run until the player goes on. */
public class BackKeyTest {
	@Test
	public void backKeyOnTitleAndInRun() {
		toCover();
		run(() -> {
			MyData.gameData.setPlayCg(true);
			MyData.gameData.getUnlock()[3] = 1;
		});
		tap("dianjikaishi");
		frames(60);
		key(Input.Keys.BACK);
		assertNotNull(find("yes"), "exit dialog");
		tap("no");
		assertNull(find("yes"));
		assertFalse(MyLoading.isPause);
		// an endless run
		tap("challengeMode");
		frames(60);
		touch(95, 417);
		frames(60);
		tap("begin");
		assertTrue(until(() -> screen() == GMain.rank && MyRank.rankStatus == 1 && MyRank.runOverX > 0, 600));
		key(Input.Keys.ESCAPE);
		assertNotNull(find("no"), "exit dialog in the run");
		float x = MyRank.runOverX;
		frames(120);
		assertEquals(x, MyRank.runOverX, "the run holds");
		tap("no");
		// a 3 s countdown, then the run goes on
		frames(200);
		assertFalse(MyLoading.isPause);
		assertTrue(MyRank.runOverX > x, "the run goes on");
	}
}
