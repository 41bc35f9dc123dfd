/*
 * Holds file-private extra keys for mode, path, team JSON and an artist flag.
 */
@file:JvmName("BMTeamActivityKt")

package com.prilero.prilero.ui.search

private const val ARG_MODE = "MODE"

private const val ARG_PATH = "PATH"

private const val ARG_TEAM_JSON = "TEAM_JSON"

private const val IS_ARTIST = "IS_ARTIST"
