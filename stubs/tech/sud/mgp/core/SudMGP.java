package tech.sud.mgp.core;

/**
 * Stand-in for the Sud game SDK's entry SudMGP (tech.sud.mgp.core), which no registry serves. It
 * keeps the SDK-wide settings the app changes.
 */
public class SudMGP {
    private static final SudCfg cfg = new SudCfg();

    public static SudCfg getCfg() {
        return cfg;
    }
}
