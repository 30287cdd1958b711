package co.dalvevel.izmb.di;

/**
 * Marks a fragment whose fields AppInjector injects when it is created.
 */
public interface Screen {
}
