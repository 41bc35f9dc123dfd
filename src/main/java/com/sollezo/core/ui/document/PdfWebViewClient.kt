package com.sollezo.core.ui.document

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.sollezo.core.viewmodels.SollezoDialogViewModel

/**
 * A WebView can't draw a PDF by itself, so the document is opened in an embedded viewer page. The
 * shared dialog shows the loading while the page loads and the error if it fails.
 */
class PdfWebViewClient(
    private val webView: WebView,
    private val dialogViewModel: SollezoDialogViewModel
) : WebViewClient() {

    /**
     * Set when the page failed, so that its end keeps the error on screen.
     */
    private var failed = false

    init {
        webView.webViewClient = this
    }

    fun loadPdfUrl(url: String) {
        webView.loadUrl(PDF_VIEWER_URL + Uri.encode(url))
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        failed = false
        dialogViewModel.show(null, true, true)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (!failed) dialogViewModel.onSuccess()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Only the page itself failing counts; a missing image or script of the viewer does not.
        if (request?.isForMainFrame == true) {
            failed = true
            dialogViewModel.onError(error?.description?.toString())
        }
    }

    companion object {
        private const val PDF_VIEWER_URL = "https://docs.google.com/gview?embedded=true&url="
    }
}
