/*
 * Groups one Role with the Artist entries under it, read by Gson from the "role" and "artists"
 * keys; RelatedContent holds a list of these. The artist list stays null when its key is absent,
 * so iterate only after a null check.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Staring {

    @SerializedName("role")
    @Expose
    private Role role;
    @SerializedName("artists")
    @Expose
    private List<Artist> artists = null;

    public List<Artist> getArtists() {
        return artists;
    }

    public Role getRole() {
        return role;
    }

    public void setArtists(List<Artist> artists) {
        this.artists = artists;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    @Override
    public String toString() {
        return "Staring{" +
                "role=" + role +
                ", artists=" + artists +
                '}';
    }
}
