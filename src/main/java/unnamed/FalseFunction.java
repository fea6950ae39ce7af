/*
 * Implements XPath false(): any argument raises FunctionCallException, and otherwise the result is
 * the shared Boolean.FALSE from getFalse.
 */
package unnamed;

import java.util.List;

import org.jaxen.Context;
import org.jaxen.Function;
import org.jaxen.FunctionCallException;

/**
 * <p>
 * Function implementing the XPath 1.0 false() function.
 * </p>
 * 
 */
public class FalseFunction implements Function
{

    @Override
    public Object call(Context context,
                       List args) throws FunctionCallException
    {
        // An empty argument list is required, and args itself must not be null.
        if ( args.size() != 0 )
        {
            throw new FunctionCallException( "false() requires no arguments.");
        }

        return getFalse();
    }

    public static Boolean getFalse()
    {
        return Boolean.FALSE;
    }

}
