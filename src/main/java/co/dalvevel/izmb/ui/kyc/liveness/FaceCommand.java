/*
 * Immutable pairing of a face action with a duration, with value equality so commands with the
 * same action and time compare equal.
 */
package co.dalvevel.izmb.ui.kyc.liveness;

import java.util.Objects;

/**
 * A command to face
 */
public final class FaceCommand {
    private final FaceAction type;
    private final long time;

    public FaceCommand(FaceAction type, long time) {

        this.type = type;
        this.time = time;
    }

    public final long getTime() {
        return time;
    }

    public final FaceAction getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FaceCommand) {
                FaceCommand command = (FaceCommand) other;
                // Objects.equals lets a null type match another null type.
                if (Objects.equals(this.type, command.type) && this.time == command.time) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        FaceAction action = this.type;
        // 31 times the action hash, plus the long time folded to an int by XOR of its upper and
        // lower 32 bits; a null type contributes 0.
        int typeHash = ((action != null ? action.hashCode() : 0) * 31);
        long time = this.time;
        int timeHash = (int) (time ^ time >>> 32);
        return typeHash + timeHash;
    }

    @Override
    public String toString() {
        return "FaceCommand(type=" + this.type + ", time=" + this.time + ")";
    }
}
