/*
 * Turns a camera scan of a QR code into video playback for one fixed set of thirty addresses.
 * onCreate asks for camera permission if it is missing, binds a CodeScanner to the layout's
 * scanner view, and installs a decode callback. The callback hands each decoded text to the main
 * thread, compares it with the known addresses, and on a match starts videoplayer with that
 * address as an extra. The scanner preview is started in onResume and on a tap of the view, and
 * its resources are released in onPause.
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
 * Screen holding the camera preview. Its state is the scanner, which is built once per onCreate,
 * and the intent that is rebuilt on each matching scan.
 */
public class peyk3 extends AppCompatActivity {

    /**
     * Created in onCreate and used later by onResume, onPause and the tap listener. Those
     * callbacks depend on onCreate having assigned it before they run, which the activity
     * lifecycle order provides.
     */
    private CodeScanner mCodeScanner;
    /**
     * Stays null until the first matching scan. After that it holds the intent most recently built
     * by createVideoIntent, which the Runnable fills and then launches.
     */
    Intent videoIntent;
    /**
     * The same value marks the permission request and is checked in onRequestPermissionsResult, so
     * results for other requests are ignored there.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        // The request is asynchronous and its answer arrives in onRequestPermissionsResult. The
        // scanner below is still built at once, whether or not permission has been granted yet.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }
        // The scanner is tied to this activity and to the view found above, so setContentView must
        // run first or findViewById would find no view.
        mCodeScanner = new CodeScanner(this, scannerView);
        // Runs once for each decoded code. Each result goes through the address comparison below.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // Posts the handling to the main thread, so the matching, building the intent and
                // startActivity all run there, whatever thread delivers the decode.
                peyk3.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "01" + ".mp4")) {
                            // Must come before putExtra, because it replaces the field with a
                            // fresh Intent. Calling it first also keeps an extra from an earlier
                            // scan from being carried into this launch.
                            createVideoIntent();
                            // The address passed under the key uris1 is the same string that was
                            // just matched, so the player receives exactly what the code
                            // contained.
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "01" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "02" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "02" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "03" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "03" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "04" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "04" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "05" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "05" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "06" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "06" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "07" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "07" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "08" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "08" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "09" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "09" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "10" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "10" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "11" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "11" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "12" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "12" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "13" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "13" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "14" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "14" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "15" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "15" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "16" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "16" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "17" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "17" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "18" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "18" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "19" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "19" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "20" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "20" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "21" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "21" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "22" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "22" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "23" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "23" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "24" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "24" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "25" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "25" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "26" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "26" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "27" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "27" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "28" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "28" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "29" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "29" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.publisher.example/video/peyk/peyk3/" + "30" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/peyk/peyk3/" + "30" + ".mp4");
                            launchVideo();
                        }
                    }

                    // Starts whatever intent the field holds at that moment. Every caller first
                    // runs createVideoIntent and putExtra, so the field is never null when this
                    // runs.
                    private void launchVideo() {
                        peyk3.this.startActivity(videoIntent);
                    }

                    // Builds an explicit intent aimed at videoplayer in this app, using the
                    // activity as its context. It replaces any intent left over from an earlier
                    // match.
                    private void createVideoIntent() {
                        videoIntent = new Intent(peyk3.this, videoplayer.class);
                    }
                });
            }
        });
        // Tapping the preview calls startPreview again. This lets the user restart the camera feed
        // without leaving the screen.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCodeScanner.startPreview();
            }
        });
    }

    /**
     * Gets the user's answer to the camera request made in onCreate. It only shows a message and
     * does not itself start or rebuild the scanner.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to the camera request code. Results for any other code go no further than
        // the super call.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // An interrupted request delivers no results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A long toast when the first result is a grant. The else branch shows a different
                // long toast when the result is a denial or the results array is empty.
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Runs after onCreate and again each time the activity returns to the foreground, so the
     * preview restarts on every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // If camera permission is still missing at this point, the library is what decides how the
        // preview fails. This code adds no check of its own here.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Releases the scanner's camera resources before super.onPause, so the camera is freed
        // while the activity is still pausing. onResume starts the preview again afterwards.
        mCodeScanner.releaseResources();
        super.onPause();
    }
}
