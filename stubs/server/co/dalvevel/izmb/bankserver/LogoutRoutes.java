// Part of the bank server stand-in (see BankServer): the endpoints of logout and deactivation.
package co.dalvevel.izmb.bankserver;

final class LogoutRoutes {
    private LogoutRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
