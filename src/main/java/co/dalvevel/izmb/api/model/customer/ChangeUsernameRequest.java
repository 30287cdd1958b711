/*
 * Immutable request body with the current username, the current password and the new username.
 */
package co.dalvevel.izmb.api.model.customer;

import co.dalvevel.izmb.api.model.BasicRequest;

/**
 * Runs the no-argument BasicRequest constructor, so this class never sets cif.
 */
public class ChangeUsernameRequest extends BasicRequest {

    /**
     * Final fields are set once in the constructor and exposed through getters only.
     */
    private final String username;
    private final String password;
    private final String newUsername;

    /**
     * password is the current password, already encrypted for the user.
     */
    public ChangeUsernameRequest(String username, String password, String newUsername) {
        this.username = username;
        this.password = password;
        this.newUsername = newUsername;
    }

    public String getNewUsername() {
        return newUsername;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }
}
