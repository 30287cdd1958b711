/*
 * Thin ViewModel that exposes booklet operations to the UI by forwarding each call, with its
 * arguments unchanged, to a BookletRepository given to its constructor. Every method returns the
 * repository's LiveData of LiveResponse as is. Observers therefore see whatever states the
 * repository publishes for that request. The class holds no state beyond the repository reference,
 * and no method depends on another having been called first.
 */
package co.dalvevel.izmb.ui.booklet;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.booklet.BookletAction;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.api.model.booklet.BookletItem;
import co.dalvevel.izmb.api.model.booklet.BookletOperationResponse;
import co.dalvevel.izmb.api.model.booklet.RemoveBookletRequest;
import co.dalvevel.izmb.api.model.booklet.RemoveBookletResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.BookletRepository;

import java.util.Date;
import java.util.List;

public class BookletViewModel extends ViewModel {

    /**
     * Sole collaborator, set once in the constructor and used by every method.
     */
    private BookletRepository repository;

    public BookletViewModel(BookletRepository repository) {
        this.repository = repository;
    }

    /**
     * Delegates to the repository method of the same name with the same five arguments in the same
     * order. Because type is a boxed Integer, a null can be passed through.
     */
    public LiveData<LiveResponse<AutoAchTransferCalculateResponse>> calculateAutoAchTransfer(Date date,
                                                                                             Date fromDate,
                                                                                             int bookletType,
                                                                                             String description,
                                                                                             Integer type) {
        return repository.calculateAutoAchTransfer(date, fromDate, bookletType, description, type);
    }

    /**
     * The public name differs from the repository method: this calls confirmBooklet, passing the
     * chosen BookletAction along with the id and description.
     */
    public LiveData<LiveResponse<BookletOperationResponse>> performBookletAction(String bookletId,
                                                                                 BookletAction bookletAction,
                                                                                 String description) {
        return repository.confirmBooklet(bookletId, bookletAction, description);

    }

    public LiveData<LiveResponse<BookletOperationResponse>> cancelBooklet(String bookletId,
                                                                          String description) {
        return repository.cancelBooklet(bookletId, description);
    }

    /**
     * Maps to repository.editBooklet. expireDate is a long, the same millisecond form that
     * EditBookletDialog reports through onBookletSaved.
     */
    public LiveData<LiveResponse<BookletOperationResponse>> changeBookletExpiry(String bookletId,
                                                                                String description,
                                                                                long expireDate) {
        return repository.editBooklet(bookletId, description, expireDate);
    }

    /**
     * Forwards to activateBooklet. The first argument is the booklet id, the second the
     * description.
     */
    public LiveData<LiveResponse<BookletOperationResponse>> executeBooklet(String bookletId,
                                                                           String description) {
        return repository.activateBooklet(bookletId, description);
    }

    /**
     * Paged listing: page and size go to getUserBooklets exactly as given, with no bounds check at
     * this level.
     */
    public LiveData<LiveResponse<List<BookletItem>>> getBooklets(int page, int size) {
        return repository.getUserBooklets(page, size);
    }

    /**
     * Single lookup by id, forwarded unchanged to getBookletDetails.
     */
    public LiveData<LiveResponse<BookletDetailsResponse>> getBookletDetails(String bookletId) {
        return repository.getBookletDetails(bookletId);
    }

    /**
     * Passes the booklet id and the list of ChangedBookletUser entries to the repository without
     * checking or filtering the list.
     */
    public LiveData<LiveResponse<RemoveBookletResponse>> removeBooklet(String id,
                                                                       List<RemoveBookletRequest.ChangedBookletUser> changedBookletUsers) {
        return repository.removeBooklet(id, changedBookletUsers);
    }
}
