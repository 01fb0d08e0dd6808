package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;

/** Story mode with the intro not seen and no guide over the button: the intro, then the big map. */
public class StoryIntroTest {
	@Test
	public void introLeadsToBigMap() {
		toCover();
		tap("dianjikaishi");
		frames(60);
		run(() -> MyMainMenu.teach.remove());
		tap("storyMode");
		assertSame(GMain.cg, screen());
		frames(60);
		touch(424, 240);
		assertTrue(until(() -> screen() == GMain.mainMenu, 600), "menu");
		frames(60);
		assertTrue(MyData.gameData.isPlayCg());
		assertEquals(1, MyMainMenu.modelType);
		assertNotNull(find("xunbao"), "big map");
	}
}
