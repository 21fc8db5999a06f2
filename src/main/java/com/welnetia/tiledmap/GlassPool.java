package com.welnetia.tiledmap;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.valvirix.activity.GameActivity;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of GlassSprite objects. Each one is attached to the scene once when it is first made and is
 * never detached afterwards; recycling only hides it and parks it, and obtaining shows it again.
 */
public class GlassPool extends GenericPool<GlassSprite> {
    /**
     * The texture region of the glass panes
     */
    private ITextureRegion mTextureRegion;
    
    /**
     * The parent activity
     */
    protected final GameActivity mParent;
    
    /**
     * The parent scene (GameScene)
     */
    private GameScene mScene;

   
    /**
     * Initializes the pool
     * @param pTextureRegion the texture region of the glass panes
     * @param pParent the parent activity
     * @param pScene  the parent scene
     * @throws IllegalArgumentException if the texture region is null
     */
    public GlassPool(final ITextureRegion pTextureRegion, final GameActivity pParent,
    		final GameScene pScene) {
        // A null region is rejected here, when the pool is built, instead of surfacing later in
        // onAllocatePoolItem when the first sprite is created.
        if (pTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }

        // Stores the values
        this.mTextureRegion = pTextureRegion;
        this.mParent = pParent;
        this.mScene = pScene;
    }
    

    /**
     * Gets a reset pane.
     * Whenever a pane is needed this method gets called as it is supposed to work.
     * 
     * @return a reset pane
     */
    public synchronized GlassSprite obtainPoolItem() {
        // Gets the next pane
        GlassSprite glass = super.obtainPoolItem();
        // Resets the pane
        glass.reset();

        return glass;
    }
    
    /**
     * This method gets called when a pane is recycled.
     * It hides the pane, moves it off screen and stops its updates.
     * 
     * @param glass
     *            the pane that will be recycled.
     */
    public synchronized void recyclePoolItem(final GlassSprite glass) {
        // Makes the pane invisible
    	glass.clearEntityModifiers();
        // Modifiers are cleared first so an unfinished one does not resume when this sprite is
        // handed out again. Hiding it and ignoring updates keep it attached but neither drawn nor
        // ticked.
        glass.setVisible(false);
        // (-5000, -5000) lies far outside the 800x480 camera, and culling was enabled at
        // allocation.
        glass.setPosition(-5000, -5000);
        glass.setIgnoreUpdate(true);
        // Recycles the pane
        super.recyclePoolItem(glass);
    }
    
    /**
     * This method allocates a new pane.
     * 
     * @return a pane that is not yet reset.
     */
    @Override
    protected GlassSprite onAllocatePoolItem() {
        // New sprites start at (0, -1180), off the camera, until obtainSprite places them.
        GlassSprite glass = new GlassSprite(0f,-1180f, mTextureRegion, 
        		ResourcesManager.getInstance().vbom, this.mScene);
        glass.setCullingEnabled(true);
        // The scene must already have a child when the pool first allocates, because every sprite
        // hangs under that first child.
        this.mScene.getFirstChild().attachChild(glass);
        return glass;
    }


	/**
	 * This undoes what recyclePoolItem set: updates come back on, the sprite becomes visible and
	 * moves to (pX, pY). touched is cleared so a reused sprite does not carry an earlier touch.
	 */
	public GlassSprite obtainSprite(float pX, float pY) {
		GlassSprite bs = obtainPoolItem();
	    bs.setIgnoreUpdate(false);
	    bs.setVisible(true);
	    bs.touched=false;
	    bs.setPosition(pX, pY);

	    return bs;
	}
}
