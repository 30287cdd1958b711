/*
 * Binds CardPreviewFragment's two preview images, two remove icons and two side layouts. The
 * remove icons call deleteFrontBitmap and deleteBackBitmap, and btnAccept calls onAccept, each
 * through a debouncing listener. btnAccept is used only for its click and is not stored in a
 * field. unbind clears the stored fields and throws if called twice.
 */
package co.dalvevel.izmb.ui.kyc;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class CardPreviewFragment_ViewBinding implements Unbinder {
    private CardPreviewFragment target;

    public CardPreviewFragment_ViewBinding(CardPreviewFragment target, View view) {
        this.target = target;
        target.ivPreviewFront = Utils.findRequiredViewAsType(view, R.id.ivPreviewFront, "field 'ivPreviewFront'", ImageView.class);
        target.ivPreviewBack = Utils.findRequiredViewAsType(view, R.id.ivPreviewBack, "field 'ivPreviewBack'", ImageView.class);
        // The icon is looked up once so that the same view serves as the field and as the click
        // source for deleteFrontBitmap.
        View view2 = Utils.findRequiredView(view, R.id.ivRemoveFront, "field 'ivRemoveFront' and method 'deleteFrontBitmap'");
        target.ivRemoveFront = Utils.castView(view2, R.id.ivRemoveFront, "field 'ivRemoveFront'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteFrontBitmap();
            }
        });
        // Same pattern as the front icon, wired to deleteBackBitmap.
        View view3 = Utils.findRequiredView(view, R.id.ivRemoveBack, "field 'ivRemoveBack' and method 'deleteBackBitmap'");
        target.ivRemoveBack = Utils.castView(view3, R.id.ivRemoveBack, "field 'ivRemoveBack'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteBackBitmap();
            }
        });
        // The layouts are kept as plain View, so no cast is needed.
        target.layoutBack = Utils.findRequiredView(view, R.id.layoutBack, "field 'layoutBack'");
        target.layoutFront = Utils.findRequiredView(view, R.id.layoutFront, "field 'layoutFront'");
        // Looked up only to attach the onAccept click; the button is not stored.
        View view4 = Utils.findRequiredView(view, R.id.btnAccept, "method 'onAccept'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccept();
            }
        });
    }

    @Override
    public void unbind() {
        CardPreviewFragment target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivPreviewFront = null;
        target.ivPreviewBack = null;
        target.ivRemoveFront = null;
        target.ivRemoveBack = null;
        target.layoutBack = null;
        target.layoutFront = null;
    }
}
