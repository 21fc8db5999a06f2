/*
 * Checks the menu and the activity lifecycle on the activity that the shared test base launches.
 * Launching shows the splash scene with music playing and a loaded interstitial, and then the main
 * menu. Menu taps switch sound, open a share chooser or finish the activity. Pause and resume
 * switch the music and the accelerometer listener, and reset goes back through the splash.
 * Internal state is read with field, and screen positions are hit with tap.
 */
package com.valvirix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class MenuAndLifecycleTest extends GameTestBase {

	@Test
	public void launchShowsSplashStartsMusicThenMenu() throws Exception {
		assertTrue(scene() instanceof SplashScene);
		assertTrue(music().isPlaying());
		// The interstitial is already loaded while the splash is on screen, before any menu
		// interaction.
		assertTrue(((InterstitialAd) field(activity, "interstitialAd")).isLoaded());
		idle(0.2f);
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void playStartsARun() throws Exception {
		final GameScene run = startRun();
		final float x = run.player.getX();
		idle(0.5f);
		assertTrue(run.player.getX() > x);
	}

	@Test
	public void soundButtonSwitchesSoundOffAndOn() throws Exception {
		idle(0.2f);
		final TiledSprite button = field(scene(), "soundButton");
		// The point (60, 60) lands on the sound button; tile 1 is its off look and tile 0 its on
		// look.
		tap(60, 60);
		assertFalse(music().isPlaying());
		assertEquals(1, button.getCurrentTileIndex());
		tap(60, 60);
		assertTrue(music().isPlaying());
		assertEquals(0, button.getCurrentTileIndex());
	}

	@Test
	public void shareSendsTextThroughAChooser() {
		idle(0.2f);
		tap(400, 160);
		// The chooser is the intent the activity passed to startActivity, and the send intent
		// travels inside it as EXTRA_INTENT.
		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
	}

	@Test
	public void exitAndBackCloseTheGame() throws Exception {
		idle(0.2f);
		tap(400, 70);
		assertTrue(activity.isFinishing());
		// The first activity is finishing, so the back key is checked on a second, fresh launch.
		launch();
		idle(0.2f);
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bestScoreSurvivesANewLaunch() throws Exception {
		startRun();
		play(1.5f);
		final int best = GameData.getInstance().bestscore;
		assertTrue(best > 0);
		// The first activity is paused before the relaunch, as happens when the app is left.
		controller.pause();
		launch();
		final GameScene run = startRun();
		assertEquals(best, GameData.getInstance().bestscore);
		assertEquals("Best: " + best + "m", ((Text) field(run, "mHighScoreText")).getText().toString());
	}

	@Test
	public void pauseAndResumeSwitchMusicAndAccelerometer() throws Exception {
		idle(0.2f);
		final Engine engine = ResourcesManager.getInstance().engine;
		// The engine itself is the registered SensorEventListener, so hasListener is asked about
		// the engine object.
		assertTrue(shadowOf(sensorManager()).hasListener(engine));
		controller.pause();
		assertFalse(music().isPlaying());
		assertFalse(shadowOf(sensorManager()).hasListener(engine));
		controller.resume();
		assertTrue(music().isPlaying());
		assertTrue(shadowOf(sensorManager()).hasListener(engine));
	}

	@Test
	public void resetGoesThroughTheSplashToTheMenuWithANewInterstitial() throws Exception {
		idle(0.2f);
		final InterstitialAd before = field(activity, "interstitialAd");
		// The music is paused by hand first, so the playing check after reset shows that reset
		// restarted it.
		music().pause();
		activity.reset();
		assertTrue(scene() instanceof SplashScene);
		assertTrue(music().isPlaying());
		final InterstitialAd after = field(activity, "interstitialAd");
		// Reset builds a new interstitial object rather than reloading the old one.
		assertNotSame(before, after);
		assertTrue(after.isLoaded());
		idle(0.2f);
		assertTrue(scene() instanceof MainMenuScene);
	}
}
