package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.scene.MyMainMenu;

/** Jobs 12 and 13: on the role and mount pages a player buys, upgrades and chooses; costs are taken and saved. */
public class RoleMountTest {
	/**
	 * a player past the tutorials with 100000 gold and 10000 diamonds, back on the big map; PetTest,
	 * XunbaoTest, MedalTest and MainQuestTest start from here too
	 */
	static void toBigMap() {
		start();
		until(() -> screen() == GMain.mainMenu, 3000);
		run(() -> {
			MyGameData d = MyData.gameData;
			d.setPlayCg(true);
			d.setGetXSlibao(true);
			d.setRoleUp(true);
			d.setMainQuestTeach(true);
			d.setPetTeach(true);
			for (int i = 0; i < 4; i++) {
				d.getRankOpen()[i] = 1;
			}
			d.getUnlock()[2] = d.getUnlock()[3] = 1;
			d.setGold(100000);
			d.setDiamond(10000);
			MyMainMenu.modelType = 1;
			GMain.mainMenu.setScreen(GMain.loadMenu);
		});
		assertTrue(until(() -> screen() == GMain.mainMenu, 3000));
		frames(60);
	}

	static MyGameData saved() {
		return on(() -> (MyGameData) GRecord.readRecord(0));
	}

	@Test
	public void roles() {
		toBigMap();
		tap("character");
		frames(60);
		tap("upButton");
		assertEquals(2, MyData.gameData.getRoleLev_0());
		assertEquals(100000 - 100, MyData.gameData.getGold());
		touch(390, 424); // the arrow at the right of the head ring turns to role 1
		frames(90);
		tap("buyButton");
		assertTrue(MyData.gameData.isRolePurchased_1());
		assertEquals(10000 - 380, MyData.gameData.getDiamond());
		frames(120);
		tap("acttack");
		assertEquals(1, MyData.gameData.getRoleSelectId());
		assertEquals(2, saved().getRoleLev_0());
		assertTrue(saved().isRolePurchased_1());
	}

	@Test
	public void mounts() {
		toBigMap();
		tap("car");
		frames(60);
		tap("buyButton");
		assertTrue(MyData.gameData.isMountPurchased_0());
		assertEquals(100000 - 5000, MyData.gameData.getGold());
		frames(120);
		tap("upButton");
		assertEquals(2, MyData.gameData.getMountLev_0());
		assertEquals(100000 - 5000 - 500, MyData.gameData.getGold());
		tap("acttack");
		assertTrue(MyData.gameData.isTakeMount());
		assertEquals(0, MyData.gameData.getMountSelectId());
		assertTrue(saved().isMountPurchased_0());
		assertEquals(2, saved().getMountLev_0());
	}
}
