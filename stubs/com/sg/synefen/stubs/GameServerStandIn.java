// Stand-in for the ranked-mode (排位赛) game server: register, login, submit, top ten and history over plain HTTP.
package com.sg.synefen.stubs;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * 用户、会话和分数存在当前目录的 gameserver.properties 里，有变化就写，启动时读回。
 * GET /register|login|submit|topten|history?参数，
 * 回复为 UTF-8 文本，每行一条、字段用 tab 隔开；未知用户或会话回 403，参数不对回 400。
 * 名次从 0 起（-1 为未上榜），一轮到本地时间的下一个零点为止：之后的第一个请求把本轮排行
 * 存为 history，新一轮从空开始。
 */
public class GameServerStandIn {
	static class User {
		int id;
		String name;
		int head;
		long session;
		int best = -1;
	}

	private static final Path FILE = Paths.get("gameserver.properties");
	private final Map<Integer, User> users = new HashMap<>();
	private final Random random = new Random();
	/** 本轮开始的日期 */
	private LocalDate round = LocalDate.now();
	/** 上一轮的排行，/history 的回复 */
	private String history = "";

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]));
		System.out.println("GameServerStandIn on " + server.getAddress());
	}

	/** 在本机回环地址上启动（port 为 0 时任选端口），stop(0) 停止 */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		GameServerStandIn standIn = new GameServerStandIn();
		if (Files.exists(FILE)) {
			standIn.load();
		}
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
		if (LocalDate.now().isAfter(round)) {
			StringBuilder h = new StringBuilder();
			for (User r : ranking()) {
				h.append(h.length() == 0 ? "" : "\n").append(r.id).append('\t').append(r.name).append('\t').append(r.head)
						.append('\t').append(r.best);
				r.best = -1;
			}
			history = h.toString();
			round = LocalDate.now();
			save();
		}
		if (path.equals("/register")) {
			User u = new User();
			u.id = 10000000 + users.size() + 1;
			u.name = p.get("name").replaceAll("[\t\n]", " ");
			u.head = Integer.parseInt(p.get("head"));
			u.session = newSession();
			users.put(u.id, u);
			save();
			return u.id + "\t" + u.session;
		}
		User u = users.get(Integer.parseInt(p.get("user")));
		if (u == null) {
			return null;
		}
		if (path.equals("/login")) {
			u.session = newSession();
			save();
			return "" + u.session;
		}
		if (u.session != Long.parseLong(p.get("session"))) {
			return null;
		}
		switch (path) {
		case "/submit":
			int score = Integer.parseInt(p.get("score"));
			u.best = Math.max(u.best, score);
			save();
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
			return history;
		default:
			throw new IllegalArgumentException(path);
		}
	}

	/** 读回保存的轮次、上一轮排行和用户（user.id = name\thead\tsession\tbest） */
	private void load() throws IOException {
		Properties p = new Properties();
		try (Reader r = Files.newBufferedReader(FILE)) {
			p.load(r);
		}
		round = LocalDate.parse(p.getProperty("round"));
		history = p.getProperty("history");
		for (String k : p.stringPropertyNames()) {
			if (k.startsWith("user.")) {
				String[] f = p.getProperty(k).split("\t", -1);
				User u = new User();
				u.id = Integer.parseInt(k.substring(5));
				u.name = f[0];
				u.head = Integer.parseInt(f[1]);
				u.session = Long.parseLong(f[2]);
				u.best = Integer.parseInt(f[3]);
				users.put(u.id, u);
			}
		}
	}

	private void save() {
		Properties p = new Properties();
		p.setProperty("round", round.toString());
		p.setProperty("history", history);
		for (User u : users.values()) {
			p.setProperty("user." + u.id, u.name + "\t" + u.head + "\t" + u.session + "\t" + u.best);
		}
		try (Writer w = Files.newBufferedWriter(FILE)) {
			p.store(w, "GameServerStandIn");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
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
