/*
 * Binds fragment_consent_page: a ConstraintLayout root holding a start button, a bottom
 * LinearLayout and a WebView that shows the consent page. inflate produces the layout detached and
 * delegates to bind. bind checks the three child ids in a fixed order: the button, then the bottom
 * view, then the WebView. It throws a NullPointerException naming the first one absent, and
 * otherwise returns the filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.waztv.R;

/**
 * Página de consentimento exibida em uma WebView, com o botão iniciar na parte inferior
 */
public final class ConsentPageFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button startButton;

    /**
     * container is the root view itself, cast in bind, so it and root refer to the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The WebView is found by R.id.webview_consent, the only id in this layout written with an
     * underscore.
     */
    @NonNull
    public final WebView consentWebView;

    public ConsentPageFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btStartWatching, @NonNull ConstraintLayout main,
            @NonNull LinearLayout viewBottom, @NonNull WebView webviewConsent) {
        this.root = rootView;
        this.startButton = btStartWatching;
        this.container = main;
        this.consentWebView = webviewConsent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConsentPageFragmentBinding bind(@NonNull View rootView) {
        // id holds the id being searched, so a missing WebView after a found button and bottom
        // view reports id/webview_consent.
        int id;
        missingId: {
            id = R.id.btStartWatching;
            Button btStartWatching = rootView.findViewById(R.id.btStartWatching);
            if (btStartWatching != null) {
                // The root is cast only once the button is found; a missing button therefore
                // throws the NullPointerException before any ClassCastException could occur.
                ConstraintLayout main = (ConstraintLayout) rootView;
                id = R.id.viewBottom;
                LinearLayout viewBottom = rootView.findViewById(R.id.viewBottom);
                if (viewBottom != null) {
                    id = R.id.webview_consent;
                    WebView webviewConsent = rootView.findViewById(R.id.webview_consent);
                    if (webviewConsent != null) {
                        return new ConsentPageFragmentBinding((ConstraintLayout) rootView,
                                btStartWatching, main, viewBottom, webviewConsent);
                    }
                }
            }
        }
        // Reached only after a lookup in the labeled block returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ConsentPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, not parent; addView
        // attaches it only on request.
        View root = inflater.inflate(R.layout.fragment_consent_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
