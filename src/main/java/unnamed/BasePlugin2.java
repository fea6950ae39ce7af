package unnamed;

public class BasePlugin2 {
}
