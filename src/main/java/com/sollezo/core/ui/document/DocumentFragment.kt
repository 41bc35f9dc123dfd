/*
 * Displays a document in a WebView and, for PDFs, can offer a download. newInstance packs the
 * address and both flags into arguments that the delegated properties read back. onViewCreated
 * sets up zoom, then chooses a path by whether the address contains ".pdf". The binding lives only
 * from onCreateView to onDestroyView.
 */
package com.sollezo.core.ui.document

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import com.sollezo.core.databinding.FragmentDocumentBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DocumentFragment : Fragment() {

    companion object {

        const val ARG_DOCUMENT = "DOCUMENT"
        const val ARG_ZOOM = "ZOOM"
        const val ARG_SHOW_DOWNLOAD_BUTTON = "SHOW_DOWNLOAD_BUTTON"

        @JvmStatic
        fun newInstance(document: String, isZoom: Boolean = false, showDownloadButton: Boolean = false) =
            DocumentFragment().withArguments(ARG_DOCUMENT to document, ARG_ZOOM to isZoom, ARG_SHOW_DOWNLOAD_BUTTON to showDownloadButton)
    }

    // region Members
    private var _binding: FragmentDocumentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the hosting activity, so fragments in that activity share one instance; it is
     * handed to the PDF client below.
     */
    private val dialogViewModel: SollezoDialogViewModel by sharedViewModel()
    private val document: String by argument(ARG_DOCUMENT)
    private val isZoom: Boolean by argument(ARG_ZOOM, false)
    private val showDownloadButton: Boolean by argument(ARG_SHOW_DOWNLOAD_BUTTON, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.documentWebView.setBackgroundColor(Color.TRANSPARENT)
        binding.documentWebView.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
            // textZoom is a percentage, so 350 draws text at three and a half times normal size.
            if (isZoom) textZoom = 350
        }
        // A plain substring test, so an address like report.pdf?x=1 also takes this branch.
        if (document.contains(".pdf")) {
            binding.btnDownload.setOnClickListener { download() }
            binding.btnDownload.visibility = if (showDownloadButton) View.VISIBLE else View.GONE
            binding.documentWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            binding.documentWebView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // PDFs go through PdfWebViewClient instead of loadUrl; JavaScript and DOM storage are
            // enabled only on this branch.
            PdfWebViewClient(binding.documentWebView, dialogViewModel).apply { loadPdfUrl(document) }
        } else {
            binding.documentWebView.loadUrl(document)
            binding.btnDownload.visibility = View.GONE
        }
    }

    // region Services
    private fun download() {
        // Queues a system download into the public Downloads folder; with no context or no
        // DownloadManager, the nullable casts make it do nothing.
        val request = DownloadManager.Request(Uri.parse(document)).apply {
            setDescription("Descargando Archivo...")
            setTitle("TicketApp SPEI")
            allowScanningByMediaScanner()
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The file name is guessed from the address, with application/pdf as the MIME hint.
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(document, null, "application/pdf"))
        }
        (context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager)?.enqueue(request)
    }

    // region Overrides
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDocumentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
