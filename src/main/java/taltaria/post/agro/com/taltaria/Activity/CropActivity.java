/*
 * Lets the user crop one of four bitmaps held in shared fields of Constants.mDashboardActivity,
 * and writes the result back to the same field. The "WhichThumbnail" extra picks the slot: absent
 * or "" means thumbnail_r, and "1", "2" and "3" mean thumbnail_r1 to thumbnail_r3. onCreate shows
 * that bitmap at once, then starts LoadBitmapAsync to resize the crop view to the screen width.
 * Done stores the cropped bitmap and Cancel restores the bitmap passed in the "default" extra.
 * Both then set the static isCrop flag, set a result code and finish.
 */
package taltaria.post.agro.com.taltaria.Activity;

import taltaria.post.agro.com.taltaria.R;
import taltaria.post.agro.com.taltaria.Utility.Constants;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * The back key is a no-op here, so the screen can only be left through Done or Cancel.
 */
public class CropActivity extends AppCompatActivity {
    /**
     * ************ Variables Declaration *************
     */
    @BindView(R.id.img_crop)
    CropImageView imgCrop;

    /**
     * Slot selector taken from the intent. It is normalised to "" when missing, so the equals
     * chains below never see null. Any value other than "", "1", "2" or "3" matches no branch and
     * leaves every shared bitmap untouched.
     */
    String WhichImage = "";
    /**
     * Static flag that both buttons set to true; nothing in this class sets it back to false.
     */
    public static boolean isCrop = false;
    /**
     * Display width in pixels, read in onCreate before LoadBitmapAsync starts. The task uses it
     * both to compute the target height and as the view width.
     */
    int ScreenWidth = 0;

    @BindView(R.id.btn_done)
    Button btnDone;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * ************ AppCompatActivity class method *************
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        ScreenWidth = displaymetrics.widthPixels;

        imgCrop.setBackground(null);
        imgCrop.setScaleType(CropImageView.ScaleType.FIT_CENTER);

        // getStringExtra returns null when the extra is absent. The catch and the null check below
        // both fall back to "", which selects thumbnail_r.
        try {
            WhichImage = getIntent().getStringExtra("WhichThumbnail");
        } catch (Exception e) {
            WhichImage = "";
        }
        if (WhichImage == null)
            WhichImage = "";

        if (WhichImage.equals(""))
        {
            // The bitmap is shown straight away, and the task applies the size once it has
            // computed it.
            imgCrop.setImageBitmap(Constants.mDashboardActivity.thumbnail_r);
            new LoadBitmapAsync(Constants.mDashboardActivity.thumbnail_r).execute();
        }
        else if (WhichImage.equals("1"))
        {
            imgCrop.setImageBitmap(Constants.mDashboardActivity.thumbnail_r1);
            new LoadBitmapAsync(Constants.mDashboardActivity.thumbnail_r1).execute();
        }
        else if (WhichImage.equals("2"))
        {
            imgCrop.setImageBitmap(Constants.mDashboardActivity.thumbnail_r2);
            new LoadBitmapAsync(Constants.mDashboardActivity.thumbnail_r2).execute();
        }
        else if (WhichImage.equals("3"))
        {
            imgCrop.setImageBitmap(Constants.mDashboardActivity.thumbnail_r3);
            new LoadBitmapAsync(Constants.mDashboardActivity.thumbnail_r3).execute();
        }

    }

    // Sizes the crop view to the screen width, keeping the bitmap's aspect ratio
    private class LoadBitmapAsync extends AsyncTask<String, String, String>
    {
        Bitmap thumbnail_r;
        public LoadBitmapAsync(Bitmap thumbnail_r) {
            this.thumbnail_r = thumbnail_r;
        }

        /**
         * Returns the view height as a string: bitmap height times screen width, divided by bitmap
         * width. For example, a 1000x750 bitmap on a 1080-pixel screen gives 750*1080 = 810000,
         * and 810000/1000 = 810. Multiplying first keeps the integer division from losing the
         * ratio, which would truncate to 0 for 750/1000. Any exception, such as a null bitmap or a
         * width of 0, leaves x at 0 and returns "0".
         */
        @Override
        protected String doInBackground(String... param) {
            int x = 0;
            try {

                int width = thumbnail_r.getWidth();
                int height = thumbnail_r.getHeight();
                Log.e("width", "thumbnail_r width " + width);
                Log.e("height", "thumbnail_r height " + height);

                x = height * ScreenWidth;
                x = x / width;
                Log.e("x", "x " + x);
            } catch (Exception e) {
            }
            return String.valueOf(x);
        }

        /**
         * Runs on the UI thread. It applies the computed height and the screen width to the crop
         * view's layout params and asks for a new layout. Then it sets the bitmap again at the new
         * size. Exceptions are swallowed, so the view keeps its previous size.
         */
        @Override
        protected void onPostExecute(String x) {
            super.onPostExecute(x);
            try {
                imgCrop.getLayoutParams().height = Integer.parseInt(x);
                imgCrop.getLayoutParams().width = ScreenWidth;

                imgCrop.requestLayout();
                Log.e("height", "height set " + Integer.parseInt(x));
                Log.e("width", "width set " + ScreenWidth);

                imgCrop.setImageBitmap(thumbnail_r);
            } catch (Exception e) {
            }
        }
    }

    /**
     * ************ btnDone click *************
     */
    @OnClick(R.id.btn_done)
    public void onViewClicked() {
        // Replaces the chosen shared bitmap with the crop view's current crop. The result code
        // depends on the slot: 3 for "" and "1", 6 for "2", and 9 for "3". For an unknown slot no
        // result is set before finish.
        isCrop = true;
        Intent returnIntent = new Intent();
        if (WhichImage.equals("") ) {
            Constants.mDashboardActivity.thumbnail_r = imgCrop.getCroppedImage();
            setResult(3, returnIntent);
        } else if (WhichImage.equals("1")) {
            Constants.mDashboardActivity.thumbnail_r1 = imgCrop.getCroppedImage();
            setResult(3, returnIntent);
        } else if (WhichImage.equals("2")) {
            Constants.mDashboardActivity.thumbnail_r2 = imgCrop.getCroppedImage();
            setResult(6, returnIntent);
        } else if (WhichImage.equals("3")) {
            Constants.mDashboardActivity.thumbnail_r3 = imgCrop.getCroppedImage();
            setResult(9, returnIntent);
        }
        finish();
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClickedCancel() {

        // The "default" extra holds encoded image bytes, which BitmapFactory decodes into a new
        // bitmap that is written back to the chosen slot.
        byte[] b = getIntent().getByteArrayExtra("default");
        Bitmap bmp = BitmapFactory.decodeByteArray(b, 0, b.length);

        if (WhichImage.equals("") ) {
            Constants.mDashboardActivity.thumbnail_r = bmp;
        } else if (WhichImage.equals("1")) {
            Constants.mDashboardActivity.thumbnail_r1 = bmp;
        } else if (WhichImage.equals("2")) {
            Constants.mDashboardActivity.thumbnail_r2 = bmp;
        } else if (WhichImage.equals("3")) {
            Constants.mDashboardActivity.thumbnail_r3 = bmp;
        }
        isCrop = true;
        Intent returnIntent = new Intent();
        // Unlike Done, Cancel returns result code 3 for every slot.
        setResult(3, returnIntent);
        finish();
    }
}
