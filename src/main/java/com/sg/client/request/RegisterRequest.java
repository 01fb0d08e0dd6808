package com.sg.client.request;

public abstract class RegisterRequest {
	public RegisterRequest(String name, int headId, String tmDevice, String tmSerial, byte channel) {
	}

	public abstract void failed(int code);

	public abstract void responseHandle(int userId, long sessionID);
}
