/*
 * Static audio helper. Each short sound is fetched from GAssetsManager once per name and kept in a
 * map until clearSound removes and unloads it. Only one looping background track is held at a
 * time, because initMusic stops and disposes the previous one. playSound checks the saved sound
 * switch before doing anything, and playMusic does nothing until initMusic has loaded a track.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.gameLogic.MyData;

/**
 * 音效与背景音乐
 */
public class GSound {
	/**
	 * Keyed by the same name passed to GAssetsManager, so clearSound unloads exactly what
	 * initSound loaded.
	 */
	private static final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();
	private static Music music;
	private static String musicName;
	private static float soundVolume = 1f;

	/** 音效按文件名缓存 */
	public static void initSound(String name) {
		if (!sounds.containsKey(name)) {
			sounds.put(name, GAssetsManager.getSound(name));
		}
	}

	public static void playSound(String name) {
		// Before a save is loaded (gameData null) sounds still play; only an explicit off switch
		// mutes them.
		if (MyData.gameData != null && !MyData.gameData.isSound()) {
			return;
		}
		initSound(name);
		sounds.get(name).play(soundVolume);
	}

	public static void clearSound(String name) {
		if (sounds.remove(name) != null) {
			GAssetsManager.unloadSound(name);
		}
	}

	public static void setSoundVolume(float volume) {
		soundVolume = volume;
	}

	public static void initMusic(String name) {
		// Asking for the track already held leaves it playing without reloading; name must not be
		// null here.
		if (name.equals(musicName)) {
			return;
		}
		stopMusic();
		musicName = name;
		music = Gdx.audio.newMusic(GRes.openFileHandle(GRes.getSoundPath(name)));
		music.setLooping(true);
	}

	public static void playMusic() {
		if (music != null) {
			music.play();
		}
	}

	public static void pauseMusic() {
		if (music != null) {
			music.pause();
		}
	}

	public static void stopMusic() {
		if (music != null) {
			music.stop();
			music.dispose();
			music = null;
			musicName = null;
		}
	}
}
