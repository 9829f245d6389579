/*
 * Gson model wrapping the "episodes" JSON array; the list stays null when the field is absent.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model

import com.google.gson.annotations.SerializedName

data class EpisodeModel(
    @SerializedName("episodes") var episodes: List<Episode>? = null

)
