package com.sg.synefen;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayDeque;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyGameData;
import com.sg.synefen.stubs.GameServerStandIn;
import com.sg.synefen.stubs.PayStandIn;
import com.sun.net.httpserver.HttpServer;

/**
 * Runs the real GMain on the headless backend and drives it as a player: frames, touches on named
 * actors, keys and text input. One game per test JVM (surefire forks one per test class).
 */
public class GameDriver {
	public static final PayStandIn pay = new PayStandIn();
	/** answers for the next text input dialogs; empty means the player cancels */
	public static final ArrayDeque<String> textAnswers = new ArrayDeque<String>();
	private static GMain game;
	private static Thread gameThread;

	/** starts a fresh stand-in game server (its saved file deleted) on a free loopback port and points the client at it */
	public static HttpServer startServer() {
		new java.io.File("gameserver.properties").delete();
		try {
			HttpServer server = GameServerStandIn.start(0);
			System.setProperty("sg.server", "127.0.0.1:" + server.getAddress().getPort());
			return server;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** starts the game once */
	public static void start() {
		if (game != null) {
			return;
		}
		new java.io.File("record0.dat").delete();
		game = new GMain(pay);
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = 1000;
		CountDownLatch created = new CountDownLatch(1);
		new HeadlessApplication(new ApplicationAdapter() {
			@Override
			public void create() {
				gameThread = Thread.currentThread();
				Gdx.gl = Gdx.gl20 = mockGL();
				Gdx.graphics = new MockGraphics() {
					@Override
					public float getDeltaTime() {
						return 1 / 60f;
					}

					@Override
					public int getWidth() {
						return 848;
					}

					@Override
					public int getHeight() {
						return 480;
					}

					@Override
					public int getBackBufferWidth() {
						return 848;
					}

					@Override
					public int getBackBufferHeight() {
						return 480;
					}
				};
				Gdx.input = new MockInput() {
					InputProcessor processor;

					@Override
					public void setInputProcessor(InputProcessor p) {
						processor = p;
					}

					@Override
					public InputProcessor getInputProcessor() {
						return processor;
					}

					@Override
					public void getTextInput(TextInputListener listener, String title, String text, String hint) {
						String answer = textAnswers.poll();
						if (answer == null) {
							listener.canceled();
						} else {
							listener.input(answer);
						}
					}
				};
				game.create();
				game.resize(848, 480);
				created.countDown();
			}
		}, config);
		await(created);
	}

	/** a GL20 whose shader and program status queries answer success */
	private static GL20 mockGL() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] { GL20.class },
				(proxy, method, args) -> {
					String n = method.getName();
					if ((n.equals("glGetShaderiv") && (Integer) args[1] == GL20.GL_COMPILE_STATUS)
							|| (n.equals("glGetProgramiv") && (Integer) args[1] == GL20.GL_LINK_STATUS)) {
						((IntBuffer) args[2]).put(0, 1);
					}
					Class<?> r = method.getReturnType();
					if (r == int.class) {
						return n.startsWith("glGen") || n.startsWith("glCreate") ? 1 : 0;
					}
					return r == boolean.class ? false : r == String.class ? "" : null;
				});
	}

	private static void await(CountDownLatch latch) {
		try {
			if (!latch.await(120, TimeUnit.SECONDS)) {
				throw new AssertionError("the game thread did not answer");
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** runs code on the game thread and returns its result; its exceptions fail the test */
	public static <T> T on(Supplier<T> code) {
		if (Thread.currentThread() == gameThread) {
			return code.get();
		}
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Throwable> error = new AtomicReference<Throwable>();
		CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				result.set(code.get());
			} catch (Throwable t) {
				error.set(t);
			}
			done.countDown();
		});
		await(done);
		if (error.get() != null) {
			throw new AssertionError("on the game thread", error.get());
		}
		return result.get();
	}

	public static void run(Runnable code) {
		on(() -> {
			code.run();
			return null;
		});
	}

	/** renders n frames of 1/60 s */
	public static void frames(int n) {
		run(() -> {
			for (int i = 0; i < n; i++) {
				game.render();
			}
		});
	}

	/** frames until the condition holds, at most max */
	public static boolean until(Supplier<Boolean> condition, int max) {
		for (int i = 0; i < max; i += 10) {
			if (on(condition)) {
				return true;
			}
			frames(10);
		}
		return on(condition);
	}

	public static GScreen screen() {
		return on(GScreen::getCurrent);
	}

	/** the visible, touchable actor with this name drawn last, or null */
	public static Actor find(String name) {
		return on(() -> find(GStage.getStage().getRoot(), name));
	}

	private static Actor find(Group group, String name) {
		Actor found = null;
		for (Actor a : group.getChildren()) {
			if (!a.isVisible()) {
				continue;
			}
			if (name.equals(a.getName())) {
				found = a;
			}
			if (a instanceof Group) {
				Actor inner = find((Group) a, name);
				if (inner != null) {
					found = inner;
				}
			}
		}
		return found;
	}

	/** touches the named actor at its centre, as a finger on the screen would */
	public static void tap(String name) {
		Actor actor = find(name);
		if (actor == null) {
			throw new AssertionError("no actor named " + name);
		}
		run(() -> {
			Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			touch(p.x, p.y);
		});
		frames(2);
	}

	/** starts the game and passes the first visit's head and name pages and daily award: the cover */
	public static void toCover() {
		start();
		if (!until(() -> screen() == GMain.mainMenu, 3000)) {
			throw new AssertionError("the menu was not reached");
		}
		frames(60);
		touch(389, 380); // head page: confirm
		frames(30);
		touch(389, 385); // name page: confirm
		frames(30);
		tap("getAward");
		frames(60);
	}

	/** the tutorials a new player walks through are done */
	public static void veteran(MyGameData g) {
		g.setPlayCg(true);
		g.setGetXSlibao(true);
		g.setFinishTeachFirstRank(true);
		g.setFinishTeachSecondRank(true);
		g.setFinishTeachThirdRank(true);
		g.setRoleUp(true);
		g.setMainQuestTeach(true);
		g.setPetTeach(true);
	}

	/** a touch at stage coordinates (the stage's y axis points down, as the screen's) */
	public static void touch(float x, float y) {
		run(() -> {
			InputProcessor in = Gdx.input.getInputProcessor();
			in.touchDown((int) x, (int) y, 0, 0);
			in.touchUp((int) x, (int) y, 0, 0);
		});
	}

	public static void key(int keycode) {
		run(() -> {
			Gdx.input.getInputProcessor().keyDown(keycode);
			Gdx.input.getInputProcessor().keyUp(keycode);
		});
		frames(2);
	}
}
