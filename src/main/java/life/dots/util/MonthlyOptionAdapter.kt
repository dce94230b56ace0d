/*
 * Shows each EventRecurrence as its short label, in the same order, so a spinner position indexes
 * both the label and items.
 */
package life.dots.util

import android.content.Context
import android.widget.ArrayAdapter
import com.android.calendarcommon2.EventRecurrence
import life.dots.extension.toShortLabel

class MonthlyOptionAdapter(context: Context, textViewResId: Int, val items: ArrayList<EventRecurrence>) :
        ArrayAdapter<String>(context, textViewResId, items.map { it.toShortLabel() }.toTypedArray())
