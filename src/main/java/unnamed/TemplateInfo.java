/*
 * Holds a card template's name, URL, version and type in mutable fields; each setter returns this,
 * so a template can be built in one chain such as new TemplateInfo().setName(n).setVersion(3).
 */
package unnamed;

/**
 * A card template: its name, version and download URL, and its type.
 */
public class TemplateInfo {
    private String name;
    private String url;
    /**
     * Stays 0 until setVersion is called; type also defaults to 0 and both strings to null.
     */
    private long version;
    private int type;

    public String getName() {
        return name;
    }

    public TemplateInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public TemplateInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public long getVersion() {
        return version;
    }

    public TemplateInfo setVersion(long version) {
        this.version = version;
        return this;
    }

    public int getType() {
        return type;
    }

    public TemplateInfo setType(int type) {
        this.type = type;
        return this;
    }
}
