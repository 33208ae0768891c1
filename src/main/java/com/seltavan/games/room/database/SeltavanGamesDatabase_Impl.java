/*
 * Implements the Room database for four tables: game plays, plus the game, invite and friends
 * leaderboards. createOpenHelper wires up a RoomOpenHelper delegate that creates, drops and
 * validates the schema and forwards lifecycle events to registered callbacks, then passes it to
 * the configured SQLite helper factory. createInvalidationTracker watches the same four tables,
 * clearAllTables empties them in one transaction, and each DAO getter builds its implementation on
 * first use and returns that instance afterwards. Each of these steps lists the table names
 * separately, so a renamed table must change in all of them.
 */
package com.seltavan.games.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.seltavan.games.leaderboard.dao.FriendsLeaderboardDao;
import com.seltavan.games.leaderboard.dao.FriendsLeaderboardDaoImpl;
import com.seltavan.games.leaderboard.dao.GameLeaderboardDao;
import com.seltavan.games.leaderboard.dao.GameLeaderboardDaoImpl;
import com.seltavan.games.leaderboard.dao.GamePlayDao;
import com.seltavan.games.leaderboard.dao.GamePlayDaoImpl;
import com.seltavan.games.leaderboard.dao.InviteLeaderboardDaoImpl;
import com.seltavan.games.leaderboard.dao.InvitesLeaderboardDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SeltavanGamesDatabase_Impl extends SeltavanGamesDatabase {
    /**
     * Volatile so that the unlocked null check in the getter sees a fully constructed DAO once
     * another thread has published it; the other three DAO fields rely on the same rule.
     */
    private volatile GamePlayDao _gamePlayDao;

    private volatile GameLeaderboardDao _gameLeaderboardDao;

    private volatile InvitesLeaderboardDao _inviteLeaderboardDao;

    private volatile FriendsLeaderboardDao _friendsLeaderboardDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(5) carries schema version 5, which RoomOpenHelper compares with the version
        // stored in the file to choose between creating tables, migrating or opening as is. The
        // first string passed after the delegate is the identity hash and must equal the one
        // inserted into room_master_table below.
        final RoomOpenHelper def = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is an INTEGER PRIMARY KEY without NOT NULL, so inserting a row with a null id
                // lets SQLite assign the key. AUTOINCREMENT keeps the keys of deleted rows from
                // being reused.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GamePlay` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameId` INTEGER NOT NULL, `score` INTEGER NOT NULL, `officialGame` INTEGER NOT NULL)");
                // This table and the other two leaderboard tables are keyed by userId alone, so
                // each holds at most one row per user.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `game_leaderboard` (`userId` INTEGER NOT NULL, `profileImage` TEXT NOT NULL, `username` TEXT NOT NULL, `score` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `prize` REAL NOT NULL, `prizeCredits` INTEGER NOT NULL, `prizeCoins` INTEGER NOT NULL, `withinPercentageThreshold` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `invite_leaderboard` (`userId` INTEGER NOT NULL, `profileImage` TEXT NOT NULL, `username` TEXT NOT NULL, `invites` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `prize` REAL NOT NULL, `withinPercentageThreshold` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `friends_leaderboard` (`userId` INTEGER NOT NULL, `challenged` INTEGER NOT NULL, `medal` TEXT NOT NULL, `msisdn` TEXT NOT NULL, `profileImage` TEXT NOT NULL, `username` TEXT NOT NULL, `score` INTEGER NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash in row 42. On later opens RoomOpenHelper reads it back
                // and rejects a file whose stored hash differs from the expected one.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59e351623150a4e0b15fcbbc92b1b4bb')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the four entity tables; room_master_table stays and is overwritten by
                // the INSERT OR REPLACE when createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `GamePlay`");
                _db.execSQL("DROP TABLE IF EXISTS `game_leaderboard`");
                _db.execSQL("DROP TABLE IF EXISTS `invite_leaderboard`");
                _db.execSQL("DROP TABLE IF EXISTS `friends_leaderboard`");
                // mCallbacks stays null when no callbacks were registered, hence the check; each
                // callback is told about the destructive migration after the tables are gone.
                if (SeltavanGamesDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = SeltavanGamesDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        SeltavanGamesDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (SeltavanGamesDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = SeltavanGamesDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        SeltavanGamesDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the database reference and sets up the invalidation tracker before
                // callbacks run, so queries made from a callback find the tracker ready.
                SeltavanGamesDatabase_Impl.this.mDatabase = _db;
                SeltavanGamesDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (SeltavanGamesDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = SeltavanGamesDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        SeltavanGamesDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration and removes Room's FTS sync triggers; none of the four
                // tables created above is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Rebuilds the expected shape of each table and compares it with what
                // TableInfo.read finds in the file, one table at a time in a fixed order. The
                // first mismatch returns at once, so later tables go unchecked in that run.
                final HashMap<String, TableInfo.Column> _columnsGamePlay = new HashMap<String, TableInfo.Column>(4);
                // The Column arguments start with name, SQL type, not-null flag, position in the
                // primary key and default value. id has not-null false because its CREATE
                // statement has no NOT NULL.
                _columnsGamePlay.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsGamePlay.put("gameId", new TableInfo.Column("gameId", "INTEGER", true, 0, null, 1));
                _columnsGamePlay.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
                _columnsGamePlay.put("officialGame", new TableInfo.Column("officialGame", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected on this table, and the same holds for
                // the other three.
                final HashSet<TableInfo.ForeignKey> _foreignKeysGamePlay = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGamePlay = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGamePlay = new TableInfo("GamePlay", _columnsGamePlay, _foreignKeysGamePlay, _indicesGamePlay);
                final TableInfo _existingGamePlay = TableInfo.read(_db, "GamePlay");
                // A false result carries the expected and found descriptions, and RoomOpenHelper
                // fails the open with that text. A changed column type or nullability in the file
                // therefore shows up here.
                if (! _infoGamePlay.equals(_existingGamePlay)) {
                    return new RoomOpenHelper.ValidationResult(false, "GamePlay(com.seltavan.games.room.entity.GamePlay).\n"
                            + " Expected:\n" + _infoGamePlay + "\n"
                            + " Found:\n" + _existingGamePlay);
                }
                // The capacity hints match the column counts: 9 here, 7 for invites and 8 for
                // friends.
                final HashMap<String, TableInfo.Column> _columnsGameLeaderboard = new HashMap<String, TableInfo.Column>(9);
                // userId is position 1 of the primary key; every other column has 0, meaning it is
                // outside the key.
                _columnsGameLeaderboard.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                _columnsGameLeaderboard.put("profileImage", new TableInfo.Column("profileImage", "TEXT", true, 0, null, 1));
                _columnsGameLeaderboard.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                _columnsGameLeaderboard.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
                _columnsGameLeaderboard.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                // prize is stored as REAL, while prizeCredits and prizeCoins are stored as
                // INTEGER.
                _columnsGameLeaderboard.put("prize", new TableInfo.Column("prize", "REAL", true, 0, null, 1));
                _columnsGameLeaderboard.put("prizeCredits", new TableInfo.Column("prizeCredits", "INTEGER", true, 0, null, 1));
                _columnsGameLeaderboard.put("prizeCoins", new TableInfo.Column("prizeCoins", "INTEGER", true, 0, null, 1));
                _columnsGameLeaderboard.put("withinPercentageThreshold", new TableInfo.Column("withinPercentageThreshold", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGameLeaderboard = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGameLeaderboard = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGameLeaderboard = new TableInfo("game_leaderboard", _columnsGameLeaderboard, _foreignKeysGameLeaderboard, _indicesGameLeaderboard);
                final TableInfo _existingGameLeaderboard = TableInfo.read(_db, "game_leaderboard");
                if (! _infoGameLeaderboard.equals(_existingGameLeaderboard)) {
                    return new RoomOpenHelper.ValidationResult(false, "game_leaderboard(com.seltavan.games.room.entity.GameLeaderBoardEntity).\n"
                            + " Expected:\n" + _infoGameLeaderboard + "\n"
                            + " Found:\n" + _existingGameLeaderboard);
                }
                final HashMap<String, TableInfo.Column> _columnsInviteLeaderboard = new HashMap<String, TableInfo.Column>(7);
                _columnsInviteLeaderboard.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                _columnsInviteLeaderboard.put("profileImage", new TableInfo.Column("profileImage", "TEXT", true, 0, null, 1));
                _columnsInviteLeaderboard.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                _columnsInviteLeaderboard.put("invites", new TableInfo.Column("invites", "INTEGER", true, 0, null, 1));
                _columnsInviteLeaderboard.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                _columnsInviteLeaderboard.put("prize", new TableInfo.Column("prize", "REAL", true, 0, null, 1));
                _columnsInviteLeaderboard.put("withinPercentageThreshold", new TableInfo.Column("withinPercentageThreshold", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysInviteLeaderboard = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesInviteLeaderboard = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoInviteLeaderboard = new TableInfo("invite_leaderboard", _columnsInviteLeaderboard, _foreignKeysInviteLeaderboard, _indicesInviteLeaderboard);
                final TableInfo _existingInviteLeaderboard = TableInfo.read(_db, "invite_leaderboard");
                if (! _infoInviteLeaderboard.equals(_existingInviteLeaderboard)) {
                    return new RoomOpenHelper.ValidationResult(false, "invite_leaderboard(com.seltavan.games.room.entity.InviteLeaderboardEntity).\n"
                            + " Expected:\n" + _infoInviteLeaderboard + "\n"
                            + " Found:\n" + _existingInviteLeaderboard);
                }
                final HashMap<String, TableInfo.Column> _columnsFriendsLeaderboard = new HashMap<String, TableInfo.Column>(8);
                _columnsFriendsLeaderboard.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                _columnsFriendsLeaderboard.put("challenged", new TableInfo.Column("challenged", "INTEGER", true, 0, null, 1));
                _columnsFriendsLeaderboard.put("medal", new TableInfo.Column("medal", "TEXT", true, 0, null, 1));
                _columnsFriendsLeaderboard.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 0, null, 1));
                _columnsFriendsLeaderboard.put("profileImage", new TableInfo.Column("profileImage", "TEXT", true, 0, null, 1));
                _columnsFriendsLeaderboard.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                _columnsFriendsLeaderboard.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
                _columnsFriendsLeaderboard.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFriendsLeaderboard = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFriendsLeaderboard = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFriendsLeaderboard = new TableInfo("friends_leaderboard", _columnsFriendsLeaderboard, _foreignKeysFriendsLeaderboard, _indicesFriendsLeaderboard);
                final TableInfo _existingFriendsLeaderboard = TableInfo.read(_db, "friends_leaderboard");
                if (! _infoFriendsLeaderboard.equals(_existingFriendsLeaderboard)) {
                    return new RoomOpenHelper.ValidationResult(false, "friends_leaderboard(com.seltavan.games.room.entity.FriendsLeaderboardEntity).\n"
                            + " Expected:\n" + _infoFriendsLeaderboard + "\n"
                            + " Found:\n" + _existingFriendsLeaderboard);
                }
                // Reached only when all four tables matched their expected shape.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        },
                "59e351623150a4e0b15fcbbc92b1b4bb",
                "9113014a8ac9af5c9d4157d7860017d1");
        // The RoomOpenHelper becomes the SQLite callback, so every create, upgrade and open passes
        // through the delegate above. configuration.name selects the file, and a null name gives
        // an in-memory database.
        final SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        builder.name(configuration.name);
        builder.callback(def);
        final SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
        // The factory from the configuration decides which concrete helper opens the file; this
        // method only returns it.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(helperConfiguration);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables or views exist, so both maps are empty and the tracker watches just
        // the four base tables. A write to any of them notifies the observers of that table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GamePlay","game_leaderboard","invite_leaderboard","friends_leaderboard");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every delete back. With
            // no foreign keys, the order of the deletes has no effect.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `GamePlay`");
            _db.execSQL("DELETE FROM `game_leaderboard`");
            _db.execSQL("DELETE FROM `invite_leaderboard`");
            _db.execSQL("DELETE FROM `friends_leaderboard`");
            super.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction is closed both on success and when a DELETE
            // throws.
            super.endTransaction();
        }
    }

    @Override
    public GamePlayDao getGamePlayDao() {
        // Uses double-checked lazy creation, where the unlocked read serves the common case. For
        // example, threads A and B both see null; A takes the lock and builds the DAO, then B
        // takes the lock, finds the field set and returns A's instance. Only one GamePlayDaoImpl
        // is ever built.
        if (_gamePlayDao != null) {
            return _gamePlayDao;
        } else {
            synchronized(this) {
                // This second check under the lock stops a waiting thread from building a second
                // instance.
                if(_gamePlayDao == null) {
                    _gamePlayDao = new GamePlayDaoImpl(this);
                }
                return _gamePlayDao;
            }
        }
    }

    @Override
    public GameLeaderboardDao getGameLeaderboardDao() {
        // Same double-checked pattern as getGamePlayDao, guarded by the same monitor.
        if (_gameLeaderboardDao != null) {
            return _gameLeaderboardDao;
        } else {
            synchronized(this) {
                if(_gameLeaderboardDao == null) {
                    _gameLeaderboardDao = new GameLeaderboardDaoImpl(this);
                }
                return _gameLeaderboardDao;
            }
        }
    }

    @Override
    public InvitesLeaderboardDao getInvitesLeaderboardDao() {
        if (_inviteLeaderboardDao != null) {
            return _inviteLeaderboardDao;
        } else {
            synchronized(this) {
                if(_inviteLeaderboardDao == null) {
                    _inviteLeaderboardDao = new InviteLeaderboardDaoImpl(this);
                }
                return _inviteLeaderboardDao;
            }
        }
    }

    @Override
    public FriendsLeaderboardDao getFriendsLeaderboardDao() {
        // All four getters lock on this, so a thread creating one DAO for the first time briefly
        // blocks first-time creation of the others.
        if (_friendsLeaderboardDao != null) {
            return _friendsLeaderboardDao;
        } else {
            synchronized(this) {
                if(_friendsLeaderboardDao == null) {
                    _friendsLeaderboardDao = new FriendsLeaderboardDaoImpl(this);
                }
                return _friendsLeaderboardDao;
            }
        }
    }
}
