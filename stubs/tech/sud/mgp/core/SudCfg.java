package tech.sud.mgp.core;

/**
 * Stand-in for the Sud game SDK's settings object (returned by SudMGP.getCfg()).
 */
public class SudCfg {
    private boolean showLoadingGameBg = true;

    public boolean getShowLoadingGameBg() {
        return showLoadingGameBg;
    }

    public void setShowLoadingGameBg(boolean show) {
        showLoadingGameBg = show;
    }
}
