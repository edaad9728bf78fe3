/*
 * Drives GameLoader's chain of stages under Robolectric against a fake installed game. setUp
 * builds an activity that reports OpenGL ES 2, resets and initialises GameRuntime, and publishes
 * an inited MgpSdk through SdkHolder. It also wires the loader to a ProxyFstApp and to a callback
 * that records stage starts, completions, errors and the finish in events. Each test registers
 * game 42 with an engine number and may create the core and game files. load() then starts stage 0
 * and pumps the main looper until the expected event appears. The assertions check event order,
 * stageIndex and what the proxy and player received.
 */
package platform.mgp.fsm.app.game.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.download.runtime.api.core.GameRuntime;
import app.minigame.platform.sdk.SdkHolder;
import app.minigame.platform.service.MgpSdk;
import app.sud.loading.GameState;
import platform.mgp.fsm.app.game.engine.nativegame.RealFstApp;
import platform.mgp.fsm.app.game.proxy.ProxyFstApp;
import tech.sud.mgp.core.GameInfo;
import tech.sud.runtime.player.NativePlayer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameLoaderTest {
    private Activity activity;
    private MgpSdk sdk;
    private ProxyFstApp proxy;
    private GameLoader loader;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the high 16 bits, so 0x20000 reads as OpenGL
        // ES 2.0, and the shadowed ActivityManager reports it as the device's.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        // GameRuntime.instance is a static singleton, so it is cleared before init to bind it to
        // this test's activity rather than to an earlier one.
        GameRuntime.instance = null;
        GameRuntime.init(activity);
        sdk = new MgpSdk();
        // SdkHolder.sdk is a static slot; each test puts a fresh MgpSdk there with isInited set by
        // hand, and registerGame fills its games map.
        sdk.isInited = true;
        SdkHolder.sdk = sdk;
        proxy = new ProxyFstApp(activity, "u1", new FrameLayout(activity));
        // The host lambda always returns the shared proxy, so tests can read proxy.fstApp and
        // proxy.gameStarted after loading.
        loader = new GameLoader(activity, 0, "u1", (ProxyFstApp.ProxyFstAppHost) () -> proxy);
        // Only stage starts, completions, errors (as "error <stage> <code>") and the finish are
        // recorded; the order of events is what the tests compare.
        loader.callback = new GameLoader.LoadingCallback() {
            public void onStageStart(GameState state) { events.add("start " + state); }
            public void onStageDone(GameState state) { events.add("done " + state); }
            public void setLoadingPics(String bigLoadingPic, String loadingPic) { }
            public void showTip(String tip) { }
            public void onProgress(GameState state, long progress, long total) { }
            public void onError(GameState state, int code, Throwable error) { events.add("error " + state + " " + code); }
            public void onLoadingFinished() { events.add("finished"); }
            public void onReady() { }
            public void onGameInfo(GameInfo gameInfo) { }
        };
    }

    /**
     * Registers game 42 at version "3" under the given engine. The first test's paths mirror these
     * values: sud/mgp/game/1/42/3 is engine 1, id 42, version 3.
     */
    private GameInfo registerGame(int engine) {
        GameInfo game = new GameInfo();
        game.mgId = 42;
        game.engine = engine;
        game.version = "3";
        sdk.games.put(42L, game);
        return game;
    }

    /**
     * Creates an empty file under the activity's files directory, making parent folders first; the
     * assertion fails if the file already exists.
     */
    private void touch(String path) throws Exception {
        File file = new File(activity.getFilesDir(), path);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
    }

    /** Starts the first stage as the game's host would, and runs until cond holds. */
    private void load(BooleanSupplier cond) throws Exception {
        // Only mgId is set on the request; the engine and version are set only on the GameInfo
        // that registerGame stored in sdk.games.
        GameInfo request = new GameInfo();
        request.mgId = 42;
        loader.stages.get(0).load(request, 0, null);
        // Waits up to 500 x 10 ms, about five seconds. Each round idles the main looper so posted
        // callbacks run, and the sleep gives background work time to advance.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void installedGameLoadsThroughEveryStageAndStartsThePlayer() throws Exception {
        registerGame(1);
        touch("sud/core/1/runtime.so");
        touch("sud/mgp/game/1/42/3/game.js");

        load(() -> events.contains("finished"));

        // With runtime.so and game.js present, no start event is logged at all. The missing-core
        // test, by contrast, logs "start LoadCore" before failing.
        assertEquals("[done GetMGInfo, done LoadCore, done LoadPackage, finished]", events.toString());
        RealFstApp app = (RealFstApp) proxy.fstApp;
        NativePlayer player = (NativePlayer) app.game.runtime.player;
        assertEquals("42", player.params.get("wx.gameId"));
        // The identification joins the user id and the game id with an underscore: "u1" and 42
        // give "u1_42".
        assertEquals("u1_42", player.params.get("wx.identification"));
        // Entry is the game's directory for engine 1, id 42 and version 3, not the game.js file
        // inside it.
        assertEquals(new File(activity.getFilesDir(), "sud/mgp/game/1/42/3").getAbsolutePath(), player.params.get("Entry"));
        assertEquals(app.game.rootView, app.container.getChildAt(0));
        assertTrue(proxy.gameStarted);
    }

    @Test
    public void unsupportedEngineStopsAtGameInfo() throws Exception {
        registerGame(5);

        load(() -> !events.isEmpty());

        // Engine 5 is rejected in the first stage with code -10100. stageIndex stays 0 and no
        // fstApp is ever attached to the proxy.
        assertEquals("[error GetMGInfo -10100]", events.toString());
        assertEquals(0, loader.stageIndex);
        assertNull(proxy.fstApp);
    }

    @Test
    public void missingCoreThatCannotBeDownloadedFailsTheCoreStage() throws Exception {
        registerGame(1);

        load(() -> events.toString().contains("error"));

        // GetMGInfo completes, but without runtime.so on disk LoadCore starts and then fails with
        // -1, leaving stageIndex at 1.
        assertEquals("[done GetMGInfo, start LoadCore, error LoadCore -1]", events.toString());
        assertEquals(1, loader.stageIndex);
    }
}
