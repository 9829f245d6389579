/*
 * Wraps a Retrofit Call so callers receive either a body or a BaseErrorResponse through
 * ResponseListener. enqueue checks, in order, a pendingAction, a preset result, a preset
 * cachedError and a null call before starting the network request. A response must pass
 * validateProvider; then a non-null body goes to onSuccess and anything else becomes an error
 * built by the static factories.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiRequest<T> {

    public T result;
    public BaseErrorResponse cachedError;

    public Call<T> call;
    public Runnable pendingAction;

    public ApiRequest(Call<T> call) {
        this.call = call;
    }

    public static <T> ApiRequest<T> wrap(Call<T> call) {
        return new ApiRequest<T>(call);
    }

    public static BaseErrorResponse createMessageError(String errorMessage) {
        BaseErrorResponse.Builder databaseError = new BaseErrorResponse.Builder();
        return databaseError.fromMessage(errorMessage).build();
    }

    public static BaseErrorResponse createThrowableError(Throwable throwable) {
        BaseErrorResponse.Builder databaseError = new BaseErrorResponse.Builder();
        return databaseError.fromThrowable(throwable).build();
    }

    public static BaseErrorResponse createResponseError(Response response) {
        BaseErrorResponse.Builder databaseError = new BaseErrorResponse.Builder();
        return databaseError.fromResponse(response).build();
    }
    public static BaseErrorResponse createNoDataError() {
        BaseErrorResponse.Builder databaseError = new BaseErrorResponse.Builder();
        return databaseError.dataProviderNotAllowed().build();
    }

    /**
     * Returns true when headers are absent or the check throws. On rejection it sends the 407
     * "Data provider not allowed" error to the listener and returns false so onResponse stops.
     */
    public boolean validateProvider(ResponseListener<T> listener,Response<T> response){
        if (response.headers() == null) return true;

        try {

            String provider = response.headers().get("x-data-provider");
            ProviderValidator.isAllowedProvider(provider);
            if (ProviderValidator.isAllowedProvider(provider)) {
                return true;
            }

            listener.onError(ApiRequest.createNoDataError());

            return false;
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    public void enqueue(ResponseListener<T> listener) {
        // The listener is not called in this branch; pendingAction runs instead.
        if (pendingAction != null) {
            pendingAction.run();
        } else if (result != null) {
            listener.onSuccess(result);
        } else {
            // Picks cachedError first. Failing that, a null call yields "Single Data null" with
            // code 0; otherwise error stays null and the network call starts.
            final BaseErrorResponse error = cachedError != null ?
                    cachedError : call == null ? ApiRequest.createMessageError("Single Data null") : null;

            if (error != null) {
                listener.onError(error);
                return;
            }

            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    if (!validateProvider(listener, response)) return;

                    // Retrofit leaves body null for non-2xx responses, so those reach
                    // createResponseError, which parses the error body.
                    final T resBody = response.body();
                    if (resBody != null) {
                        listener.onSuccess(resBody);
                        return;
                    }

                    listener.onError(createResponseError(response));
                }

                @Override
                public void onFailure(Call<T> call, Throwable throwable) {
                    listener.onError(createThrowableError(throwable));
                }
            });
        }
    }

    public interface ResponseListener<T> {
        void onSuccess(T result);

        void onError(BaseErrorResponse error);
    }
}
