package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;

/**
 * AndroidInjector for ValidCardsDialog. The nested Builder adds no members of its own.
 */
public interface ValidCardsDialogSubcomponent extends dagger.android.AndroidInjector<ValidCardsDialog> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<ValidCardsDialog> {
    }
}
