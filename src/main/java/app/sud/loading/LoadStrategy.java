/*
 * Contract for one load stage: start it with game info, or cancel it.
 */
package app.sud.loading;

import tech.sud.mgp.core.GameInfo;

public interface LoadStrategy {
    void load(GameInfo gameInfo, int loadMgMode, String cloudBaseInfo);

    void cancel();
}
