// Stand-in for AndEngine's Engine (no drawing): frames on the main looper, touches, accelerometer.
package org.andengine.engine;

import android.content.Context;
import android.hardware.*;
import android.os.*;
import android.view.*;
import java.util.ArrayList;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.*;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs frames from a Handler on the main looper, unlike AndEngine's separate update thread, so a
 * test can step frames by advancing the looper's clock.
 */
public class Engine implements SensorEventListener {
	final EngineOptions mOptions;
	final ArrayList<IUpdateHandler> mHandlers = new ArrayList<>();
	final MusicManager mMusic = new MusicManager();
	final SoundManager mSound = new SoundManager();
	final VertexBufferObjectManager mVbom = new VertexBufferObjectManager();
	final TextureManager mTextures = new TextureManager();
	final FontManager mFonts = new FontManager();
	final Handler mHandler = new Handler(Looper.getMainLooper());
	int mFps = 60;
	Scene mScene;
	boolean mRunning;
	long mLast;
	IAccelerationListener mAccListener;
	// One frame; the next is posted first so that stop() inside a frame also cancels it.
	final Runnable mTick = () -> {
		long now = SystemClock.uptimeMillis();
		float s = (now - mLast) / 1000f;
		mLast = now;
		mHandler.postDelayed(this.mTick, 1000 / mFps);
		onUpdate(s);
	};

	public Engine(EngineOptions o) { mOptions = o; }

	public Camera getCamera() { return mOptions.getCamera(); }
	public void setScene(Scene s) { mScene = s; }
	public MusicManager getMusicManager() { return mMusic; }
	public SoundManager getSoundManager() { return mSound; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVbom; }
	public TextureManager getTextureManager() { return mTextures; }
	public FontManager getFontManager() { return mFonts; }
	public void registerUpdateHandler(IUpdateHandler h) { mHandlers.add(h); }
	public boolean unregisterUpdateHandler(IUpdateHandler h) { return mHandlers.remove(h); }
	public void clearUpdateHandlers() { mHandlers.clear(); }

	public void start() {
		if (mRunning) return;
		mRunning = true;
		mLast = SystemClock.uptimeMillis();
		mHandler.post(mTick);
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	// One frame: engine handlers, the scene, then the camera (and its HUD).
	public void onUpdate(float s) {
		for (IUpdateHandler h : new ArrayList<>(mHandlers))
			if (mHandlers.contains(h)) h.onUpdate(s);
		if (mScene != null) mScene.onUpdate(s);
		getCamera().onUpdate(s);
	}

	// View pixels to camera surface coordinates (y up); the HUD gets them as they are, the scene offset by the camera.
	public boolean onTouch(View v, MotionEvent m) {
		Camera c = getCamera();
		float w = v.getWidth() > 0 ? v.getWidth() : c.getWidth(), h = v.getHeight() > 0 ? v.getHeight() : c.getHeight();
		float x = m.getX() * c.getWidth() / w, y = (1 - m.getY() / h) * c.getHeight();
		int a = m.getActionMasked();
		a = a == MotionEvent.ACTION_POINTER_DOWN ? 0 : a == MotionEvent.ACTION_POINTER_UP ? 1 : a;
		HUD hud = c.getHUD();
		if (hud != null && hud.onSceneTouchEvent(new TouchEvent(x, y, a))) return true;
		return mScene != null && mScene.onSceneTouchEvent(new TouchEvent(c.getXMin() + x, c.getYMin() + y, a));
	}

	public boolean enableAccelerationSensor(Context c, IAccelerationListener l) {
		SensorManager sm = (SensorManager) c.getSystemService(Context.SENSOR_SERVICE);
		Sensor s = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (s == null) return false;
		mAccListener = l;
		return sm.registerListener(this, s, SensorManager.SENSOR_DELAY_GAME);
	}

	public boolean disableAccelerationSensor(Context c) {
		((SensorManager) c.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
		mAccListener = null;
		return true;
	}

	public void onSensorChanged(SensorEvent e) {
		if (mAccListener != null) mAccListener.onAccelerationChanged(new AccelerationData(e.values));
	}

	/**
	 * This does nothing here, whereas AndEngine's Engine passes accelerometer accuracy changes on
	 * to the acceleration listener.
	 */
	public void onAccuracyChanged(Sensor s, int accuracy) {
	}
}
