/*
 * Shows a camera QR scanner for one book and, when the decoded text exactly equals one of fifteen
 * lesson video links, launches videoplayer with that link as an extra. onCreate requests the
 * camera permission if needed, attaches a CodeScanner to the layout's scanner view, and sets a
 * decode callback that does the comparison on the UI thread. Inside that callback,
 * prepareVideoIntent and launchVideo share the intent field and have to be called in that order,
 * with the extra added between them. The preview follows the lifecycle: it starts in onResume, is
 * released in onPause, and restarts when the view is tapped.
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

public class riazi4 extends AppCompatActivity {
    private CodeScanner mCodeScanner;
    /**
     * Holds the Intent being built for the current match. It is replaced by a new one on every
     * match, so no extra carries over from an earlier scan.
     */
    Intent intent;
    /**
     * Must match the code checked in onRequestPermissionsResult, because that check is the only
     * thing that links a result to this request.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        // The permission request does not block the rest of setup; the scanner is created right
        // away and the user's choice is reported later.
        if (checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }
        // Created without waiting for permission; the preview is only started in onResume.
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // The comparison and the activity launch are handed to runOnUiThread so that they
                // run on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the known lesson video links of this book open the player
                        if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "01" + ".mp4")) {
                            // Each branch works in the same order: a fresh Intent, then the
                            // scanned URL under "uris1", then launch; putting the extra first
                            // would hit a null or outdated intent. Matching is exact text
                            // equality, so ".../riazi4/07.mp4" opens lesson 07 but
                            // ".../riazi4/7.mp4" or a link with extra whitespace opens nothing.
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "01" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "02" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "02" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "03" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "03" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "04" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "04" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "05" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "05" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "06" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "06" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "07" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "07" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "08" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "08" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "09" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "09" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "10" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "10" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "11" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "11" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "12" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "12" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "13" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "13" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "14" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "14" + ".mp4");
                            launchVideo();
                        } else if (result.getText().equals("https://dl.bookpublisher.example/video/riazi/riazi4/" + "15" + ".mp4")) {
                            prepareVideoIntent();
                            intent.putExtra("uris1", "https://dl.bookpublisher.example/video/riazi/riazi4/" + "15" + ".mp4");
                            // Any text that matches none of the fifteen links, including another
                            // book's links, is ignored without feedback.
                            launchVideo();
                        }
                    }

                    // Makes an explicit Intent for videoplayer, with the outer activity as
                    // context.
                    private void prepareVideoIntent() {
                        intent = new Intent(riazi4.this, videoplayer.class);
                    }

                    // Launches the Intent that prepareVideoIntent just stored.
                    private void launchVideo() {
                        riazi4.this.startActivity(intent);
                    }
                });

            }
        });
        // Tapping the scanner view calls startPreview again, so the user can retry scanning on the
        // same screen.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the camera request sent in onCreate is acted on; other request codes pass through
        // unhandled.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {

            // An empty grantResults from an interrupted request falls to the denial branch.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();

            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the preview on every return to the foreground, after the camera was released in
        // onPause.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Frees the camera before super.onPause while the screen is not in front; onResume reopens
        // it.
        mCodeScanner.releaseResources();
        super.onPause();
    }

}
