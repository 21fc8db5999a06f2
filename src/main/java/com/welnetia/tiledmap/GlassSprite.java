package com.welnetia.tiledmap;

import com.welnetia.scene.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A glass pane. The first time the player runs into it, it hides and the scene breaks the glass
 * column from the pane's top down.
 */
public class GlassSprite extends Sprite {
    public boolean touched;
    private final GameScene mScene;

    public GlassSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, GameScene pScene) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        mScene = pScene;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (!touched && collidesWith(mScene.player)) {
            touched = true;
            setVisible(false);
            mScene.bombGlass(getX(), getY() + getHeight() * 0.5f);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
