/*
 * Scans QR codes with the camera and, when the decoded text exactly matches one of thirty fixed
 * video addresses numbered 01 to 30, opens the videoplayer activity with that address in the
 * "uris1" extra. At creation it asks for camera permission if it is missing and builds a
 * CodeScanner bound to the layout's scanner view. The permission answer is reported only as a
 * toast. The preview starts in onResume and whenever the scanner view is tapped, and camera
 * resources are released in onPause. Scan handling runs on the UI thread, where two helpers share
 * the videoIntent field and must be called create-then-start.
 */
package ir.fenvorio.publication.QR.books.peyk;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import ir.fenvorio.publication.R;
import ir.fenvorio.publication.media.videoplayer;

/**
 * One scanning screen whose decode callback maps scanned text to a video launch; text that matches
 * none of the thirty addresses is silently ignored.
 */
public class peyk2 extends AppCompatActivity {
    /**
     * Ties the permission request in onCreate to the check in onRequestPermissionsResult; results
     * arriving with any other request code are passed to super and otherwise ignored.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Assigned in onCreate, which always runs before onResume and onPause, so those two can use it
     * without a null check.
     */
    private CodeScanner mCodeScanner;
    /**
     * Rebuilt for every matched scan by createVideoIntent and read by startVideoActivity, so a
     * launch always uses the intent built for the current scan rather than an earlier one.
     */
    Intent videoIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before findViewById, otherwise the scanner view lookup returns
        // null and the CodeScanner constructor gets no view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        // The request is asynchronous and does not block, so the scanner below is built straight
        // away whether or not permission has been granted yet.
        if (checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    MY_CAMERA_REQUEST_CODE);
        }
        // The scanner takes the activity as its context and drives the camera preview shown inside
        // scannerView.
        mCodeScanner = new CodeScanner(this, scannerView);
        // The library calls this each time a code is decoded; all handling is pushed into
        // runOnUiThread so that starting an activity happens on the main thread, whatever thread
        // the callback arrives on.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // Every branch repeats the same three steps: create a fresh intent, put the
                // matched address under "uris1", then start the player.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the known lesson video links open the video player
                        if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "01" + ".mp4")) {
                            // Must come before putExtra, because putExtra is called on the field
                            // this assigns; skipping it would leave the field null on the first
                            // scan.
                            createVideoIntent();
                            // The extra repeats the exact address that was matched, built from the
                            // same base plus two-digit number plus ".mp4", so the player receives
                            // precisely the scanned text.
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"01" +".mp4"));
                            // Launches whatever intent createVideoIntent stored, now carrying the
                            // "uris1" extra.
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "02" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"02" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "03" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"03" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "04" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"04" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "05" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"05" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "06" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"06" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "07" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"07" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "08" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"08" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "09" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"09" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "10" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"10" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "11" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"11" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "12" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"12" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "13" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"13" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "14" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"14" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "15" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"15" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "16" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"16" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "17" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"17" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "18" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"18" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "19" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"19" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "20" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"20" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "21" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"21" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "22" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"22" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "23" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"23" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "24" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"24" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "25" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"25" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "26" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"26" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "27" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"27" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "28" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"28" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "29" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"29" +".mp4"));
                            startVideoActivity();
                        } else if (result.getText().equals("https://dl.bookstore.example/video/peyk/peyk2/" + "30" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1",("https://dl.bookstore.example/video/peyk/peyk2/"+"30" +".mp4"));
                            // The thirtieth address is the last one handled; any later number or
                            // any other text falls past the chain and nothing happens.
                            startVideoActivity();
                        }
                    }

                    // Targets the videoplayer activity, with the outer activity as the context,
                    // since "this" here refers to the Runnable.
                    private void createVideoIntent() {
                        videoIntent = new Intent(peyk2.this, videoplayer.class);
                    }

                    // Relies on createVideoIntent having run first in the same branch; called
                    // alone it would start whichever intent was last stored, or fail on a null
                    // field.
                    private void startVideoActivity() {
                        startActivity(videoIntent);
                    } });
            }});

        // A tap on the scanner view restarts the preview, so the user can scan again, for example
        // after a code that matched none of the addresses.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();

            }
        });
    }


    /**
     * Only reports the outcome to the user; neither branch starts the preview or retries the
     * request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // The length check guards against an empty result array, which Android delivers when
            // the permission request is interrupted; in that case the denial message is shown.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Shown when the camera permission was granted.
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
            } else {
                // Shown for a denial or an interrupted request, asking the user to grant camera
                // access in order to use the app.
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs after onCreate on first launch and again each time the activity returns to the
     * foreground, so the preview restarts after every pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCodeScanner.startPreview();
    }

    /**
     * Releasing the scanner before super.onPause frees the camera while the activity is in the
     * background; onResume starts the preview again when the user comes back.
     */
    @Override
    protected void onPause() {
        mCodeScanner.releaseResources();
        super.onPause();
    }

}
