/*
 * Parses the response to a like request: the top-level _embedded object maps to FavEmbed, which
 * carries the resulting like state and like count.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.SerializedName;

public class FavRes {

    @SerializedName("_embedded")
    private FavEmbed favEmbed;

    public FavEmbed getFavEmbed() {
        return favEmbed;
    }

    public void setFavEmbed(FavEmbed favEmbed) {
        this.favEmbed = favEmbed;
    }

    @Override
    public String toString() {
        return "FavRes{" +
                "_embedded = '" + favEmbed + '\'' +
                '}';
    }

    /**
     * A non-static inner class, so an instance made in code needs an enclosing FavRes; missing
     * keys leave like false and likeCount 0.
     */
    public class FavEmbed {
        @SerializedName("like")
        private boolean like;

        @SerializedName("likeCount")
        private int likeCount;

        public int getLikeCount() {
            return likeCount;
        }

        public boolean isLike() {
            return like;
        }

        public void setLike(boolean like) {
            this.like = like;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        @Override
        public String toString() {
            // Wraps both values in single quotes, so a liked item with 5 likes prints as
            // FavEmbed{like = 'true',likeCount = '5'}.
            return "FavEmbed{" +
                    "like = '" + like + '\'' +
                    ",likeCount = '" + likeCount + '\'' +
                    '}';
        }
    }
}
