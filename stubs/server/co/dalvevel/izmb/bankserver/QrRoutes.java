// Part of the bank server stand-in (see BankServer): the endpoints of QR codes, merchant payment and the web gateway.
package co.dalvevel.izmb.bankserver;

final class QrRoutes {
    private QrRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
