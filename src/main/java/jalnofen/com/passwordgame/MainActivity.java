/*
 * Runs one password-guessing match between two teams. onCreate reads the Game parcelable and the
 * settings, picks a random starting team and wires a swipe card: a right fling counts as a correct
 * guess and a left fling as a miss. The pick button draws an unused word, shows it as a two-card
 * stack and starts a 30-second CountDownTimer. A miss or an expired timer goes to whatAndWhoNext,
 * which lowers mPoints from 4 to 1 and passes the word to the other team. A correct guess adds the
 * shown points to that team's score, flips the turn and either offers a new pick or, when
 * touchCount % 10 equals numbOfRounds, hands game to TheWinnerIsActivity.
 */
package jalnofen.com.passwordgame;

import android.animation.Animator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import jalnofen.com.passwordgame.fragment.DialogQuitAlert;
import jalnofen.com.passwordgame.model.Game;
import jalnofen.com.passwordgame.service.BackgroundSoundDuringGameService;
import jalnofen.com.passwordgame.service.BackgroundSoundService;
import jalnofen.com.passwordgame.settings.SettingsFragment;

/**
 * Implements OnClickListener for the pick button and QuitGameListener so the quit dialog opened by
 * onBackPressed can call onOkButtonPressed.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener, DialogQuitAlert.QuitGameListener{
    public static final String TAG = MainActivity.class.getSimpleName();
    TextView beginnerTeam;
    ImageButton button;
    TextView password;
    LinearLayout timerLayout;
    LinearLayout teamPointsLayout;
    TextView mTimer;
    TextView mTeam;
    TextView mPoints;
    /**
     * Static, so one reference is shared by every instance of the class; null means no turn timer
     * is running, and onClick and whatAndWhoNext test for null to decide whether to start a new
     * one.
     */
    private static CountDownTimer countDownTimer;
    /**
     * Only setTimer reads timeCounter and timerStop.
     */
    int timeCounter;
    int timerStop = 0;
    int turnDurationMillis;
    Game game;
    /**
     * Word pool for pickPassword; its length is also the size at which passwordsUsedList is
     * cleared.
     */
    String [] passwordsList = { "Daughter", "Window", "People", "Water", "Tower", "Morning", "Disaster",
    "Street", "Metal","Soap", "Blood", "Miracle", "Hospital", "Department", "World", "Wife", "Bank",
            "Screen", "Sand", "Cloud", "Property", "Fancy", "Commission", "Theory", "Campaign",
            "Contract", "Knight", "Convention", "Skill", "Financial", "Novel", "Furnish",
            "Undertake", "Majority", "Crew", "Chamber", "Humble", "Keen", "Liberal", "Despair",
            "Attitude", "Flag", "Manifest", "Notion", "Formal", "Resource", "Persist", "Tour",
            "Plead", "Weigh", "Stake", "Toil", "Steep", "Rider", "Flourish", "Gravity", "Suspended",
            "Conspicuous", "Purse", "Malice", "Wax", "Undertaking", "Predecessor",
            "Philosophical", "Advertisement" };
    /**
     * onCreate compares the chosen entry with the literal "Team 1 will begin", so editing this
     * text means editing that comparison too.
     */
    String [] teamList = {"Team 1 will begin", "Team 2 will begin"};
    Random random = new Random();
    /**
     * Holds the last index returned by produceNumber.
     */
    int select = 0;
    /**
     * This initializer calls produceNumber while the object is being built, so it depends on
     * random and passwordsList being declared above it; moving it higher would make produceNumber
     * read null fields.
     */
    String randomPassword = passwordsList[produceNumber()];
    LinearLayout teamsLayout;
    TextView team1Teammate1;
    TextView team1Teammate2;
    TextView team2Teammate1;
    TextView team2Teammate2;
    TextView team1Score;
    TextView team2Score;
    TextView level;
    /**
     * Incremented only by a right fling, so it counts correctly guessed words; it drives both the
     * round label and the end-of-game check.
     */
    int touchCount;
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Words already drawn in the current cycle through passwordsList.
     */
    ArrayList<String> passwordsUsedList;
    /**
     * Backing list of the card stack; onClick replaces it with a new list for every word.
     */
    private ArrayList<String> arrayList;
    ImageView team1Layout;
    ImageView team2Layout;
    /**
     * Number of correct guesses that ends the match, read from settings in onCreate.
     */
    int numbOfRounds;
    LinearLayout pickPasswordLayout;
    SwipeFlingAdapterView flingContainer;
    RelativeLayout parentLayout;

    private MediaPlayer mediaPlayer;
    /**
     * The word currently in play; onAdapterAboutToEmpty re-adds it to keep the card stack filled.
     */
    String thePassword = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        parentLayout = (RelativeLayout) findViewById(R.id.parent_layout);
        // The animation's onStart makes the layout visible, so it appears with the zoom rather
        // than before it.
        startZoomInAnimation(parentLayout);

        // Stops the music service if it is still running so it does not overlap the in-game music
        // service started below.
        if(isBackgroundSoundServiceRunning(BackgroundSoundService.class)){
            Intent svc = new Intent(MainActivity.this, BackgroundSoundService.class);
            stopService(svc);
            Log.d(TAG, "Stop BackgroundSoundService");
        }

        // Posts the "get ready" cue 200 ms later on the main thread's message queue.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                startSoundEffect(R.raw.get_ready);

            }
        },200);

        if(SettingsFragment.isBackgroundMusic(MainActivity.this)){
            Intent backgroundMusicDuringTheGame = new Intent(MainActivity.this,
                    BackgroundSoundDuringGameService.class);
            startService(backgroundMusicDuringTheGame);
            Log.d(TAG, "Start BackgroundSoundDuringGameService");
        }

        beginnerTeam = (TextView) findViewById(R.id.team_beginner);
        button = (ImageButton) findViewById(R.id.pick_password_button);
        password = (TextView) findViewById(R.id.password);
        timerLayout = (LinearLayout) findViewById(R.id.timer_layout);
        teamPointsLayout = (LinearLayout) findViewById(R.id.team_points_layout);
        mTimer = (TextView) findViewById(R.id.timer);
        mTeam = (TextView) findViewById(R.id.team);
        mPoints = (TextView) findViewById(R.id.points);
        button.setOnClickListener(this);
        // Each turn lasts 30 seconds.
        turnDurationMillis = 30000;

        //setting texts for the team players
        team1Teammate1 = (TextView) findViewById(R.id.team1_teammate1);
        team1Teammate2 = (TextView) findViewById(R.id.team1_teammate2);
        team2Teammate1 = (TextView) findViewById(R.id.team2_teammate1);
        team2Teammate2 = (TextView) findViewById(R.id.team2_teammate2);

        //getting the game object from intent
        game = getIntent().getParcelableExtra("game");

        //if team regestered set the layout text and set it to visible
        teamsLayout = (LinearLayout) findViewById(R.id.teams_layout);
        // The names panel is shown only when team 1's first teammate is set, but all four name
        // fields are filled either way.
        if(game.getTeammate1Team1()!=null){
            teamsLayout.setVisibility(View.VISIBLE);
        }


        //setting the teammates names
        team1Teammate1.setText(game.getTeammate1Team1());
        team1Teammate2.setText(game.getTeammate2Team1());
        team2Teammate1.setText(game.getTeammate1Team2());
        team2Teammate2.setText(game.getTeammate2Team2());

        //setting the score
        team1Score = (TextView) findViewById(R.id.team1_score);
        team2Score = (TextView) findViewById(R.id.team2_score);
        team1Score.setText(String.valueOf(game.getTeam1Points()));
        team2Score.setText(String.valueOf(game.getTeam2Points()));

        //the round label
        level = (TextView) findViewById(R.id.levels);

        team1Layout = (ImageView) findViewById(R.id.team1_layout);
        team2Layout = (ImageView) findViewById(R.id.team2_layout);

        pickPasswordLayout = (LinearLayout) findViewById(R.id.pick_password_layout);

        //get number of rounds from the settings
        numbOfRounds = Integer.parseInt(SettingsFragment.getNumberOfRounds(MainActivity.this));
        Log.e("Number of Rounds: ", String.valueOf(numbOfRounds));

        //randomly choose team will begin frist
        beginnerTeam.setText(chooseTeam());

        // Exactly one of the two turn flags becomes true here; every later assignment sets them as
        // a pair, so one is always true and the other false.
        if(beginnerTeam.getText().equals("Team 1 will begin")){
            teamOneIsPlaying = true;
        }else {
            teamTwoIsPlaying = true;
        }

        //initalizing the list
        //Make sure duplicate is not allowed
        passwordsUsedList = new ArrayList<>();

        //the card
        flingContainer = (SwipeFlingAdapterView) findViewById(R.id.frame);
        // The library calls these hooks as a card is flung. Left and right exits are the game's
        // miss and hit events; the other two keep the stack filled and tint the swipe indicators.
        flingContainer.setFlingListener(new SwipeFlingAdapterView.onFlingListener() {
            @Override
            public void removeFirstObjectInAdapter() {
                // this is the simplest way to delete an object from the Adapter (/AdapterView)
                Log.d("LIST", "removed object!");
                // Drops the flung top card so the next copy of the word becomes the top.
                arrayList.remove(0);
                arrayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLeftCardExit(Object dataObject) {
               // A miss: the turn timer is cancelled before whatAndWhoNext so it cannot fire
               // again, and whatAndWhoNext passes the same word to the other team at one point
               // less.
               if(teamOneIsPlaying){
                   shakePassword();
                    stopCountdown();
                    whatAndWhoNext();
                    makeToast(MainActivity.this, "Team 1 failed to guess the password!");
                } else {
                    shakePassword();
                    stopCountdown();
                    whatAndWhoNext();
                    makeToast(MainActivity.this, "Team 2 failed to guess the password!");
               }
            }

            @Override
            public void onRightCardExit(Object dataObject) {
                // A hit: the guessing team gets the points shown and the turn flips, so the other
                // team opens the next word.
                if(teamOneIsPlaying){
                    touchCount++;
                    stopCountdown();
                    teamOneIsPlaying = false;
                    teamTwoIsPlaying = true;

                    //assigning points to each team
                    if(mPoints.getText().equals("4 Points")){
                        game.setTeam1Points(game.getTeam1Points()+4);
                    }
                    if(mPoints.getText().equals("3 Points")){
                        game.setTeam1Points(game.getTeam1Points()+3);
                    }
                    if(mPoints.getText().equals("2 Points")){
                        game.setTeam1Points(game.getTeam1Points()+2);
                    }
                    if(mPoints.getText().equals("1 Point")){
                        game.setTeam1Points(game.getTeam1Points()+1);
                    }

                    // With numbOfRounds 3, the third correct guess makes touchCount 3 and ends the
                    // match. Because of % 10, a setting of 10 or more never matches.
                    if(touchCount % 10 == numbOfRounds){
                        Intent intent = new Intent(MainActivity.this, TheWinnerIsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("game",game);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }else {
                        // The label shows the next round. After the first correct guess touchCount
                        // is 1, so the label reads "Round 2".
                        level.setText("Round "+String.valueOf((touchCount % 10)+1));
                        team1Score.setText(String.valueOf(game.getTeam1Points()));
                        pickPasswordLayout.setVisibility(View.VISIBLE);
                        team1Layout.setImageResource(R.drawable.btn_team1_score_normal);
                        team2Layout.setImageResource(R.drawable.btn_team2_score_normal);
                        flingContainer.setVisibility(View.GONE);
                        timerLayout.setVisibility(View.GONE);
                        teamPointsLayout.setVisibility(View.GONE);
                    }

                    startSoundEffect(R.raw.win);
                    makeToast(MainActivity.this, "Team 1 guessed the password!");
                } else {
                    // Mirror of the team 1 branch with the flags reversed and team 2's score
                    // updated.
                    touchCount++;
                    stopCountdown();
                    teamOneIsPlaying = true;
                    teamTwoIsPlaying = false;

                    //assigning points to another team
                    if(mPoints.getText().equals("4 Points")){
                        game.setTeam2Points(game.getTeam2Points()+4);
                    }
                    if(mPoints.getText().equals("3 Points")){
                        game.setTeam2Points(game.getTeam2Points()+3);
                    }
                    if(mPoints.getText().equals("2 Points")){
                        game.setTeam2Points(game.getTeam2Points()+2);
                    }
                    if(mPoints.getText().equals("1 Point")){
                        game.setTeam2Points(game.getTeam2Points()+1);
                    }

                    if(touchCount % 10 == numbOfRounds){
                        Intent intent = new Intent(MainActivity.this, TheWinnerIsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("game",game);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }else {
                        level.setText("Round "+String.valueOf((touchCount %10)+1));
                        team2Score.setText(String.valueOf(game.getTeam2Points()));
                        pickPasswordLayout.setVisibility(View.VISIBLE);
                        team1Layout.setImageResource(R.drawable.btn_team1_score_normal);
                        team2Layout.setImageResource(R.drawable.btn_team2_score_normal);
                        flingContainer.setVisibility(View.GONE);
                        timerLayout.setVisibility(View.GONE);
                        teamPointsLayout.setVisibility(View.GONE);
                    }

                    startSoundEffect(R.raw.win);
                    makeToast(MainActivity.this, "Team 2 guessed the password!");
                }
            }

            @Override
            public void onAdapterAboutToEmpty(int itemsInAdapter) {
                // Ask for more data here
                arrayList.add(thePassword);
                arrayAdapter.notifyDataSetChanged();
                Log.d("LIST", "notified");
            }

            @Override
            public void onScroll(float scrollProgressPercent) {
                // Only one indicator is tinted at a time. A progress of -0.4 gives the right
                // indicator alpha 0.4 and the left 0; a progress of 0.3 gives the left indicator
                // 0.3.
                View view = flingContainer.getSelectedView();
                view.findViewById(R.id.item_swipe_right_indicator).setAlpha(scrollProgressPercent < 0 ? -scrollProgressPercent : 0);
                view.findViewById(R.id.item_swipe_left_indicator).setAlpha(scrollProgressPercent > 0 ? scrollProgressPercent : 0);
            }
        });

    }

    /**
     * Stores a uniform random index into passwordsList in select and returns it.
     */
    public int produceNumber(){
        select = random.nextInt(passwordsList.length);
        return select;
    }

    /**
     * Returns a word not yet drawn in the current cycle. A repeat triggers a recursive redraw,
     * which sets thePassword and records it. The caller therefore gets the field's value, the new
     * word, rather than the repeat.
     */
    public String pickPassword(){

        // Once every password has been used, the draw starts over from the whole list.
        if(passwordsUsedList.size()==passwordsList.length){
            passwordsUsedList.clear();
        }
        // Each draw is uniform over the whole list, so retries grow more frequent as
        // passwordsUsedList fills up.
        thePassword = passwordsList[random.nextInt(passwordsList.length)];
        if(passwordsUsedList.size()==0){
            passwordsUsedList.add(thePassword);
        }else{
            if(passwordsUsedList.contains(thePassword)){
                pickPassword();
            }else{
                passwordsUsedList.add(thePassword);
            }
        }
        // Returns the field, not a local variable, so after a recursive redraw the inner call's
        // word is what comes back.
        return thePassword;
    }

    /**
     * Picks one of the two teamList announcements with equal chance.
     */
    public String chooseTeam(){
        return teamList[random.nextInt(teamList.length)];
    }

    @Override
    public void onClick(View view) {
        // Starts play on a new word: hides the pick controls, resets the attempt value to 4
        // points, highlights the team whose turn it is and starts the turn timer.
        switch (view.getId()) {
            case R.id.pick_password_button:

                beginnerTeam.setVisibility(View.GONE);
                pickPasswordLayout.setVisibility(View.GONE);

                password.setText(pickPassword());

                timerLayout.setVisibility(View.VISIBLE);
                teamPointsLayout.setVisibility(View.VISIBLE);
                mPoints.setText("4 Points");
                // flingContainer was set GONE when the previous word ended; the zoom's onStart
                // makes it visible again.
                startZoomInAnimation(flingContainer);

                // Two copies of the word are loaded so a second card sits under the first, and
                // onAdapterAboutToEmpty keeps the stack topped up.
                arrayList = new ArrayList<String>();
                arrayList.add(thePassword);
                arrayList.add(thePassword);
                arrayAdapter = new ArrayAdapter<String>(this, R.layout.password_layout, R.id.password, arrayList );

                flingContainer.setAdapter(arrayAdapter);

                if (teamOneIsPlaying){
                    mTeam.setText("Team 1");
                    team1Layout.setImageResource(R.drawable.btn_team1_score_pressed);
                }
                else {mTeam.setText("Team 2");
                team2Layout.setImageResource(R.drawable.btn_team2_score_pressed);}

                // Starts a timer only when none is running; otherwise it cancels the running one.
                if (countDownTimer == null) {
                    startTimer(turnDurationMillis);
                    startSoundEffect(R.raw.begin);
                } else {

                    stopCountdown();
                }

                break;
        }
    }

    /**
     * Counts up on a java.util.Timer once per second.
     */
    public void setTimer(){
        final Timer t = new Timer();
        t.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so the view update is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // Counts up once a second and cancels the Timer on the first run where
                        // timeCounter equals timerStop; both start at 0.
                        if(timeCounter == timerStop)
                        {
                            t.cancel();

                        }
                        else
                        {
                            mTimer.setText(String.valueOf(timeCounter));
                            timeCounter++;
                        }
                    }
                });
            }
        }, 0, 1000);



    }

    /**
     * Starts the turn countdown with a 1-second tick. The reference is kept in the static field so
     * stopCountdown can cancel it.
     */
    private void startTimer(int turnDurationMillis){
        countDownTimer = new CountDownTimer(turnDurationMillis, 1000){

            @Override
            public void onTick(long millisUntilFinished) {

                // Shows the seconds within the current minute as two digits. For example, 25400 ms
                // left gives 25 - 0 = "25", and the first tick at about 30000 ms shows "30".
                String time = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                mTimer.setText(time);

                // Plays the ticking cue once, on the tick that displays "06".
                if(mTimer.getText().equals("06")){
                    startSoundEffect(R.raw.timer);
                }

            }

            @Override
            public void onFinish() {
                stopPlaying();
                shakePassword();
                whatAndWhoNext();

            }

        }.start();
    }

    /**
     * Moves to the next attempt after a miss. For example, team 1 starts at 4, misses, then team 2
     * tries for 3, team 1 for 2 and team 2 for 1.
     */
    private void whatAndWhoNext(){
        // The reference is cleared without cancelling because the callers have already stopped or
        // finished the old timer; clearing it makes each null check below start a fresh 30-second
        // turn.
        countDownTimer = null;
        if(mPoints.getText().equals("4 Points")){
            mPoints.setText("3 Points");
            if (teamOneIsPlaying){
                mTeam.setText("Team 2");
                teamOneIsPlaying = false;
                teamTwoIsPlaying = true;
                team1Layout.setImageResource(R.drawable.btn_team1_score_normal);
                team2Layout.setImageResource(R.drawable.btn_team2_score_pressed);

                if(countDownTimer == null){
                    startTimer(turnDurationMillis);
                    startSoundEffect(R.raw.begin);
                } else{
                    stopCountdown();
                }
            } else {
                mTeam.setText("Team 1");
                teamOneIsPlaying = true;
                teamTwoIsPlaying = false;
                team1Layout.setImageResource(R.drawable.btn_team1_score_pressed);
                team2Layout.setImageResource(R.drawable.btn_team2_score_normal);

                if(countDownTimer == null){
                    startTimer(turnDurationMillis);
                    startSoundEffect(R.raw.begin);
                } else{
                    stopCountdown();
                }
            }

        } else if(mPoints.getText().equals("3 Points")){
            mPoints.setText("2 Points");
            if (teamOneIsPlaying){
                mTeam.setText("Team 2");
                teamOneIsPlaying = false;
                teamTwoIsPlaying = true;
                team1Layout.setImageResource(R.drawable.btn_team1_score_normal);
                team2Layout.setImageResource(R.drawable.btn_team2_score_pressed);

                if(countDownTimer == null){
                    startTimer(turnDurationMillis);
                    startSoundEffect(R.raw.begin);
                } else{
                    stopCountdown();
                }
            } else {
                mTeam.setText("Team 1");
                teamOneIsPlaying = true;
                teamTwoIsPlaying = false;
                team1Layout.setImageResource(R.drawable.btn_team1_score_pressed);
                team2Layout.setImageResource(R.drawable.btn_team2_score_normal);

                if(countDownTimer == null){
                    startTimer(turnDurationMillis);
                    startSoundEffect(R.raw.begin);
                } else{
                    stopCountdown();
                }
            }

        } else if(mPoints.getText().equals("2 Points")){
            mPoints.setText("1 Point");
            if (teamOneIsPlaying){
                mTeam.setText("Team 2");
                teamOneIsPlaying = false;
                teamTwoIsPlaying = true;
                team1Layout.setImageResource(R.drawable.btn_team1_score_normal);
                team2Layout.setImageResource(R.drawable.btn_team2_score_pressed);

                if(countDownTimer == null){
                    startTimer(turnDurationMillis);
                    startSoundEffect(R.raw.begin);
                } else{
                    stopCountdown();
                }
            } else {
                mTeam.setText("Team 1");
                teamOneIsPlaying = true;
                teamTwoIsPlaying = false;
                team1Layout.setImageResource(R.drawable.btn_team1_score_pressed);
                team2Layout.setImageResource(R.drawable.btn_team2_score_normal);

                if(countDownTimer == null){
                    startTimer(turnDurationMillis);
                    startSoundEffect(R.raw.begin);
                } else{
                    stopCountdown();
                }
            }

        } else {
            // Reached after the 1-point attempt fails (or for any other mPoints text). The word is
            // dropped and the pick button returns. The final flip means that in the example above,
            // team 2 missed last, so team 1, which began the word, begins again.
            pickPasswordLayout.setVisibility(View.VISIBLE);
            team1Layout.setImageResource(R.drawable.btn_team1_score_normal);
            team2Layout.setImageResource(R.drawable.btn_team2_score_normal);
            flingContainer.setVisibility(View.GONE);
            timerLayout.setVisibility(View.GONE);
            teamPointsLayout.setVisibility(View.GONE);
            stopCountdown();

            //team 1 or 2 will be playing again, and it depends who begin first
            if(teamOneIsPlaying){
                teamOneIsPlaying = false;
                teamTwoIsPlaying = true;
            } else {
                teamOneIsPlaying = true;
                teamTwoIsPlaying = false;
            }
        }

    }

    /**
     * Cancels and forgets the turn timer; the null check makes repeated calls harmless.
     */
    private void stopCountdown(){
        if(countDownTimer !=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }


    }



    /**
     * Static helper that shows a short toast in the given context.
     */
    static void makeToast(Context ctx, String s){
        Toast.makeText(ctx, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Turn flags read by every card and timer callback. onCreate sets exactly one of them; every
     * later change sets both together.
     */
    boolean teamOneIsPlaying = false;
    boolean teamTwoIsPlaying = false;


    /**
     * Shows the quit confirmation dialog in place of the default finish; leaving happens only
     * through onOkButtonPressed.
     */
    @Override
    public void onBackPressed() {
        DialogQuitAlert dialogQuitAlert = new DialogQuitAlert();
        Bundle bundle = new Bundle();
        bundle.putString("message","Are you sure you want to quit this Game?");
        dialogQuitAlert.setArguments(bundle);
        dialogQuitAlert.show(getSupportFragmentManager(), DialogQuitAlert.DIALOG_TAG);
    }

    /**
     * Plays a raw sound resource only when sounds are enabled. Any clip still playing is released
     * first, so at most one MediaPlayer is held at a time.
     */
    private void startSoundEffect(int soundEffect){
        if (SettingsFragment.isSounds(MainActivity.this)) {
            stopPlaying();
            mediaPlayer = MediaPlayer.create(MainActivity.this,
                    soundEffect);
             mediaPlayer.start();
        }
    }

    @Override
    public void onOkButtonPressed() {
        game = null;
        stopCountdown();
        finish();

    }

    /**
     * Stops and releases the player and clears the field, so later calls and onDestroy skip it.
     */
    private void stopPlaying(){
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Shakes the word view for 1000 ms with repeat(1), as the visual cue for a miss or a timeout.
     */
    private void shakePassword(){
        YoYo.with(Techniques.Shake)
                .duration(1000)
                .repeat(1)
                .playOn(findViewById(R.id.password));
    }

    /**
     * The static timer would otherwise keep ticking and updating this screen's views after it is
     * gone, and the player would keep holding its resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopCountdown();
        stopPlaying();
    }

    /**
     * Makes the view visible when the zoom starts, which lets views hidden with GONE reappear
     * through the animation.
     */
    private static void startZoomInAnimation(final View view){
        YoYo.with(Techniques.ZoomIn)
                .duration(500)
                .repeat(1)
                .onStart(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        view.setVisibility(View.VISIBLE);
                    }
                })
                .playOn(view);
    }

    /**
     * Matches the given class name against every running service reported by ActivityManager;
     * onCreate uses it to stop the music service before the game starts.
     */
    private boolean isBackgroundSoundServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
