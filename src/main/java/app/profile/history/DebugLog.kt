package app.profile.history

import app.abtesting.DebugLogKt

/**
 * Debug-logs the receiver under the watch history tag, through the app's debug logger.
 */
internal fun String.myLogD() = DebugLogKt.logDebug("WatchHistoryFragment", this)
