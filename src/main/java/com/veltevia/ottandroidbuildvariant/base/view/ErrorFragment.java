/*
 * Shows an error screen, either a message layout or a no-network layout. newInstance stores the
 * message and type as arguments, onCreate reads them back, onCreateView inflates and themes
 * ButtonBinding, and onViewCreated wires the buttons and then calls updateErrorViews. The host
 * context must implement OnFragmentInteractionListener, or onAttach throws. The retry button calls
 * the listener's onRetry, while the no-network action opens downloads.
 */
package com.veltevia.ottandroidbuildvariant.base.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ButtonBinding;
import app.session.ErrorType;
import h.d.b.n.view.BaseFragment;
import app.ui.theme3.ButtonThemer;

public class ErrorFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that span.
     */
    public OnFragmentInteractionListener listener;

    private static final String ARG_ERROR_MESSAGE = "error_msg";
    private static final String ARG_ERROR_TYPE = "error_type";

    public ButtonBinding binding;

    /**
     * Both stay null when the fragment was created without arguments.
     */
    public String errorMessage;
    public String errorType;

    /**
     * Values go into the arguments bundle, so they can be read again in onCreate after the
     * fragment is recreated.
     */
    public static ErrorFragment newInstance(String errorMessage, String errorType) {
        ErrorFragment fragment = new ErrorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ERROR_MESSAGE, errorMessage);
        args.putString(ARG_ERROR_TYPE, errorType);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Update error views on a context state
     */
    public final void updateErrorViews() {
        // The message text is set only on the non-connection branch; the no-network layout shows
        // no message.
        if(isConnectionError()){
            binding.layoutError.setVisibility(View.GONE);
            binding.layoutNoNetwork.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.layoutError.setVisibility(View.VISIBLE);
            binding.layoutNoNetwork.getRoot().setVisibility(View.GONE);
            binding.tvErrorMessage.setText(errorMessage);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host cannot receive retry callbacks.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        // Guards against clicks after onDetach has cleared the listener.
        if(listener != null)
            listener.onRetry();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            errorMessage = getArguments().getString(ARG_ERROR_MESSAGE);
            errorType = getArguments().getString(ARG_ERROR_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // binding is valid only from here until onDestroyView sets it to null.
        binding = ButtonBinding.inflate(inflater);
        final View view = binding.getRoot();
        new ButtonThemer(binding).apply();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only on the first display.
        trackPageView("page_error", null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.btnRetry.setOnClickListener(this);

        // The no-network action opens the downloads screen instead of calling onRetry.
        binding.layoutNoNetwork.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDownloads();
            }
        });

        // Runs after the click listeners are set and needs a live binding.
        updateErrorViews();
    }
    /**
     * True when the type matches NO_NETWORK ignoring case, when isNetworkAvailable is false, or
     * when the type matches DATA_CONNECTION_ERROR. For example, "no_network" returns true without
     * any network check. A null type matches neither name, so the result then depends only on the
     * network check.
     */
    public final boolean isConnectionError() {

        return ErrorType.NO_NETWORK.name().equalsIgnoreCase(errorType)
                || !isNetworkAvailable()
                | ErrorType.DATA_CONNECTION_ERROR.name().equalsIgnoreCase(errorType);

    }


    /**
     * Implemented by the host context; onRetry is the only callback.
     */
    public interface OnFragmentInteractionListener {
        public void onRetry();
    }
}
