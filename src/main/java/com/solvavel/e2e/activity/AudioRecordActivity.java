package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentPojo;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Records the "voice record" document of a lead. The recording is kept as the document of the
 * title passed in DOCUMENT_TITLE_KEY, in UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE like any captured
 * document, so it is uploaded with the others; recordFile holds its path. Done returns to the
 * screen named by the "targetActivity" extra.
 */
public class AudioRecordActivity extends Activity {

	/**
	 * Path of the last finished recording; null while there is none.
	 */
	public static String recordFile;

	public MediaRecorder recorder;
	public File outputFile;
	public String documentTitle;
	public String targetActivity;
	public TextView statusText;
	public Button recordButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			documentTitle = extras.getString(CommonUploadDocActivity.DOCUMENT_TITLE_KEY);
			targetActivity = extras.getString("targetActivity");
		}

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		statusText = new TextView(this);
		statusText.setText(recordFile == null ? "No recording yet" : "Recorded: " + new File(recordFile).getName());
		recordButton = new Button(this);
		recordButton.setText("Record");
		Button doneButton = new Button(this);
		doneButton.setText("Done");
		root.addView(statusText);
		root.addView(recordButton);
		root.addView(doneButton);
		setContentView(root);

		recordButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (recorder == null) {
					startRecording();
				} else {
					stopRecording();
				}
			}
		});
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (recorder != null) {
					stopRecording();
				}
				goBack();
			}
		});
	}

	private void startRecording() {
		outputFile = new File(getExternalFilesDir(null), "VoiceRecord" + System.currentTimeMillis() + ".m4a");
		recorder = new MediaRecorder();
		try {
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			recorder.setOutputFile(outputFile.getAbsolutePath());
			recorder.prepare();
			recorder.start();
			recordButton.setText("Stop");
			statusText.setText("Recording...");
		} catch (Exception e) {
			recorder.release();
			recorder = null;
			statusText.setText("Recording could not be started");
		}
	}

	/**
	 * Ends the recording and makes it the only document of this title.
	 */
	private void stopRecording() {
		try {
			recorder.stop();
		} catch (RuntimeException e) {
			// No audio was captured; the empty file is discarded.
			outputFile.delete();
		}
		recorder.release();
		recorder = null;
		recordButton.setText("Record");
		if (!outputFile.exists()) {
			statusText.setText("Nothing was recorded");
			return;
		}
		recordFile = outputFile.getAbsolutePath();
		statusText.setText("Recorded: " + outputFile.getName());

		DocumentsType previous = null;
		for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
			if (documentsType.getIdentificationId() != null && documentsType.getIdentificationId().equalsIgnoreCase(documentTitle)) {
				previous = documentsType;
			}
		}
		UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.remove(previous);
		List<DocumentPojo> files = new ArrayList<DocumentPojo>();
		files.add(new DocumentPojo(null, new SimpleDateFormat("dd-MM-yyyy").format(new Date(outputFile.lastModified())),
				outputFile.getName(), outputFile.getPath()));
		UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.add(new DocumentsType(documentTitle, files));
	}

	private void goBack() {
		try {
			startActivity(new Intent(this, Class.forName(targetActivity)).putExtra("filePath", recordFile));
		} catch (Exception e) {
			// Without a known target the previous screen is simply shown again.
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		if (recorder != null) {
			stopRecording();
		}
		super.onDestroy();
	}
}
