package com.welnetia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A building piece. Its type tells GameScene which pool it came from and whether it counts as a
 * roof (types below 4).
 */
public class BuildingSprite extends Sprite {
    private int mType;
    public Body body;

    public BuildingSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    }

    public int getType() {
        return mType;
    }

    public void setType(int pType) {
        mType = pType;
    }
}
