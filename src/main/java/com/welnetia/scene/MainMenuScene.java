/*
 * Builds the menu from the shared resources when BaseScene calls createScene, wiring each button's
 * touch area to a Runnable. Play hands the engine to SceneManager.loadGameScene, Share sends the
 * best score through the system chooser, and Exit and the back key both finish the activity.
 */
package com.welnetia.scene;

import android.content.Intent;

import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.SpritePool;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * The main menu: the logo, Play, Share and Exit, and the sound button, whose tile 0 shows sound on
 * and tile 1 sound off. Buttons grow while pressed and act when released, like the board's.
 */
public class MainMenuScene extends BaseScene {
	// Set in createScene, which BaseScene's constructor calls before any initialiser here runs.
	private TiledSprite soundButton;

	@Override
	public void createScene() {
		// A one-off pool places the background at (400, 240), the middle of the 800x480 view.
		new SpritePool(resourcesManager.menu_background_region, resourcesManager.activity, this).obtainSprite(400, 240);
		attachChild(new Sprite(400, 380, resourcesManager.mLogoRegion, vbom));

		addButton(400, 250, resourcesManager.mPlayButtonRegion, new Runnable() {
			public void run() {
				SceneManager.getInstance().loadGameScene(engine);
			}
		});
		addButton(400, 160, resourcesManager.mShareButtonRegion, new Runnable() {
			public void run() {
				share();
			}
		});
		addButton(400, 70, resourcesManager.mExitButtonRegion, new Runnable() {
			public void run() {
				activity.finish();
			}
		});

		soundButton = new TiledSprite(60, 60, resourcesManager.soundMenuRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Acts only on release, but returns true for every event, so the touch never
				// reaches anything beneath.
				if (pSceneTouchEvent.isActionUp()) {
					SFXManager.switchSound();
					showSoundState();
				}
				return true;
			}
		};
		// Sound state is static in SFXManager, so the tile must be set at creation to match a
		// switch made on an earlier visit.
		showSoundState();
		registerTouchArea(soundButton);
		attachChild(soundButton);
	}

	private void addButton(final float pX, final float pY, final ITextureRegion pTextureRegion, final Runnable pAction) {
		final Sprite button = new Sprite(pX, pY, pTextureRegion, vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {setScale(1.1f);}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					pAction.run();
				}
				return true;
			}
		};
		registerTouchArea(button);
		attachChild(button);
	}

	private void showSoundState() {
		// For example, sound switched off gives tile 1.
		soundButton.setCurrentTileIndex(SFXManager.isSoundOn() ? 0 : 1);
	}

	private void share() {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// With a best score of 120 the text reads "My best run: 120m".
		intent.putExtra(Intent.EXTRA_TEXT, "My best run: " + GameData.getInstance().bestscore + "m");
		// A null title lets the chooser show without a heading.
		activity.startActivity(Intent.createChooser(intent, null));
	}

	@Override
	public void onBackKeyPressed() {
		activity.finish();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		// Children are detached before the scene itself is disposed.
		this.detachChildren();
		this.dispose();
	}
}
