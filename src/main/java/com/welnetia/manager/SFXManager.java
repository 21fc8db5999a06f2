/*
 * Keeps every sound in static state shared by all callers, made on the first playMusic call
 * through load. Each music has a flag that records whether its last pause stopped it mid-play; its
 * resume reads that flag and then clears it. Every start and every effect checks soundOn first.
 * playRunMusic and the two effect methods never call load, so playMusic must have run before them.
 */
package com.welnetia.manager;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.debug.Debug;

import java.io.IOException;

/**
 * The game music, the run sound and the sound effects, loaded once from assets/sfx/. The menu's
 * sound button switches them all off and on: while off, the music is paused and nothing plays.
 * A pause remembers whether it stopped a playing music, and the resume plays only that one again.
 */
public class SFXManager
{
    private static Music music;
    private static Music runMusic;
    private static Sound dieSound;
    private static Sound planeSound;
    private static boolean soundOn = true;
    private static boolean musicPaused;
    private static boolean runMusicPaused;

    private static void load()
    {
        // music is assigned first, so a non-null music marks the sounds as loaded and later calls
        // return at once.
        if (music != null)
        {
            return;
        }
        final ResourcesManager resourcesManager = ResourcesManager.getInstance();
        // Both factories read asset names relative to this base path, so the names below are bare
        // file names.
        MusicFactory.setAssetBasePath("sfx/");
        SoundFactory.setAssetBasePath("sfx/");
        try
        {
            music = MusicFactory.createMusicFromAsset(resourcesManager.engine.getMusicManager(), resourcesManager.activity, "music.wav");
            music.setLooping(true);
            runMusic = MusicFactory.createMusicFromAsset(resourcesManager.engine.getMusicManager(), resourcesManager.activity, "run.wav");
            runMusic.setLooping(true);
            dieSound = SoundFactory.createSoundFromAsset(resourcesManager.engine.getSoundManager(), resourcesManager.activity, "die.wav");
            planeSound = SoundFactory.createSoundFromAsset(resourcesManager.engine.getSoundManager(), resourcesManager.activity, "plane.wav");
        } catch (final IOException e)
        {
            Debug.e(e);
        }
    }

    public static void playMusic()
    {
        load();
        if (soundOn)
        {
            music.play();
        }
    }

    public static void pauseMusic()
    {
        // pause returns true only if the music was playing, so pausing an already stopped music
        // leaves nothing to resume.
        musicPaused = pause(music);
    }

    public static void resumeMusic()
    {
        // Resumes only what this pause stopped, and only while sound is on; the flag is cleared
        // either way, so a second resume does nothing.
        if (musicPaused && soundOn)
        {
            music.resume();
        }
        musicPaused = false;
    }

    public static void playRunMusic()
    {
        if (soundOn)
        {
            runMusic.play();
        }
    }

    public static void pauseRunMusic()
    {
        runMusicPaused = pause(runMusic);
    }

    public static void resumeRunMusic()
    {
        if (runMusicPaused && soundOn)
        {
            runMusic.resume();
        }
        runMusicPaused = false;
    }

    private static boolean pause(final Music pMusic)
    {
        // The null check lets a pause come before load without failing.
        if (pMusic != null && pMusic.isPlaying())
        {
            pMusic.pause();
            return true;
        }
        return false;
    }

    public static void playsDieSound(final float pLeftVolume, final float pRightVolume)
    {
        play(dieSound, pLeftVolume, pRightVolume);
    }

    public static void playsPlaneSound(final float pLeftVolume, final float pRightVolume)
    {
        play(planeSound, pLeftVolume, pRightVolume);
    }

    private static void play(final Sound pSound, final float pLeftVolume, final float pRightVolume)
    {
        if (soundOn)
        {
            // The Sound object is shared between calls, so its volume is set again before each
            // play.
            pSound.setVolume(pLeftVolume, pRightVolume);
            pSound.play();
        }
    }

    public static boolean isSoundOn()
    {
        return soundOn;
    }

    /**
     * Turning the sound off pauses the music and the run sound; turning it on plays the music
     * again.
     */
    public static void switchSound()
    {
        // Neither pause flag is touched here, so a later resume call will not restart a music that
        // this switch paused.
        soundOn = !soundOn;
        if (soundOn)
        {
            // Only the main music restarts when sound comes back; the run sound stays paused.
            music.play();
        } else
        {
            music.pause();
            runMusic.pause();
        }
    }
}
