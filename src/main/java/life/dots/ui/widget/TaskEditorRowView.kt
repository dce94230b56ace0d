/*
 * A row built from an inflated layout holding a text view and a delete button, styled from XML
 * attributes. Setting text switches between two looks: non-empty text tints the icon and delete
 * button with the active color and shows the button, while null or empty text uses the default
 * color and hides it. The delete click is forwarded to a Kotlin lambda.
 */
package life.dots.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import life.dots.R

class TaskEditorRowView : ConstraintLayout {
    private val textView: TextView
    private val deleteButton: ImageView
    private var emptyText: String? = null
    private var activeColor: Int = Color.BLACK
    private var defaultColor: Int = Color.BLACK

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value

            if (value != null && value.isNotEmpty()) {
                textView.compoundDrawableTintList = ColorStateList.valueOf(activeColor)
                deleteButton.imageTintList = ColorStateList.valueOf(activeColor)
                deleteButton.visibility = View.VISIBLE
            } else {
                textView.compoundDrawableTintList = ColorStateList.valueOf(defaultColor)
                deleteButton.imageTintList = ColorStateList.valueOf(defaultColor)
                deleteButton.visibility = View.GONE
            }
        }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_task_editor_row, this)
        textView = findViewById(R.id.text)
        deleteButton = findViewById(R.id.delete)

        // With a null context the attributes are null, so both colors fall back to black, the icon
        // to none and the hint to null.
        val a = context?.obtainStyledAttributes(attrs, R.styleable.TaskEditorRowView)
        textView.setCompoundDrawablesWithIntrinsicBounds(a?.getDrawable(R.styleable.TaskEditorRowView_leftIcon), null, null, null)
        emptyText = a?.getString(R.styleable.TaskEditorRowView_emptyText)
        textView.hint = emptyText
        activeColor = a?.getColor(R.styleable.TaskEditorRowView_activeColor, Color.BLACK) ?: Color.BLACK
        defaultColor = a?.getColor(R.styleable.TaskEditorRowView_defaultColor, Color.BLACK) ?: Color.BLACK
        // The typed array is recycled only after every value has been read from it.
        a?.recycle()

        textView.setTextColor(activeColor)
        textView.setHintTextColor(defaultColor)
        // Assigning null runs the setter once, so the row starts in its empty look with the delete
        // button gone.
        text = null
    }

    fun setOnDeleteClickListener(listener: (() -> Unit)?) {
        if (listener == null) {
            deleteButton.setOnClickListener(null)
        } else {
            deleteButton.setOnClickListener { listener() }
        }
    }

}
