package smart.radio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The launcher activity: the radio screen with the user's stations and the built-in ones.
 */
public class MainActivity extends Activity{

    private static RadioManager dataManager;

    private ArrayList<String> userRadios = new ArrayList<>();
    private TableLayout UIRadioList;
    private TextView radioListName;
    private TextView radioListLocation;

    public static RadioManager getDataManager(){
        return dataManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dataManager = new RadioManager(this, "radios");

        UIRadioList = (TableLayout) findViewById(R.id.radioList);
        radioListName = (TextView) findViewById(R.id.radioListName);
        radioListLocation = (TextView) findViewById(R.id.radioListLocation);

        dataManager.createRadioListForRadioScreen(UIRadioList, userRadios, radioListName, radioListLocation);
    }
}
