package com.seltavan.games.repository

import android.annotation.SuppressLint
import androidx.paging.DataSource
import androidx.room.EmptyResultSetException
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.leaderboard.dao.InvitesLeaderboardDao
import com.seltavan.games.leaderboard.mapper.LeaderboardEntityMapper
import com.seltavan.games.model.invite.InvitesLeaderboardItem
import com.seltavan.games.model.invite.InvitesLeaderboardResponse
import com.seltavan.games.model.invite.InvitesResponse
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.RepositoryFactory
import com.seltavan.games.network.api.InvitesService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class InvitesRepository(
    private val invitesLeaderboardDao: InvitesLeaderboardDao,
    private val entityMapper: LeaderboardEntityMapper)
    : BaseRepository(), InvitesService {

    init {
        SeltavanGamesApplication.instance?.appComponent?.inject(this)
    }

    /**
     * Fetch invites data from the server, cache it to prefs then return it;
     * falls back to the cached invites on error
     */
    override fun getInvites(): Single<InvitesResponse> {
        return RepositoryFactory.provideInvitesRequest()
                .fetchInvites()
                .map {
                    // Each successful response replaces the cached invites before it is emitted.
                    AppPreferences.setUserInvites(it)
                    it
                }
                .onErrorReturn {
                    // Any fetch error is replaced with the last cached invites, so this Single
                    // does not fail on network errors. If nothing was cached it depends on what
                    // the preference returns.
                    AppPreferences.getUserInvites()!!
                }
    }

    /**
     * Clear invites leaderboard entries in the cache
     */
    @SuppressLint("CheckResult")
    override fun clearInvitesLeaderboard(): Completable {
        return Completable.fromCallable {
            invitesLeaderboardDao.clear()
        }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Map invites leaderboard items in cache from InviteLeaderboardEntity to InvitesLeaderboardItem
     * @return datasource of InvitesLeaderboardItem
     */
    override fun getInvitesLeaderboardDataSourceFactory(): DataSource.Factory<Int, InvitesLeaderboardItem> {
        return invitesLeaderboardDao.getPagedList().map { entityMapper.toInvitesLeaderboardItem(it) }
    }

    /**
     * Push InvitesLeaderboardItem into cache
     */
    @SuppressLint("CheckResult")
    private fun saveInvitesLeaderboardItem(item: InvitesLeaderboardItem) {
        // The lookup and write run on the io scheduler and are not tracked, so this returns before
        // the write and callers cannot wait for it.
        invitesLeaderboardDao.findByUserId(item.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({
                    // If the select does not error, the item exists
                    invitesLeaderboardDao.insert(entityMapper.toInviteLeaderboardEntity(item))
                }, {
                    // If the select errors, user id does not exist, insert item
                    if (it is EmptyResultSetException) {
                        invitesLeaderboardDao.insert(entityMapper.toInviteLeaderboardEntity(item))
                    } else {
                        it.printStackTrace()
                    }
                })
    }

    /**
     * Fetch game invite leaderboard data from server
     */
    override fun getInvitesLeaderboard(page: Int): Observable<InvitesLeaderboardResponse> {
        return RepositoryFactory.provideInvitesLeaderboardRequest()
                .fetchInvitesLeaderboard(page)
                .map { it }
                .toObservable()
    }

    /**
     * Persist invites leaderboard data into cache
     */
    override fun saveInvitesLeaderboard(invitesLeaderboardResponse: InvitesLeaderboardResponse) {
        AppPreferences.invitesLeaderboardAllPagesFetched = !invitesLeaderboardResponse.hasNext
        AppPreferences.invitesLeaderboardCurrency = invitesLeaderboardResponse.currency
        AppPreferences.setInvitesReferralTournamentId(invitesLeaderboardResponse.referralTournamentId)
        AppPreferences.setInvitesUserLeaderboard(invitesLeaderboardResponse.userLeaderboard)

        // The list itself is not null-checked, unlike the game leaderboard; only null entries are
        // skipped.
        invitesLeaderboardResponse.leaderboard.forEach {
            it?.let { item ->
                saveInvitesLeaderboardItem(item)
            }
        }
    }

}
