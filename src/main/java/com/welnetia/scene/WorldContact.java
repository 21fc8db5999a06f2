package com.welnetia.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.valvirix.activity.GameActivity;

import java.util.Map;

/**
 * Tells the scene when the player's body meets a roof, by the "type" in each body's user data. It
 * runs inside the world's step, so it changes no body.
 */
public class WorldContact implements ContactListener {
	private final GameScene mScene;

	public WorldContact(final GameActivity pActivity, final GameScene pScene) {
		mScene = pScene;
	}

	@Override
	public void beginContact(final Contact contact) {
		final Fixture a = contact.getFixtureA();
		final Fixture b = contact.getFixtureB();
		if ((isType(a, "player") && isType(b, "roof")) || (isType(b, "player") && isType(a, "roof"))) {
			mScene.resetPlayerMovements();
		}
	}

	private static boolean isType(final Fixture fixture, final String type) {
		final Object userData = fixture.getBody().getUserData();
		return userData instanceof Map && type.equals(((Map<?, ?>) userData).get("type"));
	}

	@Override
	public void endContact(final Contact contact) {
	}

	@Override
	public void preSolve(final Contact contact, final Manifold oldManifold) {
	}

	@Override
	public void postSolve(final Contact contact, final ContactImpulse impulse) {
	}
}
