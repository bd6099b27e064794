/*
 * Callback that receives upload progress as bytes sent so far out of the total.
 */
package app.upload;

/**
 * 文件上传进度管理类
 */

public interface UploadProgressListener {
    void onProgress(long currentBytes, long totalBytes);
}
