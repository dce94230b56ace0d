/*
 * Keeps a RecyclerView adapter in step with a custom DataSet by working out a DiffUtil diff on a
 * background executor and applying it on the main thread. Each submission takes a new generation
 * number, and only the diff whose generation is still the latest gets applied. Submitting null
 * removes everything at once, and the first non-null set is inserted without a diff.
 */
package life.dots.util

import android.support.annotation.UiThread
import android.support.v7.recyclerview.extensions.AsyncDifferConfig
import android.support.v7.util.AdapterListUpdateCallback
import android.support.v7.util.DiffUtil
import android.support.v7.util.ListUpdateCallback
import android.support.v7.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers

class AsyncDataSetDiffer<T : AsyncDataSetDiffer.DataSet>(adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>,
                                          diffCallback : DiffUtil.ItemCallback<Any>) {
    val updateCallback : ListUpdateCallback = AdapterListUpdateCallback(adapter)
    val config : AsyncDifferConfig<Any> = AsyncDifferConfig.Builder<Any>(diffCallback).build()
    /**
     * The set the adapter currently shows; it changes only on the main-thread paths below, never
     * while a diff is running.
     */
    var dataSet : T? = null
    var maxScheduledGeneration = 0
    /**
     * Gives the diff positional access, so the data need not be a List; getType is not used by the
     * diff here.
     */
    interface DataSet {
        fun size() : Int
        fun getItem(pos : Int) : Any
        fun getType(pos : Int) : Int
    }
    fun submitDataSet(newDataSet : T?) {
        // incrementing generation means any currently-running diff is discarded when it finishes
        if (newDataSet == dataSet) return
        val runGeneration = ++maxScheduledGeneration
        if (newDataSet == null) {
            // empty list, fast path
            val count = dataSet?.size() ?: 0
            dataSet = null
            updateCallback.onRemoved(0, count)
            return
        }
        // With nothing shown yet, the whole new set is inserted as one range, for example a set of
        // 5 gives onInserted(0, 5).
        if (dataSet == null) {
            dataSet = newDataSet
            updateCallback.onInserted(0, newDataSet.size())
            return
        }
        // The diff callbacks below read both sets off the main thread, so they must not be changed
        // while the diff runs.
        val oldDataSet = dataSet!!
        config.backgroundThreadExecutor.execute {
            val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return oldDataSet.size()
                }

                override fun getNewListSize(): Int {
                    return newDataSet.size()
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return config.diffCallback.areItemsTheSame(oldDataSet.getItem(oldItemPosition),
                            newDataSet.getItem(newItemPosition))                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return config.diffCallback.areContentsTheSame(oldDataSet.getItem(oldItemPosition),
                            newDataSet.getItem(newItemPosition))
                }

                override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                    return config.diffCallback.getChangePayload(oldDataSet.getItem(oldItemPosition),
                            newDataSet.getItem(newItemPosition))
                }
            })
            // Example: submitting A and then B sets generations 1 and 2; when A's diff returns, 2
            // no longer equals 1, so it is dropped and only B's result is applied.
            AndroidSchedulers.mainThread().scheduleDirect {
                if (maxScheduledGeneration == runGeneration) {
                    latchList(newDataSet, result)
                }
            }
        }
    }
    /**
     * The data set is swapped before dispatching, so adapter callbacks raised by the update
     * already read the new items.
     */
    @UiThread
    internal fun latchList(newDataSet : T, diffResult : DiffUtil.DiffResult) {
        dataSet = newDataSet
        diffResult.dispatchUpdatesTo(updateCallback)
    }
}
