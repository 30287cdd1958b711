package co.dalvevel.izmb.service2.error;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;
import javax.inject.Singleton;

import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.CustomException;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.Converter;

/**
 * Turns failed calls into CustomException (for LiveResponse and ErrorCallback) or fills a
 * response object with the error. An error body is read as a BasicResponse (status, error,
 * message); the body is only peeked, so it can be read again. The repositories call the same
 * three mappings (error body, failure, fill) under several names; each name is kept here.
 */
@Singleton
public class ErrorMapper {

    /** Status used when neither the body nor the call gives one. */
    private static final int UNKNOWN_STATUS = 500;
    /** Status used when the server could not be reached. */
    private static final int NETWORK_STATUS = 503;
    private static final String UNKNOWN_ERROR = "-1";
    private static final String NETWORK_ERROR = "network";
    public static final String NETWORK_MESSAGE = "ارتباط با سرور برقرار نشد";
    private static final String UNKNOWN_MESSAGE = "عملیات ناموفق بود";

    private final Converter<ResponseBody, BasicResponse> converter;

    @Inject
    public ErrorMapper(Converter<ResponseBody, BasicResponse> converter) {
        this.converter = converter;
    }

    /**
     * Reads the error body; null when there is none or it is not a BasicResponse.
     */
    public BasicResponse parseBasicResponse(ResponseBody body) {
        if (body == null) {
            return null;
        }
        try {
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE);
            ResponseBody copy = ResponseBody.create(body.contentType(), -1, source.peek());
            return converter.convert(copy);
        } catch (Exception e) {
            return null;
        }
    }

    public CustomException fromCodeAndBody(int code, ResponseBody body) {
        BasicResponse response = parseBasicResponse(body);
        if (response == null) {
            response = new BasicResponse(code, String.valueOf(code), UNKNOWN_MESSAGE);
        } else if (response.isSuccessful()) {
            response.setStatus(code);
        }
        return toException(response);
    }

    public CustomException fromErrorBody(ResponseBody body) {
        return fromCodeAndBody(UNKNOWN_STATUS, body);
    }

    public CustomException mapErrorBody(ResponseBody body) {
        return fromErrorBody(body);
    }

    public CustomException mapErrorResponse(ResponseBody body) {
        return fromErrorBody(body);
    }

    public CustomException fromResponseError(ResponseBody body) {
        return fromErrorBody(body);
    }

    public CustomException mapError(ResponseBody body) {
        return fromErrorBody(body);
    }

    public CustomException mapHttpError(ResponseBody body) {
        return fromErrorBody(body);
    }

    public CustomException mapResponse(ResponseBody body) {
        return fromErrorBody(body);
    }

    public CustomException handleErrorBody(ResponseBody body) {
        return fromErrorBody(body);
    }

    public CustomException parseErrorBody(ResponseBody body) {
        return fromErrorBody(body);
    }

    /**
     * A CustomException is kept as it is; an I/O failure becomes the network error.
     */
    public CustomException fromThrowable(Throwable t) {
        if (t instanceof CustomException) {
            return (CustomException) t;
        }
        if (t instanceof IOException || t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
            return new CustomException(NETWORK_STATUS, NETWORK_ERROR, NETWORK_MESSAGE, t);
        }
        String message = t == null || t.getMessage() == null ? UNKNOWN_MESSAGE : t.getMessage();
        return new CustomException(UNKNOWN_STATUS, UNKNOWN_ERROR, message, t);
    }

    public CustomException mapThrowable(Throwable t) {
        return fromThrowable(t);
    }

    public CustomException mapFailure(Throwable t) {
        return fromThrowable(t);
    }

    public CustomException mapError(Throwable t) {
        return fromThrowable(t);
    }

    public CustomException handleThrowable(Throwable t) {
        return fromThrowable(t);
    }

    public CustomException parseThrowable(Throwable t) {
        return fromThrowable(t);
    }

    /**
     * Copies status, error and message of the error body into target.
     */
    public void fillFromErrorBody(ResponseBody body, BasicResponse target) {
        fill(fromErrorBody(body), target);
    }

    public void fillError(ResponseBody body, BasicResponse target) {
        fillFromErrorBody(body, target);
    }

    public void fillFromException(Throwable t, BasicResponse target) {
        fill(fromThrowable(t), target);
    }

    public void fillFailure(Throwable t, BasicResponse target) {
        fillFromException(t, target);
    }

    public void fillErrorBody(ResponseBody body, BasicResponse target) {
        fillFromErrorBody(body, target);
    }

    public void fillException(Throwable t, BasicResponse target) {
        fillFromException(t, target);
    }

    /**
     * Fills target from the error body and returns it.
     */
    public <T extends BasicResponse> T applyErrorBody(ResponseBody body, T target) {
        fillFromErrorBody(body, target);
        return target;
    }

    /**
     * Fills target from the failure and returns it.
     */
    public <T extends BasicResponse> T applyException(Throwable t, T target) {
        fillFromException(t, target);
        return target;
    }

    private static void fill(CustomException e, BasicResponse target) {
        target.setStatus(e.getStatus());
        target.setError(e.getError());
        target.setMessage(e.getMessage());
    }

    /**
     * The error that a reply's own body states; a missing error or message gets the defaults.
     */
    public static CustomException toException(BasicResponse response) {
        String error = response.getError() != null ? response.getError() : String.valueOf(response.getStatus());
        String message = response.getMessage() != null ? response.getMessage() : UNKNOWN_MESSAGE;
        return new CustomException(response.getStatus(), error, message);
    }
}
