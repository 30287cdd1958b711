/*
 * Describes one incoming notification: its type string, ids, creation time and a MessageData body.
 * It checks the type against the list that MessageType.getTypes() supplies.
 */
package co.dalvevel.izmb.api.model.chapar;

import co.dalvevel.izmb.model.notification.MessageType;

import java.io.Serializable;
import java.util.List;

public class NotificationMessage implements Serializable {

    private long createDate;
    /**
     * Body of the notification; it stays null unless set.
     */
    private MessageData generalResponseDto;
    private String type;
    private String uniqueId;
    private String uuid;

    /**
     * A static pass-through, so callers can read the accepted list without an instance.
     */
    public static List<String> getAcceptedTypes() {
        return MessageType.getTypes();
    }

    public long getCreateDate() {
        return createDate;
    }

    public MessageData getGeneralResponseDto() {
        return generalResponseDto;
    }

    public String getType() {
        return type;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Fetches the list again on every call and matches with List.contains, so a type that differs
     * only in case or spacing is rejected.
     */
    public boolean isTypeAccepted() {
        return MessageType.getTypes().contains(type);
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setGeneralResponseDto(MessageData generalResponseDto) {
        this.generalResponseDto = generalResponseDto;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
