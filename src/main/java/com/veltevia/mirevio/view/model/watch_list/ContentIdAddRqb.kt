/*
 * Request body for one content id, with contentType defaulting to "VOD".
 */
package com.veltevia.mirevio.view.model.watch_list

data class ContentIdAddRqb(
    val contentId: String? = null,
    val contentType: String? = "VOD"
)
