package app.core.net.download;

/** Progress of one file download; the calls come from the download thread. */
public interface DownloadListener {
    void onStart();

    void onFinish();

    void onFail(String errorInfo);

    void onProgress(int progress);
}
