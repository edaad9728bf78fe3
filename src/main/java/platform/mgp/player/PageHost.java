package platform.mgp.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Locale;

import app.api.feedback.OverlayView;
import tech.sud.runtime.player.IdSupplierImpl;

/**
 * One game page: its root view and layers, its runtime, its launch settings and its commands.
 */
public class PageHost {

    /** Hears of the game page's events. */
    public interface Listener {
    }

    public final Activity activity;
    public final FrameLayout rootView;
    public final View coverView;
    public FrameLayout overlayLayer;
    public OverlayView overlay;
    public final RuntimeContainer runtime;
    public Listener listener;
    public boolean started;

    public int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    public int runtimeMode;
    public String loadPath;
    public String packHost;
    public String packExt;
    public String pluginPath;
    public String localStorageDb;
    public String systemLanguage = Locale.getDefault().toLanguageTag();
    public boolean manageSystemUi;
    public boolean trackActivityLifecycle;
    public boolean logcatEnabled;
    public boolean showFps;
    public boolean jsConsoleEnabled;

    public PageHost(Context context) {
        this.activity = (Activity) context;
        this.rootView = new FrameLayout(activity);
        this.coverView = new View(activity);
        this.runtime = new RuntimeContainer(activity);
    }

    /** Commands registered before the player exists wait in the runtime until it is created. */
    public void registerCommand(String name, IdSupplierImpl.Handler handler) {
        if (runtime.playerReady) {
            runtime.player.registerHandler(name, handler);
        } else {
            runtime.pendingHandlers.put(name, handler);
        }
    }

    /** The layer that holds the host's own views over the game. */
    public FrameLayout getContainer() {
        return overlayLayer;
    }
}
