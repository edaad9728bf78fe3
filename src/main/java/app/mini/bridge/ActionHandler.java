/*
 * Base for host calls. parseParams does nothing, execute answers fail, and sendResult forwards
 * every answer to callback.
 */
package app.mini.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import platform.mgp.player.PageHost;

/**
 * One call from the game to the host: the bridge sets the host, hands the call's parameters to
 * parseParams, runs execute, and the handler answers through sendResult.
 */
public abstract class ActionHandler {

    /** Receives the answer of a call, for example "success" with its payload. */
    public interface ResultCallback {
        void onResult(String status, JSONObject result);
    }

    public PageHost host;
    /**
     * Receives every status this handler sends; it may be left null.
     */
    public ResultCallback callback;

    /**
     * Reads the call's parameters. A missing required one throws, and the call is not run.
     */
    public void parseParams(JSONObject payload) throws JSONException {
    }

    /**
     * A handler that cannot serve the call answers fail.
     */
    public void execute() {
        // The fail answer carries a null payload.
        sendResult("fail", null);
    }

    public void sendResult(String status, JSONObject result) {
        // When no callback is set, the answer is dropped without any error.
        if (callback != null) {
            callback.onResult(status, result);
        }
    }
}
