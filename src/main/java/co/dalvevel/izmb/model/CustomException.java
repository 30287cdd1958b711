/*
 * Unchecked exception that carries a BasicResponse holding status, error and message, which
 * toBasicResponse hands out as is.
 */
package co.dalvevel.izmb.model;

public class CustomException extends RuntimeException {
    private BasicResponse basicResponse = new BasicResponse();

    /**
     * The message is not set on the response here or in the cause-only constructor, so getMessage
     * does not fall back to the cause's message.
     */
    public CustomException(int status, String error) {
        basicResponse.setStatus(status);
        basicResponse.setError(error);
    }

    public CustomException(int status, String error, String message) {
        super(message);
        basicResponse.setStatus(status);
        basicResponse.setError(error);
        basicResponse.setMessage(message);
    }

    public CustomException(int status, String error, String message, Throwable cause) {
        super(message, cause);
        basicResponse.setStatus(status);
        basicResponse.setError(error);
        basicResponse.setMessage(message);
    }

    public CustomException(int status, String error, Throwable cause) {
        super(cause);
        basicResponse.setStatus(status);
        basicResponse.setError(error);
    }

    public String getError() {
        return basicResponse.getError();
    }

    /**
     * Reads from the response, not from the message passed to super.
     */
    @Override
    public String getMessage() {
        return basicResponse.getMessage();
    }

    public int getStatus() {
        return basicResponse.getStatus();
    }

    /**
     * Returns the held instance itself, so changes made to it also change what the getters report.
     */
    public BasicResponse toBasicResponse() {
        return basicResponse;
    }
}
