/*
 * Supplies the fragment's lazy CommandSequence; each invoke constructs a new sequence with the
 * no-argument constructor.
 */
package co.dalvevel.izmb.ui.kyc;

import co.dalvevel.izmb.ui.kyc.liveness.CommandSequence;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StateFactory extends Lambda<CommandSequence> implements Function0<CommandSequence> {

    /**
     * Single shared instance passed to LazyKt.lazy.
     */
    public static final StateFactory INSTANCE = new StateFactory();

    StateFactory() {
        super(0);
    }

    @Override
    public final CommandSequence invoke() {
        return new CommandSequence();
    }
}
