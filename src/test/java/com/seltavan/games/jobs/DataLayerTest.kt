/*
 * Tests the repositories and caches against the BackendStandIn and an in-memory Room database. The
 * cases cover results stored and then sent, leaderboard pages fetched, cached and read back,
 * invites paging stopping at its end, and a friend row marked as challenged. Each test instance
 * builds its own database and closes it afterwards, but all tests in the JVM share the backend, so
 * counts are taken from it rather than assumed. fetch and read drive requests and paged queries on
 * the test thread, and Host.runUntil turns the main looper until the expected state appears.
 */
package com.seltavan.games.jobs

import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.room.Room
import backend.BackendStandIn
import com.seltavan.games.entity.FriendsLeaderboardEntity
import com.seltavan.games.host.Host
import com.seltavan.games.leaderboard.mapper.LeaderboardEntityMapper
import com.seltavan.games.leaderboard.state.LoadState
import com.seltavan.games.model.friends.FriendsLeaderboardItem
import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.module.gamecomplete.GameCompleteModelImpl
import com.seltavan.games.module.inviteleaderboard.InvitesLeaderboardBoundaryCallback
import com.seltavan.games.network.api.InvitesService
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.ServiceProvider
import com.seltavan.games.repository.GameRatingRepository
import com.seltavan.games.repository.GameRepository
import com.seltavan.games.repository.InvitesRepository
import com.seltavan.games.repository.ProductRepository
import com.seltavan.games.room.database.SeltavanGamesDatabase
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Shared across tests; its players, plays and scores pile up between them.
     */
    private val backend = Host.backend
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty database;
     * main-thread queries are allowed because the DAO reads and read run on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
        SeltavanGamesDatabase::class.java).allowMainThreadQueries().build()
    private val gameRepository = GameRepository(database.gameLeaderboardDao, database.friendsLeaderboardDao,
        LeaderboardEntityMapper())

    @After
    fun close() = database.close()

    @Test
    fun aStoredGameResultIsSentThenDeletedAndStaysWhenTheSessionHasEnded() {
        val user = Host.signedIn()
        val model = GameCompleteModelImpl(gameRepository, ProductRepository(), database.gamePlayDao,
            GameRatingRepository())
        // The result is stored locally first, and the wait shows it reached the table before
        // anything is sent.
        model.saveGameComplete(1, 42, false)
        assertTrue(Host.runUntil { database.gamePlayDao.all.size == 1 })
        // Sends whatever is stored; a successful answer deletes the row.
        model.submitPendingResults()
        assertTrue(Host.runUntil { database.gamePlayDao.all.isEmpty() })
        // The backend recorded a play for this user with game 1 and score 42, not marked official.
        assertTrue(backend.plays.any { it.userId == user.id && it.gameId == 1L && it.score == 42 && !it.official })

        // An answer saying the session has ended is reported as the fatal auth error; the result stays.
        ServiceProvider.apiClient.fatalUserAuthError = null
        // The backend never issued this token, so it answers 401; the fatal error was cleared just
        // above, so the wait sees only this answer.
        AppPreferences.authToken = "ended-${UUID.randomUUID()}"
        model.saveGameComplete(1, 7, false)
        assertTrue(Host.runUntil { database.gamePlayDao.all.size == 1 })
        model.submitPendingResults()
        assertTrue(Host.runUntil { ServiceProvider.apiClient.fatalUserAuthError != null })
        assertEquals(401, (ServiceProvider.apiClient.fatalUserAuthError as HttpException).code())
        // Gives a late delete one second to happen before the check that only the result with
        // score 7 remains.
        Host.runUntil(1) { false }
        assertEquals(listOf(7), database.gamePlayDao.all.map { it.score })
    }

    @Test
    fun leaderboardPagesAreFetchedCachedAndReadBackPaged() {
        val user = Host.signedIn()
        val rival = Host.signedIn()
        // Signing in the rival moved the app's token to the rival, so it is set back to the
        // user's.
        AppPreferences.authToken = backend.tokens.entries.first { it.value === user }.key
        // getOrPut keeps any scores that earlier tests left on game 2.
        val scores = backend.leaderboards.getOrPut(2L) { mutableMapOf() }
        scores.putAll(mapOf(user.id to 900, rival.id to 800))
        // Selects game 2 as the game whose leaderboard the repository asks for.
        AppPreferences.leaderboardGameId = 2L
        // With only these two scores, expected is 2; leftover scores raise it, up to the 10 rows
        // the test takes a first page to hold.
        val expected = minOf(10, scores.size)
        // Function references, so each read calls the factory anew.
        val game = gameRepository::gameLeaderboardFactory
        val friends = gameRepository::getFriendsLeaderboardFactory

        val page = fetch(gameRepository.getGameLeaderboard(0))
        // The page carries the signed-in user's own entry.
        assertEquals(user.id.toLong(), page.userLeaderboard!!.userId)
        gameRepository.cacheGameLeaderboard(page)
        assertTrue(Host.runUntil { read(game()).size == expected })
        assertEquals(900, read(game()).first { it.userId == user.id.toLong() }.score)

        // A refreshed friends page updates the row the cache already holds.
        gameRepository.cacheFriendsLeaderboard(fetch(gameRepository.getFriendsLeaderboard(0, arrayListOf())))
        // With no friend ids, only the user's own row comes back, so the list is [900].
        assertTrue(Host.runUntil { read(friends()).map { it.score } == listOf(900) })
        scores[user.id] = 950
        // Refetches after the score changes to 950; the list check fails if the refresh adds a row
        // instead of updating the cached one.
        gameRepository.cacheFriendsLeaderboard(fetch(gameRepository.getFriendsLeaderboard(0, arrayListOf())))
        assertTrue(Host.runUntil { read(friends()).map { it.score } == listOf(950) })

        // Each refresh clears its own table only.
        gameRepository.getGameLeaderboardBoundary().blockingAwait()
        // Clearing the game table leaves the friend row, so the sizes are 0 and 1.
        assertEquals(listOf(0, 1), listOf(read(game()).size, read(friends()).size))
        gameRepository.getFriendsLeaderboardBoundary().blockingAwait()
        assertEquals(0, read(friends()).size)
    }

    @Test
    fun theInvitesLeaderboardStopsAskingOnceAllPagesAreFetched() {
        // Each round signs in a referrer and then a player it referred, so the referred player's
        // token is the app's last.
        repeat(11) { Host.signedIn().also { referrer -> Host.signedIn().referrer = referrer } }
        // Counted from the backend, which may still hold referrers from earlier tests; these
        // eleven rounds alone give 11.
        val total = backend.players.mapNotNull { it.referrer }.distinct().size
        // Pages of 10, rounded up: 11 referrers give (11 + 9) / 10 = 2 pages.
        val pageCount = (total + 9) / 10
        AppPreferences.setInvitesReferralTournamentId(1)
        val repository = InvitesRepository(database.invitesLeaderboardDao, LeaderboardEntityMapper())
        val asked = mutableListOf<Int>()
        // Delegates everything to the repository and only records each page number when its
        // request is subscribed.
        val service = object : InvitesService by repository {
            override fun getInvitesLeaderboard(page: Int) =
                repository.getInvitesLeaderboard(page).doOnSubscribe { asked += page }
        }
        // BehaviorSubject keeps the last state, so the waits can read progress.value.
        val progress = BehaviorSubject.create<LoadState>()
        val callback = InvitesLeaderboardBoundaryCallback(service, progress, 0)
        val end = InvitesLeaderboardItem(1, "", "last", 1, total)

        // Starts from the first page, as an empty cache would.
        callback.onZeroItemsLoaded()
        // Asks page after page until the flag says all pages are fetched; the assertion fails if
        // that takes more requests than pageCount.
        while (true) {
            assertTrue(Host.runUntil { progress.value == LoadState.SUCCESS })
            if (AppPreferences.invitesLeaderboardAllPagesFetched) break
            assertTrue(asked.size < pageCount)
            callback.onItemAtEndLoaded(end)
        }
        // One more end-of-list signal after all pages: it must ask for nothing and leave the state
        // at SUCCESS.
        callback.onItemAtEndLoaded(end)
        assertEquals(LoadState.SUCCESS, progress.value)
        // Exactly pages 0 to pageCount - 1, each once and in order; for example, [0, 1] for two
        // pages.
        assertEquals((0 until pageCount).toList(), asked)
        // Every referrer's row has reached the cache.
        assertTrue(Host.runUntil { read(repository.getInvitesLeaderboardDataSourceFactory()).size == total })
    }

    @Test
    fun anEmptyLaterInvitesPageStillCountsAsSuccess() {
        repeat(11) { Host.signedIn().also { referrer -> Host.signedIn().referrer = referrer } }
        AppPreferences.setInvitesReferralTournamentId(1)
        val repository = InvitesRepository(database.invitesLeaderboardDao, LeaderboardEntityMapper())
        val service = object : InvitesService by repository {
            // Page 0 is real; every later page comes back empty with hasNext false.
            override fun getInvitesLeaderboard(page: Int) = repository.getInvitesLeaderboard(page)
                .map { if (page == 0) it else it.copy(leaderboard = emptyList(), hasNext = false) }
        }
        val progress = BehaviorSubject.create<LoadState>()
        val callback = InvitesLeaderboardBoundaryCallback(service, progress, 0)

        callback.onZeroItemsLoaded()
        assertTrue(Host.runUntil { progress.value == LoadState.SUCCESS })
        // Asks for page 1, which comes back empty.
        callback.onItemAtEndLoaded(InvitesLeaderboardItem(1, "", "last", 1, 1))
        assertTrue(Host.runUntil { AppPreferences.invitesLeaderboardAllPagesFetched })
        assertEquals(LoadState.SUCCESS, progress.value)
    }

    @Test
    fun aChallengedFriendIsMarkedInTheCacheByPhoneNumber() {
        val dao = database.friendsLeaderboardDao
        // Two cached friends that differ in phone number, user id and name.
        dao.insert(FriendsLeaderboardEntity(1, false, "NO_MEDAL", "+2348000000001", "", "ada", 0, 1))
        dao.insert(FriendsLeaderboardEntity(2, false, "NO_MEDAL", "+2348000000002", "", "bob", 0, 2))
        // The item carries bob's number and user id; only his row should change.
        gameRepository.updateFriendItem(FriendsLeaderboardItem(false, msisdn = "+2348000000002", userId = 2,
            username = "bob"), true)
        val friends = gameRepository::getFriendsLeaderboardFactory
        assertTrue(Host.runUntil { read(friends()).single { it.userId == 2L }.challenged })
        // The other friend's row is left unchallenged.
        assertFalse(read(friends()).single { it.userId == 1L }.challenged)
    }

    /** The first answer of a request, the main looper running while it is made. */
    private fun <T : Any> fetch(request: Observable<T>): T {
        var answer: T? = null
        // Only the first emission is awaited; the subscription stays open, and a later emission
        // would only overwrite answer.
        request.subscribe { answer = it }
        assertTrue(Host.runUntil { answer != null })
        return answer!!
    }

    /**
     * Everything the cached table holds, read through its paged query. Room tells its sources of a
     * write a moment after it, so a new source may be invalidated during its load by a write made
     * before it, and its list is then empty and detached: such a list is read again.
     */
    private fun <T : Any> read(factory: DataSource.Factory<Int, T>): List<T> {
        var list: PagedList<T>
        do {
            // Both executors run on the calling thread, so build does its first load before
            // returning; by the paging library's default, that load asks for three pages of 100,
            // so at most 300 rows are read.
            list = PagedList.Builder(factory.create(), PagedList.Config.Builder().setPageSize(100)
                .setEnablePlaceholders(false).build())
                .setFetchExecutor { it.run() }.setNotifyExecutor { it.run() }.build()
        } while (list.isDetached)
        return list.toList()
    }
}
