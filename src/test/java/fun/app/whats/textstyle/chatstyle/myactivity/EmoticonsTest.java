/*
 * Robolectric tests of the emoticon and text-art screens. They cover opening a category from the
 * grid, loading a category's texts off the main thread, and copying or sending a cell's text
 * through the share popup. The tall screen qualifier lets the RecyclerViews lay out enough rows
 * for deep positions such as 19 to have bound holders. Each test sets the static state it relies
 * on, such as I_SecondSplashActivity.clickCount or HomeActivity.selectedApp.
 */
package fun.app.whats.textstyle.chatstyle.myactivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import fun.app.whats.textstyle.chatstyle.R;
import fun.app.whats.textstyle.chatstyle.ToolScreens;
import fun.app.whats.textstyle.chatstyle.splashexit.activities.I_SecondSplashActivity;

/**
 * Jobs 12 and 13: emoticon categories and their texts, text art.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class EmoticonsTest {

    /**
     * Returns the bound cell. findViewHolderForAdapterPosition returns null for a position that is
     * not laid out, so callers must pick positions that are visible on the configured screen size.
     */
    private static View item(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View item) {
        return ((TextView) item.findViewById(R.id.txtItemTextId)).getText().toString();
    }

    @Test
    public void aCategoryOpensItsTextsUnderItsTitle() {
        I_EmojiActivity_srisri screen = ToolScreens.open(I_EmojiActivity_srisri.class);
        RecyclerView categories = screen.findViewById(R.id.recyclerEmojiId);
        assertEquals(24, categories.getAdapter().getItemCount());
        // Preset so the test can check that the click raises the shared counter by exactly one,
        // from 4 to 5.
        I_SecondSplashActivity.clickCount = 4;

        // Position 19 is expected to be the Kiss category, and the started intent carries both the
        // title and the position as extras.
        item(categories, 19).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("Kiss", opened.getStringExtra("title"));
        assertEquals(19, opened.getIntExtra("position", -1));
        assertEquals(5, I_SecondSplashActivity.clickCount);

        // The detail screen is built from the intent the grid started, so it sees the same extras.
        I_EmojiDetailActivity_srisri detail = Robolectric.buildActivity(I_EmojiDetailActivity_srisri.class, opened).setup().get();
        // Runs the work posted to the main looper so the title and list are filled before the
        // assertions.
        shadowOf(getMainLooper()).idle();
        String[] kisses = detail.getResources().getStringArray(R.array.cat_kiss);
        assertEquals("Kiss", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView texts = detail.findViewById(R.id.nameRecyclerId);
        assertEquals(kisses.length, texts.getAdapter().getItemCount());
        assertEquals(kisses[1], text(item(texts, 1)));

        // Opens that row's share popup; its copy action must put the row's unchanged text on the
        // clipboard.
        item(texts, 1).findViewById(R.id.spinner).performClick();
        ToolScreens.popup().findViewById(R.id.ll_copy).performClick();
        assertEquals(kisses[1], ToolScreens.clipboardText());
    }

    @Test
    public void aCategoryLoadedOnAWorkerThreadShowsItsTitleAndTexts() throws Exception {
        // The loading task is captured instead of run, so the test can run it itself on a separate
        // thread.
        List<Runnable> loads = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        I_EmojiDetailActivity_srisri detail = Robolectric.buildActivity(I_EmojiDetailActivity_srisri.class,
                new Intent().putExtra("position", 1)).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        List<Thread> titleSetOn = new ArrayList<>();
        // Records the thread of every title change, to show that the title is set on the main
        // thread and not on the worker.
        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                titleSetOn.add(Thread.currentThread());
            }
        });
        // Runs the captured background work on a real thread and waits for it to end. Its result
        // is posted to the main looper, which idle then drains.
        Thread worker = new Thread(loads.get(0));
        worker.start();
        worker.join();
        shadowOf(getMainLooper()).idle();

        assertEquals("Sad", title.getText().toString());
        // Exactly one title change is expected, and it must be on the main thread.
        assertEquals(List.of(getMainLooper().getThread()), titleSetOn);
        RecyclerView texts = detail.findViewById(R.id.nameRecyclerId);
        assertEquals(detail.getResources().getStringArray(R.array.cat_sad).length, texts.getAdapter().getItemCount());
    }

    @Test
    public void aTextArtCellCopiesAndShares() {
        // Target code "2" decides both the popup label and the package of the sent intent.
        HomeActivity.selectedApp = "2";
        I_ArtDetailActivity_srisri screen = ToolScreens.open(I_ArtDetailActivity_srisri.class);
        String[] arts = screen.getResources().getStringArray(R.array.art_style);
        RecyclerView cells = screen.findViewById(R.id.nameRecyclerId);
        assertEquals(arts.length, cells.getAdapter().getItemCount());
        View cell = item(cells, 2);
        assertEquals(arts[2], text(cell));

        cell.findViewById(R.id.spinner).performClick();
        assertEquals("Whatsapp", ((TextView) ToolScreens.popup().findViewById(R.id.textShare)).getText().toString());
        ToolScreens.popup().findViewById(R.id.ll_copy).performClick();
        assertEquals(arts[2], ToolScreens.clipboardText());

        // The popup is opened again before the send action, so each action is tried from a freshly
        // opened popup.
        cell.findViewById(R.id.spinner).performClick();
        ToolScreens.popup().findViewById(R.id.ll_whatsapp).performClick();
        // The send intent must go to the chosen target's package and carry the cell text as
        // EXTRA_TEXT.
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(arts[2], sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
