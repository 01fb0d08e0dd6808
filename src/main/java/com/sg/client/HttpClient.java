package com.sg.client;

public class HttpClient {
	public static void sendRequest(Object request, String address, int timeout) {
	}
}
