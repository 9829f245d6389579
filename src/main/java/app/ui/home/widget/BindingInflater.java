/*
 * Adapts VodWidgetBinding.inflate to a Kotlin three-argument function, so a generic view-binding
 * fragment can inflate this layout without knowing the binding class.
 */
package app.ui.home.widget;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.VodWidgetBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton function reference to VodWidgetBinding.inflate(inflater, parent,
 * attachToParent), handed to the base fragment.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
        // Arity 3 plus the owner class, name and signature identify the referenced method for
        // Kotlin reflection; the trailing 0 sets no flags.
        super(3, VodWidgetBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/veltevia/ottandroidbuildvariant/databinding/FragmentVodWidgetBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Arguments arrive untyped, and the Boolean cast is unboxed, so a null third argument
        // throws.
        return this.inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final VodWidgetBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return VodWidgetBinding.inflate(p0, p1, p2);
    }

}
