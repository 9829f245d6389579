/*
 * Contract for objects that supply a BaseViewActivity's dependencies through inject.
 */
package app.base.fragment;

import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseViewActivity;

public interface ActivityInjection {

    void inject(BaseViewActivity baseViewActivity);
}
