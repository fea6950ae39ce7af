package unnamed;

/** A media that the video kit module keeps preloaded. */
public class PreLoadItem {
}
