package com.prilero.prilero.ui.main

import androidx.annotation.ColorRes

/**
 * Lets hosted screens ask the host activity to recolor its status bar.
 */
interface StatusBarColorChangeListener {

    /**
     * Changes status bar color.
     * @param colorResId Color resource ID
     */
    fun changeStatusBarColor(@ColorRes colorResId: Int)
}
