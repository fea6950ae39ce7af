package unnamed;

/** A row of the offline recordings table: a task, its token and how far its saved audio is uploaded. */
public class FlashMinutesDbModel {
    private long taskId;
    private String token;
    private long uploadedFilesNum;
    private long allFilesNum;
    private float uploadPercentage;
    private int uploadStatus;

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUploadedFilesNum() {
        return uploadedFilesNum;
    }

    public void setUploadedFilesNum(long uploadedFilesNum) {
        this.uploadedFilesNum = uploadedFilesNum;
    }

    public long getAllFilesNum() {
        return allFilesNum;
    }

    public void setAllFilesNum(long allFilesNum) {
        this.allFilesNum = allFilesNum;
    }

    public float getUploadPercentage() {
        return uploadPercentage;
    }

    public void setUploadPercentage(float uploadPercentage) {
        this.uploadPercentage = uploadPercentage;
    }

    /** 1 while the task's saved audio waits for upload or is uploading, 0 otherwise. */
    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
