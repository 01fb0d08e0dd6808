/*
 * Walks the title page's extra menu through the settings, notice, help and about dialogs and the
 * activation-code input, then checks both the live game data and what was written to record slot
 * 0. Setup runs once for the class, so both tests share one game session that starts on the extra
 * menu. Each test closes whatever it opens so that the menu is left as the other test expects.
 */
package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.scene.MySwitch;

/** Jobs 19 and 20: settings, notice, help and about pages; activation codes. */
public class TitleMenuTest {
	/** the game past its first visit and tutorials, on the title page's menu */
	static void toTitleMenu() {
		toCover();
		// The data is made veteran before the title is tapped, so the tap lands on the title menu
		// and skips the intro and tutorial steps.
		run(() -> veteran(MyData.gameData));
		tap("dianjikaishi");
		frames(30);
	}

	/** whether a visible label on the stage shows this text */
	static boolean shows(String text) {
		// The search starts at the stage root, so labels inside any open dialog are found as well.
		return on(() -> shows(GStage.getStage().getRoot(), text));
	}

	private static boolean shows(Group group, String text) {
		for (Actor a : group.getChildren()) {
			// A hidden actor is skipped along with its whole subtree, so a visible label inside a
			// hidden group does not count.
			if (a.isVisible() && (a instanceof Label && ((Label) a).getText().toString().contains(text)
					|| a instanceof Group && shows((Group) a, text))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This runs once before both tests and leaves the extra menu open for them.
	 */
	@BeforeAll
	static void open() {
		toTitleMenu();
		tap("additional");
		frames(20);
	}

	@Test
	public void settingsNoticeHelpAbout() {
		tap("setUpMode");
		frames(20);
		// The two switch taps should leave both music and sound off, and "yes" should confirm and
		// close the dialog.
		tap("button1");
		tap("button2");
		tap("yes");
		frames(30);
		assertNull(find("button1"), "settings closed");
		assertFalse(on(() -> MyData.gameData.isMusic() || MyData.gameData.isSound()), "music and sound off");
		// The record is read back from storage, so this check covers the saved values and not the
		// in-memory game data.
		MyGameData saved = on(() -> (MyGameData) GRecord.readRecord(0));
		assertFalse(saved.isMusic() || saved.isSound(), "switches saved in the record");

		tap("titleButton");
		frames(20);
		tap("no");
		frames(30);
		assertNull(find("no"), "notice closed");

		tap("helpButton");
		frames(20);
		// Help and about share one page, so each check needs one text shown and the other hidden.
		assertTrue(shows("下铲") && !shows(MySwitch.aboutString), "help page");
		tap("about");
		assertTrue(shows(MySwitch.aboutString) && !shows("下铲"), "about page");
		tap("back");
		frames(30);
		assertNull(find("about"), "help closed");
	}

	@Test
	public void activationCodesRefused() {
		// These amounts are taken before any code is tried, so the final checks can show that
		// refused codes granted nothing.
		int gold = on(() -> MyData.gameData.getGold()), diamond = on(() -> MyData.gameData.getDiamond());
		for (String code : new String[] { "ABCD-1234", "0" }) {
			textAnswers.add(code);
			tap("codeButton");
			assertTrue(shows("激活码不正确"), code + " refused");
			// The wait lets the refusal message clear; the cancel check below depends on no such
			// text still being on screen.
			frames(200);
		}
		tap("codeButton"); // the player cancels
		assertFalse(shows("激活码"), "no answer to a cancelled input");
		assertEquals(gold, on(() -> MyData.gameData.getGold()));
		assertEquals(diamond, on(() -> MyData.gameData.getDiamond()));
		// An empty set means no code group was recorded as used.
		assertTrue(on(() -> MyData.gameData.getGiftGet().isEmpty()), "no code group marked taken");
	}
}
