// Stand-in for AndEngine's VertexBufferObjectManager (empty).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
