/*
 * Seeds the local database with a bank list, seven menu sections, forty widgets and the links
 * placing each widget in a section. It also answers startup checks: banks present, session active,
 * server token present, menu and widgets loaded or synced, and fingerprint state. Repository
 * LiveData for version, user, profile, unread count, valid cards and club token is handed to
 * observers unchanged. Every method delegates to one of the injected collaborators, and the class
 * holds no mutable state of its own. Seeding depends on ids matching across methods, and pending
 * push notifications are routed by a next-call code to one of three PushManager calls.
 */
package co.dalvevel.izmb;

import android.app.Application;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import co.dalvevel.izmb.api.model.card.ValidCardsResponse;
import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.api.model.profile.ProfileResponse;
import co.dalvevel.izmb.b.BankRepository;
import co.dalvevel.izmb.b.BillPreferences;
import co.dalvevel.izmb.b.CacheManager;
import co.dalvevel.izmb.b.CardRepository;
import co.dalvevel.izmb.b.ClubRepository;
import co.dalvevel.izmb.b.ClubRepository2;
import co.dalvevel.izmb.b.CustomerRepository;
import co.dalvevel.izmb.b.PushManager;
import co.dalvevel.izmb.b.SessionManager;
import co.dalvevel.izmb.b.VersionRepository;
import co.dalvevel.izmb.b.WidgetRepository;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.PushNotification;
import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.db.entity.WidgetSection;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.version.VersionInfo;
import co.dalvevel.izmb.ui.bill.BillPaymentActivity;
import co.dalvevel.izmb.ui.booklet.BookletActivity;
import co.dalvevel.izmb.ui.charge.ChargePinActivity;
import co.dalvevel.izmb.ui.charge.InternetPackageActivity;
import co.dalvevel.izmb.ui.charge.TopupActivity;
import co.dalvevel.izmb.ui.charity.CharityActivity;
import co.dalvevel.izmb.ui.cheque.ChequeServicesActivity;
import co.dalvevel.izmb.ui.loan.LoanServicesActivity;
import co.dalvevel.izmb.ui.more.AboutUsActivity;
import co.dalvevel.izmb.ui.more.ActiveSessionsActivity;
import co.dalvevel.izmb.ui.more.ClubActivity;
import co.dalvevel.izmb.ui.more.DestinationsActivity;
import co.dalvevel.izmb.ui.more.HelpActivity;
import co.dalvevel.izmb.ui.more.ManageMBAccountActivity;
import co.dalvevel.izmb.ui.more.NotificationsActivity;
import co.dalvevel.izmb.ui.more.SettingsActivity;
import co.dalvevel.izmb.ui.more.calendar.CalendarActivity;
import co.dalvevel.izmb.ui.more.settings.CustomersClubSettingActivity;
import co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsActivity;
import co.dalvevel.izmb.ui.more.settings.ShortcutSettingsActivity;
import co.dalvevel.izmb.ui.more.settings.ThemeSettingsActivity;
import co.dalvevel.izmb.ui.otc.ChequeBookActivity;
import co.dalvevel.izmb.ui.otc.FinancialAssessmentsActivity;
import co.dalvevel.izmb.ui.otc.VirtualBranchActivity;
import co.dalvevel.izmb.ui.scanner.ScannerActivity;
import co.dalvevel.izmb.ui.ticket.FlightTicketActivity;
import co.dalvevel.izmb.ui.tools.BankBranchesActivity;
import co.dalvevel.izmb.ui.tools.BankCalculatorActivity;
import co.dalvevel.izmb.ui.tools.HistoryActivity;
import co.dalvevel.izmb.ui.tools.PeyvandCardsActivity;
import co.dalvevel.izmb.ui.tools.bankcal.CurrencyRatesActivity;
import co.dalvevel.izmb.ui.tools.bankcal.DepositRatesActivity;
import co.dalvevel.izmb.ui.tools.bankcal.IbanDepositConverterActivity;
import co.dalvevel.izmb.ui.transfer.AchRtgsHistoryActivity;
import co.dalvevel.izmb.ui.transfer.AutoTransferActivity;
import co.dalvevel.izmb.ui.transfer.BatchTransferActivity;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.util.FingerprintManager;
import co.dalvevel.izmb.util.IconLoader;
import co.dalvevel.izmb.util.PermissionIntents;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends AndroidViewModel so the Application is reachable through getApplication(), which the
 * seed methods use to read string and drawable resources without holding an Activity.
 */
public class MainViewModel extends AndroidViewModel {

    /**
     * Every collaborator is final and assigned once in the constructor, so these references never
     * change during the view model's life; field names do not always follow the type, for example
     * lockManager holds a CustomerRepository and profileRepository a ClubRepository2.
     */
    private final BankRepository bankRepository;
    private final WidgetRepository menuRepository;
    private final CacheManager cacheManager;
    private final VersionRepository versionRepository;
    private final ClubRepository2 profileRepository;
    private final CustomerRepository lockManager;
    private final PushManager pushManager;
    private final BillPreferences configStore;
    private final SessionManager sessionManager;
    private final ClubRepository clubRepository;
    private final FingerprintManager fingerprintManager;
    private final CardRepository cardRepository;
    /**
     * Takes all twelve dependencies as arguments instead of building them, so whoever creates this
     * view model must supply each one; nothing is checked for null here, so a null collaborator
     * only fails when a method that uses it is called.
     */
    public MainViewModel(Application application
            , BankRepository bankRepository
            , SessionManager sessionManager
            , WidgetRepository menuRepository
            , CustomerRepository lockManager
            , CacheManager cacheManager
            , VersionRepository versionRepository
            , ClubRepository2 profileRepository
            , PushManager pushManager
            , BillPreferences configStore
            , ClubRepository clubRepository
            , FingerprintManager fingerprintManager
            , CardRepository cardRepository) {
        // The Application has to reach the superclass first; getApplication() in addBank and the
        // seed methods returns this same instance.
        super(application);
        this.bankRepository = bankRepository;
        this.sessionManager = sessionManager;
        this.menuRepository = menuRepository;
        this.lockManager = lockManager;
        this.cacheManager = cacheManager;
        this.versionRepository = versionRepository;
        this.profileRepository = profileRepository;
        this.pushManager = pushManager;
        this.configStore = configStore;
        this.clubRepository = clubRepository;
        this.fingerprintManager = fingerprintManager;
        this.cardRepository = cardRepository;
    }

    /**
     * Turns a drawable into PNG bytes and stores them as the bank's icon together with the name, a
     * hex color string and a code; the last three Bank arguments are always null, 0 and 0 here.
     * Each call issues exactly one insertBank, so one run of seedBanks produces 35 inserts.
     */
    private void addBank(String name, int iconRes, String color, String BICCode) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // Decoding and compressing happen on the calling thread, so seedBanks does this work 35
        // times on whatever thread invokes it.
        Bitmap icon = BitmapFactory.decodeResource(getApplication().getResources(),
                iconRes);
        // PNG is lossless, so Bitmap.compress ignores the quality value 100 and the byte array
        // holds the full image.
        icon.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] byteArray = bStream.toByteArray();
        bankRepository.insertBank(new Bank(name, byteArray, color, BICCode, null,0,0));
    }

    public void resetClub(){
        clubRepository.reset();
    }

    /**
     * Maps a push next-call code to one PushManager call: 1 to nextCallUpdate, 2 to
     * nextCallScores, 3 to nextCallList. Any other code, including 0 and negatives, matches no
     * case, and the method returns without doing anything.
     */
    public void dispatchPushAction(int action){
        switch (action){
            case 1:
                pushManager.nextCallUpdate();
                break;
            case 2:
                pushManager.nextCallScores();
                break;
            case 3:
                pushManager.nextCallList();
                break;
        }

    }

    /**
     * The four fingerprint queries delegate straight to FingerprintManager with no caching, so
     * each call returns the manager's current answer; a caller needing several flags has to call
     * several methods.
     */
    public boolean isFingerprintEnrolled(){
        return fingerprintManager.isEnrolled();
    }

    public boolean hasFingerprintSetup(){
        return fingerprintManager.hasSetup();
    }

    public boolean isFingerprintSupported(){
        return fingerprintManager.isSupported();
    }

    public boolean isFingerprintActive(){
        return fingerprintManager.isActive();
    }

    /**
     * Inserts 35 banks in a fixed order, each with a localized name, a drawable icon, a hex color
     * and a code; the last row, built from R.string.etc, takes the default bank icon, a grey color
     * and the code ETC.
     */
    public void seedBanks() {
        // Names are read from string resources at seeding time and passed on as plain Strings, so
        // each row keeps the text of the locale active when seeding ran.
        Context context = getApplication().getApplicationContext();
        addBank(context.getString(R.string.iran_zamin_bank), R.drawable.iran_zamin, "#5613A2", "IRZAIR");
        addBank(context.getString(R.string.ansar_bank), R.drawable.ansar, "#A70E08", "ANSBIR");
        addBank(context.getString(R.string.ayandeh_bank), R.drawable.ayandeh, "#522D1D","AYBKIR");
        addBank(context.getString(R.string.city_bank), R.drawable.city, "#ED1C23","CIYBIR");
        addBank(context.getString(R.string.day_bank), R.drawable.day, "#0089A0","DAYBIR");
        addBank(context.getString(R.string.edbi_bank), R.drawable.edbi, "#036B0F","EDBIIR");
        addBank(context.getString(R.string.eqtesad_novin_bank), R.drawable.eqtesad_novin, "#5B2180","BEGNIR");
        addBank(context.getString(R.string.hekmat_iranian_bank), R.drawable.hekmat_iranian, "#015BAA","HEKMIR");
        addBank(context.getString(R.string.iran_venezuela_bank), R.drawable.iran_venezuela, "#f6921e","IVBBIR");
        addBank(context.getString(R.string.karafarin_bank), R.drawable.karafarin, "#03653F","KBIDIR");
        addBank(context.getString(R.string.keshavarzi_bank), R.drawable.keshavarzi, "#355913","KESHIR");
        addBank(context.getString(R.string.maskan_bank), R.drawable.maskan, "#E25631","BKMNIR");
        addBank(context.getString(R.string.mehr_eqtesad_bank), R.drawable.mehr_eqtesad, "#00A34F","MEDBIR");
        addBank(context.getString(R.string.mehr_iran_bank), R.drawable.mehr_iran, "#00A550","MEHRIR");
        addBank(context.getString(R.string.mellat_bank), R.drawable.mellat, "#AA1F00","BKMTIR");
        addBank(context.getString(R.string.melli_bank), R.drawable.melli, "#FCF06F","MELIIR");
        addBank(context.getString(R.string.parsian_bank), R.drawable.parsian, "#D43D33","BKPAIR");
        addBank(context.getString(R.string.pasargad_bank), R.drawable.pasargad, "#F0C239","BKBPIR");
        addBank(context.getString(R.string.post_bank), R.drawable.post_bank, "#007E31","PBIRIR");
        addBank(context.getString(R.string.refah_bank), R.drawable.refah, "#0B539F","REFAIR");
        addBank(context.getString(R.string.saderat_bank), R.drawable.saderat, "#2F2382","BSIRIR");
        addBank(context.getString(R.string.saman_bank), R.drawable.saman, "#004A8D","SABCIR");
        addBank(context.getString(R.string.sanat_madan_bank), R.drawable.sanat_madan, "#A5874B","BOIMIR");
        addBank(context.getString(R.string.sarmayeh_bank), R.drawable.sarmayeh, "#1C1560","SRMBIR");
        addBank(context.getString(R.string.sepah_bank), R.drawable.sepah, "#E8651D","SEPBIR");
        addBank(context.getString(R.string.sina_bank), R.drawable.sina, "#19499E","SINAIR");
        addBank(context.getString(R.string.tejarat_bank), R.drawable.tejarat, "#2E428D","BTEJIR");
        addBank(context.getString(R.string.tosee_taavon_bank), R.drawable.tosee_taavon, "#54C4CF","TTBIIR");
        addBank(context.getString(R.string.tourism_bank), R.drawable.tourism, "#AF1116","TOSMIR");
        addBank(context.getString(R.string.resalat_bank), R.drawable.resalat, "#009AAE","RESAIR");
        addBank(context.getString(R.string.khavarmiane_bank), R.drawable.khavarmianeh, "#EB6749","KHMIIR");
        addBank(context.getString(R.string.ghavamin_bank), R.drawable.ghavamin, "#095F3C","GHMIR");
        addBank(context.getString(R.string.kosar_bank), R.drawable.kosar, "#832D6A","KOSAR");
        addBank(context.getString(R.string.melal_bank), R.drawable.melal, "#0B539F","ASGARI");
        addBank(context.getString(R.string.etc), R.drawable.ic_default_bank, "#9e9e9e", "ETC");
    }

    /**
     * Builds seven sections whose first arguments 1 to 7 are the values seedWidgetSections uses as
     * its second argument. Only 1 and 5 carry a non-null key, "modern" and "banner", and only 1
     * and 2 get 1 in the last argument; the others get 0.
     */
    public void seedSections() {
        List<Section> sections = new ArrayList<>();
        sections.add(new Section(1, "modern", getApplication().getString(R.string.modern_services), 1));
        sections.add(new Section(2, null, getApplication().getString(R.string.bank), 1));
        sections.add(new Section(3, null, getApplication().getString(R.string.more), 0));
        sections.add(new Section(4, null, getApplication().getString(R.string.bank_calculator), 0));
        sections.add(new Section(5, "banner", getApplication().getString(R.string.banners), 0));
        sections.add(new Section(6, null, getApplication().getString(R.string.settings), 0));
        sections.add(new Section(7, null, getApplication().getString(R.string.virtual_branch), 0));
        // The whole list reaches the repository in a single insertSections call.
        menuRepository.insertSections(sections);
    }

    /**
     * Creates one link row for each widget id from 1 to 40, exactly once each: 34 rows come from
     * the loops below and 6 are added by hand. The first and third arguments are both the widget
     * id, the second is the section, and the fourth is a running counter that restarts at 1 for
     * each section.
     */
    public void seedWidgetSections() {
        List<WidgetSection> widgetSections = new ArrayList<>();
        // Each range of widget ids is placed in one section, ordered from 1
        int secSelection = 1;
        // Example: widget 3 is the third id in 1..5, so it gets section 1 and counter 3.
        for (int i = 1; i <= 5; i++) {
            widgetSections.add(new WidgetSection(i, 1, i, secSelection++, 1));
        }
        secSelection = 1;
        // Eleven ids, 6 to 16, go to section 2 with counters 1 to 11; widget 16 ends at 11.
        for (int i = 6; i <= 16; i++) {
            widgetSections.add(new WidgetSection(i, 2, i, secSelection++, 1));
        }
        secSelection = 1;
        // Ids 17 to 25 take counters 1 to 9 in section 3.
        for (int i = 17; i <= 25; i++) {
            widgetSections.add(new WidgetSection(i, 3, i, secSelection++, 1));
        }
        secSelection = 1;
        for (int i = 26; i <= 28; i++) {
            widgetSections.add(new WidgetSection(i, 4, i, secSelection++, 1));
        }
        secSelection = 1;
        // Section 5 gets no widgets in this method; ids 29 to 32 go to section 6, and 33 to 36 are
        // left for the rows written out below.
        for (int i = 29; i <= 32; i++) {
            widgetSections.add(new WidgetSection(i, 6, i, secSelection++, 1));
        }
        secSelection = 1;
        // Ids 37 and 38 fill section 7 with counters 1 and 2.
        for (int i = 37; i <= 38; i++) {
            widgetSections.add(new WidgetSection(i, 7, i, secSelection++, 1));
        }
        // These rows extend sections past their loop ranges with fixed counters: 33 and 36 follow
        // section 2's eleven loop entries at 12 and 13, 34 and 35 follow section 1's five at 6 and
        // 7, and 39 follows section 6's four at 5; widget 40 is given section 3 with value 4.
        widgetSections.add(new WidgetSection(33, 2, 33, 12, 1));
        widgetSections.add(new WidgetSection(34, 1, 34, 6, 1));
        widgetSections.add(new WidgetSection(35, 1, 35, 7, 1));
        widgetSections.add(new WidgetSection(36, 2, 36, 13, 1));
        widgetSections.add(new WidgetSection(39, 6, 39, 5, 1));
        widgetSections.add(new WidgetSection(40, 3, 40, 4, 1));
        // All 40 rows are inserted together once the list is complete.
        menuRepository.insertWidgetSections(widgetSections);
    }

    /**
     * Creates the 40 widgets with ids 1 to 40, the same ids that seedWidgetSections links to
     * sections. List order follows the section grouping rather than the id, so 34 and 35 come
     * after 5 and 40 after 25. Each widget stores a title from string resources, an icon looked up
     * by name through IconLoader, and its launch target as an Intent URI string, followed by three
     * 0/1 values that differ per widget.
     */
    public void seedWidgets() {
        List<Widget> widgets = new ArrayList<>();
        Context context = getApplication().getApplicationContext();
        // Passed as the last argument to most widgets; widget 5 passes 0 there instead, and
        // widgets 33 and 36 pass a literal 1, which equals this value.
        int enabled = 1;
        // Intent.toUri(0) turns the explicit intent into a string that names the target component,
        // so the stored widget can be turned back into an Intent with Intent.parseUri and launched
        // later without keeping a Context.
        widgets.add(new Widget(1, context.getString(R.string.bill_payment), IconLoader.getIcon(context,"ic_bill_payment"), new Intent(context, BillPaymentActivity.class).toUri(0), 0, 1, 1, enabled));
        widgets.add(new Widget(2, context.getString(R.string.charity), IconLoader.getIcon(context,"ic_charity"), new Intent(context, CharityActivity.class).toUri(0), 0, 1, 1, enabled));
        widgets.add(new Widget(3, context.getString(R.string.charge_pin), IconLoader.getIcon(context,"ic_charge_pin"), new Intent(context, ChargePinActivity.class).toUri(0), 0, 1, 1, enabled));
        widgets.add(new Widget(4, context.getString(R.string.topup), IconLoader.getIcon(context,"ic_topup"), new Intent(context, TopupActivity.class).toUri(0), 0, 1, 0, enabled));
        widgets.add(new Widget(5, context.getString(R.string.internet_package), IconLoader.getIcon(context,"ic_internet_package"), new Intent(context, InternetPackageActivity.class).toUri(0), 0, 1, 1, 0));
        widgets.add(new Widget(34, context.getString(R.string.scanner), IconLoader.getIcon(context,"ic_scanner"), new Intent(context, ScannerActivity.class).toUri(0), 0, 1, 1, enabled));
        widgets.add(new Widget(35, context.getString(R.string.ticket_airplane), IconLoader.getIcon(context, "ic_flight"), new Intent(context, FlightTicketActivity.class).toUri(0), 1, 1, 1, enabled));
        widgets.add(new Widget(6, context.getString(R.string.card_transfer), IconLoader.getIcon(context, "ic_card_transfer"), new Intent(context, CardTransferActivity.class).toUri(0), 0, 1, 0, enabled));
        widgets.add(new Widget(7, context.getString(R.string.deposit_transfer), IconLoader.getIcon(context,"ic_deposit_transfer"), new Intent(context, DepositTransferActivity.class).toUri(0), 1, 0, 1, enabled));
        widgets.add(new Widget(8, context.getString(R.string.auto_transfer), IconLoader.getIcon(context,"ic_auto_transfer"), new Intent(context, AutoTransferActivity.class).toUri(0), 1, 0, 1, enabled));
        widgets.add(new Widget(9, context.getString(R.string.batch_transfer), IconLoader.getIcon(context, "ic_batch_transfer"), new Intent(context, BatchTransferActivity.class).toUri(0), 1, 0, 1, enabled));
        widgets.add(new Widget(10, context.getString(R.string.cheque_services), IconLoader.getIcon(context, "ic_cheque_services"), new Intent(context, ChequeServicesActivity.class).toUri(0), 1, 0, 1, enabled));
        widgets.add(new Widget(11, context.getString(R.string.loan_services), IconLoader.getIcon(context, "ic_loan_services"), new Intent(context, LoanServicesActivity.class).toUri(0), 1, 0, 0, enabled));
        widgets.add(new Widget(12, context.getString(R.string.ach_rtgs_history), IconLoader.getIcon(context, "ic_ach_rtgs_history"), new Intent(context, AchRtgsHistoryActivity.class).toUri(0), 1, 0, 0, enabled));
        widgets.add(new Widget(13, context.getString(R.string.history), IconLoader.getIcon(context,"ic_history"), new Intent(context, HistoryActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(14, context.getString(R.string.bank_branches), IconLoader.getIcon(context, "ic_bank_branches"), new Intent(context, BankBranchesActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(15, context.getString(R.string.bank_calculator), IconLoader.getIcon(context, "ic_bank_calculator"), new Intent(context, BankCalculatorActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(16, context.getString(R.string.peyvand_cards), IconLoader.getIcon(context,"ic_peyvand_cards"), new Intent(context, PeyvandCardsActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(33, context.getString(R.string.booklet), IconLoader.getIcon(context, "ic_booklet"), new Intent(context, BookletActivity.class).toUri(0), 1, 0, 1, 1));
        widgets.add(new Widget(36, context.getString(R.string.virtual_branch), IconLoader.getIcon(context, "ic_virtual_branch"), new Intent(context, VirtualBranchActivity.class).toUri(0), 1, 0, 1, 1));
        widgets.add(new Widget(17, context.getString(R.string.club), IconLoader.getIcon(context,"ic_club"), new Intent(context, ClubActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(18, context.getString(R.string.destinations), IconLoader.getIcon(context, "ic_destinations"), new Intent(context, DestinationsActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(19, context.getString(R.string.active_sessions), IconLoader.getIcon(context, "ic_active_sessions"), new Intent(context, ActiveSessionsActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(20, context.getString(R.string.notifications), IconLoader.getIcon(context, "ic_notifications"), new Intent(context, NotificationsActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(21, context.getString(R.string.settings), IconLoader.getIcon(context,"ic_settings"), new Intent(context, SettingsActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(22, context.getString(R.string.manage_mb_account), IconLoader.getIcon(context, "ic_manage_mb_account"), new Intent(context, ManageMBAccountActivity.class).toUri(0), 1, 0, 0, enabled));
        widgets.add(new Widget(23, context.getString(R.string.contact_us), IconLoader.getIcon(context,"ic_about_us"), new Intent(context, AboutUsActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(24, context.getString(R.string.help), IconLoader.getIcon(context,"ic_help"), new Intent(context, HelpActivity.class).toUri(0), 0, 0, 0, enabled));
        // This widget has no target class: its intent carries only a custom action string, so
        // launching it relies on something being registered for that action at runtime.
        widgets.add(new Widget(25, context.getString(R.string.deactivate), IconLoader.getIcon(context,"ic_deactivate"), new Intent("co.dalvevel.izmb.DEACTIVATE").toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(40, context.getString(R.string.calendar), IconLoader.getIcon(context,"ic_calendar"), new Intent(context, CalendarActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(26, context.getString(R.string.currency_rate), IconLoader.getIcon(context, "ic_currency_rate"), new Intent(context, CurrencyRatesActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(27, context.getString(R.string.deposit_rate), IconLoader.getIcon(context,"ic_deposit_rate"), new Intent(context, DepositRatesActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(28, context.getString(R.string.iban_deposit_converter), IconLoader.getIcon(context, "ic_iban_deposit"), new Intent(context, IbanDepositConverterActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(29, context.getString(R.string.shortcuts), IconLoader.getIcon(context,"ic_shortcuts"), new Intent(context, ShortcutSettingsActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(30, context.getString(R.string.fingerprint_login), IconLoader.getIcon(context,"ic_fingerprint_login"), new Intent(context, FingerprintLoginSettingsActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(31, context.getString(R.string.themes), IconLoader.getIcon(context,"ic_themes"), new Intent(context, ThemeSettingsActivity.class).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(32, context.getString(R.string.customers_club), IconLoader.getIcon(context,"ic_destinations_sync"), new Intent(context, CustomersClubSettingActivity.class).toUri(0), 0, 0, 0, enabled));
        // The stored URI here is whatever PermissionIntents.createSettingsIntent builds for this
        // context, not an intent written out in this method.
        widgets.add(new Widget(39, context.getString(R.string.permission_settings), IconLoader.getIcon(context,"ic_permission_settings"),PermissionIntents.createSettingsIntent(context).toUri(0), 0, 0, 0, enabled));
        widgets.add(new Widget(37, context.getString(R.string.financial_assessment), IconLoader.getIcon(context,"ic_financial_assessment"), new Intent(context, FinancialAssessmentsActivity.class).toUri(0), 1, 0, 1, enabled));
        widgets.add(new Widget(38, context.getString(R.string.cheque_request), IconLoader.getIcon(context,"ic_cheque_request"), new Intent(context, ChequeBookActivity.class).toUri(0), 1, 0, 1, enabled));
        menuRepository.insertWidgets(widgets);
    }

    public void clearCache(){
        cacheManager.clear();
    }


    /**
     * Reports sync as complete whenever bankRepository.hasBanks is true; sections and widgets are
     * not consulted, so a database with banks but no menu still counts as synced here.
     */
    public boolean isSyncComplete() {
        return bankRepository.hasBanks();
    }

    public boolean isSessionActive() {
        return sessionManager.isSessionActive();
    }

    public boolean hasServerToken() {
        // TextUtils.isEmpty treats both null and "" as empty, so the result is false when there is
        // no current user, when the token is null and when it is an empty string.
        return sessionManager.getCurrentUser() != null && !TextUtils.isEmpty(sessionManager.getCurrentUser().getServerToken());
    }

    /**
     * The menu and widget checks are separate flags read from menuRepository; loaded and synced
     * are asked independently, so a caller that needs both has to call both.
     */
    public boolean isMenuLoaded() {
        return menuRepository.isMenuLoaded();
    }

    public boolean isWidgetsLoaded(){
        return menuRepository.isWidgetsLoaded();
    }

    public boolean isWidgetsSynced(){
        return menuRepository.isWidgetsSynced();
    }

    /**
     * Delegates to the CustomerRepository held in lockManager; nothing else in this class changes
     * when the app is locked.
     */
    public void lockApp() {
        lockManager.lock();
    }

    public LiveData<LiveResponse<VersionInfo>> getVersionInfo() {
        // Always passes false to the repository, so callers of this method cannot request the true
        // variant; getUser below does the same.
        return versionRepository.getVersionInfo(false);
    }

    public LiveData<LiveResponse<User>> getUser() {
        return profileRepository.getUser(false);
    }

    public LiveData<LiveResponse<ProfileResponse>> getProfile(){
        return profileRepository.getProfile();
    }

    /**
     * The unread count comes straight from PushManager as LiveData, so observers are notified of
     * changes without polling this view model.
     */
    public LiveData<Integer> getUnreadCount(){
        return pushManager.getUnreadCount();
    }

    /**
     * Reads the pending notification once and routes on its next-call code: null, 1 and -1 call
     * nextCallUpdate directly, while any other code goes through dispatchPushAction, where 2 and 3
     * trigger the scores and list calls and any further code does nothing. Example: code 3 ends in
     * nextCallList, and code 7 makes no call.
     */
    public void handlePendingNotification(){
        PushNotification pushNotification = pushManager.getPendingNotification();
        // next-call codes 1 and -1 fall back to the default call
        if(pushNotification==null ||
                pushNotification.getNextCall() == 1 ||
                pushNotification.getNextCall() == -1)
            pushManager.nextCallUpdate();
        else {
            // Code 1 never reaches this line because the branch above handles it;
            // dispatchPushAction would also map it to nextCallUpdate, so the outcome is the same
            // either way.
            dispatchPushAction(pushNotification.getNextCall());
        }
    }

    /**
     * The view model adds no transformation, so any mapping of ValidCardsResponse happens in the
     * observer.
     */
    public LiveData<LiveResponse<ValidCardsResponse>> getValidCards(){
        return cardRepository.getValidCards();
    }

    /**
     * Registration status and the club token both come from clubRepository, the same object
     * resetClub calls reset on, so after resetClub they report whatever that repository holds
     * after its reset.
     */
    public boolean isClubRegistered(){
        return clubRepository.isRegistered();
    }

    public LiveData<LiveResponse<ClubTokenResponse>> getClubToken(){
        return clubRepository.getClubToken();
    }
}
