/*
 * Stand-in for Paging 1.0's LivePagedListBuilder (android.arch.paging, not served in any 1.x version): a
 * LiveData of PagedLists. While observed, it builds a PagedList from a new DataSource on the fetch executor
 * (the first load runs there), and builds the next one, from where the last was read, when that source is
 * invalidated.
 */
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> mDataSourceFactory;
    private final PagedList.Config mConfig;
    private Key mInitialLoadKey;
    private PagedList.BoundaryCallback<Value> mBoundaryCallback;
    private Executor mFetchExecutor = ArchTaskExecutor.getIOThreadExecutor();

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        mDataSourceFactory = dataSourceFactory;
        mConfig = config;
    }

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
        this(dataSourceFactory, new PagedList.Config.Builder().setPageSize(pageSize).build());
    }

    public LivePagedListBuilder<Key, Value> setInitialLoadKey(Key key) {
        mInitialLoadKey = key;
        return this;
    }

    public LivePagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
        mBoundaryCallback = boundaryCallback;
        return this;
    }

    public LivePagedListBuilder<Key, Value> setFetchExecutor(Executor fetchExecutor) {
        mFetchExecutor = fetchExecutor;
        return this;
    }

    public LiveData<PagedList<Value>> build() {
        return new PagedListLiveData<>(mDataSourceFactory, mConfig, mInitialLoadKey, mBoundaryCallback,
                mFetchExecutor, ArchTaskExecutor.getMainThreadExecutor());
    }

    private static final class PagedListLiveData<Key, Value> extends LiveData<PagedList<Value>> {
        private final DataSource.Factory<Key, Value> mFactory;
        private final PagedList.Config mConfig;
        private final PagedList.BoundaryCallback<Value> mBoundaryCallback;
        private final Executor mFetchExecutor;
        private final Executor mMainExecutor;
        private final AtomicBoolean mInvalid = new AtomicBoolean(true);
        private final AtomicBoolean mComputing = new AtomicBoolean(false);
        private Object mNextKey;
        private PagedList<Value> mList;
        private final DataSource.InvalidatedCallback mCallback = new DataSource.InvalidatedCallback() {
            @Override
            public void onInvalidated() {
                mMainExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        mInvalid.set(true);
                        if (hasActiveObservers()) {
                            mFetchExecutor.execute(mCompute);
                        }
                    }
                });
            }
        };
        private final Runnable mCompute = new Runnable() {
            @Override
            public void run() {
                while (mInvalid.get() && mComputing.compareAndSet(false, true)) {
                    PagedList<Value> list = null;
                    try {
                        while (mInvalid.compareAndSet(true, false)) {
                            list = create();
                        }
                    } finally {
                        mComputing.set(false);
                    }
                    if (list != null) {
                        postValue(list);
                    }
                }
            }
        };

        PagedListLiveData(DataSource.Factory<Key, Value> factory, PagedList.Config config, Key initialKey,
                PagedList.BoundaryCallback<Value> boundaryCallback, Executor fetchExecutor, Executor mainExecutor) {
            mFactory = factory;
            mConfig = config;
            mNextKey = initialKey;
            mBoundaryCallback = boundaryCallback;
            mFetchExecutor = fetchExecutor;
            mMainExecutor = mainExecutor;
        }

        @Override
        protected void onActive() {
            if (mInvalid.get()) {
                mFetchExecutor.execute(mCompute);
            }
        }

        private PagedList<Value> create() {
            if (mList != null) {
                mNextKey = mList.getLastKey();
                mList.getDataSource().removeInvalidatedCallback(mCallback);
                mList.detach();
            }
            DataSource<Key, Value> dataSource = mFactory.create();
            // Any factory whose sources are not PositionalDataSource gets an
            // IllegalArgumentException in this stub, unlike Paging's LivePagedListBuilder, which
            // also pages ItemKeyedDataSource and PageKeyedDataSource.
            if (!(dataSource instanceof PositionalDataSource)) {
                throw new IllegalArgumentException("Only a PositionalDataSource can be paged: " + dataSource);
            }
            dataSource.addInvalidatedCallback(mCallback);
            // Only an Integer key is used as the start position, so any other initial key starts
            // the list at position 0.
            mList = new PagedList<>((PositionalDataSource<Value>) dataSource, mMainExecutor, mFetchExecutor,
                    mBoundaryCallback, mConfig, mNextKey instanceof Integer ? (Integer) mNextKey : 0);
            return mList;
        }
    }
}
