/*
 * Gives the rest of the app one entry point to the local Room database. Each abstract getter
 * yields a single DAO, covering banks, bank operations, branches, cards, accounts, customers,
 * destinations, users, widgets and sections, calendar, airports, passengers, settings and history
 * records. Callers reach stored data through these DAOs rather than through raw queries.
 */
package co.dalvevel.izmb.db;

import androidx.room.RoomDatabase;

import co.dalvevel.izmb.db.dao.AirportDao;
import co.dalvevel.izmb.db.dao.BankAccountDao;
import co.dalvevel.izmb.db.dao.BankCardDao;
import co.dalvevel.izmb.db.dao.BankCustomerDao;
import co.dalvevel.izmb.db.dao.BankDao;
import co.dalvevel.izmb.db.dao.BankOperationDao;
import co.dalvevel.izmb.db.dao.BranchDao;
import co.dalvevel.izmb.db.dao.CalendarDao;
import co.dalvevel.izmb.db.dao.DestinationDao;
import co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDao;
import co.dalvevel.izmb.db.dao.PassengerDao;
import co.dalvevel.izmb.db.dao.PushNotificationDao;
import co.dalvevel.izmb.db.dao.SettingsDao;
import co.dalvevel.izmb.db.dao.SystemDao;
import co.dalvevel.izmb.db.dao.TransactionHistoryDao;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.dao.WidgetDao;
import co.dalvevel.izmb.db.dao.WidgetSectionDao;

/**
 * Room supplies the implementations of these abstract getters. Each getter returns the DAO of its
 * declared return type.
 */
public abstract class MyDatabase extends RoomDatabase {
    /**
     * Room matches these methods by their abstract DAO return type, and each call returns a DAO
     * bound to this database instance.
     */
    public abstract BankOperationDao getBankOperationDao();

    public abstract BranchDao getBranchDao();

    public abstract CalendarDao getCalendarDao();

    public abstract BankCustomerDao getBankCustomerDao();

    public abstract UserDao getUserDao();

    public abstract DestinationDao getDestinationDao();

    public abstract PushNotificationDao getPushNotificationDao();

    public abstract TransactionHistoryDao getTransactionHistoryDao();

    public abstract BankCardDao getBankCardDao();

    public abstract PassengerDao getPassengerDao();

    public abstract SystemDao getSystemDao();

    public abstract WidgetSectionDao getWidgetSectionDao();

    public abstract WidgetDao getWidgetDao();

    public abstract AirportDao getAirportDao();
    public abstract SettingsDao getSettingsDao();
    public abstract NonPaymentActionHistoryDao getNonPaymentActionHistoryDao();

    /**
     * These two drop the get prefix the other getters use; Room does not depend on the method
     * name, so callers must use bankDao() and bankAccountDao() exactly as written.
     */
    public abstract BankDao bankDao();

    public abstract BankAccountDao bankAccountDao();
}
