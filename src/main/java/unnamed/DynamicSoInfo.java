package unnamed;

/** Where a native library of one CPU architecture is downloaded from, and its digest and size. */
public class DynamicSoInfo {
    public final String soName;
    public final String sha256;
    public final String cpuArch;
    public final String url;
    public final long size;

    public DynamicSoInfo(String soName, String sha256, String cpuArch, String url, long size) {
        this.soName = soName;
        this.sha256 = sha256;
        this.cpuArch = cpuArch;
        this.url = url;
        this.size = size;
    }
}
