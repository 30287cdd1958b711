package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.ProgressRequestBody;
import co.dalvevel.izmb.api.model.ProgressRequestHandler;
import co.dalvevel.izmb.api.model.ProgressRequestListener;
import co.dalvevel.izmb.api.model.kyc.DetectCardResponse;
import co.dalvevel.izmb.api.model.kyc.FullValidateRequest;
import co.dalvevel.izmb.api.model.kyc.InquiryResponse;
import co.dalvevel.izmb.api.model.kyc.StartRequest;
import co.dalvevel.izmb.api.model.kyc.StartResponse;
import co.dalvevel.izmb.api.model.kyc.ValidateResponse;
import co.dalvevel.izmb.api.model.kyc.ValidationResponse;
import co.dalvevel.izmb.db.dao.UserDao;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.KycDataValidationService;
import co.dalvevel.izmb.service2.KycProcessService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import java.io.File;
import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Wraps the KYC data-validation and process services. Every method except startKyc returns its
 * result directly and turns an IOException into a LiveResponse instead of throwing. startKyc
 * returns LiveData that is filled in from a callback.
 */
public class KycService {
    private final KycDataValidationService api;

    private final ErrorMapper errorMapper;

    private final KycProcessService kycApi;

    private final UserDao userStore;

    public KycService(KycDataValidationService api, ErrorMapper errorMapper, KycProcessService kycApi, UserDao userStore) {
        this.api = api;
        this.errorMapper = errorMapper;
        this.kycApi = kycApi;
        this.userStore = userStore;
    }

    private MultipartBody.Part createImagePart(File file, String partName) {
        if (file == null) {
            return null;
        }
        RequestBody body = RequestBody.create(MediaType.d("image/*"), file);
        return MultipartBody.Part.d(partName, file.getName(), body);
    }

    /**
     * Like createImagePart, but the body is wrapped in a ProgressRequestBody so upload progress
     * can reach a listener. validateWithImages passes null here and attaches its listener
     * afterwards.
     */
    private MultipartBody.Part createProgressImagePart(File file, String partName, ProgressRequestListener progressRequestListener) {
        if (file == null) {
            return null;
        }
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(RequestBody.create(MediaType.d("image/*"), file), progressRequestListener);
        return MultipartBody.Part.d(partName, file.getName(), progressRequestBody);
    }

    /**
     * Returns null when no user is stored, and that null is then sent as the username.
     */
    private String currentUsername() {
        User user = userStore.getUser();
        return user == null ? null : user.getUsername();
    }

    public LiveResponse<DetectCardResponse> detectCard(String requestId, boolean isFront, int currentFrame, File file) {
        try {
            createImagePart(file, file.getName());
            // The part is named "file" here, whereas uploadBasic names its part after the file
            // itself.
            Response<DetectCardResponse> response = kycApi.detectCard(requestId, currentUsername(), isFront, currentFrame, createImagePart(file, "file")).b();
            return response.e()
                    ? LiveResponse.of(response.a())
                    : LiveResponse.of(errorMapper.mapErrorResponse(response.d()));
        } catch (IOException e) {
            return LiveResponse.of(e);
        }
    }

    public LiveResponse<InquiryResponse> inquire(String requestId, String trackingId) {
        try {
            Response<InquiryResponse> response = api.getValidationInquiry(currentUsername(), requestId, trackingId).b();
            return response.e()
                    ? LiveResponse.of(response.a())
                    : LiveResponse.of(errorMapper.mapErrorResponse(response.d()));
        } catch (IOException e) {
            return LiveResponse.of(e);
        }
    }

    public LiveData<LiveResponse<StartResponse>> startKyc(String requestId, String nationalCode) {
        final MutableLiveData<LiveResponse<StartResponse>> result = new MutableLiveData<>();
        result.m(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        StartRequest startRequest = new StartRequest(requestId, nationalCode);
        // requestId is passed both as a separate argument and inside StartRequest.
        this.kycApi.startKycProcess(requestId, startRequest).v0(new retrofit2.Callback<StartResponse>() {
            @Override
            public void a(Call<StartResponse> call, Response<StartResponse> response) {
                MutableLiveData target = result;
                LiveResponse liveResponse;
                // Here a null response.a() also takes the error path; the synchronous methods do
                // not check for it.
                if (response.e() && response.a() != null) {
                    liveResponse = LiveResponse.of(response.a());
                } else {
                    liveResponse = LiveResponse.of(errorMapper.mapErrorResponse(response.d()));
                }
                target.m(liveResponse);
            }

            @Override
            public void b(Call<StartResponse> call, Throwable t) {
                // Failures with no server reply go through mapThrowable, not mapErrorResponse.
                result.m(LiveResponse.of(KycService.this.errorMapper.mapThrowable(t)));
            }
        });
        return result;
    }

    public LiveResponse<BasicResponse> uploadBasic(String requestId, File file) {
        // The field name of this part is the file's own name.
        MultipartBody.Part requestFile = createImagePart(file, file.getName());
        try {
            Response<BasicResponse> response = kycApi.uploadProcessDocument(requestId, requestFile).b();
            return response.e()
                    ? LiveResponse.of(response.a())
                    : LiveResponse.of(errorMapper.mapErrorResponse(response.d()));
        } catch (IOException e) {
            return LiveResponse.of(e);
        }
    }

    public LiveResponse<ValidateResponse> validateIdentity(String requestId, String trackingId, String nationalPicURLValidateCode, String serial, String birthDate, String faceSignature) {
        FullValidateRequest fullValidateRequest = new FullValidateRequest();
        // Field mapping is not one to one: trackingId fills the request's requestId,
        // nationalPicURLValidateCode fills nationalCode and faceSignature fills signBase64.
        // requestId travels separately.
        fullValidateRequest.setRequestId(trackingId);
        fullValidateRequest.setNationalCode(nationalPicURLValidateCode);
        fullValidateRequest.setSerial(serial);
        fullValidateRequest.setBirthDate(birthDate);
        fullValidateRequest.setSignBase64(faceSignature);
        try {
            Response<ValidateResponse> response = kycApi.fullValidateProcess(requestId, currentUsername(), fullValidateRequest).b();
            return response.e()
                    ? LiveResponse.of(response.a())
                    : LiveResponse.of(errorMapper.mapErrorResponse(response.d()));
        } catch (IOException e) {
            return LiveResponse.of(e);
        }
    }

    public LiveResponse<ValidationResponse> validateWithImages(String tranckingId, File nationalPicFront, File personalPhoto, File idCardFrame1, File idCardFrame2, File idCardFrame3, ProgressRequestListener progressRequestListener) {
        // Parts are built without a listener; the ProgressRequestHandler call below attaches
        // progressRequestListener to all five.
        MultipartBody.Part frontImagePart = createProgressImagePart(nationalPicFront, "idCardFront", null);
        // personalPhoto is sent under the field name idCardBack.
        MultipartBody.Part backImagePart = createProgressImagePart(personalPhoto, "idCardBack", null);
        MultipartBody.Part frame1ImagePart = createProgressImagePart(idCardFrame1, "frame1", null);
        MultipartBody.Part frame2ImagePart = createProgressImagePart(idCardFrame2, "frame2", null);
        MultipartBody.Part frame3ImagePart = createProgressImagePart(idCardFrame3, "frame3", null);
        // progress of all five uploads is reported through one listener
        ProgressRequestHandler.start(progressRequestListener,
                (ProgressRequestBody) frontImagePart.a(),
                (ProgressRequestBody) backImagePart.a(),
                (ProgressRequestBody) frame1ImagePart.a(),
                (ProgressRequestBody) frame2ImagePart.a(),
                (ProgressRequestBody) frame3ImagePart.a());
        try {
            // Part order must match uploadValidationData's parameters: front, back, then frames
            // one to three.
            Response<ValidationResponse> response = api.uploadValidationData(currentUsername(), tranckingId, frontImagePart, backImagePart, frame1ImagePart, frame2ImagePart, frame3ImagePart).b();
            return response.e()
                    ? LiveResponse.of(response.a())
                    : LiveResponse.of(errorMapper.mapErrorResponse(response.d()));
        } catch (IOException e) {
            return LiveResponse.of(e);
        }
    }
}
