/*
 * Drives the emoji-letters and text-repeater screens through Robolectric. Each test fills the
 * screens' EditTexts, clicks their buttons and reads the shared result TextView R.id.text. The
 * emoji tests check the result right after a click. The repeater's result is posted back to the
 * main looper, so its tests poll with awaitResult. Both feature tests end with copyResult, which
 * goes through the fab popup and checks that the clipboard holds exactly the shown text.
 */
package fun.app.whats.textstyle.chatstyle.repeater.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fun.app.whats.textstyle.chatstyle.R;
import fun.app.whats.textstyle.chatstyle.ToolScreens;

/**
 * Jobs 14 and 15: emoji letters and the text repeater.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiLettersAndRepeaterTest {

    /**
     * The generic findViewById infers EditText from the return type, so an id whose view is not an
     * EditText fails with ClassCastException inside this helper.
     */
    private static EditText field(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static String result(Activity screen) {
        return ((TextView) screen.findViewById(R.id.text)).getText().toString();
    }

    /**
     * The repeater builds its result on a thread of its own and posts it to the main thread.
     */
    private static void awaitResult(Activity screen, String expected) throws InterruptedException {
        // Runs up to 500 rounds of a 10 ms sleep, about 5 seconds in all. Each round idles the
        // paused main looper so that a result posted from the worker thread gets to run. The
        // assertion sits outside the loop, so a timeout fails showing the expected and actual text
        // instead of passing silently.
        for (int i = 0; i < 500 && !result(screen).equals(expected); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(expected, result(screen));
    }

    private static void copyResult(Activity screen) {
        // The fab is clicked first; the test then reaches ll_copy through the popup that
        // ToolScreens.popup() returns.
        screen.findViewById(R.id.fab).performClick();
        ToolScreens.popup().findViewById(R.id.ll_copy).performClick();
        assertEquals(result(screen), ToolScreens.clipboardText());
    }

    @Test
    public void emojiLettersDrawTheTextInBlocksOfTheEmoji() {
        I_fragment_emojiText screen = Robolectric.buildActivity(I_fragment_emojiText.class).setup().get();
        field(screen, R.id.input_text).setText("Hi");
        field(screen, R.id.editText).setText("⭐");
        screen.findViewById(R.id.generate).performClick();

        // These are 5-by-5 grids where # marks an emoji cell and . marks an empty cell. The
        // lowercase i of "Hi" is expected in the same block shape given here.
        String[] h = {"#...#", "#...#", "#####", "#...#", "#...#"};
        String[] i = {"#####", "..#..", "..#..", "..#..", "#####"};
        StringBuilder expected = new StringBuilder();
        for (String[] letter : new String[][]{h, i}) {
            for (String row : letter) {
                // Each # becomes the emoji and each . becomes U+2003 (em space). For example, row
                // "#...#" gives ⭐, three em spaces and ⭐, then a newline.
                expected.append(row.replace("#", "⭐").replace(".", "\u2003")).append('\n');
            }
            // A blank line follows every letter, so two letters give 5 + 1 + 5 + 1 = 12 newlines
            // in all, the last one included.
            expected.append('\n');
        }
        assertEquals(expected.toString(), result(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scollView).getVisibility());
        copyResult(screen);
    }

    @Test
    public void emojiLettersDefaultEmojiAndErrors() {
        I_fragment_emojiText screen = Robolectric.buildActivity(I_fragment_emojiText.class).setup().get();
        // The emoji field starts filled with the addemoji string resource.
        String defaultEmoji = screen.getString(R.string.addemoji);
        assertEquals(defaultEmoji, field(screen, R.id.editText).getText().toString());

        screen.findViewById(R.id.generate).performClick();
        // Generating with an empty text field is expected to set an error on that field and
        // produce no result.
        assertEquals("Please add your text", field(screen, R.id.input_text).getError().toString());

        // With the emoji field cleared, the first iv_go click is expected to put the default emoji
        // back.
        field(screen, R.id.editText).setText("");
        field(screen, R.id.input_text).setText("-");
        screen.findViewById(R.id.iv_go).performClick();
        assertEquals(defaultEmoji, field(screen, R.id.editText).getText().toString());
        screen.findViewById(R.id.iv_go).performClick();
        // The second click runs with the restored emoji. For the input "-" the test expects the
        // result to be one newline and no drawn rows.
        assertEquals("\n", result(screen));
    }

    @Test
    public void repeaterRepeatsWithAndWithoutNewLines() throws Exception {
        I_fragment_textRepeater screen = Robolectric.buildActivity(I_fragment_textRepeater.class).setup().get();
        field(screen, R.id.input_text).setText("ab");
        field(screen, R.id.editText2).setText("3");
        screen.findViewById(R.id.generate).performClick();
        // Repeating "ab" 3 times with the switch off joins the copies with no separator.
        awaitResult(screen, "ababab");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scrollv).getVisibility());

        ((Switch) screen.findViewById(R.id.switch2)).setChecked(true);
        awaitResult(screen, "\nab\nab\nab");
        copyResult(screen);
    }

    @Test
    public void repeaterErrors() {
        I_fragment_textRepeater screen = Robolectric.buildActivity(I_fragment_textRepeater.class).setup().get();
        // The count is valid here so that the only missing input is the text.
        field(screen, R.id.editText2).setText("3");
        screen.findViewById(R.id.iv_go).performClick();
        assertEquals("Please input text", field(screen, R.id.input_text).getError().toString());

        field(screen, R.id.input_text).setText("ab");
        field(screen, R.id.editText2).setText("");
        // Errors from earlier clicks are cleared before each case, so the following assertion sees
        // only the error that this click sets.
        field(screen, R.id.editText2).setError(null);
        screen.findViewById(R.id.iv_go).performClick();
        assertEquals("input number", field(screen, R.id.editText2).getError().toString());

        // 3000000000 is above Integer.MAX_VALUE (2147483647). The test expects it to be rejected
        // with the same error as an empty count, here through the generate button rather than
        // iv_go.
        field(screen, R.id.editText2).setText("3000000000");
        field(screen, R.id.editText2).setError(null);
        screen.findViewById(R.id.generate).performClick();
        assertEquals("input number", field(screen, R.id.editText2).getError().toString());
    }
}
