package com.welnetia.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A window or a glass piece handed out by an ObjectPool, which stamps its time on every hand-out
 * and clears its dead flag on every recycle.
 */
public class Shell extends Sprite {
    private long mTime;
    private boolean mDead;

    public Shell(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    public void renewTime() {
        mTime = System.currentTimeMillis();
    }

    public void resetDead() {
        mDead = false;
    }
}
