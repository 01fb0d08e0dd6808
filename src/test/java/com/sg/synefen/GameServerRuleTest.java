/*
 * Drives the local game server from GameDriver.startServer through the client's real request
 * classes for register, submit, top ten and login. Each anonymous request subclass turns its
 * success or failure callback into one string on the answers queue. send posts the request and
 * then waits up to 10 s for that string. Gdx.app is replaced first so that callbacks run at once
 * on the thread that delivers them. The asserted strings show the ranking kept by best score and
 * the 403 refusals.
 */
package com.sg.synefen;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.sg.client.HttpClient;
import com.sg.client.Request;
import com.sg.client.request.LoginRequest;
import com.sg.client.request.RegisterRequest;
import com.sg.client.request.SubmitRequest;
import com.sg.client.request.ToptenzRequest;

/** Rule: the stand-in server ranks by best score and refuses unknown users and sessions (real client). */
public class GameServerRuleTest {
	/**
	 * Holds one answer per request; the queue hands the string from the network thread to the test
	 * thread.
	 */
	final BlockingQueue<String> answers = new LinkedBlockingQueue<String>();

	String send(Request request) throws InterruptedException {
		HttpClient.sendRequest(request, "203.0.113.10:9999", 5000);
		// Returns null if nothing arrives within 10 s, which makes register's split throw.
		return answers.poll(10, TimeUnit.SECONDS);
	}

	String[] register(String name, int head) throws InterruptedException {
		// The answer "userId sessionId" is split, so every user array holds the id at index 0 and
		// the session at index 1.
		return send(new RegisterRequest(name, head, "d", "s", (byte) 1) {
			public void responseHandle(int userId, long sessionID) {
				answers.add(userId + " " + sessionID);
			}

			public void failed(int code) {
				answers.add("failed " + code);
			}
		}).split(" ");
	}

	String submit(String[] user, int score) throws InterruptedException {
		return send(new SubmitRequest(Integer.parseInt(user[0]), Long.parseLong(user[1]), score) {
			public void responseHandle(int ranking, long serverTime) {
				answers.add("" + ranking);
			}

			public void failed(int code) {
				answers.add("failed " + code);
			}
		});
	}

	String topTen(String[] user) throws InterruptedException {
		return send(new ToptenzRequest(Integer.parseInt(user[0]), Long.parseLong(user[1])) {
			public void responseHandle(int ranking, long nextTime, String[][] ranks) {
				StringBuilder sb = new StringBuilder("" + ranking);
				for (String[] r : ranks) {
					sb.append(' ').append(String.join(",", r));
				}
				answers.add(sb.toString());
			}

			public void failed(int code) {
				answers.add("failed " + code);
			}
		});
	}

	String login(int userId) throws InterruptedException {
		return send(new LoginRequest(userId) {
			public void responseHandle(long sessionID) {
				answers.add("" + sessionID);
			}

			public void failed(int code) {
				answers.add("failed " + code);
			}
		});
	}

	@Test
	public void ranksByBestScoreAndRefusesStrangers() throws InterruptedException {
		// the client answers on the game thread; here the network thread will do
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class[] { Application.class },
				(proxy, method, args) -> {
					((Runnable) args[0]).run();
					return null;
				});
		// Starts a fresh server with its saved file deleted, so the three users begin without
		// scores.
		GameDriver.startServer();
		String[] ann = register("Ann", 3), ben = register("班", 5), cat = register("Cat", 1);
		// Ranking 0 is first place: Ann's 300 is first while she is alone, then Ben's 500 goes
		// above it.
		assertEquals("0", submit(ann, 300));
		assertEquals("0", submit(ben, 500), "a higher best goes first");
		assertEquals("1", submit(ann, 100), "a lower score keeps the best");
		// The answer is the caller's ranking, then name,head,best for each entry; Cat has no
		// score, so its ranking is -1.
		assertEquals("-1 班,5,500 Ann,3,300", topTen(cat), "no score, not ranked");
		assertEquals("1 班,5,500 Ann,3,300", topTen(ann));
		// refused: a stranger, a wrong session, a session replaced by a new login
		assertEquals("failed 403", login(99));
		// Uses the unknown id 99 with Ann's session.
		assertEquals("failed 403", topTen(new String[] { "99", ann[1] }));
		// Uses Ann's id with Ben's session.
		assertEquals("failed 403", submit(new String[] { ann[0], ben[1] }, 900));
		String session = login(Integer.parseInt(ann[0]));
		// The new login makes the session from registration stale, while the new session can still
		// submit.
		assertEquals("failed 403", topTen(ann), "old session");
		assertEquals("0", submit(new String[] { ann[0], session }, 900));
	}
}
