/*
 * Implements StationDao on a RoomDatabase. One insertion adapter, built in the constructor, binds
 * a StationsBean to an INSERT, and both insert methods run it inside a transaction. The two reads
 * run synchronously on the calling thread and map each cursor row into a new StationsBean. Cursor
 * and pooled statement are released in finally. getStationsLike sets only code, full name and
 * name; id, lat and lng keep whatever StationsBean's constructor gives them.
 */
package mytrain.com.mytrain.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import mytrain.com.mytrain.mvvm.model.Station;

@SuppressWarnings("unchecked")
public class StationDao_Impl implements StationDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfStationsBean;

    public StationDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfStationsBean = new EntityInsertionAdapter<Station.StationsBean>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) lets SQLite assign the id when a bean carries 0; any other id is
                // inserted as is. OR ABORT throws on a constraint violation.
                return "INSERT OR ABORT INTO `tbl_station`(`id`,`name`,`code`,`full_name`,`lat`,`lng`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Station.StationsBean value) {
                // Placeholder numbers 1 to 6 must match the column order in createQuery.
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCode());
                }
                if (value.getFullname() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFullname());
                }
                // Coordinates are bound as doubles with no null branch, unlike the string fields
                // above.
                stmt.bindDouble(5, value.getLat());
                stmt.bindDouble(6, value.getLng());
            }
        };
    }

    @Override
    public void insert(Station.StationsBean stationsBean) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfStationsBean.insert(stationsBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<Station.StationsBean> stationsBeans) {
        // The whole list is inserted in one transaction, all or nothing. For example, if the third
        // of five beans violates a constraint, the exception skips setTransactionSuccessful, and
        // endTransaction also rolls back the first two.
        __db.beginTransaction();
        try {
            // The adapter reuses its one compiled statement for each element of the list. An empty
            // list inserts nothing and commits.
            __insertionAdapterOfStationsBean.insert(stationsBeans);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Station.StationsBean> getStations() {
        final String _sql = "SELECT * FROM tbl_station";
        // Zero bound arguments; the statement is taken from Room's pool and must be released after
        // use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("full_name");
            final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
            final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
            // Presized to the row count. An empty table gives an empty list.
            final List<Station.StationsBean> _result = new ArrayList<Station.StationsBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Station.StationsBean _item;
                _item = new Station.StationsBean();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpFullname;
                _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
                _item.setFullname(_tmpFullname);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                _item.setLat(_tmpLat);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                _item.setLng(_tmpLng);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released after the cursor is closed, so the pooled statement can be reused by later
            // queries.
            _statement.release();
        }
    }

    @Override
    public List<Station.StationsBean> getStationsLike(String query) {
        final String _sql = "SELECT DISTINCT code,full_name,name FROM tbl_station WHERE name LIKE ? ORDER BY code";
        // One argument slot, filled with the LIKE pattern at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null pattern binds SQL NULL. In SQLite, name LIKE NULL is never true, so the result is
        // an empty list.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Only the three selected columns exist in this cursor, so only their indexes are
            // looked up. Asking for "id" here would throw.
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("full_name");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final List<Station.StationsBean> _result = new ArrayList<Station.StationsBean>(_cursor.getCount());
            // DISTINCT applies to the whole triple, so two stations sharing code, full_name and
            // name come back as one entry.
            while(_cursor.moveToNext()) {
                final Station.StationsBean _item;
                _item = new Station.StationsBean();
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpFullname;
                _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
                _item.setFullname(_tmpFullname);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
