/*
 * Adapts the static LanguageChooserBinding.inflate into a three-argument Kotlin function object.
 * One shared instance can then be handed to a fragment base class, which calls it to build the
 * chooser's view binding. invoke casts and unboxes its untyped arguments and forwards them to the
 * typed inflate.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.LanguageChooserBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageChooserBindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * The one instance passed to LanguageChooserFragment's base constructor.
     */
    public static final LanguageChooserBindingInflater INSTANCE = new LanguageChooserBindingInflater();

    public LanguageChooserBindingInflater() {
        // Arity 3 and the target class, name and descriptor describe the referenced function to
        // Kotlin's function-reference machinery; invoke below does not read them.
        super(3, LanguageChooserBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/veltevia/ottandroidbuildvariant/databinding/FragmentLanguageChooserBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // Wrong argument types throw ClassCastException, and a null third argument throws
        // NullPointerException when unboxed.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final LanguageChooserBinding inflate(LayoutInflater p0, ViewGroup viewGroup, boolean z) {
        // A null inflater fails here with an exception naming p0, while a null parent is passed
        // through unchanged.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return LanguageChooserBinding.inflate(p0, viewGroup, z);
    }
}
