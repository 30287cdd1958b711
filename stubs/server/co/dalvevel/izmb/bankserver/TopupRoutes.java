// Part of the bank server stand-in (see BankServer): the endpoints of mobile top-up, charge PIN, internet package and gift card.
package co.dalvevel.izmb.bankserver;

final class TopupRoutes {
    private TopupRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
