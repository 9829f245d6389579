/*
 * Applies the Material hide-on-scroll behavior, unchanged, to a bottom navigation view; it adds no
 * members.
 */
package com.veltevia.ottandroidbuildvariant.ui.home;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavigationBehavior2 extends HideBottomViewOnScrollBehavior<BottomNavigationView> {

}
