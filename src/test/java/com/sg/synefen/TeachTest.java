package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;

/** Job 6: the help page's teaching run waits at each teaching point for the asked move. */
public class TeachTest {
	/** the run stands still until the player acts */
	private static void assertWaiting(float at) {
		assertTrue(until(() -> MyRank.rankStatus == 1 && MyRank.runOverX >= at, 3000), "reached " + at);
		float x = MyRank.runOverX;
		frames(60);
		assertEquals(x, MyRank.runOverX, "waits at " + at);
	}

	@Test
	public void teachingRunFromHelp() {
		toCover();
		run(() -> MyData.gameData.setPlayCg(true));
		tap("dianjikaishi");
		frames(60);
		tap("additional");
		frames(30);
		tap("helpButton");
		frames(60);
		tap("teach");
		assertTrue(until(() -> screen() == GMain.rank, 300));
		assertTrue(MyMainMenu.isTeach);
		assertWaiting(0);
		touch(424, 240);
		// squat (held under the flying enemy), then three jumps
		assertWaiting(1534);
		run(() -> Gdx.input.getInputProcessor().touchDown(80, 400, 0, 0));
		until(() -> MyRank.runOverX >= 1950, 2000);
		run(() -> Gdx.input.getInputProcessor().touchUp(80, 400, 0, 0));
		for (float at : new float[] { 2565, 3773, 3900 }) {
			assertWaiting(at);
			touch(768, 400);
		}
		assertWaiting(9200);
		tap("actor2");
		assertTrue(until(() -> screen() == GMain.mainMenu, 3000));
		assertFalse(MyMainMenu.isTeach);
		assertEquals(1, MyData.gameData.getFirstTraining());
	}
}
