/*
 * Carries one destination record between the app and a server, with the status fields inherited
 * from BasicResponse. The type is stored as a string, and getType turns it back into a
 * DestinationType. The constructors chain from the six-argument form down to the three-argument
 * form, so the type conversion and the entity and title assignment happen in one place.
 * isMismatchedOrDuplicated reads the inherited status and error to sort out one kind of failed
 * reply.
 */
package co.dalvevel.izmb.api.model.destinationssync;

import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.DestinationType;

import com.google.gson.annotations.SerializedName;

public class ServerDestinationDTO extends BasicResponse {
    /**
     * Holds the enum constant name as text. The constructor stores it lower-cased and setType
     * stores it as is, so either case can appear here.
     */
    protected String type;
    /**
     * Gson reads and writes this field under the key "data" rather than "entity".
     */
    @SerializedName(value = "data")
    protected String entity;
    protected String title;
    protected String id;
    protected String version;
    private boolean delete;

    public ServerDestinationDTO() {
    }

    public ServerDestinationDTO(DestinationType type, String entity, String title) {
        if (type != null) {
            // A null type leaves this field null, and getType then returns null rather than
            // throwing.
            this.type = type.name().toLowerCase();
        }
        this.entity = entity;
        this.title = title;
    }

    /**
     * The parameter order here is (title, entity), which is the reverse of the three-argument
     * constructor. The delegating call swaps them back so that entity and title land in the right
     * fields.
     */
    public ServerDestinationDTO(DestinationType type, String title, String entity, String id, String version) {
        this(type, entity, title);
        this.id = id;
        this.version = version;
    }

    public ServerDestinationDTO(DestinationType type, String entity, String title, String version, String id, boolean delete) {
        // Arguments are passed by position to the five-argument constructor, whose order is type,
        // title, entity, id, version.
        this(type, title, entity, id, version);
        this.version = version;
        this.id = id;
        this.delete = delete;
    }

    public String getEntity() {
        return entity;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public DestinationType getType() {
        // Upper-casing makes both stored forms map back to the same constant. For example,
        // "charter" and "CHARTER" both become "CHARTER" before valueOf. Text that matches no
        // constant makes valueOf throw IllegalArgumentException.
        return type != null ? DestinationType.valueOf(type.toUpperCase()) : null;
    }

    public String getVersion() {
        return version;
    }

    public boolean isDeleted() {
        return delete;
    }

    public boolean isMismatchedOrDuplicated() {
        // Because of short-circuit evaluation, error is only read when status is 400. In that case
        // error must be non-null, or equals throws.
        return this.status == 400 && !this.error.equals("not.found");
    }

    public void setDeleted(boolean delete) {
        this.delete = delete;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(DestinationType type) {
        // type must be non-null here, because name() is called on it.
        this.type = type.name();
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
