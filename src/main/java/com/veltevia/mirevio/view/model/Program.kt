package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * The series a content belongs to, with its episodes. Absent keys stay null.
 */
data class Program(
    @field:SerializedName("title")
    val title: String? = null,

    @field:SerializedName("episodes")
    val episodes: List<EpisodesItem?>? = null
)
