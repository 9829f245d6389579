/*
 * Declares one injection method that takes a VideoDescriptionBottomSheet.
 */
package app.ui.sheet;

public interface VideoDescriptionComponent {
    void inject(VideoDescriptionBottomSheet sheet);
}
