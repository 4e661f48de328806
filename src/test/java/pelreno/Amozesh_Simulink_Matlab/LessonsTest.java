/*
 * Follows the lesson flows from the list, favourites and search screens to a lesson page and back.
 * Rows are clicked through the ListView shadow, and each clicked row's lesson is opened from the
 * intent it queued. A lesson's identity is checked through its "number" extra and the "names"
 * string array. Favourite state is read from the comma-separated "favorite" entry in the
 * "settings" preferences.
 */
package pelreno.Amozesh_Simulink_Matlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pelreno.Amozesh_Simulink_Matlab.Screens.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    /**
     * populateItems makes the ListView build its rows from the adapter. Without it, item clicks
     * have no row views to act on.
     */
    static ListView list(Activity activity) {
        ListView list = activity.findViewById(R.id.list);
        shadowOf(list).populateItems();
        return list;
    }

    /**
     * Expects the row click to queue exactly one intent. That intent is popped and its activity is
     * returned.
     */
    static Activity tapRow(Activity activity, int row) {
        shadowOf(list(activity)).performItemClick(row);
        return open(started());
    }

    static String[] names(Context context) {
        return context.getResources().getStringArray(R.array.names);
    }

    @Test
    public void listShowsEveryTitleAndATapOpensItsPage() throws Exception {
        Activity list = tapAndOpen(launcher(), R.id.btnList);
        String[] names = names(list);
        // The names and cord arrays both hold six entries, one per lesson, so they stay parallel
        // by index.
        assertEquals(6, names.length);
        assertEquals(6, list.getResources().getStringArray(R.array.cord).length);
        ListView rows = list(list);
        assertEquals(6, rows.getAdapter().getCount());
        assertEquals(names[5], rows.getAdapter().getItem(5));

        Activity lesson = tapRow(list, 2);
        WebView page = lesson.findViewById(R.id.webView1);
        // Row 2 loads the asset page under the "c" folder.
        assertEquals("file:///android_asset/c/c.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = lesson.getAssets().open("c/c.html")) {
            // The page heading must equal that row's title, which ties the asset file to the names
            // array.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>" + names[2] + "</h2>"));
        }
    }

    @Test
    public void favouriteToggleFillsAndEmptiesTheFavouritesList() {
        Activity home = launcher();
        Activity lesson = tapRow(tapAndOpen(home, R.id.btnList), 3);
        ImageView star = lesson.findViewById(R.id.imgFavorite);
        star.performClick();
        assertEquals("به لیست علاقه مندی ها اضافه شد!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.fav_on, shadowOf(star.getDrawable()).getCreatedFromResId());
        // Favourites are stored as 150 comma-separated flags. Favouriting row 3 sets flag index 3
        // to "1".
        String flags = home.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("favorite", "");
        assertEquals(150, flags.split(",").length);
        assertEquals("1", flags.split(",")[3]);

        Activity favorites = tapAndOpen(home, R.id.btnFavorite);
        assertEquals(1, list(favorites).getAdapter().getCount());
        assertEquals(names(home)[3], list(favorites).getAdapter().getItem(0));
        // Opening a lesson from favourites finishes the favourites list. It also passes the
        // lesson's original index, 3, not the row position 0.
        Activity again = tapRow(favorites, 0);
        assertTrue(favorites.isFinishing());
        assertEquals(3, again.getIntent().getIntExtra("number", -1));
        ImageView shown = again.findViewById(R.id.imgFavorite);
        assertEquals(R.drawable.fav_on, shadowOf(shown.getDrawable()).getCreatedFromResId());

        shown.performClick();
        assertEquals("از لیست علاقه مندی ها خارج شد!", ShadowToast.getTextOfLatestToast());
        // Going back from a lesson that is no longer a favourite starts the favourites list again.
        // With no flags set, that list toasts and finishes itself straight away.
        again.onBackPressed();
        Activity empty = open(started());
        assertEquals("1", empty.getIntent().getStringExtra("favorite"));
        assertTrue(empty.isFinishing());
        assertEquals("لیست علاقه مندی ها خالی می باشد!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills the query, checks the radio button at the given child index, and clicks search. It
     * returns the queued results intent, or null when the search started nothing.
     */
    static Intent search(Activity home, String query, int child) {
        Activity search = tapAndOpen(home, R.id.btnSearch);
        ((EditText) search.findViewById(R.id.txtSearch)).setText(query);
        RadioGroup group = search.findViewById(R.id.radioGroup1);
        group.check(group.getChildAt(child).getId());
        return tap(search, R.id.btnSearch);
    }

    @Test
    public void titleAndTextSearchesFindAndOpenTheirLesson() {
        Activity home = launcher();
        // Typed with the Arabic kaf; the titles are written with the Persian one.
        Intent byTitle = search(home, "\u0643تابخانه", 1);
        // Radio child 1 becomes searchType 1, the title search.
        assertEquals(1, byTitle.getIntExtra("searchType", -1));
        Activity titles = open(byTitle);
        assertEquals(1, list(titles).getAdapter().getCount());
        assertEquals(1, tapRow(titles, 0).getIntent().getIntExtra("number", -1));

        // Child 0 searches the lesson texts. "plot" is expected to match lesson 5 in the first
        // row.
        Activity texts = open(search(home, "plot", 0));
        assertEquals(names(home)[5], list(texts).getAdapter().getItem(0));
        assertEquals(5, tapRow(texts, 0).getIntent().getIntExtra("number", -1));
    }

    @Test
    public void emptyQueryAndNoHitGiveTheirToasts() {
        Activity home = launcher();
        // An empty query starts no screen and only shows a toast.
        assertNull(search(home, "", 0));
        assertEquals("عبارت مورد نظر را وارد کنید", ShadowToast.getTextOfLatestToast());

        // The same word searched by title matches nothing, so the results screen toasts and
        // finishes itself.
        Activity none = open(search(home, "plot", 1));
        assertTrue(none.isFinishing());
        assertEquals("چیزی یافت نشد!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lessonAndListIconsStartTheirScreens() {
        Activity list = tapAndOpen(launcher(), R.id.btnList);
        assertTrue(tapAndOpen(list, R.id.imgSearch) instanceof SearchActivity);

        Activity lesson = tapRow(list, 0);
        // Share queues a chooser around a plain-text intent that also carries a subject.
        Intent share = tap(lesson, R.id.imgShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        assertTrue(text.hasExtra(Intent.EXTRA_SUBJECT));

        Intent settings = tap(lesson, R.id.imgSettings);
        // A settings screen opened from a lesson is flagged with fromDesc. Unlike the one opened
        // from home, it finishes once the user saves.
        assertTrue(settings.getBooleanExtra("fromDesc", false));
        Activity fromLesson = open(settings);
        fromLesson.findViewById(R.id.button1).performClick();
        assertTrue(fromLesson.isFinishing());
        // The lesson still answers taps after its settings screen has closed.
        assertTrue(tapAndOpen(lesson, R.id.imgSearch) instanceof SearchActivity);
    }
}
