package app.base;

import com.veltevia.waztv.R;

/**
 * View ids looked up by code that does not own the layout: the player's controls, the slide
 * image and the operator-balance note.
 */
public final class ViewIds {

    /** The fullscreen toggle in the player controls. */
    public static final int fullScreenButton = R.id.exo_fullscreen;

    /** The seek bar (DefaultTimeBar) in the player controls. */
    public static final int timeBarId = R.id.exo_progress;

    /** The buffering spinner of the player view. */
    public static final int progressBarId = R.id.exo_buffering;

    /** The image of a home slide. */
    public static final int middle = R.id.middle;

    /** The note shown when paying with mobile balance. */
    public static final int mobileBalanceNote = R.id.mobileBalanceNote;

    private ViewIds() {
    }
}
