/*
 * Holds the Room migrations that carry the local database from schema version 1 to 20, one step
 * per version pair, with each step from 1→2 through 19→20 covered exactly once. Steps that need
 * nothing from Android are static final fields. Steps that build icon URIs, Intent URIs or logo
 * images are factory methods that take a Context, which the returned Migration captures and uses
 * only when Room runs it. Once registered, Room runs the steps leading from the stored version to
 * the current one in version order, not in the order they are declared here. New Widget rows are
 * inserted positionally, storing the icon as a resource URI and the tap action as an Intent
 * flattened by toUri(0). WidgetSection rows then place each widget in a section at a given
 * position.
 */
package co.dalvevel.izmb.db;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.SyncStatus;
import co.dalvevel.izmb.ui.booklet.BookletActivity;
import co.dalvevel.izmb.ui.charge.GiftCardActivity;
import co.dalvevel.izmb.ui.more.calendar.CalendarActivity;
import co.dalvevel.izmb.ui.more.settings.CustomersClubSettingActivity;
import co.dalvevel.izmb.ui.otc.ChequeBookActivity;
import co.dalvevel.izmb.ui.otc.FinancialAssessmentsActivity;
import co.dalvevel.izmb.ui.otc.VirtualBranchActivity;
import co.dalvevel.izmb.ui.scanner.ScannerActivity;
import co.dalvevel.izmb.ui.ticket.FlightTicketActivity;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.RawResourceCopier;
import co.dalvevel.izmb.util.ViewUtils;

import java.io.ByteArrayOutputStream;

public class Migrations {

    /**
     * Renames widget 23 in place; if no row has that id, the statement changes nothing and the
     * step still succeeds.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("UPDATE Widget SET title='ارتباط با ما' WHERE id=23");
        }
    };

    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Room compares the migrated schema with its entities, so these column names, types
            // and NOT NULL flags must match the PushNotification entity or opening the database
            // fails; IF NOT EXISTS leaves an existing table untouched.
            String sql = "CREATE TABLE IF NOT EXISTS PushNotification (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`userId` TEXT, " +
                    "`token` TEXT, " +
                    "`fullName` TEXT, " +
                    "`username` TEXT, " +
                    "`password` TEXT, " +
                    "`mobile` TEXT, " +
                    "`nextCall` INTEGER NOT NULL" +
                    ")";

            database.execSQL(sql);
        }
    };

    /**
     * This is a factory and not a field because the 3→4 step needs Context to load the default
     * bank image and to build widget 32's icon and Intent URIs.
     */
    public static Migration customersClubMigration(Context context) {

        return new Migration(3, 4) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                ByteArrayOutputStream defaultLogo = new ByteArrayOutputStream();
                // Decodes the drawable into a Bitmap and writes it into the stream as PNG; PNG is
                // lossless, so the quality argument 100 has no effect.
                BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_default_bank).compress(Bitmap.CompressFormat.PNG, 100, defaultLogo);
                // The logo bytes are bound through the ? placeholder rather than spliced into the
                // text, which is how the BLOB reaches the statement; minPaya and maxPaya start at
                // 0.
                database.execSQL("INSERT INTO Bank(name, logo, color, swiftCode, minPaya, maxPaya) VALUES('سایر', ?, '#9e9e9e', 'ETC', 0, 0)", new Object[]{defaultLogo.toByteArray()});

                // Positional VALUES, so the eight values must follow the Widget table's column
                // order; the action string comes from Intent.toUri(0) and can later be parsed back
                // into an Intent for CustomersClubSettingActivity.
                database.execSQL("INSERT INTO Widget VALUES(32, 'مخاطبین', '" + BitmapUtils.getResourceUri(context, "ic_destinations_sync") + "', '" + new Intent(context, CustomersClubSettingActivity.class).toUri(0) + "', 0, 0, 0 ,1)");
                // Places widget 32 in section 6 at position 4; the id column is left out of the
                // list.
                database.execSQL("INSERT INTO WidgetSection(sectionId, widgetId, `order`, visible) VALUES(6, 32, 4, 1)");
                // SQLite only allows adding a NOT NULL column when a non-null default is given;
                // existing rows receive 0 here.
                database.execSQL("ALTER TABLE Destination ADD COLUMN flag INTEGER NOT NULL DEFAULT 0");
                database.execSQL("ALTER TABLE Destination ADD COLUMN oldNumber TEXT");
                // Then marks every destination that existed before the upgrade with flag 1,
                // overriding the 0 default applied just above.
                database.execSQL("UPDATE Destination SET flag = 1");
            }
        };
    }

    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // New nullable column, so every existing user row gets NULL.
            database.execSQL("ALTER TABLE User ADD COLUMN serverUUID TEXT");
        }
    };

    public static Migration bookletWidgetMigration(Context context) {
        return new Migration(5, 6) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // INSERT OR REPLACE deletes any row with the same key before inserting, so a
                // widget 33 already present is overwritten instead of aborting the upgrade with a
                // constraint error.
                database.execSQL("INSERT OR REPLACE INTO Widget VALUES(33, 'کارپوشه', '" + BitmapUtils.getResourceUri(context, "ic_booklet") + "', '" + new Intent(context, BookletActivity.class).toUri(0) + "', 1, 0, 1 ,1)");
                // The WidgetSection id matches the widget id, 33, and the widget goes into section
                // 2 at position 12.
                database.execSQL("INSERT OR REPLACE INTO WidgetSection(id, sectionId, widgetId, `order`, visible) VALUES(33, 2, 33, 12, 1)");
                // NOT NULL needs the DEFAULT here, and every existing account starts with the
                // value 0.
                database.execSQL("ALTER TABLE BankAccount ADD COLUMN `bookletInitEnabled` INTEGER NOT NULL DEFAULT 0");
                database.execSQL("UPDATE Widget SET title = 'گزارش پایا / ساتنا' WHERE id = 12");
            }
        };
    }

    public static Migration scannerWidgetMigration(Context context) {
        return new Migration(6, 7) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("INSERT OR REPLACE INTO Widget VALUES(34, 'اسکنر', '" + BitmapUtils.getResourceUri(context, "ic_scanner") + "', '" + new Intent(context, ScannerActivity.class).toUri(0) + "', 0, 0, 0 ,1)");
                // Widget 34 goes into section 1 at position 6.
                database.execSQL("INSERT OR REPLACE INTO WidgetSection(id, sectionId, widgetId, `order`, visible) VALUES(34, 1, 34, 6, 1)");
            }
        };
    }

    public static Migration flightTicketMigration(Context context) {
        return new Migration(7, 8) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                //Flight
                database.execSQL("CREATE TABLE IF NOT EXISTS `Airport` (`iataCode` TEXT NOT NULL, `fullName` TEXT, `name` TEXT, `nameEn` TEXT, `cityName` TEXT, `cityNameEn` TEXT, `cityIataCode` TEXT, `countryName` TEXT, `countryNameEn` TEXT, `domestic` INTEGER NOT NULL, PRIMARY KEY(`iataCode`))");
                // birthDate and passportExpireDate are INTEGER NOT NULL, so every passenger row
                // must carry a number for both, while the name and document fields may be NULL.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Passenger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `lastName` TEXT, `nameEn` TEXT, `lastNameEn` TEXT, `birthDate` INTEGER NOT NULL, `nationalCode` TEXT, `passportNumber` TEXT, `passportExpireDate` INTEGER NOT NULL, `nationality` TEXT, `residency` TEXT, `passengerType` TEXT, `gender` TEXT, `title` TEXT)");
                database.execSQL("INSERT OR REPLACE INTO Widget VALUES(35, 'بلیت هواپیما', '" + BitmapUtils.getResourceUri(context, "ic_flight") + "', '" + new Intent(context, FlightTicketActivity.class).toUri(0) + "', 1, 1, 1, 1)");
                // Widget 35 follows widget 34 in section 1, at position 7.
                database.execSQL("INSERT OR REPLACE INTO WidgetSection(id, sectionId, widgetId, `order`, visible) VALUES(35, 1, 35, 7, 1)");
                //OTC
                database.execSQL("INSERT OR REPLACE INTO Section(id, title, customizable) VALUES(7,'باجه دیجیتال',0)");
                // Widget 36 goes into the existing section 2 at position 13, while widgets 37 and
                // 38 go into the new section 7 at positions 1 and 2.
                database.execSQL("INSERT OR REPLACE INTO Widget VALUES(36, 'باجه دیجیتال', '" + BitmapUtils.getResourceUri(context, "ic_virtual_branch") + "', '" + new Intent(context, VirtualBranchActivity.class).toUri(0) + "', 1, 0, 1, 1)");
                database.execSQL("INSERT OR REPLACE INTO WidgetSection(id, sectionId, widgetId, `order`, visible) VALUES(36, 2, 36, 13, 1)");
                database.execSQL("INSERT OR REPLACE INTO Widget VALUES(37, 'تمکن مالی', '" + BitmapUtils.getResourceUri(context, "ic_financial_assessment") + "', '" + new Intent(context, FinancialAssessmentsActivity.class).toUri(0) + "', 1, 0, 1, 1)");
                database.execSQL("INSERT OR REPLACE INTO Widget VALUES(38, 'صدور دسته چک', '" + BitmapUtils.getResourceUri(context, "ic_cheque_request") + "', '" + new Intent(context, ChequeBookActivity.class).toUri(0) + "', 1, 0, 1, 1)");
                database.execSQL("INSERT OR REPLACE INTO WidgetSection(id, sectionId, widgetId, `order`, visible) VALUES(37, 7, 37, 1, 1)");
                database.execSQL("INSERT OR REPLACE INTO WidgetSection(id, sectionId, widgetId, `order`, visible) VALUES(38, 7, 38, 2, 1)");
            }
        };
    }

    public static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Renames widget 32, the widget that the 3→4 step added.
            database.execSQL("UPDATE Widget SET title = 'فضای ابری امن' WHERE id = 32");
            database.execSQL("UPDATE Section SET title = 'باجه دیجیتال' WHERE id = 7");
        }
    };

    public static Migration permissionSettingsMigration(Context context) {
        return new Migration(9, 10) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("INSERT OR REPLACE INTO Widget VALUES(39, 'دسترسی\u200cهای سیستمی', '" + BitmapUtils.getResourceUri(context, "ic_permission_settings") + "', '" + ViewUtils.buildAppSettingsIntent(context).toUri(0) + "', 0, 0, 0 ,1)");
                // Widget 39 sits in section 6 at position 5, right after widget 32 at position 4.
                database.execSQL("INSERT OR REPLACE INTO WidgetSection(id, sectionId, widgetId, `order`, visible) VALUES(39, 6, 39, 5, 1)");
            }
        };
    }

    public static final Migration migration10To11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // min and max are NOT NULL integers, so each BankOperation row must supply both
            // bounds.
            String sql = "CREATE TABLE IF NOT EXISTS `BankOperation` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`swiftCode` TEXT, " +
                    "`operation` TEXT, " +
                    "`min` INTEGER NOT NULL, " +
                    "`max` INTEGER NOT NULL" +
                    ")";

            database.execSQL(sql);

        }
    };

    /**
     * This is a factory because the bank logos, the calendar icon URI and the CalendarActivity
     * Intent all need Context.
     */
    public static Migration seedBanksMigration(Context context) {

        return new Migration(11, 12) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Each logo comes from ViewUtils.bitmapResourceToPng and is bound as the ?
                // parameter; minPaya and maxPaya start at 0 for all five new banks.
                database.execSQL("INSERT INTO Bank(name, logo, color, swiftCode, minPaya, maxPaya) VALUES ('بانک رسالت', ?, '#009AAE', 'RESAIR', 0, 0)", new Object[]{ViewUtils.bitmapResourceToPng(context, R.drawable.resalat)});
                database.execSQL("INSERT INTO Bank(name, logo, color, swiftCode, minPaya, maxPaya) VALUES('بانک خاورمیانه', ?, '#EB6749', 'KHMIIR', 0, 0)", new Object[]{ViewUtils.bitmapResourceToPng(context, R.drawable.khavarmianeh)});
                database.execSQL("INSERT INTO Bank(name, logo, color, swiftCode, minPaya, maxPaya) VALUES('بانک قوامین', ?, '#095F3C', 'GHMIR', 0, 0)", new Object[]{ViewUtils.bitmapResourceToPng(context, R.drawable.ghavamin)});
                database.execSQL("INSERT INTO Bank(name, logo, color, swiftCode, minPaya, maxPaya) VALUES('بانک کوثر', ?, '#832D6A', 'KOSAR', 0, 0)", new Object[]{ViewUtils.bitmapResourceToPng(context, R.drawable.kosar)});
                database.execSQL("INSERT INTO Bank(name, logo, color, swiftCode, minPaya, maxPaya) VALUES('بانک ملل', ?, '#0B539F', 'ASGARI', 0, 0)", new Object[]{ViewUtils.bitmapResourceToPng(context, R.drawable.melal)});
                // Calendar keeps three day/month/year groups (plain, H and M) with an event text
                // for each. The day and year columns and isHoliday are NOT NULL, while Hmonth,
                // Mmonth, time, the event texts and eventType may be NULL.
                String sql = "CREATE TABLE IF NOT EXISTS `Calendar` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`day` INTEGER NOT NULL, " +
                        "`month` INTEGER NOT NULL, " +
                        "`year` INTEGER NOT NULL, " +
                        "`Hday` INTEGER NOT NULL, " +
                        "`Hmonth` TEXT, " +
                        "`Hyear` INTEGER NOT NULL, " +
                        "`Mday` INTEGER NOT NULL, " +
                        "`Mmonth` TEXT, " +
                        "`Myear` INTEGER NOT NULL, " +
                        "`time` INTEGER, " +
                        "`event` TEXT, " +
                        "`Hevent` TEXT, " +
                        "`Mevent` TEXT, " +
                        "`isHoliday` INTEGER NOT NULL, " +
                        "`eventType` INTEGER" +
                        ")";
                database.execSQL(sql);
                // Widget 40 joins section 3 at position 4.
                database.execSQL("INSERT OR REPLACE INTO Widget VALUES(40, 'تقویم', '" + BitmapUtils.getResourceUri(context, "ic_calendar") + "', '" + new Intent(context, CalendarActivity.class).toUri(0) + "', 0, 0, 0 ,1)");
                database.execSQL("INSERT OR REPLACE INTO WidgetSection(id, sectionId, widgetId, `order`, visible) VALUES(40, 3, 40, 4, 1)");
                // Each UPDATE matches on swiftCode; a code with no Bank row changes nothing and
                // raises no error.
                database.execSQL("UPDATE Bank SET color = '#5613A2' WHERE swiftCode = 'IRZAIR'");
                database.execSQL("UPDATE Bank SET color = '#A70E08' WHERE swiftCode = 'ANSBIR'");
                database.execSQL("UPDATE Bank SET color = '#0089A0' WHERE swiftCode = 'DAYBIR'");
                database.execSQL("UPDATE Bank SET color = '#5B2180' WHERE swiftCode = 'BEGNIR'");
                database.execSQL("UPDATE Bank SET color = '#AF1116' WHERE swiftCode = 'TOSMIR'");
                database.execSQL("UPDATE Bank SET color = '#00A550' WHERE swiftCode = 'MEHRIR'");
                database.execSQL("UPDATE Bank SET color = '#015BAA' WHERE swiftCode = 'HEKMIR'");
                database.execSQL("UPDATE Bank SET color = '#FCF06F' WHERE swiftCode = 'MELIIR'");
                database.execSQL("UPDATE Bank SET color = '#E25631' WHERE swiftCode = 'BKMNIR'");
                database.execSQL("UPDATE Bank SET color = '#00A34F' WHERE swiftCode = 'MEDBIR'");
                database.execSQL("UPDATE Bank SET color = '#AA1F00' WHERE swiftCode = 'BKMTIR'");
                database.execSQL("UPDATE Bank SET color = '#D43D33' WHERE swiftCode = 'BKPAIR'");
                database.execSQL("UPDATE Bank SET color = '#F0C239' WHERE swiftCode = 'BKBPIR'");
                database.execSQL("UPDATE Bank SET color = '#007E31' WHERE swiftCode = 'PBIRIR'");
                database.execSQL("UPDATE Bank SET color = '#2F2382' WHERE swiftCode = 'BSIRIR'");
                database.execSQL("UPDATE Bank SET color = '#004A8D' WHERE swiftCode = 'SABCIR'");
                database.execSQL("UPDATE Bank SET color = '#A5874B' WHERE swiftCode = 'BOIMIR'");
                database.execSQL("UPDATE Bank SET color = '#1C1560' WHERE swiftCode = 'SRMBIR'");
                database.execSQL("UPDATE Bank SET color = '#ED1C23' WHERE swiftCode = 'CIYBIR'");
                database.execSQL("UPDATE Bank SET color = '#19499E' WHERE swiftCode = 'SINAIR'");
                database.execSQL("UPDATE Bank SET color = '#2E428D' WHERE swiftCode = 'BTEJIR'");
                database.execSQL("UPDATE Bank SET color = '#A31A05' WHERE swiftCode = 'MEHRIR'");
                database.execSQL("UPDATE Bank SET color = '#355913' WHERE swiftCode = 'KESHIR'");
                database.execSQL("UPDATE Bank SET color = '#E8651D' WHERE swiftCode = 'SEPBIR'");
                database.execSQL("UPDATE Bank SET color = '#03653F' WHERE swiftCode = 'KBIDIR'");
                database.execSQL("UPDATE Bank SET color = '#0B539F' WHERE swiftCode = 'REFAIR'");
                database.execSQL("UPDATE Bank SET color = '#54C4CF' WHERE swiftCode = 'TTBIIR'");
                database.execSQL("UPDATE Bank SET color = '#036B0F' WHERE swiftCode = 'EDBIIR'");
                // Statements run in order and this is the third update for MEHRIR, so its color is
                // the one left after the step.
                database.execSQL("UPDATE Bank SET color = '#522D1D' WHERE swiftCode = 'MEHRIR'");
            }
        };
    }

    public static final Migration migration13To14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Only the active value of widget 17 changes; the row and its WidgetSection placement
            // stay.
            database.execSQL("UPDATE Widget SET active = 0 WHERE id = 17");
        }
    };

    public static final Migration migration14To15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Sets section 1's title to the same text section 7 was given, and sets widget 36's
            // active value to 0.
            database.execSQL("UPDATE Section SET title = 'باجه دیجیتال' WHERE id = 1");
            database.execSQL("UPDATE Widget SET active = 0 WHERE id = 36");
        }
    };

    public static final Migration migration15To16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite accepts ADD without the COLUMN keyword; the new column is nullable, so
            // existing customers get NULL.
            database.execSQL("ALTER TABLE BankCustomer ADD encryptedToken TEXT");
        }
    };

    /**
     * This step covers 12→13 even though it is declared after later steps, because Room picks
     * migrations by their start and end versions.
     */
    public static Migration giftCardWidgetMigration(Context context) {

        return new Migration(12, 13) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Adds nullable id and version text columns to Destination; SQLite cannot add a
                // primary key with ALTER TABLE, so id here is an ordinary column.
                database.execSQL("ALTER TABLE Destination ADD id TEXT");
                database.execSQL("ALTER TABLE Destination ADD version TEXT");
                // Sets flag to 1 on every destination again, the same marking the 3→4 step
                // applied.
                database.execSQL("UPDATE Destination SET flag = 1");
                // Sets widget 5's active value to 1 in the same step that adds widget 41 to
                // section 1 at position 8.
                database.execSQL("UPDATE Widget SET active = 1 WHERE id = 5");
                database.execSQL("INSERT OR REPLACE INTO Widget VALUES(41, 'شارژ کارت هدیه', '" + BitmapUtils.getResourceUri(context, "ic_gift_card_charge") + "', '" + new Intent(context, GiftCardActivity.class).toUri(0) + "', 0, 1, 0, 1)");
                database.execSQL("INSERT OR REPLACE INTO WidgetSection(id, sectionId, widgetId, `order`, visible) VALUES(41, 1, 41, 8, 1)");
            }
        };
    }

    /**
     * The empty body still gives Room a registered 17→18 step; without one, a version-17 database
     * could not be upgraded unless destructive fallback is configured.
     */
    public static Migration emptyMigration17To18(Context context) {

        return new Migration(17, 18) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
            }
        };
    }


    /**
     * Declared after the 17→18 step but run before it, since Room orders steps by version.
     */
    public static final Migration migration16To17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE BankCard ADD COLUMN serverId TEXT");

            database.execSQL("ALTER TABLE BankCard ADD COLUMN version TEXT");

            // The default is spliced in as the number SyncStatus.SAVE.getValue() returns when the
            // step runs, so that number becomes part of the column definition; existing cards take
            // it when the column is added.
            database.execSQL("ALTER TABLE BankCard ADD COLUMN syncStatus INTEGER NOT NULL DEFAULT " + SyncStatus.SAVE.getValue());
            // Only cards with a NULL cif are touched, and they get the same SAVE value.
            database.execSQL("UPDATE BankCard SET syncStatus = " + SyncStatus.SAVE.getValue() + " WHERE cif IS NULL");
        }
    };

    /**
     * Takes no Context because the step only sets widget 42's active value to 0.
     */
    public static Migration deactivateWidget42Migration() {

        return new Migration(18, 19) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                database.execSQL("UPDATE Widget SET active = 0 WHERE id = 42");
            }
        };
    }

    public static Migration reloadCalendarMigration(Context context) {
        return new Migration(19, 20) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                // Deletes every Calendar row first, so the copy that follows replaces the table's
                // contents instead of adding to them.
                database.execSQL("DELETE FROM Calendar");
                // RawResourceCopier fills the table from the raw calendar resource through the
                // same database handle this step received.
                RawResourceCopier.copy(database, context, R.raw.calendar);
            }
        };
    }
}
