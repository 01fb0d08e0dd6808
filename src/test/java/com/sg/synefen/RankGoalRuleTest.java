package com.sg.synefen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.sg.synefen.gameLogic.MyData;
import com.sg.synefen.gameLogic.MyMap;

/**
 * Rule: each story rank's goal can be met. Before the finish line its maps, laid one after another as
 * MyMap does, place enough fruit (type 2), enemies to stomp (type 4, flags 3 and 4) and missiles
 * (type 7); a chest rank (type 8) lasts until its chest is caught.
 */
public class RankGoalRuleTest {
	@Test
	public void rankMapsOfferEachGoal() {
		Gdx.files = new HeadlessFiles();
		MyData.loadObjData(0);
		MyData.loadTaskData("task");
		for (int rank = 1; MyData.taskData.containsKey(rank); rank++) {
			MyData.Task t = MyData.taskData.get(rank);
			int type = t.getType();
			// MyRank.checkRankOver: the finish line in scrolled pixels
			float finish = t.getLength() * 50 - 510;
			if (type == 8) {
				// the chest comes at half the length and is caught 1.5 + 20 + 2 + 12 s later
				assertTrue((finish - t.getLength() * 50 / 2) / (t.getSpeed() * 60) >= 35.5f, "rank " + rank + ": chest");
			}
			if (type != 2 && type != 4 && type != 7) {
				continue;
			}
			int offered = 0;
			float end = 0;
			for (int m = 0; end < finish; m++) {
				String[][] rows = MyMap.read("map/" + t.getMap()[m % t.getMap().length] + ".txt");
				for (int i = 1; i < rows.length; i++) {
					float[] v = MyData.objData.get(rows[i][0]);
					int flag = v == null ? -1 : (int) v[v.length - 1];
					boolean counted = type == 2 ? rows[i][0].startsWith("fruit") : type == 4 ? flag == 3 || flag == 4 : flag == 6;
					if (counted && end + Float.parseFloat(rows[i][1]) < finish) {
						offered += rows[i].length > 3 ? Integer.parseInt(rows[i][3]) : 1;
					}
				}
				end += Float.parseFloat(rows[0][1]);
			}
			assertTrue(offered >= t.getTarget(), "rank " + rank + ": " + offered + " of " + t.getTarget());
		}
	}
}
