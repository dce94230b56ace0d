/*
 * Defines the Room database for tasks, dots, folders and days-until entries, with dates stored
 * through a type converter. A caller builds it with create, which opens dots.db under the
 * application context and applies the 1-to-2 migration, and then reads the DAOs from that
 * instance.
 */
package life.dots.database

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters
import android.arch.persistence.room.migration.Migration
import android.content.Context
import life.dots.database.converter.DateTypeConverter
import life.dots.database.dao.DaysUntilDao
import life.dots.database.dao.DotDao
import life.dots.database.dao.FolderDao
import life.dots.database.dao.TaskDao
import life.dots.database.model.DaysUntil
import life.dots.database.model.Dot
import life.dots.database.model.Folder
import life.dots.database.model.Task
import javax.inject.Singleton

@Singleton
@TypeConverters(DateTypeConverter::class)
@Database(entities = [Task::class, Dot::class, Folder::class, DaysUntil::class], version = 2)
abstract class DotsDatabase : RoomDatabase() {
  abstract val taskDao: TaskDao
  abstract val dotDao: DotDao
  abstract val folderDao: FolderDao
  abstract val daysUntilDao: DaysUntilDao

  companion object {
    private const val FILENAME = "dots.db"

    /**
     * Using applicationContext keeps the database from holding on to a passed-in Activity or
     * Service context.
     */
    fun create(context: Context): DotsDatabase {
      return Room.databaseBuilder(context.applicationContext, DotsDatabase::class.java, FILENAME)
          .addMigrations(MIGRATION_1_2)
          .build()
    }

    /**
     * Upgrades version 1 files by adding a nullable sourceId column to Task, so existing rows get
     * NULL and match the version 2 schema.
     */
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
      override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Task ADD COLUMN sourceId TEXT")
      }
    }
  }
}
