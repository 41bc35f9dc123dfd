/*
 * Collects the field values needed to register a pre-sale ticket for one event and submits them.
 * The event arrives as an intent extra, and its pre-sale options fill a list of text fields. Each
 * row's text watcher writes the typed text into optionsMap, keyed by the option's value. The Add
 * button or the keyboard's done action calls onDone. onDone first asks the adapter to flag empty
 * fields, and only when none are empty sends the values plus the event id to the view model.
 * Success returns RESULT_OK to the caller, and an error shows an alert.
 */
package com.sollezo.tickets.ui.presale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.extensions.argument
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ActivityAddPreSaleTicketBinding
import com.sollezo.tickets.databinding.ItemBmTicketPreSaleOptionBinding
import com.sollezo.tickets.models.BMEvent
import com.sollezo.tickets.models.BMEventPreSaleOption
import com.sollezo.tickets.viewmodels.PreSaleViewModel
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPreSaleTicketActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddPreSaleTicketBinding
    private val preSaleViewModel: PreSaleViewModel by viewModel()
    private val event: BMEvent by argument(ARG_EVENT)

    /**
     * Backing list for the adapter. A row's missing flag set here controls whether that row shows
     * the required-field error.
     */
    private val items = mutableListOf<BMEventPreSaleOption>()
    /**
     * Entered text keyed by option value, so what the user typed survives when rows are recycled
     * and rebound.
     */
    private val optionsMap = mutableMapOf<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddPreSaleTicketBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.tvTitle.text = event.name
        binding.rvPreSaleOptions.adapter = optionsAdapter
        // Without options from the event, only a barcode is asked for
        optionsAdapter.setOptions(
            event.preSaleOptions?.takeIf { it.isNotEmpty() } ?: listOf(
                BMEventPreSaleOption(
                    name = "Código de barras",
                    value = "barcode"
                )
            )
        )
        binding.btnAdd.setOnClickListener { onDone() }
    }

    private fun onDone() {
        // Besides returning true, hasMissingOptions marks the empty rows, so the user sees which
        // fields to fill.
        if (optionsAdapter.hasMissingOptions()) return
        val progressDialog = BMGenericDialogFragment.newInstance(DialogSettings(DialogType.PROGRESS, ""))
        progressDialog.show(supportFragmentManager, BMGenericDialogFragment.TAG)
        // The map is copied so that eventId is only added to the request and never to the map the
        // fields write into. For example, {"barcode":"123"} is sent as
        // {"barcode":"123","eventId":"42"} for an event with id 42.
        preSaleViewModel.addPreSaleTicket(optionsMap.toMutableMap().apply {
            put("eventId", event.id.toString())
        }) { (result, error) ->
            progressDialog.dismiss()
            // Result and error are checked separately, and the progress dialog is dismissed before
            // either case is handled.
            if (result != null) {
                setResult(RESULT_OK)
                finish()
            }
            if (error != null) {
                BMGenericDialogFragment.newInstance(DialogSettings(DialogType.ALERT, getString(R.string.error_adding_ticket)))
                    .show(supportFragmentManager, BMGenericDialogFragment.TAG)
            }
        }
    }

    private val optionsAdapter = object : RecyclerView.Adapter<OptionHolder>() {

        fun setOptions(preSaleOptions: List<BMEventPreSaleOption>) {
            items.clear()
            items.addAll(preSaleOptions)
            notifyDataSetChanged()
        }

        fun hasMissingOptions(): Boolean {
            clearErrors()
            // An option counts as missing when its key is absent or its text is empty. For
            // example, with options barcode and dni and the map {"barcode":"1"}, only dni is
            // flagged and the method returns true.
            val missingOptions = items.filter { optionsMap[it.value].isNullOrEmpty() }
            if (missingOptions.isNotEmpty()) {
                for (option in missingOptions) {
                    val index = items.indexOf(option)
                    items[index].missing = true
                    notifyItemChanged(index)
                }
                return true
            }
            return false
        }

        // Clears the flag only on rows that now have text. Rows that are still empty keep their
        // flag and are flagged again by hasMissingOptions.
        private fun clearErrors() {
            for (index in items.indices) {
                if (!optionsMap[items[index].value].isNullOrEmpty()) {
                    items[index].missing = false
                    notifyItemChanged(index)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
            val binding =
                ItemBmTicketPreSaleOptionBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
            return OptionHolder(binding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: OptionHolder, position: Int) {
            holder.bind(items[position])
        }

    }

    inner class OptionHolder(private val binding: ItemBmTicketPreSaleOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Pressing done on any field runs the same submit path as the Add button. Returning
            // false leaves the default editor-action handling in place.
            binding.tiOption.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onDone()
                }
                false
            }
        }

        private val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?,
                start: Int,
                count: Int,
                after: Int) {
            }

            override fun onTextChanged(value: CharSequence?, start: Int, before: Int, count: Int) {
                // One watcher per holder is reused across binds, so the option is looked up from
                // the holder's current adapter position instead of being captured at creation.
                val preSaleOption = items[adapterPosition]
                optionsMap[preSaleOption.value] = value.toString()
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        }

        fun bind(preSaleOption: BMEventPreSaleOption) {

            binding.tilOption.hint = preSaleOption.name
            binding.tilOption.error = if (preSaleOption.missing == true) {
                binding.root.context.getString(R.string.required_field)
            } else {
                null
            }

            // The watcher is detached while the saved text is restored, so setText does not
            // trigger onTextChanged. It is attached again at the end of bind, so only user edits
            // reach optionsMap.
            binding.tiOption.removeTextChangedListener(textWatcher)
            binding.tiOption.setText(optionsMap[preSaleOption.value] ?: "")

            // Focus goes to the first missing option only
            if (preSaleOption.missing == true && items.indexOfFirst { it.missing == true } == adapterPosition) {
                binding.tiOption.requestFocus()
                val imm =
                    binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Showing the keyboard is posted to run after the focus request is processed.
                binding.tiOption.post { imm.showSoftInput(binding.tiOption, 0) }
            }

            binding.tiOption.addTextChangedListener(textWatcher)

        }
    }

    companion object {

        private const val ARG_EVENT = "EVENT"

        /**
         * Request code the calling activity receives with this screen's result.
         */
        const val REQUEST_CODE_ADD_EVENT = 17767

        /**
         * When callingActivity is null, nothing is started. The event is stored under ARG_EVENT,
         * the same key the event property reads.
         */
        fun start(callingActivity: FragmentActivity?, event: BMEvent) {
            callingActivity?.startActivityForResult(
                Intent(callingActivity, AddPreSaleTicketActivity::class.java).putExtra(
                    ARG_EVENT,
                    event as Serializable
                ), REQUEST_CODE_ADD_EVENT
            )
        }

    }

}
