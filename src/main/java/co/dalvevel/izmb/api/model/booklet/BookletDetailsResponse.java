/*
 * Carries the full details of one booklet as a response, adding to the inherited
 * BookletOperationResponse summary. It adds permission flags, a list of users with their roles and
 * last actions, a detailType, and one slot for each kind of transfer detail. Each detail slot is a
 * separate nullable field, and nothing here links detailType to the slot that is filled, so
 * callers must null-check the slot they read. The Gson SerializedName annotation gives
 * normalTransferDetail its own key, while every other field keeps its Java name.
 */
package co.dalvevel.izmb.api.model.booklet;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookletDetailsResponse extends BookletOperationResponse {

    /**
     * Each detail slot stays null unless the source supplies it. The six slots are independent, so
     * none, one or several may be filled.
     */
    private AchAutoTransferDetail achAutoTransferDetail;
    private AchBatchTransferDetail achBatchTransferDetail;
    private AchTransferDetail achTransferDetail;
    /**
     * These are permission flags. A boolean left unset reads false, which is the same as an
     * explicit false.
     */
    private boolean approvable;
    private AutoTransferDetail autoTransferDetail;
    private BatchTransferDetail batchTransferDetail;
    private boolean cancellable;
    /**
     * cif and destinationDeposit sit at the top level here, alongside the cif that each detail
     * class carries, and the two are set independently.
     */
    private String cif;
    private String destinationDeposit;
    /**
     * Typed as ServiceType. This class never reads it, so choosing a detail slot from it is left
     * to the caller.
     */
    private ServiceType detailType;
    private boolean editable;
    private boolean executable;
    /**
     * Gson uses the key NormalTransferDetail, with a capital N, for this field instead of the
     * field name. Renaming the Java field keeps that key, but removing the annotation changes it.
     */
    @SerializedName("NormalTransferDetail")
    private NormalTransferDetail normalTransferDetail;
    private boolean userRemovable;
    /**
     * The list is held by reference and stays null when absent.
     */
    private List<User> users;

    public AchAutoTransferDetail getAchAutoTransferDetail() {
        return achAutoTransferDetail;
    }

    public AchBatchTransferDetail getAchBatchTransferDetail() {
        return achBatchTransferDetail;
    }

    public AchTransferDetail getAchTransferDetail() {
        return achTransferDetail;
    }

    public AutoTransferDetail getAutoTransferDetail() {
        return autoTransferDetail;
    }

    public BatchTransferDetail getBatchTransferDetail() {
        return batchTransferDetail;
    }

    public String getCif() {
        return cif;
    }

    public String getDestinationDeposit() {
        return destinationDeposit;
    }

    public ServiceType getDetailType() {
        return detailType;
    }

    public NormalTransferDetail getNormalTransferDetail() {
        return normalTransferDetail;
    }

    public List<User> getUsers() {
        return users;
    }

    public boolean isApprovable() {
        return approvable;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isExecutable() {
        return executable;
    }

    public boolean isUserRemovable() {
        return userRemovable;
    }

    public void setAchAutoTransferDetail(AchAutoTransferDetail achAutoTransferDetail) {
        this.achAutoTransferDetail = achAutoTransferDetail;
    }

    public void setAchBatchTransferDetail(AchBatchTransferDetail achBatchTransferDetail) {
        this.achBatchTransferDetail = achBatchTransferDetail;
    }

    public void setAchTransferDetail(AchTransferDetail achTransferDetail) {
        this.achTransferDetail = achTransferDetail;
    }

    public void setApprovable(boolean approvable) {
        this.approvable = approvable;
    }

    public void setAutoTransferDetail(AutoTransferDetail autoTransferDetail) {
        this.autoTransferDetail = autoTransferDetail;
    }

    public void setBatchTransferDetail(BatchTransferDetail batchTransferDetail) {
        this.batchTransferDetail = batchTransferDetail;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setDestinationDeposit(String destinationDeposit) {
        this.destinationDeposit = destinationDeposit;
    }

    public void setDetailType(ServiceType detailType) {
        this.detailType = detailType;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setExecutable(boolean executable) {
        this.executable = executable;
    }

    public void setNormalTransferDetail(NormalTransferDetail normalTransferDetail) {
        this.normalTransferDetail = normalTransferDetail;
    }

    public void setUserRemovable(boolean userRemovable) {
        this.userRemovable = userRemovable;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    /**
     * One user entry in the details: id, name, gender, role, an active flag, and the last
     * BookletAction with its date stamp and note.
     */
    public static class User {

        private boolean activeUser;
        private String gender;
        /**
         * Typed as the BookletAction enum, so its code and label come from getValue and getName on
         * that constant. It stays null when absent.
         */
        private BookletAction lastAction;
        /**
         * The date is a plain long and reads 0 when never set.
         */
        private long lastActionDate;
        private String lastActionNote;
        private String name;
        private Role role;
        private String userId;

        public String getGender() {
            return gender;
        }

        public BookletAction getLastAction() {
            return lastAction;
        }

        public long getLastActionDate() {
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

        public String getUserId() {
            return userId;
        }

        public boolean isActiveUser() {
            return activeUser;
        }

        public void setActiveUser(boolean activeUser) {
            this.activeUser = activeUser;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setLastAction(BookletAction lastAction) {
            this.lastAction = lastAction;
        }

        public void setLastActionDate(long lastActionDate) {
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

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
