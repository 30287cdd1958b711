/*
 * Assigns a KycRepository to the uploader field of an existing KycVideoUploadService instance.
 */
package co.dalvevel.izmb.ui.kyc;

import co.dalvevel.izmb.repository.KycRepository;

public final class KycVideoUploadServiceInjector {
    public static void injectRepository(KycVideoUploadService instance, KycRepository repository) {
        instance.uploader = repository;
    }
}
