/*
 * Checks the table the radio screen builds: the user's stored stations come first, then the
 * built-in ones. launch starts a new MainActivity, which reads storage again, so calling it after
 * a change shows what was persisted.
 */
package smart.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadioScreenTest{

    static TableLayout launch(){
        return Robolectric.setupActivity(MainActivity.class).findViewById(R.id.radioList);
    }

    static RadioListElement row(TableLayout table, int i){
        return (RadioListElement) table.getChildAt(i);
    }

    @Test
    public void storedStationsComeBeforeTheBuiltInOnes(){
        // With no stored stations the table holds only the 44 built-in rows, so row 44 in the next
        // launch is the last of them.
        assertEquals(44, launch().getChildCount());
        MainActivity.getDataManager().addNewRadio("Home", "Kitchen", "http://127.0.0.1:8000/home");

        TableLayout table = launch();
        assertEquals(45, table.getChildCount());
        assertEquals("Home", row(table, 0).getRadioListName());
        assertEquals("Kitchen", row(table, 0).getLocation());
        assertTrue(row(table, 0).isUserRadio());
        assertEquals("Amnesia-radio", row(table, 1).getRadioListName());
        assertFalse(row(table, 1).isUserRadio());
        assertEquals("Sweat Lodge Radio", row(table, 44).getRadioListName());
    }

    private static void add(Activity activity, String name, String location){
        ((EditText) activity.findViewById(R.id.newRadioName)).setText(name);
        ((EditText) activity.findViewById(R.id.newRadioLocation)).setText(location);
        ((EditText) activity.findViewById(R.id.newRadioURL)).setText("http://127.0.0.1:8000/" + name);
        activity.findViewById(R.id.addRadio).performClick();
    }

    @Test
    public void addedStationsShowAndLongPressDeletesOnlyTheUsersOnes(){
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        TableLayout table = activity.findViewById(R.id.radioList);
        add(activity, "Home", "Kitchen");
        add(activity, "Work", "Office");
        add(activity, "Home", "Garden");
        // Three adds with one repeated name give two user rows on top of the 44 built-in ones.
        // Re-adding Home moved it after Work, with the new location.
        assertEquals(46, table.getChildCount());
        assertEquals("Work", row(table, 0).getRadioListName());
        assertEquals("Home", row(table, 1).getRadioListName());
        assertEquals("Garden", row(table, 1).getLocation());

        assertTrue(row(table, 0).performLongClick());
        // After Work is removed, row 1 is Amnesia-radio, a built-in row with no long-press
        // listener, so the press is not handled.
        assertFalse(row(table, 1).performLongClick());
        assertEquals(45, table.getChildCount());
        assertEquals("Home", row(table, 0).getRadioListName());

        // A fresh launch shows that the delete reached storage and not just the table.
        table = launch();
        assertEquals(45, table.getChildCount());
        assertEquals("Garden", row(table, 0).getLocation());
        assertEquals("Amnesia-radio", row(table, 1).getRadioListName());
    }
}
