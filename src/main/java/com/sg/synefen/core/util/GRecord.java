/*
 * Saves and loads Java-serialized objects in local files named record plus the id, such as
 * record0.dat. Errors are logged rather than thrown.
 */
package com.sg.synefen.core.util;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * 本地存档：每个编号一个文件
 */
public class GRecord {
	private static FileHandle file(int id) {
		return Gdx.files.local("record" + id + ".dat");
	}

	public static void writeRecord(int id, Serializable data) {
		// write(false) replaces the whole file. A failed write is only logged, so callers cannot
		// tell that it failed.
		try (ObjectOutputStream out = new ObjectOutputStream(file(id).write(false))) {
			out.writeObject(data);
		} catch (Exception e) {
			Gdx.app.error("GRecord", "write " + id, e);
		}
	}

	/** 没有存档或存档损坏时返回 null */
	public static Object readRecord(int id) {
		if (!file(id).exists()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(file(id).read())) {
			return in.readObject();
		} catch (Exception e) {
			Gdx.app.error("GRecord", "read " + id, e);
			return null;
		}
	}
}
