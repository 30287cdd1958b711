/*
 * Binds CaptureFragment's views. The constructor looks up each view by id in the inflated layout,
 * casts it and stores it in the fragment's field. btnAccept is also wired to onAcceptClicked
 * through a debouncing listener. unbind clears the same fields and fails if it is called a second
 * time. ivFlash is only bound here; its click handler is set by the fragment itself.
 */
package co.dalvevel.izmb.ui.kyc;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

import com.otaliastudios.cameraview.CameraView;

public class CaptureFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to detect a second call.
     */
    private CaptureFragment target;

    public CaptureFragment_ViewBinding(CaptureFragment target, View view) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type; the quoted text names the field in that error.
        target.cardView = Utils.findRequiredViewAsType(view, R.id.cardView, "field 'cardView'", CardView.class);
        target.cameraView = Utils.findRequiredViewAsType(view, R.id.cameraView, "field 'cameraView'", CameraView.class);
        target.ivCapture = Utils.findRequiredViewAsType(view, R.id.ivCapture, "field 'ivCapture'", ImageView.class);
        target.placeHolder = Utils.findRequiredViewAsType(view, R.id.placeHolder, "field 'placeHolder'", ImageView.class);
        target.ivFlash = Utils.findRequiredViewAsType(view, R.id.ivFlash, "field 'ivFlash'", ImageView.class);
        // btnAccept is looked up once as a plain View so that the same object can be cast into the
        // field and given the click listener.
        View view2 = Utils.findRequiredView(view, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptClicked'");
        target.btnAccept = Utils.castView(view2, R.id.btnAccept, "field 'btnAccept'", Button.class);
        // ButterKnife's debouncing listener drops rapid repeat clicks, so onAcceptClicked is not
        // fired twice by one tap burst.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClicked();
            }
        });
        target.tvMessage = Utils.findRequiredViewAsType(view, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(view, R.id.tvHint, "field 'tvHint'", TextView.class);
        target.tvTilt = Utils.findRequiredViewAsType(view, R.id.tvTilt, "field 'tvTilt'", TextView.class);
        target.tvTimer = Utils.findRequiredViewAsType(view, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    }

    @Override
    public void unbind() {
        CaptureFragment target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its reference before clearing the fragment's view fields.
        this.target = null;
        target.cardView = null;
        target.cameraView = null;
        target.ivCapture = null;
        target.placeHolder = null;
        target.ivFlash = null;
        target.btnAccept = null;
        target.tvMessage = null;
        target.tvHint = null;
        target.tvTilt = null;
        target.tvTimer = null;
    }
}
