/*
 * Koin module of view model factories; each `get()` resolves a constructor dependency from the
 * Koin graph when the view model is created, so those dependencies must be registered in modules
 * passed alongside this one.
 */
package com.prilero.prilero.di

import com.prilero.prilero.viewmodels.BMHomeViewModel
import com.prilero.prilero.viewmodels.BMHomeViewV2Model
import com.prilero.prilero.viewmodels.BMSearchPathViewModel
import com.prilero.prilero.viewmodels.BMSearchViewModel
import com.prilero.prilero.viewmodels.EventViewModel
import com.prilero.prilero.viewmodels.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val sollezoAppModule = module {

    viewModel { MainViewModel() }
    viewModel { BMHomeViewModel(get()) }
    viewModel { BMHomeViewV2Model(get(), get()) }
    viewModel { BMSearchViewModel(get(), get(), get()) }
    viewModel {
        BMSearchPathViewModel(get(), get())
    }
    // The caller must supply the id as an injection parameter, for example with
    // `parametersOf(id)`.
    viewModel { (id: String) -> EventViewModel(get(), id, get()) }

}
