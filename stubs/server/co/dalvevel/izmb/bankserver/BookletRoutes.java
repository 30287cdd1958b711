// Part of the bank server stand-in (see BankServer): the endpoints of booklets: multi-signer transfer folders.
package co.dalvevel.izmb.bankserver;

final class BookletRoutes {
    private BookletRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
