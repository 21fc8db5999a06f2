package com.welnetia.tiledmap;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.valvirix.activity.GameActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of BirdSprite objects. Like GlassPool, each bird is attached under the scene's first child
 * once; recycling stops its flight and parks it, and obtaining sets it down again.
 */
public class BirdPool extends GenericPool<BirdSprite> {
    private ITiledTextureRegion mTextureRegion;

    protected final GameActivity mParent;

    private GameScene mScene;

    /**
     * @throws IllegalArgumentException if the texture region is null
     */
    public BirdPool(final ITiledTextureRegion pTextureRegion, final GameActivity pParent,
    		final GameScene pScene) {
        if (pTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
        this.mTextureRegion = pTextureRegion;
        this.mParent = pParent;
        this.mScene = pScene;
    }

    public synchronized BirdSprite obtainPoolItem() {
        BirdSprite bird = super.obtainPoolItem();
        bird.reset();
        return bird;
    }

    public synchronized void recyclePoolItem(final BirdSprite bird) {
        bird.clearEntityModifiers();
        bird.stopAnimation();
        bird.setVisible(false);
        bird.setPosition(-5000, -5000);
        bird.setIgnoreUpdate(true);
        super.recyclePoolItem(bird);
    }

    @Override
    protected BirdSprite onAllocatePoolItem() {
        BirdSprite bird = new BirdSprite(0f, -1180f, mTextureRegion,
        		ResourcesManager.getInstance().vbom, this.mScene);
        bird.setCullingEnabled(true);
        this.mScene.getFirstChild().attachChild(bird);
        return bird;
    }

	/**
	 * flying is cleared so a reused bird sits until the player comes near again.
	 */
	public BirdSprite obtainSprite(float pX, float pY) {
		BirdSprite bs = obtainPoolItem();
	    bs.setIgnoreUpdate(false);
	    bs.setVisible(true);
	    bs.flying = false;
	    bs.setPosition(pX, pY);

	    return bs;
	}
}
