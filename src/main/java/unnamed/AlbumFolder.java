package unnamed;

/** A folder of the album picker: photos (type 0) or videos (type 1), its id, name, cover and count. */
public class AlbumFolder {
    public final int type;
    public final String id;
    public final String name;
    public final String coverPath;
    public int count;

    public AlbumFolder(int type, String id, String name, String coverPath, int count) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.coverPath = coverPath;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
