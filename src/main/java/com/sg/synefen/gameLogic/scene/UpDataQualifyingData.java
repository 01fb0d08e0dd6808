/*
 * Keeps the qualifying leaderboard as one static array, replaced as a whole by upDataPw. Until the
 * first update, readers see an empty array rather than null.
 */
package com.sg.synefen.gameLogic.scene;

/**
 * 排位赛前十名的数据，由服务器回复更新
 */
public class UpDataQualifyingData {
	/**
	 * Starts empty so that code looping over it before the first update simply does nothing.
	 */
	public static QualifyingPwsData[] qualifyingPwsDatas = {};

	public static class QualifyingPwsData {
		private final String playerName;
		private final int headId;
		private final String qualifyingTopScore;

		public QualifyingPwsData(String playerName, int headId, String qualifyingTopScore) {
			this.playerName = playerName;
			this.headId = headId;
			this.qualifyingTopScore = qualifyingTopScore;
		}

		public String getPlayerName() {
			return playerName;
		}

		public int getHeadId() {
			return headId;
		}

		public String getQualifyingTopScore() {
			return qualifyingTopScore;
		}
	}

	/** 每行：名字、头像 id、最高分 */
	public static void upDataPw(String[][] ranks) {
		// A new array is assigned instead of filling the old one, so a reader still holding the
		// old reference keeps the previous list.
		qualifyingPwsDatas = new QualifyingPwsData[ranks.length];
		for (int i = 0; i < ranks.length; i++) {
			// Each row needs at least three columns, and the head id must parse as an int. The
			// score stays a string.
			qualifyingPwsDatas[i] = new QualifyingPwsData(ranks[i][0], Integer.parseInt(ranks[i][1]), ranks[i][2]);
		}
	}
}
