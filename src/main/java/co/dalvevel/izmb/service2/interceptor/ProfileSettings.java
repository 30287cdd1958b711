package co.dalvevel.izmb.service2.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.util.CryptoUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of the main, URL, KYC and OCR clients: once the device is verified, every request
 * names the app user with "Authorization: Basic base64(serverToken:uuid)", the same credentials
 * the club calls pass by hand. A request that already carries Authorization keeps its own.
 */
@Singleton
public class ProfileSettings implements Interceptor {

    private final UserDao userDao;

    @Inject
    public ProfileSettings(UserDao userDao) {
        this.userDao = userDao;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (request.header("Authorization") == null) {
            User user = userDao.getUser();
            if (user != null && !TextUtils.isEmpty(user.getServerToken())) {
                String credentials = user.getServerToken() + ":" + (user.getUuid() != null ? user.getUuid() : "");
                request = request.newBuilder()
                        .header("Authorization", "Basic " + CryptoUtils.base64Encode(credentials))
                        .build();
            }
        }
        return chain.proceed(request);
    }
}
