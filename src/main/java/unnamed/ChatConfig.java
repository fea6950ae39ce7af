/*
 * Declares no fields or methods and carries no state or behaviour.
 */
package unnamed;

public class ChatConfig {
}
