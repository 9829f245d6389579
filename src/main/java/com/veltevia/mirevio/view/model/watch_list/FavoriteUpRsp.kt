/*
 * Holds a content id, its favorite flag and whether the update succeeded.
 */
package com.veltevia.mirevio.view.model.watch_list

data class FavoriteUpRsp(
    var contentId: String? = null,
    var isFavorite: Boolean = false,
    var isSuccess: Boolean = false
)
