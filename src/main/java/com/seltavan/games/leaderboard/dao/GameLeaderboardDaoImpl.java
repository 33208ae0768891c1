/*
 * Stores game leaderboard entries in the game_leaderboard table through Room and reads them back
 * as GameLeaderboardEntity objects. The constructor builds the write adapters and a shared delete
 * statement once. insert, delete and clear each run one of them inside their own blocking
 * transaction on the caller's thread. For reads, getPagedList returns a factory whose data sources
 * page through the table by rank, and findByUserId wraps a one-row lookup in an RxJava Single that
 * queries only when subscribed. Both readers look up columns by name and turn the stored 1/0 flag
 * back into the boolean the writers encode.
 */
package com.seltavan.games.leaderboard.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seltavan.games.entity.GameLeaderboardEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method works against the single database passed to the constructor, and the write methods
 * finish their work before returning.
 */
public final class GameLeaderboardDaoImpl implements GameLeaderboardDao {
    /**
     * Source of every transaction, query and statement pool used below; the adapters are bound to
     * this same instance.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<GameLeaderboardEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<GameLeaderboardEntity> updateAdapter;

    private final EntityDeletionOrUpdateAdapter<GameLeaderboardEntity> deletionAdapter;

    /**
     * Used only by clear; it is pooled, so each acquire must be matched by a release.
     */
    private final SharedSQLiteStatement deleteStatement;

    public GameLeaderboardDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        // Placeholders 1 to 9 follow the column list in createQuery, so adding or reordering a
        // column means moving every bind index to match.
        this.insertionAdapter = new EntityInsertionAdapter<GameLeaderboardEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: when the new row clashes with an existing one on a unique or primary
                // key, SQLite removes the old row and inserts this one instead of failing.
                return "INSERT OR REPLACE INTO `game_leaderboard` (`userId`,`profileImage`,`username`,`score`,`rank`,`prize`,`prizeCredits`,`prizeCoins`,`withinPercentageThreshold`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GameLeaderboardEntity value) {
                statement.bindLong(1, value.getUserId());
                // The nullable text columns go through bindNull so the row stores SQL NULL, and
                // the readers then get null back from getString.
                if (value.getProfileImage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProfileImage());
                }
                if (value.getUsername() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUsername());
                }
                statement.bindLong(4, value.getScore());
                statement.bindLong(5, value.getRank());
                // prize is bound as a floating-point value, unlike the integer columns around it.
                statement.bindDouble(6, value.getPrize());
                statement.bindLong(7, value.getPrizeCredits());
                statement.bindLong(8, value.getPrizeCoins());
                final int _tmp;
                // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers
                // treat any non-zero value as true.
                _tmp = value.getWithinPercentageThreshold() ? 1 : 0;
                statement.bindLong(9, _tmp);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<GameLeaderboardEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint clash fail this statement and undo its change,
                // rather than replacing rows as the insert does; userId is written again from
                // placeholder 1 while placeholder 10 selects the row.
                return "UPDATE OR ABORT `game_leaderboard` SET `userId` = ?,`profileImage` = ?,`username` = ?,`score` = ?,`rank` = ?,`prize` = ?,`prizeCredits` = ?,`prizeCoins` = ?,`withinPercentageThreshold` = ? WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GameLeaderboardEntity value) {
                statement.bindLong(1, value.getUserId());
                if (value.getProfileImage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProfileImage());
                }
                if (value.getUsername() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUsername());
                }
                statement.bindLong(4, value.getScore());
                statement.bindLong(5, value.getRank());
                statement.bindDouble(6, value.getPrize());
                statement.bindLong(7, value.getPrizeCredits());
                statement.bindLong(8, value.getPrizeCoins());
                final int _tmp;
                _tmp = value.getWithinPercentageThreshold() ? 1 : 0;
                statement.bindLong(9, _tmp);
                // key for the WHERE clause
                statement.bindLong(10, value.getUserId());
            }
        };
        // Only the entity's userId is used to pick the row; its other fields play no part in the
        // delete.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<GameLeaderboardEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `game_leaderboard` WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GameLeaderboardEntity value) {
                statement.bindLong(1, value.getUserId());
            }
        };
        // Room compiles this statement once and lends the same compiled instance out through
        // acquire and release while it is not in use.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM game_leaderboard";
                return _query;
            }
        };
    }

    @Override
    public void insert(final GameLeaderboardEntity entity) {
        // Fails fast when the calling thread is inside a suspending Room transaction, where this
        // blocking transaction is not allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and the endTransaction in
            // finally rolls the insert back; otherwise the row is committed there.
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes the row whose userId matches the entity. A missing row is left as is and does not
     * cause an error.
     */
    @Override
    public void delete(final GameLeaderboardEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle runs the DELETE and returns how many rows it removed; that count is dropped
            // here, so zero matches passes silently.
            deletionAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released only after it ends, so no other
        // caller can reuse the compiled statement mid-delete.
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            // The DELETE has no WHERE clause, so every row goes; the affected-row count is not
            // used.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released in the same finally after endTransaction, so the pooled statement is
            // returned even when the delete throws.
            deleteStatement.release(stmt);
        }
    }

    @Override
    public androidx.paging.DataSource.Factory<Integer, GameLeaderboardEntity> getPagedList() {
        // Ascending rank puts rank 1 first; the data source adds LIMIT and OFFSET around this
        // query for each page it loads.
        final String _sql = "SELECT * FROM game_leaderboard ORDER BY rank ASC";
        // Acquired once with no arguments and shared by every data source the factory creates, so
        // each reload reruns the same query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new androidx.paging.DataSource.Factory<Integer, GameLeaderboardEntity>() {
            @Override
            public LimitOffsetDataSource<GameLeaderboardEntity> create() {
                // false keeps page queries out of a transaction; the table name makes the source
                // watch game_leaderboard and invalidate itself on changes, after which the paging
                // library calls create for a fresh source.
                return new LimitOffsetDataSource<GameLeaderboardEntity>(database, _statement, false, "game_leaderboard") {
                    @Override
                    protected List<GameLeaderboardEntity> convertRows(Cursor cursor) {
                        // Column indexes are resolved by name once per page rather than per row;
                        // getColumnIndexOrThrow throws if a column is missing from the result.
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(cursor, "profileImage");
                        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                        final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
                        final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(cursor, "prize");
                        final int _cursorIndexOfPrizeCredits = CursorUtil.getColumnIndexOrThrow(cursor, "prizeCredits");
                        final int _cursorIndexOfPrizeCoins = CursorUtil.getColumnIndexOrThrow(cursor, "prizeCoins");
                        final int _cursorIndexOfWithinPercentageThreshold = CursorUtil.getColumnIndexOrThrow(cursor, "withinPercentageThreshold");
                        // Presized to the page's row count, so a page of 20 rows reserves room for
                        // 20 entities up front.
                        final List<GameLeaderboardEntity> _result = new ArrayList<GameLeaderboardEntity>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final GameLeaderboardEntity _item;
                            final long _tmpUserId;
                            _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
                            final String _tmpProfileImage;
                            _tmpProfileImage = cursor.getString(_cursorIndexOfProfileImage);
                            final String _tmpUsername;
                            _tmpUsername = cursor.getString(_cursorIndexOfUsername);
                            final int _tmpScore;
                            _tmpScore = cursor.getInt(_cursorIndexOfScore);
                            final int _tmpRank;
                            _tmpRank = cursor.getInt(_cursorIndexOfRank);
                            final double _tmpPrize;
                            _tmpPrize = cursor.getDouble(_cursorIndexOfPrize);
                            final int _tmpPrizeCredits;
                            _tmpPrizeCredits = cursor.getInt(_cursorIndexOfPrizeCredits);
                            final int _tmpPrizeCoins;
                            _tmpPrizeCoins = cursor.getInt(_cursorIndexOfPrizeCoins);
                            final boolean _tmpWithinPercentageThreshold;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfWithinPercentageThreshold);
                            // Reverses the adapters' encoding: a stored 1 gives true and 0 gives
                            // false.
                            _tmpWithinPercentageThreshold = _tmp != 0;
                            // Arguments go in the order of the entity's nine-value constructor; a
                            // changed constructor must be matched here and in findByUserId.
                            _item = new GameLeaderboardEntity(_tmpUserId,_tmpProfileImage,_tmpUsername,_tmpScore,_tmpRank,_tmpPrize,_tmpPrizeCredits,_tmpPrizeCoins,_tmpWithinPercentageThreshold);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public Single<GameLeaderboardEntity> findByUserId(final long userId) {
        final String _sql = "SELECT * FROM game_leaderboard WHERE userId=?";
        // The userId is bound right away, when findByUserId is called, not when the Single is
        // subscribed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        // fromCallable defers the query until subscription, running on whatever scheduler the
        // subscriber picks; each new subscription reruns it with the same bound userId.
        return Single.fromCallable(new Callable<GameLeaderboardEntity>() {
            @Override
            public GameLeaderboardEntity call() throws Exception {
                // false reads the cursor in place without copying it first, and null means no
                // cancellation signal is passed.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                    final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
                    final int _cursorIndexOfPrizeCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "prizeCredits");
                    final int _cursorIndexOfPrizeCoins = CursorUtil.getColumnIndexOrThrow(_cursor, "prizeCoins");
                    final int _cursorIndexOfWithinPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "withinPercentageThreshold");
                    final GameLeaderboardEntity _result;
                    // Only the first row is read, so at most one entity comes back per lookup.
                    if(_cursor.moveToFirst()) {
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final String _tmpProfileImage;
                        _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                        final String _tmpUsername;
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        final int _tmpRank;
                        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                        final double _tmpPrize;
                        _tmpPrize = _cursor.getDouble(_cursorIndexOfPrize);
                        final int _tmpPrizeCredits;
                        _tmpPrizeCredits = _cursor.getInt(_cursorIndexOfPrizeCredits);
                        final int _tmpPrizeCoins;
                        _tmpPrizeCoins = _cursor.getInt(_cursorIndexOfPrizeCoins);
                        final boolean _tmpWithinPercentageThreshold;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfWithinPercentageThreshold);
                        _tmpWithinPercentageThreshold = _tmp != 0;
                        _result = new GameLeaderboardEntity(_tmpUserId,_tmpProfileImage,_tmpUsername,_tmpScore,_tmpRank,_tmpPrize,_tmpPrizeCredits,_tmpPrizeCoins,_tmpWithinPercentageThreshold);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // A Single cannot emit null, so an empty match becomes an error:
                        // subscribing with userId 42 when no row has it ends in onError with this
                        // exception and the SQL text in its message.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed whether the row maps, a column
                    // lookup throws or the result is empty.
                    _cursor.close();
                }
            }

            // hands the pooled query back once the callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
