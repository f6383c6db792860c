/*
 * Types names into the setup screen, presses start and checks the Game that reaches MainActivity
 * after a Parcel round trip. It also checks how MainActivity shows or hides the team panel for
 * those names.
 */
package jalnofen.com.passwordgame;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import jalnofen.com.passwordgame.model.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetupTeamOneActivityTest extends AppTestCase {

    Intent startWithNames(String... names) {
        SetupTeamOneActivity activity = Robolectric.setupActivity(SetupTeamOneActivity.class);
        // Fields are filled in parameter order; any field past the given names stays empty.
        int[] fields = {R.id.teammate1_team1, R.id.teammate2_team1, R.id.teammate1_team2, R.id.teammate2_team2};
        for (int i = 0; i < names.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(names[i]);
        }
        activity.findViewById(R.id.start_game).performClick();
        // The setup screen must close itself once the game starts.
        assertTrue(activity.isFinishing());
        Intent intent = delivered(shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), className(intent));
        return intent;
    }

    @Test
    public void typedNamesReachTheGame() {
        Intent intent = startWithNames("Ann", "Ben", "Cat", "Dan");

        Game game = intent.getParcelableExtra("game");
        assertEquals("Ann", game.getTeammate1Team1());
        assertEquals("Ben", game.getTeammate2Team1());
        assertEquals("Cat", game.getTeammate1Team2());
        assertEquals("Dan", game.getTeammate2Team2());
        // Started from the delivered intent, just as the game screen would be.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.teams_layout).getVisibility());
        // The panel lists every player, down to team 2's second player.
        assertEquals("Dan", ((TextView) main.findViewById(R.id.team2_teammate2)).getText().toString());
        main.finish();
    }

    @Test
    public void emptyNamesStayNullAndHideTheTeamPanel() {
        // "" and " " both trim to empty, and the other two fields are left untouched and empty.
        Intent intent = startWithNames("", " ");

        Game game = intent.getParcelableExtra("game");
        assertNull(game.getTeammate1Team1());
        assertNull(game.getTeammate2Team1());
        assertNull(game.getTeammate1Team2());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // With no names given, MainActivity hides the team panel.
        assertEquals(View.GONE, main.findViewById(R.id.teams_layout).getVisibility());
    }
}
