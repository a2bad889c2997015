/*
 * Scans QR codes with the camera and, when the decoded text exactly equals one of thirty video
 * addresses numbered 01 to 30 under a fixed peyk4 path, opens the videoplayer activity with that
 * address in the "uris1" extra. onCreate asks for camera permission if it is missing, builds the
 * scanner over the layout's scanner view and installs a decode callback that moves to the UI
 * thread before matching. The Intent lives in a field shared by the callback's two helpers, so
 * each matching branch must call prepareVideoIntent, then putExtra, then launchVideoPlayer, in
 * that order. onResume starts the preview and onPause releases the camera, tying the scanner to
 * the activity's visible lifetime.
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

public class peyk4 extends AppCompatActivity {
    /**
     * Created in onCreate and used by onResume, onPause and the tap listener; since onResume
     * always follows onCreate, it is non-null whenever those callbacks run.
     */
    private CodeScanner mCodeScanner;
    /**
     * Tags the camera permission request so onRequestPermissionsResult can pick out its own
     * answer; any value unique among this activity's requests would serve.
     */
    private static final int MY_CAMERA_REQUEST_CODE=100;

    /**
     * Replaced by a fresh Intent on every matched scan, so extras from an earlier scan never carry
     * over into the next launch.
     */
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);

        // The request only runs when the permission is missing; the scanner below is built either
        // way, without waiting for the user's answer.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        }

        // The scanner binds to this activity and to the view found above, which must exist in
        // activity_qrscanner or findViewById returns null.
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override public void onDecoded(@NonNull final Result result) {
                // runOnUiThread moves the matching and the activity launch onto the main thread,
                // so the shared intent field is only written and read there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Matching is an exact, case-sensitive equals on the whole decoded text:
                        // ".../peyk4/07.mp4" hits the seventh branch, while ".../peyk4/7.mp4", a
                        // trailing space or ".../peyk4/31.mp4" hits none. Each branch passes on
                        // the same string it compared, so the player receives exactly the scanned
                        // address.
                        if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"01"+".mp4")){
                            prepareVideoIntent();
                            // The address goes under the key uris1; the receiving activity has to
                            // read that same key to get it back.
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"01"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"02"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"02"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"03"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"03"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"04"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"04"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"05"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"05"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"06"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"06"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"07"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"07"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"08"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"08"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"09"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"09"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"10"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"10"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"11"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"11"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"12"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"12"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"13"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"13"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"14"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"14"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"15"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"15"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"16"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"16"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"17"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"17"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"18"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"18"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"19"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"19"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"20"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"20"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"21"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"21"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"22"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"22"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"23"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"23"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"24"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"24"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"25"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"25"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"26"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"26"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"27"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"27"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"28"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"28"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"29"+".mp4")){
                            prepareVideoIntent();
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"29"+".mp4");
                            launchVideoPlayer();
                        }else if(result.getText().equals("https://media.books.example/video/peyk/peyk4/"+"30"+".mp4")){
                            prepareVideoIntent();
                            // Last of the thirty branches; there is no else, so a code that
                            // matches none gives no feedback and launches nothing.
                            intent.putExtra("uris1","https://media.books.example/video/peyk/peyk4/"+"30"+".mp4");
                            launchVideoPlayer();
                        }
                    }
                    // Called first in every branch; because it replaces the field, calling it
                    // after putExtra would discard the address and launch the player with no
                    // extra.
                    private void prepareVideoIntent() {
                        // The explicit target means the Intent never leaves the app; peyk4.this is
                        // needed because plain this here would be the Runnable.
                        intent = new Intent(peyk4.this, videoplayer.class);
                    }

                    // Starts whatever Intent the field holds, so it relies on prepareVideoIntent
                    // and putExtra having run earlier in the same branch; otherwise it would reuse
                    // a previous scan's Intent, or pass null on the first scan.
                    private void launchVideoPlayer() {
                        startActivity(intent);
                    }
                });
            }
        });
        // Tapping the scanner view calls startPreview again, giving the user a way to restart the
        // camera preview without leaving the activity.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults) {
        // The superclass is called first so the activity framework handles its own part of the
        // result before this code checks the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for other request codes are ignored, so only the camera request started in
        // onCreate shows a toast.
        if (requestCode == MY_CAMERA_REQUEST_CODE){
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before reading index 0; only the first entry matters because exactly one permission
            // was asked for.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                // Long toast shown when the camera permission has just been granted; the message
                // text is kept exactly as written.
                Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
            }
            else {
                // Long toast shown when permission is refused or the request was interrupted; the
                // activity stays open and nothing else changes.
                Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first launch right after onCreate and every time the activity returns to the
        // foreground, so scanning resumes without a tap.
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Released before super.onPause so the camera is freed for other apps while this one is in
        // the background; the startPreview call in onResume acquires it again.
        mCodeScanner.releaseResources();
        super.onPause();
    }
}
