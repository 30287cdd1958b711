// Part of the bank server stand-in (see BankServer): the endpoints of cheque books, sheets, transferred cheques and virtual-branch requests.
package co.dalvevel.izmb.bankserver;

final class ChequeRoutes {
    private ChequeRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
