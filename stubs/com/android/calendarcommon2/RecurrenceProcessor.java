// Stand-in for com.android.calendarcommon2.RecurrenceProcessor (AOSP calendar-common library),
// which no Maven registry serves. Written from its callers in life.dots; the expansion itself is
// handed on to org.dmfs:lib-recur.
package com.android.calendarcommon2;

import android.text.format.Time;

import java.util.TimeZone;
import java.util.TreeSet;

import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

public class RecurrenceProcessor {
  public RecurrenceProcessor() {
  }

  /**
   * The occurrences of the set's rules in [rangeStartMillis, rangeEndMillis), in order. They are
   * computed from dtStart in dtStart's time zone, and COUNT and UNTIL count from dtStart. A
   * dtStart that does not match a rule is not an occurrence of it.
   */
  public long[] expand(Time dtStart, RecurrenceSet recur, long rangeStartMillis,
      long rangeEndMillis) {
    TreeSet<Long> times = new TreeSet<Long>();
    if (recur.rrules != null) {
      for (EventRecurrence rrule : recur.rrules) {
        RecurrenceRuleIterator it = iterator(dtStart, rrule);
        it.fastForward(rangeStartMillis);
        while (it.hasNext() && it.peekMillis() < rangeEndMillis) {
          times.add(it.nextMillis());
        }
      }
    }
    long[] result = new long[times.size()];
    int i = 0;
    for (Long time : times) {
      result[i++] = time;
    }
    return result;
  }

  /**
   * The last occurrence of the set's rules, or -1 when a rule has neither COUNT nor UNTIL (or the
   * set has no rule).
   */
  public long getLastOccurrence(Time dtStart, RecurrenceSet recur) {
    long last = -1;
    if (recur.rrules != null) {
      for (EventRecurrence rrule : recur.rrules) {
        if (rrule.count <= 0 && rrule.until == null) {
          return -1;
        }
        RecurrenceRuleIterator it = iterator(dtStart, rrule);
        while (it.hasNext()) {
          last = Math.max(last, it.nextMillis());
        }
      }
    }
    return last;
  }

  private static RecurrenceRuleIterator iterator(Time dtStart, EventRecurrence rrule) {
    TimeZone zone = TimeZone.getTimeZone(dtStart.timezone);
    RecurrenceRule rule;
    try {
      rule = new RecurrenceRule(rrule.toString());
    } catch (InvalidRecurrenceRuleException e) {
      throw new IllegalArgumentException("Invalid recurrence rule: " + rrule, e);
    }
    DateTime until = rule.getUntil();
    if (until != null && until.isAllDay()) {
      // A date-only UNTIL includes that whole day in dtStart's zone.
      DateTime endOfDay = new DateTime(zone, until.getYear(), until.getMonth(),
          until.getDayOfMonth(), 23, 59, 59);
      rule.setUntil(new DateTime(DateTime.UTC, endOfDay.getTimestamp()));
    }
    return rule.iterator(dtStart.toMillis(true), zone);
  }
}
