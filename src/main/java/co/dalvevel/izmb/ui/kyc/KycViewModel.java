/*
 * Holds the state of an identity-verification flow. The flow captures front and back card photos
 * and sends scaled copies for card detection. It crops each square photo to the detected rectangle
 * and collects camera frames. It then uploads the cards and frames, inquires the outcome and
 * submits a signature. Work runs on the RxJava io scheduler, and results are posted into
 * MutableLiveData fields that the UI observes. Later steps read those fields back: submitIdCards
 * reads both card images, and submitSignature reads inquiryResult. Because of this the steps must
 * run in order, with setTrackingId first, then detection, at least three addFrame calls,
 * verifyCards, and finally the signature.
 */
package co.dalvevel.izmb.ui.kyc;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.ProgressRequestListener;
import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;
import co.dalvevel.izmb.api.model.kyc.DetectCardResponse;
import co.dalvevel.izmb.api.model.kyc.InquiryResponse;
import co.dalvevel.izmb.api.model.kyc.StartResponse;
import co.dalvevel.izmb.api.model.kyc.ValidateResponse;
import co.dalvevel.izmb.api.model.kyc.ValidationResponse;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.repository.ClubRepository;
import co.dalvevel.izmb.repository.PreferenceStore;
import co.dalvevel.izmb.repository.KycRepository;
import co.dalvevel.izmb.repository.UserStore;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.DeviceInfo;

import com.otaliastudios.cameraview.PictureResult;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KycViewModel extends ViewModel implements ProgressRequestListener {
    private final DeviceInfo deviceInfo;
    private final KycRepository kycRepository;
    private final PreferenceStore preferences;
    private final UserStore userRepository;
    private final ClubRepository clubRepository;
    /**
     * Absolute cache directory path. Every scaled image, frame and the video file are written
     * here.
     */
    private final String cacheDir;
    private final String serverUrl;
    /**
     * Package-private so the observing UI can reach them. They are set with postValue because
     * results arrive on io threads.
     */
    MutableLiveData<LiveResponse<InquiryResponse>> inquiryResult = new MutableLiveData<>();
    MutableLiveData<LiveResponse<ValidationResponse>> validationResult = new MutableLiveData<>();
    MutableLiveData<LiveResponse<ValidateResponse>> validateResult = new MutableLiveData<>();
    MutableLiveData<Integer> uploadProgress = new MutableLiveData<>();
    MutableLiveData<LiveResponse<Bitmap>> frontImage = new MutableLiveData<>();
    MutableLiveData<LiveResponse<Bitmap>> backImage = new MutableLiveData<>();
    MutableLiveData<String> message = new MutableLiveData<>();
    private String widgetId;
    /**
     * Per-side attempt counters, sent with each detection request and incremented after use. For
     * example, the first front detection sends 0 and the second sends 1.
     */
    private int frontAttempts = 0, backAttempts = 0;
    private String trackingId;
    private String nationalCode;
    private String birthDate;
    private String serialNumber;
    /**
     * Frame files ordered newest first, because addFrame inserts at index 0.
     */
    private List<File> frames = new ArrayList<>();
    /**
     * Number used in frame file names, starting at frame1. reset does not rewind it, so later
     * captures get new names.
     */
    private int frameIndex = 1;

    public KycViewModel(Context context,
                        KycRepository kycRepository,
                        UserStore userRepository,
                        ClubRepository clubRepository,
                        PreferenceStore preferences,
                        DeviceInfo deviceInfo) {
        this.clubRepository = clubRepository;
        this.preferences = preferences;
        this.deviceInfo = deviceInfo;
        this.kycRepository = kycRepository;
        this.userRepository = userRepository;
        this.cacheDir = context.getCacheDir().getAbsolutePath();
        this.serverUrl = context.getString(co.dalvevel.izmb.R.string.main_server_url);
    }

    //region reset
    public void reset() {
        // Leaves the card images, the attempt counters and validateResult as they are; only
        // frames, progress, upload result and inquiry result are cleared.
        this.frames.clear();
        this.uploadProgress.postValue(0);
        this.validationResult.postValue(null);
        this.inquiryResult.postValue(null);
    }
    //endregion

    //region help
    public boolean consumeShowHelp() {
        // Returns the stored flag and stores true whenever it was false. A false result therefore
        // comes back at most once.
        boolean flag = preferences.getBoolean("kycShowHelp");
        if (!flag) preferences.putBoolean("kycShowHelp", true);
        return flag;
    }

    public void clearResults() {
        // Removes only the video belonging to the current tracking id.
        this.getVideoFile().delete();
    }
    //endregion

    //region detectBackAsync,detectFrontAsync
    public void detectBackAsync(PictureResult picture) {
        // Detection runs on an io thread. Both a normal result and a thrown error end up in
        // backImage, the error wrapped as a LiveResponse.
        Observable.fromCallable(() -> detectBack(picture))
                .subscribeOn(Schedulers.io())
                .subscribe(this::publishBackResult, e -> publishBackResult(LiveResponse.of(e)));
    }

    private LiveResponse detectBack(PictureResult picture) {
        // Marks the back image as in progress before the slow decode and network call, so
        // observers can show a loading state.
        this.backImage.postValue(LiveResponse.of(null, LiveResponseStatus.IN_PROGRESS));
        Bitmap bitmap = BitmapUtils.decodeRotated(picture.getData(), picture.getRotation());
        Bitmap cropped = BitmapUtils.cropToSquare(bitmap);
        // The back side is detected on a 512x512 copy; the front uses 1080x1080. The returned
        // rectangle is in that copy's coordinates, and cropCard scales it back using the same
        // size.
        Bitmap scaled = BitmapUtils.scale(cropped, 512, 512);
        // Quality 30 keeps the detection upload small. The full-size square crop is kept in memory
        // for the final image.
        File scaledFile = BitmapUtils.saveJpegWithQuality(scaled, 30, cacheDir, "Scaled_Low_Back");
        // The decoded bitmap can be freed here. The square crop must stay alive until cropCard has
        // cut the card out of it.
        bitmap.recycle();

        // The boolean marks the side, false for back and true for front. The post-increment sends
        // the current attempt count.
        LiveResponse<DetectCardResponse> result = this.kycRepository.detectCard(trackingId, false, backAttempts++, scaledFile);
        // On success the card is cut from the square crop. On failure the repository response is
        // turned into an exception result.
        LiveResponse resultAsTaskResponse = result.isSuccessful()
                ? LiveResponse.of(cropCard(cropped, 512, result.getData()))
                : LiveResponse.of(result.toCustomException());
        cropped.recycle();
        scaled.recycle();
        return resultAsTaskResponse;
    }

    private void publishBackResult(LiveResponse response) {
        this.backImage.postValue(response);
    }

    public void detectFrontAsync(PictureResult picture) {
        Observable.fromCallable(() -> detectFront(picture))
                .subscribeOn(Schedulers.io())
                .subscribe(this::publishFrontResult, e -> publishFrontResult(LiveResponse.of(e)));
    }

    private LiveResponse detectFront(PictureResult picture) {
        this.frontImage.postValue(LiveResponse.of(null, LiveResponseStatus.IN_PROGRESS));
        Bitmap bitmap = BitmapUtils.decodeRotated(picture.getData(), picture.getRotation());
        Bitmap cropped = BitmapUtils.cropToSquare(bitmap);
        Bitmap scaled = BitmapUtils.scale(cropped, 1080, 1080);
        File scaledFile = BitmapUtils.saveJpegWithQuality(scaled, 30, cacheDir, "Scaled_Low_Front");
        bitmap.recycle();

        // Same flow as the back side, with the front flag set and its own attempt counter.
        LiveResponse<DetectCardResponse> result = this.kycRepository.detectCard(trackingId, true, frontAttempts++, scaledFile);
        LiveResponse resultAsTaskResponse = result.isSuccessful()
                ? LiveResponse.of(cropCard(cropped, 1080, result.getData()))
                : LiveResponse.of(result.toCustomException());
        cropped.recycle();
        scaled.recycle();
        return resultAsTaskResponse;
    }

    private void publishFrontResult(LiveResponse response) {
        this.frontImage.postValue(response);
    }

    //endregion

    //region setTrackingId,setUserInfo
    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setUserInfo(String nationalCode, String birthDate, String serialNumber) {
        this.nationalCode = nationalCode;
        this.birthDate = birthDate;
        this.serialNumber = serialNumber;
    }
    //endregion

    //region fetchWidgetToken
    public LiveData<LiveResponse<WidgetTokenResponse>> fetchWidgetToken(String requestKey) {
        return this.clubRepository.getWidgetToken(requestKey);
    }
    //endregion

    //region submitSignatureAsync,verifyCards
    public void submitSignatureAsync(Bitmap signature) {
        // The repository result is posted to validateResult on completion.
        Observable.fromCallable(() -> submitSignature(signature))
                .subscribeOn(Schedulers.io())
                .subscribe(this::publishValidateResult);
    }

    private LiveResponse submitSignature(Bitmap signature) {
        // The signature is shrunk to 256x256 and also saved as "sign" in the cache directory. The
        // bytes actually sent are compressed in memory at quality 40. They are then Base64-encoded
        // without line breaks.
        Bitmap scaled = BitmapUtils.scale(signature, 256, 256);
        BitmapUtils.saveJpegWithQuality(scaled, 40, cacheDir, "sign");
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, 40, outputStream);
        String encodedImage = Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);

        // Requires a completed inquiry, because its process and request ids tie the signature to
        // the earlier upload.
        InquiryResponse data = this.inquiryResult.getValue().getData();
        return this.kycRepository.validateIdentity(
                data.getProcessId(),
                data.getRequestId(),
                nationalCode, birthDate,
                serialNumber,
                encodedImage);
    }

    private void publishValidateResult(LiveResponse response) {
        this.validateResult.postValue(response);
    }

    public void verifyCards() {
        // On the first call there is no successful upload yet, so the cards and frames are
        // uploaded. Once an upload has succeeded, later calls query its status by process and
        // request id instead.
        LiveResponse cardFormData = this.validationResult.getValue();
        if (cardFormData != null && cardFormData.isSuccessful()) {
            Observable.fromCallable(() -> inquireValidation(cardFormData))
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::publishInquiryResult);
        } else {
            this.submitCardsAsync();
        }
    }

    public void submitCardsAsync() {
        Observable.fromCallable(this::submitIdCards)
                .subscribeOn(Schedulers.io())
                .subscribe(this::publishUploadResult);
    }


    private LiveResponse submitIdCards() {
        // Needs at least three frames. Since addFrame inserts at the front, these are the three
        // most recent captures, newest first.
        File frame1 = this.frames.get(0);
        File frame2 = this.frames.get(1);
        File frame3 = this.frames.get(2);

        // Both card images are re-saved at quality 90 for the final upload, so the detection steps
        // must have succeeded first. Passing this as the listener routes upload progress into
        // uploadProgress.
        File frontImage = BitmapUtils.saveJpegWithQuality(this.frontImage.getValue().getData(), 90, cacheDir, "idCardFront");
        File backImage = BitmapUtils.saveJpegWithQuality(this.backImage.getValue().getData(), 90, cacheDir, "idCardBack");
        return this.kycRepository.validateWithImages(trackingId, frontImage, backImage, frame1, frame2, frame3, this);
    }

    private void publishUploadResult(LiveResponse response) {
        this.validationResult.postValue(response);
    }

    // Maps the detected card rectangle from the detection image size back onto the square bitmap
    private Bitmap cropCard(Bitmap bitmap, double actualSize, DetectCardResponse cropPointResponse) {
        // Only a square bitmap can be mapped with one ratio; otherwise null is returned, which
        // hasFrontImage and hasBackImage treat as no image. For example, a 2160px square with a
        // 1080 detection size gives ratio 2.0, so x=100 and w=500 become 200 and 1000.
        if (bitmap.getWidth() == bitmap.getHeight()) {
            double ratio = bitmap.getHeight() / actualSize;
            return Bitmap.createBitmap(bitmap,
                    (int) (cropPointResponse.getX() * ratio),
                    (int) (cropPointResponse.getY() * ratio),
                    (int) (cropPointResponse.getW() * ratio),
                    (int) (cropPointResponse.getH() * ratio));
        } else return null;
    }
    //endregion

    //region inquireValidation,addFrame
    private LiveResponse inquireValidation(LiveResponse response) {
        return this.kycRepository.inquire(
                ((ValidationResponse) response.getData()).getProcessId(),
                ((ValidationResponse) response.getData()).getRequestId());
    }

    private void publishInquiryResult(LiveResponse response) {
        this.inquiryResult.postValue(response);
    }

    public void addFrame(Bitmap bitmap) {
        // Each frame is saved scaled to 480x640 under a numbered name.
        this.frames.add(0, BitmapUtils.saveScaledJpeg(bitmap, 480, 640, cacheDir, "frame" + frameIndex));
        frameIndex++;
    }

    public String getTrackingId() {
        return trackingId;
    }
    //endregion

    //region getUser,getVideoFile
    public LiveData<User> getUser() {
        return this.userRepository.getUserLiveData();
    }

    public File getVideoFile() {
        // The path depends on trackingId, so it must be set before recording or checking the
        // video.
        return new File(cacheDir + "/video-" + trackingId + ".mp4");
    }
    //endregion

    //region onProgress
    @Override
    public void onProgress(long startPosition, long contentLength, long eta, int percent) {
        // Only the percentage is kept; position, length and eta are ignored.
        this.uploadProgress.postValue(percent);
    }

    //endregion

    //region startKyc
    public LiveData<LiveResponse<StartResponse>> startKyc(String mobile) {
        // The Android id from DeviceInfo is sent with the mobile number.
        return this.kycRepository.startKyc(mobile, deviceInfo.getAndroidId());
    }
    //endregion

    //region parseWidgetId,buildWidgetUrl
    public boolean parseWidgetId(Uri uri) {
        // A null uri, a missing id or an empty id returns false and keeps the previous widgetId.
        String id = uri == null ? null : uri.getQueryParameter("id");

        if (id != null && !id.isEmpty()) {
            this.widgetId = id;
            return true;
        }
        return false;
    }

    public String buildWidgetUrl(String authToken, String kycToken) {
        // widgetId is encoded into the tu path segment. The auth and kyc tokens are appended as
        // query parameters, which the builder encodes.
        Uri.Builder builder = Uri.parse(serverUrl + "auto/lv/thirdparty/wrap?t=OTC&tu=/widget/frame/" + Uri.encode(widgetId))
                .buildUpon()
                .appendQueryParameter("auth", authToken)
                .appendQueryParameter("kycToken", kycToken);
        return builder.build().toString();
    }
    //endregion

    //region hasVideo,hasFrames,hasBackImage,hasFrontImage
    public boolean hasBackImage() {
        // A successful response with null data counts as missing, which covers a non-square crop
        // from cropCard.
        return this.backImage.getValue() != null
                && this.backImage.getValue().isSuccessful()
                && this.backImage.getValue().getData() != null;
    }

    public boolean hasFrontImage() {
        return this.frontImage.getValue() != null
                && this.frontImage.getValue().isSuccessful()
                && this.frontImage.getValue().getData() != null;
    }

    /**
     * Any single frame makes this true, although submitIdCards needs three.
     */
    public boolean hasFrames() {
        return !this.frames.isEmpty();
    }

    public boolean hasVideo() {
        File videoFile = getVideoFile();
        return videoFile.isFile() && videoFile.exists();
    }
    //endregion

    //region isInquiry...
    public boolean isInquiryFailed() {
        // Only a successful inquiry whose request status is "failed" counts. Errors and
        // in-progress responses return false.
        LiveResponse<InquiryResponse> result = this.inquiryResult.getValue();
        return result != null
                && result.getLiveStatus() == LiveResponseStatus.SUCCEED
                && result.getData() != null
                && result.getData().getRequestStatus().equals("failed");
    }

    /**
     * The inquiry is finished when the server status is either "failed" or "finished". Any other
     * status means it is still pending.
     */
    public boolean isInquiryDone() {
        LiveResponse<InquiryResponse> result = this.inquiryResult.getValue();
        return result != null
                && result.getLiveStatus() == LiveResponseStatus.SUCCEED
                && result.getData() != null
                && (result.getData().getRequestStatus().equals("failed")
                || result.getData().getRequestStatus().equals("finished"));
    }

    public boolean isSuccessMatched() {
        LiveResponse<InquiryResponse> result = this.inquiryResult.getValue();
        // isInquiryDone has already ruled out a null result and null data before getData is
        // dereferenced.
        return isInquiryDone() && result.getData().isSuccessMatched();
    }

    public boolean isSpoofing() {
        LiveResponse<InquiryResponse> result = this.inquiryResult.getValue();
        return isInquiryDone() && result.getData().isSpoofing();
    }
    //endregion
}
