package unnamed;

/** A date's place in the public holidays: a day off, or a make-up work day, with its name. */
public class HolidayArrangement {
    public String date;
    public String name;
    /** True for a day off, false for a make-up work day. */
    public boolean dayOff;
}
