/*
 * Backs a RecyclerView with one swatch row per integer in the folder_colors resource array,
 * painting each row's image view with that color. Tapping a row passes its color, not its
 * position, to the pick callback the caller supplied.
 */
package life.dots.ui.foldermanagement

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import life.dots.R

class ColorAdapter(context: Context, val pick: (Int) -> Unit) : RecyclerView.Adapter<ColorAdapter.ColorHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    val colors: IntArray = context.resources.getIntArray(R.array.folder_colors)

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder {
        return ColorHolder(inflater.inflate(R.layout.item_color, parent, false))
    }

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        holder.bind(position, colors[position])
    }

    inner class ColorHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val colorView: ImageView = view.findViewById<View>(R.id.color) as ImageView

        /**
         * The click listener is replaced on every bind, so a recycled row reports the color it now
         * shows rather than one it showed earlier.
         */
        fun bind(position: Int, color: Int) {
            colorView.setBackgroundColor(color)
            itemView.setOnClickListener { pick.invoke(color) }
        }
    }
}
