/*
 * Used only as the first scene, made by SceneManager.createSplashScene and disposed once the menu
 * replaces it; the back key does nothing meanwhile.
 */
package com.welnetia.scene;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

/**
 * Shows the splash image at the camera's centre while the menu loads.
 */
public class SplashScene extends BaseScene {

	@Override
	public void createScene() {
		// Centred on the camera, so the image sits mid-screen.
		attachChild(new Sprite(camera.getCenterX(), camera.getCenterY(), resourcesManager.splash_region, vbom));
	}

	@Override
	public void onBackKeyPressed() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		this.detachChildren();
		this.dispose();
	}
}
