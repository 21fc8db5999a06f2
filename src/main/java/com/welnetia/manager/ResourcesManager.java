/*
 * Holds, in one shared instance, the texture regions and fonts that the menu, splash and game
 * scenes draw with, together with the engine, activity, camera and vertex buffer manager they
 * need. prepareManager must run first, because each loader reaches the texture and font managers
 * through activity. Loaders create regions on buildable atlases, build the atlases to pack the
 * images, then load them; unload methods release atlases while the region fields stay assigned, so
 * the same atlases can be loaded again. Asset paths come from static base paths shared by every
 * caller, so each loader sets its own before creating regions.
 */
package com.welnetia.manager;

import android.content.Context;
import android.graphics.Color;

import com.valvirix.activity.GameActivity;
import com.valvirix.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager
{
    /**
     * Created eagerly when the class initializes, so getInstance never returns null, but the
     * engine, activity and other context fields stay null until prepareManager runs.
     */
    private static final ResourcesManager INSTANCE = new ResourcesManager();

    public static final int CAMERA_WIDTH = 800;
    public static final int CAMERA_HEIGHT = 480;

    /**
     * Set only by prepareManager; BaseScene copies camera, vbom, engine and activity when each
     * scene is constructed, so a scene built before prepareManager holds nulls.
     */
    public ShakeCamera camera;
    public VertexBufferObjectManager vbom;
    public Engine engine;
    public GameActivity activity;
    public Context context;

    /**
     * Both fonts are created in loadMenuFonts, so any text drawn during the game depends on
     * loadMenuResources having run; loadGameFonts creates none.
     */
    public Font font;
    public Font fontbig;
    public ITextureRegion menu_background_region;

    public ITextureRegion splash_region;
    /**
     * A plain atlas with an explicit position for its one image, so unlike the buildable atlases
     * it needs no build step.
     */
    private BitmapTextureAtlas splashTextureAtlas;

    public ITextureRegion mGameBackgroundRegion;
    public ITextureRegion mAd1Region;
    public ITextureRegion mAd2Region;
    public ITextureRegion mAd3Region;
    public ITextureRegion mAd4Region;
    public ITextureRegion mAdhandleRegion;
    public ITextureRegion mFix1Region;
    public ITextureRegion mFix2Region;
    public ITextureRegion mFix3Region;
    public ITextureRegion mGameMidgroundRegion;
    public ITextureRegion mGameMidground2Region;
    public ITextureRegion mMoondgroundRegion;
    public ITextureRegion mBoardMenu;
    public ITextureRegion mRestartMenu;
    public ITextureRegion mExitMenu;
    /**
     * Tiled regions are cut into a grid of frames: player.png into 9 columns by 3 rows, giving 27
     * frames, bird.png into 4 by 1, giving 4, and menu_sound.png into 2 by 1, giving 2.
     */
    public ITiledTextureRegion mBirdRegion;
    public ITextureRegion mPlaneRegion;
    public ITiledTextureRegion mPlayerRegion;
    public ITextureRegion mB1Region;
    public ITextureRegion mTailRegion;
    public ITextureRegion mBuilding1Region;
    public ITextureRegion mBuilding2Region;
    public ITextureRegion mBuilding3Region;
    public ITextureRegion mBuilding4Region;
    public ITextureRegion mBuilding5Region;
    public ITextureRegion mBuilding6Region;
    public ITextureRegion mBuilding7Region;
    public ITextureRegion mBuilding8Region;
    public ITextureRegion mBuilding9Region;
    public ITextureRegion mRoof1Region;
    public ITextureRegion mWindow1Region;
    public ITextureRegion mGlassRegion;

    public ITextureRegion mLogoRegion;

    public ITiledTextureRegion soundMenuRegion;
    public ITextureRegion mPlayButtonRegion;
    public ITextureRegion mExitButtonRegion;
    public ITextureRegion mShareButtonRegion;

    /**
     * Only menuTextureAtlas is touched by unloadMenuTextures and loadMenuTextures; menuOtherAtlas
     * stays loaded once loadMenuGraphics has run.
     */
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    private BuildableBitmapTextureAtlas menuOtherAtlas;
    public BuildableBitmapTextureAtlas GameBackgroundTextureAtlas;
    public BuildableBitmapTextureAtlas GameMidgroundTextureAtlas;
    public BuildableBitmapTextureAtlas GameMenuTextureAtals;
    public BuildableBitmapTextureAtlas GuyTextureAtals;


    /**
     * Menu audio loading is empty, so this amounts to graphics and then fonts.
     */
    public void loadMenuResources()
    {
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }
    /**
     * loadGameFonts is empty, so this only creates, builds and loads the four game atlases from
     * gfx/main/.
     */
    public void loadGameResources()
    {
        loadNewGameGraphics();
        loadGameFonts();
    }
    private void loadMenuGraphics()
    {
        // The base path is a static setting of the region factory, so it must be set before every
        // createFromAsset below; loadNewGameGraphics and loadSplashScreen overwrite it.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        // createFromAsset on a buildable atlas only records the image; its place in the 1024 by
        // 1024 texture is decided later by build.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_background.png");

        menuOtherAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mLogoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "logo.png");
        mPlayButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "play.png");
        soundMenuRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuOtherAtlas, activity, "menu_sound.png", 2, 1);

        mExitButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "exit.png");
        mShareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuOtherAtlas, activity, "share.png");


        try
        {
            // The builder arguments give no border or spacing and one pixel of padding around each
            // image, which keeps bilinear filtering from sampling a neighbour. Build must come
            // before load; if this build throws, everything after it is skipped, so menuOtherAtlas
            // is neither built nor loaded.
            this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
            this.menuTextureAtlas.load();
            this.menuOtherAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
            this.menuOtherAtlas.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            // Failures are only logged, so callers carry on with atlases left unbuilt or unloaded.
            Debug.e(e);
        }
    }
    private void loadMenuAudio()
    {
    }
    private void loadMenuFonts()
    {
        FontFactory.setAssetBasePath("font/");
        // Each font gets its own 512 by 512 texture, reachable only through the font it backs.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(),512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Size 20, antialiased, white fill with a 2 pixel black stroke, read from font/font.ttf in
        // the app assets.
        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf",20, true, Color.WHITE, 2, Color.BLACK);
        font.load();
        // Pre-renders these glyphs into the font texture ahead of first use; other characters are
        // added when first requested.
        font.prepareLetters("Best:1234567890mM".toCharArray());

        final ITexture mainFontTexture2 = new BitmapTextureAtlas(activity.getTextureManager(),512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Same typeface and stroke at size 50; its prepared set lacks the letters of "Best:",
        // which only the small font prepares.
        fontbig = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture2, activity.getAssets(),"font.ttf",50, true, Color.WHITE, 2, Color.BLACK);
        fontbig.load();
        fontbig.prepareLetters("1234567890mM".toCharArray());
    }


    private void loadNewGameGraphics()
    {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/main/");
        GameBackgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mGameBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "back.png");
        mAd1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "ad1.png");
        mAd2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "ad2.png");
        mAd3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "ad3.png");
        mAd4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "ad4.png");
        mAdhandleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "adhandle.png");
        mFix1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "fix1.png");
        mFix2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "fix2.png");
        mFix3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameBackgroundTextureAtlas, activity, "fix3.png");

        GameMidgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mGameMidgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMidgroundTextureAtlas, activity, "mid.png");
        mGameMidground2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMidgroundTextureAtlas, activity, "mid2.png");

        GameMenuTextureAtals = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mBoardMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "menuboard.png");
        mExitMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "menu_exit.png");
        mRestartMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameMenuTextureAtals, activity, "menu_reset.png");

        GuyTextureAtals = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The player, bird, plane, trail and building images all share this one 1024 by 1024
        // atlas, so adding images here can make its build throw.
        mPlayerRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GuyTextureAtals, activity, "player.png", 9, 3);
        mBirdRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GuyTextureAtals, activity, "bird.png", 4, 1);
        mPlaneRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "plane.png");
        mTailRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "trail.png");
        mB1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "b1.png");

        mBuilding1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "build1.png");
        mRoof1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "roof1.png");
        mWindow1Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "window.png");
        mBuilding2Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "build2.png");
        mBuilding3Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "build3.png");
        mBuilding4Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "build4.png");
        mBuilding5Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "build5.png");
        mBuilding6Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "build6.png");
        mBuilding7Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "build7.png");
        mBuilding8Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "build8.png");
        mBuilding9Region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "build9.png");
        mGlassRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GuyTextureAtals, activity, "glass.png");

        try
        {
            // All four builds run before any load, so a build exception in any of them leaves
            // every game atlas unloaded, including those already built.
            this.GameBackgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
            this.GameMidgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
            this.GameMenuTextureAtals.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));
            this.GuyTextureAtals.build(new BlackPawnTextureAtlasBuilder<>(0, 0, 1));

            this.GameBackgroundTextureAtlas.load();
            this.GameMidgroundTextureAtlas.load();
            this.GameMenuTextureAtals.load();
            this.GuyTextureAtals.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
    }

    private void loadGameFonts()
    {

    }
    public void loadSplashScreen()
    {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // Uses BILINEAR without premultiplied alpha, unlike the other atlases, and places the
        // image at 0,0 directly.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }
    /**
     * Requires loadSplashScreen to have run, or splashTextureAtlas is null.
     */
    public void unloadSplashScreen()
    {
        splashTextureAtlas.unload();
        splash_region = null;
    }
    public void unloadGameTextures()
    {
        // This requires loadGameResources to have run. The regions stay assigned but refer to
        // unloaded textures until the atlases are loaded again.
        GameBackgroundTextureAtlas.unload();
        GameMidgroundTextureAtlas.unload();
        GameMenuTextureAtals.unload();
        GuyTextureAtals.unload();
        // System.gc only requests a collection; the runtime may ignore it.
        System.gc();
    }
    public void unloadMenuTextures()
    {
        // Calling this before loadMenuGraphics throws, since the atlas is created there.
        menuTextureAtlas.unload();
    }
    public void loadMenuTextures()
    {
        // Reloads the same atlas, so menu_background_region is usable again without rebuilding.
        menuTextureAtlas.load();
    }
    public static void prepareManager(Engine engine,
                                      GameActivity activity,
                                      ShakeCamera camera,
                                      Context context,
                                      VertexBufferObjectManager vbom)
    {
        // Each call overwrites the previous values; scenes already constructed keep the references
        // they copied.
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
        getInstance().context = context;
    }

    public static ResourcesManager getInstance()
    {
        return INSTANCE;
    }
}
