package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;

/** Job 23: a wish bought on the page before a run is applied in the run and undone after it. */
public class OpenWishTest {
	/** role, mount and pet the player takes into a run */
	private static List<Object> outfit() {
		return on(() -> Arrays.asList(MyData.gameData.getRoleSelectId(), MyData.gameData.getMountSelectId(),
				MyData.gameData.isTakeMount(), MyData.gameData.getPetSelectId(), MyData.gameData.isTakePet()));
	}

	@Test
	public void wishBoughtBeforeRunIsAppliedInIt() {
		toCover();
		run(() -> {
			veteran(MyData.gameData);
			MyData.gameData.setGold(100000);
		});
		tap("dianjikaishi");
		frames(60);
		tap("storyMode");
		frames(100);
		touch(136, 176);
		frames(60);
		tap("begin");
		frames(60);
		// wishes are drawn at random: buy until one lends a role, mount or pet (4, 5, 7, 8, 9)
		List<Integer> trial = Arrays.asList(4, 5, 7, 8, 9);
		for (int i = 0; i < 60 && (MyMainMenu.wishRank == null || !trial.contains(MyMainMenu.wishRank.getId())); i++) {
			int gold = MyData.gameData.getGold();
			tap("buy1");
			frames(30);
			assertEquals(Math.min(1000, 400 + 200 * i), gold - MyData.gameData.getGold(), "price of wish " + i);
		}
		assertTrue(trial.contains(MyMainMenu.wishRank.getId()));
		List<Object> own = outfit();
		tap("begin");
		assertTrue(until(() -> screen() == GMain.rank, 600));
		frames(200);
		assertNull(MyMainMenu.wishRank, "used up by the run");
		assertNotEquals(own, outfit(), "the run uses the lent one");
		tap("pause");
		frames(30);
		tap("goMenu");
		frames(30);
		tap("yes");
		assertTrue(until(() -> screen() == GMain.mainMenu, 3000));
		assertEquals(own, outfit(), "given back after the run");
	}
}
