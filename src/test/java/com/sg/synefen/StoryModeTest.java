package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;

/** Job 2: story mode on the first visit: the guided tutorial run, then the big map with rank 1 open. */
public class StoryModeTest {
	@Test
	public void firstVisitPlaysTutorialThenBigMap() {
		toCover();
		tap("dianjikaishi");
		frames(60);
		assertFalse(MyData.gameData.isPlayCg());
		// the guide's button lies over the story button
		tap("storyMode");
		assertTrue(until(() -> screen() == GMain.rank && MyRank.rankMap != null, 300), "tutorial run");
		assertTrue(MyMainMenu.isTeach);
		// each step pauses the run until its target is touched: anywhere, squat (held), jump
		float last = -1;
		for (int i = 0; i < 400 && screen() == GMain.rank; i++) {
			frames(10);
			float x = on(() -> -MyRank.rankMap.getX());
			if (x == last && MyRank.rankStatus == 1) {
				if (find("actor2") != null) {
					tap("actor2");
				} else if (x >= 2565) {
					touch(760, 400);
				} else if (x >= 1534) {
					run(() -> Gdx.input.getInputProcessor().touchDown(80, 400, 0, 0));
					frames(60);
					run(() -> Gdx.input.getInputProcessor().touchUp(80, 400, 0, 0));
				} else {
					touch(424, 240);
				}
			}
			last = x;
		}
		assertTrue(until(() -> screen() == GMain.mainMenu, 600), "menu");
		frames(60);
		assertEquals(1, MyMainMenu.modelType, "story mode");
		assertEquals(1, MyData.gameData.getRankOpen()[0]);
		assertEquals(0, MyData.gameData.getRankOpen()[1], "rank 2 locked");
		assertTrue(((MyGameData) GRecord.readRecord(0)).isPlayCg(), "intro seen, saved");
		assertNotNull(find("xunbao"), "big map");

		// later, with rank 32 open, the big map is built again
		run(() -> {
			for (int i = 0; i < 32; i++) {
				MyData.gameData.getRankOpen()[i] = 1;
			}
			GMain.mainMenu.setScreen(GMain.loadMenu);
		});
		assertTrue(until(() -> screen() == GMain.mainMenu, 3000));
		frames(60);
		assertNotNull(find("xunbao"), "big map with rank 32 open");
	}
}
