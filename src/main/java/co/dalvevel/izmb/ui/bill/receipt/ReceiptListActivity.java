/*
 * Shows one receipt per paid bill passed in the launching intent and offers a share action for the
 * list. onCreate pairs the "Bills" extra with the "Items" payment results by index and wraps each
 * pair in a ReceiptItem. It then appends each ReceiptItem to a ReceiptAdapter that stamps every
 * row with the "Source" extra and today's date from CalendarUtils.
 */
package co.dalvevel.izmb.ui.bill.receipt;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.bill.PayBillsResponse;
import co.dalvevel.izmb.model.Bill;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class ReceiptListActivity extends BaseActivity {
    @BindView(android.R.id.list)
    RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_list);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);

        String source = getIntent().getStringExtra("Source");
        ArrayList items = (ArrayList) getIntent().getSerializableExtra("Items");
        ArrayList<Bill> bills = ((ArrayList<Bill>) getIntent().getSerializableExtra("Bills"));

        ReceiptAdapter adapter = new ReceiptAdapter(source, CalendarUtils.persianFromCalendar(Calendar.getInstance()).getFormattedDate());
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Pairing is by index, so Items must have at least as many elements as Bills, and each
        // element must be a PayBillsResponse.BillPaymentItem. Otherwise get or the cast throws.
        for (int index = 0; index < bills.size(); index++) {
            Bill bill = bills.get(index);
            PayBillsResponse.BillPaymentItem billItem = (PayBillsResponse.BillPaymentItem) items.get(index);
            ReceiptItem item = new ReceiptItem(bill.getBillId(), bill.getPaymentId(), billItem.getStatus(), billItem.getMessage(), billItem.getFollowupCode());

            // getItemCount() returns the current item count, so each receipt is appended and follows the
            // order of Bills.
            adapter.addItem(adapter.getItemCount(), item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_receipt, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            // The share intent is built from the list view. A null result shows an error dialog
            // instead of the chooser, and the item counts as handled either way.
            Intent shareIntent = BitmapUtils.createShareIntent(this, list);
            if (shareIntent == null)
                new MessageDialog(this, getString(R.string.err_can_not_share));
            else
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_receipt)));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
