// Stand-in for Google Play services tasks (com.google.android.gms.tasks): the stub module for Play
// services, which does not run here, shares it. Completes the Task it hands out, once.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes its single task once, as Play services does, but offers no trySetResult,
 * trySetException or cancellation, so the task never reports being cancelled.
 */
public class TaskCompletionSource<TResult> {
    private final TaskImpl task = new TaskImpl();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    /**
     * A null exception completes the task as a success with a null result, whereas Play services
     * rejects a null exception with NullPointerException.
     */
    public void setException(Exception e) {
        task.complete(null, e);
    }

    private final class TaskImpl extends Task<TResult> {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<Runnable> pending = new ArrayList<>();
        private boolean complete;
        private TResult result;
        private Exception exception;

        synchronized void complete(TResult result, Exception exception) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.result = result;
            this.exception = exception;
            complete = true;
            for (Runnable r : pending) {
                main.post(r);
            }
            pending.clear();
            notifyAll();
        }

        private synchronized Task<TResult> whenComplete(Runnable r) {
            if (complete) {
                main.post(r);
            } else {
                pending.add(r);
            }
            return this;
        }

        synchronized void await() throws InterruptedException {
            while (!complete) {
                wait();
            }
        }

        @Override
        public synchronized boolean isComplete() {
            return complete;
        }

        @Override
        public synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public synchronized TResult getResult() {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }

        @Override
        public synchronized <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            return getResult();
        }

        @Override
        public synchronized Exception getException() {
            return exception;
        }

        @Override
        public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
            return whenComplete(new Runnable() {
                @Override
                public void run() {
                    if (isSuccessful()) {
                        listener.onSuccess(result);
                    }
                }
            });
        }

        @Override
        public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
            return whenComplete(new Runnable() {
                @Override
                public void run() {
                    if (!isSuccessful()) {
                        listener.onFailure(exception);
                    }
                }
            });
        }

        @Override
        public Task<TResult> addOnCompleteListener(final OnCompleteListener<TResult> listener) {
            return whenComplete(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(TaskImpl.this);
                }
            });
        }
    }

    /** Blocks until the task completes. */
    static void await(Task<?> task) throws InterruptedException {
        ((TaskCompletionSource<?>.TaskImpl) task).await();
    }
}
