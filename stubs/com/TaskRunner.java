// Stand-in for the ad SDK's task runner: runs the task on a thread and waits at most the given time.
package com;

import android.content.Context;

public class TaskRunner {
    public final Context context;
    public final String first;
    public final String second;
    public TaskResult result;

    public TaskRunner(Context context, String first, String second) {
        this.context = context;
        this.first = first;
        this.second = second;
    }

    // The result, or null when the task took longer than millis
    public TaskResult runWithTimeout(int millis) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                result = new TaskResult(first, second);
            }
        });
        thread.start();
        try {
            thread.join(millis);
        } catch (InterruptedException ignored) {
        }
        return result;
    }
}
