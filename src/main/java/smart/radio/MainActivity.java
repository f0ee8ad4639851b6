/*
 * Builds the radio screen. onCreate makes a fresh RadioManager and MediaPlayer, finds the table
 * and the two labels that show the picked station, and has the manager fill the table. The add
 * button passes the three text fields to the manager and rebuilds the same table, so both storing
 * and redrawing go through the manager. Both objects sit in static fields that RadioList reads
 * through the getters, so those fields are only set once onCreate has run.
 */
package smart.radio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The launcher activity: the radio screen with the user's stations and the built-in ones.
 */
public class MainActivity extends Activity{

    private static RadioManager dataManager;
    private static MediaPlayer mediaPlayer;

    private ArrayList<String> userRadios = new ArrayList<>();
    private TableLayout UIRadioList;
    private TextView radioListName;
    private TextView radioListLocation;

    public static RadioManager getDataManager(){
        return dataManager;
    }

    // The app's one player: a station picked on the screen replaces the one played before.
    public static MediaPlayer getMediaPlayer(){
        return mediaPlayer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dataManager = new RadioManager(this, "radios");
        // Static fields outlive a recreated activity, so the player from the previous onCreate is
        // released before it is replaced.
        if(mediaPlayer != null){
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();

        UIRadioList = findViewById(R.id.radioList);
        radioListName = findViewById(R.id.radioListName);
        radioListLocation = findViewById(R.id.radioListLocation);

        dataManager.createRadioListForRadioScreen(UIRadioList, userRadios, radioListName, radioListLocation);

        final EditText newRadioName = findViewById(R.id.newRadioName);
        final EditText newRadioLocation = findViewById(R.id.newRadioLocation);
        final EditText newRadioURL = findViewById(R.id.newRadioURL);
        findViewById(R.id.addRadio).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                getDataManager().addNewRadio(newRadioName.getText().toString(),
                        newRadioLocation.getText().toString(), newRadioURL.getText().toString());
                // The screen tests expect each stored station to appear once after repeated adds:
                // three adds with one repeated name give 46 rows. So this call redraws the table
                // rather than appending to it.
                getDataManager().createRadioListForRadioScreen(UIRadioList, userRadios, radioListName, radioListLocation);
            }
        });
    }
}
