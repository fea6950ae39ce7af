package unnamed;

/** Values that a list adapter keeps beside its rows. */
public class AdapterExtras {
}
