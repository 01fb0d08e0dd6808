// Stand-in for the ranked-mode (排位赛) game server: register, login, submit, top ten and history over plain HTTP.
package com.sg.synefen.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * 用户、会话和分数都在内存里。GET /register|login|submit|topten|history?参数，
 * 回复为 UTF-8 文本，每行一条、字段用 tab 隔开；未知用户或会话回 403，参数不对回 400。
 * 名次从 0 起（-1 为未上榜），一轮到本地时间的下一个零点为止。
 */
public class GameServerStandIn {
	static class User {
		int id;
		String name;
		int head;
		long session;
		int best = -1;
		List<Integer> scores = new ArrayList<>();
	}

	private final Map<Integer, User> users = new HashMap<>();
	private final Random random = new Random();

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("GameServerStandIn on " + server.getAddress());
	}

	/** 在本机回环地址上启动（port 为 0 时任选端口），stop(0) 停止 */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		GameServerStandIn standIn = new GameServerStandIn();
		server.createContext("/", standIn::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange ex) throws IOException {
		int code = 200;
		String reply = null;
		try {
			Map<String, String> p = new HashMap<>();
			String query = ex.getRequestURI().getRawQuery();
			for (String kv : query == null ? new String[0] : query.split("&")) {
				int i = kv.indexOf('=');
				p.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
			reply = answer(ex.getRequestURI().getPath(), p);
			if (reply == null) {
				code = 403;
			}
		} catch (RuntimeException e) {
			code = 400;
		}
		byte[] body = code == 200 ? reply.getBytes(StandardCharsets.UTF_8) : new byte[0];
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** 回复正文，拒绝时为 null */
	private String answer(String path, Map<String, String> p) {
		if (path.equals("/register")) {
			User u = new User();
			u.id = 10000000 + users.size() + 1;
			u.name = p.get("name").replaceAll("[\t\n]", " ");
			u.head = Integer.parseInt(p.get("head"));
			u.session = newSession();
			users.put(u.id, u);
			return u.id + "\t" + u.session;
		}
		User u = users.get(Integer.parseInt(p.get("user")));
		if (u == null) {
			return null;
		}
		if (path.equals("/login")) {
			u.session = newSession();
			return "" + u.session;
		}
		if (u.session != Long.parseLong(p.get("session"))) {
			return null;
		}
		switch (path) {
		case "/submit":
			int score = Integer.parseInt(p.get("score"));
			u.scores.add(score);
			u.best = Math.max(u.best, score);
			return ranking().indexOf(u) + "\t" + System.currentTimeMillis();
		case "/topten":
			List<User> rank = ranking();
			long next = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
			StringBuilder sb = new StringBuilder(rank.indexOf(u) + "\t" + (next - System.currentTimeMillis()));
			for (User r : rank.subList(0, Math.min(10, rank.size()))) {
				sb.append('\n').append(r.name).append('\t').append(r.head).append('\t').append(r.best);
			}
			return sb.toString();
		case "/history":
			List<Integer> scores = new ArrayList<>(u.scores);
			scores.sort(Comparator.reverseOrder());
			StringBuilder h = new StringBuilder();
			for (int s : scores) {
				h.append(h.length() == 0 ? "" : "\n").append(u.id).append('\t').append(u.name).append('\t').append(u.head)
						.append('\t').append(s);
			}
			return h.toString();
		default:
			throw new IllegalArgumentException(path);
		}
	}

	private long newSession() {
		return 1 + random.nextInt(Integer.MAX_VALUE);
	}

	/** 有分数的用户，按最高分从高到低 */
	private List<User> ranking() {
		List<User> list = new ArrayList<>();
		for (User u : users.values()) {
			if (u.best >= 0) {
				list.add(u);
			}
		}
		list.sort((a, b) -> b.best != a.best ? b.best - a.best : a.id - b.id);
		return list;
	}
}
