/*
 * Room database with four tables: Task, Dot, Folder and DaysUntil. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates and drops the schema and, after a migration, checks each
 * table against an expected description. onOpen switches on foreign keys and starts the
 * invalidation tracker before any registered callbacks run. clearAllTables empties every table in
 * one transaction, then checkpoints and vacuums the file. Each DAO getter builds its
 * implementation lazily, at most once per database instance.
 */
package life.dots.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import life.dots.database.dao.DaysUntilDao;
import life.dots.database.dao.DaysUntilDao_Impl;
import life.dots.database.dao.DotDao;
import life.dots.database.dao.DotDao_Impl;
import life.dots.database.dao.FolderDao;
import life.dots.database.dao.FolderDao_Impl;
import life.dots.database.dao.TaskDao;
import life.dots.database.dao.TaskDao_Impl;

public class DotsDatabase_Impl extends DotsDatabase {
  /**
   * The DAO caches are volatile so that the unlocked null check in each getter sees a fully built
   * object that another thread published.
   */
  private volatile TaskDao _taskDao;

  private volatile DotDao _dotDao;

  private volatile FolderDao _folderDao;

  private volatile DaysUntilDao _daysUntilDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper receives schema version 2 and the two strings passed after this delegate; the
    // first string is also the value written to room_master_table in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // folderId may be null, and deleting a Folder cascades to its Tasks and, through Dot's own
        // cascade, to their Dots; this only happens once onOpen has enabled foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `folderId` INTEGER, `priority` INTEGER NOT NULL, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `time` INTEGER, `timeZone` TEXT, `rrule` TEXT, `lastTime` INTEGER, `reminder` INTEGER, `archived` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `sourceId` TEXT, FOREIGN KEY(`folderId`) REFERENCES `Folder`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The indexes have no IF NOT EXISTS, so running these statements on a database that
        // already holds them fails with an SQL error.
        _db.execSQL("CREATE  INDEX `index_Task_archived` ON `Task` (`archived`)");
        _db.execSQL("CREATE  INDEX `index_Task_folderId_archived` ON `Task` (`folderId`, `archived`)");
        _db.execSQL("CREATE  INDEX `index_Task_archived_reminder` ON `Task` (`archived`, `reminder`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Dot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `day` INTEGER NOT NULL, `taskId` INTEGER NOT NULL, `displayOrder` INTEGER NOT NULL, `status` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, FOREIGN KEY(`taskId`) REFERENCES `Task`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_Dot_taskId` ON `Dot` (`taskId`)");
        // The unique (day, taskId) index allows at most one Dot per task per day; a second row
        // with the same pair violates the constraint.
        _db.execSQL("CREATE UNIQUE INDEX `index_Dot_day_taskId` ON `Dot` (`day`, `taskId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Folder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `color` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DaysUntil` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `day` INTEGER NOT NULL, `archived` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)");
        _db.execSQL("CREATE  INDEX `index_DaysUntil_day` ON `DaysUntil` (`day`)");
        // INSERT OR REPLACE on the fixed row id keeps room_master_table at a single row holding
        // the identity string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"21cc535f6b52fdda608f0baae7f42090\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // In SQLite, dropping a table also drops its indexes, so no DROP INDEX is needed;
        // room_master_table is not dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `Task`");
        _db.execSQL("DROP TABLE IF EXISTS `Dot`");
        _db.execSQL("DROP TABLE IF EXISTS `Folder`");
        _db.execSQL("DROP TABLE IF EXISTS `DaysUntil`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were added to the database builder, so the null
        // check is required before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // The tracker is set up on this connection before user callbacks run, so queries made from
        // those callbacks can be observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each table is described by expected columns, foreign keys and indices, read back with
        // TableInfo.read, and compared with equals; the first mismatch throws with both
        // descriptions. In Column, the boolean marks NOT NULL and the last number is the
        // primary-key position: 1 for id and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(14);
        _columnsTask.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTask.put("folderId", new TableInfo.Column("folderId", "INTEGER", false, 0));
        _columnsTask.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        _columnsTask.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsTask.put("note", new TableInfo.Column("note", "TEXT", true, 0));
        _columnsTask.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
        _columnsTask.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0));
        _columnsTask.put("rrule", new TableInfo.Column("rrule", "TEXT", false, 0));
        _columnsTask.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", false, 0));
        _columnsTask.put("reminder", new TableInfo.Column("reminder", "INTEGER", false, 0));
        _columnsTask.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0));
        _columnsTask.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0));
        _columnsTask.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsTask.put("sourceId", new TableInfo.Column("sourceId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns, matching the Task CREATE TABLE statement.
        _foreignKeysTask.add(new TableInfo.ForeignKey("Folder", "CASCADE", "NO ACTION",Arrays.asList("folderId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(3);
        _indicesTask.add(new TableInfo.Index("index_Task_archived", false, Arrays.asList("archived")));
        _indicesTask.add(new TableInfo.Index("index_Task_folderId_archived", false, Arrays.asList("folderId","archived")));
        _indicesTask.add(new TableInfo.Index("index_Task_archived_reminder", false, Arrays.asList("archived","reminder")));
        final TableInfo _infoTask = new TableInfo("Task", _columnsTask, _foreignKeysTask, _indicesTask);
        final TableInfo _existingTask = TableInfo.read(_db, "Task");
        if (!_infoTask.equals(_existingTask)) {
          throw new IllegalStateException("Migration didn't properly handle Task(life.dots.database.model.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        final HashMap<String, TableInfo.Column> _columnsDot = new HashMap<String, TableInfo.Column>(6);
        _columnsDot.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsDot.put("day", new TableInfo.Column("day", "INTEGER", true, 0));
        _columnsDot.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0));
        _columnsDot.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0));
        _columnsDot.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsDot.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDot = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDot.add(new TableInfo.ForeignKey("Task", "CASCADE", "NO ACTION",Arrays.asList("taskId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDot = new HashSet<TableInfo.Index>(2);
        _indicesDot.add(new TableInfo.Index("index_Dot_taskId", false, Arrays.asList("taskId")));
        // true marks this index as unique, matching the CREATE UNIQUE INDEX statement; with false,
        // validation would fail against a correctly created table.
        _indicesDot.add(new TableInfo.Index("index_Dot_day_taskId", true, Arrays.asList("day","taskId")));
        final TableInfo _infoDot = new TableInfo("Dot", _columnsDot, _foreignKeysDot, _indicesDot);
        final TableInfo _existingDot = TableInfo.read(_db, "Dot");
        if (!_infoDot.equals(_existingDot)) {
          throw new IllegalStateException("Migration didn't properly handle Dot(life.dots.database.model.Dot).\n"
                  + " Expected:\n" + _infoDot + "\n"
                  + " Found:\n" + _existingDot);
        }
        final HashMap<String, TableInfo.Column> _columnsFolder = new HashMap<String, TableInfo.Column>(6);
        _columnsFolder.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsFolder.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsFolder.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0));
        _columnsFolder.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0));
        _columnsFolder.put("color", new TableInfo.Column("color", "INTEGER", true, 0));
        _columnsFolder.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        // Folder has no foreign keys or indices, so the expected sets stay empty and the table
        // read from the database must match that.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolder = new TableInfo("Folder", _columnsFolder, _foreignKeysFolder, _indicesFolder);
        final TableInfo _existingFolder = TableInfo.read(_db, "Folder");
        if (!_infoFolder.equals(_existingFolder)) {
          throw new IllegalStateException("Migration didn't properly handle Folder(life.dots.database.model.Folder).\n"
                  + " Expected:\n" + _infoFolder + "\n"
                  + " Found:\n" + _existingFolder);
        }
        final HashMap<String, TableInfo.Column> _columnsDaysUntil = new HashMap<String, TableInfo.Column>(5);
        _columnsDaysUntil.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsDaysUntil.put("title", new TableInfo.Column("title", "TEXT", true, 0));
        _columnsDaysUntil.put("day", new TableInfo.Column("day", "INTEGER", true, 0));
        _columnsDaysUntil.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0));
        _columnsDaysUntil.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDaysUntil = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDaysUntil = new HashSet<TableInfo.Index>(1);
        _indicesDaysUntil.add(new TableInfo.Index("index_DaysUntil_day", false, Arrays.asList("day")));
        final TableInfo _infoDaysUntil = new TableInfo("DaysUntil", _columnsDaysUntil, _foreignKeysDaysUntil, _indicesDaysUntil);
        final TableInfo _existingDaysUntil = TableInfo.read(_db, "DaysUntil");
        if (!_infoDaysUntil.equals(_existingDaysUntil)) {
          throw new IllegalStateException("Migration didn't properly handle DaysUntil(life.dots.database.model.DaysUntil).\n"
                  + " Expected:\n" + _infoDaysUntil + "\n"
                  + " Found:\n" + _existingDaysUntil);
        }
      }
    }, "21cc535f6b52fdda608f0baae7f42090", "1383d536c0f9ac6dc6c30d24242cc6aa");
    // The SQLite helper uses the database name from Room's configuration, and the configured
    // factory decides which helper class to build.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker only watches the tables named here, so observers of a table left out of this
    // list would not be notified of its changes.
    return new InvalidationTracker(this, "Task","Dot","Folder","DaysUntil");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Task is cleared before Dot, which references it; this order works because constraint
      // checks are deferred or foreign keys are switched off.
      _db.execSQL("DELETE FROM `Task`");
      _db.execSQL("DELETE FROM `Dot`");
      _db.execSQL("DELETE FROM `Folder`");
      _db.execSQL("DELETE FROM `DaysUntil`");
      super.setTransactionSuccessful();
    } finally {
      // Ending a transaction that was not marked successful rolls it back, and on older versions
      // foreign keys are switched back on even when a delete failed.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The full checkpoint writes WAL contents into the main file; the result cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when clearAllTables was called
      // within an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the first read needs no lock, and the second check under the lock
   * stops two threads from each building a TaskDao_Impl.
   */
  @Override
  public TaskDao getTaskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  /**
   * Uses the same lazy pattern, locking on the database object that the other DAO getters also
   * use.
   */
  @Override
  public DotDao getDotDao() {
    if (_dotDao != null) {
      return _dotDao;
    } else {
      synchronized(this) {
        if(_dotDao == null) {
          _dotDao = new DotDao_Impl(this);
        }
        return _dotDao;
      }
    }
  }

  @Override
  public FolderDao getFolderDao() {
    if (_folderDao != null) {
      return _folderDao;
    } else {
      synchronized(this) {
        if(_folderDao == null) {
          _folderDao = new FolderDao_Impl(this);
        }
        return _folderDao;
      }
    }
  }

  /**
   * Uses the same lazy pattern; once set, the cached DaysUntilDao is returned without taking the
   * lock.
   */
  @Override
  public DaysUntilDao getDaysUntilDao() {
    if (_daysUntilDao != null) {
      return _daysUntilDao;
    } else {
      synchronized(this) {
        if(_daysUntilDao == null) {
          _daysUntilDao = new DaysUntilDao_Impl(this);
        }
        return _daysUntilDao;
      }
    }
  }
}
