package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.scene.MyRank;

/** Job 9: the boss of story rank 5 comes in at full HP, the boss-kill items the runner eats hurt it, it dies, the rank is won. */
public class BossRankTest {
	/** what the player sees ahead: 1 a boss-kill item to jump into, 2 a bullet to squat under, 3 an item further off, 0 nothing */
	static int ahead() {
		int m = 0;
		for (Actor a : MyRank.rankMap.getGroup(1).getChildren()) {
			MyPoolSprite s = (MyPoolSprite) a;
			float dx = s.getX() + MyRank.rankMap.getX() - MyRank.role.getX();
			if (s.getFlag() == 16) {
				m = dx > 0 && dx < 40 ? 1 : Math.max(m, 3);
			} else if (s.getFlag() == 15 && dx > 0 && dx < 120 && m != 1) {
				m = 2;
			}
		}
		return m;
	}

	@Test
	public void bossOfRank5IsKilledAndRankWon() {
		toCover();
		run(() -> {
			MyGameData d = MyData.gameData;
			veteran(d);
			for (int i = 0; i < 5; i++) {
				d.getRankOpen()[i] = 1;
			}
			// revives past rank 3 cost diamonds
			d.setDiamond(1000);
		});
		tap("dianjikaishi");
		frames(60);
		tap("storyMode");
		frames(60);
		touch(568, 176); // rank 5 on the big map
		frames(30);
		tap("begin");
		frames(60);
		RankRunTest.startRun();
		MyPetSprite boss = MyRank.boss;
		int max = boss.getBossMaxHP();
		assertEquals(max, boss.getBossBlood(), "the boss comes in at full HP");
		boolean thrown = false, squat = false;
		for (int i = 0; i < 1500 && find("goOn") == null; i++) {
			if (find("revive") != null) {
				tap("revive");
			}
			int m = on(() -> MyRank.rankStatus == 1 && !MyRank.isRankOver ? ahead() : 0);
			thrown |= m == 1 || m == 3;
			if (m == 1) {
				key(Input.Keys.ENTER);
			} else if ((m == 2) != squat) {
				squat = !squat;
				run(() -> {
					if (m == 2) {
						Gdx.input.getInputProcessor().keyDown(Input.Keys.SPACE);
					} else {
						Gdx.input.getInputProcessor().keyUp(Input.Keys.SPACE);
					}
				});
			}
			frames(2);
			assertTrue(thrown || boss.getBossBlood() == max, "only the boss-kill items hurt the boss");
		}
		assertTrue(MyRank.isBossBeKill, "the boss was killed");
		assertNull(boss.getParent(), "and removed");
		assertTrue(boss.getBossBlood() <= 0);
		frames(60);
		tap("goOn");
		frames(60);
		RankRunTest.collect();
		assertTrue(MyData.gameData.getRankStar()[4] >= 2, "rank cleared and its task, the kill, done");
		assertEquals(1, MyData.gameData.getRankOpen()[5], "rank 6 open");
	}
}
