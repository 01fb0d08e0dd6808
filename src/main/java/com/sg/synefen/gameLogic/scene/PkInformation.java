/*
 * A serializable record of one PK match: the opponent's name, score, length and head id; the
 * player's own score and length; a reward; month, day, hour, min and second fields; and a wait
 * time. The constructor sets every field. Only result has a setter, so it is the one value that
 * can change after creation.
 */
package com.sg.synefen.gameLogic.scene;

public class PkInformation implements java.io.Serializable {
	/**
	 * A fixed serialVersionUID keeps previously serialized objects loadable after recompiles, as
	 * long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String opName;
	private boolean win, result;
	private int opScore, opLength, headId, winRward, myScore, myLength, month, day, hour, min, second, waitTime;

	public PkInformation(String opName, boolean win, int opScore, int opLength, int headId, int winRward,
			boolean result, int myScore, int myLength, int month, int day, int hour, int min, int second,
			int waitTime) {
		this.opName = opName;
		this.win = win;
		this.opScore = opScore;
		this.opLength = opLength;
		this.headId = headId;
		this.winRward = winRward;
		this.result = result;
		this.myScore = myScore;
		this.myLength = myLength;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.min = min;
		this.second = second;
		this.waitTime = waitTime;
	}

	public String getOpName() { return opName; }
	public boolean isWin() { return win; }
	public boolean isResult() { return result; }
	public void setResult(boolean result) { this.result = result; }
	public int getOpScore() { return opScore; }
	public int getOpLength() { return opLength; }
	public int getHeadId() { return headId; }
	public int getWinRward() { return winRward; }
	public int getMyScore() { return myScore; }
	public int getMyLength() { return myLength; }
	public int getMonth() { return month; }
	public int getDay() { return day; }
	public int getHour() { return hour; }
	public int getMin() { return min; }
	public int getSecond() { return second; }
	public int getWaitTime() { return waitTime; }
}
