package com.welnetia.tiledmap;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A decoration on a building. Its type tells GameScene which pool it goes back to.
 */
public class ItemSprite extends Sprite {
    private int mType;

    public ItemSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    public int getType() {
        return mType;
    }

    public void setType(int pType) {
        mType = pType;
    }
}
