/*
 * Static setters hand the fragment its three dependencies by writing its package-private fields.
 * They must run before onActivityCreated, because loadDeposits reads depositsViewModel at that
 * point.
 */
package co.dalvevel.izmb.ui.charge.giftcard;

import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.util.ResponseHandler;

public final class GiftCardChargeFragmentInjector {
    public static void injectLiveResponseHandler(GiftCardChargeFragment target, ResponseHandler arg) {
        target.liveResponseHandler = arg;
    }

    public static void injectDepositsViewModel(GiftCardChargeFragment target, DepositsViewModel arg) {
        target.depositsViewModel = arg;
    }

    public static void injectViewModel(GiftCardChargeFragment target, GiftCardViewModel arg) {
        target.giftCardViewModel = arg;
    }
}
