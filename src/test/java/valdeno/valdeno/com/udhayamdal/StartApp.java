/*
 * Starts the launcher activity under Robolectric with native graphics and waits until the
 * new-release pager has pages. It then prints every visible non-empty text on screen and saves a
 * PNG of the whole window. Drawing needs the window to have been laid out, because the decor
 * view's size sets the bitmap's size.
 */
package valdeno.valdeno.com.udhayamdal;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import valdeno.valdeno.com.udhayamdal.acitity.MainActivity;

/**
 * The README's start command (not part of the test run): launches the launcher activity, waits
 * until the home screen shows the stand-in's banners and new releases, prints the texts on screen
 * and writes target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager pager = activity.findViewById(R.id.newReleaseViewPager);
        // The home screen counts as loaded once the new-release pager's adapter reports at least
        // one page.
        waitFor("the home screen", () -> pager.getAdapter().getCount() > 0);
        settle();
        settle();
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // A decor view that was never laid out would have width or height 0, and createBitmap
        // throws on that.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/home.png");
    }

    /**
     * Walks the tree depth first. A shown TextView with text is printed, and buttons and edit
     * fields count as TextViews. Any other ViewGroup is searched in child order. isShown also
     * checks ancestors, so text inside a hidden container is skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("screen text: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
