/*
 * Groups two callback contracts: a speed listener and a timer with reset, start, elapsed and end
 * steps.
 */
package app.download;

public interface DownloadCallbacks {
    interface SpeedListener {
        void onSpeedUpdate(int speed);
        int getSpeed();
    }
    interface ProgressTimer {
        void reset();
        void start(long timeout);
        void onElapsed(long mem);
        void end(long timeout);
    }
}
