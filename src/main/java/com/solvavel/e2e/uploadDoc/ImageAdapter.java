/*
 * Backs a grid of DocumentPojo rows showing preview, name without extension and date. A long press
 * toggles a row's delDoc flag, records it in a static selection list shared by every instance and
 * shows or hides the delete button; the row's delete icon then asks the DeleteDocumentCallBack to
 * delete, unless the adapter is for a signature. updateToDelete removes chosen documents and
 * resets the selection.
 */
package com.solvavel.e2e.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.interfaces.DeleteDocumentCallBack;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
	public Context context;
	public List<DocumentPojo> documents;
	public Button deleteButton;
	/**
	 * Per-position selection marks, sized to the list when the adapter is built and rebuilt by
	 * updateToDelete.
	 */
	public boolean[] checked;
	public ImageView imgDelte;
	/**
	 * Static, so the selection outlives this adapter and is seen by every instance.
	 */
	public static List<DocumentPojo> selectedDocuments = new ArrayList<DocumentPojo>(0);
	public static boolean flagSelectedDoc = false;
	public DeleteDocumentCallBack callBack;
	public boolean isFromSignature;
	
	public ImageAdapter(Context ctx, List<DocumentPojo> listDocuments, Button deleteButton, DeleteDocumentCallBack fragment) {

		context = ctx;
		
		documents = listDocuments;
		this.deleteButton = deleteButton;
		checked = new boolean[documents.size()];
		callBack=fragment;
	}

	public ImageAdapter(Context ctx, List<DocumentPojo> listDocuments, Button deleteButton, DeleteDocumentCallBack fragment, boolean isFromSignature) {

		context = ctx;
		this.isFromSignature = isFromSignature;
		documents = listDocuments;
		this.deleteButton = deleteButton;
		checked = new boolean[documents.size()];
		callBack=fragment;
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
 
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates a new row on each call without reusing convertView, so everything the row shows
		// is rebuilt from the DocumentPojo at position.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = new View(context);
		view = inflater.inflate(R.layout.grid_row, null);
		
		final LinearLayout parentLayout = (LinearLayout) view.findViewById(R.id.parentLayoutGridLayout);
		
		parentLayout.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if(documents.get(position).isDelDoc())
				{
					documents.get(position).setDelDoc(false);
				}else
				{
					documents.get(position).setDelDoc(true);
				}
				
				// Select or deselect according to the pressed item's own state.
				if (documents.get(position).isDelDoc()) {

					flagSelectedDoc = true;
					deleteButton.setAlpha(1);
					parentLayout.setAlpha((float) 0.5);
					checked[position] = true;
					selectedDocuments.add(documents.get(position));

				} else {

					parentLayout.setAlpha(1);
					checked[position] = false;
					selectedDocuments.remove(documents.get(position));
					// The flag and button stay on while other documents remain selected, for
					// example when two of three were selected and one is deselected.
					flagSelectedDoc = !selectedDocuments.isEmpty();
					deleteButton.setAlpha(flagSelectedDoc ? 1 : 0);
				}

				// Redraws the grid so getView shows or hides the delete icon for the new delDoc
				// value.
				notifyDataSetChanged();

				// Returning false leaves the long press unconsumed, so the empty click listener
				// below may also run.
				return false;
			}
		});
		
		parentLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

			}
		});
		
		ImageView docImage = (ImageView) view.findViewById(R.id.image_document);
		// Overwritten on every getView, so the field holds the icon of the last row built; each
		// row's listener is attached to its own icon.
		imgDelte = (ImageView) view.findViewById(R.id.imgDelete);
		if (documents.get(position).getDocImage() != null) {
			docImage.setImageBitmap(documents.get(position).getDocImage());
		}
		
		TextView docName = (TextView) view.findViewById(R.id.doc_name);
		// Drops the extension, e.g. "report.pdf" shows as "report"; falls back to the
		// path, then to an empty string.
		docName.setText(documents.get(position).getFileName() != null ? CommonHelper.stripExtension(documents.get(position).getFileName()) : documents.get(position).getFilePath() != null ? CommonHelper.stripExtension(documents.get(position).getFilePath()) : "");
		TextView docDate = (TextView) view.findViewById(R.id.doc_date);
		docDate.setText(documents.get(position).getDateLastModified());
		
		if(documents.get(position).isDelDoc())
		{
			imgDelte.setVisibility(View.VISIBLE);
		}else
		{
			imgDelte.setVisibility(View.GONE);
		}
		
		
		imgDelte.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isFromSignature){
					Toast.makeText(context,"Signature Cannot be changed once uploaded",Toast.LENGTH_SHORT).show();
				} else {
					// Passes no position, so which documents go is left to the callback.
					callBack.deleteDocument();
				}
			}
		});
		return view;

	}
	
	/**
	 * The parameter hides the static field, which is reached as ImageAdapter.selectedDocuments.
	 */
	public void updateToDelete(List<DocumentPojo> selectedDocuments) {
		
		if (selectedDocuments != null && selectedDocuments.size() > 0) {
			
			flagSelectedDoc = false;
			// removeAll matches by DocumentPojo.equals, so any row with the same name and date as
			// a chosen one is removed; it runs before the static list is cleared, which matters
			// when that list is the argument.
			documents.removeAll(selectedDocuments);
			ImageAdapter.selectedDocuments.clear();
			checked = new boolean[documents.size()];
			notifyDataSetChanged();
		}else
		{
			flagSelectedDoc = false;
			
			ImageAdapter.selectedDocuments.clear();
			checked = new boolean[documents.size()];
			notifyDataSetChanged();
		}
	}
	
}
