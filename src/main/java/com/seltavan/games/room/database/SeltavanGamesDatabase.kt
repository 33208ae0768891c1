/*
 * Defines the Room database that holds game plays and the game, invite and friends leaderboards,
 * with one DAO for each table. The companion keeps one shared instance. getDatabase builds that
 * instance on first use and registers migrations that raise a stored schema from version 1 to 5,
 * one version at a time; later calls return the stored instance. setInstance can replace or clear
 * the instance. The getInstance overload without a context only reads it, so it returns null until
 * getDatabase or setInstance has run.
 */
package com.seltavan.games.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.seltavan.games.leaderboard.dao.FriendsLeaderboardDao
import com.seltavan.games.leaderboard.dao.GameLeaderboardDao
import com.seltavan.games.leaderboard.dao.GamePlayDao
import com.seltavan.games.leaderboard.dao.InvitesLeaderboardDao
import com.seltavan.games.entity.FriendsLeaderboardEntity
import com.seltavan.games.entity.GameLeaderboardEntity
import com.seltavan.games.entity.GamePlay
import com.seltavan.games.entity.InviteLeaderboardEntity

/**
 * An installed database below version 5 is upgraded by chaining the migrations registered in
 * getDatabase; for example, a version 2 file runs 2 to 3, then 3 to 4, then 4 to 5, in that order.
 */
@Database(entities = [GamePlay::class, GameLeaderboardEntity::class, InviteLeaderboardEntity::class, FriendsLeaderboardEntity::class], version = 5)
abstract class SeltavanGamesDatabase : RoomDatabase() {
  abstract val gameLeaderboardDao: GameLeaderboardDao
  abstract val invitesLeaderboardDao: InvitesLeaderboardDao
  abstract val friendsLeaderboardDao: FriendsLeaderboardDao
  abstract val gamePlayDao: GamePlayDao

  companion object {
    /**
     * Stays null until getDatabase builds a database or setInstance assigns one.
     */
    private var instance: SeltavanGamesDatabase? = null

    fun setInstance(database: SeltavanGamesDatabase?) {
      instance = database
    }

    fun getInstance(): SeltavanGamesDatabase? {
      return instance
    }

    /**
     * Same as getDatabase(context); the context is used only when no instance exists yet.
     */
    fun getInstance(context: Context): SeltavanGamesDatabase? = getDatabase(context)

    /**
     * Passed to the database builder in getDatabase()
     * to correctly handle migrations from former saved versions
     * of the database
     */
    private val migration1To2 = object : Migration(1, 2) {
      override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS lets this step run without error when the table is already there; the
        // column names and types must match what Room expects for GameLeaderboardEntity.
        database.execSQL("CREATE TABLE IF NOT EXISTS `game_leaderboard` (`userId` INTEGER NOT NULL, `profileImage` TEXT NOT NULL, `username` TEXT NOT NULL, `score` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `prize` REAL NOT NULL, `prizeCredits` INTEGER NOT NULL, `withinPercentageThreshold` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
      }
    }

    /**
     * Passed to the database builder in getDatabase()
     * to correctly handle migrations from former saved versions
     * of the database
     */
    private val migration2To3 = object : Migration(2, 3) {
      override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `invite_leaderboard` (`userId` INTEGER NOT NULL, `profileImage` TEXT NOT NULL, `username` TEXT NOT NULL, `invites` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `prize` REAL NOT NULL, `withinPercentageThreshold` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
      }
    }

    /**
     * Passed to the database builder in getDatabase()
     * to correctly handle migrations from former saved versions
     * of the database
     */
    private val migration3To4 = object : Migration(3, 4) {
      override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `friends_leaderboard` (`userId` INTEGER NOT NULL, `challenged` INTEGER NOT NULL, `medal` TEXT NOT NULL, `msisdn` TEXT NOT NULL, `profileImage` TEXT NOT NULL, `username` TEXT NOT NULL, `score` INTEGER NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
      }
    }

    /**
     * Passed to the database builder in getDatabase()
     * to correctly handle migrations from former saved versions
     * of the database
     */
    private val migration4To5 = object : Migration(4, 5) {
      override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows receive prizeCoins 0 through the DEFAULT, which SQLite requires when it
        // adds a NOT NULL column to a table that may already hold rows.
        database.execSQL("ALTER TABLE `game_leaderboard` ADD COLUMN `prizeCoins` INTEGER NOT NULL DEFAULT 0")
      }
    }

    fun getDatabase(context: Context): SeltavanGamesDatabase? {
      // Once an instance exists, this check returns it without taking the lock.
      if (getInstance() == null) {
        synchronized(SeltavanGamesDatabase::class) {
          // The application context is passed so the database never keeps a reference to a
          // shorter-lived activity or service context.
          val builder = Room.databaseBuilder(context.applicationContext,
              SeltavanGamesDatabase::class.java, "cag_db")
          // Room chooses migrations by their start and end versions, so the order of this list
          // does not decide the upgrade path.
          builder.addMigrations(migration1To2, migration2To3, migration3To4, migration4To5)

          // Building does not open the file yet; Room opens and migrates it on first access.
          setInstance(builder.build())
        }
      }
      return getInstance()
    }
  }
}
