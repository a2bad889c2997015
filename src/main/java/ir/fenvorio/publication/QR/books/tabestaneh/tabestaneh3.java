/*
 * Runs a camera QR scanner screen that turns recognised video links into playback. onCreate loads
 * the scanner layout, asks for camera permission if it is missing, and registers a decode
 * callback. Each decoded text is compared on the main thread with fifteen fixed links, built from
 * this screen's video folder and the numbers 01 to 15. A match starts the videoplayer activity
 * with that link in the extra "uris1". onResume starts the camera preview, onPause releases it,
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

public class tabestaneh3 extends AppCompatActivity {
	/**
	 * Assigned once in onCreate and then used by the tap handler, onResume and onPause, which all
	 * rely on onCreate having run first.
	 */
	private CodeScanner mCodeScanner;
	/**
	 * Sent with the permission request so that onRequestPermissionsResult can recognise its own
	 * answer; any int works as long as both places use this constant.
	 */
	private static final int MY_CAMERA_REQUEST_CODE = 100;
	/**
	 * Shared by the decode Runnable: createPlayerIntent replaces it, the branch adds the extra,
	 * and launchPlayer sends it, so these three steps must run in that order inside one branch.
	 */
	Intent intent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrscanner);
		final CodeScannerView scannerView = findViewById(R.id.scanner_view);
		// The request is asynchronous, so the scanner below is still built at once and the user's
		// answer arrives later in onRequestPermissionsResult.
		if (checkSelfPermission(Manifest.permission.CAMERA) !=
				PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
		}
		mCodeScanner = new CodeScanner(this, scannerView);
		mCodeScanner.setDecodeCallback(new DecodeCallback() {
			@Override
			public void onDecoded(final Result result) {
				// Hands the decoded result to the main thread so that startActivity runs there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Matching is an exact, case-sensitive equals on the whole text. A link
						// with extra spaces, a query string or a number outside 01 to 15 falls
						// through every branch, and nothing happens. For example, text ending in
						// tabestaneh3/07.mp4 reaches the seventh branch, which passes that same
						// string as "uris1".
						if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "01" + ".mp4")) {
							// Builds a new Intent for each match, so no extra from an earlier scan
							// stays attached.
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "01"+ ".mp4");
							launchPlayer();
						} else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "02" + ".mp4")) {
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "02"+ ".mp4");
							launchPlayer();
						} else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "03" + ".mp4")) {
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "03"+ ".mp4");
							launchPlayer();
						} else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "04" + ".mp4")) {
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "04"+ ".mp4");
							launchPlayer();
						} else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "05" + ".mp4")) {
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "05"+ ".mp4");
							launchPlayer();
						} else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "06" + ".mp4")) {
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "06"+ ".mp4");
							launchPlayer();
						} else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "07" + ".mp4")) {
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "07"+ ".mp4");
							launchPlayer();
						} else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "08" + ".mp4")) {
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "08"+ ".mp4");
							launchPlayer();
						} else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "09" + ".mp4")) {
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "09"+ ".mp4");
							launchPlayer();
						} else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "10" + ".mp4")) {
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "10"+ ".mp4");
							launchPlayer();
						} else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "11" + ".mp4")) {
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "11"+ ".mp4");
							launchPlayer();
						} else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "12" + ".mp4")) {
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "12"+ ".mp4");
							launchPlayer();
						} else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "13" + ".mp4")) {
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "13"+ ".mp4");
							launchPlayer();
						} else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "14" + ".mp4")) {
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "14"+ ".mp4");
							launchPlayer();
						} else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "15" + ".mp4")) {
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh3/" + "15"+ ".mp4");
							launchPlayer();
						}

					}

					// Targets the videoplayer activity with the outer activity as context; each
					// call overwrites the shared intent field.
					private void createPlayerIntent() {
						intent = new Intent(tabestaneh3.this, videoplayer.class);
					}

					private void launchPlayer() {
						startActivity(intent);
					}
				});
			}
		});
		scannerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Lets the user restart the camera preview by tapping, for example after scanning
				// text that matched no link.
				mCodeScanner.startPreview();
			}
		});

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Answers to requests made with any other code are ignored here.
		if (requestCode == MY_CAMERA_REQUEST_CODE) {
			// an interrupted request delivers empty results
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
		// Starts the camera each time the screen returns to the foreground, including when the
		// user comes back from the player.
		mCodeScanner.startPreview();
	}

	@Override
	protected void onPause() {
		// Frees the camera before the activity leaves the foreground, for instance when the player
		// starts; onResume reopens it, so these two calls must stay paired.
		mCodeScanner.releaseResources();
		super.onPause();
	}
}
