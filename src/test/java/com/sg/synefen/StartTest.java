package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.sg.synefen.gameLogic.scene.MyMainMenu;

/** Job 1: the loading screen fills to 100% and the title page appears. */
public class StartTest {
	@Test
	public void loadsToTitlePage() {
		start();
		assertSame(GMain.loadMenu, screen());
		assertTrue(until(() -> screen() == GMain.mainMenu, 3000), "menu reached");
		frames(30);
		assertNotNull(find("dianjikaishi"), "title page: touch to start");
		assertEquals(0, MyMainMenu.modelType);
	}
}
