// Part of the bank server stand-in (see BankServer): the endpoints of bill payment and charity donation.
package co.dalvevel.izmb.bankserver;

final class BillRoutes {
    private BillRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
