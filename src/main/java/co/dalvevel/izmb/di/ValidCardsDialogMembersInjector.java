package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;

/**
 * Members injector for ValidCardsDialog. The nested Builder adds no members of its own.
 */
public interface ValidCardsDialogMembersInjector extends dagger.android.AndroidInjector<ValidCardsDialog> {
    abstract class Builder extends dagger.android.AndroidInjector.Builder<ValidCardsDialog> {
    }
}
