/*
 * Checked exception with a fixed message. It tells callers to initialize the repository, and to
 * fetch and store data, before reading in-memory data.
 */
package com.zomato.commons.common;

public final class RepositoryNotInitializedException extends Exception {
    public RepositoryNotInitializedException() {
        super("Please Initialize repository by calling getInstance(String url, OnDataFetchedListener dataListener) to access already fetched data. To fetch in-memory data you need to first fetch it and store it in memory");
    }
}
