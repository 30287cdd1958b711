/*
 * Request to remove users from a booklet: a list of ChangedBookletUser entries, each pairing a
 * user id with the Role they hold, on top of the txPass and ticket passed to BookletBasicRequest.
 */
package co.dalvevel.izmb.api.model.booklet;

import java.util.List;

public class RemoveBookletRequest extends BookletBasicRequest {
    /**
     * The field is named changeBookletUsers while its accessors say ChangedBookletUsers. The list
     * is stored by reference, not copied, so later changes the caller makes to it show through.
     */
    private List<ChangedBookletUser> changeBookletUsers;

    public RemoveBookletRequest(String txPass, String ticket, List<ChangedBookletUser> changeBookletUsers) {
        super(txPass, ticket);
        this.changeBookletUsers = changeBookletUsers;
    }

    public List<ChangedBookletUser> getChangedBookletUsers() {
        return changeBookletUsers;
    }

    public void setChangedBookletUsers(List<ChangedBookletUser> changeBookletUsers) {
        this.changeBookletUsers = changeBookletUsers;
    }

    public static class ChangedBookletUser {
        private String userId;
        private Role userRole;

        public ChangedBookletUser(String userId, Role userRole) {
            this.userId = userId;
            this.userRole = userRole;
        }

        public String getUserId() {
            return userId;
        }

        public Role getUserRole() {
            return userRole;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserRole(Role userRole) {
            this.userRole = userRole;
        }
    }
}
