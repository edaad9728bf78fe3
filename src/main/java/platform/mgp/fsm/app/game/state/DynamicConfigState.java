package platform.mgp.fsm.app.game.state;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the configuration that the host gives the game: the game's dynamic config and the
 * authorization config. A custom command from the game is answered with both.
 */
public class DynamicConfigState implements GameHostContext {
    public static final String TAG = "SudMGP DynamicConfig";
    public String dynamicConfig;
    public String authorizationConfig;

    @Override
    public String onCustomCommand(String command) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("dynamicConfig", dynamicConfig == null ? "" : dynamicConfig);
            answer.put("authorizationConfig", authorizationConfig == null ? "" : authorizationConfig);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return answer.toString();
    }
}
