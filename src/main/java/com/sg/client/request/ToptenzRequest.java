package com.sg.client.request;

public abstract class ToptenzRequest {
	public ToptenzRequest(int userId, long sessionID) {
	}

	public abstract void failed(int code);

	public abstract void responseHandle(int ranking, long nextTime, String[][] ranks);
}
