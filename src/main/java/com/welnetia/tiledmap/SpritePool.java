package com.welnetia.tiledmap;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.valvirix.activity.GameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of plain Sprite objects. It is shared by the game scene and the main menu, which is why
 * mScene is typed as BaseScene.
 */
public class SpritePool extends GenericPool<Sprite> {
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
    public SpritePool(ITextureRegion pTextureRegion, GameActivity pParent,GameScene pScene) {
        // Stores the values
        mTextureRegion=pTextureRegion;
        mParent=pParent;
        mScene=pScene;
    }
    
    /**
     * This overload lets the main menu build its own pool; a MainMenuScene is stored in the same
     * BaseScene field.
     */
    public SpritePool(ITextureRegion pTextureRegion, GameActivity pParent,MainMenuScene pScene) {
        // Stores the values
        mTextureRegion=pTextureRegion;
        mParent=pParent;
        mScene=pScene;
    }
   
    /**
     * Gets a reset bullet.
     * Whenever a bullet is needed this method gets called as it is supposed to work.
     * 
     * @return a reseted bullet
     */
    @Override
    public synchronized Sprite obtainPoolItem() {
        // Gets the next bullet
        Sprite mBullet=super.obtainPoolItem();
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
    public synchronized void recyclePoolItem(Sprite mBullet) {
        // Makes the bullet invisible
        mBullet.setVisible(false);
        // Recycled sprites are parked at (0, 700), below the 480-high camera.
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
    protected Sprite onAllocatePoolItem() {
        Sprite mBullet=new Sprite(0, 480f, mTextureRegion, ResourcesManager.getInstance().vbom);
        // Sprites are attached straight to the scene rather than to a child layer. Their z-index
        // of 1 only changes drawing order once the scene's children are sorted.
        mScene.attachChild(mBullet);
        mBullet.setZIndex(1);
        mBullet.setVisible(true);
        return mBullet;
    }


	public Sprite obtainSprite(float px, float py) {
		Sprite mBullet=obtainPoolItem();
	    mBullet.setIgnoreUpdate(false);
	    mBullet.setVisible(true);
	    mBullet.setPosition(px, py);

	    return mBullet;
	}
}
