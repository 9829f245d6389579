/*
 * Adapts UserVoteDialogBinding.inflate to the three-argument Kotlin function type that the binding
 * base classes accept. The untyped invoke unboxes its arguments and forwards them to the typed
 * overload.
 */
package ui.hilt.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.UserVoteDialogBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function object handed to the base class to inflate UserVoteDialogBinding. It holds no
 * state, so one shared instance serves every dialog.
 */
public final class Inflater extends FunctionReferenceImpl implements Function3 {
    public static final Inflater INSTANCE = new Inflater();

    public Inflater() {
        // Arity 3, the owner class, the member name and a JVM signature string describe the
        // referenced function to Kotlin's function-reference support.
        super(3, UserVoteDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/veltevia/ottandroidbuildvariant/databinding/DialogFragmentUserVoteBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Each argument is cast without a check, so a null third argument causes a
        // NullPointerException on unboxing and wrong types cause a ClassCastException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final UserVoteDialogBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return UserVoteDialogBinding.inflate(inflater, parent, attachToParent);
    }
}
