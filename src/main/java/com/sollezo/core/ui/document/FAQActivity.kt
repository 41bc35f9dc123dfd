/*
 * Asks FAQViewModel for the questions only when it holds none, and shows the shared loading dialog
 * until the list or an error arrives. Each emitted list replaces the adapter's content. Each
 * holder flips the showAnswer flag on its FAQ object, so the open or closed state lives in the
 * items and is reapplied when a row is rebound after scrolling.
 */
package com.sollezo.core.ui.document

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityFaqBinding
import com.sollezo.core.databinding.BmItemFaqBinding
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.viewmodels.FAQViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The frequently asked questions; tapping a question shows or hides its answer.
 */
class FAQActivity : SollezoActivity() {

    private lateinit var binding: ActivityFaqBinding
    private val faqViewModel: FAQViewModel by viewModel()
    /**
     * An inner class, so it is created together with this activity instance.
     */
    private val faqAdapter = FAQAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.tvTitleMain.text = getString(R.string.bm_faqs)
        binding.rvFAQ.adapter = faqAdapter

        // The observer also fires for a list already held after recreation, so it closes the
        // dialog in that case too.
        faqViewModel.faqs.nonNullObserve(this) { faqs ->
            bmDialogViewModel.onSuccess()
            faqAdapter.setFAQs(faqs)
        }
        faqViewModel.error.nonNullObserve(this) { message ->
            bmDialogViewModel.onError(message)
        }

        // The list survives a recreation in the view model, so it is asked for only once.
        if (faqViewModel.faqs.value == null) {
            // The dialog is opened before the request so that either observer above can close it.
            bmDialogViewModel.show(null, true, true)
            faqViewModel.getFAQs()
        }
    }

    inner class FAQAdapter : RecyclerView.Adapter<FAQHolder>() {

        private var faqs: List<FAQ> = emptyList()

        fun setFAQs(faqs: List<FAQ>) {
            this.faqs = faqs
            // The whole list is replaced, so every row is redrawn.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQHolder {
            return FAQHolder(BmItemFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = faqs.size

        override fun onBindViewHolder(holder: FAQHolder, position: Int) {
            holder.bind(faqs[position])
        }
    }

    inner class FAQHolder(private val binding: BmItemFaqBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(faq: FAQ) {
            binding.tvQuestion.text = faq.q
            binding.tvAnswer.text = faq.a
            // Holders are reused across rows, so visibility is set from the item on every bind
            // instead of being left from a previous row.
            binding.tvAnswer.isVisible = faq.showAnswer
            binding.root.setOnClickListener {
                // The flag is flipped on the model, not just the view, so the answer stays open
                // after the row scrolls away and is rebound.
                faq.showAnswer = !faq.showAnswer
                binding.tvAnswer.isVisible = faq.showAnswer
            }
        }
    }
}
