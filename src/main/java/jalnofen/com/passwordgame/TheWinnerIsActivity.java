/*
 * Reads the finished Game from the "game" extra and builds each team's display name. Compares the
 * points to pick the winner line and shows both scores. On first creation only, it stamps the play
 * time and stores the game through GameDAO.
 */
package jalnofen.com.passwordgame;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import jalnofen.com.passwordgame.database.GameDAO;
import jalnofen.com.passwordgame.model.Game;

/**
 * Shows who won the finished game, or a draw, with both scores, and keeps the game in the
 * history. Back returns to the menu.
 */
public class TheWinnerIsActivity extends AppCompatActivity {

    TextView winner;
    TextView score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_the_winner_is);

        Game game = getIntent().getParcelableExtra("game");
        String team1 = getTeamName(game.getTeammate1Team1(), game.getTeammate2Team1(), "Team 1");
        String team2 = getTeamName(game.getTeammate1Team2(), game.getTeammate2Team2(), "Team 2");

        winner = (TextView) findViewById(R.id.winner);
        // Only strictly more points wins: 7 against 4 names team 1, 2 against 3 names team 2, and
        // 5 against 5 falls through to the draw.
        if (game.getTeam1Points() > game.getTeam2Points()) {
            winner.setText(team1 + " won!");
        } else if (game.getTeam2Points() > game.getTeam1Points()) {
            winner.setText(team2 + " won!");
        } else {
            winner.setText("It's a draw!");
        }

        score = (TextView) findViewById(R.id.score);
        score.setText(team1 + ": " + game.getTeam1Points() + " points\n"
                + team2 + ": " + game.getTeam2Points() + " points");

        // Saved on the first creation only, so a recreated screen does not add the game again.
        if (savedInstanceState == null) {
            // Milliseconds since the epoch, taken when the result first appears; the game arrives
            // here with its date still at 0.
            game.setDatePlayed(System.currentTimeMillis());
            new GameDAO(this).addGame(game);
        }
    }

    // Same rule as the history list: the players' names when the first one is set.
    private static String getTeamName(String teammate1, String teammate2, String team) {
        // ("Ann", "Ben") gives "Ann and Ben"; a null first name gives the team label, whatever the
        // second name holds.
        return teammate1 != null ? teammate1 + " and " + teammate2 : team;
    }
}
