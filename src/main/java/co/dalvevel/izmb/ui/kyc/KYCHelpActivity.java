/*
 * Shows the KYC help layout with one button that closes the screen. When the intent lacks the
 * first extra or sets it to false, the button's label is changed to exit; when first is true, the
 * layout's own label stays.
 */
package co.dalvevel.izmb.ui.kyc;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;

public class KYCHelpActivity extends BaseActivity {

    @BindView(R.id.btn)
    AppCompatButton button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_kyc);
        ButterKnife.bind(this);

        if ( !getIntent().getBooleanExtra("first", false ) ) {
            button.setText(R.string.exit);
        }
        
        button.setOnClickListener(this::closeHelp);
    }

    private void closeHelp(View view) {
        finish();
    }
}
