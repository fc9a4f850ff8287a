/*
 * Moves pending entries from the shared FILES list into UPLOAD_DOCS as DocumentPojo records. Each
 * path that is an existing regular file and passes checkForFileSize becomes a document stamped
 * with its last-modified date; it is skipped if UPLOAD_DOCS already holds an equal entry.
 * doInBackground runs synchronously wherever it is called. The shared lists are read and written
 * without any locking.
 */
package com.solvavel.ecollectCF.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper.FILES;
import static com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper.UPLOAD_DOCS;
import static com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper.checkForFileSize;

public class ConvertPdfToBitmap {

    public static final String TAG = "convert Pdf to Bitmap";
    public Context context;
    public LayoutInflater inflator;

    public ConvertPdfToBitmap(Context context, LayoutInflater inflator) {
        this.context = context;
        this.inflator = inflator;

    }

    public void doInBackground() {
        try {
            if (FILES.size() > 0) {
                for (FilePojo fp : FILES) {
                    File file = new File(fp.getFilePath());
                    if (file.exists() && file.isFile()) {
                            boolean isAddable = checkForFileSize(context, inflator, file);
                            if (isAddable) {
                                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                                Date lastModDate = new Date(file.lastModified());
                                String dateString = formatter.format(lastModDate);

                                DocumentPojo document = new DocumentPojo(null, dateString, file.getName(), file.getPath());
                                // List.contains relies on DocumentPojo's equals, so this only
                                // avoids duplicates as far as that method treats two records with
                                // the same path as equal.
                                if (!UPLOAD_DOCS.contains(document)) {
                                    UPLOAD_DOCS.add(document);
                                }
                            }
                    }
                }
            }
            // FILES is emptied even when no path qualified, so rejected files are dropped rather
            // than retried. If an exception leaves the loop, this line is skipped and FILES keeps
            // all its entries.
            FILES.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
