/*
 * Describes one uploaded identification document: its ids, type label, file name, path and size,
 * plus an in-memory Bitmap and a File for the image. It is a plain mutable holder with one getter
 * and one setter per field and a toString for logging. It implements neither Serializable nor
 * Parcelable, so it cannot be passed as an Intent extra by itself.
 */
package com.solvavel.ecollectCF.pojo;

import android.graphics.Bitmap;

import java.io.File;

public class IdentificationDocType
{
  /**
   * Holds a decoded image in memory. The reference is stored and returned exactly as given.
   */
  public Bitmap bitmapDocument;

  public String fileName;

  public String filePath;

  public String identificationDoc;

  /**
   * The int ids default to 0 when never set, so this class alone cannot tell a 0 id from an
   * unassigned one.
   */
  public int identificationDocTypeId;

  public File imageFile;

  public int leadDetailsId;

  /**
   * Kept as a long. Nothing here ties it to the actual length of imageFile, so callers must keep
   * the two in step.
   */
  public long size;

  public int uploadDocId;

  public Bitmap getBitmapDocument()
  {
    return this.bitmapDocument;
  }

  public String getFileName()
  {
    return this.fileName;
  }

  public String getFilePath()
  {
    return this.filePath;
  }

  public String getIdentificationDoc()
  {
    return this.identificationDoc;
  }

  public int getIdentificationDocTypeId()
  {
    return this.identificationDocTypeId;
  }

  public File getImageFile()
  {
    return this.imageFile;
  }

  public int getLeadDetailsId()
  {
    return this.leadDetailsId;
  }

  public long getSize()
  {
    return this.size;
  }

  public int getUploadDocId()
  {
    return this.uploadDocId;
  }

  public void setBitmapDocument(Bitmap bitmapDocument)
  {
    this.bitmapDocument = bitmapDocument;
  }

  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }

  public void setFilePath(String filePath)
  {
    this.filePath = filePath;
  }

  public void setIdentificationDoc(String identificationDoc)
  {
    this.identificationDoc = identificationDoc;
  }

  public void setIdentificationDocTypeId(int identificationDocTypeId)
  {
    this.identificationDocTypeId = identificationDocTypeId;
  }

  public void setImageFile(File imageFile)
  {
    this.imageFile = imageFile;
  }

  public void setLeadDetailsId(int leadDetailsId)
  {
    this.leadDetailsId = leadDetailsId;
  }

  public void setSize(long size)
  {
    this.size = size;
  }

  public void setUploadDocId(int uploadDocId)
  {
    this.uploadDocId = uploadDocId;
  }

  @Override
  public String toString()
  {
    // The Bitmap and File print through their own toString methods, so the output carries no image
    // data.
    StringBuilder builder = new StringBuilder();
    builder.append("IdentificationDocType [uploadDocId=");
    builder.append(this.uploadDocId);
    builder.append(", identificationDocTypeId=");
    builder.append(this.identificationDocTypeId);
    builder.append(", leadDetailsId=");
    builder.append(this.leadDetailsId);
    builder.append(", identificationDoc=");
    builder.append(this.identificationDoc);
    builder.append(", fileName=");
    builder.append(this.fileName);
    builder.append(", filePath=");
    builder.append(this.filePath);
    builder.append(", size=");
    builder.append(this.size);
    builder.append(", bitmapDocument=");
    builder.append(this.bitmapDocument);
    builder.append(", imageFile=");
    builder.append(this.imageFile);
    builder.append("]");
    return builder.toString();
  }
}
