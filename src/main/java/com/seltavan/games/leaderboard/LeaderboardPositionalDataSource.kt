package com.seltavan.games.leaderboard

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.model.game.GameLeaderboardItem
import com.seltavan.games.network.api.GameService
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Boundary callback that requests leaderboard pages from the game manager and reports the load state.
 */
class LeaderboardPositionalDataSource(
    private val gameManager: GameService,
    private val progress: BehaviorSubject<LoadState>,
    private val firstPage: Int
) : PagedList.BoundaryCallback<GameLeaderboardItem>() {

    private var currentPage = firstPage

    private var isLoading = false

    private val disposables = CompositeDisposable()

    private val errorMessage = MutableLiveData<String>()

    /**
     * The initial state depends only on connectivity at construction time.
     */
    init {
        progress.onNext(
            if (ViewUtils.isNetworkConnected()) LoadState.INIT
            else LoadState.OFFLINE
        )
    }

    @SuppressLint("CheckResult")
    private fun loadPage() {
        if (isLoading) return

        // The flag lives in shared preferences, so it outlives this instance and blocks loading
        // until the zero-items callback clears it.
        if (AppPreferences.instance.leaderboardAllPagesFetched) return

        this.gameManager.getGameLeaderboard(currentPage)
            .doFinally {
                isLoading = false
            }
            .doOnSubscribe {  this.disposables.add(it)  }
            .doOnSubscribe { _ ->

                progress.onNext(LoadState.IN_PROGRESS)
                // The busy flag is set only once subscribed, so a second call before then is not
                // blocked by the check below.
                isLoading = true
            }

            .map { response ->

                // The response belongs to another game than the stored one: reset the game leaderboard boundary
                if (AppPreferences.instance.leaderboardGameId != response.gameId) {
                    this.gameManager.getGameLeaderboardBoundary().subscribe()
                }
                response
            }

            /**
             * Cache the response and pass on its items, its page and whether more pages follow.
             */
            .map { response ->
                gameManager.cacheGameLeaderboard(response)
                Triple(response.leaderboard,response.currentPage,response.hasNext)
            }

            .subscribe({state ->

                if (currentPage == firstPage) {
                    if (state.first.isNullOrEmpty()) {
                        progress.onNext(LoadState.NO_RESULTS)
                    }else{
                        progress.onNext(LoadState.SUCCESS)
                    }
                }else{
                    progress.onNext(LoadState.SUCCESS)
                }

                // When the response says no pages follow, the shared flag stops every later load
                // until the zero-items callback clears it; otherwise the next request asks for the
                // page after the one the server returned.
                if (!state.third) AppPreferences.instance.leaderboardAllPagesFetched = true else currentPage = state.second + 1

                isLoading = false

            },{ t ->
                isLoading = false
                progress.onNext(LoadState.ERROR)
                // The message may be null when the error carries none.
                errorMessage.postValue(t.message)

            })


    }

    fun dispose() {
        this.disposables.clear()
        // Subtracting a value from itself always gives zero, so paging restarts at page zero
        // rather than at the first page given.
        this.currentPage = firstPage.minus(firstPage)
    }

    /**
     * Called when no items are loaded: clears the all-pages-fetched flag and loads a page.
     */
    override fun onZeroItemsLoaded() {
        super.onZeroItemsLoaded()
        // Cleared before loading, or the check in loadPage would stop the first request after a
        // previous full fetch.
        AppPreferences.instance.leaderboardAllPagesFetched=false
        currentPage = firstPage
        loadPage()
    }

    /**
     * Called when the last loaded item is reached: loads the next page.
     */
    override fun onItemAtEndLoaded(itemAtEnd: GameLeaderboardItem) {
        super.onItemAtEndLoaded(itemAtEnd)
        loadPage()
    }

}
