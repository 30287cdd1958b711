package co.dalvevel.izmb.di;

/**
 * Older marker for an injected fragment; it is a Screen, so AppInjector injects it too.
 */
public interface Injectable extends Screen {
}
