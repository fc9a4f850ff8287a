package com.solvavel.e2e.activity.MyQueue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvavel.e2e.activity.PreviewDocumentActivityNew;

/**
 * Document preview opened from the queue summary. It lists and previews the lead's documents
 * exactly as PreviewDocumentActivityNew does, but its back button returns to
 * MyQueueSummaryActivity instead of the My Leads summary.
 */
public class MyQueuePreviewDocumentsActivity extends PreviewDocumentActivityNew {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MyQueuePreviewDocumentsActivity.this, MyQueueSummaryActivity.class));
			}
		});
	}
}
