package life.dots.database.dao

/**
 * One day's dot counts, folded from getDaySumList rows by DotDao.getDaySumMap.
 */
class DaySum {
    var day: Int = 0
    var total: Int = 0
    var completed: Int = 0

    /**
     * The share of the day's dots that are completed, from 0 to 1.
     */
    val achievementRate: Float
        get() = completed.toFloat() / total
}
