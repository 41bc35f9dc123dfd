/*
 * Shows a full-screen dialog whose contents follow the state of a view model that Koin shares with
 * the host activity. Each emitted state is split into state, message, cancelable and showProgress.
 * LOADING shows the message and either the progress view or the OK button. SUCCESS finishes the
 * progress and then either shows the message or dismisses. ERROR makes the dialog cancelable and
 * shows the message with OK. The binding lives only from onCreateView to onDestroyView, and the
 * dialog dismisses itself whenever the screen pauses.
 */
package com.sollezo.core.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentSollezoDialogBinding
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.DialogState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SollezoDialogFragment : AppCompatDialogFragment() {

    private val viewModel: SollezoDialogViewModel by sharedViewModel()

    private var _binding: FragmentSollezoDialogBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentSollezoDialogBinding
        get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.SollezoDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSollezoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the inflated layout to draw a background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.nonNullObserve(this) { (state, message, cancelable, showProgress) ->
            when(state) {
                DialogState.LOADING -> {
                    // LOADING takes cancelability from the state, while ERROR always forces it to
                    // true.
                    isCancelable = cancelable
                    binding.tvMessage.gravity = Gravity.CENTER
                    binding.tvMessage.visibility = if (message != null) VISIBLE else GONE
                    // Example: LOADING with showProgress true shows the progress view; with false,
                    // the OK button appears instead.
                    binding.progressView.visibility = if (showProgress) VISIBLE else GONE
                    binding.btnOk.visibility = if (!showProgress) VISIBLE else GONE
                    if (showProgress) binding.progressView.startProgress()
                    binding.tvMessage.text = message
                }
                DialogState.SUCCESS -> {
                    binding.tvMessage.gravity = Gravity.START
                    if (showProgress) binding.progressView.finishProgress()
                    // A SUCCESS with a null message dismisses at once; otherwise the dialog waits
                    // for OK.
                    message?.let { text ->
                        binding.tvMessage.text = text
                        binding.tvMessage.visibility = VISIBLE
                        binding.btnOk.visibility = VISIBLE
                    } ?: dismiss()
                }
                DialogState.ERROR -> {
                    isCancelable = true
                    if (showProgress) binding.progressView.setError()
                    // ERROR hides the progress view whatever showProgress is.
                    binding.progressView.visibility = GONE
                    binding.tvMessage.gravity = Gravity.START
                    binding.tvMessage.text = message
                    binding.tvMessage.visibility = if (message != null) VISIBLE else GONE
                    binding.btnOk.visibility = VISIBLE
                }
            }
        }

        binding.btnOk.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // With the transparent background, MATCH_PARENT on both axes makes the dialog cover the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * dismissAllowingStateLoss avoids the exception dismiss throws once state has been saved.
     */
    override fun onPause() {
        // The dialog is not kept once the screen is paused
        dismissAllowingStateLoss()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the view hierarchy while the fragment lives on.
        _binding = null
    }

    companion object {

        val TAG: String = SollezoDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() = SollezoDialogFragment()

        @JvmStatic
        fun lazyInstance() = lazy { newInstance() }
    }
}
