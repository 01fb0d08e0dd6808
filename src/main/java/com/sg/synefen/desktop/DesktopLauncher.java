/*
 * Launches GMain in an 848x480 LWJGL3 window at 60 foreground fps, overriding the input factory so
 * text-input requests open a Swing input dialog.
 */
package com.sg.synefen.desktop;

import java.awt.EventQueue;

import javax.swing.JOptionPane;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.sg.synefen.GMain;
import com.sg.synefen.stubs.PayStandIn;

/**
 * 桌面启动：848x480 窗口；输入框（名字、激活码）用 Swing 对话框代替
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("synefen");
		config.setWindowedMode(848, 480);
		config.setForegroundFPS(60);
		// The Lwjgl3Application constructor returns only after the window closes, so the exit
		// below runs at shutdown.
		new Lwjgl3Application(new GMain(new PayStandIn()), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					@Override
					public void getTextInput(TextInputListener listener, String title, String text, String hint,
							OnscreenKeyboardType type) {
						// The dialog opens on the Swing event thread and its answer is handed back
						// through postRunnable, so the listener always runs on the render thread;
						// a closed or cancelled dialog gives null and calls canceled.
						EventQueue.invokeLater(() -> {
							String s = JOptionPane.showInputDialog(null, title, text);
							Gdx.app.postRunnable(() -> {
								if (s == null) {
									listener.canceled();
								} else {
									listener.input(s);
								}
							});
						});
					}
				};
			}
		};
		// 倒计时线程不会自己结束
		System.exit(0);
	}
}
