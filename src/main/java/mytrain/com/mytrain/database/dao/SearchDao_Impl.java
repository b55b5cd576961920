/*
 * Implements the search-history DAO on a RoomDatabase. The constructor builds two statement
 * adapters once: one turns a SearchHistory into INSERT bindings and the other into DELETE
 * bindings. Each write then runs inside its own transaction. getSearches returns LiveData backed
 * by a ComputableLiveData. Its compute step registers a tbl_searches observer on the first run,
 * then reads the whole table into a fresh list. When Room's invalidation tracker reports a change
 * to that table, the observer calls invalidate, so the LiveData recomputes and publishes a new
 * list.
 */
package mytrain.com.mytrain.database.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mytrain.com.mytrain.mvvm.model.SearchHistory;

@SuppressWarnings("unchecked")
public class SearchDao_Impl implements SearchDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfSearchHistory;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSearchHistory;

    public SearchDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Compiled once and reused for every insert call; bind fills the seven placeholders in the
        // column order given by createQuery.
        __insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid; for
                // example, a new SearchHistory whose id is 0 gets the next free id. A nonzero id
                // is stored as given. OR ABORT makes a constraint violation fail the statement and
                // throw out of insert.
                return "INSERT OR ABORT INTO `tbl_searches`(`id`,`millis`,`search_date`,`from_name`,`to_name`,`from_code`,`to_code`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                // Placeholder numbers 1 to 7 must stay aligned with the column list in
                // createQuery, or values land in the wrong columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getMillis());
                // Each string field gets an explicit null branch, so a missing value is stored as
                // SQL NULL rather than passed to bindString.
                if (value.getSearch_date() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSearch_date());
                }
                if (value.getFromName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFromName());
                }
                if (value.getToName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getToName());
                }
                if (value.getFromCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getFromCode());
                }
                if (value.getToCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getToCode());
                }
            }
        };
        __deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
            @Override public String createQuery() {
                // Rows are matched only by id; the other fields of the passed object are ignored.
                // An id with no matching row deletes nothing.
                return "DELETE FROM `tbl_searches` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(SearchHistory searchHistory) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSearchHistory.insert(searchHistory);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(SearchHistory searchHistory) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfSearchHistory.handle(searchHistory);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<SearchHistory>> getSearches() {
        final String _sql = "SELECT * FROM tbl_searches";
        // The pooled statement is held for the whole life of the returned LiveData, because
        // compute reruns it on every invalidation. It is released only in finalize, not after each
        // query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<SearchHistory>>() {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<SearchHistory> compute() {
                // The observer is created lazily on the first compute, so it is registered only
                // once. It is added as a weak observer, so the tracker alone does not keep this
                // LiveData alive.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("tbl_searches") {
                        @Override
                        public void onInvalidated(@NonNull Set<String> tables) {
                            // Marks the data stale, which makes ComputableLiveData run compute
                            // again and emit the new list.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name on each run; getColumnIndexOrThrow
                    // throws if the table lacks one of these columns.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfMillis = _cursor.getColumnIndexOrThrow("millis");
                    final int _cursorIndexOfSearchDate = _cursor.getColumnIndexOrThrow("search_date");
                    final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("from_name");
                    final int _cursorIndexOfToName = _cursor.getColumnIndexOrThrow("to_name");
                    final int _cursorIndexOfFromCode = _cursor.getColumnIndexOrThrow("from_code");
                    final int _cursorIndexOfToCode = _cursor.getColumnIndexOrThrow("to_code");
                    // Presized to the row count. An empty table yields an empty list, never null.
                    final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SearchHistory _item;
                        _item = new SearchHistory();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpMillis;
                        _tmpMillis = _cursor.getLong(_cursorIndexOfMillis);
                        _item.setMillis(_tmpMillis);
                        final String _tmpSearch_date;
                        // getString returns null for SQL NULL, so a null string written by insert
                        // comes back as null.
                        _tmpSearch_date = _cursor.getString(_cursorIndexOfSearchDate);
                        _item.setSearch_date(_tmpSearch_date);
                        final String _tmpFromName;
                        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
                        _item.setFromName(_tmpFromName);
                        final String _tmpToName;
                        _tmpToName = _cursor.getString(_cursorIndexOfToName);
                        _item.setToName(_tmpToName);
                        final String _tmpFromCode;
                        _tmpFromCode = _cursor.getString(_cursorIndexOfFromCode);
                        _item.setFromCode(_tmpFromCode);
                        final String _tmpToCode;
                        _tmpToCode = _cursor.getString(_cursorIndexOfToCode);
                        _item.setToCode(_tmpToCode);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every compute, while the statement stays open for
                    // the next recomputation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the statement to Room's pool once this ComputableLiveData is garbage
                // collected.
                _statement.release();
            }
        }.getLiveData();
    }
}
