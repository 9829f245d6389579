/* Stand-in for Play services Ads 19 (com.google.android.gms:play-services-ads), which no registry here serves.
 * Only what the app calls: the size of a banner slot in dp. */
package com.google.android.gms.ads;

/** Width and height of a banner slot, in dp. */
public final class AdSize {

    /** 320 x 100 dp. */
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
