package co.dalvevel.izmb.ui.cheque.sheets;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p;

import co.dalvevel.izmb.api.model.cheque.ChequeSheetsResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeSheetResponse;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.repository.ChequeService;

import j.a.e.b.a;
import j.a.f.b;

import java.util.Date;

public class ChequeSheetsViewModel extends ViewModel {
    /**
     * loadingState drives the list refresh indicator. actionLoadingState is shared by block and
     * register, so either finishing clears the one progress dialog.
     */
    private final p<Boolean> loadingState = new p<>();
    private final p<Boolean> actionLoadingState = new p<>();
    private p<ChequeSheetsResponse> sheetsResult = new p<>();
    private p<BasicResponse> blockResult = new p<>();
    private p<RegisterChequeSheetResponse> registerResult = new p<>();
    private ChequeService repository;

    public ChequeSheetsViewModel(ChequeService repository) {
        this.repository = repository;
    }

    public void loadSheets(String deposit, String chequeBook, int page, int size) {
        // The start callback raises loadingState, and both the complete and error callbacks lower
        // it, so a failed request still ends the refresh. On error nothing reaches sheetsResult
        // and the list keeps its rows.
        j.a.b.e(() -> requestSheets(deposit, chequeBook, page, size)).j(j.a.k.a.a()).f(a.a()).d(this::onSheetsStart).c(this::onSheetsError).b(this::onSheetsComplete)
                .g(this::onSheetsSuccess);
    }

    public void registerChequeSheet(String deposit, String chequeBook, String serialFrom, String serialTo, long amount, Date passDate) {
        // Same flag pattern as loadSheets but on actionLoadingState. Only success publishes to
        // registerResult.
        j.a.b.e(() -> requestRegisterCheque(deposit, chequeBook, serialFrom, serialTo, amount, passDate)).j(j.a.k.a.a()).f(a.a()).d(this::onRegisterStart).c(this::onRegisterError).b(this::onRegisterComplete)
                .g(this::onRegisterSuccess);
    }

    public void blockCheque(String deposit, String chequeNumber) {
        // Same flag pattern as registerChequeSheet. Only success publishes to blockResult.
        j.a.b.e(() -> requestBlockCheque(deposit, chequeNumber)).j(j.a.k.a.a()).f(a.a()).d(this::onBlockStart).c(this::onBlockError).b(this::onBlockComplete)
                .g(this::onBlockSuccess);
    }

    private ChequeSheetsResponse requestSheets(String deposit, String chequeBook, int page, int size) {
        return repository.getChequeSheets(deposit, chequeBook, page, size);
    }

    private BasicResponse requestBlockCheque(String deposit, String chequeNumber) {
        return repository.blockCheque(deposit, chequeNumber);
    }

    private RegisterChequeSheetResponse requestRegisterCheque(String deposit, String chequeBook, String serialFrom, String serialTo, long count, Date passDate) {
        return repository.registerChequeSheet(deposit, chequeBook, serialFrom, serialTo, count, passDate);
    }

    public LiveData<ChequeSheetsResponse> getSheetsResult() {
        return sheetsResult;
    }

    public p<BasicResponse> getBlockResult() {
        return blockResult;
    }

    public p<RegisterChequeSheetResponse> getRegisterResult() {
        return registerResult;
    }

    public LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public p<Boolean> getActionLoadingState() {
        return actionLoadingState;
    }

    private void onSheetsStart(b d) {
        loadingState.m(true);
    }

    private void onSheetsComplete() {
        loadingState.m(false);
    }

    private void onSheetsError(Throwable e) {
        loadingState.m(false);
    }

    private void onSheetsSuccess(ChequeSheetsResponse r) {
        sheetsResult.m(r);
    }

    private void onBlockStart(b d) {
        actionLoadingState.m(true);
    }

    private void onBlockComplete() {
        actionLoadingState.m(false);
    }

    private void onBlockError(Throwable e) {
        actionLoadingState.m(false);
    }

    private void onBlockSuccess(BasicResponse r) {
        blockResult.m(r);
    }

    private void onRegisterStart(b d) {
        actionLoadingState.m(true);
    }

    private void onRegisterComplete() {
        actionLoadingState.m(false);
    }

    private void onRegisterError(Throwable e) {
        actionLoadingState.m(false);
    }

    private void onRegisterSuccess(RegisterChequeSheetResponse r) {
        registerResult.m(r);
    }


}
