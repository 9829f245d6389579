/*
 * Picks a platform string for search requests by testing device checks in a fixed order and
 * returning the first match, or an empty string when none holds.
 */
package com.veltevia.ottandroidbuildvariant.search.model;

import app.abtesting.CommonUtils;

public class SearchFactory {
    /**
     * Order settles overlaps: a tablet that is also foldable gets the tablet value.
     */
    public static String getSearchPlatform() {
        if (CommonUtils.isTabletDevice())
            return "bongo";
        else if (CommonUtils.isFoldable())
            return "jadoo";
        else if (CommonUtils.isAirtelTvPlus())
            return "airteltvplus";
        else if (CommonUtils.isEmulator())
            return "robitvplus";
        else if (CommonUtils.isPhoneDevice())
            return "waz.tv";
        else if (CommonUtils.isTvDevice())
            return "bongo";
        else
            return "";
    }
}
