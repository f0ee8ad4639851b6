/*
 * Keeps user-added radio stations in a private app file, one station per line with three fields
 * joined by "<separator>", and builds the station list for the radio screen. Adding and deleting
 * both read the whole file into memory first and then rewrite it in full, because opening it with
 * openFileOutput in MODE_PRIVATE truncates it. loadStoredData returns null when the file cannot be
 * opened, and addNewRadio relies on that to create the file before the real write.
 * createRadioListForRadioScreen loads stored stations through MainActivity.getDataManager(),
 * appends a fixed built-in list and hands the result to RadioList along with the target
 * TableLayout.
 */
package smart.radio;

import android.content.Context;
import android.widget.TableLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class RadioManager{

    /**
     * Used both to open the private file and to construct every RadioListElement.
     */
    private Context context;
    private String fileName;

    public RadioManager(Context context, String fileName){
        this.context = context;
        this.fileName = fileName;
    }

    public void addNewRadio(String radioListName, String location, String URL){
        // A first call without stored data only creates the file, so the second call sees an empty list
        if(loadStoredData() == null){
            // With a null list, openFileOutput has already created an empty file before the for
            // loop throws on the null list; the exception is swallowed, so this call only creates
            // the file.
            addRadio(radioListName, location, URL, loadStoredData());
        }

        // Reloads after the possible creation, so this call gets a real list, empty or not, and
        // the new station replaces any stored one with the same name.
        addRadio(radioListName, location, URL, loadStoredData());

    }

    // Each stored line has the form: name<separator>location<separator>URL
    public boolean addRadio(String radioListName, String location, String URL, ArrayList<String> oldLines){
        // Accumulates the complete new file contents; nothing is written until the full string is
        // built.
        String oldText = "";
        boolean good = false;
        // Opening truncates the file, so the caller must have read oldLines before this point, as
        // addNewRadio and deleteExistingData do.
        try(FileOutputStream fOut = context.openFileOutput(fileName, Context.MODE_PRIVATE)){
            for(String line : oldLines){
                String[] part = line.split("<separator>");
                // A stored line whose first field equals the new name is dropped. For example,
                // stored "A<separator>x<separator>u1" plus addRadio("A", "y", "u2", ...) leaves
                // only "A<separator>y<separator>u2".
                if(part[0].equals(radioListName)){
                    System.out.println("Egyezik");
                }else{
                    // Kept lines each end with a newline and the new entry is appended last
                    // without one, so the added station is always the final line.
                    oldText+= line + "\n";
                }
            }
            oldText += radioListName + "<separator>" + location + "<separator>" + URL;
            fOut.write(oldText.getBytes());
            fOut.close();
            // Reached only after the write succeeded; any exception, including a null oldLines,
            // leaves the result false.
            good = true;
        }catch(Exception e){
        }

        return good;
    }

    public boolean deleteExistingData(String radioListName){
        boolean good = false;
        // Read before opening for output, since the open below empties the file.
        ArrayList<String> oldLines = loadStoredData();
        try(FileOutputStream fOut = context.openFileOutput(fileName, Context.MODE_PRIVATE)){
            String oldText = "";
            // If oldLines is null, size() throws inside the try after the file was opened, which
            // leaves an empty file and returns false.
            for(int i = 0; i < oldLines.size(); i++){
                String[] part = oldLines.get(i).split("<separator>");
                // Every line not matching the name is kept; a newline is added after each kept
                // line except the last index. Deleting C from lines A, B, C gives "A\nB\n", since
                // B was written before C was seen.
                if(!part[0].equals(radioListName) && i < oldLines.size()-1){
                    oldText += oldLines.get(i) + "\n";
                }else if(!part[0].equals(radioListName) && i == oldLines.size()-1){
                    oldText += oldLines.get(i);
                }
            }

            fOut.write(oldText.getBytes());
            fOut.close();
            good = true;
        }catch(Exception e){
        }

        return good;
    }

    /**
     * Returns lines in file order: an empty list for an existing empty file, and null on any read
     * failure such as the file not existing yet, a difference addNewRadio depends on.
     */
    public ArrayList<String> loadStoredData(){
        String line;
        ArrayList<String> lineList = new ArrayList<String>();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(context.openFileInput(fileName)));
            while ((line = br.readLine()) != null) {
                lineList.add(line);
            }
            br.close();
        }catch (Exception e){
            lineList = null;
        }
        return lineList;
    }

    /**
     * Appends to radioList without clearing it, while userRadios is refilled with the stored names
     * in file order.
     */
    public void loadStoredRadioStations(final ArrayList<RadioListElement> radioList, ArrayList<String> userRadios){
        String line;
        try{
            BufferedReader br = new BufferedReader(new InputStreamReader(context.openFileInput(fileName)));
            // Cleared only after the file opened, so on an open failure userRadios keeps its
            // previous contents.
            userRadios.clear();
            while ((line = br.readLine()) != null) {

                String[] data = line.split("<separator>");
                System.out.println(line);
                userRadios.add(data[0]);
                // A line with fewer than three fields throws here, and the empty catch ends the
                // loop, so later lines are not loaded. Stored stations get the extra true
                // argument, unlike the built-in ones below.
                radioList.add(new RadioListElement(context, data[0], data[1], data[2], true));
            }
            br.close();
        }catch (Exception e){
        }
    }

    public void createRadioListForRadioScreen(TableLayout UIRadioList, ArrayList<String> userRadios, TextView radioListName, TextView radioListLocation){
        ArrayList<RadioListElement> radioArray = new ArrayList<>();
        // Stored stations are loaded first, so they come before the built-in list in radioArray.
        MainActivity.getDataManager().loadStoredRadioStations(radioArray, userRadios);

        // The built-in stations are added in memory on every call and never written to the file,
        // so deleteExistingData cannot remove them.
        radioArray.add(new RadioListElement(context, "Amnesia-radio", "Deep House",  "http://streaming.radionomy.com/Amnesia-Radio"));
        radioArray.add(new RadioListElement(context, "DEEP HOUSE LOUNGE", "Deep House",  "http://198.15.94.34:8006/stream/"));
        radioArray.add(new RadioListElement(context, "Deep House Radio", "Deep House",  "http://85.17.81.139/listen/k203n4mmb"));
        radioArray.add(new RadioListElement(context, "Deep Motion FM", "Deep House",  "http://ice.motionfm.com/motionone_free"));
        radioArray.add(new RadioListElement(context, "BeatLounge Dance", "Deep House",  "http://50.7.96.210:8327/"));
        radioArray.add(new RadioListElement(context, "DE Radio", "Deep House",  "http://radio.deradio.ca:8401/stream"));
        radioArray.add(new RadioListElement(context, "DJ Zone House Radio", "Deep House",  "http://80.83.123.210:9986/"));
        radioArray.add(new RadioListElement(context, "Deeper Shades of House", "Deep House",  "http://178.18.26.132:8000/"));
        radioArray.add(new RadioListElement(context, "deepGroove Radio 2", "Deep House",  "http://streaming.radionomy.com/radio-sud-international-dance-radio"));
        radioArray.add(new RadioListElement(context, "Deepinradio", "Deep House",  "http://s3.viastreaming.net:8525/"));
        radioArray.add(new RadioListElement(context, "DeepVibes radio", "Deep House",  "http://88.208.218.19:9106/"));
        radioArray.add(new RadioListElement(context, "KNDJ Radio", "Deep House",  "http://server10.emitironline.com:8366/stream"));
        radioArray.add(new RadioListElement(context, "Lounge 44", "Deep House",  "http://streaming.radionomy.com/Lounge44"));
        radioArray.add(new RadioListElement(context, "Mallorca FM", "Deep House",  "http://onair15.xdevel.com:8728/"));
        radioArray.add(new RadioListElement(context, "Minimal Mix Radio", "Deep House",  "http://94.23.240.167:7756/"));
        radioArray.add(new RadioListElement(context, "Mixadance Fm", "Deep House",  "http://stream.mixadance.fm:8008/mixadance"));
        radioArray.add(new RadioListElement(context, "Dubstep 24 Radio", "Deep House",  "http://streaming204.radionomy.com/RadionoMiX"));
        radioArray.add(new RadioListElement(context, "Freak31", "Deep House",  "http://stream.freak31.com:8322/"));
        radioArray.add(new RadioListElement(context, "Fun Radio - Techhouse", "Deep House",  "http://5.39.66.128:8008/live"));
        radioArray.add(new RadioListElement(context, "Funky Band Radio", "Deep House",  "http://streaming.radionomy.com/FunkyBand-Radio"));
        radioArray.add(new RadioListElement(context, "House Music 1", "Deep House",  "http://87.117.193.13:8000/"));
        radioArray.add(new RadioListElement(context, "House Music Radio", "Deep House",  "http://94.23.3.95:8000/"));
        radioArray.add(new RadioListElement(context, "House Nation UK", "Deep House",  "http://a10.streamgb.com:8006/"));
        radioArray.add(new RadioListElement(context, "Impulso FM - 90.6 FM", "Deep House",  "http://giss.tv:8000/impulsofm906.mp3"));
        radioArray.add(new RadioListElement(context, "In House Radio", "Deep House",  "http://s2.voscast.com:8962/"));
        radioArray.add(new RadioListElement(context, "Jet Set Radio", "Deep House",  "http://streaming.radionomy.com/Retro-House-Belgium"));
        radioArray.add(new RadioListElement(context, "MYNTH Radio", "Deep House",  "http://streaming.radionomy.com/MYNTHRadio"));
        radioArray.add(new RadioListElement(context, "NYC House Radio", "Deep House",  "http://www.ophanim.net:8400/"));
        radioArray.add(new RadioListElement(context, "One Radio", "Deep House",  "http://streaming.radionomy.com/RTSONE"));
        radioArray.add(new RadioListElement(context, "Paris Gay FM", "Deep House",  "http://streaming.radionomy.com/Paris-Gay-FM"));
        radioArray.add(new RadioListElement(context, "Paris One DJ Radio - Deeper", "Deep House",  "http://streaming.radionomy.com/parisonedeeper"));
        radioArray.add(new RadioListElement(context, "PARTY VIBE RADIO Reggae + Roots + Dancehall + Dub - London", "Deep House",  "http://www.partyviberadio.com:8000/"));
        radioArray.add(new RadioListElement(context, "Point Blank FM", "Deep House",  "http://198.144.148.12:9002/"));
        radioArray.add(new RadioListElement(context, "Pressure Radio", "Deep House",  "http://ic2256.c786.fast-serv.com/live"));
        radioArray.add(new RadioListElement(context, "Push FM", "Deep House",  "http://pushfm.com:8000/"));
        radioArray.add(new RadioListElement(context, "Radio Monte Carlo", "Deep House",  "http://stream4.radiostyle.ru:8004/rmc"));
        radioArray.add(new RadioListElement(context, "Radio Party Groove", "Deep House",  "http://stream12.top-ix.org/partygroove"));
        radioArray.add(new RadioListElement(context, "Radio ZET - ZET Chilli Deep", "Deep House",  "http://chidep-01.cdn.eurozet.pl:8104/"));
        radioArray.add(new RadioListElement(context, "radiolove12", "Deep House",  "http://streaming.radionomy.com/radiolove12"));
        radioArray.add(new RadioListElement(context, "RCM", "Deep House",  "http://streaming.radionomy.com/OurWorld-Pop"));
        radioArray.add(new RadioListElement(context, "Release FM", "Deep House",  "http://206.217.201.137:8065/"));
        radioArray.add(new RadioListElement(context, "SomaFM Beat Blender", "Deep House",  "http://uwstream3.somafm.com:8388/"));
        radioArray.add(new RadioListElement(context, "Soulful Web Station", "Deep House",  "http://streaming.radionomy.com/SOULFUL-WEB-STATION"));
        radioArray.add(new RadioListElement(context, "Sweat Lodge Radio", "Deep House",  "http://78.47.60.141:8000/stream"));

        // Clears the table so rows from an earlier call are not kept alongside the rebuilt list.
        UIRadioList.removeAllViews();
        RadioList radioList = new RadioList(context, radioArray, UIRadioList);
        // The two TextViews are passed through to RadioList together with the stations it was
        // built with.
        radioList.addRadioStations(radioListName, radioListLocation);
    }
}
