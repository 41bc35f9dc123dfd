/*
 * Shows the user's saved payment cards in a list and lets the user pick one and delete it after a
 * confirmation. The activity observes the account view model: a user emission triggers a card
 * fetch, a cards emission refills the adapter, and cardSelected sets the erase button's enabled
 * state and color. Selection lives in selectedIndex, which the activity and its view holders
 * share. Clicking a row sets it and rebinds the old and new rows. Deleting goes from the button to
 * an alert, then a loading screen, the view model delete and a reload.
 */
package com.sollezo.core.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityUserCardsBinding
import com.sollezo.core.extensions.dp_f
import com.sollezo.core.extensions.dp_i
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.models.BMCard
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.google.android.material.card.MaterialCardView
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.text.take
import kotlin.text.takeLast

class BMUserCardsActivity: AppCompatActivity() {
    private val dialogViewModel: SollezoDialogViewModel by viewModel()
    private val accountViewModel: AccountViewModel by viewModel()
    /**
     * Adapter position of the highlighted row, or null when no row is selected.
     */
    private var selectedIndex: Int? = null
    private lateinit var btnEraseCard: Button
    private lateinit var binding: ActivityUserCardsBinding

    /**
     * Keeps its own copy of the cards so the erase button can look up the selected card by index.
     * setCards replaces the whole list and redraws every row.
     */
    private val cardAdapter = object: RecyclerView.Adapter<CardHolder>() {
        val items: MutableList<BMCard> = mutableListOf()

        fun setCards(cards: List<BMCard>) {
            items.clear()
            items.addAll(cards)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
            return CardHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_user_card, parent, false)
            )
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_cards)
        binding = ActivityUserCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.backArrow)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""

        binding.backArrow.setNavigationOnClickListener {
            finish()
        }

        binding.rvCards.adapter = cardAdapter

        // Each non-null user emission starts a fetch with an empty callback. The result arrives
        // through the cards observer below.
        accountViewModel.user.nonNullObserve(this) {
            accountViewModel.getUserCards(){}
        }

        accountViewModel.cards.nonNullObserve(this) { cards ->
            cardAdapter.setCards(cards)
            // Only an empty list clears the selection and disables the button. A non-empty reload
            // keeps the current selectedIndex.
            if (cards.isEmpty()) {
                selectedIndex = null
                btnEraseCard.isEnabled = false
                updateButtonState(false)
            }
        }

        // Looked up in the current content view, which by now is binding.root.
        btnEraseCard = findViewById(R.id.btnEraseCard)
        btnEraseCard.isEnabled = true
        updateButtonState(false)

        // The button's enabled state and color follow cardSelected. setSelected sets it to true,
        // and a finished delete sets it to false.
        accountViewModel.cardSelected.observe(this) { selected ->
            btnEraseCard.isEnabled = selected
            updateButtonState(selected)
        }

        btnEraseCard.setOnClickListener {
            // Tapping with nothing selected does nothing.
            selectedIndex?.let { index ->
                deleteCard(cardAdapter.items[index])
            }
        }
    }

    /**
     * Changes only the background color. Callers set isEnabled themselves.
     */
    private fun updateButtonState(isEnabled: Boolean) {
        btnEraseCard.setBackgroundColor(
            ContextCompat.getColor(this, if (isEnabled) android.R.color.holo_red_light else R.color.gray_buttons)
        )
    }

    /**
     * The message shows only the last four digits, so "4111111111111111" gives "1111". Accept runs
     * deleteCardPositive and cancel runs the empty deleteCardNegative.
     */
    private fun deleteCard(card: BMCard){
        dialogViewModel.showAlert (
            this,
            DialogSettings(
                type = DialogType.ALERT,
                message = String.format("Confirme para eliminar la tarjeta con terminación %s",card.cardNumber.takeLast(4)),
                positiveButton = DialogButton(getString(R.string.accept)) { deleteCardPositive(card) },
                negativeButton = DialogButton(getString(R.string.cancel)) { deleteCardNegative() },
            )
        )
    }

    private fun deleteCardPositive(card: BMCard){
        val progressDialog= LoadingScreen.getInstance("Eliminando tarjeta...")
        progressDialog.show(this.supportFragmentManager,"")
        // When the delete finishes, the loading screen closes, the selection is cleared, the button
        // is disabled and the list is reloaded; the cards observer then rebinds the rows.
        accountViewModel.deleteCard(card){
            progressDialog.dismiss()
            dialogViewModel.onSuccess()
            selectedIndex = null
            accountViewModel.isCardSelected(false)
            btnEraseCard.isEnabled = false
            updateButtonState(false)
            accountViewModel.getUserCards(){}
        }
    }

    private fun deleteCardNegative() {}

    /**
     * Ignores taps on an empty list and repeated taps on the selected row, so a row cannot be
     * deselected here. Example: with row 2 selected, tapping row 5 rebinds rows 2 and 5, so 2
     * loses the highlight and 5 gains it.
     */
    private fun setSelected(position: Int) {
        if (cardAdapter.items.isEmpty()) return
        if (selectedIndex == null || position != selectedIndex) {
            val prev = selectedIndex
            selectedIndex = position
            prev?.let { cardAdapter.notifyItemChanged(it) }
            cardAdapter.notifyItemChanged(position)
            accountViewModel.isCardSelected(true)
        }
    }

    /**
     * Reads the theme accent once per holder and reuses it on every bind.
     */
    inner class CardHolder(v: View) : RecyclerView.ViewHolder(v) {

        private val strokeSelectedColor: Int
        private val cardSelectedColor: Int

        init {
            val array = itemView.context.obtainStyledAttributes(R.styleable.SollezoCoreStyleAttributes)
            strokeSelectedColor = array.getColor(
                R.styleable.SollezoCoreStyleAttributes_bm_accent_color,
                ContextCompat.getColor(v.context, R.color.bm_colorAccent)
            )
            // The background is the accent mixed 80% toward white, a pale tint of the stroke
            // color.
            cardSelectedColor = ColorUtils.blendARGB(
                array.getColor(
                    R.styleable.SollezoCoreStyleAttributes_bm_accent_color,
                    ContextCompat.getColor(v.context, R.color.bm_colorAccent)
                ),
                ContextCompat.getColor(this@BMUserCardsActivity, android.R.color.white),
                0.8f
            )
            // The typed array is released only after both colors have been read from it.
            array.recycle()

            itemView.setOnClickListener{
                // Skips taps while the holder has no adapter position, for example during a
                // removal.
                if (adapterPosition != RecyclerView.NO_POSITION) setSelected(adapterPosition)
            }
        }

        fun bind(card: BMCard) {
            val card_container = itemView.findViewById<MaterialCardView>(R.id.cardContainer)
            // Compares selectedIndex with the holder's current adapterPosition, not with the
            // position passed to onBindViewHolder.
            val isSelected = selectedIndex != null && adapterPosition == selectedIndex
            card_container.apply {
                strokeColor = if (isSelected) strokeSelectedColor else ContextCompat.getColor(itemView.context, android.R.color.transparent)
                setCardBackgroundColor(if (isSelected) cardSelectedColor else ContextCompat.getColor(this@BMUserCardsActivity, android.R.color.white))
                // The border is 1dp when selected and none otherwise.
                strokeWidth = itemView.dp_i(if (isSelected) 1f else 0f)
            }
            val cardNumber = itemView.findViewById<TextView>(R.id.tvCardNumber)
            val cardDate = itemView.findViewById<TextView>(R.id.tvCardExpiry)
            val cardImage = itemView.findViewById<ImageView>(R.id.ivCardBrand)
            // Only the first six and last four digits are shown
            val creditPrefix = card.cardNumber.take(6)
            val creditPostfix = card.cardNumber.takeLast(4)
            // With "4111111111111111" this shows "411111XXXXXX1111". For numbers shorter than ten
            // digits the prefix and suffix overlap, so "12345678" shows "123456XXXXXX5678".
            cardNumber.text = String.format("%s", creditPrefix + "XXXXXX" + creditPostfix)
            cardDate.text = "${card.month}/${card.year}"
            cardImage.setImageDrawable(
                when (card.cardBrand) {
                    "visa" -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_card_visa)
                    "mastercard" -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_card_mastercard)
                    "american express" -> ContextCompat.getDrawable(itemView.context, R.drawable.ic_card_amex)
                    else -> null
                }
            )
        }
    }
}
