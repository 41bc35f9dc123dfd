package com.sollezo.core.ui.orders.abono

private const val MIN_SCALE = 0.75f
