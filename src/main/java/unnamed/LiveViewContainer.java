package unnamed;

/** The view that LiveInterface.createLiveView puts a live into. */
public class LiveViewContainer {
}
