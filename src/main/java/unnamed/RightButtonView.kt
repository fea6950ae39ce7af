package unnamed

/**
 * The local-focus title bar's right button: the camera switch, shown while the focused picture is
 * the user's open camera.
 */
class RightButtonView : CameraReverseView()
