package co.dalvevel.izmb.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyAlertDialog_ViewBinding implements Unbinder {
    public MyAlertDialog_ViewBinding(MyAlertDialog target, View source) {
        target.titleText = Utils.f(source, android.R.id.title, "field 'titleText'", TextView.class);
        target.messageText = Utils.f(source, android.R.id.text1, "field 'messageText'", TextView.class);
        target.positiveButton = Utils.f(source, android.R.id.button1, "field 'positiveButton'", Button.class);
        target.negativeButton = Utils.f(source, android.R.id.button2, "field 'negativeButton'", Button.class);
    }
}
