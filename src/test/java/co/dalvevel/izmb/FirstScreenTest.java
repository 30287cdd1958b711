/*
 * Starts the app as a new user, follows the intent that the main activity starts into the
 * registration activity, and waits until the mobile-number field is enabled. It then walks the
 * decor view to gather the visible texts, draws the decor view onto a white ARGB bitmap saved as a
 * PNG, and writes the texts one per line. Finally it asserts that the register and mobile strings
 * are among them.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.dalvevel.izmb.ui.login.RegisterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app's first screen for a new user, written to
 * target/start/screen.png with the texts it shows in target/start/texts.txt.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstScreenTest extends AppTest {

    @Test
    public void newUserSeesTheRegistrationScreen() throws Exception {
        MainActivity main = launch(MainActivity.class, startApp());
        RegisterActivity register = launch(RegisterActivity.class, nextStarted(main));
        // Capture waits on this condition so that the drawing and the texts show the screen after
        // its mobile field has become enabled.
        waitFor(() -> register.findViewById(R.id.etMobileNumber).isEnabled());

        View screen = register.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        File out = new File("target/start");
        out.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Erasing to white first makes transparent areas of the decor view come out white in the
        // PNG instead of transparent.
        bitmap.eraseColor(Color.WHITE);
        screen.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        // Files.write puts each collected string on its own line in UTF-8 and replaces any file
        // left by an earlier run.
        Files.write(new File(out, "texts.txt").toPath(), texts, StandardCharsets.UTF_8);

        assertTrue(texts.contains(register.getString(R.string.register)));
        assertTrue(texts.contains(register.getString(R.string.mobile)));
    }

    /** The texts and hints of the visible text views, in layout order. */
    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped with its whole subtree, so children of a GONE or
        // INVISIBLE group never add texts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text takes precedence over hint. An empty view adds its hint instead, and a view
            // with neither adds nothing.
            if (text.getText().length() > 0) {
                texts.add(text.getText().toString());
            } else if (text.getHint() != null) {
                texts.add(text.getHint().toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
