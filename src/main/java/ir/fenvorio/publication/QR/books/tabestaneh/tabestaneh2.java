/*
 * Does the same QR-to-video flow for the tabestaneh2 URL set: a scanner view decodes a code, and a
 * UI-thread callback compares it with fifteen fixed addresses numbered 01 to 15. An exact match
 * opens videoplayer with that address as an extra. Camera permission is requested on create if it
 * is absent, and its result produces only a toast. The preview runs between onResume and onPause,
 * and tapping the view restarts it.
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

public class tabestaneh2 extends AppCompatActivity {

    /**
     * Ties the permission request in onCreate to the check in onRequestPermissionsResult; both
     * must use this value.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Only assigned in onCreate, after which the click listener and the onResume and onPause
     * methods all use it.
     */
    private CodeScanner mCodeScanner;
    /**
     * Written by createIntent and read by startVideo, which keeps the two helpers working on the
     * same intent.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        final CodeScannerView scannerView = findViewById(R.id.scanner_view);

        // If permission is missing, the system dialog opens while onCreate continues and builds
        // the scanner anyway.
        if (checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }
        // Connects the decoder to the view from the layout; the preview starts later in onResume.
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // The callback posts its work to the main thread, where the intent is built and
                // the video activity launched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Comparison is exact: ".../tabestaneh2/12.mp4" selects the twelfth
                        // branch, but a URL from the tabestaneh1 path, or one with different case
                        // or padding, falls through every branch.
                        if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("01")  + ".mp4")) {
                            // This call has to come first, since putExtra below writes into the
                            // intent it creates.
                            createIntent();
                            // The video address travels to videoplayer under the "uris1" key and
                            // is identical to the text that matched.
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("01")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("02")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("02")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("03")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("03")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("04")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("04")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("05")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("05")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("06")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("06")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("07")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("07")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("08")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("08")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("09")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("09")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("10")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("10")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("11")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("11")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("12")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("12")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("13")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("13")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("14")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("14")  + ".mp4");
                            startVideo();
                        } else if (result.getText().equals("https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("15")  + ".mp4")) {
                            createIntent();
                            intent.putExtra("uris1", "https://dl.books.example/video/tabestaneh/tabestaneh2/" + ("15")  + ".mp4");
                            // Unrecognised codes leave the scanner screen unchanged, with no toast
                            // and no navigation.
                            startVideo();
                        }
                    }

                    // Replaces the shared field with a new intent on each match, so extras never
                    // build up across scans.
                    private void createIntent() {
                        intent = new Intent(tabestaneh2.this, videoplayer.class);
                    }

                    // Starts the intent stored by the preceding createIntent call.
                    private void startVideo() {
                        startActivity(intent);
                    }
                });
            }
        });
        // A tap on the scanner view restarts the preview so another code can be read.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }

    /**
     * Has no effect on the scanner setup; it only tells the user whether access was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before index 0 is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Confirms that camera access was granted.
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
            } else {
                // Tells the user that the camera permission is needed to use the app.
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview starts here rather than in onCreate, so it restarts whenever the activity
        // returns to the foreground.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Frees the camera before the superclass pause runs; onResume starts it again.
        mCodeScanner.releaseResources();
        super.onPause();
    }
}
