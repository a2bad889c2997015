/*
 * Turns a QR scan from the camera into video playback. onCreate asks for camera permission if it
 * is missing, then attaches a CodeScanner to the layout's scanner view with a decode callback.
 * That callback moves to the main thread and compares the decoded text with thirty fixed video
 * URLs that differ only in a two-digit number from 01 to 30; on a match it builds an Intent for
 * videoplayer, puts the URL under the extra key "uris1" and starts it. onResume and onPause start
 * and release the camera preview, and tapping the view restarts it.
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
 * One scanner screen whose accepted codes are hard-coded in its decode callback, so supporting
 * another video means adding another branch there.
 */
public class peyk5 extends AppCompatActivity {

    /**
     * Created in onCreate and used again in onResume, onPause and the click listener. onResume
     * always runs after onCreate, so this is set before startPreview is first called.
     */
    private CodeScanner mCodeScanner;
    /**
     * Holds the Intent for the current match only. The Runnable's helper methods share it:
     * createVideoIntent replaces it and startVideo sends whatever it holds at that moment.
     */
    Intent intent; // Video Player Activity


    /**
     * Only has to match the check in onRequestPermissionsResult, which uses it to tell this
     * request from any other result the activity receives.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;

    /**
     * The order of setup matters. Permission is requested first, then the scanner is built around
     * the view, then the click listener is added.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to contain a view with id scanner_view, or scannerView below is null.
        setContentView(R.layout.activity_qrscanner);
        ///scan barcode///
        CodeScannerView scannerView = findViewById(R.id.scanner_view);

        //------------- Check Permission ----------------///
        if (checkSelfPermission(Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
            // The request is asynchronous, so the scanner below is still built even while the
            // dialog is open. If the dialog pauses the activity, onResume starts the preview again
            // once it closes.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }
        //---------- Main Scanner ----------------------//
        mCodeScanner = new CodeScanner(this,scannerView);
        // The callback gets the decoded Result. Only its text is used, and it is matched by exact
        // string equality, which is case-sensitive and rejects leading or trailing spaces.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
                    @Override
                    public void onDecoded(@NonNull final Result result) {
                        // startActivity and the shared intent field are touched only inside this
                        // Runnable, so every match is handled on the main thread whichever thread
                        // the scanner calls from.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The branches are checked in order and the first equal URL wins.
                                // Text that matches none of the thirty falls through and nothing
                                // happens. For example, a code ending in "7.mp4" without the
                                // leading zero does not match the "07" branch.
                                if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"01"+".mp4")) {
                                    // Must come before putExtra. Without it the first match would
                                    // call putExtra on a null field, and later matches would reuse
                                    // the previous scan's Intent.
                                    createVideoIntent();
                                    // The extra is the same string just compared, so the player
                                    // gets exactly the URL that was scanned, for instance the one
                                    // ending "01.mp4".
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "01" + ".mp4");
                                    // Launches videoplayer on top of this screen. This activity is
                                    // then paused, and onPause releases the camera.
                                    startVideo();
                                }else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"02"+".mp4")) {
                                    // Same three steps as the first branch, with "02" as the only
                                    // difference; every later branch repeats this shape with the
                                    // next number.
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "02" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"03"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "03" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"04"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "04" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"05"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "05" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"06"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "06" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"07"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "07" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"08"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "08" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"09"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "09" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"10"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "10" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"11"+".mp4")) {
                                    // The number is kept as a two-character string, so "11" here
                                    // and "01" above never overlap, because equals compares whole
                                    // strings.
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "11" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"12"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "12" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"13"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "13" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"14"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "14" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"15"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "15" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"16"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "16" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"17"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "17" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"18"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "18" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"19"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "19" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"20"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "20" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"21"+".mp4")) {
                                    // Branches 21 to 30 follow the same exact-match rule; none of
                                    // them checks whether the file exists before the player is
                                    // opened.
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "21" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"22"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "22" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"23"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "23" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"24"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "24" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"25"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "25" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"26"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "26" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"27"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "27" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"28"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "28" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"29"+".mp4")) {
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "29" + ".mp4");
                                    startVideo();
                                }
                                else if
                                (result.getText().equals("https://dl.publisher.example/video/peyk/peyk5/"+"30"+".mp4")) {
                                    // Last accepted code. A scan of the same prefix with "31" or
                                    // higher matches no branch and is silently ignored.
                                    createVideoIntent();
                                    intent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk5/" + "30" + ".mp4");
                                    startVideo();
                                }





                            }

                            ///----------------- Create Video Player Object -----------------///
                            private void createVideoIntent() {
                                // peyk5.this is needed because a bare this here would refer to the
                                // anonymous Runnable, not the activity.
                                intent = new Intent(peyk5.this, videoplayer.class);
                            }

                            ///----------------- Start Video Intent -------------------///
                            private void startVideo() {
                                // Called from inside the Runnable, so this resolves to the
                                // activity's startActivity and uses the intent field set just
                                // before.
                                startActivity(intent);
                            }
                        });

                    }
                });
        // Lets the user restart scanning by tapping the view, for example after returning from the
        // player or after a code that matched nothing.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same scanner instance that onResume starts and onPause releases.
                mCodeScanner.startPreview();
            }

        });
    }
    //request permission run time
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        // The super call passes the result on to the base activity's own handling before this
        // class checks its request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        // Any other request code is ignored here, so no toast appears for it.
        if (requestCode==MY_CAMERA_REQUEST_CODE){
            // Only one permission was requested, so only the first entry is checked. An empty
            // array, which a cancelled request can give, goes to the else branch.
            if (grantResult.length > 0 && grantResult[0]==PackageManager.PERMISSION_GRANTED){
                // Confirms the grant with a long toast; the preview itself is started elsewhere,
                // by onResume or a tap.
                Toast.makeText(this, "\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062f\u0648\u0631\u0628\u06cc\u0646 \u062f\u0627\u062f\u0647 \u0634\u062f.",Toast.LENGTH_LONG).show();
            }else{
                // Denial only shows a long toast. The scanner stays in place and is not closed, so
                // the user can grant access later and tap to retry.
                Toast.makeText(this, "\u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0627\u0632 \u0628\u0631\u0646\u0627\u0645\u0647 \u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062f\u0648\u0631\u0628\u06cc\u0646 \u0631\u0627 \u0628\u062f\u0647\u06cc\u062f. ", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Runs after onCreate and after every return to this screen, such as coming back from
     * videoplayer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the camera that onPause released. This is why scanning works again after
        // watching a video.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Frees the camera before the base class pauses, so other screens, such as the video
        // player, can use it while this one is in the background.
        mCodeScanner.releaseResources();
        super.onPause();
    }
}
