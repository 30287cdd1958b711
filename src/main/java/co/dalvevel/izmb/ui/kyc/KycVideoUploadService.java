/*
 * Uploads a recorded KYC video from the cache directory for the tracking id given in the start
 * intent, retries failed attempts, and stops itself when finished. onStartCommand reads the id and
 * startUpload finds the file. uploadInBackground then runs the repository upload on an io thread,
 * and its result or error goes to handleUploadResult or handleUploadError. Those either stop the
 * service or sleep and submit the upload again. retryCount is shared by all these attempts and by
 * every start command the same instance receives.
 */
package co.dalvevel.izmb.ui.kyc;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.repository.KycRepository;

import dagger.android.HasServiceInjector;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class KycVideoUploadService extends Service implements HasServiceInjector {

    /**
     * Intent extra key that holds the tracking id.
     */
    public static String PROCESS_EXTRA = "process";

    public KycVideoUploadService() {
        retryCount = 0;
    }

    /**
     * On the error path the count is checked before each increment, so counts 0 to 3 retry and 4
     * stops, giving four retries after the first attempt.
     */
    private static int MAX_RETRIES = 4;

    private int retryCount;

    @Inject
    KycRepository uploader;

    @Nullable
    @Override
    public dagger.android.AndroidInjector<Service> serviceInjector() {
        return null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dagger.android.AndroidInjection.inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service may be handed a null intent
        String trackingId = intent != null ? intent.getStringExtra(PROCESS_EXTRA) : null;
        // A missing or empty id stops the service without doing any work.
        if ( trackingId != null && !trackingId.isEmpty() ) {
            startUpload(trackingId);
        } else {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void startUpload(String trackingId) {
        File video = getVideoFile(trackingId);
        // A missing video file stops the service without contacting the server.
        if ( video.isFile() && video.exists() ) {
            uploadInBackground(trackingId, video);
        } else {
            stopSelf();
        }
    }

    private LiveResponse uploadFile(String trackingId, File video) {
        return uploader.uploadBasic(trackingId, video);
    }

    private void handleUploadResult(File video, String trackingId, LiveResponse liveResponse) throws InterruptedException {
        if ( liveResponse.isSuccessful() ) {
            // The local video is deleted only after a successful upload; if the last attempt
            // fails, the file stays in the cache.
            video.delete();
            stopSelf();
        } else if ( retryCount < MAX_RETRIES ) {
            // Wait before retrying a failed upload
            Thread.sleep(30 * 1000);
            // The 30-second sleep above runs on the io thread that delivered the result, and that
            // thread waits before the next upload is submitted.
            uploadInBackground(trackingId, video);
        } else {
            stopSelf();
        }
        retryCount++;
    }

    private File getVideoFile(String trackingId) {
        String absPath = getCacheDir().getAbsolutePath();
        // For example, tracking id 42 gives <cacheDir>/video-42.mp4.
        return new File(absPath + "/video-" + trackingId + ".mp4");
    }

    @SuppressLint("all")
    private void uploadInBackground(String trackingId, File video) {
        // fromCallable defers the blocking upload until subscription, and subscribeOn moves it to
        // an io thread; with no observeOn, both handlers also run on that thread.
        Observable.fromCallable(() -> uploadFile(trackingId, video))
                .subscribeOn(Schedulers.io())
                .subscribe(liveResponse -> handleUploadResult(video, trackingId, liveResponse),
                        error -> handleUploadError(video, trackingId));
    }

    private void handleUploadError(File video, String trackingId) throws InterruptedException {
        if ( retryCount < MAX_RETRIES ) {
            retryCount++;
            // Wait before retrying a failed upload
            Thread.sleep(30 * 1000);
            uploadInBackground(trackingId, video);
        } else {
            stopSelf();
        }
    }
}
