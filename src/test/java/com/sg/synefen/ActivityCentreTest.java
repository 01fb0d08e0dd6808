package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;

/**
 * Job 9: the activity centre's luck draw. Its endless run is EndlessTest's; its boss and red-packet
 * rooms are closed in the first commit ("未开启，敬请期待~").
 */
public class ActivityCentreTest {
	@Test
	public void luckDrawFreeThenForGold() {
		toCover();
		MyGameData d = MyData.gameData;
		run(() -> {
			d.setPlayCg(true);
			d.getUnlock()[3] = 1;
			d.setGold(5000);
		});
		tap("dianjikaishi");
		frames(30);
		tap("challengeMode");
		frames(30);
		tap("ex");
		// the first draw is free and wins 1 to 3 balls
		tap("redPacket");
		assertTrue(d.isFirstCharge(), "free draw used");
		assertTrue(until(() -> d.getEndLessBallNum() > 0, 900), "wheel stopped");
		int balls = d.getEndLessBallNum();
		assertTrue(balls <= 3);
		assertEquals(balls, ((MyGameData) GRecord.readRecord(0)).getEndLessBallNum(), "saved");
		// then 3000 gold a draw; from 1 to 3 balls no draw loses any
		frames(10);
		tap("redPacket");
		assertEquals(2000, d.getGold());
		frames(600);
		assertTrue(d.getEndLessBallNum() >= balls && d.getEndLessBallNum() <= balls + 3);
	}
}
