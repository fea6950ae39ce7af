package owt.conference.videoeffect.beautify;

/** What a beauty entry sets in the video effect engine: a feature or one of its parameters. */
public interface BeautyFilterOption {
}
