/*
 * Shows the last screen of the ticket purchase. The screen either confirms the purchase at once or
 * polls a pending operation until it is approved. It also reacts to challenge and error events
 * from the shared PurchaseViewModel. onViewCreated wires the observers, drops any stored QueueIt
 * session and then picks a path: a CountDownTimer whose ticks call getOrderInfo, or a direct call
 * to succesShopping. Both paths fill the same views, and the timer and the first flag are state
 * they share. Errors and canceled challenges both send the flow back to the transaction provider
 * step by writing the view model's LiveData.
 */
package com.sollezo.tickets.ui.purchase

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.queueit.QueueIt
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.QueueItViewModel
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentPurchaseSummaryBinding
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.ui.utils.ThreeDSChallengeActivity
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PurchaseSummaryFragment : Fragment() {

    /**
     * The backing binding is set in onCreateView; the binding getter throws if it is read before
     * that.
     */
    private var _binding: FragmentPurchaseSummaryBinding? = null
    private val binding: FragmentPurchaseSummaryBinding get() = _binding!!
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private val accountViewModel: AccountViewModel by sharedViewModel()
    private val queueItViewModel: QueueItViewModel by sharedViewModel()
    private val dialogViewModel: SollezoDialogViewModel by sharedViewModel()
    private var timer: CountDownTimer? = null
    /**
     * "0" or an empty string means there is no pending operation to poll, so the success screen is
     * shown directly.
     */
    private var idOperation: String = "0"
    /**
     * Stays false until the first status response has been shown in the pending layout. Because of
     * this, an approval is shown no earlier than the second poll.
     */
    private var first: Boolean = false

    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is started. Cancel resets the flow, and any other result
     * code is handed to the view model for validation.
     */
    private val threeDSChallengeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            purchaseViewModel.uiController.value = PurchaseUIController(resetFlow = true)
            purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
        } else {
            purchaseViewModel.validateChallengeResult()
        }
    }

    /**
     * Returns true in every case, so the QueueIt cleanup in onViewCreated always runs.
     */
    private fun shouldRemoveQueueItInfo(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPurchaseSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pair carries the transaction id and the challenge payload. The event is cleared
        // after launching so that a later re-observation, for example after the view is recreated,
        // does not start the challenge again.
        purchaseViewModel.startChallengeEvent.observe(viewLifecycleOwner){ challenge ->
            challenge?.let {
                startThreeDSChallenge(it.first, it.second)
                purchaseViewModel.clearStartChallengeEvent()
            }
        }
        // Cleared once the dialog is shown, so the same message is not shown again the next time
        // the LiveData is observed.
        purchaseViewModel.errorMessage.observe(viewLifecycleOwner){ errorMsg ->
            errorMsg?.let {
                showModalError(it)
                purchaseViewModel.clearErrorMessage()
            }
        }
        if (shouldRemoveQueueItInfo()) {
            // An empty token means no queue session was stored, and then nothing is sent or
            // cleared.
            val queueItID = QueueIt().getTokenInSharedPreferences(requireActivity())
            if (queueItID.isNotEmpty()) {
                Log.i(this.javaClass.name, "calling remove session with queueID = $queueItID")

                val user = accountViewModel.user.value
                // Requires a loaded user with a public key; otherwise the !! throws before the
                // request is sent. The callback only logs the result.
                queueItViewModel.removeSession(user?.publicKey!!, queueItID) { result ->
                    if (result.error != null) {
                        Log.i(this.javaClass.name, "error=" + result.error)
                    }
                    if (result.response != null) {
                        Log.i(this.javaClass.name, "error=" + result.response)
                    }
                }
                //Once the session removal has been requested, we clear the queueID from shared preferences
                val queueIt = QueueIt()
                // The stored id is cleared right after the removal is requested, without waiting
                // for the callback, so the request is made at most once per stored token.
                queueIt.clearQueueIdFromSharedPreferences(requireActivity())
            }
        }
        // Observed with the fragment itself as owner, not viewLifecycleOwner. Later polling
        // results in getOrderInfo overwrite these same two fields.
        purchaseViewModel.reservation.nonNullObserve(this) { reservation ->
            binding.norder.text = reservation.id.toString()
            binding.evento.text = reservation.event.name
        }

        // The progress view keeps running until succesShopping or an approved poll finishes it.
        binding.progressView.startProgress()

        idOperation = purchaseViewModel.idOperation
        if (!idOperation.equals("0") && !idOperation.equals("")){

            // Runs for 300000 ms and ticks every 3000 ms, which gives roughly 100 status requests
            // over five minutes. onFinish does nothing, so if no approval arrives the pending
            // layout simply stays on screen.
            timer = object: CountDownTimer(300000, 3000) {
                override fun onTick(millisUntilFinished: Long) {
                    getOrderInfo()
                }
                override fun onFinish() {
                }
            }
            timer!!.start()
        }
        else {
            // No operation id, so the success layout is shown with a fixed zero total.
            succesShopping()
        }

        binding.btnorders.setOnClickListener {
            val preferences = requireActivity().getSharedPreferences("PREFERENCES", Activity.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = preferences.edit()
            editor.putBoolean("goOrder", true)
            // commit writes the preference synchronously, so the goOrder flag is stored before the
            // activity finishes.
            editor.commit()

            requireActivity().finish()
        }

        binding.btnrate.setOnClickListener {
            // When the application id matches the checked value, the store page of a different
            // package id is opened instead.
            var packageName = getKoin().getProperty<String>("APPLICATION_ID")
            if (packageName == "com.sollezo.app"){
                packageName = "com.prilero.prilero"
            }
            val uri: Uri = Uri.parse("market://details?id=$packageName")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // To count with Play market backstack, After pressing back button,
            // to taken back to our application, we need to add following flags to intent.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
            }

        }

        binding.btncomment.setOnClickListener {
            // ACTION_SEND with the message/rfc822 type lets the chooser offer email apps. The
            // recipient is prefilled, and the subject and body are left empty.
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@tickets.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            intent.type = "message/rfc822"
            startActivity(Intent.createChooser(intent, "feedback@tickets.example"))
        }
    }

    /**
     * Turns every success view visible and applies the success text, drawables and colours. The
     * approved branch of getOrderInfo repeats these steps, so a change in one usually belongs in
     * the other.
     */
    private fun succesShopping(){
        binding.progressView.finishProgress()
        binding.progressView.visibility = View.GONE
        binding.bgstatus.visibility = View.VISIBLE
        binding.ivPrevious.visibility = View.VISIBLE
        binding.tvEventInfoHeader.visibility = View.VISIBLE
        binding.tvMessage2.visibility = View.VISIBLE
        binding.tvMessage3.visibility = View.VISIBLE
        binding.estatus.text = getString(R.string.succes_shopping)
        binding.description.text = getString(R.string.thanks_shopping)
        binding.total.text = "\$0.00"
        binding.tvMessage2.text = getString(R.string.lbl_success_shopping)
        binding.tvMessage3.text = getString(R.string.lbl_success_shopping2)
        binding.btnorders.visibility = View.VISIBLE
        binding.txtfavorite.visibility = View.VISIBLE
        binding.btnrate.visibility = View.VISIBLE
        binding.btncomment.visibility = View.VISIBLE

        binding.bgstatus.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bgsuccess)
        binding.bgevento.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bgsuccessvent)
        binding.description.setTextColor(Color.parseColor("#557860"))
        binding.lblnorden.setTextColor(Color.parseColor("#557860"))
        binding.lbltotal.setTextColor(Color.parseColor("#557860"))
        binding.ivPrevious.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.check)
        )
    }

    private fun startThreeDSChallenge(transactionId: String, payload: String) {
        // The activity builds the intent and the launcher above receives its result.
        val intent = ThreeDSChallengeActivity.start(requireContext(), transactionId, payload)
        threeDSChallengeLauncher.launch(intent)
    }

    /**
     * Called on each timer tick, so several requests may be in flight at once. A null status
     * leaves the screen unchanged, and the error value is not used. Example: the first tick
     * returns approved == 1 while first is false, so the pending layout is shown and first becomes
     * true. The next approved response then switches to success and cancels the timer.
     */
    private fun getOrderInfo(){
        purchaseViewModel.getStatusOperation(idOperation) { (operationStatus, error) ->
            operationStatus?.let { status ->
                Log.i(this.javaClass.name, "getOrderInfo() = $status")

                binding.bgstatus.visibility = View.VISIBLE
                binding.tvEventInfoHeader.visibility = View.VISIBLE
                binding.tvMessage2.visibility = View.VISIBLE
                binding.tvMessage3.visibility = View.VISIBLE
                binding.ivPrevious.visibility = View.VISIBLE

                if (status.approved == 1 && first){
                    binding.progressView.finishProgress()
                    timer?.cancel()
                    binding.estatus.text = getString(R.string.succes_shopping)
                    binding.description.text = getString(R.string.thanks_shopping)
                    binding.norder.text = status.purchaseID.toString()
                    // A null total leaves the previous total text in place. Otherwise it is
                    // formatted to two decimals, for example 150.5 becomes "$150.50".
                    status.total?.toFloat()?.let { binding.total.text = "\$%.2f".format(it)}
                    binding.evento.text = status.event
                    binding.tvMessage2.text = getString(R.string.lbl_success_shopping)
                    binding.tvMessage3.text = getString(R.string.lbl_success_shopping2)
                    binding.btnorders.visibility = View.VISIBLE
                    binding.txtfavorite.visibility = View.VISIBLE
                    binding.btnrate.visibility = View.VISIBLE
                    binding.btncomment.visibility = View.VISIBLE

                    binding.bgstatus.background = ContextCompat.getDrawable(requireContext(), R.drawable.bgsuccess)
                    binding.bgevento.background = ContextCompat.getDrawable(requireContext(), R.drawable.bgsuccessvent)
                    binding.description.setTextColor(Color.parseColor("#557860"))
                    binding.lblnorden.setTextColor(Color.parseColor("#557860"))
                    binding.lbltotal.setTextColor(Color.parseColor("#557860"))
                    binding.ivPrevious.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.check))
                    binding.progressView.visibility = View.GONE
                }
                else {
                    val user = accountViewModel.user.value
                    binding.estatus.text = getText(R.string.payinproccess)
                    // Builds HTML so that the user's email appears in bold between the two
                    // description strings.
                    binding.description.text = Html.fromHtml("<html>"
                            + getString(R.string.lbl_description_proccess)
                            + "<b>" + user?.email + "</b>" + getString(R.string.lbl_description_proccess2) + "</html>"
                    )
                    binding.norder.setText(status.id.toString())
                    status.total?.toFloat()?.let { binding.total.text = "\$%.2f".format(it)}
                    binding.evento.text = status.event
                    binding.tvMessage2.text = getString(R.string.lbl_proccess_shopping)
                    binding.tvMessage3.text = getString(R.string.lbl_proccess_shopping2)
                    // INVISIBLE, not GONE, so the buttons keep their space and the layout does not
                    // shift when they appear on success.
                    binding.btnorders.visibility = View.INVISIBLE
                    binding.txtfavorite.visibility = View.INVISIBLE
                    binding.btnrate.visibility = View.INVISIBLE
                    binding.btncomment.visibility = View.INVISIBLE

                    // Set only after the pending layout has been shown, so the approved branch
                    // runs from the next response on.
                    first = true
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed without pressing the button. Its action resets the flow in
     * the same way as a canceled challenge.
     */
    private fun showModalError(errorMsg: String){
        dialogViewModel.showAlert(
            requireActivity(),
            DialogSettings(
                type = DialogType.ALERT,
                message = errorMsg,
                title = "No se pudo realizar la compra",
                cancelable =  false,
                positiveButton = DialogButton("Aceptar") {
                    purchaseViewModel.uiController.value = PurchaseUIController(resetFlow = true)
                    purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                },
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the polling so no further ticks update views after the view has been destroyed.
        timer?.cancel()
    }

    companion object {
        @JvmStatic
        fun newInstance() = PurchaseSummaryFragment()
    }
}
