/*
 * Turns an event path from the launching intent into a move to another screen. The view model is
 * built lazily from the path with a leading "/evento/" removed, and its event and error streams
 * decide where to go next. onCreate must read the extras before initUI runs, because the first use
 * of eventViewModel in initUI creates it from eventPath. A loaded event is routed by the
 * EVENT_TYPE extra to event details, pre-sale, purchase or a coming-soon dialog, while an error,
 * an empty path or coming back to this screen closes it.
 */
package com.prilero.prilero.ui.main

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.models.EventResponse
import com.sollezo.tickets.models.BMEvent
import com.sollezo.tickets.models.BMEventPreSaleOption
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.ui.events.EventDetailsActivity
import com.sollezo.tickets.ui.presale.PreSaleActivity
import com.sollezo.tickets.ui.purchase.PurchaseActivity
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.prilero.prilero.R
import com.prilero.prilero.databinding.ActivityEventLoadingBinding
import com.prilero.prilero.viewmodels.EventViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EventLoadingActivity : AppCompatActivity() {

    companion object {
        const val ARG_EVENT_PATH = "EVENT_PATH"
        const val ARG_LOADING_TEXT = "LOADING_TEXT"
        const val ARG_EVENT_TYPE = "EVENT_TYPE"
    }

    private lateinit var binding: ActivityEventLoadingBinding
    /**
     * Lazy delegate whose parameter lambda reads eventPath, so using the view model before
     * onCreate assigns eventPath throws for an uninitialized lateinit.
     */
    private val eventViewModel: EventViewModel by viewModel { parametersOf(removeSlashAndWord(eventPath)) }
    private lateinit var eventPath: String
    private lateinit var loadingMessage: String
    private lateinit var eventType: String
    private lateinit var informationDialog: Dialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        eventPath = intent.extras?.getString(ARG_EVENT_PATH) ?: ""
        loadingMessage =
            intent.extras?.getString(ARG_LOADING_TEXT) ?: "Obteniendo información"
        // Default "1" sends an intent with no type down the branch that caches the event and opens
        // details.
        eventType = intent.extras?.getString(ARG_EVENT_TYPE) ?: "1"
        initUI()
    }

    /**
     * onRestart runs when the activity returns from being stopped, for example after the user
     * comes back from a screen it started, so the loader is closed instead of shown again.
     */
    override fun onRestart() {
        super.onRestart()
        backToHome()
    }

    private fun initUI() {
        binding.tvLoadingText.text = loadingMessage

        // Returning before any observer is registered means the view model is never created for an
        // empty path.
        if (eventPath.isEmpty()) {
            backToHome()
            return
        }

        eventViewModel.event.nonNullObserve(this) { event ->
            if (eventType == "1") {
                val prefs: SharedPreferences? = this.getSharedPreferences(
                    "SHARED_PREF_KEY_EVENT", Context.MODE_PRIVATE
                )
                if (prefs != null) {
                    val editor = prefs.edit()
                    editor.putString(
                        event.id.toString(),
                        Gson().toJson(event)
                    )
                    // apply writes in the background, so navigation does not wait for the disk
                    // write.
                    editor.apply()

                    // Navegar al activity principal de SDK
                    EventDetailsActivity.start(this, event.id)
                }
            } else {
                when (eventType) {
                    "0" -> onPreSaleEvent(event)
                    "1" -> onSaleEvent(event)
                    "2" -> onComingSoon()
                }
            }
        }

        // Any non-null error closes this screen.
        eventViewModel.error.nonNullObserve(this) {
            backToHome()
        }
        // onComingSoon fills and shows this dialog, so it must be assigned before a type "2" event
        // arrives.
        informationDialog = Dialog(
            this, R.style.TransparentDialogTheme
        )
    }

    private fun onComingSoon() {
        informationDialog.setContentView(R.layout.dialog_info)

        // Not cancelable, so the accept button is the only way out, and it both cancels the dialog
        // and leaves the screen.
        informationDialog.setCancelable(false)

        val tvInfoTitle = informationDialog.findViewById<TextView>(R.id.tvInfoModalTextTitle)
        val tvInfoDesc = informationDialog.findViewById<TextView>(R.id.tvInfoModalTextDescription)
        val tvInfoAction = informationDialog.findViewById<MaterialButton>(R.id.btnInfoAccept)


        tvInfoAction.text = getText(R.string.modal_success_button)
        tvInfoTitle.text = getString(R.string.information)
        tvInfoDesc.text = getString(R.string.event_is_coming_soon)

        tvInfoAction.setOnClickListener {
            informationDialog.cancel()
            backToHome()
        }

        informationDialog.show()
    }

    private fun onPreSaleEvent(event: EventResponse) {
        // An event with no pre-sale options goes back instead of opening pre-sale, and a null list
        // throws here.
        if (event.presale_options!!.isEmpty()) {
            backToHome()
            return
        }

        val presaleOptions = event.presale_options!!.map {
            BMEventPreSaleOption(
                name = it.name.toString(),
                value = it.value.toString()
            )
        }

        // Only the id, name, image, date, resale flag and options come from the response, and the
        // other fields are fixed values. onSale is 1 whenever the string form of the date is
        // non-empty.
        val bmEvent = BMEvent(
            id = event.id,
            name = event.name,
            image = event.image,
            host = "",
            date = event.date.toString(),
            storeId = 1,
            assortmentId = 1,
            currency = "MXN",
            resale = if (event.resale) 1 else 0,
            num_pers = 1,
            pol = 1,
            preloadCvv = 1,
            haveToken = 0,
            countCard = 0,
            requiresCredentials = 1,
            ticketType = listOf(),
            haveOpenpay = 0,
            pre_sale_enabled = 1,
            onSale = if (event.date.toString().isNotEmpty()) 1 else 0,
            preSaleOptions = presaleOptions
        )
        PreSaleActivity.start(this, bmEvent)
    }

    private fun onSaleEvent(event: EventResponse) {
        // The event id is passed to purchase as a string.
        PurchaseActivity.start(this, PurchaseInput(event.id.toString(), false))
    }

    private fun backToHome() {
        // Goes through the back dispatcher, which with no callbacks registered finishes this
        // activity, so "home" is whatever screen lies beneath it.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun removeSlashAndWord(input: String): String {
        // The pattern is anchored at the start, so "/evento/abc" becomes "abc" while
        // "/otro/evento/abc" is unchanged.
        val regex = Regex("^/evento/")
        return input.replace(regex, "")
    }


}
