package com.welnetia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.welnetia.scene.GameScene;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The runner. His sheet has three rows of nine frames: running, jumping and rolling. His body does
 * not turn and runs right at RUN_SPEED; GameScene tells him whether he stands on a roof.
 */
public class Player extends AnimatedSprite {
    /** Speeds in metres per second (32 px a metre). */
    private static final float RUN_SPEED = 7f;
    private static final float JUMP_SPEED = 16f;
    /** The camera chases a point this far ahead of him, so more of the run shows ahead. */
    private static final float CAMERA_LEAD = 250f;
    /** How long the dust of a landing spawns, in seconds. */
    private static final float MUD_TIME = 0.2f;
    private static final long[] FRAME_DURATIONS = {60, 60, 60, 60, 60, 60, 60, 60, 60};

    private final Body body;
    private final GameScene mScene;
    public final Rectangle fakeRectangle;
    public final Rectangle fakefootRectangle;
    public boolean isonroof;
    private boolean rolling;

    public Player(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, PhysicsWorld pPhysicsWorld, GameScene pScene) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        mScene = pScene;
        body = PhysicsFactory.createBoxBody(pPhysicsWorld, this, BodyDef.BodyType.DynamicBody, GameScene.PLAYER_FIXTURE_DEF);
        body.setFixedRotation(true);
        pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(this, body, true, false));

        fakeRectangle = new Rectangle(getWidth() * 0.5f + CAMERA_LEAD, getHeight() * 0.5f, 1, 1, pVertexBufferObjectManager);
        fakeRectangle.setVisible(false);
        attachChild(fakeRectangle);
        fakefootRectangle = new Rectangle(getWidth() * 0.5f, 0, getWidth() * 0.5f, 4, pVertexBufferObjectManager);
        fakefootRectangle.setVisible(false);
        attachChild(fakefootRectangle);
        run();
    }

    public Body getBody() {
        return body;
    }

    public void jump() {
        if (isonroof) {
            body.setLinearVelocity(body.getLinearVelocity().x, JUMP_SPEED);
            rolling = false;
            animate(FRAME_DURATIONS, 9, 17, false);
        }
    }

    public void roll() {
        rolling = true;
        animate(FRAME_DURATIONS, 18, 26, false);
        land();
    }

    public boolean isRolling() {
        return rolling;
    }

    public void resetMovements() {
        run();
        land();
    }

    private void run() {
        rolling = false;
        animate(FRAME_DURATIONS, 0, 8, true);
    }

    private void land() {
        mScene.mudTime = MUD_TIME;
        mScene.particleSystem.setParticlesSpawnEnabled(true);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        body.setLinearVelocity(RUN_SPEED, body.getLinearVelocity().y);
        if (rolling && !isAnimationRunning()) {
            run();
        }
        mScene.ppe.setCenter(getX(), getY() - getHeight() * 0.5f);
        super.onManagedUpdate(pSecondsElapsed);
    }
}
