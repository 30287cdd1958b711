/*
 * Sends Firebase Analytics events. Each log method packs string parameters into a Bundle and logs
 * it under the name of an AnalyticsEvent constant, while logScreen reports the current screen.
 * Parameter values come from toString of the enums and filters passed in, so renaming a constant
 * here changes the strings that get recorded.
 */
package co.dalvevel.izmb.util;

import android.app.Activity;
import android.os.Bundle;

import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.ui.more.notifications.NotificationFilter;
import co.dalvevel.izmb.ui.tools.history.DateRangeFilter;
import co.dalvevel.izmb.ui.tools.history.HistoryTypeFilter;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {

    private FirebaseAnalytics analytics;

    public AnalyticsLogger(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    /**
     * Collapses the five TransferSource values into three SourceType names: CARD stays CARD,
     * BATCH, DEPOSIT and AUTO report as DEPOSIT, and INTERBANK falls through to ETC. A null source
     * throws NullPointerException from the switch.
     */
    private String mapTransferSource(TransferSource source) {
        SourceType srcType;
        switch (source) {
            case CARD:
                srcType = SourceType.CARD;
                break;

            case BATCH:
            case DEPOSIT:
            case AUTO:
                srcType = SourceType.DEPOSIT;
                break;

            default:
                srcType = SourceType.ETC;
        }

        return srcType.toString();
    }

    public void logHistoryFilters(HistoryTypeFilter userFilter, DateRangeFilter dateFilter) {
        Bundle bundle = new Bundle();
        bundle.putString("transaction_filter",userFilter.toString());
        bundle.putString("date",dateFilter.toString());
        // Joins both filters with a hyphen, so a single parameter records the combination that was
        // chosen together.
        bundle.putString("Filters_selected_together",userFilter.toString()+"-"+dateFilter.toString());

        analytics.logEvent(AnalyticsEvent.HISTORY_FILTERS.toString(), bundle);

    }

    public void logMessageFilters(NotificationFilter notificationFilter) {
        Bundle bundle = new Bundle();
        bundle.putString("Message_Filters_type",notificationFilter.toString());

        analytics.logEvent(AnalyticsEvent.MESSAGES_FILTERS.toString(), bundle);

    }

    /**
     * The parameter values are the enum constant names, because neither enum overrides toString.
     */
    public void logTransaction(TransactionType transactionType, SourceType sourceType) {
        Bundle bundle = new Bundle();
        bundle.putString("transaction", transactionType.toString());
        bundle.putString("source", sourceType.toString());

        analytics.logEvent(AnalyticsEvent.TRANSACTION.toString(), bundle);
    }

    public void logTransfer(TransferSource source, DestinationType destType) {
        Bundle bundle = new Bundle();

        bundle.putString("source", mapTransferSource(source));
        bundle.putString("destination", destType.toString());

        analytics.logEvent(AnalyticsEvent.TRANSFER.toString(), bundle);
    }

    public void logScreen(Activity activity, String screenName) {
        // A null screen class lets Firebase use the activity's own class name.
        analytics.setCurrentScreen(activity, screenName, null);
    }

    public enum TransactionType {
        ALL,
        TRANSFER,
        BILL,
        CHARGE,
        INTERNET,
        DEPOSIT,
        CHARITY,
        NON_PAYMENTS,
        TOPUP,
        ETC
    }

    public enum AnalyticsEvent {
        TRANSFER,
        TRANSACTION,
        HISTORY_FILTERS,
        ETC,
        MESSAGES_FILTERS,
    }

    public enum SourceType {
        CARD,
        MOBILE,
        DEPOSIT,
        ETC
    }

    public enum TransferSource {
        AUTO,
        BATCH,
        DEPOSIT,
        INTERBANK,
        CARD
    }
}
