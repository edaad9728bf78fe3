/*
 * Plain fields for one request; DefaultTaskDownloader routes on size, not on load type.
 */
package app.download.core.model;

// 单个包下载请求
public class PackageRequest {
    public PackageLoadType loadType;
    public String name;
    public String url;
    public String filePath;
    public int size;
    public long timestamp;
    public Object extra;
}
