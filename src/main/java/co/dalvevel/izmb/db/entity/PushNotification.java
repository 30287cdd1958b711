package co.dalvevel.izmb.db.entity;

/**
 * The push-service account of this device: the user id and token the push server issued, the
 * details sent to it, and nextCall, the step the start-up code takes on its next run.
 */
public class PushNotification {
    private long id;
    private String userId;
    private String token;
    private String fullName;
    private String username;
    private String password;
    private String mobile;
    private int nextCall;

    public PushNotification() {
    }

    public String getFullName() {
        return fullName;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public int getNextCall() {
        return nextCall;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNextCall(int nextCall) {
        this.nextCall = nextCall;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
