/*
 * Feeds a grid of document tiles, each showing a document's image, its name without extension and
 * its date text. A long press on a tile marks it in this adapter's checked array and adds it to
 * the static selectedDocuments list. It also makes the delete button fully opaque and, when hosted
 * by CommonUploadDocActivity, calls that activity's deleteFile. updateToDelete then removes the
 * given documents, clears the shared selection and redraws the grid.
 */
package com.solvavel.ecollectCF.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
	public Context context;
	/**
	 * Static, so every adapter instance shares this one selection and it outlives any single
	 * adapter; updateToDelete clears it.
	 */
	public static List<DocumentPojo> selectedDocuments = new ArrayList<DocumentPojo>(
			0);
	public static boolean flagSelectedDoc = false;
	public List<DocumentPojo> documents;
	public Button deleteButton;
	public String TAG_FEATURE = "Upload Document";
	/**
	 * One flag per document position; updateToDelete rebuilds it from the current list size with
	 * every flag false.
	 */
	public boolean[] checked;

	// Constructor
	public ImageAdapter(Context context,
			List<DocumentPojo> documents,
			Button deleteButton) {
		this.context = context;
		this.documents = documents;
		this.deleteButton = deleteButton;
		// documents must be non-null, since its size is read here.
		this.checked = new boolean[documents.size()];
	}

	@Override
	public int getCount() {
		return documents.size();
	}

	@Override
	public Object getItem(int position) {
		return documents.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	// inflate a grid row for each document referenced by the Adapter
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View gridView;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = new View(context);

		// A new row is inflated on every call and convertView is not reused, so nothing set on an
		// earlier row carries over.
		gridView = inflater.inflate(R.layout.grid_row, null);
		LinearLayout linearLayout = (LinearLayout) gridView
				.findViewById(R.id.parentLayoutGridLayout);
		linearLayout.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				deleteButton.setAlpha(1);
				checked[position] = true;
				// contains relies on DocumentPojo.equals, so a repeated long press, or another
				// document with the same name and date, adds nothing.
				if (!selectedDocuments.contains(documents.get(position))) {

					selectedDocuments.add(documents.get(position));

				}
				if (v.getContext() instanceof CommonUploadDocActivity) {
					((CommonUploadDocActivity) v.getContext()).deleteFile();
				}

				// Returning false reports the long press as not consumed.
				return false;
			}

		});
		linearLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.showCustomAlert(context, inflater, TAG_FEATURE,
						"Long Press on the document to select");
			}
		});

		ImageView imageView = (ImageView) gridView
				.findViewById(R.id.image_document);
		if (documents.get(position).getDocImage() != null) {
			imageView.setImageBitmap(documents.get(position).getDocImage());
		}

		// show the file name without its extension
		TextView txtDocName = (TextView) gridView.findViewById(R.id.doc_name);
		// fileName must be non-null; "scan.jpg" shows as "scan", a name without a dot as it is.
		txtDocName.setText(CommonHelper.stripExtension(documents.get(position).getFileName()));

		TextView txtDocLastModifiedDate = (TextView) gridView
				.findViewById(R.id.doc_date);
		txtDocLastModifiedDate.setText(documents.get(position)
				.getDateLastModified());
		return gridView;
	}

	public void updateToDelete(List<DocumentPojo> list) {
		if (list != null && list.size() > 0) {
			ImageAdapter.flagSelectedDoc = false;
			// Runs before the clear below: if list is selectedDocuments itself, clearing first
			// would leave nothing to remove. removeAll also drops any other document with a
			// matching name and date.
			documents.removeAll(list);
			ImageAdapter.selectedDocuments.clear();
			checked = new boolean[documents.size()];
			notifyDataSetChanged();
		} else {
			ImageAdapter.flagSelectedDoc = false;
			ImageAdapter.selectedDocuments.clear();
			checked = new boolean[documents.size()];
			notifyDataSetChanged();

		}

	}
}
