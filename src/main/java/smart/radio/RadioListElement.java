/*
 * A TableRow that holds one station's name, location, stream URL and user flag, and shows the name
 * and location as two TextView cells. The getters hand these values back to RadioList's listeners.
 */
package smart.radio;

import android.content.Context;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * One row of the radio screen list: shows the station's name and location and keeps its stream URL.
 * Stations stored by the user are made with userRadio true, the built-in ones without it.
 */
public class RadioListElement extends TableRow{

    private String radioListName;
    private String location;
    private String URL;
    private boolean userRadio;

    public RadioListElement(Context context, String radioListName, String location, String URL){
        // Built-in stations use this form, which leaves userRadio false so their rows get no
        // delete action.
        this(context, radioListName, location, URL, false);
    }

    public RadioListElement(Context context, String radioListName, String location, String URL, boolean userRadio){
        super(context);
        this.radioListName = radioListName;
        this.location = location;
        this.URL = URL;
        this.userRadio = userRadio;

        TextView nameView = new TextView(context);
        nameView.setText(radioListName);
        // Padding is in pixels; the 16 on the right keeps the name cell apart from the location
        // cell.
        nameView.setPadding(0, 8, 16, 8);
        addView(nameView);

        TextView locationView = new TextView(context);
        locationView.setText(location);
        addView(locationView);
    }

    public String getRadioListName(){
        return radioListName;
    }

    public String getLocation(){
        return location;
    }

    public String getURL(){
        return URL;
    }

    public boolean isUserRadio(){
        return userRadio;
    }
}
