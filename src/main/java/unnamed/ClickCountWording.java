package unnamed;

/** The words of a message's open count: "N opened" for the sender, "not opened" for a receiver. */
public class ClickCountWording {
    private final boolean file;

    public ClickCountWording(boolean file) {
        this.file = file;
    }

    public String getClickedText(int count) {
        return ResourceUtils.getContext().getString(file ? R.string.dt_im_file_opened_count : R.string.dt_im_msg_clicked_count, count);
    }

    public String getUnclickedText(boolean shortText) {
        return ResourceUtils.getString(file ? R.string.dt_im_file_not_opened : R.string.dt_im_msg_not_clicked);
    }
}
