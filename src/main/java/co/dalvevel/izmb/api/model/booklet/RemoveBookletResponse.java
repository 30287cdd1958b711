/*
 * Response listing booklet users, each as a nested User with name, role, last action, when it
 * happened and an optional note. The list is null until setItems is called. The User constructor
 * sets all five fields at once, while the setters replace them one by one.
 */
package co.dalvevel.izmb.api.model.booklet;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class RemoveBookletResponse extends BasicResponse {
    /**
     * Holds whatever list setItems receives, by reference, with no copy or null check.
     */
    private List<User> items;

    public List<User> getItems() {
        return items;
    }

    public void setItems(List<User> items) {
        this.items = items;
    }

    public static class User {
        private String name;
        private Role role;
        private BookletAction lastAction;
        /**
         * The date is kept as a plain string, so no parsing or format check happens in this class.
         */
        private String lastActionDate;
        private String lastActionNote;

        public User(String name, Role role, BookletAction lastAction, String lastActionDate,
                    String lastActionNote) {
            this.name = name;
            this.role = role;
            this.lastAction = lastAction;
            this.lastActionDate = lastActionDate;
            this.lastActionNote = lastActionNote;
        }

        public BookletAction getLastAction() {
            return lastAction;
        }

        public String getLastActionDate() {
            return lastActionDate;
        }

        public String getLastActionNote() {
            return lastActionNote;
        }

        public String getName() {
            return name;
        }

        public Role getRole() {
            return role;
        }

        public void setLastAction(BookletAction lastAction) {
            this.lastAction = lastAction;
        }

        public void setLastActionDate(String lastActionDate) {
            this.lastActionDate = lastActionDate;
        }

        public void setLastActionNote(String lastActionNote) {
            this.lastActionNote = lastActionNote;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRole(Role role) {
            this.role = role;
        }
    }
}
