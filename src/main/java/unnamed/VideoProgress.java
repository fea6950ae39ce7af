package unnamed;

/** Where playback of a minutes' media stands: the position and the length, in milliseconds. */
public class VideoProgress {
    private int currentPosition;
    private int duration;

    public VideoProgress() {
    }

    public VideoProgress(int currentPosition, int duration) {
        this.currentPosition = currentPosition;
        this.duration = duration;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getDuration() {
        return duration;
    }

    /** The position, under the name the transcript reads it by. */
    public int getPosition() {
        return currentPosition;
    }

    public int currentMs() {
        return currentPosition;
    }

    public int totalMs() {
        return duration;
    }

    public void setCurrentMs(int ms) {
        currentPosition = ms;
    }

    public void setTotalMs(int ms) {
        duration = ms;
    }

    /** The same position and length, under the names the V2 player reads them by. */
    public int getCurrent() {
        return currentPosition;
    }

    public int getTotal() {
        return duration;
    }

    public void setCurrent(int ms) {
        currentPosition = ms;
    }

    public void setTotal(int ms) {
        duration = ms;
    }

    public int position() {
        return currentPosition;
    }

    /** The same position and length, under the names the controller panel reads them by. */
    public int currentMsec() {
        return currentPosition;
    }

    public int totalMsec() {
        return duration;
    }

    public void setCurrentMsec(int ms) {
        currentPosition = ms;
    }

    public void setTotalMsec(int ms) {
        duration = ms;
    }

    public void setCurrentPosition(int ms) {
        currentPosition = ms;
    }

    /** The length, under the names the V1 player reads and writes it by. */
    public int getTotalDuration() {
        return duration;
    }

    public void setTotalDuration(int ms) {
        duration = ms;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoProgress && ((VideoProgress) o).currentPosition == currentPosition
                && ((VideoProgress) o).duration == duration;
    }

    @Override
    public int hashCode() {
        return 31 * currentPosition + duration;
    }
}
