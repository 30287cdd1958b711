package co.dalvevel.izmb.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import javax.inject.Inject;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.widget.MessageDialog;

/**
 * Dispatches a finished response to the screen: success goes to the given callback, failure
 * shows the server message with its error code in a MessageDialog (or goes to the failure
 * callback where one is given). A LiveResponse still IN_PROGRESS is ignored.
 */
public class ResponseHandler {

    /**
     * Receives the response that was handled.
     */
    public interface Callback<T> {
        void onResponse(T response);
    }

    @Inject
    public ResponseHandler() {
    }

    public <T extends BasicResponse> void handleResponse(Context context, Callback<T> onSuccess, T response) {
        handleResponseWithFlags(context, onSuccess, response, false, true);
    }

    public <T extends BasicResponse> void handleResponse(Context context, Callback<T> onSuccess,
                                                         Callback<T> onError, T response) {
        handleResponseWithFallback(context, onSuccess, onError, response);
    }

    public <T extends BasicResponse> void handle(Context context, Callback<T> onSuccess, T response) {
        handleResponse(context, onSuccess, response);
    }

    /**
     * Only the success is passed on; a failure shows its message.
     */
    public <T extends BasicResponse> void handleSuccess(Context context, Callback<T> onSuccess, T response) {
        handleResponse(context, onSuccess, response);
    }

    /**
     * The failure goes to onError instead of a dialog.
     */
    public <T extends BasicResponse> void handleResponseWithFallback(Context context, Callback<T> onSuccess,
                                                                     Callback<T> onError, T response) {
        if (response == null || isInProgress(response)) {
            return;
        }
        if (isSuccess(response)) {
            onSuccess.onResponse(response);
        } else {
            onError.onResponse(response);
        }
    }

    public <T extends BasicResponse> void handleResponseWithError(Context context, Callback<T> onSuccess,
                                                                  Callback<T> onError, T response) {
        handleResponseWithFallback(context, onSuccess, onError, response);
    }

    public <T extends BasicResponse> void handleWithCallbacks(Context context, Callback<T> onSuccess,
                                                              Callback<T> onError, T response) {
        handleResponseWithFallback(context, onSuccess, onError, response);
    }

    public <T extends BasicResponse> void handleWithFailure(Context context, Callback<T> onSuccess,
                                                            Callback<T> onError, T response) {
        handleResponseWithFallback(context, onSuccess, onError, response);
    }

    /**
     * @param finishOnError on failure, closes the activity that context is (the message then
     *                      shows as a toast so it outlives the screen)
     * @param showError     on failure, shows the message; false leaves the failure silent
     */
    public <T extends BasicResponse> void handleResponseWithFlags(Context context, Callback<T> onSuccess, T response,
                                                                  boolean finishOnError, boolean showError) {
        if (response == null || isInProgress(response)) {
            return;
        }
        if (isSuccess(response)) {
            onSuccess.onResponse(response);
            return;
        }
        if (context == null) {
            return;
        }
        boolean finish = finishOnError && context instanceof Activity;
        if (showError) {
            new MessageDialog(context, errorText(context, response), finish ? Toast.LENGTH_LONG : -1);
        }
        if (finish) {
            ((Activity) context).finish();
        }
    }

    /**
     * The server message (or the generic failure text) followed by the error code, e.g.
     * "... (51)".
     */
    private static String errorText(Context context, BasicResponse response) {
        String message = response.getMessage() != null ? response.getMessage() : context.getString(R.string.operation_failed);
        return response.getError() != null ? String.format("%s (%s)", message, response.getError()) : message;
    }

    private static boolean isInProgress(BasicResponse response) {
        return response instanceof LiveResponse && ((LiveResponse<?>) response).isInProgress();
    }

    private static boolean isSuccess(BasicResponse response) {
        if (response instanceof LiveResponse && ((LiveResponse<?>) response).isFailed()) {
            return false;
        }
        return response.isSuccessful();
    }
}
