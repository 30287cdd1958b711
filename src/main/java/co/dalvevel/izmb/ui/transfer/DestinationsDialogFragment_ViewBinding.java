package co.dalvevel.izmb.ui.transfer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class DestinationsDialogFragment_ViewBinding implements Unbinder {
    /**
     * dialog_destinations must contain a RecyclerView with id R.id.list, which setupList uses.
     */
    public DestinationsDialogFragment_ViewBinding(DestinationsDialogFragment target, View source) {
        target.list = Utils.f(source, R.id.list, "field 'list'", RecyclerView.class);
    }
}
