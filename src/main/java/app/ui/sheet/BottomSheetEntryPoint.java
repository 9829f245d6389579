/*
 * Injection entry point that the bottom-sheet base casts its generated component to.
 */
package app.ui.sheet;

public interface BottomSheetEntryPoint {
    void inject(CommentsBottomSheet sheet);
}
