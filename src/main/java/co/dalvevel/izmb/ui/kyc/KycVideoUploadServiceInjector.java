package co.dalvevel.izmb.ui.kyc;

import co.dalvevel.izmb.repository.KycService;

/**
 * Assigns the uploader field directly, so the field must stay visible within this package.
 */
public final class KycVideoUploadServiceInjector {
    public static void injectRepository(KycVideoUploadService instance, KycService repository) {
        instance.uploader = repository;
    }
}
