package unnamed;

import java8.util.function.Function;

import owt.conference.ConferenceInfoConsistencyProtectorSimple;

/**
 * Stateless and shared through INSTANCE. A value that is not a
 * ConferenceInfoConsistencyProtectorSimple.RoomEntry throws ClassCastException.
 */
public final class ConferenceInfoFunction implements Function {
    public static final ConferenceInfoFunction INSTANCE = new ConferenceInfoFunction();

    private ConferenceInfoFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ConferenceInfoConsistencyProtectorSimple.idOf((ConferenceInfoConsistencyProtectorSimple.RoomEntry) value);
    }
}
