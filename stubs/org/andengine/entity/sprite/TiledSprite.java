// Stand-in for AndEngine's TiledSprite: a sprite one tile in size with a tile index.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
	int mTile;

	public TiledSprite(float x, float y, ITiledTextureRegion r, VertexBufferObjectManager v) {
		super(x, y, r, v);
	}

	public void setCurrentTileIndex(int i) { mTile = i; }
	public int getCurrentTileIndex() { return mTile; }
}
