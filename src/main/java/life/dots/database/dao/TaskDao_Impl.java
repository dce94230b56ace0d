/*
 * Reads and writes rows of the Task table, turning each row's fourteen columns into a Task object
 * and back. The constructor prepares insert, delete and update adapters plus one shared statement,
 * all tied to the same database. Every write method opens a transaction, runs its statement, marks
 * success and ends the transaction. Bulk edits by id build their IN lists at call time. Reads
 * return RxJava Maybe or Flowable streams, or a paging factory, and three of them join Dot to pair
 * each open task with its latest completed day.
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
import life.dots.database.model.Task;

/**
 * Room data access for the Task table, written in the form Room generates. Every write runs in
 * its own transaction. Flowable reads run again whenever a table they list changes; Maybe reads
 * run their query once per subscription.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class TaskDao_Impl extends TaskDao {
    // The database that every statement, transaction and query here goes through; the adapters and
    // the shared statement are built against it in the constructor, so all of them target this one
    // database.
    private final RoomDatabase __db;

    // Writes a whole Task with INSERT OR REPLACE; its bind() must fill placeholders 1 to 14 in the
    // same order as the column list in createQuery(), or values land in the wrong columns.
    private final EntityInsertionAdapter __insertionAdapterOfTask;

    // Deletes one row per Task, matched only on id; no other field of the passed Task is read.
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTask;

    // Rewrites every column of the row whose id equals the Task's id, using UPDATE OR ABORT with
    // fifteen placeholders: fourteen for the SET list and one more for the WHERE clause.
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTask;

    // Holds the fixed-text statement behind clearFolder(); because its SQL never changes, one
    // compiled statement can be acquired, bound and released on each call instead of being
    // compiled anew.
    private final SharedSQLiteStatement __preparedStmtOfClearFolder;

    // Converts updatedAt and createdAt between the Task's date objects and the Long stored in the
    // column. The same instance serves the bind code of both adapters and every row mapper, while
    // priority goes through the static PriorityConverter instead.
    private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

    // Only builds the adapter objects; each one supplies its SQL through createQuery() and its
    // parameters through bind(), which the adapter calls when a write method hands it an entity.
    public TaskDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
            @Override
            public String createQuery() {
                // Column order here fixes the placeholder numbers used in bind(): id is 1,
                // folderId 2, and so on up to sourceId at 14, so a new column has to be added at
                // the same position in both places. On a clash with an existing row's unique key,
                // SQLite's REPLACE deletes that row and inserts the new one, so inserting a Task
                // whose id already exists overwrites all of its columns.
                return "INSERT OR REPLACE INTO `Task`(`id`,`folderId`,`priority`,`title`,`note`,`time`,`timeZone`,`rrule`,`lastTime`,`reminder`,`archived`,`updatedAt`,`createdAt`,`sourceId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Task value) {
                // A Task without an id is written with a NULL id; which id the row then gets
                // depends on the table's definition, and insert() reports back the row id SQLite
                // assigned.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getFolderId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getFolderId());
                }
                // Priority is bound without a null branch, as the integer from
                // PriorityConverter.toInt. The row mappers decode it with
                // PriorityConverter.toPriority, so both directions must stay in step for a stored
                // priority to read back as the same value.
                stmt.bindLong(3, PriorityConverter.toInt(value.getPriority()));
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNote());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getTime());
                }
                if (value.getTimeZone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTimeZone());
                }
                if (value.getRrule() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRrule());
                }
                if (value.getLastTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getLastTime());
                }
                if (value.getReminder() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getReminder());
                }
                final int _tmp;
                // SQLite has no boolean type, so archived is stored as 1 or 0; the mappers treat
                // any non-zero value as true.
                _tmp = value.getArchived() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                final Long _tmp_1;
                // The date is converted to a Long first, and only the converted value is checked,
                // so it is a null result from the converter that becomes SQL NULL.
                _tmp_1 = __dateTypeConverter.toLong(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_1);
                }
                final Long _tmp_2;
                _tmp_2 = __dateTypeConverter.toLong(value.getCreatedAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_2);
                }
                if (value.getSourceId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSourceId());
                }
            }
        };
        this.__deletionAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone. A Task whose id is null binds NULL, and since `id = NULL`
                // is never true in SQL, such a call deletes nothing rather than failing.
                return "DELETE FROM `Task` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Task value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
            @Override
            public String createQuery() {
                // SET id = ? writes the id back to itself, because placeholder 1 and the WHERE
                // placeholder 15 get the same value. OR ABORT makes a constraint violation throw
                // and undo this statement's changes; the write methods then never reach
                // setTransactionSuccessful, so their whole transaction rolls back.
                return "UPDATE OR ABORT `Task` SET `id` = ?,`folderId` = ?,`priority` = ?,`title` = ?,`note` = ?,`time` = ?,`timeZone` = ?,`rrule` = ?,`lastTime` = ?,`reminder` = ?,`archived` = ?,`updatedAt` = ?,`createdAt` = ?,`sourceId` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Task value) {
                // Parameters 1 to 14 are bound exactly as the insertion adapter binds them; a
                // column added to one adapter has to be added to the other at the same position.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getFolderId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getFolderId());
                }
                stmt.bindLong(3, PriorityConverter.toInt(value.getPriority()));
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNote());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getTime());
                }
                if (value.getTimeZone() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTimeZone());
                }
                if (value.getRrule() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getRrule());
                }
                if (value.getLastTime() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getLastTime());
                }
                if (value.getReminder() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getReminder());
                }
                final int _tmp;
                _tmp = value.getArchived() ? 1 : 0;
                stmt.bindLong(11, _tmp);
                final Long _tmp_1;
                _tmp_1 = __dateTypeConverter.toLong(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_1);
                }
                final Long _tmp_2;
                _tmp_2 = __dateTypeConverter.toLong(value.getCreatedAt());
                if (_tmp_2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, _tmp_2);
                }
                if (value.getSourceId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSourceId());
                }
                // The WHERE value is the Task's own current id, the same value as placeholder 1. A
                // Task with a null id, or with an id that has no row, updates nothing.
                if (value.getId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getId());
                }
            }
        };
        // Built once for this DAO instance; each clearFolder() call borrows it through acquire()
        // and hands it back through release().
        this.__preparedStmtOfClearFolder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Detaches every task from one folder by nulling folderId. The tasks are not
                // deleted, and afterwards they match the folderId IS NULL filter used by the inbox
                // queries.
                final String _query = "UPDATE Task SET folderId=null WHERE folderId=?";
                return _query;
            }
        };
    }

    // Returns the row id of the written row. If the insert throws, setTransactionSuccessful is
    // skipped and endTransaction in the finally block rolls the transaction back before the
    // exception leaves this method.
    @Override
    public long insert(final Task entity) {
        __db.beginTransaction();
        try {
            // insertAndReturnId acquires the adapter's statement, binds the task through bind(),
            // executes the insert and releases the statement before the id comes back.
            long _result = __insertionAdapterOfTask.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts all tasks in one transaction, so either every row is written or, on an exception,
    // none are. The returned ids are listed in the same order as the tasks passed in.
    @Override
    public List<Long> insert(final Task... entity) {
        __db.beginTransaction();
        try {
            // The one adapter statement is rebound and executed once per task, all inside the
            // transaction opened above.
            List<Long> _result = __insertionAdapterOfTask.insertAndReturnIdsList(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final Task entity) {
        __db.beginTransaction();
        try {
            // handle binds the task's id into the DELETE and runs it once.
            __deletionAdapterOfTask.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // handleMultiple runs the delete once per task inside the single transaction opened here, so
    // all of the deletions commit together.
    @Override
    public void delete(final Task... entity) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfTask.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Writes back every column of one task; a task whose id matches no row leaves the table
    // unchanged and raises no error.
    @Override
    public void update(final Task entity) {
        __db.beginTransaction();
        try {
            // handle binds all fifteen parameters through the update adapter's bind() and runs the
            // statement once.
            __updateAdapterOfTask.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // All updates share one transaction, so if UPDATE OR ABORT throws for any task, the updates
    // already made for earlier tasks in the array are rolled back too.
    @Override
    public void update(final Task... entity) {
        __db.beginTransaction();
        try {
            __updateAdapterOfTask.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearFolder(final long folderId) {
        // The statement is acquired before the transaction begins and handed back only in the
        // finally block, after endTransaction, so it returns for reuse even when the update
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFolder.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The SQL has a single placeholder, so the folder id always goes to index 1.
            _stmt.bindLong(_argIndex, folderId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearFolder.release(_stmt);
        }
    }

    // Deletes many rows by id with one statement. For ids {4, 9} the SQL becomes DELETE FROM Task
    // WHERE id IN (?,?), with 4 bound at index 1 and 9 at index 2. A duplicate id just repeats in
    // the IN list and still removes that row once.
    @Override
    public void delete(final long... id) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Task WHERE id IN (");
        final int _inputSize = id.length;
        // appendPlaceholders writes one ? per id, separated by commas; with no ids, nothing is
        // written between the parentheses.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL text depends on how many ids were passed, so the statement is compiled fresh on
        // every call rather than kept as a shared statement like the one clearFolder uses.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // No parameter comes before the IN list here, so the nth id goes to index n, counting from
        // 1.
        for (long _item : id) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Only execution runs inside the transaction; building and binding happen before it, so a
        // failure while compiling leaves no transaction open.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Sets archived on every listed task to 1 when closed is true and to 0 when it is false. For
    // closed = true and ids {5, 7}, the SQL is UPDATE Task SET archived = ? WHERE id IN (?,?),
    // bound as 1 at index 1, 5 at index 2 and 7 at index 3.
    @Override
    public void complete(final boolean closed, final long... id) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE Task SET archived = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize = id.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        final int _tmp;
        _tmp = closed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // The archived value takes index 1, so the ids start at 2; any parameter added before the
        // IN list would shift this starting index.
        _argIndex = 2;
        for (long _item : id) {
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

    // STRFTIME('%s', 'now') is evaluated by SQLite, so no value is bound for it.
    @Override
    public void touch(final long... id) {
        // Rewrites only updatedAt and leaves every other column of the listed tasks as it was;
        // since no value is bound for the time, the ids begin at index 1.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // SQLite formats '%s' as the number of seconds since 1970-01-01 in UTC, and that is the
        // value each listed row receives.
        _stringBuilder.append("UPDATE Task SET updatedAt = STRFTIME('%s', 'now') WHERE id IN (");
        final int _inputSize = id.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (long _item : id) {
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

    // Gives every listed task the same priority. The enum is turned into its stored integer with
    // PriorityConverter.toInt, the same mapping the insert and update adapters use, so the row
    // mappers read the column back the same way.
    @Override
    public void updatePriority(final Task.Priority priority, final long... id) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE Task SET priority=");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize = id.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, PriorityConverter.toInt(priority));
        // The priority holds index 1, so the ids are bound from index 2; with ids {3, 6} they land
        // at indexes 2 and 3.
        _argIndex = 2;
        for (long _item : id) {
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

    // A null folderId is bound as NULL, which moves the tasks to the inbox.
    @Override
    public void updateFolder(final Long folderId, final long... id) {
        // Moves the listed tasks into one folder. For folderId 3 and ids {8, 12}, the SQL is
        // UPDATE Task SET folderId=? WHERE id IN (?,?), bound as 3, 8 and 12 at indexes 1 to 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE Task SET folderId=");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize = id.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (folderId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, folderId);
        }
        _argIndex = 2;
        for (long _item : id) {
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

    // Loads one task by id. If no row has that id, the callable returns null, and
    // Maybe.fromCallable then completes without emitting a value.
    @Override
    public Maybe<Task> get(final long id) {
        final String _sql = "SELECT * FROM Task WHERE id=?";
        // The query is taken from a shared pool, sized for one argument, and bound here only once;
        // every subscription reruns it with that same id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Nothing touches the database until subscription; the query then runs on whatever thread
        // subscribes, so callers pick the thread with subscribeOn.
        return Maybe.fromCallable(new Callable<Task>() {
            @Override
            public Task call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name before reading. getColumnIndexOrThrow
                    // throws IllegalArgumentException when a column is absent, so renaming a Task
                    // column without updating these names fails at read time.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfFolderId = _cursor.getColumnIndexOrThrow("folderId");
                    final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
                    final int _cursorIndexOfRrule = _cursor.getColumnIndexOrThrow("rrule");
                    final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("lastTime");
                    final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("reminder");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("sourceId");
                    final Task _result;
                    // Only the first row is mapped; any further rows the cursor holds are ignored.
                    if (_cursor.moveToFirst()) {
                        _result = new Task();
                        final Long _tmpId;
                        // getLong returns a primitive, so a NULL can only be told apart by asking
                        // isNull first; that keeps a missing id null on the Task instead of
                        // turning it into a number.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        _result.setFolderId(_tmpFolderId);
                        // Priority is read without an isNull check: getInt reads the stored
                        // integer, and PriorityConverter.toPriority maps it back to the enum.
                        _result.setPriority(PriorityConverter.toPriority(_cursor.getInt(_cursorIndexOfPriority)));
                        final String _tmpTitle;
                        // Text columns are read without an isNull check, so whatever getString
                        // yields for a NULL column is what the Task receives.
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _result.setTitle(_tmpTitle);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        _result.setNote(_tmpNote);
                        final Long _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        _result.setTime(_tmpTime);
                        final String _tmpTimeZone;
                        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        _result.setTimeZone(_tmpTimeZone);
                        final String _tmpRrule;
                        _tmpRrule = _cursor.getString(_cursorIndexOfRrule);
                        _result.setRrule(_tmpRrule);
                        final Long _tmpLastTime;
                        if (_cursor.isNull(_cursorIndexOfLastTime)) {
                            _tmpLastTime = null;
                        } else {
                            _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                        }
                        _result.setLastTime(_tmpLastTime);
                        final Integer _tmpReminder;
                        if (_cursor.isNull(_cursorIndexOfReminder)) {
                            _tmpReminder = null;
                        } else {
                            _tmpReminder = _cursor.getInt(_cursorIndexOfReminder);
                        }
                        _result.setReminder(_tmpReminder);
                        final boolean _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                        _result.setArchived(_tmpArchived);
                        final Long _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        // The raw Long is read first, with NULL kept as null, and only then passed
                        // to the converter to rebuild the date.
                        _result.setUpdatedAt(__dateTypeConverter.toDate(_tmpUpdatedAt));
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _result.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                        final String _tmpSourceId;
                        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                        _result.setSourceId(_tmpSourceId);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even if a column lookup or a
                    // converter throws while mapping.
                    _cursor.close();
                }
            }

            // Returns the pooled query only once this callable is garbage-collected; until then,
            // each subscription keeps reusing the same bound query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Observes Folder as well, so archiving a folder re-emits the list.
    @Override
    public Flowable<List<Task>> getList() {
        // Lists open tasks whose folder is not archived. The LEFT JOIN keeps tasks with no
        // matching folder: a task with folderId NULL, or with a folderId that has no Folder row,
        // gets Folder.id NULL and is kept, while a task in a folder with archived = 1 is dropped.
        // Selecting Task.* limits the result to Task's own columns, so the mapping below sees no
        // Folder columns.
        final String _sql = "SELECT Task.* FROM Task LEFT JOIN Folder ON Task.folderId = Folder.id WHERE (Folder.id IS NULL OR Folder.archived = 0) AND Task.archived = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, new String[]{"Task","Folder"}, new Callable<List<Task>>() {
            @Override
            public List<Task> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfFolderId = _cursor.getColumnIndexOrThrow("folderId");
                    final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
                    final int _cursorIndexOfRrule = _cursor.getColumnIndexOrThrow("rrule");
                    final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("lastTime");
                    final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("reminder");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("sourceId");
                    // The list is sized to the row count up front so that it does not grow during
                    // the loop.
                    final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
                    // A fresh cursor sits before the first row, so moveToNext both advances and
                    // ends the loop once it returns false; an empty result gives an empty list,
                    // not null.
                    while(_cursor.moveToNext()) {
                        final Task _item;
                        _item = new Task();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final Long _tmpFolderId;
                        // folderId stays null both for inbox tasks and for tasks kept because
                        // their folder row is missing.
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        _item.setFolderId(_tmpFolderId);
                        _item.setPriority(PriorityConverter.toPriority(_cursor.getInt(_cursorIndexOfPriority)));
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        _item.setNote(_tmpNote);
                        final Long _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        _item.setTime(_tmpTime);
                        final String _tmpTimeZone;
                        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        _item.setTimeZone(_tmpTimeZone);
                        final String _tmpRrule;
                        _tmpRrule = _cursor.getString(_cursorIndexOfRrule);
                        _item.setRrule(_tmpRrule);
                        final Long _tmpLastTime;
                        if (_cursor.isNull(_cursorIndexOfLastTime)) {
                            _tmpLastTime = null;
                        } else {
                            _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                        }
                        _item.setLastTime(_tmpLastTime);
                        final Integer _tmpReminder;
                        if (_cursor.isNull(_cursorIndexOfReminder)) {
                            _tmpReminder = null;
                        } else {
                            _tmpReminder = _cursor.getInt(_cursorIndexOfReminder);
                        }
                        _item.setReminder(_tmpReminder);
                        final boolean _tmpArchived;
                        // The WHERE clause keeps only rows with Task.archived = 0, so every task
                        // in this list comes back with archived false.
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                        _item.setArchived(_tmpArchived);
                        final Long _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _item.setUpdatedAt(__dateTypeConverter.toDate(_tmpUpdatedAt));
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                        final String _tmpSourceId;
                        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                        _item.setSourceId(_tmpSourceId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Hands the pooled query back when the callable is collected; until then the Flowable
            // reuses that query on every rerun.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Flowable<List<Task>> getReminderList() {
        // Lists open tasks that have any reminder value, in any folder. With no join on Folder,
        // tasks inside an archived folder are included, unlike getList. No ORDER BY is given, so
        // the row order is whatever SQLite returns.
        final String _sql = "SELECT * FROM Task WHERE Task.archived = 0 AND Task.reminder IS NOT NULL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only Task is observed, which matches a query that reads no other table; folder changes
        // do not rerun it.
        return RxRoom.createFlowable(__db, new String[]{"Task"}, new Callable<List<Task>>() {
            @Override
            public List<Task> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfFolderId = _cursor.getColumnIndexOrThrow("folderId");
                    final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
                    final int _cursorIndexOfRrule = _cursor.getColumnIndexOrThrow("rrule");
                    final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("lastTime");
                    final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("reminder");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("sourceId");
                    final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Task _item;
                        _item = new Task();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        _item.setFolderId(_tmpFolderId);
                        _item.setPriority(PriorityConverter.toPriority(_cursor.getInt(_cursorIndexOfPriority)));
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        _item.setNote(_tmpNote);
                        final Long _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        _item.setTime(_tmpTime);
                        final String _tmpTimeZone;
                        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        _item.setTimeZone(_tmpTimeZone);
                        final String _tmpRrule;
                        _tmpRrule = _cursor.getString(_cursorIndexOfRrule);
                        _item.setRrule(_tmpRrule);
                        final Long _tmpLastTime;
                        if (_cursor.isNull(_cursorIndexOfLastTime)) {
                            _tmpLastTime = null;
                        } else {
                            _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                        }
                        _item.setLastTime(_tmpLastTime);
                        final Integer _tmpReminder;
                        // Because of the IS NOT NULL filter, reminder is never NULL in this
                        // query's rows, so the null branch does not occur here.
                        if (_cursor.isNull(_cursorIndexOfReminder)) {
                            _tmpReminder = null;
                        } else {
                            _tmpReminder = _cursor.getInt(_cursorIndexOfReminder);
                        }
                        _item.setReminder(_tmpReminder);
                        final boolean _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                        _item.setArchived(_tmpArchived);
                        final Long _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _item.setUpdatedAt(__dateTypeConverter.toDate(_tmpUpdatedAt));
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                        final String _tmpSourceId;
                        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                        _item.setSourceId(_tmpSourceId);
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
    public Flowable<List<Task>> getListInFolder(final long folderId) {
        // Open tasks of one folder, oldest createdAt first. Rows with equal createdAt have no
        // fixed order among themselves, and SQLite sorts NULL values before all others in
        // ascending order.
        final String _sql = "SELECT * FROM Task WHERE folderId = ? AND archived = 0 ORDER BY createdAt ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The folder id is bound once, when the Flowable is built; every rerun queries that same
        // folder, so a different folder needs a new call.
        _statement.bindLong(_argIndex, folderId);
        // Only Task is observed and the query never reads Folder, so archiving the folder itself
        // neither reruns this query nor removes its tasks from the result.
        return RxRoom.createFlowable(__db, new String[]{"Task"}, new Callable<List<Task>>() {
            @Override
            public List<Task> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfFolderId = _cursor.getColumnIndexOrThrow("folderId");
                    final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
                    final int _cursorIndexOfRrule = _cursor.getColumnIndexOrThrow("rrule");
                    final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("lastTime");
                    final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("reminder");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("sourceId");
                    final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Task _item;
                        _item = new Task();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        // folderId always equals the argument in this list, since the WHERE clause
                        // requires it.
                        _item.setFolderId(_tmpFolderId);
                        _item.setPriority(PriorityConverter.toPriority(_cursor.getInt(_cursorIndexOfPriority)));
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        _item.setNote(_tmpNote);
                        final Long _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        _item.setTime(_tmpTime);
                        final String _tmpTimeZone;
                        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        _item.setTimeZone(_tmpTimeZone);
                        final String _tmpRrule;
                        _tmpRrule = _cursor.getString(_cursorIndexOfRrule);
                        _item.setRrule(_tmpRrule);
                        final Long _tmpLastTime;
                        if (_cursor.isNull(_cursorIndexOfLastTime)) {
                            _tmpLastTime = null;
                        } else {
                            _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                        }
                        _item.setLastTime(_tmpLastTime);
                        final Integer _tmpReminder;
                        if (_cursor.isNull(_cursorIndexOfReminder)) {
                            _tmpReminder = null;
                        } else {
                            _tmpReminder = _cursor.getInt(_cursorIndexOfReminder);
                        }
                        _item.setReminder(_tmpReminder);
                        final boolean _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                        _item.setArchived(_tmpArchived);
                        final Long _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _item.setUpdatedAt(__dateTypeConverter.toDate(_tmpUpdatedAt));
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                        final String _tmpSourceId;
                        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                        _item.setSourceId(_tmpSourceId);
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
    public Flowable<List<Task>> getListInInbox() {
        // Open tasks with no folder, oldest first. Only folderId IS NULL counts: a task whose
        // folderId points to a missing Folder row is not listed here, although getList keeps it.
        final String _sql = "SELECT * FROM Task WHERE folderId IS NULL AND Task.archived = 0 ORDER BY createdAt ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Task is the only observed table, matching a query that reads nothing else.
        return RxRoom.createFlowable(__db, new String[]{"Task"}, new Callable<List<Task>>() {
            @Override
            public List<Task> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfFolderId = _cursor.getColumnIndexOrThrow("folderId");
                    final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
                    final int _cursorIndexOfRrule = _cursor.getColumnIndexOrThrow("rrule");
                    final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("lastTime");
                    final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("reminder");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("sourceId");
                    final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Task _item;
                        _item = new Task();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        // Always null here, given the folderId IS NULL filter.
                        _item.setFolderId(_tmpFolderId);
                        _item.setPriority(PriorityConverter.toPriority(_cursor.getInt(_cursorIndexOfPriority)));
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        _item.setNote(_tmpNote);
                        final Long _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        _item.setTime(_tmpTime);
                        final String _tmpTimeZone;
                        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        _item.setTimeZone(_tmpTimeZone);
                        final String _tmpRrule;
                        _tmpRrule = _cursor.getString(_cursorIndexOfRrule);
                        _item.setRrule(_tmpRrule);
                        final Long _tmpLastTime;
                        if (_cursor.isNull(_cursorIndexOfLastTime)) {
                            _tmpLastTime = null;
                        } else {
                            _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                        }
                        _item.setLastTime(_tmpLastTime);
                        final Integer _tmpReminder;
                        if (_cursor.isNull(_cursorIndexOfReminder)) {
                            _tmpReminder = null;
                        } else {
                            _tmpReminder = _cursor.getInt(_cursorIndexOfReminder);
                        }
                        _item.setReminder(_tmpReminder);
                        final boolean _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                        _item.setArchived(_tmpArchived);
                        final Long _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _item.setUpdatedAt(__dateTypeConverter.toDate(_tmpUpdatedAt));
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                        final String _tmpSourceId;
                        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                        _item.setSourceId(_tmpSourceId);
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
    public Flowable<List<Task>> getAll() {
        // Returns every row of the table with no filter, archived tasks included, in no set order.
        final String _sql = "SELECT * FROM Task";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, new String[]{"Task"}, new Callable<List<Task>>() {
            @Override
            public List<Task> call() throws Exception {
                // The cursor spans the whole table, so the full list is rebuilt in memory on each
                // rerun.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfFolderId = _cursor.getColumnIndexOrThrow("folderId");
                    final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
                    final int _cursorIndexOfRrule = _cursor.getColumnIndexOrThrow("rrule");
                    final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("lastTime");
                    final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("reminder");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("sourceId");
                    final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Task _item;
                        _item = new Task();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        _item.setFolderId(_tmpFolderId);
                        _item.setPriority(PriorityConverter.toPriority(_cursor.getInt(_cursorIndexOfPriority)));
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        _item.setNote(_tmpNote);
                        final Long _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        _item.setTime(_tmpTime);
                        final String _tmpTimeZone;
                        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        _item.setTimeZone(_tmpTimeZone);
                        final String _tmpRrule;
                        _tmpRrule = _cursor.getString(_cursorIndexOfRrule);
                        _item.setRrule(_tmpRrule);
                        final Long _tmpLastTime;
                        if (_cursor.isNull(_cursorIndexOfLastTime)) {
                            _tmpLastTime = null;
                        } else {
                            _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                        }
                        _item.setLastTime(_tmpLastTime);
                        final Integer _tmpReminder;
                        if (_cursor.isNull(_cursorIndexOfReminder)) {
                            _tmpReminder = null;
                        } else {
                            _tmpReminder = _cursor.getInt(_cursorIndexOfReminder);
                        }
                        _item.setReminder(_tmpReminder);
                        final boolean _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                        // Unlike the filtered lists, this one mixes archived and open tasks, so
                        // archived can hold either value.
                        _item.setArchived(_tmpArchived);
                        final Long _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _item.setUpdatedAt(__dateTypeConverter.toDate(_tmpUpdatedAt));
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                        final String _tmpSourceId;
                        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                        _item.setSourceId(_tmpSourceId);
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
    protected Flowable<List<Task>> getOneOffTaskList(final long startUTC, final long endUTC, final long startLocal, final long endLocal) {
        // Returns one-off tasks (no rrule) whose time falls in a half-open window. Tasks with a
        // NULL timeZone are compared against the first pair of parameters, and tasks with a
        // timeZone against the second pair. With startUTC 100 and endUTC 200, a NULL-timeZone task
        // at time 199 is included and one at time 200 is not. Archived tasks are not excluded, and
        // a NULL time fails both comparisons, so such a task never appears.
        final String _sql = "SELECT * FROM Task WHERE rrule IS NULL AND ((timeZone IS NULL AND (time >= ? AND time < ?)) OR (timeZone IS NOT NULL AND (time >= ? AND time < ?)))";
        // Four placeholders, filled in the order they appear in the SQL: startUTC and endUTC at
        // indexes 1 and 2 for the NULL-timeZone branch, startLocal and endLocal at 3 and 4 for the
        // other branch.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startUTC);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endUTC);
        _argIndex = 3;
        _statement.bindLong(_argIndex, startLocal);
        _argIndex = 4;
        _statement.bindLong(_argIndex, endLocal);
        // Only Task is observed, so the list refreshes on any write to a task, even one outside
        // the window.
        return RxRoom.createFlowable(__db, new String[]{"Task"}, new Callable<List<Task>>() {
            @Override
            public List<Task> call() throws Exception {
                // Every rerun queries the same window bound above; a different window needs a new
                // call.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfFolderId = _cursor.getColumnIndexOrThrow("folderId");
                    final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
                    final int _cursorIndexOfRrule = _cursor.getColumnIndexOrThrow("rrule");
                    final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("lastTime");
                    final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("reminder");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("sourceId");
                    final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Task _item;
                        _item = new Task();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        _item.setFolderId(_tmpFolderId);
                        _item.setPriority(PriorityConverter.toPriority(_cursor.getInt(_cursorIndexOfPriority)));
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        _item.setNote(_tmpNote);
                        final Long _tmpTime;
                        // time is never null in the rows returned here, since a NULL makes both
                        // range comparisons fail.
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        _item.setTime(_tmpTime);
                        final String _tmpTimeZone;
                        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        _item.setTimeZone(_tmpTimeZone);
                        final String _tmpRrule;
                        _tmpRrule = _cursor.getString(_cursorIndexOfRrule);
                        _item.setRrule(_tmpRrule);
                        final Long _tmpLastTime;
                        if (_cursor.isNull(_cursorIndexOfLastTime)) {
                            _tmpLastTime = null;
                        } else {
                            _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                        }
                        _item.setLastTime(_tmpLastTime);
                        final Integer _tmpReminder;
                        if (_cursor.isNull(_cursorIndexOfReminder)) {
                            _tmpReminder = null;
                        } else {
                            _tmpReminder = _cursor.getInt(_cursorIndexOfReminder);
                        }
                        _item.setReminder(_tmpReminder);
                        final boolean _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                        _item.setArchived(_tmpArchived);
                        final Long _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _item.setUpdatedAt(__dateTypeConverter.toDate(_tmpUpdatedAt));
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                        final String _tmpSourceId;
                        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                        _item.setSourceId(_tmpSourceId);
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
    protected Flowable<List<Task>> getRecurrenceTaskList(final long startUTC, final long endUTC, final long startLocal, final long endLocal) {
        // Returns recurring tasks (rrule set) that may overlap the window. A task with NULL
        // lastTime is always kept. Otherwise it is kept when lastTime is at or after the window
        // start and time is before the window end. With a window from 100 to 200, a task with time
        // 50 and lastTime 150 is kept, one with lastTime 90 is dropped, and one with time 250 is
        // dropped. As in the one-off query, whether timeZone is NULL decides which parameter pair
        // applies.
        final String _sql = "SELECT * FROM Task WHERE rrule IS NOT NULL AND (lastTime IS NULL OR ((timeZone IS NULL AND (lastTime >= ? AND time < ?)) OR (timeZone IS NOT NULL AND (lastTime >= ? AND time < ?))))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // Bound in SQL order: the UTC pair fills indexes 1 and 2 and the local pair fills 3 and 4,
        // the same layout as getOneOffTaskList.
        _statement.bindLong(_argIndex, startUTC);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endUTC);
        _argIndex = 3;
        _statement.bindLong(_argIndex, startLocal);
        _argIndex = 4;
        _statement.bindLong(_argIndex, endLocal);
        return RxRoom.createFlowable(__db, new String[]{"Task"}, new Callable<List<Task>>() {
            @Override
            public List<Task> call() throws Exception {
                // The bound window stays fixed for the life of this Flowable, so tasks that only
                // overlap a later window show up only in a Flowable built for that window.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfFolderId = _cursor.getColumnIndexOrThrow("folderId");
                    final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
                    final int _cursorIndexOfRrule = _cursor.getColumnIndexOrThrow("rrule");
                    final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("lastTime");
                    final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("reminder");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("sourceId");
                    final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Task _item;
                        _item = new Task();
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final Long _tmpFolderId;
                        if (_cursor.isNull(_cursorIndexOfFolderId)) {
                            _tmpFolderId = null;
                        } else {
                            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                        }
                        _item.setFolderId(_tmpFolderId);
                        _item.setPriority(PriorityConverter.toPriority(_cursor.getInt(_cursorIndexOfPriority)));
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpNote;
                        _tmpNote = _cursor.getString(_cursorIndexOfNote);
                        _item.setNote(_tmpNote);
                        final Long _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                        }
                        _item.setTime(_tmpTime);
                        final String _tmpTimeZone;
                        _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                        _item.setTimeZone(_tmpTimeZone);
                        final String _tmpRrule;
                        _tmpRrule = _cursor.getString(_cursorIndexOfRrule);
                        _item.setRrule(_tmpRrule);
                        final Long _tmpLastTime;
                        // lastTime can be null in this list, since a NULL lastTime on its own
                        // qualifies a recurring task.
                        if (_cursor.isNull(_cursorIndexOfLastTime)) {
                            _tmpLastTime = null;
                        } else {
                            _tmpLastTime = _cursor.getLong(_cursorIndexOfLastTime);
                        }
                        _item.setLastTime(_tmpLastTime);
                        final Integer _tmpReminder;
                        if (_cursor.isNull(_cursorIndexOfReminder)) {
                            _tmpReminder = null;
                        } else {
                            _tmpReminder = _cursor.getInt(_cursorIndexOfReminder);
                        }
                        _item.setReminder(_tmpReminder);
                        final boolean _tmpArchived;
                        _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                        _item.setArchived(_tmpArchived);
                        final Long _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                        }
                        _item.setUpdatedAt(__dateTypeConverter.toDate(_tmpUpdatedAt));
                        final Long _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                        }
                        _item.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                        final String _tmpSourceId;
                        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                        _item.setSourceId(_tmpSourceId);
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
    public DataSource.Factory<Integer, Task> getArchivedTaskSourceFactory() {
        // Archived tasks for paging, in no set order. The query carries no LIMIT of its own; the
        // paging data source wraps it with a limit and an offset for each page.
        final String _sql = "SELECT * FROM Task WHERE archived=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Each create() call returns a new data source, but all of them share the one query
        // acquired above.
        return new DataSource.Factory<Integer, Task>() {
            @Override
            public LimitOffsetDataSource<Task> create() {
                // The data source watches the Task table, so any write to Task invalidates it and
                // the paging library asks this factory for a fresh source. The false argument
                // means page loads are not wrapped in a transaction.
                return new LimitOffsetDataSource<Task>(__db, _statement, false, "Task") {
                    @Override
                    protected List<Task> convertRows(Cursor cursor) {
                        final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("id");
                        final int _cursorIndexOfFolderId = cursor.getColumnIndexOrThrow("folderId");
                        final int _cursorIndexOfPriority = cursor.getColumnIndexOrThrow("priority");
                        final int _cursorIndexOfTitle = cursor.getColumnIndexOrThrow("title");
                        final int _cursorIndexOfNote = cursor.getColumnIndexOrThrow("note");
                        final int _cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
                        final int _cursorIndexOfTimeZone = cursor.getColumnIndexOrThrow("timeZone");
                        final int _cursorIndexOfRrule = cursor.getColumnIndexOrThrow("rrule");
                        final int _cursorIndexOfLastTime = cursor.getColumnIndexOrThrow("lastTime");
                        final int _cursorIndexOfReminder = cursor.getColumnIndexOrThrow("reminder");
                        final int _cursorIndexOfArchived = cursor.getColumnIndexOrThrow("archived");
                        final int _cursorIndexOfUpdatedAt = cursor.getColumnIndexOrThrow("updatedAt");
                        final int _cursorIndexOfCreatedAt = cursor.getColumnIndexOrThrow("createdAt");
                        final int _cursorIndexOfSourceId = cursor.getColumnIndexOrThrow("sourceId");
                        // The list is sized to the rows in this page alone, not to the whole
                        // archived set.
                        final List<Task> _result = new ArrayList<Task>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final Task _item;
                            _item = new Task();
                            final Long _tmpId;
                            if (cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = cursor.getLong(_cursorIndexOfId);
                            }
                            _item.setId(_tmpId);
                            final Long _tmpFolderId;
                            if (cursor.isNull(_cursorIndexOfFolderId)) {
                                _tmpFolderId = null;
                            } else {
                                _tmpFolderId = cursor.getLong(_cursorIndexOfFolderId);
                            }
                            _item.setFolderId(_tmpFolderId);
                            _item.setPriority(PriorityConverter.toPriority(cursor.getInt(_cursorIndexOfPriority)));
                            final String _tmpTitle;
                            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                            _item.setTitle(_tmpTitle);
                            final String _tmpNote;
                            _tmpNote = cursor.getString(_cursorIndexOfNote);
                            _item.setNote(_tmpNote);
                            final Long _tmpTime;
                            if (cursor.isNull(_cursorIndexOfTime)) {
                                _tmpTime = null;
                            } else {
                                _tmpTime = cursor.getLong(_cursorIndexOfTime);
                            }
                            _item.setTime(_tmpTime);
                            final String _tmpTimeZone;
                            _tmpTimeZone = cursor.getString(_cursorIndexOfTimeZone);
                            _item.setTimeZone(_tmpTimeZone);
                            final String _tmpRrule;
                            _tmpRrule = cursor.getString(_cursorIndexOfRrule);
                            _item.setRrule(_tmpRrule);
                            final Long _tmpLastTime;
                            if (cursor.isNull(_cursorIndexOfLastTime)) {
                                _tmpLastTime = null;
                            } else {
                                _tmpLastTime = cursor.getLong(_cursorIndexOfLastTime);
                            }
                            _item.setLastTime(_tmpLastTime);
                            final Integer _tmpReminder;
                            if (cursor.isNull(_cursorIndexOfReminder)) {
                                _tmpReminder = null;
                            } else {
                                _tmpReminder = cursor.getInt(_cursorIndexOfReminder);
                            }
                            _item.setReminder(_tmpReminder);
                            final boolean _tmpArchived;
                            // archived reads true for every row here, given the archived=1 filter.
                            _tmpArchived = cursor.getInt(_cursorIndexOfArchived) != 0;
                            _item.setArchived(_tmpArchived);
                            final Long _tmpUpdatedAt;
                            if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmpUpdatedAt = null;
                            } else {
                                _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _item.setUpdatedAt(__dateTypeConverter.toDate(_tmpUpdatedAt));
                            final Long _tmpCreatedAt;
                            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmpCreatedAt = null;
                            } else {
                                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _item.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                            final String _tmpSourceId;
                            _tmpSourceId = cursor.getString(_cursorIndexOfSourceId);
                            _item.setSourceId(_tmpSourceId);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    // The Task columns fill the embedded task without a prefix; lastCheckedDay is NULL for a task
    // with no completed dot.
    @Override
    public Flowable<List<TaskAndLastCheckedDay>> getListWithLastCheckedDayInFolder(final long folderId) {
        // Produces one row per open task in the folder, together with the latest day among its Dot
        // rows of status 1. The status test sits in the ON clause, not in WHERE: a task whose dots
        // all have another status still joins to a NULL row and stays in the result. For dots (day
        // 10, status 1), (day 12, status 0) and (day 11, status 1), the join keeps days 10 and 11,
        // and MAX gives 11.
        final String _sql = "SELECT Task.*, MAX(Dot.day) AS lastCheckedDay FROM Task LEFT JOIN Dot ON Task.id = Dot.taskId AND Dot.status = 1 WHERE Task.folderId = ? AND Task.archived = 0  GROUP BY Task.id ORDER BY createdAt ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, folderId);
        // Task and Dot are both observed, so a change to a dot refreshes the list just as a task
        // edit does.
        return RxRoom.createFlowable(__db, new String[]{"Task","Dot"}, new Callable<List<TaskAndLastCheckedDay>>() {
            @Override
            public List<TaskAndLastCheckedDay> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfFolderId = _cursor.getColumnIndexOrThrow("folderId");
                    final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
                    final int _cursorIndexOfRrule = _cursor.getColumnIndexOrThrow("rrule");
                    final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("lastTime");
                    final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("reminder");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("sourceId");
                    // lastCheckedDay is an alias defined in the SQL; the name looked up here must
                    // match that alias.
                    final int _cursorIndexOfLastCheckedDay = _cursor.getColumnIndexOrThrow("lastCheckedDay");
                    final List<TaskAndLastCheckedDay> _result = new ArrayList<TaskAndLastCheckedDay>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TaskAndLastCheckedDay _item;
                        final Task _tmpTask;
                        // Builds the embedded task unless all fourteen of its columns are NULL, in
                        // which case task is left null; a single non-null column, such as id, is
                        // enough to build it.
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFolderId) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfRrule) && _cursor.isNull(_cursorIndexOfLastTime) && _cursor.isNull(_cursorIndexOfReminder) && _cursor.isNull(_cursorIndexOfArchived) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfSourceId))) {
                            _tmpTask = new Task();
                            final Long _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            _tmpTask.setId(_tmpId);
                            final Long _tmpFolderId;
                            if (_cursor.isNull(_cursorIndexOfFolderId)) {
                                _tmpFolderId = null;
                            } else {
                                _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                            }
                            _tmpTask.setFolderId(_tmpFolderId);
                            _tmpTask.setPriority(PriorityConverter.toPriority(_cursor.getInt(_cursorIndexOfPriority)));
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            _tmpTask.setTitle(_tmpTitle);
                            final String _tmpNote;
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                            _tmpTask.setNote(_tmpNote);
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
                            final Integer _tmpReminder;
                            if (_cursor.isNull(_cursorIndexOfReminder)) {
                                _tmpReminder = null;
                            } else {
                                _tmpReminder = _cursor.getInt(_cursorIndexOfReminder);
                            }
                            _tmpTask.setReminder(_tmpReminder);
                            final boolean _tmpArchived;
                            _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                            _tmpTask.setArchived(_tmpArchived);
                            final Long _tmpUpdatedAt;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmpUpdatedAt = null;
                            } else {
                                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _tmpTask.setUpdatedAt(__dateTypeConverter.toDate(_tmpUpdatedAt));
                            final Long _tmpCreatedAt;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmpCreatedAt = null;
                            } else {
                                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _tmpTask.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                            final String _tmpSourceId;
                            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                            _tmpTask.setSourceId(_tmpSourceId);
                        }  else  {
                            _tmpTask = null;
                        }
                        // A TaskAndLastCheckedDay is created for every row, even when its task
                        // stays null, so the list length always equals the cursor's row count.
                        _item = new TaskAndLastCheckedDay();
                        final Integer _tmpLastCheckedDay;
                        if (_cursor.isNull(_cursorIndexOfLastCheckedDay)) {
                            _tmpLastCheckedDay = null;
                        } else {
                            // MAX over day is read as an Integer, and the null branch keeps a task
                            // with no status-1 dot distinct from one checked on day 0.
                            _tmpLastCheckedDay = _cursor.getInt(_cursorIndexOfLastCheckedDay);
                        }
                        _item.setLastCheckedDay(_tmpLastCheckedDay);
                        // task is assigned as a field, while lastCheckedDay goes through its
                        // setter; both come from the same cursor row.
                        _item.task = _tmpTask;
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
    public Flowable<List<TaskAndLastCheckedDay>> getListWithLastCheckedDayInInbox() {
        // Uses the same join and grouping as the folder variant, restricted to tasks with no
        // folder. A task whose folderId points to a missing folder is excluded here, as it is in
        // getListWithLastCheckedDayInInbox's sibling getListInInbox.
        final String _sql = "SELECT Task.*, MAX(Dot.day) AS lastCheckedDay FROM Task LEFT JOIN Dot ON Task.id = Dot.taskId AND Dot.status = 1 WHERE folderId IS NULL AND Task.archived = 0 GROUP BY Task.id ORDER BY createdAt ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Reruns when a Dot row changes as well as when a Task row changes, so a newly completed
        // dot moves an inbox task's lastCheckedDay forward.
        return RxRoom.createFlowable(__db, new String[]{"Task","Dot"}, new Callable<List<TaskAndLastCheckedDay>>() {
            @Override
            public List<TaskAndLastCheckedDay> call() throws Exception {
                // Each cursor row already holds one task with its aggregate, because the grouping
                // happens inside SQLite.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfFolderId = _cursor.getColumnIndexOrThrow("folderId");
                    final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
                    final int _cursorIndexOfRrule = _cursor.getColumnIndexOrThrow("rrule");
                    final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("lastTime");
                    final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("reminder");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("sourceId");
                    final int _cursorIndexOfLastCheckedDay = _cursor.getColumnIndexOrThrow("lastCheckedDay");
                    final List<TaskAndLastCheckedDay> _result = new ArrayList<TaskAndLastCheckedDay>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TaskAndLastCheckedDay _item;
                        final Task _tmpTask;
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFolderId) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfRrule) && _cursor.isNull(_cursorIndexOfLastTime) && _cursor.isNull(_cursorIndexOfReminder) && _cursor.isNull(_cursorIndexOfArchived) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfSourceId))) {
                            _tmpTask = new Task();
                            final Long _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            _tmpTask.setId(_tmpId);
                            final Long _tmpFolderId;
                            if (_cursor.isNull(_cursorIndexOfFolderId)) {
                                _tmpFolderId = null;
                            } else {
                                _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                            }
                            _tmpTask.setFolderId(_tmpFolderId);
                            _tmpTask.setPriority(PriorityConverter.toPriority(_cursor.getInt(_cursorIndexOfPriority)));
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            _tmpTask.setTitle(_tmpTitle);
                            final String _tmpNote;
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                            _tmpTask.setNote(_tmpNote);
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
                            final Integer _tmpReminder;
                            if (_cursor.isNull(_cursorIndexOfReminder)) {
                                _tmpReminder = null;
                            } else {
                                _tmpReminder = _cursor.getInt(_cursorIndexOfReminder);
                            }
                            _tmpTask.setReminder(_tmpReminder);
                            final boolean _tmpArchived;
                            _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                            _tmpTask.setArchived(_tmpArchived);
                            final Long _tmpUpdatedAt;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmpUpdatedAt = null;
                            } else {
                                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _tmpTask.setUpdatedAt(__dateTypeConverter.toDate(_tmpUpdatedAt));
                            final Long _tmpCreatedAt;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmpCreatedAt = null;
                            } else {
                                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _tmpTask.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                            final String _tmpSourceId;
                            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                            _tmpTask.setSourceId(_tmpSourceId);
                        }  else  {
                            // task stays null only when every Task column in the row is NULL.
                            _tmpTask = null;
                        }
                        _item = new TaskAndLastCheckedDay();
                        final Integer _tmpLastCheckedDay;
                        if (_cursor.isNull(_cursorIndexOfLastCheckedDay)) {
                            _tmpLastCheckedDay = null;
                        } else {
                            _tmpLastCheckedDay = _cursor.getInt(_cursorIndexOfLastCheckedDay);
                        }
                        _item.setLastCheckedDay(_tmpLastCheckedDay);
                        _item.task = _tmpTask;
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
    public Flowable<List<TaskAndLastCheckedDay>> getListWithLastCheckedDay() {
        // Covers every open task in any folder, again one row per task with its latest completed
        // day. There is no ORDER BY, so unlike the folder and inbox variants the order is not set
        // by the query, and tasks in archived folders are not filtered out.
        final String _sql = "SELECT Task.*, MAX(Dot.day) AS lastCheckedDay FROM Task LEFT JOIN Dot ON Task.id = Dot.taskId AND Dot.status = 1 WHERE Task.archived = 0 GROUP BY Task.id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, new String[]{"Task","Dot"}, new Callable<List<TaskAndLastCheckedDay>>() {
            @Override
            public List<TaskAndLastCheckedDay> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfFolderId = _cursor.getColumnIndexOrThrow("folderId");
                    final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
                    final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
                    final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
                    final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("timeZone");
                    final int _cursorIndexOfRrule = _cursor.getColumnIndexOrThrow("rrule");
                    final int _cursorIndexOfLastTime = _cursor.getColumnIndexOrThrow("lastTime");
                    final int _cursorIndexOfReminder = _cursor.getColumnIndexOrThrow("reminder");
                    final int _cursorIndexOfArchived = _cursor.getColumnIndexOrThrow("archived");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfSourceId = _cursor.getColumnIndexOrThrow("sourceId");
                    final int _cursorIndexOfLastCheckedDay = _cursor.getColumnIndexOrThrow("lastCheckedDay");
                    // Sized to the grouped row count, which is one per task, not one per dot.
                    final List<TaskAndLastCheckedDay> _result = new ArrayList<TaskAndLastCheckedDay>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TaskAndLastCheckedDay _item;
                        final Task _tmpTask;
                        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfFolderId) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfNote) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfRrule) && _cursor.isNull(_cursorIndexOfLastTime) && _cursor.isNull(_cursorIndexOfReminder) && _cursor.isNull(_cursorIndexOfArchived) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfSourceId))) {
                            _tmpTask = new Task();
                            final Long _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            _tmpTask.setId(_tmpId);
                            final Long _tmpFolderId;
                            if (_cursor.isNull(_cursorIndexOfFolderId)) {
                                _tmpFolderId = null;
                            } else {
                                _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
                            }
                            _tmpTask.setFolderId(_tmpFolderId);
                            _tmpTask.setPriority(PriorityConverter.toPriority(_cursor.getInt(_cursorIndexOfPriority)));
                            final String _tmpTitle;
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            _tmpTask.setTitle(_tmpTitle);
                            final String _tmpNote;
                            _tmpNote = _cursor.getString(_cursorIndexOfNote);
                            _tmpTask.setNote(_tmpNote);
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
                            final Integer _tmpReminder;
                            if (_cursor.isNull(_cursorIndexOfReminder)) {
                                _tmpReminder = null;
                            } else {
                                _tmpReminder = _cursor.getInt(_cursorIndexOfReminder);
                            }
                            _tmpTask.setReminder(_tmpReminder);
                            final boolean _tmpArchived;
                            _tmpArchived = _cursor.getInt(_cursorIndexOfArchived) != 0;
                            _tmpTask.setArchived(_tmpArchived);
                            final Long _tmpUpdatedAt;
                            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                _tmpUpdatedAt = null;
                            } else {
                                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                            }
                            _tmpTask.setUpdatedAt(__dateTypeConverter.toDate(_tmpUpdatedAt));
                            final Long _tmpCreatedAt;
                            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                                _tmpCreatedAt = null;
                            } else {
                                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            }
                            _tmpTask.setCreatedAt(__dateTypeConverter.toDate(_tmpCreatedAt));
                            final String _tmpSourceId;
                            _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                            _tmpTask.setSourceId(_tmpSourceId);
                        }  else  {
                            _tmpTask = null;
                        }
                        _item = new TaskAndLastCheckedDay();
                        final Integer _tmpLastCheckedDay;
                        if (_cursor.isNull(_cursorIndexOfLastCheckedDay)) {
                            _tmpLastCheckedDay = null;
                        } else {
                            _tmpLastCheckedDay = _cursor.getInt(_cursorIndexOfLastCheckedDay);
                        }
                        _item.setLastCheckedDay(_tmpLastCheckedDay);
                        _item.task = _tmpTask;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query once the callable is collected, just as the other Flowable
            // reads do.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
