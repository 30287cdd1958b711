package co.dalvevel.izmb.api.model.push;

/**
 * Signs in to the push service with the username and password given when the user was created.
 */
public class LoginUserRequest {

    private String username;

    private String password;

    public LoginUserRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }
}
