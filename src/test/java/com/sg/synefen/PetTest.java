package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.sg.synefen.gameLogic.MyData;

/** Job 14: on the pet page a player buys a pet egg for gold and takes the pet from its info page. */
public class PetTest {
	@Test
	public void buysAndTakesAPet() {
		RoleMountTest.toBigMap();
		tap("pet");
		frames(60);
		tap("buyPet1");
		frames(60);
		assertEquals(java.util.List.of(15), MyData.gameData.getPetHave());
		assertEquals(100000 - 3000, MyData.gameData.getGold());
		frames(180);
		tap("yes");
		assertTrue(MyData.gameData.isTakePet());
		assertEquals(15, MyData.gameData.getPetSelectId());
	}
}
