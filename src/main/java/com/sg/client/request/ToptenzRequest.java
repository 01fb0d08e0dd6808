/*
 * Requests the top-ten list from the topten path. The first reply line gives the player's ranking
 * and nextTime, and every later line becomes a row in ranks, so a one-line reply yields an empty
 * ranks array.
 */
package com.sg.client.request;

import com.sg.client.Request;

/** 排行前十：回复首行 "ranking\tnextTime"（到下一轮的毫秒），之后每行 "name\theadId\tscore" */
public abstract class ToptenzRequest extends Request {
	public ToptenzRequest(int userId, long sessionID) {
		super("topten", "user", userId, "session", sessionID);
	}

	public abstract void responseHandle(int ranking, long nextTime, String[][] ranks);

	@Override
	protected Runnable parse(String[] lines) {
		String[] f = lines[0].split("\t");
		int ranking = Integer.parseInt(f[0]);
		long nextTime = Long.parseLong(f[1]);
		String[][] ranks = rows(lines, 1);
		return () -> responseHandle(ranking, nextTime, ranks);
	}
}
