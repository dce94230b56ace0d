/*
 * Holds the drawable ids of the calendar icons numbered 1 to 31 in a companion array, so callers
 * can read them without creating a CalendarIcons instance.
 */
package life.dots.ui.widget

import life.dots.R

class CalendarIcons {

    companion object {

        /**
         * Index i holds ic_cal_(i+1), so the icon for a number n is icons[n - 1]. A negative
         * index, or one of 31 or more, throws ArrayIndexOutOfBoundsException.
         */
        val icons = arrayOf(
                R.drawable.ic_cal_1,
                R.drawable.ic_cal_2,
                R.drawable.ic_cal_3,
                R.drawable.ic_cal_4,
                R.drawable.ic_cal_5,
                R.drawable.ic_cal_6,
                R.drawable.ic_cal_7,
                R.drawable.ic_cal_8,
                R.drawable.ic_cal_9,
                R.drawable.ic_cal_10,
                R.drawable.ic_cal_11,
                R.drawable.ic_cal_12,
                R.drawable.ic_cal_13,
                R.drawable.ic_cal_14,
                R.drawable.ic_cal_15,
                R.drawable.ic_cal_16,
                R.drawable.ic_cal_17,
                R.drawable.ic_cal_18,
                R.drawable.ic_cal_19,
                R.drawable.ic_cal_20,
                R.drawable.ic_cal_21,
                R.drawable.ic_cal_22,
                R.drawable.ic_cal_23,
                R.drawable.ic_cal_24,
                R.drawable.ic_cal_25,
                R.drawable.ic_cal_26,
                R.drawable.ic_cal_27,
                R.drawable.ic_cal_28,
                R.drawable.ic_cal_29,
                R.drawable.ic_cal_30,
                R.drawable.ic_cal_31
        )
    }
}
