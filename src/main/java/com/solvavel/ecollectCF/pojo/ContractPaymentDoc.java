package com.solvavel.ecollectCF.pojo;

/**
 * One document attached to a receipt: the file's name and size in bytes, its path (on the device
 * before upload, on the server after), and which kind of payer file it is.
 */
public class ContractPaymentDoc {

    public String fileName;
    public int fileSize;
    public String path;
    public CustomFileType customType;

    public ContractPaymentDoc() {
    }

    public CustomFileType getCustomType() {
        return customType;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public String getPath() {
        return path;
    }

    public void setCustomType(CustomFileType customType) {
        this.customType = customType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "ContractPaymentDoc{" +
                "fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", path='" + path + '\'' +
                ", customType=" + customType +
                '}';
    }
}
