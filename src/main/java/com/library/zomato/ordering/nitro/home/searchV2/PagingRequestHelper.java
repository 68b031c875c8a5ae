/*
 * Serialises paged-list loads per direction. runIfNotRunning marks a type running under a lock and
 * starts the request with a callback; the request reports back once through that callback, and
 * finish clears the flag, records the outcome and keeps the request if it failed. retryAllFailed
 * takes those kept requests out and feeds them back to runIfNotRunning on the executor. Each state
 * change sends listeners copies of the status and error arrays, taken under the lock but delivered
 * outside it.
 */
package com.library.zomato.ordering.nitro.home.searchV2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps one request of each type (initial, before, after) from running twice at a time for a
 * paged list's boundary callback, remembers the last failure of each type so that it can be
 * retried, and reports every change of state to its listeners.
 */
public class PagingRequestHelper {

    /**
     * Each type's ordinal indexes every per-type array in the helper, so adding a type grows them
     * all.
     */
    public enum RequestType {
        INITIAL, BEFORE, AFTER
    }

    public enum Status {
        RUNNING, SUCCESS, FAILED
    }

    /** A request: it runs its work and reports the outcome through the callback, exactly once. */
    public interface Request {
        void run(Callback callback);

        final class Callback {
            /**
             * Guards against a second report: the first recordSuccess or recordFailure wins the
             * compareAndSet and any later call throws, so finish runs at most once per run.
             */
            private final AtomicBoolean called = new AtomicBoolean();
            private final RequestType type;
            private final Request request;
            private final PagingRequestHelper helper;

            Callback(RequestType type, Request request, PagingRequestHelper helper) {
                this.type = type;
                this.request = request;
                this.helper = helper;
            }

            public void recordSuccess() {
                if (called.compareAndSet(false, true)) {
                    helper.finish(type, null, null);
                } else {
                    throw new IllegalStateException("already called recordSuccess or recordFailure");
                }
            }

            public void recordFailure(@NonNull Throwable throwable) {
                if (called.compareAndSet(false, true)) {
                    // On failure the request itself is handed over so the helper can keep it for
                    // retryAllFailed; success passes null, which clears any kept request.
                    helper.finish(type, throwable, request);
                } else {
                    throw new IllegalStateException("already called recordSuccess or recordFailure");
                }
            }
        }
    }

    public interface Listener {
        void onStatusChange(@NonNull StatusReport report);
    }

    /** The state of every request type at one moment. */
    public static final class StatusReport {
        /**
         * These arrays are copies taken by snapshot, so a report does not change when later
         * requests start or finish.
         */
        private final Status[] statuses;
        private final Throwable[] errors;

        StatusReport(Status[] statuses, Throwable[] errors) {
            this.statuses = statuses;
            this.errors = errors;
        }

        public boolean hasRunning() {
            for (Status s : statuses) {
                if (s == Status.RUNNING) return true;
            }
            return false;
        }

        public boolean hasError() {
            for (Status s : statuses) {
                if (s == Status.FAILED) return true;
            }
            return false;
        }

        public boolean hasInitialRunning() {
            return statuses[RequestType.INITIAL.ordinal()] == Status.RUNNING;
        }

        public boolean hasBeforeRunning() {
            return statuses[RequestType.BEFORE.ordinal()] == Status.RUNNING;
        }

        public boolean hasAfterRunning() {
            return statuses[RequestType.AFTER.ordinal()] == Status.RUNNING;
        }

        @Nullable
        public Throwable getErrorFor(@NonNull RequestType type) {
            return errors[type.ordinal()];
        }
    }

    private final Object lock = new Object();
    private final Executor retryExecutor;
    /**
     * All four arrays are read and written only under lock. Statuses start as SUCCESS, errors and
     * failed as null, and running as false.
     */
    private final Status[] statuses = new Status[RequestType.values().length];
    private final Throwable[] errors = new Throwable[RequestType.values().length];
    private final boolean[] running = new boolean[RequestType.values().length];
    private final Request[] failed = new Request[RequestType.values().length];
    /**
     * A copy-on-write list lets dispatch iterate without the lock while listeners are added or
     * removed from other threads.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public PagingRequestHelper(@NonNull Executor retryExecutor) {
        this.retryExecutor = retryExecutor;
        for (int i = 0; i < statuses.length; i++) {
            statuses[i] = Status.SUCCESS;
        }
    }

    public boolean addListener(@NonNull Listener listener) {
        return listeners.add(listener);
    }

    public boolean removeListener(@NonNull Listener listener) {
        return listeners.remove(listener);
    }

    /**
     * Runs the request unless one of its type is running. Returns whether it was run.
     */
    public boolean runIfNotRunning(@NonNull RequestType type, @NonNull Request request) {
        StatusReport report;
        synchronized (lock) {
            int i = type.ordinal();
            // A second call of the same type while one is running is dropped and returns false;
            // other types are unaffected, so AFTER can start while INITIAL runs.
            if (running[i]) {
                return false;
            }
            running[i] = true;
            statuses[i] = Status.RUNNING;
            // Starting a new run drops this type's previous failure, so retryAllFailed will not
            // rerun it as well.
            errors[i] = null;
            failed[i] = null;
            report = snapshot();
        }
        // Listeners hear RUNNING before the request starts. The request runs after the lock is
        // released, so it may call its callback at once on this thread.
        dispatch(report);
        request.run(new Request.Callback(type, request, this));
        return true;
    }

    /**
     * Runs again, on the retry executor, each request whose last run failed. Returns whether any
     * was retried.
     */
    public boolean retryAllFailed() {
        final List<Object[]> toRetry = new ArrayList<>();
        synchronized (lock) {
            for (RequestType type : RequestType.values()) {
                Request request = failed[type.ordinal()];
                if (request != null) {
                    // Removed from failed here, so a second retryAllFailed before the retry runs
                    // does not queue it twice.
                    failed[type.ordinal()] = null;
                    toRetry.add(new Object[]{type, request});
                }
            }
        }
        for (final Object[] entry : toRetry) {
            retryExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // The retry goes through runIfNotRunning again, so if a request of the same
                    // type started in the meantime, the retry is dropped.
                    runIfNotRunning((RequestType) entry[0], (Request) entry[1]);
                }
            });
        }
        return !toRetry.isEmpty();
    }

    void finish(RequestType type, @Nullable Throwable throwable, @Nullable Request request) {
        StatusReport report;
        synchronized (lock) {
            int i = type.ordinal();
            running[i] = false;
            // A null throwable means success. For example, recordFailure(e) on AFTER leaves
            // statuses[AFTER] as FAILED and errors[AFTER] as e, and keeps the request for a retry.
            statuses[i] = throwable == null ? Status.SUCCESS : Status.FAILED;
            errors[i] = throwable;
            failed[i] = throwable == null ? null : request;
            report = snapshot();
        }
        dispatch(report);
    }

    private StatusReport snapshot() {
        return new StatusReport(statuses.clone(), errors.clone());
    }

    private void dispatch(StatusReport report) {
        for (Listener listener : listeners) {
            listener.onStatusChange(report);
        }
    }
}
