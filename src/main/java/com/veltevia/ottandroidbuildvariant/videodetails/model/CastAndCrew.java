/*
 * Pairs one Role with the list of artists holding it, as Gson fields with getters, setters and a
 * toString. In convertedEmbedded each instance gets one Role and a single-Artist list, and the
 * matching Staring entry reuses those same objects.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CastAndCrew {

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
        return "CastAndCrew{" +
                "role=" + role +
                ", artists=" + artists +
                '}';
    }
}
