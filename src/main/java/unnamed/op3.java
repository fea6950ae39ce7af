package unnamed;

/** A control event of the DinamicX engine (such as its pipeline's schedule), as the engine hands it to its listeners. */
public class op3 {
}
