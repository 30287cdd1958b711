/*
 * Builds the application's whole object graph by hand and serves it to Android classes. The
 * Builder takes the Application. The constructor then wires one Provider field per binding and
 * wraps most DAOs, services and repositories in DoubleCheck, so each is created on its first get()
 * and shared after that; view-model and dispatching-injector providers are left uncached.
 * inject(MyApplication) gives the application activity and service injectors. Their class-keyed
 * maps route each Android instance to a Builder or lambda that calls the matching injectX method.
 * Those methods pull values from the provider fields, so nothing is created until some screen is
 * injected.
 */
package co.dalvevel.izmb.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.MyApplication;
import co.dalvevel.izmb.MyApplicationMembersInjector;
import co.dalvevel.izmb.viewmodel.ViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/** What dagger-compiler 2.22.1 would generate for ApplicationComponent, written in its style from the existing modules, factories, subcomponents and injectors. */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * The three modules are created with the component and reused by every provider below. Field
     * initializers run before the constructor body, so these are ready when the constructor reads
     * them.
     */
    private final ApplicationModule applicationModule = new ApplicationModule();
    private final DatabaseModule databaseModule = new DatabaseModule();
    private final NetworkModule networkModule = new NetworkModule();
    /**
     * Final and assigned first. The analytics, database, context and content-resolver providers,
     * as well as several view-model factories, read it.
     */
    private final Provider<Application> applicationProvider;
    /**
     * Holds a DoubleCheck wrapper, so one ViewModelFactory is created on first use and shared by
     * every screen injected with it.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Not cached. Each get() builds a new DispatchingAndroidInjector from a freshly built fragment
     * map.
     */
    private Provider<dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment>> dispatchingFragmentInjectorProvider;
    private Provider<com.google.firebase.analytics.FirebaseAnalytics> firebaseAnalyticsProvider;
    private Provider<co.dalvevel.izmb.util.AnalyticsLogger> analyticsLoggerProvider;
    private Provider<co.dalvevel.izmb.util.ResponseHandler> responseHandlerProvider;
    private Provider<co.dalvevel.izmb.db.MyDatabase> myDatabaseProvider;
    private Provider<co.dalvevel.izmb.db.dao.BankDao> bankDaoProvider;
    private Provider<co.dalvevel.izmb.repository.BankRepository> bankRepositoryProvider;
    private Provider<co.dalvevel.izmb.db.dao.BankCardDao> bankCardDaoProvider;
    private Provider<co.dalvevel.izmb.db.dao.UserDao> userDaoProvider;
    private Provider<co.dalvevel.izmb.db.dao.NonPaymentActionHistoryDao> nonPaymentActionHistoryDaoProvider;
    private Provider<co.dalvevel.izmb.db.dao.BankCustomerDao> bankCustomerDaoProvider;
    private Provider<co.dalvevel.izmb.db.dao.BankOperationDao> bankOperationDaoProvider;
    /**
     * Cached, so PreferencesHelper, KeyStoreCipher, FileUtils, DeviceInfo and the context-built
     * network services all receive the same Context object.
     */
    private Provider<android.content.Context> contextProvider;
    private Provider<co.dalvevel.izmb.service2.interceptor.ProfileSettings> profileSettingsProvider;
    /**
     * One Retrofit instance, shared by every API provider that is given retrofitProvider. The
     * first get() pulls in the context, ProfileSettings, UserDao and the database.
     */
    private Provider<retrofit2.Retrofit> retrofitProvider;
    private Provider<co.dalvevel.izmb.service2.CardApi> cardApiProvider;
    private Provider<co.dalvevel.izmb.service2.CardOtpApi> cardOtpApiProvider;
    private Provider<co.dalvevel.izmb.service2.DataSyncService> dataSyncServiceProvider;
    private Provider<co.dalvevel.izmb.service2.ClubService> clubServiceProvider;
    private Provider<co.dalvevel.izmb.util.PreferencesHelper> preferencesHelperProvider;
    /**
     * Built from the shared Retrofit. In this component only ErrorMapper consumes it.
     */
    private Provider<retrofit2.Converter<okhttp3.ResponseBody,co.dalvevel.izmb.model.BasicResponse>> converterProvider;
    private Provider<co.dalvevel.izmb.service2.error.ErrorMapper> errorMapperProvider;
    private Provider<co.dalvevel.izmb.repository.BankCardRepository> bankCardRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardViewModel> addCardViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.DepositService> depositServiceProvider;
    private Provider<co.dalvevel.izmb.repository.TurnoverReportRepository> turnoverReportRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.bank.deposits.charts.ChartsViewModel> chartsViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.CustomerService> customerServiceProvider;
    private Provider<co.dalvevel.izmb.repository.AccountRepository> accountRepositoryProvider;
    private Provider<co.dalvevel.izmb.db.dao.BankAccountDao> bankAccountDaoProvider;
    private Provider<co.dalvevel.izmb.repository.DepositRepository> depositRepositoryProvider;
    private Provider<co.dalvevel.izmb.service2.QrCodeService> qrCodeServiceProvider;
    private Provider<co.dalvevel.izmb.db.dao.DestinationDao> destinationDaoProvider;
    private Provider<co.dalvevel.izmb.repository.ClubRepository> clubRepositoryProvider;
    private Provider<co.dalvevel.izmb.service2.TransferService> transferServiceProvider;
    private Provider<co.dalvevel.izmb.repository.TransferRepository> transferRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel> depositsViewModelProvider;
    private Provider<co.dalvevel.izmb.db.dao.WidgetDao> widgetDaoProvider;
    private Provider<co.dalvevel.izmb.service2.DynamicWidgetService> dynamicWidgetServiceProvider;
    private Provider<co.dalvevel.izmb.repository.WidgetRepository> widgetRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.bank.deposits.details.DepositDetailsViewModel> depositDetailsViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.BookletApi> bookletApiProvider;
    private Provider<co.dalvevel.izmb.repository.BookletRepository> bookletRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.booklet.BookletViewModel> bookletViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.InternetPackageService> internetPackageServiceProvider;
    private Provider<co.dalvevel.izmb.repository.InternetPackageRepository> internetPackageRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.charge.internetpackage.InternetPackageViewModel> internetPackageViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.GiftCardService> giftCardServiceProvider;
    private Provider<co.dalvevel.izmb.repository.GiftCardRepository> giftCardRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.charge.giftcard.GiftCardViewModel> giftCardViewModelProvider;
    private Provider<co.dalvevel.izmb.repository.UserStore> userStoreProvider;
    private Provider<co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel> dynamicWidgetsViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.PinService> pinServiceProvider;
    private Provider<co.dalvevel.izmb.repository.PinPurchaseRepository> pinPurchaseRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.charge.pin.purchase.PinPurchaseViewModel> pinPurchaseViewModelProvider;
    private Provider<co.dalvevel.izmb.util.AmountTextFormatter> amountTextFormatterProvider;
    private Provider<co.dalvevel.izmb.service2.KycDataValidationService> kycDataValidationServiceProvider;
    private Provider<co.dalvevel.izmb.service2.KycProcessService> kycProcessServiceProvider;
    private Provider<co.dalvevel.izmb.repository.KycRepository> kycRepositoryProvider;
    private Provider<co.dalvevel.izmb.util.DeviceInfo> deviceInfoProvider;
    private Provider<co.dalvevel.izmb.service2.ProfileApi> profileApiProvider;
    private Provider<co.dalvevel.izmb.repository.RegistrationRepository> registrationRepositoryProvider;
    private Provider<co.dalvevel.izmb.repository.LoginRepository> loginRepositoryProvider;
    private Provider<co.dalvevel.izmb.util.KeyStoreCipher> keyStoreCipherProvider;
    private Provider<co.dalvevel.izmb.repository.SecureStorage> secureStorageProvider;
    private Provider<co.dalvevel.izmb.repository.UserProfileRepository> userProfileRepositoryProvider;
    private Provider<co.dalvevel.izmb.repository.PreferenceStore> preferenceStoreProvider;
    private Provider<co.dalvevel.izmb.ui.login.BankLoginViewModel> bankLoginViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.more.club.ClubViewModel> clubViewModelProvider;
    private Provider<co.dalvevel.izmb.repository.DestinationRepository> destinationRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.more.destinations.DestinationViewModel> destinationViewModelProvider;
    private Provider<co.dalvevel.izmb.db.dao.CalendarDao> calendarDaoProvider;
    private Provider<co.dalvevel.izmb.repository.CalendarRepository> calendarRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.more.calendar.CalendarViewModel> calendarViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.more.settings.SettingsViewModel> settingsViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.MerchantPurchaseService> merchantPurchaseServiceProvider;
    private Provider<co.dalvevel.izmb.repository.PurchaseRepository> purchaseRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.mpg.PurchaseViewModel> purchaseViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.OtcService> otcServiceProvider;
    private Provider<co.dalvevel.izmb.repository.OtcRepository> otcRepositoryProvider;
    private Provider<co.dalvevel.izmb.db.dao.BranchDao> branchDaoProvider;
    private Provider<co.dalvevel.izmb.db.dao.SystemDao> systemDaoProvider;
    private Provider<co.dalvevel.izmb.service2.BranchApi> branchApiProvider;
    private Provider<co.dalvevel.izmb.repository.BranchRepository> branchRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.otc.assessment.AssessmentViewModel> assessmentViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.otc.cheque.ChequeViewModel> chequeViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.scanner.ScannerViewModel> scannerViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.FlightService> flightServiceProvider;
    private Provider<co.dalvevel.izmb.db.dao.AirportDao> airportDaoProvider;
    private Provider<co.dalvevel.izmb.db.dao.PassengerDao> passengerDaoProvider;
    private Provider<co.dalvevel.izmb.repository.FlightRepository> flightRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.ticket.flight.FlightViewModel> flightViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.IbanApi> ibanApiProvider;
    private Provider<co.dalvevel.izmb.repository.IbanRepository> ibanRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.tools.bankcal.BankCalcViewModel> bankCalcViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.VersionService> versionServiceProvider;
    private Provider<co.dalvevel.izmb.repository.VersionRepository> versionRepositoryProvider;
    private Provider<co.dalvevel.izmb.service2.PushApi> pushApiProvider;
    private Provider<co.dalvevel.izmb.db.dao.PushNotificationDao> pushNotificationDaoProvider;
    private Provider<co.dalvevel.izmb.repository.PushRepository> pushRepositoryProvider;
    /**
     * Holds a factory rather than a DoubleCheck wrapper, like the other view-model fields, so this
     * component never caches a view model itself.
     */
    private Provider<co.dalvevel.izmb.StartupViewModel> startupViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.TopupApi> topupApiProvider;
    private Provider<co.dalvevel.izmb.repository.TopupRepository> topupRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.charge.topup.TopupViewModel> topupViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.modernservices.gateway.GatewayViewModel> gatewayViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.LoanService> loanServiceProvider;
    private Provider<co.dalvevel.izmb.repository.LoanRepository> loanRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.loan.detail.LoanDetailViewModel> loanDetailViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.loan.detail.LoanAutoPayViewModel> loanAutoPayViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.loan.pay.LoanPayViewModel> loanPayViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.loan.list.LoanListViewModel> loanListViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.loan.payable.LoanReadyToPayViewModel> loanReadyToPayViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.BillsApi> billsApiProvider;
    private Provider<co.dalvevel.izmb.repository.BillPaymentRepository> billPaymentRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.bill.PayBillsViewModel> payBillsViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsViewModel> cardDepositsViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.bank.deposits.user.UserViewModel> userViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsViewModel> depositStatementsViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsViewModel> cardStatementsViewModelProvider;
    private Provider<android.content.ContentResolver> contentResolverProvider;
    private Provider<co.dalvevel.izmb.repository.ContactsLoader> contactsLoaderProvider;
    private Provider<co.dalvevel.izmb.ui.common.contacts.ContactsViewModel> contactsViewModelProvider;
    private Provider<co.dalvevel.izmb.util.FileUtils> fileUtilsProvider;
    private Provider<co.dalvevel.izmb.repository.FileRepository> fileRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.common.filechooser.FileChooserViewModel> fileChooserViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.more.LogoutViewModel> logoutViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.more.customer.CustomerViewModel> customerViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.NotificationService> notificationServiceProvider;
    private Provider<co.dalvevel.izmb.service2.UrlApi> urlApiProvider;
    private Provider<co.dalvevel.izmb.repository.NotificationRepository> notificationRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.more.notifications.NotificationsViewModel> notificationsViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.more.sessions.DeviceSessionViewModel> deviceSessionViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.more.version.VersionViewModel> versionViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.login.TwoPhaseLoginViewModel> twoPhaseLoginViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.kyc.KycViewModel> kycViewModelProvider;
    private Provider<co.dalvevel.izmb.db.dao.TransactionHistoryDao> transactionHistoryDaoProvider;
    private Provider<co.dalvevel.izmb.service2.TransactionApi> transactionApiProvider;
    private Provider<co.dalvevel.izmb.repository.TransactionRepository> transactionRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.tools.history.HistoryViewModel> historyViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.PeyvandApi> peyvandApiProvider;
    private Provider<co.dalvevel.izmb.repository.CardRepository> cardRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.tools.peyvand.PeyvandViewModel> peyvandViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.tools.branch.BranchViewModel> branchViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.CharityService> charityServiceProvider;
    private Provider<co.dalvevel.izmb.repository.CharityRepository> charityRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.charity.CharityDonateViewModel> charityDonateViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.transfer.limits.TransferLimitsViewModel> transferLimitsViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.transfer.interbank.InterbankStatementViewModel> interbankStatementViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.transfer.card.CardTransferViewModel> cardTransferViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsViewModel> autoTransferStatementsViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.transfer.auto.AutoTransferViewModel> autoTransferViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.transfer.auto.AutoTransferDetailViewModel> autoTransferDetailViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.transfer.deposit.DepositViewModel> depositViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.transfer.batch.BatchTransferViewModel> batchTransferViewModelProvider;
    private Provider<co.dalvevel.izmb.service2.ChequeService> chequeServiceProvider;
    private Provider<co.dalvevel.izmb.repository.ChequeRepository> chequeRepositoryProvider;
    private Provider<co.dalvevel.izmb.ui.cheque.transfered.TransferredChequesViewModel> transferredChequesViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsViewModel> chequeSheetsViewModelProvider;
    private Provider<co.dalvevel.izmb.ui.cheque.books.ChequeBooksViewModel> chequeBooksViewModelProvider;
    /**
     * Neither dispatching injector is cached. Each inject(MyApplication) builds fresh ones with
     * fresh maps.
     */
    private Provider<dagger.android.DispatchingAndroidInjector<android.app.Activity>> dispatchingActivityInjectorProvider;
    private Provider<dagger.android.DispatchingAndroidInjector<android.app.Service>> dispatchingServiceInjectorProvider;

    /**
     * Wires every provider in dependency order. A factory created with new captures the current
     * value of each provider field passed to it, so that field must be assigned on an earlier line
     * or the factory receives null. Lambdas read fields only when get() runs. Their order would
     * matter only if something called get() before the constructor returns, and nothing in this
     * constructor does.
     */
    private DaggerApplicationComponent(Application application) {
        // Returns the same Application on every call, so it needs no DoubleCheck.
        this.applicationProvider = () -> application;
        // getViewModelCreators runs on the first get(), after the constructor has filled every
        // view-model field it reads. Called during construction instead, it would put null
        // providers into the map.
        this.viewModelFactoryProvider = DoubleCheck.provider(() -> new ViewModelFactory(getViewModelCreators()));
        // Each get() calls getFragmentInjectorFactories again, so every activity that receives a
        // fragment injector gets its own map and injector. The empty second argument means no
        // factory is registered under a class-name string, so lookups go only by Class.
        this.dispatchingFragmentInjectorProvider = () -> DispatchingAndroidInjector_Factory.newInstance(getFragmentInjectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        // FirebaseAnalytics is built once from the Application. The cached logger on the next line
        // is built from this provider and shares that one instance.
        this.firebaseAnalyticsProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.FirebaseAnalyticsFactory(applicationModule, applicationProvider));
        this.analyticsLoggerProvider = DoubleCheck.provider(new co.dalvevel.izmb.util.AnalyticsLoggerFactory(firebaseAnalyticsProvider));
        // One ResponseHandler for the whole process. Every screen injected with it receives the
        // same object, so any state it keeps is shared across screens.
        this.responseHandlerProvider = DoubleCheck.provider(() -> new co.dalvevel.izmb.util.ResponseHandler());
        // The database is opened on the first get(). That happens as soon as any DAO,
        // ProfileSettings, or the Retrofit that depends on them is first needed.
        this.myDatabaseProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.DatabaseFactory(databaseModule, applicationProvider));
        // Each DAO lambda asks myDatabaseProvider at call time. Because that provider is cached,
        // every DAO comes from the same database object.
        this.bankDaoProvider = DoubleCheck.provider(() -> databaseModule.provideBankDao(myDatabaseProvider.get()));
        this.bankRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.BankRepositoryFactory(bankDaoProvider));
        this.bankCardDaoProvider = DoubleCheck.provider(() -> databaseModule.provideBankCardDao(myDatabaseProvider.get()));
        this.userDaoProvider = DoubleCheck.provider(() -> databaseModule.provideUserDao(myDatabaseProvider.get()));
        // This factory receives myDatabaseProvider rather than a database and is wrapped in
        // DoubleCheck like the lambda DAOs. Both styles therefore behave alike: one DAO, created
        // on first use.
        this.nonPaymentActionHistoryDaoProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.NonPaymentActionHistoryDaoFactory(databaseModule, myDatabaseProvider));
        this.bankCustomerDaoProvider = DoubleCheck.provider(() -> databaseModule.provideBankCustomerDao(myDatabaseProvider.get()));
        this.bankOperationDaoProvider = DoubleCheck.provider(() -> databaseModule.provideBankOperationDao(myDatabaseProvider.get()));
        // The Context is cached and comes from applicationModule and the Application, not from any
        // activity.
        this.contextProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.ApplicationContextFactory(applicationModule, applicationProvider));
        // ProfileSettings reads UserDao. Because Retrofit on the next line takes ProfileSettings,
        // building Retrofit opens the database before any network call is made.
        this.profileSettingsProvider = DoubleCheck.provider(() -> new co.dalvevel.izmb.service2.interceptor.ProfileSettings(userDaoProvider.get()));
        // Takes contextProvider and profileSettingsProvider, which are both assigned above. The
        // resulting Retrofit is the base for most API providers below.
        this.retrofitProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.NetworkModule_ProvideMainRetrofitFactory(networkModule, contextProvider, profileSettingsProvider));
        this.cardApiProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.CardApiFactory(networkModule, retrofitProvider));
        this.cardOtpApiProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.CardOtpApiFactory(networkModule, retrofitProvider));
        // DataSyncService is built from the Context alone, not from retrofitProvider, so it does
        // not use the shared Retrofit instance.
        this.dataSyncServiceProvider = DoubleCheck.provider(() -> networkModule.provideDataSyncService(contextProvider.get()));
        this.clubServiceProvider = DoubleCheck.provider(() -> networkModule.provideClubService(retrofitProvider.get()));
        this.preferencesHelperProvider = DoubleCheck.provider(() -> new co.dalvevel.izmb.util.PreferencesHelper(contextProvider.get()));
        // Given networkModule and the shared Retrofit. Its null check turns a null converter into
        // a NullPointerException on the first get().
        this.converterProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.BasicResponseConverterFactory(networkModule, retrofitProvider));
        // One ErrorMapper, passed to nearly every repository below, so all of them share the one
        // converter it was built with.
        this.errorMapperProvider = DoubleCheck.provider(() -> new co.dalvevel.izmb.service2.error.ErrorMapper(converterProvider.get()));
        // Built directly, so the first get() resolves all twelve dependencies in argument order.
        // Those include DAOs and Retrofit-backed APIs, so this builds the database and the shared
        // Retrofit if nothing has built them yet.
        this.bankCardRepositoryProvider = DoubleCheck.provider(() -> new co.dalvevel.izmb.repository.BankCardRepository(bankCardDaoProvider.get(), bankDaoProvider.get(), userDaoProvider.get(), nonPaymentActionHistoryDaoProvider.get(), bankCustomerDaoProvider.get(), bankOperationDaoProvider.get(), cardApiProvider.get(), cardOtpApiProvider.get(), dataSyncServiceProvider.get(), clubServiceProvider.get(), preferencesHelperProvider.get(), errorMapperProvider.get()));
        // View-model factories are not wrapped in DoubleCheck, so every get() goes back to the
        // factory. The repositories behind it are the cached ones, so view models from one factory
        // share them.
        this.addCardViewModelProvider = new co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardViewModel_Factory(bankRepositoryProvider, bankCardRepositoryProvider);
        this.depositServiceProvider = DoubleCheck.provider(() -> networkModule.provideDepositService(retrofitProvider.get()));
        this.turnoverReportRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.TurnoverReportRepositoryFactory(depositServiceProvider, errorMapperProvider));
        // The first ChartsViewModel requested can reach TurnoverReportRepository, DepositService
        // and the shared Retrofit, so that one screen may open the network stack.
        this.chartsViewModelProvider = new co.dalvevel.izmb.ui.bank.deposits.charts.ChartsViewModelFactory(turnoverReportRepositoryProvider);
        this.customerServiceProvider = DoubleCheck.provider(() -> networkModule.provideCustomerService(retrofitProvider.get()));
        this.accountRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.AccountRepositoryFactory(bankCustomerDaoProvider, bankDaoProvider, userDaoProvider, nonPaymentActionHistoryDaoProvider, customerServiceProvider, errorMapperProvider));
        this.bankAccountDaoProvider = DoubleCheck.provider(() -> databaseModule.provideBankAccountDao(myDatabaseProvider.get()));
        // Receives myDatabaseProvider in addition to four DAOs, so DepositRepository can reach the
        // database object itself and not only its DAOs.
        this.depositRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.DepositRepositoryFactory(bankAccountDaoProvider, bankCardDaoProvider, bankDaoProvider, bankCustomerDaoProvider, preferencesHelperProvider, depositServiceProvider, errorMapperProvider, myDatabaseProvider));
        // QrCodeService, like DataSyncService, is built from the Context rather than from the
        // shared Retrofit.
        this.qrCodeServiceProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.QrCodeServiceFactory(networkModule, contextProvider));
        this.destinationDaoProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.DestinationDaoFactory(databaseModule, myDatabaseProvider));
        this.clubRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.ClubRepositoryFactory(clubServiceProvider, qrCodeServiceProvider, destinationDaoProvider, userDaoProvider, preferencesHelperProvider, errorMapperProvider));
        this.transferServiceProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.TransferServiceFactory(networkModule, retrofitProvider));
        this.transferRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.TransferRepositoryFactory(bankDaoProvider, bankCustomerDaoProvider, userDaoProvider, bankCardDaoProvider, destinationDaoProvider, transferServiceProvider, errorMapperProvider, preferencesHelperProvider));
        // DepositsViewModelFactory holds seven providers, six of them repositories. Screens
        // injected with depositsViewModelProvider directly, such as CardDetailsActivity, get their
        // view model without going through ViewModelFactory.
        this.depositsViewModelProvider = new co.dalvevel.izmb.ui.bank.deposits.DepositsViewModelFactory(bankRepositoryProvider, accountRepositoryProvider, depositRepositoryProvider, bankCardRepositoryProvider, clubRepositoryProvider, preferencesHelperProvider, transferRepositoryProvider);
        this.widgetDaoProvider = DoubleCheck.provider(() -> databaseModule.provideWidgetDao(myDatabaseProvider.get()));
        this.dynamicWidgetServiceProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.DynamicWidgetServiceFactory(networkModule, retrofitProvider));
        // One WidgetRepository, shared by the DepositDetails, DynamicWidgets, Settings, Startup
        // and Gateway view-model factories.
        this.widgetRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.WidgetRepositoryFactory(widgetDaoProvider, myDatabaseProvider, dynamicWidgetServiceProvider, errorMapperProvider));
        this.depositDetailsViewModelProvider = new co.dalvevel.izmb.ui.bank.deposits.details.DepositDetailsViewModelFactory(bankRepositoryProvider, accountRepositoryProvider, depositRepositoryProvider, bankCardRepositoryProvider, widgetRepositoryProvider);
        this.bookletApiProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.NetworkModule_ProvideBookletApiFactory(networkModule, retrofitProvider));
        this.bookletRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.BookletRepositoryFactory(bookletApiProvider, transferServiceProvider, userDaoProvider, bankDaoProvider, bankCustomerDaoProvider, errorMapperProvider));
        this.bookletViewModelProvider = new co.dalvevel.izmb.ui.booklet.BookletViewModel_Factory(bookletRepositoryProvider);
        this.internetPackageServiceProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.InternetPackageServiceFactory(networkModule, retrofitProvider));
        this.internetPackageRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.InternetPackageRepositoryFactory(bankDaoProvider, internetPackageServiceProvider, userDaoProvider, errorMapperProvider));
        this.internetPackageViewModelProvider = new co.dalvevel.izmb.ui.charge.internetpackage.InternetPackageViewModel_Factory(internetPackageRepositoryProvider, bankCardRepositoryProvider);
        this.giftCardServiceProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.GiftCardServiceFactory(networkModule, retrofitProvider));
        this.giftCardRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.GiftCardRepositoryFactory(userDaoProvider, giftCardServiceProvider, errorMapperProvider));
        this.giftCardViewModelProvider = new co.dalvevel.izmb.ui.charge.giftcard.GiftCardViewModelFactory(giftCardRepositoryProvider);
        // UserStore wraps only UserDao and is cached, so every view model that takes it shares one
        // instance.
        this.userStoreProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.UserStoreFactory(userDaoProvider));
        // Also takes applicationProvider. Besides sitting in the ViewModelFactory map, its output
        // is injected straight into several screens below.
        this.dynamicWidgetsViewModelProvider = new co.dalvevel.izmb.ui.common.DynamicWidgetsViewModelFactory(applicationProvider, widgetRepositoryProvider, accountRepositoryProvider, userStoreProvider, clubRepositoryProvider, userDaoProvider);
        this.pinServiceProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.PinServiceFactory(networkModule, retrofitProvider));
        // The PinPurchase, Topup and Charity repositories also take analyticsLoggerProvider, so
        // they depend on the same cached logger that screens receive directly.
        this.pinPurchaseRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.PinPurchaseRepositoryFactory(bankDaoProvider, userDaoProvider, bankCustomerDaoProvider, pinServiceProvider, errorMapperProvider, analyticsLoggerProvider));
        this.pinPurchaseViewModelProvider = new co.dalvevel.izmb.ui.charge.pin.purchase.PinPurchaseViewModelFactory(pinPurchaseRepositoryProvider, userStoreProvider);
        // Cached and built from the Context. The same formatter goes to CharityActivity, the loan,
        // cheque and transfer screens.
        this.amountTextFormatterProvider = DoubleCheck.provider(new co.dalvevel.izmb.util.AmountTextFormatterFactory(contextProvider));
        // Both KYC services take context and ProfileSettings rather than retrofitProvider, so they
        // do not use the shared Retrofit instance.
        this.kycDataValidationServiceProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.KycDataValidationServiceFactory(networkModule, contextProvider, profileSettingsProvider));
        this.kycProcessServiceProvider = DoubleCheck.provider(() -> networkModule.provideKycProcessService(contextProvider.get(), profileSettingsProvider.get()));
        this.kycRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.KycRepositoryFactory(kycDataValidationServiceProvider, errorMapperProvider, kycProcessServiceProvider, userDaoProvider));
        this.deviceInfoProvider = DoubleCheck.provider(new co.dalvevel.izmb.util.DeviceInfoFactory(contextProvider));
        this.profileApiProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.NetworkModule_ProvideProfileApiFactory(networkModule, retrofitProvider));
        this.registrationRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.RegistrationRepositoryFactory(userDaoProvider, deviceInfoProvider, profileApiProvider, errorMapperProvider));
        this.loginRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.LoginRepositoryFactory(bankCustomerDaoProvider, userDaoProvider, bankDaoProvider, nonPaymentActionHistoryDaoProvider, customerServiceProvider, errorMapperProvider));
        // KeyStoreCipher is created once with the Context. SecureStorage on the next line combines
        // it with PreferencesHelper.
        this.keyStoreCipherProvider = DoubleCheck.provider(() -> new co.dalvevel.izmb.util.KeyStoreCipher(contextProvider.get()));
        this.secureStorageProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.SecureStorageFactory(keyStoreCipherProvider, preferencesHelperProvider));
        // UserProfileRepository takes nine providers, including SecureStorage and DeviceInfo, so
        // it depends on the key-store and device helpers as well as the DAOs and APIs.
        this.userProfileRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.UserProfileRepositoryFactory(userDaoProvider, bankCustomerDaoProvider, bankAccountDaoProvider, bankCardDaoProvider, profileApiProvider, clubServiceProvider, secureStorageProvider, deviceInfoProvider, errorMapperProvider));
        this.preferenceStoreProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.PreferenceStoreFactory(preferencesHelperProvider));
        this.bankLoginViewModelProvider = new co.dalvevel.izmb.ui.login.BankLoginViewModelFactory(applicationProvider, registrationRepositoryProvider, loginRepositoryProvider, userProfileRepositoryProvider, secureStorageProvider, preferenceStoreProvider);
        this.clubViewModelProvider = new co.dalvevel.izmb.ui.more.club.ClubViewModelFactory(userProfileRepositoryProvider);
        this.destinationRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.DestinationRepositoryFactory(dataSyncServiceProvider, clubServiceProvider, destinationDaoProvider, userDaoProvider, preferencesHelperProvider, errorMapperProvider));
        this.destinationViewModelProvider = new co.dalvevel.izmb.ui.more.destinations.DestinationViewModelFactory(clubRepositoryProvider, destinationRepositoryProvider);
        this.calendarDaoProvider = DoubleCheck.provider(() -> databaseModule.provideCalendarDao(myDatabaseProvider.get()));
        this.calendarRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.CalendarRepositoryFactory(calendarDaoProvider));
        this.calendarViewModelProvider = new co.dalvevel.izmb.ui.more.calendar.CalendarViewModel_Factory(applicationProvider, calendarRepositoryProvider);
        this.settingsViewModelProvider = new co.dalvevel.izmb.ui.more.settings.SettingsViewModel_Factory(widgetRepositoryProvider, secureStorageProvider, preferenceStoreProvider, destinationRepositoryProvider);
        this.merchantPurchaseServiceProvider = DoubleCheck.provider(() -> networkModule.provideMerchantPurchaseService(retrofitProvider.get()));
        this.purchaseRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.PurchaseRepositoryFactory(merchantPurchaseServiceProvider, userDaoProvider, errorMapperProvider));
        // A plain lambda with no DoubleCheck, so each get() builds a new PurchaseViewModel around
        // the one cached PurchaseRepository. PurchaseViewModel has no entry in
        // getViewModelCreators, so it reaches a screen only through injectPaymentActivity.
        this.purchaseViewModelProvider = () -> new co.dalvevel.izmb.ui.mpg.PurchaseViewModel(purchaseRepositoryProvider.get());
        this.otcServiceProvider = DoubleCheck.provider(() -> networkModule.provideOtcService(retrofitProvider.get()));
        this.otcRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.OtcRepositoryFactory(otcServiceProvider, userDaoProvider, bankCustomerDaoProvider, errorMapperProvider, preferencesHelperProvider));
        this.branchDaoProvider = DoubleCheck.provider(() -> databaseModule.provideBranchDao(myDatabaseProvider.get()));
        // SystemDao is shared by BranchRepository and VersionRepository below.
        this.systemDaoProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.SystemDaoFactory(databaseModule, myDatabaseProvider));
        this.branchApiProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.BranchApiFactory(networkModule, retrofitProvider));
        this.branchRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.BranchRepositoryFactory(userDaoProvider, branchDaoProvider, systemDaoProvider, myDatabaseProvider, branchApiProvider, errorMapperProvider));
        this.assessmentViewModelProvider = new co.dalvevel.izmb.ui.otc.assessment.AssessmentViewModelFactory(otcRepositoryProvider, clubRepositoryProvider, branchRepositoryProvider);
        this.chequeViewModelProvider = new co.dalvevel.izmb.ui.otc.cheque.ChequeViewModelFactory(otcRepositoryProvider, clubRepositoryProvider);
        this.scannerViewModelProvider = new co.dalvevel.izmb.ui.scanner.ScannerViewModel_Factory(clubRepositoryProvider);
        this.flightServiceProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.FlightServiceFactory(networkModule, retrofitProvider));
        this.airportDaoProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.AirportDaoFactory(databaseModule, myDatabaseProvider));
        this.passengerDaoProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.PassengerDaoFactory(databaseModule, myDatabaseProvider));
        this.flightRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.FlightRepositoryFactory(flightServiceProvider, airportDaoProvider, passengerDaoProvider, userDaoProvider, bankCustomerDaoProvider, errorMapperProvider));
        // The same uncached lambda style: each get() builds a separate FlightViewModel from the
        // shared FlightRepository and AccountRepository, so two flight screens injected here hold
        // different instances. It is not in getViewModelCreators either.
        this.flightViewModelProvider = () -> new co.dalvevel.izmb.ui.ticket.flight.FlightViewModel(flightRepositoryProvider.get(), accountRepositoryProvider.get());
        this.ibanApiProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.NetworkModule_ProvideIbanApiFactory(networkModule, retrofitProvider));
        this.ibanRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.IbanRepositoryFactory(bankDaoProvider, bankCustomerDaoProvider, userDaoProvider, ibanApiProvider, errorMapperProvider));
        this.bankCalcViewModelProvider = new co.dalvevel.izmb.ui.tools.bankcal.BankCalcViewModel_Factory(ibanRepositoryProvider);
        this.versionServiceProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.VersionServiceFactory(networkModule, retrofitProvider));
        this.versionRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.VersionRepositoryFactory(versionServiceProvider, errorMapperProvider, deviceInfoProvider, systemDaoProvider));
        // PushApi is built from the Context, not from the shared Retrofit. PushRepository on the
        // next lines combines it with the push DAO, UserDao and DeviceInfo.
        this.pushApiProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.NetworkModule_ProvidePushApiFactory(networkModule, contextProvider));
        this.pushNotificationDaoProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.PushNotificationDaoFactory(databaseModule, myDatabaseProvider));
        this.pushRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.PushRepositoryFactory(pushApiProvider, pushNotificationDaoProvider, userDaoProvider, deviceInfoProvider));
        // Takes fourteen providers. All except applicationProvider are DoubleCheck-wrapped, so
        // they return the same repository instances each time they are asked.
        this.startupViewModelProvider = new co.dalvevel.izmb.StartupViewModelFactory(applicationProvider, bankRepositoryProvider, userStoreProvider, widgetRepositoryProvider, accountRepositoryProvider, secureStorageProvider, versionRepositoryProvider, userProfileRepositoryProvider, pushRepositoryProvider, preferenceStoreProvider, clubRepositoryProvider, deviceInfoProvider, bankCardRepositoryProvider, destinationRepositoryProvider);
        this.topupApiProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.TopupApiFactory(networkModule, retrofitProvider));
        this.topupRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.TopupRepositoryFactory(bankDaoProvider, userDaoProvider, bankCustomerDaoProvider, topupApiProvider, errorMapperProvider, analyticsLoggerProvider));
        this.topupViewModelProvider = new co.dalvevel.izmb.ui.charge.topup.TopupViewModelFactory(topupRepositoryProvider);
        this.gatewayViewModelProvider = new co.dalvevel.izmb.ui.modernservices.gateway.GatewayViewModel_Factory(widgetRepositoryProvider, clubRepositoryProvider, accountRepositoryProvider, userDaoProvider);
        this.loanServiceProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.LoanServiceFactory(networkModule, retrofitProvider));
        // LoanRepository receives calendarDaoProvider and contextProvider besides the usual DAOs.
        // The five loan view-model factories below all share it.
        this.loanRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.LoanRepositoryFactory(bankDaoProvider, bankCustomerDaoProvider, userDaoProvider, calendarDaoProvider, loanServiceProvider, errorMapperProvider, preferencesHelperProvider, contextProvider));
        this.loanDetailViewModelProvider = new co.dalvevel.izmb.ui.loan.detail.LoanDetailViewModelFactory(loanRepositoryProvider);
        this.loanAutoPayViewModelProvider = new co.dalvevel.izmb.ui.loan.detail.LoanAutoPayViewModelFactory(loanRepositoryProvider);
        this.loanPayViewModelProvider = new co.dalvevel.izmb.ui.loan.pay.LoanPayViewModelFactory(loanRepositoryProvider);
        this.loanListViewModelProvider = new co.dalvevel.izmb.ui.loan.list.LoanListViewModelFactory(loanRepositoryProvider);
        this.loanReadyToPayViewModelProvider = new co.dalvevel.izmb.ui.loan.payable.LoanReadyToPayViewModelFactory(loanRepositoryProvider);
        this.billsApiProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.NetworkModule_ProvideBillsApiFactory(networkModule, retrofitProvider));
        this.billPaymentRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.BillPaymentRepositoryFactory(bankDaoProvider, userDaoProvider, bankCustomerDaoProvider, billsApiProvider, errorMapperProvider));
        this.payBillsViewModelProvider = new co.dalvevel.izmb.ui.bill.PayBillsViewModelFactory(accountRepositoryProvider, bankCardRepositoryProvider, billPaymentRepositoryProvider, preferenceStoreProvider);
        this.cardDepositsViewModelProvider = new co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsViewModelFactory(bankCardRepositoryProvider);
        this.userViewModelProvider = new co.dalvevel.izmb.ui.bank.deposits.user.UserViewModelFactory(userProfileRepositoryProvider);
        this.depositStatementsViewModelProvider = new co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsViewModelFactory(depositRepositoryProvider);
        this.cardStatementsViewModelProvider = new co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsViewModelFactory(bankCardRepositoryProvider);
        // The ContentResolver comes from the Application and is cached. ContactsLoader on the next
        // line is built on it.
        this.contentResolverProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.ApplicationModule_ProvideContentResolverFactory(applicationModule, applicationProvider));
        this.contactsLoaderProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.ContactsLoaderFactory(contentResolverProvider));
        this.contactsViewModelProvider = new co.dalvevel.izmb.ui.common.contacts.ContactsViewModelFactory(applicationProvider, clubRepositoryProvider, userStoreProvider, contactsLoaderProvider);
        this.fileUtilsProvider = DoubleCheck.provider(() -> new co.dalvevel.izmb.util.FileUtils(contextProvider.get()));
        this.fileRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.FileRepositoryFactory(fileUtilsProvider, preferencesHelperProvider));
        this.fileChooserViewModelProvider = new co.dalvevel.izmb.ui.common.filechooser.FileChooserViewModelFactory(fileRepositoryProvider);
        this.logoutViewModelProvider = new co.dalvevel.izmb.ui.more.LogoutViewModel_Factory(userProfileRepositoryProvider);
        this.customerViewModelProvider = new co.dalvevel.izmb.ui.more.customer.CustomerViewModelFactory(accountRepositoryProvider);
        this.notificationServiceProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.NotificationServiceFactory(networkModule, retrofitProvider));
        // UrlApi, like the KYC services, takes context and ProfileSettings rather than the shared
        // Retrofit. NotificationRepository uses both it and the Retrofit-based
        // NotificationService.
        this.urlApiProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.UrlApiFactory(networkModule, contextProvider, profileSettingsProvider));
        this.notificationRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.NotificationRepositoryFactory(notificationServiceProvider, urlApiProvider, errorMapperProvider));
        this.notificationsViewModelProvider = new co.dalvevel.izmb.ui.more.notifications.NotificationsViewModel_Factory(notificationRepositoryProvider);
        this.deviceSessionViewModelProvider = new co.dalvevel.izmb.ui.more.sessions.DeviceSessionViewModelFactory(userProfileRepositoryProvider);
        this.versionViewModelProvider = new co.dalvevel.izmb.ui.more.version.VersionViewModelFactory(versionRepositoryProvider);
        this.twoPhaseLoginViewModelProvider = new co.dalvevel.izmb.ui.login.TwoPhaseLoginViewModelFactory(loginRepositoryProvider);
        this.kycViewModelProvider = new co.dalvevel.izmb.ui.kyc.KycViewModelFactory(contextProvider, kycRepositoryProvider, userStoreProvider, clubRepositoryProvider, preferenceStoreProvider, deviceInfoProvider);
        // TransactionRepository on the lines below receives myDatabaseProvider along with four
        // DAOs, including this one.
        this.transactionHistoryDaoProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.TransactionHistoryDaoFactory(databaseModule, myDatabaseProvider));
        this.transactionApiProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.TransactionApiFactory(networkModule, retrofitProvider));
        this.transactionRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.TransactionRepositoryFactory(bankDaoProvider, bankCustomerDaoProvider, nonPaymentActionHistoryDaoProvider, transactionHistoryDaoProvider, myDatabaseProvider, transactionApiProvider, errorMapperProvider));
        this.historyViewModelProvider = new co.dalvevel.izmb.ui.tools.history.HistoryViewModelFactory(transactionRepositoryProvider);
        this.peyvandApiProvider = DoubleCheck.provider(new co.dalvevel.izmb.di.NetworkModule_ProvidePeyvandApiFactory(networkModule, retrofitProvider));
        this.cardRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.CardRepositoryFactory(bankDaoProvider, userDaoProvider, peyvandApiProvider, errorMapperProvider));
        this.peyvandViewModelProvider = new co.dalvevel.izmb.ui.tools.peyvand.PeyvandViewModelFactory(cardRepositoryProvider);
        this.branchViewModelProvider = new co.dalvevel.izmb.ui.tools.branch.BranchViewModel_Factory(branchRepositoryProvider);
        this.charityServiceProvider = DoubleCheck.provider(() -> networkModule.provideCharityService(retrofitProvider.get()));
        this.charityRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.CharityRepositoryFactory(bankDaoProvider, userDaoProvider, bankCustomerDaoProvider, charityServiceProvider, errorMapperProvider, analyticsLoggerProvider));
        this.charityDonateViewModelProvider = new co.dalvevel.izmb.ui.charity.CharityDonateViewModel_Factory(accountRepositoryProvider, depositRepositoryProvider, bankCardRepositoryProvider, charityRepositoryProvider);
        this.transferLimitsViewModelProvider = new co.dalvevel.izmb.ui.transfer.limits.TransferLimitsViewModelFactory(transferRepositoryProvider);
        this.interbankStatementViewModelProvider = new co.dalvevel.izmb.ui.transfer.interbank.InterbankStatementViewModel_Factory(transferRepositoryProvider);
        this.cardTransferViewModelProvider = new co.dalvevel.izmb.ui.transfer.card.CardTransferViewModel_Factory(transferRepositoryProvider, bankCardRepositoryProvider);
        this.autoTransferStatementsViewModelProvider = new co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsViewModel_Factory(transferRepositoryProvider);
        this.autoTransferViewModelProvider = new co.dalvevel.izmb.ui.transfer.auto.AutoTransferViewModel_Factory(transferRepositoryProvider, bookletRepositoryProvider);
        this.autoTransferDetailViewModelProvider = new co.dalvevel.izmb.ui.transfer.auto.AutoTransferDetailViewModel_Factory(transferRepositoryProvider);
        // DepositViewModelFactory reaches FlightRepository and BookletRepository as well as
        // TransferRepository, so a deposit transfer screen can depend on the flight stack.
        this.depositViewModelProvider = new co.dalvevel.izmb.ui.transfer.deposit.DepositViewModelFactory(transferRepositoryProvider, bookletRepositoryProvider, flightRepositoryProvider, bankRepositoryProvider);
        // BatchTransferViewModelFactory takes errorMapperProvider directly, along with
        // FileRepository and the Application.
        this.batchTransferViewModelProvider = new co.dalvevel.izmb.ui.transfer.batch.BatchTransferViewModelFactory(applicationProvider, transferRepositoryProvider, bookletRepositoryProvider, fileRepositoryProvider, errorMapperProvider);
        this.chequeServiceProvider = DoubleCheck.provider(() -> networkModule.provideChequeService(retrofitProvider.get()));
        this.chequeRepositoryProvider = DoubleCheck.provider(new co.dalvevel.izmb.repository.ChequeRepositoryFactory(bankDaoProvider, bankCustomerDaoProvider, userDaoProvider, chequeServiceProvider, errorMapperProvider));
        this.transferredChequesViewModelProvider = new co.dalvevel.izmb.ui.cheque.transfered.TransferredChequesViewModelFactory(chequeRepositoryProvider);
        this.chequeSheetsViewModelProvider = new co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsViewModelFactory(chequeRepositoryProvider);
        this.chequeBooksViewModelProvider = new co.dalvevel.izmb.ui.cheque.books.ChequeBooksViewModelFactory(chequeRepositoryProvider);
        // The activity and service injectors follow the fragment injector's pattern: uncached,
        // with a new map on each get(). The service map holds one entry.
        this.dispatchingActivityInjectorProvider = () -> DispatchingAndroidInjector_Factory.newInstance(getActivityInjectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        this.dispatchingServiceInjectorProvider = () -> DispatchingAndroidInjector_Factory.newInstance(getServiceInjectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /**
     * The only way to create the component. Callers set the Application on the returned Builder
     * and then call build().
     */
    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Both injectors are built here at inject time, not in the constructor. Calling inject again
     * hands the application two new injectors with new maps.
     */
    @Override
    public void inject(MyApplication application) {
        MyApplicationMembersInjector.setActivityInjector(application, dispatchingActivityInjectorProvider.get());
        MyApplicationMembersInjector.setServiceInjector(application, dispatchingServiceInjectorProvider.get());
    }

    /**
     * Maps each view-model class to its uncached provider. The raw (Provider) casts let typed
     * providers sit in a map of Provider<ViewModel>, so the compiler no longer checks that a key
     * matches its provider's type. HashMap.put replaces an existing entry silently, so a repeated
     * key would keep only the later provider. PurchaseViewModel and FlightViewModel have no entry
     * here.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelCreators() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new HashMap<>();
        creators.put(co.dalvevel.izmb.StartupViewModel.class, (Provider) startupViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel.class, (Provider) depositsViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardViewModel.class, (Provider) addCardViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsViewModel.class, (Provider) cardDepositsViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.bank.deposits.charts.ChartsViewModel.class, (Provider) chartsViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.bank.deposits.details.DepositDetailsViewModel.class, (Provider) depositDetailsViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsViewModel.class, (Provider) cardStatementsViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsViewModel.class, (Provider) depositStatementsViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.bank.deposits.user.UserViewModel.class, (Provider) userViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.bill.PayBillsViewModel.class, (Provider) payBillsViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.booklet.BookletViewModel.class, (Provider) bookletViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.charge.giftcard.GiftCardViewModel.class, (Provider) giftCardViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.charge.internetpackage.InternetPackageViewModel.class, (Provider) internetPackageViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.charge.pin.purchase.PinPurchaseViewModel.class, (Provider) pinPurchaseViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.charge.topup.TopupViewModel.class, (Provider) topupViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.charity.CharityDonateViewModel.class, (Provider) charityDonateViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.cheque.books.ChequeBooksViewModel.class, (Provider) chequeBooksViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsViewModel.class, (Provider) chequeSheetsViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.cheque.transfered.TransferredChequesViewModel.class, (Provider) transferredChequesViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel.class, (Provider) dynamicWidgetsViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.common.contacts.ContactsViewModel.class, (Provider) contactsViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.common.filechooser.FileChooserViewModel.class, (Provider) fileChooserViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.kyc.KycViewModel.class, (Provider) kycViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.loan.detail.LoanAutoPayViewModel.class, (Provider) loanAutoPayViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.loan.detail.LoanDetailViewModel.class, (Provider) loanDetailViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.loan.list.LoanListViewModel.class, (Provider) loanListViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.loan.pay.LoanPayViewModel.class, (Provider) loanPayViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.loan.payable.LoanReadyToPayViewModel.class, (Provider) loanReadyToPayViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.login.BankLoginViewModel.class, (Provider) bankLoginViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.login.TwoPhaseLoginViewModel.class, (Provider) twoPhaseLoginViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.modernservices.gateway.GatewayViewModel.class, (Provider) gatewayViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.more.LogoutViewModel.class, (Provider) logoutViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.more.calendar.CalendarViewModel.class, (Provider) calendarViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.more.club.ClubViewModel.class, (Provider) clubViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.more.customer.CustomerViewModel.class, (Provider) customerViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.more.destinations.DestinationViewModel.class, (Provider) destinationViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.more.notifications.NotificationsViewModel.class, (Provider) notificationsViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.more.sessions.DeviceSessionViewModel.class, (Provider) deviceSessionViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.more.settings.SettingsViewModel.class, (Provider) settingsViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.more.version.VersionViewModel.class, (Provider) versionViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.otc.assessment.AssessmentViewModel.class, (Provider) assessmentViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.otc.cheque.ChequeViewModel.class, (Provider) chequeViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.scanner.ScannerViewModel.class, (Provider) scannerViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.tools.bankcal.BankCalcViewModel.class, (Provider) bankCalcViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.tools.branch.BranchViewModel.class, (Provider) branchViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.tools.history.HistoryViewModel.class, (Provider) historyViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.tools.peyvand.PeyvandViewModel.class, (Provider) peyvandViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.transfer.auto.AutoTransferDetailViewModel.class, (Provider) autoTransferDetailViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsViewModel.class, (Provider) autoTransferStatementsViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.transfer.auto.AutoTransferViewModel.class, (Provider) autoTransferViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.transfer.batch.BatchTransferViewModel.class, (Provider) batchTransferViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.transfer.card.CardTransferViewModel.class, (Provider) cardTransferViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.transfer.deposit.DepositViewModel.class, (Provider) depositViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.transfer.interbank.InterbankStatementViewModel.class, (Provider) interbankStatementViewModelProvider);
        creators.put(co.dalvevel.izmb.ui.transfer.limits.TransferLimitsViewModel.class, (Provider) transferLimitsViewModelProvider);
        return creators;
    }

    /**
     * Keyed by exact activity class. A dispatching injector looks up the instance's own class, so
     * a subclass of a listed activity needs its own entry. Values come in two kinds: a Builder
     * constructor reference, whose seedInstance null-checks before build, or a lambda whose
     * factory ignores the instance and returns this::injectX directly.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getActivityInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
        // MainActivityBuilder::new runs on each Provider.get(), so every lookup gets a new
        // Builder.
        factories.put(co.dalvevel.izmb.MainActivity.class, MainActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity.class, AddCardActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivity.class, CardDepositsActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivity.class, ChartsActivityBuilder::new);
        // Lambda form: no Builder and no null check. The cast fixes the factory's type so that
        // this::injectAccountDetailsActivity serves as the AndroidInjector for that class.
        factories.put(co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsActivity>) instance -> this::injectAccountDetailsActivity);
        factories.put(co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsActivity.class, CardDetailsActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsActivity>) instance -> this::injectCardStatementsActivity);
        factories.put(co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsActivity.class, DepositStatementsActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.bill.BillPaymentActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.bill.BillPaymentActivity>) instance -> this::injectBillPaymentActivity);
        factories.put(co.dalvevel.izmb.ui.bill.addition.AddBillActivity.class, AddBillActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.booklet.BookletActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.booklet.BookletActivity>) instance -> this::injectBookletActivity);
        factories.put(co.dalvevel.izmb.ui.booklet.BookletDetailsActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.booklet.BookletDetailsActivity>) instance -> this::injectBookletDetailsActivity);
        factories.put(co.dalvevel.izmb.ui.charge.ChargePinActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.charge.ChargePinActivity>) instance -> this::injectChargePinActivity);
        factories.put(co.dalvevel.izmb.ui.charge.GiftCardActivity.class, GiftCardActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.charge.InternetPackageActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.charge.InternetPackageActivity>) instance -> this::injectInternetPackageActivity);
        factories.put(co.dalvevel.izmb.ui.charge.TopupActivity.class, TopupActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.charity.CharityActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.charity.CharityActivity>) instance -> this::injectCharityActivity);
        factories.put(co.dalvevel.izmb.ui.cheque.ChequeServicesActivity.class, ChequeServicesActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivity.class, ChequeSheetsActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.common.ContactsActivity.class, ContactsActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.common.filechooser.FileChooserActivity.class, FileChooserActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.kyc.KYCActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.kyc.KYCActivity>) instance -> this::injectKYCActivity);
        factories.put(co.dalvevel.izmb.ui.loan.LoanServicesActivity.class, LoanServicesActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.loan.detail.LoanAutoPayActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.loan.detail.LoanAutoPayActivity>) instance -> this::injectLoanAutoPayActivity);
        factories.put(co.dalvevel.izmb.ui.loan.detail.LoanDetailActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.loan.detail.LoanDetailActivity>) instance -> this::injectLoanDetailActivity);
        factories.put(co.dalvevel.izmb.ui.loan.pay.LoanPayActivity.class, LoanPayActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.login.BankLoginActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.login.BankLoginActivity>) instance -> this::injectBankLoginActivity);
        factories.put(co.dalvevel.izmb.ui.login.RegisterActivity.class, RegisterActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.login.TwoPhaseBankLoginActivity.class, TwoPhaseBankLoginActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.login.VerificationActivity.class, VerificationActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivity.class, GatewayActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.more.AboutUsActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.more.AboutUsActivity>) instance -> this::injectAboutUsActivity);
        factories.put(co.dalvevel.izmb.ui.more.ActiveSessionsActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.more.ActiveSessionsActivity>) instance -> this::injectActiveSessionsActivity);
        factories.put(co.dalvevel.izmb.ui.more.ClubActivity.class, ClubActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.more.DestinationsActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.more.DestinationsActivity>) instance -> this::injectDestinationsActivity);
        factories.put(co.dalvevel.izmb.ui.more.ManageMBAccountActivity.class, ManageMBAccountActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.more.NotificationsActivity.class, NotificationsActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.more.SettingsActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.more.SettingsActivity>) instance -> this::injectSettingsActivity);
        factories.put(co.dalvevel.izmb.ui.more.calendar.CalendarActivity.class, CalendarActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.more.destinations.AddDestinationActivity.class, AddDestinationActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.more.settings.CustomersClubSettingActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.more.settings.CustomersClubSettingActivity>) instance -> this::injectCustomersClubSettingActivity);
        factories.put(co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsActivity.class, FingerprintLoginSettingsActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.more.settings.ShortcutSettingsActivity.class, ShortcutSettingsActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.more.settings.ThemeSettingsActivity.class, ThemeSettingsActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.more.settings.shortcuts.SectionShortcutsActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.more.settings.shortcuts.SectionShortcutsActivity>) instance -> this::injectSectionShortcutsActivity);
        factories.put(co.dalvevel.izmb.ui.mpg.PaymentActivity.class, PaymentActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.otc.BranchListActivity.class, BranchListActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.otc.ChequeBookActivity.class, ChequeBookActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.otc.FinancialAssessmentsActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.otc.FinancialAssessmentsActivity>) instance -> this::injectFinancialAssessmentsActivity);
        factories.put(co.dalvevel.izmb.ui.otc.VirtualBranchActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.otc.VirtualBranchActivity>) instance -> this::injectVirtualBranchActivity);
        factories.put(co.dalvevel.izmb.ui.otc.assessment.RequestFinancialAssessmentActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.otc.assessment.RequestFinancialAssessmentActivity>) instance -> this::injectRequestFinancialAssessmentActivity);
        factories.put(co.dalvevel.izmb.ui.otc.cheque.RequestChequeBookActivity.class, RequestChequeBookActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.scanner.GenerateBarcodeActivity.class, GenerateBarcodeActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.scanner.ScannerActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.scanner.ScannerActivity>) instance -> this::injectScannerActivity);
        factories.put(co.dalvevel.izmb.ui.ticket.AddNewPassengerActivity.class, AddNewPassengerActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.ticket.FlightTicketActivity.class, FlightTicketActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.ticket.flight.ReserveFlightActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.ticket.flight.ReserveFlightActivity>) instance -> this::injectReserveFlightActivity);
        factories.put(co.dalvevel.izmb.ui.ticket.flight.SelectAirportActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.ticket.flight.SelectAirportActivity>) instance -> this::injectSelectAirportActivity);
        factories.put(co.dalvevel.izmb.ui.tools.BankBranchesActivity.class, BankBranchesActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.tools.BankCalculatorActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.tools.BankCalculatorActivity>) instance -> this::injectBankCalculatorActivity);
        factories.put(co.dalvevel.izmb.ui.tools.HistoryActivity.class, HistoryActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.tools.PeyvandCardsActivity.class, PeyvandCardsActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.tools.bankcal.CurrencyRatesActivity.class, CurrencyRatesActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.tools.bankcal.DepositRatesActivity.class, DepositRatesActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.tools.bankcal.IbanDepositConverterActivity.class, IbanDepositConverterActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.tools.peyvand.addition.AddPeyvandCardActivity.class, AddPeyvandCardActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.tools.peyvand.addition.VerifyPeyvandCardActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.tools.peyvand.addition.VerifyPeyvandCardActivity>) instance -> this::injectVerifyPeyvandCardActivity);
        factories.put(co.dalvevel.izmb.ui.transfer.AchRtgsHistoryActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.transfer.AchRtgsHistoryActivity>) instance -> this::injectAchRtgsHistoryActivity);
        factories.put(co.dalvevel.izmb.ui.transfer.AutoTransferActivity.class, AutoTransferActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.transfer.BatchTransferActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.transfer.BatchTransferActivity>) instance -> this::injectBatchTransferActivity);
        factories.put(co.dalvevel.izmb.ui.transfer.CardTransferActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.transfer.CardTransferActivity>) instance -> this::injectCardTransferActivity);
        factories.put(co.dalvevel.izmb.ui.transfer.DepositTransferActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.transfer.DepositTransferActivity>) instance -> this::injectDepositTransferActivity);
        factories.put(co.dalvevel.izmb.ui.transfer.ReceiptActivity.class, ReceiptActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.transfer.auto.AutoTransferDetailsActivity.class, AutoTransferDetailsActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivity>) instance -> this::injectBatchTransferDestinationsActivity);
        factories.put(co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity.class, BookletSignersActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivity.class, CardDestinationHolderActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.transfer.card.CardInfoActivity.class, CardInfoActivityBuilder::new);
        factories.put(co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity>) instance -> this::injectDepositDestinationHolderActivity);
        factories.put(co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity.class, TransferPasswordActivityBuilder::new);
        return factories;
    }

    /**
     * Fragments and dialogs use the same two entry styles. This map is rebuilt on each get() of
     * dispatchingFragmentInjectorProvider, so each activity that receives a fragment injector
     * holds its own copy.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getFragmentInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
        factories.put(co.dalvevel.izmb.ui.bank.BankFragment.class, BankFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.bank.deposits.BankDepositsFragment.class, BankDepositsFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.bank.deposits.CardInfoDialog.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.bank.deposits.CardInfoDialog>) instance -> this::injectCardInfoDialog);
        factories.put(co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardAddDepositDialog.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardAddDepositDialog>) instance -> this::injectCardAddDepositDialog);
        factories.put(co.dalvevel.izmb.ui.bank.deposits.cardpin.CardChangePinDialog.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.bank.deposits.cardpin.CardChangePinDialog>) instance -> this::injectCardChangePinDialog);
        factories.put(co.dalvevel.izmb.ui.bank.services.BankServicesFragment.class, BankServicesFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.charge.giftcard.GiftCardChargeFragment.class, GiftCardChargeFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.charge.giftcard.GiftCardHistoryFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.charge.giftcard.GiftCardHistoryFragment>) instance -> this::injectGiftCardHistoryFragment);
        factories.put(co.dalvevel.izmb.ui.charge.pin.PinHistoryFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.charge.pin.PinHistoryFragment>) instance -> this::injectPinHistoryFragment);
        factories.put(co.dalvevel.izmb.ui.charge.pin.PinPurchaseFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.charge.pin.PinPurchaseFragment>) instance -> this::injectPinPurchaseFragment);
        factories.put(co.dalvevel.izmb.ui.cheque.books.ChequeBookRequestDialog.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.cheque.books.ChequeBookRequestDialog>) instance -> this::injectChequeBookRequestDialog);
        factories.put(co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragment.class, ChequeBooksFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetBlockDialog.class, ChequeSheetBlockDialogBuilder::new);
        factories.put(co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetRegisterDialog.class, ChequeSheetRegisterDialogBuilder::new);
        factories.put(co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragment.class, ChequeTransferredFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.kyc.CardCaptureFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.kyc.CardCaptureFragment>) instance -> this::injectCardCaptureFragment);
        factories.put(co.dalvevel.izmb.ui.kyc.CardPreviewFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.kyc.CardPreviewFragment>) instance -> this::injectCardPreviewFragment);
        factories.put(co.dalvevel.izmb.ui.kyc.ClientSignFragment.class, ClientSignFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.kyc.FaceCaptchaFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.kyc.FaceCaptchaFragment>) instance -> this::injectFaceCaptchaFragment);
        factories.put(co.dalvevel.izmb.ui.kyc.InquiryResultFragment.class, InquiryResultFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.kyc.VideoCaptureFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.kyc.VideoCaptureFragment>) instance -> this::injectVideoCaptureFragment);
        factories.put(co.dalvevel.izmb.ui.loan.detail.LoanDetailFragment.class, LoanDetailFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.loan.detail.LoanPaymentsFragment.class, LoanPaymentsFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.loan.list.LoanListFragment.class, LoanListFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.loan.payable.LoanReadyToPaysFragment.class, LoanReadyToPaysFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.modernservices.ModernServicesFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.modernservices.ModernServicesFragment>) instance -> this::injectModernServicesFragment);
        factories.put(co.dalvevel.izmb.ui.modernservices.ValidCardsDialog.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.modernservices.ValidCardsDialog>) instance -> this::injectValidCardsDialog);
        factories.put(co.dalvevel.izmb.ui.more.MoreFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.more.MoreFragment>) instance -> this::injectMoreFragment);
        factories.put(co.dalvevel.izmb.ui.more.notifications.MessagesFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.more.notifications.MessagesFragment>) instance -> this::injectMessagesFragment);
        factories.put(co.dalvevel.izmb.ui.more.notifications.NewsFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.more.notifications.NewsFragment>) instance -> this::injectNewsFragment);
        factories.put(co.dalvevel.izmb.ui.ticket.flight.AddPassengerFragment.class, AddPassengerFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.ticket.flight.AvailableFlightsFragment.class, AvailableFlightsFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.ticket.flight.FlightHistoryFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.ticket.flight.FlightHistoryFragment>) instance -> this::injectFlightHistoryFragment);
        factories.put(co.dalvevel.izmb.ui.ticket.flight.FlightInfoFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.ticket.flight.FlightInfoFragment>) instance -> this::injectFlightInfoFragment);
        factories.put(co.dalvevel.izmb.ui.ticket.flight.ReserveFlightFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.ticket.flight.ReserveFlightFragment>) instance -> this::injectReserveFlightFragment);
        factories.put(co.dalvevel.izmb.ui.ticket.flight.SearchFlightFragment.class, SearchFlightFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.ticket.flight.ShowTicketsFragment.class, ShowTicketsFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.tools.bankcal.depositrate.ConsecutiveDepositProfitFragment.class, ConsecutiveDepositProfitFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.tools.bankcal.depositrate.LongTermProfitFragment.class, LongTermProfitFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermProfitFragment.class, ShortTermProfitFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermWithRateProfitFragment.class, ShortTermWithRateProfitFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.transfer.DestinationsDialogFragment.class, DestinationsDialogFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.transfer.auto.AutoTransferCalculateDialog.class, AutoTransferCalculateDialogBuilder::new);
        factories.put(co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment.class, AutoTransferCreateFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsFragment.class, AutoTransferStatementsFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationDialog.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationDialog>) instance -> this::injectBatchTransferDestinationDialog);
        factories.put(co.dalvevel.izmb.ui.transfer.interbank.AchHistoryFragment.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.transfer.interbank.AchHistoryFragment>) instance -> this::injectAchHistoryFragment);
        factories.put(co.dalvevel.izmb.ui.transfer.interbank.InterbankFilterDialogFragment.class, InterbankFilterDialogFragmentBuilder::new);
        factories.put(co.dalvevel.izmb.ui.transfer.interbank.RtgsHistoryFragment.class, RtgsHistoryFragmentBuilder::new);
        return factories;
    }

    /**
     * Only KycVideoUploadService is registered. Any other Service passed to the service injector
     * finds no factory.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getServiceInjectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new HashMap<>();
        factories.put(co.dalvevel.izmb.ui.kyc.KycVideoUploadService.class, () -> (AndroidInjector.Factory<co.dalvevel.izmb.ui.kyc.KycVideoUploadService>) instance -> this::injectKycVideoUploadService);
        return factories;
    }

    /**
     * The Builder route. seedInstance only rejects a null MainActivity with NullPointerException
     * and stores nothing. build then returns this::injectMainActivity as the subcomponent, so
     * injection runs on this component with no separate object graph.
     */
    private final class MainActivityBuilder extends MainActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.MainActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public MainActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectMainActivity;
        }
    }

    /**
     * Hands MainActivity the shared ViewModelFactory and a freshly built fragment injector. If no
     * screen has asked for the factory yet, this call creates it and its view-model map.
     */
    private void injectMainActivity(co.dalvevel.izmb.MainActivity instance) {
        co.dalvevel.izmb.MainActivityMembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.MainActivityMembersInjector.setFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    }

    /**
     * Same Builder shape: a null BankFragment fails in seedInstance. Otherwise build returns
     * this::injectBankFragment.
     */
    private final class BankFragmentBuilder extends BankFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.bank.BankFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public BankFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectBankFragment;
        }
    }

    /**
     * The tracker is the cached AnalyticsLogger, so this fragment logs through the same instance
     * as every other screen. The first call can also resolve FirebaseAnalytics.
     */
    private void injectBankFragment(co.dalvevel.izmb.ui.bank.BankFragment instance) {
        co.dalvevel.izmb.ui.bank.BankFragmentInjector.injectTracker(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.bank.BankFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder route for BankDepositsFragment: null-checked in seedInstance, then built into
     * this::injectBankDepositsFragment.
     */
    private final class BankDepositsFragmentBuilder extends BankDepositsFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.bank.deposits.BankDepositsFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public BankDepositsFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectBankDepositsFragment;
        }
    }

    /**
     * All three values come from cached providers, so this fragment holds the same logger,
     * ResponseHandler and ViewModelFactory as BankFragment.
     */
    private void injectBankDepositsFragment(co.dalvevel.izmb.ui.bank.deposits.BankDepositsFragment instance) {
        co.dalvevel.izmb.ui.bank.deposits.BankDepositsFragmentSetters.injectAnalytics(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.BankDepositsFragmentSetters.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.BankDepositsFragmentSetters.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Reached through the lambda route, so no null check runs before this method. The dialog
     * shares the process-wide ResponseHandler and ViewModelFactory.
     */
    private void injectCardInfoDialog(co.dalvevel.izmb.ui.bank.deposits.CardInfoDialog instance) {
        co.dalvevel.izmb.ui.bank.deposits.CardInfoDialogSetters.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.CardInfoDialogSetters.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for AddCardActivity. It rejects null, then returns this::injectAddCardActivity.
     */
    private final class AddCardActivityBuilder extends AddCardActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public AddCardActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectAddCardActivity;
        }
    }

    /**
     * The activity receives a view model straight from AddCardViewModel_Factory rather than
     * through ViewModelFactory. This component keeps no reference to it after the call.
     */
    private void injectAddCardActivity(co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity instance) {
        co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivityViewModelInjector.injectViewModel(instance, addCardViewModelProvider.get());
    }

    /**
     * Lambda route, with only the shared ViewModelFactory injected. No ResponseHandler is passed
     * to this dialog.
     */
    private void injectCardAddDepositDialog(co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardAddDepositDialog instance) {
        co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardAddDepositDialogInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for CardDepositsActivity: a null check, then the method reference.
     */
    private final class CardDepositsActivityBuilder extends CardDepositsActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public CardDepositsActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectCardDepositsActivity;
        }
    }

    /**
     * Receives its own fragment injector, built for this call. Any fragment it hosts must be
     * listed in getFragmentInjectorFactories, or that fragment's injection fails.
     */
    private void injectCardDepositsActivity(co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivity instance) {
        co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Passes the same two cached values that CardInfoDialog gets, through the
     * CardInfoDialogSetters helpers.
     */
    private void injectCardChangePinDialog(co.dalvevel.izmb.ui.bank.deposits.cardpin.CardChangePinDialog instance) {
        co.dalvevel.izmb.ui.bank.deposits.CardInfoDialogSetters.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.CardInfoDialogSetters.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for ChartsActivity. It null-checks and returns this::injectChartsActivity.
     */
    private final class ChartsActivityBuilder extends ChartsActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ChartsActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectChartsActivity;
        }
    }

    /**
     * chartsViewModelProvider is uncached, so each ChartsActivity gets a view model from the
     * factory. The first one can reach TurnoverReportRepository, DepositService and the shared
     * Retrofit.
     */
    private void injectChartsActivity(co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivity instance) {
        co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivityInjector.injectViewModel(instance, chartsViewModelProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.charts.ChartsActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Lambda route. The activity gets a new fragment injector plus the shared ResponseHandler and
     * ViewModelFactory.
     */
    private void injectAccountDetailsActivity(co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsActivity instance) {
        co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for CardDetailsActivity: rejects null, builds this::injectCardDetailsActivity.
     */
    private final class CardDetailsActivityBuilder extends CardDetailsActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public CardDetailsActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectCardDetailsActivity;
        }
    }

    /**
     * Two view models are injected directly: a DepositsViewModel and a DepositDetailsViewModel.
     * Both come from uncached factories but sit on the same cached Bank, Account, Deposit and
     * BankCard repositories.
     */
    private void injectCardDetailsActivity(co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsActivity instance) {
        co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsInjector.injectDepositViewModel(instance, depositsViewModelProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsInjector.injectViewModel(instance, depositDetailsViewModelProvider.get());
    }

    /**
     * Lambda route for the card statements screen: a fresh fragment injector and the shared
     * handler and factory.
     */
    private void injectCardStatementsActivity(co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsActivity instance) {
        co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.statements.CardStatementsInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for DepositStatementsActivity: null check, then the method reference.
     */
    private final class DepositStatementsActivityBuilder extends DepositStatementsActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public DepositStatementsActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectDepositStatementsActivity;
        }
    }

    /**
     * Mirrors the card statements screen. It gets a new fragment injector, and the ResponseHandler
     * and ViewModelFactory objects it receives are shared process-wide.
     */
    private void injectDepositStatementsActivity(co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsActivity instance) {
        co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.bank.deposits.statements.DepositStatementsInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for BankServicesFragment: a null fragment stops in seedInstance.
     */
    private final class BankServicesFragmentBuilder extends BankServicesFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.bank.services.BankServicesFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public BankServicesFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectBankServicesFragment;
        }
    }

    /**
     * Same two cached values as BankFragment: the AnalyticsLogger as tracker and the
     * ViewModelFactory.
     */
    private void injectBankServicesFragment(co.dalvevel.izmb.ui.bank.services.BankServicesFragment instance) {
        co.dalvevel.izmb.ui.bank.services.BankServicesFragmentInjector.injectTracker(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.bank.services.BankServicesFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route. The fragment injector passed through injectAndroidInjector is built for this
     * activity alone.
     */
    private void injectBillPaymentActivity(co.dalvevel.izmb.ui.bill.BillPaymentActivity instance) {
        co.dalvevel.izmb.ui.bill.BillPaymentActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.bill.BillPaymentActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.bill.BillPaymentActivityInjector.injectAndroidInjector(instance, dispatchingFragmentInjectorProvider.get());
    }

    /**
     * Builder for AddBillActivity: null check, then build.
     */
    private final class AddBillActivityBuilder extends AddBillActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.bill.addition.AddBillActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public AddBillActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectAddBillActivity;
        }
    }

    /**
     * Only the shared ViewModelFactory is passed, so this screen gets no ResponseHandler from this
     * component.
     */
    private void injectAddBillActivity(co.dalvevel.izmb.ui.bill.addition.AddBillActivity instance) {
        co.dalvevel.izmb.ui.bill.addition.AddBillActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route for BookletActivity: a new fragment injector and the two shared objects.
     */
    private void injectBookletActivity(co.dalvevel.izmb.ui.booklet.BookletActivity instance) {
        co.dalvevel.izmb.ui.booklet.BookletActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.booklet.BookletActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.booklet.BookletActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * The BookletViewModel comes from its uncached factory. BookletSignersActivity asks the same
     * provider separately, so the two screens do not get one instance from this component.
     */
    private void injectBookletDetailsActivity(co.dalvevel.izmb.ui.booklet.BookletDetailsActivity instance) {
        co.dalvevel.izmb.ui.booklet.BookletDetailsActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.booklet.BookletDetailsActivityInjector.injectViewModel(instance, bookletViewModelProvider.get());
    }

    /**
     * ChargePinActivity gets the logger and a fragment injector but no ViewModelFactory. Its pin
     * fragments receive their own values through the fragment map.
     */
    private void injectChargePinActivity(co.dalvevel.izmb.ui.charge.ChargePinActivity instance) {
        co.dalvevel.izmb.ui.charge.ChargePinInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.charge.ChargePinInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    }

    /**
     * Builder for GiftCardActivity: null check, then the method reference.
     */
    private final class GiftCardActivityBuilder extends GiftCardActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.charge.GiftCardActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public GiftCardActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectGiftCardActivity;
        }
    }

    /**
     * Only a fragment injector is passed. The gift card fragments it hosts must appear in the
     * fragment map.
     */
    private void injectGiftCardActivity(co.dalvevel.izmb.ui.charge.GiftCardActivity instance) {
        co.dalvevel.izmb.ui.charge.GiftCardInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    }

    /**
     * Two view models are injected directly. Each get() goes to its factory, and both rest on the
     * cached BankCardRepository.
     */
    private void injectInternetPackageActivity(co.dalvevel.izmb.ui.charge.InternetPackageActivity instance) {
        co.dalvevel.izmb.ui.charge.InternetPackageInjector.injectDepositsViewModel(instance, depositsViewModelProvider.get());
        co.dalvevel.izmb.ui.charge.InternetPackageInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.charge.InternetPackageInjector.injectInternetPackageViewModel(instance, internetPackageViewModelProvider.get());
        co.dalvevel.izmb.ui.charge.InternetPackageInjector.injectLiveResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Builder for TopupActivity. It rejects null and builds this::injectTopupActivity.
     */
    private final class TopupActivityBuilder extends TopupActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.charge.TopupActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public TopupActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectTopupActivity;
        }
    }

    /**
     * Gets a fresh fragment injector plus the shared factory and ResponseHandler, here passed as
     * the live response handler.
     */
    private void injectTopupActivity(co.dalvevel.izmb.ui.charge.TopupActivity instance) {
        co.dalvevel.izmb.ui.charge.TopupInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.charge.TopupInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.charge.TopupInjector.injectLiveResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Builder for GiftCardChargeFragment: null check, then build.
     */
    private final class GiftCardChargeFragmentBuilder extends GiftCardChargeFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.charge.giftcard.GiftCardChargeFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public GiftCardChargeFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectGiftCardChargeFragment;
        }
    }

    /**
     * Receives a DepositsViewModel and a GiftCardViewModel directly. The GiftCardViewModel comes
     * from its own get() call, separate from the one GiftCardHistoryFragment receives.
     */
    private void injectGiftCardChargeFragment(co.dalvevel.izmb.ui.charge.giftcard.GiftCardChargeFragment instance) {
        co.dalvevel.izmb.ui.charge.giftcard.GiftCardChargeFragmentInjector.injectLiveResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.charge.giftcard.GiftCardChargeFragmentInjector.injectDepositsViewModel(instance, depositsViewModelProvider.get());
        co.dalvevel.izmb.ui.charge.giftcard.GiftCardChargeFragmentInjector.injectViewModel(instance, giftCardViewModelProvider.get());
    }

    /**
     * Lambda route. It makes its own get() on giftCardViewModelProvider, so sharing with the
     * charge fragment depends on that factory, not on this component.
     */
    private void injectGiftCardHistoryFragment(co.dalvevel.izmb.ui.charge.giftcard.GiftCardHistoryFragment instance) {
        co.dalvevel.izmb.ui.charge.giftcard.GiftCardHistoryFragmentInjector.injectViewModel(instance, giftCardViewModelProvider.get());
    }

    /**
     * Only the ViewModelFactory is passed. PinHistoryFragment sits under the same
     * ChargePinActivity flow as PinPurchaseFragment.
     */
    private void injectPinHistoryFragment(co.dalvevel.izmb.ui.charge.pin.PinHistoryFragment instance) {
        co.dalvevel.izmb.ui.charge.pin.PinHistoryFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Four values. Three are view models from uncached factories, and each of these may build a
     * new object on each call. The fourth is the shared ResponseHandler.
     */
    private void injectPinPurchaseFragment(co.dalvevel.izmb.ui.charge.pin.PinPurchaseFragment instance) {
        co.dalvevel.izmb.ui.charge.pin.PinPurchaseFragmentInjector.injectDepositsViewModel(instance, depositsViewModelProvider.get());
        co.dalvevel.izmb.ui.charge.pin.PinPurchaseFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.charge.pin.PinPurchaseFragmentInjector.injectWidgetsViewModel(instance, dynamicWidgetsViewModelProvider.get());
        co.dalvevel.izmb.ui.charge.pin.PinPurchaseFragmentInjector.injectViewModel(instance, pinPurchaseViewModelProvider.get());
    }

    /**
     * Besides the shared logger, handler and factory, CharityActivity gets the cached
     * AmountTextFormatter as its amount converter.
     */
    private void injectCharityActivity(co.dalvevel.izmb.ui.charity.CharityActivity instance) {
        co.dalvevel.izmb.ui.charity.CharityActivityMembersInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.charity.CharityActivityMembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.charity.CharityActivityMembersInjector.injectAmountConverter(instance, amountTextFormatterProvider.get());
        co.dalvevel.izmb.ui.charity.CharityActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for ChequeServicesActivity: null check and method reference.
     */
    private final class ChequeServicesActivityBuilder extends ChequeServicesActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.cheque.ChequeServicesActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ChequeServicesActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectChequeServicesActivity;
        }
    }

    /**
     * Gets the logger and a new fragment injector. The cheque fragments it hosts are registered in
     * the fragment map.
     */
    private void injectChequeServicesActivity(co.dalvevel.izmb.ui.cheque.ChequeServicesActivity instance) {
        co.dalvevel.izmb.ui.cheque.ChequeServicesActivity_MembersInjector.injectAnalytics(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.cheque.ChequeServicesActivity_MembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    }

    /**
     * The ResponseHandler goes in through injectErrorHandler, together with the shared
     * ViewModelFactory.
     */
    private void injectChequeBookRequestDialog(co.dalvevel.izmb.ui.cheque.books.ChequeBookRequestDialog instance) {
        co.dalvevel.izmb.ui.cheque.books.ChequeBookRequestDialogInjector.injectErrorHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.cheque.books.ChequeBookRequestDialogInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for ChequeBooksFragment: rejects null, then returns this::injectChequeBooksFragment.
     */
    private final class ChequeBooksFragmentBuilder extends ChequeBooksFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ChequeBooksFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectChequeBooksFragment;
        }
    }

    /**
     * Receives the analytics logger, the ResponseHandler as error handler, and the
     * ViewModelFactory, all cached.
     */
    private void injectChequeBooksFragment(co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragment instance) {
        co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragmentInjector.injectAnalytics(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragmentInjector.injectErrorHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.cheque.books.ChequeBooksFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for ChequeSheetBlockDialog: a null check, then build.
     */
    private final class ChequeSheetBlockDialogBuilder extends ChequeSheetBlockDialogSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetBlockDialog instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ChequeSheetBlockDialogSubcomponent build() {
            return DaggerApplicationComponent.this::injectChequeSheetBlockDialog;
        }
    }

    /**
     * The ResponseHandler is passed as the response dispatcher, together with the shared
     * ViewModelFactory.
     */
    private void injectChequeSheetBlockDialog(co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetBlockDialog instance) {
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetBlockDialogInjector.injectResponseDispatcher(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetBlockDialogInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for ChequeSheetRegisterDialog: null check, then the method reference.
     */
    private final class ChequeSheetRegisterDialogBuilder extends ChequeSheetRegisterDialogSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetRegisterDialog instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ChequeSheetRegisterDialogSubcomponent build() {
            return DaggerApplicationComponent.this::injectChequeSheetRegisterDialog;
        }
    }

    /**
     * Adds the cached AmountTextFormatter to the two values the block dialog receives.
     */
    private void injectChequeSheetRegisterDialog(co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetRegisterDialog instance) {
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetRegisterDialogInjector.injectResponseDispatcher(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetRegisterDialogInjector.injectAmountFormatter(instance, amountTextFormatterProvider.get());
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetRegisterDialogInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for ChequeSheetsActivity: rejects null before building.
     */
    private final class ChequeSheetsActivityBuilder extends ChequeSheetsActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ChequeSheetsActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectChequeSheetsActivity;
        }
    }

    /**
     * A fresh fragment injector, so the sheet dialogs it shows are found through the fragment map.
     * The handler and factory are shared.
     */
    private void injectChequeSheetsActivity(co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivity instance) {
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivityInjector.injectResponseDispatcher(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.cheque.sheets.ChequeSheetsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for ChequeTransferredFragment: null check, then build.
     */
    private final class ChequeTransferredFragmentBuilder extends ChequeTransferredFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ChequeTransferredFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectChequeTransferredFragment;
        }
    }

    /**
     * Same three cached values as ChequeBooksFragment, passed in a different order. The order
     * makes no difference, since each setter takes a separate value.
     */
    private void injectChequeTransferredFragment(co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragment instance) {
        co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragmentInjector.injectResponseDispatcher(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.cheque.transfered.ChequeTransferredFragmentInjector.injectAnalytics(instance, analyticsLoggerProvider.get());
    }

    /**
     * Builder for ContactsActivity: null check and method reference.
     */
    private final class ContactsActivityBuilder extends ContactsActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.common.ContactsActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ContactsActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectContactsActivity;
        }
    }

    /**
     * Only the ViewModelFactory is passed. ContactsViewModel, which the factory can create,
     * depends on the cached ContactsLoader and ContentResolver.
     */
    private void injectContactsActivity(co.dalvevel.izmb.ui.common.ContactsActivity instance) {
        co.dalvevel.izmb.ui.common.ContactsActivityFactoryHelper.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for FileChooserActivity. It rejects null and returns
     * this::injectFileChooserActivity.
     */
    private final class FileChooserActivityBuilder extends FileChooserActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.common.filechooser.FileChooserActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public FileChooserActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectFileChooserActivity;
        }
    }

    /**
     * Only the ViewModelFactory is passed. FileChooserViewModel behind it uses the cached
     * FileRepository, FileUtils and PreferencesHelper.
     */
    private void injectFileChooserActivity(co.dalvevel.izmb.ui.common.filechooser.FileChooserActivity instance) {
        co.dalvevel.izmb.ui.common.filechooser.FileChooserActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route for a KYC fragment: the shared factory and ResponseHandler.
     */
    private void injectCardCaptureFragment(co.dalvevel.izmb.ui.kyc.CardCaptureFragment instance) {
        co.dalvevel.izmb.ui.kyc.CardCaptureInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.kyc.CardCaptureInjector.setResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Lambda route, ViewModelFactory only.
     */
    private void injectCardPreviewFragment(co.dalvevel.izmb.ui.kyc.CardPreviewFragment instance) {
        co.dalvevel.izmb.ui.kyc.CardPreviewInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for ClientSignFragment: null check, then build.
     */
    private final class ClientSignFragmentBuilder extends ClientSignFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.kyc.ClientSignFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ClientSignFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectClientSignFragment;
        }
    }

    /**
     * Same pair as CardCaptureFragment: the shared factory and ResponseHandler.
     */
    private void injectClientSignFragment(co.dalvevel.izmb.ui.kyc.ClientSignFragment instance) {
        co.dalvevel.izmb.ui.kyc.ClientSignInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.kyc.ClientSignInjector.setResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Lambda route. Only the ViewModelFactory is passed.
     */
    private void injectFaceCaptchaFragment(co.dalvevel.izmb.ui.kyc.FaceCaptchaFragment instance) {
        co.dalvevel.izmb.ui.kyc.FaceCaptchaInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for InquiryResultFragment: rejects null, then builds.
     */
    private final class InquiryResultFragmentBuilder extends InquiryResultFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.kyc.InquiryResultFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public InquiryResultFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectInquiryResultFragment;
        }
    }

    /**
     * Receives the shared factory and ResponseHandler, like the other KYC fragments.
     */
    private void injectInquiryResultFragment(co.dalvevel.izmb.ui.kyc.InquiryResultFragment instance) {
        co.dalvevel.izmb.ui.kyc.InquiryResultInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.kyc.InquiryResultInjector.setResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Lambda route. KYCActivity gets a new fragment injector for the KYC fragments it hosts, plus
     * the shared factory and handler.
     */
    private void injectKYCActivity(co.dalvevel.izmb.ui.kyc.KYCActivity instance) {
        co.dalvevel.izmb.ui.kyc.KycActivityInjector.setFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.kyc.KycActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.kyc.KycActivityInjector.setResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * The service gets the cached KycRepository, the same instance KycViewModelFactory is built
     * on. Because KycRepository sits on the context-built KYC services, this call does not need
     * the shared Retrofit.
     */
    private void injectKycVideoUploadService(co.dalvevel.izmb.ui.kyc.KycVideoUploadService instance) {
        co.dalvevel.izmb.ui.kyc.KycVideoUploadServiceInjector.injectRepository(instance, kycRepositoryProvider.get());
    }

    /**
     * Lambda route. The shared factory and ResponseHandler.
     */
    private void injectVideoCaptureFragment(co.dalvevel.izmb.ui.kyc.VideoCaptureFragment instance) {
        co.dalvevel.izmb.ui.kyc.VideoCaptureFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.kyc.VideoCaptureFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Builder for LoanServicesActivity: null check, then the method reference.
     */
    private final class LoanServicesActivityBuilder extends LoanServicesActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.loan.LoanServicesActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public LoanServicesActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectLoanServicesActivity;
        }
    }

    /**
     * Only a fresh fragment injector is passed. The loan list and ready-to-pay fragments it hosts
     * get their own values through the fragment map.
     */
    private void injectLoanServicesActivity(co.dalvevel.izmb.ui.loan.LoanServicesActivity instance) {
        co.dalvevel.izmb.ui.loan.LoanServicesInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    }

    /**
     * Lambda route. A new fragment injector and the two shared objects.
     */
    private void injectLoanAutoPayActivity(co.dalvevel.izmb.ui.loan.detail.LoanAutoPayActivity instance) {
        co.dalvevel.izmb.ui.loan.detail.LoanAutoPayActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.loan.detail.LoanAutoPayActivityMembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.loan.detail.LoanAutoPayActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Same set as LoanAutoPayActivity. Both view models available through the factory rest on one
     * cached LoanRepository.
     */
    private void injectLoanDetailActivity(co.dalvevel.izmb.ui.loan.detail.LoanDetailActivity instance) {
        co.dalvevel.izmb.ui.loan.detail.LoanDetailActivityMembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.loan.detail.LoanDetailActivityMembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.loan.detail.LoanDetailActivityMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for LoanDetailFragment: rejects null, then builds.
     */
    private final class LoanDetailFragmentBuilder extends LoanDetailFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.loan.detail.LoanDetailFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public LoanDetailFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectLoanDetailFragment;
        }
    }

    /**
     * Receives the logger as tracker, the ResponseHandler and the ViewModelFactory, all shared.
     */
    private void injectLoanDetailFragment(co.dalvevel.izmb.ui.loan.detail.LoanDetailFragment instance) {
        co.dalvevel.izmb.ui.loan.detail.LoanDetailFragmentMembersInjector.injectTracker(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.loan.detail.LoanDetailFragmentMembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.loan.detail.LoanDetailFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for LoanPaymentsFragment: a null check, then build.
     */
    private final class LoanPaymentsFragmentBuilder extends LoanPaymentsFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.loan.detail.LoanPaymentsFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public LoanPaymentsFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectLoanPaymentsFragment;
        }
    }

    /**
     * The logger goes in as the screen tracker. The other two values are the shared handler and
     * factory.
     */
    private void injectLoanPaymentsFragment(co.dalvevel.izmb.ui.loan.detail.LoanPaymentsFragment instance) {
        co.dalvevel.izmb.ui.loan.detail.LoanPaymentsFragmentMembersInjector.injectScreenTracker(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.loan.detail.LoanPaymentsFragmentMembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.loan.detail.LoanPaymentsFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for LoanListFragment: null check and method reference.
     */
    private final class LoanListFragmentBuilder extends LoanListFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.loan.list.LoanListFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public LoanListFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectLoanListFragment;
        }
    }

    /**
     * Same three cached values as LoanPaymentsFragment.
     */
    private void injectLoanListFragment(co.dalvevel.izmb.ui.loan.list.LoanListFragment instance) {
        co.dalvevel.izmb.ui.loan.list.LoanListFragmentMembersInjector.injectScreenTracker(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.loan.list.LoanListFragmentMembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.loan.list.LoanListFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for LoanPayActivity. It rejects null before building.
     */
    private final class LoanPayActivityBuilder extends LoanPayActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.loan.pay.LoanPayActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public LoanPayActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectLoanPayActivity;
        }
    }

    /**
     * Adds the cached AmountTextFormatter to a new fragment injector and the shared handler and
     * factory.
     */
    private void injectLoanPayActivity(co.dalvevel.izmb.ui.loan.pay.LoanPayActivity instance) {
        co.dalvevel.izmb.ui.loan.pay.LoanPayActivityInjector.setFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.loan.pay.LoanPayActivityInjector.setResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.loan.pay.LoanPayActivityInjector.setAmountFormatter(instance, amountTextFormatterProvider.get());
        co.dalvevel.izmb.ui.loan.pay.LoanPayActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for LoanReadyToPaysFragment: null check, then build.
     */
    private final class LoanReadyToPaysFragmentBuilder extends LoanReadyToPaysFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.loan.payable.LoanReadyToPaysFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public LoanReadyToPaysFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectLoanReadyToPaysFragment;
        }
    }

    /**
     * The ResponseHandler, logger and ViewModelFactory, all process-wide singletons.
     */
    private void injectLoanReadyToPaysFragment(co.dalvevel.izmb.ui.loan.payable.LoanReadyToPaysFragment instance) {
        co.dalvevel.izmb.ui.loan.payable.LoanReadyToPaysFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.loan.payable.LoanReadyToPaysFragmentInjector.injectTracker(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.loan.payable.LoanReadyToPaysFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route. Two view models are injected directly, and neither goes through
     * ViewModelFactory. The first BankLoginViewModel can reach the registration, login, profile
     * and secure-storage repositories.
     */
    private void injectBankLoginActivity(co.dalvevel.izmb.ui.login.BankLoginActivity instance) {
        co.dalvevel.izmb.ui.login.BankLoginActivityInjector.injectWidgetsViewModel(instance, dynamicWidgetsViewModelProvider.get());
        co.dalvevel.izmb.ui.login.BankLoginActivityInjector.injectViewModel(instance, bankLoginViewModelProvider.get());
    }

    /**
     * Builder for RegisterActivity: rejects null, then returns this::injectRegisterActivity.
     */
    private final class RegisterActivityBuilder extends RegisterActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.login.RegisterActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public RegisterActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectRegisterActivity;
        }
    }

    /**
     * Only the ViewModelFactory is passed. No ResponseHandler is injected here.
     */
    private void injectRegisterActivity(co.dalvevel.izmb.ui.login.RegisterActivity instance) {
        co.dalvevel.izmb.ui.login.RegisterActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for TwoPhaseBankLoginActivity: null check, then build.
     */
    private final class TwoPhaseBankLoginActivityBuilder extends TwoPhaseBankLoginActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.login.TwoPhaseBankLoginActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public TwoPhaseBankLoginActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectTwoPhaseBankLoginActivity;
        }
    }

    /**
     * Only the ViewModelFactory. TwoPhaseLoginViewModel behind it uses the cached LoginRepository.
     */
    private void injectTwoPhaseBankLoginActivity(co.dalvevel.izmb.ui.login.TwoPhaseBankLoginActivity instance) {
        co.dalvevel.izmb.ui.login.TwoPhaseBankLoginInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for VerificationActivity: null check and method reference.
     */
    private final class VerificationActivityBuilder extends VerificationActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.login.VerificationActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public VerificationActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectVerificationActivity;
        }
    }

    /**
     * Only the ViewModelFactory is passed.
     */
    private void injectVerificationActivity(co.dalvevel.izmb.ui.login.VerificationActivity instance) {
        co.dalvevel.izmb.ui.login.VerificationActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route. The shared factory, logger and ResponseHandler.
     */
    private void injectModernServicesFragment(co.dalvevel.izmb.ui.modernservices.ModernServicesFragment instance) {
        co.dalvevel.izmb.ui.modernservices.ModernServicesFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.modernservices.ModernServicesFragmentInjector.injectAnalytics(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.modernservices.ModernServicesFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Lambda route. Only a DepositsViewModel is injected, taken straight from its uncached
     * factory.
     */
    private void injectValidCardsDialog(co.dalvevel.izmb.ui.modernservices.ValidCardsDialog instance) {
        co.dalvevel.izmb.ui.modernservices.ValidCardsDialogInjector.injectDepositsViewModel(instance, depositsViewModelProvider.get());
    }

    /**
     * Builder for GatewayActivity. It rejects null and builds this::injectGatewayActivity.
     */
    private final class GatewayActivityBuilder extends GatewayActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public GatewayActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectGatewayActivity;
        }
    }

    /**
     * The shared factory and handler. GatewayViewModel, if created through the factory, rests on
     * the cached widget, club and account repositories.
     */
    private void injectGatewayActivity(co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivity instance) {
        co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.modernservices.gateway.GatewayActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Lambda route. The cached DeviceInfo, a new fragment injector and the ViewModelFactory.
     */
    private void injectAboutUsActivity(co.dalvevel.izmb.ui.more.AboutUsActivity instance) {
        co.dalvevel.izmb.ui.more.AboutUsActivityInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
        co.dalvevel.izmb.ui.more.AboutUsActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.more.AboutUsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route. Adds the ResponseHandler to what AboutUsActivity receives.
     */
    private void injectActiveSessionsActivity(co.dalvevel.izmb.ui.more.ActiveSessionsActivity instance) {
        co.dalvevel.izmb.ui.more.ActiveSessionsActivityInjector.injectDeviceInfo(instance, deviceInfoProvider.get());
        co.dalvevel.izmb.ui.more.ActiveSessionsActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.more.ActiveSessionsActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.more.ActiveSessionsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for ClubActivity: null check, then build.
     */
    private final class ClubActivityBuilder extends ClubActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.more.ClubActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ClubActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectClubActivity;
        }
    }

    /**
     * The ClubViewModel is injected directly from its factory, next to a new fragment injector and
     * the shared handler.
     */
    private void injectClubActivity(co.dalvevel.izmb.ui.more.ClubActivity instance) {
        co.dalvevel.izmb.ui.more.ClubActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.more.ClubActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.more.ClubActivityInjector.injectClubViewModel(instance, clubViewModelProvider.get());
    }

    /**
     * Lambda route. It injects a DestinationViewModel and a DepositsViewModel directly.
     * AddDestinationActivity asks destinationViewModelProvider separately.
     */
    private void injectDestinationsActivity(co.dalvevel.izmb.ui.more.DestinationsActivity instance) {
        co.dalvevel.izmb.ui.more.DestinationsActivityInjector.injectDestinationsViewModel(instance, destinationViewModelProvider.get());
        co.dalvevel.izmb.ui.more.DestinationsActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.more.DestinationsActivityInjector.injectDepositsViewModel(instance, depositsViewModelProvider.get());
    }

    /**
     * Builder for ManageMBAccountActivity: rejects null, then builds.
     */
    private final class ManageMBAccountActivityBuilder extends ManageMBAccountActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.more.ManageMBAccountActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ManageMBAccountActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectManageMBAccountActivity;
        }
    }

    /**
     * A new fragment injector with the shared ResponseHandler and ViewModelFactory.
     */
    private void injectManageMBAccountActivity(co.dalvevel.izmb.ui.more.ManageMBAccountActivity instance) {
        co.dalvevel.izmb.ui.more.ManageMBAccountActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.more.ManageMBAccountActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.more.ManageMBAccountActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route. The logger goes in as the analytics tracker, along with the shared factory.
     */
    private void injectMoreFragment(co.dalvevel.izmb.ui.more.MoreFragment instance) {
        co.dalvevel.izmb.ui.more.MoreFragmentInjector.injectAnalyticsTracker(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.more.MoreFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for NotificationsActivity: null check and method reference.
     */
    private final class NotificationsActivityBuilder extends NotificationsActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.more.NotificationsActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public NotificationsActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectNotificationsActivity;
        }
    }

    /**
     * Only a fragment injector. MessagesFragment and NewsFragment, which are in the fragment map,
     * get the logger and factory themselves.
     */
    private void injectNotificationsActivity(co.dalvevel.izmb.ui.more.NotificationsActivity instance) {
        co.dalvevel.izmb.ui.more.NotificationsActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    }

    /**
     * Lambda route, with the ViewModelFactory only.
     */
    private void injectSettingsActivity(co.dalvevel.izmb.ui.more.SettingsActivity instance) {
        co.dalvevel.izmb.ui.more.SettingsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for CalendarActivity: null check, then build.
     */
    private final class CalendarActivityBuilder extends CalendarActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.more.calendar.CalendarActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public CalendarActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectCalendarActivity;
        }
    }

    /**
     * The CalendarViewModel comes straight from its factory, built on the Application and the
     * cached CalendarRepository.
     */
    private void injectCalendarActivity(co.dalvevel.izmb.ui.more.calendar.CalendarActivity instance) {
        co.dalvevel.izmb.ui.more.calendar.CalendarActivityInjector.injectViewModel(instance, calendarViewModelProvider.get());
    }

    /**
     * Builder for AddDestinationActivity. It rejects null before building.
     */
    private final class AddDestinationActivityBuilder extends AddDestinationActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.more.destinations.AddDestinationActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public AddDestinationActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectAddDestinationActivity;
        }
    }

    /**
     * Gets its own get() of destinationViewModelProvider, separate from the DestinationsActivity
     * call.
     */
    private void injectAddDestinationActivity(co.dalvevel.izmb.ui.more.destinations.AddDestinationActivity instance) {
        co.dalvevel.izmb.ui.more.destinations.AddDestinationActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.more.destinations.AddDestinationActivityInjector.injectViewModel(instance, destinationViewModelProvider.get());
    }

    /**
     * Lambda route. The logger, ResponseHandler and factory, all cached.
     */
    private void injectMessagesFragment(co.dalvevel.izmb.ui.more.notifications.MessagesFragment instance) {
        co.dalvevel.izmb.ui.more.notifications.MessagesFragmentInjector.injectAnalytics(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.more.notifications.MessagesFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.more.notifications.MessagesFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route. Same as MessagesFragment but without a ResponseHandler.
     */
    private void injectNewsFragment(co.dalvevel.izmb.ui.more.notifications.NewsFragment instance) {
        co.dalvevel.izmb.ui.more.notifications.NewsFragmentInjector.injectAnalytics(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.more.notifications.NewsFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route. A new fragment injector, a DynamicWidgetsViewModel injected as the sections
     * view model, and a SettingsViewModel. The two view models share the cached WidgetRepository.
     */
    private void injectCustomersClubSettingActivity(co.dalvevel.izmb.ui.more.settings.CustomersClubSettingActivity instance) {
        co.dalvevel.izmb.ui.more.settings.CustomersClubSettingActivityInjector.injectSupportFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.more.settings.CustomersClubSettingActivityInjector.injectSectionsViewModel(instance, dynamicWidgetsViewModelProvider.get());
        co.dalvevel.izmb.ui.more.settings.CustomersClubSettingActivityInjector.injectViewModel(instance, settingsViewModelProvider.get());
    }

    /**
     * Builder for FingerprintLoginSettingsActivity: null check, then build.
     */
    private final class FingerprintLoginSettingsActivityBuilder extends FingerprintLoginSettingsActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public FingerprintLoginSettingsActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectFingerprintLoginSettingsActivity;
        }
    }

    /**
     * Only the ViewModelFactory is passed.
     */
    private void injectFingerprintLoginSettingsActivity(co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsActivity instance) {
        co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for ShortcutSettingsActivity: rejects null, then returns the method reference.
     */
    private final class ShortcutSettingsActivityBuilder extends ShortcutSettingsActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.more.settings.ShortcutSettingsActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ShortcutSettingsActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectShortcutSettingsActivity;
        }
    }

    /**
     * Only the ViewModelFactory is passed.
     */
    private void injectShortcutSettingsActivity(co.dalvevel.izmb.ui.more.settings.ShortcutSettingsActivity instance) {
        co.dalvevel.izmb.ui.more.settings.ShortcutSettingsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for ThemeSettingsActivity: null check and build.
     */
    private final class ThemeSettingsActivityBuilder extends ThemeSettingsActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.more.settings.ThemeSettingsActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ThemeSettingsActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectThemeSettingsActivity;
        }
    }

    /**
     * Only the ViewModelFactory is passed.
     */
    private void injectThemeSettingsActivity(co.dalvevel.izmb.ui.more.settings.ThemeSettingsActivity instance) {
        co.dalvevel.izmb.ui.more.settings.ThemeSettingsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route, with the ViewModelFactory only.
     */
    private void injectSectionShortcutsActivity(co.dalvevel.izmb.ui.more.settings.shortcuts.SectionShortcutsActivity instance) {
        co.dalvevel.izmb.ui.more.settings.shortcuts.SectionShortcutsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for PaymentActivity: null check, then build.
     */
    private final class PaymentActivityBuilder extends PaymentActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.mpg.PaymentActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public PaymentActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectPaymentActivity;
        }
    }

    /**
     * The PurchaseViewModel comes from an uncached lambda, so every PaymentActivity injection
     * builds a new one. This is the only path to it, since the factory map lacks that class.
     */
    private void injectPaymentActivity(co.dalvevel.izmb.ui.mpg.PaymentActivity instance) {
        co.dalvevel.izmb.ui.mpg.PaymentActivityInjector.injectViewModel(instance, purchaseViewModelProvider.get());
        co.dalvevel.izmb.ui.mpg.PaymentActivityInjector.injectDepositsViewModel(instance, depositsViewModelProvider.get());
        co.dalvevel.izmb.ui.mpg.PaymentActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Builder for BranchListActivity. It rejects null, then builds.
     */
    private final class BranchListActivityBuilder extends BranchListActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.otc.BranchListActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public BranchListActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectBranchListActivity;
        }
    }

    /**
     * Receives an AssessmentViewModel directly. That view model rests on the cached Otc, Club and
     * Branch repositories, and BranchRepository reaches SystemDao and the database.
     */
    private void injectBranchListActivity(co.dalvevel.izmb.ui.otc.BranchListActivity instance) {
        co.dalvevel.izmb.ui.otc.BranchListActivityFieldSetter.setViewModel(instance, assessmentViewModelProvider.get());
    }

    /**
     * Builder for ChequeBookActivity: null check and method reference.
     */
    private final class ChequeBookActivityBuilder extends ChequeBookActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.otc.ChequeBookActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ChequeBookActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectChequeBookActivity;
        }
    }

    /**
     * The shared ResponseHandler and a ChequeViewModel from its uncached factory.
     */
    private void injectChequeBookActivity(co.dalvevel.izmb.ui.otc.ChequeBookActivity instance) {
        co.dalvevel.izmb.ui.otc.ChequeBookActivityFieldSetter.setResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.otc.ChequeBookActivityFieldSetter.setViewModel(instance, chequeViewModelProvider.get());
    }

    /**
     * Lambda route. Its own AssessmentViewModel, obtained separately from BranchListActivity's,
     * plus the shared handler.
     */
    private void injectFinancialAssessmentsActivity(co.dalvevel.izmb.ui.otc.FinancialAssessmentsActivity instance) {
        co.dalvevel.izmb.ui.otc.FinancialAssessmentsActivityFieldSetter.setResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.otc.FinancialAssessmentsActivityFieldSetter.setViewModel(instance, assessmentViewModelProvider.get());
    }

    /**
     * Lambda route. Only a DynamicWidgetsViewModel is injected, straight from its factory.
     */
    private void injectVirtualBranchActivity(co.dalvevel.izmb.ui.otc.VirtualBranchActivity instance) {
        co.dalvevel.izmb.ui.otc.VirtualBranchActivityFieldSetter.setViewModel(instance, dynamicWidgetsViewModelProvider.get());
    }

    /**
     * Lambda route. setDepositRepository receives a DepositsViewModel from
     * depositsViewModelProvider, alongside an AssessmentViewModel and the handler.
     */
    private void injectRequestFinancialAssessmentActivity(co.dalvevel.izmb.ui.otc.assessment.RequestFinancialAssessmentActivity instance) {
        co.dalvevel.izmb.ui.otc.assessment.RequestFinancialAssessmentActivityInjector.setViewModel(instance, assessmentViewModelProvider.get());
        co.dalvevel.izmb.ui.otc.assessment.RequestFinancialAssessmentActivityInjector.setResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.otc.assessment.RequestFinancialAssessmentActivityInjector.setDepositRepository(instance, depositsViewModelProvider.get());
    }

    /**
     * Builder for RequestChequeBookActivity: null check, then build.
     */
    private final class RequestChequeBookActivityBuilder extends RequestChequeBookActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.otc.cheque.RequestChequeBookActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public RequestChequeBookActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectRequestChequeBookActivity;
        }
    }

    /**
     * The three setters receive, in order, a DepositsViewModel, the shared ResponseHandler and a
     * ChequeViewModel, whatever their names say.
     */
    private void injectRequestChequeBookActivity(co.dalvevel.izmb.ui.otc.cheque.RequestChequeBookActivity instance) {
        co.dalvevel.izmb.ui.otc.cheque.RequestChequeBookFieldSetter.setDepositsSource(instance, depositsViewModelProvider.get());
        co.dalvevel.izmb.ui.otc.cheque.RequestChequeBookFieldSetter.setChequeBookSession(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.otc.cheque.RequestChequeBookFieldSetter.setChequeBookPresenter(instance, chequeViewModelProvider.get());
    }

    /**
     * Builder for GenerateBarcodeActivity. It rejects null before building.
     */
    private final class GenerateBarcodeActivityBuilder extends GenerateBarcodeActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.scanner.GenerateBarcodeActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public GenerateBarcodeActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectGenerateBarcodeActivity;
        }
    }

    /**
     * Two view models are injected directly, a DepositsViewModel and a DynamicWidgetsViewModel,
     * each from its own uncached factory.
     */
    private void injectGenerateBarcodeActivity(co.dalvevel.izmb.ui.scanner.GenerateBarcodeActivity instance) {
        co.dalvevel.izmb.ui.scanner.GenerateBarcodeActivityInjector.setDepositCallback(instance, depositsViewModelProvider.get());
        co.dalvevel.izmb.ui.scanner.GenerateBarcodeActivityInjector.setCommonCallback(instance, dynamicWidgetsViewModelProvider.get());
    }

    /**
     * Lambda route. The ResponseHandler goes in as the util callback, and a ScannerViewModel comes
     * from its factory.
     */
    private void injectScannerActivity(co.dalvevel.izmb.ui.scanner.ScannerActivity instance) {
        co.dalvevel.izmb.ui.scanner.ScannerActivityInjector.setUtilCallback(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.scanner.ScannerActivityInjector.setScannerViewModel(instance, scannerViewModelProvider.get());
    }

    /**
     * Builder for AddNewPassengerActivity: null check, then build.
     */
    private final class AddNewPassengerActivityBuilder extends AddNewPassengerActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.ticket.AddNewPassengerActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public AddNewPassengerActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectAddNewPassengerActivity;
        }
    }

    /**
     * setPassengerStore receives a FlightViewModel from the uncached lambda, so this activity's
     * instance is its own.
     */
    private void injectAddNewPassengerActivity(co.dalvevel.izmb.ui.ticket.AddNewPassengerActivity instance) {
        co.dalvevel.izmb.ui.ticket.AddNewPassengerActivityInjector.setPassengerStore(instance, flightViewModelProvider.get());
    }

    /**
     * Builder for FlightTicketActivity: rejects null, then returns the method reference.
     */
    private final class FlightTicketActivityBuilder extends FlightTicketActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.ticket.FlightTicketActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public FlightTicketActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectFlightTicketActivity;
        }
    }

    /**
     * Only a fresh fragment injector. The flight fragments it hosts each take their own
     * FlightViewModel.
     */
    private void injectFlightTicketActivity(co.dalvevel.izmb.ui.ticket.FlightTicketActivity instance) {
        co.dalvevel.izmb.ui.ticket.FlightTicketActivityInjector.setFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    }

    /**
     * Builder for AddPassengerFragment: null check and build.
     */
    private final class AddPassengerFragmentBuilder extends AddPassengerFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.ticket.flight.AddPassengerFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public AddPassengerFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectAddPassengerFragment;
        }
    }

    /**
     * Gets a new FlightViewModel, not one shared with sibling flight fragments, plus the shared
     * ResponseHandler.
     */
    private void injectAddPassengerFragment(co.dalvevel.izmb.ui.ticket.flight.AddPassengerFragment instance) {
        co.dalvevel.izmb.ui.ticket.flight.AddPassengerFragmentInjector.injectViewModel(instance, flightViewModelProvider.get());
        co.dalvevel.izmb.ui.ticket.flight.AddPassengerFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Builder for AvailableFlightsFragment: null check, then build.
     */
    private final class AvailableFlightsFragmentBuilder extends AvailableFlightsFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.ticket.flight.AvailableFlightsFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public AvailableFlightsFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectAvailableFlightsFragment;
        }
    }

    /**
     * Like AddPassengerFragment, this call builds a separate FlightViewModel on the shared
     * FlightRepository.
     */
    private void injectAvailableFlightsFragment(co.dalvevel.izmb.ui.ticket.flight.AvailableFlightsFragment instance) {
        co.dalvevel.izmb.ui.ticket.flight.AvailableFlightsFragmentInjector.injectViewModel(instance, flightViewModelProvider.get());
        co.dalvevel.izmb.ui.ticket.flight.AvailableFlightsFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Lambda route. A new FlightViewModel and the shared handler.
     */
    private void injectFlightHistoryFragment(co.dalvevel.izmb.ui.ticket.flight.FlightHistoryFragment instance) {
        co.dalvevel.izmb.ui.ticket.flight.FlightHistoryFragmentInjector.injectViewModel(instance, flightViewModelProvider.get());
        co.dalvevel.izmb.ui.ticket.flight.FlightHistoryFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Lambda route. It also builds its own FlightViewModel.
     */
    private void injectFlightInfoFragment(co.dalvevel.izmb.ui.ticket.flight.FlightInfoFragment instance) {
        co.dalvevel.izmb.ui.ticket.flight.FlightInfoFragmentInjector.injectViewModel(instance, flightViewModelProvider.get());
        co.dalvevel.izmb.ui.ticket.flight.FlightInfoFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Lambda route. Only a fragment injector, which ReserveFlightFragment needs to be found.
     */
    private void injectReserveFlightActivity(co.dalvevel.izmb.ui.ticket.flight.ReserveFlightActivity instance) {
        co.dalvevel.izmb.ui.ticket.flight.ReserveFlightActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    }

    /**
     * Lambda route. A fresh FlightViewModel and the ResponseHandler.
     */
    private void injectReserveFlightFragment(co.dalvevel.izmb.ui.ticket.flight.ReserveFlightFragment instance) {
        co.dalvevel.izmb.ui.ticket.flight.ReserveFlightFragmentInjector.injectViewModel(instance, flightViewModelProvider.get());
        co.dalvevel.izmb.ui.ticket.flight.ReserveFlightFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Builder for SearchFlightFragment. It rejects null, then builds.
     */
    private final class SearchFlightFragmentBuilder extends SearchFlightFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.ticket.flight.SearchFlightFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public SearchFlightFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectSearchFlightFragment;
        }
    }

    /**
     * Only a new FlightViewModel is passed. No ResponseHandler is injected into this fragment.
     */
    private void injectSearchFlightFragment(co.dalvevel.izmb.ui.ticket.flight.SearchFlightFragment instance) {
        co.dalvevel.izmb.ui.ticket.flight.SearchFlightFragmentInjector.injectViewModel(instance, flightViewModelProvider.get());
    }

    /**
     * Lambda route. The activity gets its own FlightViewModel.
     */
    private void injectSelectAirportActivity(co.dalvevel.izmb.ui.ticket.flight.SelectAirportActivity instance) {
        co.dalvevel.izmb.ui.ticket.flight.SelectAirportActivityInjector.injectViewModel(instance, flightViewModelProvider.get());
    }

    /**
     * Builder for ShowTicketsFragment: null check and method reference.
     */
    private final class ShowTicketsFragmentBuilder extends ShowTicketsFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.ticket.flight.ShowTicketsFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ShowTicketsFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectShowTicketsFragment;
        }
    }

    /**
     * A new FlightViewModel and the shared ResponseHandler.
     */
    private void injectShowTicketsFragment(co.dalvevel.izmb.ui.ticket.flight.ShowTicketsFragment instance) {
        co.dalvevel.izmb.ui.ticket.flight.ShowTicketsFragmentInjector.injectViewModel(instance, flightViewModelProvider.get());
        co.dalvevel.izmb.ui.ticket.flight.ShowTicketsFragmentInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Builder for BankBranchesActivity: null check, then build.
     */
    private final class BankBranchesActivityBuilder extends BankBranchesActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.tools.BankBranchesActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public BankBranchesActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectBankBranchesActivity;
        }
    }

    /**
     * A fresh fragment injector plus the shared handler and factory. BranchViewModel behind the
     * factory uses the cached BranchRepository.
     */
    private void injectBankBranchesActivity(co.dalvevel.izmb.ui.tools.BankBranchesActivity instance) {
        co.dalvevel.izmb.ui.tools.BankBranchesActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.tools.BankBranchesActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.tools.BankBranchesActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route. A new fragment injector and the ViewModelFactory, which the deposit-rate
     * fragments also receive.
     */
    private void injectBankCalculatorActivity(co.dalvevel.izmb.ui.tools.BankCalculatorActivity instance) {
        co.dalvevel.izmb.ui.tools.BankCalculatorActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.tools.BankCalculatorActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for HistoryActivity: rejects null before building.
     */
    private final class HistoryActivityBuilder extends HistoryActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.tools.HistoryActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public HistoryActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectHistoryActivity;
        }
    }

    /**
     * Four values: the logger, a new fragment injector and the shared handler and factory.
     * HistoryViewModel behind the factory reaches TransactionRepository and the database.
     */
    private void injectHistoryActivity(co.dalvevel.izmb.ui.tools.HistoryActivity instance) {
        co.dalvevel.izmb.ui.tools.HistoryActivityInjector.injectAnalytics(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.tools.HistoryActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.tools.HistoryActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.tools.HistoryActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for PeyvandCardsActivity: null check, then build.
     */
    private final class PeyvandCardsActivityBuilder extends PeyvandCardsActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.tools.PeyvandCardsActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public PeyvandCardsActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectPeyvandCardsActivity;
        }
    }

    /**
     * The shared ResponseHandler and ViewModelFactory. PeyvandViewModel rests on the cached
     * CardRepository.
     */
    private void injectPeyvandCardsActivity(co.dalvevel.izmb.ui.tools.PeyvandCardsActivity instance) {
        co.dalvevel.izmb.ui.tools.PeyvandCardsActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.tools.PeyvandCardsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for CurrencyRatesActivity: null check and method reference.
     */
    private final class CurrencyRatesActivityBuilder extends CurrencyRatesActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.tools.bankcal.CurrencyRatesActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public CurrencyRatesActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectCurrencyRatesActivity;
        }
    }

    /**
     * A BankCalcViewModel is injected directly from its factory, beside a new fragment injector
     * and the handler.
     */
    private void injectCurrencyRatesActivity(co.dalvevel.izmb.ui.tools.bankcal.CurrencyRatesActivity instance) {
        co.dalvevel.izmb.ui.tools.bankcal.CurrencyRatesActivity_MembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.tools.bankcal.CurrencyRatesActivity_MembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.tools.bankcal.CurrencyRatesActivity_MembersInjector.injectViewModel(instance, bankCalcViewModelProvider.get());
    }

    /**
     * Builder for DepositRatesActivity: rejects null, then builds.
     */
    private final class DepositRatesActivityBuilder extends DepositRatesActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.tools.bankcal.DepositRatesActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public DepositRatesActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectDepositRatesActivity;
        }
    }

    /**
     * Only a fragment injector. The four profit fragments get the logger and factory through the
     * fragment map.
     */
    private void injectDepositRatesActivity(co.dalvevel.izmb.ui.tools.bankcal.DepositRatesActivity instance) {
        co.dalvevel.izmb.ui.tools.bankcal.DepositRatesActivity_MembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    }

    /**
     * Builder for IbanDepositConverterActivity: null check, then build.
     */
    private final class IbanDepositConverterActivityBuilder extends IbanDepositConverterActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.tools.bankcal.IbanDepositConverterActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public IbanDepositConverterActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectIbanDepositConverterActivity;
        }
    }

    /**
     * A new fragment injector with the shared handler and ViewModelFactory.
     */
    private void injectIbanDepositConverterActivity(co.dalvevel.izmb.ui.tools.bankcal.IbanDepositConverterActivity instance) {
        co.dalvevel.izmb.ui.tools.bankcal.IbanDepositConverterActivity_MembersInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.tools.bankcal.IbanDepositConverterActivity_MembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.tools.bankcal.IbanDepositConverterActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for ConsecutiveDepositProfitFragment: null check and method reference.
     */
    private final class ConsecutiveDepositProfitFragmentBuilder extends ConsecutiveDepositProfitFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.tools.bankcal.depositrate.ConsecutiveDepositProfitFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ConsecutiveDepositProfitFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectConsecutiveDepositProfitFragment;
        }
    }

    /**
     * The cached logger as tracker and the shared ViewModelFactory.
     */
    private void injectConsecutiveDepositProfitFragment(co.dalvevel.izmb.ui.tools.bankcal.depositrate.ConsecutiveDepositProfitFragment instance) {
        co.dalvevel.izmb.ui.tools.bankcal.depositrate.ConsecutiveDepositProfitFragmentMembersInjector.injectTracker(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.tools.bankcal.depositrate.ConsecutiveDepositProfitFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for LongTermProfitFragment: rejects null, then builds.
     */
    private final class LongTermProfitFragmentBuilder extends LongTermProfitFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.tools.bankcal.depositrate.LongTermProfitFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public LongTermProfitFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectLongTermProfitFragment;
        }
    }

    /**
     * Same two cached values as the consecutive-deposit fragment.
     */
    private void injectLongTermProfitFragment(co.dalvevel.izmb.ui.tools.bankcal.depositrate.LongTermProfitFragment instance) {
        co.dalvevel.izmb.ui.tools.bankcal.depositrate.LongTermProfitFragmentMembersInjector.injectTracker(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.tools.bankcal.depositrate.LongTermProfitFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for ShortTermProfitFragment: null check, then build.
     */
    private final class ShortTermProfitFragmentBuilder extends ShortTermProfitFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermProfitFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ShortTermProfitFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectShortTermProfitFragment;
        }
    }

    /**
     * Tracker and ViewModelFactory, both shared.
     */
    private void injectShortTermProfitFragment(co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermProfitFragment instance) {
        co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermProfitFragmentMembersInjector.injectTracker(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermProfitFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for ShortTermWithRateProfitFragment: null check and method reference.
     */
    private final class ShortTermWithRateProfitFragmentBuilder extends ShortTermWithRateProfitFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermWithRateProfitFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ShortTermWithRateProfitFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectShortTermWithRateProfitFragment;
        }
    }

    /**
     * Same pair as the other profit fragments.
     */
    private void injectShortTermWithRateProfitFragment(co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermWithRateProfitFragment instance) {
        co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermWithRateProfitFragmentMembersInjector.injectTracker(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.tools.bankcal.depositrate.ShortTermWithRateProfitFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for AddPeyvandCardActivity: null check, then build.
     */
    private final class AddPeyvandCardActivityBuilder extends AddPeyvandCardActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.tools.peyvand.addition.AddPeyvandCardActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public AddPeyvandCardActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectAddPeyvandCardActivity;
        }
    }

    /**
     * The shared ViewModelFactory and ResponseHandler.
     */
    private void injectAddPeyvandCardActivity(co.dalvevel.izmb.ui.tools.peyvand.addition.AddPeyvandCardActivity instance) {
        co.dalvevel.izmb.ui.tools.peyvand.addition.AddPeyvandCardActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.tools.peyvand.addition.AddPeyvandCardActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Lambda route, with the same two values as AddPeyvandCardActivity.
     */
    private void injectVerifyPeyvandCardActivity(co.dalvevel.izmb.ui.tools.peyvand.addition.VerifyPeyvandCardActivity instance) {
        co.dalvevel.izmb.ui.tools.peyvand.addition.VerifyPeyvandCardActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.tools.peyvand.addition.VerifyPeyvandCardActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Lambda route. Only a fragment injector, for the ACH and RTGS history fragments it hosts.
     */
    private void injectAchRtgsHistoryActivity(co.dalvevel.izmb.ui.transfer.AchRtgsHistoryActivity instance) {
        co.dalvevel.izmb.ui.transfer.AchRtgsHistoryActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    }

    /**
     * Builder for AutoTransferActivity: rejects null, then builds.
     */
    private final class AutoTransferActivityBuilder extends AutoTransferActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.transfer.AutoTransferActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public AutoTransferActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectAutoTransferActivity;
        }
    }

    /**
     * The logger and a new fragment injector. The auto-transfer fragments it hosts receive the
     * ViewModelFactory themselves.
     */
    private void injectAutoTransferActivity(co.dalvevel.izmb.ui.transfer.AutoTransferActivity instance) {
        co.dalvevel.izmb.ui.transfer.AutoTransferActivityInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.transfer.AutoTransferActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
    }

    /**
     * Lambda route. The logger, a fresh fragment injector, and the shared handler and factory.
     */
    private void injectBatchTransferActivity(co.dalvevel.izmb.ui.transfer.BatchTransferActivity instance) {
        co.dalvevel.izmb.ui.transfer.BatchTransferActivityInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.transfer.BatchTransferActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.transfer.BatchTransferActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.transfer.BatchTransferActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route. The AmountTextFormatter goes in as the amount watcher, along with the logger,
     * a fragment injector and the factory.
     */
    private void injectCardTransferActivity(co.dalvevel.izmb.ui.transfer.CardTransferActivity instance) {
        co.dalvevel.izmb.ui.transfer.CardTransferActivityInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.transfer.CardTransferActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.transfer.CardTransferActivityInjector.injectAmountWatcher(instance, amountTextFormatterProvider.get());
        co.dalvevel.izmb.ui.transfer.CardTransferActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route. Five values, including the cached AmountTextFormatter as the amount formatter
     * and the ResponseHandler.
     */
    private void injectDepositTransferActivity(co.dalvevel.izmb.ui.transfer.DepositTransferActivity instance) {
        co.dalvevel.izmb.ui.transfer.DepositTransferActivityInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.transfer.DepositTransferActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.transfer.DepositTransferActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.transfer.DepositTransferActivityInjector.injectAmountFormatter(instance, amountTextFormatterProvider.get());
        co.dalvevel.izmb.ui.transfer.DepositTransferActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for DestinationsDialogFragment: null check, then build.
     */
    private final class DestinationsDialogFragmentBuilder extends DestinationsDialogFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.transfer.DestinationsDialogFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public DestinationsDialogFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectDestinationsDialogFragment;
        }
    }

    /**
     * Only a DepositsViewModel is injected, as the bank view model, straight from its uncached
     * factory.
     */
    private void injectDestinationsDialogFragment(co.dalvevel.izmb.ui.transfer.DestinationsDialogFragment instance) {
        co.dalvevel.izmb.ui.transfer.DestinationsDialogFragmentInjector.injectBankViewModel(instance, depositsViewModelProvider.get());
    }

    /**
     * Builder for ReceiptActivity. It rejects null before building.
     */
    private final class ReceiptActivityBuilder extends ReceiptActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.transfer.ReceiptActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ReceiptActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectReceiptActivity;
        }
    }

    /**
     * Receives a DepositsViewModel as its bank view model, like DestinationsDialogFragment, but
     * from a separate get() call.
     */
    private void injectReceiptActivity(co.dalvevel.izmb.ui.transfer.ReceiptActivity instance) {
        co.dalvevel.izmb.ui.transfer.ReceiptActivityInjector.injectBankViewModel(instance, depositsViewModelProvider.get());
    }

    /**
     * Builder for AutoTransferCalculateDialog: null check and method reference.
     */
    private final class AutoTransferCalculateDialogBuilder extends AutoTransferCalculateDialogSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.transfer.auto.AutoTransferCalculateDialog instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public AutoTransferCalculateDialogSubcomponent build() {
            return DaggerApplicationComponent.this::injectAutoTransferCalculateDialog;
        }
    }

    /**
     * Only the ViewModelFactory is passed to this dialog.
     */
    private void injectAutoTransferCalculateDialog(co.dalvevel.izmb.ui.transfer.auto.AutoTransferCalculateDialog instance) {
        co.dalvevel.izmb.ui.transfer.auto.AutoTransferCalculateDialog_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for AutoTransferCreateFragment: null check, then build.
     */
    private final class AutoTransferCreateFragmentBuilder extends AutoTransferCreateFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public AutoTransferCreateFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectAutoTransferCreateFragment;
        }
    }

    /**
     * The logger, the ResponseHandler, the AmountTextFormatter as the number formatter, and the
     * factory, all cached.
     */
    private void injectAutoTransferCreateFragment(co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment instance) {
        co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment_MembersInjector.injectAnalytics(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment_MembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment_MembersInjector.injectNumberFormatter(instance, amountTextFormatterProvider.get());
        co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for AutoTransferDetailsActivity: rejects null, then builds.
     */
    private final class AutoTransferDetailsActivityBuilder extends AutoTransferDetailsActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.transfer.auto.AutoTransferDetailsActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public AutoTransferDetailsActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectAutoTransferDetailsActivity;
        }
    }

    /**
     * The shared ViewModelFactory and ResponseHandler.
     */
    private void injectAutoTransferDetailsActivity(co.dalvevel.izmb.ui.transfer.auto.AutoTransferDetailsActivity instance) {
        co.dalvevel.izmb.ui.transfer.auto.AutoTransferDetailsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.transfer.auto.AutoTransferDetailsActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
    }

    /**
     * Builder for AutoTransferStatementsFragment: null check, then build.
     */
    private final class AutoTransferStatementsFragmentBuilder extends AutoTransferStatementsFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public AutoTransferStatementsFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectAutoTransferStatementsFragment;
        }
    }

    /**
     * The logger, ResponseHandler and factory, matching AutoTransferCreateFragment minus the
     * formatter.
     */
    private void injectAutoTransferStatementsFragment(co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsFragment instance) {
        co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsFragment_MembersInjector.injectAnalytics(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsFragment_MembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route. The handler, the AmountTextFormatter as currency formatter, and the factory.
     */
    private void injectBatchTransferDestinationDialog(co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationDialog instance) {
        co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationDialogInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationDialogInjector.injectCurrencyFormatter(instance, amountTextFormatterProvider.get());
        co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationDialogInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route. Five values: tracker, fragment injector, handler, amount formatter and
     * factory. Of these, only the fragment injector is new for this call.
     */
    private void injectBatchTransferDestinationsActivity(co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivity instance) {
        co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivityInjector.injectTracker(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivityInjector.injectFragmentInjector(instance, dispatchingFragmentInjectorProvider.get());
        co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivityInjector.injectAmountFormatter(instance, amountTextFormatterProvider.get());
        co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for BookletSignersActivity: null check and method reference.
     */
    private final class BookletSignersActivityBuilder extends BookletSignersActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public BookletSignersActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectBookletSignersActivity;
        }
    }

    /**
     * A BookletViewModel from its own get() call, next to the shared ResponseHandler.
     */
    private void injectBookletSignersActivity(co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity instance) {
        co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivityInjector.injectBookletViewModel(instance, bookletViewModelProvider.get());
    }

    /**
     * Builder for CardDestinationHolderActivity: rejects null, then builds.
     */
    private final class CardDestinationHolderActivityBuilder extends CardDestinationHolderActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public CardDestinationHolderActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectCardDestinationHolderActivity;
        }
    }

    /**
     * The shared ResponseHandler and ViewModelFactory.
     */
    private void injectCardDestinationHolderActivity(co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivity instance) {
        co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for CardInfoActivity: null check, then build.
     */
    private final class CardInfoActivityBuilder extends CardInfoActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.transfer.card.CardInfoActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public CardInfoActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectCardInfoActivity;
        }
    }

    /**
     * The logger, ResponseHandler and factory, all cached.
     */
    private void injectCardInfoActivity(co.dalvevel.izmb.ui.transfer.card.CardInfoActivity instance) {
        co.dalvevel.izmb.ui.transfer.card.CardInfoActivityInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.transfer.card.CardInfoActivityInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.transfer.card.CardInfoActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route. The shared handler and factory.
     */
    private void injectDepositDestinationHolderActivity(co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity instance) {
        co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderInjector.setResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Builder for TransferPasswordActivity: null check, then build.
     */
    private final class TransferPasswordActivityBuilder extends TransferPasswordActivitySubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public TransferPasswordActivitySubcomponent build() {
            return DaggerApplicationComponent.this::injectTransferPasswordActivity;
        }
    }

    /**
     * The logger as analytics tracker, the handler and the ViewModelFactory.
     */
    private void injectTransferPasswordActivity(co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity instance) {
        co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordMembersInjector.injectAnalyticsTracker(instance, analyticsLoggerProvider.get());
        co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordMembersInjector.injectResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Lambda route. The same three cached values as RtgsHistoryFragment.
     */
    private void injectAchHistoryFragment(co.dalvevel.izmb.ui.transfer.interbank.AchHistoryFragment instance) {
        co.dalvevel.izmb.ui.transfer.interbank.AchHistoryFragment_MembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.transfer.interbank.AchHistoryFragment_MembersInjector.setResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.transfer.interbank.AchHistoryFragment_MembersInjector.setAnalytics(instance, analyticsLoggerProvider.get());
    }

    /**
     * Builder for InterbankFilterDialogFragment: rejects null before building.
     */
    private final class InterbankFilterDialogFragmentBuilder extends InterbankFilterDialogFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.transfer.interbank.InterbankFilterDialogFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public InterbankFilterDialogFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectInterbankFilterDialogFragment;
        }
    }

    /**
     * setAccountFilter receives a DepositsViewModel straight from its uncached factory.
     */
    private void injectInterbankFilterDialogFragment(co.dalvevel.izmb.ui.transfer.interbank.InterbankFilterDialogFragment instance) {
        co.dalvevel.izmb.ui.transfer.interbank.InterbankFilterDialogFragment_MembersInjector.setAccountFilter(instance, depositsViewModelProvider.get());
    }

    /**
     * Builder for RtgsHistoryFragment: null check and method reference.
     */
    private final class RtgsHistoryFragmentBuilder extends RtgsHistoryFragmentSubcomponent.Builder {
        @Override
        public void seedInstance(co.dalvevel.izmb.ui.transfer.interbank.RtgsHistoryFragment instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public RtgsHistoryFragmentSubcomponent build() {
            return DaggerApplicationComponent.this::injectRtgsHistoryFragment;
        }
    }

    /**
     * The shared factory, ResponseHandler and logger.
     */
    private void injectRtgsHistoryFragment(co.dalvevel.izmb.ui.transfer.interbank.RtgsHistoryFragment instance) {
        co.dalvevel.izmb.ui.transfer.interbank.RtgsHistoryFragment_MembersInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
        co.dalvevel.izmb.ui.transfer.interbank.RtgsHistoryFragment_MembersInjector.setResponseHandler(instance, responseHandlerProvider.get());
        co.dalvevel.izmb.ui.transfer.interbank.RtgsHistoryFragment_MembersInjector.setAnalytics(instance, analyticsLoggerProvider.get());
    }

    /**
     * Static, so it holds no component. The component is created only in build(), after the
     * Application has been supplied.
     */
    private static final class Builder implements ApplicationComponent.Builder {
        private Application application;

        @Override
        public Builder application(Application application) {
            // Rejects null at once with NullPointerException, so the stored Application is never
            // null once this returns.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public ApplicationComponent build() {
            // Throws IllegalStateException if application() was never called, before any provider
            // is wired.
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerApplicationComponent(application);
        }
    }
}
