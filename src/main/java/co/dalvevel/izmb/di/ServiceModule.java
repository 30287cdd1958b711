/*
 * Supplies the app's HTTP service interfaces. Most are created from the single main Retrofit that
 * provideMainRetrofit builds with the ProfileSettings interceptor, the certificate pins and the
 * main server URL. Some providers instead build their own OkHttpClient and Retrofit against
 * another URL string resource, and each one decides whether to add the interceptor and the pins.
 * Every client here uses the same five-minute connect and read timeouts and bypasses any system
 * proxy. @Singleton on each method gives one instance per component, so the main Retrofit and each
 * service proxy are built once and then reused.
 */
package co.dalvevel.izmb.di;

import android.content.Context;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.service2.BookletApi;
import co.dalvevel.izmb.service2.BillsApi;
import co.dalvevel.izmb.service2.BranchApi;
import co.dalvevel.izmb.service2.CardApi;
import co.dalvevel.izmb.service2.CardOtpApi;
import co.dalvevel.izmb.service2.CharityService;
import co.dalvevel.izmb.service2.ChequeService;
import co.dalvevel.izmb.service2.ClubService;
import co.dalvevel.izmb.service2.CustomerService;
import co.dalvevel.izmb.service2.DataSyncService;
import co.dalvevel.izmb.service2.DepositService;
import co.dalvevel.izmb.service2.DynamicWidgetService;
import co.dalvevel.izmb.service2.GiftCardService;
import co.dalvevel.izmb.service2.IbanApi;
import co.dalvevel.izmb.service2.KycProcessService;
import co.dalvevel.izmb.service2.KycDataValidationService;
import co.dalvevel.izmb.service2.LoanService;
import co.dalvevel.izmb.service2.MerchantPurchaseService;
import co.dalvevel.izmb.service2.FlightService;
import co.dalvevel.izmb.service2.InternetPackageService;
import co.dalvevel.izmb.service2.NotificationService;
import co.dalvevel.izmb.service2.OtcService;
import co.dalvevel.izmb.service2.PeyvandApi;
import co.dalvevel.izmb.service2.PinService;
import co.dalvevel.izmb.service2.ProfileApi;
import co.dalvevel.izmb.service2.PushApi;
import co.dalvevel.izmb.service2.QrCodeService;
import co.dalvevel.izmb.service2.TopupApi;
import co.dalvevel.izmb.service2.TransactionApi;
import co.dalvevel.izmb.service2.TransferService;
import co.dalvevel.izmb.service2.UrlApi;
import co.dalvevel.izmb.service2.VersionService;
import co.dalvevel.izmb.service2.converter.custom.CustomConverterFactory;
import co.dalvevel.izmb.service2.interceptor.ProfileSettings;

import java.lang.annotation.Annotation;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ServiceModule {

    /**
     * Builds a new pinner on each call, so every client gets its own instance holding the same
     * pins. OkHttp applies pins only to hosts that match the wildcard pattern. It accepts a
     * connection when any one of the five SHA-256 hashes matches a certificate in the verified
     * chain, and hosts outside the pattern are not pinned.
     */
    private CertificatePinner createCertificatePinner() {
        CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
        // Entries for the same pattern add up rather than replace one another, so a chain needs to
        // match only one of them.
        certificatePinnerBuilder.add("*.service.example", "sha256/xAKAuxjMEjSKAtiqCRUL5uw3coixbAgUj5qyWr9iZ5Q=");
        certificatePinnerBuilder.add("*.service.example", "sha256/S4AbJNGvyS57nzJwv8sPMUML8VHSqH1vbiBftdPcErI=");
        certificatePinnerBuilder.add("*.service.example", "sha256/qiYwp7YXsE0KKUureoyqpQFubb5gSDeoOoVxn6tmfrU=");
        certificatePinnerBuilder.add("*.service.example", "sha256/gDcZARoukWMUs7eHTHQKAyoVdDK58/mWcyBVke+PPm4=");
        certificatePinnerBuilder.add("*.service.example", "sha256/mSh2q0Vvrt5E4F//CB2jnWVWqt4jscoBId8PRY/KHJI=");
        return certificatePinnerBuilder.build();
    }

    /**
     * Services built on the main Retrofit share its client, interceptor, pins and base URL;
     * retrofit.create returns a proxy whose methods issue calls through that client.
     */
    @Provides
    @Singleton
    PeyvandApi providePeyvandApi(Retrofit retrofit) {
        return retrofit.create(PeyvandApi.class);
    }

    @Provides
    @Singleton
    ProfileApi provideProfileApi(Retrofit retrofit) {
        return retrofit.create(ProfileApi.class);
    }

    /**
     * Builds a separate client for the push server URL without the ProfileSettings interceptor and
     * without the certificate pins, and uses Gson for bodies.
     */
    @Provides
    @Singleton
    PushApi providePushApi(Context context) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // With five-minute connect and read timeouts, a slow server can hold a call open that long
        // before OkHttp fails it with a timeout.
        clientBuilder.connectTimeout(5, TimeUnit.MINUTES);
        // NO_PROXY makes OkHttp connect directly even when the device has a proxy configured.
        clientBuilder.proxy(Proxy.NO_PROXY);
        clientBuilder.readTimeout(5, TimeUnit.MINUTES);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(context.getString(R.string.push_server_url));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(clientBuilder.build());
        return builder.build().create(PushApi.class);
    }

    /**
     * Builds the Retrofit that most providers here share. The interceptor is an application
     * interceptor, so it runs once per call and sits outside OkHttp's retries and redirects, while
     * Gson converts request and response bodies.
     */
    @Singleton
    @Provides
    Retrofit provideMainRetrofit(Context context, ProfileSettings client) {
        // Retrofit rejects a base URL whose path does not end in a slash, so a resource value
        // without one makes build() throw.
        String baseUrl = context.getString(R.string.main_server_url);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(client);
        clientBuilder.certificatePinner(createCertificatePinner());
        clientBuilder.connectTimeout(5, TimeUnit.MINUTES);
        clientBuilder.proxy(Proxy.NO_PROXY);
        clientBuilder.readTimeout(5, TimeUnit.MINUTES);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(clientBuilder.build());
        // Returns the Retrofit itself rather than a service, so the other providers receive it as
        // their Retrofit parameter.
        return builder.build();
    }

    /**
     * Uses the same base URL, interceptor, pins and timeouts as the main Retrofit, but builds a
     * separate client with CustomConverterFactory instead of Gson. UrlApi bodies therefore go
     * through that converter, while the main Retrofit's services keep Gson.
     */
    @Provides
    @Singleton
    UrlApi provideUrlApi(Context context, ProfileSettings client) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(client);
        clientBuilder.certificatePinner(createCertificatePinner());
        clientBuilder.connectTimeout(5, TimeUnit.MINUTES);
        clientBuilder.proxy(Proxy.NO_PROXY);
        clientBuilder.readTimeout(5, TimeUnit.MINUTES);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(context.getString(R.string.main_server_url));
        builder.addConverterFactory(CustomConverterFactory.create());
        builder.client(clientBuilder.build());
        return builder.build().create(UrlApi.class);
    }

    @Provides
    @Singleton
    TopupApi provideTopupApi(Retrofit retrofit) {
        return retrofit.create(TopupApi.class);
    }

    @Provides
    @Singleton
    TransactionApi provideTransactionApi(Retrofit retrofit) {
        return retrofit.create(TransactionApi.class);
    }

    @Provides
    @Singleton
    TransferService provideTransferService(Retrofit retrofit) {
        return retrofit.create(TransferService.class);
    }

    @Provides
    @Singleton
    VersionService provideVersionService(Retrofit retrofit) {
        return retrofit.create(VersionService.class);
    }

    @Provides
    @Singleton
    IbanApi provideIbanApi(Retrofit retrofit) {
        return retrofit.create(IbanApi.class);
    }

    @Provides
    @Singleton
    BillsApi provideBillsApi(Retrofit retrofit) {
        return retrofit.create(BillsApi.class);
    }

    @Provides
    @Singleton
    BookletApi provideBookletApi(Retrofit retrofit) {
        return retrofit.create(BookletApi.class);
    }

    @Provides
    @Singleton
    BranchApi provideBranchApi(Retrofit retrofit) {
        return retrofit.create(BranchApi.class);
    }

    @Provides
    @Singleton
    CardApi provideCardApi(Retrofit retrofit) {
        return retrofit.create(CardApi.class);
    }

    @Provides
    @Singleton
    CardOtpApi provideCardOtpApi(Retrofit retrofit) {
        return retrofit.create(CardOtpApi.class);
    }

    @Provides
    @Singleton
    GiftCardService provideGiftCardService(Retrofit retrofit) {
        return retrofit.create(GiftCardService.class);
    }

    @Provides
    @Singleton
    PinService providePinService(Retrofit retrofit) {
        return retrofit.create(PinService.class);
    }

    @Provides
    @Singleton
    CharityService provideCharityService(Retrofit retrofit) {
        return retrofit.create(CharityService.class);
    }

    @Provides
    @Singleton
    ChequeService provideChequeService(Retrofit retrofit) {
        return retrofit.create(ChequeService.class);
    }

    @Provides
    @Singleton
    ClubService provideClubService(Retrofit retrofit) {
        return retrofit.create(ClubService.class);
    }

    @Provides
    @Singleton
    CustomerService provideCustomerService(Retrofit retrofit) {
        return retrofit.create(CustomerService.class);
    }

    @Provides
    @Singleton
    DepositService provideDepositService(Retrofit retrofit) {
        return retrofit.create(DepositService.class);
    }

    /**
     * Builds its own client for the sync server URL. It is pinned like the main client but has no
     * ProfileSettings interceptor, and it uses Gson for bodies.
     */
    @Provides
    @Singleton
    DataSyncService provideDataSyncService(Context context) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.certificatePinner(createCertificatePinner());
        clientBuilder.connectTimeout(5, TimeUnit.MINUTES);
        clientBuilder.proxy(Proxy.NO_PROXY);
        clientBuilder.readTimeout(5, TimeUnit.MINUTES);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(context.getString(R.string.sync_server_url));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(clientBuilder.build());
        return builder.build().create(DataSyncService.class);
    }

    /**
     * Builds a client shaped like the data sync one, with pins and no interceptor, but aimed at
     * the cloud server URL resource.
     */
    @Provides
    @Singleton
    QrCodeService provideQrCodeService(Context context) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.certificatePinner(createCertificatePinner());
        clientBuilder.connectTimeout(5, TimeUnit.MINUTES);
        clientBuilder.proxy(Proxy.NO_PROXY);
        clientBuilder.readTimeout(5, TimeUnit.MINUTES);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(context.getString(R.string.cloud_server_url));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(clientBuilder.build());
        return builder.build().create(QrCodeService.class);
    }

    /**
     * Asks the main Retrofit's converter chain for a BasicResponse body converter, so other code
     * can parse a raw ResponseBody the same way Retrofit does for its own calls. The empty
     * annotation array means no method annotations affect the choice, and because Gson is the only
     * registered factory, the Gson converter is returned.
     */
    @Provides
    @Singleton
    Converter<ResponseBody, BasicResponse> provideBasicResponseConverter(Retrofit retrofit) {
        return retrofit.responseBodyConverter(BasicResponse.class, new Annotation[0]);
    }

    /**
     * This and the other providers that take a Retrofit differ only in the interface class passed
     * to create.
     */
    @Provides
    @Singleton
    FlightService provideFlightService(Retrofit retrofit) {
        return retrofit.create(FlightService.class);
    }

    @Provides
    @Singleton
    InternetPackageService provideInternetPackageService(Retrofit retrofit) {
        return retrofit.create(InternetPackageService.class);
    }


    /**
     * Builds a separate client for the KYC server URL that keeps the ProfileSettings interceptor
     * but adds no certificate pinner, and uses Gson for bodies.
     */
    @Provides
    @Singleton
    KycDataValidationService provideKycDataValidationService(Context context, ProfileSettings client) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(client);
        clientBuilder.connectTimeout(5, TimeUnit.MINUTES);
        clientBuilder.proxy(Proxy.NO_PROXY);
        clientBuilder.readTimeout(5, TimeUnit.MINUTES);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(context.getString(R.string.kyc_server_url));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(clientBuilder.build());
        return builder.build().create(KycDataValidationService.class);
    }

    @Provides
    @Singleton
    DynamicWidgetService provideDynamicWidgetService(Retrofit retrofit) {
        return retrofit.create(DynamicWidgetService.class);
    }

    @Provides
    @Singleton
    LoanService provideLoanService(Retrofit retrofit) {
        return retrofit.create(LoanService.class);
    }

    @Provides
    @Singleton
    NotificationService provideNotificationService(Retrofit retrofit) {
        return retrofit.create(NotificationService.class);
    }

    /**
     * Builds a client shaped like the KYC validation one, with the interceptor and no pins, but
     * aimed at the OCR server URL resource.
     */
    @Provides
    @Singleton
    KycProcessService provideKycProcessService(Context context, ProfileSettings client) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(client);
        clientBuilder.connectTimeout(5, TimeUnit.MINUTES);
        clientBuilder.proxy(Proxy.NO_PROXY);
        clientBuilder.readTimeout(5, TimeUnit.MINUTES);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(context.getString(R.string.ocr_server_url));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(clientBuilder.build());
        return builder.build().create(KycProcessService.class);
    }

    @Provides
    @Singleton
    OtcService provideOtcService(Retrofit retrofit) {
        return retrofit.create(OtcService.class);
    }

    @Provides
    @Singleton
    MerchantPurchaseService provideMerchantPurchaseService(Retrofit retrofit) {
        return retrofit.create(MerchantPurchaseService.class);
    }

}
