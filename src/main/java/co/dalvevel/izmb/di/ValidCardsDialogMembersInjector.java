package co.dalvevel.izmb.di;

import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;

/**
 * Members injector for ValidCardsDialog. The nested Builder adds no members of its own.
 */
public interface ValidCardsDialogMembersInjector extends i.a.b<ValidCardsDialog> {
    abstract class Builder extends i.a.b.a<ValidCardsDialog> {
    }
}
