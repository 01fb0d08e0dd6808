package com.sg.client.request;

public abstract class HistoryRequest {
	public HistoryRequest(int userId, long sessionID) {
	}

	public abstract void failed(int code);

	public abstract void responseHandle(String[][] historyList);
}
