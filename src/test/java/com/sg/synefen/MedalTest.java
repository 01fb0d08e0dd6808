package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;

/** Job 16: the medal page shows a medal's progress and pays a reached medal's reward once claimed. */
public class MedalTest {
	static boolean shows(Group g, String text) {
		for (Actor a : g.getChildren()) {
			if (a instanceof Label && ((Label) a).getText().toString().equals(text)
					|| a instanceof Group && shows((Group) a, text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void showsProgressAndPaysAReachedMedal() {
		start();
		until(() -> screen() == GMain.mainMenu, 3000);
		run(() -> {
			MyData.gameData.setFirstTraining(1); // medal 0, "first training": 500 gold
			MyData.gameData.setParkourTalent(500); // medal 12: 1000 m run in all
		});
		RoleMountTest.toBigMap();
		assertEquals(0, MyData.gameData.getMedalGet()[0], "reached, reward waiting");
		tap("achievement");
		frames(30);
		assertTrue(on(() -> shows(GStage.getStage().getRoot(), "完成度:50%")));
		touch(749, 152); // the claim button of the first row: reached medals come first
		frames(2);
		assertEquals(2, MyData.gameData.getMedalGet()[0]);
		assertEquals(100000 + 500, MyData.gameData.getGold());
		assertEquals(2, ((MyGameData) on(() -> GRecord.readRecord(0))).getMedalGet()[0]);
	}
}
