package com.veltevia.ottandroidbuildvariant.ui.home;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * A {@link CoordinatorLayout.Behavior Behavior} for a
 * {@link BottomNavigationView} which hides the view off the bottom of the screen when scrolling down,
 * and shows it again when scrolling up.
 */
public final class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

    public final String TAG;

    public BottomNavigationBehavior() {
        TAG = "BottomNavigationBehavio";
    }

    /**
     * Only vertical nested scrolls are claimed, so onNestedPreScroll is called only for them and
     * horizontal scrolling never moves the bar.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                       BottomNavigationView child,
                                       View directTargetChild,
                                       View target,
                                       int nestedScrollAxes) {
        String message = "onStartNestedScroll() called with: coordinatorLayout = " + coordinatorLayout + ", child = " + child + ", directTargetChild = " + directTargetChild + ", target = " + target + ", nestedScrollAxes = " + nestedScrollAxes;
        // Only vertical nested scrolls are handled
        return nestedScrollAxes == androidx.core.view.ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  BottomNavigationView child,
                                  View target,
                                  int dx, int dy,
                                  int[] consumed) {
        String message = "onNestedPreScroll() called with: coordinatorLayout = " + coordinatorLayout + ", child = " + child + ", target = " + target + ", dx = " + dx + ", dy = " + dy + ", consumed = " + consumed;
        // A positive dy means the content is about to scroll down and a negative one means up;
        // zero leaves the bar as it is. Nothing is written to consumed, so the scrolling view
        // keeps the whole distance.
        if (dy < 0) {
            //scroll up
            showView(child);
        } else if (dy > 0) {
            //scroll down
            hideView(child);
        }
    }

    /**
     * Hide scroll View
     * @param view view BottomNavigationView
     */
    public final void hideView(BottomNavigationView view) {
        // Translating by the current height puts the bar just below its resting edge; before
        // layout the height is 0 and the bar does not move.
        String message = "hideBottomNavigationView() called with: view = " + view;
        // Move the BottomNavigationBar off the bottom of the screen
        view.animate().translationY(view.getHeight());
    }

    /**
     * Show scroll view
     * @param view view BottomNavigationView
     */
    public final void showView(BottomNavigationView view) {
        // A translation of 0 returns the bar to its laid-out position, whatever offset it had.
        String message = "showBottomNavigationView() called with: view = " + view;
        // Move the BottomNavigationBar back to its resting position
        view.animate().translationY(0);
    }
}
