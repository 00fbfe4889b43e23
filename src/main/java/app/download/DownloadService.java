/*
 * Declares what a download backend offers: service connection and foreground lifecycle, per-task
 * queries keyed by int id, pausing, starting a task from a URL and path, and shutdown.
 */
package app.download;

import android.app.Notification;
import android.content.Context;

import com.pribefen.android.adx.thirdpart.filedownload.model.FileDownloadHeader;

public interface DownloadService {

    boolean isConnected();

    void startForeground(int id, Notification notification);

    void stopForeground(boolean removeNtf);

    void startService(Context context);

    /**
     * The Runnable is passed along with the bind request; when it runs is left to the
     * implementation.
     */
    void bindService(Context context, Runnable runnable);

    void unbindService(Context applicationContext);

    boolean hasTasks();

    byte getStatus(int id);

    boolean isIdle();

    long getTotalBytes(int id);

    long getSoFarBytes(int id);

    boolean isTaskRunning(int id);

    boolean isTaskOver(int downloadId);

    boolean pause(int id);

    void pauseAllTasks();

    boolean startTask(String url, String path, boolean directory, int callbackProgressTimes, int autoRetryTimes, int callbackProgressMinIntervalMillis, boolean isForceReDownload, FileDownloadHeader header, boolean isWifiRequired);

    boolean hasPath(String path, String targetFilepath);

    void shutdown();

}
