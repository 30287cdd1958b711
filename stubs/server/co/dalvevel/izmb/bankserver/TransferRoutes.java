// Part of the bank server stand-in (see BankServer): the endpoints of card-to-card and deposit transfers, transfer limits.
package co.dalvevel.izmb.bankserver;

final class TransferRoutes {
    private TransferRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
