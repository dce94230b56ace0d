// Stand-in for com.android.calendarcommon2.RecurrenceSet (AOSP calendar-common library), which no
// Maven registry serves. Written from its callers in life.dots, which build it from one RRULE text
// and pass null for RDATE, EXRULE and EXDATE.
package com.android.calendarcommon2;

public class RecurrenceSet {
  // The parsed rule, or null when the RRULE text is null or empty.
  public EventRecurrence[] rrules;

  /**
   * @param rruleStr one RRULE text without the "RRULE:" prefix, or null.
   * @throws IllegalArgumentException when rruleStr is no valid rule, or when an RDATE, EXRULE or
   *     EXDATE is given: only RRULE is supported.
   */
  public RecurrenceSet(String rruleStr, String rdateStr, String exruleStr, String exdateStr) {
    if (rdateStr != null || exruleStr != null || exdateStr != null) {
      throw new IllegalArgumentException("Only RRULE is supported");
    }
    if (rruleStr != null && !rruleStr.isEmpty()) {
      rrules = new EventRecurrence[] {new EventRecurrence(rruleStr)};
    }
  }
}
