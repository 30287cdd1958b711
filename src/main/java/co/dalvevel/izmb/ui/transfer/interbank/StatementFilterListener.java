/*
 * RtgsHistoryFragment implements this to receive new keyword and date filters.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import java.util.Date;

public interface StatementFilterListener {
    void onFilterChanged(String keywords, Date fromDate, Date toDate);
}
