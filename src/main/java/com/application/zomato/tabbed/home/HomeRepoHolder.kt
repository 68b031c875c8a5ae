/*
 * Holds one lazily created HomeRepo backed by HomeDataSource. reset drops it, so the next getRepo
 * builds a fresh repo with new LiveData.
 */
package com.application.zomato.tabbed.home

class HomeRepoHolder {

    companion object {
        private var repo: HomeRepo? = null

        fun getRepo(): HomeRepo {
            if (repo == null) {
                repo = HomeRepo(HomeDataSource())
            }
            return repo as HomeRepo
        }

        fun reset() {
            repo = null
        }
    }
}
