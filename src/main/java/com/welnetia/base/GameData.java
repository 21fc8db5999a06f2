package com.welnetia.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvirix.activity.GameActivity;
import com.welnetia.manager.ResourcesManager;

/**
 * The run's score, the best score and whether an interstitial has shown. The best score is kept in
 * the GameActivity.MYPREFS preferences and read back when the instance is first made, so
 * ResourcesManager.prepareManager must have run by then.
 */
public class GameData
{
    private static final String BEST_SCORE_KEY = "bestscore";
    private static GameData INSTANCE;

    public int score;
    public int bestscore;
    public boolean isfulladshowed;

    private GameData()
    {
        bestscore = getPreferences().getInt(BEST_SCORE_KEY, 0);
    }

    public void saveBestScore()
    {
        getPreferences().edit().putInt(BEST_SCORE_KEY, bestscore).commit();
    }

    private SharedPreferences getPreferences()
    {
        return ResourcesManager.getInstance().activity.getSharedPreferences(GameActivity.MYPREFS, Context.MODE_PRIVATE);
    }

    public static GameData getInstance()
    {
        if (INSTANCE == null)
        {
            INSTANCE = new GameData();
        }
        return INSTANCE;
    }
}
