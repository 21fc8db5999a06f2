// Stand-in for AndEngine's EngineOptions: the camera plus option holders that accept settings.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/**
 * Keeps only the camera. The constructor and every option setter ignore their arguments, unlike
 * AndEngine, whose options store each setting.
 */
public class EngineOptions {
	final Camera mCamera;
	final AudioOptions mAudio = new AudioOptions();
	final RenderOptions mRender = new RenderOptions();
	final TouchOptions mTouch = new TouchOptions();

	public EngineOptions(boolean fullscreen, ScreenOrientation o, IResolutionPolicy p, Camera c) { mCamera = c; }

	public Camera getCamera() { return mCamera; }
	public AudioOptions getAudioOptions() { return mAudio; }
	public RenderOptions getRenderOptions() { return mRender; }
	public TouchOptions getTouchOptions() { return mTouch; }
	public EngineOptions setWakeLockOptions(WakeLockOptions w) { return this; }

	public static class AudioOptions {
		public AudioOptions setNeedsMusic(boolean b) { return this; }
		public AudioOptions setNeedsSound(boolean b) { return this; }
	}

	public static class RenderOptions {
		final ConfigChooserOptions mConfig = new ConfigChooserOptions();

		public ConfigChooserOptions getConfigChooserOptions() { return mConfig; }
	}

	public static class ConfigChooserOptions {
		public ConfigChooserOptions setRequestedMultiSampling(boolean b) { return this; }
	}

	public static class TouchOptions {
		public TouchOptions setNeedsMultiTouch(boolean b) { return this; }
	}
}
