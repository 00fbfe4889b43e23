package app.download;

/**
 * The timer callback and handler that a download task reports to (see DownloadTaskHandler.bindListeners).
 */
public interface TaskListener {
    /**
     * Both interfaces declare no methods.
     */
    interface TimerCallback {
    }

    interface Handler {
    }
}
