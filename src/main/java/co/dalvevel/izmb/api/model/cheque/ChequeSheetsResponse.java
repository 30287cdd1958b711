/*
 * Response with one page of ChequeSheetItem entries and a total record count. The no-arg
 * constructor leaves the list null and the total at 0, unlike ChequeBooksResponse, whose list
 * starts empty.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class ChequeSheetsResponse extends BasicResponse {

    private List<ChequeSheetItem> chequeSheetDtos;
    private int totalRecord;

    public ChequeSheetsResponse() {
    }

    public ChequeSheetsResponse(List<ChequeSheetItem> chequeSheetDtos, int totalRecord) {
        this.chequeSheetDtos = chequeSheetDtos;
        this.totalRecord = totalRecord;
    }

    public List<ChequeSheetItem> getChequeSheetDtos() {
        return chequeSheetDtos;
    }

    public int getTotalRecord() {
        return totalRecord;
    }
}
