// Stand-in for com.android.calendarcommon2.EventRecurrence (AOSP calendar-common library), which no
// Maven registry serves. Written from its callers in life.dots: one RFC 5545 recurrence rule as
// public fields, parsed from RRULE text and printed back by toString(). Expanding a rule is
// RecurrenceProcessor's job.
// EventRecurrence(String) and dow2Day(DayOfWeek) are the two members the callers add.
package com.android.calendarcommon2;

import java.util.Calendar;
import java.util.Locale;

import org.threeten.bp.DayOfWeek;

public class EventRecurrence {
  public static final int DAILY = 4;
  public static final int WEEKLY = 5;
  public static final int MONTHLY = 6;
  public static final int YEARLY = 7;

  // Day constants, equal to the java.util.Calendar day numbers.
  public static final int SU = Calendar.SUNDAY;
  public static final int MO = Calendar.MONDAY;
  public static final int TU = Calendar.TUESDAY;
  public static final int WE = Calendar.WEDNESDAY;
  public static final int TH = Calendar.THURSDAY;
  public static final int FR = Calendar.FRIDAY;
  public static final int SA = Calendar.SATURDAY;

  private static final String[] DAY_NAMES = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

  public int freq;
  // UNTIL as written in the rule: yyyyMMdd or yyyyMMddTHHmmssZ; null when there is none.
  public String until;
  // 0 when the rule has no COUNT.
  public int count;
  public int interval;
  // One of the day constants; 0 when the rule has no WKST.
  public int wkst;

  // byday[i] is a day constant and bydayNum[i] its ordinal: 0 for every such day, 2 for the
  // second, -1 for the last.
  public int[] byday = new int[0];
  public int[] bydayNum = new int[0];
  public int bydayCount;
  public int[] bymonthday = new int[0];
  public int bymonthdayCount;
  public int[] bymonth = new int[0];
  public int bymonthCount;

  public EventRecurrence() {
  }

  /**
   * Parses RRULE text such as "FREQ=MONTHLY;BYDAY=-1SU" (without the "RRULE:" prefix): FREQ,
   * UNTIL, COUNT, INTERVAL, WKST, BYDAY, BYMONTHDAY and BYMONTH.
   *
   * @throws IllegalArgumentException when a part is malformed or not one of these, or FREQ is
   *     missing or not DAILY, WEEKLY, MONTHLY or YEARLY.
   */
  public EventRecurrence(String rrule) {
    for (String part : rrule.split(";")) {
      int eq = part.indexOf('=');
      if (eq <= 0) {
        throw new IllegalArgumentException("Bad recurrence part: " + part);
      }
      String name = part.substring(0, eq).toUpperCase(Locale.ROOT);
      String value = part.substring(eq + 1).toUpperCase(Locale.ROOT);
      try {
        switch (name) {
          case "FREQ":
            freq = parseFreq(value);
            break;
          case "UNTIL":
            until = value;
            break;
          case "COUNT":
            count = Integer.parseInt(value);
            break;
          case "INTERVAL":
            interval = Integer.parseInt(value);
            break;
          case "WKST":
            wkst = parseDay(value);
            break;
          case "BYDAY":
            String[] days = value.split(",");
            bydayCount = days.length;
            byday = new int[bydayCount];
            bydayNum = new int[bydayCount];
            for (int i = 0; i < bydayCount; i++) {
              int split = days[i].length() - 2;
              byday[i] = parseDay(days[i].substring(split));
              bydayNum[i] = split == 0 ? 0 : Integer.parseInt(days[i].substring(0, split));
            }
            break;
          case "BYMONTHDAY":
            bymonthday = parseInts(value);
            bymonthdayCount = bymonthday.length;
            break;
          case "BYMONTH":
            bymonth = parseInts(value);
            bymonthCount = bymonth.length;
            break;
          default:
            throw new IllegalArgumentException("Unsupported recurrence part: " + part);
        }
      } catch (RuntimeException e) {
        throw new IllegalArgumentException("Bad recurrence rule: " + rrule, e);
      }
    }
    if (freq == 0) {
      throw new IllegalArgumentException("No FREQ in recurrence rule: " + rrule);
    }
  }

  private static int parseFreq(String value) {
    switch (value) {
      case "DAILY":
        return DAILY;
      case "WEEKLY":
        return WEEKLY;
      case "MONTHLY":
        return MONTHLY;
      case "YEARLY":
        return YEARLY;
      default:
        throw new IllegalArgumentException("Unsupported frequency: " + value);
    }
  }

  private static int parseDay(String value) {
    for (int i = 0; i < DAY_NAMES.length; i++) {
      if (DAY_NAMES[i].equals(value)) {
        return SU + i;
      }
    }
    throw new IllegalArgumentException("Bad day: " + value);
  }

  private static int[] parseInts(String value) {
    String[] items = value.split(",");
    int[] result = new int[items.length];
    for (int i = 0; i < items.length; i++) {
      result[i] = Integer.parseInt(items[i].startsWith("+") ? items[i].substring(1) : items[i]);
    }
    return result;
  }

  /** Maps a day constant to the java.util.Calendar day number (SUNDAY = 1). */
  public static int day2CalendarDay(int day) {
    if (day < SU || day > SA) {
      throw new IllegalArgumentException("Bad day argument: " + day);
    }
    return day;
  }

  /** Maps a Sunday-based day index (0 = Sunday ... 6 = Saturday) to a day constant. */
  public static int timeDay2Day(int day) {
    if (day < 0 || day > 6) {
      throw new IllegalArgumentException("Bad day argument: " + day);
    }
    return day + SU;
  }

  /** Maps a threetenbp DayOfWeek (Monday-based) to a day constant. */
  public static int dow2Day(DayOfWeek dayOfWeek) {
    return timeDay2Day(dayOfWeek.getValue() % 7);
  }

  /**
   * The rule as RRULE text, without the "RRULE:" prefix. INTERVAL is written only above 1, COUNT
   * only above 0, and each BY part only when its count is above 0.
   */
  @Override
  public String toString() {
    StringBuilder s = new StringBuilder("FREQ=");
    switch (freq) {
      case DAILY:
        s.append("DAILY");
        break;
      case WEEKLY:
        s.append("WEEKLY");
        break;
      case MONTHLY:
        s.append("MONTHLY");
        break;
      case YEARLY:
        s.append("YEARLY");
        break;
      default:
        throw new IllegalStateException("Bad frequency: " + freq);
    }
    if (until != null) {
      s.append(";UNTIL=").append(until);
    }
    if (count > 0) {
      s.append(";COUNT=").append(count);
    }
    if (interval > 1) {
      s.append(";INTERVAL=").append(interval);
    }
    if (wkst != 0) {
      s.append(";WKST=").append(DAY_NAMES[day2CalendarDay(wkst) - SU]);
    }
    if (bydayCount > 0) {
      s.append(";BYDAY=");
      for (int i = 0; i < bydayCount; i++) {
        if (i > 0) {
          s.append(',');
        }
        if (bydayNum[i] != 0) {
          s.append(bydayNum[i]);
        }
        s.append(DAY_NAMES[day2CalendarDay(byday[i]) - SU]);
      }
    }
    appendList(s, "BYMONTHDAY", bymonthday, bymonthdayCount);
    appendList(s, "BYMONTH", bymonth, bymonthCount);
    return s.toString();
  }

  private static void appendList(StringBuilder s, String name, int[] values, int count) {
    if (count <= 0) {
      return;
    }
    s.append(';').append(name).append('=');
    for (int i = 0; i < count; i++) {
      if (i > 0) {
        s.append(',');
      }
      s.append(values[i]);
    }
  }
}
