// Stand-in for AndEngine's IRendererListener (empty).
package org.andengine.opengl.view;

public interface IRendererListener {
}
