/*
 * Loads the FAQ list from FAQDataSource into LiveData. getFAQs sets faqs when the load succeeds,
 * or sets error to the handleException message when it fails, and screens observe both.
 */
package com.sollezo.core.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.datasources.FAQDataSource
import com.sollezo.core.helpers.NetworkRequestHelpers
import com.sollezo.core.ui.document.FAQ
import kotlinx.coroutines.launch

class FAQViewModel(
    private val faqDataSource: FAQDataSource
) : ViewModel() {

    /**
     * Holds no value until a load succeeds.
     */
    private val _faqs = MutableLiveData<List<FAQ>?>()
    val faqs: LiveData<List<FAQ>?>
        get() = _faqs

    /**
     * A later successful load does not reset this, so an earlier message stays set.
     */
    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?>
        get() = _error

    /**
     * Loads the questions and answers; a failure leaves the list as it was and sets error.
     */
    fun getFAQs() {
        // Setting value directly is allowed here because viewModelScope runs on the main thread.
        viewModelScope.launch {
            try {
                _faqs.value = faqDataSource.getFAQ()
            } catch (e: Exception) {
                e.printStackTrace()
                _error.value = NetworkRequestHelpers.handleException(e)
            }
        }
    }
}
