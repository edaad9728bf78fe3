/*
 * Four package load kinds, each with a fixed integer code from one to four.
 */
package app.download.core.model;

public enum PackageLoadType {

    // 加载核心包
    LoadMGPackageCore(1),

    // 加载游戏包
    LoadMGPackageGamePackage(2),

    // 预加载核心包
    PreloadPackageCore(3),

    // 预加载游戏包
    PreloadPackageGamePackage(4);

    public final int code;

    PackageLoadType(int code) {
        this.code = code;
    }

    /**
     * True for the two Load constants only; both preload kinds and null give false.
     */
    public static boolean isLoadOperation(PackageLoadType type) {
        return type == LoadMGPackageCore || type == LoadMGPackageGamePackage;
    }
}
