/*
 * Shows a non-cancelable dialog that waits for a fingerprint and reports success to the hosting
 * context. While the dialog is built, createKey generates an AES key in the Android keystore that
 * needs user authentication. initCipher then opens an encrypting cipher with that key, and the
 * cipher is handed to FingerprintManagerCompat so that a scan unlocks the key. The authentication
 * callbacks update the sensor text and icon, and on success a 500 ms delay passes before the
 * host's FingerprintLoginCallback is told. The keyStore field carries state from createKey to
 * initCipher, so they must run in that order, and the shared CancellationSignal is cancelled when
 * the dialog is dismissed.
 */
package co.dalvevel.izmb.ui.login;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import androidx.core.os.CancellationSignal;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerprintLoginDialogFragment extends DialogFragment {

    /**
     * Filled by the generated view binding from the view inflated in onCreateDialog; it shows the
     * prompt and later the error or success text and icon.
     */
    @BindView(R.id.tvTouchSensor)
    TextView touchSensorButton;

    /**
     * Created in onCreateDialog and passed to authenticate; onDismiss cancels it to stop the
     * sensor listening, so onDismiss relies on onCreateDialog having run.
     */
    private CancellationSignal cancellationSignal;

    /**
     * Set in onAttach only when the host context implements FingerprintLoginCallback, and left
     * null otherwise.
     */
    private FingerprintLoginCallback callback;

    /**
     * Obtained in createKey and loaded again in initCipher; initCipher needs createKey to have run
     * first, or keyStore is still null.
     */
    private KeyStore keyStore;
    /**
     * Rebuilt on every initCipher call and wrapped in the CryptoObject, which ties the fingerprint
     * authentication to this cipher.
     */
    private Cipher cipher;

    /**
     * Returns true when the cipher is ready to encrypt with the "IZMB_KEY" key. Returns false when
     * the key has been permanently invalidated, for example by a change to the enrolled
     * fingerprints. Any other keystore or crypto failure becomes a RuntimeException. The
     * transformation must match the CBC block mode and PKCS7 padding that createKey declares for
     * the key, or init rejects it.
     */
    @TargetApi(23)
    private boolean initCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException nsape) {
            throw new RuntimeException("Failed to get Cipher", nsape);
        }

        try {
            // Loading with a null parameter is how the Android keystore is opened; it has no file
            // or password.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("IZMB_KEY", null);
            // Because the key requires user authentication, the cipher initialised here becomes
            // usable only after a fingerprint scan authorises it.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (NoSuchAlgorithmException | CertificateException | UnrecoverableKeyException | KeyStoreException |
                InvalidKeyException | IOException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Generates an AES key under "IZMB_KEY" each time the dialog is built. The key is allowed for
     * encrypt and decrypt with CBC and PKCS7 padding. This method also sets keyStore, which
     * initCipher reads.
     */
    @TargetApi(23)
    private void createKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }

        try {
            keyStore.load(null);
            // setUserAuthenticationRequired(true) is what restricts use of the key to after a
            // successful user authentication, here the fingerprint scan.
            keyGenerator.init(new
                    KeyGenParameterSpec.Builder("IZMB_KEY",
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (IOException | NoSuchAlgorithmException | CertificateException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Factory that attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static FingerprintLoginDialogFragment newInstance() {
        Bundle bundle = new Bundle();

        FingerprintLoginDialogFragment dialog = new FingerprintLoginDialogFragment();
        dialog.setArguments(bundle);

        return dialog;
    }


    /**
     * A host that does not implement FingerprintLoginCallback is tolerated: the cast failure is
     * printed and callback stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            callback = (FingerprintLoginCallback) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists here because DialogFragment builds it before the view. This
        // line stops touches outside from closing it, matching setCancelable(false) on the
        // builder.
        getDialog().setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Builds the dialog and starts authentication in one pass. Binding must come before
     * touchSensorButton is used, and the key must exist before initCipher. When initCipher returns
     * false no authentication starts; the dialog still appears but never reacts to the sensor.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_fingerprint_login, null);

        ButterKnife.bind(this, dialogView);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setView(dialogView);

        Drawable fingerprintDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(getActivity(), R.drawable.ic_fingerprint_white_24dp);
        // Tints the white fingerprint icon with the theme's colorPrimary; MULTIPLY keeps the
        // icon's shape and takes the theme colour.
        fingerprintDrawable.setColorFilter(ViewUtils.getThemeAttributeValue(getActivity(), R.attr.colorPrimary), PorterDuff.Mode.MULTIPLY);
        touchSensorButton.setCompoundDrawablesWithIntrinsicBounds(null, null, fingerprintDrawable, null);

        cancellationSignal = new CancellationSignal();


        androidx.core.hardware.fingerprint.FingerprintManagerCompat fingerprintManager = androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(getActivity());

        createKey();
        // Error and help messages are shown only while the fragment still has an activity, since
        // getActivity() returns null after detach.
        if (initCipher())
            fingerprintManager.authenticate(new androidx.core.hardware.fingerprint.FingerprintManagerCompat.CryptoObject(cipher), 0, cancellationSignal, new androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    super.onAuthenticationError(errMsgId, errString);
                    if (getActivity() != null)
                        new MessageDialog(getActivity(), errString.toString());
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    touchSensorButton.setText(getString(R.string.err_invalid_fingerprint));
                    touchSensorButton.setTextColor(Color.parseColor("#F4511E"));
                    touchSensorButton.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(getActivity(), R.drawable.ic_error_orange_24dp), null);
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    super.onAuthenticationHelp(helpMsgId, helpString);
                    if (getActivity() != null)
                        new MessageDialog(getActivity(), helpString.toString());
                }

                @Override
                public void onAuthenticationSucceeded(androidx.core.hardware.fingerprint.FingerprintManagerCompat.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    touchSensorButton.setText(getString(R.string.success_fingerprint_login));
                    touchSensorButton.setTextColor(Color.parseColor("#009688"));
                    touchSensorButton.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(getActivity(), R.drawable.ic_check_circle_teal_24dp), null);

                    // The 500 ms delay keeps the success text and icon on screen before the host
                    // is notified.
                    new Handler().postDelayed(FingerprintLoginDialogFragment.this::notifyCallbackSuccess, 500);
                }
            }, null);

        return builder.create();
    }

    /**
     * callback is null when the context passed to onAttach did not implement
     * FingerprintLoginCallback; dismiss() is called instead.
     */
    private void notifyCallbackSuccess() {
        if (callback != null)
            callback.onFingerprintSuccess(this);
        else
            dismiss();
    }

    /**
     * Bound by the generated binding to the android.R.id.button2 view in the dialog layout.
     * Dismissing triggers onDismiss, which cancels the pending authentication.
     */
    @OnClick
    public void onCancelClick() {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling before calling super stops the sensor, so the authentication ends together
        // with the dialog.
        cancellationSignal.cancel();
        super.onDismiss(dialog);
    }

    /**
     * Implemented by the host context; onFingerprintSuccess receives this fragment.
     */
    public interface FingerprintLoginCallback {
        void onFingerprintSuccess(DialogFragment dialog);
    }
}
