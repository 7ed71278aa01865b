package app.download.model;

/**
 * What a download step reports: the download, its status, its progress, its file and why it failed.
 */
public class DownloadInfo {
    public long taskId;
    public int status;
    public long currentByte;
    public long totalBytes;
    public String fileName;
    public String failMsg;

    public DownloadInfo(long taskId, int status, long currentByte, long totalBytes, String fileName, String failMsg) {
        this.taskId = taskId;
        this.status = status;
        this.currentByte = currentByte;
        this.totalBytes = totalBytes;
        this.fileName = fileName;
        this.failMsg = failMsg;
    }
}
