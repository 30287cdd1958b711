/*
 * Carries the filters and paging for a reservation-history query. The fields are set all at once
 * by the constructor and can be changed later through setters.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.api.model.BasicRequest;

/**
 * Only a single status can be given, despite the plural field name, because it holds one
 * FlightStatus.
 */
public class FlightHistoryRequest extends BasicRequest {
    private String destinations;
    /**
     * fromDate and toDate are boxed Long, so they can be left null. page and size are primitive
     * ints and always hold a value.
     */
    private Long fromDate;
    private String origins;
    /**
     * page and size are passed through as given, with no range check here.
     */
    private int page;
    private int size;
    private FlightStatus statuses;
    private Long toDate;

    /**
     * The parameter order differs from the field order, so check argument positions when calling.
     * For example, page and size are the last two arguments.
     */
    public FlightHistoryRequest(Long fromDate, Long toDate, String origins, String destinations, FlightStatus statuses, int page, int size) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.origins = origins;
        this.destinations = destinations;
        this.statuses = statuses;
        this.page = page;
        this.size = size;
    }

    public String getDestinations() {
        return destinations;
    }

    public Long getFromDate() {
        return fromDate;
    }

    public String getOrigins() {
        return origins;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public FlightStatus getStatuses() {
        return statuses;
    }

    public Long getToDate() {
        return toDate;
    }

    public void setDestinations(String destinations) {
        this.destinations = destinations;
    }

    public void setFromDate(Long fromDate) {
        this.fromDate = fromDate;
    }

    public void setOrigins(String origins) {
        this.origins = origins;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatuses(FlightStatus statuses) {
        this.statuses = statuses;
    }

    public void setToDate(Long toDate) {
        this.toDate = toDate;
    }
}
