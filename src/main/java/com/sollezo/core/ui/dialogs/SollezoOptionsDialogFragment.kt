/*
 * Turns an OptionsManager into a list dialog: newInstance maps the options to their names and
 * wraps onSubmit in a callback that takes a position, and onViewCreated hands the names, the
 * selected name and that callback to OptionsAdapter. onCreate must run after newInstance has set
 * the callback.
 */
package com.sollezo.core.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.sollezo.core.databinding.FragmentSollezoOptionsDialogBinding

/**
 * Lists the options of an OptionsManager by their names; tapping one hands it to onSubmit and
 * closes the dialog.
 */
class SollezoOptionsDialogFragment : AppCompatDialogFragment() {

    /**
     * Built in the same order as manager.options, so a list position indexes both lists alike.
     */
    private var optionNames: List<String> = emptyList()
    /**
     * Null when the manager has no selected option; it is passed as a name, not as an index.
     */
    private var selectedOptionName: String? = null

    /**
     * Kept out of the arguments because it holds the caller's lambda; after a recreation it is null
     * and the dialog closes.
     */
    private var onOptionSelected: ((Int) -> Unit)? = null

    private var _binding: FragmentSollezoOptionsDialogBinding? = null
    private val binding: FragmentSollezoOptionsDialogBinding
        get() = checkNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onOptionSelected == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSollezoOptionsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvOptions.adapter = OptionsAdapter(optionNames, selectedOptionName) { position ->
            onOptionSelected?.invoke(position)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding getter throws, so view access must stay between onCreateView and
        // onDestroyView.
        _binding = null
    }

    companion object {

        val TAG: String = SollezoOptionsDialogFragment::class.java.simpleName

        @JvmStatic
        fun <T> newInstance(manager: OptionsManager<T>) = SollezoOptionsDialogFragment().apply {
            optionNames = manager.options.map(manager.optionNameFetcher)
            selectedOptionName = manager.selectedOption?.let(manager.optionNameFetcher)
            // The lambda captures the manager's options list, and a position is an index into that
            // list.
            onOptionSelected = { position -> manager.onSubmit(manager.options[position]) }
        }
    }
}
