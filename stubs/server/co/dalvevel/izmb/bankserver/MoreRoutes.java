// Part of the bank server stand-in (see BankServer): the endpoints of the More tab: account, sessions, club, saved destinations.
package co.dalvevel.izmb.bankserver;

final class MoreRoutes {
    private MoreRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
