/*
 * Stores individual game plays through Room. insert adds a row and fails on an id that already
 * exists, deleteById removes one row through a shared prepared statement, and getAll reads the
 * whole table into a list. Every method runs synchronously on the caller's thread. Writes open
 * their own transaction and commit only after the statement succeeds, and every method refuses to
 * run inside a suspending Room transaction.
 */
package com.seltavan.games.leaderboard.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltavan.games.entity.GamePlay;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of GamePlayDao over the GamePlay table.
 */
@SuppressWarnings("unchecked")
public final class GamePlayDaoImpl implements GamePlayDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GamePlay> __insertionAdapterOfGamePlay;

  /**
   * Reused across deleteById calls. Each call acquires it, binds the id and hands it back in
   * finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only builds the insert adapter and the delete statement. Nothing touches the database until a
   * method runs.
   */
  public GamePlayDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT means that inserting an id that already exists fails and throws, instead of
    // replacing the row.
    this.__insertionAdapterOfGamePlay = new EntityInsertionAdapter<GamePlay>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `GamePlay` (`id`,`gameId`,`score`,`officialGame`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GamePlay value) {
        // A null id is bound as NULL, which lets SQLite assign the id when the column is an
        // integer primary key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getGameId());
        stmt.bindLong(3, value.getScore());
        final int _tmp;
        // officialGame is stored as 1 or 0. It is read back as true for any non-zero value.
        _tmp = value.getOfficialGame() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM GamePlay WHERE GamePlay.id = ?";
      }
    };
  }

  @Override
  public void insert(GamePlay gamePlay) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any failure, including an OR ABORT conflict, propagates from here. endTransaction then
      // rolls back, because setTransactionSuccessful was never reached.
      __insertionAdapterOfGamePlay.insert(gamePlay);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the play with the given id. No matching row is not an error; nothing is deleted.
   */
  @Override
  public void deleteById(int id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it in finally, so the shared statement is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The int id is widened to the long that bindLong takes. For example, deleteById(42) binds 42
    // and deletes the row whose id is 42.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Reads every GamePlay row in the order SQLite returns them, since there is no ORDER BY. It runs
   * on the calling thread.
   */
  @Override
  public List<GamePlay> getAll() {
    final String _sql = "SELECT * FROM GamePlay";
    // Acquired per call from Room's statement pool, with no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfOfficialGame = CursorUtil.getColumnIndexOrThrow(_cursor, "officialGame");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<GamePlay> _result = new ArrayList<GamePlay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GamePlay _item;
        final Integer _tmpId;
        // A NULL id is read as a null Integer, because getInt would turn it into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final long _tmpGameId;
        _tmpGameId = _cursor.getLong(_cursorIndexOfGameId);
        final int _tmpScore;
        // score is read with getInt, which matches the int that the GamePlay constructor takes
        // here.
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final boolean _tmpOfficialGame;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOfficialGame);
        _tmpOfficialGame = _tmp != 0;
        // For example, a row with id 3, gameId 17, score 250 and officialGame 1 becomes
        // GamePlay(3, 17, 250, true).
        _item = new GamePlay(_tmpId,_tmpGameId,_tmpScore,_tmpOfficialGame);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the statement is released. Both happen even when the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
