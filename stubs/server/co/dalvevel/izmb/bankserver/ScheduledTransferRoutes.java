// Part of the bank server stand-in (see BankServer): the endpoints of scheduled, batch and interbank (ACH, RTGS) transfers.
package co.dalvevel.izmb.bankserver;

final class ScheduledTransferRoutes {
    private ScheduledTransferRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
