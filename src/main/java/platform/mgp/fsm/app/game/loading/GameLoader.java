/*
 * Runs a game load as a chain of stages (game info, core, package) and then starts the game. Every
 * stage reports back to one shared listener, which advances stageIndex and either loads the next
 * stage with the game info or, after the last stage, launches. When the game-info stage finishes,
 * the listener copies that info, the dynamic config and an authorization JSON into the host's
 * proxy, and builds the engine object that matches the engine number. At launch, engine 1 gets a
 * page host whose runtime properties and native player are set up here. Engines 1 and 5 then get
 * an optional test label and afterStartGame. Progress, tips and errors go to a LoadingCallback,
 * which must be assigned before any stage finishes.
 */
package platform.mgp.fsm.app.game.loading;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import common.ui.util.ViewUtils;
import platform.mgp.fsm.app.game.config.GameFlags;
import platform.mgp.fsm.app.game.engine.nativegame.RealFstApp;
import platform.mgp.fsm.app.game.proxy.ProxyFstApp;
import platform.mgp.fsm.app.game.proxy.ProxyFstApp.ProxyFstAppHost;
import platform.mgp.fsm.app.game.state.DynamicConfigState;
import platform.mgp.fsm.app.game.state.GameHostContext;
import platform.mgp.player.PageHost;
import platform.mgp.player.RuntimeContainer;
import app.download.runtime.api.core.GameRuntime;
import app.minigame.platform.sdk.SdkHolder;
import app.sud.game.SudFstGame;
import app.sud.loading.CoreStageLoader;
import app.sud.loading.GameState;
import app.sud.loading.LoadStrategy;
import app.sud.loading.MgInfoLoader;
import app.sud.loading.PackageStage;
import app.sud.loading.StageHolder;
import app.ui.widgets.LoadingOverlay;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import tech.sud.logger.LogUtils;
import tech.sud.mgp.R;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.logger.SudLogger;
import tech.sud.runtime.player.IdSupplierImpl;
import tech.sud.runtime.player.NativePlayer;

/**
 * Holds the ordered stage list and the progress index. All loading logic lives in the anonymous
 * stageListener below, so each stage step and the final launch run on whatever thread a stage uses
 * to report back.
 */
public class GameLoader {

    /**
     * Log tag for the loading-finished and loading-failed messages written by stageListener.
     */
    public static final String TAG = "SudMGP for";

    /**
     * Has no methods of its own; stageListener casts the instance to ProxyFstAppHost, so any Host
     * given to the constructor must implement that interface too, or the cast throws.
     */
    public interface Host {
    }

    /**
     * Of these methods, this class only calls onStageDone, setLoadingPics, showTip,
     * onLoadingFinished and onError; the others are never invoked from this file.
     */
    public interface LoadingCallback {
        void onStageStart(GameState state);

        void onStageDone(GameState state);

        void setLoadingPics(String bigLoadingPic, String loadingPic);

        void showTip(String tip);

        void onProgress(GameState state, long progress, long total);

        /**
         * Called from onStageError with the stage's error code as stage and the error message
         * wrapped in a new Throwable.
         */
        void onError(GameState state, int stage, Throwable error);

        void onLoadingFinished();

        void onReady();

        void onGameInfo(GameInfo gameInfo);
    }


    /**
     * Passed, together with userId, to each later stage's load call.
     */
    public final int appId;
    public final String userId;
    /**
     * Used for the launch-stage string resource; a null context only skips that tip.
     */
    public final Context context;
    public final Host host;

    /**
     * Must be non-null by the time the first stage finishes, because onStageFinished calls
     * onStageDone on it directly; later calls check for null.
     */
    public LoadingCallback callback;
    /**
     * Null until the game-info stage finishes; after that it is passed to every later stage and
     * read again at launch.
     */
    public GameInfo gameInfo;

    /**
     * Order matters: index 0 must be the MgInfoLoader, because the GetMGInfo branch reads gameInfo
     * from stages.get(stageIndex) before stageIndex moves on.
     */
    public final List<LoadStrategy> stages = new ArrayList<>();

    /**
     * Index of the stage that is running now; it reaches stages.size() (3) only after the last
     * stage finishes, which triggers the launch.
     */
    public int stageIndex = 0; // 记录 stage 加载进度

    /**
     * Only builds the three stages; nothing starts loading here, so a caller must start stage 0
     * itself.
     */
    public GameLoader(Context context, int appId, String userId, Host host) {
        this.context = context;
        this.appId = appId;
        this.userId = userId;
        this.host = host;

        // All three stages share the GameRuntime singleton and the same stageListener, so each one
        // reports into the same index counter.
        stages.add(new MgInfoLoader(context, GameRuntime.getInstance(), stageListener));
        stages.add(new CoreStageLoader(context, GameRuntime.getInstance(), stageListener));
        stages.add(new PackageStage(context, GameRuntime.getInstance(), stageListener));
    }

    /**
     * Java runs field initializers before the constructor body, so this listener already exists
     * when the constructor passes it to the stages, even though it is declared below the
     * constructor.
     */
    public final StageHolder stageListener = new StageHolder(this) {
        @Override
        public void onStageFinished(GameState stage) {
            callback.onStageDone(stage);
            if (GameState.GetMGInfo == stage) {
                // stageIndex has not been incremented yet at this point, so this reads the loader
                // that just finished.
                gameInfo = ((MgInfoLoader) stages.get(stageIndex)).gameInfo;
                callback.setLoadingPics(gameInfo.bigLoadingPic, gameInfo.loadingPic);
                // hand the game info to the proxy and create the engine it asks for
                ProxyFstAppHost proxyHost = (ProxyFstAppHost) host;
                // A null gameInfo skips the whole proxy setup, so no engine object is created and
                // the later start step does nothing.
                GameInfo loadedInfo = gameInfo;
                if (loadedInfo != null) {
                    ProxyFstApp proxy = proxyHost.getProxy();
                    proxy.gameInfo = loadedInfo;
                    GameHostContext stateHandler = proxy.stateHandler;
                    String dynamicConfig = loadedInfo.dynamicConfig;
                    // The proxy's state handler must be a DynamicConfigState; the raw dynamic
                    // config string is stored on it unparsed.
                    DynamicConfigState configState = (DynamicConfigState) stateHandler;
                    LogUtils.file("SudFSMMGStateHandlerImpl", "setDynamicConfigJson dynamicConfig = " + dynamicConfig);
                    SudLogger.d(DynamicConfigState.TAG, "setDynamicConfigJson dynamicConfig = " + dynamicConfig);
                    configState.dynamicConfig = dynamicConfig;
                    String authorizationSecret = proxy.sdkConfig.authorizationSecret;
                    DynamicConfigState authState = (DynamicConfigState) proxy.stateHandler;
                    // Only a non-empty secret is stored, as a one-key JSON object under
                    // authorization_secret; otherwise authorizationConfig keeps its earlier value.
                    if (authorizationSecret != null && authorizationSecret.length() > 0) {
                        try {
                            JSONObject object = new JSONObject();
                            object.put("authorization_secret", authorizationSecret);
                            authState.authorizationConfig = object.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Engine 1 gets a RealFstApp and engine 5 a SudFstGame, both built from the
                    // proxy's context, user id, container and state handler. Any other number
                    // leaves proxy.fstApp as it was.
                    int engine = loadedInfo.engine;
                    if (1 == engine) {
                        proxy.fstApp = new RealFstApp(proxy.context, proxy.userId, proxy.gameContainer,
                                proxy.stateHandler);
                    } else if (5 == engine) {
                        proxy.fstApp = new SudFstGame(proxy.context, proxy.userId, proxy.gameContainer,
                                proxy.stateHandler);
                    }
                }
            }

            stageIndex++;

            // True only after the third stage finishes (index 3 with three stages).
            if (stageIndex >= stages.size()) {
                LogUtils.file("SudGameLoadingModel", "loading finish");
                SudLogger.d(TAG, "loading finish");
                if (context != null) {
                    // Goes through showStageText, which forwards the string to callback.showTip.
                    showStageText(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_launch_game));
                }
                if (callback != null) {
                    callback.onLoadingFinished();
                }
                // start the game through the proxy
                ProxyFstAppHost proxyHost = (ProxyFstAppHost) host;
                GameInfo startInfo = gameInfo;
                // gameInfo is null here only if the game-info stage never set it; in that case
                // nothing is started.
                if (startInfo != null) {
                    ProxyFstApp proxy = proxyHost.getProxy();
                    String gamePath = startInfo.gamePath;
                    LogUtils.file("ProxySudFSTAPPImpl", "_startGame");
                    SudLogger.d(ProxyFstApp.TAG, "proxy _startGame");
                    // A destroyed proxy, or one that never received gameInfo in the GetMGInfo
                    // branch, is not started.
                    if (!proxy.destroyed && proxy.gameInfo != null) {
                        ISudFSTAPP fstApp = proxy.fstApp;
                        // fstApp stays null when the engine number was neither 1 nor 5, so neither
                        // the start, the test label nor afterStartGame runs.
                        if (fstApp != null) {
                            int engine = startInfo.engine;
                            if (1 == engine) {
                                RealFstApp realApp = (RealFstApp) fstApp;
                                LogUtils.file("SUDRealSudFSTAPPImpl", "_startGame");
                                String realTag = RealFstApp.TAG;
                                SudLogger.d(realTag, "_startGame");
                                // A released RealFstApp skips the whole page-host setup but still
                                // falls through to the test label and afterStartGame below.
                                if (!realApp.released) {
                                    (realApp.game = new PageHost(realApp.context))
                                            .registerCommand("custom.CustomCommand",
                                                    new RealFstApp.CustomCommandHandler(realApp.stateHandler));
                                    // The page host gets the app's game listener before its root
                                    // view joins the container.
                                    PageHost game = realApp.game;
                                    game.listener = realApp.gameListener;
                                    // Index 0 puts the game root view behind every child the
                                    // container already has, filling it on both axes.
                                    realApp.container.addView(game.rootView, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                    // A null runtime counts as unsupported, so the same error log
                                    // covers both a missing runtime and a device whose reported GL
                                    // version is too low.
                                    RuntimeContainer glRuntime = realApp.game.runtime;
                                    // 131072 (0x20000) is OpenGL ES 2.0
                                    boolean glSupported = glRuntime != null
                                            && ((ActivityManager) glRuntime.activity.getSystemService("activity"))
                                            .getDeviceConfigurationInfo().reqGlEsVersion >= 131072;
                                    if (!glSupported) {
                                        LogUtils.file("SUDRealSudFSTAPPImpl",
                                                "error _startGame This device does not support OpenGL ES 2.0.");
                                        SudLogger.e(realTag, "_startGame This device does not support OpenGL ES 2.0.");
                                    } else {
                                        // These settings are stored on the page host and copied
                                        // into runtime properties further down; only the fps
                                        // display and the JS console depend on the debug flag.
                                        PageHost configGame = realApp.game;
                                        configGame.loadPath = "";
                                        configGame.manageSystemUi = false;
                                        configGame.trackActivityLifecycle = false;
                                        configGame.logcatEnabled = true;
                                        if (GameFlags.debug) {
                                            configGame.showFps = true;
                                            configGame.packHost = "";
                                            configGame.jsConsoleEnabled = true;
                                        } else {
                                            configGame.showFps = false;
                                            configGame.packHost = "";
                                            configGame.jsConsoleEnabled = false;
                                        }
                                        configGame.localStorageDb = "local_storage.db";
                                        configGame.pluginPath = "plugin.zip";
                                        // For example, user "u1" and mgId 42 give
                                        // sud/mgp/user/u1/42/data under the app's files directory.
                                        String relativeDataPath = String.format(Locale.US, "sud/mgp/user/%s/%d/data",
                                                realApp.userId, Long.valueOf(startInfo.mgId));
                                        String dataPath = new File(realApp.context.getFilesDir(), relativeDataPath)
                                                .getAbsolutePath();
                                        PageHost startingGame = realApp.game;
                                        String startUserId = realApp.userId;
                                        String gameId = String.valueOf(startInfo.mgId);
                                        // Stays false on every path that does not reach the end of
                                        // player setup (no runtime, already started, config read
                                        // failure, version mismatch), and each of those paths ends
                                        // in the start-failed log below.
                                        boolean launched = false;
                                        if (startingGame.runtime != null) {
                                            // The started flag guards against starting twice; a
                                            // second call only logs and counts as a failed launch.
                                            if (startingGame.started) {
                                                Log.e("WXGame", "Game.start called more than once, skipped.");
                                            } else {
                                                startingGame.started = true;
                                                boolean configRead = true;
                                                try {
                                                    // Only these four orientation values are applied to
                                                    // the activity and flagged as the runtime's default
                                                    // orientation; any other value leaves both
                                                    // unchanged.
                                                    int orientation = startingGame.orientation;
                                                    // sensorLandscape, reverseLandscape, landscape, portrait
                                                    if (orientation == 6 || orientation == 8 || orientation == 0
                                                            || orientation == 1) {
                                                        startingGame.activity.setRequestedOrientation(orientation);
                                                        startingGame.runtime.setProperty("defaultOrientation", "1");
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    Log.e("WXGame", "read game.json failed");
                                                    // A failure here stops the launch, because every
                                                    // later setup step needs configRead.
                                                    configRead = false;
                                                }
                                                if (configRead) {
                                                    // For user "u1" and game 42 this gives "u1_42".
                                                    String identification = startUserId + "_" + gameId;
                                                    // An empty path falls back to the template, which
                                                    // the next steps then resolve against the activity's
                                                    // files directory.
                                                    if (dataPath == null || dataPath.length() == 0) {
                                                        dataPath = "{{USER_ID}}/{{GAME_ID}}";
                                                    }
                                                    if (!new File(dataPath).isAbsolute()) {
                                                        dataPath = new File(startingGame.activity.getFilesDir(),
                                                                dataPath).getAbsolutePath();
                                                    }
                                                    // When the path holds no placeholders, the template
                                                    // is appended as subfolders first: the example path
                                                    // above becomes .../42/data/u1/42. A path that
                                                    // already has placeholders only gets them replaced.
                                                    String cachePath = (!dataPath.contains("{{USER_ID}}")
                                                            && !dataPath.contains("{{GAME_ID}}")
                                                            ? new File(dataPath, "{{USER_ID}}/{{GAME_ID}}")
                                                            .getAbsolutePath() : dataPath)
                                                            .replace("{{USER_ID}}", startUserId)
                                                            .replace("{{GAME_ID}}", gameId);
                                                    RuntimeContainer runtime = startingGame.runtime;
                                                    RuntimeContainer.Options options = runtime.options;
                                                    options.cachePath = cachePath;
                                                    options.showFps = startingGame.showFps;
                                                    // The runtime mode is turned into a string by
                                                    // concatenation, because setProperty takes string
                                                    // values.
                                                    runtime.setProperty("runtime.mode", "" + startingGame.runtimeMode);
                                                    startingGame.runtime.setProperty("runtime.LoadPath",
                                                            startingGame.loadPath);
                                                    RuntimeContainer launchRuntime = startingGame.runtime;
                                                    // Stays "{}" if building the JSON fails. Otherwise
                                                    // it holds scene 1001, query as the string "{}", an
                                                    // empty shareTicket and an empty referrerInfo
                                                    // object.
                                                    String launchOptions = "{}";
                                                    try {
                                                        JSONObject launchJson = new JSONObject();
                                                        launchJson.put("scene", 1001L);
                                                        launchJson.put("query", "{}");
                                                        launchJson.put("shareTicket", "");
                                                        launchJson.put("referrerInfo", new JSONObject());
                                                        launchOptions = launchJson.toString();
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    launchRuntime.setProperty("wx.launchOptions", launchOptions);
                                                    startingGame.runtime.setProperty("wx.packHost",
                                                            startingGame.packHost);
                                                    startingGame.runtime.setProperty("wx.packExt",
                                                            startingGame.packExt);
                                                    startingGame.runtime.setProperty("wx.pluginPath",
                                                            startingGame.pluginPath);
                                                    startingGame.runtime.setProperty("wx.identification",
                                                            identification);
                                                    startingGame.runtime.setProperty("wx.gameId", gameId);
                                                    startingGame.runtime.setProperty("wx.userId", startUserId);
                                                    startingGame.runtime.setProperty("systemLanguage",
                                                            startingGame.systemLanguage);
                                                    // logcatEnabled was set to true above, so on this
                                                    // path the no-logcat property is never set.
                                                    if (!startingGame.logcatEnabled) {
                                                        startingGame.runtime.setProperty("jsConsole.noLogcat", "1");
                                                    }
                                                    String localStorageDb = startingGame.localStorageDb;
                                                    // Placeholders are replaced as in the cache path;
                                                    // "local_storage.db" has none, so it passes through
                                                    // unchanged.
                                                    if (localStorageDb != null) {
                                                        String dbPath = localStorageDb.replace("{{USER_ID}}", startUserId)
                                                                .replace("{{GAME_ID}}", gameId);
                                                        startingGame.runtime.setProperty("localStorageDb", dbPath);
                                                    }
                                                    // The JS console is on only in debug builds, because
                                                    // jsConsoleEnabled follows GameFlags.debug above.
                                                    if (startingGame.jsConsoleEnabled) {
                                                        startingGame.runtime.setProperty("jsConsole", "1");
                                                        startingGame.runtime.setProperty("jsConsole.autoCreate", "0");
                                                    }
                                                    // Both flags were set to false above, so on this
                                                    // path the runtime is always told not to manage
                                                    // system UI visibility or track the activity
                                                    // lifecycle.
                                                    if (!startingGame.manageSystemUi) {
                                                        startingGame.runtime.setProperty("sysUIVis", "0");
                                                    }
                                                    if (!startingGame.trackActivityLifecycle) {
                                                        startingGame.runtime.setProperty("activityLifecycle", "0");
                                                    }
                                                    RuntimeContainer playerRuntime = startingGame.runtime;
                                                    HashMap<String, String> extraParams = playerRuntime.extraParams;
                                                    HashMap<String, String> params;
                                                    // HashMap.clone gives a shallow copy, so the
                                                    // launch-only keys put below go into the copy and do
                                                    // not change the runtime's own extraParams.
                                                    if (extraParams == null) {
                                                        params = new HashMap<>();
                                                    } else {
                                                        params = (HashMap<String, String>) extraParams.clone();
                                                    }
                                                    // The entry point is the game path from gameInfo,
                                                    // not the loadPath property set earlier.
                                                    params.put("Entry", gamePath);
                                                    params.put("loadingTimeout", "0");
                                                    // options.showFps was copied from the page host
                                                    // above, so fps keys are added only in debug builds.
                                                    if (playerRuntime.options.showFps) {
                                                        params.put("fps.show", "true");
                                                        params.put("fps.logTime",
                                                                Long.valueOf(playerRuntime.options.fpsLogTime).toString());
                                                    }
                                                    params.put("nativeRender",
                                                            playerRuntime.options.disableNativeRender ? "NO" : "YES");
                                                    params.put("nativeGLBatch", "NO");
                                                    params.put("cachePath", playerRuntime.options.cachePath);
                                                    params.put("preloadPath", playerRuntime.options.preloadPath);
                                                    params.put("transparent", "0");
                                                    params.put("immersiveMode",
                                                            playerRuntime.options.immersiveMode ? "1" : "0");
                                                    params.put("useCutout", !playerRuntime.options.useCutout ? "0" : "1");
                                                    // adjustPan | stateAlwaysHidden
                                                    playerRuntime.activity.getWindow().setSoftInputMode(35);
                                                    Log.e("SudNative", "NativePlayerFactory precreate");
                                                    (playerRuntime.player = new NativePlayer())
                                                            .create(playerRuntime.activity, params);
                                                    // The player counts as created only if it reports at
                                                    // least two versions and the first two match; per
                                                    // the warning below, they are the versions of the
                                                    // jar and the native library.
                                                    String[] versions = playerRuntime.player.getVersions();
                                                    boolean playerCreated;
                                                    if (versions.length >= 2 && versions[0].equals(versions[1])) {
                                                        // Handlers registered before the player existed wait
                                                        // in pendingHandlers and are handed to the new
                                                        // player once, here.
                                                        for (Map.Entry<String, IdSupplierImpl.Handler> entry
                                                                : playerRuntime.pendingHandlers.entrySet()) {
                                                            String key = entry.getKey();
                                                            playerRuntime.player.registerHandler(key, entry.getValue());
                                                        }
                                                        // Clearing the pending map and then setting
                                                        // playerReady keeps those handlers from being
                                                        // registered a second time.
                                                        playerRuntime.pendingHandlers.clear();
                                                        playerRuntime.playerReady = true;
                                                        playerCreated = true;
                                                    } else {
                                                        Log.w("SudNative", "Versions of jar and so are different.");
                                                        playerCreated = false;
                                                    }
                                                    if (playerCreated) {
                                                        FrameLayout rootView = startingGame.rootView;
                                                        IdSupplierImpl player = startingGame.runtime.player;
                                                        // Index -1 appends the player view after the
                                                        // children the root view already has.
                                                        rootView.addView(player == null ? null
                                                                        : (FrameLayout) player.getView(), -1,
                                                                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                                        // The overlay layer and loading overlay are created
                                                        // only if missing, so existing instances are reused.
                                                        if (startingGame.overlayLayer == null) {
                                                            startingGame.overlayLayer = new FrameLayout(
                                                                    startingGame.activity);
                                                        }
                                                        // Views stack in the order they are added: player
                                                        // view, overlay layer, then the cover view on top.
                                                        startingGame.rootView.addView(startingGame.overlayLayer,
                                                                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                                        startingGame.rootView.addView(startingGame.coverView,
                                                                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                                                        if (startingGame.overlay == null) {
                                                            startingGame.overlay = new LoadingOverlay(
                                                                    startingGame.activity, startingGame);
                                                        }
                                                        if (startingGame.jsConsoleEnabled) {
                                                            RuntimeContainer consoleRuntime = startingGame.runtime;
                                                            FrameLayout consoleParent = startingGame.rootView;
                                                            IdSupplierImpl consolePlayer = consoleRuntime.player;
                                                            // The console is attached only when a player exists,
                                                            // using the game root view as its parent.
                                                            if (consolePlayer != null) {
                                                                consolePlayer.attachConsole(consoleParent);
                                                            }
                                                        }
                                                        launched = true;
                                                    }
                                                }
                                            }
                                        }
                                        // Logs for every failed launch path of engine 1, but
                                        // execution still goes on to the test label and
                                        // afterStartGame.
                                        if (!launched) {
                                            LogUtils.file("SUDRealSudFSTAPPImpl", "error _game->start failed.");
                                            SudLogger.e(RealFstApp.TAG, "_game->start failed.");
                                        }
                                    }
                                }
                            } else {
                                // Engines other than 1 and 5 return here, skipping the test label
                                // and afterStartGame.
                                if (5 != engine) {
                                    return;
                                }
                                // For engine 5 the start step only logs; nothing else is done with
                                // this object here.
                                SudFstGame fstGame = (SudFstGame) fstApp;
                                SudLogger.d(SudFstGame.TAG, "_startGame");
                            }
                            // Environment type 2 adds a test-only label over the running game.
                            if (SdkHolder.envType == 2) {
                                View logoView = LayoutInflater.from(proxy.context)
                                        .inflate(R.layout.fsm_mgp_game_running_sud_test_logo, null);
                                // The label wraps its content and sits at the bottom-end corner,
                                // 10dp from the right and bottom edges.
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
                                params.setMargins(0, 0, ViewUtils.Dimens.dpToPx(proxy.context, 10),
                                        ViewUtils.Dimens.dpToPx(proxy.context, 10));
                                logoView.setLayoutParams(params);
                                TextView testLabel = (TextView) logoView.findViewById(R.id.fsm_mgp_game_running_only_test);
                                String language = SdkHolder.language;
                                // Languages starting with "zh" get one of two built-in labels,
                                // picked by whether the code equals exactly "zh-CN"; every other
                                // language, or none, gets "Only Test".
                                testLabel.setText(language != null && language.startsWith("zh")
                                        ? SdkHolder.language.equals("zh-CN") ? "\u4ec5\u4f9b\u6d4b\u8bd5"
                                        : "\u50c5\u4f9b\u6e2c\u8a66" : "Only Test");
                                proxy.gameContainer.addView(logoView);
                            }
                            // Runs for engine 5, and for engine 1 whatever the launch outcome,
                            // once fstApp is non-null.
                            proxy.afterStartGame();
                        }
                    }
                }
            } else {
                // Each later stage gets the gameInfo saved by the first stage along with the app
                // id and user id.
                LoadStrategy nextStage = stages.get(stageIndex);
                nextStage.load(gameInfo, appId, userId);
            }
        }

        @Override
        public void onStageError(GameState stage, int errorCode, String errorMessage) {
            LogUtils.file("SudGameLoadingModel", "loading failed=" + errorMessage);
            SudLogger.d(TAG, "loading failed=" + errorMessage);
            if (callback != null) {
                callback.onError(stage, errorCode, new Throwable(errorMessage));
            }
        }

        @Override
        public void showStageText(String stageText) {
            if (callback != null) {
                callback.showTip(stageText);
            }
        }

    };
}
