/*
 * Collects tax identification data during a purchase and sets what the shared purchase button
 * does. After the view is created, the fragment builds the list adapter, wires the text fields and
 * pickers, then loads the user's saved records through AccountViewModel. Choosing a saved record
 * fills the form and hides the number field; "add new" clears it. validate() publishes a
 * PurchaseUIController whose action creates the record, updates it, or skips saving, depending on
 * fieldsModified and idTax. Every path that succeeds ends in setReservation(), which moves
 * purchaseStep forward. isInitializing keeps programmatic field changes from counting as user
 * edits.
 */
package com.sollezo.tickets.ui.purchase

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollezo.core.R
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.models.UserTax
import com.sollezo.core.models.UserTaxResponse
import com.sollezo.core.models.UserTaxUpdate
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.databinding.FragmentTaxBinding
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FragmentTax : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view binding exists only while the
     * view does.
     */
    private var _binding: FragmentTaxBinding? = null

    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()

    private val accountViewModel: AccountViewModel by sharedViewModel()

    private val dialogViewModel: SollezoDialogViewModel by sharedViewModel()

    private lateinit var taxIdentificationAdapter: TaxIdentificationAdapter

    /**
     * While true, picker choices do not set fieldsModified, and text changes neither set it nor
     * call validate().
     */
    private var isInitializing = false
    /**
     * Decides whether the button action saves the form or just moves to the next step.
     */
    private var fieldsModified = false
    /**
     * Server id of the loaded record: 0 means the form holds a new record (addTax), above 0 means
     * an existing one (updateTax).
     */
    private var idTax: Int = 0
    private var errorDialog: Dialog? = null

    /**
     * regime and typePerson hold the codes sent to the server, not the labels shown in the fields.
     */
    private var regime: String = ""
    private var typePerson: String = ""
    private var typeId: String ="CC"

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    companion object {
        @JvmStatic
        fun newInstance() = FragmentTax()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTaxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        // Must come before initSetup: the load results call taxIdentificationAdapter, a lateinit,
        // which fails if it is still unset when they run.
        setupRecyclerView()
        initSetup()
        setupAddNewButton()
        binding.tiTypeID.setText("CC")
    }

    private fun setupAddNewButton() {
        // Sets fieldsModified to true and idTax to 0 through clearFields, so the button action
        // becomes addTax.
        binding.tvAddNew.setOnClickListener {
            clearFields()
            fieldsModified = true
            // Has to follow clearFields, which resets adding-new to false.
            taxIdentificationAdapter.setAddingNew(true)
            binding.tilNumber.visibility = View.VISIBLE
            validate()
        }
    }

    /**
     * Each setText on a text field fires the text-change listeners, which mark the form modified
     * unless isInitializing is set. Resetting idTax to 0 makes the next save a create.
     */
    private fun clearFields() {
        binding.tiName.setText("")
        binding.tiLast.setText("")
        binding.tiNumber.setText("")
        binding.tiTypePerson.setText("")
        binding.tiRegime.setText("")
        regime = ""
        typePerson = ""
        idTax = 0
        taxIdentificationAdapter.setAddingNew(false)
        binding.tilNumber.visibility = View.VISIBLE
    }

    fun setupTypeID() {

        // Only one identity type is offered, matching the fixed value of typeId.
        val options = arrayOf("CC")
        binding.tiTypeID.setOnClickListener {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Selecciona una opci\u00f3n")
            builder.setItems(options) { dialog, which ->
                binding.tiTypeID.setText(options[which])
                if (!isInitializing) {
                    fieldsModified = true
                }
                validate()
            }
            builder.setNegativeButton("Cancelar") { dialog, _ ->
                dialog.dismiss()
                // Cancelling still revalidates, so the button state is republished.
                validate()
            }
            builder.show()

        }
    }

    fun setupTypePerson() {

        val options = arrayOf("Persona jurídica", "Persona natural", "Otro")
        // Parallel to options by index: which = 1 shows "Persona natural" and stores
        // "PERSON_ENTITY".
        val optionsCode = arrayOf("LEGAL_ENTITY", "PERSON_ENTITY", "OTHER_ENTITY")

        binding.tiTypePerson.setOnClickListener {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Selecciona una opci\u00f3n")
            builder.setItems(options) { dialog, which ->
                binding.tiTypePerson.setText(options[which])
                typePerson = optionsCode[which]
                if (!isInitializing) {
                    fieldsModified = true
                }
                validate()
            }
            builder.setNegativeButton("Cancelar") { dialog, _ ->
                dialog.dismiss()
                validate()
            }
            builder.show()

        }
    }

    fun initSetup() {
        // Reset synchronously at the end of this method, so it only covers work done inside this
        // call, not results that arrive later.
        isInitializing = true
        val fields = listOf(binding.tiName, binding.tiLast, binding.tiNumber)
        fields.forEach { field ->
            field.addOnTextChanged {
                if (!isInitializing) {
                    fieldsModified = true;
                    validate();
                }
            }
        }
        setupTypeID()
        setupTypePerson()
        setupRegime()
        getUserTax()
        isInitializing = false
    }
    fun validate() {
        // Example: a number of "12345" passes the 5–12 digit check, while "1234" or "12a45" fails.
        // The type-of-person check reads the label text, but the regime check reads the stored
        // code.
        val nameValid = binding.tiName.text.toString().length > 1
        val lastNameValid = binding.tiLast.text.toString().length > 1
        val idNumberValid = binding.tiNumber.text.toString().matches(Regex("^\\d{5,12}$"))
        // typeId only ever holds "CC" in this code, so this check always passes.
        val idTypeValid = typeId.length > 1
        val typePersonValid = binding.tiTypePerson.text.toString().length > 1
        val regimeValid = regime.length > 1

        // A hidden number field means an existing record is selected, so the number is not
        // checked.
        val isValid =  if (binding.tilNumber.visibility == View.GONE) {
            (nameValid && lastNameValid && idTypeValid && typePersonValid && regimeValid)
        }else{
            (nameValid && lastNameValid && idNumberValid && idTypeValid && typePersonValid && regimeValid)
        }

        if (isValid) {
            // The action is read when the button is pressed. For example, an edited form with
            // idTax 0 calls addTax, with idTax 7 calls updateTax, and an unedited form goes
            // straight to setReservation.
            purchaseViewModel.uiController.value = PurchaseUIController(buttonEnabled = true){
                if (fieldsModified && idTax == 0){
                    addTax()
                }else if (fieldsModified && idTax > 0){
                    updateTax()
                }else{
                    setReservation()
                }
            }

        } else {
            // An invalid form hides and disables the button.
            purchaseViewModel.uiController.value = PurchaseUIController(isButtonVisible = false, buttonEnabled = false)
        }
    }

    fun addTax() {
        val first_name = binding.tiName.text.toString()
        val last_name = binding.tiLast.text.toString()
        val id_tax = binding.tiNumber.text.toString()
        // The UserTax arguments are positional, so their order must match the constructor.
        val userTax = UserTax(id_tax, typePerson, regime, typeId, first_name, last_name, accountViewModel.publicKey)

        // Dismissed in both the success and the error callback.
        val dialogLoading = LoadingScreen.getInstance(getString(R.string.updating_profile_changes))
        (dialogLoading as DialogFragment).show(parentFragmentManager, "")
        accountViewModel.saveUserTax(userTax, {
            dialogLoading.dismiss()
            // purchaseViewModel.idTax holds the identity number, not the server id; initDateTax
            // matches records by identityID for that reason.
            purchaseViewModel.idTax = id_tax
            // The new record is cached with id 0, because no server id is read from the save
            // result.
            val item = UserTaxResponse(0, first_name, last_name, id_tax, typeId, null, null, typePerson, regime)
            purchaseViewModel.taxData = purchaseViewModel.taxData.plus(item)
            setReservation()
        }, {
            dialogLoading.dismiss()
            dialogViewModel.show(it, false, false)
        })
    }

    fun updateTax() {
        val first_name = binding.tiName.text.toString()
        val last_name = binding.tiLast.text.toString()
        val id_tax = binding.tiNumber.text.toString()
        val userTax = UserTaxUpdate(id = idTax, kindOfPerson = typePerson, regime = regime, firstName = first_name, lastName = last_name, identityID = id_tax, identityType = typeId, publicKey = accountViewModel.publicKey)

        val dialogLoading = LoadingScreen.getInstance(getString(R.string.updating_profile_changes))
        (dialogLoading as DialogFragment).show(parentFragmentManager, "")
        accountViewModel.updateUserTax(userTax, {
            dialogLoading.dismiss()
            purchaseViewModel.idTax = id_tax
            val item = UserTaxResponse(idTax, first_name, last_name, id_tax, typeId, null, null, typePerson, regime)
            // Replaces only the cached entry with the same server id and leaves the others
            // unchanged.
            purchaseViewModel.taxData = purchaseViewModel.taxData.map { if (it.id == idTax) item else it }
            setReservation()
        }, {
            dialogLoading.dismiss()
            dialogViewModel.show(it, false, false)
        })
    }

    fun getUserTax() {
        val dialogLoading = LoadingScreen.getInstance(getString(com.sollezo.tickets.R.string.loading))
        (dialogLoading as DialogFragment).show(parentFragmentManager, "")
        // The request is made inside the observer, so it runs each time the observer is invoked.
        accountViewModel.user.nonNullObserve(viewLifecycleOwner) {
            val idUser = accountViewModel.user.value?.id ?: 0L
            accountViewModel.getUserTax(bmKey = accountViewModel.publicKey, idUser = idUser.toInt()) { responseObject ->
                dialogLoading.dismiss()
                // When the response is null, the previously cached taxData is used instead, if
                // there is any.
                if (responseObject.response != null) {
                    purchaseViewModel.taxData = responseObject.response?.taxData ?: listOf()
                    if (purchaseViewModel.taxData.isEmpty()) {
                        //No tiene registros
                        newTax()
                    } else {
                        //Hay registros
                        initDateTax()
                    }
                } else {
                    if (purchaseViewModel.taxData.isEmpty()) {
                        //No tiene registros
                        taxIdentificationAdapter.setItems(emptyList())
                        newTax()
                    } else {
                        //Hay registros
                        initDateTax()
                    }
                }
                // Runs in every branch, so the button state matches the form once loading ends.
                validate()
            }
        }
    }

    /**
     * Shows the cached records and fills the form from the one matching the saved identity number.
     * If none matches, the first record fills the form but is not marked as selected in the
     * adapter.
     */
    fun initDateTax(){
        taxIdentificationAdapter.setItems(purchaseViewModel.taxData)

        // Buscar el registro cuya identificación coincide con la guardada
        val idTax = purchaseViewModel.idTax
        val selectedTax = purchaseViewModel.taxData.find { it.identityID == idTax }

        // Mostrar el botón para agregar uno nuevo
        binding.tvAddNew.visibility = View.VISIBLE

        // Si encontramos un registro coincidente, seleccionarlo
        if (selectedTax != null) {
            // Encontrar la posición del registro en la lista
            val position = purchaseViewModel.taxData.indexOf(selectedTax)
            // Seleccionar este elemento en el adapter y llenar el formulario
            taxIdentificationAdapter.setSelectedPosition(position)
            fillTaxInformation(selectedTax)
        } else {
            // Si no hay coincidencia, usar el primer elemento por defecto
            val firstTax = purchaseViewModel.taxData.firstOrNull()
            if (firstTax != null) {
                fillTaxInformation(firstTax)
            }
        }
    }

    fun newTax() {
        clearFields()
        fieldsModified = true
        taxIdentificationAdapter.setAddingNew(true)
        binding.tilNumber.visibility = View.VISIBLE
        validate()
    }

    private fun initUI() {
        errorDialog = Dialog(requireContext(), R.style.TransparentDialogTheme)
    }

    private fun setupRecyclerView() {
        // Filling the form clears fieldsModified, so right after tapping a row the button proceeds
        // without saving.
        taxIdentificationAdapter = TaxIdentificationAdapter { selectedTax ->
            // Llenar el formulario con la información del elemento seleccionado
            fillTaxInformation(selectedTax)
            validate()
        }
        binding.rvIdentifications.layoutManager = LinearLayoutManager(binding.rvIdentifications.context)
        binding.rvIdentifications.adapter = taxIdentificationAdapter
    }

    /**
     * Sets isInitializing around the setText calls so they do not count as edits. Hides the number
     * field, so validate skips the number check.
     */
    private fun fillTaxInformation(taxResponse: UserTaxResponse) {
        fieldsModified = false
        isInitializing = true

        // Llenar los campos del formulario
        binding.tiName.setText(taxResponse.first_name ?: "")
        binding.tiLast.setText(taxResponse.last_name ?: "")
        binding.tiNumber.setText(taxResponse.identityID ?: "")
        // Uses the fixed typeId, not a value from the response.
        binding.tiTypeID.setText(typeId)
        idTax = taxResponse.id ?: 0

        purchaseViewModel.idTax = taxResponse.identityID

        // Convertir códigos de régimen y tipo de persona a texto si es necesario
        val regimeText = getOptionRegimeLabel(taxResponse.regime ?: "")
        val typePersonText = getOptionPersonLabel( taxResponse.kind_of_person ?: "")

        binding.tiRegime.setText(regimeText)
        binding.tiTypePerson.setText(typePersonText)

        regime = taxResponse.regime ?: ""
        typePerson = taxResponse.kind_of_person ?: ""
        binding.tilNumber.visibility = View.GONE

        isInitializing = false
    }

    fun setupRegime() {
        val options = arrayOf(
            "Responsable de IVA",
            "No responsable de IVA",
            "Impuesto Nacional al Consumo",
            "No responsable de INC",
            "Responsable de IVA e INC",
            "Régimen especial"
        )

        // Same order as options; a choice maps by index to the code stored in regime.
        val optionsCode = arrayOf(
            "COMMON_REGIME",
            "SIMPLIFIED_REGIME",
            "NATIONAL_CONSUMPTION_TAX",
            "NOT_REPONSIBLE_FOR_CONSUMPTION",
            "INC_IVA_RESPONSIBLE",
            "SPECIAL_REGIME"
        )

        binding.tiRegime.setOnClickListener {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Selecciona una opci\u00f3n")
            builder.setItems(options) { dialog, which ->
                binding.tiRegime.setText(options[which])
                regime = optionsCode[which]
                if (!isInitializing) {
                    fieldsModified = true
                }
                validate()
            }
            builder.setNegativeButton("Cancelar") { dialog, _ ->
                dialog.dismiss()
                validate()
            }
            builder.show()
        }
    }

    /**
     * Lookup by position, e.g. "SPECIAL_REGIME" is at index 5 and gives "Régimen especial". Both
     * lists must stay in the same order as the arrays in setupRegime.
     */
    fun getOptionRegimeLabel(value: String): String? {
        val options = listOf(
            "Responsable de IVA",
            "No responsable de IVA",
            "Impuesto Nacional al Consumo",
            "No responsable de INC",
            "Responsable de IVA e INC",
            "Régimen especial"
        )
        val optionsList = listOf(
            "COMMON_REGIME",
            "SIMPLIFIED_REGIME",
            "NATIONAL_CONSUMPTION_TAX",
            "NOT_REPONSIBLE_FOR_CONSUMPTION",
            "INC_IVA_RESPONSIBLE",
            "SPECIAL_REGIME",
        )
        val index = optionsList.indexOf(value)
        return if (index != -1) options[index] else null // Devuelve el label correspondiente o null si no se encuentra
    }

    /**
     * Returns null for any code not in the map, including an empty string.
     */
    fun getOptionPersonLabel(value: String): String? {
        val map = mapOf<String, String>(
            "LEGAL_ENTITY" to "Persona jurídica",
            "PERSON_ENTITY" to "Persona natural",
            "OTHER_ENTITY" to "Otro"
        )
        return map[value]
    }

    /**
     * Picks the next step: extraFeatures present leads to Complements, otherwise extras leads to
     * Extras, otherwise TransactionProviders.
     */
    private fun setReservation() {
        // let is called without ?., so a missing reservation or event still runs the block and
        // ends at TransactionProviders.
        purchaseViewModel.reservation.value?.event.let { event ->
            purchaseViewModel.purchaseStep.value = when {
                !event?.extraFeatures.isNullOrEmpty() -> PurchaseStep.Complements
                !event?.extras.isNullOrEmpty() -> PurchaseStep.Extras
                else -> PurchaseStep.TransactionProviders

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view.
        _binding = null
    }
}
