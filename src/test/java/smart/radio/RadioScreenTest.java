package smart.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadioScreenTest{

    static TableLayout launch(){
        return (TableLayout) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.radioList);
    }

    static RadioListElement row(TableLayout table, int i){
        return (RadioListElement) table.getChildAt(i);
    }

    @Test
    public void storedStationsComeBeforeTheBuiltInOnes(){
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
}
