package com.seltavan.games.friends.leaderboard

import android.annotation.SuppressLint
import androidx.paging.PagedList
import com.seltavan.games.facebook.model.FacebookUserFriendsResponse
import com.seltavan.games.leaderboard.state.LoadState as LoadingState
import com.seltavan.games.leaderboard.state.LoadState.ERROR
import com.seltavan.games.leaderboard.state.LoadState.INIT
import com.seltavan.games.leaderboard.state.LoadState.IN_PROGRESS
import com.seltavan.games.leaderboard.state.LoadState.NO_RESULTS
import com.seltavan.games.leaderboard.state.LoadState.OFFLINE
import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.seltavan.games.network.api.GameService
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.squareup.moshi.Moshi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Paging boundary callback: when the local leaderboard runs out, it reads the user's friends from
 * the Graph API and requests the next leaderboard page for their ids, publishing progress to
 * progressSubject.
 */
class FriendsLeaderboardDataSource(private val gameManager: GameService,
                                   private val progressSubject: BehaviorSubject<LoadingState>,
                                   private val startPage: Int) : PagedList.BoundaryCallback<FriendsLeaderboardItem>() {

	/**
	 * True while a leaderboard request is in flight, so overlapping boundary callbacks start no
	 * second fetch.
	 */
	private var loadFriends: Boolean = false
	private val disposables = CompositeDisposable()
	/**
	 * Grows across callbacks and is never cleared here, so each request sends every friend id
	 * collected so far.
	 */
	private var friendIds = ArrayList<String>()
	private var currentPage = startPage

	init {
		// Start in INIT when there is a connection, otherwise in OFFLINE
		progressSubject.onNext(if (ViewUtils.isNetworkConnected()) INIT else OFFLINE)
	}

	/**
	 * Drops pending subscriptions and restarts paging at page 0, not at startPage.
	 */
	fun reset() {
		disposables.clear()
		currentPage = 0
	}

	override fun onZeroItemsLoaded() {
		super.onZeroItemsLoaded()
		// An empty list means a fresh start, so the "all fetched" flag from an earlier session
		// must not block the first fetch.
		AppPreferences.friendsUserLeaderboardAllPagesFetched = false
		currentPage = startPage
		fetchFriends()
	}

	override fun onItemAtEndLoaded(itemAtEnd: FriendsLeaderboardItem) {
		super.onItemAtEndLoaded(itemAtEnd)
		fetchFriends()
	}

	@SuppressLint("CheckResult")
	private fun fetchFriends() {
		//If the next friend list is currently being fetched
		if (loadFriends) {
			// Without this guard each prefetch callback would start another Graph request while
			// one is running.
			return
		}

		//Check whether all friends leaderboard pages have been fetched
		if (AppPreferences.friendsUserLeaderboardAllPagesFetched) {
			return
		}

		//Ensure has permission
		val token = AccessToken.getCurrentAccessToken()
		// The friends edge needs the user_friends permission; without it nothing is fetched and
		// ERROR is shown.
		if (token != null && token.permissions.contains("user_friends")
		) {
			//Only fetching when there is internet connection
			if (ViewUtils.isNetworkConnected()) {

				//Prepare the Graph API GraphRequest
				GraphRequest(
				  AccessToken.getCurrentAccessToken(),
				  "/" + token.userId + "/friends",
				  null,
				  HttpMethod.GET,
				  GraphRequest.Callback
				{ response ->
					if (response.error != null || response.rawResponse == null) {
						progressSubject.onNext(ERROR)
						return@Callback
					}
					//Create the FacebookUserFriendsResponse based on moshi
					val friendsLeaderboardResponse = Moshi.Builder().build()
					  .adapter(FacebookUserFriendsResponse::class.java)
					  .fromJson(response.rawResponse)!!

					// Retrieve all the friends-ids
					friendsLeaderboardResponse.data?.let { list ->
						// Loop through the fetched ID
						list.forEach { item ->

							// Collect the friend id for the leaderboard request
							friendIds.add(item.id)
						}

							// Fetch the leaderboard page for the collected friend ids
							gameManager.getFriendsLeaderboard(currentPage, friendIds)
							  .doFinally {
								  // Reset the flag once the fetching has completed
								  loadFriends = false
							  }
							  .doOnSubscribe {
								  // Registered so reset() can cancel this request.
								  disposables.add(it)
							  }
							  .doOnSubscribe {
								  //Show progressBar
								  progressSubject.onNext(IN_PROGRESS)
								  //Flag for fetching
								  loadFriends = true
							  }
							  .map { response ->
								  // React when the response belongs to another game than the stored one
								  if (AppPreferences.friendsLeaderboardGameId != response.gameId) {
									  gameManager.getFriendsLeaderboardBoundary().subscribe()
								  }
								  response
							  }
							  .map {
								  // Cache the response, also when it holds no friends
								  gameManager.cacheFriendsLeaderboard(it)
								  // Keeps the page's entries, its page number and whether a
								  // further page exists.
								  Triple(it.leaderboard, it.currentPage, it.hasNext)
							  }
							  .subscribe({
								  // Publish the loading state for the fetched page
								  if (currentPage == startPage) {
									  // An empty first page means the user has no ranked friends,
									  // shown as NO_RESULTS rather than SUCCESS.
									  if (it.first.isNullOrEmpty())
										  progressSubject.onNext(NO_RESULTS)
									  else
										  progressSubject.onNext(LoadingState.SUCCESS)
								  } else {
									  progressSubject.onNext(LoadingState.SUCCESS)
								  }

								  //Set hasFetchedAll to True to prevent calling fetchFriends again
								  //In the next bunch of Friend Ids, when hasNext is false.
								  if (!it.third) {
									  // Later boundary callbacks return early until
									  // onZeroItemsLoaded clears this flag.
									  AppPreferences.friendsUserLeaderboardAllPagesFetched = true
								  } else {
									  // Continues from the page the server reported, e.g. page 2
									  // with hasNext leads to page 3.
									  currentPage = it.second + 1
								  }
								  // Allow the next fetch
								  loadFriends = false
							  }, {
								  // Clearing the flag lets the next boundary callback retry.
								  loadFriends = false
								  progressSubject.onNext(ERROR)
							  })
					}
				}).apply {
					// Runs off the main thread; the callback fires when the Graph response
					// arrives.
					executeAsync()
				}
			} else {
				// No connection while a fetch is due is reported as ERROR, not OFFLINE.
				progressSubject.onNext(ERROR)
			}
		} else {
			progressSubject.onNext(ERROR)
		}
	}
}
