/*
 * Lists question and answer pairs, and expands a row's answer with a short height animation when
 * its isOpen flag is set. A tap on a row only reports its position through onItemSelected. The
 * adapter never writes isOpen, so changing the flag and rebinding is left to the callback's owner.
 * On each bind, the row's text, arrow and answer visibility are set from the flag.
 */
package com.prilero.prilero.ui.search

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilero.prilero.databinding.ItemBmSearchPathFaqBinding

class TeamFaqAdapter(
    private val items: List<TeamFaq>,
    val onItemSelected: (position: Int) -> Unit
) : RecyclerView.Adapter<TeamFaqAdapter.TeamFaqViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TeamFaqViewHolder {
        val binding = ItemBmSearchPathFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TeamFaqViewHolder(binding, onItemSelected)
    }

    override fun onBindViewHolder(
        holder: TeamFaqViewHolder,
        position: Int
    ) {
        holder.bind(items[position], position)
    }

    class TeamFaqViewHolder(
        private val binding: ItemBmSearchPathFaqBinding,
        val onItemSelected: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(faq: TeamFaq, position: Int) {

            binding.tvQuestion.text = faq.question
            binding.tvAnswer.text = faq.answer

            // The listener captures the bind-time position, so the callback gets that value rather
            // than the holder's current adapter position.
            binding.wrapperFaq.setOnClickListener {
                onItemSelected(position)
            }

            // Open rows turn the arrow 90 degrees and replay the reveal on every bind. Closed rows
            // use GONE so the answer takes no space.
            if (faq.isOpen) {
                binding.ivArrow.rotation = 90f
                animateTextEntry(binding.tvAnswer)
            } else if (!faq.isOpen) {
                binding.tvAnswer.visibility = View.GONE
                binding.ivArrow.rotation = 0f
            }
        }

        /**
         * INVISIBLE lets the answer be laid out and measured without showing. The posted block
         * runs after that layout pass, when height holds the full answer height.
         */
        private fun animateTextEntry(textView: TextView) {
            textView.visibility = View.INVISIBLE
            textView.post {
                textView.visibility = View.VISIBLE
                // Grows the height from 0 px to the measured height over 150 ms; afterwards the
                // height returns to wrap_content.
                val animator = ValueAnimator.ofInt(0, textView.height)
                animator.duration = 150  // Duração da animação em milissegundos
                animator.addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    // Each frame sets a fixed pixel height, for example 75 px halfway through a
                    // 150 px answer. Reassigning layoutParams requests a new layout.
                    val layoutParams = textView.layoutParams
                    layoutParams.height = value
                    textView.layoutParams = layoutParams
                }
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // WRAP_CONTENT lets the answer resize later if its text or width changes,
                    // instead of staying at the measured pixel height.
                    override fun onAnimationEnd(animation: Animator) {
                        textView.visibility = View.VISIBLE
                        val layoutParams = textView.layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        textView.layoutParams = layoutParams
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                animator.start()
            }
        }
    }
}
