/*
 * Callback for a component that receives the NavHostBaseActivity through attach.
 */
package ui.callbacks;

import com.veltevia.ottandroidbuildvariant.mvvm.activities.NavHostBaseActivity;

public interface NavHostListener {
    void attach(NavHostBaseActivity activity);
}
