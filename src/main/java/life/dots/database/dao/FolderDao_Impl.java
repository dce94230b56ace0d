/*
 * Maps Folder objects to and from the Folder table, whose columns are id, name, displayOrder,
 * archived, color and createdAt. The constructor pairs each of the insert, delete and update
 * statements with a bind method that copies Folder fields into numbered parameters, and the write
 * methods run those adapters. Reads map each cursor row back through setters, reading archived
 * from an integer and passing createdAt through the shared DateTypeConverter. getMaxDisplayOrder
 * differs from the other reads by returning a plain int instead of a Maybe or Flowable.
 */
package life.dots.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import life.dots.database.converter.DateTypeConverter;
import life.dots.database.model.Folder;

/**
 * Room data access for the Folder table, written in the form Room generates. Every write runs in
 * its own transaction. Flowable reads run again whenever Folder changes; Maybe reads run their
 * query once per subscription.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class FolderDao_Impl extends FolderDao {
    // Every adapter and query in this class runs against this database, and its transaction calls
    // bracket each write.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfFolder;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFolder;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfFolder;

    // One converter serves every bind and every read of createdAt.
    private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

    public FolderDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFolder = new EntityInsertionAdapter<Folder>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE turns a clash on a uniqueness constraint into an overwrite: the old
                // row is deleted and this one inserted.
                return "INSERT OR REPLACE INTO `Folder`(`id`,`name`,`displayOrder`,`archived`,`color`,`createdAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Folder value) {
                // Parameters run 1 id, 2 name, 3 displayOrder, 4 archived, 5 color, 6 createdAt,
                // matching the column list.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getDisplayOrder());
                final int _tmp;
                // archived becomes 1 or 0, because SQLite stores no booleans.
                _tmp = value.getArchived() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                // color, like displayOrder, is bound with no null branch, unlike id, name and
                // createdAt.
                stmt.bindLong(5, value.getColor());
                final Long _tmp_1;
                _tmp_1 = __dateTypeConverter.toLong(value.getCreatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }
            }
        };
        this.__deletionAdapterOfFolder = new EntityDeletionOrUpdateAdapter<Folder>(__db) {
            @Override
            public String createQuery() {
                // Only id is bound, so the rest of the passed Folder is ignored. A null id binds
                // NULL, and id = NULL deletes nothing.
                return "DELETE FROM `Folder` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Folder value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfFolder = new EntityDeletionOrUpdateAdapter<Folder>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. The caller's transaction then ends
                // unmarked, and the update is rolled back.
                return "UPDATE OR ABORT `Folder` SET `id` = ?,`name` = ?,`displayOrder` = ?,`archived` = ?,`color` = ?,`createdAt` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Folder value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getDisplayOrder());
                final int _tmp;
                _tmp = value.getArchived() ? 1 : 0;
                stmt.bindLong(4, _tmp);
                stmt.bindLong(5, value.getColor());
                final Long _tmp_1;
                _tmp_1 = __dateTypeConverter.toLong(value.getCreatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }
                // Parameter 7 repeats the id for the WHERE clause. The row keeps its id, and an id
                // that names no row updates nothing.
                if (value.getId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getId());
                }
            }
        };
    }

    @Override
    public long insert(final Folder entity) {
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the new row. A throw here skips
            // setTransactionSuccessful, so endTransaction rolls the insert back.
            long _result = __insertionAdapterOfFolder.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final Folder... entity) {
        __db.beginTransaction();
        try {
            // One transaction covers all the Folders, so a failure on any of them rolls back those
            // already inserted by this call. Ids come back in argument order.
            List<Long> _result = __insertionAdapterOfFolder.insertAndReturnIdsList(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Folder entity) {
        __db.beginTransaction();
        try {
            // The count of deleted rows that handle returns is not passed on.
            __deletionAdapterOfFolder.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Folder... entity) {
        __db.beginTransaction();
        try {
            // Deletes each Folder in turn inside one transaction, so all the deletes commit or
            // none do.
            __deletionAdapterOfFolder.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final Folder entity) {
        __db.beginTransaction();
        try {
            // No error when the id matches nothing; the call simply changes no row.
            __updateAdapterOfFolder.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final Folder... entity) {
        __db.beginTransaction();
        try {
            // A constraint abort on one Folder also rolls back the earlier updates of this call.
            __updateAdapterOfFolder.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Maybe<Folder> get(final long id) {
        // The id is bound when get is called. The query itself runs only on subscription, on the
        // subscribing thread.
        final String _sql = "SELECT * FROM Folder WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return Maybe.fromCallable(new Callable<Folder>() {
            @Override
            public Folder call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndexOrThrow("displayOrder");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final Folder _result;
                    // Only the first row is mapped. No row gives null, which the Maybe reports as
                    // completion with no item.
                    if (_cursor.moveToFirst()) {
                        _result = new Folder();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final int _tmpDisplayOrder;
                        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                        _result.setDisplayOrder(_tmpDisplayOrder);
                        final boolean _tmpArchived;
                        // Any non-zero integer reads as archived.
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                        _result.setArchived(_tmpArchived);
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        _result.setColor(_tmpColor);
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        // A NULL createdAt column passes null to the converter.
                        _result.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run. The query object is kept, because a new
                    // subscription reruns call() with it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Hands the query object back to Room's pool once nothing references the callable
                // any more.
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<Folder>> getList() {
        // Returns only unarchived folders, in ascending displayOrder; getAll below keeps archived
        // ones too.
        final String _sql = "SELECT * FROM Folder WHERE archived=0 ORDER BY displayOrder ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Reruns and emits a fresh list whenever Folder is invalidated; writes to other tables do
        // not trigger it.
        return RxRoom.createFlowable(__db, new String[]{"Folder"}, new Callable<List<Folder>>() {
            @Override
            public List<Folder> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndexOrThrow("displayOrder");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    // The list is sized to the row count, so an empty table emits an empty list.
                    final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Folder _item;
                        _item = new Folder();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final int _tmpDisplayOrder;
                        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                        _item.setDisplayOrder(_tmpDisplayOrder);
                        final boolean _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                        _item.setArchived(_tmpArchived);
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        _item.setColor(_tmpColor);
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
    public Flowable<List<Folder>> getAll() {
        // Returns all folders, archived included, in ascending displayOrder. Folders that share a
        // displayOrder come back in no defined order.
        final String _sql = "SELECT * FROM Folder ORDER BY displayOrder ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, new String[]{"Folder"}, new Callable<List<Folder>>() {
            @Override
            public List<Folder> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndexOrThrow("displayOrder");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Folder _item;
                        _item = new Folder();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final int _tmpDisplayOrder;
                        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                        _item.setDisplayOrder(_tmpDisplayOrder);
                        final boolean _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                        _item.setArchived(_tmpArchived);
                        final int _tmpColor;
                        _tmpColor = _cursor.getInt(_cursorIndexOfColor);
                        _item.setColor(_tmpColor);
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

    // Runs synchronously on the calling thread. An empty table still returns one row, holding NULL,
    // which getInt reads as 0.
    @Override
    public int getMaxDisplayOrder() {
        final String _sql = "SELECT MAX(displayOrder) FROM Folder";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs right away. Room's query checks the thread and throws on the main thread
        // unless the database allows main-thread queries.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // Column 0 holds the MAX value: with folders at displayOrder 0, 3 and 5, this returns
            // 5.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // If the cursor holds no row, the result is 0, the same value an empty table
                // gives.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released in the same finally as the cursor, because this query object serves one
            // call and is not kept.
            _statement.release();
        }
    }
}
