package unnamed;

/** How a bound stream's stats view is placed on its render target. */
public class RenderTransform {
}
