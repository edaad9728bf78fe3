package tech.sud.runtime.player;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

/**
 * Stand-in for the Sud runtime's player type (tech.sud.runtime.player.IdSupplierImpl), which no
 * registry serves: what the game loader does with a player once it is created.
 */
public abstract class IdSupplierImpl {

    /** A native command the game can call, registered by name. */
    public interface Handler {
        String call(String args);
    }

    public abstract void create(Activity activity, HashMap<String, String> params);

    public abstract String[] getVersions();

    public abstract void registerHandler(String name, Handler handler);

    public abstract View getView();

    public abstract void attachConsole(FrameLayout parent);
}
