// Part of the bank server stand-in (see BankServer): the endpoints of flight tickets.
package co.dalvevel.izmb.bankserver;

final class FlightRoutes {
    private FlightRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
