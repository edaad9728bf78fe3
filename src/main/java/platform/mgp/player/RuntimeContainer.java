package platform.mgp.player;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import tech.sud.runtime.player.IdSupplierImpl;

/**
 * The game's runtime: its properties and options, the player once it is created, and the
 * commands registered before the player was ready.
 */
public class RuntimeContainer {

    public static class Options {
        public String cachePath;
        public String preloadPath;
        public boolean showFps;
        public long fpsLogTime;
        public boolean disableNativeRender;
        public boolean immersiveMode;
        public boolean useCutout;
    }

    public final Activity activity;
    public final Options options = new Options();
    /** The properties set on the runtime; the player gets a copy of them when it is created. */
    public HashMap<String, String> extraParams;
    public IdSupplierImpl player;
    public boolean playerReady;
    public final Map<String, IdSupplierImpl.Handler> pendingHandlers = new HashMap<>();

    public RuntimeContainer(Activity activity) {
        this.activity = activity;
    }

    public void setProperty(String key, String value) {
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        extraParams.put(key, value);
    }
}
