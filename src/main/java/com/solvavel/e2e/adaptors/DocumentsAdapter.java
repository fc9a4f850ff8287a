/*
 * Shows each document type as a button in a list row, and a tap sends the user to an upload screen
 * chosen by which activity hosts the adapter. Rows are inflated once and reused through a
 * ViewHolder stored as the view's tag. A tap reads the row's document, writes its name into the
 * shared title field, and either builds an upload intent itself or hands the document to the
 * host's openCommonUploadActivity. The leadId set through setLeadId and the static isFromSignature
 * flag go into that intent, so setLeadId must run before rows are tapped.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.solvavel.e2e.activity.AddLeadLevel3DynamicFragment;
import com.solvavel.e2e.activity.MyleadsUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewAndUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivityNew;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.encollect_ugro.R;

import java.util.List;

/**
 * @description this class is used for displaying the list of documents
 */
public class DocumentsAdapter extends BaseAdapter {

	public LayoutInflater inflater;
	/**
	 * The caller's list is kept as given and backs getCount, getItem and getView, so later changes
	 * to it show up once the list view refreshes.
	 */
	public List<DocumentPojo> data = null;
	public Context context;
	public ViewHolder holder;
	public String title = "";
	/**
	 * This flag is static, so every instance shares it. The shown code only ever sets it to true,
	 * and it is sent as the "isFromSignature" extra.
	 */
	public static boolean isFromSignature = false;
	/**
	 * This stays null until setLeadId is called, and it goes into the upload intent unchanged.
	 */
	public String leadId;

	/**
	 * @param context
	 * @param data
	 */
	public DocumentsAdapter(final Context context, final List<DocumentPojo> data) {

		this.context = context;
		this.data = data;
	}

	/**
	 * @return count
	 */
	@Override
	public int getCount() {

		return data.size();
	}

	@Override
	public DocumentPojo getItem(final int position) {

		return data.get(position);
	}

	@Override
	public long getItemId(final int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			final ViewGroup parent) {

		// The row's document is captured here, so the click listener below uses the item that was
		// bound when the row was drawn.
		final DocumentPojo pojo = data.get(position);
		holder = new ViewHolder();

		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater
					.inflate(R.layout.documents_row, parent, false);
			// The button is looked up only when a row is first inflated; reused rows get it back
			// through the tag.
			holder.value = (Button) convertView.findViewById(R.id.buttonId);

			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		if (pojo != null) {
			System.out.println("Document Name : "
					+ pojo.getProfileIdentificationTypeName());
			holder.value.setText(pojo.getProfileIdentificationTypeName());
		}
		holder.value.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				System.out.println("Document Name : " + position);
				// Both the captured item and the list's current entry at this position must be
				// non-null, otherwise the tap is ignored.
				if (pojo == null || data.get(position) == null) {
					return;
				}
				// The title comes from the list at tap time, is kept in the field, and is passed
				// to the host's openCommonUploadActivity.
				title = data.get(position).getProfileIdentificationTypeName();

				// The first host type that matches wins. If the context is none of these
				// activities, a tap does nothing.
				if (context instanceof UploadDocumentsE2EActivity) {

					// The signature flag is raised only for a credit-card lead whose document is
					// titled "Customer Signature", ignoring case.
					if (AddLeadLevel3DynamicFragment.isCreditCard()
							&& title.equalsIgnoreCase("Customer Signature")) {
						isFromSignature = true;

					}
					Intent intent = new Intent(context,
							CommonUploadDocActivity.class)
							.putExtra("isFromSignature", isFromSignature)
							.putExtra("leadId", leadId);
					// The proof type is the document name with its spaces removed, so "Pan Card"
					// becomes "PanCard".
					intent.putExtra("proofType", pojo
							.getProfileIdentificationTypeName().replace(" ", ""));
					intent.putExtra("targetActivity",
							"com.solvavel.e2e.activity.UploadDocumentsE2EActivity");
					intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,
							pojo.getProfileIdentificationTypeId());
					// The upload screen is started first and the list activity is then finished,
					// so pressing back does not return to it.
					context.startActivity(intent);
					((UploadDocumentsE2EActivity) context).finish();
				} else if (context instanceof MyleadsUploadDocsActivity) {

					((MyleadsUploadDocsActivity) context).openCommonUploadActivity(pojo, title);

				} else if (context instanceof PreviewDocumentActivityNew) {

					((PreviewDocumentActivityNew) context).openCommonUploadActivity(pojo, title);

				} else if (context instanceof PreviewAndUploadDocsActivity) {

					((PreviewAndUploadDocsActivity) context)
							.openCommonUploadActivity(pojo, title);

				} else if (context instanceof PreviewDocumentActivityNew) {

					((PreviewDocumentActivityNew) context)
							.openCommonUploadActivity(pojo, title);

				} else if (context instanceof MyleadsUploadDocsActivity) {

					((MyleadsUploadDocsActivity) context)
							.openCommonUploadActivity(pojo, title);

				} else if (context instanceof MyleadsUploadDocsActivity) {

					((MyleadsUploadDocsActivity) context)
							.openCommonUploadActivity(pojo, title);

				}

			}
		});

		return convertView;
	}

	private class ViewHolder {
		public Button value;
	}

	/**
	 * @param leadId
	 *            the leadId to set
	 */
	public void setLeadId(String leadId) {
		// Call this before any row is tapped, otherwise the "leadId" extra is null.
		this.leadId = leadId;
	}
}
