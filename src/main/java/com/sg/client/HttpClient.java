/*
 * Runs each request on its own daemon thread. It hands a 200 body, split into lines, to
 * Request.parse. Other status codes go to failed. The resulting task is posted to the game thread
 * with Gdx.app.postRunnable, so handlers never run on the network thread. The server address is
 * read on the caller's thread before the thread starts.
 */
package com.sg.client;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.badlogic.gdx.Gdx;

/**
 * 排位赛服务器的客户端：在后台线程发 GET 请求，结果回到游戏线程。
 * 服务器地址取系统属性 sg.server（host:port）；没有设置时不发送，直接按失败处理。
 */
public class HttpClient {
	public static void sendRequest(final Request request, String address, final int timeout) {
		final String server = System.getProperty("sg.server");
		Thread thread = new Thread(() -> {
			Runnable result = () -> request.failed(-1);
			if (server != null) {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL("http://" + server + "/" + request.query).openConnection();
					c.setConnectTimeout(timeout);
					c.setReadTimeout(timeout);
					final int code = c.getResponseCode();
					if (code == 200) {
						String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
						// An empty body becomes an empty array. A trailing newline adds no empty
						// last line, because split drops trailing empty strings.
						result = request.parse(body.isEmpty() ? new String[0] : body.split("\n"));
					} else {
						result = () -> request.failed(code);
					}
					c.disconnect();
				} catch (Exception e) {
					// 连不上、超时或回复读不懂，都按 -1 失败
				}
			}
			Gdx.app.postRunnable(result);
		});
		thread.setDaemon(true);
		thread.start();
	}
}
