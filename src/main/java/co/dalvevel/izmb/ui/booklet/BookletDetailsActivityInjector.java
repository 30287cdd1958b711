/*
 * Static setters that assign a ResponseHandler and a BookletViewModel directly to the matching
 * fields of a BookletDetailsActivity instance, without any checks.
 */
package co.dalvevel.izmb.ui.booklet;

import co.dalvevel.izmb.util.ResponseHandler;

public final class BookletDetailsActivityInjector {
    public static void injectResponseHandler(BookletDetailsActivity instance, ResponseHandler preferences) {
        instance.responseHandler = preferences;
    }

    public static void injectViewModel(BookletDetailsActivity instance, BookletViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
