/*
 * A bottom sheet that shows a list of strings in a number picker and reports the chosen index and
 * string to a listener. newInstance puts the listener in a field. It puts the items both in a
 * field and in the arguments Bundle. setupDialog inflates the layout and binds views, then reloads
 * the items from the arguments when they are there, and finally sets the picker's range and
 * labels. Accept calls the listener if one is set; both buttons dismiss the sheet.
 */
package co.dalvevel.izmb.ui.otc;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.widget.MyNumberPicker;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ItemSelectorDialog extends BottomSheetDialogFragment {

    /**
     * index is the picker's value, counted from 0, and value is the string at that position in
     * items.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index, String value);
    }

    @BindView(R.id.npItem)
    MyNumberPicker npItem;

    private OnItemSelectedListener listener;

    /**
     * Starts empty; newInstance replaces it, and setupDialog replaces it again from the arguments
     * when present.
     */
    private List<String> items = new ArrayList<>();

    private static final String ARG_ITEMS = "items";

    /**
     * Sets the range to 0..size-1 and shows the strings as labels. For example, three items give
     * min 0 and max 2, with labels in list order. It must run after items are final, since it
     * reads them.
     */
    private void initPicker() {
        npItem.setMinValue(0);
        npItem.setMaxValue(items.size() - 1);
        String[] data = new String[items.size()];
        items.toArray(data);
        npItem.setDisplayedValues(data);
    }

    /**
     * The listener is set on a field directly; the items are also stored in the args Bundle.
     */
    public static ItemSelectorDialog newInstance(OnItemSelectedListener listener, List<String> items) {

        Bundle args = new Bundle();

        ItemSelectorDialog fragment = new ItemSelectorDialog();

        fragment.listener = listener;
        fragment.items = items;
        // A new ArrayList is made because putStringArrayList accepts only an ArrayList.
        args.putStringArrayList(ARG_ITEMS, new ArrayList<>(items));

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_item_selector, null);
        dialog.setContentView(contentView);

        dialog.setCanceledOnTouchOutside(true);
        // Binding targets the dialog, whose content view was set just above, so the picker and
        // buttons can be found in it.
        ButterKnife.bind(this, dialog);
        Bundle args = getArguments();
        // The arguments are read only when they hold a non-null list. Otherwise the items set by
        // newInstance stay in use.
        if (args != null && args.getStringArrayList(ARG_ITEMS) != null) {
            items = args.getStringArrayList(ARG_ITEMS);
        }
        initPicker();
    }

    @OnClick
    protected void onAcceptClick(View view) {
        // The listener lives only in a field and is not saved in the arguments. If the fragment is
        // recreated through its no-argument constructor, it is null and accept only dismisses.
        if (listener != null) {
            // The picker value serves both as the reported index and as the position used to look
            // up the string.
            listener.onItemSelected(npItem.getValue(), items.get(npItem.getValue()));
        }
        dismiss();
    }

    @OnClick
    protected void onCancelClick(View view) {
        dismiss();
    }
}
