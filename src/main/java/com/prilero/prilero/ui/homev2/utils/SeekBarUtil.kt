/*
 * Keeps a SeekBar and a RecyclerView in step, using the end button's rotation as state: 0f means
 * "advance" and 180f means "return to start". Dragging the bar scrolls the list, scrolling moves
 * the bar to the last fully visible item, and getClickListener advances or resets. Each path sets
 * max to itemCount - 1 first, so progress equals an adapter position. With 5 items, max is 4.
 * Every layoutManager cast assumes a LinearLayoutManager and throws for any other type.
 */
package com.prilero.prilero.ui.homev2.utils

import android.widget.ImageView
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SeekBarUtil {
    companion object {
        fun getSeekBarOnchangeListener(
            sb: SeekBar,
            rv: RecyclerView,
            adapter: RecyclerView.Adapter<*>,
            endButton: ImageView
        ): SeekBar.OnSeekBarChangeListener {
            return  object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    sb.max = adapter.itemCount - 1
                    // Progress set in code, as onScrolled does, has fromUser false, so it does not
                    // start another scroll.
                    if(fromUser){
                        rv.smoothScrollToPosition(progress)
                    }
                }

                override fun onStartTrackingTouch(p0: SeekBar?) {
                }

                override fun onStopTrackingTouch(p0: SeekBar?) {
                    if(p0 != null){
                        // The button flips to "return" only when the thumb is released on the last
                        // position.
                        endButton.rotation = if(p0.progress == adapter.itemCount - 1) 180f else 0f
                    }
                }
            }
        }

        fun getRecyclerOnScrollListener(
            seekBar: SeekBar,
            adapter: RecyclerView.Adapter<*>,
            endButton: ImageView
        ) :  RecyclerView.OnScrollListener {
            return object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    seekBar.max = adapter.itemCount - 1
                    val firstItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    val lastItem =
                        (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    // Item 0 being fully visible takes priority, so the bar reads 0 at the start
                    // even when items 0–2 all fit. If no item is fully visible, progress is left
                    // unchanged.
                    endButton.rotation = if (lastItem == seekBar.max) 180f else 0f
                    if (firstItem != RecyclerView.NO_POSITION && firstItem == 0) {
                        seekBar.progress = 0
                    } else {
                        if (lastItem != RecyclerView.NO_POSITION)
                            seekBar.progress = lastItem
                    }
                }
            }
        }

        fun getClickListener(
            seekBar: SeekBar,
            recyclerView: RecyclerView,
            adapter: RecyclerView.Adapter<*>,
            endButton: ImageView
        ){
            if (endButton.rotation == 0f) {
                getNextButtonListener(seekBar, recyclerView, adapter)
            } else {
                resetProgressStatusListener(seekBar, recyclerView, adapter)
            }
            // This runs after the branch above has moved progress. With 5 items, reaching progress
            // 3 gives 180f, because 3 + 1 == 4.
            endButton.rotation= if(seekBar.progress + 1 == adapter.itemCount - 1)
                180f
            else
                0f
        }

        private fun getNextButtonListener(
            seekBar: SeekBar,
            recyclerView: RecyclerView,
            adapter: RecyclerView.Adapter<*>,
        ) {
            seekBar.max = adapter.itemCount - 1
            val firstItem = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            val lastItem = (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            val elementLow = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // At the start the target is item 1, or the item after the last fully visible one.
            // With no fully visible item, the target is the last partly visible item. Otherwise
            // the bar takes lastItem and the list scrolls one further. For example, lastItem 3
            // sets progress 3 and scrolls to 4.
            if(firstItem != RecyclerView.NO_POSITION && firstItem == 0){
                // At the start, moves to item 1, or to the item after the last fully visible
                // one when item 1 is already fully visible.
                if(lastItem < 1){
                    seekBar.progress = 1
                    recyclerView.smoothScrollToPosition(1)
                } else {
                    seekBar.progress = lastItem + 1
                    recyclerView.smoothScrollToPosition(lastItem + 1)
                }
            } else if (lastItem == RecyclerView.NO_POSITION){
                seekBar.progress = elementLow
                recyclerView.smoothScrollToPosition(elementLow)
            } else {
                seekBar.progress = lastItem
                recyclerView.smoothScrollToPosition(lastItem + 1)
            }
        }

        private fun resetProgressStatusListener(
            seekBar: SeekBar,
            recyclerView: RecyclerView,
            adapter: RecyclerView.Adapter<*>,
        ) {
            seekBar.max = adapter.itemCount - 1
            seekBar.progress = 0
            // Jumps without animation, unlike the smooth scrolls used for advancing.
            recyclerView.scrollToPosition(0)
        }
    }
}
