/*
 * Component contract through which the dialog base class injects a UserVoteDialogFragment.
 */
package ui.hilt.dialog;

public interface DialogFragmentComponent {
    void inject (UserVoteDialogFragment injectedFragment);
}
