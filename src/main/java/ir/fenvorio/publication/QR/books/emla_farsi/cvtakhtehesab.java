/*
 * Scans QR codes with the camera and, when a code's text exactly equals one of fifty fixed video
 * addresses, opens the videoplayer activity with that address in the "uris1" extra. onCreate asks
 * for camera permission if it is missing, builds the CodeScanner over the layout's scanner view,
 * and installs a decode callback that moves to the UI thread before comparing the text. The
 * preview starts in onResume and on every tap of the scanner view. onPause releases the scanner's
 * resources, so the camera is held only while the activity is in the foreground. Text that matches
 * none of the addresses is ignored, with no message.
 */
package ir.fenvorio.publication.QR.books.emla_farsi;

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
 * Activity built around one scan-and-dispatch cycle; between scans it keeps no data except the
 * last intent it built in the shared videoIntent field.
 */
public class cvtakhtehesab extends AppCompatActivity {

    /**
     * Created once in onCreate and reused across pause and resume. onResume and onPause both
     * dereference it, so it must be assigned before the first onResume, and onCreate does that.
     */
    private CodeScanner mCodeScanner;
    /**
     * Identifier passed to requestPermissions and checked again in onRequestPermissionsResult;
     * results that carry any other code get no handling in this class.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;

    /**
     * Written by createVideoIntent and read by putExtra and startVideoActivity within one matching
     * branch. It is null until the first matching scan, so it has to be rebuilt before each use
     * rather than reused.
     */
    Intent videoIntent;
    /**
     * Sets up the layout, the permission request, the scanner and both listeners. The camera
     * preview is not started here; onResume, which follows onCreate, starts it.
     */
    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        // The base call must come first so the AppCompat machinery is ready before setContentView
        // and findViewById run.
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById; otherwise the scanner_view lookup finds
        // nothing, and the CodeScanner below gets no view to draw into.
        setContentView(R.layout.activity_qrscanner);


        // This same view is handed to the CodeScanner and also receives the tap listener that
        // restarts the preview.
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        // Only prompts when the camera permission is not yet granted; once it has been granted,
        // later launches skip the dialog.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous, so onCreate goes straight on to create the scanner
            // before the user answers. The answer arrives later in onRequestPermissionsResult with
            // the request code 100.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }

        // Binds the scanner to this activity and the view. Starting and releasing it is left to
        // onResume, onPause and the tap listener.
        mCodeScanner = new CodeScanner(this, scannerView);
        // Called for each decoded code with a ZXing Result; getText on it gives the raw payload
        // that the branches below compare.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // runOnUiThread moves the string checks and startActivity to the main thread,
                // whichever thread delivered the decode.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Each branch compares the whole payload, using case-sensitive equals,
                        // with an address built from the same prefix, the folder cvtakhtehesab, a
                        // two-digit number and .mp4. Example: a code ending in /07.mp4 fails the
                        // first six checks and matches the seventh. A code ending in /7.mp4 or
                        // /51.mp4 matches none, so no activity starts. The fifty addresses are all
                        // different, so at most one branch runs per scan.
                        if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "01" + ".mp4" )){
                            // A fresh intent is needed before putExtra. On the first scan
                            // videoIntent is still null, so skipping this call would throw a
                            // NullPointerException on the next line.
                            createVideoIntent();
                            // The extra holds the same string just matched, so the player receives
                            // exactly the scanned address under the key "uris1".
                            videoIntent.putExtra("uris1", "https://media.example/video/" + "cvtakhtehesab" + "/" + "01" + ".mp4");
                            // Starts the player with the intent that now carries the extra. Every
                            // branch repeats this create, put, start order.
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "02" + ".mp4" )){
                            // Same sequence for number 02. The string in the comparison and the
                            // one in putExtra must stay identical, or the player would be sent a
                            // different address from the one scanned.
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "02" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "03" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "03" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "04" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "04" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "05" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "05" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "06" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "06" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "07" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "07" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "08" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "08" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "09" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "09" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "10" + ".mp4" )){
                            // From 10 onward the number needs no padding, while 01 to 09 carry a
                            // leading zero, so every accepted address has exactly two digits
                            // before .mp4.
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "10" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "11" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "11" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "12" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "12" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "13" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "13" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "14" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "14" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "15" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "15" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "16" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "16" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "17" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "17" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "18" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "18" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "19" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "19" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "20" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "20" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "21" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "21" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "22" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "22" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "23" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "23" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "24" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "24" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "25" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "25" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "26" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "26" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "27" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "27" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "28" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "28" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "29" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "29" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "30" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "30" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "31" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "31" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "32" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "32" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "33" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "33" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "34" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "34" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "35" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "35" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "36" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "36" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "37" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "37" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "38" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "38" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "39" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "39" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "40" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "40" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "41" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "41" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "42" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "42" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "43" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "43" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "44" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "44" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "45" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "45" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "46" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "46" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "47" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "47" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "48" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "48" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "49" + ".mp4" )){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "49" + ".mp4" );
                            startVideoActivity();

                        }
                        else if(result.getText().equals("https://media.example/video/" + "cvtakhtehesab" + "/" + "50" + ".mp4" )){
                            // Last branch: 50 is the highest number accepted. A payload that none
                            // of the fifty checks matches leaves the screen as it is, with no
                            // toast and no navigation.
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://media.example/video/" + "cvtakhtehesab" + "/" + "50" + ".mp4" );
                            startVideoActivity();

                        }
                    }

                    // Replaces the shared field with a new explicit intent that targets
                    // videoplayer. cvtakhtehesab.this is required because a bare this here would
                    // refer to the anonymous Runnable, which is not a Context.
                    private void createVideoIntent(){
                        videoIntent = new Intent(cvtakhtehesab.this, videoplayer.class);
                    }
                    // Launches whatever videoIntent holds at the moment, so it depends on
                    // createVideoIntent and putExtra having already run in the same branch.
                    private void startVideoActivity(){
                        startActivity(videoIntent);
                    }
                });
            }
        });

        // Besides onResume, a tap on the scanner view is the only place that starts the preview;
        // the permission callback does not start it.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the single scanner instance from onCreate; a tap while the preview is
                // already running just calls startPreview on it again.
                mCodeScanner.startPreview();
            }
        });
    }
    /**
     * Only reports the outcome with a long toast. It neither starts the preview nor asks again
     * after a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the results to the base class keeps its own handling, such as forwarding
        // permission results to fragments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled; results for other request codes get no toast.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // An interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Persian confirmation that camera access was granted.
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
            }
            else {
                // Shown when the first result is not a grant or the results array is empty. The
                // Persian text asks the user to grant camera access in order to use the app.
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();

            }
        }
    }
    /**
     * Runs on every return to the foreground, including the first one right after onCreate, and
     * pairs with the release in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Opens the camera and begins decoding; the decode callback installed in onCreate receives
        // each result.
        mCodeScanner.startPreview();
    }

    /**
     * Runs when the activity leaves the foreground, for example when the video player it just
     * started covers it.
     */
    @Override
    protected void onPause() {
        // Releases the camera before calling super.onPause, so the device is freed while this
        // activity is in the background; the next onResume starts the preview again.
        mCodeScanner.releaseResources();
        // The base call comes after the release, so the scanner is already stopped when the
        // framework finishes pausing the activity.
        super.onPause();
    }
}
