package com.welnetia.manager;

import com.welnetia.base.BaseScene;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MainMenuScene;
import com.welnetia.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

/**
 * Moves the game between the splash, the menu and the run, loading and unloading each one's
 * textures. It keeps the current scene itself, since GameScene reports no scene type.
 */
public class SceneManager
{
    private static final SceneManager INSTANCE = new SceneManager();

    private BaseScene splashScene;
    private BaseScene menuScene;
    private BaseScene gameScene;
    private BaseScene currentScene;

    public enum SceneType
    {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
    }

    private void setScene(final Engine engine, final BaseScene scene)
    {
        engine.setScene(scene);
        currentScene = scene;
    }

    public void createSplashScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
    {
        ResourcesManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    public void createMenuScene()
    {
        ResourcesManager.getInstance().loadMenuResources();
        menuScene = new MainMenuScene();
        setScene(ResourcesManager.getInstance().engine, menuScene);
        ResourcesManager.getInstance().unloadSplashScreen();
        splashScene.disposeScene();
        splashScene = null;
    }

    /**
     * Starts a new run, from the menu or from a run being restarted.
     */
    public void loadGameScene(final Engine mEngine)
    {
        if (currentScene == gameScene)
        {
            disposeGameScene();
        }
        else
        {
            ResourcesManager.getInstance().unloadMenuTextures();
        }
        ResourcesManager.getInstance().loadGameResources();
        gameScene = new GameScene();
        setScene(mEngine, gameScene);
    }

    public void createMenuFromGameScene(final Engine mEngine)
    {
        disposeGameScene();
        ResourcesManager.getInstance().loadMenuTextures();
        setScene(mEngine, menuScene);
    }

    /**
     * The run sound is paused too, since the scene that would pause it is gone.
     */
    private void disposeGameScene()
    {
        gameScene.disposeScene();
        ResourcesManager.getInstance().unloadGameTextures();
        SFXManager.pauseRunMusic();
    }

    public BaseScene getCurrentScene()
    {
        return currentScene;
    }

    public static SceneManager getInstance()
    {
        return INSTANCE;
    }
}
