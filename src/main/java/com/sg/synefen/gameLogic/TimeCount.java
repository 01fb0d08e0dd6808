/*
 * A background runnable that, about every 10 ms, subtracts the real elapsed milliseconds from a
 * shared Clock unless stopped, and wraps by period seconds whenever the clock reaches zero.
 * Clock.ms is volatile so other threads can read the minutes and seconds. The power refill is
 * handed to the render thread with Gdx.app.postRunnable.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.Gdx;
import com.sg.synefen.gameLogic.scene.MyMainMenu;

/**
 * 倒计时线程：时钟走到 0 时重新从 period 秒开始。
 * 体力计时（MyMainMenu.timeCount）走到 0 时体力加 1（不超过 5），并置 MyMainMenu.powerAdd 让菜单刷新。
 */
public class TimeCount implements Runnable {
	/** 剩余时间：分、秒、百分之一秒 */
	public static class Clock {
		private volatile long ms;

		public Clock(int min, int sec) {
			this(min, sec, 0);
		}

		public Clock(int min, int sec, int ms) {
			// The third argument is in hundredths of a second. For example, Clock(1, 30, 50) holds
			// 90 500 ms.
			this.ms = (min * 60 + sec) * 1000L + ms * 10;
		}

		public int getMin() {
			return (int) (ms / 60000);
		}

		public int getSecond() {
			// For 90 500 ms this gives 30; getMin gives 1 and getMillisecond gives 50.
			return (int) (ms / 1000 % 60);
		}

		public int getMillisecond() {
			return (int) (ms % 1000 / 10);
		}
	}

	private final Clock clock;
	private final long period;
	private volatile boolean stop;

	/** @param period 每轮秒数 */
	public TimeCount(Clock clock, long period) {
		this.clock = clock;
		this.period = period;
	}

	public Clock getTime() {
		return clock;
	}

	/** true 暂停，false 继续 */
	public void setStop(boolean stop) {
		this.stop = stop;
	}

	@Override
	public void run() {
		// Subtracting measured wall time instead of a fixed 10 ms keeps the clock right even when
		// the sleep runs long.
		long last = System.currentTimeMillis();
		while (true) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt is the only thing that ends this loop.
				return;
			}
			long now = System.currentTimeMillis();
			if (!stop) {
				long before = clock.ms;
				clock.ms -= now - last;
				if (clock.ms <= 0) {
					// A single wrap adds one period, so an elapse longer than the remaining time
					// plus a period leaves the clock still at or below zero.
					clock.ms += period * 1000;
					// 负数起点（离线时已补过体力）只回绕，不再加
					if (before > 0 && this == MyMainMenu.timeCount) {
						// 在渲染线程里加体力
						Gdx.app.postRunnable(() -> {
							if (MyData.gameData.getPower() < 5) {
								MyData.gameData.setPower(MyData.gameData.getPower() + 1);
							}
							MyMainMenu.powerAdd = true;
						});
					}
				}
			}
			// last advances while stopped too, so time spent paused is never subtracted after
			// resuming.
			last = now;
		}
	}
}
