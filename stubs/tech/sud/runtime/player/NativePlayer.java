package tech.sud.runtime.player;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Sud runtime's NativePlayer (tech.sud.runtime.player), a native game engine that
 * no registry serves. It runs no game: its view is a plain layer that names the entry it was
 * given, it keeps the launch parameters and the registered commands, and its console is a text
 * view.
 */
public class NativePlayer extends IdSupplierImpl {
    public static final String VERSION = "1.0.0";

    public final Map<String, Handler> handlers = new HashMap<>();
    public HashMap<String, String> params;
    public FrameLayout view;
    public TextView console;

    public NativePlayer() {
    }

    @Override
    public void create(Activity activity, HashMap<String, String> params) {
        this.params = params;
        view = new FrameLayout(activity);
        TextView entry = new TextView(activity);
        entry.setText(params.get("Entry"));
        view.addView(entry);
    }

    /** The jar and the native library are one and the same here, so both versions agree. */
    @Override
    public String[] getVersions() {
        return new String[]{VERSION, VERSION};
    }

    @Override
    public void registerHandler(String name, Handler handler) {
        handlers.put(name, handler);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void attachConsole(FrameLayout parent) {
        console = new TextView(parent.getContext());
        parent.addView(console);
    }
}
