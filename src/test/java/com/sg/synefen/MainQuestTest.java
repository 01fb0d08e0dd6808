package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;

/** Job 17: the main quest panel shows a quest's progress and pays a finished quest's reward once claimed. */
public class MainQuestTest {
	@Test
	public void claimsFinishedQuestsUpToAnOpenOne() {
		RoleMountTest.toBigMap(); // ranks 2 and 3 open: quests 1 and 2 ("clear rank 1 / 2") are done
		tap("mainQuset");
		frames(30);
		tap("getButton");
		frames(190);
		assertEquals(2, MyData.gameData.getMainQusetId());
		assertEquals(100000 + 200, MyData.gameData.getGold());
		assertEquals(1, MyData.gameData.getShield());
		tap("getButton");
		frames(190);
		assertEquals(3, MyData.gameData.getMainQusetId());
		assertEquals(100000 + 200 + 300, MyData.gameData.getGold());
		assertEquals(3, ((MyGameData) on(() -> GRecord.readRecord(0))).getMainQusetId());
		// quest 3, "any role to level 5", stands at 1 of 5 and cannot be claimed yet
		assertEquals(1, MyData.gameData.getMainQusetFinishNum());
		assertEquals(Touchable.disabled, on(() -> find("getButton").getTouchable()));
	}
}
