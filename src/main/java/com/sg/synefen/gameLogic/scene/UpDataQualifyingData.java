package com.sg.synefen.gameLogic.scene;

public class UpDataQualifyingData {
	public static QualifyingPwsData[] qualifyingPwsDatas = {};

	public static class QualifyingPwsData {
		public String getPlayerName() {
			return null;
		}

		public int getHeadId() {
			return 0;
		}

		public String getQualifyingTopScore() {
			return null;
		}
	}

	public static void upDataPw(String[][] ranks) {
	}
}
