package com.sg.synefen.gameLogic;

public class TimeCount implements Runnable {
	public static class Clock {
		public Clock(int min, int sec) {
		}

		public Clock(int min, int sec, int ms) {
		}

		public int getMin() {
			return 0;
		}

		public int getSecond() {
			return 0;
		}

		public int getMillisecond() {
			return 0;
		}
	}

	public TimeCount(Clock clock, long period) {
	}

	public Clock getTime() {
		return null;
	}

	public void setStop(boolean stop) {
	}

	@Override
	public void run() {
	}
}
