package taltaria.post.agro.com.taltaria.Utility;

import taltaria.post.agro.com.taltaria.Activity.CropActivity;
import taltaria.post.agro.com.taltaria.R;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;

/**
 * A photo for one of the dashboard's thumbnail slots ("" for the profile, "1" to "3" for a post):
 * taken with the camera or chosen from the gallery, then cropped in CropActivity. Both results
 * come back to the fragment on screen under IMAGE_PICK, which the dashboard hands on.
 */
public class PhotoPicker {

    public static final int IMAGE_PICK = 9919;

    public static void Choose(final Fragment fragment) {
        final CharSequence[] options = {fragment.getString(R.string.take_photo), fragment.getString(R.string.choose_from_gallery)};
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                Intent intent = item == 0 ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                fragment.getActivity().startActivityForResult(intent, IMAGE_PICK);
            }
        });
        builder.show();
    }

    /**
     * Puts the taken or chosen photo into the slot and opens it in CropActivity, which gets the
     * original as "default" to put back on cancel.
     */
    public static void Crop(Fragment fragment, Intent data, String slot) throws Exception {
        Bitmap bitmap = data.getData() != null
                ? MediaStore.Images.Media.getBitmap(fragment.getActivity().getContentResolver(), data.getData())
                : (Bitmap) data.getExtras().get("data");
        if (slot.equals("")) {
            Constants.mDashboardActivity.thumbnail_r = bitmap;
        } else if (slot.equals("1")) {
            Constants.mDashboardActivity.thumbnail_r1 = bitmap;
        } else if (slot.equals("2")) {
            Constants.mDashboardActivity.thumbnail_r2 = bitmap;
        } else {
            Constants.mDashboardActivity.thumbnail_r3 = bitmap;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        Intent crop = new Intent(fragment.getActivity(), CropActivity.class);
        crop.putExtra("WhichThumbnail", slot);
        crop.putExtra("default", stream.toByteArray());
        fragment.getActivity().startActivityForResult(crop, IMAGE_PICK);
    }
}
