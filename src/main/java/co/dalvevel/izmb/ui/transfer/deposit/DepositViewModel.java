/*
 * Groups the deposit-transfer screen's operations behind one view model by forwarding each call to
 * one of four injected repositories. The network-style calls hand back the repository's LiveData
 * of LiveResponse unchanged, so callers observe that object for progress and results. The bank
 * lookup, cooldown queries and IBAN check return plain values synchronously. The view model keeps
 * no state of its own beyond the repository references set in the constructor.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.ticket.TransferTicketResponse;
import co.dalvevel.izmb.api.model.transfer.AchReasonResponse;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.api.model.transfer.TransferResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.FlightRepository;
import co.dalvevel.izmb.repository.BookletRepository;
import co.dalvevel.izmb.repository.TransferRepository;

import java.util.List;

public class DepositViewModel extends ViewModel {

    private final TransferRepository transferRepository;
    private final BookletRepository bookletRepository;
    private final FlightRepository flightRepository;
    private final BankRepository bankRepository;

    public DepositViewModel(TransferRepository transferRepository, BookletRepository bookletRepository, FlightRepository flightRepository, BankRepository bankRepository) {
        this.transferRepository = transferRepository;
        this.bookletRepository = bookletRepository;
        this.flightRepository = flightRepository;
        this.bankRepository = bankRepository;
    }

    /**
     * Booklet sheet transfers go through the booklet repository rather than the transfer
     * repository; the amount stays a string and is not parsed here.
     */
    public LiveData<LiveResponse<BookletTransferResponse>> requestBookletTransfer(String serial, String sheetSerial, String destinationDeposit, String amount, String reason, String purpose, String cardPan) {
        return bookletRepository.createTransfer(serial, sheetSerial, destinationDeposit, amount, reason, purpose, cardPan);
    }

    public LiveData<LiveResponse<DestinationOwnerResponse>> loadDestinationOwner(String destinationDeposit) {
        return transferRepository.getDestinationOwnerByDeposit(destinationDeposit);
    }

    public LiveData<LiveResponse<BasicResponse>> completeFlightPurchase(String source, String traceNumber, String txSerial, String password) {
        return flightRepository.completePurchase(source, traceNumber, txSerial, password);
    }

    public LiveData<LiveResponse<AchReasonResponse>> getAchReasons() {
        return transferRepository.getAchReasons();
    }

    /**
     * Returns the repository's Bank for the code directly, not wrapped in LiveData, so the caller
     * gets the value on its own thread.
     */
    public Bank findBank(String bankCode) {
        return bankRepository.getBankByCode(bankCode);
    }

    /**
     * The value comes from the repository's cooldown in seconds, not from an amount limit.
     */
    public long getTransferLimit() {
        return transferRepository.getCooldownSeconds();
    }

    /**
     * Reads the same cooldown state as getTransferLimit, reduced to a yes/no.
     */
    public boolean isTransferEnabled() {
        return transferRepository.isCooldownFinished();
    }

    /**
     * Static check on Bank with no repository involved, so it needs no loaded data.
     */
    public boolean isValidIban(String iban) {
        return Bank.isValidIBAN(iban);
    }

    /**
     * All destinations go as one list of BatchTransferDestination items in a single request,
     * together with the sender's identity fields.
     */
    public LiveData<LiveResponse<TransferTicketResponse>> requestTransferTicket(String serial, String iban, String deposit, String firstName, String lastName, String nationalCode, List<BatchTransferRequest.BatchTransferDestination> destinations) {
        return transferRepository.submitTransferTicket(serial, iban, deposit, firstName, lastName, nationalCode, destinations);
    }

    /**
     * Card PAN and wallet type describe the source and are forwarded untouched with the other
     * transfer fields.
     */
    public LiveData<LiveResponse<TransferResponse>> requestTransfer(String amount, String destination, String src, String destinationOwnerName, String reason, String receiverNationalCode, String srcCardPan, String srcWalletType) {
        return transferRepository.transferByDeposit(amount, destination, src, destinationOwnerName, reason, receiverNationalCode, srcCardPan, srcWalletType);
    }
}
