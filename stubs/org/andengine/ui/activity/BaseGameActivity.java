// Stand-in for AndEngine's BaseGameActivity (no GL): loads the game on first resume, runs the engine while resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import java.io.IOException;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.*;
import org.andengine.ui.IGameInterface;

/**
 * Loads the game on the UI thread at the first onResume and starts or stops the engine there and
 * in onPause, whatever onResumeGame and onPauseGame do; AndEngine loads once its GL surface exists
 * and starts and stops the engine inside those two hooks.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	boolean mCreated, mGameLoaded;

	protected void onCreate(Bundle b) {
		super.onCreate(b);
		mEngine = onCreateEngine(onCreateEngineOptions());
		onSetContentView();
	}

	public Engine onCreateEngine(EngineOptions o) { return new Engine(o); }

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	protected FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	// Step 0: resources, 1: scene (set on the engine), 2: populate, then loaded.
	private void load(int step, Scene s) {
		try {
			if (step == 0) onCreateResources(() -> load(1, null));
			else if (step == 1) onCreateScene(sc -> {
				mEngine.setScene(sc);
				load(2, sc);
			});
			else onPopulateScene(s, () -> mGameLoaded = true);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	protected void onResume() {
		super.onResume();
		if (!mCreated) {
			mCreated = true;
			load(0, null);
		}
		onResumeGame();
		mEngine.start();
	}

	protected void onPause() {
		super.onPause();
		onPauseGame();
		mEngine.stop();
	}

	public void onResumeGame() {}

	public void onPauseGame() {}

	public boolean isGameLoaded() { return mGameLoaded; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public FontManager getFontManager() { return mEngine.getFontManager(); }
	public boolean enableAccelerationSensor(IAccelerationListener l) { return mEngine.enableAccelerationSensor(this, l); }
	public boolean disableAccelerationSensor() { return mEngine.disableAccelerationSensor(this); }
}
