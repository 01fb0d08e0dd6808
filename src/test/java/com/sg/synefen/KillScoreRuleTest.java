package com.sg.synefen;

import static com.sg.synefen.GameDriver.*;
import static com.sg.synefen.RankRunTest.d;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.scene.MyMainMenu;
import com.sg.synefen.gameLogic.scene.MyRank;

/** Rules of kills in a run: missiles stopped by the giant and the shield, wish 12 and skill 14 on a stomp. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class KillScoreRuleTest {
	/** rank 8 (task 7: intercept missiles) from the big map, with wish 12 taken on its item page or not */
	static void startRank8(boolean wish12) {
		touch(636, 266);
		frames(30);
		tap("begin");
		frames(60);
		run(() -> MyMainMenu.wishRank = wish12 ? MyData.openWish.get(12) : null);
		RankRunTest.startRun();
	}

	/** clears the run's sprites, then puts one dx ahead of the runner with its bottom at y */
	static MyPoolSprite put(String kind, int flag, float dx, float y) {
		return on(() -> {
			Group g = MyRank.rankMap.getGroup(1);
			while (g.getChildren().size > 0) {
				((MyPoolSprite) g.getChildren().peek()).free();
			}
			return MyPoolSprite.getInstance("mapObjects", kind, MyRank.role.getX() - MyRank.rankMap.getX() + dx, y, g,
					flag);
		});
	}

	/** a missile meets the runner: one more for task 7 and skill 12's bonus */
	static void missileIntercepted() {
		int task = MyRank.taskNum, score = MyRank.score;
		put("missile", 6, 80, 390);
		assertTrue(until(() -> MyRank.taskNum == task + 1, 60), "counted for task 7");
		int bonus = on(() -> (int) (d().getInterceptMissileNum() / (1 + (d().getScorePercent() + MyRank.showScoreNum) / 100f)));
		assertEquals(bonus, MyRank.score - score, "skill 12's bonus");
	}

	/** the score a stomp on an enemy adds */
	static int stomp() {
		touch(200, 300);
		assertTrue(until(() -> MyRank.role.getName().equals("jump_down"), 60));
		int score = MyRank.score;
		MyPoolSprite enemy = put("enemy1", 3, 0, on(() -> MyRank.role.getY() + 30));
		assertTrue(until(() -> enemy.getParent() == null, 30), "stomped");
		assertFalse(MyRank.role.getName().equals("dead"));
		return MyRank.score - score;
	}

	@Test
	@Order(1)
	public void giantAndShieldStopMissilesAndSkill14DoublesAStomp() {
		toCover();
		run(() -> {
			veteran(d());
			for (int i = 0; i < 8; i++) {
				d().getRankOpen()[i] = 1;
			}
			d().setPower(10);
			d().setShield(1);
			// role 1 at advance 2 has skill 12, mount 0 has skill 14
			d().setRoleSelectId(1);
			d().setRoleAdvance1(2);
			d().setTakeMount(true);
			d().setMountSelectId(0);
		});
		tap("dianjikaishi");
		frames(60);
		tap("storyMode");
		frames(60);
		startRank8(false);
		assertEquals(7, MyRank.task.getType());
		assertTrue(d().isInterceptMissile());
		assertTrue(MyRank.item_isShield);
		missileIntercepted();
		assertFalse(MyRank.item_isShield, "the shield broke on it");
		run(() -> {
			MyRank.invincibleTime = 0;
			MyRank.eatItem_big(0, false);
		});
		frames(20);
		missileIntercepted();
		run(() -> MyRank.itemTime_big = 0.01f);
		frames(5);
		assertEquals(20, stomp(), "enemy1's 10, doubled");
		RunRulesTest.leave();
	}

	@Test
	@Order(2)
	public void wish12RaisesAStomp() {
		run(() -> d().setTakeMount(false));
		startRank8(true);
		assertTrue(MyRank.enemyKillIncrement);
		assertTrue(stomp() > 10, "more than enemy1's 10");
	}
}
