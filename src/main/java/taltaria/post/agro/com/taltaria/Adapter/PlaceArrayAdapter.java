package taltaria.post.agro.com.taltaria.Adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Adapter used for displaying autocomplete place suggestions from the Places Geo Data API.
 */

public class PlaceArrayAdapter
        extends ArrayAdapter<PlaceArrayAdapter.PlaceAutocomplete> implements Filterable {
    /**
     * Log tag for query and error messages.
     */
    private static final String TAG = "PlaceArrayAdapter";

    /**
     * Replaced on every filter pass. Stays null until the first successful query and becomes null
     * again after a failed one.
     */
    private ArrayList<PlaceAutocomplete> mResultList;
    private GoogleApiClient mGoogleApiClient;
    private LatLngBounds mBounds;
    private AutocompleteFilter mPlaceFilter;

    /**
     * Constructor for PlaceArrayAdapter
     *
     * @param context        Context
     * @param resource       Layout resource
     * @param bounds         Used to specify the search bounds
     * @param filter         Used to specify place types
     */
    public PlaceArrayAdapter(Context context, int resource, LatLngBounds bounds,
                             AutocompleteFilter filter) {
        super(context, resource);
        mBounds = bounds;
        mPlaceFilter = filter;
    }

    /**
     * Sets the Google API client used for queries; a missing or disconnected client is stored as null.
     *
     * @param googleApiClient API client
     */
    public void setGoogleApiClient(GoogleApiClient googleApiClient) {
        // A client that is not yet connected is stored as null. The adapter must be given the
        // client again after it connects, or every query returns null.
        if (googleApiClient == null || !googleApiClient.isConnected()) {
            mGoogleApiClient = null;
        } else {
            mGoogleApiClient = googleApiClient;
        }
    }

    /**
     * Retrieve list result counts
     * @return resultList count
     */
    @Override
    public int getCount() {
        // Reports 0 while mResultList is null, for example before any query or after a failed one.
        try {
            return mResultList.size();
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * Returns the prediction at the given position.
     *
     * @param position index in the result list
     */
    @Override
    public PlaceAutocomplete getItem(int position) {
        // Throws if mResultList is null or the position is out of range. Callers rely on getCount
        // to stay within bounds.
        return mResultList.get(position);
    }

    /**
     * Retrieves the results for a given query
     *
     * @param constraint Constraints using which to fetch the autocomplete results
     */
    private ArrayList<PlaceAutocomplete> getPredictions(CharSequence constraint) {
        // Without a connected client, the method returns null, and the filter then reports zero
        // results.
        if (mGoogleApiClient != null) {
            Log.i(TAG, "Executing autocomplete query for: " + constraint);
            PendingResult<AutocompletePredictionBuffer> results =
                    Places.GeoDataApi
                            .getAutocompletePredictions(mGoogleApiClient, constraint.toString(),
                                    mBounds, mPlaceFilter);

            // This method should have been called off the main UI thread. Block and wait for at most 60s
            // for a result from the API.
            AutocompletePredictionBuffer autocompletePredictions = results
                    .await(60, TimeUnit.SECONDS);

            // Confirm that the query completed successfully, otherwise return null
            final Status status = autocompletePredictions.getStatus();
            if (!status.isSuccess()) {
                Log.e(TAG, "Error getting place predictions: " + status
                        .toString());
                // The buffer is released before the early return so a failed query does not keep
                // it held.
                autocompletePredictions.release();
                return null;
            }

            Log.i(TAG, "Query completed. Received " + autocompletePredictions.getCount()
                    + " predictions.");

            // Freeze the results immutable representation that can be stored safely.
            Iterator<AutocompletePrediction> iterator = autocompletePredictions.iterator();
            // Capacity is preset to the prediction count, so the list does not grow while copying.
            ArrayList resultList = new ArrayList<>(autocompletePredictions.getCount());
            while (iterator.hasNext()) {
                AutocompletePrediction prediction = iterator.next();
                // Passing null to getFullText returns the text without any match styling.
                resultList.add(new PlaceAutocomplete(prediction.getPlaceId(),
                        prediction.getFullText(null)));
            }
            // Buffer release
            autocompletePredictions.release();
            return resultList;
        }
        Log.e(TAG, "Google API client is not connected.");
        return null;
    }

    /**
     * Returns a filter that fetches place predictions for the typed text.
     *
     * @return filter list
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint skips the query; the result count stays 0. The list is handed
                // to the adapter on the UI thread, in publishResults.
                if (constraint != null) {
                    ArrayList<PlaceAutocomplete> predictions = getPredictions(constraint);
                    // A failed query leaves count at 0 and values null.
                    if (predictions != null) {
                        results.values = predictions;
                        results.count = predictions.size();
                    }


                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A null constraint leaves mResultList unchanged; a failed query sets it to null.
                if (constraint != null) {
                    mResultList = (ArrayList<PlaceAutocomplete>) results.values;
                }
                // Zero results, including skipped or failed queries, invalidate the data set
                // instead of reporting a change.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Holder for Places Geo Data Autocomplete API results.
     */
    public class PlaceAutocomplete {

        public CharSequence placeId;
        public CharSequence description;

        PlaceAutocomplete(CharSequence placeId, CharSequence description) {
            this.placeId = placeId;
            this.description = description;
        }

        /**
         * Returns the place description shown in the suggestion list.
         * @return description string
         */
        @Override
        public String toString() {
            // description must be non-null. ArrayAdapter's default row view shows this string.
            return description.toString();
        }
    }
}
