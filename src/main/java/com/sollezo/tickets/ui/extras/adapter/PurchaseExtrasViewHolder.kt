/*
 * Binds one row of the purchase extras list to one of four kinds of entry: a free text field, a
 * checkbox whose label can hold tappable terms and privacy links, a dropdown of comma-separated
 * options, and an informational alert. Every kind shares the view model's purchaseExtras map,
 * keyed by each item's key and holding plain string values. Each bind method first restores a
 * saved non-empty value from that map, and its listeners then write user changes back into it. The
 * caller must call the bind method that matches the row's layout, since each method attaches a
 * different generated binding to the same view.
 */
package com.sollezo.tickets.ui.extras.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ItemPurchaseExtrasAlertViewBinding
import com.sollezo.tickets.databinding.ItemPurchaseExtrasCheckerBinding
import com.sollezo.tickets.databinding.ItemPurchaseExtrasInputTextBinding
import com.sollezo.tickets.databinding.ItemPurchaseExtrasMultioptionsBinding
import com.sollezo.tickets.ui.extras.PurchaseExtrasInputs
import com.sollezo.tickets.ui.utils.TextFilters
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PurchaseExtrasViewHolder(
    private val view: View,
    private val purchaseViewModel: PurchaseViewModel
) : RecyclerView.ViewHolder(view) {

    /**
     * Builds a watcher that copies the current text into purchaseExtras under the given key on
     * every edit, with line breaks removed and surrounding spaces trimmed, so "  Ana\n" is stored
     * as "Ana".
     */
    private fun getTextListener(key: String): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (p0 != null) {
                    purchaseViewModel.purchaseExtras[key] = p0.toString().replace("\n", "").trim()
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        }
    }

    /**
     * Sets up the text row: a filter chosen by key, the label with a required marker, the map
     * listener and the restored value.
     */
    fun bindInputText(inputText: PurchaseExtrasInputs.InputText) {
        val textView: TextView
        val editText: TextInputEditText

        with(ItemPurchaseExtrasInputTextBinding.bind(view)) {

            textView = tvLabel
            editText = tiExtra.apply {
                inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                // The key check ignores case, so a key such as "contactEMAIL" gets the email
                // filter and any other key gets the general input filter.
                filters = when {
                    inputText.item.key.lowercase().contains("email") -> {
                        arrayOf(TextFilters.emailTextFilter)
                    }
                    else -> {
                        arrayOf(TextFilters.inputTextFilter)
                    }
                }
            }

        }

        // The listener is attached before the saved text is restored, so the setText below also
        // writes that same value back into the map.
        editText.addTextChangedListener(getTextListener(inputText.item.key))

        // A required value of 1 appends " *" to the title. Any other value, including 0, shows the
        // plain title.
        textView.text = when (inputText.item.required) {
            1 -> {
                StringBuilder().run {
                    append(inputText.item.title)
                    append(" *")
                    toString()
                }
            }
            else -> {
                inputText.item.title
            }
        }

        // Scans the map for this item's key. An empty stored string leaves the field as it is.
        if (purchaseViewModel.purchaseExtras.isNotEmpty()) {
            purchaseViewModel.purchaseExtras.keys.forEach { key ->
                if (inputText.item.key == key) {
                    if (purchaseViewModel.purchaseExtras[key]!!.isNotEmpty()) {
                        editText.setText(purchaseViewModel.purchaseExtras[key].toString())
                    }
                }
            }
        }

    }

    /**
     * Wires the checkbox to store "Si" or "No", then builds its label, applies the default state
     * and restores any saved answer.
     */
    fun bindChecker(checker: PurchaseExtrasInputs.Checker) {
        val checkBox: CheckBox
        with(ItemPurchaseExtrasCheckerBinding.bind(view)) {
            checkBox = cbOption.apply {
                // Without this movement method, taps on the ClickableSpans in the label would not
                // reach their onClick handlers.
                movementMethod = LinkMovementMethod.getInstance()
                setOnCheckedChangeListener { _, isChecked ->
                    purchaseViewModel.purchaseExtras[checker.item.key] = when {
                        isChecked -> "Si"
                        else -> "No"
                    }
                }
            }
        }
        // The five event flags are nullable, so comparing each to true turns a null flag into
        // false.
        checkBox.text = setSpannableString(
            checkBox.context,
            checker.item.text,
            checker.item.required == 1,
            checker.isChivas == true,
            checker.isCervantino == true,
            checker.isPuebla == true,
            checker.isMLB == true,
            checker.isSanLuis == true,
            checkBox,
            checker.item.key
        )
        // The change listener is already attached, so this writes "Si" or "No" to the map only
        // when the default differs from the current checked state.
        checkBox.isChecked = checker.item.defaultValue

        if (purchaseViewModel.purchaseExtras.isNotEmpty()) {
            purchaseViewModel.purchaseExtras.keys.forEach { key ->
                if (checker.item.key == key) {
                    if (purchaseViewModel.purchaseExtras[key]!!.isNotEmpty()) {
                        val isChecked = purchaseViewModel.purchaseExtras[key].toString()
                        // The saved value is compared without case, so "Si" or "SI" checks the box
                        // and any other non-empty value unchecks it.
                        checkBox.isChecked = isChecked.lowercase() == "si"
                    }
                }
            }
        }

    }

    /**
     * Returns the label with each phrase's first case-insensitive match colored and clickable.
     * Example: "Acepto términos y condiciones" marked required becomes "Acepto términos y
     * condiciones *", and the 22-character phrase is spanned from index 7 to 29.
     */
    private fun setSpannableString(
        context: Context,
        text: String,
        required: Boolean,
        isChivas: Boolean,
        isCervantino: Boolean,
        isPuebla: Boolean,
        isMLB: Boolean,
        isSanLuis: Boolean,
        checkBox: CheckBox,
        key: String
    ): SpannableString {
        val mFullText = when (required) {
            true -> "$text *"
            else -> text
        }

        val mSpannableString = SpannableString(mFullText)
        val text1 = "términos y condiciones"
        val text2 = "política de privacidad"
        val color = ContextCompat.getColor(context, R.color.green_new_style)

        // indexOf returns -1 when a phrase is absent. The checks below then skip styling, and the
        // plain text is returned.
        val startIndex1 = mFullText.indexOf(text1, 0, ignoreCase = true)
        val startIndex2 = mFullText.indexOf(text2, 0, true)

        if (startIndex1 >= 0) {
            mSpannableString.setSpan(
                ForegroundColorSpan(color),
                startIndex1,
                startIndex1 + text1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mSpannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        // The flags are tested in this order and the first true flag wins, so
                        // Cervantino takes precedence over Chivas. When no flag is set the link is
                        // null, and a tap on the colored phrase does nothing.
                        val link = when {
                            isCervantino -> {
                                "https://files.example/terms-a.pdf"
                            }
                            isChivas -> {
                                "https://files.example/contract-b.pdf"
                            }
                            isPuebla -> {
                                "https://files.example/terms-c.pdf"
                            }
                            isMLB -> {
                                "https://events.example/ticket-terms-and-conditions"
                            }
                            isSanLuis -> {
                                "https://files.example/terms-e.pdf"
                            }
                            else -> {
                                null
                            }
                        }
                        link?.run {
                            val intent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(this)
                            )
                            // The context comes from the checkbox, so the view intent is started
                            // from that view's context.
                            context.startActivity(intent)
                        }
                    }
                },
                startIndex1,
                startIndex1 + text1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The privacy phrase is always colored when found, but only the Chivas flag gives it a
        // link.
        if (startIndex2 >= 0) {
            mSpannableString.setSpan(
                ForegroundColorSpan(color),
                startIndex2,
                startIndex2 + text2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mSpannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val link = when {
                            isChivas -> {
                                "https://club.example/privacy"
                            }
                            else -> {
                                null
                            }
                        }
                        link?.run {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
                            context.startActivity(intent)
                        }
                    }
                },
                startIndex2,
                startIndex2 + text2.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return mSpannableString
    }

    /**
     * Builds the option list, restores or defaults the shown text and reports dropdown picks to
     * the adapter.
     */
    fun bindMultipleOptions(multiOptions: PurchaseExtrasInputs.MultipleOptions) {
        val auto: AutoCompleteTextView
        val textView: TextView
        val ttl: TextInputLayout

        with(ItemPurchaseExtrasMultioptionsBinding.bind(view)) {
            auto = autoCompleteTextView
            // The listener is added before any setText below, so both the restored value and the
            // placeholder are written into the map.
            auto.addTextChangedListener(getTextListener(multiOptions.item.key))

            textView = tvLabel.apply {
                text = when (multiOptions.item.required) {
                    1 -> {
                        StringBuilder().run {
                            append(multiOptions.item.title)
                            append(" *")
                            toString()
                        }
                    }
                    else -> {
                        multiOptions.item.title
                    }
                }
            }

            ttl = ttlMain

        }

        // An empty options string skips the adapter, restore and placeholder setup, leaving the
        // label as the only populated part.
        if (multiOptions.item.options.isNotEmpty()) {

            val mItems = mutableListOf<PurchaseExtrasItem>().apply {
                // Splits on bare commas without trimming, so "Rojo, Azul" yields "Rojo" and "
                // Azul". The placeholder is then inserted at index 0, which shifts every real
                // option to position 1 or later.
                multiOptions.item.options.split(",").toMutableList().also {
                    it.add(0, "Selecciona una opción")
                }.forEach { option -> add(PurchaseExtrasItem(name = option)) }
            }

            val adapter = PurchaseExtrasInputAdapter(ttl.context, mItems)
            auto.setAdapter(adapter)

            if (purchaseViewModel.purchaseExtras.isNotEmpty()) {
                purchaseViewModel.purchaseExtras.keys.forEach { key ->
                    if (multiOptions.item.key == key) {
                        if (purchaseViewModel.purchaseExtras[key]!!.isNotEmpty()) {
                            // Passing false as the filter flag sets the text without filtering the
                            // adapter's list.
                            auto.setText(
                                purchaseViewModel.purchaseExtras[key].toString(),
                                false
                            )
                        }
                    }
                }
            }

            // When nothing was restored, the placeholder is shown. Through the listener, the
            // placeholder also becomes this key's stored value.
            if (auto.text.isNullOrEmpty()) {
                auto.setText(mItems[0].name, false)
            }

            // The clicked position counts the placeholder, so the first real option is reported as
            // 1.
            auto.setOnItemClickListener { _, _, position, _ ->
                adapter.updateFocus(position)
            }

        }
    }

    /**
     * Shows the alert with a fixed title, the item's message and green styling.
     */
    fun bindAlertView(customView: PurchaseExtrasInputs.AlertView) {
        with(ItemPurchaseExtrasAlertViewBinding.bind(view)) {
            tvCustomTitle.apply {
                text = "El valor de este carnet ampara"
                setTextColor(ContextCompat.getColor(view.context, R.color.dark_green))
            }
            tvCustomMessage.apply {
                text = customView.item.message
                setTextColor(ContextCompat.getColor(view.context, R.color.custom_green))
            }
            ivInfoIcon.apply {
                setImageResource(R.drawable.ic_info_circle_filled)
                setColorFilter(ContextCompat.getColor(view.context, R.color.dark_green))
            }

            // Binding the alert always records "Si" for its key. No user action is needed, and the
            // value is rewritten every time the row is bound.
            purchaseViewModel.purchaseExtras[customView.item.key] = "Si"
        }
    }
}
