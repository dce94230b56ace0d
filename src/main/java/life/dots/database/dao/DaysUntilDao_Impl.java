/*
 * Maps DaysUntil objects to and from the rows of the DaysUntil table, whose columns are id, title,
 * day, archived and createdAt. The constructor builds one insert, one delete and one update
 * adapter, each pairing an SQL string with a bind method that copies entity fields into numbered
 * parameters. The write methods run these adapters, while archive builds its own statement sized
 * to its id list. Reads bind their arguments when the method is called, then map cursor rows back
 * through setters, reading archived from an integer and passing createdAt through the shared
 * DateTypeConverter.
 */
package life.dots.database.dao;

import android.arch.paging.DataSource;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.paging.LimitOffsetDataSource;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import life.dots.database.converter.DateTypeConverter;
import life.dots.database.model.DaysUntil;

/**
 * Room data access for the DaysUntil table, written in the form Room generates. Every write runs
 * in its own transaction. Flowable reads and paged sources run again whenever DaysUntil changes;
 * Maybe reads run their query once per subscription.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class DaysUntilDao_Impl extends DaysUntilDao {
    // Every adapter, statement and query in this class runs against this database, and its
    // transaction calls bracket each write.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfDaysUntil;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDaysUntil;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfDaysUntil;

    // One converter instance serves every bind and every read, turning createdAt into a Long and
    // back.
    private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

    public DaysUntilDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDaysUntil = new EntityInsertionAdapter<DaysUntil>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE handles a clash on a uniqueness constraint by deleting the old row
                // and inserting this one, so an insert can overwrite an existing row instead of
                // failing.
                return "INSERT OR REPLACE INTO `DaysUntil`(`id`,`title`,`day`,`archived`,`createdAt`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DaysUntil value) {
                // Parameter numbers follow the column list above: 1 id, 2 title, 3 day, 4
                // archived, 5 createdAt. A null id binds NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                stmt.bindLong(3, value.getDay());
                final int _tmp;
                // SQLite has no boolean type, so archived is stored as 1 or 0.
                _tmp = value.getArchived() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final Long _tmp_1;
                // The converter's Long is bound as is, and a null from it binds NULL.
                _tmp_1 = __dateTypeConverter.toLong(value.getCreatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
            }
        };
        this.__deletionAdapterOfDaysUntil = new EntityDeletionOrUpdateAdapter<DaysUntil>(__db) {
            @Override
            public String createQuery() {
                // Matches on id only, so the other fields of the passed entity do not matter. An
                // entity with a null id binds NULL, and id = NULL matches no row.
                return "DELETE FROM `DaysUntil` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DaysUntil value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfDaysUntil = new EntityDeletionOrUpdateAdapter<DaysUntil>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. The surrounding transaction then
                // ends without being marked successful, so the update is rolled back.
                return "UPDATE OR ABORT `DaysUntil` SET `id` = ?,`title` = ?,`day` = ?,`archived` = ?,`createdAt` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DaysUntil value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                stmt.bindLong(3, value.getDay());
                final int _tmp;
                _tmp = value.getArchived() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final Long _tmp_1;
                _tmp_1 = __dateTypeConverter.toLong(value.getCreatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                // Parameter 6 is the WHERE id and repeats parameter 1. The row therefore keeps its
                // id, and an entity whose id names no row updates nothing.
                if (value.getId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getId());
                }
            }
        };
    }

    @Override
    public long insert(final DaysUntil entity) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back.
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted row.
            long _result = __insertionAdapterOfDaysUntil.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final DaysUntil... entity) {
        __db.beginTransaction();
        try {
            // All rows go in under one transaction, so a failure partway leaves none of them
            // inserted. The ids come back in argument order.
            List<Long> _result = __insertionAdapterOfDaysUntil.insertAndReturnIdsList(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final DaysUntil entity) {
        __db.beginTransaction();
        try {
            // handle runs the DELETE for this one entity; the count of changed rows it returns is
            // not passed on.
            __deletionAdapterOfDaysUntil.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final DaysUntil... entity) {
        __db.beginTransaction();
        try {
            // Deletes every entity inside one transaction, so either all the deletes commit or
            // none do.
            __deletionAdapterOfDaysUntil.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final DaysUntil entity) {
        __db.beginTransaction();
        try {
            // An entity whose id matches no row makes no change and raises no error.
            __updateAdapterOfDaysUntil.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final DaysUntil... entity) {
        __db.beginTransaction();
        try {
            // Runs the UPDATE for each entity in turn. An abort on one rolls back the updates
            // already made in this call.
            __updateAdapterOfDaysUntil.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void archive(final boolean archived, final long... id) {
        // The SQL is built on each call because the IN list needs one placeholder per id. For
        // example, three ids give UPDATE DaysUntil SET archived = ? WHERE id IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE DaysUntil SET archived = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize = id.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled outside the transaction and executed inside it.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Parameter 1 is the archived flag as 1 or 0. The ids follow from parameter 2 onward, in
        // array order.
        int _argIndex = 1;
        final int _tmp;
        _tmp = archived ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        for (long _item : id) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            // With an empty id array the IN list is empty, so SQLite matches no row and nothing
            // changes.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Maybe<DaysUntil> get(final long id) {
        // The id is bound now, at call time, so each returned Maybe stays tied to the id it was
        // created with.
        final String _sql = "SELECT * FROM DaysUntil WHERE id=?";
        // acquire takes a pooled query object sized for one argument; release in finalize below
        // hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return Maybe.fromCallable(new Callable<DaysUntil>() {
            @Override
            public DaysUntil call() throws Exception {
                // Runs on whatever thread subscribes, because Maybe.fromCallable adds no
                // scheduler.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final DaysUntil _result;
                    // Only the first row is read. When no row has the id the result is null, which
                    // Maybe.fromCallable turns into completion without a value.
                    if (_cursor.moveToFirst()) {
                        _result = new DaysUntil();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _result.setTitle(_tmpTitle);
                        final int _tmpDay;
                        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        _result.setDay(_tmpDay);
                        final boolean _tmpArchived;
                        // Any non-zero value reads as archived, not just 1.
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                        _result.setArchived(_tmpArchived);
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        // createdAt stays a Long until this point, and a NULL column reaches the
                        // converter as null.
                        _result.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closed in finally so that a mapping failure still frees the cursor. The
                    // query object stays held, because each new subscription runs call() with it
                    // again.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query object to Room's pool once nothing references the callable any
                // more.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<DaysUntil>> getList() {
        // Archived rows are left out, and results come sorted by day, earliest first.
        final String _sql = "SELECT * FROM DaysUntil WHERE archived=0 ORDER BY day ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array tells RxRoom which invalidations trigger a new run of call();
        // changes to other tables emit nothing here.
        return RxRoom.createFlowable(__db, new String[]{"DaysUntil"}, new Callable<List<DaysUntil>>() {
            @Override
            public List<DaysUntil> call() throws Exception {
                // Each run reads the filtered table again from scratch; nothing is cached between
                // emissions.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    // getCount sizes the list to the row count up front.
                    final List<DaysUntil> _result = new ArrayList<DaysUntil>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DaysUntil _item;
                        _item = new DaysUntil();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final int _tmpDay;
                        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        _item.setDay(_tmpDay);
                        final boolean _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                        _item.setArchived(_tmpArchived);
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public DataSource.Factory<Integer, DaysUntil> getDaysUntilDataSourceFactory() {
        // Unlike getList, this query includes archived rows, sorted by day.
        final String _sql = "SELECT * FROM DaysUntil ORDER BY day ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Each create() makes a fresh data source over the same shared query. When DaysUntil
        // changes, the current source is invalidated and the pager asks for a new one.
        return new DataSource.Factory<Integer, DaysUntil>() {
            @Override
            public LimitOffsetDataSource<DaysUntil> create() {
                // false means pages are not loaded inside a transaction. LimitOffsetDataSource
                // adds its own limit and offset to the query for each page it loads.
                return new LimitOffsetDataSource<DaysUntil>(__db, _statement, false, "DaysUntil") {
                    @Override
                    protected List<DaysUntil> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
                        final int _cursorIndexOfDay = cursor.getColumnIndexOrThrow("day");
                        final int _cursorIndexOfArchived = cursor.getColumnIndexOrThrow("archived");
                        final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
                        final List<DaysUntil> _result = new ArrayList<DaysUntil>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final DaysUntil _item;
                            _item = new DaysUntil();
                            final Long _tmpId;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = cursor.getLong(_cursorIndexOfId);
                            }
                            _item.setId(_tmpId);
                            final String _tmpTitle;
                            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            _item.setTitle(_tmpTitle);
                            final int _tmpDay;
                            _tmpDay = cursor.getInt(_cursorIndexOfDay);
                            _item.setDay(_tmpDay);
                            final boolean _tmpArchived;
                            _tmpArchived = cursor.getInt(_cursorIndexOfArchived) != 0;
                            _item.setArchived(_tmpArchived);
                            final Long _tmpCreatedAt;
                            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmpCreatedAt = null;
                            } else {
                                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _item.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public Flowable<List<DaysUntil>> getAll(final int start, final int end) {
        // Both bounds are inclusive. Start 10 and end 12 return the rows with day 10, 11 or 12,
        // archived or not, while a start above the end returns an empty list.
        final String _sql = "SELECT * FROM DaysUntil WHERE day >= ? AND day <= ? ORDER BY day ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The bounds are fixed when the method is called, so every later emission reruns the same
        // range.
        _statement.bindLong(_argIndex, start);
        _argIndex = 2;
        _statement.bindLong(_argIndex, end);
        return RxRoom.createFlowable(__db, new String[]{"DaysUntil"}, new Callable<List<DaysUntil>>() {
            @Override
            public List<DaysUntil> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final List<DaysUntil> _result = new ArrayList<DaysUntil>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DaysUntil _item;
                        _item = new DaysUntil();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final int _tmpDay;
                        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        _item.setDay(_tmpDay);
                        final boolean _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                        _item.setArchived(_tmpArchived);
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                        _result.add(_item);
                    }
                    // An empty range yields an empty list, not null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
