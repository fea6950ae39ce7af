package unnamed;

/** How a forwarded message is sent: as a forward (the SDK keeps its source). */
public class ForwardSendOption {
}
