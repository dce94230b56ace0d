/*
 * Stores, changes and reads rows of the Dot table as Dot objects, and joins them with the Task
 * table into DotAndTask pairs, behind the DotDao contract. Writes run inside a transaction on the
 * shared RoomDatabase, through three entity adapters and one shared delete statement that the
 * constructor builds once, or through an IN clause that the bulk id methods build per call. Reads
 * bind their arguments into a pooled RoomSQLiteQuery and run in one of four ways: synchronously,
 * as one-shot Maybe sources, as Flowable streams that re-query when a watched table changes, or as
 * a paged DataSource. Each read maps cursor columns by name into new objects through
 * StatusConverter, PriorityConverter and the date converter. The joined reads rename every column
 * with a dot_ or task_ prefix, so that the id and createdAt columns of both tables stay apart in
 * one cursor.
 */
package life.dots.database.dao;

import android.arch.paging.DataSource;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.paging.LimitOffsetDataSource;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import life.dots.database.converter.DateTypeConverter;
import life.dots.database.converter.PriorityConverter;
import life.dots.database.converter.StatusConverter;
import life.dots.database.model.Dot;
import life.dots.database.model.Task;

/**
 * Concrete DotDao bound to one RoomDatabase. It keeps the prepared adapters and the shared
 * statement in final fields and reuses them on every call, so one instance serves any number of
 * operations on that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class DotDao_Impl extends DotDao {
    // Database behind every query, transaction and compiled statement in this class; the adapters
    // below are also built against it.
    private final RoomDatabase __db;

    // Inserts one or many Dots with all six columns bound; both insert overloads share it.
    private final EntityInsertionAdapter __insertionAdapterOfDot;

    // Deletes Dots matched by id alone; the other fields of the passed Dot are ignored.
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDot;

    // Rewrites all columns of the row whose id equals the Dot's id; both update overloads share
    // it.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfDot;

    // Compiled once and reused by deleteByTaskIdAndDay. Every acquire must be paired with a
    // release so that later calls can get the statement again.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByTaskIdAndDay;

    // Converts the Date-typed createdAt and updatedAt values to and from the Long stored in the
    // column; unlike StatusConverter and PriorityConverter it is called through an instance.
    private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

    // Only builds the adapter and statement objects; no row is read or written until one of the
    // methods below runs.
    public DotDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDot = new EntityInsertionAdapter<Dot>(__db) {
            @Override
            public String createQuery() {
                // The column order in this string fixes the bind indexes 1 to 6 used in bind. OR
                // REPLACE means that inserting a Dot whose id matches an existing row replaces
                // that row instead of failing on the conflict.
                return "INSERT OR REPLACE INTO `Dot`(`id`,`day`,`taskId`,`displayOrder`,`status`,`createdAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Dot value) {
                // The id is a nullable Long, so a null id is bound as SQL NULL; passing it to
                // bindLong would unbox null and throw NullPointerException.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // day, taskId and displayOrder are primitives, so they are bound directly with no
                // null check.
                stmt.bindLong(2, value.getDay());
                stmt.bindLong(3, value.getTaskId());
                stmt.bindLong(4, value.getDisplayOrder());
                // The enum is stored as the int that StatusConverter.toInt gives; every read path
                // reverses this with StatusConverter.toStatus, so both sides must agree.
                stmt.bindLong(5, StatusConverter.toInt(value.getStatus()));
                Long _tmp;
                // The converter may return null for createdAt, and that case is bound as NULL at
                // index 6 for the same unboxing reason as the id.
                _tmp = __dateTypeConverter.toLong(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
            }
        };
        this.__deletionAdapterOfDot = new EntityDeletionOrUpdateAdapter<Dot>(__db) {
            @Override
            public String createQuery() {
                // Only the id takes part in the match, so a Dot built with just its id set is
                // enough to delete the row.
                return "DELETE FROM `Dot` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Dot value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfDot = new EntityDeletionOrUpdateAdapter<Dot>(__db) {
            @Override
            public String createQuery() {
                // The id appears twice: SET id at index 1 and the WHERE match at index 7, both
                // bound from the same getId, so the row's id stays as it was. OR ABORT makes a
                // constraint violation stop the statement and fail the call rather than skip the
                // row.
                return "UPDATE OR ABORT `Dot` SET `id` = ?,`day` = ?,`taskId` = ?,`displayOrder` = ?,`status` = ?,`createdAt` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Dot value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                stmt.bindLong(2, value.getDay());
                stmt.bindLong(3, value.getTaskId());
                stmt.bindLong(4, value.getDisplayOrder());
                stmt.bindLong(5, StatusConverter.toInt(value.getStatus()));
                Long _tmp;
                _tmp = __dateTypeConverter.toLong(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp);
                }
                // Index 7 feeds the WHERE clause. A null id gives WHERE id = NULL, which matches
                // no row in SQL, so such an update changes nothing and counts zero.
                if (value.getId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteByTaskIdAndDay = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // day is placeholder 1 and taskId is placeholder 2. deleteByTaskIdAndDay must bind
                // in this order, even though its own parameters come in the opposite order.
                final String _query = "DELETE FROM Dot WHERE day = ? AND taskId = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final Dot dot) {
        // setTransactionSuccessful runs before the return, so endTransaction in finally commits.
        // If the insert throws, that line is skipped and endTransaction rolls the work back.
        __db.beginTransaction();
        try {
            // Returns the row id that SQLite reports for the inserted or replacing row.
            long _result = __insertionAdapterOfDot.insertAndReturnId(dot);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final Dot... dot) {
        __db.beginTransaction();
        try {
            // Returns one row id per Dot, in the order of the array. All rows go in one
            // transaction, so a failure on any element rolls back the whole batch.
            List<Long> _result = __insertionAdapterOfDot.insertAndReturnIdsList(dot);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Dot dot) {
        __db.beginTransaction();
        try {
            // Runs the id-only DELETE for this Dot. The number of rows removed is dropped, so a
            // Dot with no matching row completes silently.
            __deletionAdapterOfDot.handle(dot);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Dot... list) {
        __db.beginTransaction();
        try {
            // Deletes each Dot in turn inside the same single transaction, so either all of them
            // are removed or, on an exception, none are.
            __deletionAdapterOfDot.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final Dot entity) {
        __db.beginTransaction();
        try {
            // _total is the number of rows that the UPDATE changed: 1 when a row with this id
            // exists and 0 when none does.
            int _total = 0;
            _total += __updateAdapterOfDot.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final Dot... dots) {
        __db.beginTransaction();
        try {
            int _total = 0;
            // Sums the changed-row counts over the array; for example, three Dots of which only
            // two ids exist in the table give 2.
            _total += __updateAdapterOfDot.handleMultiple(dots);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByTaskIdAndDay(final long taskId, final int day) {
        // The shared statement is acquired before the transaction starts and released in finally
        // after endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTaskIdAndDay.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Binds in SQL order, day at 1 and taskId at 2, to match the query text rather than
            // the method signature.
            _stmt.bindLong(_argIndex, day);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, taskId);
            // Removes every Dot with this day and task pair, whether there are none, one or
            // several.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByTaskIdAndDay.release(_stmt);
        }
    }

    @Override
    public Maybe<Dot> find(final int day, final long taskId) {
        // Arguments are bound now, but the query runs only when the returned Maybe is subscribed,
        // and each subscription runs it again.
        final String _sql = "SELECT * FROM Dot WHERE day = ? AND taskId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, day);
        _argIndex = 2;
        _statement.bindLong(_argIndex, taskId);
        return Maybe.fromCallable(new Callable<Dot>() {
            @Override
            public Dot call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
                    final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
                    final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndexOrThrow("displayOrder");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final Dot _result;
                    // Only the first row is mapped. If several Dots share the same day and taskId,
                    // the Maybe emits whichever one SQLite returns first.
                    if (_cursor.moveToFirst()) {
                        _result = new Dot();
                        final Long _tmpId;
                        // A NULL id column becomes a null Long instead of the 0 that getLong would
                        // give.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final int _tmpDay;
                        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        _result.setDay(_tmpDay);
                        final long _tmpTaskId;
                        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                        _result.setTaskId(_tmpTaskId);
                        final int _tmpDisplayOrder;
                        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                        _result.setDisplayOrder(_tmpDisplayOrder);
                        final Dot.Status _tmpStatus;
                        // Reverses the int-to-enum mapping that the insert and update adapters
                        // store.
                        _tmpStatus = StatusConverter.toStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _result.setStatus(_tmpStatus);
                        final Long _tmpCreatedAt;
                        // A NULL createdAt column is passed to the converter as null; any other
                        // value goes through it as a Long.
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _result.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                    } else {
                        // A null result makes Maybe.fromCallable complete empty without emitting,
                        // so subscribers see "not found" as completion rather than as an error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed in finally even if a column lookup throws, for example
                    // when a column name is missing.
                    _cursor.close();
                }
            }

            // The pooled statement cannot be released after the first run, because the Maybe may
            // be subscribed again. It goes back to the pool only when the callable itself is
            // finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Maybe<Dot> get(final long id) {
        // Looks a single Dot up by id. The Maybe is empty when no row has that id, and the first
        // row is used if more than one does.
        final String _sql = "SELECT * FROM Dot WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return Maybe.fromCallable(new Callable<Dot>() {
            @Override
            public Dot call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
                    final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
                    final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndexOrThrow("displayOrder");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final Dot _result;
                    // Same row-to-Dot mapping as in find; an empty cursor leads to a null result
                    // and an empty Maybe.
                    if (_cursor.moveToFirst()) {
                        _result = new Dot();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final int _tmpDay;
                        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        _result.setDay(_tmpDay);
                        final long _tmpTaskId;
                        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                        _result.setTaskId(_tmpTaskId);
                        final int _tmpDisplayOrder;
                        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                        _result.setDisplayOrder(_tmpDisplayOrder);
                        final Dot.Status _tmpStatus;
                        _tmpStatus = StatusConverter.toStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _result.setStatus(_tmpStatus);
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _result.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                    } else {
                        _result = null;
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
    public Flowable<List<Dot>> getAll() {
        // No arguments, so the pooled query is acquired with zero bind slots.
        final String _sql = "SELECT * FROM Dot";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom.createFlowable watches the Dot table and runs the callable again after each
        // change to it, so subscribers get the whole table as a fresh list after every insert,
        // update or delete.
        return RxRoom.createFlowable(__db, new String[]{"Dot"}, new Callable<List<Dot>>() {
            @Override
            public List<Dot> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
                    final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
                    final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndexOrThrow("displayOrder");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    // The list is sized from the cursor's row count, so it rarely has to grow
                    // during the loop.
                    final List<Dot> _result = new ArrayList<Dot>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop covers every row, and an
                    // empty table gives an empty list rather than null.
                    while(_cursor.moveToNext()) {
                        final Dot _item;
                        _item = new Dot();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpDay;
                        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        _item.setDay(_tmpDay);
                        final long _tmpTaskId;
                        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                        _item.setTaskId(_tmpTaskId);
                        final int _tmpDisplayOrder;
                        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                        _item.setDisplayOrder(_tmpDisplayOrder);
                        final Dot.Status _tmpStatus;
                        _tmpStatus = StatusConverter.toStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _item.setStatus(_tmpStatus);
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
    public Flowable<List<Dot>> getList(final int day) {
        // Returns all Dots of the given day, re-emitted on every change to the Dot table. Rows
        // come in SQLite's order, since there is no ORDER BY.
        final String _sql = "SELECT * FROM Dot WHERE day=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, day);
        return RxRoom.createFlowable(__db, new String[]{"Dot"}, new Callable<List<Dot>>() {
            @Override
            public List<Dot> call() throws Exception {
                // Each emission opens a new cursor on the same bound statement and closes it in
                // finally before the list is handed on.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
                    final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
                    final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndexOrThrow("displayOrder");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final List<Dot> _result = new ArrayList<Dot>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Dot _item;
                        _item = new Dot();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpDay;
                        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        _item.setDay(_tmpDay);
                        final long _tmpTaskId;
                        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                        _item.setTaskId(_tmpTaskId);
                        final int _tmpDisplayOrder;
                        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                        _item.setDisplayOrder(_tmpDisplayOrder);
                        final Dot.Status _tmpStatus;
                        _tmpStatus = StatusConverter.toStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _item.setStatus(_tmpStatus);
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
    public Flowable<List<DotAndTask>> getFilledList(final int day) {
        // The comma join with Dot.taskId = Task.id acts as an inner join, so a Dot whose task row
        // is missing is left out. Every column is aliased with dot_ or task_ so that the two id
        // and createdAt columns can be told apart.
        final String _sql = "SELECT Dot.id AS dot_id, Dot.status AS dot_status, Dot.day AS dot_day, Dot.taskId AS dot_taskId, Dot.displayOrder AS dot_displayOrder, Dot.createdAt AS dot_createdAt, Task.id AS task_id, Task.folderId AS task_folderId, Task.priority AS task_priority, Task.title AS task_title, Task.time AS task_time, Task.timeZone AS task_timeZone, Task.archived AS task_archived, Task.note AS task_note, Task.rrule AS task_rrule, Task.lastTime AS task_lastTime, Task.reminder AS task_reminder, Task.sourceId AS task_sourceId, Task.updatedAt AS task_updatedAt, Task.createdAt AS task_createdAt FROM Dot, Task WHERE Dot.day = ? AND Dot.taskId = Task.id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, day);
        // Both Dot and Task are watched, so a change to a joined task, such as a new title, also
        // makes the stream emit a fresh list.
        return RxRoom.createFlowable(__db, new String[]{"Dot","Task"}, new Callable<List<DotAndTask>>() {
            @Override
            public List<DotAndTask> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Columns are found by their aliases; the _1 suffix on a local index marks the
                    // Task column that has the same name as a Dot column.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("dot_id");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("dot_status");
                    final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("dot_day");
                    final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("dot_taskId");
                    final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndexOrThrow("dot_displayOrder");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("dot_createdAt");
                    final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("task_id");
                    final int _cursorIndexOfFolderId = _cursor.getColumnIndexOrThrow("task_folderId");
                    final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("task_priority");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("task_title");
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("task_time");
                    final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("task_timeZone");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("task_archived");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("task_note");
                    final int _cursorIndexOfRrule = _cursor.getColumnIndexOrThrow("task_rrule");
                    final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("task_lastTime");
                    final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("task_reminder");
                    final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("task_sourceId");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("task_updatedAt");
                    final int _cursorIndexOfCreatedAt_1 = _cursor.getColumnIndexOrThrow("task_createdAt");
                    final List<DotAndTask> _result = new ArrayList<DotAndTask>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DotAndTask _item;
                        final Dot _tmpDot;
                        // A Dot is built unless all six dot_ columns are NULL, so one non-null
                        // column is enough to produce an object whose other nullable fields stay
                        // null.
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfTaskId) && _cursor.isNull(_cursorIndexOfDisplayOrder) && _cursor.isNull(_cursorIndexOfCreatedAt))) {
                            _tmpDot = new Dot();
                            final Long _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            _tmpDot.setId(_tmpId);
                            final Dot.Status _tmpStatus;
                            // Dot columns are read in the order of the SELECT list here, not in
                            // the order the insert uses, but each value is still read through its
                            // own index.
                            _tmpStatus = StatusConverter.toStatus(_cursor.getInt(_cursorIndexOfStatus));
                            _tmpDot.setStatus(_tmpStatus);
                            final int _tmpDay;
                            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                            _tmpDot.setDay(_tmpDay);
                            final long _tmpTaskId;
                            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                            _tmpDot.setTaskId(_tmpTaskId);
                            final int _tmpDisplayOrder;
                            _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                            _tmpDot.setDisplayOrder(_tmpDisplayOrder);
                            final Long _tmpCreatedAt;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmpCreatedAt = null;
                            } else {
                                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _tmpDot.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                        }  else  {
                            _tmpDot = null;
                        }
                        final Task _tmpTask;
                        // A Task is built unless all 14 task_ columns are NULL, and only in that
                        // case is the Task half of the pair null.
                        if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfFolderId) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfArchived) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfRrule) && _cursor.isNull(_cursorIndexOfLastTime) && _cursor.isNull(_cursorIndexOfReminder) && _cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfCreatedAt_1))) {
                            _tmpTask = new Task();
                            final Long _tmpId_1;
                            if (_cursor.isNull(_cursorIndexOfId_1)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
                            }
                            _tmpTask.setId(_tmpId_1);
                            final Long _tmpFolderId;
                            if (_cursor.isNull(_cursorIndexOfFolderId)) {
                                _tmpFolderId = null;
                            } else {
                                _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                            }
                            _tmpTask.setFolderId(_tmpFolderId);
                            // Priority is stored as an int and turned back into its type by
                            // PriorityConverter, in the same way status is handled for Dot.
                            _tmpTask.setPriority(PriorityConverter.toPriority(_cursor.getInt(_cursorIndexOfPriority)));
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            _tmpTask.setTitle(_tmpTitle);
                            final Long _tmpTime;
                            if (_cursor.isNull(_cursorIndexOfTime)) {
                                _tmpTime = null;
                            } else {
                                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                            }
                            _tmpTask.setTime(_tmpTime);
                            final String _tmpTimeZone;
                            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                            _tmpTask.setTimeZone(_tmpTimeZone);
                            final boolean _tmpArchived;
                            // archived is stored as an integer, and any non-zero value reads as
                            // true: 1 gives true, 0 gives false.
                            _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                            _tmpTask.setArchived(_tmpArchived);
                            final String _tmpNote;
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                            _tmpTask.setNote(_tmpNote);
                            final String _tmpRrule;
                            _tmpRrule = _cursor.getString(_cursorIndexOfRrule);
                            _tmpTask.setRrule(_tmpRrule);
                            final Long _tmpLastTime;
                            if (_cursor.isNull(_cursorIndexOfLastTime)) {
                                _tmpLastTime = null;
                            } else {
                                _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                            }
                            _tmpTask.setLastTime(_tmpLastTime);
                            // reminder is a nullable Integer, so a NULL column stays null instead
                            // of becoming 0.
                            final Integer _tmpReminder;
                            if (_cursor.isNull(_cursorIndexOfReminder)) {
                                _tmpReminder = null;
                            } else {
                                _tmpReminder = _cursor.getInt(_cursorIndexOfReminder);
                            }
                            _tmpTask.setReminder(_tmpReminder);
                            final String _tmpSourceId;
                            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                            _tmpTask.setSourceId(_tmpSourceId);
                            final Long _tmpUpdatedAt;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmpUpdatedAt = null;
                            } else {
                                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            // updatedAt and createdAt of the task go through the same date
                            // converter as the Dot's createdAt.
                            _tmpTask.setUpdatedAt(__dateTypeConverter.toDate(_tmpUpdatedAt));
                            final Long _tmpCreatedAt_1;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt_1)) {
                                _tmpCreatedAt_1 = null;
                            } else {
                                _tmpCreatedAt_1 = _cursor.getLong(_cursorIndexOfCreatedAt_1);
                            }
                            _tmpTask.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt_1));
                        }  else  {
                            _tmpTask = null;
                        }
                        // The pair is built last: the Dot is written straight into the public dot
                        // field, the Task goes through setTask, and either may be null according
                        // to the checks above.
                        _item = new DotAndTask();
                        _item.dot = _tmpDot;
                        _item.setTask(_tmpTask);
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
    public DataSource.Factory<Integer, DotAndTask> getFilledDotDataSourceFactory(final boolean showAll,
            final String filterTitle) {
        // The LEFT JOIN keeps Dots that have no matching task. The first placeholder keeps every
        // row when it is 1, and when it is 0 only rows with a Dot.status of 1. The title test
        // passes when the filter has length 0, and otherwise needs the task title to contain the
        // filter, so a filter of "run" keeps titles such as "morning run". Rows come newest day
        // first, and within a day newest createdAt first.
        final String _sql = "SELECT Dot.id AS dot_id, Dot.status AS dot_status, Dot.day AS dot_day, Dot.taskId AS dot_taskId, Dot.displayOrder AS dot_displayOrder, Dot.createdAt AS dot_createdAt, Task.id AS task_id, Task.folderId AS task_folderId, Task.priority AS task_priority, Task.title AS task_title, Task.time AS task_time, Task.timeZone AS task_timeZone, Task.archived AS task_archived, Task.note AS task_note, Task.rrule AS task_rrule, Task.lastTime AS task_lastTime, Task.reminder AS task_reminder, Task.sourceId AS task_sourceId, " +
                " Task.updatedAt AS task_updatedAt, Task.createdAt AS task_createdAt FROM Dot LEFT JOIN Task ON Dot.taskId = Task.id " +
                "WHERE (? OR Dot.status = 1) AND (LENGTH(?) == 0 OR Task.title LIKE '%' || ? || '%') ORDER BY Dot.day DESC, Dot.createdAt DESC";
        // There are three placeholders because filterTitle appears twice in the SQL, once in
        // LENGTH and once in LIKE, and each use needs its own bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        final int _tmp;
        // SQLite has no boolean type, so showAll is bound as 1 or 0 and used directly as the truth
        // value on the left of the OR.
        _tmp = showAll ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null filter is bound as NULL in both places. LENGTH(NULL) is NULL, not 0, so that case
        // does not take the length-zero shortcut.
        if (filterTitle == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterTitle);
        }
        _argIndex = 3;
        if (filterTitle == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterTitle);
        }
        // Each create() returns a new LimitOffsetDataSource over the same bound statement. That
        // data source pages the query with LIMIT and OFFSET and watches the Dot and Task tables,
        // so the paging library can ask this factory for a fresh source after a change.
        return new DataSource.Factory<Integer, DotAndTask>() {
            @Override
            public LimitOffsetDataSource<DotAndTask> create() {
                return new LimitOffsetDataSource<DotAndTask>(__db, _statement, false, "Dot","Task") {
                    @Override
                    protected List<DotAndTask> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("dot_id");
                        final int _cursorIndexOfStatus = cursor.getColumnIndexOrThrow("dot_status");
                        final int _cursorIndexOfDay = cursor.getColumnIndexOrThrow("dot_day");
                        final int _cursorIndexOfTaskId = cursor.getColumnIndexOrThrow("dot_taskId");
                        final int _cursorIndexOfDisplayOrder = cursor.getColumnIndexOrThrow("dot_displayOrder");
                        final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("dot_createdAt");
                        final int _cursorIndexOfId_1 = cursor.getColumnIndexOrThrow("task_id");
                        final int _cursorIndexOfFolderId = cursor.getColumnIndexOrThrow("task_folderId");
                        final int _cursorIndexOfPriority = cursor.getColumnIndexOrThrow("task_priority");
                        final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("task_title");
                        final int _cursorIndexOfTime = cursor.getColumnIndexOrThrow("task_time");
                        final int _cursorIndexOfTimeZone = cursor.getColumnIndexOrThrow("task_timeZone");
                        final int _cursorIndexOfArchived = cursor.getColumnIndexOrThrow("task_archived");
                        final int _cursorIndexOfNote = cursor.getColumnIndexOrThrow("task_note");
                        final int _cursorIndexOfRrule = cursor.getColumnIndexOrThrow("task_rrule");
                        final int _cursorIndexOfLastTime = cursor.getColumnIndexOrThrow("task_lastTime");
                        final int _cursorIndexOfReminder = cursor.getColumnIndexOrThrow("task_reminder");
                        final int _cursorIndexOfSourceId = cursor.getColumnIndexOrThrow("task_sourceId");
                        final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("task_updatedAt");
                        final int _cursorIndexOfCreatedAt_1 = cursor.getColumnIndexOrThrow("task_createdAt");
                        final List<DotAndTask> _result = new ArrayList<DotAndTask>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final DotAndTask _item;
                            final Dot _tmpDot;
                            // Same all-columns-NULL test as in getFilledList: a Dot is created
                            // unless every dot_ column is NULL.
                            if (! (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfDay) && cursor.isNull(_cursorIndexOfTaskId) && cursor.isNull(_cursorIndexOfDisplayOrder) && cursor.isNull(_cursorIndexOfCreatedAt))) {
                                _tmpDot = new Dot();
                                final Long _tmpId;
                                if (cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = cursor.getLong(_cursorIndexOfId);
                                }
                                _tmpDot.setId(_tmpId);
                                final Dot.Status _tmpStatus;
                                _tmpStatus = StatusConverter.toStatus(cursor.getInt(_cursorIndexOfStatus));
                                _tmpDot.setStatus(_tmpStatus);
                                final int _tmpDay;
                                _tmpDay = cursor.getInt(_cursorIndexOfDay);
                                _tmpDot.setDay(_tmpDay);
                                final long _tmpTaskId;
                                _tmpTaskId = cursor.getLong(_cursorIndexOfTaskId);
                                _tmpDot.setTaskId(_tmpTaskId);
                                final int _tmpDisplayOrder;
                                _tmpDisplayOrder = cursor.getInt(_cursorIndexOfDisplayOrder);
                                _tmpDot.setDisplayOrder(_tmpDisplayOrder);
                                final Long _tmpCreatedAt;
                                if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                                    _tmpCreatedAt = null;
                                } else {
                                    _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                                }
                                _tmpDot.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                            }  else  {
                                _tmpDot = null;
                            }
                            final Task _tmpTask;
                            // Because of the LEFT JOIN, a Dot with no matching task yields NULL in
                            // all 14 task_ columns, so that row becomes a DotAndTask whose task is
                            // null.
                            if (! (cursor.isNull(_cursorIndexOfId_1) && cursor.isNull(_cursorIndexOfFolderId) && cursor.isNull(_cursorIndexOfPriority) && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfTime) && cursor.isNull(_cursorIndexOfTimeZone) && cursor.isNull(_cursorIndexOfArchived) && cursor.isNull(_cursorIndexOfNote) && cursor.isNull(_cursorIndexOfRrule) && cursor.isNull(_cursorIndexOfLastTime) && cursor.isNull(_cursorIndexOfReminder) && cursor.isNull(_cursorIndexOfSourceId) && cursor.isNull(_cursorIndexOfUpdatedAt) && cursor.isNull(_cursorIndexOfCreatedAt_1))) {
                                _tmpTask = new Task();
                                final Long _tmpId_1;
                                if (cursor.isNull(_cursorIndexOfId_1)) {
                                    _tmpId_1 = null;
                                } else {
                                    _tmpId_1 = cursor.getLong(_cursorIndexOfId_1);
                                }
                                _tmpTask.setId(_tmpId_1);
                                final Long _tmpFolderId;
                                if (cursor.isNull(_cursorIndexOfFolderId)) {
                                    _tmpFolderId = null;
                                } else {
                                    _tmpFolderId = cursor.getLong(_cursorIndexOfFolderId);
                                }
                                _tmpTask.setFolderId(_tmpFolderId);
                                _tmpTask.setPriority(PriorityConverter.toPriority(cursor.getInt(_cursorIndexOfPriority)));
                                final String _tmpTitle;
                                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                                _tmpTask.setTitle(_tmpTitle);
                                final Long _tmpTime;
                                if (cursor.isNull(_cursorIndexOfTime)) {
                                    _tmpTime = null;
                                } else {
                                    _tmpTime = cursor.getLong(_cursorIndexOfTime);
                                }
                                _tmpTask.setTime(_tmpTime);
                                final String _tmpTimeZone;
                                _tmpTimeZone = cursor.getString(_cursorIndexOfTimeZone);
                                _tmpTask.setTimeZone(_tmpTimeZone);
                                final boolean _tmpArchived;
                                _tmpArchived = cursor.getInt(_cursorIndexOfArchived) != 0;
                                _tmpTask.setArchived(_tmpArchived);
                                final String _tmpNote;
                                _tmpNote = cursor.getString(_cursorIndexOfNote);
                                _tmpTask.setNote(_tmpNote);
                                final String _tmpRrule;
                                _tmpRrule = cursor.getString(_cursorIndexOfRrule);
                                _tmpTask.setRrule(_tmpRrule);
                                final Long _tmpLastTime;
                                if (cursor.isNull(_cursorIndexOfLastTime)) {
                                    _tmpLastTime = null;
                                } else {
                                    _tmpLastTime = cursor.getLong(_cursorIndexOfLastTime);
                                }
                                _tmpTask.setLastTime(_tmpLastTime);
                                final Integer _tmpReminder;
                                if (cursor.isNull(_cursorIndexOfReminder)) {
                                    _tmpReminder = null;
                                } else {
                                    _tmpReminder = cursor.getInt(_cursorIndexOfReminder);
                                }
                                _tmpTask.setReminder(_tmpReminder);
                                final String _tmpSourceId;
                                _tmpSourceId = cursor.getString(_cursorIndexOfSourceId);
                                _tmpTask.setSourceId(_tmpSourceId);
                                final Long _tmpUpdatedAt;
                                if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                    _tmpUpdatedAt = null;
                                } else {
                                    _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                                }
                                _tmpTask.setUpdatedAt(__dateTypeConverter.toDate(_tmpUpdatedAt));
                                final Long _tmpCreatedAt_1;
                                if (cursor.isNull(_cursorIndexOfCreatedAt_1)) {
                                    _tmpCreatedAt_1 = null;
                                } else {
                                    _tmpCreatedAt_1 = cursor.getLong(_cursorIndexOfCreatedAt_1);
                                }
                                _tmpTask.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt_1));
                            }  else  {
                                _tmpTask = null;
                            }
                            _item = new DotAndTask();
                            _item.dot = _tmpDot;
                            // Each row gives exactly one DotAndTask, so the page size equals the
                            // number of rows that LimitOffsetDataSource fetched.
                            _item.setTask(_tmpTask);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public Flowable<List<Long>> getTaskIds(final int day) {
        // Returns the taskId column alone, one entry per Dot on the given day. A task with two
        // Dots that day appears twice.
        final String _sql = "SELECT taskId FROM Dot WHERE day = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, day);
        return RxRoom.createFlowable(__db, new String[]{"Dot"}, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Long _item;
                        // The only column is read by position 0. A NULL value is added to the list
                        // as null, not 0.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getLong(0);
                        }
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
    public Flowable<List<Dot>> getPreviousDayList(final int day) {
        // The subquery picks the latest day before the given one. With Dots on days 3, 5 and 8,
        // day 8 selects day 5. With day 3 there is no earlier day, MAX gives NULL, nothing equals
        // NULL, and the list is empty. The join with Task also drops Dots whose task row is
        // missing.
        final String _sql = "SELECT Dot.* FROM Dot, Task WHERE Dot.day = (SELECT MAX(day) FROM Dot WHERE day < ?) AND Dot.taskId = Task.id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, day);
        // Task is watched along with Dot because the join depends on which tasks exist.
        return RxRoom.createFlowable(__db, new String[]{"Dot","Task"}, new Callable<List<Dot>>() {
            @Override
            public List<Dot> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Dot.* keeps the plain column names, so the lookups use the names without a
                    // prefix, as the single-table reads do.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
                    final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
                    final int _cursorIndexOfDisplayOrder = _cursor.getColumnIndexOrThrow("displayOrder");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final List<Dot> _result = new ArrayList<Dot>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Dot _item;
                        _item = new Dot();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final int _tmpDay;
                        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        _item.setDay(_tmpDay);
                        final long _tmpTaskId;
                        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                        _item.setTaskId(_tmpTaskId);
                        final int _tmpDisplayOrder;
                        _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                        _item.setDisplayOrder(_tmpDisplayOrder);
                        final Dot.Status _tmpStatus;
                        _tmpStatus = StatusConverter.toStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _item.setStatus(_tmpStatus);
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
    public Maybe<Integer> getPreviousDay(final int day) {
        // MAX over no matching rows still returns one row, holding NULL. With Dots on days 3, 5
        // and 8, day 6 gives 5 and day 3 gives NULL.
        final String _sql = "SELECT MAX(day) FROM Dot WHERE day < ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, day);
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // The NULL from MAX becomes a null Integer, which makes the Maybe complete
                        // empty, so "no earlier day" shows up as an empty result rather than as 0.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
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
    public Flowable<List<DotSumByStatus>> getDaySumList(final int startDay, final int endDay) {
        // The range is half-open: startDay is included and endDay is not, so 10 and 17 cover days
        // 10 to 16. One row is returned for each day and status pair that occurs, with its count;
        // a day with two Dots of one status and one of another gives two rows.
        final String _sql = "SELECT day, status, COUNT(*) AS count FROM Dot WHERE day >= ? AND day < ? GROUP BY day, status";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startDay);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endDay);
        // Only Dot is watched, since the counts depend on no other table.
        return RxRoom.createFlowable(__db, new String[]{"Dot"}, new Callable<List<DotSumByStatus>>() {
            @Override
            public List<DotSumByStatus> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("day");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
                    final List<DotSumByStatus> _result = new ArrayList<DotSumByStatus>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DotSumByStatus _item;
                        _item = new DotSumByStatus();
                        final int _tmpDay;
                        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        _item.setDay(_tmpDay);
                        final Dot.Status _tmpStatus;
                        _tmpStatus = StatusConverter.toStatus(_cursor.getInt(_cursorIndexOfStatus));
                        // The status is written straight into the public field, while day and
                        // count go through setters.
                        _item.status = _tmpStatus;
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.setCount(_tmpCount);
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

    // Runs synchronously on the calling thread, unlike the Rx reads, so nothing defers the query.
    // The statement is therefore released in finally right after the cursor is closed.
    @Override
    public int getMaxDisplayOrder(final int day) {
        final String _sql = "SELECT MAX(displayOrder) FROM Dot WHERE day = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, day);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // MAX returns a single row even for a day with no Dots; the 0 in the else branch
            // applies only when the cursor has no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Maybe<Integer> getFirstDay() {
        // The lowest day in the table, with no arguments bound. On an empty table MIN returns
        // NULL, which maps to an empty Maybe through the same steps as getPreviousDay.
        final String _sql = "SELECT MIN(day) FROM Dot";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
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
    public void delete(final long... id) {
        // The SQL is built on each call with one placeholder per id; three ids give "DELETE FROM
        // Dot WHERE id IN (?,?,?)", bound at indexes 1 to 3. That is why this statement is
        // compiled per call and not kept in a shared field.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Dot WHERE id IN (");
        final int _inputSize = id.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before the transaction begins, and only its
        // execution runs inside it.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (long _item : id) {
            // Indexes start at 1 and rise by one per id, in the order of the varargs array.
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByTaskId(final long... taskIds) {
        // Removes every Dot that belongs to any listed task, on every day. Placeholders and bind
        // indexes are built the same way as in delete by ids.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Dot WHERE taskId IN (");
        final int _inputSize = taskIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (long _item : taskIds) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            // One DELETE removes the Dots of all the listed tasks at once, inside a single
            // transaction.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateStatus(final Dot.Status status, final long... dotIds) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // status is the first placeholder and the ids follow, so with two ids the SQL reads
        // "UPDATE Dot SET status=? WHERE id IN (?,?)".
        _stringBuilder.append("UPDATE Dot SET status=");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize = dotIds.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The status is bound at index 1 as the int from StatusConverter, the same stored form
        // that the adapters write.
        _stmt.bindLong(_argIndex, StatusConverter.toInt(status));
        // The ids start at index 2 because index 1 holds the status; ids 4 and 9 bind at indexes 2
        // and 3.
        _argIndex = 2;
        for (long _item : dotIds) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            // Every matching row gets the new status in one statement; ids with no row are skipped
            // without error, and the count of changed rows is not returned.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
