package com.sg.synefen.gameLogic;

public class GetName {
	public static String getName() {
		return null;
	}

	public static String getUserName() {
		return null;
	}
}
