/*
 * Adds a method filter and a destroy hook to ActionHandler; ModuleFactory builds one module for
 * each create payload.
 */
package app.mini.bridge;

import org.json.JSONObject;

/**
 * A call target that lives on between calls (an ad, the update manager): a factory creates it
 * from the create call's payload, and each later method call runs execute when canHandle accepts
 * it.
 */
public abstract class NativeModule extends ActionHandler {

    /**
     * Decides from the method name and data whether execute serves this call.
     */
    public abstract boolean canHandle(String method, JSONObject data);

    public abstract void onDestroy();

    public abstract static class ModuleFactory {
        public abstract NativeModule create(JSONObject payload);
    }
}
