// Part of the bank server stand-in (see BankServer): the endpoints of e-KYC: remote identity check and account opening.
package co.dalvevel.izmb.bankserver;

final class KycRoutes {
    private KycRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
