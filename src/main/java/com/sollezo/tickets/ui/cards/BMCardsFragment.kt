/*
 * Fills cardAdapter from an observer on accountViewModel.cards and keeps the tapped row in
 * selectedIndex, which the adapter reads to draw the highlight. A tap publishes the card to
 * purchaseViewModel, points the shared bottom button at the security-code dialog and opens it. A
 * valid code then sets the card, the code and the Confirmation step, in that order. Deleting goes
 * through accountViewModel and then reloads the cards, so the result comes back through the same
 * observer. The view models are shared with the hosting activity, so their values outlive this
 * fragment.
 */
package com.sollezo.tickets.ui.cards

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.extensions.dp_i
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.models.BMCard
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentBmCardSecurityCodeBinding
import com.sollezo.tickets.databinding.FragmentBmCardsBinding
import com.sollezo.tickets.databinding.ItemBmUserCardBinding
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The user's saved cards for the purchase. Choosing a card asks for its security code, and with
 * it the purchase goes on to Confirmation with that card. A new card opens the card form; a card
 * can also be deleted, and once none is left the card form opens instead.
 */
class BMCardsFragment : Fragment() {

    /**
     * Cleared in onDestroyView so the fragment holds no view after it is gone.
     */
    private var _binding: FragmentBmCardsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The card, code, step and bottom button set through this view model drive the rest of the
     * purchase.
     */
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private val accountViewModel: AccountViewModel by sharedViewModel()
    private val dialogViewModel: SollezoDialogViewModel by sharedViewModel()

    /**
     * Null until a card is tapped.
     */
    private var selectedIndex: Int? = null
    /**
     * Kept so a new dialog or onDestroyView can dismiss the one showing.
     */
    private var securityCodeDialog: Dialog? = null

    /**
     * items stays readable from outside so selectCard and deleteCard can look cards up by
     * position.
     */
    private val cardAdapter = object : RecyclerView.Adapter<CardHolder>() {
        val items: MutableList<BMCard> = mutableListOf()

        fun setCards(cards: List<BMCard>) {
            items.clear()
            items.addAll(cards)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
            return CardHolder(
                ItemBmUserCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            // Only the row at selectedIndex is drawn highlighted.
            holder.bind(items[position], position == selectedIndex)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBmCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvSavedCards.text = "Tarjetas guardadas"
        binding.tvMessage.text = "Elige una tarjeta para pagar o agrega una nueva"
        binding.tvAddCard.text = "Agregar tarjeta"
        binding.rvCards.adapter = cardAdapter

        // Clears any card chosen earlier before moving to the card form.
        binding.btnAddCard.setOnClickListener {
            purchaseViewModel.setSelectedCard(null)
            purchaseViewModel.purchaseStep.value = PurchaseStep.CardInfo(true)
        }

        accountViewModel.cards.nonNullObserve(viewLifecycleOwner) { cards ->
            if (cards.isEmpty()) {
                // With no saved card left, only a new card can pay.
                purchaseViewModel.purchaseStep.value = PurchaseStep.CardInfo(true)
                return@nonNullObserve
            }
            // The selection is kept only if its index still exists: with selectedIndex 2 and two
            // cards left it becomes null.
            selectedIndex = selectedIndex?.takeIf { it < cards.size }
            cardAdapter.setCards(cards)
        }
    }

    /**
     * getOrNull turns a position outside the list, such as -1 from a holder without a position,
     * into a no-op.
     */
    private fun selectCard(position: Int) {
        val card = cardAdapter.items.getOrNull(position) ?: return
        val previous = selectedIndex
        selectedIndex = position
        // Only the old and new rows are redrawn, so the highlight moves without rebinding the
        // whole list.
        previous?.let { cardAdapter.notifyItemChanged(it) }
        cardAdapter.notifyItemChanged(position)

        purchaseViewModel.setSelectedCard(card)
        // The bottom button opens the code dialog again for this card, so the code can still be
        // entered after the dialog is closed.
        purchaseViewModel.uiController.value = PurchaseUIController(
            buttonEnabled = true,
            buttonAction = { showSecurityCode(card) }
        )
        showSecurityCode(card)
    }

    /**
     * The security code must have 3 digits; with it the card is used for the purchase.
     */
    private fun showSecurityCode(card: BMCard) {
        // Only one code dialog shows at a time; a second tap closes the first.
        securityCodeDialog?.dismiss()
        val dialogBinding = FragmentBmCardSecurityCodeBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity(), com.sollezo.core.R.style.TransparentDialogTheme)
        dialog.setContentView(dialogBinding.root)

        dialogBinding.tvSecurityCode.text = "Código de seguridad"
        dialogBinding.tvCardNumber.text = maskedNumber(card)
        dialogBinding.tvMessage.text = "Ingresa los 3 dígitos al reverso de tu tarjeta"
        dialogBinding.tilCvv.hint = "CVV"

        // Accepts exactly three digits: "123" goes on, while "12", "1234" or "12a" only show the
        // error and keep the dialog open. On success the card is set again before the code, and
        // only then does the step move to Confirmation.
        val submit = {
            val cvv = dialogBinding.tiCvv.text?.toString().orEmpty()
            if (cvv.length != 3 || !cvv.all { it.isDigit() }) {
                dialogBinding.tilCvv.error = "Ingrese los 3 dígitos al reverso de su tarjeta"
            } else {
                dialogBinding.tilCvv.error = null
                dialog.dismiss()
                purchaseViewModel.setSelectedCard(card)
                purchaseViewModel.setCvv(cvv)
                purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
            }
        }
        dialogBinding.btnSubmit.setOnClickListener { submit() }
        // Done or Go on the keyboard submits like the button; returning true marks the action
        // handled, and other actions fall through.
        dialogBinding.tiCvv.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                submit()
                true
            } else {
                false
            }
        }

        // Stored before show so onDestroyView or a later call can dismiss it.
        securityCodeDialog = dialog
        dialog.show()
    }

    /**
     * Asks for confirmation, showing the card's last four digits, before deleting.
     */
    private fun deleteCard(card: BMCard) {
        dialogViewModel.showAlert(
            requireActivity(),
            DialogSettings(
                type = DialogType.ALERT,
                message = String.format("Confirme para eliminar la tarjeta con terminación %s", card.cardNumber.takeLast(4)),
                positiveButton = DialogButton(getString(com.sollezo.core.R.string.accept)) {
                    val loadingScreen = LoadingScreen.getInstance("Eliminando tarjeta...")
                    loadingScreen.show(parentFragmentManager, "")
                    accountViewModel.deleteCard(card) { result ->
                        loadingScreen.dismiss()
                        // An error is reported, but the steps below still run, so the list is
                        // reloaded either way.
                        result.error?.let { error -> dialogViewModel.onError(error) }
                        // Checked before the reload, while items still holds the list the card was
                        // deleted from. If the deleted card was the selected one, the selection,
                        // the purchase's card and the bottom button are cleared.
                        if (selectedIndex != null && cardAdapter.items.getOrNull(selectedIndex!!) == card) {
                            selectedIndex = null
                            purchaseViewModel.setSelectedCard(null)
                            purchaseViewModel.uiController.value = PurchaseUIController(buttonEnabled = false)
                        }
                        // The reload reaches the cards observer, which redraws the list or, with
                        // no card left, opens the card form.
                        accountViewModel.getUserCards {}
                    }
                },
                negativeButton = DialogButton(getString(com.sollezo.core.R.string.cancel)) {}
            )
        )
    }

    /**
     * Only the first six and last four digits are shown, as in the saved cards screen.
     */
    private fun maskedNumber(card: BMCard): String =
        card.cardNumber.take(6) + "XXXXXX" + card.cardNumber.takeLast(4)

    /**
     * The dialog is dismissed before the view goes, so it does not stay on screen over a destroyed
     * view; the binding is cleared last.
     */
    override fun onDestroyView() {
        securityCodeDialog?.dismiss()
        securityCodeDialog = null
        super.onDestroyView()
        _binding = null
    }

    inner class CardHolder(private val binding: ItemBmUserCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(card: BMCard, isSelected: Boolean) {
            // A selected card gets a border of width dp_i(1f) in the accent color; the others get
            // a transparent border of width 0.
            binding.cardContainer.strokeColor = if (isSelected) {
                ContextCompat.getColor(binding.root.context, R.color.bm_colorAccent)
            } else {
                Color.TRANSPARENT
            }
            binding.cardContainer.strokeWidth = if (isSelected) binding.root.dp_i(1f) else 0
            binding.tvCardNumber.text = maskedNumber(card)
            binding.tvCardExpiry.text = "${card.month}/${card.year}"
            // Brand names are matched exactly, in lowercase; any other value shows no icon.
            binding.ivCardBrand.setImageDrawable(
                when (card.cardBrand) {
                    "visa" -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_card_visa)
                    "mastercard" -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_card_mastercard)
                    "american express" -> ContextCompat.getDrawable(binding.root.context, R.drawable.ic_card_amex)
                    else -> null
                }
            )
            // adapterPosition is read at tap time, so the index matches the row even after other
            // rows move.
            binding.cardContainer.setOnClickListener { selectCard(adapterPosition) }
            // The card is captured at bind time, so delete acts on the card this row showed.
            binding.btnDeleteCard.setOnClickListener { deleteCard(card) }
        }
    }
}
