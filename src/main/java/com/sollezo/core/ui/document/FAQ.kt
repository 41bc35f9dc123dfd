/*
 * One question and answer, with a mutable flag for showing the answer.
 */
package com.sollezo.core.ui.document

data class FAQ(
    val category: String,
    val q: String,
    val a: String,
    var showAnswer: Boolean = false
)
