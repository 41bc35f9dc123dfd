/*
 * Pairs a Koin module with properties that startSollezo merges into Koin's property map.
 */
package com.sollezo.core.models

import org.koin.core.module.Module

data class BMModule(val module: Module, val props: Map<String, Any> = mapOf())
