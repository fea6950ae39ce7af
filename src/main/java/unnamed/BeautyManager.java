package unnamed;

/** How the face camera draws: with the GL view or the texture view, with or without beauty. */
public final class BeautyManager {
    private static final BeautyManager INSTANCE = new BeautyManager();
    public boolean useGlView;
    public boolean beautyEnable;
    public boolean libraryLoaded;

    private BeautyManager() {
    }

    public static BeautyManager getInstance() {
        return INSTANCE;
    }

    public void setUseGlView(boolean useGlView) {
        this.useGlView = useGlView;
    }

    public void setBeautyEnable(boolean beautyEnable) {
        this.beautyEnable = beautyEnable;
    }

    public void setLibraryLoaded(boolean libraryLoaded) {
        this.libraryLoaded = libraryLoaded;
    }
}
