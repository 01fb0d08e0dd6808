package com.sg.client.request;

public abstract class SubmitRequest {
	public SubmitRequest(int userId, long sessionID, int score) {
	}

	public abstract void failed(int code);

	public abstract void responseHandle(int ranking, long serverTime);
}
