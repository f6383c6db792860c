/*
 * When the start button is clicked, reads the four name fields into a new Game and hands it to
 * MainActivity as the "game" extra, then closes this screen.
 */
package jalnofen.com.passwordgame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import jalnofen.com.passwordgame.model.Game;

/**
 * Names the two players of each team and starts the game with them. A name left empty stays
 * null, so the game and the history show the plain team name instead.
 */
public class SetupTeamOneActivity extends AppCompatActivity implements View.OnClickListener {

    ImageButton startGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_team_one);

        startGame = (ImageButton) findViewById(R.id.start_game);
        startGame.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A fresh Game on each click, so its id, both point totals and its date all start at zero.
        Game game = new Game();
        game.setTeammate1Team1(getName(R.id.teammate1_team1));
        game.setTeammate2Team1(getName(R.id.teammate2_team1));
        game.setTeammate1Team2(getName(R.id.teammate1_team2));
        game.setTeammate2Team2(getName(R.id.teammate2_team2));

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("game", game);
        startActivity(intent);
        // Closed, so that the game's end or its quit goes back to the menu.
        finish();
    }

    /**
     * Trims the field's text and turns an empty result into null: " Ann " gives "Ann", while "" or
     * " " gives null.
     */
    private String getName(int editTextId) {
        String name = ((EditText) findViewById(editTextId)).getText().toString().trim();
        return name.isEmpty() ? null : name;
    }
}
