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
     * The texture region of the items
     */
    private ITextureRegion mTextureRegion;
    
    /**
     * The parent activity
     */
    protected final GameActivity mParent;

	private BaseScene mScene;

   
    /**
     * Initializes the pool
     * @param pTextureRegion the texture region of the items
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
     * Gets a reset item.
     * Whenever an item is needed this method gets called as it is supposed to work.
     * 
     * @return a reset item
     */
    @Override
    public synchronized ItemSprite obtainPoolItem() {
        // Gets the next item
        ItemSprite item=super.obtainPoolItem();
        // Resets the item
        item.reset();
       
        return item;
    }
    
    /**
     * This method gets called when an item is recycled.
     * It hides the item, moves it off screen and stops its updates.
     * 
     * @param item The item that will be recycled.
     */
    @Override
    public synchronized void recyclePoolItem(ItemSprite item) {
        // Makes the item invisible
        item.setVisible(false);
        // Recycled items are parked at (0, 700), above the 480-high camera.
        item.setPosition(0,700);
        item.setIgnoreUpdate(true);
        // Recycles the item
        super.recyclePoolItem(item);
    }
    
    /**
     * This method allocates a new item.
     * 
     * @return an item that is not yet reset.
     */
    @Override
    protected ItemSprite onAllocatePoolItem() {
    	// A new item is made visible at (0, 480) before it is returned, and stays there until
    	// obtainSprite moves it.
    	ItemSprite item=new ItemSprite(0, 480f, mTextureRegion, ResourcesManager.getInstance().vbom);
        mScene.getFirstChild().attachChild(item);
        item.setVisible(true);
        return item;
    }


	/**
	 * This reverses recyclePoolItem: updates on, visible, then placed at (px, py).
	 */
	public ItemSprite obtainSprite(float px, float py) {
		ItemSprite item=obtainPoolItem();
	    item.setIgnoreUpdate(false);
	    item.setVisible(true);
	    item.setPosition(px, py);

	    return item;
	}
}
