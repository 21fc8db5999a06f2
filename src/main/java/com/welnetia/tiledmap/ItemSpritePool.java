package com.welnetia.tiledmap;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.valvirix.activity.GameActivity;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of ItemSprite objects. Each is attached under the scene's first child when it is created,
 * and is afterwards only hidden and shown.
 */
public class ItemSpritePool extends GenericPool<ItemSprite> {
    /**
     * The texture region of the bullet that is shot
     */
    private ITextureRegion mTextureRegion;
    
    /**
     * The parent activity
     */
    protected final GameActivity mParent;

	private BaseScene mScene;

   
    /**
     * Initializes the pool
     * @param pTextureRegion the texture region of the bullets
     * @param pParent the parent activity
     * @param pScene the parent scene
     */
    public ItemSpritePool(ITextureRegion pTextureRegion, GameActivity pParent,GameScene pScene) {
        // Stores the values
        mTextureRegion=pTextureRegion;
        mParent=pParent;
        // The GameScene is kept as a BaseScene; this pool only calls getFirstChild on it.
        mScene=pScene;
    }
   
    /**
     * Gets a reset bullet.
     * Whenever a bullet is needed this method gets called as it is supposed to work.
     * 
     * @return a reseted bullet
     */
    @Override
    public synchronized ItemSprite obtainPoolItem() {
        // Gets the next bullet
        ItemSprite mBullet=super.obtainPoolItem();
        // Resets the bullet
        mBullet.reset();
       
        return mBullet;
    }
    
    /**
     * This method gets called when a bullet is recycled.
     * It hides the bullet, moves it off screen and stops its updates.
     * 
     * @param mBullet The bullet that will be recycled.
     */
    @Override
    public synchronized void recyclePoolItem(ItemSprite mBullet) {
        // Makes the bullet invisible
        mBullet.setVisible(false);
        // Recycled items are parked at (0, 700), below the 480-high camera.
        mBullet.setPosition(0,700);
        mBullet.setIgnoreUpdate(true);
        // Recycles the bullet
        super.recyclePoolItem(mBullet);
    }
    
    /**
     * This method allocates a new bullet.
     * 
     * @return an unreseted bullet.
     */
    @Override
    protected ItemSprite onAllocatePoolItem() {
    	// A new item is made visible at (0, 480) before it is returned, and stays there until
    	// obtainSprite moves it.
    	ItemSprite mBullet=new ItemSprite(0, 480f, mTextureRegion, ResourcesManager.getInstance().vbom);
        mScene.getFirstChild().attachChild(mBullet);
        mBullet.setVisible(true);
        return mBullet;
    }


	/**
	 * This reverses recyclePoolItem: updates on, visible, then placed at (px, py).
	 */
	public ItemSprite obtainSprite(float px, float py) {
		ItemSprite mBullet=obtainPoolItem();
	    mBullet.setIgnoreUpdate(false);
	    mBullet.setVisible(true);
	    mBullet.setPosition(px, py);

	    return mBullet;
	}
}
