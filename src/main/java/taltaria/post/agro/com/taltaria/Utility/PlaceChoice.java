/*
 * Manages three place rows where each choice drives the next. Each Pick method calls
 * ServerCall.Pick with a list address, the reply's list, id and name keys, the prompt and
 * empty-list strings, and the overlay. On a choice, it stores the id, shows the name and clears
 * every row below. Picks must go state, then district, then taluka, because each request sends the
 * ids chosen above. An unchosen id goes out as "".
 */
package taltaria.post.agro.com.taltaria.Utility;

import taltaria.post.agro.com.taltaria.Model.UsertypeModel;
import taltaria.post.agro.com.taltaria.R;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The state, district and taluka rows of a form. Each row's list comes from the server for the
 * choice of the row above, and a new choice clears the rows below it.
 */
public class PlaceChoice {

    /**
     * "" means nothing is chosen for that row.
     */
    public String StateId = "", DistrictId = "", TalukaId = "";

    private final Fragment fragment;
    private final TextView txtState, txtDistrict, txtTaluka;
    /**
     * Handed to ServerCall.Pick with every request.
     */
    private final RelativeLayout overlay;

    public PlaceChoice(Fragment fragment, TextView txtState, TextView txtDistrict, TextView txtTaluka, RelativeLayout overlay) {
        this.fragment = fragment;
        this.txtState = txtState;
        this.txtDistrict = txtDistrict;
        this.txtTaluka = txtTaluka;
        this.overlay = overlay;
    }

    public void PickState() {
        ServerCall.Pick(fragment, Constants.URL_STATE_LIST, new HashMap<String, String>(), "state_list", "state_id", "state_name",
                R.string.select_state, R.string.state_not_available, overlay, new ServerCall.Picked() {
                    @Override
                    public void onPicked(UsertypeModel model) {
                        StateId = model.getId();
                        txtState.setText(model.getName());
                        // The district and taluka belonged to the old state, so both go back to
                        // their prompts.
                        DistrictId = "";
                        txtDistrict.setText(R.string.select_district);
                        TalukaId = "";
                        txtTaluka.setText(R.string.select_taluka);
                    }
                });
    }

    public void PickDistrict() {
        Map<String, String> state = new HashMap<>();
        state.put("state_id", StateId);
        ServerCall.Pick(fragment, Constants.URL_DISTRICT_LIST, state, "district_list", "district_id", "district_name",
                R.string.select_district, R.string.district_not_available, overlay, new ServerCall.Picked() {
                    @Override
                    public void onPicked(UsertypeModel model) {
                        DistrictId = model.getId();
                        txtDistrict.setText(model.getName());
                        // Only the taluka depends on the district, so the state choice is kept.
                        TalukaId = "";
                        txtTaluka.setText(R.string.select_taluka);
                    }
                });
    }

    public void PickTaluka() {
        Map<String, String> district = new HashMap<>();
        // The taluka request sends both the state id and the district id.
        district.put("state_id", StateId);
        district.put("district_id", DistrictId);
        // The server answers the taluka list under "district_list".
        ServerCall.Pick(fragment, Constants.URL_TALUKA_LIST, district, "district_list", "tahsils_id", "tahsil_name",
                R.string.select_taluka, R.string.taluka_not_available, overlay, new ServerCall.Picked() {
                    @Override
                    public void onPicked(UsertypeModel model) {
                        TalukaId = model.getId();
                        txtTaluka.setText(model.getName());
                    }
                });
    }
}
