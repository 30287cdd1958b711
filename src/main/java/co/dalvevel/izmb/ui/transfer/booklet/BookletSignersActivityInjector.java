/*
 * Static setters fill BookletSignersActivity's package-private responseHandler and
 * bookletViewModel fields. The activity uses both without null checks once onCreate starts
 * loading.
 */
package co.dalvevel.izmb.ui.transfer.booklet;

import co.dalvevel.izmb.ui.booklet.BookletViewModel;
import co.dalvevel.izmb.util.ResponseHandler;

public final class BookletSignersActivityInjector {
    public static void injectResponseHandler(BookletSignersActivity instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void injectBookletViewModel(BookletSignersActivity instance, BookletViewModel bookletRepository) {
        instance.bookletViewModel = bookletRepository;
    }
}
