/*
 * Backs the app's startup screen by delegating to repositories. It reports device and session
 * checks as booleans and returns LiveData streams for card, destination, user, version, profile
 * and notification data. It also fills the local database with default banks, sections, widgets
 * and widget-to-section links. Each default list except banks is built in memory and saved with
 * one repository call. Ids are shared between the seeding methods: every widget id from 1 to 42
 * gets exactly one widget-section row, and those rows point at section ids 1, 2, 3, 4, 6 and 7
 * created by insertDefaultSections.
 */
package co.dalvevel.izmb;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.api.model.card.ValidCardsResponse;
import co.dalvevel.izmb.api.model.profile.ProfileResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.PushNotification;
import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.db.entity.WidgetSection;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.version.VersionInfo;
import co.dalvevel.izmb.repository.BankRepository;
import co.dalvevel.izmb.repository.BankCardRepository;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.UserProfileRepository;
import co.dalvevel.izmb.repository.DestinationRepository;
import co.dalvevel.izmb.repository.PushRepository;
import co.dalvevel.izmb.repository.SecureStorage;
import co.dalvevel.izmb.repository.PreferenceStore;
import co.dalvevel.izmb.repository.UserStore;
import co.dalvevel.izmb.repository.VersionRepository;
import co.dalvevel.izmb.repository.WidgetRepository;
import co.dalvevel.izmb.repository.AccountRepository;
import co.dalvevel.izmb.ui.bill.BillPaymentActivity;
import co.dalvevel.izmb.ui.booklet.BookletActivity;
import co.dalvevel.izmb.ui.charge.ChargePinActivity;
import co.dalvevel.izmb.ui.charge.GiftCardActivity;
import co.dalvevel.izmb.ui.charge.InternetPackageActivity;
import co.dalvevel.izmb.ui.charge.TopupActivity;
import co.dalvevel.izmb.ui.charity.CharityActivity;
import co.dalvevel.izmb.ui.cheque.ChequeServicesActivity;
import co.dalvevel.izmb.ui.kyc.KYCActivity;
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
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.DeviceInfo;
import co.dalvevel.izmb.util.SamsungDeviceCheck;
import co.dalvevel.izmb.util.ViewUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends AndroidViewModel so getApplication can supply resources, strings and a context without
 * holding on to any Activity.
 */
public class StartupViewModel extends AndroidViewModel {
    /**
     * The user store, read both for the current user's token and for whether any user exists.
     */
    private final UserStore authManager;
    /**
     * Despite its name this is a WidgetRepository: it answers the section, widget and
     * widget-section existence checks and receives every default list saved here except banks.
     */
    private final WidgetRepository appPreferences;
    /**
     * Used only by syncData, which calls clearCustomer on it.
     */
    private final AccountRepository syncManager;
    /**
     * Used only by clearLocalData to clear its key store.
     */
    private final SecureStorage cacheManager;
    private final UserProfileRepository userRepository;
    private final VersionRepository versionRepository;
    private final PushRepository notificationRepository;
    /**
     * Source of all four device-state booleans; each public check returns one of its methods'
     * results unchanged, so read each body to see which one.
     */
    private final DeviceInfo deviceSecurityHelper;
    private final BankCardRepository cardRepository;
    private final DestinationRepository serviceRepository;
    /**
     * Bank table access: saveBank when filling in defaults and hasBanks for the existence check.
     */
    private final BankRepository bankDao;

    /**
     * Every dependency comes from the caller; the application goes to AndroidViewModel so the
     * later insertDefault methods can reach resources and strings.
     */
    public StartupViewModel(Application application, BankRepository bankDao,
                            UserStore localAuthManager, WidgetRepository appPreferences,
                            AccountRepository syncManager, SecureStorage cacheManager,
                            VersionRepository versionRepository, UserProfileRepository userRepository,
                            PushRepository notificationRepository,
                            PreferenceStore store, ClubRepository clubRepository,
                            DeviceInfo securityHelper, BankCardRepository cardRepository,
                            DestinationRepository serviceRepository) {
        super(application);
        this.bankDao = bankDao;
        this.authManager = localAuthManager;
        this.appPreferences = appPreferences;
        this.syncManager = syncManager;
        this.cacheManager = cacheManager;
        this.versionRepository = versionRepository;
        this.userRepository = userRepository;
        this.notificationRepository = notificationRepository;
        this.deviceSecurityHelper = securityHelper;
        this.cardRepository = cardRepository;
        this.serviceRepository = serviceRepository;
    }

    /**
     * Decodes the drawable resId into a Bitmap, re-encodes it as PNG bytes and saves a Bank with
     * the given name, colour string and code, fixing the other three constructor arguments to
     * null, 0L and 0L. PNG is lossless, so the quality value 100 does not change the output. If
     * the resource cannot be decoded, decodeResource returns null and the compress call throws a
     * NullPointerException, so that bank is never saved.
     */
    private void insertBank(String name, int resId, String color, String code) {
        ByteArrayOutputStream blob = new ByteArrayOutputStream();
        Bitmap bitmap = BitmapFactory.decodeResource(getApplication().getResources(), resId);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, blob);
        Bank bank = new Bank(name, blob.toByteArray(), color, code, null,0L, 0L);
        bankDao.saveBank(bank);
    }

    /**
     * Returns DeviceInfo.isEmulator unchanged.
     */
    public boolean isFingerprintEnabled() {
        return deviceSecurityHelper.isEmulator();
    }

    /**
     * Returns DeviceInfo.isRooted unchanged.
     */
    public boolean isDeviceSecured() {
        return deviceSecurityHelper.isRooted();
    }

    /**
     * True only when a user exists and its server token is neither null nor empty, since
     * TextUtils.isEmpty covers both cases; getUser is called twice, so the token is read from a
     * second lookup.
     */
    public boolean hasServerToken() {
        return authManager.getUser() != null && !TextUtils.isEmpty(authManager.getUser().getServerToken());
    }

    /**
     * Returns DeviceInfo.isDebuggable unchanged.
     */
    public boolean isDeviceRooted() {
        return deviceSecurityHelper.isDebuggable();
    }

    /**
     * Returns DeviceInfo.isDebuggerAttached unchanged.
     */
    public boolean isAppLockEnabled() {
        return deviceSecurityHelper.isDebuggerAttached();
    }

    /**
     * Hands back the LiveData from BankCardRepository.syncAllCards; the outcome is only visible to
     * a caller that observes it.
     */
    public LiveData<LiveResponse> loadDashboard() {
        return cardRepository.syncAllCards();
    }

    /**
     * Same pattern as loadDashboard, returning the LiveData from
     * DestinationRepository.syncDestinations.
     */
    public LiveData<LiveResponse> loadServices() {
        return serviceRepository.syncDestinations();
    }

    /**
     * Passes false to UserProfileRepository.getUser; what that flag controls is decided inside the
     * repository.
     */
    public LiveData<LiveResponse<User>> fetchUser() {
        return userRepository.getUser(false);
    }

    /**
     * Passes false to VersionRepository.getVersionInfo, the same way fetchUser does.
     */
    public LiveData<LiveResponse<VersionInfo>> fetchVersionInfo() {
        return versionRepository.getVersionInfo(false);
    }

    /**
     * Delegates to SecureStorage.clearKeyStore, with no other local cleanup here.
     */
    public void clearLocalData() {
        cacheManager.clearKeyStore();
    }

    /**
     * Only calls AccountRepository.clearCustomer; nothing is fetched or returned.
     */
    public void syncData() {
        syncManager.clearCustomer();
    }

    public LiveData<LiveResponse<ProfileResponse>> fetchProfile() {
        return userRepository.getProfile();
    }

    /**
     * Returns the repository's LiveData for valid cards as is.
     */
    public LiveData<LiveResponse<ValidCardsResponse>> fetchValidCards() {
        return cardRepository.fetchValidCards();
    }

    /**
     * Exposes PushRepository.getNextCallStatus as the integer stream.
     */
    public LiveData<Integer> getUnreadCount() {
        return notificationRepository.getNextCallStatus();
    }

    /**
     * Picks the next push step from the stored notification. A null notification, nextCall 1 and
     * nextCall -1 all go straight to registerUser. Any other value goes through handleNextCall: 2
     * calls joinApp, 3 calls loginUser, and a value such as 0 or 4 matches no case there, so
     * nothing is called.
     */
    public void processPushNotification() {
        PushNotification pushNotification = notificationRepository.getNotification();
        if (pushNotification != null && (pushNotification.getNextCall() != 1 && pushNotification.getNextCall() != -1))
            handleNextCall(pushNotification.getNextCall());
        else
            notificationRepository.registerUser();
    }

    /**
     * Maps a step number to one PushRepository call; values other than 1, 2 and 3 fall through the
     * switch with no effect. Case 1 is never reached from processPushNotification, which sends 1
     * to registerUser itself, but other callers can still pass it.
     */
    public void handleNextCall(int nextCall) {
        switch (nextCall) {
            case 1:
                notificationRepository.registerUser();
                break;
            case 2:
                notificationRepository.joinApp();
                break;
            case 3:
                notificationRepository.loginUser();
                break;
        }
    }

    /**
     * Existence check for the bank table, the counterpart to insertDefaultBanks.
     */
    public boolean hasBanks() {
        return bankDao.hasBanks();
    }

    /**
     * Returns WidgetRepository.hasSections, the counterpart to insertDefaultSections.
     */
    public boolean isSettingsInitialized() {
        return appPreferences.hasSections();
    }

    /**
     * True whenever the user store holds a user; unlike hasServerToken, no token is checked.
     */
    public boolean isTokenValid() {
        return authManager.hasUser();
    }

    /**
     * Returns WidgetRepository.hasWidgets, the counterpart to insertDefaultWidgets.
     */
    public boolean isFirstLaunch() {
        return appPreferences.hasWidgets();
    }

    /**
     * Returns WidgetRepository.hasWidgetSections, the counterpart to insertDefaultWidgetSections.
     */
    public boolean isTutorialShown() {
        return appPreferences.hasWidgetSections();
    }

    /**
     * Adds 35 banks in call order, each through insertBank with a label from string resources, a
     * logo drawable, a hex colour string and a code. Each bank is saved with its own saveBank
     * call, so a failure partway through leaves the earlier banks stored. Nothing here checks for
     * existing rows; hasBanks is the separate check.
     */
    public void insertDefaultBanks() {
        // The application context is used only to look up the bank label strings.
        Context context = getApplication().getApplicationContext();
        insertBank(context.getString(R.string.iran_zamin_bank), R.drawable.iran_zamin, "#5613A2", "IRZAIR");
        insertBank(context.getString(R.string.ansar_bank), R.drawable.ansar, "#A70E08", "ANSBIR");
        insertBank(context.getString(R.string.ayandeh_bank), R.drawable.ayandeh, "#522D1D", "AYBKIR");
        insertBank(context.getString(R.string.city_bank), R.drawable.city, "#ED1C23", "CIYBIR");
        insertBank(context.getString(R.string.day_bank), R.drawable.day, "#0089A0", "DAYBIR");
        insertBank(context.getString(R.string.edbi_bank), R.drawable.edbi, "#036B0F", "EDBIIR");
        insertBank(context.getString(R.string.eqtesad_novin_bank), R.drawable.eqtesad_novin, "#5B2180", "BEGNIR");
        insertBank(context.getString(R.string.hekmat_iranian_bank), R.drawable.hekmat_iranian, "#015BAA", "HEKMIR");
        insertBank(context.getString(R.string.iran_venezuela_bank), R.drawable.iran_venezuela, "#f6921e", "IVBBIR");
        insertBank(context.getString(R.string.karafarin_bank), R.drawable.karafarin, "#03653F", "KBIDIR");
        insertBank(context.getString(R.string.keshavarzi_bank), R.drawable.keshavarzi, "#355913", "KESHIR");
        insertBank(context.getString(R.string.maskan_bank), R.drawable.maskan, "#E25631", "BKMNIR");
        insertBank(context.getString(R.string.mehr_eqtesad_bank), R.drawable.mehr_eqtesad, "#00A34F", "MEDBIR");
        insertBank(context.getString(R.string.mehr_iran_bank), R.drawable.mehr_iran, "#00A550", "MEHRIR");
        insertBank(context.getString(R.string.mellat_bank), R.drawable.mellat, "#AA1F00", "BKMTIR");
        insertBank(context.getString(R.string.melli_bank), R.drawable.melli, "#FCF06F", "MELIIR");
        insertBank(context.getString(R.string.parsian_bank), R.drawable.parsian, "#D43D33", "BKPAIR");
        insertBank(context.getString(R.string.pasargad_bank), R.drawable.pasargad, "#F0C239", "BKBPIR");
        insertBank(context.getString(R.string.post_bank), R.drawable.post_bank, "#007E31", "PBIRIR");
        insertBank(context.getString(R.string.refah_bank), R.drawable.refah, "#0B539F", "REFAIR");
        insertBank(context.getString(R.string.saderat_bank), R.drawable.saderat, "#2F2382", "BSIRIR");
        insertBank(context.getString(R.string.saman_bank), R.drawable.saman, "#004A8D", "SABCIR");
        insertBank(context.getString(R.string.sanat_madan_bank), R.drawable.sanat_madan, "#A5874B", "BOIMIR");
        insertBank(context.getString(R.string.sarmayeh_bank), R.drawable.sarmayeh, "#1C1560", "SRMBIR");
        insertBank(context.getString(R.string.sepah_bank), R.drawable.sepah, "#E8651D", "SEPBIR");
        insertBank(context.getString(R.string.sina_bank), R.drawable.sina, "#19499E", "SINAIR");
        insertBank(context.getString(R.string.tejarat_bank), R.drawable.tejarat, "#2E428D", "BTEJIR");
        insertBank(context.getString(R.string.tosee_taavon_bank), R.drawable.tosee_taavon, "#54C4CF", "TTBIIR");
        insertBank(context.getString(R.string.tourism_bank), R.drawable.tourism, "#AF1116", "TOSMIR");
        insertBank(context.getString(R.string.resalat_bank), R.drawable.resalat, "#009AAE", "RESAIR");
        insertBank(context.getString(R.string.khavarmiane_bank), R.drawable.khavarmianeh, "#EB6749", "KHMIIR");
        insertBank(context.getString(R.string.ghavamin_bank), R.drawable.ghavamin, "#095F3C", "GHMIR");
        insertBank(context.getString(R.string.kosar_bank), R.drawable.kosar, "#832D6A", "KOSAR");
        insertBank(context.getString(R.string.melal_bank), R.drawable.melal, "#0B539F", "ASGARI");
        // Final catch-all entry, using the generic default-bank icon and a grey colour.
        insertBank(context.getString(R.string.etc), R.drawable.ic_default_bank, "#9e9e9e", "ETC");
    }

    /**
     * Builds seven sections with ids 1 to 7 and saves them in one call. The second argument is a
     * type string for sections 1 ("modern") and 5 ("banner") and null for the rest. The last
     * argument is 1 for sections 1 and 2 and 0 for the others. Sections 1 and 7 use the same title
     * string.
     */
    public void insertDefaultSections() {
        List<Section> sections = new ArrayList<>();
        sections.add(new Section(1, "modern", getApplication().getString(R.string.virtual_branch), 1));
        sections.add(new Section(2, null, getApplication().getString(R.string.bank), 1));
        sections.add(new Section(3, null, getApplication().getString(R.string.more), 0));
        sections.add(new Section(4, null, getApplication().getString(R.string.bank_calculator), 0));
        // No row in insertDefaultWidgetSections points at section 5, so this section gets no
        // widgets from the defaults.
        sections.add(new Section(5, "banner", getApplication().getString(R.string.banners), 0));
        sections.add(new Section(6, null, getApplication().getString(R.string.settings), 0));
        sections.add(new Section(7, null, getApplication().getString(R.string.virtual_branch), 0));

        // One batch save; whether an existing row with the same id is replaced or rejected depends
        // on WidgetRepository.
        appPreferences.saveSections(sections);
    }

    /**
     * Links each widget to a section with a display rank, each row being (id, sectionId, widgetId,
     * rank, 1) with id always equal to widgetId. The loops cover runs of consecutive ids, and rank
     * restarts at 1 in each. Trace: i=0..4 puts widgets 1-5 in section 1 at ranks 1-5; i=5..15
     * puts widgets 6-16 in section 2 at ranks 1-11; widgets 17-25 go to section 3 at ranks 1-9;
     * 26-28 go to section 4 at ranks 1-3; 29-32 go to section 6 at ranks 1-4. The last loop starts
     * at i=36, giving widgets 37-38 in section 7 at ranks 1-2.
     */
    public void insertDefaultWidgetSections() {
        List<WidgetSection> widgetSections = new ArrayList<>();

        /* insert widgets in payments section */
        for (int i = 0, rank = 1; i < 5; i++, rank++)
            widgetSections.add(new WidgetSection(i + 1, 1, i + 1, rank, 1));

        /* insert widgets in bank section */
        for (int i = 5, rank = 1; i < 16; i++, rank++)
            widgetSections.add(new WidgetSection(i + 1, 2, i + 1, rank, 1));

        /* insert widgets in more section */
        for (int i = 16, rank = 1; i < 25; i++, rank++)
            widgetSections.add(new WidgetSection(i + 1, 3, i + 1, rank, 1));

        /* insert widgets in bank calculator section */
        for (int i = 25, rank = 1; i < 28; i++, rank++)
            widgetSections.add(new WidgetSection(i + 1, 4, i + 1, rank, 1));

        /* insert widgets in settings section */
        for (int i = 28, rank = 1; i < 32; i++, rank++)
            widgetSections.add(new WidgetSection(i + 1, 6, i + 1, rank, 1));
        //Sb widget
        for (int i = 36, rank = 1; i < 38; i++, rank++)
            widgetSections.add(new WidgetSection(i + 1, 7, i + 1, rank, 1));

        // Explicit rows for the ids the loops skip: 33-36 and 39-42. Example: widget 34 goes into
        // section 1 at rank 6, right after widget 5 at rank 5, and widget 33 goes into section 2
        // at rank 12, after widget 16 at rank 11.
        widgetSections.add(new WidgetSection(33, 2, 33, 12, 1));
        widgetSections.add(new WidgetSection(34, 1, 34, 6, 1));
        widgetSections.add(new WidgetSection(35, 1, 35, 7, 1));
        widgetSections.add(new WidgetSection(36, 2, 36, 13, 1));
        widgetSections.add(new WidgetSection(39, 6, 39, 5, 1));
        widgetSections.add(new WidgetSection(40, 3, 40, 4, 1));
        widgetSections.add(new WidgetSection(41, 1, 41, 8, 1));
        widgetSections.add(new WidgetSection(42, 2, 42, 10, 1));
        // The whole list is saved in one call.
        appPreferences.saveWidgetSections(widgetSections);
    }

    /**
     * Builds all 42 widgets, ids 1 through 42. Each has a string-resource title, an icon URI from
     * BitmapUtils.getResourceUri looked up by drawable name, an intent turned into a string with
     * toUri(0), and four integer flags. The grouping comments match the section each id is linked
     * to in insertDefaultWidgetSections, which alone decides where a widget is placed. The one
     * exception is widget 42 under kyc, which is linked to section 2.
     */
    public void insertDefaultWidgets() {
        List<Widget> widgets = new ArrayList<>();
        // Most intents name an activity class explicitly through this context; toUri(0) records
        // that component in the string so Intent.parseUri can rebuild it.
        Context context = getApplication().getApplicationContext();

        // payments
        widgets.add(new Widget(1, context.getString(R.string.bill_payment), BitmapUtils.getResourceUri(context, "ic_bill_payment"), new Intent(context, BillPaymentActivity.class).toUri(0), 0, 1, 1, 1));
        widgets.add(new Widget(2, context.getString(R.string.charity), BitmapUtils.getResourceUri(context, "ic_charity"), new Intent(context, CharityActivity.class).toUri(0), 0, 1, 1, 1));
        widgets.add(new Widget(3, context.getString(R.string.charge_pin), BitmapUtils.getResourceUri(context, "ic_charge_pin"), new Intent(context, ChargePinActivity.class).toUri(0), 0, 1, 1, 1));
        widgets.add(new Widget(4, context.getString(R.string.topup), BitmapUtils.getResourceUri(context, "ic_topup"), new Intent(context, TopupActivity.class).toUri(0), 0, 1, 0, 1));
        widgets.add(new Widget(5, context.getString(R.string.internet_package), BitmapUtils.getResourceUri(context, "ic_internet_package"), new Intent(context, InternetPackageActivity.class).toUri(0), 0, 1, 1, 1));
        widgets.add(new Widget(34, context.getString(R.string.scanner), BitmapUtils.getResourceUri(context, "ic_scanner"), new Intent(context, ScannerActivity.class).toUri(0), 0, 1, 1, 1));
        widgets.add(new Widget(35, context.getString(R.string.ticket_airplane), BitmapUtils.getResourceUri(context, "ic_flight"), new Intent(context, FlightTicketActivity.class).toUri(0), 1, 1, 1, 1));
        widgets.add(new Widget(41, context.getString(R.string.gift_card_charge), BitmapUtils.getResourceUri(context, "ic_gift_card_charge"), new Intent(context, GiftCardActivity.class).toUri(0), 0, 1, 0, 1));

        // bank
        widgets.add(new Widget(6, context.getString(R.string.card_transfer), BitmapUtils.getResourceUri(context, "ic_card_transfer"), new Intent(context, CardTransferActivity.class).toUri(0), 0, 1, 0, 1));
        widgets.add(new Widget(7, context.getString(R.string.deposit_transfer), BitmapUtils.getResourceUri(context, "ic_deposit_transfer"), new Intent(context, DepositTransferActivity.class).toUri(0), 1, 0, 1, 1));
        widgets.add(new Widget(8, context.getString(R.string.auto_transfer), BitmapUtils.getResourceUri(context, "ic_auto_transfer"), new Intent(context, AutoTransferActivity.class).toUri(0), 1, 0, 1, 1));
        widgets.add(new Widget(9, context.getString(R.string.batch_transfer), BitmapUtils.getResourceUri(context, "ic_batch_transfer"), new Intent(context, BatchTransferActivity.class).toUri(0), 1, 0, 1, 1));
        widgets.add(new Widget(10, context.getString(R.string.cheque_services), BitmapUtils.getResourceUri(context, "ic_cheque_services"), new Intent(context, ChequeServicesActivity.class).toUri(0), 1, 0, 1, 1));
        widgets.add(new Widget(11, context.getString(R.string.loan_services), BitmapUtils.getResourceUri(context, "ic_loan_services"), new Intent(context, LoanServicesActivity.class).toUri(0), 1, 0, 0, 1));
        widgets.add(new Widget(12, context.getString(R.string.ach_rtgs_history), BitmapUtils.getResourceUri(context, "ic_ach_rtgs_history"), new Intent(context, AchRtgsHistoryActivity.class).toUri(0), 1, 0, 0, 1));
        widgets.add(new Widget(13, context.getString(R.string.history), BitmapUtils.getResourceUri(context, "ic_history"), new Intent(context, HistoryActivity.class).toUri(0), 0, 0, 0, 1));
        widgets.add(new Widget(14, context.getString(R.string.bank_branches), BitmapUtils.getResourceUri(context, "ic_bank_branches"), new Intent(context, BankBranchesActivity.class).toUri(0), 0, 0, 0, 1));
        widgets.add(new Widget(15, context.getString(R.string.bank_calculator), BitmapUtils.getResourceUri(context, "ic_bank_calculator"), new Intent(context, BankCalculatorActivity.class).toUri(0), 0, 0, 0, 1));
        widgets.add(new Widget(16, context.getString(R.string.peyvand_cards), BitmapUtils.getResourceUri(context, "ic_peyvand_cards"), new Intent(context, PeyvandCardsActivity.class).toUri(0), 0, 0, 0, 1));
        widgets.add(new Widget(33, context.getString(R.string.booklet), BitmapUtils.getResourceUri(context, "ic_booklet"), new Intent(context, BookletActivity.class).toUri(0), 1, 0, 1, 1));
        // Widgets 17, 36 and 42 are the only ones created with 0 as the last flag; every other
        // widget passes 1, except widget 30, whose value is computed.
        widgets.add(new Widget(36, context.getString(R.string.virtual_branch), BitmapUtils.getResourceUri(context, "ic_virtual_branch"), new Intent(context, VirtualBranchActivity.class).toUri(0), 1, 0, 1, 0));

        // more
        widgets.add(new Widget(17, context.getString(R.string.club), BitmapUtils.getResourceUri(context, "ic_club"), new Intent(context, ClubActivity.class).toUri(0), 0, 0, 0, 0));
        widgets.add(new Widget(18, context.getString(R.string.destinations), BitmapUtils.getResourceUri(context, "ic_destinations"), new Intent(context, DestinationsActivity.class).toUri(0), 0, 0, 0, 1));
        widgets.add(new Widget(19, context.getString(R.string.active_sessions), BitmapUtils.getResourceUri(context, "ic_active_sessions"), new Intent(context, ActiveSessionsActivity.class).toUri(0), 0, 0, 0, 1));
        widgets.add(new Widget(20, context.getString(R.string.notifications), BitmapUtils.getResourceUri(context, "ic_notifications"), new Intent(context, NotificationsActivity.class).toUri(0), 0, 0, 0, 1));
        widgets.add(new Widget(21, context.getString(R.string.settings), BitmapUtils.getResourceUri(context, "ic_settings"), new Intent(context, SettingsActivity.class).toUri(0), 0, 0, 0, 1));
        widgets.add(new Widget(22, context.getString(R.string.manage_mb_account), BitmapUtils.getResourceUri(context, "ic_manage_mb_account"), new Intent(context, ManageMBAccountActivity.class).toUri(0), 1, 0, 0, 1));
        widgets.add(new Widget(23, context.getString(R.string.contact_us), BitmapUtils.getResourceUri(context, "ic_about_us"), new Intent(context, AboutUsActivity.class).toUri(0), 0, 0, 0, 1));
        widgets.add(new Widget(24, context.getString(R.string.help), BitmapUtils.getResourceUri(context, "ic_help"), new Intent(context, HelpActivity.class).toUri(0), 0, 0, 0, 1));
        // This intent carries only an action string and no component, so once the stored URI is
        // parsed back, the activity is resolved by that action.
        widgets.add(new Widget(25, context.getString(R.string.deactivate), BitmapUtils.getResourceUri(context, "ic_deactivate"), new Intent("co.dalvevel.izmb.DEACTIVATE").toUri(0), 0, 0, 0, 1));
        widgets.add(new Widget(40, context.getString(R.string.calendar), BitmapUtils.getResourceUri(context, "ic_calendar"), new Intent(context, CalendarActivity.class).toUri(0), 0, 0, 0, 1));

        // calculator
        widgets.add(new Widget(26, context.getString(R.string.currency_rate), BitmapUtils.getResourceUri(context, "ic_currency_rate"), new Intent(context, CurrencyRatesActivity.class).toUri(0), 0, 0, 0, 1));
        widgets.add(new Widget(27, context.getString(R.string.deposit_rate), BitmapUtils.getResourceUri(context, "ic_deposit_rate"), new Intent(context, DepositRatesActivity.class).toUri(0), 0, 0, 0, 1));
        widgets.add(new Widget(28, context.getString(R.string.iban_deposit_converter), BitmapUtils.getResourceUri(context, "ic_iban_deposit"), new Intent(context, IbanDepositConverterActivity.class).toUri(0), 0, 0, 0, 1));

        // settings
        widgets.add(new Widget(29, context.getString(R.string.shortcuts), BitmapUtils.getResourceUri(context, "ic_shortcuts"), new Intent(context, ShortcutSettingsActivity.class).toUri(0), 0, 0, 0, 1));
        // The last flag is computed: 0 when SamsungDeviceCheck.isSamsungMarshmallow returns true,
        // otherwise 1. This makes it the only widget whose flags depend on the device.
        widgets.add(new Widget(30, context.getString(R.string.fingerprint_login), BitmapUtils.getResourceUri(context, "ic_fingerprint_login"), new Intent(context, FingerprintLoginSettingsActivity.class).toUri(0), 0, 0, 0, SamsungDeviceCheck.isSamsungMarshmallow() ? 0 : 1));
        widgets.add(new Widget(31, context.getString(R.string.themes), BitmapUtils.getResourceUri(context, "ic_themes"), new Intent(context, ThemeSettingsActivity.class).toUri(0), 0, 0, 0, 1));
        widgets.add(new Widget(32, context.getString(R.string.destination_sync), BitmapUtils.getResourceUri(context, "ic_destinations_sync"), new Intent(context, CustomersClubSettingActivity.class).toUri(0), 0, 0, 0, 1));
        // The intent comes from ViewUtils.buildAppSettingsIntent instead of a class in this
        // package, and is stored with the same toUri(0) conversion.
        widgets.add(new Widget(39, context.getString(R.string.permission_settings), BitmapUtils.getResourceUri(context, "ic_permission_settings"), ViewUtils.buildAppSettingsIntent(context).toUri(0), 0, 0, 0, 1));

        // SB
        widgets.add(new Widget(37, context.getString(R.string.financial_assessment), BitmapUtils.getResourceUri(context, "ic_financial_assessment"), new Intent(context, FinancialAssessmentsActivity.class).toUri(0), 1, 0, 1, 1));
        // Widgets 37 and 38 are linked to section 7 by the last loop in
        // insertDefaultWidgetSections.
        widgets.add(new Widget(38, context.getString(R.string.cheque_request), BitmapUtils.getResourceUri(context, "ic_cheque_request"), new Intent(context, ChequeBookActivity.class).toUri(0), 1, 0, 1, 1));

        // kyc
        widgets.add(new Widget(42, context.getString(R.string.e_kyc), BitmapUtils.getResourceUri(context, "ic_virtual_branch"), new Intent(context, KYCActivity.class).toUri(0), 0, 0, 0, 0));

        // Nothing is saved until this single call, so if building any entry throws, for example a
        // missing string resource raising Resources.NotFoundException, no widgets are stored.
        appPreferences.saveWidgets(widgets);
    }

}
