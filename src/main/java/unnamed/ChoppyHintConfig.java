package unnamed;

public class ChoppyHintConfig {
    public static int DEFAULT_POSITION;
}
