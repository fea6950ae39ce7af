package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/** A generic field type of a scheme, such as List<String>: its raw type, its arguments and its owner. */
public class ParameterizedTypeImpl implements ParameterizedType {
    private final Type rawType;
    private final Type[] arguments;
    private final Type ownerType;

    public ParameterizedTypeImpl(Type rawType, Type[] arguments, Type ownerType) {
        this.rawType = rawType;
        this.arguments = arguments;
        this.ownerType = ownerType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return arguments.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public String toString() {
        return rawType.getTypeName() + Arrays.toString(arguments).replace('[', '<').replace(']', '>');
    }
}
