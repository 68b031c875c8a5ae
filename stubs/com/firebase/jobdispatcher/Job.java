// Stand-in for firebase-jobdispatcher (not served by Maven Central): a job description and its
// builder, with the builder setters the code calls.
package com.firebase.jobdispatcher;

/**
 * Holds a job's settings as its builder set them, all final except the retry count, which the
 * driver changes between runs.
 */
public final class Job implements JobParameters {
    private final Class<? extends JobService> service;
    private final String tag;
    private final JobTrigger trigger;
    private final RetryStrategy retryStrategy;
    private final boolean recurring;
    private final int lifetime;
    private final boolean replaceCurrent;
    private final int[] constraints;
    /** Failed runs so far, for the retry backoff. */
    int retries;

    private Job(Builder builder) {
        this.service = builder.service;
        this.tag = builder.tag;
        this.trigger = builder.trigger;
        this.retryStrategy = builder.retryStrategy;
        this.recurring = builder.recurring;
        this.lifetime = builder.lifetime;
        this.replaceCurrent = builder.replaceCurrent;
        this.constraints = builder.constraints;
    }

    public Class<? extends JobService> getService() {
        return service;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public JobTrigger getTrigger() {
        return trigger;
    }

    public RetryStrategy getRetryStrategy() {
        return retryStrategy;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public int getLifetime() {
        return lifetime;
    }

    public boolean shouldReplaceCurrent() {
        return replaceCurrent;
    }

    public int[] getConstraints() {
        return constraints;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private JobTrigger trigger = Trigger.NOW;
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;
        private boolean recurring;
        private int lifetime = 1;
        private boolean replaceCurrent;
        private int[] constraints = new int[0];

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        /**
         * The library's build runs the whole job through its validator and throws
         * ValidationException; this stub checks only for a service and a non-empty tag and throws
         * IllegalArgumentException.
         */
        public Job build() {
            if (service == null || tag == null || tag.isEmpty()) {
                throw new IllegalArgumentException("A job needs a service and a tag");
            }
            return new Job(this);
        }
    }
}
