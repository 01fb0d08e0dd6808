/*
 * Submits a score for a logged-in user and reads ranking and server time from the first reply
 * line. A reply with fewer than two fields throws in parse and reaches failed(-1).
 */
package com.sg.client.request;

import com.sg.client.Request;

/** 提交分数：回复 "ranking\tserverTime"（名次从 0 起，-1 为未上榜；服务器时间为毫秒） */
public abstract class SubmitRequest extends Request {
	public SubmitRequest(int userId, long sessionID, int score) {
		super("submit", "user", userId, "session", sessionID, "score", score);
	}

	public abstract void responseHandle(int ranking, long serverTime);

	@Override
	protected Runnable parse(String[] lines) {
		String[] f = lines[0].split("\t");
		int ranking = Integer.parseInt(f[0]);
		long serverTime = Long.parseLong(f[1]);
		return () -> responseHandle(ranking, serverTime);
	}
}
