/*
 * Inflates the main game layout and the winner layout and checks that the font views in them carry
 * the typeface their layout attribute names. assertSame compares references, so getBrandon and
 * getAveFedan must hand back the same Typeface object for a given font and context.
 */
package jalnofen.com.passwordgame.font;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jalnofen.com.passwordgame.R;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class FontTextViewTest {

    @Test
    public void layoutFontViewsGetTheTypefaceTheirAttributeNames() {
        Context context = RuntimeEnvironment.getApplication();
        // Null parent: the views are only inflated to be inspected and are never attached.
        View game = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        View winner = LayoutInflater.from(context).inflate(R.layout.activity_the_winner_is, null);

        TextView bold = (TextView) game.findViewById(R.id.team1_score);
        TextView regular = (TextView) game.findViewById(R.id.levels);
        assertSame(BrandonTextView.getBrandon(context, BrandonTextView.Brandon.BRANDON_BOLD), bold.getTypeface());
        assertSame(BrandonTextView.getBrandon(context, BrandonTextView.Brandon.BRANDON_REGULAR), regular.getTypeface());
        assertSame(BrandonTextView.getBrandon(context, BrandonTextView.Brandon.BRANDON_MEDIUM),
                ((TextView) winner.findViewById(R.id.score)).getTypeface());
        // Guards against every Brandon variant resolving to one shared typeface object.
        assertNotSame(bold.getTypeface(), regular.getTypeface());
        assertSame(AveFedanTextView.getAveFedan(context, AveFedanTextView.AveFedan.AVE_FEDAN),
                ((TextView) winner.findViewById(R.id.winner)).getTypeface());
    }
}
