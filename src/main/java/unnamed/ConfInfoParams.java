package unnamed;

/** What a meeting's info is fetched by. */
public class ConfInfoParams {
}
