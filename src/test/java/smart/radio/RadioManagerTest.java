/*
 * Exercises RadioManager's storage directly, without the screen: the raw stored lines from
 * loadStoredData, replacement and deletion by name, and loading stored lines back into
 * RadioListElement rows. Each test starts without a stored file, as the null result in the first
 * test shows.
 */
package smart.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RadioManagerTest{

    private RadioManager manager = new RadioManager(RuntimeEnvironment.getApplication(), "test-radios");

    @Test
    public void loadStoredDataIsNullWithoutAFile(){
        assertNull(manager.loadStoredData());
    }

    @Test
    public void sameNameReplacesAndDeleteKeepsTheOthers(){
        manager.addNewRadio("A", "one", "http://127.0.0.1/a");
        manager.addNewRadio("B", "two", "http://127.0.0.1/b");
        manager.addNewRadio("A", "three", "http://127.0.0.1/a2");
        // Each entry is name, location and URL joined by <separator>. Re-adding A drops its old
        // entry and appends the new one after B.
        assertEquals(Arrays.asList("B<separator>two<separator>http://127.0.0.1/b",
                "A<separator>three<separator>http://127.0.0.1/a2"), manager.loadStoredData());

        manager.addNewRadio("C", "four", "http://127.0.0.1/c");
        // Deleting A leaves the stations around it in their order.
        manager.deleteExistingData("A");
        assertEquals(Arrays.asList("B<separator>two<separator>http://127.0.0.1/b",
                "C<separator>four<separator>http://127.0.0.1/c"), manager.loadStoredData());
    }

    @Test
    public void storedStationKeepsItsFieldsThroughTheFile(){
        manager.addNewRadio("A", "one", "http://127.0.0.1/a");
        ArrayList<RadioListElement> elements = new ArrayList<>();
        // The stale entry shows that loadStoredRadioStations empties the names list before
        // refilling it.
        ArrayList<String> names = new ArrayList<>(Arrays.asList("stale"));
        manager.loadStoredRadioStations(elements, names);

        assertEquals(Arrays.asList("A"), names);
        assertEquals(1, elements.size());
        assertEquals("A", elements.get(0).getRadioListName());
        assertEquals("one", elements.get(0).getLocation());
        assertEquals("http://127.0.0.1/a", elements.get(0).getURL());
    }
}
