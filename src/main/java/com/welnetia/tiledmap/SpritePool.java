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
     * The texture region of the sprites
     */
    private ITextureRegion mTextureRegion;
    
    /**
     * The parent activity
     */
    protected final GameActivity mParent;

	private BaseScene mScene;

   
    /**
     * Initializes the pool
     * @param pTextureRegion the texture region of the sprites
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
     * Gets a reset sprite.
     * Whenever a sprite is needed this method gets called as it is supposed to work.
     * 
     * @return a reset sprite
     */
    @Override
    public synchronized Sprite obtainPoolItem() {
        // Gets the next sprite
        Sprite sprite=super.obtainPoolItem();
        // Resets the sprite
        sprite.reset();
       
        return sprite;
    }
    
    /**
     * This method gets called when a sprite is recycled.
     * It hides the sprite, moves it off screen and stops its updates.
     * 
     * @param sprite The sprite that will be recycled.
     */
    @Override
    public synchronized void recyclePoolItem(Sprite sprite) {
        // Makes the sprite invisible
        sprite.setVisible(false);
        // Recycled sprites are parked at (0, 700), above the 480-high camera.
        sprite.setPosition(0,700);
        sprite.setIgnoreUpdate(true);
        // Recycles the sprite
        super.recyclePoolItem(sprite);
    }
    
    /**
     * This method allocates a new sprite.
     * 
     * @return a sprite that is not yet reset.
     */
    @Override
    protected Sprite onAllocatePoolItem() {
        Sprite sprite=new Sprite(0, 480f, mTextureRegion, ResourcesManager.getInstance().vbom);
        // Sprites are attached straight to the scene rather than to a child layer. Their z-index
        // of 1 only changes drawing order once the scene's children are sorted.
        mScene.attachChild(sprite);
        sprite.setZIndex(1);
        sprite.setVisible(true);
        return sprite;
    }


	public Sprite obtainSprite(float px, float py) {
		Sprite sprite=obtainPoolItem();
	    sprite.setIgnoreUpdate(false);
	    sprite.setVisible(true);
	    sprite.setPosition(px, py);

	    return sprite;
	}
}
