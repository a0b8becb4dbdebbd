/*
 * Callbacks ProgressTask makes on its Context: start, each progress step, and finish.
 */
package app.ads.core;

public interface TaskListener {
    void onTaskStart();
    void onTaskFinish();
    void onProgress(int progress);
}
