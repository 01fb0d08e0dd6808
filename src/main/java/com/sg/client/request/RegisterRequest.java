/*
 * Sends the new player's name, head, device, serial and channel as URL-encoded query values, and
 * reads userId and sessionID from the first reply line.
 */
package com.sg.client.request;

import com.sg.client.Request;

/** 注册：回复 "userId\tsessionID" */
public abstract class RegisterRequest extends Request {
	public RegisterRequest(String name, int headId, String tmDevice, String tmSerial, byte channel) {
		// channel is sent as its decimal value through String.valueOf, e.g. 3 becomes channel=3.
		super("register", "name", name, "head", headId, "device", tmDevice, "serial", tmSerial, "channel", channel);
	}

	public abstract void responseHandle(int userId, long sessionID);

	@Override
	protected Runnable parse(String[] lines) {
		String[] f = lines[0].split("\t");
		int userId = Integer.parseInt(f[0]);
		long sessionID = Long.parseLong(f[1]);
		return () -> responseHandle(userId, sessionID);
	}
}
