package com.valvirix.activity;

import com.welnetia.base.GameData;

import org.junit.Test;

/**
 * The start: runs GameActivity under Robolectric, its host, as `mvn -q test -Dtest=GameLauncher`.
 * It goes through the splash to the menu, taps Play, taps to jump for a few seconds of play and
 * prints the current scene and the score as they change.
 */
public class GameLauncher extends GameTestBase {
	private String shown = "";

	private void show() {
		final String now = scene().getClass().getSimpleName() + ", score " + GameData.getInstance().score + "m";
		if (!now.equals(shown)) {
			System.out.println(now);
			shown = now;
		}
	}

	@Test
	public void start() throws Exception {
		show();
		idle(0.2f);
		show();
		tap(400, 250);
		for (int frame = 0; frame < 400; frame++) {
			if (frame % 25 == 0) {
				tap(400, 300);
			}
			play(0.02f);
			show();
		}
	}
}
