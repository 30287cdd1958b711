package co.dalvevel.izmb.ui.kyc;

import co.dalvevel.izmb.ui.kyc.liveness.CommandSequence;

import l.x.c.a;
import l.x.d.k_2;

/**
 * Supplies the lazy command sequence. The lazy delegate keeps one sequence per fragment.
 */
final class StateFactory extends k_2 implements a<CommandSequence> {

    public static final StateFactory INSTANCE = new StateFactory();

    StateFactory() {
        super(0);
    }

    @Override
    public final CommandSequence invoke() {
        return new CommandSequence();
    }
}
