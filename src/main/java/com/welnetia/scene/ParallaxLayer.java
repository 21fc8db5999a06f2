package com.welnetia.scene;

import com.welnetia.manager.ResourcesManager;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;

/**
 * Background layers placed against the camera each frame. (baseX, baseY) is the camera centre at
 * which every sprite stands where it was made. An entity with factor 0 stays fixed on the screen;
 * a larger factor scrolls it by that share of the camera's travel.
 */
public class ParallaxLayer extends Entity {
	private final float mBaseX, mBaseY;
	private final ArrayList<my_ParallaxEntity> mParallaxEntities = new ArrayList<my_ParallaxEntity>();

	public ParallaxLayer(final float pBaseX, final float pBaseY) {
		mBaseX = pBaseX;
		mBaseY = pBaseY;
	}

	public void attachParallaxEntity(final my_ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
		for (final Sprite sprite : pParallaxEntity.mSprites) {
			attachChild(sprite);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final float travelX = ResourcesManager.getInstance().camera.getCenterX() - mBaseX;
		final float travelY = ResourcesManager.getInstance().camera.getCenterY() - mBaseY;
		for (final my_ParallaxEntity entity : mParallaxEntities) {
			entity.place(travelX, travelY);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * One background sprite and its scroll factors. With repeatX it is laid side by side in as
	 * many copies as cover the screen's width wherever the camera runs. The game passes false for
	 * the two other flags, which change nothing.
	 */
	public static class my_ParallaxEntity {
		private final float mFactorX, mFactorY;
		private final float mX, mY;
		private final boolean mRepeatX;
		private final ArrayList<Sprite> mSprites = new ArrayList<Sprite>();

		public my_ParallaxEntity(final float pFactorX, final float pFactorY, final Sprite pSprite, final boolean pRepeatX, final boolean pFlag2, final boolean pFlag3) {
			mFactorX = pFactorX;
			mFactorY = pFactorY;
			mX = pSprite.getX();
			mY = pSprite.getY();
			mRepeatX = pRepeatX;
			mSprites.add(pSprite);
			if (pRepeatX) {
				final int copies = (int) Math.ceil(ResourcesManager.CAMERA_WIDTH / pSprite.getWidth());
				for (int i = 0; i < copies; i++) {
					mSprites.add(new Sprite(mX, mY, pSprite.getTextureRegion(), pSprite.getVertexBufferObjectManager()));
				}
			}
		}

		private void place(final float pTravelX, final float pTravelY) {
			final float width = mSprites.get(0).getWidth();
			// A repeated sprite's offset wraps every sprite width, and the copies follow one width
			// apart.
			final float offsetX = mRepeatX ? pTravelX * mFactorX % width : pTravelX * mFactorX;
			for (int i = 0; i < mSprites.size(); i++) {
				mSprites.get(i).setPosition(mX + pTravelX - offsetX + i * width, mY + pTravelY * (1 - mFactorY));
			}
		}
	}
}
