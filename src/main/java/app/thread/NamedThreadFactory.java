/*
 * Creates non-daemon, normal-priority threads named with a fixed prefix and a running number. They
 * go in the security manager's thread group when one is installed, otherwise in the creating
 * thread's group.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public final ThreadGroup group;
    /**
     * Starts at 1, so the first thread for prefix "io" is named "yfads-io-thread-1".
     * getAndIncrement keeps numbers unique across concurrent calls.
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final String namePrefix;

    public NamedThreadFactory(String prefix) {
        final SecurityManager securityManager = System.getSecurityManager();
        group = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        namePrefix = "yfads-" + prefix + "-thread-";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // A stack size of 0 leaves the stack size to the platform default.
        Thread thread = new Thread(group, runnable, namePrefix + threadCounter.getAndIncrement(), 0);
        // New threads inherit daemon status and priority from the creating thread, so both are
        // reset here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }
        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        return thread;
    }
}
