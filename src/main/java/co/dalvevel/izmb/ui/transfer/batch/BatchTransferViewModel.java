/*
 * Backs the batch transfer screens by reading a CSV file of destinations into transfer request
 * rows and passing the submit, booklet and owner-lookup calls straight through to the
 * repositories. Only getDestinations does work of its own. It returns a LiveData at once, marked
 * as in progress, reads the file on an RxJava I/O thread through loadDestinations, and then posts
 * either the list parsed by postDestinations or a mapped error. The repositories and the error
 * mapper come in through the constructor and are shared by every call, and the other public
 * methods return the repositories' LiveData unchanged.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.booklet.Destination;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.repository.FileRepository;
import co.dalvevel.izmb.repository.BookletRepository;
import co.dalvevel.izmb.repository.TransferRepository;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BatchTransferViewModel extends AndroidViewModel {

    private TransferRepository transferService;
    private BookletRepository bookletService;
    private FileRepository fileRepository;
    private ErrorMapper errorMapper;

    public BatchTransferViewModel(Application application, TransferRepository transferService, BookletRepository bookletService, FileRepository fileRepository, ErrorMapper errorMapper) {
        super(application);
        this.transferService = transferService;
        this.bookletService = bookletService;
        this.fileRepository = fileRepository;
        this.errorMapper = errorMapper;
    }

    /**
     * Runs only inside the callable in getDestinations, so the file is read off the main thread.
     * The fourth argument to readCsv is 4 for IBAN files and 2 for any other type; the remaining
     * arguments are the same for every call.
     */
    private List loadDestinations(Uri fileUri, DestinationType type) {
        return fileRepository.readCsv(fileUri, -1, type.equals(DestinationType.IBAN) ? 4 : 2, 1, -1);
    }

    // IBAN rows: destination, owner, amount[, description[, factor number]]; other rows: destination, amount[, description]
    private void postDestinations(DestinationType type, MutableLiveData liveData, List data) {
        // Any exception while building the list drops the whole batch and posts one mapped error
        // instead. Causes include a row with fewer cells than its type needs, a cell that is not a
        // String, or an amount that Long.parseLong rejects. For example, a non-IBAN row with
        // amount "1,500" fails, while "1500" gives amount 1500.
        try {
            List<BatchTransferRequest.BatchTransferDestination> destinations = new ArrayList<>();
            for (List list : (List<List>) data) {
                BatchTransferRequest.BatchTransferDestination destination = new BatchTransferRequest.BatchTransferDestination();
                if (type.equals(DestinationType.IBAN)) {
                    destination.setDestination((String) list.get(0));
                    destination.setOwnerName((String) list.get(1));
                    destination.setAmount(Long.parseLong((String) list.get(2)));
                    if (list.size() > 3) {
                        destination.setDescription((String) list.get(3));
                    }
                    if (list.size() > 4) {
                        destination.setFactorNumber((String) list.get(4));
                    }
                } else {
                    destination.setDestination((String) list.get(0));
                    destination.setAmount(Long.parseLong((String) list.get(1)));
                    if (list.size() > 2) {
                        destination.setDescription((String) list.get(2));
                    }
                }
                destinations.add(destination);
            }
            // postValue is used rather than setValue because this runs on the I/O thread.
            liveData.postValue(LiveResponse.of(destinations));
        } catch (Exception e) {
            e.printStackTrace();
            liveData.postValue(LiveResponse.of(errorMapper.mapError(e)));
        }
    }

    private void postError(MutableLiveData liveData, Throwable throwable) {
        liveData.postValue(LiveResponse.of(errorMapper.mapError(throwable)));
    }

    public LiveData<LiveResponse<BatchTransferResponse>> createBatchTransfer(String sourceAccount, String sourceOwner, String key, String description, boolean payByDestAccount, List<BatchTransferRequest.BatchTransferDestination> destinations, String trustedToken) {
        return transferService.submitBatchTransfer(sourceAccount, sourceOwner, key, description, payByDestAccount, destinations, trustedToken);
    }

    public LiveData<LiveResponse<BookletTransferResponse>> createBookletTransfer(String sourceAccount, String sourceOwner, String key, String description, boolean payByDestAccount, List<Destination> destinations) {
        return bookletService.createBatchTransfer(sourceAccount, sourceOwner, key, description, payByDestAccount, destinations);
    }

    public LiveData<LiveResponse<List<BatchTransferRequest.BatchTransferDestination>>> getDestinations(Uri fileUri, DestinationType type) {
        MutableLiveData<LiveResponse<List<BatchTransferRequest.BatchTransferDestination>>> liveData = new MutableLiveData<>();
        // setValue is used here because this runs on the calling main thread, so observers see
        // IN_PROGRESS before the file read starts.
        liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        // Exceptions thrown by loadDestinations reach the second subscribe callback, while parse
        // errors are caught inside postDestinations. Either way the caller gets an error response
        // on the same LiveData.
        Observable.fromCallable(() -> loadDestinations(fileUri, type))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe((data) -> postDestinations(type, liveData, data), (e) -> {
                    postError(liveData, e);
                });
        return liveData;
    }

    public LiveData<LiveResponse<DestinationOwnerResponse>> getDestinationOwner(String destination) {
        return transferService.getDestinationOwnerByDeposit(destination);
    }

}
