/*
 * Records one non-payment action with an id, its ActionType and ActionStatus, a save time, a cif
 * and a source string.
 */
package co.dalvevel.izmb.db.entity;

import co.dalvevel.izmb.model.tx.ActionStatus;
import co.dalvevel.izmb.model.tx.ActionType;

import java.util.Date;

public class NonPaymentActionHistory {
    private long id;
    private ActionType actionType;
    private ActionStatus actionStatus;
    private Date saveDate;
    private String cif;
    private String source;


    /**
     * Takes every field including id; here saveDate comes before actionStatus in the argument
     * order, unlike the short constructor.
     */
    public NonPaymentActionHistory(long id, ActionType actionType, Date saveDate, ActionStatus actionStatus, String cif, String source) {
        this.id = id;
        this.actionType = actionType;
        this.saveDate = saveDate;
        this.actionStatus = actionStatus;
        this.cif = cif;
        this.source = source;
    }

    /**
     * For a new record: id stays 0, saveDate is the current time, and a null cif is stored as
     * "none", so this path never leaves cif null.
     */
    public NonPaymentActionHistory(ActionType actionType, ActionStatus actionStatus, String cif, String source) {
        this.actionType = actionType;
        this.actionStatus = actionStatus;
        this.saveDate = new Date();
        this.cif = cif == null ? "none" : cif;
        this.source = source;
    }

    public ActionStatus getActionStatus() {
        return actionStatus;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public String getCif() {
        return cif;
    }

    public long getId() {
        return id;
    }

    public Date getSaveDate() {
        return saveDate;
    }

    public String getSource() {
        return source;
    }

    public void setActionStatus(ActionStatus actionStatus) {
        this.actionStatus = actionStatus;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSaveDate(Date saveDate) {
        this.saveDate = saveDate;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
