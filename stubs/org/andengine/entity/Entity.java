// Stand-in for AndEngine's Entity (no drawing): position (centre), size, scale, rotation, children, handlers, modifiers.
package org.andengine.entity;

import java.util.ArrayList;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Keeps geometry, the child tree, handlers and modifiers only. Unlike AndEngine's Entity, it draws
 * nothing, setCullingEnabled ignores its argument and dispose does nothing.
 */
public class Entity {
	protected float mX, mY, mWidth, mHeight, mAnchorX = .5f;
	float mScaleX = 1, mScaleY = 1, mRotation;
	boolean mVisible = true, mIgnoreUpdate;
	int mZIndex;
	Entity mParent;
	final ArrayList<Entity> mChildren = new ArrayList<>();
	final ArrayList<IUpdateHandler> mHandlers = new ArrayList<>();
	final ArrayList<IEntityModifier> mModifiers = new ArrayList<>();

	public Entity() {
	}

	public Entity(float x, float y) {
		mX = x;
		mY = y;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setPosition(float x, float y) { mX = x; mY = y; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean v) { mVisible = v; }
	public boolean isIgnoreUpdate() { return mIgnoreUpdate; }
	public void setIgnoreUpdate(boolean i) { mIgnoreUpdate = i; }
	public void setScale(float s) { mScaleX = mScaleY = s; }
	public void setScaleY(float s) { mScaleY = s; }
	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setRotation(float r) { mRotation = r; }
	public float getRotation() { return mRotation; }
	public void setCullingEnabled(boolean c) {}
	public void setZIndex(int z) { mZIndex = z; }
	public void dispose() {}

	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mScaleX = mScaleY = 1;
		mRotation = 0;
	}

	// Local point (origin at this entity's bottom-left) to scene coordinates; scale and clockwise rotation act about the centre.
	public float[] convertLocalToSceneCoordinates(float x, float y) {
		x = (x - mWidth / 2) * mScaleX;
		y = (y - mHeight / 2) * mScaleY;
		double r = Math.toRadians(mRotation), c = Math.cos(r), s = Math.sin(r);
		float px = (float) (x * c + y * s) + mX + (.5f - mAnchorX) * mWidth, py = (float) (y * c - x * s) + mY;
		return mParent == null ? new float[] {px, py} : mParent.convertLocalToSceneCoordinates(px, py);
	}

	// The inverse of convertLocalToSceneCoordinates.
	public float[] convertSceneToLocalCoordinates(float x, float y) {
		if (mParent != null) {
			float[] p = mParent.convertSceneToLocalCoordinates(x, y);
			x = p[0];
			y = p[1];
		}
		x -= mX + (.5f - mAnchorX) * mWidth;
		y -= mY;
		double r = Math.toRadians(mRotation), c = Math.cos(r), s = Math.sin(r);
		return new float[] {(float) (x * c - y * s) / mScaleX + mWidth / 2, (float) (x * s + y * c) / mScaleY + mHeight / 2};
	}

	public float[] getSceneCenterCoordinates() {
		return convertLocalToSceneCoordinates(mWidth / 2, mHeight / 2);
	}

	public Entity getChildByIndex(int i) { return mChildren.get(i); }
	public Entity getFirstChild() { return mChildren.isEmpty() ? null : mChildren.get(0); }
	public Entity getLastChild() { return mChildren.isEmpty() ? null : mChildren.get(mChildren.size() - 1); }

	public void attachChild(Entity c) {
		// A child that already has a parent is moved here silently, whereas AndEngine's
		// attachChild throws an IllegalStateException when the entity already has a parent.
		c.detachSelf();
		c.mParent = this;
		mChildren.add(c);
	}

	public boolean detachChild(Entity c) {
		if (c.mParent != this) return false;
		c.mParent = null;
		return mChildren.remove(c);
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void detachChildren() {
		for (Entity c : mChildren) c.mParent = null;
		mChildren.clear();
	}

	// Stable: children with equal z-index keep their order.
	public void sortChildren() {
		mChildren.sort((a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
	}

	public void registerEntityModifier(IEntityModifier m) { mModifiers.add(m); }
	public void clearEntityModifiers() { mModifiers.clear(); }
	public void registerUpdateHandler(IUpdateHandler h) { mHandlers.add(h); }
	public boolean unregisterUpdateHandler(IUpdateHandler h) { return mHandlers.remove(h); }
	public void clearUpdateHandlers() { mHandlers.clear(); }

	public void onUpdate(float s) {
		if (!mIgnoreUpdate) onManagedUpdate(s);
	}

	// Runs over snapshots; whatever a callback removes meanwhile is skipped.
	protected void onManagedUpdate(float s) {
		for (IUpdateHandler h : new ArrayList<>(mHandlers))
			if (mHandlers.contains(h)) h.onUpdate(s);
		for (IEntityModifier m : new ArrayList<>(mModifiers))
			if (mModifiers.contains(m)) {
				m.onUpdate(s, this);
				if (m.isFinished()) mModifiers.remove(m);
			}
		for (Entity c : new ArrayList<>(mChildren))
			if (c.mParent == this) c.onUpdate(s);
	}
}
