// Stand-in for Google Play services tasks (com.google.android.gms.tasks): the stub module for Play
// services, which does not run here, shares it. Thrown by Task.getResult when the task failed.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
