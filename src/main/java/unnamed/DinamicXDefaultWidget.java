package unnamed;

/**
 * The widget that a card shows for a template node the engine does not know: nothing.
 */
public class DinamicXDefaultWidget {
}
