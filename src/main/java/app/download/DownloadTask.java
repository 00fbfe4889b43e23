package app.download;

/**
 * A download task as held by TaskPool.
 */
public interface DownloadTask {
}
