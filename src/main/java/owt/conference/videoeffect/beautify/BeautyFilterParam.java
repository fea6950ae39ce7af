package owt.conference.videoeffect.beautify;

/** The skin parameters of the video effect engine's beauty feature. */
public enum BeautyFilterParam implements BeautyFilterOption {
    SkinWhitening,
    SkinBuffing,
    SkinNasolabialFolds,
    SkinPouch,
    SkinBrightEyes,
    SkinWhitenTeeth,
    SkinSharpen,
    SkinResolution
}
