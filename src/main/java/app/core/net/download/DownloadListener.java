package app.core.net.download;

/** Progress of one {@link DownloadManager} download, called on its download thread. */
public interface DownloadListener {
    void onStart();

    void onFinish();

    void onFail(String errorInfo);

    void onProgress(int progress);
}
