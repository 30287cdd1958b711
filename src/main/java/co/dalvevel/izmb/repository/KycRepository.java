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

public class KycRepository {
    /**
     * Data validation service, used by inquire and validateWithImages.
     */
    private final KycDataValidationService api;

    private final ErrorMapper errorMapper;

    /**
     * Process service, used by detectCard, startKyc, uploadBasic and validateIdentity.
     */
    private final KycProcessService kycApi;

    private final UserDao userDao;

    public KycRepository(KycDataValidationService api, ErrorMapper errorMapper, KycProcessService kycApi, UserDao userDao) {
        this.api = api;
        this.errorMapper = errorMapper;
        this.kycApi = kycApi;
        this.userDao = userDao;
    }

    /**
     * Returns null for a null file instead of throwing. The part's form name is partName and its
     * filename is the file's own name.
     */
    private MultipartBody.Part createImagePart(File file, String partName) {
        if (file == null) {
            return null;
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }

    /**
     * Builds the same part as createImagePart, but wraps the body in ProgressRequestBody with the
     * given listener, which may be null.
     */
    private MultipartBody.Part createProgressImagePart(File file, String partName, ProgressRequestListener progressRequestListener) {
        if (file == null) {
            return null;
        }
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(RequestBody.create(MediaType.parse("image/*"), file), progressRequestListener);
        return MultipartBody.Part.createFormData(partName, file.getName(), progressRequestBody);
    }

    /**
     * Returns null when no user is stored, and that null is then passed on as the username.
     */
    private String currentUsername() {
        User user = userDao.getUser();
        return user == null ? null : user.getUsername();
    }

    /**
     * file must not be null: file.getName() is called before the request, and only IOException is
     * caught, so a NullPointerException reaches the caller.
     */
    public LiveResponse<DetectCardResponse> detectCard(String requestId, boolean isFront, int currentFrame, File file) {
        try {
            createImagePart(file, file.getName());
            // The image is sent as the part named "file", together with the request id, username,
            // side flag and frame index.
            Response<DetectCardResponse> response = kycApi.detectCard(requestId, currentUsername(), isFront, currentFrame, createImagePart(file, "file")).execute();
            return response.isSuccessful()
                    ? LiveResponse.of(response.body())
                    : LiveResponse.of(errorMapper.mapErrorResponse(response.errorBody()));
        } catch (IOException e) {
            // The IOException is wrapped as is, not passed through errorMapper, unlike startKyc's
            // onFailure.
            return LiveResponse.of(e);
        }
    }

    public LiveResponse<InquiryResponse> inquire(String requestId, String trackingId) {
        try {
            // This is a blocking lookup of one validation by request id and tracking id for the
            // current username.
            Response<InquiryResponse> response = api.getValidationInquiry(currentUsername(), requestId, trackingId).execute();
            return response.isSuccessful()
                    ? LiveResponse.of(response.body())
                    : LiveResponse.of(errorMapper.mapErrorResponse(response.errorBody()));
        } catch (IOException e) {
            return LiveResponse.of(e);
        }
    }

    public LiveData<LiveResponse<StartResponse>> startKyc(String mobile, String device) {
        final MutableLiveData<LiveResponse<StartResponse>> result = new MutableLiveData<>();
        // setValue needs the main thread, so startKyc must be called there.
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        StartRequest startRequest = new StartRequest(mobile, device);
        // mobile is passed both as a separate argument and inside StartRequest.
        this.kycApi.startKycProcess(mobile, startRequest).enqueue(new retrofit2.Callback<StartResponse>() {
            @Override
            public void onResponse(Call<StartResponse> call, Response<StartResponse> response) {
                MutableLiveData target = result;
                LiveResponse liveResponse;
                // Here a null response.body() also takes the error path; the synchronous methods do
                // not check for it.
                if (response.isSuccessful() && response.body() != null) {
                    liveResponse = LiveResponse.of(response.body());
                } else {
                    liveResponse = LiveResponse.of(errorMapper.mapErrorResponse(response.errorBody()));
                }
                target.setValue(liveResponse);
            }

            @Override
            public void onFailure(Call<StartResponse> call, Throwable t) {
                // A transport failure is mapped to an error here, so observers always get a final
                // value after IN_PROGRESS.
                result.setValue(LiveResponse.of(KycRepository.this.errorMapper.mapThrowable(t)));
            }
        });
        return result;
    }

    /**
     * file must not be null. The part's form name is the file's own name, so for "photo.jpg" both
     * the name and the filename are "photo.jpg". No username is sent with this upload.
     */
    public LiveResponse<BasicResponse> uploadBasic(String requestId, File file) {
        MultipartBody.Part requestFile = createImagePart(file, file.getName());
        try {
            Response<BasicResponse> response = kycApi.uploadProcessDocument(requestId, requestFile).execute();
            return response.isSuccessful()
                    ? LiveResponse.of(response.body())
                    : LiveResponse.of(errorMapper.mapErrorResponse(response.errorBody()));
        } catch (IOException e) {
            return LiveResponse.of(e);
        }
    }

    public LiveResponse<ValidateResponse> validateIdentity(String requestId, String trackingId, String nationalPicURLValidateCode, String serial, String birthDate, String faceSignature) {
        FullValidateRequest fullValidateRequest = new FullValidateRequest();
        // The body's request id field is set from trackingId, while requestId goes to the API as a
        // separate argument.
        fullValidateRequest.setRequestId(trackingId);
        // nationalPicURLValidateCode fills the national code field of the request.
        fullValidateRequest.setNationalCode(nationalPicURLValidateCode);
        fullValidateRequest.setSerial(serial);
        fullValidateRequest.setBirthDate(birthDate);
        // faceSignature is sent as the Base64 signature field.
        fullValidateRequest.setSignBase64(faceSignature);
        try {
            Response<ValidateResponse> response = kycApi.fullValidateProcess(requestId, currentUsername(), fullValidateRequest).execute();
            return response.isSuccessful()
                    ? LiveResponse.of(response.body())
                    : LiveResponse.of(errorMapper.mapErrorResponse(response.errorBody()));
        } catch (IOException e) {
            return LiveResponse.of(e);
        }
    }

    public LiveResponse<ValidationResponse> validateWithImages(String trackingId, File nationalPicFront, File nationalPicBack, File idCardFrame1, File idCardFrame2, File idCardFrame3, ProgressRequestListener progressRequestListener) {
        // All five files must be non-null: a null file yields a null part, and the body() casts
        // below would then throw a NullPointerException that is not caught. The parts are built
        // without a listener so that the single listener is attached through
        // ProgressRequestHandler instead.
        MultipartBody.Part frontImagePart = createProgressImagePart(nationalPicFront, "idCardFront", null);
        MultipartBody.Part backImagePart = createProgressImagePart(nationalPicBack, "idCardBack", null);
        MultipartBody.Part frame1ImagePart = createProgressImagePart(idCardFrame1, "frame1", null);
        MultipartBody.Part frame2ImagePart = createProgressImagePart(idCardFrame2, "frame2", null);
        MultipartBody.Part frame3ImagePart = createProgressImagePart(idCardFrame3, "frame3", null);
        // progress of all five uploads is reported through one listener
        ProgressRequestHandler.start(progressRequestListener,
                (ProgressRequestBody) frontImagePart.body(),
                (ProgressRequestBody) backImagePart.body(),
                (ProgressRequestBody) frame1ImagePart.body(),
                (ProgressRequestBody) frame2ImagePart.body(),
                (ProgressRequestBody) frame3ImagePart.body());
        try {
            // The parts are sent as idCardFront, idCardBack and frame1 to frame3, together with
            // the username and trackingId.
            Response<ValidationResponse> response = api.uploadValidationData(currentUsername(), trackingId, frontImagePart, backImagePart, frame1ImagePart, frame2ImagePart, frame3ImagePart).execute();
            return response.isSuccessful()
                    ? LiveResponse.of(response.body())
                    : LiveResponse.of(errorMapper.mapErrorResponse(response.errorBody()));
        } catch (IOException e) {
            return LiveResponse.of(e);
        }
    }
}
