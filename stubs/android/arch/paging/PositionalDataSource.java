/*
 * Stand-in for Paging 1.0's PositionalDataSource (android.arch.paging, not served in any 1.x version): a
 * DataSource that loads items by position, an initial load and then ranges.
 */
package android.arch.paging;

import java.util.List;

public abstract class PositionalDataSource<T> extends DataSource<Integer, T> {

    public static class LoadInitialParams {
        public final int requestedStartPosition;
        public final int requestedLoadSize;
        public final int pageSize;
        public final boolean placeholdersEnabled;

        public LoadInitialParams(int requestedStartPosition, int requestedLoadSize, int pageSize,
                boolean placeholdersEnabled) {
            this.requestedStartPosition = requestedStartPosition;
            this.requestedLoadSize = requestedLoadSize;
            this.pageSize = pageSize;
            this.placeholdersEnabled = placeholdersEnabled;
        }
    }

    public static class LoadRangeParams {
        public final int startPosition;
        public final int loadSize;

        public LoadRangeParams(int startPosition, int loadSize) {
            this.startPosition = startPosition;
            this.loadSize = loadSize;
        }
    }

    public abstract static class LoadInitialCallback<T> {
        /** The items from position on, and the number of items the source holds in all. */
        public abstract void onResult(List<T> data, int position, int totalCount);

        /** The items from position on, when the source doesn't count its items. */
        public abstract void onResult(List<T> data, int position);
    }

    public abstract static class LoadRangeCallback<T> {
        /** The items of the range asked for; fewer (or none) at the end of the data. */
        public abstract void onResult(List<T> data);
    }

    public abstract void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback);

    public abstract void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback);

    /** Where a counted initial load starts: the requested position on a page boundary, within the data. */
    public static int computeInitialLoadPosition(LoadInitialParams params, int totalCount) {
        int pageSize = Math.max(1, params.pageSize);
        int start = params.requestedStartPosition / pageSize * pageSize;
        int lastStart = (Math.max(0, totalCount - params.requestedLoadSize) + pageSize - 1) / pageSize * pageSize;
        return Math.max(0, Math.min(start, lastStart));
    }

    /** How many items a counted initial load from initialLoadPosition asks for. */
    public static int computeInitialLoadSize(LoadInitialParams params, int initialLoadPosition, int totalCount) {
        return Math.max(0, Math.min(totalCount - initialLoadPosition, params.requestedLoadSize));
    }
}
