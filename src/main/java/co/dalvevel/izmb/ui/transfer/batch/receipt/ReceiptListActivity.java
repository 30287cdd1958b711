/*
 * Shows the receipt of a finished batch transfer. onCreate takes the BatchTransferResponse from
 * the launching intent and hands it to a ReceiptAdapter on a vertical list. The menu offers
 * closing with RESULT_OK, or sharing through an intent built from the list view.
 */
package co.dalvevel.izmb.ui.transfer.batch.receipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.widget.MessageDialog;

public class ReceiptListActivity extends BaseActivity {

    @BindView(android.R.id.list)
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_transfer_receipt);
        // The list field stays null until ButterKnife.bind runs, so this must come before the
        // adapter setup below.
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);

        // The launcher must put the response under the "Items" key. A missing extra yields null,
        // which setResponse does not accept.
        BatchTransferResponse response = (BatchTransferResponse) getIntent().getSerializableExtra("Items");

        ReceiptAdapter adapter = new ReceiptAdapter();
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setResponse(response);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_receipt, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                setResult(Activity.RESULT_OK);
                finish();
                return true;
            case R.id.action_share:
                // A null intent means the list could not be turned into shareable content, and the
                // error message branch runs instead of the chooser.
                Intent intent = BitmapUtils.createShareIntent(this, list);
                if (intent == null) {
                    new MessageDialog(this, getString(R.string.err_can_not_share));
                } else {
                    startActivity(Intent.createChooser(intent, getString(R.string.share_receipt)));
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
