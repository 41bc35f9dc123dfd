package com.sollezo.core.ui.dialogs

import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentSollezoGenericDialogBinding
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.viewmodels.DialogState
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Shows a DialogSettings: an ALERT with its title, message and buttons, an INPUT with the field its
 * InputManager describes, or a PROGRESS that the caller dismisses.
 */
class BMGenericDialogFragment : AppCompatDialogFragment() {

    /**
     * Shared with the host activity: an INPUT dialog closes on its SUCCESS and shows its ERROR.
     */
    private val viewModel: SollezoDialogViewModel by sharedViewModel()

    /**
     * Kept out of the arguments because its buttons hold lambdas; after a recreation it is null and
     * the dialog closes.
     */
    private var settings: DialogSettings? = null

    private var _binding: FragmentSollezoGenericDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding: FragmentSollezoGenericDialogBinding
        get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settings = settings
        if (settings == null) {
            dismissAllowingStateLoss()
            return
        }
        isCancelable = settings.cancelable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSollezoGenericDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = settings ?: return

        binding.tvTitleMain.text = settings.title
        binding.tvTitleMain.isVisible = !settings.title.isNullOrEmpty()
        binding.tvTitleMain.gravity = if (settings.isTitleCentered) Gravity.CENTER_HORIZONTAL else Gravity.START
        binding.tvMessage.text = settings.message
        binding.tvMessage.isVisible = !settings.message.isNullOrEmpty()
        binding.tilInput.isVisible = settings.type == DialogType.INPUT
        binding.progressView.isVisible = settings.type == DialogType.PROGRESS

        when (settings.type) {
            DialogType.ALERT -> setUpAlert(settings)
            DialogType.INPUT -> setUpInput(settings)
            DialogType.PROGRESS -> {
                binding.btnPositive.isVisible = false
                binding.btnNegative.isVisible = false
                binding.progressView.startProgress()
            }
        }
    }

    private fun setUpAlert(settings: DialogSettings) {
        binding.btnPositive.text = settings.positiveButton?.text ?: getString(R.string.accept)
        binding.btnPositive.setOnClickListener {
            settings.positiveButton?.onClick?.invoke()
            dismiss()
        }
        setUpNegativeButton(settings)
    }

    private fun setUpInput(settings: DialogSettings) {
        val inputManager = settings.inputManager
        binding.etInput.setText(inputManager?.text)
        binding.tilInput.hint = inputManager?.hint
        inputManager?.inputType?.let { binding.etInput.inputType = it }
        inputManager?.maxCharacters?.let { binding.etInput.filters = arrayOf(InputFilter.LengthFilter(it)) }

        binding.btnPositive.text = settings.positiveButton?.text ?: getString(R.string.accept)
        // The dialog stays open after submitting: the view model's SUCCESS closes it and its
        // ERROR is shown under the field.
        binding.btnPositive.setOnClickListener {
            binding.tilInput.error = null
            settings.positiveButton?.onClick?.invoke()
            inputManager?.onSubmit?.invoke(binding.etInput.text?.toString() ?: "")
        }
        setUpNegativeButton(settings)

        // The state that was already there when the dialog opened belongs to an earlier request.
        val stateOnOpen = viewModel.state.value
        viewModel.state.nonNullObserve(viewLifecycleOwner) { state ->
            if (state === stateOnOpen) return@nonNullObserve
            when (state.dialogState) {
                DialogState.SUCCESS -> dismiss()
                DialogState.ERROR -> binding.tilInput.error = state.message
                DialogState.LOADING -> Unit
            }
        }
    }

    private fun setUpNegativeButton(settings: DialogSettings) {
        val negativeButton = settings.negativeButton
        // An INPUT dialog can always be left without submitting.
        binding.btnNegative.isVisible = negativeButton != null || settings.type == DialogType.INPUT
        binding.btnNegative.text = negativeButton?.text ?: getString(R.string.cancel)
        binding.btnNegative.setOnClickListener {
            negativeButton?.onClick?.invoke()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {

        val TAG: String = BMGenericDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(settings: DialogSettings) = BMGenericDialogFragment().apply {
            this.settings = settings
        }
    }
}
