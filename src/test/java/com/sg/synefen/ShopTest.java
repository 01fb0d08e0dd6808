package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static com.sg.synefen.TitleMenuTest.shows;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;

/**
 * Jobs 11, 26 and 10: packs bought through the pay stand-in, shortages of gold and diamonds, the
 * shop's diamond packs and its gold and energy bought with diamonds. In order: the title page, the
 * props page of rank 1, then the shop it opens.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class ShopTest {
	private static MyGameData d() {
		return MyData.gameData;
	}

	@BeforeAll
	static void open() {
		TitleMenuTest.toTitleMenu();
	}

	@Test
	@Order(1)
	public void packsRefusedUnpaidGrantedPaid() {
		tap("vip");
		tap("buy");
		assertTrue(GMessage.isCanSend, "the pay stand-in answered");
		assertFalse(on(() -> d().isVIP()), "VIP refused unpaid");
		tap("no");

		tap("storyMode");
		frames(30);
		run(() -> touch(136, 176)); // rank 1 on the big map
		frames(30);
		tap("begin");
		frames(30);
		int diamond = on(() -> d().getDiamond()), gold = on(() -> d().getGold());
		tap("libao1");
		assertEquals(GMessage.PP_GIFTSone, GMessage.payIndex);
		assertEquals(diamond, on(() -> d().getDiamond()), "gift pack refused unpaid");
		assertFalse(on(() -> d().isRolePurchased_1()));

		pay.paid = true;
		int power = on(() -> d().getPower()), shield = on(() -> d().getShield());
		tap("libao1");
		pay.paid = false;
		assertTrue(shows(GMessage.BUY_INFO[GMessage.PP_GIFTSone]), "what the pack holds is shown");
		assertEquals(diamond + 200, on(() -> d().getDiamond()));
		assertEquals(gold + 8888, on(() -> d().getGold()));
		assertEquals(power + 10, on(() -> d().getPower()));
		assertEquals(shield + 10, on(() -> d().getShield()));
		assertTrue(on(() -> d().isRolePurchased_1()), "and the role it adds");
		frames(100); // the new role is celebrated
	}

	@Test
	@Order(2)
	public void shortageChangesNothing() {
		run(() -> {
			d().setGold(100);
			d().setDiamond(10);
		});
		int relay = on(() -> d().getOpenRelay());
		tap("buy6"); // a relay for 3000 gold
		assertTrue(shows("金币不足"), "gold shortage shown");
		assertEquals(100, on(() -> d().getGold()));
		assertEquals(relay, on(() -> d().getOpenRelay()));

		frames(30); // the shop opened on its gold page
		tap("yes3"); // 5000 gold for 15 diamonds
		assertTrue(shows("钻石不足"), "diamond shortage shown");
		assertNotNull(find("no"), "with a pack offered instead");
		assertEquals(10, on(() -> d().getDiamond()));
		assertEquals(100, on(() -> d().getGold()));
		frames(30);
		tap("no");
		frames(30);

		// the pack's buy button held down over a drawn frame, then let go: it asks to pay
		tap("yes3");
		Actor yes = find("yes");
		Vector2 p = on(() -> yes.localToStageCoordinates(new Vector2(yes.getWidth() / 2, yes.getHeight() / 2)));
		run(() -> Gdx.input.getInputProcessor().touchDown((int) p.x, (int) p.y, 0, 0));
		frames(1);
		run(() -> Gdx.input.getInputProcessor().touchUp((int) p.x, (int) p.y, 0, 0));
		assertEquals(GMessage.PP_MXLB, GMessage.payIndex);
		assertEquals(10, on(() -> d().getDiamond()), "pack refused unpaid");
		frames(30);
	}

	@Test
	@Order(3)
	public void shopBuys() {
		run(() -> d().setDiamond(100));
		int gold = on(() -> d().getGold()), power = on(() -> d().getPower());
		tap("diamonddd");
		tap("yes5"); // 20 diamonds for 2 yuan
		assertEquals(GMessage.PP_DIAMOND1, GMessage.payIndex);
		assertTrue(GMessage.isCanSend, "the pay stand-in answered");
		assertEquals(100, on(() -> d().getDiamond()), "diamond pack refused unpaid");
		frames(20); // the shop row settles after a touch

		tap("goldadd");
		tap("yes3");
		assertEquals(85, on(() -> d().getDiamond()));
		assertEquals(gold + 5000, on(() -> d().getGold()));
		frames(20);
		tap("poweradd");
		tap("yes1");
		assertEquals(65, on(() -> d().getDiamond()));
		assertEquals(power + 10, on(() -> d().getPower()));
	}
}
