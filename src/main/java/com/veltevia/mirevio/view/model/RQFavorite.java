/*
 * Carries one favorite flag that Gson writes and reads as the JSON key "like"; @Expose keeps it
 * when only exposed fields are serialized.
 */
package com.veltevia.mirevio.view.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RQFavorite {
    @Expose
    @SerializedName("like")
    private boolean favorite;

    public final boolean getFavorite() {
        return favorite;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }


}
