/*
 * Adds, removes and checks membership of TaskListener timer callbacks.
 */
package app.download;

public interface TaskListQueue {
    boolean add(TaskListener.TimerCallback callback);

    void remove(TaskListener.TimerCallback callback);

    boolean contains(TaskListener.TimerCallback callback);
}
