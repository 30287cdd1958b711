/*
 * Entry activity that immediately starts MainActivity in a fresh task and closes itself, so it
 * never shows a screen of its own.
 */
package co.dalvevel.izmb.ui.schema;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import co.dalvevel.izmb.MainActivity;

public final class StarterActivity extends Activity {

    private final Intent createMainIntent() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK combined with NEW_TASK removes the task's existing activities, leaving
        // MainActivity as its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }


    @Override protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        Intent intent = this.createMainIntent();
        this.startActivity(intent);
        // Finishing removes this activity, so Back does not return to it.
        finish();
    }
}
