// Stand-in for AndEngine's SoundManager (empty).
package org.andengine.audio.sound;

public class SoundManager {
}
