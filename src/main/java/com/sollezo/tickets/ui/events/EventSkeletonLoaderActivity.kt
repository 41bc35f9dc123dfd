/*
 * Loads an event by path or numeric ID through EventLoaderViewModel, then fetches that event's
 * team configuration before opening EventDetailsActivity. Two collectors chain the steps: a
 * non-null event is saved to shared preferences and triggers getConfigTeam, and a non-null team
 * config triggers navigation and finishes the loader. A failed load, or a launch with neither a
 * path nor a non-zero ID, shows a non-cancelable error dialog whose button closes it and navigates
 * back.
 */
package com.sollezo.tickets.ui.events

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.sollezo.core.extensions.argument
import com.sollezo.core.models.EventResponse
import com.sollezo.tickets.R
import com.sollezo.tickets.datasources.BMTeamConfig
import com.sollezo.tickets.viewmodels.EventLoaderViewModel
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.sollezo.core.R as CoreR

class EventSkeletonLoaderActivity : AppCompatActivity() {

    private lateinit var errorDialog: Dialog

    private val eventPath by argument<String>(ARG_EVENT_PATH)
    private val eventID by argument<Long>(ARG_EVENT_ID)

    private val eventLoaderViewModel: EventLoaderViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_skeleton_loader)

        // initState runs before getEvent because getEvent's else branch calls showModalError at
        // once, and errorDialog is lateinit.
        initState()
        initListeners()
        getEvent()
    }

    private fun initState() {
        errorDialog = Dialog(this, CoreR.style.TransparentDialogTheme)
    }

    private fun initListeners() {
        // Get TeamConfig
        lifecycleScope.launch {
            eventLoaderViewModel.event.collectLatest { event ->
                if (event != null) {
                    storeEventInSharedPref(event)
                    // Every slash is stripped from the team path, so "/club/" becomes "club".
                    eventLoaderViewModel.getConfigTeam(event.team.path.replace("/", ""))
                }
            }
        }

        lifecycleScope.launch {
            // The event ID is read from the view model's current event, falling back to 0 when no
            // event is held.
            eventLoaderViewModel.teamConfig.collectLatest { teamConfig ->
                if (teamConfig != null) onGoToEventDetails(eventLoaderViewModel.event.value?.id?.toLong() ?: 0, teamConfig)
            }
        }
    }

    private fun getEvent() {
        // A non-empty path wins over the ID; when both are supplied, the ID is ignored.
        if (eventPath.isNotEmpty()) {
            eventLoaderViewModel.getEventByPath(eventPath) {
                if (it.error != null) showModalError(it.error ?: "")
            }
        } else if (eventID != 0L) {
            eventLoaderViewModel.getEventByID(eventID) {
                if (it.error != null) showModalError(it.error ?: "")
            }
        } else {
            showModalError("Ocurrió un error al intentar cargar el evento, por favor intenta de nuevo.")
        }
    }

    private fun storeEventInSharedPref(event: EventResponse) {
        val sharedPreferences = getSharedPreferences("SHARED_PREF_KEY_EVENT", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()
        // Clearing before the put leaves the file holding only the latest event, keyed by its ID
        // as a string.
        editor?.clear()
        editor?.putString(event.id.toString(), Gson().toJson(event))
        editor?.apply()
    }

    private fun onGoToEventDetails(eventID: Long, teamConfig: BMTeamConfig) {
        // toInt keeps only the low 32 bits, so an ID above Int.MAX_VALUE reaches the details
        // screen changed.
        EventDetailsActivity.start(this, eventID.toInt(), teamConfig)
        // Zero animations make the switch from loader to details screen look immediate.
        overridePendingTransition(0, 0)
        finish()
    }

    private fun showModalError(message: String) {
        errorDialog.setContentView(CoreR.layout.dialog_error)
        errorDialog.setCancelable(false)

        val errorModalText = errorDialog.findViewById<TextView>(CoreR.id.tvErrorModalTextTitle)
        val errorModalDescriptionText = errorDialog.findViewById<TextView>(CoreR.id.tvErrorModalTextDescription)
        val acceptButton = errorDialog.findViewById<MaterialButton>(CoreR.id.btnErrorAccept)

        errorModalText.text = getText(CoreR.string.fanid_modal_error_header)
        errorModalDescriptionText.text = message
        acceptButton.text = getText(CoreR.string.modal_success_button)

        acceptButton.setOnClickListener { onCloseModal(errorDialog) }

        errorDialog.show()
    }

    private fun onCloseModal(dialog: Dialog) {
        dialog.cancel()
        // Back navigation after cancelling the dialog leaves the loader, since it has nothing to
        // show after an error.
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        private const val ARG_EVENT_ID = "ARG_EVENT_ID"
        private const val ARG_EVENT_PATH = "ARG_EVENT_PATH"

        /**
         * With the defaults of an empty path and ID 0, getEvent finds no source and shows the
         * error dialog.
         */
        fun start(
            context: Activity,
            path: String = "",
            eventID: Long? = 0,
        ) {
            val intent = Intent(context, EventSkeletonLoaderActivity::class.java)
            intent.putExtra(ARG_EVENT_PATH, path)
            intent.putExtra(ARG_EVENT_ID, eventID)
            context.startActivity(intent)
        }
    }
}
