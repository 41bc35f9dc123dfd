/*
 * A question and answer pair, with isOpen as mutable display state.
 */
package com.prilero.prilero.ui.search

data class TeamFaq(val question: String, val answer: String, var isOpen: Boolean = false)
