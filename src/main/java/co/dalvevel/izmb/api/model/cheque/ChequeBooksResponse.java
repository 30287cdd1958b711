/*
 * Response with one page of ChequeBook entries and a total record count, both exposed through
 * getters.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class ChequeBooksResponse extends BasicResponse {

    private List<ChequeBook> chequeBookDtos = new ArrayList<>();
    private final int totalRecord;

    /**
     * Keeps the field's default empty ArrayList and sets the total to 0, so a response built this
     * way never returns a null list.
     */
    public ChequeBooksResponse() {
        this.totalRecord = 0;
    }

    /**
     * The given list replaces the default ArrayList, so passing null makes getChequeBookDtos
     * return null.
     */
    public ChequeBooksResponse(List<ChequeBook> chequeBookDtos, int totalRecord) {
        this.chequeBookDtos = chequeBookDtos;
        this.totalRecord = totalRecord;
    }

    public List<ChequeBook> getChequeBookDtos() {
        return chequeBookDtos;
    }

    public int getTotalRecord() {
        return totalRecord;
    }
}
