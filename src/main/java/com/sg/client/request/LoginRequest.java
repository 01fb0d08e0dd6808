package com.sg.client.request;

public abstract class LoginRequest {
	public LoginRequest(int userId) {
	}

	public abstract void failed(int code);

	public abstract void responseHandle(long sessionID);
}
