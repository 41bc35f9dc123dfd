/*
 * Lets the user attach an ID by picking an image that holds a QR code, persists the code's text
 * Base64-encoded, and shows it back as a freshly generated QR. onCreate loads the stored value
 * into fanId, and initUI then picks one of two layouts: applySavedQrSaved or applyQrEmpty. The two
 * toggle the same views in opposite directions and rebind the main button's click handler. An
 * image chosen in the photo picker is decoded in readUri, saved through storeFanID, and switches
 * the screen to the saved layout. Three reusable dialogs report success or failure and confirm
 * removal, and no more than one is shown at a time.
 */
package com.sollezo.core.ui.auth

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.sollezo.core.R
import com.sollezo.core.databinding.ActivityFanIdBinding
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.utils.BarcodeUtil
import com.sollezo.core.utils.EncodeUtil
import com.google.android.material.button.MaterialButton

/**
 * Must be launched through start or an explicit intent; it reads no extras.
 */
class FanIdActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FanIdActivity::class.java))
        }

        const val URL_CREATE_FAN_ID = "https://fanliga.mx/"
        const val URL_ABOUT_FAN_ID = "https://fanliga.mx/"
    }

    private lateinit var binding: ActivityFanIdBinding
    private lateinit var successDialog: Dialog
    private lateinit var errorDialog: Dialog
    private lateinit var warningDialog: Dialog

    private lateinit var memoryService: SollezoMemoryService
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Holds the Base64 form of the QR text; the empty string means no ID is saved. It is kept in
     * step with memoryService.bmUserFanId by storeFanID and by the removal confirmation.
     */
    private var fanId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFanIdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        successDialog = Dialog(this, R.style.TransparentDialogTheme)
        errorDialog = Dialog(this, R.style.TransparentDialogTheme)
        warningDialog = Dialog(this, R.style.TransparentDialogTheme)

        memoryService = SollezoMemoryService(this)
        // Must be loaded before initUI runs, because isFanIdSaved reads only this field, not the
        // persisted value.
        fanId = memoryService.bmUserFanId

        binding.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Registration happens in onCreate, before the activity starts, as the result API
        // requires. The button is re-enabled on every result, including a cancelled pick, because
        // the upload click handler disables it to block double launches.
        pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            binding.btnPay.isEnabled = true
            if (uri != null) {
                readUri(uri)
            } else {
                // A cancelled pick returns a null uri and leaves the empty layout in place.
                applyQrEmpty()
            }
        }

        binding.llMakeOne.setOnClickListener {
            openNavWeb(URL_CREATE_FAN_ID)
        }

        binding.llLearMoreFanID.setOnClickListener {
            openNavWeb(URL_ABOUT_FAN_ID)
        }

        initUI()
    }

    // Reads the QR from the picked image and stores its content Base64-encoded
    private fun readUri(uri: Uri) {
        // A null bitmap skips QR reading, so resultData stays null and the error dialog is shown.
        val bitmap = BarcodeUtil.uriToBitmap(contentResolver, uri)
        val resultData = bitmap?.let { BarcodeUtil.readQRCodeFromBitmap(it) }

        if (!resultData.isNullOrEmpty()) {
            val encodedValue = EncodeUtil.encodeStringToBase64(resultData)
            // If encoding returns null, nothing is stored and no dialog appears.
            if (encodedValue != null) {
                storeFanID(encodedValue)
                applySavedQrSaved()
                launchSuccessModal()
            }
        } else {
            launchErrorModal()
        }
    }

    /**
     * Called once from onCreate after the dialogs and fanId are set up.
     */
    private fun initUI() {
        if (isFanIdSaved()) {
            applySavedQrSaved()
        } else {
            applyQrEmpty()
        }
    }

    private fun isFanIdSaved(): Boolean = fanId.isNotEmpty()

    private fun applySavedQrSaved() {
        binding.imgMain.visibility = View.GONE
        binding.tvLinkFanId.visibility = View.GONE
        binding.tvSelectFanID.visibility = View.GONE
        binding.tvQuestionFanID.visibility = View.GONE
        binding.llMakeOne.visibility = View.GONE
        binding.viewLine.visibility = View.GONE
        binding.llLearMoreFanID.visibility = View.GONE
        binding.ivFanIdCard.visibility = View.VISIBLE
        binding.llQrWrapper.visibility = View.VISIBLE

        // setOnClickListener replaces the upload handler set by applyQrEmpty, so the button now
        // opens the removal confirmation.
        binding.btnPay.text = getText(R.string.fan_id_remove_image)
        binding.btnPay.backgroundTintList = ContextCompat.getColorStateList(this, R.color.bm_error)
        binding.btnPay.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.btnPay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.btnPay.setOnClickListener { removeImage() }

        // fanId is decoded back to the raw QR text so the same content can be re-rendered. The
        // margin argument is 24 dp converted to pixels, for example 48 at density 2.0.
        val decodedContent = EncodeUtil.decodeBase64ToString(fanId)
        val qr = BarcodeUtil.generateQRCode(decodedContent, 1200, 1200, dpToPixeles(24))

        if (qr != null) {
            // At this point the ImageView may not be measured and its width may be 0. The scaling
            // therefore waits for the first layout pass, and the listener removes itself so the
            // scaling runs only once.
            binding.imgQrFanId.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val width = dpToPixeles(binding.imgQrFanId.width)
                        // The bitmap is scaled to a square whose side comes from the view's
                        // measured width passed through dpToPixeles, with filtering turned on.
                        val qrScaled = Bitmap.createScaledBitmap(qr, width, width, true)
                        binding.imgQrFanId.setImageBitmap(qrScaled)
                        binding.imgQrFanId.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            )
        }
    }

    /**
     * Reverses every visibility change made by applySavedQrSaved and restores the upload styling
     * on btnPay. It runs on first show, after a cancelled pick and after removal.
     */
    private fun applyQrEmpty() {
        binding.imgMain.visibility = View.VISIBLE
        binding.tvLinkFanId.visibility = View.VISIBLE
        binding.tvSelectFanID.visibility = View.VISIBLE
        binding.tvQuestionFanID.visibility = View.VISIBLE
        binding.llMakeOne.visibility = View.VISIBLE
        binding.viewLine.visibility = View.VISIBLE
        binding.llLearMoreFanID.visibility = View.VISIBLE
        binding.ivFanIdCard.visibility = View.GONE
        binding.llQrWrapper.visibility = View.GONE

        binding.btnPay.text = getText(R.string.fan_id_upload_image)
        // Disabling the button before launching the picker stops a second tap from opening another
        // picker. The pickMedia callback turns it back on.
        binding.btnPay.setOnClickListener {
            binding.btnPay.isEnabled = false
            uploadImage()
        }
        binding.btnPay.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.btnPay.setBackgroundResource(R.drawable.rounded_button)
        binding.btnPay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_link, 0, 0, 0)
        binding.btnPay.setStrokeColorResource(R.color.green_new_style)
    }

    private fun uploadImage() {
        pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun removeImage() {
        launchWarningModal()
    }

    /**
     * Each launch sets the content view again and looks up its views again, so the same Dialog
     * instance can be reused. setCancelable(false) leaves the buttons as the only way to close it.
     */
    private fun launchSuccessModal() {
        successDialog.setContentView(R.layout.dialog_success)
        successDialog.setCancelable(false)

        val tvSuccessTitle = successDialog.findViewById<TextView>(R.id.tvSuccessModalTextTitle)
        val tvSuccessBody = successDialog.findViewById<TextView>(R.id.tvSuccessModalTextDescription)
        val btnSuccessAccept = successDialog.findViewById<MaterialButton>(R.id.btnSuccessAccept)

        tvSuccessTitle.text = getText(R.string.modal_success_header)
        tvSuccessBody.text = getText(R.string.modal_success_body)
        btnSuccessAccept.text = getText(R.string.modal_success_button)
        btnSuccessAccept.setOnClickListener { onCloseModal(successDialog) }

        // If another of the three dialogs is already showing, this request is dropped rather than
        // stacked.
        if (!isAnyDialogShowing()) successDialog.show()
    }

    private fun launchErrorModal() {
        errorDialog.setContentView(R.layout.dialog_error)
        errorDialog.setCancelable(false)

        val tvErrorTitle = errorDialog.findViewById<TextView>(R.id.tvErrorModalTextTitle)
        val tvErrorBody = errorDialog.findViewById<TextView>(R.id.tvErrorModalTextDescription)
        val btnErrorAccept = errorDialog.findViewById<MaterialButton>(R.id.btnErrorAccept)

        tvErrorTitle.text = getText(R.string.fanid_modal_error_header)
        tvErrorBody.text = getText(R.string.fanid_modal_error_body)
        btnErrorAccept.text = getText(R.string.modal_success_button)
        btnErrorAccept.setOnClickListener { onCloseModal(errorDialog) }

        if (!isAnyDialogShowing()) errorDialog.show()
    }

    private fun launchWarningModal() {
        warningDialog.setContentView(R.layout.dialog_remove_fanid)
        warningDialog.setCancelable(false)

        val tvWarningTitle = warningDialog.findViewById<TextView>(R.id.tvWarningModalTextTitle)
        val tvWarningBody =
            warningDialog.findViewById<TextView>(R.id.tvWarningModalTextDescription)
        val btnWarningAccept = warningDialog.findViewById<MaterialButton>(R.id.btnWarningAccept)
        val btnWarningCancel = warningDialog.findViewById<MaterialButton>(R.id.btnWarningCancel)

        tvWarningTitle.text = getText(R.string.fanid_modal_warning_header)
        tvWarningBody.text = getText(R.string.fanid_modal_warning_body)
        btnWarningAccept.text = getText(R.string.modal_success_button)
        btnWarningCancel.text = getText(R.string.fanid_modal_cancel)
        btnWarningCancel.setOnClickListener { onCloseModal(warningDialog) }
        // Clears both the persisted and the in-memory value and resets the layout, then dispatches
        // a back press. The dialog itself is dismissed in onDestroy if it is still showing.
        btnWarningAccept.setOnClickListener {
            memoryService.bmUserFanId = ""
            fanId = ""
            applyQrEmpty()
            onBackPressedDispatcher.onBackPressed()
        }

        if (!isAnyDialogShowing()) warningDialog.show()
    }

    private fun onCloseModal(dialog: Dialog) {
        dialog.cancel()
    }

    /**
     * Updating both copies keeps isFanIdSaved, which reads the field, consistent with what a later
     * onCreate will load.
     */
    private fun storeFanID(base64Str: String) {
        fanId = base64Str
        memoryService.bmUserFanId = base64Str
    }

    private fun isAnyDialogShowing(): Boolean {
        return successDialog.isShowing || errorDialog.isShowing || warningDialog.isShowing
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel by adding 0.5 before truncating. For
     * example, 24 dp at density 2.625 gives 63.0, plus 0.5 makes 63.5, truncated to 63.
     */
    private fun dpToPixeles(dpValue: Int): Int {
        return (dpValue * resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun openNavWeb(url: String) {
        // Opens the URL with ACTION_VIEW in whatever app handles it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Dismisses any dialog still showing so its window does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (successDialog.isShowing) successDialog.dismiss()
        if (errorDialog.isShowing) errorDialog.dismiss()
        if (warningDialog.isShowing) warningDialog.dismiss()
    }

}
