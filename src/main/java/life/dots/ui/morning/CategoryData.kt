/*
 * Holds one morning category's title, its blocks and a color, which defaults to -1.
 */
package life.dots.ui.morning

import life.dots.model.Block

class CategoryData(
        val title: String,
        val blocks: List<Block>,
        var color: Int = -1
)
