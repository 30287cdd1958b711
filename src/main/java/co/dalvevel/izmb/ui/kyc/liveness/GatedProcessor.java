/*
 * Base for analyzers that can be switched off; subclasses wrap their per-frame work in
 * runIfEnabled, which runs it at once only while enabled is true.
 */
package co.dalvevel.izmb.ui.kyc.liveness;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class GatedProcessor {
    /**
     * Starts enabled, so work runs until disable is called.
     */
    private boolean enabled = true;

    protected final void runIfEnabled(Function0<Unit> body) {

        if (this.isEnabled()) {
            body.invoke();
        }

    }

    protected final boolean isEnabled() {
        return this.enabled;
    }

    public final void enable() {
        this.enabled = true;
    }

    public final void disable() {
        this.enabled = false;
    }
}
