package unnamed;

/**
 * The base of a live scene's placeholder view: a scene that shows nothing of its own.
 */
public class LiveSceneStubBase {
}
