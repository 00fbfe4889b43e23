/*
 * Pools download tasks, removable by instance, single int id or id list.
 */
package app.download;

import java.util.List;

/**
 * 任务池。
 */

public interface TaskPool {

    boolean offer(DownloadTask task);

    boolean removeTask(DownloadTask task);

    boolean removeAt(int id);

    void clear();

    void removeIds(List<Integer> ids);

    int size();
}
