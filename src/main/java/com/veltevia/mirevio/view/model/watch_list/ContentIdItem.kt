/*
 * Identifies one content entry by id, type, platform and user; all fields are nullable.
 */
package com.veltevia.mirevio.view.model.watch_list

data class ContentIdItem(
    val contentId: String? = null,
    val contentType: String? = null,
    val platformId: String? = null,
    val userId: String? = null
)
