package co.dalvevel.izmb.api.model.push;

import com.google.gson.annotations.SerializedName;

/**
 * Creates the user of this app on the push service. PushRepository passes the mobile number as
 * the full name and the server uuid as the username, the name loginUser signs in with later.
 */
public class CreateUserRequest {

    @SerializedName("full_name")
    private String fullName;

    private String username;

    private String mobile;

    private String password;

    public CreateUserRequest(String fullName, String username, String mobile, String password) {
        this.fullName = fullName;
        this.username = username;
        this.mobile = mobile;
        this.password = password;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }
}
