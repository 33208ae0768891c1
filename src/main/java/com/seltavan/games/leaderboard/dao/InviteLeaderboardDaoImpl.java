/*
 * Persists invite leaderboard entries in the invite_leaderboard table through Room and reads them
 * back as InviteLeaderboardEntity objects. insert and delete each wrap one prebuilt adapter in a
 * blocking transaction, and clear does the same with a pooled delete statement. getPagedList
 * supplies a rank-ordered paging factory, and findByUserId returns a lazily run RxJava Single for
 * one user. Writers and readers agree on the same seven columns and store the threshold flag as 1
 * or 0.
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

import com.seltavan.games.entity.InviteLeaderboardEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements InvitesLeaderboardDao; every method works against the one database given to the
 * constructor.
 */
public final class InviteLeaderboardDaoImpl implements InvitesLeaderboardDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<InviteLeaderboardEntity> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<InviteLeaderboardEntity> updateAdapter;

    private final EntityDeletionOrUpdateAdapter<InviteLeaderboardEntity> deletionAdapter;

    /**
     * Used only by clear to wipe the table; callers of acquire must hand the statement back with
     * release.
     */
    private final SharedSQLiteStatement deleteStatement;

    public InviteLeaderboardDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        // Bind slots 1 to 7 follow the seven columns named in the INSERT; a new entity column
        // needs its own slot here and in the update adapter.
        this.insertionAdapter = new EntityInsertionAdapter<InviteLeaderboardEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE turns a key clash into an overwrite: the clashing row is removed and
                // this one inserted, so writing an entry that collides with a stored one replaces
                // it.
                return "INSERT OR REPLACE INTO `invite_leaderboard` (`userId`,`profileImage`,`username`,`invites`,`rank`,`prize`,`withinPercentageThreshold`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                                                                InviteLeaderboardEntity value) {
                statement.bindLong(1, value.getUserId());
                // bindNull keeps a missing image or name as SQL NULL, which getString later
                // returns as null.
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
                statement.bindLong(4, value.getInvites());
                statement.bindLong(5, value.getRank());
                // prize is bound as a floating-point value while the counts beside it are bound as
                // integers.
                statement.bindDouble(6, value.getPrize());
                final int _tmp;
                // The flag becomes 1 or 0 because SQLite stores no boolean; reading treats any
                // non-zero value as true.
                _tmp = value.getWithinPercentageThreshold() ? 1 : 0;
                statement.bindLong(7, _tmp);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<InviteLeaderboardEntity>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint clash fail this update and undo it; the eight
                // placeholders are the seven columns plus the userId that picks the row.
                return "UPDATE OR ABORT `invite_leaderboard` SET `userId` = ?,`profileImage` = ?,`username` = ?,`invites` = ?,`rank` = ?,`prize` = ?,`withinPercentageThreshold` = ? WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                                                                InviteLeaderboardEntity value) {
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
                statement.bindLong(4, value.getInvites());
                statement.bindLong(5, value.getRank());
                statement.bindDouble(6, value.getPrize());
                final int _tmp;
                _tmp = value.getWithinPercentageThreshold() ? 1 : 0;
                statement.bindLong(7, _tmp);
                // key for the WHERE clause
                statement.bindLong(8, value.getUserId());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<InviteLeaderboardEntity>(database) {
            @Override
            public String createQuery() {
                // Matches on userId alone, so the other fields of the passed entity do not affect
                // which row is removed.
                return "DELETE FROM `invite_leaderboard` WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                                                                InviteLeaderboardEntity value) {
                statement.bindLong(1, value.getUserId());
            }
        };
        // Compiled once by Room and reused through acquire and release rather than prepared on
        // every clear.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM invite_leaderboard";
                return _query;
            }
        };
    }

    @Override
    public void insert(final InviteLeaderboardEntity entity) {
        // Throws when called inside a suspending Room transaction on this thread, before any
        // blocking transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // An exception here skips setTransactionSuccessful, so endTransaction rolls back; a
            // normal return commits the row.
            insertionAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes the row that has the entity's userId. If no row matches, nothing changes.
     */
    @Override
    public void delete(final InviteLeaderboardEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The removed-row count from handle is ignored, so deleting a user who has no row
            // simply commits an empty change.
            deletionAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // Taken from the pool before beginTransaction and only returned after endTransaction,
        // keeping it out of other callers' hands while the delete runs.
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row in the table; how many were deleted is not reported back.
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Sits in finally so the statement goes back to the pool even if the delete or the
            // commit fails.
            deleteStatement.release(stmt);
        }
    }

    @Override
    public androidx.paging.DataSource.Factory<Integer, InviteLeaderboardEntity> getPagedList() {
        // Lowest rank number first; LimitOffsetDataSource wraps this SQL with LIMIT and OFFSET to
        // cut each page.
        final String _sql = "SELECT * FROM invite_leaderboard ORDER BY rank ASC";
        // One argument-free query object shared by all data sources this factory creates, so every
        // source runs identical SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new androidx.paging.DataSource.Factory<Integer, InviteLeaderboardEntity>() {
            @Override
            public LimitOffsetDataSource<InviteLeaderboardEntity> create() {
                // Watching invite_leaderboard lets the source invalidate itself after any write to
                // the table, prompting the paging library to build a new one through create.
                return new LimitOffsetDataSource<InviteLeaderboardEntity>(database, _statement, false, "invite_leaderboard") {
                    @Override
                    protected List<InviteLeaderboardEntity> convertRows(Cursor cursor) {
                        // Indexes are resolved once per page by column name; a renamed or dropped
                        // column makes getColumnIndexOrThrow throw instead of reading the wrong
                        // field.
                        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(cursor, "profileImage");
                        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                        final int _cursorIndexOfInvites = CursorUtil.getColumnIndexOrThrow(cursor, "invites");
                        final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
                        final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(cursor, "prize");
                        final int _cursorIndexOfWithinPercentageThreshold = CursorUtil.getColumnIndexOrThrow(cursor, "withinPercentageThreshold");
                        // Capacity matches the rows in this page, so the list does not grow while
                        // filling.
                        final List<InviteLeaderboardEntity> _result = new ArrayList<InviteLeaderboardEntity>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final InviteLeaderboardEntity _item;
                            final long _tmpUserId;
                            _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
                            final String _tmpProfileImage;
                            _tmpProfileImage = cursor.getString(_cursorIndexOfProfileImage);
                            final String _tmpUsername;
                            _tmpUsername = cursor.getString(_cursorIndexOfUsername);
                            final int _tmpInvites;
                            _tmpInvites = cursor.getInt(_cursorIndexOfInvites);
                            final int _tmpRank;
                            _tmpRank = cursor.getInt(_cursorIndexOfRank);
                            final double _tmpPrize;
                            _tmpPrize = cursor.getDouble(_cursorIndexOfPrize);
                            final boolean _tmpWithinPercentageThreshold;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfWithinPercentageThreshold);
                            // Turns the stored integer back into a boolean, mirroring the 1 or 0
                            // the adapters write.
                            _tmpWithinPercentageThreshold = _tmp != 0;
                            // Values are passed in the order of the entity's seven-argument
                            // constructor; findByUserId builds the entity with the same order.
                            _item = new InviteLeaderboardEntity(_tmpUserId,_tmpProfileImage,_tmpUsername,_tmpInvites,_tmpRank,_tmpPrize,_tmpWithinPercentageThreshold);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public Single<InviteLeaderboardEntity> findByUserId(final long userId) {
        final String _sql = "SELECT * FROM invite_leaderboard WHERE userId=?";
        // The single placeholder is filled at call time, so the Single carries this userId for its
        // whole life.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        // Nothing touches the database until subscription; each subscriber triggers a fresh query
        // on its own scheduler.
        return Single.fromCallable(new Callable<InviteLeaderboardEntity>() {
            @Override
            public InviteLeaderboardEntity call() throws Exception {
                // The cursor is read in place, without an in-memory copy and without a
                // cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfInvites = CursorUtil.getColumnIndexOrThrow(_cursor, "invites");
                    final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                    final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
                    final int _cursorIndexOfWithinPercentageThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "withinPercentageThreshold");
                    final InviteLeaderboardEntity _result;
                    // moveToFirst is false for an empty result; otherwise just the first row is
                    // mapped.
                    if(_cursor.moveToFirst()) {
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final String _tmpProfileImage;
                        _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
                        final String _tmpUsername;
                        _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        final int _tmpInvites;
                        _tmpInvites = _cursor.getInt(_cursorIndexOfInvites);
                        final int _tmpRank;
                        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                        final double _tmpPrize;
                        _tmpPrize = _cursor.getDouble(_cursorIndexOfPrize);
                        final boolean _tmpWithinPercentageThreshold;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfWithinPercentageThreshold);
                        _tmpWithinPercentageThreshold = _tmp != 0;
                        _result = new InviteLeaderboardEntity(_tmpUserId,_tmpProfileImage,_tmpUsername,_tmpInvites,_tmpRank,_tmpPrize,_tmpWithinPercentageThreshold);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // Empty results surface as onError rather than a null value: looking up
                        // userId 7 with no stored row fails with this exception naming the SQL.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path out of call, including the thrown
                    // empty-result error.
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
