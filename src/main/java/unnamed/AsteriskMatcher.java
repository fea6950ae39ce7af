/*
 * A SingleCharMatcher fixed to the asterisk character.
 */
package unnamed;

public class AsteriskMatcher extends SingleCharMatcher {

    public AsteriskMatcher(){
        super('*');
    }

}
