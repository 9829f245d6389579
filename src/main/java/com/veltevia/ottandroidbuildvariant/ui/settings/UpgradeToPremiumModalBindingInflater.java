/*
 * Wraps the static UpgradeToPremiumModalBinding.inflate as a three-argument Kotlin function
 * object. One shared instance can then be given to the upgrade modal's fragment base class to
 * build its view binding. invoke casts and unboxes its untyped arguments and forwards them to the
 * typed inflate.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.UpgradeToPremiumModalBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeToPremiumModalBindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * The one instance passed to UpgradeToPremiumModalFragment's base constructor.
     */
    public static final UpgradeToPremiumModalBindingInflater INSTANCE = new UpgradeToPremiumModalBindingInflater();

    public UpgradeToPremiumModalBindingInflater() {
        // Arity, class, name and descriptor identify the referenced function to Kotlin's reference
        // machinery; invoke does not read them.
        super(3, UpgradeToPremiumModalBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/veltevia/ottandroidbuildvariant/databinding/FragmentUpgradeToPremiumModalBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // Wrong types throw ClassCastException, and a null Boolean throws NullPointerException
        // when unboxed.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final UpgradeToPremiumModalBinding inflate(LayoutInflater p0, ViewGroup viewGroup, boolean z) {
        // A null inflater fails here; a null parent is passed through.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return UpgradeToPremiumModalBinding.inflate(p0, viewGroup, z);
    }
}
