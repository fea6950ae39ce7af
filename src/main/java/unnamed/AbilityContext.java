package unnamed;

/** Where an ability runs. */
public class AbilityContext {
}
