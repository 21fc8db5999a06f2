package com.welnetia.tiledmap;

import com.welnetia.base.BaseScene;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.scene.GameScene;
import com.valvirix.activity.GameActivity;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Pool of Shell objects. Unlike the other pools, this one hangs its items under the scene's last
 * child.
 */
public class ObjectPool extends GenericPool<Shell> {
    /**
     * The texture region of the shell that is generate.
     */
    private ITextureRegion mTextureRegion;

    /**
     * The parent activity
     */
    protected final GameActivity mParent;

	private BaseScene mScene;
   
    /**
     * Initializes the pool
     * @param pTextureRegion the texture region of the shells
     * @param pParent the parent activity
     * @param pScene the parent scene
     * @throws IllegalArgumentException if the texture region is null
     */
    public ObjectPool(final ITextureRegion pTextureRegion, final GameActivity pParent,
    		final GameScene pScene) {
        // A null region is rejected at construction, before any Shell is allocated with it.
        if (pTextureRegion == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }

        // Stores the values
        this.mTextureRegion = pTextureRegion;
        this.mParent = pParent;
        this.mScene=pScene;
    }
    

    /**
     * Gets a reset shell.
     * Whenever a shell is needed this method gets called as it is supposed to work.
     * 
     * @return a reset shell
     */
    public synchronized Shell obtainPoolItem() {
        // Gets the next shell
        Shell shell = super.obtainPoolItem();
        // Resets the shell
        shell.reset();

        return shell;
    }
    
    /**
     * This method gets called when a shell is recycled.
     * It hides the shell, moves it off screen, stops its updates and resets its dead state.
     * 
     * @param shell
     *            the shell that will be recycled.
     */
    public synchronized void recyclePoolItem(final Shell shell) {
        // Makes the shell invisible
    	shell.clearEntityModifiers();
        shell.setVisible(false);
        // (0, -700) is outside the 800x480 camera, so a parked shell is not seen.
        shell.setPosition(0, -700);
        shell.setIgnoreUpdate(true);
        // The dead state is reset here so a shell taken from the pool again does not start out
        // dead.
        shell.resetDead();
        // Recycles the shell
        super.recyclePoolItem(shell);
    }
    
    /**
     * This method allocates a new shell.
     * 
     * @return a shell that is not yet reset.
     */
    @Override
    protected Shell onAllocatePoolItem() {
    	Shell shell = new Shell(0f,-1180f, mTextureRegion, ResourcesManager.getInstance().vbom);
        shell.setCullingEnabled(true);
        // The scene needs at least one child before the first allocation. Shells land in its last
        // child, so they sit in a different layer from the glass and item sprites.
        this.mScene.getLastChild().attachChild(shell);
        return shell;
    }


	/**
	 * Updates are turned back on, the shell is shown and placed, and renewTime runs on every
	 * hand-out, after the position is set.
	 */
	public Shell obtainSprite(float pX, float pY) {
		Shell bs = obtainPoolItem();
	    bs.setIgnoreUpdate(false);
	    bs.setVisible(true);
	    bs.setPosition(pX, pY);

	    bs.renewTime();
	    
	    return bs;
	}
}
