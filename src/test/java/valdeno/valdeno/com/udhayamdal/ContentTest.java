/*
 * Drives the about, legal, new-product and recipe screens under Robolectric and checks what they
 * show. List screens fill their RecyclerView after setup() returns. Each test therefore waits for
 * the expected adapter count, then idles so rows are bound before children are read by index. The
 * recipe tests chain screens. A row click records an intent, HomeTest.nextStarted takes it from
 * the application shadow, and that intent builds a fresh RecipeDetailPageActivity, whose own
 * clicks are read the same way.
 */
package valdeno.valdeno.com.udhayamdal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import valdeno.valdeno.com.udhayamdal.acitity.AboutActivity;
import valdeno.valdeno.com.udhayamdal.acitity.LegalActivity;
import valdeno.valdeno.com.udhayamdal.acitity.NewProductActivity;
import valdeno.valdeno.com.udhayamdal.acitity.RecipeActivity;
import valdeno.valdeno.com.udhayamdal.acitity.RecipeDetailPageActivity;

public class ContentTest extends AppTest {

    @Test
    public void aboutListsTheEntriesOfAboutus() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The adapter is attached at setup, but its count reaches 2 only once the entries have
        // arrived. Waiting on the count rather than the adapter avoids reading an empty list, and
        // idle() afterwards lets the rows bind so getChildAt(0) returns a laid-out row.
        waitFor("about entries", () -> list.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("Our story", ((TextView) list.getChildAt(0).findViewById(R.id.aboutTitle)).getText().toString());
    }

    @Test
    public void legalShowsTheAdvisorPage() {
        LegalActivity activity = Robolectric.buildActivity(LegalActivity.class).setup().get();
        // The title comes from the back-toolbar layout. The legal body is the frame's first child
        // and is compared with the string resource, not a literal, so the test follows text
        // changes in resources.
        assertEquals("Legal Advisor", ((TextView) activity.findViewById(R.id.backToolbarTitleTextView)).getText().toString());
        android.view.ViewGroup frame = activity.findViewById(R.id.backActivityFrameLayout);
        assertEquals(activity.getString(R.string.legal_text), ((TextView) frame.getChildAt(0)).getText().toString());
    }

    @Test
    public void newProductsListsGetnewproducts() throws Exception {
        NewProductActivity activity = Robolectric.buildActivity(NewProductActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerview);
        waitFor("products", () -> list.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("Organic Toor Dal", ((TextView) list.getChildAt(0).findViewById(R.id.newProductTitle)).getText().toString());
    }

    @Test
    public void recipesSearchByTitleAndOpenTheDetailPage() throws Exception {
        RecipeActivity activity = Robolectric.buildActivity(RecipeActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recipeRecyclerView);
        // Here the adapter can still be null right after setup, so the null check comes first and
        // the condition cannot throw while it is being retried.
        waitFor("recipes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        ((EditText) activity.findViewById(R.id.recipeSearchEditText)).setText("PAYASAM");
        // Idling after typing lets the search run. "PAYASAM" matches only one of the two recipes,
        // so the count drops from 2 to 1.
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Clicking the only remaining row starts the detail screen. nextStarted consumes that
        // intent, so the later nextStarted(page) sees the video intent and not this one.
        list.getChildAt(0).performClick();
        Intent detail = HomeTest.nextStarted(activity);
        assertEquals(RecipeDetailPageActivity.class.getName(), detail.getComponent().getClassName());

        // The page is built from the captured intent, so it reads exactly the extras the list put
        // there.
        RecipeDetailPageActivity page = Robolectric.buildActivity(RecipeDetailPageActivity.class, detail).setup().get();
        assertEquals("MOONG DAL PAYASAM", ((TextView) page.findViewById(R.id.recipeDetailTitle)).getText().toString());
        View video = page.findViewById(R.id.recipeDetailVideoImageView);
        // The icon is visible for this recipe, and clicking it starts an intent whose data string
        // is the recipe's video link.
        assertEquals(View.VISIBLE, video.getVisibility());
        video.performClick();
        assertEquals("https://www.youtube.com/watch?v=payasam03", HomeTest.nextStarted(page).getDataString());
    }

    @Test
    public void recipeWithoutVideoHidesTheVideoIcon() throws Exception {
        RecipeActivity activity = Robolectric.buildActivity(RecipeActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recipeRecyclerView);
        waitFor("recipes", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        idle();
        // Row index 1 is the recipe without a video. Its title only starts with "SAMBAR", hence
        // startsWith instead of an exact match.
        list.getChildAt(1).performClick();
        RecipeDetailPageActivity page = Robolectric.buildActivity(RecipeDetailPageActivity.class, HomeTest.nextStarted(activity)).setup().get();
        assertEquals(View.GONE, page.findViewById(R.id.recipeDetailVideoImageView).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.recipeDetailTitle)).getText().toString().startsWith("SAMBAR"));
    }
}
