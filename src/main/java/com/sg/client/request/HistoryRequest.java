/*
 * Fetches a player's history with user and session parameters. Every reply line, split on tabs,
 * goes to responseHandle on the game thread, and an empty reply gives an empty array.
 */
package com.sg.client.request;

import com.sg.client.Request;

/** 历史成绩：每行 "userId\tname\theadId\tscore" */
public abstract class HistoryRequest extends Request {
	public HistoryRequest(int userId, long sessionID) {
		super("history", "user", userId, "session", sessionID);
	}

	public abstract void responseHandle(String[][] historyList);

	@Override
	protected Runnable parse(String[] lines) {
		String[][] historyList = rows(lines, 0);
		return () -> responseHandle(historyList);
	}
}
