package unnamed;

/** What an ability's run gives back. */
public class AbilityResult {
}
