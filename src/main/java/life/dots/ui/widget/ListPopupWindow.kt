/*
 * Builds a focusable popup whose content is a vertical RecyclerView inflated from a layout, with a
 * 4dp elevation converted to pixels for the current display. Setting adapter passes it straight to
 * that list.
 */
package life.dots.ui.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.PopupWindow
import life.dots.R

open class ListPopupWindow : PopupWindow {
    val context: Context

    constructor(context: Context) : super() {
        this.context = context
        isFocusable = true
        inputMethodMode = INPUT_METHOD_NOT_NEEDED

        // Being focusable as well as outside-touchable lets a touch outside the popup dismiss it.
        isOutsideTouchable = true

        val dm = context.resources.displayMetrics
        elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, dm)

        val inflater = LayoutInflater.from(context)
        recyclerView = inflater.inflate(R.layout.popup_list, null).let {
            contentView = it
            it.findViewById(R.id.recycler) as RecyclerView
        }
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
    }

    /**
     * The base constructor runs first, so the list is already set up before width and height are
     * applied.
     */
    constructor(context: Context, width: Int, height: Int) : this(context) {
        this.width = width
        this.height = height
    }

    val recyclerView: RecyclerView

    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
        set(value) {
            field = value
            recyclerView.adapter = adapter
        }
}
