package com.sollezo.tickets.ui.purchase

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentVenueBinding
import com.sollezo.tickets.models.BMVenue
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.gson.Gson
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The venue map. Its SVG lives beside the section maps, under the venue code, and marks each
 * section with an element whose id is the section code; tapping one calls Android.selectSection.
 * The chosen section goes to the view model, and Next (set by PurchaseActivity) opens it. The zone
 * list (VenueZones) chooses sections the same way.
 */
class VenueFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): VenueFragment {
            return VenueFragment()
        }
    }

    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()

    private var _binding: FragmentVenueBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVenueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.wvVenue.setBackgroundColor(Color.TRANSPARENT)
        binding.wvVenue.settings.apply {
            setSupportZoom(true)
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            loadWithOverviewMode = true
        }

        purchaseViewModel.venue.nonNullObserve(viewLifecycleOwner) { venue ->
            binding.tvVenue.text = venue.name

            // Once the map is loaded, the current choice is marked in it.
            binding.wvVenue.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    if (!isAdded || _binding == null)
                        return

                    setSelectedSection()
                }
            }
            binding.wvVenue.addJavascriptInterface(VenueInterface(venue), "Android")
            downloadAndDisplaySvg("https://s3.amazonaws.com/sollezo/venues/${venue.code}/venue.svg")
        }

        // The same bottom bar as in the zone list: availability (or "Precio") and the price of the
        // chosen section, with Next enabled.
        purchaseViewModel.section.nonNullObserve(viewLifecycleOwner) { section ->
            binding.tvZoneSection.text = String.format(
                "%s - %s",
                purchaseViewModel.getSectionZone(section)?.name,
                section.name
            )
            purchaseViewModel.uiController.value = PurchaseUIController(
                infoText = if (purchaseViewModel.venue.value?.event?.showAvailability == 0)
                    "Precio"
                else
                    getString(R.string.availability_holder, section.availability),
                originalPrice = section.originalPrice?.let { getString(R.string.price_holder_float, it) },
                totalText = getString(R.string.price_holder_float, section.price),
                textVisible = true,
                buttonEnabled = true
            )
        }
    }

    override fun onPause() {
        super.onPause()
        binding.wvVenue.removeJavascriptInterface("Android")
    }

    override fun onResume() {
        super.onResume()
        purchaseViewModel.venue.value?.let { venue ->
            binding.wvVenue.addJavascriptInterface(VenueInterface(venue), "Android")
        }
    }

    private fun downloadAndDisplaySvg(url: String) {
        val request = Request.Builder().url(url).build()
        val client = OkHttpClient()
        Thread {
            try {
                val svgData = client.newCall(request).execute().body?.string()
                svgData?.let { data ->
                    val host = activity
                    if (isAdded && view != null && host != null && !host.isFinishing) {
                        host.runOnUiThread {
                            _binding?.wvVenue?.loadDataWithBaseURL(null, data, "image/svg+xml", "UTF-8", null)
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * A section chosen earlier (in the map or the zone list) is marked "selected" again after the
     * map loads.
     */
    private fun setSelectedSection() {
        purchaseViewModel.section.value?.code?.let { sectionCode ->
            binding.wvVenue.evaluateJavascript(
                "(function(){" +
                        "var section = document.getElementById(" + Gson().toJson(sectionCode) + ");" +
                        "if (section) section.classList.add(\"selected\");" +
                        "})()",
                null
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private inner class VenueInterface(private val venue: BMVenue) {
        @JavascriptInterface
        fun selectSection(sectionCode: String) {
            // JavaScript calls arrive off the main thread. Codes with no matching section are
            // ignored.
            activity?.runOnUiThread {
                venue.zones.flatMap { it.sections }
                    .firstOrNull { section -> section.code == sectionCode }
                    ?.let { purchaseViewModel.setSection(it) }
            }
        }
    }
}
