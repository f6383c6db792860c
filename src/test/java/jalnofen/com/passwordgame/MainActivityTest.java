/*
 * Drives MainActivity through whole rounds using the "game" extra. The steps are picking a
 * password, swiping the card right for a guess or left for a miss, letting the turn timer run out,
 * and pressing back. Each test keeps its controller so tearDown can destroy the game.
 */
package jalnofen.com.passwordgame;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import jalnofen.com.passwordgame.model.Game;
import jalnofen.com.passwordgame.service.BackgroundSoundDuringGameService;
import jalnofen.com.passwordgame.service.BackgroundSoundService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // The turn timer is static: destroying the game cancels it for the next test.
        controller.destroy();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, as a real launch
     * would.
     */
    static ActivityController<MainActivity> buildGame(Game game) {
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(context(), MainActivity.class).putExtra("game", game)).setup();
    }

    MainActivity startGame(Game game) {
        controller = buildGame(game);
        return controller.get();
    }

    static void pickPassword(MainActivity activity) {
        activity.findViewById(R.id.pick_password_button).performClick();
        // Idles after the click so any work it posts has run before the test reads views.
        idle();
    }

    static void swipe(MainActivity activity, boolean right) {
        if (right) {
            // In the checks below, right counts as a correct guess and left as a miss.
            activity.flingContainer.getTopCardListener().selectRight();
        } else {
            activity.flingContainer.getTopCardListener().selectLeft();
        }
        idle();
    }

    static void guessRight(MainActivity activity) {
        pickPassword(activity);
        swipe(activity, true);
    }

    @Test
    public void rightSwipeScoresTheLabelsPointsAndTheLastRoundOpensTheWinner() {
        MainActivity activity = startGame(new Game());
        // The game chooses which team begins, so the test records it and the expected values
        // branch on it.
        boolean teamOneBegins = text(activity, R.id.team_beginner).equals("Team 1 will begin");
        assertTrue(text(activity, R.id.team_beginner).matches("Team [12] will begin"));

        pickPassword(activity);
        String password = text(activity, R.id.password);
        assertTrue(Arrays.asList(activity.passwordsList).contains(password));
        assertEquals("4 Points", text(activity, R.id.points));
        assertEquals(teamOneBegins ? "Team 1" : "Team 2", text(activity, R.id.team));
        assertTrue(sounds().contains(R.raw.begin));

        // A right swipe at 4 points gives the guessing team 4 and moves on to round 2 with the
        // password panel back.
        swipe(activity, true);
        assertEquals(teamOneBegins ? 4 : 0, activity.game.getTeam1Points());
        assertEquals(teamOneBegins ? 0 : 4, activity.game.getTeam2Points());
        assertEquals("4", text(activity, teamOneBegins ? R.id.team1_score : R.id.team2_score));
        assertEquals("Round 2", text(activity, R.id.levels));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pick_password_layout).getVisibility());

        // Round 2 opens with the other team and a different password.
        pickPassword(activity);
        assertEquals(teamOneBegins ? "Team 2" : "Team 1", text(activity, R.id.team));
        assertNotEquals(password, text(activity, R.id.password));
        swipe(activity, true);
        assertFalse(activity.isFinishing());

        // With the default of three rounds, the third correct guess ends the game. If team 1
        // began, the scores go 4–0, 4–4, then 8–4 as team 1 takes round 3.
        guessRight(activity);
        // Read back through a Parcel, so the Game checked is the one the winner screen would
        // rebuild.
        Intent winner = delivered(shadowOf(activity).getNextStartedActivity());
        assertEquals(TheWinnerIsActivity.class.getName(), className(winner));
        Game game = winner.getParcelableExtra("game");
        assertEquals(teamOneBegins ? 8 : 4, game.getTeam1Points());
        assertEquals(teamOneBegins ? 4 : 8, game.getTeam2Points());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissOrATimeoutLowersThePointsAndPassesTheTurnUntilNoPointIsLeft() {
        MainActivity activity = startGame(new Game());
        pickPassword(activity);
        String first = text(activity, R.id.team);
        String second = first.equals("Team 1") ? "Team 2" : "Team 1";

        // A miss lowers the password's value from 4 to 3 and passes the turn.
        swipe(activity, false);
        assertEquals("3 Points", text(activity, R.id.points));
        assertEquals(second, text(activity, R.id.team));

        // Idling 31 seconds lets the turn run out, which costs a point and passes the turn just as
        // a miss does.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("2 Points", text(activity, R.id.points));
        assertEquals(first, text(activity, R.id.team));

        swipe(activity, false);
        // The label becomes singular at 1.
        assertEquals("1 Point", text(activity, R.id.points));
        // A miss at 1 leaves no points: the card hides, the password panel returns, nobody scores
        // and the round stays at 1.
        swipe(activity, false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pick_password_layout).getVisibility());
        assertEquals(View.GONE, activity.flingContainer.getVisibility());
        assertEquals(0, activity.game.getTeam1Points() + activity.game.getTeam2Points());
        assertEquals("Round 1", text(activity, R.id.levels));
    }

    @Test
    public void gameStartSwitchesFromMenuMusicToInGameMusic() {
        // Marks the menu music as running, so starting the game must stop it before starting its
        // own music.
        setRunningService(BackgroundSoundService.class);

        MainActivity activity = startGame(new Game());

        assertEquals(BackgroundSoundService.class.getName(), className(shadowOf(activity).getNextStoppedService()));
        assertEquals(BackgroundSoundDuringGameService.class.getName(),
                className(shadowOf(activity).getNextStartedService()));
    }

    @Test
    public void backInAGameAsksBeforeEndingIt() {
        MainActivity activity = startGame(new Game());
        pickPassword(activity);

        activity.onBackPressed();
        android.app.Dialog dialog = HomeScreenActivityTest.showingDialog();
        assertEquals("Are you sure you want to quit this Game?",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.dialog_ok_button).performClick();

        assertTrue(activity.isFinishing());
        // Well past the turn's time limit the points still read 4, so quitting also stopped the
        // timer.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("4 Points", text(activity, R.id.points));
    }
}
