/*
 * Loads live video data for the view: a channel's details by id and a playback item for a program
 * guide entry. Both methods check the network first, call navigateBack, then enqueue the
 * repository request with the stored preferences; replies call onRetry2 before showing the data or
 * passing errors to the base error handling.
 */
package app.livevideo.presenter;

import com.veltevia.ottandroidbuildvariant.livevideo.model.ChannelDetailsModel;
import com.veltevia.ottandroidbuildvariant.livevideo.model.RPProgramGuideItem;
import com.veltevia.ottandroidbuildvariant.livevideo.model.RQProgramGuideItem;
import com.veltevia.waztv.R;

import app.livevideo.LiveVideoPresenterContract;
import app.livevideo.LiveVideoRepository;
import app.livevideo.LiveVideoView;
import app.network.ApiRequest;
import app.network.BaseErrorResponse;
import h.d.b.n.presenter.BasePresenterImpl;
import app.session.prefs.PreferencesStore;

public class LiveVideoPresenter extends BasePresenterImpl implements LiveVideoPresenterContract {
    public LiveVideoView view;
    public LiveVideoRepository repository;


    /**
     * Registers the view with the base presenter and keeps its own reference for the callbacks.
     */
    public LiveVideoPresenter(LiveVideoView view, PreferencesStore preferences, LiveVideoRepository repository) {
        super(preferences);
        attachView(view);
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onEpgItemSelected(RQProgramGuideItem requestBody) {
        ApiRequest.ResponseListener responseListener = new ApiRequest.ResponseListener<RPProgramGuideItem>() {

            @Override
            public void onSuccess(RPProgramGuideItem response) {
                view.onRetry2();
                view.showEpgItem(response);
            }

            @Override
            public void onError(BaseErrorResponse error) {
                view.onRetry2();
                // Failures go to the base presenter's handler, after the same onRetry2 call as a
                // success.
                handleErrorResponse(error);
            }
        };

        // Without a network no request is made and the view shows the network error message
        // instead.
        if (view.isNetworkAvailable()) {
            view.navigateBack();
            repository.getEPGItem(getPreferences(), requestBody).enqueue(responseListener);
        } else {
            view.showPage(R.string.network_error_msg);
        }
    }

    @Override
    public void onChannelSelected(String channelId) {
        ApiRequest.ResponseListener responseListener = new ApiRequest.ResponseListener<ChannelDetailsModel>() {

            @Override
            public void onSuccess(ChannelDetailsModel response) {
                view.onRetry2();
                // The embedded data and its content selectors both come from getEmbedded on the
                // same response, and the view receives them in that order.
                view.showEmbedded(response.getEmbedded());
                view.showContentSelectors(response.getEmbedded().getContentSelectors());
            }

            @Override
            public void onError(BaseErrorResponse error) {
                view.onRetry2();
                handleErrorResponse(error);
            }
        };

        if (view.isNetworkAvailable()) {
            view.navigateBack();
            repository.getChannel(getPreferences(), channelId).enqueue(responseListener);
        } else {
            view.showPage(R.string.network_error_msg);
        }
    }
}
