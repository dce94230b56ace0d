/*
 * Builds two dialogs for folder editing: a bottom sheet asking for a folder name and colour, and a
 * grid colour picker opened when the colour swatch is tapped. The chosen colour is held only as
 * the swatch's background. The picker writes it there, and the OK handler reads it back before
 * passing colour and trimmed name to the caller's callback.
 */
package life.dots.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.design.widget.BottomSheetDialog
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import life.dots.R
import life.dots.databinding.DialogFolderEditorBinding
import life.dots.ui.foldermanagement.ColorAdapter
import java.util.Random

class FolderEditorDialogUtils {
    companion object {
        fun showCreateFolderDialog(context: Context,
                                   callback: (color: Int, name: String) -> Unit) {
            val dialog = BottomSheetDialog(context)
            val binding = DialogFolderEditorBinding.inflate(LayoutInflater.from(context))

            val colors = context.resources.getIntArray(R.array.folder_colors)
            val random = Random()

            // Starts with a random entry of folder_colors; nextInt throws if that array is empty.
            binding.color.setBackgroundColor(colors[random.nextInt(colors.size)])
            binding.color.setOnClickListener {
                showColorPickerDialog(context) { color ->
                    binding.color.setBackgroundColor(color)
                }
            }

            // Both the keyboard's Done action and a hardware Enter key-down submit through the OK
            // button's handler; returning true consumes the event.
            binding.name.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && event.action == KeyEvent.ACTION_DOWN
                        && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    binding.ok.performClick()
                    return@setOnEditorActionListener true
                }
                false
            }

            binding.ok.setOnClickListener {
                val name = binding.name.text.toString().trim()
                // A blank or whitespace-only name skips the callback but the sheet still closes,
                // with no error shown.
                if (!name.isBlank()) {
                    // Falls back to black if the swatch background is not a ColorDrawable.
                    callback(
                            (binding.color.background as? ColorDrawable)?.color ?: Color.BLACK,
                            name)
                }

                dialog.dismiss()
            }

            dialog.setContentView(binding.root)
            // Asks for the soft keyboard to show as soon as the sheet opens, so the name can be
            // typed at once.
            dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            dialog.show()
        }

        fun showColorPickerDialog(context: Context, pick: (color: Int) -> Unit) {
            // Created before the adapter so the adapter's click lambda can capture it and dismiss
            // it after reporting a colour; Cancel just closes it.
            val dialog = AlertDialog.Builder(context, R.style.ColorPickerDialog)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
            val adapter = ColorAdapter(context) { color ->
                pick(color)
                dialog.dismiss()
            }

            val root = LayoutInflater.from(context).inflate(R.layout.dialog_color_picker, null)
            val recycler = root.findViewById<RecyclerView>(R.id.recycler)
            // Lays the colours out in five columns.
            recycler.layoutManager = GridLayoutManager(context, 5)
            recycler.adapter = adapter
            dialog.setView(root)
            dialog.show()
        }
    }
}
