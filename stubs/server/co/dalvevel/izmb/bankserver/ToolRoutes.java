// Part of the bank server stand-in (see BankServer): the endpoints of currency rates, IBAN converter, branches, transaction history, Peyvand cards.
package co.dalvevel.izmb.bankserver;

final class ToolRoutes {
    private ToolRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
