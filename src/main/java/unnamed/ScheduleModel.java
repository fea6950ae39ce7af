package unnamed;

/** A schedule as its detail page shows it. */
public class ScheduleModel {
}
