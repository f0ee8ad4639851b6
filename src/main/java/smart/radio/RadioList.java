/*
 * Turns a list of RadioListElement rows into the screen table and wires up each row. A tap shows
 * the station's name and location in the two labels and plays its URL through MainActivity's one
 * player. A long press on a user station deletes it from the RadioManager and from the table. Rows
 * are added in list order, so the caller's order is the order on screen.
 */
package smart.radio;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Puts the rows of the radio screen into its TableLayout, in the order of the given elements.
 */
public class RadioList{

    private ArrayList<RadioListElement> radioArray;
    private TableLayout UIRadioList;

    public RadioList(Context context, ArrayList<RadioListElement> radioArray, TableLayout UIRadioList){
        this.radioArray = radioArray;
        this.UIRadioList = UIRadioList;
    }

    public void addRadioStations(final TextView radioListName, final TextView radioListLocation){
        for(final RadioListElement element : radioArray){
            element.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    radioListName.setText(element.getRadioListName());
                    radioListLocation.setText(element.getLocation());
                    playRadio(element.getURL());
                }
            });
            // Only the user's own stations can be deleted, by a long press on their row.
            if(element.isUserRadio()){
                element.setOnLongClickListener(new View.OnLongClickListener(){
                    @Override
                    public boolean onLongClick(View view){
                        MainActivity.getDataManager().deleteExistingData(element.getRadioListName());
                        UIRadioList.removeView(element);
                        // Returning true consumes the long press; built-in rows have no listener
                        // and report false, as the screen test checks.
                        return true;
                    }
                });
            }
            UIRadioList.addView(element);
        }
    }

    private void playRadio(String URL){
        MediaPlayer mediaPlayer = MainActivity.getMediaPlayer();
        try{
            // reset puts the player back in the idle state, which setDataSource needs, whatever it
            // was playing before. If setDataSource then throws for a stream that cannot be opened,
            // the player stays idle and silent.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(URL);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener(){
                @Override
                public void onPrepared(MediaPlayer player){
                    player.start();
                }
            });
            // Prepares without blocking the main thread; playback only begins once onPrepared
            // fires.
            mediaPlayer.prepareAsync();
        }catch(Exception e){
        }
    }
}
