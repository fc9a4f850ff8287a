/*
 * Moves each pending entry of UploadDoc_Helper.FILES into UploadDoc_Helper.UPLOAD_DOCS as a
 * DocumentPojo with no image, keeping only existing regular files that pass
 * UploadDoc_Helper.checkForFileSize, then empties FILES.
 */
package com.solvavel.e2e.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

public class ConvertPdfToBitmap {

	public static final String TAG = "convert Pdf to Bitmap";
	public Context context;
	public LayoutInflater inflator;
	public ConvertPdfToBitmap(Context context,LayoutInflater inflator)
	{
		this.context = context;
		this.inflator = inflator;
	}
	
 	public void doInBackground() {
		try
		{
			if(UploadDoc_Helper.FILES.size() > 0)
			{
				Iterator<FilePojo> itr = UploadDoc_Helper.FILES.iterator();
				while (itr.hasNext()) {
					FilePojo filePojo = (FilePojo) itr.next();

					File file = new File(filePojo.getFilePath());
					if (file.exists() && file.isFile()) {

						boolean check = UploadDoc_Helper.checkForFileSize(context, inflator, file);
						if (check) {

							// The date is written as day-month-four-digit-year with hyphens, and
							// the bitmap stays null until setDocImage is called.
							DocumentPojo docPojo = new DocumentPojo(null, new SimpleDateFormat("dd-MM-yyyy").format(new Date(file.lastModified())),
									file.getName(), file.getPath());

							// contains relies on DocumentPojo.equals, so a file with the same name
							// and modification day as an existing entry is skipped even if its
							// path differs.
							if (!UploadDoc_Helper.UPLOAD_DOCS.contains(docPojo)) {
								UploadDoc_Helper.UPLOAD_DOCS.add(docPojo);
							}
						}
					}

				}
			}
			// Reached only when the loop finishes, so after a caught exception FILES keeps its
			// entries.
			UploadDoc_Helper.FILES.clear();
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}

	}
	 

}
