/*
 * Holds the selected app section for observers, starting at EVENTS, and replaces it each time
 * setAppSection is called.
 */
package com.prilero.prilero.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilero.prilero.model.AppSection

class MainViewModel : ViewModel() {
    private val _appSection = MutableLiveData<AppSection>()

    val appSection: LiveData<AppSection>
        get() = _appSection

    init {
        _appSection.value = AppSection.EVENTS
    }

    /**
     * Assigns value directly, so callers must be on the main thread.
     */
    fun setAppSection(appSection: AppSection) {
        _appSection.value = appSection
    }
}
