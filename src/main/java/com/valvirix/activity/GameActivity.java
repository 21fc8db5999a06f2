/*
 * Runs an AndEngine game in landscape with a Google Mobile Ads banner over the render surface and
 * a full-screen interstitial. AndEngine calls the setup methods in order: onCreateEngineOptions
 * builds the camera and options, onCreateEngine caps the loop at 60 frames per second, and
 * onCreateResources hands the engine and camera to ResourcesManager. After that, onCreateScene
 * shows the splash, starts music and prepares the interstitial, and onPopulateScene switches to
 * the menu shortly afterwards. Pause and resume tie music, the saved best score and the
 * acceleration sensor to the activity lifecycle, and all ad view changes are posted to the UI
 * thread.
 */
package com.valvirix.activity;

import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * Receives accelerometer updates only between onResumeGame, which registers this activity, and
 * onPauseGame, which unregisters it.
 */
public class GameActivity extends BaseGameActivity implements
		IAccelerationListener {
	public boolean DEBUG = false;

	public static final String MYPREFS = "GAME";
	public int LastOne = 0, LastTwo = 0;
	public boolean mMotionStreaking = false;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Static and only assigned in onSetContentView, so showBannerAds and hideBannerAds depend on
	 * the content view having been built.
	 */
	public static AdView adView;
	public Vector2 gravity;
	private ShakeCamera camera;
	/**
	 * Kept so that reset can run onCreateScene again with the callback the engine first supplied.
	 */
	private IGameInterface.OnCreateSceneCallback onCreateSceneCallback;

	/**
	 * Views may only be changed on the UI thread, while game code calls this from the engine's
	 * update thread, hence runOnUiThread.
	 */
	public void showBannerAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				adView.setVisibility(View.VISIBLE);
			}
		});

	}

	public void hideBannerAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				adView.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * Assigned in onCreateScene; showInterstitialAds and loadInterstitialAds must not run before
	 * that.
	 */
	private InterstitialAd interstitialAd;
	private static final String FULLAD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";

	public void showInterstitialAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Nothing is shown, and the GameData flag stays unchanged, when no ad has finished
				// loading.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
					GameData.getInstance().isfulladshowed = true;
				}
			}
		});
	}

	public void loadInterstitialAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
			}
		});
	}

	@Override
	protected void onSetContentView() {
		// Helper ViewGroup
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);

		// Ad
		adView = new AdView(this);
		adView.setAdSize(AdSize.FULL_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);
		final AdRequest.Builder builder = new AdRequest.Builder();
		adView.loadAd(builder.build());
		adView.setBackgroundColor(0x00000000);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);

		// RenderSurfaceView
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The renderer must be attached before the surface is placed in the layout, so AndEngine
		// can draw into it.
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				createSurfaceViewLayoutParams());

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		// Added after the surface view, so the banner is drawn over the game at the top rather
		// than taking its own row of the screen.
		frameLayout.addView(adView, adViewLayoutParams);

		this.setContentView(frameLayout, frameLayoutLayoutParams);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		// A LimitedFPSEngine slows the update loop to at most 60 updates per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Kept in a field so that onCreateResources passes this same camera instance to
		// ResourcesManager.
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		EngineOptions mEngineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				camera);
		mEngineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		mEngineOptions.getRenderOptions().getConfigChooserOptions()
				.setRequestedMultiSampling(true);
		mEngineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		mEngineOptions.getTouchOptions().setNeedsMultiTouch(true);
		if (MultiTouch.isSupported(this)) {
			if (MultiTouch.isSupportedDistinct(this)) {
			} else {
			}
		} else {
		}
		return mEngineOptions;
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			savePreferences();
			// Saves the best score first, then lets the current scene decide what Back does.
			// Returning false reports the key as not consumed.
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
		}
		return false;
	}

	@Override
	public void onCreateResources(
			final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws IOException {
		ResourcesManager.prepareManager(mEngine, this, this.camera, this,
				this.getVertexBufferObjectManager());
		// The engine waits for this callback before it moves on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws IOException {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
		SFXManager.playMusic();
		onCreateSceneCallback = pOnCreateSceneCallback;
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(FULLAD_UNIT_ID);
		// Requests a fresh ad each time one is closed, so a later showInterstitialAds call can
		// find a loaded ad.
		interstitialAd.setAdListener(new AdListener() {

			public void onAdClosed() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
			}

		});
		loadInterstitialAds();
	}

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		// Fires once after 0.1 seconds because the callback unregisters its own handler.
		// onPopulateSceneFinished below runs right away, so the splash is drawn before the menu is
		// built.
		mEngine.registerUpdateHandler(new TimerHandler(0.1f,
				new ITimerCallback() {
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						mEngine.unregisterUpdateHandler(pTimerHandler);
						SceneManager.getInstance().createMenuScene();
					}
				}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only when loading finished: saves the score, then ends the whole process rather than
		// leaving it running.
		if (this.isGameLoaded()) {
			savePreferences();
			System.exit(0);
		}

	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		loadPreferences();
		if (this.isGameLoaded()) {
			SFXManager.resumeMusic();
			SFXManager.resumeRunMusic();
		}
		// Paired with disableAccelerationSensor in onPauseGame, so the sensor is not left running
		// while the game is paused.
		enableAccelerationSensor(this);
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		savePreferences();
		if (this.isGameLoaded()) {
			SFXManager.pauseMusic();
			SFXManager.pauseRunMusic();
		}
		disableAccelerationSensor();
	}

	public void savePreferences() {
		GameData.getInstance().saveBestScore();
	}

	public void loadPreferences() {

	}

	public void reset() throws IOException {
		// Each call shows the splash again, starts music, builds a new InterstitialAd and loads
		// it.
		onCreateScene(this.onCreateSceneCallback);
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		// Keeps only the accelerometer's X and Y components, so the Z reading is ignored.
		gravity = Vector2Pool.obtain(pAccelerationData.getX(),
				pAccelerationData.getY());
		Vector2Pool.recycle(gravity);

	}
}
