/*
 * Mutable holder for one package's load settings; offset starts at zero and priority at one.
 */
package app.download.core.model;

public class PackageConfig {

    public PackageLoadType loadType;
    public String version;
    public String savePath;   // 下载保存路径
    public String packageName;
    public String md5;        // 校验MD5
    public long offset = 0L;
    public int priority = 1;
}
