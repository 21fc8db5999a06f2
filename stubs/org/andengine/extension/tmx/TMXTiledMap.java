// Stand-in for AndEngine's TMXTiledMap (empty).
package org.andengine.extension.tmx;

public class TMXTiledMap {
}
