/*
 * Backs a deposit and transfer screen by handing each request straight to one of four injected
 * repositories and returning their results unchanged. Inquiry, deposit, transfer and booklet
 * transfer return LiveData of a LiveResponse for the caller to observe, while availability,
 * balance, IBAN checks and bank lookup return plain values directly. It keeps no state beyond the
 * repository references, so it imposes no call order.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.api.model.transfer.TransferResponse;
import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.BookletRepository;
import co.dalvevel.izmb.repository.DepositRepository;
import co.dalvevel.izmb.repository.TransferRepository;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;

public class DepositTransferViewModel extends ViewModel {

    private final TransferRepository transferService;

    private final BookletRepository bookletTransferService;

    private final DepositRepository depositRepository;

    private final BankRepository bankRepository;

    /**
     * With no no-argument constructor, the default ViewModelProvider factory cannot build this
     * class, so a custom factory has to supply the repositories.
     */
    public DepositTransferViewModel(TransferRepository transferService,
                                    BookletRepository bookletTransferService,
                                    DepositRepository depositRepository, BankRepository bankRepository) {
        this.transferService = transferService;
        this.bookletTransferService = bookletTransferService;
        this.depositRepository = depositRepository;
        this.bankRepository = bankRepository;
    }

    public LiveData<LiveResponse<DestinationOwnerResponse>> getDestinationOwner(String destinationNumber) {
        return transferService.inquireDestinationOwner(destinationNumber);
    }

    /**
     * Deposits go through depositRepository rather than transferService, and the amount is passed
     * on as the raw string without parsing here.
     */
    public LiveData<LiveResponse<BasicResponse>> submitDeposit(
            String sourceNumber,
            String destinationNumber,
            String amount,
            String description) {
        return depositRepository.deposit(sourceNumber, destinationNumber,
                amount,
                description);
    }

    public LiveData<LiveResponse<TransferResponse>> submitTransfer(
            String sourceNumber,
            String destinationNumber,
            String amount,
            String description,
            String destinationOwner,
            String factorNumber) {
        return transferService.transfer(sourceNumber,
                destinationNumber,
                amount,
                description,
                destinationOwner,
                factorNumber);
    }

    public boolean isServiceAvailable() {
        return transferService.isServiceAvailable();
    }

    /**
     * The argument order differs from submitTransfer: owner second, then description before
     * amount. Callers must follow this order because every value is a String and a swap would not
     * fail to compile.
     */
    public LiveData<LiveResponse<BookletTransferResponse>> submitBookletTransfer(
            String sourceNumber,
            String sourceOwner,
            String description,
            String amount,
            String destinationNumber,
            String factorNumber) {
        return bookletTransferService.bookletTransfer(sourceNumber, sourceOwner, description, amount, destinationNumber, factorNumber);
    }

    /**
     * A static check on Bank that involves no repository.
     */
    public boolean isValidIban(String iban) {
        return Bank.isValidIBAN(iban);
    }

    /**
     * Read straight from transferService as a plain long.
     */
    public long getBalance() {
        return transferService.getBalance();
    }

    public Bank findBank(String iban) {
        return bankRepository.findBank(iban);
    }
}
