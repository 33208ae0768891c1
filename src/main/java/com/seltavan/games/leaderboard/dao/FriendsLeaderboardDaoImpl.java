/*
 * Stores the friends leaderboard locally through Room. The constructor prepares an insertion
 * adapter, a deletion adapter, an update adapter and one shared DELETE statement, while each read
 * builds a fresh query per call. Writes run synchronously on the calling thread inside their own
 * transaction, and assertNotSuspendingTransaction stops them from running inside a suspending Room
 * transaction. Reads come in two shapes: a factory of paged sources ordered by rank, and two
 * RxJava Singles that look up one friend by userId or by msisdn and turn a missing row into an
 * error. All three reads map a row column by column into the eight-argument
 * FriendsLeaderboardEntity constructor.
 */
package com.seltavan.games.leaderboard.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltavan.games.entity.FriendsLeaderboardEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of FriendsLeaderboardDao over the friends_leaderboard table. Every query
 * reads columns by name, so changes to the column order do not break the row mapping.
 */
@SuppressWarnings("unchecked")
public final class FriendsLeaderboardDaoImpl implements FriendsLeaderboardDao {
  /**
   * The database that every adapter, statement and query here is bound to, and on which the
   * transactions are begun and ended.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor; insert runs it for one entity.
   */
  private final EntityInsertionAdapter<FriendsLeaderboardEntity> __insertionAdapterOfFriendsLeaderboardEntity;

  /**
   * Used by delete. It binds only userId, so only the key of the passed entity decides which row
   * goes.
   */
  private final EntityDeletionOrUpdateAdapter<FriendsLeaderboardEntity> __deletionAdapterOfFriendsLeaderboardEntity;

  /**
   * Writes every column of the row matched by the entity's userId.
   */
  private final EntityDeletionOrUpdateAdapter<FriendsLeaderboardEntity> __updateAdapterOfFriendsLeaderboardEntity;

  /**
   * One shared DELETE statement, reused across calls and handed back after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only builds the adapter and statement objects. No query runs until a DAO method is called.
   */
  public FriendsLeaderboardDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Insert uses INSERT OR REPLACE. A row whose userId already exists is overwritten, so
    // duplicates replace rather than fail.
    this.__insertionAdapterOfFriendsLeaderboardEntity = new EntityInsertionAdapter<FriendsLeaderboardEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `friends_leaderboard` (`userId`,`challenged`,`medal`,`msisdn`,`profileImage`,`username`,`score`,`rank`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Binding order must match the column list: 1 userId, 2 challenged, 3 medal, 4 msisdn, 5
      // profileImage, 6 username, 7 score, 8 rank.
      @Override
      public void bind(SupportSQLiteStatement stmt, FriendsLeaderboardEntity value) {
        stmt.bindLong(1, value.getUserId());
        // SQLite has no boolean type, so challenged is stored as 1 for true and 0 for false. The
        // readers treat any non-zero value as true.
        final int _tmp;
        _tmp = value.getChallenged() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Null strings are bound as SQL NULL, because a null cannot go through bindString.
        if (value.getMedal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMedal());
        }
        if (value.getMsisdn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsisdn());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProfileImage());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUsername());
        }
        // score and rank are bound as longs but read back with getInt, so their values are
        // expected to fit in an int.
        stmt.bindLong(7, value.getScore());
        stmt.bindLong(8, value.getRank());
      }
    };
    // Deletion matches on userId alone. The other fields of the passed entity may be stale or
    // empty without changing which row is removed, and an unknown userId removes nothing.
    this.__deletionAdapterOfFriendsLeaderboardEntity = new EntityDeletionOrUpdateAdapter<FriendsLeaderboardEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `friends_leaderboard` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendsLeaderboardEntity value) {
        stmt.bindLong(1, value.getUserId());
      }
    };
    // UPDATE OR ABORT matches rows by userId. If a constraint is violated, the statement is rolled
    // back instead of partly applied.
    this.__updateAdapterOfFriendsLeaderboardEntity = new EntityDeletionOrUpdateAdapter<FriendsLeaderboardEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `friends_leaderboard` SET `userId` = ?,`challenged` = ?,`medal` = ?,`msisdn` = ?,`profileImage` = ?,`username` = ?,`score` = ?,`rank` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendsLeaderboardEntity value) {
        // Arguments 1 to 8 mirror the insertion adapter's bind, so a column added to one must also
        // be added to the other.
        stmt.bindLong(1, value.getUserId());
        final int _tmp;
        _tmp = value.getChallenged() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getMedal() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMedal());
        }
        if (value.getMsisdn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsisdn());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProfileImage());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUsername());
        }
        stmt.bindLong(7, value.getScore());
        stmt.bindLong(8, value.getRank());
        // Argument 9 is the WHERE userId. It repeats argument 1, so a row keeps its key when it is
        // updated.
        stmt.bindLong(9, value.getUserId());
      }
    };
    // This statement has no WHERE clause, so it empties the whole table. clear pairs each acquire
    // of it with a release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM friends_leaderboard";
      }
    };
  }

  /**
   * Runs the deletion adapter on obj inside a transaction that is always ended in finally, even when
   * the handler throws.
   */
  @Override
  public void delete(FriendsLeaderboardEntity obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle deletes by the entity's userId and returns the number of affected rows, which is
      // discarded here, so a missing row is not reported.
      __deletionAdapterOfFriendsLeaderboardEntity.handle(obj);
      // Without this call, endTransaction would roll the deletion back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, FriendsLeaderboardEntity> getPagedList() {
    // Ordering by rank ascending puts rank 1 first. Rows with the same rank come back in an order
    // that SQLite does not fix.
    final String _sql = "SELECT * FROM friends_leaderboard ORDER BY rank ASC";
    // The query has no arguments. This one acquired statement is shared by every data source the
    // factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, FriendsLeaderboardEntity>() {
      // Each call makes an independent source. The false argument below means its count and page
      // queries run without an enclosing transaction.
      @Override
      public LimitOffsetDataSource<FriendsLeaderboardEntity> create() {
        // The table name is passed so that the paged source can follow changes to
        // friends_leaderboard.
        return new LimitOffsetDataSource<FriendsLeaderboardEntity>(__db, _statement, false, "friends_leaderboard") {
          @Override
          protected List<FriendsLeaderboardEntity> convertRows(Cursor cursor) {
            // Column indexes are looked up once per page, not once per row. getColumnIndexOrThrow
            // fails the load if the result lacks a column.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            final int _cursorIndexOfChallenged = CursorUtil.getColumnIndexOrThrow(cursor, "challenged");
            final int _cursorIndexOfMedal = CursorUtil.getColumnIndexOrThrow(cursor, "medal");
            final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(cursor, "msisdn");
            final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(cursor, "profileImage");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
            final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
            // The capacity is the cursor's row count, so the list does not resize as rows are
            // added.
            final List<FriendsLeaderboardEntity> _result = new ArrayList<FriendsLeaderboardEntity>(cursor.getCount());
            // Walks the page from before its first row. A page with no rows returns an empty list.
            while(cursor.moveToNext()) {
              final FriendsLeaderboardEntity _item;
              final long _tmpUserId;
              _tmpUserId = cursor.getLong(_cursorIndexOfUserId);
              final boolean _tmpChallenged;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfChallenged);
              _tmpChallenged = _tmp != 0;
              final String _tmpMedal;
              // getString returns null for SQL NULL, so the nullable text columns read back the
              // NULLs that were bound on insert.
              _tmpMedal = cursor.getString(_cursorIndexOfMedal);
              final String _tmpMsisdn;
              _tmpMsisdn = cursor.getString(_cursorIndexOfMsisdn);
              final String _tmpProfileImage;
              _tmpProfileImage = cursor.getString(_cursorIndexOfProfileImage);
              final String _tmpUsername;
              _tmpUsername = cursor.getString(_cursorIndexOfUsername);
              final int _tmpScore;
              _tmpScore = cursor.getInt(_cursorIndexOfScore);
              final int _tmpRank;
              _tmpRank = cursor.getInt(_cursorIndexOfRank);
              // Arguments follow the entity constructor's order, not the cursor's indexes. For
              // example, a row with userId 7, challenged 1 and medal gold becomes an entity with
              // userId 7, challenged true and medal gold.
              _item = new FriendsLeaderboardEntity(_tmpUserId,_tmpChallenged,_tmpMedal,_tmpMsisdn,_tmpProfileImage,_tmpUsername,_tmpScore,_tmpRank);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * A single insert inside a transaction. If it throws, the finally block still ends the
   * transaction.
   */
  @Override
  public void insert(FriendsLeaderboardEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the adapter's INSERT OR REPLACE. Any exception propagates after endTransaction has
      // rolled the transaction back.
      __insertionAdapterOfFriendsLeaderboardEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after the
    // transaction ends, so a failing delete still returns it for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row. An already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * Emits the row with the given userId. An empty result becomes an EmptyResultSetException error
   * rather than a null value.
   */
  @Override
  public Single<FriendsLeaderboardEntity> findByUserId(long userId) {
    final String _sql = "SELECT * FROM friends_leaderboard WHERE userId=?";
    // The statement has one argument slot and is bound now, at call time, so the Single queries
    // with this userId even when it is subscribed later.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The query runs only when the Single is subscribed. A resubscription queries again.
    return Single.fromCallable(new Callable<FriendsLeaderboardEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public FriendsLeaderboardEntity call() throws Exception {
        // Runs on whichever thread subscribes, because fromCallable does not switch threads. The
        // false and null arguments mean the cursor is used directly, not copied, and cannot be
        // cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChallenged = CursorUtil.getColumnIndexOrThrow(_cursor, "challenged");
          final int _cursorIndexOfMedal = CursorUtil.getColumnIndexOrThrow(_cursor, "medal");
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final FriendsLeaderboardEntity _result;
          // Only the first row is read. Because of the WHERE clause, at most one row can match.
          if(_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final boolean _tmpChallenged;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfChallenged);
            _tmpChallenged = _tmp != 0;
            final String _tmpMedal;
            _tmpMedal = _cursor.getString(_cursorIndexOfMedal);
            final String _tmpMsisdn;
            _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            final String _tmpProfileImage;
            _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            _result = new FriendsLeaderboardEntity(_tmpUserId,_tmpChallenged,_tmpMedal,_tmpMsisdn,_tmpProfileImage,_tmpUsername,_tmpScore,_tmpRank);
          } else {
            _result = null;
          }
          // Single cannot emit null, so a missing row is reported as an error.
          if(_result == null) {
            // The message carries the SQL text with a ? in place of the userId, so it shows the
            // query but not the value searched for.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Runs both after success and after the empty-result error, so each subscription closes
          // its cursor.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns the first row whose msisdn equals the argument. If nothing matches, the Single fails
   * with EmptyResultSetException.
   */
  @Override
  public Single<FriendsLeaderboardEntity> findByMsisdn(String msisdn) {
    // Matches on msisdn rather than on the userId key, so several rows can match. With no ORDER
    // BY, moveToFirst takes whichever matching row SQLite returns first.
    final String _sql = "SELECT * FROM friends_leaderboard WHERE msisdn=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. In SQL, "= NULL" matches no row, so a null argument always
    // ends in the empty-result error.
    if (msisdn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msisdn);
    }
    return Single.fromCallable(new Callable<FriendsLeaderboardEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public FriendsLeaderboardEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChallenged = CursorUtil.getColumnIndexOrThrow(_cursor, "challenged");
          final int _cursorIndexOfMedal = CursorUtil.getColumnIndexOrThrow(_cursor, "medal");
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final FriendsLeaderboardEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final boolean _tmpChallenged;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfChallenged);
            _tmpChallenged = _tmp != 0;
            final String _tmpMedal;
            _tmpMedal = _cursor.getString(_cursorIndexOfMedal);
            final String _tmpMsisdn;
            _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn);
            final String _tmpProfileImage;
            _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            // Same mapping as the other two reads. A change to the entity constructor must be made
            // in all three.
            _result = new FriendsLeaderboardEntity(_tmpUserId,_tmpChallenged,_tmpMedal,_tmpMsisdn,_tmpProfileImage,_tmpUsername,_tmpScore,_tmpRank);
          } else {
            _result = null;
          }
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
