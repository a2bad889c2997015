/*
 * Gives the tabestaneh6 video set its own QR scanner screen: a scanned code that exactly equals
 * one of fifteen known links launches the videoplayer activity with that link. Setup in onCreate
 * checks the camera permission, creates the scanner over the shared activity_qrscanner layout and
 * registers a callback that handles results on the UI thread. A match rebuilds the videoIntent
 * field, attaches the link and starts it, in that order. The camera is tied to the lifecycle,
 * opened in onResume and freed in onPause, and codes outside the list leave the screen unchanged.
 */
package ir.fenvorio.publication.QR.books.tabestaneh;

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

public class tabestaneh6 extends AppCompatActivity {

    /**
     * Assigned in onCreate before any lifecycle method that uses it, so onResume, onPause and the
     * tap handler never see it null.
     */
    private CodeScanner mCodeScanner;
    /**
     * Tag that pairs the permission request made in onCreate with its answer in
     * onRequestPermissionsResult.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Written by createVideoIntent and read by launchVideoPlayer; a fresh intent per match keeps
     * extras from one scan out of the next.
     */
    Intent videoIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
            // The permission dialog does not block, so the scanner is created right after the
            // request whether or not the user has answered yet.
            int permissionCheck = checkSelfPermission(Manifest.permission.CAMERA);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.CAMERA},
                        MY_CAMERA_REQUEST_CODE);}
        mCodeScanner = new CodeScanner(this, scannerView);


        // The result is handed to runOnUiThread so that the intent is built and the activity
        // started on the main thread.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Whole-string equals: only the exact link matches, and codes from another
                        // set such as tabestaneh5 never do. Example: a code holding the link
                        // ending in tabestaneh6/12.mp4 fails eleven tests, matches the twelfth and
                        // opens that video; any unknown text passes every test and is dropped.
                        if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "01" + ".mp4")) {
                            // Has to run first, since videoIntent is null before the first match
                            // and otherwise still carries the previous link.
                            createVideoIntent();
                            // The same link that matched is sent under the key uris1, the name the
                            // receiving activity must use to read it.
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "01" + ".mp4");
                            launchVideoPlayer();
                        } else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "02" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "02" + ".mp4");
                            launchVideoPlayer();

                        } else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "03" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "03" + ".mp4");
                            launchVideoPlayer();

                        } else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "04" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "04" + ".mp4");
                            launchVideoPlayer();

                        } else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "05" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "05" + ".mp4");
                            launchVideoPlayer();

                        } else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "06" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "06" + ".mp4");
                            launchVideoPlayer();

                        } else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "07" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "07" + ".mp4");
                            launchVideoPlayer();

                        } else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "08" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "08" + ".mp4");
                            launchVideoPlayer();

                        } else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "09" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "09" + ".mp4");
                            launchVideoPlayer();

                        } else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "10" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "10" + ".mp4");
                            launchVideoPlayer();

                        } else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "11" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "11" + ".mp4");
                            launchVideoPlayer();

                        } else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "12" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "12" + ".mp4");
                            launchVideoPlayer();

                        } else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "13" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "13" + ".mp4");
                            launchVideoPlayer();

                        } else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "14" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "14" + ".mp4");
                            launchVideoPlayer();

                        } else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "15" + ".mp4")) {
                            createVideoIntent();
                            videoIntent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh6/" + "15" + ".mp4");
                            launchVideoPlayer();
                        }

                    }

                    // The outer-class reference tabestaneh6.this is required here, since this
                    // inside the Runnable is not a Context.
                    private void createVideoIntent() {
                        videoIntent = new Intent(tabestaneh6.this, videoplayer.class);
                    }

                    // Launches the intent from the latest createVideoIntent call, so it is only
                    // meaningful after that call and the putExtra that follows it.
                    private void launchVideoPlayer() {
                        startActivity(videoIntent);
                    }

                });
            }
        });
        // A tap on the scanner view starts the preview again, giving the user a manual way to
        // resume scanning.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCodeScanner.startPreview();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes go only to super with no toast. Just the first grant result is
        // checked because only the camera was requested, and a zero-length array from an
        // interrupted request is treated as a refusal.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // Checking whether user granted the permission or not.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
            } else {
                // Appears on refusal or an empty result; nothing in this activity requests the
                // permission again until it is recreated.
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the camera whenever the activity becomes visible again, which also covers the
        // first start after onCreate.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Frees the camera ahead of super.onPause so it is not kept open in the background;
        // onResume opens it again.
        mCodeScanner.releaseResources();
        super.onPause();
    }
}
