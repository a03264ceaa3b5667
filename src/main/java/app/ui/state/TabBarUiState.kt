package app.ui.state

import app.callback.Callback2

/** My Gallery's tab bar: the count shown beside each selected tab's title. */
data class TabBarUiState(val firstTabBadgeCount: Int, val secondTabBadgeCount: Int) : Callback2
