package tech.sud.mgp.core;

/**
 * Stand-in for the Sud game SDK's ISudListenerGetMGInfo (tech.sud.mgp.core): the answer to a game
 * info request.
 */
public interface ISudListenerGetMGInfo {
    void onSuccess(GameInfo gameInfo);

    void onFailure(int retCode, String retMsg);
}
