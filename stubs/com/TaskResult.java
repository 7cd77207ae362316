// Stand-in for the ad SDK's task result.
package com;

public class TaskResult {
    public final String first;
    public final String second;

    public TaskResult(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
