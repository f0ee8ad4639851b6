package smart.radio;

import android.content.Context;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Puts the rows of the radio screen into its TableLayout, in the order of the given elements.
 */
public class RadioList{

    private Context context;
    private ArrayList<RadioListElement> radioArray;
    private TableLayout UIRadioList;

    public RadioList(Context context, ArrayList<RadioListElement> radioArray, TableLayout UIRadioList){
        this.context = context;
        this.radioArray = radioArray;
        this.UIRadioList = UIRadioList;
    }

    public void addRadioStations(final TextView radioListName, final TextView radioListLocation){
        for(final RadioListElement element : radioArray){
            UIRadioList.addView(element);
        }
    }
}
