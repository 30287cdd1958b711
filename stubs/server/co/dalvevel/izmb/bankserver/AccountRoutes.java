// Part of the bank server stand-in (see BankServer): the endpoints of accounts and cards, balances, statements, charts (issue: accounts and cards).
package co.dalvevel.izmb.bankserver;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
