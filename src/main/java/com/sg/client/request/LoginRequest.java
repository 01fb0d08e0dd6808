/*
 * Requests a session for a user id and reads only the first reply line. A missing or non-numeric
 * line throws in parse and ends in failed(-1) through HttpClient's exception handling.
 */
package com.sg.client.request;

import com.sg.client.Request;

/** 登录：回复 "sessionID" */
public abstract class LoginRequest extends Request {
	public LoginRequest(int userId) {
		super("login", "user", userId);
	}

	public abstract void responseHandle(long sessionID);

	@Override
	protected Runnable parse(String[] lines) {
		long sessionID = Long.parseLong(lines[0]);
		return () -> responseHandle(sessionID);
	}
}
