// Stand-in for AndEngine's GenericPool: reuses recycled items, else allocates.
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
	final ArrayList<T> mFree = new ArrayList<>();
	protected abstract T onAllocatePoolItem();

	public synchronized T obtainPoolItem() {
		return mFree.isEmpty() ? onAllocatePoolItem() : mFree.remove(mFree.size() - 1);
	}

	public synchronized void recyclePoolItem(T t) { mFree.add(t); }
}
