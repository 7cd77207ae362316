/*
 * Builds a TaskRunner from the context and the two strings, and returns the result of
 * runWithTimeout called with 5000.
 */
package com;

import android.content.Context;

public final class TaskFactory {
    public final static TaskResult createTask(Context context,String first, String second) {

        return new TaskRunner(context,first,second).runWithTimeout(5000);
    }
}
