// Stand-in for AndEngine's MusicManager (empty).
package org.andengine.audio.music;

public class MusicManager {
}
