/*
 * Runs a camera QR scanner screen that opens the video player when a scanned code matches a known
 * address. A match means the scanned text exactly equals one of fifty fixed video addresses,
 * numbered 01 through 50, and the player receives that address as an intent extra. onCreate asks
 * for camera permission if it is missing, builds the CodeScanner on the layout's scanner view, and
 * registers a decode callback that does the matching on the UI thread. onResume starts the camera
 * preview and onPause releases it, so leaving for the player frees the camera and coming back
 * restarts scanning. Any other scanned text is ignored with no feedback.
 */
package ir.fenvorio.publication.QR.books.emla_farsi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import ir.fenvorio.publication.R;
import ir.fenvorio.publication.media.videoplayer;

/**
 * Activity that owns one scanner for its whole life and shares a single intent field between the
 * decode handler's helper methods.
 */
public class cvfarsi extends AppCompatActivity {

    /**
     * Assigned in onCreate and used by the click listener, onResume and onPause, which all rely on
     * onCreate having run first so the field is not null.
     */
    private CodeScanner mCodeScanner;

    /**
     * Tag passed to requestPermissions and checked again in onRequestPermissionsResult, so a
     * result carrying any other code is left to the superclass alone.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Holds the intent for the most recent match and stays null until the first matching scan.
     * createVideoIntent replaces it before each putExtra, so an extra from an earlier scan never
     * carries into the next launch.
     */
    Intent videoIntent;

    /**
     * Sets the layout, requests the camera if needed, and wires the scanner's decode and click
     * handlers. It does not start the preview itself; onResume, which the lifecycle runs right
     * after, does that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come before setContentView and the view lookups, since the
        // activity is not ready to hold a layout until it returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        // The same view is handed both to the CodeScanner and to the click listener, so the layout
        // has to contain an element with this id or later calls on it fail.
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        // The request is asynchronous: the code below keeps running, the scanner is built whether
        // or not access is granted, and the user's answer arrives later in
        // onRequestPermissionsResult. When access was already granted, no dialog is shown at all.
        if (checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // The array names only the camera, and the request code ties this call to the matching
            // branch of the result callback.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }
        // Binds the scanner to this activity and its view. It holds the camera only between a
        // startPreview call and the next releaseResources call.
        mCodeScanner = new CodeScanner(this, scannerView);
        // Receives each decoded code as a ZXing Result, whose getText is compared against the
        // fixed addresses below.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(final Result result) {
                // Matching, intent building and startActivity all run inside this Runnable on the
                // main thread, which also keeps every write to videoIntent on one thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the known video links open the player.
                        if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"01"+".mp4")){
                            // Each branch runs the same three steps in this order: build a fresh
                            // intent to the player, put the matched address under the extra key
                            // uris1, then launch. The test uses equals, so it is exact and case
                            // sensitive. For example, a code whose text is the 07 address opens
                            // the player with that same string. A code with a trailing slash, a
                            // single digit such as 7, or the number 51 matches no branch.
                            createVideoIntent();
                            // The value stored is the same literal the branch just tested, so the
                            // player receives exactly the text that was scanned.
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"01"+".mp4");
                            // Starting the player sends this activity through onPause, which
                            // releases the camera until the user comes back.
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"02"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"02"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"03"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"03"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"04"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"04"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"05"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"05"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"06"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"06"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"07"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"07"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"08"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"08"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"09"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"09"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"10"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"10"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"11"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"11"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"12"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"12"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"13"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"13"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"14"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"14"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"15"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"15"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"16"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"16"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"17"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"17"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"18"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"18"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"19"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"19"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"20"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"20"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"21"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"21"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"22"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"22"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"23"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"23"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"24"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"24"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"25"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"25"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"26"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"26"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"27"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"27"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"28"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"28"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"29"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"29"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"30"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"30"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"31"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"31"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"32"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"32"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"33"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"33"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"34"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"34"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"35"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"35"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"36"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"36"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"37"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"37"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"38"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"38"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"39"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"39"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"40"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"40"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"41"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"41"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"42"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"42"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"43"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"43"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"44"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"44"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"45"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"45"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"46"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"46"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"47"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"47"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"48"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"48"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"49"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"49"+".mp4");
                            launchVideo();
                        }else if (result.getText().equals("https://dl.publisher.example/video/cvfarsi/"+"50"+".mp4")){
                            createVideoIntent();
                            videoIntent.putExtra("uris1","https://dl.publisher.example/video/cvfarsi/"+"50"+".mp4");
                            // The chain ends here with no else, so an unrecognized code opens
                            // nothing and shows no message. A tap on the scanner view restarts the
                            // preview if scanning has stopped.
                            launchVideo();
                        }

                    }

                    // Makes a new explicit intent aimed at the player class, using the outer
                    // activity as context. It has to run before putExtra in each branch, because
                    // on the first scan the field is still null.
                    private void createVideoIntent() {
                        videoIntent = new Intent(cvfarsi.this, videoplayer.class);
                    }

                    // Starts whatever intent the field holds at that moment, so it depends on the
                    // calling branch having just built and filled it.
                    private void launchVideo() {
                        startActivity(videoIntent);
                    }
                });
            }

        });
        // Lets the user resume scanning by tapping the view, without leaving and re-entering the
        // screen.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the same method as onResume, so a tap while the preview is already running
                // goes through the library's startPreview again.
                mCodeScanner.startPreview();
            }
        });
    }

    /**
     * Reports the outcome of the camera request with a long toast. It does not start or stop the
     * preview; the lifecycle methods handle that.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code sent from onCreate is handled; results for other requests produce no
        // toast.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // Only the first result is read, because the request asks for the camera alone. An empty
            // array, as on an interrupted request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Shown when the single requested permission was granted.
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
            } else {
                // Shown on a denial or an empty result. Nothing else changes, and a new request is
                // made only when onCreate runs again.
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs each time the activity comes to the foreground: after onCreate on first launch, and on
     * every return from the player.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera that onPause released, which is what makes scanning resume after the
        // player closes.
        mCodeScanner.startPreview();
    }

    /**
     * Frees the camera whenever the activity leaves the foreground, for instance when the player
     * starts or the user switches apps.
     */
    @Override
    protected void onPause() {
        // The scanner is released before the superclass call, so the camera is freed before the
        // activity finishes pausing.
        mCodeScanner.releaseResources();
        super.onPause();
    }
}
