/*
 * Injects the toast helper into the view model by assigning its public apiService field, replacing
 * any earlier value.
 */
package app.details.viewmodel;

import app.video.details.ToastHelper;

import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel;

public final class VideoDetailsModelBinder {
    public static void bind(VideoDetailsViewModel viewModel, ToastHelper apiService) {
        viewModel.apiService = apiService;
    }
}
