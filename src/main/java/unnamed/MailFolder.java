package unnamed;

/** A calendar folder as the schedule's drawer ticks it: checked when its events show. */
public class MailFolder {
    private final CalendarFolder folder;

    public MailFolder(CalendarFolder folder) {
        this.folder = folder;
    }

    public String getFolderId() {
        return folder.getFolderId();
    }

    public boolean isChecked() {
        return folder.isVisible();
    }
}
