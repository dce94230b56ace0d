// Stand-in for the device's calendar provider (authority com.android.calendar, the
// android.provider.CalendarContract tables), which Robolectric does not have. Written from the
// calls that life.dots makes: it keeps calendars and events in its own in-memory SQLite database
// and answers queries, inserts and updates of Calendars and Events (the app's Calendars query and
// VISIBLE update; tests insert their own rows) and the Instances query by Julian day
// (CalendarContract.Instances.CONTENT_BY_DAY_URI/<startDay>/<endDay>). Delete is not supported.
// Each event has exactly one instance, from DTSTART to DTEND: an RRULE is stored but not expanded.
// Register it with Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar").
package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Instances;

import java.util.List;
import java.util.TimeZone;

/**
 * Keeps calendars and events in SQLite tables built in onCreate and answers calls through a
 * UriMatcher. An Instances query first rebuilds the Instances table from the joined Events and
 * Calendars rows, then reads it through the same SQLiteQueryBuilder path used for the other two
 * tables. Each insert or update notifies observers of the authority's root URI.
 */
public class CalendarProvider extends ContentProvider {
  private static final String AUTHORITY = "com.android.calendar";

  private static final String CALENDARS_TABLE = "Calendars";
  private static final String EVENTS_TABLE = "Events";
  private static final String INSTANCES_TABLE = "Instances";

  private static final int CALENDARS = 1;
  private static final int CALENDAR_ID = 2;
  private static final int EVENTS = 3;
  private static final int EVENT_ID = 4;
  private static final int INSTANCES_BY_DAY = 5;

  private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
  // Julian day number of 1970-01-01.
  private static final int EPOCH_JULIAN_DAY = 2440588;

  private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    MATCHER.addURI(AUTHORITY, "calendars", CALENDARS);
    MATCHER.addURI(AUTHORITY, "calendars/#", CALENDAR_ID);
    MATCHER.addURI(AUTHORITY, "events", EVENTS);
    MATCHER.addURI(AUTHORITY, "events/#", EVENT_ID);
    MATCHER.addURI(AUTHORITY, "instances/whenbyday/#/#", INSTANCES_BY_DAY);
  }

  private SQLiteOpenHelper helper;

  public CalendarProvider() {
  }

  @Override
  public boolean onCreate() {
    helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + CALENDARS_TABLE + " ("
            + Calendars._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + Calendars.ACCOUNT_NAME + " TEXT, "
            + Calendars.ACCOUNT_TYPE + " TEXT, "
            + Calendars.NAME + " TEXT, "
            + Calendars.CALENDAR_DISPLAY_NAME + " TEXT, "
            + Calendars.CALENDAR_COLOR + " INTEGER, "
            + Calendars.CALENDAR_ACCESS_LEVEL + " INTEGER, "
            + Calendars.OWNER_ACCOUNT + " TEXT, "
            + Calendars.VISIBLE + " INTEGER NOT NULL DEFAULT 1, "
            + Calendars.SYNC_EVENTS + " INTEGER NOT NULL DEFAULT 1, "
            + Calendars.CAL_SYNC1 + " TEXT)");
        db.execSQL("CREATE TABLE " + EVENTS_TABLE + " ("
            + Events._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + Events.CALENDAR_ID + " INTEGER NOT NULL, "
            + Events.TITLE + " TEXT, "
            + Events.DESCRIPTION + " TEXT, "
            + Events.DTSTART + " INTEGER, "
            + Events.DTEND + " INTEGER, "
            + Events.ALL_DAY + " INTEGER NOT NULL DEFAULT 0, "
            + Events.EVENT_COLOR + " INTEGER, "
            + Events.EVENT_TIMEZONE + " TEXT, "
            + Events.RRULE + " TEXT, "
            + Events._SYNC_ID + " TEXT)");
        // Filled anew by each Instances query, so that its days follow the current default zone.
        db.execSQL("CREATE TABLE " + INSTANCES_TABLE + " ("
            + Instances._ID + " INTEGER, "
            + Instances.EVENT_ID + " INTEGER, "
            + Instances.TITLE + " TEXT, "
            + Instances.DESCRIPTION + " TEXT, "
            + Instances.DISPLAY_COLOR + " INTEGER, "
            + Instances.ALL_DAY + " INTEGER, "
            + Instances.BEGIN + " INTEGER, "
            + Instances.END + " INTEGER, "
            + Instances.START_DAY + " INTEGER, "
            + Instances.END_DAY + " INTEGER, "
            + Events._SYNC_ID + " TEXT, "
            + Instances.VISIBLE + " INTEGER, "
            + Instances.CALENDAR_ID + " INTEGER)");
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    return true;
  }

  @Override
  public synchronized Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    int match = MATCHER.match(uri);
    if (match == INSTANCES_BY_DAY) {
      List<String> segments = uri.getPathSegments();
      fillInstances(Integer.parseInt(segments.get(2)), Integer.parseInt(segments.get(3)));
    } else if (match == CALENDAR_ID || match == EVENT_ID) {
      selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
      selectionArgs = idArgs(uri, selectionArgs);
    }
    SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
    builder.setTables(table(match));
    Cursor cursor = builder.query(helper.getWritableDatabase(), projection, selection,
        selectionArgs, null, null, sortOrder);
    // Reads the rows now, before a later Instances query empties the table.
    cursor.getCount();
    return cursor;
  }

  /**
   * Writes one instance per event of a visible calendar whose day range overlaps
   * [startDay, endDay]. Days of timed events are read in the default time zone, those of all-day
   * events in UTC; END_DAY is the day of the instance's last millisecond.
   */
  private void fillInstances(int startDay, int endDay) {
    SQLiteDatabase db = helper.getWritableDatabase();
    db.beginTransaction();
    try {
      db.delete(INSTANCES_TABLE, null, null);
      Cursor events = db.rawQuery("SELECT e." + Events._ID + ", e." + Events.TITLE
          + ", e." + Events.DESCRIPTION
          + ", COALESCE(e." + Events.EVENT_COLOR + ", c." + Calendars.CALENDAR_COLOR + ")"
          + ", e." + Events.ALL_DAY + ", e." + Events.DTSTART + ", e." + Events.DTEND
          + ", e." + Events._SYNC_ID + ", c." + Calendars.VISIBLE + ", e." + Events.CALENDAR_ID
          + " FROM " + EVENTS_TABLE + " e JOIN " + CALENDARS_TABLE + " c ON e."
          + Events.CALENDAR_ID + " = c." + Calendars._ID
          + " WHERE c." + Calendars.VISIBLE + " = 1", null);
      try {
        while (events.moveToNext()) {
          boolean allDay = events.getInt(4) != 0;
          long begin = events.getLong(5);
          long end = events.isNull(6) ? begin : events.getLong(6);
          TimeZone zone = allDay ? TimeZone.getTimeZone("UTC") : TimeZone.getDefault();
          int instanceStartDay = julianDay(begin, zone);
          int instanceEndDay = julianDay(end > begin ? end - 1 : begin, zone);
          if (instanceStartDay > endDay || instanceEndDay < startDay) {
            continue;
          }
          ContentValues values = new ContentValues();
          // The instance row reuses the event id as its _id, whereas the platform provider gives
          // each row of its Instances table its own id.
          values.put(Instances._ID, events.getLong(0));
          values.put(Instances.EVENT_ID, events.getLong(0));
          values.put(Instances.TITLE, events.getString(1));
          values.put(Instances.DESCRIPTION, events.getString(2));
          values.put(Instances.DISPLAY_COLOR, events.isNull(3) ? null : events.getInt(3));
          values.put(Instances.ALL_DAY, allDay ? 1 : 0);
          values.put(Instances.BEGIN, begin);
          values.put(Instances.END, end);
          values.put(Instances.START_DAY, instanceStartDay);
          values.put(Instances.END_DAY, instanceEndDay);
          values.put(Events._SYNC_ID, events.getString(7));
          values.put(Instances.VISIBLE, events.getInt(8));
          values.put(Instances.CALENDAR_ID, events.getLong(9));
          db.insert(INSTANCES_TABLE, null, values);
        }
      } finally {
        events.close();
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /** The Julian day number of the day that holds millis in zone. */
  private static int julianDay(long millis, TimeZone zone) {
    long local = millis + zone.getOffset(millis);
    return (int) (Math.floorDiv(local, DAY_MILLIS) + EPOCH_JULIAN_DAY);
  }

  @Override
  public synchronized Uri insert(Uri uri, ContentValues values) {
    int match = MATCHER.match(uri);
    if (match != CALENDARS && match != EVENTS) {
      throw new IllegalArgumentException("Cannot insert into " + uri);
    }
    long id = helper.getWritableDatabase().insertOrThrow(table(match), null, values);
    notifyChange();
    return ContentUris.withAppendedId(uri, id);
  }

  @Override
  public synchronized int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    int match = MATCHER.match(uri);
    if (match == CALENDAR_ID || match == EVENT_ID) {
      selection = DatabaseUtils.concatenateWhere(selection, "_id=?");
      selectionArgs = idArgs(uri, selectionArgs);
    } else if (match != CALENDARS && match != EVENTS) {
      throw new IllegalArgumentException("Cannot update " + uri);
    }
    int count = helper.getWritableDatabase().update(table(match), values, selection, selectionArgs);
    notifyChange();
    return count;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("delete is not supported: " + uri);
  }

  @Override
  public String getType(Uri uri) {
    // In this stub every URI has a null type, while the platform calendar provider returns MIME
    // types for its calendar, event and instance URIs.
    return null;
  }

  private static String table(int match) {
    switch (match) {
      case CALENDARS:
      case CALENDAR_ID:
        return CALENDARS_TABLE;
      case EVENTS:
      case EVENT_ID:
        return EVENTS_TABLE;
      case INSTANCES_BY_DAY:
        return INSTANCES_TABLE;
      default:
        throw new IllegalArgumentException("Unknown URI match " + match);
    }
  }

  private static String[] idArgs(Uri uri, String[] selectionArgs) {
    return DatabaseUtils.appendSelectionArgs(selectionArgs,
        new String[] {Long.toString(ContentUris.parseId(uri))});
  }

  private void notifyChange() {
    getContext().getContentResolver().notifyChange(Uri.parse("content://" + AUTHORITY), null);
  }
}
