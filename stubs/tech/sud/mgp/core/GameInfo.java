package tech.sud.mgp.core;

/**
 * Stand-in for the Sud game SDK's GameInfo (tech.sud.mgp.core), which no registry serves: the
 * description of one mini-game as the loading stages fill it in.
 */
public class GameInfo {
    public long mgId;
    public int engine;
    public int unityFrameworkType;
    public String version;
    public String gamePath;
    public String etCorePath;
    public boolean isInstalled;
    public String dynamicConfig;
    public String bigLoadingPic;
    public String loadingPic;
    /** Where the game package is downloaded from. */
    public String url;

    @Override
    public String toString() {
        return "GameInfo{mgId=" + mgId + ", engine=" + engine + ", version=" + version
                + ", isInstalled=" + isInstalled + ", gamePath=" + gamePath + "}";
    }
}
