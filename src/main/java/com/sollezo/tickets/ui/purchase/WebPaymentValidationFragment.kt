/*
 * Hosts a WebView where the user pays with the provider selected in the shared PurchaseViewModel,
 * and turns what happens in the page into purchase steps. On view creation the fragment shows a
 * loading dialog, installs the WebView settings and clients, and loads content for the provider.
 * PayPal Plus gets a bundled asset page, Fiserv gets an HTML form or iframe, Mercado Pago Brick
 * gets a script page, and any other provider gets a plain URL. Results come back by three routes:
 * JavaScript bridge objects registered as "Android", progress and page-finished callbacks, and URL
 * interception against the redirect constants. Each route ends by setting purchaseStep or
 * uiController on the view model. One-shot flags keep form submits, status polling and listener
 * injection from repeating across page loads.
 */
package com.sollezo.tickets.ui.purchase

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentPayPalBinding
import com.sollezo.tickets.helpers.MercadopagoBrick
import com.sollezo.tickets.helpers.PaymentProcessors
import com.sollezo.tickets.models.MercadoPagoBrickFormData
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.net.URLDecoder

/**
 * Shows the web view where the user completes the payment with the selected
 * transaction provider and moves the purchase flow according to the result.
 */
class WebPaymentValidationFragment : Fragment() {
    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentPayPalBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so every
     * callback that touches the WebView relies on the view still existing.
     */
    private val binding get() = _binding!!
    /**
     * Read only in onPageFinished, to pass the signed-in user's email, name and phone to the
     * PayPal Plus page.
     */
    private val bmMemoryService by inject<SollezoMemoryService>()
    /**
     * The sharedViewModel delegates give this fragment the same activity-scoped instances that the
     * rest of the purchase flow uses, so setting their values here drives the flow.
     */
    private val dialogViewModel by sharedViewModel<SollezoDialogViewModel>()
    private val purchaseViewModel by sharedViewModel<PurchaseViewModel>()
    private val accountViewModel by sharedViewModel<AccountViewModel>()
    /**
     * Loaded directly for providers without their own branch, and passed as the first argument of
     * paypalPlus on PayPal Plus pages.
     */
    private val url by argument<String>(ARG_URL)
    /**
     * Used only by executePayPalPlus, together with operationId and the payer ID reported by the
     * page.
     */
    private val paymentId by argument<String>(ARG_PAYMENT_ID)
    private val operationId by argument<Int>(ARG_OPERATION_ID)
    /**
     * Fiserv form HTML; setInitialWebViewState prefers it over iframe when both are present.
     */
    private val htmlForm by argument<String>(ARG_HTML_FORM)
    private val iframe by argument<String>(ARG_IFRAME)
    /**
     * Full HTML page for the Mercado Pago Brick form, loaded with the shop base URL.
     */
    private val brickScript by argument<String>(ARG_BRICK_SCRIPT)
    /**
     * Assigned only in the 3DS branch of the Brick purchase callback; checkMercadoPagoPayment
     * converts it with toLong(), so it must already hold a numeric ID.
     */
    private lateinit var operationID: String
    /**
     * Makes sure the Fiserv form named 'frm' is submitted automatically just once, on the first
     * page load that reaches full progress.
     */
    var firstFiservFormSubmit = false
    /**
     * Makes sure Fiserv status polling starts only once for the iframe flow, even though every
     * page load reaches full progress.
     */
    var firstFiservIframeEmbeded = false
    /**
     * The form HTML returned by Fiserv polling. Once it is non-empty it enables the one-time
     * submit and keeps polling from being restarted.
     */
    var htmlFormFromiFrame = ""
    /**
     * Bound to the looper of the thread that creates the fragment; getFiservStatus uses it to poll
     * again after 2000 ms.
     */
    private val fiservHandler = Handler(Looper.myLooper()!!)
    /**
     * Mercado Pago payment ID from the 3DS info, passed to getMercadopagoStatus; it is the empty
     * string when the response carried none.
     */
    private lateinit var mpbPaymentIdmpbPaymentId: String
    /**
     * Set true just before the 3DS page loads. The next full-progress event clears it and injects
     * the COMPLETE listener exactly once.
     */
    var shouldListen3dsMercadoBrick = false

    /**
     * The bridge interface for a WebView element which allows the user to pay with PayPal.
     */
    private inner class PayPalPlusInterface {
        /**
         * Called by the PayPal page script with the payer ID. JavascriptInterface methods run on a
         * WebView worker thread, so the work is posted to the UI thread, and it is skipped if the
         * fragment has no activity.
         */
        @JavascriptInterface
        fun getPayerID(payerId: String) {
            activity?.runOnUiThread {
                loadingScreen.show(parentFragmentManager, "Finalizando compra")
                // The lambda dismisses the dialog shown above and moves the flow to
                // PurchaseSummary.
                purchaseViewModel.executePayPalPlus(
                    operationId = operationId,
                    paymentId = paymentId,
                    payerId = payerId,
                ) {
                    loadingScreen.dismiss()
                    purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                }
            }
        }

        /**
         * Shows the page's error text in an alert that cannot be cancelled. Confirming it ends the
         * session and returns to the provider list.
         */
        @JavascriptInterface
        fun getPaypalError(error: String) {
            activity?.runOnUiThread {
                dialogViewModel.showAlert(
                    requireActivity(),
                    DialogSettings(
                        type = DialogType.ALERT,
                        message = error,
                        title = "Lo sentimos",
                        cancelable = false,
                        positiveButton = DialogButton {
                            // The session-ending controller value is set before the step change,
                            // so observers of the step see the session already ended.
                            purchaseViewModel.uiController.value = PurchaseUIController(endSession = true)
                            purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                        },
                    ),
                )
            }
        }
    }

    /**
     * Registered as "Android" both for the initial Brick form page and for the 3DS page; each
     * registration creates a new instance.
     */
    private inner class MercadoBrickInterface {
        /**
         * Receives the Brick form's card data as JSON and pushes it into mercadoBrickCardData. The
         * observer in initListeners turns that into a purchase call and dismisses the loading
         * dialog shown here.
         */
        @JavascriptInterface
        fun onTryPayment(cardFormData: String) {
            activity?.runOnUiThread {
                loadingScreen.show(parentFragmentManager, "Realizando compra")
                val data = getMercadoPagoBrickData(cardFormData)
                purchaseViewModel.updateBrickCardData(data)
            }
        }

        /**
         * Called by the injected listener when the 3DS frame posts COMPLETE. "approved" moves to
         * PurchaseSummary and "rejected" shows an error. Any other status, including a missing one
         * mapped to "", calls this method again at once with no delay; for example, "pending"
         * repeats the request. A null response does nothing.
         */
        @JavascriptInterface
        fun checkMercadoPagoPayment() {
            purchaseViewModel.getMercadopagoStatus(
                operationID.toLong(),
                mpbPaymentIdmpbPaymentId,
            ) {
                it.response?.let {
                    val status: String = it.status ?: ""
                    when (status) {
                        "approved" -> {
                            purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                        }

                        "rejected" -> {
                            showModalError("Se ha rechazado el pago, intenta con otro método de pago")
                        }

                        else -> {
                            checkMercadoPagoPayment()
                        }
                    }
                }
            }
        }

        /**
         * Gson maps the JSON field names onto MercadoPagoBrickFormData; malformed JSON makes
         * fromJson throw JsonSyntaxException.
         */
        private fun getMercadoPagoBrickData(dataJson: String): MercadoPagoBrickFormData {
            val gson = Gson()
            val mercadoPagoBrickData = gson.fromJson(dataJson, MercadoPagoBrickFormData::class.java)
            return mercadoPagoBrickData
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentPayPalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Order matters: initUI creates the loading dialog that the WebView clients dismiss, and
        // the clients must be installed before setInitialWebViewState starts the first load, or
        // its callbacks would be missed.
        super.onViewCreated(view, savedInstanceState)
        initUI()
        setWebViewSettings(binding.webViewPayment)
        setInitialWebViewState()
        initListeners()
    }

    private fun initUI() {
        // Replaces the shared companion loadingScreen with a new instance carrying the connecting
        // message, then shows it. onPageFinished dismisses it when the first page finishes.
        loadingScreen = LoadingScreen.getInstance(getString(R.string.conecting_with_transaction_provider))
        loadingScreen.show(parentFragmentManager, "")
    }

    /**
     * Acts only for Mercado Pago Brick. The card data is reset to null before observing, so the
     * observer does not start from card data left by an earlier attempt.
     */
    private fun initListeners() {
        val provider = purchaseViewModel.selectedProvider.value
        if (provider?.identifier == PaymentProcessors.MERCADOPAGO_BRICK.identifier) {
            purchaseViewModel.updateBrickCardData(null)
            purchaseViewModel.mercadoBrickCardData.nonNullObserve(viewLifecycleOwner) {
                // isAdded guards requireActivity, which throws when the fragment is detached.
                if (isAdded) {
                    // The callback delivers a pair that is destructured into response and error;
                    // each is handled on its own, so both branches run if both are non-null.
                    purchaseViewModel.purchase(requireActivity()) { (response, error) ->
                        Log.i(
                            WebPaymentValidationFragment::class.java.name,
                            "purchase response => " + response,
                        )
                        loadingScreen.dismiss()
                        response?.let {
                            response.operationID?.let {
                                // The top-level operation ID is recorded in the view model whether
                                // or not a 3DS challenge follows.
                                purchaseViewModel.setIdOperation(it.toString())
                            }
                            // A 3DS challenge is needed. The flag is raised before the 3DS page
                            // loads, so the progress callback for that page is the one that
                            // injects the COMPLETE listener.
                            if (response.three_ds_info?.external_resource_url != null) {
                                shouldListen3dsMercadoBrick = true
                                mpbPaymentIdmpbPaymentId =
                                    response.three_ds_info.paymentId ?: ""
                                startMercadoPagoThreeDs(
                                    paymentId = response.three_ds_info.paymentId ?: "",
                                    creq = "${response.three_ds_info.creq}",
                                    externalResourceUrl = response.three_ds_info.external_resource_url.toString(),
                                )
                                // The purchase's operation ID is preferred over the top-level one.
                                // This is the only place operationID is assigned, and
                                // checkMercadoPagoPayment needs it later.
                                if (response.purchase?.operationID != null || response.operationID != null) {
                                    operationID =
                                        response.purchase?.operationID?.toString()
                                            ?: response.operationID.toString()
                                }
                            } else {
                                // Without 3DS the flow moves to the summary only when some
                                // operation ID came back; otherwise the page stays as it is.
                                if (response.purchase?.operationID != null || response.operationID != null) {
                                    purchaseViewModel.purchaseStep.value =
                                        PurchaseStep.PurchaseSummary
                                }
                            }
                        }
                        error?.let {
                            showModalError(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the 3DS challenge page from the provider's "publicKey" config entry. If that entry is
     * missing nothing loads, and shouldListen3dsMercadoBrick stays true.
     */
    private fun startMercadoPagoThreeDs(
        paymentId: String,
        creq: String,
        externalResourceUrl: String,
    ) {
        // load the HTML of the web view element
        val provider = purchaseViewModel.selectedProvider.value
        val publicKey = provider?.config?.get("publicKey")
        if (publicKey != null) {
            val threeDsScript =
                MercadopagoBrick.getThreeDsScript(
                    brickPublicKey = publicKey,
                    paymentId = paymentId,
                    creq = creq,
                    externalResourceUrl = externalResourceUrl,
                )
            Log.i(WebPaymentValidationFragment::class.java.name, "threeDsScript => " + threeDsScript)
            // The bridge is registered before the load call because an object added with
            // addJavascriptInterface becomes visible to scripts only from the next page load.
            binding.webViewPayment.addJavascriptInterface(MercadoBrickInterface(), "Android")
            // The base URL gives the inline HTML the shop origin rather than an opaque data
            // origin.
            binding.webViewPayment.loadDataWithBaseURL(
                "https://ticketshop.example",
                threeDsScript,
                "text/html",
                "UTF-8",
                null,
            )
        }
    }

    /**
     * Configure the web view element, add a chrome client that reacts when a page
     * has been fully loaded and add a web view client that follows the payment redirects.
     */
    private fun setWebViewSettings(webViewPayment: WebView) {
        // JavaScript is required for the bridges, the injected scripts and the javascript: form
        // submit. DOM storage is enabled for the provider pages. Wide viewport with overview mode
        // fits pages to the screen width, and zoom works by gesture with the on-screen controls
        // hidden.
        val webSettings = webViewPayment.settings
        webSettings.apply {
            setSupportZoom(true)
            setUseWideViewPort(true)
            javaScriptEnabled = true
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            loadWithOverviewMode = true
        }
        webViewPayment.webChromeClient =
            object : WebChromeClient() {
                // Fires repeatedly while a page loads; only the value 100 acts. For example, with
                // only an iframe, the first full load starts polling. When polling returns a form,
                // that form loads, and its full load submits it once.
                override fun onProgressChanged(
                    view: WebView?,
                    newProgress: Int,
                ) {
                    super.onProgressChanged(view, newProgress)
                    val provider = purchaseViewModel.selectedProvider.value
                    val identifier = provider?.identifier
                    if (newProgress == 100) {
                        if (identifier == PaymentProcessors.FISERV_3DS.identifier) {
                            if (htmlForm.isNotEmpty() || htmlFormFromiFrame.isNotEmpty()) {
                                if (firstFiservFormSubmit == false) {
                                    // A javascript: URL runs the script in the current page
                                    // instead of navigating away.
                                    binding.webViewPayment.loadUrl("javascript:document.forms['frm'].submit()")
                                    firstFiservFormSubmit = true
                                }
                            }
                            if (iframe.isNotEmpty()) {
                                if (firstFiservIframeEmbeded == false && htmlFormFromiFrame.isEmpty()) {
                                    getFiservStatus()
                                    firstFiservIframeEmbeded = true
                                }
                            }
                        } else if (identifier == PaymentProcessors.MERCADOPAGO_BRICK.identifier) {
                            // The flag is cleared first, so later page loads do not add a second
                            // message listener.
                            if (shouldListen3dsMercadoBrick) {
                                shouldListen3dsMercadoBrick = false
                                // suscribe and handle the event that shows when a payment has finished
                                val statusJs =
                                    """
                                    const handleBrickStatus = (e) => {
                                     console.log("called!")
                                     console.log(e)
                                      if (e.data.status === "COMPLETE") {
                                          console.log("called! COMPLETE")
                                          console.log(e.data.status)
                                          window.removeEventListener("message", handleBrickStatus);
                                          Android.checkMercadoPagoPayment();
                                      }
                                    };
                                    window.addEventListener("message", handleBrickStatus);
                                    console.log("suscribed to message!");
                                    """.trimIndent()

                                // The listener removes itself after the first COMPLETE message and
                                // then calls the bridge; no result callback is needed.
                                binding.webViewPayment.evaluateJavascript(statusJs, null)
                            }
                        }
                    }
                }

                // Sends page console output, including the injected script's logs, to Logcat;
                // "N/A" stands in when there is no message.
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    Log.i(
                        WebPaymentValidationFragment::class.java.name,
                        consoleMessage?.message() ?: "N/A",
                    )
                    return super.onConsoleMessage(consoleMessage)
                }
            }

        webViewPayment.webViewClient =
            object : WebViewClient() {
                // Dismisses the loading dialog on every finished page. If the fragment is still
                // added and the provider is PayPal Plus, it calls the page's paypalPlus function
                // with the URL, the mode (default "live"), and the user's email, name and phone,
                // each encoded as a JSON string literal.
                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    super.onPageFinished(view, url)
                    loadingScreen.dismiss()
                    if (isAdded) {
                        val provider = purchaseViewModel.selectedProvider.value
                        if (provider?.identifier == PaymentProcessors.PAYPAL_PLUS.identifier) {
                            val user = bmMemoryService.getBmUser()
                            binding.webViewPayment.evaluateJavascript(
                                String.format(
                                    "javascript:paypalPlus(%s,%s,%s,%s,%s)",
                                    toJsStringLiteral(this@WebPaymentValidationFragment.url),
                                    toJsStringLiteral(purchaseViewModel.selectedProvider.value?.config?.get("mode") ?: "live"),
                                    toJsStringLiteral(user?.email ?: ""),
                                    toJsStringLiteral(user?.name ?: ""),
                                    toJsStringLiteral(user?.phone ?: ""),
                                ),
                                null,
                            )
                        }
                        dialogViewModel.onSuccess()
                    }
                }

                // On API 24 and above WebView calls this overload, which sends every provider,
                // Fiserv and Brick included, to the private handler.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    return shouldOverrideUrlLoading(request.url.toString())
                }

                // The older String overload skips the handler for Fiserv and Brick and returns
                // false, so WebView loads those URLs itself.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String,
                ): Boolean {
                    val provider = purchaseViewModel.selectedProvider.value
                    val identifier = provider?.identifier
                    if (identifier != PaymentProcessors.FISERV_3DS.identifier &&
                        identifier != PaymentProcessors.MERCADOPAGO_BRICK.identifier
                    ) {
                        return shouldOverrideUrlLoading(url)
                    }
                    return false
                }

                // Follows the provider redirects and moves the purchase flow to the matching step.
                private fun shouldOverrideUrlLoading(url: String): Boolean {
                    val provider = purchaseViewModel.selectedProvider.value
                    val identifier = provider?.identifier

                    if (identifier == PaymentProcessors.OPENPAY_3DS.identifier) {
                        if (url.contains("openpay3ds")) {
                            val query = Uri.parse(url).getQueryParameter("operationID")
                            query?.let {
                                purchaseViewModel.setIdOperation(query)
                            }
                        }
                    }

                    if (identifier == PaymentProcessors.FISERV_3DS.identifier) {
                        // The test is case-insensitive. The ID is the last path segment, so
                        // ".../Operation/123" gives "123", ".../operation/123?a=1" gives
                        // "123?a=1", and a trailing slash gives "".
                        if (url.lowercase().contains("operation") && !url.lowercase().contains("error")) {
                            val splitUrl = url.split("/")
                            val idOperationlink = splitUrl[splitUrl.size - 1]

                            purchaseViewModel.setIdOperation(idOperationlink)
                            purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                        }
                    }

                    if (identifier == PaymentProcessors.MERCADOPAGO_BRICK.identifier) {
                        // Any Brick URL containing "error" ends the session and returns to the
                        // provider list. Since this is not a redirect constant, the method still
                        // returns false unless a later check matches.
                        if (url.contains("error")) {
                            purchaseViewModel.uiController.value =
                                PurchaseUIController(
                                    endSession = true,
                                )
                            purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                        }
                    }

                    if (identifier == PaymentProcessors.OPENPAY_PSE.identifier) {
                        if (url.contains(REDIRECT_URL_PSE)) {
                            val query = Uri.parse(url).getQueryParameter("operationID")
                            query?.let {
                                purchaseViewModel.setIdOperation(query)
                            }
                        }
                    }

                    // Splitting on "/" gives "https:", "", the host, "purchase", "success",
                    // "operation", then the ID, so index 6 is the ID. For example,
                    // ".../success/operation/123?token=a" records "123". These URLs also contain
                    // REDIRECT_URL_OK, so they then go to the summary.
                    if (url.contains("https://ticketshop.example/purchase/success/operation/")) {
                        val splitUrl = url.split("/").get(6).split("?")
                        purchaseViewModel.setIdOperation(splitUrl.get(0))
                    } else if (url.contains("https://ticketshop.example/purchase/success/bitpay")) {
                        // For ".../purchase/success/bitpay/456", index 6 is "456".
                        val splitUrl = url.split("/").get(6)
                        purchaseViewModel.setIdOperation(splitUrl)
                    }

                    // The checks are substring matches tried in this order, so the first constant
                    // found in the URL decides the step.
                    if (url.contains(REDIRECT_URL_OK)) {
                        purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                    } else if (url.contains(REDIRECT_URL_PENDING)) {
                        purchaseViewModel.purchaseStep.value = PurchaseStep.KreditoDetails
                    } else if (url.contains(REDIRECT_URL_KO)) {
                        // Takes the text between "error=" and "&token" and URL-decodes it. For
                        // example, "?error=Tarjeta%20rechazada&token=x" gives "Tarjeta rechazada",
                        // while "?error=&token=x" gives "" and the default cancellation text.
                        // Malformed % escapes make URLDecoder throw IllegalArgumentException.
                        val message =
                            URLDecoder.decode(url.split("error=").last().split("&token").first(), "UTF-8")
                        val dialogMessage =
                            if (message == "") {
                                "La transacción ha sido cancelada"
                            } else {
                                message
                            }
                        dialogViewModel.showAlert(
                            requireActivity(),
                            DialogSettings(
                                type = DialogType.ALERT,
                                message = dialogMessage,
                                title = "No se pudo realizar la compra",
                                cancelable = false,
                                positiveButton =
                                    DialogButton {
                                        // Confirming always ends the session. OpenPay 3DS and
                                        // Fiserv clear the card and go to CardInfo, or to
                                        // UserCards when saved cards exist. PayPal and Kredito go
                                        // back to the provider list. Any other provider keeps its
                                        // current step.
                                        purchaseViewModel.uiController.value =
                                            PurchaseUIController(endSession = true)
                                        val identifier =
                                            purchaseViewModel.selectedProvider.value
                                                ?.identifier
                                        if (identifier == PaymentProcessors.OPENPAY_3DS.identifier ||
                                            identifier == PaymentProcessors.FISERV_3DS.identifier
                                        ) {
                                            purchaseViewModel.clearCardInfo()
                                            purchaseViewModel.purchaseStep.value =
                                                if (accountViewModel.cards.value.isNullOrEmpty()) {
                                                    PurchaseStep.CardInfo()
                                                } else {
                                                    PurchaseStep.UserCards
                                                }
                                        } else if (identifier == PaymentProcessors.PAYPAL_API.identifier ||
                                            identifier == PaymentProcessors.PAYPAL_PLUS.identifier ||
                                            identifier == PaymentProcessors.KREDITO_API.identifier
                                        ) {
                                            purchaseViewModel.purchaseStep.value =
                                                PurchaseStep.TransactionProviders
                                        }
                                    },
                            ),
                        )
                    } else if (url.contains(REDIRECT_URL_CLOSE)) {
                        val message = "La transacción ha sido cancelada"
                        // On close, only Mercado Pago, Bitpay and Brick return to the provider
                        // list after confirming; other providers only end the session.
                        dialogViewModel.showAlert(
                            requireActivity(),
                            DialogSettings(
                                type = DialogType.ALERT,
                                message = message,
                                title = "No se pudo realizar la compra",
                                cancelable = false,
                                positiveButton =
                                    DialogButton {
                                        purchaseViewModel.uiController.value =
                                            PurchaseUIController(endSession = true)
                                        val identifier =
                                            purchaseViewModel.selectedProvider.value
                                                ?.identifier
                                        when (identifier) {
                                            PaymentProcessors.MERCADOPAGO.identifier,
                                            PaymentProcessors.BITPAY.identifier,
                                            PaymentProcessors.MERCADOPAGO_BRICK.identifier,
                                            -> {
                                                purchaseViewModel.purchaseStep.value =
                                                    PurchaseStep.TransactionProviders
                                            }
                                        }
                                    },
                            ),
                        )
                    } else if (url.contains(REDIRECT_URL_PSE)) {
                        // REDIRECT_URL_PSE is a path fragment rather than a full URL; the OpenPay
                        // PSE block above has already recorded operationID from the query.
                        purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                    } else {
                        // Lets WebView navigate to the URL normally.
                        return false
                    }

                    return true
                }
            }
    }

    /**
     * Loads the HTML code related to the provider only once on view creation.
     * If the WebView element is only supposed to process a URL request, the function
     * loads automatically the URL provided by the provider.
     */
    private fun setInitialWebViewState() {
        // Runs once per view creation. Each bridge is registered before its load call, so the
        // first page can already reach it.
        val provider = purchaseViewModel.selectedProvider.value
        val identifier = provider?.identifier
        when (identifier) {
            PaymentProcessors.PAYPAL_PLUS.identifier -> {
                binding.webViewPayment.addJavascriptInterface(PayPalPlusInterface(), "Android")
                binding.webViewPayment.loadUrl("file:///android_asset/paypalplus.html")
            }
            PaymentProcessors.FISERV_3DS.identifier -> {
                // The form wins over the iframe. When both are empty nothing loads, and the
                // loading dialog stays up because no page finishes.
                val embededHtml =
                    if (htmlForm.isEmpty()) {
                        iframe
                    } else htmlForm
                val htmlFormToRender =
                    if (embededHtml.isEmpty()) {
                        ""
                    } else embededHtml
                if (htmlFormToRender.isNotEmpty()) {
                    // A null base URL loads the markup under an about:blank origin.
                    binding.webViewPayment.loadDataWithBaseURL(
                        null,
                        htmlFormToRender,
                        "text/html",
                        "UTF-8",
                        null,
                    )
                }
            }
            PaymentProcessors.MERCADOPAGO_BRICK.identifier -> {
                Log.i(WebPaymentValidationFragment::class.java.name, brickScript)
                binding.webViewPayment.addJavascriptInterface(MercadoBrickInterface(), "Android")
                binding.webViewPayment.loadDataWithBaseURL(
                    "https://ticketshop.example",
                    brickScript,
                    "text/html",
                    "UTF-8",
                    null,
                )
            }
            else -> binding.webViewPayment.loadUrl(url)
        }
    }

    private fun toJsStringLiteral(value: String?): String = Gson().toJson(value ?: "")

    /**
     * Shared alert for Brick failures, used for a rejected status and for purchase errors.
     * Confirming ends the session and returns to the provider list.
     */
    private fun showModalError(errorMessage: String) {
        dialogViewModel.showAlert(
            requireActivity(),
            DialogSettings(
                type = DialogType.ALERT,
                message = errorMessage,
                title = "No se pudo realizar la compra",
                cancelable = false,
                positiveButton =
                    DialogButton {
                        purchaseViewModel.uiController.value =
                            PurchaseUIController(endSession = true)
                        purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                    },
            ),
        )
    }

    private fun getFiservStatus() {
        // Polls using the operation ID held by the view model. An error shows an alert but does
        // not stop the response branch below.
        purchaseViewModel.getFiservStatus(purchaseViewModel.idOperation) { (response, error) ->
            if (error != null) {
                dialogViewModel.showAlert(
                    requireActivity(),
                    DialogSettings(
                        type = DialogType.ALERT,
                        message = error,
                        title = "Lo sentimos",
                        cancelable = false,
                        positiveButton =
                            DialogButton {
                                purchaseViewModel.uiController.value =
                                    PurchaseUIController(endSession = true)
                                purchaseViewModel.purchaseStep.value =
                                    PurchaseStep.TransactionProviders
                            },
                    ),
                )
            }

            if (response != null) {
                if (!response.received) {
                    // Not received yet, so it asks again after 2000 ms on fiservHandler; polling
                    // stops only when the response is marked received or none comes back.
                    fiservHandler.postDelayed({
                        getFiservStatus()
                    }, 2000)
                } else {
                    if (!response.htmlForm.isNullOrEmpty()) {
                        binding.webViewPayment.loadDataWithBaseURL(
                            null,
                            response.htmlForm,
                            "text/html",
                            "UTF-8",
                            null,
                        )
                        // Remembered so that the full-progress handler submits this form once and
                        // does not restart polling.
                        htmlFormFromiFrame = response.htmlForm
                    } else {
                        // Received without a form, so the payment is done: the operation ID is
                        // recorded and the flow moves to the summary.
                        purchaseViewModel.setIdOperation("${response.operationID}")
                        purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding releases the view hierarchy;
        // binding then throws until onCreateView runs again.
        _binding = null
    }

    companion object {
        /**
         * The redirect constants are matched with contains, so any URL that includes one of them,
         * with any suffix, counts as a match.
         */
        const val REDIRECT_URL_OK = "https://ticketshop.example/purchase/success"
        const val REDIRECT_URL_PENDING = "https://ticketshop.example/purchase/pending"
        private const val REDIRECT_PURCHASE_DOMAIN = "https://ticketshop.example/purchase"
        const val REDIRECT_URL_KO = "https://ticketshop.example/purchase/error"
        const val REDIRECT_URL_CLOSE = "https://ticketshop.example/close"
        const val REDIRECT_URL_PSE = "openpaypse/execute"

        private const val ARG_URL = "URL"
        private const val ARG_PAYMENT_ID = "PAYMENT_ID"
        private const val ARG_OPERATION_ID = "OPERATION_ID"
        private const val ARG_HTML_FORM = "ARG_HTML_FORM"
        private const val ARG_IFRAME = "ARG_IFRAME"
        private const val ARG_BRICK_SCRIPT = "ARG_BRICK_SCRIPT"

        /**
         * Lives in the companion, so one dialog reference is shared by every instance. initUI
         * replaces it on each view creation, and all show and dismiss calls act on whichever
         * instance is current.
         */
        var loadingScreen: DialogFragment = LoadingScreen.getInstance("")

        /**
         * Every argument may be null and is stored under the key its delegate reads; the fragment
         * takes its URL, IDs and HTML only from these arguments.
         */
        @JvmStatic
        fun newInstance(
            url: String?,
            operationID: Int?,
            paymentID: String?,
            htmlForm: String?,
            iframe: String?,
            argBrickScript: String?,
        ) =
            WebPaymentValidationFragment().withArguments(
                ARG_URL to url,
                ARG_PAYMENT_ID to paymentID,
                ARG_OPERATION_ID to operationID,
                ARG_HTML_FORM to htmlForm,
                ARG_IFRAME to iframe,
                ARG_BRICK_SCRIPT to argBrickScript,
            )
    }
}
