package unnamed;

/**
 * The page that shows a mini-app.
 */
public interface PageHost {
}
