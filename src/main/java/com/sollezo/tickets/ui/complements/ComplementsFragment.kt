/*
 * Lets the user pick complement items for each extra feature of the reserved event, as one step of
 * the purchase flow. It seeds a per-feature selection summary in the shared PurchaseViewModel and
 * shows the features through ComplementsAdapter, which is handed the view model. On every change
 * to that summary it re-checks each feature's rules, records completion and error messages, and
 * enables the shared purchase button only when every entry is completed. Pressing the button
 * stores the selected items, adds their price to the reservation subtotal and moves to the next
 * step. initialState must run before initListeners, because the observer uses the lateinit
 * adapter.
 */
package com.sollezo.tickets.ui.complements

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.tickets.databinding.FragmentComplementsBinding
import com.sollezo.tickets.models.ComplementsItemsSummarized
import com.sollezo.tickets.models.ComplementsSummarized
import com.sollezo.tickets.models.ExtraFeatures
import com.sollezo.tickets.models.PurchaseExtraFeature
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.ui.complements.adapter.ComplementsAdapter
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ComplementsFragment : Fragment() {
    private var _binding: FragmentComplementsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var complementsAdapter: ComplementsAdapter
    /**
     * Koin's sharedViewModel scopes this to the activity, so selections and step state are shared
     * with the other purchase steps.
     */
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentComplementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.i(ComplementsFragment::class.java.name, "onViewCreated()")
        initialState()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initialState() {
        // The button stays disabled until validComplements has run at least once.
        purchaseViewModel.uiController.value = PurchaseUIController(
            buttonEnabled = false,
            buttonAction = null
        )

        // Without extra features the list and adapter are never set up.
        val complements =
            purchaseViewModel.reservation.value?.event?.extraFeatures ?: return

        // The stored summary is reused only when it has an entry for every feature, for example
        // when returning to this step. Otherwise it is rebuilt from scratch, and earlier
        // selections are dropped.
        val complementsMap = if (complements.all {
                purchaseViewModel.complementsSummarized.value?.get(it.id) != null
            }) {
            purchaseViewModel.complementsSummarized.value!!
        } else {
            setupInitialComplements(complements)
        }

        purchaseViewModel.setComplements(complementsMap)

        complementsAdapter = ComplementsAdapter(complements, purchaseViewModel)

        binding.rvComplementsItems.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = complementsAdapter
        }
    }

    /**
     * Builds a map from feature id to its summary, holding one entry per item that has an id.
     * Features or items with a null id are skipped, so a feature with no usable items gets no
     * entry.
     */
    private fun setupInitialComplements(complements: List<ExtraFeatures>) =
        buildMap {
            complements.forEach { complement ->
                val complementId = complement.id ?: return@forEach
                // A null single counts as 0, which means multi-choice.
                val single = complement.single ?: 0
                val items = complement.items.orEmpty()
                var oneSelected = false

                items.forEach { item ->
                    val itemId = item.id ?: return@forEach
                    // In single-choice complements only the first item with a minimum starts preselected
                    val min = item.min.takeIf { (single == 0) || (single == 1 && !oneSelected) } ?: 0
                    val max = item.max ?: 0
                    // A single value other than 0 or 1 gives every item 0 preselected and 0
                    // remaining.
                    val remaining = if ((single == 0) || (single == 1 && !oneSelected)) max - min else 0
                    if (single == 1 && min != 0) oneSelected = true

                    // getOrPut creates the feature's entry when its first item is seen. The
                    // arguments are the preselected count, the remaining headroom, the max and the
                    // configured min, whatever was preselected.
                    getOrPut(complementId) {
                        ComplementsSummarized(
                            completed = false,
                            items = mutableMapOf()
                        )
                    }.items[itemId] = ComplementsItemsSummarized(min, remaining, max, item.min ?: 0)
                }
            }
        }

    private fun initListeners() {
        // Each update re-validates and then redraws the whole list.
        purchaseViewModel.complementsSummarized.nonNullObserve(viewLifecycleOwner) { updatedMap ->
            purchaseViewModel.reservation.value?.event?.extraFeatures?.forEach {
                // Used only for logging. A null feature id looks up key 0.
                val id = it.id ?: 0
                Log.i(ComplementsFragment::class.java.name, updatedMap[id].toString())
            }

            validComplements()
            complementsAdapter.notifyDataSetChanged()
        }
    }

    private fun validComplements() {
        val reservation = purchaseViewModel.reservation.value ?: return
        val complements = reservation.event?.extraFeatures ?: return
        val selectedComplements =
            purchaseViewModel.complementsSummarized.value ?: return

        // Walks the summary entries, not the features, and skips entries that have no matching
        // feature.
        selectedComplements.forEach { (id, complementSelected) ->
            val complement = complements.firstOrNull { it.id == id } ?: return@forEach
            val single = complement.single
            val required = complement.required

            val selectedItems = complementSelected.items
                .filterValues { it.selected > 0 }
                .keys

            when {
                // Single choice: more than one selected item is always incomplete. No selection is
                // complete only when the feature isn't required. Exactly one selection must reach
                // that item's configured min.
                single == 1 -> {
                    if (selectedItems.size > 1) {
                        // No error text is passed here, so the view model's default applies.
                        purchaseViewModel.updateComplementCompletion(id, completed = false)
                    } else if (selectedItems.isEmpty()) {
                        val isRequired = required == 1
                        purchaseViewModel.updateComplementCompletion(
                            complementId = id,
                            completed = !isRequired,
                            error = if (!isRequired) "" else "Uno de los seleccionados no cumple con el mínimo requerido"
                        )
                    } else {
                        val selectedId = selectedItems.first()
                        val selectedItem = complementSelected.items[selectedId] ?: return@forEach
                        val configItem = complement.items?.firstOrNull { it.id == selectedId } ?: return@forEach

                        val completed = selectedItem.selected >= (configItem.min ?: 0)
                        purchaseViewModel.updateComplementCompletion(
                            complementId = id,
                            completed = completed,
                            error = if (completed) "" else "Uno de los seleccionados no cumple con el mínimo requerido"
                        )
                    }
                }

                // Required multi-choice needs at least one selection. Each selected item passes if
                // it has no remaining headroom or reaches its min; if its summary or config is
                // missing, it fails.
                required == 1 -> {
                    if (selectedItems.isEmpty()) {
                        purchaseViewModel.updateComplementCompletion(
                            complementId = id,
                            completed = false,
                            error = "Elige al menos una de las siguientes opciones\n"
                        )
                    } else {
                        val completed = selectedItems.all { itemId ->
                            val selected = complementSelected.items[itemId] ?: return@all false
                            val config = complement.items?.firstOrNull { it.id == itemId } ?: return@all false
                            (selected.remaining <= 0) || (selected.selected >= (config.min ?: 0))
                        }
                        purchaseViewModel.updateComplementCompletion(
                            complementId = id,
                            completed = completed,
                            error = if (completed) "" else "Uno de los seleccionados no cumple con el mínimo requerido"
                        )
                    }
                }

                else -> {
                    // Optional multi-choice: unselected items and items without config pass, and
                    // selected items must reach their min.
                    val completed = complementSelected.items.all { (itemId, selected) ->
                        if (selected.selected == 0) return@all true
                        val config = complement.items?.firstOrNull { it.id == itemId } ?: return@all true
                        selected.selected >= (config.min ?: 0)
                    }
                    purchaseViewModel.updateComplementCompletion(
                        complementId = id,
                        completed = completed,
                        error = if (completed) "" else "Uno de los seleccionados no cumple con el mínimo requerido"
                    )
                }
            }
        }

        // An empty summary map makes this true, which enables the button.
        val isCompleted = selectedComplements.values.all { it.completed }
        purchaseViewModel.uiController.value = PurchaseUIController(
            buttonEnabled = isCompleted,
            buttonAction = {
                if (isCompleted) {
                    addComplementsToPurchase()
                    saveComplementsTotal()
                    goToNextStep()
                }
            }
        )
    }

    /**
     * Flattens the summary into one PurchaseExtraFeature per selected item, with the selected
     * count as the quantity.
     */
    private fun addComplementsToPurchase() {
        purchaseViewModel.setExtraFeatures(buildList {
            purchaseViewModel.complementsSummarized.value?.forEach { (complementID, complement) ->
                complement.items.forEach { (itemID, item) ->
                    if (item.selected > 0) this += PurchaseExtraFeature(complementID, itemID, item.selected)
                }
            }
        })
    }

    /**
     * Prices are looked up by a "featureId-itemId" string key, and a missing price counts as 0.
     * Example: feature 3, item 7, price 50 and quantity 2 gives "3-7" and adds 100.
     */
    private fun saveComplementsTotal() {
        val complementsPrices = purchaseViewModel.reservation.value?.event?.extraFeatures?.flatMap {
            val extraFeatureId = it.id
            it.items.orEmpty().mapNotNull { item ->
                val id = item.id ?: return@mapNotNull null
                Pair("$extraFeatureId-$id", item.price ?: 0)
            }
        }?.toMap() ?: return

        // A null quantity adds nothing.
        val complementsTotal = purchaseViewModel.extraFeatures.fold(0) { acc, complement ->
            acc + (complementsPrices["${complement.featureID}-${complement.itemID}"] ?: 0) * (complement.quantity ?: 0)
        }
        purchaseViewModel.setComplementsTotal(complementsTotal)
        // Mutates the shared reservation in place. A null subtotal stays null.
        purchaseViewModel.reservation.value?.also { it.subtotal = it.subtotal?.plus(complementsTotal) }
    }

    private fun goToNextStep() {
        // Goes to Extras when either extras or purchaseExtras is non-empty, and otherwise to
        // transaction providers.
        purchaseViewModel.purchaseStep.value =
            when {
                !purchaseViewModel.reservation.value?.event?.extras.isNullOrEmpty() -> PurchaseStep.Extras
                purchaseViewModel.reservation.value?.event?.purchaseExtras.orEmpty()
                    .isNotEmpty() -> PurchaseStep.Extras

                else -> PurchaseStep.TransactionProviders
            }
    }

    /**
     * Factory used by callers instead of the constructor. It takes no arguments because all state
     * comes from the shared view model.
     */
    companion object {
        @JvmStatic
        fun newInstance() = ComplementsFragment()
    }
}
