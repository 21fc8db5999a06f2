/*
 * Hands out BuildingSprite objects through GenericPool: obtainSprite takes a free one or allocates
 * and attaches a new one, resets it and places it, while recyclePoolItem hides and parks it with
 * updates ignored. Allocation attaches under mScene.getFirstChild, so the scene needs that child
 * before the first obtain.
 */
package com.welnetia.tiledmap;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.valvirix.activity.GameActivity;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of BuildingSprite objects, one pool per building texture. Like GlassPool, each sprite is
 * attached under the scene's first child once, then only hidden, parked and shown again.
 */
public class BuildingPool extends GenericPool<BuildingSprite> {
    private ITextureRegion mTextureRegion;

    protected final GameActivity mParent;

    private GameScene mScene;

    /**
     * @throws IllegalArgumentException if the texture region is null
     */
    public BuildingPool(final ITextureRegion pTextureRegion, final GameActivity pParent,
    		final GameScene pScene) {
        if (pTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
        this.mTextureRegion = pTextureRegion;
        this.mParent = pParent;
        this.mScene = pScene;
    }

    public synchronized BuildingSprite obtainPoolItem() {
        BuildingSprite building = super.obtainPoolItem();
        // reset returns the reused sprite to its default state, so obtainSprite sets visibility
        // and position after it.
        building.reset();
        return building;
    }

    public synchronized void recyclePoolItem(final BuildingSprite building) {
        building.clearEntityModifiers();
        building.setVisible(false);
        // Parked far outside any camera view, so with culling on it costs no drawing.
        building.setPosition(-5000, -5000);
        building.setIgnoreUpdate(true);
        super.recyclePoolItem(building);
    }

    @Override
    protected BuildingSprite onAllocatePoolItem() {
        // New sprites start below the view at (0, -1180) until obtainSprite moves them.
        BuildingSprite building = new BuildingSprite(0f, -1180f, mTextureRegion,
        		ResourcesManager.getInstance().vbom);
        building.setCullingEnabled(true);
        this.mScene.getFirstChild().attachChild(building);
        return building;
    }

	public BuildingSprite obtainSprite(float pX, float pY) {
		BuildingSprite bs = obtainPoolItem();
	    // Undoes the ignored updates and hiding set by recyclePoolItem.
	    bs.setIgnoreUpdate(false);
	    bs.setVisible(true);
	    bs.setPosition(pX, pY);

	    return bs;
	}
}
