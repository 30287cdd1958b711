/*
 * Response that adds a payload and a progress stage to BasicResponse's status, error and message.
 * The of factories build successes, stage-only results and failures. A failure built from a
 * throwable copies its status, error and message, and toCustomException turns a non-successful
 * response back into an exception.
 */
package co.dalvevel.izmb.model;

public class LiveResponse<T> extends BasicResponse {

    private T data;
    private LiveResponseStatus liveStatus;

    public LiveResponse(CustomException ex) {
        setStatus(ex.getStatus());
        setError(ex.getError());
        setMessage(ex.getMessage());
        this.liveStatus = LiveResponseStatus.FAILED;
    }

    public LiveResponse(T data, LiveResponseStatus liveStatus) {
        if (liveStatus == LiveResponseStatus.FAILED) {
            // Only FAILED sets a status here; every other stage leaves the inherited status as it
            // is.
            setStatus(500);
        }
        this.data = data;
        this.liveStatus = liveStatus;
    }

    public static <T> LiveResponse<T> of(LiveResponseStatus liveStatus) {
        return new LiveResponse<>(null, liveStatus);
    }

    public static <T> LiveResponse<T> of(T data) {
        return new LiveResponse<>(data, LiveResponseStatus.SUCCEED);
    }

    public static <T> LiveResponse<T> of(T data, LiveResponseStatus liveStatus) {
        return new LiveResponse<>(data, liveStatus);
    }

    public static <T> LiveResponse<T> of(Throwable throwable) {
        if (throwable instanceof CustomException)
            return new LiveResponse<>((CustomException) throwable);

        // Any other throwable becomes status 500, with its own message used as the error.
        final CustomException izmbError = new CustomException(500, throwable.getMessage(), throwable);
        return new LiveResponse<>(izmbError);
    }

    public T getData() {
        return data;
    }

    public LiveResponseStatus getLiveStatus() {
        return liveStatus;
    }

    public boolean isFailed() {
        return liveStatus == LiveResponseStatus.FAILED;
    }

    public boolean isInProgress() {
        return liveStatus == LiveResponseStatus.IN_PROGRESS;
    }

    /**
     * Also true for NONE, SUCCEED, SUCCEED_NO_DATA and FAILED.
     */
    public boolean isNotInProgress() {
        return !isInProgress();
    }

    public boolean isSucceeded(){
        return liveStatus == LiveResponseStatus.SUCCEED;
    }

    public CustomException toCustomException() {
        // Decided by the inherited isSuccessful, not by liveStatus; the rebuilt exception carries
        // no cause.
        if (isSuccessful()) {
            return null;
        } else {
            return new CustomException(getStatus(), getError(), getMessage());
        }
    }
}
