/*
 * Draws a QR code whose link names a payment destination and the typed amount, and can share that
 * image as a PNG. onCreate binds the views, builds the encoder and spinner adapter in initViews,
 * attaches listeners, starts loading deposits and draws a first code with an empty amount. Each
 * amount edit or spinner change goes through updateQrCode, which refreshes selectedDeposit. That
 * field then picks the transfer type and the parameter name in buildQrUrl, or falls back to the
 * user name as a mobile transfer. shareQrCode sends whatever qrBitmap last held, and when no
 * deposits exist the add-card button takes the place of the account picker.
 */
package co.dalvevel.izmb.ui.scanner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.DepositsViewModel;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.ui.common.LoggedInListener;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.util.ListUtils;
import co.dalvevel.izmb.widget.MyFormattedEditText;

import com.google.zxing.MultiFormatWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class GenerateBarcodeActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector, LoggedInListener {

    private MultiFormatWriter qrCodeWriter;
    private com.google.zxing.common.BitMatrix qrBitMatrix;
    private com.journeyapps.barcodescanner.BarcodeEncoder barcodeEncoder;
    /**
     * Latest rendered code; it stays null until an encode succeeds, and shareQrCode shares nothing
     * while it is null.
     */
    private Bitmap qrBitmap;

    @BindView(R.id.ivBarcode)
    ImageView ivBarcode;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.etAmount)
    MyFormattedEditText etAmount;
    @BindView(R.id.tvRials)
    TextView tvRials;
    @BindView(R.id.source_accounts_layout)
    ViewGroup sourceAccountsLayout;
    @BindView(R.id.spDeposits)
    Spinner depositsSpinner;
    @BindView(R.id.btnAddCard)
    Button btnAddCard;

    @Inject
    DepositsViewModel depositsViewModel;
    @Inject
    DynamicWidgetsViewModel widgetsViewModel;

    private DepositsAdapter depositsAdapter;
    /**
     * Whole-number screen density used to size the code: a density of 2.75 truncates to 2, which
     * gives a 400 by 400 pixel matrix in updateQrCode.
     */
    private int displayScale;
    /**
     * Null until a deposit is picked or loaded; while it is null, getTransferType answers
     * mobileTransfer and updateQrCode encodes defaultUsername instead of a deposit number.
     */
    private Deposit selectedDeposit;
    private String defaultUsername;

    private void startBankLoginActivity() {
        // Request code 1001; onActivityResult in this class reacts only to 1002, so the result of
        // this launch changes no state here.
        startActivityForResult(new Intent(this, BankLoginActivity.class), 1001);
    }

    private void startAddCardActivity() {
        // Request code 1002 is the one onActivityResult matches to add the returned card to the
        // spinner.
        startActivityForResult(new Intent(this, AddCardActivity.class), 1002);
    }

    private void shareQrCode() {
        try {
            // The bitmap goes to cache/images/qr.png; mkdirs does no harm when the folder already
            // exists.
            File file = new File(this.getCacheDir(), "images");
            file.mkdirs();
            try (FileOutputStream fos = new FileOutputStream(file + "/qr.png")) {
                // Stops before sharing when no code has been drawn yet or PNG compression reports
                // failure; the try-with-resources closes the stream either way.
                if (qrBitmap == null || !qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    return;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File imagePath = new File(this.getCacheDir(), "images");
        File newFile = new File(imagePath, "qr.png");
        // getUriForFile only accepts this authority and path if the app's FileProvider is
        // configured for them, and throws IllegalArgumentException otherwise.
        Uri contentUri = FileProvider.getUriForFile(this, "co.dalvevel.izmb.fileprovider", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Without the read grant, the receiving app could not open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, null));
        }
    }

    /**
     * The destination parameter name is getTransferType with Transfer removed, which matches what
     * ScannerActivity reads. A type 1 deposit gives srv=cardTransfer and card=<number>, type 0
     * gives deposit=<number>, and no deposit gives mobile=<username>.
     */
    private String buildQrUrl(String depositNumber, String transferType) {
        return new Uri.Builder()
                .scheme("http")
                .authority("qr.bank.example")
                .appendPath("")
                .appendQueryParameter("srv", transferType)
                .appendQueryParameter(getTransferType().replace("Transfer", ""), depositNumber)
                .toString();
    }

    /**
     * Before deposits arrive the spinner has no position, so the previous selectedDeposit (null at
     * start) and its fallbacks are used.
     */
    private void updateQrCode(String amount) {
        // Use current selected deposit (or default username)
        if (depositsSpinner.getSelectedItemPosition() != Spinner.INVALID_POSITION) {
            selectedDeposit = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
        }

        // The amount is concatenated raw after the built link: "1500" yields ...&amount=1500, and
        // an empty amount leaves amount= with no value.
        String qrUrl = buildQrUrl(selectedDeposit != null ? selectedDeposit.getDepositNumber() : defaultUsername, getTransferType())
                + "&amount=" + amount;

        try {
            // An encoding failure is only logged, so the previous image and qrBitmap stay in
            // place.
            qrBitMatrix = qrCodeWriter.encode(qrUrl, com.google.zxing.BarcodeFormat.QR_CODE, 200 * displayScale, 200 * displayScale);
            qrBitmap = barcodeEncoder.createBitmap(qrBitMatrix);
            ivBarcode.setImageBitmap(qrBitmap);
        } catch (com.google.zxing.WriterException e) {
            e.printStackTrace();
        }
    }

    private void loadDeposits() {
        // Optional extra naming the deposit to preselect; when it is null it matches no deposit.
        String selectedDepositNumber = getIntent().getStringExtra("depositNumber");
        // The observer is tied to this activity's lifecycle and reruns onDepositsLoaded for every
        // list emitted.
        depositsViewModel.loadDeposits(true, true, true).observe(this, deposits -> onDepositsLoaded(selectedDepositNumber, deposits));
    }

    /**
     * Deposit type 0 maps to depositTransfer and 1 to cardTransfer; any other type, or no deposit,
     * maps to mobileTransfer.
     */
    private String getTransferType() {
        if (selectedDeposit != null) {
            switch (selectedDeposit.getType()) {
                case 0:
                    return "depositTransfer";
                case 1:
                    return "cardTransfer";
            }
        }

        return "mobileTransfer";
    }

    private void setupListeners() {
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Redraws on every keystroke, using the edit text's amount rather than the raw
                // CharSequence.
                updateQrCode(etAmount.getAmount());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        depositsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                updateQrCode(etAmount.getAmount());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void initViews() {
        // Falls back to a dash when no user is available, so the link always carries a destination
        // value.
        defaultUsername = widgetsViewModel.getUser() != null ? widgetsViewModel.getUser().getUsername() : "-";

        depositsAdapter = new DepositsAdapter(this);
        depositsSpinner.setAdapter(depositsAdapter);

        qrCodeWriter = new MultiFormatWriter();
        barcodeEncoder = new com.journeyapps.barcodescanner.BarcodeEncoder();

        // The int cast drops the fractional part of the density.
        displayScale = (int) getResources().getDisplayMetrics().density;
    }

    private void onDepositsLoaded(String selectedDepositNumber, List<Deposit> deposits) {
        // Clearing first keeps repeated emissions from stacking duplicate entries; a null list
        // leaves the adapter empty and the layout visibility unchanged.
        depositsAdapter.clear();

        if (deposits != null) {
            // An empty list swaps the account picker for the add-card button and draws no new
            // code.
            if (deposits.size() == 0) {
                btnAddCard.setVisibility(View.VISIBLE);
                sourceAccountsLayout.setVisibility(View.GONE);
            } else {
                depositsAdapter.addAll(deposits);
                // Finds the position of the deposit whose number equals the intent extra, then
                // selects it.
                int selectedPosition = deposits.indexOf(ListUtils.findFirst(deposits,
                        deposit -> deposit.getDepositNumber().equals(selectedDepositNumber)));

                depositsSpinner.setSelection(selectedPosition);
                // If the spinner still reports no selection, the first loaded deposit becomes the
                // source for the code.
                selectedDeposit = depositsSpinner.getSelectedItemPosition() != Spinner.INVALID_POSITION ? depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition()) : deposits.get(0);
                updateQrCode(etAmount.getAmount());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful card addition is handled: the account picker is shown again, and the
        // returned BankCard, if present, is appended to the spinner's items.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
            if (data != null) {
                BankCard bankCard = (BankCard) data.getSerializableExtra("BankCard");
                if (bankCard != null) {
                    depositsAdapter.add(bankCard);
                }
            }
        }
    }

    @OnClick
    public void onAddNewCardClick() {
        // The dialog receives two callbacks, one starting bank login and one starting card
        // addition, each launched for a result.
        AddCardDialog.newInstance(this::startBankLoginActivity, this::startAddCardActivity)
                .show(getFragmentManager(), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_barcode);

        // Views must be bound before initViews, which attaches the adapter to the spinner.
        ButterKnife.bind(this);

        initViews();
        setupListeners();

        loadDeposits();
        // Draws an initial code with an empty amount before the asynchronous deposit load
        // completes.
        updateQrCode("");
    }

    @OnClick
    protected void onShareClick(View v) {
        shareQrCode();
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    public void onLoggedIn() {
        // After login, the account picker replaces the add-card button.
        super.onLoggedIn();
        btnAddCard.setVisibility(View.GONE);
        sourceAccountsLayout.setVisibility(View.VISIBLE);
    }
}
