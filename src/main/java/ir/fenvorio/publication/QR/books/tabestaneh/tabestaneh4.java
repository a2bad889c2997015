/*
 * Shows a camera QR scanner that opens matching videos from this screen's own folder. onCreate
 * sets the scanner layout, requests camera permission when it is not granted, and installs a
 * decode callback. That callback moves to the main thread and compares the text against fifteen
 * fixed links ending in 01 to 15. On a match it sends an intent to videoplayer carrying the link
 * as "uris1". The preview starts in onResume and on each tap, and its resources are released in
 * onPause.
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

public class tabestaneh4 extends AppCompatActivity {
	/**
	 * Set in onCreate; the tap listener and the resume and pause callbacks depend on it being
	 * non-null by then.
	 */
	private CodeScanner mCodeScanner;
	/**
	 * Pairs the permission request with its answer in onRequestPermissionsResult; the value only
	 * has to match between those two uses.
	 */
	private static final int MY_CAMERA_REQUEST_CODE = 100;
	/**
	 * Written by createPlayerIntent, filled by the matching branch and read by launchPlayer, so
	 * each branch must call them in that order.
	 */
	Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrscanner);
		final CodeScannerView scannerView = findViewById(R.id.scanner_view);
		// Only asks when the camera is not yet granted; the scanner is created right after without
		// waiting for the user's reply.
		if (checkSelfPermission(Manifest.permission.CAMERA) !=
				PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
		}
		mCodeScanner = new CodeScanner(this, scannerView);
		mCodeScanner.setDecodeCallback(new DecodeCallback() {
			@Override
			public void onDecoded(final Result result) {
				// The decoded result is processed on the main thread, where activities are
				// started.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Each branch compares the whole text for exact equality with one link.
						// Text that differs in case, whitespace or number, say 16.mp4, matches
						// none of them, and the scan opens nothing. For example, text ending in
						// tabestaneh4/12.mp4 takes the twelfth branch and forwards that string
						// unchanged.
						if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "01" + ".mp4"))
						{ createPlayerIntent() ;

							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "01"+ ".mp4");
							launchPlayer() ;
						}
						else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "02" + ".mp4"))
						{
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "02"+ ".mp4");
							launchPlayer();
						}
						else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "03" + ".mp4"))
						{
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "03"+ ".mp4");
							launchPlayer();
						}
						else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "04" + ".mp4"))
						{
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "04"+ ".mp4");
							launchPlayer();
						}
						else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "05" + ".mp4"))
						{
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "05"+ ".mp4");
							launchPlayer();
						}
						else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "06" + ".mp4"))
						{
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "06"+ ".mp4");
							launchPlayer();
						}
						else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "07" + ".mp4"))
						{
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "07"+ ".mp4");
							launchPlayer();
						}
						else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "08" + ".mp4"))
						{
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "08"+ ".mp4");
							launchPlayer();
						}
						else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "09" + ".mp4"))
						{
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "09"+ ".mp4");
							launchPlayer();
						}
						else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "10" + ".mp4"))
						{
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "10"+ ".mp4");
							launchPlayer();
						}
						else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "11" + ".mp4"))
						{
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "11"+ ".mp4");
							launchPlayer();
						}
						else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "12" + ".mp4"))
						{
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "12"+ ".mp4");
							launchPlayer();
						}
						else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "13" + ".mp4"))
						{
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "13"+ ".mp4");
							launchPlayer();
						}
						else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "14" + ".mp4"))
						{
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "14"+ ".mp4");
							launchPlayer();
						}
						else if (result.getText().equals("https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "15" + ".mp4"))
						{
							createPlayerIntent();
							intent.putExtra("uris1", "https://dl.publisher.example/video/tabestaneh/tabestaneh4/" + "15"+ ".mp4");
							launchPlayer();
						}

					}
					// Points at videoplayer from this activity and overwrites the shared intent
					// field on every call.
					private void createPlayerIntent() {
						intent = new Intent(tabestaneh4.this, videoplayer.class);
					}
					private void launchPlayer() {
						startActivity(intent);
					}
				});
			}
		});
		// Tapping the scanner view calls startPreview again, giving a way to resume scanning
		// without leaving the screen.
		scannerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mCodeScanner.startPreview();
			}
		});

	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the result of this activity's own camera request is handled.
		if (requestCode == MY_CAMERA_REQUEST_CODE) {
			// an interrupted request delivers empty results
			if (grantResults.length > 0 && grantResults[0] ==  PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(this, "دسترسی به دوربین داده شد.", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "برای استفاده از برنامه لطفا دسترسی به دوربین را بدهید. ", Toast.LENGTH_LONG).show();
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reopens the camera whenever the activity becomes visible again, such as after the video
		// player closes.
		mCodeScanner.startPreview();
	}
	@Override
	protected void onPause() {
		// Releases the camera while the activity is paused, so another screen such as the player
		// can run without this scanner holding it; onResume must start it again.
		mCodeScanner.releaseResources();
		super.onPause();
	}
}
