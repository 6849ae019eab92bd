/*
 * Contract for work run with a TaskListener and stoppable through stop().
 */
package com.v3d.equalcore;

public interface BackgroundTask {
    void executeTask(TaskListener taskListener);

    void stop();
}
