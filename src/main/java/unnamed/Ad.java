package unnamed;

/** An ad that the meeting shows. */
public class Ad {
}
