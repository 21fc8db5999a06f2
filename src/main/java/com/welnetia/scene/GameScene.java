/*
 * An endless side-scrolling runner scene built on AndEngine and Box2D. createScene must run init
 * first, because the pools and lists it creates are used while the level is built. createScene
 * then sets up the physics world, parallax background, camera-chased player, particle trail, HUD
 * and one per-frame update handler. Each frame, that handler updates score and slow motion,
 * appends a random building segment when the furthest building edge comes within 500 px of the
 * player, and checks whether the player's foot touches a roof. Once a second it moves newly
 * spawned sprites from buffer lists into live lists and returns to their pools those left 400 px
 * behind the player. Segment builders chain placements through lastbuildingx and lastbuildingy.
 */
package com.welnetia.scene;

import android.opengl.GLES20;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.tiledmap.BirdPool;
import com.welnetia.tiledmap.BirdSprite;
import com.welnetia.tiledmap.BuildingPool;
import com.welnetia.tiledmap.BuildingSprite;
import com.welnetia.tiledmap.GlassPool;
import com.welnetia.tiledmap.GlassSprite;
import com.welnetia.tiledmap.ItemSprite;
import com.welnetia.tiledmap.ItemSpritePool;
import com.welnetia.tiledmap.ObjectPool;
import com.welnetia.tiledmap.Player;
import com.welnetia.tiledmap.Shell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.BlendFunctionParticleInitializer;
import org.andengine.entity.particle.initializer.ExpireParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.debugdraw.DebugRenderer;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

/**
 * The scene is its own scene-touch listener, where a press makes the player jump. It is also its
 * own area-touch listener, which handles nothing; the menu buttons are touch areas of the HUD
 * instead.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener,IOnAreaTouchListener {

	
	// ---------------------------------------------
	// LEVEL
	// ---------------------------------------------
	
	private int mLevel = 0;
	private int mChapter = 0;
	/**
	 * Created in init; it drives the segment choice, bird counts and spacing, ad sub-item choice,
	 * piece rotations and spin impulses.
	 */
	private Random mRandom;
	public ParallaxLayer mBackground;
	
	// ---------------------------------------------
	// PHYSIQUES
	// ---------------------------------------------
	
	public FixedStepPhysicsWorld mPhysicsWorld;
	private ContactListener mContactListener;
	
	/**
	 * Tag maps attached to bodies as Box2D user data, each holding one "type" entry. They are
	 * static, so every instance shares them; init replaces them each time a scene is created.
	 */
	private static HashMap<String, String> userData;
	private static HashMap<String, String> userDataRoof;
	private static HashMap<String, String> userDataWall;
	
	/**
	 * Collision filtering: two fixtures touch only if each one's mask contains the other's
	 * category bits. Walls are category 1, the player 2 and glass pieces 4.
	 */
	private final static short WALL = 0x0001;
	private final static short PLAYER = 0x0002;
	/**
	 * A player mask of 1 means the player collides with wall fixtures only, so glass pieces
	 * (category 4) pass through it.
	 */
	private final static short MASK_PLAYER = 0x0001;
	/**
	 * Glass pieces also mask only category 1, so they hit walls but not the player or each other;
	 * for two pieces, category 4 is absent from mask 1.
	 */
	private final static short GLASSBODY = 0x0004;
	private final static short MASK_GLASSBODY = 0x0001;
		
	/**
	 * Arguments are density, elasticity, friction, sensor flag, category, mask and group. The mask
	 * 0x0007 is 1|2|4, so building fixtures collide with walls, the player and glass pieces.
	 */
	public static final FixtureDef STATIC_FIXTURE_DEF = PhysicsFactory.createFixtureDef(10, 0.1f, 0.3f, false, WALL, (short)0x0007, (short) 0);
	/**
	 * Zero elasticity and zero friction keep the player from bouncing off or sticking to roofs
	 * when landing.
	 */
	public static final FixtureDef PLAYER_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0f, 0f, false, PLAYER, MASK_PLAYER, (short) 0);
	/**
	 * Heavy (density 40) and bouncy (elasticity 0.7) pieces used by both glass routines.
	 */
	public static final FixtureDef OBJECT_GLASSBODY_FIXTURE_DEF = PhysicsFactory.createFixtureDef(40, 0.7f, 0.1f, false, GLASSBODY, MASK_GLASSBODY, (short) 0);
	/**
	 * Same filtering as STATIC_FIXTURE_DEF but with density 0.1; only type-3 platforms use it.
	 */
	public static final FixtureDef PLAT_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.1f, 0.1f, 0.3f, false, WALL, (short)0x0007, (short) 0);
	
	// ---------------------------------------------
	// SPRITES
	// ---------------------------------------------
	
	public Player player;
	
	public Vector2 mContactVector;
	private Sprite mPlaneSprite;
	
	/**
	 * Trail particles, built in initPSystem and attached to the last layer. Spawning is switched
	 * off once mudTime runs out.
	 */
	public SpriteParticleSystem particleSystem;
	public VelocityParticleInitializer<Sprite> initialv;
	public PointParticleEmitter ppe;
	/**
	 * Countdown in seconds. The update handler subtracts frame time while it is positive; once it
	 * is at or below zero, it disables particle spawning on every frame.
	 */
	public float mudTime;
	/**
	 * Parallel lists: the shape at index i is driven by the body at index i. addObjectGlass and
	 * the cleanup timer in addExplodeObjectGlass both depend on that pairing.
	 */
	private ArrayList<Shell> GlassObjects;private ArrayList<Body> GlassBodys;
	/**
	 * Sprite pools, one per texture region. A sprite must go back to the pool it came from, which
	 * is why removeBuilding and removeItem choose the pool by the stored type.
	 */
	private static ObjectPool BODYB1_POOL;
	private static ObjectPool WINDOW_POOL;
	
	private static BuildingPool BUILDING1_POOL;
	private static BuildingPool BUILDING2_POOL;
	private static BuildingPool BUILDING3_POOL;
	private static BuildingPool BUILDING4_POOL;
	private static BuildingPool BUILDING5_POOL;
	private static BuildingPool BUILDING6_POOL;
	private static BuildingPool BUILDING7_POOL;
	private static BuildingPool BUILDING8_POOL;
	private static BuildingPool BUILDING9_POOL;
	private static BuildingPool ROOF_POOL;
	private static BirdPool BIRD_POOL;
	private static GlassPool GLASS_POOL;
	private static ItemSpritePool ITEM1_POOL;
	private static ItemSpritePool ITEM2_POOL;
	private static ItemSpritePool ITEM3_POOL;
	private static ItemSpritePool ITEM4_POOL;
	
	private static ItemSpritePool ITEM5_POOL;
	private static ItemSpritePool ITEM6_POOL;
	private static ItemSpritePool ITEM7_POOL;
	private static ItemSpritePool ITEM8_POOL;
	/**
	 * Each sprite kind uses three lists. add* methods push new sprites into the buffer, and the
	 * once-a-second update* moves them into the live list. Sprites behind the player are gathered
	 * in the ToRemove list, then removed and recycled after the scan.
	 */
	public ArrayList<BuildingSprite> buildings;
	private ArrayList<BuildingSprite> buildingsBuffer;
	private ArrayList<BuildingSprite> buildingsToRemove;
	public ArrayList<Shell> windows;
	private ArrayList<Shell> windowsBuffer;
	private ArrayList<Shell> windowsToRemove;
	public ArrayList<BirdSprite> birds;
	private ArrayList<BirdSprite> birdsBuffer;
	private ArrayList<BirdSprite> birdsToRemove;
	public ArrayList<GlassSprite> glasses;
	private ArrayList<GlassSprite> glassesBuffer;
	private ArrayList<GlassSprite> glassesToRemove;
	public ArrayList<ItemSprite> items;
	private ArrayList<ItemSprite> itemsBuffer;
	private ArrayList<ItemSprite> itemsToRemove;
	// ---------------------------------------------
	// MISC
	// ---------------------------------------------
	
	private boolean ismenushowed;
	/**
	 * Set once by GameOver. It blocks further game-over handling and the back-key menu toggle.
	 */
	private boolean isgameover;
	private boolean isrunmusicplaying;
	private boolean isplaneshowed;
	/**
	 * Static, so it is shared across instances; init resets it for each new scene.
	 */
	private static boolean isSlowMotionActive;
	/**
	 * Factor applied to frame time while slow motion is active. The update handler raises it back
	 * toward 1.
	 */
	private float slowmotion;
	private float camcenterX, camcenterY;
	private HUD hud;
	/**
	 * Two container layers: the background is attached under the first and gameplay sprites under
	 * the last, so gameplay draws on top.
	 */
	private Entity firstlayer,lastlayer;
	private Sprite boardMenu;
	private Sprite exittMenu;
	/**
	 * Right edge and top edge of the last building placed by addBuildings types 2 to 7. Builders
	 * use them as the anchor for the next piece; types 1, 8 and 9 leave them unchanged.
	 */
	private float lastbuildingx,lastbuildingy;
	private Sprite restartMenu;
	private Text mHighScoreText;
	private Text mScoreText;
	private TMXTiledMap mTMXTiledMap;
	/**
	 * Wall-clock timestamps for the once-a-second cleanup (mTime) and the 200 ms score refresh
	 * (mScoreTime).
	 */
	private long mTime;
	private long mScoreTime;
	
	
	
	
	// -------------------------------------------------
	// LIFECYCLE
	// -------------------------------------------------
	
	
	private void init() {
		// Resets all per-run state. createScene calls this first because pools, lists and tag maps
		// must exist before any building, glass or player is created.
		ismenushowed = false;
		isgameover = false;
		isrunmusicplaying = false;
		isplaneshowed = false;
		// The flag is static, so without this reset a new scene could start in slow motion left
		// over from the previous one.
		isSlowMotionActive = false;
		
		slowmotion = 0.3f;
		lastbuildingx = 0f;
		lastbuildingy = 0f;
		// A hundredth of a second, so the trail emits only for roughly the first frame and is then
		// disabled by the update handler.
		mudTime = 0.01f;
		
		mRandom = new Random();
		// Fresh maps each run. The wall and roof maps are shared by every building body that
		// carries those tags.
		userData = new HashMap<String, String>();
		userDataWall = new HashMap<String, String>();
		userDataRoof = new HashMap<String, String>();
		userDataWall.put("type", "wall");
		userDataRoof.put("type", "roof");
		GlassObjects = new ArrayList<Shell>();
		GlassBodys = new ArrayList<Body>();
		
		buildings = new ArrayList<BuildingSprite>();
		buildingsBuffer = new ArrayList<BuildingSprite>();
		buildingsToRemove = new ArrayList<BuildingSprite>();
		windows = new ArrayList<Shell>();
		windowsBuffer = new ArrayList<Shell>();
		windowsToRemove = new ArrayList<Shell>();
		birds = new ArrayList<BirdSprite>();
		birdsBuffer = new ArrayList<BirdSprite>();
		birdsToRemove = new ArrayList<BirdSprite>();
		glasses = new ArrayList<GlassSprite>();
		glassesBuffer = new ArrayList<GlassSprite>();
		glassesToRemove = new ArrayList<GlassSprite>();
		items = new ArrayList<ItemSprite>();
		itemsBuffer = new ArrayList<ItemSprite>();
		itemsToRemove = new ArrayList<ItemSprite>();
		
		// Every pool receives this scene, so pooled sprites are tied to the current instance; init
		// rebuilds the static pool fields each time.
		BODYB1_POOL = new ObjectPool(ResourcesManager.getInstance().mB1Region, ResourcesManager.getInstance().activity,this);		
		WINDOW_POOL = new ObjectPool(ResourcesManager.getInstance().mWindow1Region, ResourcesManager.getInstance().activity,this);		
		BUILDING1_POOL = new BuildingPool(ResourcesManager.getInstance().mBuilding1Region, ResourcesManager.getInstance().activity,this);
		BUILDING4_POOL = new BuildingPool(ResourcesManager.getInstance().mBuilding4Region, ResourcesManager.getInstance().activity,this);
		BUILDING2_POOL = new BuildingPool(ResourcesManager.getInstance().mBuilding2Region, ResourcesManager.getInstance().activity,this);
		BUILDING3_POOL = new BuildingPool(ResourcesManager.getInstance().mBuilding3Region, ResourcesManager.getInstance().activity,this);
		BUILDING5_POOL = new BuildingPool(ResourcesManager.getInstance().mBuilding5Region, ResourcesManager.getInstance().activity,this);
		BUILDING6_POOL = new BuildingPool(ResourcesManager.getInstance().mBuilding6Region, ResourcesManager.getInstance().activity,this);
		BUILDING7_POOL = new BuildingPool(ResourcesManager.getInstance().mBuilding7Region, ResourcesManager.getInstance().activity,this);
		BUILDING8_POOL = new BuildingPool(ResourcesManager.getInstance().mBuilding8Region, ResourcesManager.getInstance().activity,this);
		BUILDING9_POOL = new BuildingPool(ResourcesManager.getInstance().mBuilding9Region, ResourcesManager.getInstance().activity,this);
		
		ITEM1_POOL = new ItemSpritePool(ResourcesManager.getInstance().mFix1Region, ResourcesManager.getInstance().activity,this);		
		ITEM2_POOL = new ItemSpritePool(ResourcesManager.getInstance().mFix2Region, ResourcesManager.getInstance().activity,this);		
		ITEM3_POOL = new ItemSpritePool(ResourcesManager.getInstance().mFix3Region, ResourcesManager.getInstance().activity,this);		
		ITEM4_POOL = new ItemSpritePool(ResourcesManager.getInstance().mAdhandleRegion, ResourcesManager.getInstance().activity,this);
		
		ITEM5_POOL = new ItemSpritePool(ResourcesManager.getInstance().mAd1Region, ResourcesManager.getInstance().activity,this);
		ITEM6_POOL = new ItemSpritePool(ResourcesManager.getInstance().mAd2Region, ResourcesManager.getInstance().activity,this);
		ITEM7_POOL = new ItemSpritePool(ResourcesManager.getInstance().mAd3Region, ResourcesManager.getInstance().activity,this);
		ITEM8_POOL = new ItemSpritePool(ResourcesManager.getInstance().mAd4Region, ResourcesManager.getInstance().activity,this);
		
		
		// Hidden roof strips laid on top of building types 4, 6 and 7 come from this pool.
		ROOF_POOL = new BuildingPool(ResourcesManager.getInstance().mRoof1Region, ResourcesManager.getInstance().activity,this);		
		BIRD_POOL = new BirdPool(ResourcesManager.getInstance().mBirdRegion, ResourcesManager.getInstance().activity,this);
		GLASS_POOL = new GlassPool(ResourcesManager.getInstance().mGlassRegion, ResourcesManager.getInstance().activity,this);
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed){
		// Scales the elapsed time given to children and scene update handlers, including the
		// physics world registered on the scene. For example, a 16 ms frame at factor 0.5 advances
		// the game by 8 ms.
		if (isSlowMotionActive) {
			super.onManagedUpdate(slowmotion * pSecondsElapsed);
		} else {
			super.onManagedUpdate(pSecondsElapsed);
		}

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return null;
	}

	@Override
	public void disposeScene() {
		// The world is registered on the scene, and unregistering from the engine as well covers
		// both places. Connectors are cleared before dispose so no sprite is updated from a freed
		// body.
		if (mPhysicsWorld != null) {
			resourcesManager.engine.unregisterUpdateHandler(mPhysicsWorld);
			this.unregisterUpdateHandler(mPhysicsWorld);
			mPhysicsWorld.clearPhysicsConnectors();
			mPhysicsWorld.dispose();
			mPhysicsWorld = null;
			
		}
		// Detaches children and drops modifiers, handlers and touch areas before disposing the
		// scene itself.
		this.detachChildren();
		this.clearEntityModifiers();
		this.clearUpdateHandlers();
		this.clearTouchAreas();
		this.dispose();
		System.gc();
		
	}

	@Override
	public void onBackKeyPressed() {
		// Ignored after game over, because then the menu is already shown and must stay up.
		// Otherwise the key toggles the pause menu.
		if (isgameover == false) {
			if (ismenushowed == true) {
				hideMenu();
			} else {
				showMenu();
			}
		}
	}
	

	private void exitGameScene() {
		ResourcesManager.getInstance().activity.savePreferences();
		// Clearing every engine-level handler also drops pending timers, such as the interstitial
		// delay and the glass cleanup.
		resourcesManager.engine.clearUpdateHandlers();
		// The HUD belongs to the camera and not the scene, so it is moved far off-screen instead
		// of being detached.
		hud.setPosition(-1000, -1000);
		resourcesManager.camera.setChaseEntity(null);
		resourcesManager.camera.setCenter(400, 240);
		SceneManager.getInstance().createMenuFromGameScene(engine);
	}
	
	private void createHUD() {
		// The HUD must exist before initPlane runs, because the plane sprite is attached to it.
		hud = new HUD();

		// BOTTOM MENU ON THE MIDDLE OF THE SCREEN
		initPlane();
		boardMenu = new Sprite(0, 0, ResourcesManager.getInstance().mBoardMenu, this.vbom);
		// Starts the board with its center half its height below y = 0, just off the bottom edge.
		// showMenu slides it up from there.
		boardMenu.setPosition(boardMenu.getWidth() * 0.5f, -boardMenu.getHeight() * 0.5f);
		hud.attachChild(boardMenu);
		
	
		exittMenu = new Sprite(0, 0, ResourcesManager.getInstance().mExitMenu, this.vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Grows the button while pressed. On release it restores the scale, hides the menu
				// and leaves for the main menu.
				if (pSceneTouchEvent.isActionDown()) {setScale(1.1f);}
				if (pSceneTouchEvent.isActionUp()) {
					setScale(1f);
					hideMenu();
					exitGameScene();
				}
				return true;
			};
		};	
		// Child positions are local to the board: exit sits at a quarter of its width, restart at
		// three quarters, both a quarter of its height up.
		exittMenu.setPosition(boardMenu.getWidth() * 0.25f, boardMenu.getHeight() * 0.25f);
		// Registered on the HUD, so the HUD receives these touches before the scene's jump handler
		// does.
		hud.registerTouchArea(exittMenu);
		boardMenu.attachChild(exittMenu);	
		
		
		
		
		restartMenu = new Sprite(0, 0, ResourcesManager.getInstance().mRestartMenu, this.vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {setScale(1.1f);}
				// Release restarts by building a new game scene through resetGame.
				if (pSceneTouchEvent.isActionUp()) {setScale(1);resetGame();}
				return true;
			};
		};
		restartMenu.setPosition(boardMenu.getWidth() * 0.75f, boardMenu.getHeight() * 0.25f);
		hud.registerTouchArea(restartMenu);
		boardMenu.attachChild(restartMenu);
		

	
		// SCORE TEXTS
		mHighScoreText = new Text(0, 0, ResourcesManager.getInstance().font, "0", 14, this.vbom);
		// Left-anchored at (10, 10) so the text grows rightward from the corner. Its capacity of
		// 14 characters limits how long the "Best: …m" string can be.
		mHighScoreText.setAnchorCenterX(0);
		mHighScoreText.setPosition(10,10);
		hud.attachChild(mHighScoreText);
		mHighScoreText.setText("Best: " + String.valueOf(GameData.getInstance().bestscore)+ "m");
		// The current score uses the large font, centered near the top of the HUD. It is refreshed
		// every 200 ms by the update handler.
		mScoreText = new Text(0, 0, ResourcesManager.getInstance().fontbig, "0", 14, this.vbom);
		mScoreText.setPosition(400,350);
		hud.attachChild(mScoreText);

		// HUD TO CAM
		resourcesManager.camera.setHUD(hud);
	}
	
	
	@Override
	public void createScene() {

		
		// Must run first; everything after it uses the pools and lists it creates.
		init();
		// ----------------------------
		// :	LAYERS
		// ----------------------------
		firstlayer = new Entity();
		// The attach order fixes draw order and the meaning of getFirstChild and getLastChild.
		// Both are used below before the debug renderer is attached, so getLastChild still returns
		// lastlayer.
		attachChild(firstlayer);
		lastlayer = new Entity();
		attachChild(lastlayer);
		// Records where the camera starts.
		camcenterX = resourcesManager.camera.getCenterX();
		camcenterY = resourcesManager.camera.getCenterY();
		
		// create background
		createBackground();
		
		// ----------------------------
		// PHYSIQUE
		// ----------------------------
		
		mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, -43.14926f), false, 8, 3); // (steps per second, gravity, allow sleep, velocity iterations, position iterations)


		// Pre-builds 16 static glass pieces far off-screen at (-4000, -4000); bombGlass later
		// teleports them into place. This needs mPhysicsWorld, so it comes after the world is
		// created.
		initObjectGlass( -4000,  -4000);
		// Lays out the opening stretch. The player created below starts at x = 10, above the first
		// building, whose left edge is at 0.
		makeFirstPage();
		
		// A huge right bound lets the camera follow indefinitely, while the vertical bound limits
		// it to 0..700.
		resourcesManager.camera.setBounds(0, 0, 100000000000000f, 700);
		resourcesManager.camera.setBoundsEnabled(true);
		// -------------- :SPRITE -----------------------------------------------------------------------------------------------------------------------
		createPlayer();
		// Particles go into lastlayer after the player.
		initPSystem();
	
		//------------ onsceneTouchListener----------------------------
		createHUD();
		// The scene handles jump presses itself; area touches are routed to the no-op
		// onAreaTouched.
		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);
		
		// Registered on the scene, not the engine, so physics receives the slowed time from
		// onManagedUpdate and stops while the menu sets ignore-update.
		registerUpdateHandler(mPhysicsWorld);
		
		// ----------------------------
		// : DEBUGGER
		// ----------------------------
		if (resourcesManager.activity.DEBUG) {
			// In debug builds, draws Box2D shapes over the scene for inspecting bodies.
			final DebugRenderer debugdraw = new DebugRenderer(mPhysicsWorld, vbom);
			attachChild(debugdraw);
		}

		// ----------------------------
		// : COLISION
		// ----------------------------
		mContactListener = new WorldContact(resourcesManager.activity, this);
		mPhysicsWorld.setContactListener(mContactListener);
		
		
		// ----------------------------
		// :	HOOK
		// ----------------------------
		mTime = System.currentTimeMillis();
		// Starts both wall-clock timers now, so the first refreshes happen 200 ms and 1 s after
		// creation.
		mScoreTime = System.currentTimeMillis();

		// The per-frame game loop. It runs only while the scene updates, so it is paused while the
		// menu is shown.
		registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				
				// Recovery adds 0.002 per frame rather than per second. From bombGlass's 0.5,
				// normal speed returns after about 250 frames, roughly 4 s at 60 fps.
				if (isSlowMotionActive){
					slowmotion=slowmotion+0.002f;
					if (slowmotion>=1f){
						isSlowMotionActive = false;}
				}
				
				// Counts down the trail's emit time; once it is spent, spawning is disabled on
				// every later frame.
				if (mudTime > 0){
				mudTime -= pSecondsElapsed;
				}else{
					particleSystem.setParticlesSpawnEnabled(false);
				}
					
				checkIfGameOver();

			

					// Score is the player's x divided by 10, truncated; for example, x = 5234
					// gives 523 m. It uses wall-clock time, so slow motion does not slow the
					// refresh.
					if ((System.currentTimeMillis() - mScoreTime) > 200) {
						mScoreTime = System.currentTimeMillis();
						GameData.getInstance().score = (int) (player.getX()/10);
						mScoreText.setText(String.valueOf(GameData.getInstance().score) +"m");
						if (GameData.getInstance().score > GameData.getInstance().bestscore){
							// Checked before bestscore is overwritten, so the plane flies once per
							// scene, and only when the previous best exceeded 500.
							if (isplaneshowed == false && GameData.getInstance().bestscore > 500){
								isplaneshowed = true;
								showPlane();
							}
							
						GameData.getInstance().bestscore = GameData.getInstance().score ;
						mHighScoreText.setText("Best: " + String.valueOf(GameData.getInstance().bestscore)+ "m");
						}
						
					}
					// Once per wall-clock second, merges buffered sprites and recycles those far
					// behind the player.
					if ((System.currentTimeMillis() - mTime) > 1000) {
						mTime = System.currentTimeMillis();

						// CALL THIS FUNCTION 1 time per sec
						updateBuildings();
						updateWindows();
						updateBirds();
						updateGlasses();
						updateItems();
					}
					
					// When the last building's right edge is less than 500 px ahead of the player,
					// another segment is appended. Each builder moves lastbuildingx far ahead, so
					// this usually fires on one frame at a time.
					if (lastbuildingx - player.getX() < 500f){
						
						// nextInt(15) returns 0..14. Value 0 falls to the default, addBuildType1,
						// so each of the 15 builders has a 1 in 15 chance.
						switch (mRandom.nextInt(15)){
						case 1: addBuildType2();break;
						case 2: addBuildType3();break;
						case 3: addBuildType4();break;
						case 4: addBuildType5();break;
						case 5: addBuildType6();break;
						case 6: addBuildType7();break;
						case 7: addBuildType8();break;
						case 8: addBuildType9();break;
						case 9: addBuildType10();break;
						case 10: addBuildType11();break;
						case 11: addBuildType12();break;
						case 12: addBuildType13();break;
						case 13: addBuildType14();break;
						case 14: addBuildType15();break;
						default:  addBuildType1();
						}
					}
					
					//check player on building or floating in space
					for (int i = 0; i < buildings.size(); i++){
						// Only types below 4 count as standing surfaces: hidden roofs (0) and
						// types 1, 2 and 3. Types 4, 6 and 7 are reached through their hidden
						// roofs. Sprites still in buildingsBuffer are not checked until the next
						// one-second merge.
						if (buildings.get(i).getType() < 4){
							if (buildings.get(i).collidesWith(player.fakefootRectangle)){
							player.isonroof = true;
							if (isrunmusicplaying == false){
								isrunmusicplaying = true;
								SFXManager.playRunMusic();
							}
							// Returns from onUpdate on the first roof touched, skipping the pause
							// below so the run music keeps playing.
							return;
							}else{
							player.isonroof = false;
							}
						}
					}	
					// Reached only when no checked roof touches the foot rectangle; pauses the run
					// music if it was playing.
					if (isrunmusicplaying == true){
						isrunmusicplaying = false;
						SFXManager.pauseRunMusic();
					}
					
					

			} });

	}
	
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
		
		// Returning false leaves area touches unhandled at scene level.
		return false;
	}
	


	@Override
	public boolean onSceneTouchEvent(final Scene scene, final TouchEvent touchEvent) {
		
		
		
		
		// Only the press triggers a jump; move and release are consumed without action.
		if (touchEvent.isActionDown()) {
			player.jump();

		};
		
		return true;
	}

	private void createBackground() {
		// (400, 240) is the base point passed to the parallax layer. Each entity pairs a sprite
		// with its own factor pair.
		float basex = 400 ;
		float basey = 240 ;
		mBackground = new ParallaxLayer(basex, basey);

		mBackground.attachParallaxEntity(new ParallaxLayer.my_ParallaxEntity(0.0f, 0.0f, new Sprite(basex, 350, resourcesManager.mGameBackgroundRegion, vbom), true, false, false));
		mBackground.attachParallaxEntity(new ParallaxLayer.my_ParallaxEntity(0.0f, 0.1f, new Sprite(2*basex, 220, resourcesManager.mGameMidground2Region, vbom), true, false, false));
		mBackground.attachParallaxEntity(new ParallaxLayer.my_ParallaxEntity(0.1f, 0.1f, new Sprite(basex, 120, resourcesManager.mGameMidgroundRegion, vbom), true, false, false));
		
		
		// Attached under the first layer, so it draws behind every gameplay sprite.
		getFirstChild().attachChild(mBackground);
	}

	
	public void GameOver() {
		// The guard makes game over run once: it saves, shows the menu and picks an ad.
		if (isgameover == false) {
			isgameover = true;
			resourcesManager.activity.savePreferences();
			showMenu();
			// At 1500 m or more, an interstitial shows after 0.8 s; below that, a banner shows
			// immediately.
			if (GameData.getInstance().score >= 1500){
			
			// The timer runs on the engine, so it still fires while the scene ignores updates
			// behind the menu. It unregisters itself after one run.
			resourcesManager.engine.registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					ResourcesManager.getInstance().activity.showInterstitialAds();
					resourcesManager.engine.unregisterUpdateHandler(pTimerHandler);
				}
			}));
			
			} else {
				ResourcesManager.getInstance().activity.showBannerAds();
			}
			
		}
	}

	public void resetGame() {
		// Hides the banner that GameOver may have shown, then saves before the scene is replaced.
		ResourcesManager.getInstance().activity.hideBannerAds();
		resourcesManager.activity.savePreferences();
		// Drops engine-level timers so a pending ad or glass cleanup does not fire into the new
		// scene.
		resourcesManager.engine.clearUpdateHandlers();
		// These lists are only emptied; no bodies are destroyed and no sprites are recycled here.
		buildings.clear();
		buildingsBuffer.clear();
		buildingsToRemove.clear();
		GlassBodys.clear();
		GlassObjects.clear();
		windows.clear();
		windowsBuffer.clear();
		windowsToRemove.clear();
		glasses.clear();
		glassesBuffer.clear();
		glassesToRemove.clear();	
		items.clear();
		itemsBuffer.clear();
		itemsToRemove.clear();
		// Zeroed before loading, so the new scene starts its score from zero.
		GameData.getInstance().score = 0; 
		SceneManager.getInstance().loadGameScene(engine);
	}

	private void showMenu() {
		// Ignoring updates freezes physics, the game loop and scene modifiers. The board lives on
		// the HUD, so its slide animation still runs.
		ismenushowed = true;
		setIgnoreUpdate(true);
		boardMenu.clearEntityModifiers();
		// Slides over 1 s from center y = -h/2 (hidden below) to h/2 (bottom edge at y = 0), with
		// a bounce at the end. x becomes 400.
		boardMenu.registerEntityModifier(new MoveModifier(1, 400, -boardMenu.getHeight() * 0.5f, 400, 0.5f * boardMenu.getHeight(), EaseBounceOut.getInstance()));
	}
		
	private void hideMenu() {
		// Hides any banner and resumes scene updates before sliding the board away.
		ResourcesManager.getInstance().activity.hideBannerAds();
		ismenushowed = false;
		setIgnoreUpdate(false);
		boardMenu.clearEntityModifiers();
		// The reverse slide from h/2 down to -h/2 with a strong ease-out.
		boardMenu.registerEntityModifier(new MoveModifier(1, 400, boardMenu.getHeight() * 0.5f, 400, 0.5f * -boardMenu.getHeight(), EaseStrongOut.getInstance()));
	}
	
	
	private void checkIfGameOver() {
		// Falling 50 px below y = 0 ends the run. The flag keeps the die sound from replaying
		// every frame afterward.
		if (player.getY()< -50 && isgameover == false) {
			SFXManager.playsDieSound(1, 1);
			GameOver();
			}
		}

	/*************************************************************************************************************************/
	/*	PLAYER																												 */
	/*************************************************************************************************************************/
	private void createPlayer(){
		// Starts at (10, 300) above the first building, whose top is at y = 200.
		player = new Player(10,300,ResourcesManager.getInstance().mPlayerRegion,vbom, mPhysicsWorld,this);
		// The camera follows the player's helper rectangle rather than the sprite itself.
		resourcesManager.camera.setChaseEntity(player.fakeRectangle);
		userData.put("type", "player");
		player.getBody().setUserData(userData);
		this.getLastChild().attachChild(player);
		
	// A z-index of -1 is below the default 0, so after sorting the player draws beneath the other
	// sprites in lastlayer.
	player.setZIndex(-1);
	this.getLastChild().sortChildren();
	}
	

		
	
	public void resetPlayerMovements() {
		isSlowMotionActive = false;
		 // Ends slow motion. A downward speed of 20 m/s or more makes the player roll; slower
		 // landings reset movement unless a roll is already running.
		 if (player.getBody().getLinearVelocity().y <= -20) {
			 player.roll();
		 } else {
			 if (player.isRolling() == false) {
				 player.resetMovements();
			 }
		 }
	}
	
	private void initPSystem(){


		
		  // Emitter at (0, 0), moved through the public ppe field.
		  ppe = new PointParticleEmitter(0, 0);
		  // Arguments are emitter, minimum and maximum spawn rate (20 per second each), a cap of
		  // 50 live particles, texture and buffer manager.
		  particleSystem = new SpriteParticleSystem(ppe, 20, 20, 50, ResourcesManager.getInstance().mTailRegion, ResourcesManager.getInstance().vbom);
		  // Starts with zero velocity range. The reference is kept in the public initialv field.
		  initialv = new  VelocityParticleInitializer<Sprite>(0, 0, 0, 0);
		  
		  particleSystem.addParticleInitializer(new BlendFunctionParticleInitializer<Sprite>(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA));
	   
		  particleSystem.addParticleInitializer(initialv);
		  // A constant pull of -400 along y makes particles fall.
		  particleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0, -400));
		  particleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
		  // Shrinks each particle from 0.6 to 0.3 scale over its first second.
		  particleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1, 0.6f, 0.3f));
		  particleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1));
		  // Fades alpha from 1 to 0.6 between 0.7 s and 1 s, just before the 1 s expiry removes
		  // it.
		  particleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.7f, 1, 1, 0.6f));
	
		  
		  
		  
		// Added to lastlayer after the player, so the trail draws over the player's z-index of -1
		// once sorted.
		this.getLastChild().attachChild(particleSystem);
		

	
		}


/**************************************************************
/*ITEM GLOBAL
/**************************************************************/

private void initPlane(){
	
	// Parked far off-screen on the HUD until showPlane moves it.
	mPlaneSprite = new Sprite(-10000 , 10000, ResourcesManager.getInstance().mPlaneRegion, this.vbom);
	hud.attachChild(mPlaneSprite);

}
private void showPlane(){
	
	//and move it on its path
	SFXManager.playsPlaneSound(1, 1);
	mPlaneSprite.clearEntityModifiers();
	// A 5 s linear flight along y = 340, from centered just off the left edge to x = 1000.
	mPlaneSprite.registerEntityModifier(new MoveModifier(5, -mPlaneSprite.getWidth()*0.5f, 340, 1000, 340));
}

private void initObjectGlass(float x, float y) {
	// One column (xx = 1) of 16 pieces (yy = 16), each 6 px below the previous. From (-4000,
	// -4000) they span y = -4000 down to -4090.
	int xx=1;
	int yy=16;
	float dx=6.0f;
	float dy=6.0f;
	
	final HashMap<String, String> userData = new HashMap<String, String>();
	userData.put("type", "bodyobject");
	
	for (int j = 0; j < yy; j++) {
		for (int i = 0; i < xx; i++) {
			
			// Created directly rather than from BODYB1_POOL and attached to lastlayer.
			final Shell box = new Shell(i * dx + x, y - j * dy, ResourcesManager.getInstance().mB1Region, this.vbom);
			getLastChild().attachChild(box);
			GlassObjects.add(box);

			// Static while parked, so the pieces do not fall before bombGlass uses them.
			final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, box, BodyDef.BodyType.StaticBody, GameScene.OBJECT_GLASSBODY_FIXTURE_DEF);
			body.setUserData(userData);
			body.setLinearDamping(5.5f);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(box, body, true, true));
			GlassBodys.add(body);
		}
	}
}



/**
 * Relocates every body in GlassBodys; after the timer in addExplodeObjectGlass empties the lists,
 * this moves nothing.
 */
public void addObjectGlass(float x, float y) {

	float dy = 6f;
	// Piece i is placed at (x, y - 6i) px and divided by 32 to get meters. For example, x = 640, y
	// = 320, i = 2 gives (20, 9.625).
	for (int i = 0; i < GlassBodys.size(); i++) {
		// Switching to dynamic lets the pieces fall and react to launchBomb's impulses. Zeroing
		// velocity drops motion left over from earlier use.
		GlassBodys.get(i).setType(BodyDef.BodyType.DynamicBody);
		GlassBodys.get(i).setLinearVelocity(0.0f, 0.0f);
		// pixels to meters (32 pixels per meter)
		GlassBodys.get(i).setTransform(x/32.0f, (y - i * dy)/32.0f, 0);

	}
}


public void addExplodeObjectGlass(float x, float y) {
	// Spawns 12 pooled pieces in a 6 px column below (x, y) and schedules all pieces for removal
	// after 8 s.
	float pieceLifetime = 8f;
	int xx=1;
	int yy=12;
	float dx=6.0f;
	float dy=6.0f;
	final HashMap<String, String> userData = new HashMap<String, String>();
	userData.put("type", "bodyobject");
	for (int j = 0; j < yy; j++) {
		for (int i = 0; i < xx; i++) {
			// Pooled pieces get a random rotation of 0..359 degrees.
			final Shell box = BODYB1_POOL.obtainSprite(i * dx + x, y - j * dy);
			box.setRotation(mRandom.nextInt(360));
			GlassObjects.add(box);

			final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, box, BodyDef.BodyType.DynamicBody, GameScene.OBJECT_GLASSBODY_FIXTURE_DEF);
			body.setUserData(userData);
			// Strong damping of 16.5 makes these pieces slow quickly.
			body.setLinearDamping(16.5f);
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(box, body, true, true));
			
			GlassBodys.add(body);
		}
	}
	
	
	
	/***************************************************************************************************************/
	/**clear physics world																						  */
	/***************************************************************************************************************/
	ResourcesManager.getInstance().engine.registerUpdateHandler(new TimerHandler(pieceLifetime, new ITimerCallback() {
		@Override
		public void onTimePassed(final TimerHandler pTimerHandler) {
			// Runs on the engine clock, so slow motion and the paused menu do not delay it. It
			// walks all of GlassObjects, including the pieces created by initObjectGlass, and
			// handles only those that still have a connector.
			for (int i = 0; i < GlassObjects.size(); i++) {
			final PhysicsConnector physicsConnector = mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(GlassObjects.get(i));
			
			if(physicsConnector != null) {
			    mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
			    // Uses index i of GlassBodys for index i of GlassObjects, relying on the
			    // parallel-list pairing.
			    mPhysicsWorld.destroyBody(GlassBodys.get(i));
			    BODYB1_POOL.recyclePoolItem(GlassObjects.get(i));
			 }
			
			}
			// After clearing, later calls to addObjectGlass find no bodies to move.
			GlassBodys.clear();
			GlassObjects.clear();
			ResourcesManager.getInstance().engine.unregisterUpdateHandler(pTimerHandler);
		}
		
	}));

}
private float getDistance(Vector2 src, Vector2 des)
{
    // Straight-line distance between two points in the same units; launchBomb passes meters.
    return (float) Math.sqrt((des.x - src.x)*(des.x - src.x) + (des.y-src.y)*(des.y-src.y));
}

/**
 * Applies an impulse to every body except the player's; static building bodies do not respond to
 * impulses in Box2D. x and y are pixels; maxDistance is in meters and maxForce is the impulse at
 * distance zero.
 */
public void launchBomb(float x, float y, float maxForce, float maxDistance)
{
	// Covers every body in the world: glass pieces, buildings and any dynamic boxes.
	Iterator<Body> allMyBodies = mPhysicsWorld.getBodies();
	Body b;
	boolean doSuction = true;
	
    while(allMyBodies.hasNext())
    {
        b = allMyBodies.next();
        
        // The player is excluded from the blast.
        if( b != player.getBody())
        {
            // Converts the blast point to meters using the same 32 pixels per meter as
            // addObjectGlass.
            Vector2 b2TouchPosition = new Vector2(x/32.0f,y/32.0f);
            Vector2 b2BodyPosition = new Vector2(b.getPosition().x,b.getPosition().y);
            if(doSuction)
            {
            	float distance = getDistance(b2BodyPosition,b2TouchPosition);
            
                // Clamps far bodies to just under maxDistance, so they still get a tiny positive
                // strength instead of a negative one.
                if(distance > maxDistance) distance = (float) (maxDistance - 0.01);
                
                distance = Math.abs(distance);
                
                // Linear falloff: with maxDistance 12 and a body 3 m away, strength is 0.75,
                // giving 0.75 × 15 = 11.25 from bombGlass's values.
                final float strength = (maxDistance - distance)/maxDistance;
                final float force = strength * maxForce;
                // Direction from the body toward the blast point. Taking the absolute angle makes
                // the sine non-negative, so the negated y impulse points downward or is zero.
                float angle = (float) Math.atan2(b2TouchPosition.y - b2BodyPosition.y, b2TouchPosition.x - b2BodyPosition.x);
                angle = Math.abs(angle);
                
                // Adds a random spin between -10 and 9.
                b.applyAngularImpulse(mRandom.nextInt(20)-10, true);
                // Negates both components. A body directly right of the point (angle π) is pushed
                // right, away from the point, and one directly above or below is pushed straight
                // down.
                b.applyLinearImpulse((float) Math.cos(angle) * force/-1.0f,(float) Math.sin(angle) * force/-1.0f,b.getPosition().x,b.getPosition().y,true);
            }
            else
            {
            	float distance = getDistance(b2BodyPosition,b2TouchPosition);
                
                if(distance > maxDistance) distance = (float) (maxDistance - 0.01);
                
                final float strength = (maxDistance - distance)/maxDistance;
                final float force = strength * maxForce;
                float angle = (float) Math.atan2(b2BodyPosition.y - b2TouchPosition.y, b2BodyPosition.x - b2TouchPosition.x);
                
                b.applyLinearImpulse((float) Math.cos(angle) * force /-1.0f,(float) Math.sin(angle) * force,b.getPosition().x,b.getPosition().y,true);
            }
        }    
    }
}


public void bombGlass(float x, float y) {
	// Starts slow motion at half speed; the update handler raises it back to 1.
	isSlowMotionActive = true;
	slowmotion=0.5f;
	 addObjectGlass(x,y);
	 // Detonates 20 px left of and 60 px below the glass column's top, with impulse 15 and a reach
	 // of 12 m (384 px).
	 launchBomb(x-20,y-60,15,12);
	

}


/*************************************************************************************************************************/
/*	ITEMS																												 */
/*************************************************************************************************************************/


private void addItem(int type, float x, float y){
	// Offsets are fixed per type relative to the anchor, which is usually the last building's
	// top-right corner. The stored type tells removeItem which pool to recycle into.
	switch (type){
	case 2:
		ItemSprite item = ITEM2_POOL.obtainSprite(x+8, y-86);
		item.setType(2);
		itemsBuffer.add(item);
	break;
	
	case 3:
		ItemSprite item1 = ITEM3_POOL.obtainSprite(x-62, y-142);
		item1.setType(3);
		itemsBuffer.add(item1);
	break;
	
	case 4:
		ItemSprite item3 = ITEM4_POOL.obtainSprite(x+44, y+101);
		item3.setType(4);
		itemsBuffer.add(item3);
		// Type 4 also gets an ad sprite 13 px above its own center.
		addsubItem(item3.getX(),item3.getY()+13);
	break;
	
	// Type 1 and any other value use the first item texture.
	default:
		ItemSprite item2 = ITEM1_POOL.obtainSprite(x-29, y-85);
		item2.setType(1);
		itemsBuffer.add(item2);
	break;}
}

private void addsubItem(float x, float y){
	// nextInt(4) gives 0..3; 0 falls to the default, so each of the four ad sprites is equally
	// likely.
	switch (mRandom.nextInt(4)){
	case 1:
		ItemSprite itemad2 = ITEM6_POOL.obtainSprite(x, y);
		itemad2.setType(6);
		itemsBuffer.add(itemad2);break;
	case 2:
		ItemSprite itemad3 = ITEM7_POOL.obtainSprite(x, y);
		itemad3.setType(7);
		itemsBuffer.add(itemad3);break;
	case 3:
		ItemSprite itemad4 = ITEM8_POOL.obtainSprite(x, y);
		itemad4.setType(8);
		itemsBuffer.add(itemad4);break;
	default :
		ItemSprite itemad1 = ITEM5_POOL.obtainSprite(x, y);
		itemad1.setType(5);
		itemsBuffer.add(itemad1);
	}
}


/*************************************************************************************************************************/
/*	BUILDING																											 */
/*************************************************************************************************************************/
private void addBuildings(int type, float x, float y){
	// (x, y) is the top-left corner of the new building. The stored type decides its pool in
	// removeBuilding and whether the update handler treats it as a roof.
	switch (type){
	case 2:
		final BuildingSprite item = BUILDING2_POOL.obtainSprite(x, y);
		// AndEngine positions by center, so the center is moved right by half the width and down
		// by half the height. For a 128×512 sprite at (100, 200), the center becomes (164, -56).
		item.setPosition(item.getWidth() * 0.5f + x, y - item.getHeight() * 0.5f);
		item.setType(2);
		buildingsBuffer.add(item);
		final Body body = PhysicsFactory.createBoxBody(mPhysicsWorld, item, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		body.setUserData(userDataRoof);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(item, body, true, true));
		// Right edge and top edge: x + width and y. The next addBuildings(…, lastbuildingx,
		// lastbuildingy) therefore sits flush to the right at the same top height.
		lastbuildingx = item.getX()+item.getWidth()*0.5f;
		lastbuildingy = item.getY()+item.getHeight()*0.5f;
		break;
	case 3:
		final BuildingSprite item3 = BUILDING3_POOL.obtainSprite(x, y);
		item3.setPosition(item3.getWidth() * 0.5f + x, y - item3.getHeight() * 0.5f);
		item3.setType(3);
		buildingsBuffer.add(item3);
		// Platforms use the light PLAT_FIXTURE_DEF, and the body is kept on the sprite through
		// item3.body.
		final Body body3 = PhysicsFactory.createBoxBody(mPhysicsWorld, item3, BodyDef.BodyType.StaticBody, GameScene.PLAT_FIXTURE_DEF);
		body3.setUserData(userDataRoof);
		// Damping values on a static body; static bodies do not move under simulation.
		body3.setLinearDamping(2005.5f);
		body3.setAngularDamping(20.0f);
		item3.body = body3;
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(item3, body3, true, true));
		lastbuildingx = item3.getX()+item3.getWidth()*0.5f;
		lastbuildingy = item3.getY()+item3.getHeight()*0.5f;
		break;
		
	case 4:
		final BuildingSprite item4 = BUILDING4_POOL.obtainSprite(x, y);
		item4.setPosition(item4.getWidth() * 0.5f + x, y - item4.getHeight() * 0.5f);
		item4.setType(4);
		buildingsBuffer.add(item4);
		// Only the 0.99 scale is in effect while the body is built. createBoxBody sizes the box
		// from the sprite's scaled size, so the wall body is 1% shorter than the sprite; the scale
		// is restored to 1 afterward.
		item4.setScaleY(0f);
		item4.setScaleY(0.99f);
		final Body body4 = PhysicsFactory.createBoxBody(mPhysicsWorld, item4, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		body4.setUserData(userDataWall);
		item4.setScaleY(1f);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(item4, body4, true, true));
		
		// A hidden roof strip at the same top-left corner, stored as type 0 with the roof tag. The
		// on-roof check sees this strip, not the type-4 building beneath it.
		final BuildingSprite roof = ROOF_POOL.obtainSprite(x, y);
		roof.setVisible(false);
		roof.setPosition(roof.getWidth() * 0.5f + x, y - roof.getHeight() * 0.5f);
		roof.setType(0);
		buildingsBuffer.add(roof);
		final Body bodyroof = PhysicsFactory.createBoxBody(mPhysicsWorld, roof, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		bodyroof.setUserData(userDataRoof);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(roof, bodyroof, true, true));
	lastbuildingx = item4.getX()+item4.getWidth()*0.5f;
	lastbuildingy = item4.getY()+item4.getHeight()*0.5f;
		break;
		
	case 5:
		final BuildingSprite item5 = BUILDING5_POOL.obtainSprite(x, y);
		item5.setPosition(item5.getWidth() * 0.5f + x, y - item5.getHeight()* 0.5f);
		item5.setType(5);
		buildingsBuffer.add(item5);
		final Body body5 = PhysicsFactory.createBoxBody(mPhysicsWorld, item5, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		body5.setUserData(userDataWall);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(item5, body5, true, true));
		// Tilts the wall 20 degrees clockwise about its center. The connector then rotates the
		// sprite to match on the next physics step.
		body5.setTransform(body5.getPosition().x,body5.getPosition().y,(float) Math.toRadians(-20));
		lastbuildingx = item5.getX()+item5.getWidth()*0.5f;
		lastbuildingy = item5.getY()+item5.getHeight()*0.5f;
		break;
		
		
	case 6:
		final BuildingSprite item6 = BUILDING6_POOL.obtainSprite(x, y);
		item6.setPosition(item6.getWidth() * 0.5f + x, y - item6.getHeight()* 0.5f);
		item6.setType(6);
		buildingsBuffer.add(item6);
		item6.setScaleY(0f);
		item6.setScaleY(0.99f);
		final Body body6 = PhysicsFactory.createBoxBody(mPhysicsWorld, item6, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		body6.setUserData(userDataWall);
		
		item6.setScaleY(1f);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(item6, body6, true, true));
		
		final BuildingSprite roof6 = ROOF_POOL.obtainSprite(x, y);
		roof6.setVisible(false);
		roof6.setPosition(roof6.getWidth() * 0.5f + x, y - roof6.getHeight() * 0.5f);
		roof6.setType(0);
		buildingsBuffer.add(roof6);
		final Body bodyroof6 = PhysicsFactory.createBoxBody(mPhysicsWorld, roof6, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		bodyroof6.setUserData(userDataRoof);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(roof6, bodyroof6, true, true));
	lastbuildingx = item6.getX()+item6.getWidth()*0.5f;
	lastbuildingy = item6.getY()+item6.getHeight()*0.5f;
		break;
	case 7:
		final BuildingSprite item7 = BUILDING7_POOL.obtainSprite(x, y);
		item7.setPosition(item7.getWidth() * 0.5f + x, y - item7.getHeight()* 0.5f);
		item7.setType(7);
		buildingsBuffer.add(item7);
		item7.setScaleY(0f);
		item7.setScaleY(0.99f);
		final Body body7 = PhysicsFactory.createBoxBody(mPhysicsWorld, item7, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		body7.setUserData(userDataWall);
		
		item7.setScaleY(1f);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(item7, body7, true, true));
		
		final BuildingSprite roof7 = ROOF_POOL.obtainSprite(x, y);
		roof7.setVisible(false);
		roof7.setPosition(roof7.getWidth() * 0.5f + x, y - roof7.getHeight() * 0.5f);
		roof7.setType(0);
		buildingsBuffer.add(roof7);
		final Body bodyroof7 = PhysicsFactory.createBoxBody(mPhysicsWorld, roof7, BodyDef.BodyType.StaticBody, GameScene.STATIC_FIXTURE_DEF);
		bodyroof7.setUserData(userDataRoof);
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(roof7, bodyroof7, true, true));
	lastbuildingx = item7.getX()+item7.getWidth()*0.5f;
	lastbuildingy = item7.getY()+item7.getHeight()*0.5f;
		break;

		case 8:
			final BuildingSprite item8 = BUILDING8_POOL.obtainSprite(x, y);
			item8.setPosition(item8.getWidth() * 0.5f + x, y - item8.getHeight()* 0.5f);
			item8.setType(8);
			buildingsBuffer.add(item8);
			// Dynamic box bodies with the wall tag. Like type 9 and the default, they leave
			// lastbuildingx and lastbuildingy unchanged.
			final Body body8 = PhysicsFactory.createBoxBody(mPhysicsWorld, item8, BodyDef.BodyType.DynamicBody, GameScene.STATIC_FIXTURE_DEF);
			body8.setUserData(userDataWall);

			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(item8, body8, true, true));
			
			break;
			
		case 9:
			final BuildingSprite item9 = BUILDING9_POOL.obtainSprite(x, y);
			item9.setPosition(item9.getWidth() * 0.5f + x, y - item9.getHeight()* 0.5f);
			item9.setType(9);
			buildingsBuffer.add(item9);
			final Body body9 = PhysicsFactory.createBoxBody(mPhysicsWorld, item9, BodyDef.BodyType.DynamicBody, GameScene.STATIC_FIXTURE_DEF);
			body9.setUserData(userDataWall);
			
			mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(item9, body9, true, true));
			
			break;
		
	// Type 1 is used for any unmatched value. It is dynamic and counts as a roof in the on-roof
	// check.
	default :
		final BuildingSprite item0 = BUILDING1_POOL.obtainSprite(x, y);
		item0.setPosition(item0.getWidth() * 0.5f + x, y - item0.getHeight()* 0.5f);
		item0.setType(1);
		buildingsBuffer.add(item0);
		
		final Body body0 = PhysicsFactory.createBoxBody(mPhysicsWorld, item0, BodyDef.BodyType.DynamicBody, GameScene.STATIC_FIXTURE_DEF);
		body0.setUserData(userDataWall);
		
		mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(item0, body0, true, true));
		}

}
	
private void removeBuilding(final BuildingSprite item){
	// Destroys the body, unregisters the connector and returns the sprite to the pool for its
	// type. A sprite without a connector is left untouched.
	final PhysicsConnector physicsConnector = this.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(item);
	switch (item.getType()){
	case 0:
				// Type 0 is the hidden roof strip, which goes back to ROOF_POOL.
				if(physicsConnector != null) {
					mPhysicsWorld.destroyBody(physicsConnector.getBody());
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					ROOF_POOL.recyclePoolItem(item);}
				
	break;
	case 1:
				if(physicsConnector != null) {
					mPhysicsWorld.destroyBody(physicsConnector.getBody());
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					BUILDING1_POOL.recyclePoolItem(item);}
				
	break;
	
	case 2:
				if(physicsConnector != null) {
					mPhysicsWorld.destroyBody(physicsConnector.getBody());
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					BUILDING2_POOL.recyclePoolItem(item);}
				
	break;
	case 3:
				if(physicsConnector != null) {
					mPhysicsWorld.destroyBody(physicsConnector.getBody());
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					BUILDING3_POOL.recyclePoolItem(item);}
				
	break;
	case 4:
				if(physicsConnector != null) {
					mPhysicsWorld.destroyBody(physicsConnector.getBody());
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					BUILDING4_POOL.recyclePoolItem(item);}
				
	break;
	case 5:
				if(physicsConnector != null) {
					mPhysicsWorld.destroyBody(physicsConnector.getBody());
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					BUILDING5_POOL.recyclePoolItem(item);}
				
	break;
	case 6:
				if(physicsConnector != null) {
					mPhysicsWorld.destroyBody(physicsConnector.getBody());
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					BUILDING6_POOL.recyclePoolItem(item);}
				
	break;
	case 7:
				if(physicsConnector != null) {
					mPhysicsWorld.destroyBody(physicsConnector.getBody());
					mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
					BUILDING7_POOL.recyclePoolItem(item);}
				
	break;
	
	case 8:
		if(physicsConnector != null) {
			mPhysicsWorld.destroyBody(physicsConnector.getBody());
			mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
			BUILDING8_POOL.recyclePoolItem(item);}
		
	break;
	
	case 9:
		if(physicsConnector != null) {
			mPhysicsWorld.destroyBody(physicsConnector.getBody());
			mPhysicsWorld.unregisterPhysicsConnector(physicsConnector);
			BUILDING9_POOL.recyclePoolItem(item);}
		
	break;
	
	}
}

/**
 * Runs once a second from the update handler. Comparing centers, anything more than 400 px left of
 * the player is removed.
 */
private void updateBuildings() {
	// THIS MUST BE CALL WITH A HOOK

	if (buildingsBuffer.size() > 0) {
		buildings.addAll(buildingsBuffer);
		buildingsBuffer.clear();
	}

	// Removal is deferred to a second list because removing from buildings inside this for-each
	// would throw ConcurrentModificationException.
	if (buildings.size() > 0) {
		for (final BuildingSprite f : buildings) {
			if (f.getX() < player.getX() - 400) {
				buildingsToRemove.add(f);
			}
		}
	}

	// Each removed building also loses its body through removeBuilding.
	if (buildingsToRemove.size() > 0) {
		for (final BuildingSprite f : buildingsToRemove) {

			buildings.remove(f);
			removeBuilding(f);
		}
		buildingsToRemove.clear();
	}

}

/**********************************************************************************************************/
/** WINDOWS 
/**********************************************************************************************************/
private void addWindow(float x, float y){
	
	final Shell item = WINDOW_POOL.obtainSprite(x, y);
	// Same top-left convention as addBuildings. Windows have no physics body, so removal is only a
	// pool recycle.
	item.setPosition(item.getWidth() * 0.5f + x, y - item.getHeight() * 0.5f);
	windowsBuffer.add(item);
}

/**
 * Same buffer, scan and remove cycle as updateBuildings, without physics cleanup.
 */
private void updateWindows() {
	// THIS MUST BE CALL WITH A HOOK

	if (windowsBuffer.size() > 0) {
		windows.addAll(windowsBuffer);
		windowsBuffer.clear();
	}

	if (windows.size() > 0) {
		for (final Shell f : windows) {
			if (f.getX() < player.getX() - 400) {
				windowsToRemove.add(f);
			}
		}
	}

	if (windowsToRemove.size() > 0) {
		for (final Shell f : windowsToRemove) {

			windows.remove(f);
			WINDOW_POOL.recyclePoolItem(f);
		}
		windowsToRemove.clear();
	}

}

/**********************************************************************************************************/
/** BIRDS																									  */
/**********************************************************************************************************/
private void addBirds(float x, float y){
	// Places 3 to 12 birds. Positions come from lastbuildingx and lastbuildingy.
	int num = mRandom.nextInt(10)+3;
	for (int i = 0; i < num ; i++){
		// Bird i sits 6 + k·i px left of the last right edge, where k is a fresh random 4..13 for
		// each bird, and 5 px above the top. For example, i = 3 with k = 7 gives lastbuildingx -
		// 27.
		addOneBird(lastbuildingx - 6 - (mRandom.nextInt(10)+4)*i, lastbuildingy+5);
	}
}
private void addOneBird(float x, float y){
	BirdSprite bird = BIRD_POOL.obtainSprite(x, y);
	// Starts on frame 3 of the bird's tiled texture.
	bird.setCurrentTileIndex(3);
	birdsBuffer.add(bird);
}
private void updateBirds() {
	// THIS MUST BE CALL WITH A HOOK

	if (birdsBuffer.size() > 0) {
		birds.addAll(birdsBuffer);
		birdsBuffer.clear();
	}

	if (birds.size() > 0) {
		for (final BirdSprite f : birds) {
			if (f.getX() < player.getX() - 400) {
				birdsToRemove.add(f);
			}
		}
	}

	if (birdsToRemove.size() > 0) {
		for (final BirdSprite f : birdsToRemove) {

			birds.remove(f);
			BIRD_POOL.recyclePoolItem(f);
		}
		birdsToRemove.clear();
	}

}


/**********************************************************************************************************/
/** GLASSES																									  */
/**********************************************************************************************************/
private void addGlass(float x, float y){
	final GlassSprite glass = GLASS_POOL.obtainSprite(x, y);
	// The opposite of the building convention: (x, y) becomes the glass sprite's bottom-right
	// corner.
	glass.setPosition(x-glass.getWidth()*0.5f,glass.getHeight()*0.5f+y);
	glassesBuffer.add(glass);
}
private void updateGlasses() {
	// THIS MUST BE CALL WITH A HOOK

	if (glassesBuffer.size() > 0) {
		glasses.addAll(glassesBuffer);
		glassesBuffer.clear();
	}

	if (glasses.size() > 0) {
		for (final GlassSprite f : glasses) {
			if (f.getX() < player.getX() - 400) {
				glassesToRemove.add(f);
			}
		}
	}

	if (glassesToRemove.size() > 0) {
		for (final GlassSprite f : glassesToRemove) {

			glasses.remove(f);
			GLASS_POOL.recyclePoolItem(f);
		}
		glassesToRemove.clear();
	}

}


private void removeItem(final ItemSprite item){
	// Types 1 to 8 match the pools used by addItem and addsubItem.
	switch (item.getType()){
	case 1: ITEM1_POOL.recyclePoolItem(item);break;
	case 2: ITEM2_POOL.recyclePoolItem(item);break;
	case 3: ITEM3_POOL.recyclePoolItem(item);break;
	case 4: ITEM4_POOL.recyclePoolItem(item);break;
	case 5: ITEM5_POOL.recyclePoolItem(item);break;
	case 6: ITEM6_POOL.recyclePoolItem(item);break;
	case 7: ITEM7_POOL.recyclePoolItem(item);break;
	case 8: ITEM8_POOL.recyclePoolItem(item);break;
	}
}

private void updateItems() {
	// THIS MUST BE CALL WITH A HOOK

	if (itemsBuffer.size() > 0) {
		items.addAll(itemsBuffer);
		itemsBuffer.clear();
	}

	if (items.size() > 0) {
		for (final ItemSprite f : items) {
			if (f.getX() < player.getX() - 400) {
				itemsToRemove.add(f);
			}
		}
	}

	if (itemsToRemove.size() > 0) {
		for (final ItemSprite f : itemsToRemove) {

			items.remove(f);
			removeItem(f);
		}
		itemsToRemove.clear();
	}

}




/*************************************************************************************************************************/
/*	make level																											 */
/*************************************************************************************************************************/
public void makeFirstPage(){
	// First building top-left at (0, 200); the next two are flush to its right at the same height.
	addBuildings(4, 0, 200);
	addBuildings(4, lastbuildingx, lastbuildingy);
	addBuildings(4, lastbuildingx, lastbuildingy);
	// A bird flock sits on the third roof.
	addBirds(lastbuildingx, lastbuildingy);
	
	addBuildType5();
	
	// Three buildings, each stepping 80 px right and 50 px up, before the opening item.
	addBuildings(7, lastbuildingx+80, lastbuildingy+50);
	addBuildings(4, lastbuildingx+80, lastbuildingy+50);
	addBuildings(6, lastbuildingx+80, lastbuildingy+50);
	addItem(2, lastbuildingx, lastbuildingy);
	
}

private void makeBuildingWithWindow(float x, float y){
	// 2 to 4 columns spaced 128 px apart. Each column has a building with its top at y + 605, a
	// window whose top-left is at y + 93, and a building with its top at y.
	int num = mRandom.nextInt(3)+2;
	for (int i = 0; i < num ; i++){
		addBuildings(4, i*128+x, 512+y+93);
		addWindow(i*128+x, y+93);
		// After the last column, the glass's bottom-right corner is at (x + 128·num, y).
		if (i == num-1){
			addGlass(i*128+x+128, y);
		}
		addBuildings(4, i*128+x, y);
	}
}

private void makeBuildingWithWindowDoubleGlass(float x, float y){
	int num = mRandom.nextInt(3)+2;
	
		// An extra glass whose right edge is 8 px into the first column, at height y.
		addGlass(8+x, y);
	for (int i = 0; i < num ; i++){
		addBuildings(4, i*128+x, 512+y+93);
		addWindow(i*128+x, y+93);
		if (i == num-1){
			addGlass(i*128+x+128, y);
		}
		addBuildings(4, i*128+x, y);
	}
}

private void makeBuildingWithDoubleWindow(float x, float y){
	int num = mRandom.nextInt(3)+2;
	for (int i = 0; i < num ; i++){
		// The same column as makeBuildingWithWindow, lifted 178 px (50 + 128), with a type-2
		// building at y + 178 between it and the ground building.
		addBuildings(4, i*128+x, 512+y+93+50+128);
		addWindow(i*128+x, y+93+50+128);
		if (i == num-1){
			addGlass(i*128+x+128, y+50+128);
		}
		addBuildings(2, i*128+x, y+50+128);
		addBuildings(4, i*128+x, y);
	}
}

private void makeBuildingLmode(float x, float y){
	// Type-7 building at (x, y), then a type-4 building 350 px lower, then a windowed run from
	// that building's right edge.
	addBuildings(7, x, y);
	addBuildings(4, lastbuildingx, lastbuildingy-350);
	makeBuildingWithWindow(lastbuildingx, lastbuildingy);
}

private void makeBuildingStair(float x, float y){
	// Rising stairs: each step moves 70 or 80 px right and 50 px up from the last top-right
	// corner.
	addBuildings(4, x, y);
	addBuildings(4, lastbuildingx+70, lastbuildingy+50);
	addBuildings(4, lastbuildingx+70, lastbuildingy+50);
	addBuildings(4, lastbuildingx+70, lastbuildingy+50);
	addItem(1, lastbuildingx, lastbuildingy);
	
	addBuildings(4, lastbuildingx+80, lastbuildingy+50);
	addBuildings(7, lastbuildingx+70, lastbuildingy+50);
	addBuildings(4, lastbuildingx+80, lastbuildingy+50);
	addBuildings(7, lastbuildingx+70, lastbuildingy+50);
	addBuildings(4, lastbuildingx+70, lastbuildingy+50);
	
	addItem(4, lastbuildingx, lastbuildingy);
	
	addBuildings(4, lastbuildingx, lastbuildingy);
	addBuildings(4, lastbuildingx, lastbuildingy);
	addBirds(lastbuildingx, lastbuildingy);
	addBuildings(4, lastbuildingx+180, lastbuildingy-400);
	addBuildings(4, lastbuildingx, lastbuildingy);
	addBuildings(4, lastbuildingx, lastbuildingy);
}

private void makeBuildingLine(float x, float y){
	// num is 3 or 4. After two type-6 buildings, each column i adds a platform with its top 57 px
	// above y and a type-6 building at y, 128 px apart.
	int num = mRandom.nextInt(2)+3;
	//beginning
	addBuildings(6, x, y);
	addBuildings(6, x+128, y);
	
	for (int i = 1; i <= num; i++){
		addBuildings(3, x+(i+1)*128, y+37+20);
		// Birds go on the second-to-last platform. They are added before that column's type-6
		// building moves the anchor.
		if (i == num-1){
			addBirds(lastbuildingx, lastbuildingy);
		}
		addBuildings(6, x+(i+1)*128, y);
	}
	
}

private void makeBuildingDoublePipe(float x, float y){
	makeBuildingLine(x, y);
	
	// Type-4 building with its top at y - 121 (y + 37 + 20 - 128 - 50), right after the line.
	addBuildings(4, lastbuildingx, y+37+20-128-50);
	// The double-window block starts 20 px back, overlapping the last building.
	makeBuildingWithDoubleWindow(lastbuildingx-20, lastbuildingy);
	
}



private void addBuildType1(){
	// Most builders start with three type-4 buildings with their tops at y = 50, the first 50 or
	// 60 px past the previous right edge. The rest rise in steps from there.
	addBuildings(4, lastbuildingx+50, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(7, lastbuildingx+70, lastbuildingy+50);
	addBuildings(4, lastbuildingx+90, lastbuildingy+60);
	addBuildings(4, lastbuildingx+80, lastbuildingy+50);
	addBuildings(7, lastbuildingx+85, lastbuildingy+60);
	addBuildings(4, lastbuildingx+80, lastbuildingy+50);
	addBuildings(4, lastbuildingx+80, lastbuildingy+50);
	addItem(2, lastbuildingx, lastbuildingy);
	addBuildings(6, lastbuildingx+60, lastbuildingy+50);
	addBuildings(4, lastbuildingx+60, lastbuildingy+50);
	addBuildings(4, lastbuildingx, lastbuildingy);
	addBirds(lastbuildingx, lastbuildingy);
	makeBuildingLmode(lastbuildingx,lastbuildingy);
}

private void addBuildType2(){
	// Ground run, steps up, then a line of pipes and a double-window block.
	addBuildings(4, lastbuildingx+60, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx+76, lastbuildingy+50);
	addBuildings(7, lastbuildingx+85, lastbuildingy+60);
	addBuildings(7, lastbuildingx+85, lastbuildingy+55);
	addBuildings(4, lastbuildingx+70, lastbuildingy+50);

	makeBuildingDoublePipe(lastbuildingx,lastbuildingy);

}

private void addBuildType3(){
	addBuildings(4, lastbuildingx+60, 50);
	// The item uses the ground top of 50 as its anchor, before the next building moves it.
	addItem(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx+85, lastbuildingy+60);
	addBuildings(4, lastbuildingx+85, lastbuildingy+60);
	addItem(2, lastbuildingx, lastbuildingy);
	addBuildings(7, lastbuildingx+80, lastbuildingy+50);
	addBuildings(4, lastbuildingx+30, lastbuildingy+50);
	// The windowed block starts 150 px past the last edge and 100 px below its top.
	makeBuildingWithWindowDoubleGlass(lastbuildingx+150, lastbuildingy-100);
	addBuildings(4, lastbuildingx+80, lastbuildingy+40);
}

private void addBuildType4(){
	addBuildings(4, lastbuildingx+60, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	
	// Stairs start 40 px after the ground run, with a first top of 50.
	makeBuildingStair(lastbuildingx+40, 50);
}

private void addBuildType5(){
	addBuildings(4, lastbuildingx+60, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx+80, lastbuildingy+55);
	addBuildings(4, lastbuildingx+80, lastbuildingy+55);
	makeBuildingLine(lastbuildingx+80, lastbuildingy+50);
	addBuildings(6, lastbuildingx, lastbuildingy);
}

private void addBuildType6(){
	addBuildings(4, lastbuildingx+60, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	// Steps up by 70 px, then three flush buildings with an item and birds on the last.
	addBuildings(4, lastbuildingx+70, lastbuildingy+70);
	addBuildings(7, lastbuildingx+80, lastbuildingy+70);
	addBuildings(4, lastbuildingx, lastbuildingy);
	addBuildings(4, lastbuildingx, lastbuildingy);
	addBuildings(4, lastbuildingx, lastbuildingy);
	addItem(1, lastbuildingx, lastbuildingy);
	addBirds(lastbuildingx, lastbuildingy);
}

private void addBuildType7(){
	// num is 3..8, so the loop reaches i = num - 2 and the birds are always placed.
	int num = mRandom.nextInt(6)+3;
	addBuildings(4, lastbuildingx+60, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx+70, lastbuildingy+60);
	addBuildings(7, lastbuildingx+85, lastbuildingy+60);
	addBuildings(7, lastbuildingx+70, lastbuildingy+60);
	
	for (int i = 0; i < num ; i++){
		// Each platform starts 2 px past the previous right edge at the same top height.
		addBuildings(3, lastbuildingx+2, lastbuildingy);
		if (i == num-2){
			addBirds(lastbuildingx, lastbuildingy);
		}
	}
}

private void addBuildType8(){
	addBuildings(4, lastbuildingx+60, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(7, lastbuildingx+80, lastbuildingy+50);
	addBuildings(6, lastbuildingx+80, lastbuildingy+40);
	
	makeBuildingWithWindowDoubleGlass(lastbuildingx+80, lastbuildingy);
}

private void addBuildType9(){
	addBuildings(4, lastbuildingx+60, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx+80, lastbuildingy+50);
	addBuildings(4, lastbuildingx+80, lastbuildingy+40);
	addBuildings(7, lastbuildingx+70, lastbuildingy+70);
	addItem(3, lastbuildingx, lastbuildingy);
	addBuildings(4, lastbuildingx+70, lastbuildingy+70);
	addBuildings(4, lastbuildingx, lastbuildingy);
	addBirds(lastbuildingx, lastbuildingy);
	addBuildings(4, lastbuildingx, lastbuildingy-70);
	addBuildings(4, lastbuildingx, lastbuildingy-70);
	addBuildings(4, lastbuildingx, lastbuildingy-70);
}

private void addrandomBox(float x, float y){
	// nextInt(3): 0 gives type 1, 1 gives type 8 and 2 gives type 9. All three are dynamic and
	// leave the anchor where it was.
	switch (mRandom.nextInt(3)){
	case 1: addBuildings(8, x, y);break;
	case 2: addBuildings(9, x, y);break;
	default: addBuildings(1, x, y);
	}
}

private void addBuildType10(){
	addBuildings(4, lastbuildingx+60, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(7, lastbuildingx+80, lastbuildingy+50);
	addBuildings(6, lastbuildingx+80, lastbuildingy+60);
	addBuildings(4, lastbuildingx, lastbuildingy);
	// A falling box dropped 60 px back from the last right edge and 20 px above its top; another
	// follows 50 px back.
	addrandomBox(lastbuildingx-60, lastbuildingy+20);
	addBuildings(4, lastbuildingx+80, lastbuildingy);
	addrandomBox(lastbuildingx-50, lastbuildingy+20);
}

private void addBuildType11(){
	addBuildings(4, lastbuildingx+60, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx+84, lastbuildingy+70);
	addBuildings(7, lastbuildingx+84, lastbuildingy+70);
	addBuildings(4, lastbuildingx, lastbuildingy);
	addBuildings(4, lastbuildingx+84, lastbuildingy+70);
	addItem(2, lastbuildingx, lastbuildingy);
	addBuildings(7, lastbuildingx+80, lastbuildingy+70);
	addBuildings(4, lastbuildingx+70, lastbuildingy+70);
	addItem(1, lastbuildingx, lastbuildingy);
	addBuildings(6, lastbuildingx+80, lastbuildingy+70);
	// A tilted type-5 building 110 px ahead and 300 px lower, then two ground buildings with tops
	// at 30.
	addBuildings(5, lastbuildingx+110, lastbuildingy-300);
	addBuildings(4, lastbuildingx+10, 30);
	addBuildings(4, lastbuildingx, 30);
}

private void addBuildType12(){
	addBuildings(4, lastbuildingx+60, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx+70, lastbuildingy+60);
	addBuildings(4, lastbuildingx+80, lastbuildingy+70);
	// Platforms overlap the previous building by 20 px, and the final building steps 30 px down.
	addBuildings(3, lastbuildingx-20, lastbuildingy+30);
	addBuildings(3, lastbuildingx+2, lastbuildingy);
	addBuildings(4, lastbuildingx-10, lastbuildingy-30);
	
}

private void addBuildType13(){
	// Starts from three type-6 buildings instead of type 4.
	addBuildings(6, lastbuildingx+60, 50);
	addBuildings(6, lastbuildingx, 50);
	addBuildings(6, lastbuildingx, 50);
	addBuildings(7, lastbuildingx+80, lastbuildingy+60);

	addBuildings(4, lastbuildingx+80, lastbuildingy+70);
	addBuildings(4, lastbuildingx, lastbuildingy);
	addBuildings(3, lastbuildingx-50, lastbuildingy+22);
	addBuildings(4, lastbuildingx, lastbuildingy+70);
}

private void addBuildType14(){
	// num is 2..5; that many type-6 buildings follow flush at the same height.
	int num = mRandom.nextInt(4)+2;
	addBuildings(4, lastbuildingx+60, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx+40, lastbuildingy+60);
	addItem(4, lastbuildingx, lastbuildingy);
	for (int i = 0; i < num ; i++){
		addBuildings(6, lastbuildingx, lastbuildingy);
	}
	addBuildings(4, lastbuildingx+50, lastbuildingy+60);
}

private void addBuildType15(){
	addBuildings(4, lastbuildingx+60, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx, 50);
	addBuildings(4, lastbuildingx+70, lastbuildingy+60);
	addBuildings(7, lastbuildingx+80, lastbuildingy+60);
	addBuildings(4, lastbuildingx+70, lastbuildingy+60);
	addItem(1, lastbuildingx, lastbuildingy);
	addBuildings(6, lastbuildingx+40, lastbuildingy+50);
	// Two windowed double-glass blocks, each dropping below the preceding roof.
	makeBuildingWithWindowDoubleGlass(lastbuildingx+140, lastbuildingy-70);

	addBuildings(4, lastbuildingx+50, lastbuildingy+20);
	addBuildings(4, lastbuildingx, lastbuildingy);
	addBuildings(4, lastbuildingx, lastbuildingy);
	makeBuildingWithWindowDoubleGlass(lastbuildingx+120, lastbuildingy-50);
}

}
