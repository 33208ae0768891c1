package com.seltavan.games.room.database;

import androidx.room.h_2;
import androidx.room.m_2;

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

/**
 * DAO fields are volatile so a DAO built under the lock becomes visible to threads that read it
 * without locking.
 */
public final class SeltavanGamesDatabase_Impl extends SeltavanGamesDatabase {
    private volatile GamePlayDao _gamePlayDao;

    private volatile GameLeaderboardDao _gameLeaderboardDao;

    private volatile InvitesLeaderboardDao _inviteLeaderboardDao;

    private volatile FriendsLeaderboardDao _friendsLeaderboardDao;

    @Override
    protected d.t.a.c a(androidx.room.a configuration) {
        // 5 is the schema version, and the two hash strings passed below must match the schema
        // described here.
        final m_2 def = new m_2(configuration, new m_2.a(5) {
            @Override
            public void a(d.t.a.b _db) {
                // CREATE TABLE IF NOT EXISTS makes running this again harmless when the tables
                // already exist.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GamePlay` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `gameId` INTEGER NOT NULL, `score` INTEGER NOT NULL, `officialGame` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `game_leaderboard` (`userId` INTEGER NOT NULL, `profileImage` TEXT NOT NULL, `username` TEXT NOT NULL, `score` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `prize` REAL NOT NULL, `prizeCredits` INTEGER NOT NULL, `prizeCoins` INTEGER NOT NULL, `withinPercentageThreshold` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `invite_leaderboard` (`userId` INTEGER NOT NULL, `profileImage` TEXT NOT NULL, `username` TEXT NOT NULL, `invites` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `prize` REAL NOT NULL, `withinPercentageThreshold` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `friends_leaderboard` (`userId` INTEGER NOT NULL, `challenged` INTEGER NOT NULL, `medal` TEXT NOT NULL, `msisdn` TEXT NOT NULL, `profileImage` TEXT NOT NULL, `username` TEXT NOT NULL, `score` INTEGER NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 records the identity hash. It must equal the first hash passed to the
                // constructor, or the schema check fails.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59e351623150a4e0b15fcbbc92b1b4bb')");
            }

            @Override
            public void b(d.t.a.b _db) {
                // Drops every entity table, then lets each registered callback react to the
                // destroyed schema.
                _db.execSQL("DROP TABLE IF EXISTS `GamePlay`");
                _db.execSQL("DROP TABLE IF EXISTS `game_leaderboard`");
                _db.execSQL("DROP TABLE IF EXISTS `invite_leaderboard`");
                _db.execSQL("DROP TABLE IF EXISTS `friends_leaderboard`");
                // Callbacks are optional; a null list skips notifying them.
                if (SeltavanGamesDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = SeltavanGamesDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        SeltavanGamesDatabase_Impl.this.g.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void c(d.t.a.b _db) {
                if (SeltavanGamesDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = SeltavanGamesDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        SeltavanGamesDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(d.t.a.b _db) {
                // The open database is stored before a(_db) runs and before the callbacks are
                // notified, so both see the stored handle.
                SeltavanGamesDatabase_Impl.this.a_4 = _db;
                SeltavanGamesDatabase_Impl.this.a(_db);
                if (SeltavanGamesDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = SeltavanGamesDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        SeltavanGamesDatabase_Impl.this.g.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void f(d.t.a.b _db) {
                // Delegates pre-migration work entirely to the library helper.
                androidx.room.v.c.a(_db);
            }

            @Override
            protected m_2.b g(d.t.a.b _db) {
                // Expected column layout; the boolean marks NOT NULL and the integer is the
                // primary key position, with 0 meaning not part of the key.
                final HashMap<String, androidx.room.v.e_2.a> _columnsGamePlay = new HashMap<String, androidx.room.v.e_2.a>(4);
                // id is the only nullable column, with primary key position 1, which matches
                // INTEGER PRIMARY KEY AUTOINCREMENT.
                _columnsGamePlay.put("id", new androidx.room.v.e_2.a("id", "INTEGER", false, 1, null, 1));
                _columnsGamePlay.put("gameId", new androidx.room.v.e_2.a("gameId", "INTEGER", true, 0, null, 1));
                _columnsGamePlay.put("score", new androidx.room.v.e_2.a("score", "INTEGER", true, 0, null, 1));
                _columnsGamePlay.put("officialGame", new androidx.room.v.e_2.a("officialGame", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.v.e_2.b> _foreignKeysGamePlay = new HashSet<androidx.room.v.e_2.b>(0);
                final HashSet<androidx.room.v.e_2.d_2> _indicesGamePlay = new HashSet<androidx.room.v.e_2.d_2>(0);
                final androidx.room.v.e_2 _infoGamePlay = new androidx.room.v.e_2("GamePlay", _columnsGamePlay, _foreignKeysGamePlay, _indicesGamePlay);
                final androidx.room.v.e_2 _existingGamePlay = androidx.room.v.e_2.a(_db, "GamePlay");
                // A mismatch stops at the first table and returns false with both schemas in the
                // message; later tables are not checked.
                if (! _infoGamePlay.equals(_existingGamePlay)) {
                    return new m_2.b(false, "GamePlay(com.seltavan.games.room.entity.GamePlay).\n"
                            + " Expected:\n" + _infoGamePlay + "\n"
                            + " Found:\n" + _existingGamePlay);
                }
                final HashMap<String, androidx.room.v.e_2.a> _columnsGameLeaderboard = new HashMap<String, androidx.room.v.e_2.a>(9);
                _columnsGameLeaderboard.put("userId", new androidx.room.v.e_2.a("userId", "INTEGER", true, 1, null, 1));
                _columnsGameLeaderboard.put("profileImage", new androidx.room.v.e_2.a("profileImage", "TEXT", true, 0, null, 1));
                _columnsGameLeaderboard.put("username", new androidx.room.v.e_2.a("username", "TEXT", true, 0, null, 1));
                _columnsGameLeaderboard.put("score", new androidx.room.v.e_2.a("score", "INTEGER", true, 0, null, 1));
                _columnsGameLeaderboard.put("rank", new androidx.room.v.e_2.a("rank", "INTEGER", true, 0, null, 1));
                _columnsGameLeaderboard.put("prize", new androidx.room.v.e_2.a("prize", "REAL", true, 0, null, 1));
                _columnsGameLeaderboard.put("prizeCredits", new androidx.room.v.e_2.a("prizeCredits", "INTEGER", true, 0, null, 1));
                _columnsGameLeaderboard.put("prizeCoins", new androidx.room.v.e_2.a("prizeCoins", "INTEGER", true, 0, null, 1));
                _columnsGameLeaderboard.put("withinPercentageThreshold", new androidx.room.v.e_2.a("withinPercentageThreshold", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.v.e_2.b> _foreignKeysGameLeaderboard = new HashSet<androidx.room.v.e_2.b>(0);
                final HashSet<androidx.room.v.e_2.d_2> _indicesGameLeaderboard = new HashSet<androidx.room.v.e_2.d_2>(0);
                final androidx.room.v.e_2 _infoGameLeaderboard = new androidx.room.v.e_2("game_leaderboard", _columnsGameLeaderboard, _foreignKeysGameLeaderboard, _indicesGameLeaderboard);
                final androidx.room.v.e_2 _existingGameLeaderboard = androidx.room.v.e_2.a(_db, "game_leaderboard");
                if (! _infoGameLeaderboard.equals(_existingGameLeaderboard)) {
                    return new m_2.b(false, "game_leaderboard(com.seltavan.games.room.entity.GameLeaderBoardEntity).\n"
                            + " Expected:\n" + _infoGameLeaderboard + "\n"
                            + " Found:\n" + _existingGameLeaderboard);
                }
                final HashMap<String, androidx.room.v.e_2.a> _columnsInviteLeaderboard = new HashMap<String, androidx.room.v.e_2.a>(7);
                _columnsInviteLeaderboard.put("userId", new androidx.room.v.e_2.a("userId", "INTEGER", true, 1, null, 1));
                _columnsInviteLeaderboard.put("profileImage", new androidx.room.v.e_2.a("profileImage", "TEXT", true, 0, null, 1));
                _columnsInviteLeaderboard.put("username", new androidx.room.v.e_2.a("username", "TEXT", true, 0, null, 1));
                _columnsInviteLeaderboard.put("invites", new androidx.room.v.e_2.a("invites", "INTEGER", true, 0, null, 1));
                _columnsInviteLeaderboard.put("rank", new androidx.room.v.e_2.a("rank", "INTEGER", true, 0, null, 1));
                _columnsInviteLeaderboard.put("prize", new androidx.room.v.e_2.a("prize", "REAL", true, 0, null, 1));
                _columnsInviteLeaderboard.put("withinPercentageThreshold", new androidx.room.v.e_2.a("withinPercentageThreshold", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.v.e_2.b> _foreignKeysInviteLeaderboard = new HashSet<androidx.room.v.e_2.b>(0);
                final HashSet<androidx.room.v.e_2.d_2> _indicesInviteLeaderboard = new HashSet<androidx.room.v.e_2.d_2>(0);
                final androidx.room.v.e_2 _infoInviteLeaderboard = new androidx.room.v.e_2("invite_leaderboard", _columnsInviteLeaderboard, _foreignKeysInviteLeaderboard, _indicesInviteLeaderboard);
                final androidx.room.v.e_2 _existingInviteLeaderboard = androidx.room.v.e_2.a(_db, "invite_leaderboard");
                if (! _infoInviteLeaderboard.equals(_existingInviteLeaderboard)) {
                    return new m_2.b(false, "invite_leaderboard(com.seltavan.games.room.entity.InviteLeaderboardEntity).\n"
                            + " Expected:\n" + _infoInviteLeaderboard + "\n"
                            + " Found:\n" + _existingInviteLeaderboard);
                }
                final HashMap<String, androidx.room.v.e_2.a> _columnsFriendsLeaderboard = new HashMap<String, androidx.room.v.e_2.a>(8);
                _columnsFriendsLeaderboard.put("userId", new androidx.room.v.e_2.a("userId", "INTEGER", true, 1, null, 1));
                _columnsFriendsLeaderboard.put("challenged", new androidx.room.v.e_2.a("challenged", "INTEGER", true, 0, null, 1));
                _columnsFriendsLeaderboard.put("medal", new androidx.room.v.e_2.a("medal", "TEXT", true, 0, null, 1));
                _columnsFriendsLeaderboard.put("msisdn", new androidx.room.v.e_2.a("msisdn", "TEXT", true, 0, null, 1));
                _columnsFriendsLeaderboard.put("profileImage", new androidx.room.v.e_2.a("profileImage", "TEXT", true, 0, null, 1));
                _columnsFriendsLeaderboard.put("username", new androidx.room.v.e_2.a("username", "TEXT", true, 0, null, 1));
                _columnsFriendsLeaderboard.put("score", new androidx.room.v.e_2.a("score", "INTEGER", true, 0, null, 1));
                _columnsFriendsLeaderboard.put("rank", new androidx.room.v.e_2.a("rank", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.v.e_2.b> _foreignKeysFriendsLeaderboard = new HashSet<androidx.room.v.e_2.b>(0);
                final HashSet<androidx.room.v.e_2.d_2> _indicesFriendsLeaderboard = new HashSet<androidx.room.v.e_2.d_2>(0);
                final androidx.room.v.e_2 _infoFriendsLeaderboard = new androidx.room.v.e_2("friends_leaderboard", _columnsFriendsLeaderboard, _foreignKeysFriendsLeaderboard, _indicesFriendsLeaderboard);
                final androidx.room.v.e_2 _existingFriendsLeaderboard = androidx.room.v.e_2.a(_db, "friends_leaderboard");
                if (! _infoFriendsLeaderboard.equals(_existingFriendsLeaderboard)) {
                    return new m_2.b(false, "friends_leaderboard(com.seltavan.games.room.entity.FriendsLeaderboardEntity).\n"
                            + " Expected:\n" + _infoFriendsLeaderboard + "\n"
                            + " Found:\n" + _existingFriendsLeaderboard);
                }
                // Reached only when all four tables match what the code expects.
                return new m_2.b(true, null);
            }

            // The hook is left empty, so nothing runs at that point.
            @Override
            public void e(d.t.a.b _db) {
            }
        },
                "59e351623150a4e0b15fcbbc92b1b4bb",
                "9113014a8ac9af5c9d4157d7860017d1");
        // Builds the open helper from the context and name in the configuration, with def as its
        // callback.
        final d.t.a.c.b.a builder = d.t.a.c.b.a(configuration.b);
        builder.a(configuration.c);
        builder.a(def);
        final d.t.a.c.b helperConfiguration = builder.a();
        final d.t.a.c _helper = configuration.a.a(helperConfiguration);
        return _helper;
    }

    @Override
    protected h_2 d() {
        // The maps are empty because there are no views and no shadow tables; only the four entity
        // tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the CREATE TABLE statements above.
        return new h_2(this, _shadowTablesMap, _viewTables, "GamePlay","game_leaderboard","invite_leaderboard","friends_leaderboard");
    }

    @Override
    public GamePlayDao getGamePlayDao() {
        // Double-checked locking: the first read skips the lock once the DAO exists, and the
        // second check inside the lock stops two threads from each building one.
        if (_gamePlayDao != null) {
            return _gamePlayDao;
        } else {
            synchronized(this) {
                if(_gamePlayDao == null) {
                    _gamePlayDao = new GamePlayDaoImpl(this);
                }
                return _gamePlayDao;
            }
        }
    }

    @Override
    public GameLeaderboardDao getGameLeaderboardDao() {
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
