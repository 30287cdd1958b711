package co.dalvevel.izmb.ui.kyc;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binds the preview views by id. The two remove icons call deleteFrontBitmap and deleteBackBitmap,
 * and layoutFront and layoutBack are bound as plain View.
 */
public class CardPreviewFragment_ViewBinding implements Unbinder {
    public CardPreviewFragment_ViewBinding(CardPreviewFragment target, View view) {
        target.ivPreviewFront = Utils.f(view, R.id.ivPreviewFront, "field 'ivPreviewFront'", ImageView.class);
        target.ivPreviewBack = Utils.f(view, R.id.ivPreviewBack, "field 'ivPreviewBack'", ImageView.class);
        View view2 = Utils.e(view, R.id.ivRemoveFront, "field 'ivRemoveFront' and method 'deleteFrontBitmap'");
        target.ivRemoveFront = Utils.c(view2, R.id.ivRemoveFront, "field 'ivRemoveFront'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.deleteFrontBitmap();
            }
        });
        View view3 = Utils.e(view, R.id.ivRemoveBack, "field 'ivRemoveBack' and method 'deleteBackBitmap'");
        target.ivRemoveBack = Utils.c(view3, R.id.ivRemoveBack, "field 'ivRemoveBack'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.deleteBackBitmap();
            }
        });
        target.layoutBack = Utils.e(view, R.id.layoutBack, "field 'layoutBack'");
        target.layoutFront = Utils.e(view, R.id.layoutFront, "field 'layoutFront'");
        // btnAccept here is only a click target, kept in no field, and calls onAccept.
        View view4 = Utils.e(view, R.id.btnAccept, "method 'onAccept'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View p0) {
                target.onAccept();
            }
        });
    }
}
