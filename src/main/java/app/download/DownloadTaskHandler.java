/*
 * Receives a download task's lifecycle events, each as a MessageSnapshot, from pending through
 * progress to completion, error or warning, and exposes reuse, release and queued or running
 * state.
 */
package app.download;

import com.pribefen.android.adx.thirdpart.filedownload.message.MessageSnapshot;

public interface DownloadTaskHandler {
    void onPending(MessageSnapshot snapshot);

    void onRetry(MessageSnapshot snapshot);

    void onConnected(MessageSnapshot snapshot);

    void onProgress(MessageSnapshot snapshot);

    void onBlockComplete(MessageSnapshot snapshot);

    void onCompleted(MessageSnapshot snapshot);

    void onError(MessageSnapshot snapshot);

    void onWarn(MessageSnapshot snapshot);

    void onOverflow(MessageSnapshot snapshot);

    /**
     * Attaches a TaskListener timer callback and handler to this task.
     */
    void bindListeners(TaskListener.TimerCallback callback, TaskListener.Handler handler);

    boolean isReusable();

    void discard();

    void releaseResources();

    boolean isQueued();

    boolean isRunning();

    void onFinished(MessageSnapshot snapshot);
}
