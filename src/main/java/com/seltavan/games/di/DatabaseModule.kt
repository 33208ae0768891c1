/*
 * Gets a SeltavanGamesDatabase once, when the module is built, and hands out that database, its
 * four DAOs and new leaderboard entity mappers to whatever assembles the object graph.
 */
package com.seltavan.games.di

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.leaderboard.dao.FriendsLeaderboardDao
import com.seltavan.games.leaderboard.dao.GameLeaderboardDao
import com.seltavan.games.leaderboard.dao.GamePlayDao
import com.seltavan.games.leaderboard.dao.InvitesLeaderboardDao
import com.seltavan.games.leaderboard.mapper.LeaderboardEntityMapper
import com.seltavan.games.room.database.SeltavanGamesDatabase

class DatabaseModule(application: SeltavanGamesApplication) {

    /**
     * getInstance is called only here, during construction. The !! makes construction throw
     * NullPointerException if it returns null, so a built DatabaseModule never holds a null
     * database.
     */
    private val database: SeltavanGamesDatabase = SeltavanGamesDatabase.getInstance(application)!!

    fun provideDatabase(): SeltavanGamesDatabase {
        return database
    }

    /**
     * The DAO providers read from their database argument, not from the field, so they return DAOs
     * of whichever database the caller passes. Passing provideDatabase()'s result keeps them on
     * this module's instance.
     */
    fun provideLeaderboardDao(database: SeltavanGamesDatabase): GameLeaderboardDao {
        return database.gameLeaderboardDao
    }

    /**
     * Each call builds a separate mapper. GameRepository and InvitesRepository in FeatureModule
     * each take one.
     */
    fun provideEntityMapper(): LeaderboardEntityMapper {
        return LeaderboardEntityMapper()
    }

    fun provideGamePlayDao(database: SeltavanGamesDatabase): GamePlayDao {
        return database.gamePlayDao
    }

    fun provideInvitesLeaderboardDao(database: SeltavanGamesDatabase): InvitesLeaderboardDao {
        return database.invitesLeaderboardDao
    }

    fun provideFriendsLeaderboardDao(database: SeltavanGamesDatabase): FriendsLeaderboardDao {
        return database.friendsLeaderboardDao
    }
}
