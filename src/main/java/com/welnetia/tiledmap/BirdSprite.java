package com.welnetia.tiledmap;

import com.welnetia.scene.GameScene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A bird on a roof. It sits on tile 3 until the player comes within TAKE_OFF_DISTANCE, then flaps
 * tiles 0 to 2 and flies up and away over 2 s.
 */
public class BirdSprite extends AnimatedSprite {
    private static final float TAKE_OFF_DISTANCE = 150f;
    private static final long[] FLAP_DURATIONS = {80, 80, 80};

    public boolean flying;
    private final GameScene mScene;

    public BirdSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, GameScene pScene) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        mScene = pScene;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (!flying && Math.abs(mScene.player.getX() - getX()) < TAKE_OFF_DISTANCE) {
            flying = true;
            animate(FLAP_DURATIONS, 0, 2, true);
            registerEntityModifier(new MoveModifier(2, getX(), getY(), getX() + 300, getY() + 400));
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
