/*
 * Stand-in for Paging 1.0's PagedList (android.arch.paging, not served in any 1.x version): a list that a
 * PositionalDataSource fills page by page. It holds one loaded block of items; reading near either end of
 * it (loadAround, which PagedListAdapter.getItem calls) loads the next range on the fetch executor and
 * adds it on the main thread. With placeholders and a counted source, the positions not loaded yet read
 * null. The boundary callback hears when the data has no items, and when its first and last items load.
 */
package android.arch.paging;

import java.lang.ref.WeakReference;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * This stub is a concrete class with a package-private constructor, unlike Paging's PagedList,
 * which is abstract and is made through PagedList.Builder.
 */
public class PagedList<T> extends AbstractList<T> {
    private final PositionalDataSource<T> mDataSource;
    private final Executor mMainThreadExecutor;
    private final Executor mBackgroundThreadExecutor;
    private final BoundaryCallback<T> mBoundaryCallback;
    private final Config mConfig;
    private final ArrayList<WeakReference<Callback>> mCallbacks = new ArrayList<>();

    private final List<T> mLoaded = new ArrayList<>();
    /** Data source position of the first loaded item. */
    private int mStartPosition;
    /** Placeholders before and after the loaded items. */
    private int mLeading;
    private int mTrailing;
    private int mTotalCount = -1;
    private boolean mFrontReached;
    private boolean mEndReached;
    private boolean mPrepending;
    private boolean mAppending;
    private int mLastLoad;
    private boolean mDetached;
    private volatile Thread mBuildingThread;
    private boolean mInitialDone;

    PagedList(PositionalDataSource<T> dataSource, Executor mainThreadExecutor, Executor backgroundThreadExecutor,
            BoundaryCallback<T> boundaryCallback, Config config, int initialPosition) {
        mDataSource = dataSource;
        mMainThreadExecutor = mainThreadExecutor;
        mBackgroundThreadExecutor = backgroundThreadExecutor;
        mBoundaryCallback = boundaryCallback;
        mConfig = config;
        mBuildingThread = Thread.currentThread();
        try {
            dataSource.loadInitial(new PositionalDataSource.LoadInitialParams(Math.max(0, initialPosition),
                    config.initialLoadSizeHint, config.pageSize, config.enablePlaceholders), new InitialCallback());
        } finally {
            mBuildingThread = null;
        }
    }

    private final class InitialCallback extends PositionalDataSource.LoadInitialCallback<T> {
        @Override
        public void onResult(List<T> data, int position, int totalCount) {
            deliver(data, position, totalCount);
        }

        @Override
        public void onResult(List<T> data, int position) {
            deliver(data, position, -1);
        }

        private void deliver(final List<T> data, final int position, final int totalCount) {
            if (Thread.currentThread() == mBuildingThread) {
                applyInitial(data, position, totalCount); // not published yet
                return;
            }
            mMainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    applyInitial(data, position, totalCount);
                }
            });
        }
    }

    private void applyInitial(List<T> data, int position, int totalCount) {
        if (mInitialDone || mDetached) {
            return;
        }
        mInitialDone = true;
        int before = size();
        mLoaded.addAll(data);
        mStartPosition = position;
        mTotalCount = totalCount;
        boolean placeholders = mConfig.enablePlaceholders && totalCount >= 0;
        mLeading = placeholders ? position : 0;
        mTrailing = placeholders ? Math.max(0, totalCount - position - data.size()) : 0;
        mFrontReached = position == 0;
        mEndReached = data.isEmpty() || (totalCount >= 0 && position + data.size() >= totalCount);
        if (mBuildingThread == null) {
            notifyInserted(before, size() - before);
        }
        final boolean empty = mLoaded.isEmpty();
        mMainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (mBoundaryCallback == null || mDetached) {
                    return;
                }
                if (empty) {
                    mBoundaryCallback.onZeroItemsLoaded();
                    return;
                }
                if (mFrontReached) {
                    mBoundaryCallback.onItemAtFrontLoaded(mLoaded.get(0));
                }
                if (mEndReached) {
                    mBoundaryCallback.onItemAtEndLoaded(mLoaded.get(mLoaded.size() - 1));
                }
            }
        });
    }

    @Override
    public T get(int index) {
        int inLoaded = index - mLeading;
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + size());
        }
        return inLoaded >= 0 && inLoaded < mLoaded.size() ? mLoaded.get(inLoaded) : null;
    }

    @Override
    public int size() {
        return mLeading + mLoaded.size() + mTrailing;
    }

    /** Reading the item at index: loads more when it is within the prefetch distance of the loaded items' ends. */
    public void loadAround(int index) {
        mLastLoad = index;
        if (!mInitialDone || mDetached) {
            return;
        }
        int inLoaded = index - mLeading;
        if (!mPrepending && !mFrontReached && inLoaded < mConfig.prefetchDistance) {
            prepend();
        }
        if (!mAppending && !mEndReached && mLoaded.size() - 1 - inLoaded < mConfig.prefetchDistance) {
            append();
        }
    }

    private void prepend() {
        final int start = Math.max(0, mStartPosition - mConfig.pageSize);
        final int count = mStartPosition - start;
        if (count <= 0) {
            mFrontReached = true;
            return;
        }
        mPrepending = true;
        mBackgroundThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (mDataSource.isInvalid()) {
                    return;
                }
                mDataSource.loadRange(new PositionalDataSource.LoadRangeParams(start, count),
                        new RangeCallback(start, false));
            }
        });
    }

    private void append() {
        final int start = mStartPosition + mLoaded.size();
        int size = mConfig.pageSize;
        if (mTotalCount >= 0) {
            size = Math.min(size, mTotalCount - start);
        }
        if (size <= 0) {
            mEndReached = true;
            return;
        }
        final int count = size;
        mAppending = true;
        mBackgroundThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (mDataSource.isInvalid()) {
                    return;
                }
                mDataSource.loadRange(new PositionalDataSource.LoadRangeParams(start, count),
                        new RangeCallback(start, true));
            }
        });
    }

    private final class RangeCallback extends PositionalDataSource.LoadRangeCallback<T> {
        private final int mStart;
        private final boolean mAtEnd;

        RangeCallback(int start, boolean atEnd) {
            mStart = start;
            mAtEnd = atEnd;
        }

        @Override
        public void onResult(final List<T> data) {
            mMainThreadExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    if (mAtEnd) {
                        applyAppend(mStart, data);
                    } else {
                        applyPrepend(mStart, data);
                    }
                }
            });
        }
    }

    private void applyAppend(int start, List<T> data) {
        mAppending = false;
        if (mDetached || mDataSource.isInvalid() || start != mStartPosition + mLoaded.size()) {
            return;
        }
        int index = mLeading + mLoaded.size();
        mLoaded.addAll(data);
        int fromPlaceholders = Math.min(mTrailing, data.size());
        mTrailing -= fromPlaceholders;
        if (fromPlaceholders > 0) {
            notifyChanged(index, fromPlaceholders);
        }
        if (data.size() > fromPlaceholders) {
            notifyInserted(index + fromPlaceholders, data.size() - fromPlaceholders);
        }
        if (data.isEmpty() || (mTotalCount >= 0 && mStartPosition + mLoaded.size() >= mTotalCount)) {
            mEndReached = true;
            if (mBoundaryCallback != null && !mLoaded.isEmpty()) {
                mBoundaryCallback.onItemAtEndLoaded(mLoaded.get(mLoaded.size() - 1));
            }
            return;
        }
        loadAround(mLastLoad);
    }

    private void applyPrepend(int start, List<T> data) {
        mPrepending = false;
        if (mDetached || mDataSource.isInvalid() || start + data.size() != mStartPosition) {
            return;
        }
        mLoaded.addAll(0, data);
        mStartPosition = start;
        int fromPlaceholders = Math.min(mLeading, data.size());
        mLeading -= fromPlaceholders;
        if (data.size() > fromPlaceholders) {
            int inserted = data.size() - fromPlaceholders;
            notifyInserted(0, inserted);
            mLastLoad += inserted;
        }
        if (fromPlaceholders > 0) {
            notifyChanged(mLeading, fromPlaceholders);
        }
        if (start == 0 || data.isEmpty()) {
            mFrontReached = true;
            if (mBoundaryCallback != null && !mLoaded.isEmpty()) {
                mBoundaryCallback.onItemAtFrontLoaded(mLoaded.get(0));
            }
            return;
        }
        loadAround(mLastLoad);
    }

    public Config getConfig() {
        return mConfig;
    }

    public DataSource<?, T> getDataSource() {
        return mDataSource;
    }

    /** The data source position last read, where a list built after an invalidation starts. */
    public Object getLastKey() {
        return mStartPosition + Math.max(0, Math.min(mLastLoad - mLeading, mLoaded.size() - 1));
    }

    public boolean isDetached() {
        return mDetached || mDataSource.isInvalid();
    }

    /** Stops loading into this list (its data source was replaced). */
    public void detach() {
        mDetached = true;
    }

    public void addWeakCallback(List<T> previousSnapshot, Callback callback) {
        // The previousSnapshot argument is ignored in this stub, so a newly added callback hears
        // only later loads. Paging's PagedList first reports to the callback the changes made
        // since that snapshot.
        mCallbacks.add(new WeakReference<>(callback));
    }

    public void removeWeakCallback(Callback callback) {
        for (int i = mCallbacks.size() - 1; i >= 0; i--) {
            Callback current = mCallbacks.get(i).get();
            if (current == null || current == callback) {
                mCallbacks.remove(i);
            }
        }
    }

    private void notifyInserted(int position, int count) {
        for (WeakReference<Callback> reference : new ArrayList<>(mCallbacks)) {
            Callback callback = reference.get();
            if (callback != null) {
                callback.onInserted(position, count);
            }
        }
    }

    private void notifyChanged(int position, int count) {
        for (WeakReference<Callback> reference : new ArrayList<>(mCallbacks)) {
            Callback callback = reference.get();
            if (callback != null) {
                callback.onChanged(position, count);
            }
        }
    }

    /** Told of the items a load adds to (or fills in) this list. */
    public abstract static class Callback {
        public abstract void onChanged(int position, int count);

        public abstract void onInserted(int position, int count);

        public abstract void onRemoved(int position, int count);
    }

    /** Told when the loaded data has no items, or its first or last item has loaded (to fetch more). */
    public abstract static class BoundaryCallback<T> {
        public void onZeroItemsLoaded() {
        }

        public void onItemAtFrontLoaded(T itemAtFront) {
        }

        public void onItemAtEndLoaded(T itemAtEnd) {
        }
    }

    public static class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;

        Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }

        public static final class Builder {
            private int mPageSize = -1;
            private int mPrefetchDistance = -1;
            private int mInitialLoadSizeHint = -1;
            private boolean mEnablePlaceholders = true;

            public Builder setPageSize(int pageSize) {
                mPageSize = pageSize;
                return this;
            }

            /** How close to the loaded items' end a read starts the next load; the page size by default. */
            public Builder setPrefetchDistance(int prefetchDistance) {
                mPrefetchDistance = prefetchDistance;
                return this;
            }

            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                mEnablePlaceholders = enablePlaceholders;
                return this;
            }

            /** How many items the first load asks for; three pages by default. */
            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) {
                mInitialLoadSizeHint = initialLoadSizeHint;
                return this;
            }

            public Config build() {
                // Only the page size is checked in this stub. Paging's Config.Builder also throws
                // when placeholders are disabled and the prefetch distance is 0, because then
                // nothing could trigger a further load.
                if (mPageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                return new Config(mPageSize, mPrefetchDistance < 0 ? mPageSize : mPrefetchDistance,
                        mEnablePlaceholders, mInitialLoadSizeHint < 0 ? mPageSize * 3 : mInitialLoadSizeHint);
            }
        }
    }
}
