// Part of the bank server stand-in (see BankServer): the endpoints of news, messages and push.
package co.dalvevel.izmb.bankserver;

final class NotificationRoutes {
    private NotificationRoutes() {
    }

    static void add(BankServer server, BankState state) {
    }
}
