/*
 * Checks that tapping a row shows the station in the labels and plays it through MainActivity's
 * single player, replacing whatever played before. The stations are stored through RadioManager,
 * and a second launch reads them into the first three rows. Each tap then drives the shadowed
 * MediaPlayer to its resulting state.
 */
package smart.radio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PickStationTest{

    private static final String FIRST = "http://127.0.0.1:8000/first";
    private static final String SECOND = "http://127.0.0.1:8000/second";

    private Activity activity;

    private ShadowMediaPlayer tap(int row){
        ((TableLayout) activity.findViewById(R.id.radioList)).getChildAt(row).performClick();
        // Running the main looper lets the prepareAsync callback fire, so the player reaches
        // STARTED before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // Every tap reaches the same player, because the player is only replaced in onCreate and
        // the activity is not recreated between taps.
        return shadowOf(MainActivity.getMediaPlayer());
    }

    private String shown(int id){
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedStationIsShownAndPlayedInTheOnePlayer(){
        // The shadow player only accepts URLs registered here; the broken one has no entry, so its
        // setDataSource fails.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST), new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SECOND), new ShadowMediaPlayer.MediaInfo());
        // The first launch only creates the RadioManager that the addNewRadio calls below need.
        Robolectric.setupActivity(MainActivity.class);
        MainActivity.getDataManager().addNewRadio("First", "Here", FIRST);
        MainActivity.getDataManager().addNewRadio("Second", "There", SECOND);
        MainActivity.getDataManager().addNewRadio("Broken", "Nowhere", "http://127.0.0.1:8000/broken");
        activity = Robolectric.setupActivity(MainActivity.class);

        ShadowMediaPlayer player = tap(0);
        assertEquals("First", shown(R.id.radioListName));
        assertEquals("Here", shown(R.id.radioListLocation));
        assertEquals(DataSource.toDataSource(FIRST), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        player = tap(1);
        assertEquals("Second", shown(R.id.radioListName));
        assertEquals(DataSource.toDataSource(SECOND), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

        // A stream that cannot be opened stops the one before and leaves the app running.
        player = tap(2);
        assertEquals("Broken", shown(R.id.radioListName));
        assertEquals(ShadowMediaPlayer.State.IDLE, player.getState());
    }
}
