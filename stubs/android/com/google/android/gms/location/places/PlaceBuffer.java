/*
 * Stand-in for the old Places API's buffer of places looked up by id. A lookup that finds no
 * place answers a failed status.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

public class PlaceBuffer implements Result {
    private final List<Place> places;

    PlaceBuffer(List<Place> places) {
        this.places = places;
    }

    @Override
    public Status getStatus() {
        return places.isEmpty() ? new Status(CommonStatusCodes.ERROR, "No such place") : Status.RESULT_SUCCESS;
    }

    public Place get(int index) {
        return places.get(index);
    }

    public CharSequence getAttributions() {
        return null;
    }

    public void release() {
    }
}
