/*
 * Turns a camera scan into video playback for one fixed set of fifteen clips. onCreate asks for
 * camera permission if it is missing, builds a CodeScanner on the layout's scanner view and
 * registers a decode callback. Each decoded text is handed to the UI thread and compared against
 * fifteen exact URLs under the riazi1 folder. On a match, a videoplayer activity is started with
 * that URL in the "uris1" extra, carried by the shared intent field from prepareVideoIntent to
 * launchVideo. onResume starts the camera preview and onPause releases the scanner, so the camera
 * is used only while the activity is in the foreground.
 */
package ir.fenvorio.publication.QR.books.riazi;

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
 * Its layout is activity_qrscanner; what ties it to the riazi1 clips is only the set of URLs
 * accepted in the decode callback.
 */
public class riazi1 extends AppCompatActivity {

    /**
     * Assigned in onCreate and used afterwards by the tap listener, onResume and onPause, which
     * all rely on onCreate having run first.
     */
    private CodeScanner mCodeScanner;
    /**
     * Tags the camera permission request so onRequestPermissionsResult can tell its answer apart
     * from other requests; the value matters only in that these two places agree.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Shared by prepareVideoIntent, which replaces it, the putExtra call, and launchVideo, which
     * starts it; it stays null until the first matching scan.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        // The permission request is asynchronous, so onCreate goes on to build the scanner without
        // waiting for the user's answer.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // Posting with runOnUiThread makes the matching and startActivity run on the main
                // thread, whatever thread the decoder calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each branch needs an exact, case-sensitive match of the whole text; for
                        // example, a scan reading ".../riazi1/07.mp4" fails the 01 to 06 tests and
                        // enters the seventh branch, while the same URL with a trailing space, or
                        // with riazi2 in the path, falls through all fifteen tests and nothing
                        // happens.
                        if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"01"+".mp4")) {
                            // Must come before putExtra: it is what assigns a fresh Intent, and on
                            // the first scan the field would otherwise still be null.
                            prepareVideoIntent();
                            // The extra is the same string that was just matched, so the player
                            // receives exactly the scanned URL under the "uris1" key.
                            intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"01"+".mp4");
                            // Starts videoplayer on top of this activity, which is not finished
                            // here.
                            launchVideo();
                        } else {
                            if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"02"+".mp4")) {
                                prepareVideoIntent();
                                intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"02"+".mp4");
                                launchVideo();
                            } else {
                                if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"03"+".mp4") ) {
                                    prepareVideoIntent();
                                    intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"03"+".mp4");
                                    launchVideo();
                                } else {
                                    if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"04"+".mp4")) {
                                        prepareVideoIntent();
                                        intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"04"+".mp4");
                                        launchVideo();
                                    } else {
                                        if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"05"+".mp4")) {
                                            prepareVideoIntent();
                                            intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"05"+".mp4");
                                            launchVideo();
                                        } else {
                                            if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"06"+".mp4")) {
                                                prepareVideoIntent();
                                                intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"06"+".mp4");
                                                launchVideo();
                                            } else {
                                                if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"07"+".mp4")) {
                                                    prepareVideoIntent();
                                                    intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"07"+".mp4");
                                                    launchVideo();
                                                } else {
                                                    if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"08"+".mp4") ) {
                                                        prepareVideoIntent();
                                                        intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"08"+".mp4");
                                                        launchVideo();
                                                    } else {
                                                        if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"09"+".mp4")) {
                                                            prepareVideoIntent();
                                                            intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"09"+".mp4");
                                                            launchVideo();
                                                        } else {
                                                            if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"10"+".mp4")) {
                                                                prepareVideoIntent();
                                                                intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"10"+".mp4");
                                                                launchVideo();
                                                            } else {
                                                                if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"11"+".mp4")) {
                                                                    prepareVideoIntent();
                                                                    intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"11"+".mp4");
                                                                    launchVideo();
                                                                } else {
                                                                    if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"12"+".mp4")) {
                                                                        prepareVideoIntent();
                                                                        intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"12"+".mp4");
                                                                        launchVideo();
                                                                    } else {
                                                                        if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"13"+".mp4")) {
                                                                            prepareVideoIntent();
                                                                            intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"13"+".mp4");
                                                                            launchVideo();
                                                                        } else {
                                                                            if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"14"+".mp4")) {
                                                                                prepareVideoIntent();
                                                                                intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"14"+".mp4");
                                                                                launchVideo();
                                                                            } else {
                                                                                // Last of the fifteen tests; with no final else, any
                                                                                // other decoded text, such as another host or a
                                                                                // number outside 01 to 15, is ignored.
                                                                                if (result.getText().equals("https://dl.videos.example/video/riazi/riazi1/"+"15"+".mp4")) {
                                                                                    prepareVideoIntent();
                                                                                    intent.putExtra("uris1","https://dl.videos.example/video/riazi/riazi1/"+"15"+".mp4");
                                                                                    launchVideo();
                                                                                }

                                                                            }

                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Declared inside the anonymous Runnable, so only run() can call it; it uses
                    // riazi1.this because a plain this would mean the Runnable, which is not a
                    // Context.
                    private void prepareVideoIntent() {
                        intent = new Intent(riazi1.this, videoplayer.class);
                    }

                    // Starts whatever intent currently holds, so it relies on prepareVideoIntent
                    // and putExtra having just run.
                    private void launchVideo() {
                        startActivity(intent);
                    }
                });
                }
        });
        // Tapping the scanner view calls startPreview again, letting the user restart the camera
        // without leaving the screen.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }

    /**
     * Receives the answer to the request made in onCreate; it only shows a message and does not
     * start the preview itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Answers to any other request code go to super only.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // An empty grantResults array is treated the same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
            } else {
                // Shown both for an explicit denial and for the empty-array case.
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts the camera each time the activity returns to the foreground, including after
        // coming back from the video player.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Releases the camera before super.onPause, so it is not held while this screen is hidden;
        // onResume reacquires it.
        mCodeScanner.releaseResources();
        super.onPause();

    }
}
