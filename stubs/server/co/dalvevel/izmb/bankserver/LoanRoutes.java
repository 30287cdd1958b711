// Part of the bank server stand-in (see BankServer): the endpoints of loans, installments and automatic payment.
package co.dalvevel.izmb.bankserver;

final class LoanRoutes {
    private LoanRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
