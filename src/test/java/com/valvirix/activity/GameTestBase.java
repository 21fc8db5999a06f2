package com.valvirix.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.scene.GameScene;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.audio.music.Music;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

/** Starts GameActivity as Android would, on a device with an accelerometer, and plays it. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	@Before
	public void launch() throws Exception {
		shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// Static state starts as in a new process: the best score comes back from preferences.
		setField(GameData.class, "INSTANCE", null);
		setField(SFXManager.class, "music", null);
		setField(SFXManager.class, "soundOn", true);
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	protected SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Idles the main looper, which runs the engine's frames, for this much game time. */
	protected void idle(float seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Plays in step with the wall clock, which the score refresh and the clean-up read. */
	protected void play(float seconds) throws InterruptedException {
		final long start = System.currentTimeMillis();
		for (long t = 20; t <= seconds * 1000; t += 20) {
			idle(0.02f);
			final long ahead = start + t - System.currentTimeMillis();
			if (ahead > 0) {
				Thread.sleep(ahead);
			}
		}
	}

	protected BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	protected GameScene startRun() {
		idle(0.2f);
		tap(400, 250);
		return (GameScene) scene();
	}

	/** Taps at a point of the 800x480 camera's view, y up. */
	protected void tap(float x, float y) {
		final View view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		final float viewX = x / 800 * view.getWidth();
		final float viewY = (1 - y / 480) * view.getHeight();
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, viewX, viewY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, viewX, viewY, 0));
	}

	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	protected Music music() throws Exception {
		return field(SFXManager.class, "music");
	}

	protected ShakeCamera camera() {
		return ResourcesManager.getInstance().camera;
	}

	/** Reads a field, static when owner is a class, declared in the owner's class or a superclass. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		return (T) find(owner, name).get(owner instanceof Class ? null : owner);
	}

	protected static void setField(Object owner, String name, Object value) throws Exception {
		find(owner, name).set(owner instanceof Class ? null : owner, value);
	}

	private static Field find(Object owner, String name) throws NoSuchFieldException {
		for (Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				final Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
