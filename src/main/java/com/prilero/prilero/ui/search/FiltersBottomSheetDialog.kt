/*
 * Shows a full-height bottom sheet with up to three collapsible sections of single-choice
 * checkboxes, and hands the chosen values to the hosting search activity. newInstance puts the
 * option lists, preselections and section flags into fields, which onSaveInstanceState and
 * onCreate carry across recreation. onViewCreated then builds the section headers and checkbox
 * rows from those fields. Each checkbox listener writes the shared selected field for its group
 * and rewrites that section's header, so Apply simply reads the three fields. Clear resets fields,
 * headers and checkboxes together, and both onCreateDialog and onStart force the sheet open at
 * full height.
 */
package com.prilero.prilero.ui.search

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prilero.prilero.R
import com.prilero.prilero.databinding.ModalFiltersBinding

class FiltersBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView. The non-null getter below throws if it is
     * used outside that window.
     */
    private var _binding: ModalFiltersBinding? = null
    private val binding get() = _binding!!
    /**
     * True while a section's checkbox list is visible. Each click handler passes the old value to
     * toggleSection before flipping it, and picks the arrow icon from the new value.
     */
    private var isCategoriesExpanded = false
    private var isVenuesExpanded = false
    private var isSubtitlesExpanded = false

    /**
     * Option lists that the checkboxes are built from. Empty lists give a section with a header
     * but no rows.
     */
    private var categories: List<String> = emptyList()
    private var venues: List<String> = emptyList()
    private var subtitles: List<String> = emptyList()
    private var team: String = ""

    /**
     * The current single choice per group, where null means no filter. These are the values Apply
     * sends, and the headers show them next to the section title.
     */
    private var selectedCategory: String? = null
    private var selectedVenue: String? = null
    private var selectedSubtitle: String? = null

    /**
     * When false, the section header and its divider are set to GONE in onViewCreated.
     */
    private var showCategories: Boolean = true
    private var showVenues: Boolean = true
    private var showSubtitles: Boolean = true

    companion object {
        const val TAG = "FiltersBottomSheetDialog"
        /**
         * The three selections and three visibility flags are optional. A selection that is not in
         * its list leaves every box unchecked, but it still shows in the header and is still sent
         * on Apply.
         */
        fun newInstance(
            team: String,
            categories: List<String>,
            venues: List<String>,
            subtitles: List<String>,
            selectedCategory: String? = null,
            selectedVenue: String? = null,
            selectedSubtitle: String? = null,
            showCategories: Boolean = true,
            showVenues: Boolean = true,
            showSubtitles: Boolean = true
        ): FiltersBottomSheetDialog {
            // Values are stored in fields, not in the fragment arguments. A fragment the system
            // recreates through its no-argument constructor gets them back from its saved state.
            return FiltersBottomSheetDialog().apply {
                this.team = team
                this.categories = categories
                this.venues = venues
                this.subtitles = subtitles
                this.selectedCategory = selectedCategory
                this.selectedVenue = selectedVenue
                this.selectedSubtitle = selectedSubtitle
                this.showCategories = showCategories
                this.showVenues = showVenues
                this.showSubtitles = showSubtitles
            }
        }
    }

    /**
     * Restores only on recreation. On first creation savedInstanceState is null, so the values set
     * by newInstance stay.
     */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            team = getString("team", "")
            // A missing list key falls back to an empty list. A missing selection key reads back
            // as null, meaning no filter.
            categories = getStringArrayList("categories").orEmpty()
            venues = getStringArrayList("venues").orEmpty()
            subtitles = getStringArrayList("subtitles").orEmpty()
            selectedCategory = getString("selectedCategory")
            selectedVenue = getString("selectedVenue")
            selectedSubtitle = getString("selectedSubtitle")
            // getBoolean defaults to false, so the three show flags depend on onSaveInstanceState
            // having written them.
            showCategories = getBoolean("showCategories")
            showVenues = getBoolean("showVenues")
            showSubtitles = getBoolean("showSubtitles")
        }
    }

    override fun onSaveInstanceState(outState: android.os.Bundle) {
        super.onSaveInstanceState(outState)
        // The lists are copied into ArrayList so they match the getStringArrayList reads in
        // onCreate. Null selections are stored as null and read back as null.
        outState.putAll(bundleOf(
            "team" to team,
            "categories" to ArrayList(categories),
            "venues" to ArrayList(venues),
            "subtitles" to ArrayList(subtitles),
            "selectedCategory" to selectedCategory,
            "selectedVenue" to selectedVenue,
            "selectedSubtitle" to selectedSubtitle,
            "showCategories" to showCategories,
            "showVenues" to showVenues,
            "showSubtitles" to showSubtitles
        ))
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Runs once the dialog is shown, because the sheet view only exists inside the dialog's
        // window by then.
        dialog.setOnShowListener { _ ->
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // With skipCollapsed set, a downward drag hides the sheet instead of stopping at
                // the peek height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Remove the max height limit to allow full screen expansion
                behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                 behavior.maxHeight = ViewGroup.LayoutParams.MATCH_PARENT

                behavior.halfExpandedRatio = 0.5f

                // Set the sheet height to full screen
                val layoutParams = it.layoutParams
                // The height has to be set on the sheet view's own layout params, and reassigning
                // them makes the view lay out again.
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = layoutParams
            }
        }
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        _binding = ModalFiltersBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Order matters here. The visibility flags and headers are set first, and the expanded state
     * of the categories section must be set before setupListeners, whose toggle reads
     * isCategoriesExpanded.
     */
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "Categories: ${categories.size}")
        Log.d(TAG, "Venues: ${venues.size}")
        Log.d(TAG, "Subtitles: ${subtitles.size}")

        // Set up each section with proper titles and visibility
        binding.llCategories.visibility = if (showCategories) View.VISIBLE else View.GONE
        // Every checkbox list starts hidden. Only categories may be opened just below, so the
        // venue and country sections start collapsed with their flags false.
        binding.llCategoriesCheckboxes.visibility = View.GONE
        binding.viewCategoriesDivider.visibility = if (showCategories) View.VISIBLE else View.GONE
        (binding.llCategories.getChildAt(0) as TextView).apply {
            // Child 0 of each section layout is assumed to be the title TextView. Any other first
            // child makes this cast throw.
            text = createTitleWithSelection("Categorías", selectedCategory)
        }

        binding.llSubtitles.visibility = if (showSubtitles) View.VISIBLE else View.GONE
        binding.llSubtitlesCheckboxes.visibility = View.GONE
        binding.viewSubtitlesDivider.visibility = if (showSubtitles) View.VISIBLE else View.GONE
        (binding.llSubtitles.getChildAt(0) as TextView).apply {
            text = createTitleWithSelection("Países", selectedSubtitle)
        }

        binding.llVenues.visibility = if (showVenues) View.VISIBLE else View.GONE
        binding.llVenuesCheckboxes.visibility = View.GONE
        binding.viewVenuesDivider.visibility = if (showVenues) View.VISIBLE else View.GONE
        (binding.llVenues.getChildAt(0) as TextView).apply {
            text = createTitleWithSelection("Recintos", selectedVenue)
        }

        // Expand the categories section by default when it is shown
        if (showCategories) {
            // If showCategories is false the flag stays false, so the first click on that hidden
            // header would expand it.
            binding.ivCategoriesArrow.setImageResource(R.drawable.ic_arrow_up)
            binding.llCategoriesCheckboxes.visibility = View.VISIBLE
            isCategoriesExpanded = true
        }

        setupListeners()
        setupCategoryCheckboxes()
        setupVenueCheckboxes()
        setupSubtitleCheckboxes()

        // Set the title text
        binding.titleFilter.text = team
    }

    /**
     * Returns plain text when there is no selection. Otherwise the title is bold and followed by
     * the selection in gray. Example: "Categorías" and "Rock" give "Categorías Rock", with bold on
     * 0..10 and gray on 11..15, while the space at index 10 stays unstyled.
     */
    private fun createTitleWithSelection(baseTitle: String, selection: String?): SpannableString {
        if (selection == null) {
            return SpannableString(baseTitle)
        }

        val fullText = "$baseTitle $selection"
        val spannableString = SpannableString(fullText)

        spannableString.setSpan(
            TextAppearanceSpan("", Typeface.BOLD, -1, null, null),
            0,
            baseTitle.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The selection span also passes a fixed text size, so the selected value is drawn at that
        // size and not the header's own.
        val grayColor = ColorStateList.valueOf(requireContext().getColor(R.color.gray_600))
        spannableString.setSpan(
            TextAppearanceSpan("", Typeface.NORMAL, 32, grayColor, null),
            baseTitle.length + 1,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    private fun setupCategoryCheckboxes() {
        binding.llCategoriesCheckboxes.apply {
            // Clears any earlier rows so a second call does not duplicate the checkboxes.
            removeAllViews()
            categories.forEach { category ->
                val checkBox = CheckBox(requireContext()).apply {
                    text = category
                    setTextColor(Color.BLACK)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_8)
                    }
                    // The checked state is set before the listener is attached, so restoring the
                    // preselection does not fire it.
                    isChecked = category == selectedCategory

                    // Checking a box stores its value, then unchecks its siblings. Each sibling's
                    // listener then runs with isChecked false, but the field already holds the new
                    // value, so the else-if branch skips it and the header keeps the new choice.
                    // Unchecking the currently selected box clears the field and the header.
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            selectedCategory = category
                            (binding.llCategories.getChildAt(0) as TextView).apply {
                                text = createTitleWithSelection("Categorías", category)
                            }

                            // Uncheck other checkboxes in this group
                            children.forEach { child ->
                                if (child is CheckBox && child != buttonView) {
                                    child.isChecked = false
                                }
                            }
                        } else if (selectedCategory == category) {
                            // Reached only when the user unchecks the selected box itself, which
                            // leaves the group with no filter.
                            selectedCategory = null
                            (binding.llCategories.getChildAt(0) as TextView).apply {
                                text = createTitleWithSelection("Categorías", null)
                            }
                        }
                    }
                }
                // Rows are added in list order, and each one owns a listener bound to its own
                // value.
                addView(checkBox)
            }
        }
    }

    /**
     * Same single-choice pattern as the categories section, but applied to venues and the
     * "Recintos" header.
     */
    private fun setupVenueCheckboxes() {
        binding.llVenuesCheckboxes.apply {
            removeAllViews()
            venues.forEach { venue ->
                val checkBox = CheckBox(requireContext()).apply {
                    text = venue
                    setTextColor(Color.BLACK)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_8)
                    }
                    // The checked state is set before the listener is attached, so building the
                    // preselected row does not fire it.
                    isChecked = venue == selectedVenue

                    setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            selectedVenue = venue
                            (binding.llVenues.getChildAt(0) as TextView).apply {
                                text = createTitleWithSelection("Recintos", venue)
                            }

                            // Uncheck other checkboxes in this group
                            children.forEach { child ->
                                if (child is CheckBox && child != buttonView) {
                                    child.isChecked = false
                                }
                            }
                        } else if (selectedVenue == venue) {
                            selectedVenue = null
                            (binding.llVenues.getChildAt(0) as TextView).apply {
                                text = createTitleWithSelection("Recintos", null)
                            }
                        }
                    }
                }
                addView(checkBox)
            }
        }
    }

    /**
     * Same single-choice pattern again, for subtitles under the "Países" header.
     */
    private fun setupSubtitleCheckboxes() {
        binding.llSubtitlesCheckboxes.apply {
            removeAllViews()
            subtitles.forEach { subtitle ->
                val checkBox = CheckBox(requireContext()).apply {
                    text = subtitle
                    setTextColor(Color.BLACK)
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        bottomMargin = resources.getDimensionPixelSize(R.dimen.margin_8)
                    }
                    // The checked state is set before the listener is attached, so the initial
                    // check does not change the header.
                    isChecked = subtitle == selectedSubtitle

                    setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked) {
                            selectedSubtitle = subtitle
                            (binding.llSubtitles.getChildAt(0) as TextView).apply {
                                text = createTitleWithSelection("Países", subtitle)
                            }

                            // Uncheck other checkboxes in this group
                            children.forEach { child ->
                                if (child is CheckBox && child != buttonView) {
                                    child.isChecked = false
                                }
                            }
                        } else if (selectedSubtitle == subtitle) {
                            selectedSubtitle = null
                            (binding.llSubtitles.getChildAt(0) as TextView).apply {
                                text = createTitleWithSelection("Países", null)
                            }
                        }
                    }
                }
                addView(checkBox)
            }
        }
    }

    private fun setupListeners() {
        // Closing leaves the current selections unsent, because only the Apply button passes them
        // on.
        binding.ivClose.setOnClickListener { dismiss() }

        binding.btnCleanFilters.setOnClickListener {
            // Only resets the state inside the dialog. Nothing is sent until Apply is pressed.
            clearAllCheckboxes()
        }

        binding.btnApply.setOnClickListener {
            // Null values are kept in the map, so the receiver sees all three keys, and a null
            // value means no filter for that key.
            val selectedFilters = mapOf(
                "category" to selectedCategory,
                "venue" to selectedVenue,
                "subtitle" to selectedSubtitle
            )

            (activity as? BMSearchPathActivity)?.applyFilters(selectedFilters)
            // The sheet is dismissed whether or not the host activity matched the cast above.
            dismiss()
        }

        // Toggle categorías
        binding.llCategories.setOnClickListener {
            val categoriesSection = binding.llCategoriesCheckboxes
            // toggleSection gets the state from before the click. For example, true hides the list
            // and the flag then becomes false, so the arrow shows ic_arrow_down.
            toggleSection(categoriesSection, isCategoriesExpanded)
            isCategoriesExpanded = !isCategoriesExpanded
            binding.ivCategoriesArrow.setImageResource(
                if (isCategoriesExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            )
        }

        // Toggle recintos
        binding.llVenues.setOnClickListener {
            val venuesSection = binding.llVenuesCheckboxes
            toggleSection(venuesSection, isVenuesExpanded)
            isVenuesExpanded = !isVenuesExpanded
            binding.ivVenuesArrow.setImageResource(
                if (isVenuesExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            )
        }

        // Toggle subtítulos
        binding.llSubtitles.setOnClickListener {
            val subtitlesSection = binding.llSubtitlesCheckboxes
            toggleSection(subtitlesSection, isSubtitlesExpanded)
            isSubtitlesExpanded = !isSubtitlesExpanded
            binding.ivSubtitlesArrow.setImageResource(
                if (isSubtitlesExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            )
        }
    }

    /**
     * isExpanded is the current state, so the section's visibility becomes its opposite.
     */
    private fun toggleSection(view: View, isExpanded: Boolean) {
        // Alternar visibilidad
        view.visibility = if (isExpanded) View.GONE else View.VISIBLE
    }

    private fun clearAllCheckboxes() {
        // Clear state variables
        selectedCategory = null
        // The fields are cleared before the boxes are unchecked. Then each listener that fires
        // finds a selection that no longer equals its value and changes nothing. Unchecking first
        // would let the selected box's listener clear its own field and header, which is redundant
        // but harmless.
        selectedVenue = null
        selectedSubtitle = null

        // Reset section titles
        (binding.llCategories.getChildAt(0) as TextView).apply {
            // The headers are rebuilt with no selection, so each one shows its plain bold-free
            // title.
            text = createTitleWithSelection("Categorías", null)
        }
        (binding.llVenues.getChildAt(0) as TextView).apply {
            text = createTitleWithSelection("Recintos", null)
        }
        (binding.llSubtitles.getChildAt(0) as TextView).apply {
            text = createTitleWithSelection("Países", null)
        }

        // Clear checkboxes
        binding.llCategoriesCheckboxes.children.forEach { view ->
            (view as? CheckBox)?.isChecked = false
        }
        binding.llVenuesCheckboxes.children.forEach { view ->
            (view as? CheckBox)?.isChecked = false
        }
        binding.llSubtitlesCheckboxes.children.forEach { view ->
            (view as? CheckBox)?.isChecked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the view tree after it is destroyed. The
        // dialog's listeners must not touch binding after this point.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so after the fragment returns from the background the sheet is
        // expanded at full height again.
        dialog?.let { dialog ->
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            
            // Make the container take full height
            val layoutParams = bottomSheet?.layoutParams
            // Only the height of the existing params object is changed here, and the params are
            // not reassigned to the view.
            layoutParams?.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            
            BottomSheetBehavior.from(bottomSheet!!).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                // The sheet cannot be dragged, so swiping cannot collapse or hide it, and the
                // skipCollapsed setting no longer takes effect through gestures.
                isDraggable = false
            }
        }
    }
}
