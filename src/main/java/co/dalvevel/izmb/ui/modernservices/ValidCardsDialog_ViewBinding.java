package co.dalvevel.izmb.ui.modernservices;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ValidCardsDialog_ViewBinding implements Unbinder {

    public ValidCardsDialog_ViewBinding(ValidCardsDialog target, View source) {

        target.list = Utils.f(source,
                R.id.list,
                "field 'list'",
                RecyclerView.class);

    }
}
