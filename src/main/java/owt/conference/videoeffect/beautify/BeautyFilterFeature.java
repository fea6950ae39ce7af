package owt.conference.videoeffect.beautify;

/** The beauty features of the video effect engine. */
public enum BeautyFilterFeature implements BeautyFilterOption {
    Filter,
    Skin
}
