/*
 * Shows one venue section as an interactive seat map in a WebView and turns the seats picked there
 * into a purchase summary. When the shared PurchaseViewModel publishes a section, the fragment
 * fills the header texts, re-attaches a seats observer that writes subtotal and validity into
 * uiController, and asks the view model to load that section with its seats. When that arrives, an
 * SVG map is downloaded off the main thread and loaded into the WebView. Once the page finishes,
 * the section JSON and any current selection are pushed into the page's script. Taps in the page
 * call back through the "Android" interface to add or remove seats in the view model.
 */
package com.sollezo.tickets.ui.purchase

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentSectionBinding
import com.sollezo.tickets.models.BMSeat
import com.sollezo.tickets.models.BMSection
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.gson.Gson
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SectionFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): SectionFragment {
            return SectionFragment()
        }
    }

    /**
     * Both view models come from Koin's sharedViewModel, so they are shared with the host activity
     * and with other fragments that use it.
     */
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private val dialogViewModel: SollezoDialogViewModel by sharedViewModel()

    private var _binding: FragmentSectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        _binding = FragmentSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clearing the cache, disk files included, keeps an earlier map from being served again
        // for this section.
        binding.wvSection.clearCache(true)
        binding.wvSection.setBackgroundColor(Color.TRANSPARENT)
        binding.wvSection.settings.apply {
            setSupportZoom(true)
            useWideViewPort = true
            // JavaScript must be on for the set_section call and for the page to reach
            // SectionInterface.
            javaScriptEnabled = true
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            loadWithOverviewMode = true
        }


        purchaseViewModel.venue.nonNullObserve(viewLifecycleOwner) { venue ->
            binding.tvVenue.text = venue.name
        }

        purchaseViewModel.section.nonNullObserve(viewLifecycleOwner) { section ->
            binding.tvZoneSection.text = String.format(
                "%s - %s",
                purchaseViewModel.getSectionZone(section)?.name,
                section.name
            )
            // For example, a price of 150.0 shows as "Precio: $150.00".
            binding.tvZonePrice.text = String.format("Precio: $%.2f", section.price)

            val info = StringBuilder()
            info.append(
                when {
                    // A max of 0 means no more tickets may be chosen. With max 4 and multiple 2,
                    // the text reads "Puedes elegir hasta 4 asientos, multiples de 2".
                    section.max == 0 -> "No puedes elegir más boletos"
                    section.max == 1 -> String.format("Puedes elegir hasta %d asiento", section.max)
                    else -> String.format("Puedes elegir hasta %d asientos", section.max)
                }
            )
            if (section.max > 0 && section.multiple > 1) {
                info.append(String.format(", multiples de %d", section.multiple))
            }
            binding.tvSeatsAvailable.text = info.toString()

            // Each new section re-attaches the seats observer. Removing the old one first stops
            // observers from stacking up, each holding an earlier section's price and limits.
            purchaseViewModel.seats.removeObservers(viewLifecycleOwner)
            purchaseViewModel.seats.nonNullObserve(viewLifecycleOwner) { seats ->
                purchaseViewModel.uiController.value =
                    if (seats.isNotEmpty()) {
                        // The validity check needs min ≤ count ≤ max and a count that is a whole
                        // multiple. With min 2, max 4 and multiple 2, three seats are invalid and
                        // four are valid. originalPrice is scaled by the count: 200.0 with three
                        // seats gives "$600.00".
                        val subtotal = calculateSubtotal(seats, section.price)
                        PurchaseUIController(
                            infoText = "SUBTOTAL (${seats.size})",
                            originalPrice = section.originalPrice?.let { String.format("$%.2f", (it * seats.size)) },
                            totalText = String.format("$%.2f", calculateSubtotal(seats, section.price).toFloat()),
                            availableAction = true,
                            isValid = section.min <= seats.size && seats.size <= section.max && (seats.size % section.multiple) == 0
                        )
                    } else {
                        // An empty selection disables the action and marks it invalid.
                        PurchaseUIController(availableAction = false, isValid = false)
                    }
            }

            // The loading screen is dismissed in the callback whether or not the load failed. The
            // error dialog is raised only if the fragment is still attached.
            val loadingScreen = LoadingScreen.getInstance(getString(R.string.getting_section))
            loadingScreen.show(parentFragmentManager, "")
            purchaseViewModel.getSectionWithSeats(section.sectionID.toString()) { handler ->
                loadingScreen.dismiss()
                handler.error?.let { error ->
                    if (!isAdded || context == null)
                        return@getSectionWithSeats

                    dialogViewModel.onError(error)
                }
            }
        }

        // Each emission replaces the WebViewClient and registers a new interface bound to the new
        // section before the map is fetched. This way the page callbacks and onPageFinished always
        // refer to the latest section.
        purchaseViewModel.sectionWithSeats.nonNullObserve(this) {
            it.event?.let { event ->
                binding.resaleLayout.visibility = if (event.resale > 0) View.VISIBLE else View.GONE
            }

            // The page must finish loading before its script can receive the section. Pushing the
            // seats waits for onPageFinished for that reason.
            binding.wvSection.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    if (!isAdded)
                        return

                    this@SectionFragment.setSectionSeats(it)
                    if (!isAdded || context == null)
                        return

                    dialogViewModel.onSuccess()
                }
            }

            // The name "Android" is the global the page script calls, and the same name is removed
            // in onPause.
            binding.wvSection.addJavascriptInterface(SectionInterface(it), "Android")
            downloadAndDisplaySvg("https://s3.amazonaws.com/sollezo/venues/${it.venue?.code}/${it.code}.svg")

            // A null description leaves the panel's visibility as it was. Only an empty string
            // hides it.
            it.description?.let { description ->
                if (description.isNotEmpty()) {
                    binding.llZoneDescription.visibility = View.VISIBLE
                    binding.tvZoneDescription.text = convertHtmlToPlainText(description)
                } else {
                    binding.llZoneDescription.visibility = View.GONE
                }
            }
        }
    }

    /**
     * A resale seat with an order is charged its order price. Any other seat is charged the
     * section price truncated to Int, and a seat with neither adds nothing. For example, with a
     * section price of 99.99, two regular seats plus a resale seat at 150 give 99 + 99 + 150 =
     * 348.
     */
    private fun calculateSubtotal(seats: List<BMSeat>, sectionPrice: Float?): Int {
        var total = 0
        for (seat in seats) {
            val price = when {
                seat.resale != null && seat.resale == true && seat.order != null -> seat.order?.price
                sectionPrice != null -> sectionPrice.toInt()
                else -> null
            }
            price?.let { total += it }
        }
        return total
    }

    override fun onPause() {
        super.onPause()
        // After this, the page can no longer call selectSeat or removeSeat.
        binding.wvSection.removeJavascriptInterface("Android")
    }

    /**
     * Runs the blocking OkHttp call on a new thread. A null body leaves the WebView untouched, and
     * an IOException is only printed. The markup is loaded on the UI thread, and only if the
     * fragment, its view and the activity are still alive.
     */
    private fun downloadAndDisplaySvg(url: String) {
        val request = Request.Builder().url(url).build()
        val client = OkHttpClient()
        Thread {
            try {
                val svgData = client.newCall(request).execute().body?.string()
                svgData?.let { data ->
                    if (isAdded && view != null && !requireActivity().isFinishing) {
                        requireActivity().runOnUiThread {
                            binding.wvSection.loadDataWithBaseURL(null, data, "image/svg+xml", "UTF-8", null)
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }

    private fun setSectionSeats(section: BMSection) {
        // Blanking the description keeps the HTML text out of the JSON sent to the page. It also
        // changes the section object held by the view model's LiveData.
        section.description = ""
        val gson = Gson()
        // Serializing twice turns the section's JSON into a quoted JavaScript string literal, so
        // set_section receives a JSON string rather than an object.
        binding.wvSection?.evaluateJavascript("set_section(${gson.toJson(gson.toJson(section))})", null)

        val selectedSeats = purchaseViewModel.seats.value
        if (!selectedSeats.isNullOrEmpty())
            // Seats picked before this page load are marked again, so the map matches the view
            // model.
            setSelectedSeats(selectedSeats.map { it.code })
    }

    private fun setSelectedSeats(seatIDs: List<String>) {
        // The codes are embedded as a JSON array. Each element with that id gets the "selected"
        // class.
        binding.wvSection?.evaluateJavascript(
            "(function(){" +
                    "var seatsIDs = " + Gson().toJson(seatIDs) + ";" +
                    "for(var i = seatsIDs.length - 1; i>=0; i--){" +
                    "var seat = document.getElementById(seatsIDs[i]);" +
                    "seat.classList.add(\"selected\");" +
                    "}" +
                    "})()",
            null
        )
    }

    private fun clearSelectedSeats() {
        purchaseViewModel.clearSeats()
        binding.wvSection?.loadUrl(
            "javascript: (function(){" +
                    "var selectedSeats =  document.getElementsByClassName(\"selected\");" +
                    "for(var i = selectedSeats.length - 1; i>=0; i--){ selectedSeats[i].classList.remove(\"selected\"); }" +
                    "})()"
        )
    }

    // Slides the seat code label in, then slides it back out shortly after
    private fun showSeatCode(seatCode: String) {
        binding.tvSeatCode.text = seatCode
        val set = ConstraintSet()
        set.clone(binding.sectionConstraintLayout)
        // The label is dropped from the start edge and pinned to the parent's end, which slides it
        // into view.
        set.clear(binding.tvSeatCode.id, ConstraintSet.START)
        set.connect(binding.tvSeatCode.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.applyTo(binding.sectionConstraintLayout)
        val transition = AutoTransition()
        // The full cycle is 300 ms in, a 700 ms pause, then 500 ms out.
        transition.duration = 300
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {}

            override fun onTransitionEnd(transition: Transition) {
                // _binding is read again because the view may be destroyed during the 700 ms wait.
                Handler().postDelayed({
                    val binding = _binding
                    if (isAdded && view != null && binding != null) {
                        val layout = binding.sectionConstraintLayout
                        val set2 = ConstraintSet()
                        set2.clone(layout)
                        set2.clear(binding.tvSeatCode.id, ConstraintSet.END)
                        // Linking the label's start to the parent's end pushes it past the right
                        // edge, out of view.
                        set2.connect(binding.tvSeatCode.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END)
                        set2.applyTo(layout)
                        val transition2 = AutoTransition()
                        transition2.duration = 500
                        TransitionManager.beginDelayedTransition(layout, transition2)
                    }
                }, 700)
            }

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        })
        TransitionManager.beginDelayedTransition(binding.sectionConstraintLayout, transition)
    }

    private fun convertHtmlToPlainText(htmlString: String): CharSequence {
        // Legacy mode separates block elements with blank lines. Trimming removes those at the
        // ends.
        val result = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        return result.trim()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views once the view is destroyed, while the fragment
        // itself may live on.
        _binding = null
    }

    /**
     * WebView calls these methods on a background thread, so each one hops to the UI thread before
     * touching views or LiveData. Seats are looked up by code in the section captured when the
     * interface was registered, and unknown codes are ignored.
     */
    private inner class SectionInterface internal constructor(private val section: BMSection) {
        @JavascriptInterface
        fun selectSeat(seatCode: String) {
            activity?.runOnUiThread {
                // The code label is shown even when no matching seat is found.
                showSeatCode(seatCode)
                section.seats?.firstOrNull { seat -> seat.code == seatCode }?.let {
                    purchaseViewModel.addSeat(it)
                }
            }
        }

        @JavascriptInterface
        fun removeSeat(seatCode: String) {
            activity?.runOnUiThread {
                section.seats?.firstOrNull { seat -> seat.code == seatCode }?.let {
                    purchaseViewModel.removeSeat(it)
                }
            }
        }
    }
}
